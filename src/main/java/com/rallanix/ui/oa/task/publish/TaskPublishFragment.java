/*
 * Shows one status page of tasks the user has sent, fetched from the paged list endpoint and
 * ordered by send_time descending. The page status comes from the "type" argument and drives the
 * search request, the time line on each row, and the extras passed when a row opens
 * CreateTaskPublishActivity. Each refresh also requests the unfinished and overdue counts under
 * tag 111. When they arrive, they are written into the tab titles of the hosting
 * TaskPublishActivity.
 */
package com.rallanix.ui.oa.task.publish;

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

public class TaskPublishFragment extends FormRecyclerFragment {


    public static TaskPublishFragment newInstance(int type) {
        TaskPublishFragment fragment = new TaskPublishFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_task_publish_list;
    }

    @Override
    protected String getListPath() {
        return "task/pageListForPhone.json";
    }

    @Override
    protected String getDeletePath() {
        return "task/delete.json";
    }

    @Override
    public String getPageTitle() {
        // task_status is assigned only here, so the request filter and the row text depend on the
        // page title being requested first. A missing argument defaults to 0, the unfinished page.
        task_status = getArguments().getInt("type", 0);
        if (task_status == 1) {
            return "已完成";
        } else if (task_status == 2) {
            return "已超期";
        } else {
            return "未完成";
        }
    }

    @Override
    protected String getJsonParam() {
        // The same search text is sent as both the title filter and the content filter. An empty
        // box sends empty strings.
        String search_content = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("task_status", task_status);
        jsonObject.addProperty("task_title", search_content);
        jsonObject.addProperty("task_remark", search_content);
        return jsonObject.toString();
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
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> response) {
        super.dataSuccess(tag, msg, response);
        // 111 is the tag loadCount uses. The cast requires the host to be a TaskPublishActivity.
        // Only tabs 0 and 2 get counts, so the completed tab keeps its plain title.
        if (tag == 111) {
            TaskApprovalCountBean count = (TaskApprovalCountBean) response.getResult();
            TaskPublishActivity activity = (TaskPublishActivity) getActivity();
            activity.setMsgViewParams(0, "未完成", count.oa_task_do_count);
            activity.setMsgViewParams(2, "已超期", count.oa_task_over_count);
        }
    }

    private EditText et_all_search;
    int task_status;

    @Override
    protected void autoRefresh() {
        // This also runs when the search button is tapped, so each search reloads both the list
        // and the tab counts.
        super.autoRefresh();
        loadCount();
    }

    protected void loadCount() {
        // An empty parameter map is sent, so this request carries neither the page status nor the
        // search text.
        presenter.fetchData(111,
                "task/getCountOfUnDoAndOverForMySend.json",
                MapConstants.getEmptyMap(),
                true,
                false,
                new TypeToken<TaskApprovalCountBean>() {
                }.getType(),
                null);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题/内容");
        // The filter view is turned into a search button that triggers a refresh.
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateTaskPublishActivity.class));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject t, int position) {
        super.onBindViewHolder(holder, t, position);
        TextView tv_state = holder.getView(R.id.state);
        // The row's data_status sets both the status label and the visibility of the swipe
        // actions.
        String data_status = JsonUtil.get(t, "data_status");
        dataState(data_status, tv_state);
        swipeVisibility(data_status, holder.getView(R.id.ll_swipe));
        holder.set(R.id.title, "task_title", t)
                .set(R.id.name, String.format(Locale.getDefault(), "负责人：%s", JsonUtil.get(t, "manager_name")));
        // Completed rows show the finish time. Overdue and unfinished rows show the due date.
        if (task_status == 1) {
            holder.set(R.id.time, String.format(Locale.getDefault(), "完成时间：%s", JsonUtil.get(t, "finish_time")));
        } else if (task_status == 2) {
            holder.set(R.id.time, String.format(Locale.getDefault(), "到期时间：%s", JsonUtil.get(t, "task_end_time")));
        } else {
            holder.set(R.id.time, String.format(Locale.getDefault(), "到期时间：%s", JsonUtil.get(t, "task_end_time")));
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle params) {
        super.onRecyclerItemClick(position, pid, params);
        // CreateTaskPublishActivity reads both extras: data_status decides whether its edit menu
        // item appears, and type decides whether the completion fields are built.
        params.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        params.putInt("type", task_status);
        readyGo(CreateTaskPublishActivity.class, params);
    }
}
