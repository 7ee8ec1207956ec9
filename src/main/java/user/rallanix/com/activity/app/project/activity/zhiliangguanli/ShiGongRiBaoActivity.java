/*
 * Hosts three report tabs and ties two header buttons to whichever tab mCurrentTab marks. The add
 * button opens a creation screen chosen by tab and passes on projectId from this activity's
 * intent. The calendar button opens a date picker whose result, formatted as yyyy-MM-dd, is pushed
 * into the current tab's fragment through setData. Fragment references are taken from myAdapter
 * lazily, on the first date pick for that tab.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.bean.TabInfo;

public class ShiGongRiBaoActivity extends IndicatorFragmentActivity {
    /**
     * Tab ids; they must match the order in supplyTabs and the indices passed to
     * myAdapter.getItem.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;
    private int projectId;
    private FragmentOne fragmentOne;
    private FragmentTow fragmentTow;
    private FragmentThree fragmentThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the extra is absent; forwarded as is to the creation screens.
        projectId = getIntent().getIntExtra("projectId",-1);
        initView();
    }

    private void initView() {
        title.setText("质量管理");
        // The left title is hidden, the calendar icon shown, and the search button reused as an
        // add button.
        tv_project_title_left.setVisibility(View.GONE);
        xiaorili.setVisibility(View.VISIBLE);
        xiaorili.setOnClickListener(listener);
        search.setVisibility(View.VISIBLE);
        search.setImageResource(R.mipmap.yingxiaoguanli_add);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs two and three open the same WeeklyConstructionActivity and differ only in
                // the "title" and the "type" code ("zb" or "yb").
                if(mCurrentTab==FRAGMENT_ONE){
                    startActivity(new Intent(ShiGongRiBaoActivity.this, AddDailyConstructionActivity.class).putExtra("projectId",projectId));
                }else if(mCurrentTab==FRAGMENT_TWO){
                    Intent intent = new Intent(ShiGongRiBaoActivity.this, WeeklyConstructionActivity.class);
                    intent.putExtra("title", "新增施工周报");
                    intent.putExtra("type", "zb");
                    intent.putExtra("projectId",projectId);
                    startActivity(intent);
                }else if(mCurrentTab==FRAGMENT_THREE){
                    Intent intent = new Intent(ShiGongRiBaoActivity.this, WeeklyConstructionActivity.class);
                    intent.putExtra("title", "新增施工月报");
                    intent.putExtra("type", "yb");
                    intent.putExtra("projectId",projectId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {
        tabs.add(new TabInfo(FRAGMENT_ONE, "施工日报", FragmentOne.class));
        tabs.add(new TabInfo(FRAGMENT_TWO, "施工周报", FragmentTow.class));
        tabs.add(new TabInfo(FRAGMENT_THREE, "施工月报", FragmentThree.class));
        return 0;
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DatePickerDialog datePicker = new DatePickerDialog(ShiGongRiBaoActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String month;
                    String day;
                    // DatePicker months are zero-based, so 1 is added. Single digits are
                    // zero-padded: monthOfYear 2 with dayOfMonth 7 gives "-03-07", while 11 gives
                    // "12".
                    month = (monthOfYear + 1) > 9 ? (monthOfYear + 1) + "" : "0" + (monthOfYear + 1);
                    day = dayOfMonth > 9 ? dayOfMonth + "" : "0" + dayOfMonth;

                    String data = year + "-" + month + "-" + day;
                    switch (mCurrentTab){
                        case FRAGMENT_ONE:
                            // The fragment at the tab's index is cached after the first lookup and
                            // reused on later picks.
                            if(fragmentOne==null){
                                fragmentOne = (FragmentOne) myAdapter.getItem(0);
                            }
                            fragmentOne.setData(data);
                            break;
                        case FRAGMENT_TWO:
                            if(fragmentTow==null){
                                fragmentTow = (FragmentTow) myAdapter.getItem(1);
                            }
                            fragmentTow.setData(data);
                            break;
                        case FRAGMENT_THREE:
                            if(fragmentThree==null){
                                fragmentThree = (FragmentThree) myAdapter.getItem(2);
                            }
                            fragmentThree.setData(data);
                            break;
                    }
                }
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            datePicker.show();
        }
    };
}
