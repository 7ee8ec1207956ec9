/*
 * Builds the vehicle lend form: it reads the launching Intent's extras, turns the optional "data"
 * JSON string into jsonObjectFromMy, and then builds two form sections. The first section holds
 * usage details: a generated use code, the departure time, the departure mileage and attachments.
 * The second section shows the application, taken from jsonObjectFromMy, and the car, taken from
 * the car_name, car_id and license extras. Each request also carries data_status 0 and is sent to
 * the create path.
 */
package com.rallanix.ui.oa.car.info;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车辆借出申请单
 */
public class CreateCarLendActivity extends FormActivity {


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // getExtras() is read on each of these lines, so the Intent must carry an extras bundle.
        // "isMy" falls back to false when it is absent.
        isMy = intent.getExtras().getBoolean("isMy", false);
        String data = intent.getExtras().getString("data");
        license = intent.getExtras().getString("license");
        car_id = intent.getExtras().getString("car_id");
        car_name = intent.getExtras().getString("car_name");
        // The data extra is parsed only when it is non-empty; otherwise jsonObjectFromMy stays
        // null and that null is what getApplyConfigs later receives.
        if (!TextUtils.isEmpty(data)) {
            Gson gson = new Gson();
            jsonObjectFromMy = gson.fromJson(new StringReader(data), JsonObject.class);
        }

    }

    /**
     * These fields are set in initParams and read later while the form is built, so initParams has
     * to run before getComponentConfig.
     */
    boolean isMy;
    String license;
    String car_name;
    String car_id;
    JsonObject jsonObjectFromMy;

    @Override
    protected String getFormName() {
        return "车辆借出";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> param) {
        // Each create or edit request gets data_status fixed at 0.
        param.put("data_status", 0);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject itemJson) {
        // The attaches handed in here do not reach the form, because getContactConfigs passes null
        // to both of its section builders.
        return getContactConfigs(itemJson, attaches);
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "vehicleuse/insert.json";
    }


    /**
     * Puts the usage section built from itemJson first and the application section built from
     * jsonObjectFromMy second, so the order of the form matches the order of these addAll calls.
     */
    public List<ComponentConfig> getContactConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        List<ComponentConfig> commitContactConfigs = getCommitContactConfigs(itemJson, null);
        configs.addAll(commitContactConfigs);
        List<ComponentConfig> applyConfigs = getApplyConfigs(jsonObjectFromMy, null);
        configs.addAll(applyConfigs);
        return configs;
    }

    public List<ComponentConfig> getCommitContactConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        // "yc_" plus an 8-digit date, a hyphen and a 6-digit time makes an 18-character code. It
        // is recomputed on every call, so rebuilding the configs gives a new code.
        String value = "yc_" + DateUtil.formatDate("yyyyMMdd-HHmmss");
        configs.add(new ComponentConfig()
                .setTitle("用车信息")
                .setMust(false)
                .setType(ComponentType.TITLE));
        // The code is a TEXT component with its key set, so the generated value is both displayed
        // and submitted as use_code.
        configs.add(new ComponentConfig().setTitle("用车编号").setKey("use_code").setType(ComponentType.TEXT)
                .setShowInfo(value)
                .setValue(value));
        // While creating, the departure time defaults to the current date and minute; in any other
        // mode it is read from itemJson's out_time.
        String out_time = tag == TAG_CREATE ? DateUtil.getDateNowYMDHM() : JsonUtil.get(itemJson, "out_time");
        configs.add(new ComponentConfig().setTitle("出车时间")
                .setKey("out_time").setType(ComponentType.SELECT).setSelectType(SelectType.TIME)
                .setShowInfo(out_time)
                .setValue(out_time));
        // The mileage input uses NUMBER_DECIMAL, so fractional kilometres are accepted; when
        // creating, it starts from whatever itemJson holds for out_mileage.
        configs.add(new ComponentConfig().setTitle("出车时里程数(公里)")
                .setKey("out_mileage").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(itemJson, "out_mileage"))
                .setValue(JsonUtil.get(itemJson, "out_mileage")));
        configs.add(new ComponentConfig().setTitle("附件")
                .setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    public List<ComponentConfig> getApplyConfigs(JsonObject itemJson, ArrayList<Attach> attaches) {
        ArrayList<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("申请信息")
                .setMust(false)
                .setType(ComponentType.TITLE));
        // The display shows the application's apply_code, but the value submitted as apply_id is
        // the application's pid. The inherited pid is passed through setCounty.
        configs.add(new ComponentConfig().setTitle("申请编号")
                .setKey("apply_id").setType(ComponentType.SELECT).setSelectType(SelectType.CAR_APPLY_CODE)
                .setCounty(pid)
                .setShowInfo(JsonUtil.get(itemJson, "apply_code"))
                .setValue(JsonUtil.get(itemJson, "pid")));
        // The vehicle cannot be changed here; its label and id come from the car_name and car_id
        // extras, not from the application JSON.
        configs.add(new ComponentConfig().setTitle("申请车辆")
                .setKey("vehicle_id").setType(ComponentType.SELECT).setCanChange(false).setRegisterEventBus(true)
                .setShowInfo(car_name)
                .setValue(car_id));
        // This item and the ones after it are TEXT components without a key, so they only display
        // application details and register on the event bus.
        configs.add(new ComponentConfig().setTitle("车辆牌照")
                .setType(ComponentType.TEXT).setRegisterEventBus(true)
                .setShowInfo(license));
        configs.add(new ComponentConfig().setTitle("用车人")
                .setType(ComponentType.TEXT).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(itemJson, "apply_user_name")));
        configs.add(new ComponentConfig().setTitle("用车部门")
                .setType(ComponentType.TEXT).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(itemJson, "apply_dept_name")));
        configs.add(new ComponentConfig().setTitle("用车时间")
                .setType(ComponentType.TEXT).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(itemJson, "car_use_start_time")));
        configs.add(new ComponentConfig().setTitle("预计归还时间")
                .setType(ComponentType.TEXT).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(itemJson, "car_use_end_time")));
        configs.add(new ComponentConfig().setTitle("用车事由")
                .setType(ComponentType.TEXT).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(itemJson, "reason")));
        // The companions row shows the raw driver_id value from the application JSON.
        configs.add(new ComponentConfig().setTitle("同行人员")
                .setRegisterEventBus(true).setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "driver_id")));
        configs.add(new ComponentConfig().setTitle("备注")
                .setRegisterEventBus(true).setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(itemJson, "remark")));
        return configs;
    }
}
