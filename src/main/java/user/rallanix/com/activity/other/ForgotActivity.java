/*
 * Runs the password-recovery screen, where the user types a phone number, an SMS code and a new
 * password. The code button checks the number, asks the server through Retrofit for an SMS code
 * and starts a 60-second countdown. A Handler drives that countdown by re-posting itself once a
 * second. The submit button checks all three fields and sends the reset request, closing the
 * screen when the status is "0000". Every click re-reads the fields into mNumber, mCode and mPwd
 * before dispatching, and onDestroy cancels started calls and pending countdown messages.
 */
package user.rallanix.com.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.Forgotbean;
import user.rallanix.com.activity.other.bean.SmsCodeCallbackBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

/**
 * 找回密码界面
 */
 public class ForgotActivity extends ZKBaseActivity implements View.OnFocusChangeListener {
    private EditText et_phone_number, et_auth_code, et_pwd;
    private TextView tv_auth_code, iv_forgot_back, tv_forgot;
    /**
     * Trimmed field text, refreshed on every click so both validators see what is on screen at
     * that moment.
     */
    private String mNumber, mCode, mPwd;
    private final int MSG_COUNT_DOWN = 0;
    /**
     * Seconds left before another code can be requested; counts from 60 down to 0 and is reset to
     * 60 when the button is re-enabled.
     */
    private int countDown = 60;
    /**
     * Both calls are kept in fields so onDestroy can cancel them if they are still running.
     */
    private Call<SmsCodeCallbackBean> requestSmsCode;
    private Call<Forgotbean> requestFindPwd;

    @Override
    public void initView() {
        //获取控件
        et_phone_number = (EditText) findViewById(R.id.et_phone_number);
        et_auth_code = (EditText) findViewById(R.id.et_auth_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        tv_auth_code = (TextView) findViewById(R.id.tv_auth_code);
        iv_forgot_back = (TextView) findViewById(R.id.iv_forgot_back);
        tv_forgot = (TextView) findViewById(R.id.tv_forgot);

        // The back view just closes the screen, with no confirmation and no result set.
        iv_forgot_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        tv_auth_code.setOnClickListener(this);
        tv_forgot.setOnClickListener(this);
        //给edittext添加焦点变化监听
        et_phone_number.setOnFocusChangeListener(this);
        et_auth_code.setOnFocusChangeListener(this);
        et_pwd.setOnFocusChangeListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status and navigation bars translucent so the layout draws behind them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_forgot;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // All three fields are read even for the code button, so later validation never sees stale
        // values.
        mNumber = et_phone_number.getText().toString().trim();
        mCode = et_auth_code.getText().toString().trim();
        mPwd = et_pwd.getText().toString().trim();

        switch (v.getId()) {
            case R.id.tv_auth_code:
                requestAuthCode();//获取验证码的方法
                break;

            case R.id.tv_forgot:
                submit();
                break;
            default:
                break;

        }
    }

    /**
     *获取验证码
     */
    private void requestAuthCode() {

        // Only the length is checked; for example a 10-character entry is rejected, and any 11
        // characters pass.
        if (TextUtils.isEmpty(mNumber)) {
            ToastUtils.showToast(this, "请输入手机号");
        } else if (mNumber.length() != 11) {
            Toast.makeText(ForgotActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
        } else {
            sendSmsCode(mNumber);
            // Disabling the button first stops repeated taps from starting a second countdown or
            // SMS request. The countdown starts at once, whatever the SMS request later returns.
            tv_auth_code.setEnabled(false);
            // The first message is immediate, so the label shows 59 right after the tap.
            handler.sendEmptyMessage(MSG_COUNT_DOWN);
        }
    }

    /**
      *确认修改
       */
    private void submit() {
        // The checks run in order and the first failing one shows its toast and stops; the
        // password must have at least 8 characters after trimming.
        if (TextUtils.isEmpty(mNumber)) {
            ToastUtils.showToast(this, "请输入手机号");
        } else if (TextUtils.isEmpty(mCode)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showToast(this, "请设置密码");
        } else if (mPwd.length() < 8) {
            ToastUtils.showToast(this, "密码最低为8位");
        } else {
            // Arguments go in the order number, password, code.
            requestFindPwd(mNumber, mPwd, mCode);
        }
    }

    //获取找回密码数据
    private void requestFindPwd(String userAccount, String userPassword, String smsCode) {
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi userApi = retrofit.create(UserApi.class);
        // Both callbacks dismiss the progress bar, whether the call succeeds or fails.
        showProgressBar();
        requestFindPwd = userApi.requestFindPwd(userAccount, userPassword, smsCode);
        requestFindPwd.enqueue(new Callback<Forgotbean>() {
            @Override
            public void onResponse(Call<Forgotbean> call, Response<Forgotbean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // "0000" means success; any other status from a successful HTTP reply is shown
                    // as a wrong code.
                    if (response.body().statusCode.equals("0000")) {
                        T.show(ForgotActivity.this, "密码修改成功");
                        finish();
                    } else {
                        T.show(ForgotActivity.this, "验证码错误");
                    }

                } else {
                    L.i("response.errorBody() : " + response.errorBody());
                    T.show(ForgotActivity.this, "找回密码失败");
                }
            }

            @Override
            public void onFailure(Call<Forgotbean> call, Throwable t) {
                t.printStackTrace();
                T.show(ForgotActivity.this, "服务器出错");
                dismissProgressBar();
            }
        });
    }

    private void sendSmsCode(String mobile) {
        Retrofit retrofit = NetUtils.getRetrofit();
        final UserApi userApi = retrofit.create(UserApi.class);
        requestSmsCode = userApi.requestSmsCode(mobile);
        showProgressBar();
        requestSmsCode.enqueue(new Callback<SmsCodeCallbackBean>() {
            @Override
            public void onResponse(Call<SmsCodeCallbackBean> call, Response<SmsCodeCallbackBean> response) {
                dismissProgressBar();
                // A successful reply whose status is not "0000" shows nothing, and the countdown
                // keeps running.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().statusCode.equals("0000")) {
                        T.show(ForgotActivity.this, "验证码发送成功,请注意查收");
                    }

                } else {
                    L.i("response.errorBody() : " + response.errorBody());
                    T.show(ForgotActivity.this, "验证码发送失败，请联系管理员");
                }
            }

            @Override
            public void onFailure(Call<SmsCodeCallbackBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                T.show(ForgotActivity.this, "服务器出错");
            }
        });
    }


    /**
     * Countdown trace: starting at 60, each message decrements and re-posts after 1000 ms, so the
     * label shows 59 down to 0. The 61st message finds 0, restores the label, resets to 60 and
     * re-enables the button, about 60 s after the tap.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    if (countDown == 0) {
                        countDown = 60;
                        tv_auth_code.setText("获取验证码");
                        tv_auth_code.setEnabled(true);
                    } else {
                        countDown--;
                        tv_auth_code.setText("      " + countDown + "  s     ");
                        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Only the three EditTexts register this listener, so the cast holds. On focus the hint is
        // stored in the view's tag and cleared, and on blur it is restored from that tag.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A call is cancelled only once it has been enqueued; the fields stay null until the first
        // request.
        if (requestFindPwd != null && requestFindPwd.isExecuted()) {
            requestFindPwd.cancel();
        }
        if (requestSmsCode != null && requestSmsCode.isExecuted()) {
            requestSmsCode.cancel();
        }
        // Dropping queued countdown messages stops the handler from updating views after the
        // screen is destroyed.
        handler.removeMessages(MSG_COUNT_DOWN);
    }

}
