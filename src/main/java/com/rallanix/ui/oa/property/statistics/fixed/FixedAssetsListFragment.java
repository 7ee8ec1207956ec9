/*
 * Lists the fixed assets of one type, given by pid in the fragment arguments. A name search box
 * and a filter panel narrow the list; the panel has a goods-code text field and a state selector.
 * Pressing the search button, or picking a state, calls autoRefresh. autoRefresh reloads the list
 * using getJsonParam, which reads the box, the panel and the stored state at that moment. Each row
 * shows name, model, unit, code and creation time, plus a colored state label from stateColor.
 * Rows are ordered newest create_time first.
 */
package com.rallanix.ui.oa.property.statistics.fixed;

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
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FixedAssetsListFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    String product_type;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Type id this list is limited to. It is sent as type_id on every request.
     */
    String pid;
    public static FixedAssetsListFragment newInstance(String pid) {
        FixedAssetsListFragment fragment = new FixedAssetsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Comes from the bundle built in newInstance. If the fragment was created another way,
        // getArguments may be null.
        pid = getArguments().getString("pid");
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected String getJsonParam() {
        // Values are read fresh for each request. For example, typing " desk " and picking state
        // key "2" gives product_name "desk", state "2", type_id pid, and goods_code taken from
        // panel item 0. initSearch must have run first, because adapterMore is only assigned
        // there.
        String search = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type_id",pid);
        jsonObject.addProperty("product_name", search);
        jsonObject.addProperty("goods_code", adapterMore.getData().get(0).value);//物资编码
        jsonObject.addProperty("state", product_type);
        return jsonObject.toString();
    }
    private EditText et_all_search;
    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // Must be assigned before initFilterLayout runs, because initSearch clears this field's
        // text.
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索固定资产名称");
        TextView tv_filter = view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        // The filter text view is reused as a search button. Tapping it reloads with the current
        // search inputs.
        tv_filter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    /**
     * Records whether filterSearch last showed the panel. It starts false, so the first tap on
     * "more" sets the panel VISIBLE.
     */
    private boolean isLlFilterVisiblity;
    private void initFilterLayout(View view) {
         TextView textView = (TextView) view.findViewById(R.id.tv_more);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    public void filterSearch() {
        // Flips the panel between GONE and VISIBLE, then flips the flag to match, so repeated taps
        // alternate.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }
    @Override
    protected void initSearch() {
        // Resets every filter. The state key and the name text are cleared, and a new adapter
        // replaces the old panel items, which empties the code field too.
        super.initSearch();
        product_type = "";
        et_all_search.setText("");
        // Item order is relied on elsewhere: index 0 is the code field read by getJsonParam, and
        // index 1 is the state selector updated by showTypePop.
        List list = new ArrayList();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索物资编号", null));
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择状态", v -> showTypePop(1, MapConstants.fixedAssetsState())));

        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);

    }
        /**
         * Only index 1 is passed here, and it updates item 1, the state selector. The chosen key
         * becomes product_type, and the list reloads even if the index differs.
         */
        private void showTypePop(int index, Map<String, String> types) {
        MapDialogFragment pop = MapDialogFragment.newInstance(types);
        pop.setOnMapClickListener((key, value) -> {
            if (index == 1) {
                product_type = key;
                adapterMore.getData().get(1).title = value;
                adapterMore.notifyItemChanged(1);
            }
            autoRefresh();
        });
        pop.show(getFragmentManager());
    }
    MultipleMoreAdapter adapterMore;



    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // The state view is fetched first so that stateColor can color it. The following set call
        // writes the same label text again.
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        holder.set(R.id.tv_name, JsonUtil.get(item, "product_name"))
                .set(R.id.tv_model, JsonUtil.get(item, "product_model"))
                .set(R.id.tv_unit, JsonUtil.get(item, "unit"))
                .set(R.id.tv_id, JsonUtil.get(item, "goods_code"))
                .set(R.id.tv_time, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "create_time")))
                .set(R.id.tv_state, stateColor(JsonUtil.get(item, "state"), tv_state));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
    }

    @Override
    public String stateColor(String state, TextView textView) {
        String s = "";
        switch (state) {
            case "1":
                s = "闲置";
                textView.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "2":
                s = "使用中";
                textView.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "3":
                s = "已报废";
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                textView.setTextColor(getResources().getColor(R.color.color333333));
        }
        textView.setText(s);
        return s;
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
        return R.layout.fragment_fixed_assets_manager;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fixed_assets_list;
    }

    @Override
    protected String getListPath() {
        return "goods/pageList.json";
    }
}
