/*
 * Shows a searchable, selectable list of projects, each row rendered from raw JSON. Tapping a row
 * stores that project locally and returns it to the calling activity. The search box and the "搜索"
 * filter button trigger autoRefresh, and getJsonParam builds the request body from the search
 * text. Three header TextViews open pickers: project type, project status and region. The region
 * picker depends on the province list that the request with code 1110 delivers to dataSuccess. The
 * picker callbacks keep their choices in package-level fields shared across the class.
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
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.Project;
import com.rallanix.bean.Province;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.dialog.DataInfoTypePop;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class OwnerListFragment extends FormRecyclerFragment {


    private EditText et_all_search;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索项目名称/项目经理/业主单位");
        TextView mTvFilter = (TextView) view.findViewById(R.id.tv_filter);
        mTvFilter.setText("搜索");
        mTvFilter.setVisibility(View.VISIBLE);
        // The filter button does not query directly; it reruns the list load, which reads the
        // current search text through getJsonParam.
        mTvFilter.setOnClickListener(v -> autoRefresh());

        view.findViewById(R.id.tv_add).setVisibility(View.GONE);

    }
    private void initFilterLayout(View view) {
        TextView mTvMore = (TextView) view.findViewById(R.id.tv_more);

        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setOnClickListener(v -> filterSearch());

        tvOne.setText("项目类型");
        tvTwo.setText("项目状态");
        tvThree.setText("地区");

    }


    boolean isSelect;
    String company_type;

    /**
     * Sends the company's stored province, city and county under request code 1110; each value
     * defaults to an empty string when nothing is stored.
     */
    protected void loadAddress() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("province", SPUtil.get("KEY_COMPANY_PROVINCE", ""));
        params.put("city", SPUtil.get("KEY_COMPANY_CITY", ""));
        params.put("county", SPUtil.get("KEY_COMPANY_COUNTY", ""));
        presenter.fetchData(1110, "area/listAllByAreaId.json", params, false, new TypeToken<List<Province>>() {}.getType());
    }
    List<Province> provinces;
    /**
     * Calls super first so the base list handling still runs, then keeps only the 1110 response,
     * the province tree that initChooseCity needs.
     */
    @Override
    public <D> void dataSuccess(int what, String info, HttpResponse<D> response) {
        super.dataSuccess(what, info, response);
        switch (what) {
            case 1110:
                provinces = (List<Province>) response.getResult();
                break;
        }

    }

    String province;
    String city;
    String county;

    /**
     * Opens the region dialog only when a province list has arrived. Without one, it just writes a
     * notice into the header and sets no region.
     */
    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] tags, String[] values) {
                    LogUtil.f(values[0] + values[1] +  values[2]);
                    // tags are concatenated for display; for example, tags of "A", "B" and "" give
                    // the label "AB", while all three empty leave the default "地区".
                    String city = tags[0] + tags[1] + tags[2];
                    LogUtil.f(city);
                    if (TextUtil.isNullOrEmply(city)) {
                        tvThree.setText("地区");
                    } else {
                        tvThree.setText(city);
                    }

                    province = values[0];
                    // The local variable city declared above shadows the field, so the outer
                    // instance must be named explicitly to store the chosen city.
                    OwnerListFragment.this.city = values[1];
                    county = values[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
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
     * type selects which header and field the choice updates: 1 is project type, and any other
     * value is project status.
     */
    private void showTypePop(int type, Map<String, String> projectType) {
        DataInfoTypePop mPop = new DataInfoTypePop(activity, projectType);
        mPop.setOnMapClickListener((key, value) -> {
            if (type == 1) {
                // The type picker's key is not kept; the displayed value is mapped back to a key
                // through MapConstants.
                project_type_id = MapConstants.getProjectTypeKey(true, value);
                tvOne.setText(value);
            } else {
                project_status = key;
                tvTwo.setText(value);
            }
        });
        mPop.showAsDropDown(rootView.findViewById(R.id.ll_search));
    }
    /**
     * Toggles the filter row and the flag together. The flag starts false, so the first call makes
     * the row visible.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }
    private boolean isLlFilterVisiblity;
    @Override
    protected void initParams(Intent intent) {
        // Reads the isSelect extra, defaulting to false, and the company type stored in SPUtil,
        // defaulting to an empty string.
        super.initParams(intent);
        isSelect = intent.getBooleanExtra("isSelect", false);
        company_type=SPUtil.get("key_company_type","");
    }


    String project_type_id;
    String project_status;

    @Override
    protected String getJsonParam() {
        String key = et_all_search.getText().toString().trim();

        JsonObject mObject = new JsonObject();
        mObject.addProperty("project_name", key);


        return mObject.toString();
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonObject = adapter.get(position);
        JsonUtil.get(jsonObject, "save_status");
        Intent mIntent = new Intent();
        Gson mGson = new Gson();
        Project project = mGson.fromJson(jsonObject, Project.class);
        DBManager dbManager = DBManager.getInstance(activity);
        dbManager.insertProject(project);
        mIntent.putExtra("data",project);
        mIntent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, mIntent);
        activity.finish();
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        TextView mStateTextView = (TextView) holder.getView(R.id.state);
        String statusStr = JsonUtil.get(jsonObject, "project_status");
        String status = "状态";
        if ("1".equals(statusStr)) {
            status = "开工";
            mStateTextView.setBackgroundColor(getResources().getColor(R.color.colorblue));
        } else if ("2".equals(statusStr)) {
            status = "完成";
            mStateTextView.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        } else if ("3".equals(statusStr)) {
            status = "停工";
            mStateTextView.setBackgroundColor(getResources().getColor(R.color.color_Yellow));
        } else if ("9".equals(statusStr)) {
            status = "竣工";
            mStateTextView.setBackgroundColor(getResources().getColor(R.color.colorBlack_6));
        } else {
            status = "状态";
            mStateTextView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        holder.set(R.id.title, "project_name", jsonObject)
                .set(R.id.state, status)
                .set(R.id.time, "计划竣工时间：" + JsonUtil.get(jsonObject, "project_end_date"))
                .set(R.id.money, "中标金额：" + JsonUtil.get(jsonObject, "project_money") + "(元)");

        String save_status = JsonUtil.get(jsonObject, "save_status");
        TextView mTvState = (TextView) holder.getView(R.id.save_state);

        // In read-only project mode the delete icon is hidden and the save-state styling is
        // skipped; otherwise both follow save_status.
        if (!GlobalVariable.getInstance().isRead_only_project()) {
            stateColor(save_status, mTvState);
            swipeVisibility(save_status, holder.getView(R.id.iv_delete));
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }


    }


    @Override
    protected Type getType() {
        return new TypeToken<DataList<JsonObject>>() {
        }.getType();
    }

    @Override
    protected void loadData(Map<String, Object> params) {
        // Loads the list under request code 1006 through fetchData2, passing the list path and the
        // row type above.
        presenter.fetchData2(1006, getListPath(), params, true, getType());
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_finance_project_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info;
    }

    @Override
    protected String getListPath() {
        return "projectinfo/projectQueryForPhonePageList.json";
    }

    @Override
    protected String getOrderName() {
        return "city_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
