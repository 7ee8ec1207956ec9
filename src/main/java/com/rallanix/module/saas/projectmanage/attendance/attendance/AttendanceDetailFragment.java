/*
 * Lists one member's daily check-in records, newest date first, from the projectusercheckin paged
 * endpoint. The base FormRecyclerFragment supplies the layout, path, order and JSON filter through
 * these overrides, and loadData hands them to the presenter. The filter pairs the project stored
 * in the local database with the pid held by whichever activity hosts the fragment. Each row shows
 * the date and the whole-day, morning, afternoon and evening hours with Chinese labels.
 */
package com.rallanix.module.saas.projectmanage.attendance.attendance;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.attendance.member.MemberDetailActivity;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;
import java.util.Map;

public class AttendanceDetailFragment extends FormRecyclerFragment {

    @Override
    public String getPageTitle() {
        return "考勤记录";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance_detail;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_detail;
    }

    @Override
    protected String getListPath() {
        return "projectusercheckin/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "check_in_date";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        // Each label is filled from the value JsonUtil.get returns for its key, so a row with
        // day_hours 8 shows "全天工时：8".
        holder.set(R.id.date, "check_in_date", jsonObject)
                .set(R.id.all_time, "day_hours", jsonObject)
                .set(R.id.all_time, String.format(Locale.getDefault(),
                        "全天工时：%s", JsonUtil.get(jsonObject, "day_hours")))
                .set(R.id.am, String.format(Locale.getDefault(),
                        "上午出勤工时：%s", JsonUtil.get(jsonObject, "am_hours")))
                .set(R.id.pm, String.format(Locale.getDefault(),
                        "下午出勤工时：%s", JsonUtil.get(jsonObject, "pm_hours")))
                .set(R.id.night, String.format(Locale.getDefault(),
                        "晚上出勤工时：%s", JsonUtil.get(jsonObject, "night_hours")));
    }

    @Override
    protected void loadData(Map<String, Object> param) {
        // Uses request code 1006 and this fragment's list path, with the paging and filter map
        // built by the base class and the list type from getType().
        presenter.fetchData2(1006, getListPath(), param, true, getType());
    }

    @Override
    protected String getJsonParam() {
        JsonObject jo = new JsonObject();
        // When no project is stored, project_id is left out and only the member filter is sent.
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jo.addProperty("project_id", project.getPid());
        }
        // The host is a MemberDetailActivity or an AttendanceDetailActivity. Its pid is sent as
        // group_user_id, so the list holds one member's check-ins.
        jo.addProperty("group_user_id", getActivity() instanceof MemberDetailActivity
                ? ((MemberDetailActivity) getActivity()).pid : ((AttendanceDetailActivity) getActivity()).pid);
        // Returns the serialized JSON text, not the object, so the base class gets the filter as a
        // string.
        return jo.toString();
    }
}
