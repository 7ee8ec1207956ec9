/*
 * Signs a user in from phone and password, or from credentials passed in the launching Intent.
 * Either path builds a LoginBean and posts it through Retrofit with UserApi. A response with
 * status "0000" and non-empty chat credentials leads to an EMClient chat login, which
 * LoginPresenterImpl handles unless EMClient reports an earlier session. Both routes end in the
 * LoginView callbacks: showLoginSuccess saves the response, stores the user as a local contact,
 * opens MainActivity and finishes, while showLoginFail only clears the progress bar and shows a
 * toast. The static mLoginActivity exposes the live instance to other classes until this instance
 * is destroyed.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.db.UserDao;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import com.rallanix.MainActivity;
import user.rallanix.com.activity.office.SelectEntryActivity;
import user.rallanix.com.activity.other.bean.LoginBean;
import user.rallanix.com.activity.other.bean.LoginCallbackBean;
import user.zhuku.com.activity.other.interfaces.LoginView;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.DebugActivity;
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
 * 登录页面
 *
 * @see LoginView
 */
public class LoginActivity extends ZKBaseActivity implements LoginView, View.OnFocusChangeListener {

    private EditText et_phone_number;
    private EditText et_pwd;
    private TextView tv_login;
    private TextView tv_homePage;
    private TextView tv_forgot;
    private ImageView logo;
    /**
     * Set in initView and cleared in onDestroy only while it still points to this instance.
     */
    public static LoginActivity mLoginActivity;
    private SPUtil spUtil;
    /**
     * Holds the last login response body; showLoginSuccess reads it later to save user info and to
     * get the analytics user name, so it must be set before that callback runs.
     */
    private LoginCallbackBean mLoginCallbackBean;
    private LoginCallbackBean.ReturnDataBean userInfoBean;
    private ScrollView main;

    private String mNumber;
    private LoginPresenterImpl loginPresenter;
    private String pwd;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Call<LoginCallbackBean> requestLogin;

    @Override
    public void initView() {
        spUtil = MyApplication.getInstance().getSPUtils();
        mLoginActivity = this;

        initialize();
        // Prefills the phone field with the stored user phone; initData sets the same value again
        // before checking auto-login.
        et_phone_number.setText(GlobalVariable.getUserPhone());
    }

    private void initialize() {
        main = (ScrollView) findViewById(R.id.main);
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_homePage = (TextView) findViewById(R.id.tv_homePage);
        tv_forgot = (TextView) findViewById(R.id.tv_forgot);
        logo = (ImageView) findViewById(R.id.imageView2);
        Utils.addLayoutListener(main, tv_login);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initListener() {
        // The presenter receives this activity as its LoginView and reports the chat login result
        // through showLoginSuccess or showLoginFail.
        loginPresenter = new LoginPresenterImpl(this, new LoginModeImpl());

        tv_login.setOnClickListener(this);
        tv_forgot.setOnClickListener(this);
        tv_homePage.setOnClickListener(this);
        et_phone_number.setOnFocusChangeListener(this);
        et_pwd.setOnFocusChangeListener(this);
    }

    @Override
    public void initData() {
        et_phone_number.setText(GlobalVariable.getUserPhone());
        //检测是否自动登录
        isAutoLogin();
    }

    /**
     * 检测是否自动登录
     */
    private void isAutoLogin() {
        // Auto-login runs only when the Intent has isAutoLogin true and non-empty username and
        // password extras; otherwise the screen waits for manual input.
        if (getIntent() != null) {
            boolean isAutoLogin = getIntent().getBooleanExtra("isAutoLogin",false);
            if (isAutoLogin) {
                //自动登录
                mNumber = getIntent().getStringExtra("username");
                pwd = getIntent().getStringExtra("password");
                if (!TextUtils.isEmpty(mNumber) && !TextUtils.isEmpty(pwd)) {
                    LoginBean bean = new LoginBean();
                    bean.userAccount = mNumber;
                    bean.userPassword = pwd;
                    // The app key is the device id prefixed with "ANDROID#"; a device id "abc"
                    // gives "ANDROID#abc".
                    bean.appKey = "ANDROID#" + Utils.getDevicesId(this);
                    // Without a network connection no request is sent and no message is shown.
                    if (NetUtils.isNet(mContext)) {
                        requestLoginApi(bean);
                    }
                }

            }
        }

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_login:
                //登录
                submit();
                break;
            case R.id.tv_homePage:
                //回到首页
                startActivity(new Intent(LoginActivity.this, SelectEntryActivity.class));
                finish();
                break;
            case R.id.tv_forgot:
                //忘记密码跳转
                startActivity(new Intent(this, ForgotActivity.class));
                break;
            case R.id.imageView2:
                //调试日志页面
                startActivity(new Intent(this, DebugActivity.class).putExtra("isLog", true));
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the entry-selection screen instead of the previous activity; returning true
        // consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//回退到切换入口页面
            startActivity(new Intent(LoginActivity.this, SelectEntryActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录操作
     */
    private void submit() {
        // Check for a valid phoneNumber, if the user entered one.
        mNumber = et_phone_number.getText().toString().trim();
        // The phone is checked before the password, so an empty phone field only shows the phone
        // prompt, even if the password is also empty.
        if (TextUtils.isEmpty(mNumber)) {
            ToastUtils.showToast(this, "请输入手机号");
        } else {
            mNumber = et_phone_number.getText().toString().trim();
            pwd = et_pwd.getText().toString().trim();

            //校验密码是否为空
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showToast(this, "请输入密码");
            } else {
                LoginBean bean = new LoginBean();
                bean.userAccount = mNumber;
                bean.userPassword = pwd;
                bean.appKey = "ANDROID#" + Utils.getDevicesId(this);
                if (NetUtils.isNet(mContext)) {
                    requestLoginApi(bean);
                }
            }
        }
    }

    /**
     * 请求登录接口
     */
    private void requestLoginApi(LoginBean bean) {
        // The progress bar shown here is dismissed in every branch below, except when the chat
        // login goes through the presenter; then showLoginSuccess or showLoginFail dismisses it.
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        // 进行网络请求
        requestLogin = api.requestLogin(bean);
        requestLogin.enqueue(new retrofit2.Callback<LoginCallbackBean>() {
            @Override
            public void onResponse(Call<LoginCallbackBean> call, Response<LoginCallbackBean> response) {
                if (response.isSuccessful()) {
                    //网络请求成功
                    mLoginCallbackBean = response.body();
                    if (mLoginCallbackBean == null) {
                        T.show(LoginActivity.this, "登录失败");
                        dismissProgressBar();
                    } else {
                        // "0000" means success, "1011" is shown as a wrong account or password,
                        // and any other code gives a generic failure toast.
                        if (mLoginCallbackBean.statusCode.equals("0000")) {
                            //登录成功
                            userInfoBean = mLoginCallbackBean.returnData;
                            if (userInfoBean != null) {
                                //1.使用环信SDK，需要登录环信帐号
                                if (!TextUtils.isEmpty(userInfoBean.hxUName) && !TextUtils.isEmpty(userInfoBean.hxUpwd)) {
                                    if (NetUtils.isNet(mContext)) {
                                        //环信没有登录，需要再次登录环信
                                        boolean isLogin = EMClient.getInstance().isLoggedInBefore();
                                        if (!isLogin) {
                                            loginHX(userInfoBean.hxUName, userInfoBean.hxUpwd);
                                            LogPrint.w("环信没有登录，需要再次登录");
                                        } else {
                                            LogPrint.w("环信已经登录，不需要再次登录");
                                            showLoginSuccess("");
                                        }
                                    } else {
                                        dismissProgressBar();
                                        T.show(LoginActivity.this, "登录失败");
                                    }
                                } else {
                                    dismissProgressBar();
                                }
                            } else {
                                dismissProgressBar();
                            }
                        } else if (response.body().statusCode.equals("1011")) {
                            dismissProgressBar();
                            T.show(LoginActivity.this, "帐号或密码错误");
                        } else {
                            dismissProgressBar();
                            T.show(LoginActivity.this, "登录失败");
                        }
                    }
                } else { //网络请求失败
                    dismissProgressBar();
                    L.i("response.errorBody() : " + response.errorBody());
                    T.show(LoginActivity.this, getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<LoginCallbackBean> call, Throwable t) {
                t.printStackTrace();
                T.show(LoginActivity.this, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }

    /**
     * 登录环信帐号
     */
    private void loginHX(String username, String mPassword) {
        loginPresenter.login(username, mPassword);
    }

    /**
     * 登录成功
     */
    @Override
    public void showLoginSuccess(String successMsg) {
        //保存登录信息
        Utils.saveUserInfo(spUtil, mLoginCallbackBean);
        // Result code 101 tells a caller that started this screen for a result that login
        // succeeded.
        setResult(101);
        //保存环信用户信息到环信user表中
        UserDao userDao = new UserDao(MyApplication.applicationContext);
        EaseUser user = new EaseUser(GlobalVariable.getHxUsername());
        user.setAvatar(GlobalVariable.getUserPortrait());
        user.phone = GlobalVariable.getUserPhone();
        user.setNickname(GlobalVariable.getUserName());
        userDao.saveContact(user);
        LogPrint.w("自己头像是否保存到db中:" + userDao.queryUserAvatarById(GlobalVariable.getHxUsername()));
        LogPrint.w("环信Id:" + GlobalVariable.getHxUsername());
        //跳转界面
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        //新增用户统计事件
        try {
            // The analytics sign-in sits in a try block so that any exception is caught and the
            // progress bar is still dismissed and the activity finished.
            MobclickAgent.onProfileSignIn(String.valueOf(GlobalVariable.getOwnerCompanyid()), mLoginCallbackBean.returnData.userName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissProgressBar();
        finish();
    }

    @Override
    public void showLoginFail(final String errorMsg) {
        LogPrint.w("登录失败--" + errorMsg);
        // UI work is posted to the main thread, so this callback is valid on whichever thread the
        // presenter calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressBar();
                ToastUtils.showToast(LoginActivity.this, "登录失败");
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // While a field has focus its hint is moved into the view tag and cleared, then restored
        // on blur; this relies on the field having gained focus, and so set its tag, before it
        // loses focus.
        EditText textView = (EditText) v;
        if (hasFocus) {
            String hint = textView.getHint().toString(); //得到hint的值
            textView.setTag(hint); //缓存hint值
            textView.setHint("");
        } else {
            String hint = textView.getTag().toString(); //从缓存中取hint值
            textView.setHint(hint); //设置
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending login so no callback tries to update this activity after it is
        // destroyed.
        if (requestLogin != null && requestLogin.isExecuted()) {
            requestLogin.cancel();
        }
        // The check keeps a newer LoginActivity that has already replaced the static reference
        // from being cleared.
        if (mLoginActivity == this) {
            mLoginActivity = null;
        }
    }
}
