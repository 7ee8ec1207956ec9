/*
 * Shows the signed-in account's phone number and offers a button to start changing it. initView
 * finds the views, sets the header title and routes both the back arrow and the change button to
 * onClick(View). initData fills in the number text from GlobalVariable. Pressing change opens
 * ValidationActivity and closes this screen, so going back from validation does not return here.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;

/**
 * @description:显示当前手机号，点击更换后进入验证页面
 */
public class ChangeMoblieActivity extends BaseActivity implements View.OnClickListener {


    private TextView title;
    private ImageView iv_appexa_back;
    private TextView tv_current_mobile;
    //更换手机号的按钮
    private Button btn_change_moblie;


    /**
     * The base class's no-argument click hook is left empty; clicks go through onClick(View)
     * instead.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        //把当前手机号填充控件上
        tv_current_mobile.setText(getMobile());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_mobile_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        tv_current_mobile = (TextView) findViewById(R.id.tv_current_mobile);
        //更换手机号的按钮
        btn_change_moblie = (Button) findViewById(R.id.btn_change_moblie);
        title.setText("更换手机号");
        //点击后退箭头
        iv_appexa_back.setOnClickListener(this);
        //更换手机号
        btn_change_moblie.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            //更换手机号的按钮
            case R.id.btn_change_moblie:
                Intent intent = new Intent(this, ValidationActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    //设置当前手机号
    private String getMobile() {
        StringBuffer sb = new StringBuffer();
        sb.append("您的手机号：");
        sb.append(GlobalVariable.getUserAccounts());
        return sb.toString();
    }
}
