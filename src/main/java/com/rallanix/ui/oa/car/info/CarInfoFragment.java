/*
 * Shows a paged list of vehicle records from the server, newest operate_time first, filtered by a
 * keyword box and two dropdown filters. The search text, vehicle_status and is_bus act as shared
 * filter state: initSearch clears them, showState sets one from a dialog pick, and getJsonParam
 * reads all three on every load. Picking a filter or tapping the search label calls autoRefresh,
 * while the more label only shows or hides the filter grid. Tapping a row opens
 * CreateCarInfoActivity with that row's status.
 */
package com.rallanix.ui.oa.car.info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class CarInfoFragment extends FormRecyclerFragment {


    /**
     * Chosen usage-status key. initSearch resets it to an empty string, the status dialog sets it,
     * and it is sent unchanged by getJsonParam.
     */
    String vehicle_status;

    /**
     * Chosen public/private key, set the same way as vehicle_status but from the second filter
     * item.
     */
    String is_bus;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;


    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private EditText et_all_search;

    MultipleMoreAdapter adapterMore;

    /**
     * Tracks whether llFilter is shown. It starts false, so the first tap on the more label makes
     * the grid visible.
     */
    private boolean isLlFilterVisiblity;

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getListPath() {
        return "vehiclebasic/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_info;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getDeletePath() {
        return "vehiclebasic/delete.json";
    }

    /**
     * Needs init to have bound et_all_search first. It builds a body such as
     * {"params":"abc","vehicle_status":"","is_bus":""} from the trimmed search text and the two
     * filter keys.
     */
    @Override
    protected String getJsonParam() {
        String params = et_all_search.getText().toString().trim();
        JsonObject obj = new JsonObject();
        obj.addProperty("params", params);
        obj.addProperty("vehicle_status", vehicle_status);
        obj.addProperty("is_bus", is_bus);
        return obj.toString();
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号/车辆牌照/车辆责任人");


        TextView tvFilter = view.findViewById(R.id.tv_filter);
        tvFilter.setVisibility(View.VISIBLE);
        tvFilter.setText("搜索");
        tvFilter.setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> create(CreateCarInfoActivity.class));

        // Runs after et_all_search is looked up because initSearch, reached from here, clears that
        // field.
        initFilterLayout(view);
    }


    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());
        initSearch();
    }


    @Override
    protected void initSearch() {
        super.initSearch();
        // Clearing the text and both keys makes the next load unfiltered in every dimension.
        et_all_search.setText("");
        vehicle_status = "";
        is_bus = "";

        // Position 0 is the status filter and position 1 the public/private filter; showState
        // writes titles back by these indexes.
        List<MultipleMoreBean> listFilter = new ArrayList<>();
        listFilter.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "使用状态", v -> showState(1, MapConstants.getVehicleStatus())));
        listFilter.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "公车/私车", v -> showState(2, MapConstants.getIsBus())));

        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 2));
        // Building a new adapter on each call restores the default filter titles after a reset.
        adapterMore = new MultipleMoreAdapter(listFilter);
        recyclerViewMore.setAdapter(adapterMore);
    }


    /**
     * flag 1 stores the picked key in vehicle_status and retitles item 0. Any other flag stores it
     * in is_bus and retitles item 1. Either way the list reloads with the new key.
     */
    private void showState(int flag, Map<String, String> map) {

        MapDialogFragment dialog = MapDialogFragment.newInstance(map);
        dialog.setOnMapClickListener((key, value) -> {
            if (flag == 1) {
                vehicle_status = key;
                adapterMore.getData().get(0).title = value;
                adapterMore.notifyItemChanged(0);
            } else {
                is_bus = key;
                adapterMore.getData().get(1).title = value;
                adapterMore.notifyItemChanged(1);
            }
            autoRefresh();
        });
        dialog.show(getFragmentManager());
    }

    public void filterSearch() {

        // Toggles between GONE and VISIBLE and then flips the flag, so the flag always matches the
        // state just applied.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);

        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int pos) {
        super.onBindViewHolder(holder, item, pos);
        // stateColor gets the raw status code, and holder.set below then replaces that view's text
        // with the mapped label.
        stateColor(JsonUtil.get(item, "vehicle_status"), holder.getView(R.id.vehicle_status));

        String brand = JsonUtil.get(item, "brand");
        String license1 = JsonUtil.get(item, "license");
        // Appends the plate when present. For example, brand "Foo" with license "A1" shows "Foo
        // (A1)", and an empty license leaves just the brand.
        if (!TextUtils.isEmpty(license1)) {
            brand += "  (" + license1 + ")";
        }

        // The license view shows the mapped is_bus label, not the plate. A code absent from a map
        // gives null from Map.get.
        holder.set(R.id.brand, brand)
                .set(R.id.license, MapConstants.getIsBus().get(JsonUtil.get(item, "is_bus")))
                .set(R.id.user_name, "保管人:" + JsonUtil.get(item, "user_name"))
                .set(R.id.vehicle_status, MapConstants.getVehicleStatus().get(JsonUtil.get(item, "vehicle_status")));
    }

    @Override
    public void onRecyclerItemClick(int position, String id, Bundle bundle) {
        super.onRecyclerItemClick(position, id, bundle);
        // Passes the row's vehicle_status along so the detail screen can choose between its return
        // and dispatch buttons.
        bundle.putString("vehicle_status", JsonUtil.get(adapter.get(position), "vehicle_status"));
        readyGo(CreateCarInfoActivity.class, bundle);
    }
}
