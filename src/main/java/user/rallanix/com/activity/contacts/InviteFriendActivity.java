/*
 * Screen showing the invite-friends layout; its only behaviour is closing when the back icon is
 * tapped.
 */
package user.rallanix.com.activity.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import user.rallanix.com.R;
import user.rallanix.com.base.ZKBaseActivity;

/**
 * 邀请好友
 */

public class InviteFriendActivity extends ZKBaseActivity {

    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.tv_project_title_left)
    TextView mTvProjectTitleLeft;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.activity_invite_friend)
    LinearLayout mActivityInviteFriend;

    @Override
    public void initView() {
        // initListener dereferences mIvAppexaBack, so this binding has to happen first.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        // The activity itself is the listener, and clicks arrive in onAnotherClick.
        mIvAppexaBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void onAnotherClick(View v) {
        // The base handler runs first; only the back icon's id is handled here and others are
        // ignored.
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }
}
