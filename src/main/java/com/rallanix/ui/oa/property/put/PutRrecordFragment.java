/*
 * Lists stock-out records page by page, newest first by create_time, with a keyword box and a
 * collapsible filter panel holding one type selector. getJsonParam builds the request from the
 * search text and product_type; the type dialog sets product_type and then calls autoRefresh, and
 * the Search button calls the same refresh. Tapping a row opens PutRecodeDetailActivity with that
 * row's "pid".
 */
package com.rallanix.ui.oa.property.put;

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
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PutRrecordFragment extends FormRecyclerFragment {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    /**
     * Starts false, so the first tap on tv_more makes the filter panel visible.
     */
    private boolean isLlFilterVisiblity;
    private EditText et_all_search;
    MultipleMoreAdapter adapterMore;
    /**
     * Filter key chosen in the type dialog; initSearch resets it to an empty string.
     */
    String product_type;


    public static PutRrecordFragment newInstance() {
        PutRrecordFragment fragment = new PutRrecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_in_record;
    }

    @Override
    protected String getListPath() {
        return "goodsuser/pageList.json";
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
        // Needs init to have assigned et_all_search before the first list request. record_type is
        // always "2", and product_type is sent as "" until a type is picked. For example, typing "
        // desk " sends goods_name "desk".
        String keyWord = et_all_search.getText().toString().trim();
        JsonObject param = new JsonObject();
        param.addProperty("record_type", "2");
        param.addProperty("goods_name", keyWord);
        param.addProperty("product_type", product_type);
        return param.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索物品名称");
        // tv_filter becomes the Search button, which reloads the list with the current text and
        // filter.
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
        // next tap hides it again.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Clearing product_type and the text, then building a new adapter, puts the selector back
        // to its placeholder title "请选择状态".
        product_type = "";
        et_all_search.setText("");
        List<MultipleMoreBean> mMultipleMoreBeen = new ArrayList<>();
        // This single SELECT item sits at index 0, which showTypePop updates when a type is
        // picked.
        mMultipleMoreBeen.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择状态", view -> showTypePop(1, MapConstants.fixedAssetsOrConsumable())));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(mMultipleMoreBeen);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showTypePop(final int type, Map<String, String> mData) {
        MapDialogFragment dialogFragment = MapDialogFragment.newInstance(mData);
        dialogFragment.setOnMapClickListener((key, title) -> {
            // Type 1 stores the chosen key for getJsonParam and shows the chosen title on item 0.
            // The list reloads after any pick, whatever the type.
            if (type == 1) {
                product_type = key;
                adapterMore.getData().get(0).title = title;
                adapterMore.notifyItemChanged(0);
            }
            autoRefresh();
        });
        dialogFragment.show(getFragmentManager());
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        super.onBindViewHolder(holder, item, position);
        TextView view = (TextView) holder.getView(R.id.tv_status);
        // The time is the raw create_time string; the %s format leaves it unchanged.
        holder.set(R.id.tv_name, JsonUtil.get(item, "goods_name"))
                .set(R.id.tv_id, JsonUtil.get(item, "goods_code"))
                .set(R.id.tv_time, String.format(Locale.getDefault(), "%s", JsonUtil.get(item, "create_time")));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // The record id comes from the clicked row's JSON, not from the pid argument.
        // PutRecodeDetailActivity reads it back under the same "pid" key.
        bundle.putString("pid", JsonUtil.get(adapter.get(position), "pid"));
        readyGo(PutRecodeDetailActivity.class, bundle);
    }

    @Override
    public String stateColor(String state, TextView tv) {
        String text;
        // A null or empty state shows "新增" and any other value shows "入库", always in blue; for
        // example, "3" gives "入库".
        if (TextUtil.isNullOrEmply(state)) {
            text = "新增";
        } else {
            text = "入库";
        }
        tv.setTextColor(getResources().getColor(R.color.colorblue));
        tv.setText(text);
        return text;
    }
}
