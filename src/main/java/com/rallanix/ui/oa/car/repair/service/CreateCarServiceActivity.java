/*
 * Form screen to create, show or edit one repair record of a vehicle, using the insert, update and
 * getByID endpoints under vehiclemaintain. The vehicle id read from the intent goes into the edit
 * extras and into each create or update request, together with fixed maintain_type and data_status
 * values. It is also handed to the vehicle use selector. getContactConfigs turns a record into the
 * list of form fields, each pairing a key with a display text and a value.
 */
package com.rallanix.ui.oa.car.repair.service;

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

/**
 * 车辆维修
 */

public class CreateCarServiceActivity extends FormActivity {

    @Override
    protected String getUpdatePath() {
        return "vehiclemaintain/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "vehiclemaintain/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclemaintain/getByID.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "维修记录";
    }


    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Same key that CarServiceFragment puts in the bundle for both new and existing records.
        vehicle_id = intent.getStringExtra("vehicle_id");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Adds the vehicle id to the extras the base class fills, so it is not lost when the
        // record is edited.
        bundle.putString("vehicle_id", vehicle_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        super.addOtherEditOrCreateParams(map);
        // maintain_type 4 is the same value the list screen filters on.
        map.put("maintain_type", 4);
        map.put("data_status", 0);
        map.put("vehicle_id", vehicle_id);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject info) {
        // attaches is inherited and becomes the list of the attachment field.
        return getContactConfigs(info, attaches);
    }

    public List<ComponentConfig> getContactConfigs(JsonObject info, ArrayList<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        // Display text and value both come from the record's happen_time; on a new record JsonUtil
        // reads them from whatever info holds.
        componentConfigs.add(new ComponentConfig().setTitle("维修时间").setKey("happen_time").setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(info, "happen_time")).setValue(JsonUtil.get(info, "happen_time")));

        componentConfigs.add(new ComponentConfig().setTitle("维修金额(元)").setKey("happen_money").setType(ComponentType.INPUT).setMust(false).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(info, "happen_money")).setValue(JsonUtil.get(info, "happen_money")));
        componentConfigs.add(new ComponentConfig().setTitle("维修地点").setKey("happen_place").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "happen_place")).setValue(JsonUtil.get(info, "happen_place")));

        componentConfigs.add(new ComponentConfig().setTitle("维修位置").setKey("happen_position").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "happen_position")).setValue(JsonUtil.get(info, "happen_position")));

        // Person fields show the stored name but keep the id as the value, both read from info.
        componentConfigs.add(new ComponentConfig().setTitle("维修人").setKey("repair_user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(info, "repair_user_name")).setValue(JsonUtil.get(info, "repair_user_id")));


        // new records default to handle status "2"
        String handle_status = tag==TAG_CREATE?"2":JsonUtil.get(info, "handle_status");
        // Shows the label mapped to the status code while the code itself is kept as the value; on
        // create that code is the default above.
        componentConfigs.add(new ComponentConfig().setTitle("处理状态").setKey("handle_status").setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMap(MapConstants.getHandleStatus()).setShowInfo(MapConstants.getHandleStatus().get(handle_status)).setValue(handle_status));

        // This screen's vehicle_id is handed to the selector through setCounty.
        componentConfigs.add(new ComponentConfig().setTitle("对应用车记录").setKey("vehicle_use_id").setType(ComponentType.SELECT).setSelectType(SelectType.CAR_USE).setMust(false)
                .setCounty(vehicle_id).setShowInfo(JsonUtil.get(info, "vehicle_use_code")).setValue(JsonUtil.get(info, "vehicle_use_id")));

        componentConfigs.add(new ComponentConfig().setTitle("发生人").setKey("happen_user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(info, "happen_user_name")).setValue(JsonUtil.get(info, "happen_user_id")));

        componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(info, "remark")).setValue(JsonUtil.get(info, "remark")));
        // The attachment field reads nothing from info; its content comes only from attaches.
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));

        return componentConfigs;
    }


}
