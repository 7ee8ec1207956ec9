/*
 * Shows fixed-asset statistics with one row per asset type, filtered by a single type selector.
 * The header search, more and add controls are hidden, and the filter row is forced visible. The
 * type dictionary is requested under code 110 and cached by dataSuccess in fixedAssetsType.
 * Choosing a type stores its key and calls autoRefresh, which posts getJsonParam to the statistics
 * endpoint sorted by count descending. Tapping a row opens FixedAssetsListActivity with that row's
 * type_id as "pid", which ends up as the list's type filter.
 */
package com.rallanix.ui.oa.property.statistics.fixed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FixedAssetsStatisticeFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Selected type key. It is an empty string until the user picks a type, and it is sent as
     * type_id.
     */
    String product_type;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    /**
     * Single-item selector adapter. Index 0 is the type chooser whose title shows the picked
     * label.
     */
    MultipleMoreAdapter adapterMore;

    public static FixedAssetsStatisticeFragment newInstance() {
        FixedAssetsStatisticeFragment fragment = new FixedAssetsStatisticeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type_id", product_type);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.ll_search).setVisibility(View.GONE);
        view.findViewById(R.id.tv_more).setVisibility(View.GONE);
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    /**
     * The reply to loadType arrives later via dataSuccess. The selector built by initSearch reads
     * the cached list only when tapped, so this order is sufficient.
     */
    private void initFilterLayout(View view) {
        filterSearch();
        loadType();
        initSearch();
    }

    @Override
    protected String getOrderName() {
        return "count";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fixed_assets_manager;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fixed_asseets_statis;
    }

    @Override
    protected String getListPath() {
        return "goods/pageListFixedGoodsStatis.json";
    }



    protected void loadType() {
        // The dictionary id selects which type list the server returns. The code 110 is what
        // dataSuccess matches to cache the result.
        Map<String, Object> emptyMap = MapConstants.getEmptyMap();
        emptyMap.put("dict_type_id", "8370259a56774a7388bbaf3832335403");
        presenter.fetchData(110, "dict/list.json", emptyMap, false, new TypeToken<List<ProjectType>>() {
        }.getType());
    }

    public void filterSearch() {
        llFilter.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initSearch() {
        super.initSearch();
        product_type = "";
        List list = new ArrayList();
        // The map is rebuilt from fixedAssetsType on each tap, so a tap after the dictionary reply
        // offers the loaded types.
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择类型", v -> showTypePop(1, MapConstants.getWeatherMap(fixedAssetsType))));

        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);

    }
    /**
     * Only called with index 1, which updates adapter item 0. Every pick triggers autoRefresh.
     */
    private void showTypePop(int index, Map<String, String> types) {
        MapDialogFragment pop = MapDialogFragment.newInstance(types);
        pop.setOnMapClickListener((key, value) -> {
            if (index == 1) {
                product_type = key;
                adapterMore.getData().get(0).title = value;
                adapterMore.notifyItemChanged(0);
            }
            autoRefresh();
        });
        pop.show(getFragmentManager());
    }

    /**
     * Null until request 110 succeeds. It is the source for the selector's choice map.
     */
    private List<ProjectType> fixedAssetsType;

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> response) {
        // The base class runs first so that list loading still works. The cast matches the
        // TypeToken given in loadType.
        super.dataSuccess(requestCode, msg, response);
        if (requestCode == 110) {
            fixedAssetsType = (List<ProjectType>) response.getResult();
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // Row shows the type name and the idle, used, scrapped and total counts from the
        // statistics JSON.
        holder.set(R.id.tv_name, JsonUtil.get(item, "type_name"))
                .set(R.id.tv_residue_num, "闲置数量: " + JsonUtil.get(item, "xz_count"))
                .set(R.id.tv_use_num, "使用数量: " + JsonUtil.get(item, "sy_count"))
                .set(R.id.tv_scrap_num, "报废数量: " + JsonUtil.get(item, "bf_count"))
                .set(R.id.tv_total_num, "总数量: " + JsonUtil.get(item, "count"));

    }
    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The row's type_id is passed as "pid". FixedAssetsListActivity reads that extra and gives
        // it to FixedAssetsListFragment, which sends it back as type_id.
        JsonObject item = adapter.get(position);
        bundle.putString("pid", JsonUtil.get(item, "type_id"));
        readyGo(FixedAssetsListActivity.class, bundle);
    }
}
