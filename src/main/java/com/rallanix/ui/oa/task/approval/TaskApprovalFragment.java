package com.rallanix.ui.oa.task.approval;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.TaskApprovalCountBean;
import com.rallanix.utils.JsonUtil;

import java.util.Locale;

/**
 * 任务审批列表
 */
public class TaskApprovalFragment extends FormRecyclerFragment {

    int task_status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    public String getPageTitle() {
        //type 0:未完成，1:已完成，2:已超期
        task_status = getArguments().getInt("type");
        if (task_status == 1)
            return "已完成";
        else if (task_status == 2)
            return "已超期";
        else
            return "未完成";
    }

    public static TaskApprovalFragment newInstance(int type) {
        TaskApprovalFragment fragment = new TaskApprovalFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public <D> void dataSuccess(int requestCode, String message, HttpResponse<D> responseBody) {
        super.dataSuccess(requestCode, message, responseBody);
        if (requestCode == 111) {
            TaskApprovalCountBean bean = (TaskApprovalCountBean) responseBody.getResult();
            TaskApprovalActivity taskApprovalActivity = (TaskApprovalActivity) getActivity();
            taskApprovalActivity.setMsgViewParams(0, "未完成", bean.oa_task_do_count);
            taskApprovalActivity.setMsgViewParams(2, "已超期", bean.oa_task_over_count);
        }
    }

    protected void loadCount() {
        presenter.fetchData(111, "task/getCountOfUnDoAndOverForMyDuty.json", MapConstants.getEmptyMap(), true, false, new TypeToken<TaskApprovalCountBean>() {
        }.getType(), null);
    }


    @Override
    protected String getListPath() {
        return "task/pageListOfMyDutyForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return null;
    }

    private EditText et_all_search;

    @Override
    protected String getJsonParam() {
        String trim = et_all_search.getText().toString().trim();
        JsonObject obj = new JsonObject();
        obj.addProperty("task_status", task_status);
        obj.addProperty("data_status", 1);
        obj.addProperty("task_title", trim);
        obj.addProperty("task_remark", trim);
        return obj.toString();
    }

    @Override
    protected String getOrderName() {
        return "send_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_task_publish_list;
    }


    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题/内容");
        TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(o -> autoRefresh());
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
        loadCount();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        super.onBindViewHolder(holder, object, position);
        holder.setVisibility(R.id.ll_swipe, View.GONE);
        holder.set(R.id.title, "task_title", object);
        holder.set(R.id.name, String.format(Locale.getDefault(), "负责人：%s", JsonUtil.get(object, "manager_name")));
        if (task_status == 1) {//已完成
            holder.set(R.id.time, String.format(Locale.getDefault(), "完成时间：%s", JsonUtil.get(object, "finish_time")));
        } else if (task_status == 2) {//已超期
            holder.set(R.id.time, String.format(Locale.getDefault(), "到期时间：%s", JsonUtil.get(object, "task_end_time")));
        } else {//未完成
            holder.set(R.id.time, String.format(Locale.getDefault(), "到期时间：%s", JsonUtil.get(object, "task_end_time")));
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String itemId, Bundle extra) {
        super.onRecyclerItemClick(position, itemId, extra);
        extra.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        extra.putInt("UPDATE_LIST_DETAIL_EVENT", updateDetailOfListEvent);
        extra.putInt("type", task_status);
        readyGo(CreateTaskApprovalActivity.class, extra);
    }
}
