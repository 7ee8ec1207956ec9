/*
 * Paged, filterable list of followed government platforms whose scope (own, department or company)
 * comes from the type argument passed to newInstance. The type drives three things: which filter
 * rows initSearch builds, which keys getJsonParam sends, and whether the add button is shown. The
 * region filter depends on an area list fetched once with request code 1110 and kept in provinces.
 * The city dialog writes the chosen ids into province, city and county and then refreshes. Row
 * taps open the detail screen, and each row's create button opens the visit form.
 */
package com.rallanix.ui.oa.resource.strategy;

import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.ui.oa.resource.business.construction.ConstructionManagementDetailTabActivity;
import com.rallanix.ui.oa.resource.business.construction.CreateConstructionActivity;
import com.rallanix.ui.oa.resource.business.construction.CreateConstructionVisitActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowConstructionFragment extends FormRecyclerFragment {

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * Filter rows sit at fixed positions set by initSearch: 0 is search, 1 is region, 2 is
     * follower (types 2 and 3), 3 is department (type 3 only). getJsonParam and initChooseCity
     * read these indexes directly.
     */
    MultipleMoreAdapter adapterMore;

    private EditText et_all_search;

    /**
     * Starts false, so the first tap on the more button shows the filter panel.
     */
    private boolean isLlFilterVisiblity;

    // 1: my follow-ups, 2: department follow-ups, 3: company follow-ups
    int is_track;

    /**
     * The type is stored under "type" and read back into is_track by initParams.
     */
    public static FollowConstructionFragment newInstance(int type) {
        FollowConstructionFragment f = new FollowConstructionFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "investmentcompany/pageListTarget.json";
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_construction_management;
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
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads the arguments bundle set by newInstance; a fragment created any other way has no
        // such bundle to read.
        is_track = getArguments().getInt("type");
    }

    /**
     * Region filter ids; an empty string means no region is selected. They are cleared by
     * initSearch and by the dialog's cancel, and set by its confirm.
     */
    String province, city, county;

    @Override
    protected String getJsonParam() {
        // The one search box supplies both the name and the code keys, so the same text is sent
        // under each.
        String searchString = et_all_search.getText().toString().trim();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invest_company_name", searchString);
        jsonObject.addProperty("code", searchString);
        jsonObject.addProperty("is_track", is_track);

        jsonObject.addProperty("province", province);
        jsonObject.addProperty("city", city);
        jsonObject.addProperty("county", county);
        // Example: for type 3 the adapter holds four rows, so index 2 gives the follower and index
        // 3 the department. For type 1 only two rows exist, and these branches are skipped so no
        // index is out of range.
        if (is_track == 2 || is_track == 3) {
            jsonObject.addProperty("user_name", adapterMore.getData().get(2).value);
        }
        if (is_track == 3) {
            jsonObject.addProperty("dept_name", adapterMore.getData().get(3).value);
        }
        return jsonObject.toString();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets the region filter and the search text. This needs et_all_search and
        // recyclerViewMore to be bound already.
        province = "";
        city = "";
        county = "";
        et_all_search.setText("");
        List<MultipleMoreBean> moreBeans = new ArrayList<>();
        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索组织机构/统一社会信用代码", null));
        moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "筛选地区", v -> initChooseCity()));
        if (is_track == 2 || is_track == 3) {
            moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索跟进人", null));
        }
        if (is_track == 3) {
            moreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索商所属部门", null));
        }


        // Filter rows are laid out two per line.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter is rebuilt on every call, which drops any text typed into the earlier rows.
        adapterMore = new MultipleMoreAdapter(moreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        // Must be assigned before initFilterLayout runs, because initSearch clears its text.
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索公司名称");

        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // The button only calls autoRefresh; the filter values are read later, when getJsonParam
        // builds the request body.
        tv_filter.setOnClickListener(view -> FollowConstructionFragment.this.autoRefresh());
        // Only the own-follow-ups list (type 1) offers creating a record, and it tells the create
        // screen isMy is true.
        if (is_track == 1) {
            rootView.findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_add).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMy", true);
                FollowConstructionFragment.this.create(CreateConstructionActivity.class, bundle);
            });
        } else {
            rootView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        }
        initFilterLayout(rootView);
    }

    private void initFilterLayout(View rootView) {
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> FollowConstructionFragment.this.filterSearch());
        // The area request starts before the filter rows exist, and its result arrives later in
        // dataSuccess. Until then provinces is null.
        loadAddress();
        initSearch();
    }

    public void filterSearch() {
        // Flips between GONE and VISIBLE, keeping the flag in step with the panel.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    List<Province> provinces;

    protected void loadAddress() {
        Map<String, Object> maps = MapConstants.getEmptyMap();
        // The code 1110 is the key dataSuccess uses to recognise this response. The TypeToken
        // makes the result a List of Province.
        presenter.fetchData(1110, "area/listAllByParentId.json", maps, false, new TypeToken<List<Province>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int what, String url, HttpResponse<D> res) {
        super.dataSuccess(what, url, res);
        if (what == 1110) {
            // Unchecked cast; it relies on the TypeToken given in loadAddress.
            provinces = (List<Province>) res.getResult();
        }
    }

    private void initChooseCity() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // If the area list has not arrived yet, no dialog opens. Row 1 only shows a no-address
        // message, and a later tap tries again.
        if (provinces != null) {
            chooseCityUtil.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] valueString, String[] ids) {
                    LogUtil.f(ids[0] + ids[1] + ids[2]);
                    // The three arrays are indexed 0 to 2 as province, city and county. When all
                    // three names are empty, e.g. "" + "" + "", the row falls back to a
                    // choose-region prompt.
                    String valueLabel = valueString[0] + valueString[1] + valueString[2];
                    LogUtil.f(valueLabel);
                    if (TextUtil.isNullOrEmply(valueLabel)) {
                        adapterMore.getData().get(1).title = "请选择地区";
                    } else
                        adapterMore.getData().get(1).title = valueLabel;
                    // Only row 1 is redrawn; the other filter rows keep their views.
                    adapterMore.notifyItemChanged(1);
                    province = ids[0];
                    city = ids[1];
                    county = ids[2];
                    // The ids, not the display names, go into the request through getJsonParam.
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    // Cancelling is not a no-op: it clears any region chosen earlier, resets the
                    // row title and reloads.
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(1).title = "全部地区";
                    adapterMore.notifyItemChanged(1);
                    autoRefresh();
                }
            });
        } else {
            adapterMore.getData().get(1).title = "暂无可选地址";
            adapterMore.notifyItemChanged(1);
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder vh, JsonObject jo, int position) {
        super.onBindViewHolder(vh, jo, position);
        // Rows in this list never offer delete.
        vh.setVisibility(R.id.iv_delete, View.GONE);
        vh.set(R.id.name, "invest_company_name", jo)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jo, "visit_status")))
                .set(R.id.date, "last_visit_time", jo)
                .set(R.id.company_name, JsonUtil.getAddressName(jo));
        // Each row's create button opens the visit form for that row. The row's pid is passed as
        // busi_id, along with the company name.
        vh.setOnClickListener(R.id.create, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_name", JsonUtil.get(jo, "invest_company_name"));
            bundle.putString("busi_id", JsonUtil.get(jo, "pid"));
            FollowConstructionFragment.this.create(CreateConstructionVisitActivity.class, bundle);
        });
    }

    @Override
    public void onRecyclerItemClick(int position, String url, Bundle savedInstanceState) {
        super.onRecyclerItemClick(position, url, savedInstanceState);
        // The bundle comes from the superclass call above; the company name is added to it before
        // opening the detail tabs.
        JsonObject jo = adapter.get(position);
        savedInstanceState.putString("company_name", JsonUtil.get(jo, "invest_company_name"));
        readyGo(ConstructionManagementDetailTabActivity.class, savedInstanceState);
    }

}
