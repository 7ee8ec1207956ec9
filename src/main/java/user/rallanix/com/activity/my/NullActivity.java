/*
 * Empty state shown by MyEnterpriseActivity when the company list comes back empty. It hides the
 * view bound to R.id.view, sets the page title and lets the user open company search.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

/**
 * Describe:我的企业为空界面
 */

public class NullActivity extends BaseActivity{
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_not_enterprise_search)
    TextView search;

    @Override
    protected void onClick() {

    }


    /**
     * Clicks are wired through the OnClick annotation, which is why the onClick() override above
     * stays empty.
     */
    @OnClick({ R.id.tv_not_enterprise_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_enterprise_search:
                Intent intent = new Intent(NullActivity.this,SearchCompanyActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
      view.setVisibility(View.GONE);
        title.setText("我的企业");
    }
}
