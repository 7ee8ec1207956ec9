/*
 * Searchable project list for the finance section, loaded from
 * projectinfo/projectQueryForPhonePageList.json and sorted by city_name ascending. A keyword box
 * and a region picker narrow the list. The picker's province, city and county start from the
 * company's saved region and are replaced by the dialog's choice, and every change calls
 * autoRefresh so the base class reloads with a fresh getJsonParam body. The region choices come
 * from a separate request with code 1110, issued in init and cached in provinces. A row click
 * depends on the company type read in initParams: type "1" opens the project manager screen, and
 * any other type returns the project to the caller.
 */
package com.rallanix.ui.finance;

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
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.bean.Province;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;

import java.util.List;
import java.util.Map;

public class FinanceProjectListFragment extends FormRecyclerFragment {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Mirrors whether filterSearch last made llFilter visible; starts false.
     */
    private boolean isLlFilterVisiblity;

    String project_name = "";
    private EditText et_all_search;
    /**
     * Region tree for the picker dialog; stays null until the 1110 request succeeds.
     */
    List<Province> provinces;
    /**
     * Selected region ids sent with each list request; cancel sets all three to empty strings
     * while the label shows 全部地区.
     */
    String province;
    String city;
    String county;
    String COMPANY_TYPE;
    String bulid_org_name = "";


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // Seeding from the company's saved region makes the first load show that region before the
        // user picks one.
        province = SPUtil.get("KEY_COMPANY_PROVINCE", "");
        city = SPUtil.get("KEY_COMPANY_CITY", "");
        county = SPUtil.get("KEY_COMPANY_COUNTY", "");
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称/业主单位");
        TextView viewById = (TextView) view.findViewById(R.id.tv_filter);
        viewById.setText("搜索");
        viewById.setVisibility(View.VISIBLE);
        // tv_filter is reused as the search button; it only reloads, and getJsonParam reads the
        // search box at that moment.
        viewById.setOnClickListener(v -> autoRefresh());

        initFilterLayout(view);
    }

    //搜索关键字
    @Override
    protected String getJsonParam() {
        // The same trimmed text goes in as both project_name and bulid_org_name, so one box
        // searches by project name or owner unit; e.g. "bridge" yields
        // {"project_name":"bridge","bulid_org_name":"bridge",...} plus the three region ids.
        String project_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project_name", project_name);
        jsonObject.addProperty("bulid_org_name", project_name);
        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        return jsonObject.toString();
    }

    //初始化列表上部分搜索框布局
    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);

        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        tvOne.setText("地区");
        loadAddress();
    }

    //加载可选地区列表，请求码 1110
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        params.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        params.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        // The response is parsed as a List<Province> and arrives in dataSuccess under code 1110,
        // which caches it.
        presenter.fetchData(1110, "area/listAllByAreaId.json", params,
                false, new TypeToken<List<Province>>() {
                }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> day) {
        super.dataSuccess(requestCode, url, day);
        switch (requestCode) {
            case 1110:
                // Only the region request is handled here; every other code gets just the handling
                // done in super.
                provinces = (List<Province>) day.getResult();
                break;
        }
    }

    //选中地点回调，并初始化弹窗
    private void initChooseCity(final TextView textView) {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // If the region list has not arrived yet, or its request failed, no dialog opens and the
        // label says so instead.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] option, String[] optionId) {
                    LogUtil.f(optionId[0] + optionId[1] + optionId[2]);
                    // The dialog returns three levels; with names A, B and C the label reads ABC,
                    // and the matching ids replace province, city and county.
                    String address = option[0] + option[1] + option[2];
                    LogUtil.f(address);
                    // An empty joined name falls back to the 请选择地区 prompt, but the ids are still
                    // applied.
                    if (TextUtil.isNullOrEmply(address)) {
                        textView.setText("请选择地区");
                    } else {
                        textView.setText(address);
                    }
                    province = optionId[0];
                    city = optionId[1];
                    county = optionId[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling clears the region entirely, including the company's saved default
                    // from init, and reloads with all regions.
                    province = "";
                    city = "";
                    county = "";
                    textView.setText("全部地区");
                    autoRefresh();
                }
            });
        } else {
            textView.setText("暂无可选地址");
        }
    }

    //点击监听，根据id分情况处理
    @OnClick({R.id.tv_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                initChooseCity(tvOne);
                break;
        }
    }

    //点击搜索按钮改变搜索view visable属性
    public void filterSearch() {
        // The flag starts false, so the first tap shows the panel and the next one hides it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    //根据登录公司的类型判断 用于之后的逻辑
    @Override
    protected void initParams(Intent params) {
        super.initParams(params);
        // Cached because onRecyclerItemClick branches on it; addOtherParams reads the same key
        // afresh on each call.
        COMPANY_TYPE = SPUtil.get("key_company_type", "");
    }

    @Override
    protected void addOtherParams(Map<String, Object> param) {
        super.addOtherParams(param);
        // Region ids are added only for company type "1"; the two name keys always take the
        // fields' current values.
        if ("1".equals(SPUtil.get("key_company_type", ""))) {
            param.put("province", province);
            param.put("city", city);
            param.put("county", county);
        }

        param.put("project_name", project_name);
        param.put("bulid_org_name", bulid_org_name);
    }

    //根据登录类型处理activity outData intent
    @Override
    public void onRecyclerItemClick(int position, String data, Bundle extra) {
        super.onRecyclerItemClick(position, data, extra);
        JsonObject jsonObject = adapter.get(position);
        // The row JSON is mapped onto Project by Gson field names and saved through DBManager in
        // both branches before navigating or returning; FinanceBudgetFragment reads its project
        // through DBManager.queryProject.
        Project project = new Gson().fromJson(jsonObject, Project.class);
        if ("1".equals(COMPANY_TYPE)) {
            extra.putParcelable("data", project);
            DBManager.getInstance(activity).insertProject(project);
            readyGo(FinanceProjectManagerActivity.class, extra);
        } else {
            DBManager.getInstance(activity).insertProject(project);
            Intent intent = new Intent();
            intent.putExtra("data", project);
            intent.putExtras(extra);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    //根据数据状态设置状态text，和对应的text backgroundcolor
    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject obj, int position) {
        TextView stateView = (TextView) holder.getView(R.id.state);
        String stateStr = "";
        String project_status = JsonUtil.get(obj, "project_status");
        // Status is set on every bind, white fallback included, because recycled row views
        // otherwise keep the previous row's background; e.g. project_status "3" shows 停工 on
        // yellow, and an unknown or missing value shows 状态 on white.
        if ("1".equals(project_status)) {
            stateStr = "开工";
            stateView.setBackgroundColor(getResources().getColor(R.color.colorblue));
        } else if ("2".equals(project_status)) {
            stateStr = "完成";
            stateView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else if ("3".equals(project_status)) {
            stateStr = "停工";
            stateView.setBackgroundColor(getResources().getColor(R.color.color_Yellow));
        } else if ("9".equals(project_status)) {
            stateStr = "竣工";
            stateView.setBackgroundColor(getResources().getColor(R.color.colorBlack_6));
        } else {
            stateStr = "状态";
            stateView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        holder.
                set(R.id.title, "project_name", obj).
                set(R.id.state, stateStr).
                set(R.id.time, "project_end_date", obj).
                set(R.id.money, "project_money", obj);
    }

    @Override
    protected String getOrderName() {
        return "city_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_finance_project_list;
    }

    @Override
    protected String getListPath() {
        return "projectinfo/projectQueryForPhonePageList.json";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }
}
