/*
 * Password reset screen. commit trims phone, code and password, stops at the first empty one with
 * a toast, and otherwise posts them to ecompany/updatePwd.json under request code 0. dataSuccess
 * answers that code with a toast and finishes. VerificationCodeView uses the same presenter to
 * send the code.
 */
package com.rallanix.module.usersys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.User;
import com.rallanix.utils.ToastUtil;

import java.util.Map;

public class UpdatePwdActivity extends BaseMvpActivity {
    private VerificationCodeView verificationCodeView;
    private EditText etPhoneNum;
    private EditText etPassword;
    private EditText etCode;

    @Override
    protected String getToolbarTitle() {
        return "忘记密码";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        FrameLayout flPhoneCode = (FrameLayout) findView(R.id.fl_phone_code);
        etPhoneNum = (EditText) findView(R.id.et_phonenum);
        etCode = (EditText) findView(R.id.et_code);
        etPassword = (EditText) findView(R.id.et_password);
        verificationCodeView = new VerificationCodeView(activity, flPhoneCode, presenter);
    }

    /**
     * Fields are checked in the order phone, code, password, so only the first empty field is
     * reported.
     */
    public void commit(View view) {
        String phone = etPhoneNum.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String psw = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(activity, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(activity, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.show(activity, "请输入密码");
            return;
        }

        Map<String, Object> params = MapConstants.getEmptyMap();

        // The phone is sent under the key "phone", while registration sends registered_phonenum.
        params.put("phone", phone);
        params.put("check_code", code);
        params.put("password", psw);

        presenter.fetchData(0, "ecompany/updatePwd.json", params, true, new TypeToken<User>() {
        }.getType());

    }

    @Override
    public <D> void dataSuccess(int code, String url, HttpResponse<D> response) {
        super.dataSuccess(code, url, response);
        switch (code) {
            // Only request code 0 closes the screen; other codes, such as the code-send reply,
            // leave it open.
            case 0:
                ToastUtil.show(activity, "修改成功");
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any running countdown along with the screen.
        verificationCodeView.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_psw;
    }
}
