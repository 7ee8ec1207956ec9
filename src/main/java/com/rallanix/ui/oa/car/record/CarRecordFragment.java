/*
 * Lists vehicle use records from a paged endpoint, asking for descending operate_time order, with
 * a free-text search box and one use-status filter. getJsonParam builds each query from the
 * trimmed search text and use_status. The status dialog in showState sets use_status, then calls
 * autoRefresh. initSearch resets both inputs and rebuilds the one-row filter grid that showState
 * later updates. Each row shows the use code, the vehicle name with its plate, a status label, the
 * applicant and the out and in times. Tapping a row opens CreateCarRevertActivity with the base
 * bundle plus that row's vehicle_id.
 */
package com.rallanix.ui.oa.car.record;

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
import com.rallanix.ui.oa.car.info.CreateCarRevertActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.dialog.MapDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CarRecordFragment extends FormRecyclerFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_use;
    }

    private EditText et_all_search;

    /**
     * Status key sent with every list query; initSearch sets it to an empty string, and showState
     * replaces it with the key the user picks.
     */
    String use_status;

    @Override
    protected String getJsonParam() {
        // Reads the box on every query, so it depends on et_all_search having been assigned in
        // init; trimming makes a box holding only spaces search as an empty string.
        String params = et_all_search.getText().toString().trim();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("params", params);
        jsonObject.addProperty("use_status", use_status);
        return jsonObject.toString();
    }


    @Override
    protected void init(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.init(root, savedInstanceState);
        et_all_search = root.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号/车辆牌照/车辆责任人");

        // The filter button just reloads the list with the current text and status, and adding is
        // hidden on this record list.
        root.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());
        root.findViewById(R.id.tv_add).setVisibility(View.GONE);

        // Must run after et_all_search is assigned above, because initSearch calls setText on it.
        initFilterLayout(root);
    }

    private void initFilterLayout(View root) {
        // tv_more is made visible here and toggles the llFilter panel through filterSearch.
        TextView viewById = root.findViewById(R.id.tv_more);
        viewById.setVisibility(View.VISIBLE);
        viewById.setOnClickListener(v -> filterSearch());
        initSearch();
    }

    MultipleMoreAdapter adapterMore;

    /**
     * Builds on the base reset: it clears the search text and status, then rebuilds the filter
     * grid as a single SELECT row whose click opens showState; that row sits at index 0, which
     * showState depends on.
     */
    @Override
    protected void initSearch() {
        super.initSearch();
        et_all_search.setText("");

        use_status = "";

        List<MultipleMoreBean> list = new ArrayList<>();
        list.add(new MultipleMoreBean(MultipleMoreAdapter.SELECT, "使用状态", v -> showState()));
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(list);
        recyclerViewMore.setAdapter(adapterMore);
    }

    /**
     * On a pick, stores the chosen key for the next query, writes the chosen title into filter row
     * 0 so the selection is visible, redraws only that row, then reloads the list.
     */
    private void showState() {
        MapDialogFragment fragment = MapDialogFragment.newInstance(MapConstants.getUseStatus());
        fragment.setOnMapClickListener((key, title) -> {
            use_status = key;
            adapterMore.getData().get(0).title = title;
            adapterMore.notifyItemChanged(0);
            autoRefresh();
        });
        fragment.show(getFragmentManager());
    }

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;

    /**
     * Starts false, so the first tap on tv_more shows llFilter and each later tap flips it back.
     */
    private boolean isLlFilterVisiblity;

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected String getListPath() {
        return "vehicleuse/pageList.json";
    }

    @Override
    protected String getDeletePath() {
        return "vehicleapply/delete.json";
    }

    /**
     * Sort field and direction handed to the base list request, asking for the most recently
     * operated records first.
     */
    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject data, int position) {
        super.onBindViewHolder(holder, data, position);
        TextView tv = holder.getView(R.id.use_status);
        // stateColor gets the raw status key, while the text set below is the label looked up for
        // that key in MapConstants.
        stateColor(JsonUtil.get(data, "use_status"), tv);

        String vehicle_name = JsonUtil.get(data, "vehicle_name");
        String license = JsonUtil.get(data, "license");
        // The plate is added only when present; for example, name "A" with license "B" becomes "A
        // (B)" with two spaces, and with no license the bare name is shown.
        if (!TextUtils.isEmpty(license)) {
            vehicle_name = vehicle_name + "  (" + license + ")";
        }
        // The time lines put fixed label prefixes before the raw out_time and in_time strings,
        // without reformatting them.
        holder.set(R.id.use_code, "use_code", data)
                .set(R.id.vehicle_name, vehicle_name)
                .set(R.id.use_status, MapConstants.getUseStatus().get(JsonUtil.get(data, "use_status")))
                .set(R.id.apply_user_name, "apply_user_name", data)
                .set(R.id.start_time, "出车时间：" + JsonUtil.get(data, "out_time"))
                .set(R.id.end_time, "还车时间:" + JsonUtil.get(data, "in_time"))
        ;
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // position is used as the row index into the adapter. The base call fills the bundle first, then
        // vehicle_id is added.
        JsonObject jsonObject = adapter.get(position);
        bundle.putString("vehicle_id", JsonUtil.get(jsonObject, "vehicle_id"));
        readyGo(CreateCarRevertActivity.class, bundle);
    }
}
