/*
 * Handles returning a vehicle by loading the existing usage record and adding return details to
 * it. Unless the activity tag is 1002, loadOther starts a chain of requests. The usage record is
 * fetched by vehicle, then its attachments if it has any, then the application it belongs to; in
 * tag 1002 mode the car's details are fetched last, and showView ends the chain. dataSuccess
 * routes each response by its request code and stores the results in jsonElement, mUseCarJson and
 * mCarInfoJson. getContactConfigs reads those results to build read-only lend and application
 * sections, an editable return section, and a car section in tag 1002 mode. The form is submitted
 * to the update path together with the record's pid and apply_id.
 */
package com.rallanix.ui.oa.car.info;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateCarRevertActivity extends FormActivity {
    /**
     * Holds the application JSON that fills the application section; it is set only when request
     * 1005 returns a non-null body.
     */
    JsonObject mUseCarJson;
    /**
     * Holds the car JSON used only by the tag 1002 car section; it stays null if that fetch is
     * skipped or returns nothing.
     */
    JsonObject mCarInfoJson;
    /**
     * use_id and apply_id come from the usage record in the 1002 response and are later sent back
     * with the submission.
     */
    String use_id;
    String apply_id;
    String vehicle_id;
    String title;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("vehicle_id");
        title = intent.getStringExtra("title");
    }

    @Override
    protected String getToolbarTitle() {
        // A non-empty title extra overrides the base toolbar title.
        if (!TextUtils.isEmpty(title)) return title;
        return super.getToolbarTitle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Returning false keeps the save menu hidden, so in tag 1002 mode nothing can be saved.
        return tag != 1002;
    }

    @Override
    protected String getFormName() {
        return "用车";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "vehicleuse/getByID.json";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> param) {
        // These ids come from the fetched usage record, so the update targets that record; if the
        // record was missing, they keep whatever they held before.
        param.put("pid", use_id);
        param.put("apply_id", apply_id);
        param.put("data_status", 0);
    }

    @Override
    protected void loadOther() {
        // In tag 1002 mode, loading is left to the base class; in every other mode, the request
        // chain starts with the usage record.
        if (tag == 1002) {
            super.loadOther();
        } else {
            getCreateDetail();
        }
    }

    public void getCreateDetail() {
        // Clearing attaches first means that, when the record has no attachments, the form shows
        // none instead of leftovers from an earlier load.
        attaches = null;
        Map<String, Object> param = MapConstants.getEmptyMap();
        // The inherited pid is sent as vehicle_id here, whereas getCarDetail uses the vehicle_id
        // extra.
        param.put("vehicle_id", pid);
        presenter.fetchData(1002, "vehicleuse/getByVehicleId.json", param);
    }

    public void getApplyDetail() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", apply_id);
        presenter.fetchData(1005, "vehicleapply/getByID.json", param);
    }

    public void getCarDetail() {
        // With no vehicle id, the car fetch is skipped and the form is shown straight away without
        // the car data.
        if (TextUtils.isEmpty(vehicle_id)) {
            showView();
            return;
        }
        Map<String, Object> param = MapConstants.getEmptyMap();
        param.put("pid", vehicle_id);
        presenter.fetchData(TAG_CAR, "vehiclebasic/getByID.json", param);
    }

    @Override
    public void dataSuccess(int tag, String key, JsonElement body) {
        // Here tag is the response's request code and shadows the activity's tag field, which is
        // why the 1005 branch uses this.tag.
        if (tag == 1002) {
            jsonElement = body;
            // An empty response means no usage record was found, so the code goes straight to the
            // application fetch and leaves the stored ids unchanged.
            if (body == null || body.isJsonNull()) {
                getApplyDetail();
            } else {
                JsonObject jsonObject = body.getAsJsonObject();
                attach_id = JsonUtil.get(jsonObject, "attach_id");
                apply_id = JsonUtil.get(jsonObject, "apply_id");
                use_id = JsonUtil.get(jsonObject, "pid");
                // With no attachment id, attachments are skipped; otherwise onAttachSuccess
                // continues the chain.
                if (TextUtils.isEmpty(attach_id)) {
                    getApplyDetail();
                } else {
                    getAttaches(attach_id);
                }
            }
        } else if (tag == 1005) {
            if (body != null && !body.isJsonNull()) {
                mUseCarJson = body.getAsJsonObject();
            }
            // Only the activity's 1002 mode goes on to fetch the car; other modes show the form
            // after the application arrives.
            if (this.tag == 1002)
                getCarDetail();
            else showView();
        } else if (tag == TAG_CAR) {
            if (body != null && !body.isJsonNull()) {
                mCarInfoJson = body.getAsJsonObject();
            }
            showView();
        } else {
            super.dataSuccess(tag, key, body);
        }
    }


    /**
     * 1980 gives the car request its own code, separate from 1002 and 1005 in dataSuccess.
     */
    private final int TAG_CAR = 1980;

    /**
     * 附件获取成功
     */
    @Override
    public void onAttachSuccess(int taskId, String filePath, List<Attach> data) {
        // A null or empty result leaves attaches as it was, and the chain always continues with
        // the application fetch.
        if (data != null && !data.isEmpty()) {
            this.attaches = new ArrayList<>(data);
        }
        getApplyDetail();
    }

    @Override
    protected void showadd() {
        super.showadd();
        JsonObject jsonObject = null;
        // jsonObject stays null when no usage record was loaded, and that null is passed to
        // JsonUtil.get.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            jsonObject = jsonElement.getAsJsonObject();
        }
        String out_mileage = JsonUtil.get(jsonObject, "out_mileage");
        // Posts the departure mileage on the event bus under SELECT_INPUT_OUT_MILEAGE, where the
        // components registered on the bus in this form can receive it.
        EventBusUtil.post(EventConstants.SELECT_INPUT_OUT_MILEAGE, out_mileage);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject itemJson) {
        if (tag == TAG_CREATE) {
            // A missing item is replaced with an empty object so that the returner fields can be
            // added. When an item does exist, it is modified in place.
            if (itemJson == null) itemJson = new JsonObject();
            // When creating, the returner defaults to the logged-in user's id and real name read
            // from SPUtil, with "" used when either is absent.
            itemJson.addProperty("in_user_id", SPUtil.get("KEY_USER_ID", ""));
            itemJson.addProperty("in_user_name", SPUtil.get("KEY_USER_REAL_NAME", ""));
        }
        return getContactConfigs(itemJson, attaches);
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "vehicleuse/update.json";
    }

    public List<ComponentConfig> getContactConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        // The lend section gets no attachments, the return section gets the loaded attaches, and
        // the application section reads mUseCarJson instead of itemJson.
        List<ComponentConfig> lendConfigs = getLendConfigs(itemJson, null);
        configs.addAll(lendConfigs);
        List<ComponentConfig> revertConfigs = getRevertConfigs(itemJson, attaches);
        configs.addAll(revertConfigs);
        List<ComponentConfig> applyConfigs = getApplyConfigs(mUseCarJson, null);
        configs.addAll(applyConfigs);
        if (this.tag == 1002) {
            configs.add(new ComponentConfig()
                    .setTitle("车辆信息")
                    .setMust(false)
                    .setType(ComponentType.TITLE));
            // Builds the car section from mCarInfoJson with the four remaining arguments as null;
            // this section appears only in 1002 mode.
            List<ComponentConfig> carInfoContactConfigs = FormUtil.getCarInfoContactConfigs(mCarInfoJson, null, null, null, null);
            configs.addAll(carInfoContactConfigs);
        }
        return configs;
    }

    public List<ComponentConfig> getLendConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("用车信息")
                .setMust(false)
                .setType(ComponentType.TITLE));
        // These rows have no key, so the lend details are shown read-only and are not sent with
        // the submission.
        configs.add(new ComponentConfig().setTitle("用车编号").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "use_code")));
        configs.add(new ComponentConfig().setTitle("出车时间").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "out_time")));
        configs.add(new ComponentConfig().setTitle("出车时里程(公里)").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "out_mileage")));
        return configs;
    }

    public List<ComponentConfig> getApplyConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("申请信息")
                .setMust(false)
                .setType(ComponentType.TITLE));
        configs.add(new ComponentConfig().setTitle("申请编号").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "apply_code")));
        // The vehicle row keeps a key and value so that vehicle_id is submitted, but it cannot be
        // changed and is optional.
        configs.add(new ComponentConfig().setTitle("申请车辆")
                .setKey("vehicle_id").setType(ComponentType.SELECT).setCanChange(false).setMust(false)
                .setShowInfo(JsonUtil.get(itemJson, "vehicle_name"))
                .setValue(JsonUtil.get(itemJson, "vehicle_id")));
        configs.add(new ComponentConfig().setTitle("用车人").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "apply_user_name")));
        configs.add(new ComponentConfig().setTitle("用车部门").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "apply_dept_name")));
        configs.add(new ComponentConfig().setTitle("用车时间").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "car_use_start_time")));
        configs.add(new ComponentConfig().setTitle("预计归还时间").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "car_use_end_time")));
        configs.add(new ComponentConfig().setTitle("用车事由").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "reason")));
        configs.add(new ComponentConfig().setTitle("同行人员").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "driver_id")));
        configs.add(new ComponentConfig().setTitle("备注").setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "remark")));
        return configs;
    }

    public List<ComponentConfig> getRevertConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("还车信息")
                .setMust(false)
                .setType(ComponentType.TITLE));
        configs.add(new ComponentConfig().setTitle("还车时间")
                .setKey("in_time").setType(ComponentType.SELECT).setSelectType(SelectType.TIME)
                .setShowInfo(JsonUtil.get(itemJson, "in_time"))
                .setValue(JsonUtil.get(itemJson, "in_time")));
        // The returned mileage is keyed in_mileage_library and accepts decimals; it is the value
        // the used-mileage row below takes as its correlation value.
        configs.add(new ComponentConfig().setTitle("还车时里程(公里)")
                .setKey("in_mileage_library").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(itemJson, "in_mileage_library"))
                .setValue(JsonUtil.get(itemJson, "in_mileage_library")));
        configs.add(new ComponentConfig().setTitle("归还人").setKey("in_user_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setShowInfo(JsonUtil.get(itemJson, "in_user_name"))
                .setValue(JsonUtil.get(itemJson, "in_user_id")));
        // The used mileage under in_mileage is a TEXT component, not an input. It is registered on
        // the event bus and starts from the stored in_mileage value.
        configs.add(new ComponentConfig().setTitle("使用里程(公里)").setKey("in_mileage")
                .setType(ComponentType.TEXT).setRegisterEventBus(true).setCorrelationValue(JsonUtil.get(itemJson, "in_mileage_library"))
                .setShowInfo(JsonUtil.get(itemJson, "in_mileage"))
                .setValue(JsonUtil.get(itemJson, "in_mileage")));
        configs.add(new ComponentConfig().setTitle("备注")
                .setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(itemJson, "remark"))
                .setValue(JsonUtil.get(itemJson, "remark")));
        configs.add(new ComponentConfig().setTitle("附件")
                .setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

}
