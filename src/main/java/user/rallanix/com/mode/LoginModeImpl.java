package user.rallanix.com.mode;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import user.rallanix.com.utils.L;

/**
 * Logs in through the EMClient chat client and maps its result onto LoginMode.Callback.
 */
public class LoginModeImpl implements LoginMode {
    @Override
    public void login(String userName, String userPwd, final Callback callback) {
        L.i("username: " + userName);
        EMClient.getInstance().login(userName, userPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("lsj", "login: onSuccess");
                callback.onSuccess("登录成功");
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("lsj", "login: onProgress");
            }

            @Override
            public void onError(final int code, String error) {
                Log.d("lsj", "login: onError: " + code);
                // Error code 200 is reported to the caller as success, but logout(true) is called
                // on the client first.
                if (code == 200) {
                    EMClient.getInstance().logout(true);
                    callback.onSuccess("登录成功");
                } else {
                    callback.onFail(error);
                }
            }
        });
    }
}
