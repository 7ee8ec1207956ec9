/*
 * Lists a member's attendance and pay summary month by month from the monthly salary endpoint,
 * ordered by group name. The base FormRecyclerFragment loads the list using the path, order and
 * JSON filter given here. The filter combines the stored project with the pid of the hosting
 * MemberDetailActivity. Each row shows the month with days worked and pay due, paid and unpaid,
 * and the pay block's visibility depends on a saved company type.
 */
package com.rallanix.module.saas.projectmanage.attendance.attendance;

import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.attendance.member.MemberDetailActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

public class AttendanceMonthFragment extends FormRecyclerFragment {

    @Override
    public String getPageTitle() {
        return "考勤统计";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance_detail;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_attendance_month_detail;
    }

    @Override
    protected String getListPath() {
        return "projectgroupuser/pageListProjectUserMonthSalary.json";
    }

    @Override
    protected String getOrderName() {
        return "group_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        // Rows are headed by salary_month, where AttendanceFragment heads them by user_name.
        holder.set(R.id.date, "salary_month", jsonObject)
                .set(R.id.all_time, String.format(Locale.getDefault(),
                        "出勤天数：%s", JsonUtil.get(jsonObject, "do_days")))
                .set(R.id.am, String.format(Locale.getDefault(),
                        "应付工资：%s", JsonUtil.get(jsonObject, "should_pay")))
                .set(R.id.pm, String.format(Locale.getDefault(),
                        "已付工资：%s", JsonUtil.get(jsonObject, "already_pay")))
                .set(R.id.night, String.format(Locale.getDefault(),
                        "未付工资：%s", JsonUtil.get(jsonObject, "un_pay")));
        // Read from preferences on every bind, so a changed company type shows on the next bind
        // without recreating the fragment; a missing key counts as "".
        String key_company_type = SPUtil.get("key_company_type", "");
        // the salary block is shown only for company type "4"
        if ("4".equals(key_company_type)) {
            // Both branches set visibility, so a recycled row never keeps the previous row's
            // state.
            holder.setVisibility(R.id.ll, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.ll, View.GONE);
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jo = new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        // Without a stored project, only the pid filter is sent.
        if (project != null) {
            jo.addProperty("project_id", project.getPid());
        }
        // Only a MemberDetailActivity may host this fragment; any other host throws
        // ClassCastException here.
        MemberDetailActivity activity = (MemberDetailActivity) getActivity();
        // The member id goes under the key "pid" here, while AttendanceDetailFragment sends the
        // same value as group_user_id.
        jo.addProperty("pid", activity.pid);
        return jo.toString();
    }
}
