/*
 * Result screen shown while waiting for approval. Its toolbar navigation button opens login and
 * finishes this screen, replacing the default navigation.
 */
package com.rallanix.module.usersys;

import android.os.Bundle;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.module.main.LoginActivity;

/**
 * 等待审批
 */
public class WaitingApprovalActivity extends BaseMvpActivity {


    @Override
    protected String getToolbarTitle() {
        return "结果页";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        WaitingApprovalActivity activity = this;

        toolbar.setNavigationOnClickListener(v ->{
            activity.readyGo(LoginActivity.class);
            activity.finish();
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_waiting_approval;
    }


}
