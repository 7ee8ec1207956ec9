/*
 * Shows a bundled page in a WebView, with the toolbar title and asset path taken from the
 * launching intent's extras.
 */
package com.rallanix.module.saas.me;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;

public class LoadWebActivity extends BaseMvpActivity {

    @BindView(R.id.web)
    WebView web;
    private String title;
    private String url;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        web.loadUrl("file:///android_asset/" + url);
    }

    @Override
    protected String getToolbarTitle() {
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_web;
    }

}
