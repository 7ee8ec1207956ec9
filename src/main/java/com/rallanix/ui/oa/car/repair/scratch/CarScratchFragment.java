/*
 * Lists one vehicle's scratch records from the vehiclemaintain page list, filtered by use code and
 * handling status, and opens the scratch form to add or edit one. A collapsible filter panel holds
 * a one-row adapter with a status picker. Choosing a status stores its code in handle_status,
 * updates that row's title and reloads; getJsonParam sends the code with type 3 on each load.
 * initSearch clears both filters and rebuilds the panel.
 */
package com.rallanix.ui.oa.car.repair.scratch;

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

public class CarScratchFragment extends FormRecyclerFragment {


    /*检索词*/
    private EditText et_all_search;
    String vehicle_id;
    /**
     * Handling-status code chosen in the filter dialog; set to "" by initSearch and sent as is in
     * the list request.
     */
    String handle_status;

    /**
     * Tracks whether llFilter is shown; it defaults to false, so the first toggle shows the panel.
     */
    private boolean isLlFilterVisiblity;

    //列表筛选条件
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    //筛选条件列表适配器
    MultipleMoreAdapter adapterMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("pid");
    }

    @Override
    protected String getJsonParam() {
        String search_code = et_all_search.getText().toString().trim();
        JsonObject o = new JsonObject();
        o.addProperty("vehicle_use_code", search_code);
        o.addProperty("vehicle_id", vehicle_id);
        // Type 3 selects scratch rows; CreateCarScratchActivity saves with the same value, so new
        // records show here.
        o.addProperty("maintain_type", 3);
        o.addProperty("handle_status", handle_status);
        return o.toString();
    }

    @Override
    public String getPageTitle() {
        return "剐蹭记录";
    }

    @Override
    protected String getListPath() {
        return "vehiclemaintain/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }



    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用车编号");
        view.findViewById(R.id.tv_filter).setOnClickListener(v -> {
            autoRefresh();
        });
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id",vehicle_id);
            create(CreateCarScratchActivity.class,bundle);
        });

        // Must run after et_all_search is assigned above, because initSearch clears its text.
        initFilterLayout(view);

    }

    private void initFilterLayout(View view) {
        TextView tvmore = view.findViewById(R.id.tv_more);
        tvmore.setVisibility(View.VISIBLE);
        tvmore.setOnClickListener(v -> {
            filterSearch();
        });

        //初始化搜索条件
        initSearch();

    }

    @Override
    protected void initSearch() {
        super.initSearch();
        //搜索词
        et_all_search.setText("");
        handle_status = "";
        List<MultipleMoreBean> mDatas = new ArrayList<>();
        // The panel has exactly one row, so showState can address it as index 0.
        mDatas.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "处理状态", v -> {showState();}));
        // A one-column grid, so the filter rows stack like a vertical list.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(mDatas);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private void showState() {
        // The dialog offers the same status map used to label list rows, so filter choices and row
        // labels match.
        MapDialogFragment dialog = MapDialogFragment.newInstance(MapConstants.getHandleStatus());
        dialog.setOnMapClickListener((value, title) -> {
            handle_status = value;
            // Shows the chosen label as the row's title; notifyItemChanged(0) redraws just that
            // row.
            adapterMore.getData().get(0).title = title;
            adapterMore.notifyItemChanged(0);

            // Reloads at once; getJsonParam reads the new handle_status.
            autoRefresh();
        });
        dialog.show(getFragmentManager());
    }

    /**
     * 过滤搜索：展开/收缩
     */
    public void filterSearch() {
        // Sets visibility from the flag, then flips the flag, so each call alternates between
        // shown and hidden.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_bill;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject object, int position) {
        // The money line appends the status label: happen_money "300" with a status code found in
        // the map gives "定损金额(元)300 " followed by that code's label.
        holder
                .set(R.id.happen_type, "happen_time",object)
                .set(R.id.happen_money, "定损金额(元)" + JsonUtil.get(object,"happen_money") + " "
                        + MapConstants.getHandleStatus().get(JsonUtil.get(object,"handle_status")))
                .set(R.id.vehicle_use_code, "happen_place",object)
                .set(R.id.time, JsonUtil.get(object,"happen_user_name") + "  " + JsonUtil.get(object,"happen_time"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid,  Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Adds the vehicle id to the clicked record's bundle so the form can tie its use-record
        // picker to this vehicle.
        bundle.putString("vehicle_id",vehicle_id);
        readyGo(CreateCarScratchActivity.class, bundle);
    }



}
