/*
 * Loads an attendance sheet's state and then lists each member's morning, afternoon and night
 * hours for that sheet. init first requests the state by pid under the request id
 * getByGroupIdAndDate. On success the sheet's fields and date are stored, the list is requested
 * with check_in_date and group_id as its filter, and the host activity is told whether to show its
 * next-step item. On a failure or an empty result the status fields are blanked and the list is
 * requested anyway. The public fields are read by the host activity when it opens the commit
 * screen.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CheckStateBean;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.TextUtil;

import java.util.Map;

/**
 * 新建考勤表界面
 */

public class CreateAttendanceApprovalFragment extends FormRecyclerFragment {

    /**
     * Request id that lets dataSuccess and showError pick out the reply to the state lookup from
     * the list request.
     */
    private static final int getByGroupIdAndDate = 11111;

    /**
     * Cast in initParams, so this fragment only works when hosted by
     * CreateAttendanceApprovalActivity; any other host fails with ClassCastException.
     */
    CreateAttendanceApprovalActivity attendanceActivity;

    String pid;//工作组id
    String busi_id;//项目id

    @BindView(R.id.date)
    TextView tvDate;
    public String audit_reason;//审核意见
    public String data_status;//任务状态
    public String checkPid;//pid
    public String check_in_date;//考勤日期
    public String check_user_name;//工作组名称
    String group_id;
    public String attach_id;//附件ID

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_attendance_approval;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_create_attendance_approval;
    }

    @Override
    protected String getListPath() {
        return "projectusercheckin/pageListOfCheck.json";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        // Before the state reply arrives, both values are null and Gson writes them as JSON null,
        // e.g. {"check_in_date":null,"group_id":null}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("check_in_date", check_in_date);
        jsonObject.addProperty("group_id", group_id);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        attendanceActivity = (CreateAttendanceApprovalActivity) getActivity();
        // pid is read from the busi_id extra and is the key sent to the state lookup; busi_id
        // holds the pid extra.
        pid = intent.getExtras().getString("busi_id");
        busi_id = intent.getExtras().getString("pid");

    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // init also runs from onFragmentFirstVisible, so the state lookup is issued on both paths.
        loadDataState();
    }

    @Override
    public void showError(int requestId, String retCode, boolean isShowToast, String msg) {
        // Failures of the state lookup are handled here; other failures go to super.
        if (requestId == getByGroupIdAndDate) {
            // Blanking data_status makes canEdit true, so the next-step item is hidden; the list
            // is still requested with whatever check_in_date and group_id already hold.
            checkPid = "";
            data_status = "";
            attach_id = "";
            check_user_name = "";
            fragmentInitEditState();
            requestList();
        } else {
            super.showError(requestId, retCode, isShowToast, msg);
        }
    }

    @Override
    protected void onFragmentFirstVisible(@Nullable Bundle savedInstanceState) {
        init(rootView, savedInstanceState);
    }

    /**
     * 根据pid获取考勤表状态详情
     */
    private void loadDataState() {
        // The lookup sends only pid; its reply is parsed into a CheckStateBean.
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("pid", pid);
        presenter.fetchData(getByGroupIdAndDate, "projectgroupkaoqin/getByID.json", map, new TypeToken<CheckStateBean>() {
        }.getType());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, final int position) {
        super.onBindViewHolder(holder, object, position);
        // Binds the user_name, am_hours, pm_hours and night_hours keys of each row object to the
        // matching text views.
        holder.set(R.id.name, "user_name", object);
        holder.set(R.id.am, "am_hours", object);
        holder.set(R.id.pm, "pm_hours", object);
        holder.set(R.id.night, "night_hours", object);
    }

    @Override
    public <D> void dataSuccess(int requestId, String msg, HttpResponse<D> httpResponse) {
        // The base class handles every reply first; only the state lookup gets extra handling
        // here.
        super.dataSuccess(requestId, msg, httpResponse);
        if (requestId == getByGroupIdAndDate) {
            CheckStateBean checkStateBean = (CheckStateBean) httpResponse.getResult();
            // A successful reply without a result is routed to the failure branch of showError,
            // which blanks the fields and still loads the list.
            if (checkStateBean == null) {
                showError(getByGroupIdAndDate, httpResponse.getRetCode(), true, httpResponse.message());
            } else {
                checkPid = checkStateBean.pid;
                check_user_name = checkStateBean.check_user_name;
                check_in_date = checkStateBean.check_in_date;
                data_status = checkStateBean.data_status;
                audit_reason = checkStateBean.audit_reason;
                group_id = checkStateBean.group_id;
                attach_id = checkStateBean.attach_id;
                tvDate.setText(check_in_date);
                // Runs after group_id and check_in_date are set, because getJsonParam builds the
                // list filter from them.
                requestList();
                fragmentInitEditState();
            }
        }
    }

    /**
     * 能否编辑界面根据canEdit:true,false
     */
    private void fragmentInitEditState() {
        // Example: data_status "reject" gives canEdit true and hides the item; any status outside
        // the editable set, such as "1", shows it.
        if (canEdit()) {
            attendanceActivity.setItemVisible(false);
        } else {
            attendanceActivity.setItemVisible(true);
        }
    }

    /**
     * 只有无状态、驳回和草稿下状态，才能编辑
     *
     * @return true,false
     */
    private boolean canEdit() {
        // Null or empty status, draft "0" and "reject" count as editable; every other value does
        // not.
        return TextUtil.isNullOrEmply(data_status) || "0".equals(data_status) || "reject".equals(data_status);
    }
}
