/*
 * Screen with two rows that open web pages. It reuses the account-security layout and relabels its
 * phone and password rows as service agreement and privacy policy. A click builds a bundle with a
 * title and a relative url and opens LoadWebActivity through readyGo.
 */
package com.rallanix.module.saas.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;

/**
 * <p>描述：关于筑库</p>
 */
public class AboutRallanixActivity extends BaseMvpActivity {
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
        return "关于筑库";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Labels are set in code because the shared layout's own text belongs to the
        // account-security screen.
        tvChangePhone.setText("服务协议");
        tvChangePwd.setText("隐私政策");
    }

    @OnClick({R.id.tv_change_phone, R.id.tv_change_pwd})
    public void onViewClicked(View view) {
        // A fresh bundle per click; only the two bound ids reach this method, so a click always
        // fills it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_change_phone://服务协议
                bundle.putString("title","服务协议");
                bundle.putString("url","web/service/index.html");
                readyGo(LoadWebActivity.class,bundle);
                break;
            case R.id.tv_change_pwd://隐私政策

                bundle.putString("title","隐私政策");
                bundle.putString("url","web/privacy/index.html");
                readyGo(LoadWebActivity.class,bundle);
                break;
        }
    }
}
