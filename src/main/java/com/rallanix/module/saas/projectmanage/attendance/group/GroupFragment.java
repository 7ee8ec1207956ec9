/*
 * Lists the work groups of one type, labour ("1") or spot ("2"), chosen by the "type" fragment
 * argument. The list comes from pageList.json, filtered by the current project, the group type and
 * the name typed into the search box. Adding works differently per type. A labour group is
 * inserted straight from a partner company picked in SelectProjectConstructionUnitActivity, and
 * the list refreshes once dataSuccess reports the insert. A spot group is created through
 * CreateGroupActivity. Tapping a row opens its members in MemberActivity, and the edit action
 * opens CreateGroupActivity in detail mode.
 */
package com.rallanix.module.saas.projectmanage.attendance.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormActivity;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.ConstructionUnitProjectBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.attendance.member.MemberActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.SelectProjectConstructionUnitActivity;

import java.util.Locale;
import java.util.Map;

public class GroupFragment extends FormRecyclerFragment {
    private String type;
    public static final String Labour = "1";
    public static final String Spot = "2";
    private EditText et_all_search;
    /**
     * Request code that onActivityResult matches to recognise the partner-company picker's result.
     */
    private static final int requestCode = 100;

    public GroupFragment() {
    }
    public static GroupFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        GroupFragment groupFragment = new GroupFragment();
        groupFragment.setArguments(bundle);
        return groupFragment;
    }
    @Override
    public String getPageTitle() {
        // type is read from the arguments only here, and both getJsonParam and the add button's
        // handler use the value this call stores.
        type = getArguments().getString("type");
        // Any type other than the two constants keeps the labour title.
        String title = "劳务班组";
        switch (type) {
            case Labour:
                title = "劳务班组";
                break;
            case Spot:
                title = "点工班组";
                break;
        }
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group;
    }

    @Override
    protected String getListPath() {
        return "projectgroup/pageList.json";
    }


    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected String getJsonParam() {
        // et_all_search is assigned in initSearch during init, so the list query needs init to
        // have run first.
        String groupName = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null)
            jsonObject.addProperty("project_id", project.getPid());
        // Every type except Labour queries with group_type "2".
        if (Labour.equals(type))
            jsonObject.addProperty("group_type", "1");
        else
            jsonObject.addProperty("group_type", "2");
        jsonObject.addProperty("group_name", groupName);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // initSearch, called at the end of init, makes tv_filter visible again as the search
        // button, so hiding it here has no lasting effect.
        view.findViewById(R.id.tv_filter).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setOnClickListener((View v) -> {
            // Labour groups are created from a selected partner company, spot groups from the form
            if (Labour.equals(type))
                startActivityForResult(new Intent(activity, SelectProjectConstructionUnitActivity.class), requestCode);
            else if (Spot.equals(type)) {
                // The fragment's own arguments, including "type", are handed to the form.
                create(CreateGroupActivity.class, getArguments());
            }
        });
        // Read-only projects get no add button, so neither creation path can start.
        if (GlobalVariable.getInstance().isRead_only_project())
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initSearch(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The method parameter hides the field of the same name, so the field is named through the
        // class. A result counts only with RESULT_OK and a non-null intent.
        if (requestCode == GroupFragment.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Parcelable parcelable = data.getParcelableExtra("data");
            // instanceof also rejects a missing extra, so only a picked partner company leads to
            // an insert.
            if (parcelable instanceof ConstructionUnitProjectBean) {
                ConstructionUnitProjectBean groupBean = (ConstructionUnitProjectBean) parcelable;
                insertGroup(groupBean);
            }
        }
    }

    private void insertGroup(ConstructionUnitProjectBean groupBean) {
        // project_id is left out of the request when no current project is stored.
        Map<String, Object> map = MapConstants.getEmptyMap();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null)
            map.put("project_id", project.getPid());
        // A labour group is named after the company and linked to it through partner_company_id.
        // Its type is sent as the number 1, while the list query sends the string "1".
        map.put("group_name", groupBean.getCompany_name());
        map.put("partner_company_id", groupBean.getPid());
        map.put("group_type", 1);
        String url = "projectgroup/insert.json";
        // The request code insertGroup tags this call, so its response reaches dataSuccess with
        // that code.
        presenter.fetchData(insertGroup, url, map);
    }
    @Override
    public <D> void dataSuccess(int code, String url, HttpResponse<D> data) {
        super.dataSuccess(code, url, data);
        // Only the insert triggers a reload here; responses to other codes get the base handling
        // alone.
        if (code == insertGroup) {
            autoRefresh();
        }
    }

    private void initSearch(View view) {
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索班组名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        tv_filter.setOnClickListener((View v) -> autoRefresh());
    }


    @Override
    public void onItemEdit(int position, JsonObject jsonObject) {
        String pid = JsonUtil.get(jsonObject, "pid");
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putInt("update_list_event", updateListEvent);
        bundle.putInt("tag", FormActivity.TAG_DETAIL);
        readyGo(CreateGroupActivity.class, bundle);
    }
    @Override
    protected String getDeletePath() {
        return "projectgroup/delete.json";
    }

    @Override
    protected String getOrderName() {
        return "project_id";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        // The name comes straight from group_name. Manager, head count and attendance days are
        // formatted into labelled text with the default locale.
        holder.set(R.id.name, "group_name", jsonObject)
                .set(R.id.date, String.format(Locale.getDefault(), "负责人：%s", JsonUtil.get(jsonObject, "manager_name")))
                .set(R.id.state, String.format(Locale.getDefault(), "人数：%s", JsonUtil.get(jsonObject, "user_count")))
                .set(R.id.contract_money, String.format(Locale.getDefault(), "出勤天数：%s天", JsonUtil.get(jsonObject, "do_days")));
        // In a read-only project the row's swipe area is hidden.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            holder.setVisibility(R.id.ll_swipe, View.GONE);
        }
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        // The base class fills the bundle first. The group id and name are then added so that
        // MemberActivity knows which group's members to show.
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonObject = adapter.get(position);
        bundle.putString("group_id", pid);
        bundle.putString("group_name", JsonUtil.get(jsonObject, "group_name"));
        readyGo(MemberActivity.class, bundle);
    }
    /**
     * Request code for the labour-group insert, checked in dataSuccess.
     */
    private static final int insertGroup = 100893;
}
