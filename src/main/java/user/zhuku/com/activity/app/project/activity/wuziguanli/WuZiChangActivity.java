/*
 * Two-tab screen for material receiving, with a pending tab and a received tab. It shows the "接收"
 * title button only while the first tab is current. Tapping that button reads the selected ids
 * from the first tab's fragment and opens MaterialsReceiverDetailActivity with those ids joined
 * into a comma-separated "ids" extra. On destroy, it empties that fragment's selection list.
 */
package user.zhuku.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.fragment.FragmentWuZiHaven;
import user.rallanix.com.activity.app.project.fragment.FragmentWuZiWill;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialsReceiverDetailActivity;

public class WuZiChangActivity extends IndicatorFragmentActivity {

  public static final int FRAGMENT_ONE = 0;
  public static final int FRAGMENT_TWO = 1;
  private int projectId;
  private String TAG = "WuZiChangActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title.setText("物资接收");
    tv_project_title_left.setText("接收");
    tv_project_title_left.setVisibility(View.VISIBLE);
    // Defaults to -1 when no "projectId" extra is passed.
    projectId = getIntent().getIntExtra("projectId", -1);

    tv_project_title_left.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The cast depends on supplyTabs adding FragmentWuZiWill first.
        FragmentWuZiWill fragmentWuZiWill = (FragmentWuZiWill) myAdapter.getItem(0);
        ArrayList<String> list = fragmentWuZiWill.getList();
        LogPrint.logILsj(TAG, list.toString());
        if (list.size() == 0) {
          ToastUtils.showToast(WuZiChangActivity.this, "未选择");
        } else {
          String s = list.toString();
          // ArrayList.toString gives "[12, 34]", and stripping the brackets leaves "12, 34", so
          // the ids are separated by a comma and a space.
          String substring = s.substring(1, s.length() - 1);
          LogPrint.logILsj(TAG, substring);
          Intent intent = new Intent(WuZiChangActivity.this, MaterialsReceiverDetailActivity.class);
          intent.putExtra("ids", substring);
          startActivity(intent);
        }
      }
    });

  }

  @Override
  protected int supplyTabs(List<TabInfo> tabs) {
    // Tab order sets the item indexes that the click handler and onDestroy use with getItem(0).
    tabs.add(new TabInfo(0, getString(R.string
        .fragment_wuzi_will), FragmentWuZiWill.class));
    tabs.add(new TabInfo(1, getString(R.string
        .fragment_wuzi_haven), FragmentWuZiHaven.class));

    return 0;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    // The button is hidden with INVISIBLE, not GONE, so the title bar keeps its layout when the
    // second tab is current.
    if (mCurrentTab == 0) {
      tv_project_title_left.setVisibility(View.VISIBLE);
    } else {
      tv_project_title_left.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Empties the first fragment's selection list, but only if the pager adapter was created.
    if (myAdapter != null) {
      FragmentWuZiWill fragmentWuZiWill = (FragmentWuZiWill) myAdapter.getItem(0);
      ArrayList<String> list = fragmentWuZiWill.getList();
      list.clear();
    }
  }
}
