/*
 * Lists the company users linked to the current project with their roles, from
 * projectlinkman/pageListOfCompanyUser.json in ascending project_id order. Users can search by
 * name and filter by one project role. The role filter is a single-entry grid that opens
 * SelectProjectRoleActivity, and the result sets role_id, relabels the entry and reloads. The add
 * button and row taps open CreateAuthorMemberActivity, and the add button and delete icons are
 * hidden for read-only projects.
 */
package com.rallanix.module.saas.projectmanage.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectRoleBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.SelectProjectRoleActivity;

import java.util.ArrayList;
import java.util.List;

public class AuthorMemberFragment extends FormRecyclerFragment {

    private boolean isLlFilterVisiblity;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private EditText et_all_search;
    /**
     * Holds a single entry. onActivityResult writes the chosen role name into entry 0, so that
     * entry must stay first.
     */
    MultipleMoreAdapter adapterMore;

    /**
     * Set to empty by initSearch. Holds the pid of the last role picked, and getJsonParam sends it
     * as role_id.
     */
    String role_id;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    /**
     * Identifies the role picker's result. onActivityResult ignores results that carry any other
     * code.
     */
    private final int requestCode = 10012;

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Opens the form with no extras, as a new record.
        rootView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            create(CreateAuthorMemberActivity.class);
        });
        if (GlobalVariable.getInstance().isRead_only_project()) {
            rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }

        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索人员名称");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        // Must come after et_all_search is found, because initSearch clears its text.
        initFilterLayout(rootView);
    }


    @Override
    protected String getJsonParam() {
        String speName = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        jsonObject.addProperty("user_name", speName);
        jsonObject.addProperty("role_id", role_id);
        return jsonObject.toString();
    }

    private void initFilterLayout(View rootView) {
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        et_all_search.setText("");
        role_id = "";
        List<MultipleMoreBean> moreList = new ArrayList<>();
        moreList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "项目角色", v -> {
            toRole();
        }));

        // A one-column grid, so the single role entry takes the full row.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(moreList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void toRole() {
        Intent intent = new Intent(activity, SelectProjectRoleActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this fragment's role picker is used, and only if it
        // carries a ProjectRoleBean under data. Anything else leaves the filter unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable parcelable = data.getParcelableExtra("data");
            if (parcelable instanceof ProjectRoleBean) {
                ProjectRoleBean bean = (ProjectRoleBean) parcelable;
                role_id = bean.pid;
                // Relabels entry 0 in place and redraws only that item, then reloads so
                // getJsonParam sends the new role_id.
                adapterMore.getData().get(0).title = bean.role_name;
                adapterMore.notifyItemChanged(0);
                autoRefresh();
            }
        }
    }

    public void filterSearch() {
        // When the flag is false the row is shown and the flag becomes true. The next call hides
        // it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        // Set on both branches so a reused holder always matches the project's read-only state.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
        holder.set(R.id.user_name, "user_name", itemData)
                .set(R.id.role_name, "role_name", itemData);
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        // Opens the same form used for adding, with the bundle the base class prepared for the
        // tapped row.
        super.onRecyclerItemClick(position, pid, bundle);
        readyGo(CreateAuthorMemberActivity.class, bundle);
    }


    @Override
    protected String getDeletePath() {
        return "projectlinkman/deleteProjectCompanyUser.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_author_member;
    }

    @Override
    protected String getListPath() {
        return "projectlinkman/pageListOfCompanyUser.json";
    }

    @Override
    protected String getOrderName() {
        return "project_id";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }
}
