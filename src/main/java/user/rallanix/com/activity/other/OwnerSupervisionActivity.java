/*
 * Registers a new account from a phone number, SMS code, name and password, always with user type
 * 1. Requesting a code checks the number, sends it to the server and starts a 60-second countdown
 * on the code button. The countdown runs on a Handler that posts itself again every second.
 * Submitting checks the fields in a fixed order and, if the device is online, sends the
 * registration. On status "0000" it opens the login screen with the new credentials for auto login
 * and closes this screen. A shared focus listener hides each field's hint while it is being
 * edited.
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

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.RegisterBean;
import user.rallanix.com.activity.other.bean.SmsCodeCallbackBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class OwnerSupervisionActivity extends BaseActivity implements View.OnFocusChangeListener{



    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_passWord)
    EditText etPassWord;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.main)
    /**内容布局*/
            ScrollView main;



    @Override
    protected void onClick() {
        // All four fields share this activity as focus listener, so onFocusChange must handle any
        // of them; its cast to EditText holds only because only EditTexts are registered.
        etPhoneNumber.setOnFocusChangeListener(this);
        etAuthCode.setOnFocusChangeListener(this);
        etName.setOnFocusChangeListener(this);
        etPassWord.setOnFocusChangeListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_supervision;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        /**监听布局键盘上下移动，为了一直显示登录按钮*/
        Utils.addLayoutListener(main,tvCommit);
    }



    /**
     * This overload with a View handles the bound clicks and is separate from the no-argument
     * onClick hook above, which only wires up the focus listeners.
     */
    @OnClick({R.id.tv_commit,R.id.tv_back,R.id.tv_auth_code,R.id.tv_service_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                submit();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_auth_code:
                requestAuthCode();
                break;
            case R.id.tv_service_agreement:
                Intent intent = new Intent(this,AgreementActivity.class);
                intent.putExtra("flag","register");
                startActivity(intent);
        }
    }

    private void requestAuthCode(){
        // Empty input is checked first, then the trimmed length must be exactly 11; for example,
        // "1381234" has 7 characters and gets the format toast. Only the length is checked, not
        // whether the characters are digits.
        if(TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())){
            ToastUtils.showToast(this,"请输入手机号");
        }else if(etPhoneNumber.getText().toString().trim().length() != 11){
            Toast.makeText(this,"手机号格式不正确",Toast.LENGTH_SHORT).show();
        }else {
            sendSmsCode(etPhoneNumber.getText().toString().trim());
            // The button is disabled and the countdown starts right away, whether or not the SMS
            // request later succeeds.
            tvAuthCode.setEnabled(false);
            handler.sendEmptyMessage(MSG_COUNT_DOWN);
        }
    }

    private void sendSmsCode(String mobile){
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        requestSmsCode = api.requestSmsCode(mobile);
        requestSmsCode.enqueue(new Callback<SmsCodeCallbackBean>() {
            @Override
            public void onResponse(Call<SmsCodeCallbackBean> call, Response<SmsCodeCallbackBean> response) {
                // A successful HTTP reply counts as sent only when its body statusCode is "0000";
                // any other code shows the server's statusDesc.
                if (response.isSuccessful() && response.body() != null){
                    if ("0000".equals(response.body().statusCode)) {
                        toast("验证码发送成功,请注意查收");
                    } else {
                        toast(response.body().statusDesc);
                    }
                }else{
                    // A failed HTTP status logs the error body and shows a generic failure toast.
                    L.i("response.errorBody() : "+response.errorBody());
                    toast("验证码发送失败，请联系管理员");
                }
            }

            @Override
            public void onFailure(Call<SmsCodeCallbackBean> call, Throwable t) {
                toast(getString(R.string.server_error));
            }
        });
    }

    private void submit(){
        // The checks run in order and only the first failing one shows a toast. The phone number
        // needs at least 11 characters here, and the trimmed password needs 8 to 20 characters
        // inclusive: 8 passes, 21 fails.
        if(TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())||etPhoneNumber.getText().toString().trim().length() <11){
            ToastUtils.showToast(this,"请输入正确格式的手机号");
        }else if(TextUtils.isEmpty(etAuthCode.getText().toString().trim())){
            ToastUtils.showToast(this,"请输入验证码");
        }else if(TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtils.showToast(this,"请输入管理员真实姓名");
        }else if(TextUtils.isEmpty(etPassWord.getText().toString().trim())||etPassWord.getText().toString().trim().length() < 8){
            ToastUtils.showToast(this,"密码最低为8位");
        }else if(etPassWord.getText().toString().trim().length() > 20){
            ToastUtils.showToast(this,"密码不得超过20位");
        }else {
            RegisterBean bean = new RegisterBean();
            bean.userAccount = etPhoneNumber.getText().toString().trim();
            bean.userName = etName.getText().toString().trim();
            bean.userPassword = etPassWord.getText().toString().trim();
            //注册类型:0物业企业 1业委会
            bean.userType = 1;
            // When NetUtils.isNet reports no network, no request is sent from here.
            if(NetUtils.isNet(mContext)){
                registerUser(bean,etAuthCode.getText().toString().trim());
            }
        }
    }

    private void registerUser(RegisterBean bean,String smsCode){
        Retrofit retrofit = NetUtils.getRetrofit();
        UserApi api = retrofit.create(UserApi.class);
        // The progress bar is shown before the call is queued and dismissed in both onResponse and
        // onFailure.
        showProgressBar();
        requestRegister = api.personalRegister_v1(bean,smsCode);
        requestRegister.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if(response.isSuccessful()){
                    // A successful HTTP reply with a null body shows nothing and keeps the user on
                    // this screen.
                    if(response.body()!= null){
                        if("0000".equals(response.body().statusCode)){
                            toast("注册成功");
                            Intent intent = new Intent(OwnerSupervisionActivity.this,LoginActivity.class);
                            intent.putExtra("isAutoLogin",true);
                            intent.putExtra("username",etPhoneNumber.getText().toString().trim());
                            intent.putExtra("password",etPassWord.getText().toString().trim());
                            // Result code 101 is set before finish so the calling activity
                            // receives it. The phone number and password are read from the fields
                            // again when the reply arrives.
                            setResult(101);
                            startActivity(intent);
                            finish();
                        }else{
                            toast(response.body().statusDesc);
                        }
                    }
                }else{
                    toast("注册失败，"+response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    //-------------------------------获取验证码----------------------------------
    private Call<SmsCodeCallbackBean> requestSmsCode;
    private Call<BaseBean> requestRegister;
    /**
     * This is the message code for one countdown tick.
     */
    private final int MSG_COUNT_DOWN = 0x00;
    /**
     * This counts the seconds left on the code button and goes back to 60 when it reaches 0.
     */
    private int countDown = 60;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_COUNT_DOWN:
                    // Trace: the first tick turns 60 into 59 and shows it. Each later tick lowers
                    // it by one and posts the next tick after 1000 ms. The tick after "0 s" is
                    // shown resets the counter and enables the button again, about 60 seconds
                    // after the click.
                    if(countDown == 0){
                        countDown = 60;
                        tvAuthCode.setText("获取验证码");
                        tvAuthCode.setEnabled(true);
                    }else {
                        countDown-- ;
                        tvAuthCode.setText("      " + countDown + "  s     ");
                        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN,1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing all pending messages stops the delayed countdown ticks from updating views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus gain the hint is stored in the view's tag and cleared; on focus loss it is
        // restored from that tag. This relies on each field gaining focus before it loses it, so
        // the tag is already set.
        EditText textView = (EditText) v;
        if(hasFocus){
            String hint = textView.getHint().toString();
            textView.setTag(hint);
            textView.setHint("");
        }else{
            String hint = textView.getTag().toString();
            textView.setHint(hint);
        }
    }
}
