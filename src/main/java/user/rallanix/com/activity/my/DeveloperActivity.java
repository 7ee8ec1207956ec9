/*
 * Displays only the static activity_developer layout; every BaseActivity hook except getLayoutId
 * is empty, so no views, listeners or data are set up.
 */
package user.rallanix.com.activity.my;

import android.os.Bundle;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

/**
 * 程序开发说明
 */
public class DeveloperActivity extends BaseActivity {


  @Override
  protected void onClick() {
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_developer;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

  }


}
