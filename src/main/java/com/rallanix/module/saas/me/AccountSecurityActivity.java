/*
 * Account-and-security screen that shares the two-row layout with AboutRallanixActivity. Each row
 * starts its own activity with a plain Intent.
 */
package com.rallanix.module.saas.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;

/**
 * <p>描述：帐号与安全</p>
 */
public class AccountSecurityActivity extends BaseMvpActivity {
    /**
     * Same layout and row ids as AboutRallanixActivity; here the rows open account pages.
     */
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected String getToolbarTitle() {
        return "账号与安全";
    }


    @OnClick({R.id.tv_change_phone, R.id.tv_change_pwd})
    public void onViewClicked(View view) {

        // Only the two bound ids are routed here by the binding, so no default case is needed;
        // each opens its activity with no extras.
        switch (view.getId()) {
            case R.id.tv_change_phone://更换手机号
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.tv_change_pwd://重置登录密码
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
        }
    }
}
