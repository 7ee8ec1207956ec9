/*
 * Shows the account and security menu: two rows open the change-mobile and change-password
 * screens, and a back arrow closes this screen. initView finds the views, sets the title and
 * points all three click listeners at this activity. Its onClick(View) then switches on the tapped
 * view's id. It keeps no state beyond its view references and passes no extras to the screens it
 * starts.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.ChangeMoblieActivity;
import user.rallanix.com.activity.other.ChangePwdActivity;
import user.rallanix.com.base.BaseActivity;

/**
 * 各种设置
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {


    private TextView title;
    private ImageView iv_appexa_back;
    private AutoRelativeLayout layout_update_mobile,layout_update_pwd;

    /**
     * Left empty; taps are dispatched by onClick(View) instead.
     */
    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        layout_update_mobile= (AutoRelativeLayout) findViewById(R.id.layout_update_mobile);
        layout_update_pwd= (AutoRelativeLayout) findViewById(R.id.layout_update_pwd);

        title.setText("账号与安全");
        iv_appexa_back.setOnClickListener(this);
        layout_update_mobile.setOnClickListener(this);
        layout_update_pwd.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A view id that has no case here falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.layout_update_mobile: {
                Intent intent = new Intent(this, ChangeMoblieActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.layout_update_pwd: {
                Intent intent = new Intent(this, ChangePwdActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.iv_appexa_back: {
                // Closes this screen and returns to the previous one in the back stack.
                finish();
                break;
            }
        }
    }

}
