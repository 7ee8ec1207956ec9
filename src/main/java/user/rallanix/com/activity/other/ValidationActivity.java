/*
 * Takes the user through the first part of a phone number change in two steps on one screen. First
 * the current password is checked with the server, and only a success code switches the layout to
 * the new-number field. The steps field is set by the server callback and read by the button
 * handler, and it decides what the single button does. The second press hands the typed number and
 * the checked password to VerificationCodeActivity, which carries on with the change.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.CheckPwdCallbackBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;

/**
 * 验证手机号界面
 */
public class ValidationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_appexa_back;
    private TextView title;
    private AutoRelativeLayout layout_original_pwd, layout_mobile_num;
    private EditText et_original_pwd, et_mobile_num;
    private Button btn_change_moblie;

    /**
     * 1 while the password form is shown and 2 after the server accepts the password; no code here
     * sets it back to 1.
     */
    private int steps = 1;
    /**
     * Holds only the latest request; each check replaces it, so onDestroy can cancel only that
     * one.
     */
    private Subscription subscription;
    /**
     * Kept from step 1 so step 2 can forward it, because the password field is hidden by then.
     */
    private String password = "";

    @Override
    protected int getLayoutId() {
        return R.layout.validation_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are found by id here rather than through a binding class, so these ids must exist
        // in validation_layout.
        title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        layout_original_pwd = (AutoRelativeLayout) findViewById(R.id.layout_original_pwd);
        layout_mobile_num = (AutoRelativeLayout) findViewById(R.id.layout_mobile_num);
        et_original_pwd = (EditText) findViewById(R.id.et_original_pwd);
        et_mobile_num = (EditText) findViewById(R.id.et_mobile_num);
        btn_change_moblie = (Button) findViewById(R.id.btn_change_moblie);
        title.setText("验证手机号");
        iv_appexa_back.setOnClickListener(this);
        btn_change_moblie.setOnClickListener(this);
    }

    @Override
    protected void initData() {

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
            case R.id.btn_change_moblie:
                // Example: a first press with "abc" typed sends the check. steps stays 1 until
                // onNext sees "0000", so pressing again before the reply sends another check.
                if (steps == 1) {
                    // An empty field is rejected on the device with a toast, and no request is
                    // made.
                    if (et_original_pwd.getText().toString().length() == 0){
                        T.show(this,"请输入原密码");
                        return;
                    }
                    // Saved before the server answers, so a rejected password is overwritten by
                    // the next attempt.
                    password = et_original_pwd.getText().toString();
                    checkPassword(et_original_pwd.getText().toString());
                } else if (steps == 2) {
                    if (et_mobile_num.getText().toString().length() == 0){
                        T.show(this,"请输入手机号码");
                        return;
                    }
                    // Starts the next screen without finishing this one, so going back returns to
                    // step 2 with the typed number.
                    Intent intent = new Intent(this,VerificationCodeActivity.class);
                    intent.putExtra("mobile",et_mobile_num.getText().toString());
                    intent.putExtra("password",password);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Does nothing when NetUtils reports no network, so the button gives no feedback in that case.
     */
    private void checkPassword(String password) {
        if (NetUtils.isNet(this)) {
            subscription = NetUtils.getRetrofit().create(UserApi.class)
                    .requestCheckPwd(password, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CheckPwdCallbackBean>() {
                        @Override
                        public void onCompleted() {
                            L.i("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are logged and shown to the user, who stays on step 1.
                            L.i("----onError");
                            T.show(ValidationActivity.this, "网络请求失败，请稍后重试");

                        }

                        @Override
                        public void onNext(CheckPwdCallbackBean bean) {
                            L.i(bean.toString());
                            // Only status "0000" moves to step 2. Any other code is shown with its
                            // description, and the form stays on step 1.
                            if (bean.getStatusCode().equals("0000")) {
                                layout_original_pwd.setVisibility(View.GONE);
                                layout_mobile_num.setVisibility(View.VISIBLE);
                                title.setText("输入新手机号");
                                steps = 2;
                            } else {
                                T.show(ValidationActivity.this, bean.getStatusDesc() + " 错误码 ：" + bean.getStatusCode());
                            }
                        }
                    });
        }
    }
    /**
     * Cancels a pending check so its callback cannot touch this screen's views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
