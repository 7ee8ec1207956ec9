/*
 * Screen shell that shows the title bar layout. Each hook the base activity asks for, whether
 * set-up, click handling or data loading, is left empty.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.os.Bundle;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

/**
 * 招标详情
 */

public class TenderDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.title_bar_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }
}
