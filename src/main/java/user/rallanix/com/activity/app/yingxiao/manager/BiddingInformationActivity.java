/*
 * Shows the bidding-information screen: it sets the toolbar title, shows a search icon in the
 * third toolbar slot, and routes clicks through a ButterKnife-bound handler. Back finishes the
 * activity, the search icon only shows a toast, and the details row opens TenderDetailsActivity.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.ToastUtils;

/**
 * 招标信息
 */

public class BiddingInformationActivity extends BaseActivity {
    @BindView(R.id.ll_bidding_details)
    AutoLinearLayout llBiddingDetails;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_biddinginformation_region;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("招标信息");
        ivThree.setVisibility(View.VISIBLE);
        ivThree.setImageResource(R.mipmap.sousuo);

    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife wires all three ids to this one method, which dispatches on the view id; the
     * tender details screen is started without extras, so it gets no identifier for a particular
     * tender.
     */
    @OnClick({R.id.back, R.id.iv_three, R.id.ll_bidding_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://点击了返回按钮
                finish();
                break;
            case R.id.iv_three:
                ToastUtils.showToast(getApplicationContext(), "点击了！！！");
                break;
            case R.id.ll_bidding_details://点击招标详情页
                Intent intent = new Intent(getApplicationContext(), TenderDetailsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
