/*
 * Lists the current user's car applications, with search by vehicle name and apply code. It also
 * starts a new application after checking which approval flows apply. init wires the search,
 * filter and add controls. initSearch rebuilds the one-row filter adapter that getJsonParam reads.
 * Tapping add sends the TAG_DICT request, and dataSuccess picks the next screen from how many
 * flows come back. Rows are bound from JSON fields. Clicks open the editor with the row's status
 * and flow, and deletion is limited to drafts.
 */
package com.rallanix.ui.oa.car.my;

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
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleMoreBean;
import com.rallanix.ui.oa.car.apply.CreateCarApplyActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.MultipleMoreAdapter;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarMyApplyFragment extends FormRecyclerFragment {


    /**
     * Request tag that marks the flow lookup reply, so that dataSuccess can tell it apart from
     * other responses.
     */
    private static final int TAG_DICT = 100289;
    @BindView(R.id.recycler_view_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Looked up in init rather than bound, so it stays null until init has run; getJsonParam needs
     * init first.
     */
    private EditText et_all_search;

    /**
     * Replaced on every initSearch call, so it always holds exactly one EDIT row at index 0.
     */
    MultipleMoreAdapter adapterMore;
    /**
     * Tracks whether llFilter is shown. It starts false, so the first filterSearch call makes the
     * panel visible.
     */
    private boolean isLlFilterVisiblity;

    @Override
    protected String getJsonParam() {
        // Trimmed, so input made only of spaces is sent as an empty vehicle_name.
        String key = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vehicle_name", key);
        // Reads the single EDIT row that initSearch puts in the adapter, and sends its value as
        // the apply code filter.
        jsonObject.addProperty("apply_code", adapterMore.getData().get(0).value);
        jsonObject.addProperty("apply_user_id", "1");
        return jsonObject.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_more;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_apply;
    }

    @Override
    protected void init(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        super.init(itemView, savedInstanceState);
        et_all_search = itemView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号");
        // The filter button reruns the list with the current search text and apply code.
        itemView.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());
        // Add does not open the form straight away; it first asks which approval flows exist for
        // this business code.
        itemView.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());
        initFilterLayout(itemView);

    }

    @Override
    protected String getDeletePath() {
        return "vehicleapply/delete.json";
    }

    private void loadMultiType() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("busi_code", "saas_oa_vehicle_sp");
        // Asks for the reply as a list of JsonObject so that dataSuccess can cast the result; the
        // reply comes back tagged TAG_DICT.
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json", map, true, new TypeToken<List<JsonObject>>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String path, HttpResponse<D> result) {
        // The base class gets every reply first; only the TAG_DICT reply is handled below.
        super.dataSuccess(tag, path, result);
        if (tag == TAG_DICT) {
            // No result, or an empty flow list, opens the form with no bundle, so it gets no
            // flow_id.
            if (TextUtil.isNullOrEmply(result.getResult())) {
                create(CreateCarApplyActivity.class);
            } else {
                List<JsonObject> list = (List<JsonObject>) result.getResult();
                if (TextUtil.isNullOrEmply(list)) {
                    create(CreateCarApplyActivity.class);
                } else if (list.size() == 1) {
                    Bundle bundle = new Bundle();
                    JsonObject jsonObject = list.get(0);
                    String flow_id = JsonUtil.get(jsonObject, "pid");
                    String flow_name = JsonUtil.get(jsonObject, "flow_name");
                    String org_id = JsonUtil.get(jsonObject, "org_id");
                    bundle.putString("flow_id", flow_id);
                    bundle.putString("flow_name", flow_name);
                    bundle.putString("org_id", org_id);
                    bundle.putBoolean("isMulti", true);
                    create(CreateCarApplyActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("busi_code", "saas_oa_vehicle_sp");
                    readyGo(SelectAuditorTypeActivity.class, bundle);
                }
            }
        }
    }


    private void initFilterLayout(View view) {
        TextView tv_more = view.findViewById(R.id.tv_more);
        tv_more.setVisibility(View.VISIBLE);
        tv_more.setOnClickListener(v -> {
            filterSearch();
        });
        // Builds the apply code filter once at setup, so adapterMore exists before any request
        // reads it.
        initSearch();
    }

    @Override
    protected void initSearch() {
        super.initSearch();
        // Clears the vehicle search text as well, so both filters are reset together.
        et_all_search.setText("");
        List<MultipleMoreBean> listTwo = new ArrayList<>();
        MultipleMoreBean bean0 = new MultipleMoreBean(MultipleMoreAdapter.EDIT, "搜索申请编号", null);
        listTwo.add(bean0);
        // One column, which gives one full-width filter row per item.
        recyclerViewMore.setLayoutManager(new GridLayoutManager(activity, 1));
        adapterMore = new MultipleMoreAdapter(listTwo);
        recyclerViewMore.setAdapter(adapterMore);
    }

    public void filterSearch() {
        llFilter.setVisibility(isLlFilterVisiblity ? View.GONE : View.VISIBLE);
        isLlFilterVisiblity = !isLlFilterVisiblity;
    }

    @Override
    protected String getListPath() {
        return "vehicleapply/pageList.json";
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
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jsonObject, int pos) {
        super.onBindViewHolder(holder, jsonObject, pos);
        TextView stateView = (TextView) holder.getView(R.id.data_status);
        // Colours the status view from the raw data_status code.
        stateColor(JsonUtil.get(jsonObject, "data_status"), stateView);
        String vehicleName = JsonUtil.get(jsonObject, "vehicle_name");
        String license = JsonUtil.get(jsonObject, "license");
        // Adds the plate in brackets only when there is one, for example "Sedan" and "A123" give
        // "Sedan  (A123)".
        if (!TextUtils.isEmpty(license))
            vehicleName = vehicleName + "  (" + license+")";

        holder.set(R.id.apply_code, "申请编号:" + JsonUtil.get(jsonObject, "apply_code"))
                .set(R.id.vehicle_name, vehicleName)
                .set(R.id.apply_user_name, "用车人:" + JsonUtil.get(jsonObject, "apply_user_name"))
                .set(R.id.car_use_start_time, "用车时间:" + JsonUtil.get(jsonObject, "car_use_start_time"))
                .set(R.id.car_use_end_time, "预计归还时间:" + JsonUtil.get(jsonObject, "car_use_end_time"));

    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle bundle) {
        super.onRecyclerItemClick(position, pid, bundle);
        // Adds to the bundle that super has already filled, so the form knows the row's status and
        // approval flow.
        bundle.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        bundle.putString("flow_id", JsonUtil.get(adapter.get(position), "flow_id"));
        readyGo(CreateCarApplyActivity.class, bundle);
    }

    @Override
    public void onItemDelete(int position) {
        String dataStatus = JsonUtil.get(adapter.get(position), "data_status");
        // Only status "0" may be deleted; any other status only shows a toast saying that only
        // drafts can be deleted.
        if ("0".equals(dataStatus)) {
            super.onItemDelete(position);
        } else {
            ToastUtil.show(activity, "只能删除草稿数据");
        }
    }
}
