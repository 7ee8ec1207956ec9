/*
 * Form screen for creating or editing one maintenance record of a vehicle. getContactConfigs turns
 * the detail JSON into an ordered list of field configs. In each config the key names the request
 * parameter, showInfo is the text shown and value is what is sent. addOtherEditOrCreateParams then
 * adds the fixed maintenance type, data status and vehicle id to each create or update request on
 * the vehiclemaintain insert, getByID and update paths.
 */
package com.rallanix.ui.oa.car.repair.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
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

public class CreateCarMaintainActivity extends FormActivity {

    /**
     * Vehicle this record belongs to; null when the launching intent has no "vehicle_id" extra,
     * since getStringExtra returns null for a missing key.
     */
    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("vehicle_id");

    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Puts the vehicle id, under the same key initParams reads, into the bundle this hook
        // fills, so the screen opened for editing keeps the vehicle link.
        bundle.putString("vehicle_id", vehicle_id);
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // The fixed values below are put after super, so they replace any same keys the base class
        // added.
        super.addOtherEditOrCreateParams(params);
        //保养类型
        params.put("maintain_type", 5);
        //数据状态
        params.put("data_status", 0);
        // vehicle_id together with maintain_type 5 is what lets CarMaintainFragment list the saved
        // record.
        params.put("vehicle_id", vehicle_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        // Hands the inherited attaches list to the builder so the attachment field at the end of
        // the form shows the record's files.
        return getContactConfigs(object, attaches);
    }

    /**
     * Builds the fields in display order. For select fields the shown text and the sent value can
     * differ: the use record shows vehicle_use_code but sends vehicle_use_id, and the person shows
     * happen_user_name but sends happen_user_id.
     */
    public List<ComponentConfig> getContactConfigs(JsonObject object, ArrayList<Attach> attaches) {
        List<ComponentConfig> mListConfig = new ArrayList<>();


        mListConfig.add(new ComponentConfig()
                .setTitle("保养时间")
                .setKey("happen_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(object, "happen_time"))
                .setValue(JsonUtil.get(object, "happen_time")));

        // Mileage and money fields take decimal input, so values like 12500.5 can be typed.
        mListConfig.add(new ComponentConfig()
                .setTitle("保养里程(公里)")
                .setKey("maintain_mileage")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(object, "maintain_mileage"))
                .setValue(JsonUtil.get(object, "maintain_mileage")));

        mListConfig.add(new ComponentConfig()
                .setTitle("保养金额(元)")
                .setKey("happen_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(object, "happen_money"))
                .setValue(JsonUtil.get(object, "happen_money")));

        mListConfig.add(new ComponentConfig()
                .setTitle("保养地点")
                .setKey("happen_place")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "happen_place"))
                .setValue(JsonUtil.get(object, "happen_place")));

        // Maintenance content is stored under the happen_position key as multi-line text; the list
        // row does not show it.
        mListConfig.add(new ComponentConfig()
                .setTitle("保养内容")
                .setKey("happen_position")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(object, "happen_position"))
                .setValue(JsonUtil.get(object, "happen_position")));

        mListConfig.add(new ComponentConfig()
                .setTitle("下次保养时间")
                .setKey("next_maintain_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(object, "next_maintain_time"))
                .setValue(JsonUtil.get(object, "next_maintain_time")));

        // This field and the use record, remark and attachment fields below are marked not
        // required via setMust(false).
        mListConfig.add(new ComponentConfig()
                .setTitle("下次保养里程(公里)")
                .setKey("next_maintain_mileage")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(object, "next_maintain_mileage"))
                .setValue(JsonUtil.get(object, "next_maintain_mileage")));

        // The CAR_USE picker receives vehicle_id through setCounty, tying the choice to this
        // record's vehicle.
        mListConfig.add(new ComponentConfig()
                .setTitle("对应用车记录")
                .setKey("vehicle_use_id")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.CAR_USE)
                .setCounty(vehicle_id)
                .setShowInfo(JsonUtil.get(object, "vehicle_use_code"))
                .setValue(JsonUtil.get(object, "vehicle_use_id")));

        // The person picker is the only field in this form with setRegisterEventBus(true).
        mListConfig.add(new ComponentConfig()
                .setTitle("发生人")
                .setKey("happen_user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(object, "happen_user_name"))
                .setValue(JsonUtil.get(object, "happen_user_id")));

        mListConfig.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(object, "remark"))
                .setValue(JsonUtil.get(object, "remark")));


        // 附件
        mListConfig.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));

        // A new list is built on each call, so configs rebuilt from a new detail object carry no
        // old values.
        return mListConfig;
    }


    @Override
    protected String getFormName() {
        return "保养记录";
    }

    @Override
    protected String getCreatePath() {
        // Create, detail and update all use the vehiclemaintain endpoints shared with scratch
        // records; maintain_type in the params is what tells the two kinds apart.
        return "vehiclemaintain/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclemaintain/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "vehiclemaintain/update.json";
    }
}
