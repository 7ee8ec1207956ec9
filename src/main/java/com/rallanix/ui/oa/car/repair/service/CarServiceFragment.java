/*
 * Lists the repair records of one vehicle, loaded from vehiclemaintain/pageList.json and sorted by
 * operate_time descending. The vehicle id comes from the intent, and getJsonParam builds each
 * request from it, the search box text, a fixed maintain_type of 4 and the chosen handle status. A
 * panel that can be shown or hidden holds one status selector; picking a status stores it in
 * handle_status and reloads the list. The add button and each row open CreateCarServiceActivity
 * with the vehicle id in the bundle.
 */
package com.rallanix.ui.oa.car.repair.service;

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

/*
 *  车辆维修记录：  type 4  maintain_type
 *
 */

public class CarServiceFragment extends FormRecyclerFragment {


    @Override
    public String getPageTitle() {
        return "维修记录";
    }


    /**
     * Status code sent as a filter. initSearch resets it to an empty string, and showState sets it
     * to the id picked in the dialog.
     */
    String handle_status;

    private EditText et_all_search;
    /**
     * Starts false, so the first tap on tv_more shows the panel.
     */
    private boolean isLlFilterVisiblity;

    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The vehicle id arrives under "pid" but is passed on to the form under "vehicle_id".
        vehicle_id = intent.getStringExtra("pid");
    }

    @Override
    protected String getJsonParam() {
        // Reads et_all_search, so this must not run before init has looked that view up; the
        // trimmed text is sent as vehicle_use_code.
        String pageTitle = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vehicle_use_code", pageTitle);
        jsonObject.addProperty("vehicle_id", vehicle_id);
        jsonObject.addProperty("maintain_type", 4);
        jsonObject.addProperty("handle_status", handle_status);
        return jsonObject.toString();
    }

    @Override
    protected void init(@NonNull View viewRoot, @Nullable Bundle savedInstanceState) {
        super.init(viewRoot, savedInstanceState);
        et_all_search = (EditText) viewRoot.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索用车编号");

        // Typed text takes effect only on this tap, which reloads the list so getJsonParam reads
        // the current box text.
        viewRoot.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());

        viewRoot.findViewById(R.id.tv_add).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("vehicle_id", vehicle_id);
            create(CreateCarServiceActivity.class, bundle);
        });

        // Must come after et_all_search is found above, because initSearch clears that field.
        initFilterLayout(viewRoot);
    }


    private void initFilterLayout(View rootView) {
        TextView more = (TextView) rootView.findViewById(R.id.tv_more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(view -> filterSearch());

        initSearch();
    }

    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;


    @Override
    protected void initSearch() {
        super.initSearch();

        et_all_search.setText("");
        handle_status = "";

        List<MultipleMoreBean> multipleMoreBeans = new ArrayList<>();

        // The status selector is the only row, so showState can reach it at index 0.
        multipleMoreBeans.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "处理状态", view -> showState()));


        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        // A new adapter replaces the old one on each reset, which also brings back the row's first
        // label.
        adapterMore = new MultipleMoreAdapter(multipleMoreBeans);
        recyclerViewMore.setAdapter(adapterMore);
    }

    MultipleMoreAdapter adapterMore;


    private void showState() {
        MapDialogFragment fragment = MapDialogFragment.newInstance(MapConstants.getHandleStatus());
        fragment.setOnMapClickListener((id, title) -> {
            // Picking an entry stores its id, shows its title in row 0, then reloads so the next
            // request sends the new id.
            handle_status = id;
            adapterMore.getData().get(0).title = title;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
        fragment.show(getFragmentManager());
    }


    public void filterSearch() {
        // Sets the view first and then flips the flag: when the flag is false the panel becomes
        // VISIBLE and the flag becomes true.
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int position) {

        // The money line joins the label, the raw amount and the status label looked up from the
        // record's status code; the last line joins happen_user_name and happen_time with two
        // spaces.
        holder.set(R.id.happen_type, "happen_time", jsonObject)
                .set(R.id.happen_money, "维修金额(元)"+JsonUtil.get(jsonObject, "happen_money") + " " + MapConstants.getHandleStatus().get(JsonUtil.get(jsonObject, "handle_status")))
                .set(R.id.vehicle_use_code, "happen_place", jsonObject)

                .set(R.id.time, JsonUtil.get(jsonObject, "happen_user_name") + "  " + JsonUtil.get(jsonObject, "happen_time"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Added after the base class fills the bundle, so the opened record keeps this vehicle id.
        bundle.putString("vehicle_id", vehicle_id);
        readyGo(CreateCarServiceActivity.class, bundle);
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_bill;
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
}
