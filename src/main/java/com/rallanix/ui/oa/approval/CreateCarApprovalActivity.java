/*
 * Shows a vehicle-use application loaded from the detail endpoint as a form, and lets an auditor
 * pass or reject it when the launching intent's audit_state extra is "wait". When a flow_id extra
 * is present, showView first requests the flow's check options under TAG_LIST. The form is then
 * drawn only once that request answers, through dataSuccess or showError; without flow_id it is
 * drawn at once. showadd appends an audit-opinion input and, with a flow, an audit-flow item after
 * the base items. Each button sets audit_state, rebuilds params through
 * addOtherEditOrCreateParams, forces TAG_CREATE and calls commitForm.
 */
package com.rallanix.ui.oa.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.MultipleBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateCarApprovalActivity extends FormActivity {

    /**
     * data_status and flow_id come from intent extras with "" as the default, so flow_id is never
     * null. busi_id comes from the "SPID" extra and is sent as "pid". audit_state stays null until
     * a button is pressed.
     */
    String data_status, busi_id, audit_state, flow_id;
    /**
     * Filled by the TAG_LIST response. It stays null when that request fails and is then handed to
     * the audit-flow item as null.
     */
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Set in showadd only when tag is not TAG_DETAIL. It is kept because, with a flow, the
     * audit-flow item is added after it, so the opinion input is no longer the last item.
     */
    private AbsComponentItemView auditReasonView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_approval;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        data_status = intent.getExtras().getString("data_status", "");
        flow_id = intent.getExtras().getString("flow_id", "");
        busi_id = getIntent().getStringExtra("SPID");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Only an application still awaiting audit shows the pass/reject bar and starts in
        // TAG_CREATE. Any other value, or no extra, hides the bar and uses TAG_DETAIL, which also
        // stops showadd from adding the opinion input.
        if ("wait".equals(getIntent().getStringExtra("audit_state"))) {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            tag = TAG_CREATE;
        } else {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
            tag = TAG_DETAIL;
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("pid", busi_id);
        params.put("audit_state", audit_state);
        String audit_reason;
        // Reads the value of the audit-opinion item, or of the last item if none was added. Anything
        // that is not a String counts as empty, so the default text below is used.
        Object suggestion = (auditReasonView != null ? auditReasonView : componentItemViews.get(componentItemViews.size() - 1)).getValue();
        if (suggestion instanceof String) {
            audit_reason = (String) suggestion;
        } else {
            audit_reason = "";
        }
        // An empty opinion gets a default text: the approval text for "pass" and the rejection
        // text for anything else, including a null audit_state. For example, pressing reject with
        // a blank opinion sends the rejection text.
        if (TextUtil.isNullOrEmply(audit_reason)) {
            if ("pass".equals(audit_state)) {
                audit_reason = "审核通过，可以执行";
            } else {
                audit_reason = "审核驳回，不允许执行";
            }
        }
        params.put("audit_reason", audit_reason);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        // Ids other than these two leave audit_state as it was.
        switch (view.getId()) {
            case R.id.btn_pass:
                audit_state = "pass";
                break;
            case R.id.btn_reject:
                audit_state = "reject";
                break;
        }
        // audit_state must be set before this point, since addOtherEditOrCreateParams reads it.
        // tag is forced to TAG_CREATE before submitting, even when the screen opened in detail
        // mode.
        params = MapConstants.getEmptyMap();
        addOtherEditOrCreateParams(params);
        tag = TAG_CREATE;
        commitForm();
    }

    @Override
    protected void showView() {
        // super.showView is called directly, here and in both callbacks below, so the form is
        // built without passing back through this override, which would request the options again.
        if (!TextUtils.isEmpty(flow_id)) {
            loadMulti();
        } else {
            super.showView(TAG_DETAIL);
        }
    }

    @Override
    public void showError(int tag, String code, boolean errorShow, String error) {
        super.showError(tag, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (tag == TAG_LIST)
            super.showView(TAG_DETAIL);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        super.dataSuccess(tag, msg, data);
        // Only TAG_LIST is handled here. The response is read as a DataList of AuditorMultiBean,
        // and its inner list is kept before the form is drawn.
        if (tag == TAG_LIST) {
            auditorMultiBeans = ((DataList) new Gson().fromJson(data, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType())).getData();
            super.showView(TAG_DETAIL);
        }
    }

    /**
     * Requests the first page of check options, up to 1000 rows from offset 0, for this record and
     * flow. The busi_id inside jsonParam is the inherited pid, not the busi_id field, and the
     * answer arrives under TAG_LIST.
     */
    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        JsonObject object = new JsonObject();
        object.addProperty("busi_id", pid);
        object.addProperty("flow_id", flow_id);
        params.put("jsonParam", object.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", params, false);
    }

    @Override
    protected String getDetailUrl() {
        return "vehicleapply/getByID.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getContactConfigs(object, attaches);
    }

    /**
     * Builds the eleven form items in display order from the detail JSON. Each item shows one
     * field and submits another: select items show a name but keep the id as the value, e.g. the
     * vehicle item shows vehicle_name and stores vehicle_id. The department cannot be changed and
     * listens on the event bus. Return time, companions, remark and attachments are optional, and
     * attachments come from the passed list rather than the JSON.
     */
    public List<ComponentConfig> getContactConfigs(JsonObject item, ArrayList<Attach> list) {
        List<ComponentConfig> list1 = new ArrayList<>();
        list1.add(new ComponentConfig().setTitle("申请编号").setKey("apply_code").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(item, "apply_code")).setValue(JsonUtil.get(item, "apply_code")));
        list1.add(new ComponentConfig().setTitle("申请车辆").setKey("vehicle_id").setType(ComponentType.SELECT).setSelectType(SelectType.CAR).setShowInfo(JsonUtil.get(item, "vehicle_name")).setValue(JsonUtil.get(item, "vehicle_id")));
        list1.add(new ComponentConfig().setTitle("车辆牌照").setKey("license").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(item, "license")).setValue(JsonUtil.get(item, "license")));
        list1.add(new ComponentConfig().setTitle("用车人").setKey("apply_user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(item, "apply_user_name")).setValue(JsonUtil.get(item, "apply_user_id")));
        list1.add(new ComponentConfig().setTitle("用车部门").setKey("apply_dept_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setCanChange(false).setRegisterEventBus(true).setShowInfo(JsonUtil.get(item, "apply_dept_name")).setValue(JsonUtil.get(item, "apply_dept_id")));
        list1.add(new ComponentConfig().setTitle("用车时间").setKey("car_use_start_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(item, "car_use_start_time")).setValue(JsonUtil.get(item, "car_use_start_time")));
        list1.add(new ComponentConfig().setTitle("预计归还时间").setKey("car_use_end_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(item, "car_use_end_time")).setValue(JsonUtil.get(item, "car_use_end_time")));
        list1.add(new ComponentConfig().setTitle("用车事由").setKey("reason").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(item, "reason")).setValue(JsonUtil.get(item, "reason")));
        list1.add(new ComponentConfig().setTitle("同行人员").setKey("driver_id").setMust(false).setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(item, "driver_id")).setValue(JsonUtil.get(item, "driver_id")));
        list1.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(item, "remark")).setValue(JsonUtil.get(item, "remark")));
        list1.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(list));
        return list1;
    }

    /**
     * Runs the base item building first. The opinion input is built in TAG_CREATE mode only for a
     * "wait" audit and in TAG_DETAIL mode otherwise.
     */
    @Override
    protected void showadd() {
        super.showadd();
        if (tag != TAG_DETAIL) {
            ComponentConfig beaninputaudit_reason = new ComponentConfig().setTitle("审核意见").setKey("audit_reason").setMust(false).setType(ComponentType.MULTI_INPUT);
            AbsComponentItemView inputaudit_reason;
            if ("wait".equals(getIntent().getStringExtra("audit_state"))) {
                inputaudit_reason = ComponentFactory.getItemView(activity, beaninputaudit_reason, TAG_CREATE);
            } else {
                inputaudit_reason = ComponentFactory.getItemView(activity, beaninputaudit_reason, TAG_DETAIL);
            }
            linearLayout.addView(inputaudit_reason.getRootView());
            componentItemViews.add(inputaudit_reason);
            auditReasonView = inputaudit_reason;
        }
        if (TextUtils.isEmpty(flow_id)) {
            return;
        }
        // With a flow, an audit-flow item, always in TAG_CREATE mode, is added last and fed the
        // options list from loadMulti.
        ComponentConfig auditMulti = new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI).setAuditorMulti(auditorMultiBeans);
        AbsComponentItemView auditItemView = ComponentFactory.getItemView(activity, auditMulti, TAG_CREATE);
        linearLayout.addView(auditItemView.getRootView());
        componentItemViews.add(auditItemView);
    }

    /**
     * Returned as the create path; onViewClicked sets TAG_CREATE before calling commitForm.
     */
    @Override
    protected String getCreatePath() {
        return "checkuser/updateVehicleApply.json";
    }

    @Override
    protected String getUpdatePath() {
        return "vehicleapply/update.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "车辆申请";
    }
}
