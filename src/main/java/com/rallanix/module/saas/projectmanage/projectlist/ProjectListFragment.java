/*
 * Shows a paged, filterable list of projects from the server and lets the user either open an
 * unapproved project's detail screen or pick an approved one as the current project. On every
 * refresh, getJsonParam packs the search box text and the type, status and region filter fields
 * into one JSON query. Each filter choice, from a popup or the city picker, stores its value and
 * then calls autoRefresh. Server replies come back through dataSuccess, keyed by request tag: 1110
 * fills the region list used by the city picker, and 1005 stores the project menu and closes the
 * screen with RESULT_OK.
 */
package com.rallanix.module.saas.projectmanage.projectlist;

import android.app.Activity;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormActivity;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.bean.Province;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.projectdetail.ProjectDetailActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.dialog.DataInfoTypePop;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 工程列表
 */
@SuppressWarnings("ALL")
public class ProjectListFragment extends FormRecyclerFragment {

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Looked up by hand in init rather than bound, and read by getJsonParam, so init must run
     * before any list refresh.
     */
    private EditText et_all_search;
    /**
     * Flipped by filterSearch; it starts false, so the first tap on "more" sets the filter bar
     * VISIBLE.
     */
    private boolean isLlFilterVisiblity;
    boolean isSelect;
    /**
     * Filter values sent by getJsonParam. They stay null until the user picks something, and the
     * region ones become empty strings when the city picker is cancelled.
     */
    String project_type_id, project_status, province, city, county;
    Project project;
    /**
     * Stays null until the tag 1110 reply arrives; initChooseCity checks for this before opening
     * the picker.
     */
    List<Province> provinces;

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = (EditText) rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称/项目经理/业主单位");
        TextView tv_filter = (TextView) rootView.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The filter label is reused as the search button; tapping it refreshes, which re-reads
        // the search box text.
        tv_filter.setOnClickListener(v -> autoRefresh());
        rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(rootView);
    }

    private void initFilterLayout(@NonNull View rootView) {
        TextView tv_more = (TextView) rootView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        tvOne.setText("项目类型");
        tvTwo.setText("项目状态");
        tvThree.setText("地区");
        tvTwo.setVisibility(View.VISIBLE);
        tvThree.setVisibility(View.VISIBLE);
        // Requests the region list during setup so the city picker has data when first opened;
        // until the reply arrives, tapping the region label only shows the "no address" text.
        loadAddress();
    }

    /**
     * 加载地区数据
     */
    protected void loadAddress() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("province", "");
        map.put("city", "");
        map.put("county", "");
        // Tag 1110 routes the reply to the provinces branch of dataSuccess, and the TypeToken
        // decides the element type that branch casts to.
        presenter.fetchData(1110, "area/listAllByAreaId.json", map, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> response) {
        // The base class handles its own replies first (such as the tag 1006 page loads); only the
        // tags below are handled here.
        super.dataSuccess(tag, msg, response);
        if (tag == 1110) {//地区
            // This cast is unchecked and relies on the List<Province> TypeToken given in
            // loadAddress.
            provinces = (List<Province>) response.getResult();
        } else if (tag == 1005) {
            // Reply to loadProjectMenu: the menu is saved, the caller gets RESULT_OK and the
            // screen closes, which completes the non-manager branch of onRecyclerItemClick.
            MenuDataSave.setDataList("KEY_MENU_PROJECT", (List<JsonObject>) response.getResult());
            activity.setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * city picker 选择市区
     */
    private void initChooseCity() {
        ChooseCityUtil util = new ChooseCityUtil();
        // Without region data the picker is not shown and the label explains why.
        if (provinces != null) {
            util.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] address, String[] code) {
                    // Assumes the picker returns at least three entries (province, city, county)
                    // in both arrays.
                    LogUtil.f(code[0] + code[1] + code[2]);
                    String address_str = address[0] + address[1] + address[2];
                    LogUtil.f(address_str);
                    // If all three names are empty the label falls back to its default text.
                    if (TextUtil.isNullOrEmply(address_str)) {
                        tvThree.setText("地区");
                    } else {
                        tvThree.setText(address_str);
                    }
                    province = code[0];
                    city = code[1];
                    county = code[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the whole region filter, so the next query is not limited
                    // by region.
                    province = "";
                    city = "";
                    county = "";
                    tvThree.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            tvThree.setText("暂无可选地址");
        }
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // The popup type number decides in showTypePop which filter field the choice
                // fills.
                showTypePop(1, MapConstants.getProjectType(true));
                break;
            case R.id.tv_two:
                showTypePop(2, MapConstants.getProjectStatus(true));
                break;
            case R.id.tv_three:
                initChooseCity();
                break;
        }
    }


    /**
     * 筛选弹出窗口
     *
     * @param type 1 项目类型, 其他 项目状态
     */
    private void showTypePop(int type, final Map<String, String> map) {
        DataInfoTypePop pop = new DataInfoTypePop(activity, map);
        pop.setOnMapClickListener((key, value) -> {
            // A type choice is mapped from its shown value back to an id through
            // getProjectTypeKey, while a status choice uses the map key directly.
            if (type == 1) {
                project_type_id = MapConstants.getProjectTypeKey(true, value);
                tvOne.setText(value);
            } else {
                project_status = key;
                tvTwo.setText(value);
            }
            autoRefresh();
        });
        // The popup drops down below the search bar.
        pop.showAsDropDown(rootView.findViewById(R.id.ll_search));
    }

    public void filterSearch() {
        // Toggles the filter bar on each call.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // isSelect decides in getItemLayoutId which item layout the list uses.
        isSelect = intent.getBooleanExtra("isSelect", false);
    }

    @Override
    protected String getJsonParam() {
        // The same trimmed text goes into three fields, so one box searches by project name, owner
        // organisation and manager name. Gson writes an unset (null) filter as a JSON null.
        String text = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("project_name", text);
        object.addProperty("build_org_name", text);
        object.addProperty("project_manager_name", text);
        object.addProperty("project_type_id", project_type_id);
        object.addProperty("project_status", project_status);
        object.addProperty("province", province);
        object.addProperty("city", city);
        object.addProperty("county", county);
        return object.toString();
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // Only rows whose save_status is "pass" can be chosen as the current project; every other
        // row opens its detail screen.
        JsonObject object = adapter.get(position);
        String save_status = JsonUtil.get(object, "save_status");
        if ("pass".equals(save_status)) {//已审核
            project = new Gson().fromJson(object, Project.class);
            //保存到数据库
            DBManager.getInstance(activity).insertProject(project);
            //判断是否有权限
            String userId = SPUtil.get("KEY_USER_ID", "");
            // If the current user is the project's manager, all menus are enabled and the screen
            // closes at once, with no menu request.
            if (userId.equals(project.getProject_manager_id())) {//切换到项目经理角色
                SPUtil.save("PROJECT_ALL_MENU", true);
                activity.setResult(Activity.RESULT_OK);
                finish();
            } else {
                SPUtil.save("PROJECT_ALL_MENU", false);
                // Otherwise the user's menu for this project is fetched, and the screen closes
                // later when the tag 1005 reply arrives.
                loadProjectMenu(project.getPid());
            }
        } else {//未审核
            // Opens the detail form in detail mode with the row's save state; when the row has a
            // flow_id, that id and the isMulti flag are added as well.
            bundle.putInt("tag", FormActivity.TAG_DETAIL);
            bundle.putString("save_state", save_status);
            String flow_id = JsonUtil.get(adapter.get(position), "flow_id");
            if (!TextUtil.isNullOrEmply(flow_id)) {
                bundle.putString("flow_id", flow_id);
                bundle.putBoolean("isMulti", true);
            }
            readyGo(ProjectDetailActivity.class, bundle);
        }
    }

    /**
     * 加载项目相关菜单
     *
     * @param project_id 项目id
     */
    private void loadProjectMenu(String project_id) {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("project_id", project_id);
        // Tag 1005 matches the menu branch in dataSuccess.
        presenter.fetchData(1005, "projectmenu/listByUserId.json", map, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int i) {
        super.onBindViewHolder(holder, object, i);
        TextView tvState = (TextView) holder.getView(R.id.state);
        String project_status = JsonUtil.get(object, "project_status");
        String state = "";
        // Maps status codes to a label and a colour, for example "3" gives 停工 on yellow; any other
        // code leaves the label empty and clears the background so a recycled row keeps no old
        // colour.
        if ("1".equals(project_status)) {
            state = "开工";
            tvState.setBackgroundColor(getResources().getColor(R.color.colorblue));
        } else if ("2".equals(project_status)) {
            state = "完成";
            tvState.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else if ("3".equals(project_status)) {
            state = "停工";
            tvState.setBackgroundColor(getResources().getColor(R.color.color_Yellow));
        } else if ("9".equals(project_status)) {
            state = "竣工";
            tvState.setBackgroundColor(getResources().getColor(R.color.colorBlack_6));
        } else {
            tvState.setBackgroundResource(0);
        }
        holder.set(R.id.title, "project_name", object).
                set(R.id.state, state).
                set(R.id.time, "计划竣工时间：" + JsonUtil.get(object, "project_end_date")).
                set(R.id.money, "中标金额：" + JsonUtil.get(object, "project_money") + "(元)");
        String save_status = JsonUtil.get(object, "save_status");
        TextView tv = (TextView) holder.getView(R.id.save_state);
        // In read-only mode the delete icon is hidden; otherwise the base helpers set the
        // save-state colour and delete visibility from save_status.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(save_status, tv);
            swipeVisibility(save_status, holder.getView(R.id.iv_delete));
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
    }

    @Override
    protected Type getType() {
        // Page replies are parsed as a DataList of raw JsonObject rows, which onBindViewHolder and
        // onRecyclerItemClick read by key.
        return new TypeToken<DataList<JsonObject>>() {
        }.getType();
    }

    @Override
    protected void loadData(Map<String, Object> map) {
        // Page loads use tag 1006 together with the list path and the row type given below.
        presenter.fetchData(1006, getListPath(), map, true, getType());
    }

    @Override
    protected int getItemLayoutId() {
        // The select mode uses a different row layout from the normal list.
        return isSelect ? R.layout.item_finance_project_list : R.layout.item_project_list;
    }

    @Override
    protected String getDeletePath() {
        return "projectbaseinfo/delete.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "projectbaseinfo/pageListByUserIdForPhone.json";
    }

    @Override
    protected String getOrderName() {
        // The list is ordered by create_time, descending (together with getOrderType).
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

}
