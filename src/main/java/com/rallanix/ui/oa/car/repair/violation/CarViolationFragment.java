/*
 * Shows the violation records of one vehicle as a list, and opens CreateCarViolationActivity to
 * add or edit a record. The vehicle id comes from the "pid" intent extra. getJsonParam builds the
 * list query from that id, the search box text, a fixed maintain_type of 2 and the handle status
 * picked in a dialog. The tv_filter tap and each status pick call autoRefresh, so the query is
 * rebuilt from the current field values. getJsonParam reads et_all_search, which is only assigned
 * in init, so it needs init to have run first.
 */
package com.rallanix.ui.oa.car.repair.violation;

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

/**
 * 违章记录列表
 */
public class CarViolationFragment extends FormRecyclerFragment {


    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private EditText et_all_search;
    @Override
    protected String getJsonParam() {
        // Trimmed, so a box holding only spaces sends an empty string.
        String vehicle_use_code = et_all_search.getText().toString().trim();
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("vehicle_use_code",vehicle_use_code);//用车编号
        dataJson.addProperty("vehicle_id",vehicle_id);//车辆id
        // Same value that CreateCarViolationActivity puts on insert and update, so saved records
        // match this filter.
        dataJson.addProperty("maintain_type",2);//类型
        // Empty string after initSearch until a status is chosen in showState.
        dataJson.addProperty("handle_status",handle_status);//处理状态
        return dataJson.toString();
    }

    /**
     * 车辆id
     */
    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The list screen reads the id under "pid", but the form screen reads "vehicle_id", so
        // both launch paths below copy it into that key.
        vehicle_id = intent.getStringExtra("pid");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用车编号");
        // Re-runs the query, so getJsonParam picks up whatever is now typed in the search box.
        view.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());

        //跳到添加违章记录页面
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id",vehicle_id);
            create(CreateCarViolationActivity.class,bundle);
        });
        initFilterLayout(view);
    }

    private void initFilterLayout(View view) {
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setOnClickListener(v -> filterSearch());

        // Calls the overridden initSearch, which resets the search fields and builds the one-row
        // filter adapter that showState depends on.
        initSearch();
    }


    @Override
    public String getPageTitle() {
        return "违章记录";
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
    protected int getItemLayoutId() {
        return R.layout.item_car_bill;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    /**
     * 处理状态
     */
    String  handle_status;

    MultipleMoreAdapter adapterMore;//其他查询adapter

    /**
     * 初始化搜索状态
     */
    @Override
    protected void initSearch() {
        // Also replaces the adapter, so a status label written into row 0 goes back to "处理状态".
        super.initSearch();
        et_all_search.setText("");
        handle_status = "";
        //初始化,其他条件查询列表
        List<MultipleMoreBean> multipleMoreBeans = new ArrayList<>();
        // The only row, which is why showState can address it as index 0.
        multipleMoreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "处理状态", v -> {
            showState();
        }));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(multipleMoreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }

    //处理状态
    private void showState() {
        // The code-to-label map used here is the same one used to render the list rows and the
        // form's status field.
        MapDialogFragment mapDialogFragment =
                MapDialogFragment.newInstance(MapConstants.getHandleStatus());
        mapDialogFragment.setOnMapClickListener((code, value) -> {
            handle_status = code;
            // Shows the chosen label in place of the row title; handle_status keeps the code that
            // getJsonParam sends.
            adapterMore.getData().get(0).title = value;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
        mapDialogFragment.show(getFragmentManager());
    }
    /**
     * 是否开启筛选
     */
    private boolean isLlFilterVisiblity;

    /**
     * The flag starts false, so the first tap sets the panel VISIBLE and the next one sets it
     * GONE.
     */
    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item, int position) {
        // The money row joins the amount with the status label looked up by the item's code, e.g.
        // amount 200 and a matching code give "罚款金额(元)200 " followed by that label.
        holder.set(R.id.happen_type, "happen_time", item)
                .set(R.id.happen_money, "罚款金额(元)"+JsonUtil.get(item, "happen_money")+" "+
                        MapConstants.getHandleStatus().get(JsonUtil.get(item, "handle_status")))
                .set(R.id.vehicle_use_code, "happen_place", item)
                .set(R.id.time, JsonUtil.get(item, "happen_user_name")+"  "+JsonUtil.get(item, "happen_time"));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extras) {
        super.onRecyclerItemClick(position, pid, extras);
        // Added after super so the form screen finds the vehicle id under the key its initParams
        // reads.
        extras.putString("vehicle_id",vehicle_id);
        readyGo(CreateCarViolationActivity.class, extras);
    }
}
