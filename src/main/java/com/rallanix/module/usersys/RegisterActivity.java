/*
 * Registration screen for a supply or demand company, chosen by the "type" extra. register posts
 * the form fields to ecompany/insert.json under request code 1. On success it closes all
 * activities and opens login. VerificationCodeView shares this screen's presenter, so replies to
 * its code request (code 10000) also arrive in dataSuccess and showError here.
 */
package com.rallanix.module.usersys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.app.SampleApplicationLike;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.User;
import com.rallanix.module.main.LoginActivity;
import com.rallanix.utils.ToastUtil;

import java.util.Map;

/**
 * 注册
 */
public class RegisterActivity extends BaseMvpActivity {
    private static final String TAG = "RegisterActivity";

    public static final int TAG_REGISTER = 1;

    //供应方注册
    public static final int REGISTER_SUPPLY = 1;

    // 需求方注册
    public static final int REGISTER_DEMAND = 2;

    private VerificationCodeView verificationCodeView;
    private EditText etPhoneNum;
    private EditText etPassword;
    private EditText etCode;
    private EditText etName;

    /**
     * REGISTER_SUPPLY, REGISTER_DEMAND, or -1 when the extra is missing; sent to the server as
     * company_type.
     */
    private int registerType;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        registerType = getIntent().getIntExtra("type",-1);
    }

    @Override
    protected String getToolbarTitle() {
        // Any value other than REGISTER_SUPPLY, including -1, gets the second title.
        if(registerType == REGISTER_SUPPLY){
            return "供应方注册";
        }
        return "施工方注册";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        FrameLayout flPhoneCode = (FrameLayout) findView(R.id.fl_phone_code);
        etName = (EditText) findView(R.id.et_name);
        etName = (EditText) findView(R.id.et_name);
        etPhoneNum = (EditText) findView(R.id.et_phonenum);
        etCode = (EditText) findView(R.id.et_code);
        etPassword = (EditText) findView(R.id.et_password);
        // Created after the fields are found, since its constructor wires the code button inside
        // flPhoneCode right away.
        verificationCodeView = new VerificationCodeView(activity, flPhoneCode, presenter);

        findView(R.id.brb_register).setOnClickListener(this::register);
    }

    /**
     * Sends the fields exactly as typed, with no trimming or checks here. The reply returns to
     * dataSuccess or showError under code 1.
     */
    public void register(View view) {
        Map<String, Object> params = MapConstants.getEmptyMap();

        params.put("company_name", etName.getText().toString());
        params.put("registered_phonenum", etPhoneNum.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("check_code", etCode.getText().toString());
        params.put("company_type", registerType);

        presenter.fetchData(1, "ecompany/insert.json", params, true, new TypeToken<User>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int code, String url, HttpResponse<D> response) {
        super.dataSuccess(code, url, response);
        if (code == 1) {
            // Clears the activity stack before opening login, so back does not return to this
            // form.
            SampleApplicationLike.finishAllActivity();
            SampleApplicationLike.startActivity(LoginActivity.class);
            ToastUtil.show(activity, "注册成功，请登录");
        } else if (code == 10000) {
            ToastUtil.show(activity, "验证码发送成功");
        }
    }

    @Override
    public void showError(int code, String url, boolean show, String msg) {
        super.showError(code, url, show, msg);
        // A failed code send stops the countdown and re-enables the button, so the user can ask
        // again at once.
        if (code == 10000) {
            verificationCodeView.reset();
            ToastUtil.show(activity, msg);
        } else if (code == 1) {
            ToastUtil.show(activity, msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the countdown so it stops updating the button after the screen is destroyed.
        verificationCodeView.onDestroy();
    }

    /**
     * View点击
     */
    @OnClick(R.id.user_agreement)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.user_agreement) {
            readyGo(UserAgreementActivity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
