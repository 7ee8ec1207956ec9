/*
 * Static screen that shows the user agreement layout under a fixed toolbar title.
 */
package com.rallanix.module.usersys;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;

/**
 * 用户协议类
 */
public class UserAgreementActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected String getToolbarTitle() {
        return "示例平台用户协议";
    }
}
