/*
 * Lists stock-in records from a paged endpoint, newest first, with a name search box and a
 * product-type filter. getJsonParam builds the request filter from the search text and the chosen
 * product_type. The search button, and any pick in the type dialog, call autoRefresh to reload.
 * Each row shows name, code, creation time and a status derived from receive_user_id. Tapping a
 * row opens one of two detail activities, depending on the row's product_type.
 */
package com.rallanix.ui.oa.property.in;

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

public class InRrecordFragment extends FormRecyclerFragment {
    private EditText et_all_search;
    /**
     * Tracks whether the filter panel is shown; it starts false, so the first toggle shows the
     * panel.
     */
    private boolean isLlFilterVisiblity;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;


    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;


    /**
     * Holds the product-type key chosen in the filter dialog; initSearch resets it to empty.
     */
    String product_type;

    MultipleMoreAdapter adapterMore;

    public static InRrecordFragment newInstance() {
        InRrecordFragment fragment = new InRrecordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    protected String getJsonParam() {

        // The text is trimmed, so typing " pen " sends goods_name "pen", and an empty box sends an
        // empty string.
        String all_search = et_all_search.getText().toString().trim();

        JsonObject jsonObject = new JsonObject();
        // record_type is fixed at "1" for every request from this list.
        jsonObject.addProperty("record_type", "1");
        jsonObject.addProperty("goods_name", all_search);
        jsonObject.addProperty("product_type", product_type);
        return jsonObject.toString();
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);

        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索物品名称");

        TextView tvFilter = (TextView) view.findViewById(R.id.tv_filter);
        tvFilter.setText("搜索");
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setOnClickListener(v -> autoRefresh());


        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // This call must come after et_all_search is assigned above, because initFilterLayout
        // calls initSearch, which clears that field.
        initFilterLayout(view);

    }

    private void initFilterLayout(View view) {
        TextView tvMore = (TextView) view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener((v) -> filterSearch());


        initSearch();
    }

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Both filter inputs are reset before the filter grid is rebuilt, so the next getJsonParam
        // sends an empty product_type and an empty name.
        product_type = "";

        et_all_search.setText("");

        List<MultipleMoreBean> list = new ArrayList<>();

        // The grid holds a single selector at index 0, and showTypePop relies on that index when
        // it rewrites the title.
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "请选择状态", v -> showTypePop(1, MapConstants.fixedAssetsOrConsumable())));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);

    }

    private void showTypePop(int type, Map<String, String> map) {
        MapDialogFragment mapDialogFragment = MapDialogFragment.newInstance(map);
        mapDialogFragment.setOnMapClickListener((key, value) -> {
            // For type 1, the chosen key becomes the request filter and the chosen label replaces
            // the selector's title. The reload below runs for any type.
            if (type == 1) {
                product_type = key;
                adapterMore.getData().get(0).title = value;
                adapterMore.notifyItemChanged(0);
            }

            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }


    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);

        TextView tv_status = holder.getView(R.id.tv_status);
        holder.set(R.id.tv_name, JsonUtil.get(data, "goods_name"))
                .set(R.id.tv_id, JsonUtil.get(data, "goods_code")) //物品编号 从服务端获取
                .set(R.id.tv_time, String.format(Locale.getDefault(), "%s", JsonUtil.get(data, "create_time")))
                .set(R.id.tv_status, stateColor(JsonUtil.get(data, "receive_user_id"), tv_status));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        JsonObject jsonObject = adapter.get(position);

        String pid_detail = JsonUtil.get(jsonObject, "pid");

        String p_type = JsonUtil.get(jsonObject, "product_type");

        bundle.putString("pid", pid_detail);
        // Only a product_type of exactly "1" opens the fixed-assets screen. Any other value,
        // including a missing one, opens the general record screen.
        if ("1".equals(p_type)) {
            readyGo(InRecodeDetailFixedAssetsActivity.class, bundle);
        } else {
            readyGo(InRecodeDetailActivity.class, bundle);

        }


    }


    //状态显示
    @Override
    public String stateColor(String receive_user_id, TextView tv_status) {
        String state = "";

        // Status is "新增" (new) when receive_user_id is null or empty, and "入库" (stocked in)
        // otherwise. Both use the same blue colour, and the label is set on the view here and also
        // returned for the holder.
        if (TextUtil.isNullOrEmply(receive_user_id)) {
            state = "新增";
        } else {
            state = "入库";
        }

        tv_status.setTextColor(getResources().getColor(R.color.colorblue));
        tv_status.setText(state);

        return state;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_in_record;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fixed_assets_manager;
    }

    @Override
    protected String getListPath() {
        return "goodsuser/pageList.json";
    }

    @Override
    protected String getOrderName() {
        // Together with getOrderType, this sorts rows by create_time in descending order.
        return "create_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }
}
