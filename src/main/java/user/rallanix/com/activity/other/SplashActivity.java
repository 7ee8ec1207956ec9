/*
 * Splash screen that gets runtime permissions, waits one second, then routes the user by saved
 * login state. onStart either requests permissions or starts a Timer whose task posts FLAG to
 * mHandler, and the handler stops the timer and calls checkIsLoging. A saved login flag leads to
 * checkToken, which sends the stored token through the auto-login API on an IO thread and hands
 * the reply to parseJson on the main thread. parseJson fills GlobalVariable from the reply, may
 * start a Hyphenate login, and opens MainActivity, while any missing piece sends the user to
 * LoginActivity. onDestroy cancels both the request and the timer.
 */
package user.rallanix.com.activity.other;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import com.rallanix.MainActivity;
import user.rallanix.com.activity.office.SelectEntryActivity;
import user.rallanix.com.activity.other.bean.AutoLoginBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.runtimepermissions.PermissionUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.ShowAppSetDetails;

public class SplashActivity extends ZKBaseActivity {
    private SPUtil spUtil = null;
    private static final int FLAG = 1;
    /**
     * Delay in milliseconds between startTimer and the FLAG message that triggers routing.
     */
    private static final int WAITTIME = 1000;//启动画面等待时间（1秒）
    private String TAG = "SplashActivity";
    /**
     * Built on the first permission denial and then reused, so repeated denials do not stack
     * dialogs.
     */
    private AlertDialog mDialog;
    /**
     * Copy of the SP_ISLOGIN preference, read in checkIsLoging; false when the key is absent.
     */
    boolean isLogin = false;
    /**
     * Handle of the auto-login request, kept so onDestroy can unsubscribe before callbacks start
     * activities on a destroyed screen.
     */
    private Subscription subscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        getIntentData();
    }

    private void getIntentData() {
        // Optional payload from the launching intent; null when absent, and passed on unchanged to
        // MainActivity in parseJson.
        json = getIntent().getStringExtra("json");
    }

    @Override
    public void initView() {
        //设置透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Called only from mHandler after the one-second wait; when the flag is false it routes
     * without any network call.
     */
    private void checkIsLoging() {

        final Thread thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                //调用方法退出
                EMClient.getInstance().logout(true);
            }
        });

        // The default false makes a first launch, with no stored flag, go to the entry screen.
        isLogin = (Boolean) SPUtil.get("SP_ISLOGIN", false);
        if (isLogin) {
            L.i("已登录");
            checkToken();
        } else {
            L.i("未登录");
            // finish removes the splash from the back stack, so Back from the next screen does not
            // return here.
            startActivity(new Intent(SplashActivity.this, SelectEntryActivity.class));
            SplashActivity.this.finish();
        }
    }


    /**
     * Runs again each time the activity returns to the foreground, for example after the user
     * comes back from the settings page opened by the dialog, so the permission check repeats.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Below Android M permissions are granted at install, so the wait starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A true result leads to a request with code 0, whose outcome arrives in
                // onRequestPermissionsResult; otherwise routing starts after the delay.
                if (PermissionUtils.checkSelfPermission(this, permissionList)) {
                    LogPrint.logILsj(TAG, "请求权限");
                    PermissionUtils.checkPermissions(this, 0, permissionList);
                } else {
                    //权限均已获取
                    startTimer();
                }
        } else {
            //权限均已获取
            startTimer();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (PermissionUtils.checkSelfResult(grantResults)) {///权限均已获取
                    startTimer();
                } else {
                    // The timer is stopped so no routing happens while permissions are missing;
                    // the user stays on the splash until they are granted.
                    stopTimer();
                    try {
                        if (mDialog == null) {
                            mDialog = new AlertDialog.Builder(this)
                                    .setTitle("友好提醒")
                                    .setMessage("没有权限将不能更好的使用,请开启权限！")
                                    .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // Opens the system details page for this package so
                                            // permissions can be turned on there.
                                            ShowAppSetDetails.showInstalledAppDetails(SplashActivity.this, "user.rallanix.com");
                                            LogPrint.logILsj(TAG,"开启权限设置");
                                        }
                                    })
                                    .setCancelable(false).create();
                        }
                        // Avoids calling show again on a dialog that is already visible when
                        // another denial arrives.
                        if (!mDialog.isShowing()) {
                            mDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only reached when SP_ISLOGIN is true; with a null or empty stored token it returns without
     * starting any request or navigation.
     */
    private void checkToken() {
        String token = (String) SPUtil.get("SP_TOKENCODE", "");
        if (token == null || token.equals("")) {
            return;
        }
        UserApi grilsApi = NetUtils.getRetrofit().create(UserApi.class);
        // The request runs on Schedulers.io and its callbacks on the main thread, so parseJson and
        // the startActivity calls run on the UI thread.
        subscription = grilsApi.autoLogin(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AutoLoginBean>() {
                    @Override
                    public void onCompleted() {
                        LogPrint.logILsj(TAG, "----onCompleted");
                    }

                    // Any network or parse failure sends the user to the login screen; the saved
                    // flag is left as it was.
                    @Override
                    public void onError(Throwable e) {
                        LogPrint.logILsj(TAG, "----onError");
                        e.printStackTrace();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        SplashActivity.this.finish();
                    }

                    @Override
                    public void onNext(AutoLoginBean bean) {
                        LogPrint.logILsj(TAG, bean.toString());
                        parseJson(bean);
                    }
                });
    }

    /**
     * Checks the reply level by level: a null bean, returnData, loginUser or token each send the
     * user to LoginActivity, and the last three also reset SP_ISLOGIN so the next launch goes to
     * the entry screen. Every branch finishes this activity.
     */
    private void parseJson(AutoLoginBean bean) {
        if (bean == null) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            SplashActivity.this.finish();
            return;
        }
        AutoLoginBean.ReturnDataBean returnData = bean.returnData;
        if (returnData == null) {
            SPUtil.put("SP_ISLOGIN", false);
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            SplashActivity.this.finish();
            return;
        }
        AutoLoginBean.ReturnDataBean.LoginUserBean loginUser = returnData.loginUser;
        AutoLoginBean.ReturnDataBean.TokenBean token = returnData.token;
        if (loginUser == null || token == null) {
            LogPrint.logILsj(TAG, "123131313");
            SPUtil.put("SP_ISLOGIN", false);
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            SplashActivity.this.finish();
            return;
        }
        // The Hyphenate login below runs asynchronously, so its result does not hold up the
        // navigation to MainActivity.
        boolean isLoggedInBefore = EMClient.getInstance().isLoggedInBefore();
        if (!isLoggedInBefore) {
            LogPrint.w("--需要再次登录环信");
            loginHx(returnData.loginUser.hxUName, returnData.loginUser.hxUpwd);
        } else {
            LogPrint.w("--不需要再次登录环信");
        }
        GlobalVariable.setOwnerCompanyid(loginUser.companyId);
        GlobalVariable.setCOMPANYNAME(loginUser.companyName);
        GlobalVariable.setCOMPANYTYPE(loginUser.userType);
        GlobalVariable.setUserName(loginUser.userName);
        GlobalVariable.setUserPortrait(loginUser.userHeadImg);
        GlobalVariable.setUserId(loginUser.userId);
        GlobalVariable.setUserAccounts(loginUser.userAccount);
        GlobalVariable.setHxPassword(loginUser.hxUpwd);
        GlobalVariable.setHxUsername(loginUser.hxUName);
        // The access token comes from the top-level tokenCode field of the reply; returnData.token
        // is only checked for null above.
        GlobalVariable.setAccessToken(bean.tokenCode);
        // SP_ISADDCOMPANY is only ever set to true here, so a user with companyId 0 keeps whatever
        // value was stored before.
        if (loginUser.companyId > 0) {
            SPUtil.put("SP_ISADDCOMPANY", true);
        }
        SPUtil.put("SP_NICK_NAME", GlobalVariable.getUserName());
        LogPrint.w("HX_USERNAME : " + GlobalVariable.getHxUsername()
                + " USER_ACCOUNTS : " + GlobalVariable.getUserAccounts()
                + " USER_ID : " + GlobalVariable.getUserId()
                + " USER_NAME : " + GlobalVariable.getUserName()
                + " COMPANYTYPE : " + GlobalVariable.getCOMPANYTYPE()
                + "   GlobalVariable.getUserPortrait():" + GlobalVariable.getUserPortrait());
        // Tags Bugly crash reports with the user id.
        CrashReport.putUserData(getApplicationContext(), "userId", String.valueOf(GlobalVariable.getUserId()));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("json", json);
        startActivity(intent);
        SplashActivity.this.finish();
    }

    /**
     * On success loads all groups and conversations into the chat client; a failure is only
     * logged, and the app continues without a chat login.
     */
    private void loginHx(String user, String pw) {
        EMClient.getInstance().login(user, pw, new EMCallBack() {

            @Override
            public void onSuccess() {
                LogPrint.w("环信登录成功");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                LogPrint.w("环信登录失败");
            }
        });

    }

    /**
     * Requested together with request code 0 in onStart, and checked again on every onStart.
     */
    protected String[] permissionList = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS};

    /**
     * Reuses an existing Timer but always schedules a fresh task, since a cancelled TimerTask
     * cannot be scheduled again.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(FLAG);
            }
        };

        // The task runs once on the Timer's background thread, so it only posts FLAG to mHandler
        // instead of starting activities itself.
        timer.schedule(task, WAITTIME);
    }

    /**
     * Cancelling the Timer ends its thread and drops pending tasks; nulling both fields lets
     * startTimer build new ones. Called from the handler, on permission denial and in onDestroy.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext or onError from starting an activity after the screen is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        stopTimer();
    }

    private Timer timer;
    private TimerTask task;
    /**
     * Created on the main thread with its looper, so handleMessage runs there and can start
     * activities.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case FLAG:
                    // Stopped first so the one-shot Timer's thread is released before routing
                    // finishes this activity.
                    stopTimer();
                    checkIsLoging();

                    break;

                default:
                    break;
            }

        }

    };
    String json;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_splash;
    }
}
