/*
 * Serves both tabs of the credit application list. Type 1 is pending and type 2 is submitted,
 * taken from the "type" argument. The type chooses the title, the list endpoint and whether the
 * add button shows. The search box text is sent as a project name filter, and the filter button
 * reloads the list. Tapping a row opens the create screen when task_id is "1", and the detail tabs
 * otherwise.
 */
package com.rallanix.ui.finance.work.credit;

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
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;

import java.util.Locale;

public class MyApplyFragment extends FormRecyclerFragment {

    /**
     * Assigned only in getPageTitle, from the arguments. getListPath and init read it, so
     * getPageTitle must run first. Otherwise type is 0, the list path is "" and the add button
     * stays visible.
     */
    int type;//授信申请   1待申请 2 已申请

    /**
     * The type is stored in the fragment arguments rather than a field, so it is kept when Android
     * recreates the fragment.
     */
    public static MyApplyFragment newInstance(int type) {
        MyApplyFragment availableCreditOpinionFragment = new MyApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        availableCreditOpinionFragment.setArguments(bundle);
        return availableCreditOpinionFragment;
    }

    @Override
    public String getPageTitle() {
        type = getArguments().getInt("type");
        if (type == 1) {
            return "待申请";
        }
        if (type == 2) {
            return "已申请";
        }
        return "";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getListPath() {
        // Any type other than 1 or 2 yields an empty path.
        if (type == 1) {
            return "projectcredit/todoPageList.json";
        }
        if (type == 2) {
            return "projectcredit/donePageList.json";
        }
        return "";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getOrderName() {
        return "project_name";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        // Both tabs send task_id "1". Only the endpoint tells pending and submitted apart.
        jsonObject.addProperty("task_id", "1");
        // The two preference keys differ in case ("KEY_USER_ID" and "key_company_id"). Both
        // default to "" when unset.
        jsonObject.addProperty("user_id", SPUtil.get("KEY_USER_ID", ""));
        jsonObject.addProperty("company_id", SPUtil.get("key_company_id", ""));
        // Reads the search box, so init must have assigned et_all_search before the first list
        // request.
        jsonObject.addProperty("project_name", et_all_search.getText().toString().trim());
        return jsonObject.toString();
    }

    private EditText et_all_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // autoRefresh rebuilds the request, so the current search text is picked up through
        // getJsonParam.
        tv_filter.setOnClickListener(v -> autoRefresh());
        // The submitted tab hides the add button. Its click listener is still attached below.
        if (type == 2) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // updateListEvent is handed to the selection screen, whose fragment forwards it to
            // CreateProjectCreditActivity.
            bundle.putInt("update_list_event", updateListEvent);
            readyGo(SelectProjectCreditActivity.class, bundle);
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_notice_approval_list;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        TextView tvState = (TextView) holder.getView(R.id.state);
        String taskId = JsonUtil.get(item, "task_id");
        // Every row's state text is coloured blue, whatever its task_id.
        tvState.setTextColor(getResources().getColor(R.color.colorblue));
        holder.set(R.id.title, "project_name", item)
                .set(R.id.state, MapConstants.parseTaskId(taskId))
                .set(R.id.name, String.format(Locale.getDefault(), "编号：%s", JsonUtil.get(item, "credit_number")))
                .set(R.id.time, String.format(Locale.getDefault(), "授信金额：%s", JsonUtil.get(item, "apply_money")));
    }

    @Override
    public void onRecyclerItemClick(int position, String taId, Bundle bundle) {
        super.onRecyclerItemClick(position, taId, bundle);
        String taskId = JsonUtil.get(adapter.get(position), "task_id");
        // The "pid" and "CREDIT_ID" keys match what CreditDetailFragment reads.
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "project_id"));
        bundle.putString("CREDIT_ID", JsonUtil.get(adapter.get(position), "credit_id"));
        bundle.putString("task_id", taskId);
        LogUtil.f("-----onRecyclerItemClick--CREDIT_ID---" + JsonUtil.get(adapter.get(position), "credit_id"));
        // Comparing from the literal keeps a missing task_id on the detail branch.
        if ("1".equals(taskId)) {
            readyGo(CreateProjectCreditActivity.class, bundle);
        } else {
            // The lowercase credit_id, project_id and is_re_apply keys are the ones
            // CreditDetailTabActivity reads. is_re_apply decides whether its history tab appears.
            bundle.putString("is_re_apply", JsonUtil.get(adapter.get(position), "is_re_apply"));
            bundle.putString("credit_id", JsonUtil.get(adapter.get(position), "credit_id"));
            bundle.putString("project_id", JsonUtil.get(adapter.get(position), "project_id"));
            bundle.putString("bank_id", JsonUtil.get(adapter.get(position), "bank_id"));
            readyGo(CreditDetailTabActivity.class, bundle);
        }
    }
}
