/*
 * Shows a paged list of suppliers that can be narrowed by a company-name search and by a filter
 * panel with two cells, region and business category. Each filter action stores its value in a
 * field and then calls autoRefresh; getJsonParam packs those fields into the JSON parameter for
 * targetsupplier/pageList.json, sorted by operate_time descending. The region picker needs the
 * province tree, which is fetched at init with request code 1110 and stored by dataSuccess. The
 * category is chosen in a separate activity and comes back through onActivityResult. Tapping a row
 * opens the supplier's tab screen with its pid and name.
 */
package com.rallanix.ui.oa.resource.centralized;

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
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.BusinessCategorySelectBean;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.Province;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.city.ChooseCityInterface;
import com.rallanix.utils.city.ChooseCityUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.MultipleSelectBusinessCategoryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 供应商列表
 */

public class SupplierManagerFragment extends FormRecyclerFragment {

    /**
     * Looked up with findViewById in init rather than bound, so it must be assigned before
     * initSearch or getJsonParam reads it.
     */
    private EditText et_all_search;

    /**
     * Stays null until the code-1110 response arrives; initChooseCity checks this before it opens
     * the dialog.
     */
    List<Province> provinces;
    /**
     * Region filter codes taken from the picker's code array; initSearch and the picker's cancel
     * reset all three to empty strings.
     */
    String province;
    String city;
    String county;

    MultipleMoreAdapter adapterMore;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Category ids exactly as the selection activity returns them in
     * BusinessCategorySelectBean.type_ids.
     */
    String type_ids;
    /**
     * Shares its name with the onActivityResult parameter, which is why that method compares
     * against this.requestCode.
     */
    private final int requestCode = 10012;

    @Override
    protected String getJsonParam() {
        // Trimmed, so a search of only spaces is sent as an empty company_name.
        String name = et_all_search.getText().toString().trim();
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("company_name", name);
        paramMap.addProperty("province", province);
        paramMap.addProperty("city", city);
        paramMap.addProperty("county", county);
        paramMap.addProperty("type_ids", type_ids);

        return paramMap.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索企业名称");
        TextView tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        // The search button only refreshes; the typed text is read later, when getJsonParam runs.
        tvFilter.setOnClickListener(view1 -> {
            autoRefresh();
        });

        view.findViewById(R.id.tv_add).setOnClickListener((view2) -> {
            create(CreateSupplierActivity.class);
        });
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener((view1) -> {
            filterSearch();
        });
        // The address request is asynchronous, so initSearch builds the filter cells before
        // provinces is filled.
        loadAddress();
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets every filter and rebuilds the filter cells, so labels set by earlier picks are
        // dropped along with the values.
        type_ids="";
        province="";
        city="";
        county="";
        et_all_search.setText("");
        // Cell order is fixed: index 0 is region and index 1 is category, and later code updates
        // the titles by these indexes.
        List<MultipleMoreBean> items1 = new ArrayList<>();
        items1.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "地区",(view)->{
            initChooseCity();
        }));
        items1.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "经营类别",(view)->{
            toDepat();
        }));
        // Two columns, so the two filter cells share one row.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        // A new adapter is created on each call, replacing the one that the index-based title
        // updates work on.
        adapterMore = new MultipleMoreAdapter(items1);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void toDepat(){
        Intent i =new Intent(activity,MultipleSelectBusinessCategoryActivity.class);
        startActivityForResult(i,requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is used only for this request, result code 10010 and a non-null intent;
        // otherwise the category filter stays unchanged.
        if (requestCode == this.requestCode && 10010 == resultCode && intent != null) {
            Parcelable result = intent.getParcelableExtra("otherData");
            // The instanceof test also rejects a missing "otherData" extra, because null is never
            // an instance.
            if (result instanceof BusinessCategorySelectBean) {
                BusinessCategorySelectBean bean = (BusinessCategorySelectBean) result;
                type_ids=bean.type_ids;
                // Cell 1 shows the chosen category names, and the row is redrawn before the list
                // reloads.
                adapterMore.getData().get(1).title = bean.type_names;
                adapterMore.notifyItemChanged(1);
                autoRefresh();
            }
        }
    }

    private boolean isLlFilterVisiblity;
    /**
     * The flag starts false, so the first tap shows the panel and each later tap toggles it.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    protected void loadAddress(){
        Map<String, Object> paramMap = MapConstants.getEmptyMap();
        // Code 1110 lets dataSuccess tell the province response apart from other responses; the
        // parameter map is empty.
        presenter.fetchData(1110, "area/listAllByParentId.json", paramMap, false,
                new TypeToken<List<Province>>() {
                }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, final String url, HttpResponse<D> httpResponse) {
        super.dataSuccess(requestCode, url, httpResponse);
        if (requestCode == 1110) {
            // Replaces the province tree that the region dialog is built from.
            provinces = (List<Province>) httpResponse.getResult();
        }
    }

    private void initChooseCity() {
        ChooseCityUtil ccu = new ChooseCityUtil();
        if (provinces != null) {
            ccu.createDialog(getActivity(), provinces, new ChooseCityInterface() {
                @Override
                public void sure(String[] name, String[] code) {
                    // The picker's arrays are read at indexes 0, 1 and 2 as province, city and
                    // county, both for the label and for the filter codes.
                    LogUtil.f(code[0] + code[1] + code[2]);
                    String strAddress = name[0] + name[1] + name[2];
                    LogUtil.f(strAddress);
                    // When all three names are empty, the joined text is empty and the cell shows
                    // a prompt instead of a blank title.
                    if (TextUtil.isNullOrEmply(strAddress)) {
                        adapterMore.getData().get(0).title = "请选择地区";
                    } else {
                        adapterMore.getData().get(0).title = strAddress;
                    }
                    adapterMore.notifyItemChanged(0);
                    province = code[0];
                    city = code[1];
                    county = code[2];
                    autoRefresh();
                }

                @Override
                public void cancel() {
                    province = "";
                    city = "";
                    county = "";
                    adapterMore.getData().get(0).title = "全部地区";
                    adapterMore.notifyItemChanged(0);
                    autoRefresh();
                }
            });
        } else {
            // With no province data, no dialog opens and the region filter values are left as they
            // were.
            adapterMore.getData().get(0).title = "暂无可选地址";
            adapterMore.notifyItemChanged(0);
        }
    }

    @Override
    protected String getListPath() {
        return "targetsupplier/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_prohect_management;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsObject, int position) {
        super.onBindViewHolder(holder, jsObject, position);
        // The delete icon in the shared item layout is hidden, so rows on this screen cannot be
        // deleted.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The status text is mapped from the raw visit_status through MapConstants, and capital is
        // shown after a fixed label.
        holder.set(R.id.name, "company_name", jsObject)
                .set(R.id.state, MapConstants.matchVisitStatus(JsonUtil.get(jsObject,"visit_status")))
                .set(R.id.date,"last_visit_time",jsObject)
                .set(R.id.company_name,"type_names",jsObject)
                .set(R.id.create,"注册资本(万元):"+ JsonUtil.get(jsObject,"capital"));
    }

    @Override
    public void onRecyclerItemClick(int pos, String tag, Bundle bundle) {
        super.onRecyclerItemClick(pos, tag, bundle);
        // Both extras are read from the tapped row's JSON at pos and added to the bundle the base
        // class passed in.
        bundle.putString("company_pid",JsonUtil.get(adapter.get(pos),"company_pid"));
        bundle.putString("company_name",JsonUtil.get(adapter.get(pos),"company_name"));
        readyGo(SupplierManagementTabActivity.class, bundle);
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

}
