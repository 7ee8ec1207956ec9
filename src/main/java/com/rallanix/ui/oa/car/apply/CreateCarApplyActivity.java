/*
 * Serves as the vehicle application form for both creating and viewing or editing, built on
 * FormActivity. initParams copies the launch extras into fields. When flow_id is non-empty,
 * showView first requests that flow's audit nodes under TAG_LIST. The form is drawn only after the
 * nodes arrive or the request fails, and showadd then appends an AUDITOR_MULTI item built from
 * those nodes. The save and commit buttons set data_status to "0" or "1" before calling save.
 * addOtherEditOrCreateParams puts data_status, and flow_id when present, into the map the base
 * class passes in. getContactConfigs defines the fields.
 */
package com.rallanix.ui.oa.car.apply;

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
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateCarApplyActivity extends FormActivity {

    /**
     * Starts as the value from the extras and is overwritten by the button click before save. In
     * detail mode, "0" is the only value that enables the edit menu item.
     */
    String data_status;
    String flow_id;
    String car_id;
    String car_name;
    /**
     * Used together with car_id, car_name and license to preset the vehicle, and only when
     * creating.
     */
    boolean isMy;
    String license;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Assumes the intent carries an extras bundle. A missing key falls back to "" or false, so
        // flow_id "" means no audit flow.
        data_status = intent.getExtras().getString("data_status", "");
        flow_id = intent.getExtras().getString("flow_id", "");
        car_id = intent.getExtras().getString("car_id", "");
        car_name = intent.getExtras().getString("car_name", "");
        license = intent.getExtras().getString("license", "");
        isMy = intent.getExtras().getBoolean("isMy", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The menu item becomes "编辑" only in detail mode for a status "0" record. In every other
        // case it is hidden.
        if (tag == TAG_DETAIL && "0".equals(data_status))
            menu.findItem(R.id.save).setTitle("编辑");
        else
            menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initShowAdd();
    }

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Both bound buttons only stamp a status: save sets "0", which the list treats as draft
        // for deletion, and commit sets "1". save() then runs with that status already set.
        switch (view.getId()) {
            case R.id.btn_save:
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        save();

    }

    @Override
    protected void showView() {
        // With a flow id, super.showView is deferred until dataSuccess or showError for TAG_LIST
        // calls it. This ensures the auditor nodes exist before showadd runs.
        if (!TextUtils.isEmpty(flow_id))
            loadMulti();
        else
            super.showView();
    }

    /**
     * Detail mode hides the save and commit bar. Create and edit modes show it.
     */
    private void initShowAdd() {
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void showadd() {
        super.showadd();
        // Without a flow id the form has no audit section. Otherwise the nodes stored by
        // dataSuccess feed one AUDITOR_MULTI item, which is also added to componentItemViews
        // alongside the other fields.
        if (TextUtils.isEmpty(flow_id)) return;
        ComponentConfig config = new ComponentConfig().setTitle("审核流程").setType(ComponentType.AUDITOR_MULTI).setAuditorMulti(auditorMultiBeans);
        AbsComponentItemView itemView = ComponentFactory.getItemView(activity, config, TAG_CREATE);
        linearLayout.addView(itemView.getRootView());
        componentItemViews.add(itemView);
    }

    @Override
    public void showError(int tag, String code, boolean errorShow, String error) {
        super.showError(tag, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (tag == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement jsonElement) {
        super.dataSuccess(tag, msg, jsonElement);
        // audit flow nodes loaded; the form is shown only after they arrive
        if (tag == TAG_LIST) {
            // Parses the page wrapper, keeps its data list as the audit nodes, and only then draws
            // the form so showadd can read them.
            DataList list = new Gson().fromJson(jsonElement, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            auditorMultiBeans = list.getData();
            super.showView();
        }
    }

    private List<MultipleBean> auditorMultiBeans;

    /**
     * Fetches a single page with start 0 and length 1000. The jsonParam pairs this record's pid as
     * busi_id with the chosen flow_id. The response returns under TAG_LIST to dataSuccess or
     * showError.
     */
    private void loadMulti() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("draw", 1);
        params.put("start", 0);
        params.put("length", 1000);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busi_id", pid);
        jsonObject.addProperty("flow_id", flow_id);
        params.put("jsonParam", jsonObject.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", params, false);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        super.addOtherEditOrCreateParams(map);
        // data_status is always sent. It is "" if the launch extras had none and no button set it.
        // flow_id is added only when non-empty.
        map.put("data_status", data_status);
        if (!TextUtils.isEmpty(flow_id))
            map.put("flow_id", flow_id);
    }

    @Override
    protected void putEditExtras(Bundle extra) {
        super.putEditExtras(extra);
        // Carries flow_id into the edit extras so the form opened from there also has a flow id in
        // initParams.
        extra.putString("flow_id", flow_id);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // On create with isMy set, a missing data object is replaced by an empty one. It is then
        // filled with the vehicle id, name and license from the extras, so the car select and the
        // plate appear preset.
        if (tag == TAG_CREATE && isMy) {
            if (data == null)
                data = new JsonObject();
            data.addProperty("vehicle_id", car_id);
            data.addProperty("vehicle_name", car_name);
            data.addProperty("license", license);
        }
        return getContactConfigs(data, attaches);
    }


    public List<ComponentConfig> getContactConfigs(JsonObject data, ArrayList<Attach> attaches) {
        List<ComponentConfig> configList = new ArrayList<>();
        // Built as "sq_yc" plus the current time as yyyyMMdd-HHmmss. A form opened at 09:30:12
        // gets a code ending "-093012". It is regenerated each time configs are built in create
        // mode, and other modes show the stored apply_code instead.
        String applyCode = "sq_yc" + DateUtil.formatDate("yyyyMMdd-HHmmss");
        configList.add(new ComponentConfig().setTitle("申请编号").setKey("apply_code").setType(ComponentType.TEXT)
                .setShowInfo(tag == TAG_CREATE ? applyCode : JsonUtil.get(data, "apply_code"))
                .setValue(tag == TAG_CREATE ? applyCode : JsonUtil.get(data, "apply_code")));
        configList.add(new ComponentConfig().setTitle("申请车辆").setKey("vehicle_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.CAR).setShowInfo(JsonUtil.get(data, "vehicle_name"))
                .setValue(JsonUtil.get(data, "vehicle_id")));
        // The plate is a read-only TEXT item subscribed to the event bus, separate from the car
        // select.
        configList.add(new ComponentConfig().setTitle("车辆牌照").setKey("license").setRegisterEventBus(true).setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(data, "license"))
                .setValue(JsonUtil.get(data, "license")));
        String userId, userName, deptId, deptName;
        // Create mode presets the user and department from the signed-in values stored in SPUtil.
        // Other modes show the values saved on the record.
        if (tag == TAG_CREATE) {
            userId = SPUtil.get("KEY_USER_ID", "");
            userName = SPUtil.get("KEY_USER_REAL_NAME", "");
            deptId = SPUtil.get("key_org_id", "");
            deptName = SPUtil.get("key_org_name", "");
        } else {
            userId = JsonUtil.get(data, "apply_user_id");
            userName = JsonUtil.get(data, "apply_user_name");
            deptId = JsonUtil.get(data, "apply_dept_id");
            deptName = JsonUtil.get(data, "apply_dept_name");
        }
        configList.add(new ComponentConfig().setTitle("用车人").setKey("apply_user_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(userName).setValue(userId));
        // The department cannot be changed by hand here, but it subscribes to the event bus.
        configList.add(new ComponentConfig().setTitle("用车部门").setKey("apply_dept_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_DARPMENT).setCanChange(false).setRegisterEventBus(true)
                .setShowInfo(deptName).setValue(deptId));
        configList.add(new ComponentConfig().setTitle("用车时间").setKey("car_use_start_time").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "car_use_start_time"))
                .setValue(JsonUtil.get(data, "car_use_start_time")));
        // The return time, companions, remark and attachments are marked optional. The remaining
        // fields keep the ComponentConfig default.
        configList.add(new ComponentConfig().setTitle("预计归还时间").setKey("car_use_end_time").setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(data, "car_use_end_time"))
                .setValue(JsonUtil.get(data, "car_use_end_time")));
        configList.add(new ComponentConfig().setTitle("用车事由").setKey("reason").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "reason"))
                .setValue(JsonUtil.get(data, "reason")));
        configList.add(new ComponentConfig().setTitle("同行人员").setKey("driver_id").setMust(false).setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "driver_id"))
                .setValue(JsonUtil.get(data, "driver_id")));
        configList.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(data, "remark"))
                .setValue(JsonUtil.get(data, "remark")));
        // Attachments come from the activity's attaches list rather than from data.
        configList.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));

        return configList;
    }

    @Override
    protected String getCreatePath() {
        return "vehicleapply/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "vehicleapply/update.json";
    }

    @Override
    protected String getFormName() {
        return "车辆申请";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getDetailUrl() {
        return "vehicleapply/getByID.json";
    }

}
