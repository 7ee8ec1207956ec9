/*
 * Lists quality problems for one feedback state, paged from the server newest first, with a
 * project-name search box and controls to add, open and delete entries. newInstance stores the
 * state string in the arguments under "type", and getPageTitle copies it into feedback_state.
 * getJsonParam sends that state with the search text, and init uses it to decide whether the add
 * button shows. Tapping a row opens CreateQualityProblemActivity with the row's data_status added
 * to the bundle. Only rows whose data_status is "0" are passed on to the inherited delete.
 */
package com.rallanix.module.saas.projectmanage.quality.problem;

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
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

public class QualityProblemFragment extends
        FormRecyclerFragment {

    private EditText et_all_search;
    /**
     * Assigned only in getPageTitle, so it stays null until that method has run; getJsonParam and
     * the add-button check in init read whatever that call left here.
     */
    String feedback_state;
    public static QualityProblemFragment newInstance(String feedback_state) {
        QualityProblemFragment fragment = new QualityProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", feedback_state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getPageTitle() {
        // A missing "type" yields "", which, like "1" or any other value besides "0", selects the
        // 已反馈 title.
        feedback_state=getArguments().getString("type", "");
        if ("0".equals(feedback_state)) {
            return "未反馈";
        } else {
            return "已反馈";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "projectqualityproblem/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_quality_problem;
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getJsonParam() {
        JsonObject object = new JsonObject();
        // Reads the search box assigned in init, so no list request can be built before init has
        // run; the trimmed text is sent even when it is empty.
        object.addProperty("project_name", et_all_search.getText().toString().trim());
        object.addProperty("feedback_state", feedback_state);
        return object.toString();
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Hands the clicked row's data_status to the form screen, on top of whatever the inherited
        // click handler already put into the bundle.
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        readyGo(CreateQualityProblemActivity.class, bundle);
    }

    @Override
    protected String getDeletePath() {
        return "projectqualityproblem/delete.json";
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The click handler is attached even when the button is hidden further down, so showing
        // the button again needs no extra wiring.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> QualityProblemFragment.this.create(CreateQualityProblemActivity.class));
        if (GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        // The filter control only reloads the list, and that reload picks up the current search
        // text through getJsonParam.
        tv_filter.setOnClickListener(v -> QualityProblemFragment.this.autoRefresh());

        // This runs after the read-only check. For state "0" the add button is shown, except for a
        // read-only project.
        if ("0".equals(feedback_state) && !GlobalVariable.getInstance().isRead_only_project()) {
            view.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        holder.set(R.id.type_name, "type_name", itemData)
                .set(R.id.project_name, "project_name", itemData);
        dataState(JsonUtil.get(itemData, "data_status"), (TextView) holder.getView(R.id.data_status));
        // A row counts as generated once it has a non-empty record_main_id; a missing field and an
        // empty string both show 未生成.
        if (TextUtil.isNullOrEmply(JsonUtil.get(itemData, "record_main_id"))){
            holder.set(R.id.feedback_state, "未生成");
        }else{
            holder.set(R.id.feedback_state, "已生成");
        }


        // Visibility is set in both branches because holders are reused, so a row must not keep
        // the state left by a previous row.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }


    }


    @Override
    public void onItemDelete(int position) {
        // Only drafts reach the inherited delete. A row with status "1" or no status at all gets a
        // toast, any swiped-open rows are closed, and no delete request is made.
        if (!"0".equals(JsonUtil.get(adapter.get(position), "data_status"))) {
            ToastUtil.show(activity, "只能删除草稿状态的数据");
            adapter.closeAllItems();
            return;
        }
        super.onItemDelete(position);
    }
}
