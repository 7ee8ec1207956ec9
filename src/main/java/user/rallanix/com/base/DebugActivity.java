/*
 * Debug screen that labels the current server environment from the base URL and lets the user
 * switch to another one from a list. A selection overwrites GlobalVariable.BASE_URL and then logs
 * out of the chat SDK. On success, the UI thread clears login state and stored preferences, nulls
 * NetUtils' Retrofit and OkHttp client, and finishes this screen and the other open screens it can
 * reach. The isLog intent extra decides whether a login screen is started afterwards.
 */
package user.rallanix.com.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.nostra13.universalimageloader.utils.L;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import com.rallanix.MainActivity;
import user.rallanix.com.activity.my.AboutRallanixActivity;
import user.rallanix.com.activity.my.SettingsActivity;
import com.rallanix.module.main.LoginActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class DebugActivity extends Activity implements View.OnClickListener {
    private TextView tv1, tv2, tv3, tv4;
    /**
     * Read from the isLog extra; when true, logout does not open the login screen.
     */
    private boolean mIslog = false;
    private SPUtil spUtil;
    private String flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_layout);
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mIslog = intent.getBooleanExtra("isLog", false);
        }
        spUtil = MyApplication.getInstance().getSPUtils();

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);

        // The checks run in order, so the first matching substring wins, and a URL that matches
        // none is labelled production.
        if (GlobalVariable.BASE_URL.contains("192.168")) {
            flag = "开发环境";
        } else if (GlobalVariable.BASE_URL.contains("203.0.113.28")) {
            flag = "自验证环境";
        } else if (GlobalVariable.BASE_URL.contains("test")) {
            flag = "测试环境";
        }else{
            flag = "生产环境";
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                new MaterialDialog.Builder(DebugActivity.this)
                        .title("选择将要切换的网络")
                        .content("当前网路：" + flag)
                        .items(R.array.choose)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The initial -1 preselects no item, and which follows the order
                                // of the R.array.choose entries; an index above 3 leaves the URL
                                // unchanged but still logs out, and returning true accepts the
                                // choice.
                                if (which == 0) {
                                    GlobalVariable.BASE_URL = "http://192.168.31.200:48080/app/";
                                } else if (which == 1) {
                                    GlobalVariable.BASE_URL = "https://203.0.113.28:48080/app/";
                                } else if (which == 2) {
                                    GlobalVariable.BASE_URL = "https://api.test.example/app/";
                                } else if (which == 3) {
                                    GlobalVariable.BASE_URL = "https://api.erp.example/app/";
                                }
                                logout();
                                return true;
                            }
                        })
                        .positiveText("Confirm")
                        .show();
                break;
            default:
                break;

        }
    }

    private void logout() {
        // The false argument asks the chat SDK not to unbind the device token; the success work is
        // posted with runOnUiThread so the preference, activity and view calls run on the main
        // thread.
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                DebugActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        spUtil.put("SP_ISLOGIN", false);
                        if (!mIslog) {
                            //跳转到登录页
                            Intent intent = new Intent(DebugActivity.this, LoginActivity.class);
                            DebugActivity.this.startActivity(intent);
                        }
                        Utils.removePushAlias(DebugActivity.this);
                        recoverData();
                        //清空retrofit
                        NetUtils.retrofit = null;
                        NetUtils.mOkHttpClient = null;
                        finish();

                        // Screens held in static references are finished only if present and not
                        // already finishing, and MainActivity is reached through a reference whose
                        // get() may return null.
                        if (AboutRallanixActivity.mRallanixActivity != null && !AboutRallanixActivity.mRallanixActivity.isFinishing())
                            AboutRallanixActivity.mRallanixActivity.finish();
                        if (SettingsActivity.mSetting != null && !SettingsActivity.mSetting.isFinishing())
                            SettingsActivity.mSetting.finish();
                        Activity mainActivity = MainActivity.sRef != null ? MainActivity.sRef.get() : null;
                        if (mainActivity != null && !mainActivity.isFinishing())
                            mainActivity.finish();

                        L.i("聊天服务器退出成功。");
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // On failure, only a toast appears; this screen stays open and the preferences are
                // kept.
                ToastUtils.showToast(DebugActivity.this, "退出环信失败，请重试");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void recoverData() {
        // Clears the global cache, then calls clear on the application's shared SPUtil.
        GlobalVariable.cleanChech();
        SPUtil spUtils = MyApplication.getInstance().getSPUtils();
        spUtils.clear();
    }
}
