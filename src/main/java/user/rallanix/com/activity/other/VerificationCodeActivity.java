/*
 * Finishes a phone number change. On start it asks the server to text a code to the number passed
 * in. It then sends the password, number and entered code to update the phone, and on success logs
 * in again with the stored token to refresh the session. A Handler counts down one second at a
 * time on screen after the code is sent. The three requests run one after another through one
 * subscription field, each replacing the last, and the final re-login fills GlobalVariable with
 * the refreshed user data before opening AccountActivity.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jungly.gridpasswordview.GridPasswordView;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.my.AccountActivity;
import user.rallanix.com.activity.other.bean.AutoLoginBean;
import user.rallanix.com.activity.other.bean.CheckPwdCallbackBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;

/**
 * 填写验证码界面
 */
public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_appexa_back;
    private TextView title;
    private TextView tv_mobile_num;
    private GridPasswordView pswView;
    private TextView tv_code_time;
    private Button btn_change_mobile_confirm;
    private Subscription subscription;
    /**
     * New phone number from the intent; it is also written to GlobalVariable after the re-login.
     */
    private String number;
    /**
     * Password checked on the previous screen, sent along with the update request.
     */
    private String password;
    /**
     * Last code reported by the grid. It stays null until the grid reports a finished input of six
     * or more characters, and the confirm button sends whatever is held here.
     */
    private String smsCode;
    private SPUtil spUtil = null;

    /**
     * Code for the countdown tick; it is the only message type, so removing it in onDestroy stops
     * the whole countdown.
     */
    private final int MSG_COUNT_DOWN = 0x0000;
    /**
     * Seconds left; reset to 60 when the countdown ends so the next send starts from the full
     * count.
     */
    private int countDown = 60;
    /**
     * Created in a field initialiser on the main thread, so it handles messages on the main thread
     * and may set view text directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    // Trace: the first tick arrives with 60, shows 59 and schedules the next.
                    // Ticks continue until one shows 0. The tick after that finds 0, resets to 60,
                    // shows the retry text and schedules nothing, about 61 seconds after the send.
                    if (countDown == 0) {
                        countDown = 60;
                        tv_code_time.setText("点击重新获取验证码");
                    } else {
                        countDown--;
                        tv_code_time.setText("已发送,还剩" + countDown + "秒");
                        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.verification_code_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spUtil = MyApplication.getInstance().getSPUtils();
        title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        tv_mobile_num = (TextView) findViewById(R.id.tv_mobile_num);
        pswView = (GridPasswordView) findViewById(R.id.pswView);
        tv_code_time = (TextView) findViewById(R.id.tv_code_time);
        btn_change_mobile_confirm = (Button) findViewById(R.id.btn_change_mobile_confirm);
        // Flips the grid's masking once, so whether digits show depends on the view's starting
        // state.
        pswView.togglePasswordVisibility();
        title.setText("填写验证码");
        iv_appexa_back.setOnClickListener(this);
        btn_change_mobile_confirm.setOnClickListener(this);
        // Reads the intent and sends the code request during view setup, so opening this screen at
        // once triggers an SMS.
        getIntentData();
        pswView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Sends the update as soon as input finishes, without waiting for confirm; the
                // code is saved after the call for a later confirm press.
                if (psw.length() >= 6) {
                    updatePhone(password, psw, number);
                    L.i("psw1 length: " + psw.length());
                    smsCode = psw;

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only a non-empty number from the intent is shown; otherwise the view keeps its layout
        // text.
        if (number != null && !number.equals("")) {
            tv_mobile_num.setText(setNumberStr());
        }

    }

    @Override
    protected void onClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.btn_change_mobile_confirm:
                // If the grid already sent an update, this sends a second one with the same
                // values, and each reply is handled the same way.
                updatePhone(password, smsCode, number);

                break;
        }

    }

    /**
     * Both extras come from ValidationActivity; without a non-empty mobile extra no code is
     * requested.
     */
    private void getIntentData() {
        number = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        if (number != null && !number.equals("")) {
            checkPassword(number);
        }
    }

    private String setNumberStr() {
        StringBuffer sb = new StringBuffer();
        sb.append("验证码已发送到手机：");
        sb.append(number);
        return sb.toString();
    }
    /**
     * Asks the server to text a verification code to mobileNumber; nothing happens without
     * network.
     */
    private void checkPassword(String mobileNumber){
        if (NetUtils.isNet(this)){
            subscription = NetUtils.getRetrofit().create(UserApi.class)
                    .requestSendSmsCode(mobileNumber, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CheckPwdCallbackBean>() {
                        @Override
                        public void onCompleted() {
                            L.i("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("----onError");
                            e.printStackTrace();
                            T.show(VerificationCodeActivity.this, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(CheckPwdCallbackBean bean) {
                            L.i(bean.toString());
                            if (bean.getStatusCode().equals("0000")){
                                T.show(VerificationCodeActivity.this, "验证码发送成功");
                                // The countdown starts only after the server confirms the send,
                                // not when the request goes out.
                                handler.sendEmptyMessage(MSG_COUNT_DOWN);
                            }else {
                                T.show(VerificationCodeActivity.this, bean.getStatusDesc() + " 错误码 ：" + bean.getStatusCode());
                            }
                        }
                    });
        }
    }

    /**
     * The parameter order differs from the API call, which takes the password, then the number,
     * then the code.
     */
    private void updatePhone(String userPassword,String captcha,String number){
        if (NetUtils.isNet(this)){
            subscription = NetUtils.getRetrofit().create(UserApi.class)
                    .requestUpdatePhone(userPassword,number,captcha, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CheckPwdCallbackBean>() {
                        @Override
                        public void onCompleted() {
                            L.i("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("----onError");
                            e.printStackTrace();
                            T.show(VerificationCodeActivity.this, "网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(CheckPwdCallbackBean bean) {
                            L.i(bean.toString());
                            // On "0000" the app logs in again through checkToken. Any other code
                            // is shown with its description, and the user stays here to retry.
                            if (bean.getStatusCode().equals("0000")){
                                T.show(VerificationCodeActivity.this, "手机号修改成功");
                                checkToken();
                            }else {
                                T.show(VerificationCodeActivity.this, bean.getStatusDesc() + " 错误码 ：" + bean.getStatusCode());
                            }
                        }
                    });
        }
    }

    /**
     * Logs in again with the token saved in preferences. With no saved token nothing follows the
     * success toast, and the user stays on this screen.
     */
    private void checkToken() {
        // 获得sp中的token
        String token = (String) SPUtil.get("SP_TOKENCODE", "");
        // Logs only whether a token exists, never its value.
        L.i("token present: " + (token != null && !token.equals("")));
        if (token != null && !token.equals("")) {
            // Unlike the other requests, this one runs without a network check first.
            subscription = NetUtils.getRetrofit().create(UserApi.class)
                    .autoLogin(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AutoLoginBean>() {
                        @Override
                        public void onCompleted() {
                            L.i("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.i("----onError");
                            e.printStackTrace();
                            // Any failure of the re-login sends the user to LoginActivity and
                            // closes this screen.
                            startActivity(new Intent(VerificationCodeActivity.this,LoginActivity.class));
                            finish();
                        }

                        @Override
                        public void onNext(AutoLoginBean bean) {
                            L.i(bean.toString());
                            parseJson(bean);

                        }
                    });

        }
    }

    /**
     * Applies the re-login result only when the bean, its returnData, loginUser and token are all
     * present; if any is null nothing changes and no screen opens.
     */
    private void parseJson(AutoLoginBean bean) {
        if (bean != null) {
            AutoLoginBean.ReturnDataBean data = bean.returnData;
            if (data != null) {
                AutoLoginBean.ReturnDataBean.LoginUserBean info = data.loginUser;
                AutoLoginBean.ReturnDataBean.TokenBean token = data.token;
                if (info != null && token != null) {
                    // Loads all chat groups and conversations through the chat SDK's managers
                    // before the user data below is replaced.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    GlobalVariable.setOwnerCompanyid(info.companyId);
                    GlobalVariable.setCOMPANYNAME(info.companyName);
                    GlobalVariable.setCOMPANYTYPE(info.userType);
                    GlobalVariable.setUserName(info.userName);
                    GlobalVariable.setUserPortrait(info.userHeadImg);
                    GlobalVariable.setUserId(info.userId);
                    GlobalVariable.setUserAccounts(info.userAccount);
                    GlobalVariable.setHxPassword(info.hxUpwd);
                    GlobalVariable.setHxUsername(info.hxUName);
                    // The access token comes from the bean's top-level tokenCode; the token object
                    // checked above only gates this block.
                    GlobalVariable.setAccessToken(bean.tokenCode);
                    // Stores the number this screen was opened with, not one from the response.
                    GlobalVariable.setUserPhone(number);
                    // The company flag is set only here and never cleared, so a user with
                    // companyId 0 keeps any earlier true value.
                    if (info.companyId > 0) {
                        SPUtil.put("SP_ISADDCOMPANY", true);
                    }
                    SPUtil.put("SP_NICK_NAME", GlobalVariable.getUserName());
                    L.i(
                            "HX_USERNAME : " + GlobalVariable.getHxUsername() +
                                    " USER_ACCOUNTS : " + GlobalVariable.getUserAccounts() +
                                    " USER_ID : " + GlobalVariable.getUserId() +
                                    " USER_NAME : " + GlobalVariable.getUserName() +
                                    " COMPANYTYPE : " + GlobalVariable.getCOMPANYTYPE() +
                                    "   GlobalVariable.getUserPortrait()" + ":" + GlobalVariable.getUserPortrait());
                    // Tags crash reports with the refreshed user id.
                    CrashReport.putUserData(getApplicationContext(), "userId", String.valueOf(GlobalVariable.getUserId()));
                    // With CLEAR_TOP, if an AccountActivity is already in the task, the activities
                    // above it, such as this screen, are closed so Back does not return into the
                    // change flow; otherwise a new one is started on top.
                    Intent intent = new Intent(this, AccountActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick updates the views of a destroyed screen.
        handler.removeMessages(MSG_COUNT_DOWN);
        // Only the last request started is cancelled, because earlier ones were replaced in the
        // field.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
