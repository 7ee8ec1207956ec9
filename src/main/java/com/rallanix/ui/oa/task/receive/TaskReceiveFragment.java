/*
 * Lists tasks the user takes part in, filtered by the status from the "type" argument. The list
 * request carries that status and the search box text. autoRefresh also fetches counts under
 * request code 111. dataSuccess puts those counts into the host TaskReceiveActivity's tab titles.
 * Tapping a row opens CreateReceivePublishActivity with the row's data_status and the same status.
 */
package com.rallanix.ui.oa.task.receive;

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

public class TaskReceiveFragment extends FormRecyclerFragment {

    private EditText et_all_search;
    /**
     * Assigned only in getPageTitle, so it stays at Java's default 0 until the host asks for the
     * tab title. getJsonParam, onBindViewHolder and onRecyclerItemClick all read it.
     */
    int task_status;

    public static TaskReceiveFragment newInstance(int task_status) {
        TaskReceiveFragment fragment = new TaskReceiveFragment();
        Bundle args = new Bundle();
        args.putInt("type", task_status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // Any value other than 1 or 2 falls through to "未完成".
        task_status = getArguments().getInt("type");
        if (task_status == 1) {
            return "已完成";
        } else if (task_status == 2) {
            return "已超期";
        }
        return "未完成";
    }

    @Override
    protected String getDeletePath() {
        return "task/delete.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_task_publish_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "task/pageListOfMyInForPhone.json";
    }

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned in init, so this must not run before init. The same trimmed
        // text goes into both the title and remark filters.
        String searchData = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("task_status", task_status);
        jsonObject.addProperty("data_status", 1);
        jsonObject.addProperty("task_title", searchData);
        jsonObject.addProperty("task_remark", searchData);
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
    public <D> void dataSuccess(int requestCode, String apiName, HttpResponse<D> response) {
        super.dataSuccess(requestCode, apiName, response);
        // 111 is the request code loadCount uses. The cast needs the host to be
        // TaskReceiveActivity. Only tabs 0 and 2 get counts; the completed tab keeps its plain
        // title.
        if (requestCode == 111) {
            TaskApprovalCountBean bean = (TaskApprovalCountBean) response.getResult();
            TaskReceiveActivity activity = (TaskReceiveActivity) getActivity();
            activity.setMsgViewParams(0, "未完成", bean.oa_task_do_count);
            activity.setMsgViewParams(2, "已超期", bean.oa_task_over_count);
        }
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
        // Every refresh, including each press of the search button, also reloads the tab counts.
        loadCount();
    }

    protected void loadCount() {
        // Sent with an empty parameter map. The TypeToken makes the result arrive as a
        // TaskApprovalCountBean for dataSuccess.
        presenter.fetchData(111, "task/getCountOfUnDoAndOverForMyIn.json", MapConstants.getEmptyMap(), true, false, new TypeToken<TaskApprovalCountBean>() {
        }.getType(), null);
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索标题/内容");
        TextView textView = (TextView) view.findViewById(R.id.tv_filter);
        textView.setText("搜索");
        textView.setVisibility(View.VISIBLE);
        // The filter view becomes a search button that just calls autoRefresh.
        textView.setOnClickListener(v -> autoRefresh());
        View add = view.findViewById(R.id.tv_add);
        // The add button is hidden because this list only opens existing tasks.
        add.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Hides the ll_swipe view on every row.
        holder.setVisibility(R.id.ll_swipe,View.GONE);
        holder.set(R.id.title, "task_title", item)
                .set(R.id.name, String.format(Locale.getDefault(), "负责人：%s", JsonUtil.get(item, "manager_name")));
        // Completed tasks show their finish time. The overdue and unfinished branches both show
        // the due date.
        if (task_status == 1) {
            holder.set(R.id.time, String.format(Locale.getDefault(), "完成时间：%s", JsonUtil.get(item, "finish_time")));
        } else if (task_status == 2) {
            holder.set(R.id.time, String.format(Locale.getDefault(), "到期时间：%s", JsonUtil.get(item, "task_end_time")));
        } else {
            holder.set(R.id.time, String.format(Locale.getDefault(), "到期时间：%s", JsonUtil.get(item, "task_end_time")));
        }

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // CreateReceivePublishActivity reads "type" to decide whether to add the completion
        // fields.
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        bundle.putInt("type", task_status);
        readyGo(CreateReceivePublishActivity.class, bundle);
    }
}
