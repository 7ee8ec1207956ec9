/*
 * Lists approvals still awaiting action within projects, newest first, with the same search
 * handling as the handled list. Non-blank search text becomes check_title, and the button reloads
 * through autoRefresh. Rows show the project name (hidden for t_s_project_info), title, submitter
 * and creation time. A tap opens the attendance approval screen for attendance items and the
 * project approval screen for all others. When a screen returns result code 1001, the list is
 * reloaded.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * Describe : 待处理（项目里）
 */
public class ProjectUnApprovalFragment extends FormRecyclerFragment {

    /**
     * Assigned in init and read by getJsonParam on each list request.
     */
    private EditText et_all_search;

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索完成内容");

        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // Typing alone doesn't reload the list; only this button starts a new load.
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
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
    public String getPageTitle() {
        return "待处理";
    }

    @Override
    protected String getListPath() {
        return "checkuser/pageListDoOfProject.json";
    }

    @Override
    protected String getJsonParam() {
        // Whitespace-only input sends no check_title filter, and the body is then "{}".
        String trim = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        if (!trim.isEmpty()) {
            param.addProperty("check_title", trim);
        }
        return param.toString();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        // The project-name line is hidden only for t_s_project_info items but is filled below in
        // every case.
        if (JsonUtil.get(data, "busi_table").equals("t_s_project_info")) {
            holder.setVisibility(R.id.type, false);
        } else {
            holder.setVisibility(R.id.type, true);
        }
        holder.set(R.id.type, String.format(Locale.getDefault(), "项目名称：%s", JsonUtil.get(data, "check_info")))
                .set(R.id.title, "check_title", data)
                .set(R.id.creator, String.format(Locale.getDefault(), "提交人：%s", JsonUtil.get(data, "creator")))
                .set(R.id.time, String.format(Locale.getDefault(), "%s", JsonUtil.get(data, "create_time")));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_un_approval;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // busi_table picks the target screen and is also passed on under KEY_BUSI_TABLE; unlike
        // the handled list, no tag is added.
        String busi_table = JsonUtil.get(adapter.get(position), "busi_table");
        bundle.putString("pid", pid);
        bundle.putString("KEY_BUSI_TABLE", busi_table);
        bundle.putString("busi_id", JsonUtil.get(adapter.get(position), "busi_id"));
        bundle.putString("flow_id", JsonUtil.get(adapter.get(position), "flow_id"));
        // 跳转详情页面
        if ("t_s_project_group_kaoqin".equals(busi_table)) {
            // onActivityResult below reloads the list when the opened screen finishes with result
            // code 1001.
            create(CreateAttendanceApprovalActivity.class, bundle);
        } else {
            create(CreateProjectApprovalActivity.class, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 刷新界面
        if (resultCode == 1001) {
            autoRefresh();
        }
    }
}
