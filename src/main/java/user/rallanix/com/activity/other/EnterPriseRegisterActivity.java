/*
 * Registers a new enterprise and then signs its administrator in, all from one screen. The user
 * requests an SMS code, which starts a 60-second countdown on the code button, then fills the form
 * and taps commit. commit checks the input and posts the registration through an Rx call. On
 * status "0000" it calls login, which posts the login through an enqueued Retrofit call. A
 * successful login stores the response in mLoginCallbackBean and either signs into EMClient
 * through the presenter or, if a session exists, goes straight to showLoginSuccess, which saves
 * the user info and opens the invite screen.
 */
package user.rallanix.com.activity.other;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.LoginBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.rallanix.com.activity.other.bean.RegisterCompanyResultBean;
import user.rallanix.com.activity.other.bean.SmsCodeCallbackBean;
import user.zhuku.com.activity.other.interfaces.LoginView;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.RegisterCompanyBean;
import user.rallanix.com.mode.LoginModeImpl;
import user.rallanix.com.presenter.LoginPresenterImpl;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.runtimepermissions.PermissionUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.MIUIUtils;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/**
 * Also acts as the LoginView that LoginPresenterImpl reports back to, and as the focus listener
 * shared by all five input fields.
 */
public class EnterPriseRegisterActivity extends BaseActivity implements LoginView, View.OnFocusChangeListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.main)
    ScrollView main;

    // 需要进行检测的权限数组
    protected String[] permissionList = {
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Kept so onDestroy can cancel an in-flight login; it is reassigned on each login request.
     */
    private Call<LoginCallbackBean> requestLogin;
    /**
     * Kept so onDestroy can cancel a pending SMS request; it is reassigned on every code request.
     */
    private Call<SmsCodeCallbackBean> requestSmsCode;
    private int ignoreBatteryNum;//忽略电池电量管理打开次数
    /**
     * Only wires focus handling, so each field hides its hint while focused; button clicks go
     * through the annotated onClick(View) instead.
     */
    @Override
    protected void onClick() {
        etAuthCode.setOnFocusChangeListener(this);
        etPhoneNumber.setOnFocusChangeListener(this);
        etEnterpriseName.setOnFocusChangeListener(this);
        etName.setOnFocusChangeListener(this);
        etPassWord.setOnFocusChangeListener(this);
    }

    @Override
    protected void initData() {
        // loginHX needs this presenter, which reports its outcome through showLoginSuccess or
        // showLoginFail.
        loginPresenter = new LoginPresenterImpl(this, new LoginModeImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enterprise_registe_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs on every creation and may open the system battery-exemption dialog before the form
        // is used.
        ignoreBattery();
        if (Build.VERSION.SDK_INT > 21) {
            // Request code 0 used here is the one onRequestPermissionsResult checks for.
            PermissionUtils.checkPermissions(this, 0, permissionList);
        }
        // spUtil must be set before showLoginSuccess runs, because the user info is saved through
        // it.
        spUtil = MyApplication.getInstance().getSPUtils();
        Utils.addLayoutListener(main, tvCommit);
    }

    @OnClick({R.id.tv_commit, R.id.tv_back, R.id.tv_auth_code, R.id.tv_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                 commit();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_auth_code:
                requestAuthCode();
                break;
            case R.id.tv_service_agreement:
                //服务协议
                Intent intent = new Intent(this, AgreementActivity.class);
                // The agreement screen is opened with flag "register" as its only extra.
                intent.putExtra("flag", "register");
                startActivity(intent);
                break;

        }
    }

    private void loginTest(){
        LoginBean bean = new LoginBean();
        bean.userAccount ="13800000000";
        bean.userPassword="PASSWORD_PLACEHOLDER";
        bean.appKey="ANDROID#" + Utils.getDevicesId(this);

        if(NetUtils.isNet(mContext)){
            requestLoginApi(bean);
        }
    }

    /**
     * 创建新企业
     * <p>
     * companyName	企业名称
     * phoneNum	登录手机号
     * message	验证码
     * userName	用户名称
     * userPassword	登录密码
     */

    private void commit() {
        // The checks run in order and stop at the first failure, so only one toast is shown. This
        // phone check only rejects fewer than 11 characters, while requestAuthCode demands exactly
        // 11.
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString()) || etPhoneNumber.getText().toString().length() < 11) {
            toast("请输入正确格式的手机号码");
        } else if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
            toast("请输入验证码");
        } else if (TextUtils.isEmpty(etEnterpriseName.getText().toString())) {
            toast("请输入企业名称");
        } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            toast("请输入管理员真实姓名");
        } else if (TextUtils.isEmpty(etPassWord.getText().toString()) || etPassWord.getText().toString().length() < 8) {
            toast("登录密码不能小于8位");
        } else if (etPassWord.getText().toString().length() > 20) {
            toast("登录密码不能大于20位");
        } else {
            //输入验证无问题，网络请求创建接口
            if (NetUtils.isNet(mContext)) {
                // The bar stays up through registration and the login that follows it. It is
                // dismissed in the failure branches or in showLoginSuccess or showLoginFail.
                showProgressBar();
                RegisterCompanyBean bean = new RegisterCompanyBean();
                bean.companyName = etEnterpriseName.getText().toString().trim();
                bean.phoneNum = etPhoneNumber.getText().toString().trim();
                bean.message = etAuthCode.getText().toString().trim();
                bean.userName = etName.getText().toString().trim();
                bean.userPassword = etPassWord.getText().toString().trim();
                requestRegister(bean);
            }
        }

    }

    private void requestRegister(RegisterCompanyBean bean) {
        // The request runs on the io scheduler and results are observed on the main thread, so the
        // Subscriber callbacks can update views directly.
        NetUtils.getRetrofit().create(UserApi.class)
                .registerCompany(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisterCompanyResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }

                    @Override
                    public void onNext(RegisterCompanyResultBean registerCompanyResultBean) {
                        // Only statusCode "0000" counts as success. It goes straight to login with
                        // the phone and password still in the form, and keeps the progress bar up.
                        // Any other code shows the server's statusDesc and dismisses the bar.
                        if (registerCompanyResultBean.statusCode.equals("0000")) {
                            login();
                            toast("创建新企业成功");
                        } else {
                            toast(registerCompanyResultBean.statusDesc);
                            dismissProgressBar();
                        }
                    }
                });
    }


    /**
     * The button is disabled and the countdown starts as soon as the request is sent, without
     * waiting for the SMS reply, so a failed send still locks the button until the countdown ends.
     */
    private void requestAuthCode() {
        //验证手机号码格式，发送验证码并开始倒计时
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        //手机号码长度验证
        if (etPhoneNumber.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        sendSmsCode(etPhoneNumber.getText().toString().trim());
        tvAuthCode.setEnabled(false);
        // The first message is handled immediately and keeps the countdown running through
        // handler; the button is enabled again only when the count reaches zero.
        handler.sendEmptyMessage(MSG_COUNT_DOWN);

    }

    /**
     * The call is kept in requestSmsCode so onDestroy can cancel it. Every outcome dismisses the
     * progress bar: success or a non-"0000" code with a body, an HTTP error or empty body, and a
     * transport failure.
     */
    private void sendSmsCode(String mobile) {
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        requestSmsCode = api.requestSmsCode(mobile);
        requestSmsCode.enqueue(new Callback<SmsCodeCallbackBean>() {
            @Override
            public void onResponse(Call<SmsCodeCallbackBean> call, Response<SmsCodeCallbackBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if ("0000".equals(response.body().statusCode)) {
                        //短信验证发送成功
                        toast("验证码发送成功,请注意查收");
                    } else {
                        toast(response.body().statusDesc);
                    }
                } else {
                    toast("验证码发送失败，请联系管理员");
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SmsCodeCallbackBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * If either field is empty after trimming, the LoginActivity screen is opened for a manual
     * sign-in, and this activity stays open underneath it.
     */
    private void login() {
        showProgressBar();
        //服务器登录请求
        if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim()) || TextUtils.isEmpty(etPassWord.getText().toString().trim())) {
            dismissProgressBar();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        //服务器登录
        LoginBean bean = new LoginBean();
        bean.userAccount = etPhoneNumber.getText().toString().trim();
        bean.userPassword = etPassWord.getText().toString().trim();
        // The appKey joins the fixed "ANDROID#" prefix with the device id from Utils, the same
        // shape loginTest builds.
        bean.appKey = "ANDROID#" + Utils.getDevicesId(this);
        if (NetUtils.isNet(mContext)) {
            requestLoginApi(bean);
        } else {
            dismissProgressBar();
        }
    }

    private LoginPresenterImpl loginPresenter;

    /**
     * Outcomes: a null body gives a login-failure toast, "0000" moves on to the EMClient step,
     * "1011" reports a wrong account or password, and any other code or non-2xx response gives the
     * server-error toast.
     */
    private void requestLoginApi(LoginBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        requestLogin = api.requestLogin(bean);
        requestLogin.enqueue(new Callback<LoginCallbackBean>() {
            @Override
            public void onResponse(Call<LoginCallbackBean> call, Response<LoginCallbackBean> response) {
                if (response.isSuccessful()) {
                    // Kept in a field because showLoginSuccess reads it later, possibly after the
                    // presenter finishes the EMClient login.
                    mLoginCallbackBean = response.body();
                    if (mLoginCallbackBean == null) {
                        toast("登录失败");
                        dismissProgressBar();
                    } else if (mLoginCallbackBean.statusCode.equals("0000")) {
                        //服务器登录成功,再登录环信
                        userInfoBean = mLoginCallbackBean.returnData;
                        if (userInfoBean != null) {
                            if (!TextUtils.isEmpty(userInfoBean.hxUName) && !TextUtils.isEmpty(userInfoBean.hxUpwd)) {
                                if (NetUtils.isNet(mContext)) {
                                    // When EMClient already has a session, the second sign-in is
                                    // skipped and the flow finishes directly through
                                    // showLoginSuccess.
                                    boolean loggedInBefore = EMClient.getInstance().isLoggedInBefore();
                                    if (!loggedInBefore) {
                                        loginHX(userInfoBean.hxUName, userInfoBean.hxUpwd);
                                        LogPrint.w("环信没有登录，需要再次登录");
                                    } else {
                                        LogPrint.w("环信已经登录，不需要再次登录");
                                        showLoginSuccess("");
                                    }
                                } else {
                                    dismissProgressBar();
                                    toast("登录失败");
                                }
                            } else {
                                // Missing chat credentials end with the progress bar dismissed and
                                // no toast or navigation, so the user stays on this screen.
                                dismissProgressBar();
                            }
                        } else {

                            dismissProgressBar();
                        }
                    } else if (response.body().statusCode.equals("1011")) {
                        dismissProgressBar();
                        toast("帐号或密码错误");
                    } else {
                        dismissProgressBar();
                        toast(getString(R.string.server_error));
                    }
                } else {
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<LoginCallbackBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });

    }
    /**
     * Asynchronous: the result arrives later through showLoginSuccess or showLoginFail, not as a
     * return value.
     */
    private void loginHX(String username, String mPassword) {
        loginPresenter.login(username,mPassword);
    }

    private SPUtil spUtil;
    private LoginCallbackBean mLoginCallbackBean;
    private LoginCallbackBean.ReturnDataBean userInfoBean;

    @Override
    public void showLoginSuccess(String successMsg) {
        // Relies on mLoginCallbackBean set by requestLoginApi. Result code 101 is returned to
        // whichever activity started this one.
        Utils.saveUserInfo(spUtil, mLoginCallbackBean);
        setResult(101);
        startActivity(new Intent(EnterPriseRegisterActivity.this, InviteColleaguesActivity.class).putExtra("isFirst", true));
        finish();
        //友盟多帐号统计
        try {
            // Wrapped in try/catch so a failure in the analytics sign-in, such as returnData being
            // null, cannot stop the closing steps that follow.
            MobclickAgent.onProfileSignIn(String.valueOf(GlobalVariable.getOwnerCompanyid()), mLoginCallbackBean.returnData.userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissProgressBar();
        finish();

    }

    @Override
    public void showLoginFail(String errorMsg) {
        LogPrint.w("登录失败--" + errorMsg);
        // The UI work is posted to the main thread, so this callback can be invoked from any
        // thread.
        EnterPriseRegisterActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressBar();
                ToastUtils.showToast(EnterPriseRegisterActivity.this, "登录失败,请重新登录");
                startActivity(new Intent(EnterPriseRegisterActivity.this, LoginActivity.class));//登陆失败应该在登陆界面
                finish();
            }
        });

    }

    private final int MSG_COUNT_DOWN = 0;
    private int countDown = 60;
    /**
     * Drives the code-button countdown; countDown is shared state that requestAuthCode starts and
     * onDestroy stops.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    // Trace: starting at 60, each message decrements and shows the new value, 59
                    // down to 0, one second apart. The message that finds 0 resets the count to 60
                    // and restores the label about 60 seconds after the click, ready for the next
                    // request.
                    if (countDown == 0) {
                        countDown = 60;
                        tvAuthCode.setText("获取验证码");
                        tvAuthCode.setEnabled(true);
                    } else {
                        countDown--;
                        tvAuthCode.setText("      " + countDown + "  s     ");
                        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);

                    }
                    break;

            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the request made in initView.
        if (requestCode == 0) {
            // A result other than 0 (PERMISSION_GRANTED) is a denial. The permission is requested
            // again after every denial, unless the user chose not to be asked again.
            if (grantResults.length > 0 && grantResults[0] != 0) {
                toast("不给予权限可能导致登录不成功~");
                //重新申请权限
                if (Build.VERSION.SDK_INT > 21 && ActivityCompat.shouldShowRequestPermissionRationale(this, permissionList[0])) {
                    PermissionUtils.checkPermissions(this, 0, permissionList);
                }
                return;
            }
        }
    }

    /**
     * 请求忽略电池电量优化（MIUI 上跳过）
     */
    public void ignoreBattery() {
        // The exemption check exists from Android M onward, and MIUI devices are skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(MIUIUtils.isMIUI()){
                return;
            }
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    ignoreBatteryNum++;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    // Launching can throw when no activity handles this intent; the exception is
                    // only logged and the screen carries on.
                    startActivityForResult(intent, 201);
                } catch (Exception e) {
                    LogPrint.w("忽略电池电量异常------------");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(requestSmsCode);
        NetUtils.cancelNet(requestLogin);
        // Removing the pending countdown messages stops handleMessage from touching tvAuthCode
        // after the activity is destroyed.
        handler.removeMessages(MSG_COUNT_DOWN);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //获取焦点隐藏提示词，失去焦点恢复
        EditText textView = (EditText) v;
        if (hasFocus) {
            String hint = textView.getHint().toString();
            textView.setTag(hint);
            textView.setHint("");
        } else {
            String hint = textView.getTag().toString();
            textView.setHint(hint);
        }
    }

}
