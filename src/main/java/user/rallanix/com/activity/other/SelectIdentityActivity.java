/*
 * Lets the user pick one of two identities before registering: tapping an image highlights it,
 * greys out the other and sets userType to 0 or 1. Commit refuses to go on until a choice is made,
 * then starts RegisterActivity for a result with request code 100 and passes the choice as the
 * "userType" extra. When the started screen returns result code 1, this screen passes the same
 * code and data to its own caller and closes.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

public class SelectIdentityActivity extends BaseActivity {
    @BindView(R.id.iv_construction)
    ImageView ivConstruction;
    @BindView(R.id.iv_supervise)
    ImageView ivSupervise;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * A value of -1 means no identity has been chosen yet, and the commit branch checks for it.
     */
    private int userType=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectidentity;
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

    /**
     * ButterKnife binds all four views to this handler, so every button and image click comes
     * through this switch.
     */
    @OnClick({R.id.tv_commit, R.id.tv_back, R.id.iv_construction, R.id.iv_supervise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (userType==-1){
                    toast("请先选择您的身份");
                }else {
                    Intent intent = new Intent(SelectIdentityActivity.this, RegisterActivity.class);
                    intent.putExtra("userType", userType);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_construction:
                //建设方
                ivConstruction.setImageResource(R.mipmap.construction_selected);
                ivSupervise.setImageResource(R.mipmap.supervise_not_select);
                userType = 0;
                break;
            case R.id.iv_supervise:
                //监理方
                ivSupervise.setImageResource(R.mipmap.supervise_select);
                ivConstruction.setImageResource(R.mipmap.construction_not_selected);
                userType = 1;

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is passed back up; any other result leaves this screen open.
        if (resultCode==1){
            setResult(1,data);
            finish();
        }
    }
}
