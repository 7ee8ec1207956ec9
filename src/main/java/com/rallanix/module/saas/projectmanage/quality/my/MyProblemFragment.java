/*
 * Lists the quality problems assigned to the user in one tab, filtered by feedback state and by a
 * project-name search. The tab's state is read from its arguments in getPageTitle and sent, along
 * with the trimmed search text, in the list query. Tapping a row opens CreateMyProblemActivity
 * with that row's own feedback_state added to the bundle, which decides whether the detail page
 * allows submitting feedback.
 */
package com.rallanix.module.saas.projectmanage.quality.my;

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

/**
 * 我的问题
 */
public class MyProblemFragment extends FormRecyclerFragment {

    private EditText et_all_search;
    String feedback_state;

    @Override
    public String getPageTitle() {
        // feedback_state is set only here, so getJsonParam relies on the tab host asking for the
        // title before the first list load. A missing argument gives "", which is titled as
        // already fed back.
        feedback_state = getArguments().getString("type", "");
        return "0".equals(feedback_state) ? "未反馈" : "已反馈";
    }

    public static MyProblemFragment newInstance(String type) {
        MyProblemFragment tabFragment = new MyProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        tabFragment.setArguments(bundle);
        return tabFragment;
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
        JsonObject object = new JsonObject();
        // et_all_search is bound in init, so this must not run before init; surrounding spaces are
        // trimmed, e.g. "  A  " becomes "A".
        object.addProperty("project_name", et_all_search.getText().toString().trim());
        object.addProperty("feedback_state", feedback_state);
        return object.toString();
    }

    @Override
    protected String getListPath() {
        return "projectqualityproblem/myProblempageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_problem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The row's own state is passed, not the tab's, so the detail page decides editability
        // from the record itself.
        bundle.putString("feedback_state", JsonUtil.get(adapter.get(position), "feedback_state"));
        readyGo(CreateMyProblemActivity.class, bundle);
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称");
        TextView tv_filter = root.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        // Tapping the filter reloads the list, and getJsonParam then picks up whatever search text
        // is current.
        tv_filter.setOnClickListener(v -> autoRefresh());
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject element, int position) {
        super.onBindViewHolder(holder, element, position);
        holder.set(R.id.type_name, "type_name", element)
                .set(R.id.project_name, "project_name", element)
                .set(R.id.feedback_state, "plan_name", element);
        // The delete icon is hidden on every row; this list has no delete path.
        holder.setVisibility(R.id.iv_delete, View.GONE);
    }
}
