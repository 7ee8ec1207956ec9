/*
 * Lists consumables in one category page by page, newest first, with a name search and a filter
 * panel holding a goods-code text field and a state selector. getJsonParam gathers pid, the name
 * text, the code typed into filter item 0 and the state key chosen in the dialog for item 1.
 * Choosing a state or pressing Search calls autoRefresh. Each row shows its counts and a colored
 * state label from stateColor.
 */
package com.rallanix.ui.oa.property.statistics.consumable;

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
import java.util.Map;

/**
 * 易耗品
 */

public class ConsumableListFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    private boolean isLlFilterVisiblity;
    private EditText et_all_search;
    MultipleMoreAdapter adapterMore;
    String product_type;

    /**
     * Category id set by newInstance, read back in initParams and sent as type_id.
     */
    String pid;

    /**
     * Stores pid in the arguments so that initParams can read it back.
     */
    public static ConsumableListFragment newInstance(String pid) {
        ConsumableListFragment fragment = new ConsumableListFragment();
        Bundle args = new Bundle();
        args.putString("pid", pid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads the argument stored by newInstance; the Intent passed in is not used here.
        pid = getArguments().getString("pid");
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_consumable_list;
    }

    @Override
    protected String getListPath() {
        return "goods/pageList.json";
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
    protected String getJsonParam() {
        // Example: typing " paper " sends product_name "paper".
        String likeName = et_all_search.getText().toString().trim();//物资名称
        JsonObject param = new JsonObject();
        param.addProperty("type_id", pid);
        param.addProperty("product_name", likeName);
        // Index 0 is the EDIT item from initSearch, so its value holds the typed goods code. This
        // needs adapterMore to have been built during init.
        param.addProperty("goods_code", adapterMore.getData().get(0).value); //物资编号
        // product_type holds the chosen state key, which stays "" until a state is picked, and is
        // sent as state.
        param.addProperty("state", product_type);
        return param.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索易耗品名称");
        TextView tv_filter = (TextView) view.findViewById(R.id.tv_filter);
        tv_filter.setText("搜索");
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setOnClickListener(v -> autoRefresh());
        // This list offers no create entry.
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        initFilterLayout(view);
    }

    /**
     * 初始，菜单
     */
    private void initFilterLayout(View view) {
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    /**
     * 筛选或者显示
     */
    public void filterSearch() {
        // Example: with the flag false, the panel is set VISIBLE and the flag becomes true; the
        // next tap hides it.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Resets the state and the text, then rebuilds the adapter so both filter items return to
        // their placeholders.
        product_type = "";
        et_all_search.setText("");
        List<MultipleMoreBean> mMultipleMoreBeen = new ArrayList<>();
        // Order matters: getJsonParam reads index 0 as the code field, and showTypePop writes
        // index 1.
        mMultipleMoreBeen.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索物资编号", null));
        mMultipleMoreBeen.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择状态", view -> showTypePop(1, MapConstants.consumableState())));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(mMultipleMoreBeen);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showTypePop(final int type, Map<String, String> mData) {
        MapDialogFragment dialogFragment = MapDialogFragment.newInstance(mData);
        dialogFragment.setOnMapClickListener((key, title) -> {
            if (type == 1) {
                product_type = key;
                // Shows the chosen state's title on the selector at index 1; the reload below runs
                // for any type.
                adapterMore.getData().get(1).title = title;
                adapterMore.notifyItemChanged(1);
            }
            autoRefresh();
        });
        dialogFragment.show(getFragmentManager());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        // The same view is passed to stateColor, which sets its text and color; the returned text
        // is then set again through holder.set.
        TextView view = (TextView) holder.getView(R.id.tv_state);
        holder.set(R.id.tv_name, JsonUtil.get(item, "product_name"))
                .set(R.id.tv_model, JsonUtil.get(item, "product_model"))
                .set(R.id.tv_unit, JsonUtil.get(item, "unit"))
                .set(R.id.tv_id, JsonUtil.get(item, "goods_code"))
                .set(R.id.tv_use_num, "使用量: " + JsonUtil.get(item, "use_num"))
                .set(R.id.tv_kc_num, "库存量: " + JsonUtil.get(item, "product_num"))
                .set(R.id.tv_total_num, "总数量: " + JsonUtil.get(item, "total_num"))
                .set(R.id.tv_state, stateColor(JsonUtil.get(item, "state"), view));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        // A row tap does nothing beyond the base handling.
        super.onRecyclerItemClick(position, pid, bundle);

    }

    @Override
    public String stateColor(String state, TextView tv) {
        String text;
        // Codes "4", "5" and "6" map to fully idle (yellow), partly used (green) and fully
        // consumed (red); for example, "5" gives "部分使用" in green. Any other code gives empty text
        // in color333333.
        switch (state) {
            case "4":
                text = "全部闲置";
                tv.setTextColor(getResources().getColor(R.color.color_Yellow));
                break;
            case "5":
                text = "部分使用";
                tv.setTextColor(getResources().getColor(R.color.colorgreen));
                break;
            case "6":
                text = "全部消耗";
                tv.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                text = "";
                tv.setTextColor(getResources().getColor(R.color.color333333));
                break;
        }
        tv.setText(text);
        return text;
    }
}
