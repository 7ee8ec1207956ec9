/*
 * Lists the current project's logs newest first, with an optional date filter, and starts creating
 * or opening a log. The list request's jsonParam carries the project id from the local database
 * and the chosen do_date. Tapping add first asks the server which audit flows apply, and the
 * number of flows decides between a plain form, a form bound to the single flow, or a flow
 * chooser. Tapping a row passes its status and flow to CreateProjectLogActivity. A read-only
 * project hides adding and deleting.
 */
package com.rallanix.module.saas.projectmanage.projectlog;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;
import com.rallanix.widget.component.TextViewUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class ProjectLogListFragment extends FormRecyclerFragment {
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_one)
    TextView tvOne;
    /**
     * Date filter; empty after the picker is cancelled, and sent as it is in getJsonParam.
     */
    String do_date;
    private EditText et_all_search;
    /**
     * Tracks the filter panel state toggled by filterSearch; it starts false.
     */
    private boolean isLlFilterVisiblity;
    /**
     * Tag of the flow lookup request, used by dataSuccess to pick out its response.
     */
    private static final int TAG_DICT= 100289;
    @Override
    protected String getJsonParam() {
        JsonObject jsonObject=new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        // Without a stored project the request has no project_id key.
        if (project!=null){
            jsonObject.addProperty("project_id", project.getPid());
        }
        jsonObject.addProperty("do_date", do_date);
        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_datainfo;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extra) {
        super.onRecyclerItemClick(position, pid, extra);
        // data_status and, for rows with a flow, flow_id plus isMulti true are the extras
        // CreateProjectLogActivity reads in initParams.
        extra.putString("data_status", JsonUtil.get(adapter.get(position),"data_status"));
        String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
        if (!TextUtil.isNullOrEmply(flow_id)) {
            extra.putString("flow_id", flow_id);
            extra.putBoolean("isMulti", true);
        }

        readyGo(CreateProjectLogActivity.class, extra);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        // Adding goes through the flow lookup before any form opens.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());
        if (GlobalVariable.getInstance().isRead_only_project()){
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);

        TextView  tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        // tv_filter is hidden above and then reused here as a search button that reloads the list
        // with the current filter, including a picked date.
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
        initFilterLayout(view);
    }
    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_code", "saas_project_log_sp");
        // The response is typed as a list of JsonObject and arrives in dataSuccess under TAG_DICT.
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", params, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }
    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        if (tag==TAG_DICT){
            // An empty or absent result opens a plain form without an audit flow.
            if (TextUtil.isNullOrEmply(response.getResult())) {
                create(CreateProjectLogActivity.class);
                return;
            }
            List<JsonObject> result = (List<JsonObject>) response.getResult();
            if (TextUtil.isNullOrEmply(result)) {
                create(CreateProjectLogActivity.class);
            } else if (result.size() == 1) {
                Bundle bundle = new Bundle();
                JsonObject jsonObject = result.get(0);
                String pid = JsonUtil.get(jsonObject, "pid");
                String flow_name = JsonUtil.get(jsonObject, "flow_name");
                String org_id = JsonUtil.get(jsonObject, "org_id");

                bundle.putString("flow_id", pid);
                bundle.putString("flow_name", flow_name);
                bundle.putString("org_id", org_id);
                bundle.putBoolean("isMulti", true);
                create(CreateProjectLogActivity.class, bundle);

            } else {
                // Two or more flows: the user picks one in SelectAuditorTypeActivity, which gets
                // the same busi_code.
                Bundle bundle = new Bundle();
                bundle.putString("busi_code", "saas_project_log_sp");
                readyGo(SelectAuditorTypeActivity.class,bundle);
            }
        }
    }

    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        // tv_more only shows and hides the filter panel.
        tv_more.setOnClickListener(v -> filterSearch());

        tvOne.setText("日志日期");
    }
    @OnClick(R.id.tv_one)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                showDate();
                break;
        }
    }
    private DatePickerDialog datePickerDialog;
    private void showDate() {
        // Closes the keyboard so it does not cover the dialog.
        InputUtil.closeInput(activity);
        initTimePickerView();
        datePickerDialog.show();
    }

    private void initTimePickerView() {


        // The dialog is built once and opens on today's date; later openings reuse it and so show
        // the last picked date.
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(getContext(),
                (view, year, month, dayOfMonth) -> {
                    // Picking a date sets the filter and the label but does not reload; the search
                    // button applies it.
                    do_date= DateUtil.ymdToString(year, month, dayOfMonth);
                    TextViewUtil.setTextItem(tvOne, do_date);
                }
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DATE));
        }
        // Set on every opening; cancelling clears the filter, resets the label and reloads at
        // once.
        datePickerDialog.setOnCancelListener(dialog -> {
            do_date = "";
            TextViewUtil.setTextItem(tvOne, "日期");
            autoRefresh();
        });
    }
    public void filterSearch() {
        // Flips the panel from the saved flag rather than the view's own visibility, so the two
        // must stay in step.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemJson, int position) {
        super.onBindViewHolder(holder, itemJson, position);
        String state = JsonUtil.get(itemJson, "data_status");
        TextView tvstate = (TextView) holder.getView(R.id.state);


        // stateColor runs only for editable projects; read-only rows keep whatever colour the
        // layout gives the state text.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(state, tvstate);
            swipeVisibility(state, holder.getView(R.id.iv_delete));
        }else {
            holder.setVisibility(R.id.iv_delete,View.GONE);
        }

        // The title shows do_date, the second line do_info and the time slot creator_name.
        holder.set(R.id.title, "do_date", itemJson)
                .set(R.id.data_type, "do_info", itemJson)
                .set(R.id.time, "creator_name", itemJson);

        // Runs after swipeVisibility: iv_delete follows the log state for editable
        // projects and is gone for read-only ones.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            swipeVisibility(state, holder.getView(R.id.iv_delete));
        }
    }
    @Override
    protected String getOrderType() {
        // desc on create_time lists the newest logs first.
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getDeletePath() {
        return "projectlog/delete.json";
    }

    @Override
    protected String getListPath() {
        return "projectlog/pageList.json";
    }
}
