/*
 * Lists approved applications for one vehicle and returns the tapped one both as an activity
 * result and as a SELECT_CAR_APPLY_CODE event. The vehicle id comes from the intent extra pid and
 * is sent as vehicle_id, together with the fixed filters data_status pass and is_use 2. init wires
 * the search button and the advanced-filter button. initSearch builds a one-row
 * MultipleMoreAdapter that holds the applicant name, and getJsonParam reads that row at index 0,
 * so initSearch has to run before any query is built.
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
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.CarApplyBean;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆申请单
 * <p>
 */

public class SelectCarApplyFragment extends FormRecyclerFragment {
    /**
     * Stays null when the intent has no pid extra; vehicle_id then carries no vehicle.
     */
    String pid;

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    MultipleMoreAdapter adapterMore;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        pid = intent.getStringExtra("pid");
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jo, int position) {
        holder.set(R.id.apply_code, "apply_code", jo)
                .set(R.id.apply_user_name, "apply_user_name", jo)
                .set(R.id.vehicle_name, "vehicle_name", jo)
                .set(R.id.car_use_start_time, JsonUtil.get(jo, "car_use_start_time"));
    }

    @Override
    public void onRecyclerItemClick(int position, String viewTag, Bundle b) {
        super.onRecyclerItemClick(position, viewTag, b);
        CarApplyBean bean = new Gson().fromJson(adapter.get(position), CarApplyBean.class);

        Intent intent = new Intent();
        intent.putExtra("data", bean);
        intent.putExtras(b);
        activity.setResult(Activity.RESULT_OK, intent);

        // The bean is delivered twice: through setResult for a caller waiting on a result, and
        // through EventBus for subscribers to SELECT_CAR_APPLY_CODE.
        EventBusUtil.post(EventConstants.SELECT_CAR_APPLY_CODE, bean);
        activity.finish();
    }

    private EditText et_all_search;

    @Override
    @SuppressWarnings("all")
    protected void init(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.init(v, savedInstanceState);
        et_all_search = v.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索申请编号");
        TextView tv_filter = v.findViewById(R.id.tv_filter);
        tv_filter.setOnClickListener(v1 -> {
            autoRefresh();
        });

        TextView tv_add = v.findViewById(R.id.tv_add);
        // The add button in fragment_data_info_more is hidden because this screen only selects.
        tv_add.setVisibility(View.GONE);

        initFilterLayout(v);
    }

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;//高级筛选

    private void initFilterLayout(View v) {
        TextView tv_more = v.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener((v1) -> {
            filterSearch();
        });

        // Runs once during init and creates adapterMore, which getJsonParam reads on every query.
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Each call clears the keyword box and replaces adapterMore with a new one-row list, so an
        // applicant name typed earlier is discarded too.
        et_all_search.setText("");
        List<MultipleMoreBean> dataList = new ArrayList<>();
        // This row must stay at index 0 because getJsonParam reads position 0 as apply_user_name.
        // Inserting a row before it would change which value is sent.
        dataList.add(new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索用车人", null));
        recyclerViewMore.setLayoutManager(new LinearLayoutManager(activity));
        adapterMore = new MultipleMoreAdapter(dataList);
        recyclerViewMore.setAdapter(adapterMore);
    }

    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        // The flag starts false, so the first tap shows llFilter and the second hides it. The flag
        // is flipped after the visibility call and has to stay in step with the view.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected String getJsonParam() {
        String keyword = et_all_search.getText().toString().trim();
        JsonObject jo = new JsonObject();

        jo.addProperty("vehicle_id", pid);
        jo.addProperty("data_status", "pass");//审批通过状态
        jo.addProperty("is_use", 2);
        //更多
        String applyUserName = adapterMore.getData().get(0).value;//用车人

        jo.addProperty("apply_user_name", applyUserName);
        jo.addProperty("apply_code", keyword);//申请编号
        return jo.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_apply;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected String getListPath() {
        return "vehicleapply/pageList.json";
    }

    @Override
    protected String getOrderName() {
        return "car_use_start_time";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
