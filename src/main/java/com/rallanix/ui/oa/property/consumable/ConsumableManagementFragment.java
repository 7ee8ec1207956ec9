/*
 * List screen for consumables loaded from goods/pageList.json in descending operate_time order,
 * with a search box and a toggleable filter panel. The panel holds five rows: three text inputs
 * and two pickers for state and type. getJsonParam builds the query from the search text, the
 * three text rows read by position, and the fixedState and type_id fields that the pickers set.
 * Type options come from a dictionary request under tag 110 and are stored for the type picker.
 * Tapping a row opens CreateConsumableActivity with that row's pid.
 */
package com.rallanix.ui.oa.property.consumable;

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
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsumableManagementFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    private EditText et_all_search;
    MultipleMoreAdapter adapterMore;
    /**
     * Whether the filter panel is shown; starts false, so the first tap on tv_more shows it.
     */
    private boolean isLlFilterVisiblity;
    /***
     * 状态
     */
    String fixedState;
    String type_id;
    /**
     * Consumable types from the tag-110 reply; null until that reply arrives, and read each time
     * the type picker opens.
     */
    private List<ProjectType> fixedAssetsType;

    public static ConsumableManagementFragment newInstance() {
        ConsumableManagementFragment newFragment = new ConsumableManagementFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected String getJsonParam() {
        // Needs init and initSearch done first, since it reads et_all_search and adapterMore.
        String product_name = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("product_type", "2");
        jsonObject.addProperty("product_name", product_name);
        // Positions 0 to 2 are the three text rows added in initSearch (code, keeper, department);
        // reordering those rows changes what is sent under each key.
        jsonObject.addProperty("goods_code", adapterMore.getData().get(0).value);
        jsonObject.addProperty("user_name", adapterMore.getData().get(1).value);
        jsonObject.addProperty("dept_name", adapterMore.getData().get(2).value);
        jsonObject.addProperty("state", fixedState);
        jsonObject.addProperty("type_id", type_id);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        et_all_search = (EditText) contentView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索易耗品名称");
        TextView tvFilter = (TextView) contentView.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        // The search button reloads the list through autoRefresh.
        tvFilter.setOnClickListener(v -> autoRefresh());
        contentView.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(contentView);
    }

    private void initFilterLayout(View contentView) {
        TextView more = (TextView) contentView.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> filterSearch());
        // The type row reads fixedAssetsType only when tapped, not when the rows are built, so it
        // can be created before the type reply arrives.
        loadType();
        initSearch();
    }

    protected void loadType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("dict_type_id", "0a036fc20bfd4685b12b7533da67b98c");
        // Tag 110 is matched in dataSuccess, and this TypeToken sets the result type that is cast
        // there.
        presenter.fetchData(110, "dict/list.json", params, false, new TypeToken<List<ProjectType>>() {
        }.getType());
    }

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets both picker filters and the search text and replaces the adapter, so every text
        // filter starts empty again.
        fixedState = "";
        type_id = "";
        et_all_search.setText("");
        List<MultipleMoreBean> docEditUserList = new ArrayList<>();
        docEditUserList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索物资编号", null));
        docEditUserList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索保管人", null));
        docEditUserList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索保管部门", null));
        // Rows 3 and 4 are the pickers; showTypePop updates their titles by these positions, with
        // index 1 for state and 2 for type.
        docEditUserList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择状态", view -> showTypePop(1, MapConstants.consumableState())));
        docEditUserList.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择类型", view -> showTypePop(2, MapConstants.getWeatherMap(fixedAssetsType))));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(docEditUserList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * Opens a key/label picker; the chosen key goes into fixedState for index 1 or into type_id
     * otherwise, the label replaces that row's title, and the list reloads. E.g. index 2 with key
     * k and label L sets type_id to k and row 4's title to L.
     */
    private void showTypePop(int index, Map<String, String> map) {
        MapDialogFragment fragment = MapDialogFragment.newInstance(map);
        ConsumableManagementFragment activity = this;
        fragment.setOnMapClickListener((key, value) -> {
            if (index == 1) {
                activity.fixedState = key;
                adapterMore.getData().get(3).title = value;
                adapterMore.notifyItemChanged(3);
            } else {
                activity.type_id = key;
                adapterMore.getData().get(4).title = value;
                adapterMore.notifyItemChanged(4);
            }
            autoRefresh();
        });
        fragment.show(getFragmentManager());
    }

    @Override
    public <D> void dataSuccess(int tag, String url, HttpResponse<D> response) {
        super.dataSuccess(tag, url, response);
        LogUtil.w("_________---------2222222 TODO ceshi");
        switch (tag) {
            case 110:
                LogUtil.w("_________---------1111111 TODO ceshi");
                // The result was parsed with the TypeToken from loadType, so this unchecked cast
                // matches it.
                fixedAssetsType = (List<ProjectType>) response.getResult();
                break;
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(holder, jsonObject, position);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);
        // The status cell gets its label from stateColor, which also sets its colour.
        holder.set(R.id.tv_name, JsonUtil.get(jsonObject, "product_name"))
                .set(R.id.tv_id, JsonUtil.get(jsonObject, "goods_code"))
                .set(R.id.tv_status, stateColor(JsonUtil.get(jsonObject, "state"), tv_status));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The pid is read from the adapter row at this position and passed on under pid.
        String uuid = JsonUtil.get(adapter.get(position), "pid");
        bundle.putString("pid", uuid);
        readyGo(CreateConsumableActivity.class, bundle);
    }

    //状态颜色
    @Override
    public String stateColor(String state, TextView textView) {
        String sta;
        // Codes 4, 5 and 6 map to labels in yellow, green and red; any other code gets an empty
        // label in the color333333 colour. E.g. "6" shows 全部消耗 in red.
        switch (state) {
            case "4":
                sta = "全部闲置";
                textView.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "5":
                sta = "部分使用";
                textView.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "6":
                sta = "全部消耗";
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                sta = "";
                textView.setTextColor(getResources().getColor(R.color.color333333));
        }
        textView.setText(sta);
        return sta;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fixed_assets_manager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fixed_assets_manager;
    }

    @Override
    protected String getListPath() {
        return "goods/pageList.json";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

}
