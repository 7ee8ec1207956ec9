/*
 * Form screen for creating or editing a vehicle violation record. It takes the vehicle id from the
 * "vehicle_id" intent extra and passes it on through putEditExtras. It also sends that id with
 * every insert or update. getContactConfigs turns a detail item into one field per key. When tag
 * equals TAG_CREATE, the status field defaults to code "2" rather than the item's value.
 * addOtherEditOrCreateParams adds the fixed maintain_type 2 and data_status 0, which tie the saved
 * record back to the list's maintain_type filter.
 */
package com.rallanix.ui.oa.car.repair.violation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateCarViolationActivity extends FormActivity {
    @Override
    protected String getUpdatePath() {
        return "vehiclemaintain/update.json";
    }
    @Override
    protected String getCreatePath() {
        return "vehiclemaintain/insert.json";
    }

    /**
     * 车辆id
     */
    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Filled by both CarViolationFragment launch paths, which copy the id under this key.
        vehicle_id = intent.getStringExtra("vehicle_id");
    }

    @Override
    protected void putEditExtras(Bundle editExtras) {
        super.putEditExtras(editExtras);
        // Keeps the vehicle id in the extras built by the base class, so a screen started with
        // them can read it back in initParams.
        editExtras.putString("vehicle_id",vehicle_id);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // attaches is inherited from FormActivity and backs the attachments field.
        return getContactConfigs(item, attaches);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Must stay 2, or the list, which filters on maintain_type 2, no longer shows the saved
        // record.
        params.put("maintain_type",2);//类型,2=违章
        params.put("data_status",0);
        params.put("vehicle_id",vehicle_id);
    }

    public List<ComponentConfig> getContactConfigs(JsonObject item, ArrayList<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(
                new ComponentConfig().setTitle("查询违章时间").setKey("query_time").setType(ComponentType.SELECT)
                        .setSelectType(SelectType.DATE).setMust(false).setShowInfo(JsonUtil.get(item, "query_time"))
                        .setValue(JsonUtil.get(item, "query_time")));
        // 新建时默认处理状态为 "2"
        String code = tag==TAG_CREATE ? "2" : JsonUtil.get(item, "handle_status");
        configs.add(new ComponentConfig().setTitle("处理状态").setKey("handle_status").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP).setMap(MapConstants.getHandleStatus())
                .setShowInfo(MapConstants.getHandleStatus().get(code)).setValue(code));
        // No setMust call here or on the money, behaviour, place and person fields, so they keep
        // ComponentConfig's default; only query time, use record, remark and attachments are set
        // optional.
        configs.add(new ComponentConfig().setTitle("违章时间").setKey("happen_time")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(item, "happen_time"))
                .setValue(JsonUtil.get(item, "happen_time")));
        // NUMBER_DECIMAL lets the amount take a fractional part, e.g. 150.5.
        configs.add(new ComponentConfig().setTitle("罚款金额(元)").setKey("happen_money")
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(item, "happen_money")).setValue(JsonUtil.get(item, "happen_money"))
        );
        // Titled as the violation behaviour but stored under happen_place, which the list shows in
        // its vehicle_use_code view.
        configs.add(new ComponentConfig().setTitle("违章行为").setKey("happen_place")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "happen_place"))
                .setValue(JsonUtil.get(item, "happen_place")));
        configs.add(new ComponentConfig().setTitle("违章地点").setKey("happen_position")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(item, "happen_position"))
                .setValue(JsonUtil.get(item, "happen_position")));
        // Displays vehicle_use_code but submits vehicle_use_id, and setCounty passes the vehicle
        // id on to the CAR_USE picker.
        configs.add(new ComponentConfig().setTitle("对应用车记录").setKey("vehicle_use_id")
                .setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.CAR_USE)
                .setCounty(vehicle_id)
                .setShowInfo(JsonUtil.get(item, "vehicle_use_code")).setValue(JsonUtil.get(item, "vehicle_use_id")));
        // Same pattern: the name is displayed, the user id is submitted.
        configs.add(new ComponentConfig().setTitle("发生人").setKey("happen_user_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(item, "happen_user_name")).setValue(JsonUtil.get(item, "happen_user_id")));
        configs.add(new ComponentConfig().setTitle("备注").setKey("remark")
                .setType(ComponentType.MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(item, "remark"))
                .setValue(JsonUtil.get(item, "remark")));
        // No show value or value is set; the field content comes from the attaches list.
        configs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclemaintain/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "违章记录";
    }

    @Override
    protected String getModuleName() {
        return "";
    }
}
