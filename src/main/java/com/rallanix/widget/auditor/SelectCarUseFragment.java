/*
 * Lists the vehicle-use records of one vehicle, lets the user filter them, and returns the tapped
 * record to the caller. The vehicle id comes from the launching intent's "pid" extra. The top
 * search box supplies use_code and a one-row filter list supplies apply_user_name. getJsonParam
 * combines those two values with the id each time the base list reloads, and rows are ordered by
 * out_time, newest first. Tapping a row converts it to a CarUseBean, hands it back both as the
 * activity result and as an event-bus post, and then closes the activity.
 */
package com.rallanix.widget.auditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.CarUseBean;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCarUseFragment extends FormRecyclerFragment {

    private EditText et_all_search;
    /**
     * Filter rows shown in the collapsible panel. initSearch replaces this adapter each time it
     * runs, and getJsonParam reads its first row, so it must hold at least one row before any
     * request is built.
     */
    MultipleMoreAdapter adapterMore;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    String pid;//车辆id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "vehicleuse/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_use;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The vehicle id is read once here and then sent as vehicle_id with every list request.
        pid = intent.getStringExtra("pid");
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {
        // use_status is a code, mapped to its display label through MapConstants.getUseStatus().
        // The time column joins out_time and in_time with two spaces, so "a" and "b" show as "a
        // b".
        holder.set(R.id.use_code, "use_code", jsonObject)
                .set(R.id.vehicle_name, "vehicle_name", jsonObject)
                .set(R.id.use_status, MapConstants.getUseStatus().get(JsonUtil.get(jsonObject, "use_status")))// 调用状态
                .set(R.id.apply_user_name, "apply_user_name", jsonObject)// 申请人
                .set(R.id.time, JsonUtil.get(jsonObject, "out_time") + "  " + JsonUtil.get(jsonObject, "in_time"));// 时间
    }

    @Override
    public void onRecyclerItemClick(int i, String key, Bundle bundle) {
        super.onRecyclerItemClick(i, key, bundle);
        // Gson copies the row's JSON fields into the bean by matching field names.
        CarUseBean carUseBean = new Gson().fromJson(adapter.get(i), CarUseBean.class);
        Intent intent = new Intent();
        intent.putExtra("data", carUseBean);
        // The extras from the click bundle are merged into the result, so the caller gets "data"
        // plus whatever the base click handling supplied.
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        // The same bean also goes to SELECT_CAR_USE listeners before the activity closes, so
        // receivers that do not use the activity result still get it.
        EventBusUtil.post(EventConstants.SELECT_CAR_USE,carUseBean);
        activity.finish();
    }

    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用车编号");
        // tv_filter simply reloads the list; getJsonParam picks up the current search text during
        // that reload.
        root.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);
        // Must run after et_all_search is assigned, because initSearch clears that field.
        initFilterLayout(root);
    }

    private void initFilterLayout(View root) {
        TextView more = root.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Both inputs are reset here: the top box is cleared, and the filter list is replaced by a
        // fresh single edit row.
        et_all_search.setText("");
        List<MultipleMoreBean> mData = new ArrayList<>();
        mData.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索用车人", null));
        recyclerViewMore.setLayoutManager(new LinearLayoutManager(activity));
        adapterMore = new MultipleMoreAdapter(mData);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * Tracks the panel state; it starts false, so the first tap on tv_more sets the panel to
     * VISIBLE.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected String getOrderName() {
        return "out_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        String all = et_all_search.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("vehicle_id", pid);
        // Row 0 is the only row created in initSearch, and its value is whatever the user entered
        // in the filter panel.
        object.addProperty("apply_user_name", adapterMore.getData().get(0).value);
        object.addProperty("use_code", all);
        return object.toString();
    }

}
