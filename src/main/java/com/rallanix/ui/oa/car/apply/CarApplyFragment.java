/*
 * Shows a paged, searchable list of vehicle applications. The list is sorted by operate_time in
 * descending order, and the filter JSON comes from getJsonParam. Tapping a row opens
 * CreateCarApplyActivity and passes the row's data_status and flow_id. Deleting a row is allowed
 * only when its data_status is "0". The add button fetches the approval flows for busi_code
 * saas_oa_vehicle_sp, and dataSuccess then picks one of three screens: a blank form, a form with
 * one flow preset, or a flow chooser. et_all_search is assigned only in init, so getJsonParam
 * depends on init having run first.
 */
package com.rallanix.ui.oa.car.apply;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.List;
import java.util.Map;

public class CarApplyFragment extends FormRecyclerFragment {

    /**
     * Request tag for the flow list fetch. dataSuccess uses it to separate that response from the
     * list responses the base class handles.
     */
    private static final int TAG_DICT = 100289;


    private EditText et_all_search;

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
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected String getJsonParam() {
        // The whole trimmed search text is sent as "params", and every list request sends
        // data_status "notmy" alongside it.
        String toString = et_all_search.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("params", toString);
        jsonObject.addProperty("data_status", "notmy");

        return jsonObject.toString();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_car_apply;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        et_all_search = (EditText) view.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索品牌型号/车辆牌照/车辆责任人");
        // The search text is read only when getJsonParam builds a request, so a new query takes
        // effect when the filter button calls autoRefresh.
        view.findViewById(R.id.tv_filter).setOnClickListener(v -> autoRefresh());
        view.findViewById(R.id.tv_add).setOnClickListener(v -> loadMultiType());
        view.findViewById(R.id.tv_add).setVisibility(View.GONE);
        view.findViewById(R.id.tv_reset).setVisibility(View.GONE);
    }

    /**
     * Requests the flows for this business code and asks the presenter to parse them as
     * List<JsonObject>. The result comes back to dataSuccess under TAG_DICT.
     */
    private void loadMultiType() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_code", "saas_oa_vehicle_sp");
        presenter.fetchData(TAG_DICT, "flowinfo/listByBusiCodeAndUserId.json",
                params, true, new TypeToken<List<JsonObject>>() {
                }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String msg, HttpResponse<D> httpResponse) {
        // The base class sees every response first. Only the TAG_DICT response is handled below.
        super.dataSuccess(tag, msg, httpResponse);
        if (tag == TAG_DICT) {
            // Choice by flow count. A null result or an empty list opens a blank create form.
            // Exactly one flow presets that flow on the form. Two or more flows, say 3, open
            // SelectAuditorTypeActivity with the busi_code so the user can pick one.
            if (TextUtil.isNullOrEmply(httpResponse.getResult())) {
                create(CreateCarApplyActivity.class);
            } else {
                List<JsonObject> data = ((List<JsonObject>) httpResponse.getResult());
                if (TextUtil.isNullOrEmply(data)) {
                    create(CreateCarApplyActivity.class);
                } else if (data.size() == 1) {
                    Bundle bundle = new Bundle();
                    JsonObject object = data.get(0);
                    // The flow's "pid" travels as "flow_id". CreateCarApplyActivity reads it in
                    // initParams and, when it is non-empty, loads the audit nodes before drawing
                    // its form.
                    String flowId = JsonUtil.get(object, "pid");
                    String flowName = JsonUtil.get(object, "flow_name");
                    String org_id = JsonUtil.get(object, "org_id");
                    bundle.putString("flow_id", flowId);
                    bundle.putString("flow_name", flowName);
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

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject item,
                                 int position) {
        super.onBindViewHolder(holder, item, position);
        View viewById = holder.getView(R.id.data_status);
        // stateColor styles the status label from the row's data_status.
        stateColor(JsonUtil.get(item, "data_status"), (TextView) viewById);
        String vehicle_name = JsonUtil.get(item, "vehicle_name");
        String license = JsonUtil.get(item, "license");
        // The plate is appended only when present, giving "name  (plate)" with two spaces. Without
        // a plate the bare vehicle name is shown.
        if (!TextUtils.isEmpty(license)) vehicle_name += "  (" + license + ")";
        holder.set(R.id.apply_code, "申请编号:" + JsonUtil.get(item, "apply_code"))
                .set(R.id.vehicle_name, vehicle_name)
                .set(R.id.apply_user_name, "用车人:" + JsonUtil.get(item, "apply_user_name"))
                .set(R.id.car_use_start_time, "用车时间:" + JsonUtil.get(item, "car_use_start_time"))
                .set(R.id.car_use_end_time, "预计归还时间:" + JsonUtil.get(item, "car_use_end_time"));
    }

    @Override
    public void onRecyclerItemClick(int position, String pid, Bundle extra) {
        super.onRecyclerItemClick(position, pid, extra);
        // Adds data_status and flow_id to the extras built by super. The detail screen shows its
        // edit menu only for "0", and it loads audit nodes when flow_id is set.
        extra.putString("data_status", JsonUtil.get(adapter.get(position), "data_status"));
        extra.putString("flow_id", JsonUtil.get(adapter.get(position), "flow_id"));
        readyGo(CreateCarApplyActivity.class, extra);
    }

    @Override
    public void onItemDelete(int position) {
        // Only status "0" reaches the base delete. Any other status, or a missing one, shows the
        // draft-only toast and nothing is deleted.
        if ("0".equals(JsonUtil.get(adapter.get(position), "data_status"))) {
            super.onItemDelete(position);
        } else {
            ToastUtil.show(activity, "只能删除草稿数据");
        }

    }

    @Override
    protected String getDeletePath() {
        return "vehicleapply/delete.json";
    }
}
