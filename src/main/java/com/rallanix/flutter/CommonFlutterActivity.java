package com.rallanix.flutter;

import com.rallanix.base.BaseActivity;

/**
 * Host of a Flutter page, named by the "url" extra with its params as JSON in "json". The Flutter
 * engine does not run in this build, so the screen holds only a toolbar titled with the url.
 */
public class CommonFlutterActivity extends BaseActivity {

    @Override
    protected String getToolbarTitle() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
