/*
 * Logs in through the Hyphenate EMClient SDK and maps its result onto the LoginMode callback. On
 * success the callback gets a fixed message; on any other outcome it gets the SDK's error text.
 */
package user.rallanix.com.mode;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import user.rallanix.com.utils.L;

public class LoginModeImpl implements LoginMode {
    @Override
    public void login(final String userName, final String userPwd, final Callback callback) {
        L.i("username: " + userName);
        EMClient.getInstance().login(userName, userPwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("lsj", "login: onSuccess");
                callback.onSuccess("登录成功");
            }

            @Override
            public void onProgress(int progress, String status) {
                // Progress is only logged; the callback gets nothing until success or error.
                Log.d("lsj", "login: onProgress");
            }

            @Override
            public void onError(final int code, String error) {
                Log.d("lsj", "login: onError: " + code);
                // Error code 200 means a session is already open: once logout(true) closes it on
                // the client (0), the login is retried with the given credentials.
                if (code == 200 && EMClient.getInstance().logout(true) == 0) {
                    // The retry reuses this same handler, so another code 200 after a successful
                    // logout triggers yet another retry.
                    login(userName, userPwd, callback);
                } else {
                    callback.onFail(error);
                }
            }
        });
    }
}
