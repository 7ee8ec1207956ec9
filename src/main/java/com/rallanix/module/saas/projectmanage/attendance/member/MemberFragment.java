/*
 * Shows a searchable, filterable list of the people in one group of the current project. The list
 * comes from projectgroupuser/pageListForPhone.json, newest create_time first, and taps, adds,
 * edits and deletes lead to other screens. The base list fragment calls getJsonParam to build each
 * request. That request combines the search box text with the work_type and user_status keys
 * picked from the two drop-downs, so a new pick only counts on the next reload, such as a tap on
 * the search button. group_id comes from the hosting activity's intent extras and is passed on to
 * the create and edit screens.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.content.Intent;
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
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormActivity;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.dialog.DataInfoTypePop;

import java.util.Locale;
import java.util.Map;

public class MemberFragment extends FormRecyclerFragment {

    /**
     * filterSearch flips this flag on every call and uses it to choose llFilter's next visibility.
     */
    private boolean isLlFilterVisiblity;
    /**
     * Assigned in init. getJsonParam reads it, so it must be bound before any list request is
     * built.
     */
    private EditText et_all_search;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    String group_id;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Filter keys sent as work_type and user_status. Both stay empty until an entry is picked, and
     * each keeps its last pick across reloads.
     */
    String work_type = "";
    String user_status = "";

    /**
     * tv_one opens the work type list and tv_two the on-duty list. The type number 1 or 2 tells
     * showTypePop which filter field and label to update.
     */
    @OnClick({R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                showTypePop(1, MapConstants.getWorkType(true));
                break;
            case R.id.tv_two:
                showTypePop(2, MapConstants.getOnDuty(true));
                break;
        }
    }

    @Override
    public String getPageTitle() {
        return "人员信息";
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        String speName = et_all_search.getText().toString().trim();
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        jsonObject.addProperty("group_id", getActivity().getIntent().getExtras().getString("group_id"));
        jsonObject.addProperty("user_name", speName);
        jsonObject.addProperty("user_major", speName);
        jsonObject.addProperty("user_status", user_status);
        jsonObject.addProperty("work_type", work_type);
        return jsonObject.toString();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Takes group_id from the hosting activity's intent rather than the intent argument, and
        // keeps it for the add and edit screens.
        group_id = getActivity().getIntent().getExtras().getString("group_id");
    }


    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // The add button opens CreateMemberActivity and passes this fragment's group_id along.
        rootView.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", group_id);
            create(CreateMemberActivity.class, bundle);
        });
        rootView.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);


        // The button was made visible just above, so read-only projects hide it again here.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }

        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索人员姓名/专业");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The search button only triggers a reload. The reload picks up the current search text
        // and both filter keys through getJsonParam.
        tv_filter.setOnClickListener(v -> {
            autoRefresh();
        });
        initFilterLayout(rootView);
    }

    private void initFilterLayout(View rootView) {
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });

        tvOne.setText("工种");
        tvTwo.setText("人员状态");
        tvTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the key/value map as a drop-down under ll_search. Picking an entry stores its key in
     * work_type when type is 1, or in user_status for any other type, and shows its value as the
     * label. The list is not reloaded.
     */
    private void showTypePop(int type, Map<String, String> map) {
        DataInfoTypePop pop = new DataInfoTypePop(activity, map);
        pop.setOnMapClickListener((key, value) -> {
            if (type == 1) {
                work_type = key;
                tvOne.setText(value);
            } else {
                user_status = key;
                tvTwo.setText(value);
            }
        });
        pop.showAsDropDown(rootView.findViewById(R.id.ll_search));
    }

    public void filterSearch() {
        // When the flag is false the row is shown and the flag becomes true. The next call hides
        // the row again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject itemData, int position) {
        super.onBindViewHolder(holder, itemData, position);
        // The row ids date and contract_money hold the work type and major lines. The raw
        // work_type code goes through MapConstants.matchWorkType for its label, and the state text
        // is set to empty.
        holder.set(R.id.name, "user_name", itemData)
                .set(R.id.state, "")
                .set(R.id.date, String.format(Locale.getDefault(), "工种：%s", MapConstants.matchWorkType(JsonUtil.get(itemData, "work_type"))))
                .set(R.id.contract_money, String.format(Locale.getDefault(), "专业：%s", JsonUtil.get(itemData, "user_major")));
        // Visibility is set on both branches so a reused holder never keeps the delete icon from
        // another state.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        }
    }

    @Override
    protected String getDeletePath() {
        return "projectgroupuser/delete.json";
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Adds the row's own user_name and group_id to the bundle the base class filled, then
        // opens the detail screen.
        JsonObject itemData = adapter.get(position);
        bundle.putString("user_name", JsonUtil.get(itemData, "user_name"));
        bundle.putString("group_id", JsonUtil.get(itemData, "group_id"));
        readyGo(MemberDetailActivity.class, bundle);
    }


    @Override
    public void onItemEdit(int position, JsonObject item) {
        Bundle bundle = new Bundle();
        bundle.putString("group_id", group_id);
        bundle.putInt("update_list_event", updateListEvent);
        bundle.putInt("tag", FormActivity.TAG_DETAIL);
        bundle.putString("pid", JsonUtil.get(item, "pid"));
        readyGo(CreateMemberActivity.class, bundle);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_member;
    }

    @Override
    protected String getListPath() {
        return "projectgroupuser/pageListForPhone.json";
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
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    /**
     * Number of rows the adapter holds right now.
     */
    public int getItemCount() {
        return adapter.getItemCount();
    }
}
