/*
 * Tabbed screen for one group: members, attendance history and attendance, titled with the
 * "group_name" extra. The "一键考勤" menu item checks that the group has members, then asks the server
 * for approval flows under a fixed business code. `dataSuccess` then opens attendance creation
 * with no flow, with the only flow, or a flow chooser when there are several. An EventBus message
 * with `what` 1001 tells both attendance tabs to run `auto()`.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseFragment;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.module.saas.projectmanage.attendance.attendance.AttendanceFragment;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity extends TabViewPagerActivity {

    private AttendanceHistoryFragment attendanceHistoryFragment;
    private AttendanceFragment attendanceFragment;
    private MemberFragment memberFragment;
    private String group_name;
    /**
     * Request tag used to match the flow-lookup response in `dataSuccess`.
     */
    private static final int TAG_DICT = 100289;

    @Override
    protected String getToolbarTitle() {
        return group_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before `super.onCreate`, so `getToolbarTitle` already returns it during the
        // superclass's creation work.
        group_name = getIntent().getExtras().getString("group_name");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        menu.findItem(R.id.save).setTitle("一键考勤");
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        switch (message.what) {
            // Uses the fragments created in `initFragments`, so this message is only handled
            // correctly once the tabs exist.
            case 1001:
                attendanceHistoryFragment.auto();
                attendanceFragment.auto();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // With no members, a toast asks the user to add people to the group first, and no
            // request is sent.
            if (memberFragment.getItemCount() > 0)
                loadMultiType();
            else ToastUtil.show("请先为班组添加人员");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ArrayList<BaseFragment> initFragments() {
        memberFragment = new MemberFragment();
        attendanceHistoryFragment = new AttendanceHistoryFragment();
        attendanceFragment = new AttendanceFragment();
        ArrayList<BaseFragment> list = new ArrayList<>();
        // The order of this list is the tab order: members, then history, then attendance.
        list.add(memberFragment);
        list.add(attendanceHistoryFragment);
        list.add(attendanceFragment);
        return list;
    }

    private void loadMultiType() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("busi_code", "saas_project_kaoqin_sp");
        // The `TypeToken` tells the presenter to parse the result as a list of JSON objects, which
        // `dataSuccess` then casts back.
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", map, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String url, HttpResponse<D> resp) {
        super.dataSuccess(tag, url, resp);
        // Only the flow lookup is handled here. Every other response is left to the superclass
        // call above.
        if (tag == TAG_DICT) {
            Bundle extras = getIntent().getExtras();
            // Marks the next form as create mode before any of the three branches below launch it.
            extras.putInt("tag", TAG_CREATE);
            // A null or empty result means no approval flow applies, so attendance is created
            // without flow extras.
            if (TextUtil.isNullOrEmply(resp.getResult()))
                create(CreateAttendanceActivity.class, extras);
            else {
                List<JsonObject> info = ((List<JsonObject>) resp.getResult());
                if (TextUtil.isNullOrEmply(info))
                    create(CreateAttendanceActivity.class, extras);
                else {
                    // A single approval flow is used directly; several let the user choose
                    if (info.size() == 1) {
                        // Example: a one-element list puts that object's "pid", "flow_name" and
                        // "org_id" into the extras as "flow_id", "flow_name" and "org_id", and
                        // sets "isMulti" to true.
                        JsonObject jsonObject = info.get(0);
                        String flow_id = JsonUtil.get(jsonObject, "pid");
                        String flow_name = JsonUtil.get(jsonObject, "flow_name");
                        String org_id = JsonUtil.get(jsonObject, "org_id");
                        extras.putString("flow_id", flow_id);
                        extras.putString("flow_name", flow_name);
                        extras.putString("org_id", org_id);
                        extras.putBoolean("isMulti", true);
                        create(CreateAttendanceActivity.class, extras);
                    } else {
                        // With two or more flows, the chooser receives the same business code the
                        // lookup used.
                        extras.putString("busi_code", "saas_project_kaoqin_sp");
                        readyGo(SelectAuditorTypeActivity.class, extras);
                    }
                }
            }
        }
    }
}
