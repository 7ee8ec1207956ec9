/*
 * Registers a new account from a phone number, SMS code, password and real name, then signs the
 * new account in and opens the enterprise-joining screen. Each click goes through onAnotherClick,
 * which first copies the four fields into mNumber, mCode, mPwd and username, so requestAuthCode
 * and submit work on those copies. A successful registration leads to login, then requestLoginApi,
 * then (when the Hyphenate EMClient has no saved session) loginHX through the presenter, which
 * answers through showLoginSuccess or showLoginFail. A Handler runs the 60-second resend countdown
 * on the code button, and onDestroy cancels the three stored Retrofit calls and clears queued
 * countdown messages.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.office.JoinAnExistingEnterpriseActivity;
import user.rallanix.com.activity.other.bean.LoginBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.rallanix.com.activity.other.bean.RegisterBean;
import user.rallanix.com.activity.other.bean.SmsCodeCallbackBean;
import user.zhuku.com.activity.other.interfaces.LoginView;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.mode.LoginModeImpl;
import user.rallanix.com.presenter.LoginPresenterImpl;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/**
 * 描述: 注册账户
 */
public class RegisterActivity extends ZKBaseActivity implements LoginView, View.OnFocusChangeListener{

    private TextView tv_auth_code;
    private EditText et_pwd;
    private EditText et_username;
    private EditText et_phone_number;
    private EditText et_auth_code;
    private TextView tv_register;
    private TextView tv_regist_back;
    private TextView tv_service_agreement;
    /**
     * All three are refreshed on every click; mNumber and mCode are trimmed, while username keeps
     * its spaces and is trimmed only for the emptiness check in submit.
     */
    private String mNumber, mCode, username;
    private String mPwd;
    private ScrollView main;
    /**
     * Each call field holds the most recent request of its kind, so onDestroy can cancel whichever
     * is still pending.
     */
    private Call<BaseBean> requestRegister;
    private Call<SmsCodeCallbackBean> requestSmsCode;
    private LoginPresenterImpl loginPresenter;
    /**
     * Filled by the login response and read later by showLoginSuccess, both to save the user info
     * and to report the sign-in to analytics.
     */
    private LoginCallbackBean mLoginCallbackBean;
    private LoginCallbackBean.ReturnDataBean userInfoBean;
    private SPUtil spUtil;
    private Call<LoginCallbackBean> requestLogin;


    @Override
    public void initView() {
        main = findViewById(R.id.main);
        tv_register = findViewById(R.id.tv_register);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_auth_code = findViewById(R.id.et_auth_code);
        et_username = findViewById(R.id.et_username);
        et_pwd = findViewById(R.id.et_pwd);
        tv_auth_code = findViewById(R.id.tv_auth_code);
        tv_regist_back = findViewById(R.id.tv_regist_back);
        tv_service_agreement = findViewById(R.id.tv_service_agreement);

        Utils.addLayoutListener(main, tv_register);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared-preferences helper comes from the application singleton and is passed to
        // Utils.saveUserInfo after login.
        spUtil = MyApplication.getInstance().getSPUtils();
    }

    @Override
    public void initListener() {
        tv_auth_code.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_regist_back.setOnClickListener(this);
        tv_service_agreement.setOnClickListener(this);
        // Every field that gets this listener is an EditText, which the cast in onFocusChange
        // depends on.
        et_phone_number.setOnFocusChangeListener(this);
        et_auth_code.setOnFocusChangeListener(this);
        et_username.setOnFocusChangeListener(this);
        et_pwd.setOnFocusChangeListener(this);
    }

    @Override
    public void initData() {


        // This activity is handed to the presenter as its LoginView, so the result of loginHX
        // comes back through showLoginSuccess or showLoginFail.
        loginPresenter = new LoginPresenterImpl(this, new LoginModeImpl());
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // The fields are read before the switch so every branch, including the asynchronous
        // register flow, uses the values present at the moment of the click.
        mNumber = et_phone_number.getText().toString().trim();
        mCode = et_auth_code.getText().toString().trim();
        mPwd = et_pwd.getText().toString().trim();
        username = et_username.getText().toString();
        switch (v.getId()) {
            case R.id.tv_auth_code:
                requestAuthCode();
                break;
            case R.id.tv_service_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("flag", "register");
                startActivity(intent);
                break;
            case R.id.tv_regist_back:
                finish();
                break;
            case R.id.tv_register:
                submit();
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestAuthCode() {
        if (TextUtils.isEmpty(mNumber)) {
            ToastUtils.showToast(RegisterActivity.this, "请输入手机号");
        } else if (mNumber.length() != 11 || !mNumber.startsWith("1")) {
            Toast.makeText(RegisterActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The countdown and the success toast start as soon as the request is queued, before
            // the server answers; sendSmsCode rolls the countdown back if the server replies with
            // "2401".
            sendSmsCode(mNumber);
            // 开始计时
            handler.sendEmptyMessage(MSG_COUNT_DOWN);
            T.show(RegisterActivity.this, "验证码发送成功,请注意查收");
        }
    }

    /**
     * 数据提交
     */
    private void submit() {
        // The checks run in a fixed order: phone, code, password present, password length from 8
        // to 20 inclusive, then a non-blank name. The first check that fails shows its toast and
        // stops. For example, an 8-character password passes and a 21-character one is rejected.
        if (!TextUtils.isEmpty(mNumber) && mNumber.length() >= 11) {
            if (TextUtils.isEmpty(mCode)) {
                ToastUtils.showToast(RegisterActivity.this, "请输入验证码");
            } else if (TextUtils.isEmpty(mPwd)) {
                ToastUtils.showToast(RegisterActivity.this, "请设置密码");
            } else if (mPwd.length() < 8) {
                ToastUtils.showToast(RegisterActivity.this, "密码最低为8位");
            } else if (mPwd.length() > 20) {
                ToastUtils.showToast(RegisterActivity.this, "密码不得超过20位");
            } else if (TextUtils.isEmpty(username.trim())) {
                ToastUtils.showToast(RegisterActivity.this, "请输入真实姓名");
            } else {
                RegisterBean bean = new RegisterBean();
                bean.userAccount = mNumber;
                bean.userName = username;
                bean.userPassword = mPwd;
                bean.userType = 0;
                if (NetUtils.isNet(mContext)) {
                    registerUser(bean, mCode);
                }
            }
        } else {
            ToastUtils.showToast(this, "请输入正确格式的手机号");
        }
    }

    private void loginTest() {
        LoginBean bean = new LoginBean();
        bean.userAccount = "13000000000";
        bean.userPassword = "YOUR_PASSWORD";
        bean.appKey = "ANDROID#" + Utils.getDevicesId(this);
        if (NetUtils.isNet(mContext)) {
            requestLoginApi(bean);
        }
    }


    /**
     * 注册用户
     */
    private void registerUser(RegisterBean bean, String smsCode) {
        // The progress bar shown here stays up on status "0000", because login() and the calls
        // after it take over and dismiss it later; every other branch dismisses it itself.
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        showProgressBar();
        requestRegister = api.personalRegister_v1(bean, smsCode);
        requestRegister.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            // 注册成功
                            login();
                        } else if ("2101".equals(response.body().statusCode)){
                            dismissProgressBar();
                            T.show(RegisterActivity.this, "错误的验证码信息");
                        } else {
                            LogPrint.w("注册失败11");
                            dismissProgressBar();
                            T.show(RegisterActivity.this, getString(R.string.server_error));
                        }
                    } else {
                        // A successful HTTP response with no body only closes the progress bar,
                        // with no message.
                        dismissProgressBar();
                    }
                } else {
                    LogPrint.w("注册失败22");
                    dismissProgressBar();
                    T.show(RegisterActivity.this, getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                LogPrint.w("注册失败33");
                T.show(RegisterActivity.this, getString(R.string.server_error));
            }
        });
    }


    /**
     * 请求短信验证码
     */
    private void sendSmsCode(String mobile) {
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        requestSmsCode = api.requestSmsCode(mobile);
        showProgressBar();
        requestSmsCode.enqueue(new Callback<SmsCodeCallbackBean>() {
            @Override
            public void onResponse(Call<SmsCodeCallbackBean> call, Response<SmsCodeCallbackBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if ("0000".equals(response.body().statusCode)) {
                        // Disabling the button stops repeated requests during the countdown; the
                        // handler turns it back on when the count reaches zero.
                        tv_auth_code.setEnabled(false);
                    } else if("2401".equals(response.body().statusCode)){
                        T.show(RegisterActivity.this, "错误的手机号");
                        tv_auth_code.setEnabled(true);
                        // Queued ticks are dropped and countDown is forced to 0, so the message
                        // sent next takes the reset branch at once, restoring the button text and
                        // the 60-second start value.
                        handler.removeCallbacksAndMessages(null);
                        countDown = 0;
                        handler.sendEmptyMessage(MSG_COUNT_DOWN);
                    } else {
                        T.show(RegisterActivity.this, getString(R.string.server_error));
                    }
                } else {
                    L.i("response.errorBody() : " + response.errorBody());
                    T.show(RegisterActivity.this, getString(R.string.server_error));
                }
                // Placed after the branches, so the progress bar closes whatever status code came
                // back.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SmsCodeCallbackBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                T.show(RegisterActivity.this, getString(R.string.server_error));
            }
        });

    }


    // 验证码倒计时
    private int countDown = 60;
    private final int MSG_COUNT_DOWN = 0;
    /**
     * Each MSG_COUNT_DOWN message lowers the count and schedules the next one 1000 ms later.
     * Starting from 60 the label shows 59 at once, reaches 0 about 59 seconds later, and one
     * second after that the next message finds countDown at 0, resets it to 60 and re-enables the
     * button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    if (countDown <= 0) {
                        countDown = 60;
                        tv_auth_code.setText("获取验证码");
                        tv_auth_code.setEnabled(true);
                        return;
                    }
                    countDown--;
                    tv_auth_code.setText("      "+countDown+"  s     ");
                    handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                    break;
            }
        }
    };

    /**
     * editText获取焦点时隐藏提示文字，失去焦点时恢复
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText textView = (EditText) v;
        if (hasFocus) {//得到焦点
            String hint = textView.getHint().toString();
            // On focus the hint is kept in the view's tag and cleared. On blur it is read back
            // from the tag, which works because a field only loses focus after it has first gained
            // it.
            textView.setTag(hint);//存时tag对象中
            textView.setHint("");
        } else {
            String hint = textView.getTag().toString();
            textView.setHint(hint);
        }
    }

    /**
     * 登录APP
     */
    private void login() {
        // The phone and password are read from the EditTexts again here, not from mNumber and
        // mPwd. If either is blank, the login screen is opened; when offline, only the progress
        // bar is closed.
        if (!TextUtils.isEmpty(et_phone_number.getText().toString().trim()) && !TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            LoginBean bean = new LoginBean();
            bean.userAccount = et_phone_number.getText().toString().trim();
            bean.userPassword = et_pwd.getText().toString().trim();
            bean.appKey = "ANDROID#" + Utils.getDevicesId(this);
            if (NetUtils.isNet(mContext)) {
                requestLoginApi(bean);
            } else {
                dismissProgressBar();
            }
        } else {
            dismissProgressBar();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * 调用登录API: retrofit
     */
    private void requestLoginApi(LoginBean bean) {
        // Login counts as successful only with status "0000", a non-null returnData, and both
        // Hyphenate credentials present. A missing piece just closes the progress bar.
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        requestLogin = api.requestLogin(bean);
        requestLogin.enqueue(new Callback<LoginCallbackBean>() {
            @Override
            public void onResponse(Call<LoginCallbackBean> call, Response<LoginCallbackBean> response) {

                if (response.isSuccessful()) {
                    mLoginCallbackBean = response.body();
                    if (mLoginCallbackBean == null) {
                        T.show(RegisterActivity.this, "登录失败");
                        dismissProgressBar();
                    } else if (mLoginCallbackBean.statusCode.equals("0000")) { // 登录成功
                        // 获取userInfo
                        userInfoBean = mLoginCallbackBean.returnData;
                        if (userInfoBean == null) {
                            dismissProgressBar();
                        } else {
                            if (TextUtils.isEmpty(userInfoBean.hxUName) || TextUtils.isEmpty(userInfoBean.hxUpwd)) {
                                dismissProgressBar();
                            } else {
                                if (NetUtils.isNet(mContext)) {
                                    // 如果环信没有登录
                                    if (!EMClient.getInstance().isLoggedInBefore()) {
                                        loginHX(userInfoBean.hxUName, userInfoBean.hxUpwd);
                                        LogPrint.w("环信没有登录，需要再次登录");
                                    } else {
                                        LogPrint.w("环信已经登录，不需要再次登录");
                                        showLoginSuccess("");  // 注册完成，直接进入应用模块
                                    }
                                } else {
                                    dismissProgressBar();
                                    T.show(RegisterActivity.this, "登录失败");
                                }
                            }
                        }
                    } else if (response.body().statusCode.equals("1011")) {// 帐号或密码错误
                        dismissProgressBar();
                        T.show(RegisterActivity.this, "帐号或密码错误");
                    } else {
                        dismissProgressBar();
                        T.show(RegisterActivity.this, getString(R.string.server_error));
                    }
                } else {
                    dismissProgressBar();
                    L.i("response.errorBody() : " + response.errorBody());
                    T.show(RegisterActivity.this, getString(R.string.server_error));
                }

            }

            @Override
            public void onFailure(Call<LoginCallbackBean> call, Throwable t) {
                t.printStackTrace();
                T.show(RegisterActivity.this, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }

    /**
     * 环信登录
     */
    private void loginHX(String username, String mPassword) {
        // The presenter does the Hyphenate login and reports back through the LoginView methods of
        // this activity.
        loginPresenter.login(username, mPassword);
    }

    @Override
    public void showLoginSuccess(String successMsg) {
        // 保存登录信息至本地
        Utils.saveUserInfo(spUtil, mLoginCallbackBean);
        // Result code 101 is set before finishing, so it goes back to whichever activity started
        // this one for a result.
        setResult(101);
        startActivity(new Intent(this, JoinAnExistingEnterpriseActivity.class));
        try {
            // The analytics sign-in is wrapped in try/catch, so an exception there, such as from a
            // missing returnData, still lets the progress bar close and the activity finish.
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
        // The UI work is posted with runOnUiThread, so this callback may be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressBar();
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                ToastUtils.showToast(RegisterActivity.this, "登录失败,请重新登录");
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(requestSmsCode);
        NetUtils.cancelNet(requestRegister);
        NetUtils.cancelNet(requestLogin);
        if (handler != null) {
            // Removing all messages stops the countdown from rescheduling itself once the activity
            // is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
