/*
 * Shows the approvals already handled within projects, newest first by create_time. Non-blank
 * search text is sent as check_title, and the 搜索 button reloads the list through autoRefresh. Each
 * row shows the project name, title, submitter and a result line whose colour depends on
 * audit_state; the project name is hidden for project-info items. Tapping a row puts the item's
 * identifiers and tag 1002 into the bundle. It then opens the attendance approval screen for
 * attendance items and the approval detail screen for all others.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * Describe : 已处理（项目里）
 */
public class ProjectApprovaledFragment extends FormRecyclerFragment {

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
        // The add button and the ll_search view of the shared fragment_data_info layout are not
        // used here.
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
        return "已处理";
    }

    @Override
    protected String getListPath() {
        return "checkuser/pageListDoneOfProject.json";
    }

    @Override
    protected String getJsonParam() {
        // Trimming makes whitespace-only input count as empty, so no check_title is added and the
        // request body is "{}".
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
        // Items whose busi_table is t_s_project_info hide the project-name line. The line is still
        // filled below, just not shown.
        if (JsonUtil.get(data, "busi_table").equals("t_s_project_info")) {
            holder.setVisibility(R.id.type, false);
        } else {
            holder.setVisibility(R.id.type, true);
        }
        holder.set(R.id.type, String.format(Locale.getDefault(), "项目名称：%s", JsonUtil.get(data, "check_info")))
                .set(R.id.title, "check_title", data)
                .set(R.id.creator, String.format(Locale.getDefault(), "提交人：%s", JsonUtil.get(data, "creator")))
                .set(R.id.time, String.format(Locale.getDefault(), "处理结果：%s", MapConstants.getAuditStateValue(JsonUtil.get(data, "audit_state"))));
        // The result line is blue only when audit_state is exactly "pass". Any other state,
        // including an empty one, turns it red.
        TextView timeTv = holder.getView(R.id.time);
        if ("pass".equals(JsonUtil.get(data, "audit_state"))) {
            timeTv.setTextColor(getResources().getColor(R.color.colorblue));
        } else {
            timeTv.setTextColor(getResources().getColor(R.color.red));
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_project_un_approval;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // busi_table decides which screen opens, and it is also passed on under KEY_BUSI_TABLE.
        String busi_table = JsonUtil.get(adapter.get(position), "busi_table");
        bundle.putString("pid", pid);
        // Unlike the pending list, this screen adds tag 1002 and opens with readyGo instead of
        // create. This fragment also has no onActivityResult handler.
        bundle.putInt("tag", 1002);
        bundle.putString("KEY_BUSI_TABLE", busi_table);
        bundle.putString("busi_id", JsonUtil.get(adapter.get(position), "busi_id"));
        bundle.putString("flow_id", JsonUtil.get(adapter.get(position), "flow_id"));
        // 跳转详情页面
        if ("t_s_project_group_kaoqin".equals(busi_table)) {
            readyGo(CreateAttendanceApprovalActivity.class, bundle);
        } else {
            readyGo(ProjectApprovalDetailActivity.class, bundle);
        }
    }

}
