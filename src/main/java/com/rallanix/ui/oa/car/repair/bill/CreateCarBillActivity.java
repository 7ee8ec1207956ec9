/*
 * Builds the create/edit form for one fuel bill of a vehicle and saves it through the
 * vehicle-maintain insert or update endpoint. The vehicle id comes from the "vehicle_id" extra.
 * Every save adds it with maintain_type 1 and data_status 0, and putEditExtras passes it on for
 * editing. getComponentConfig maps the detail JSON from getByID into an ordered field list, where
 * each key is the request parameter name.
 */
package com.rallanix.ui.oa.car.repair.bill;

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

public class CreateCarBillActivity extends FormActivity{
    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("vehicle_id");
    }

    @Override
    protected String getCreatePath() {
        return "vehiclemaintain/insert.json";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // This is the same maintain_type CarBillFragment filters on, which keeps bills apart from
        // the insurance records that use 6.
        params.put("maintain_type",1);
        params.put("data_status",0);
        params.put("vehicle_id",vehicle_id);
    }

    @Override
    protected String getUpdatePath() {
        return "vehiclemaintain/update.json";
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // The edit screen's initParams reads the vehicle id back from this key.
        bundle.putString("vehicle_id", vehicle_id);
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclemaintain/getByID.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getContactConfigs(jsonObject, attaches);
    }

    public List<ComponentConfig> getContactConfigs(JsonObject jsonObject, ArrayList<Attach> attaches) {
        List<ComponentConfig> structures = new ArrayList<>();
        // The picker offers the entries of MapConstants.getHappenType. It saves the key as the
        // value and shows the matching label, so a stored key missing from the map shows no label.
        structures.add(new ComponentConfig().setTitle("票据类型").setKey("happen_type")
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getHappenType())
                .setShowInfo(MapConstants.getHappenType().get(JsonUtil.get(jsonObject,"happen_type")))
                .setValue(JsonUtil.get(jsonObject,"happen_type")));
        structures.add(new ComponentConfig().setTitle("开票时间").setKey("happen_time")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jsonObject,"happen_time"))
                .setValue(JsonUtil.get(jsonObject,"happen_time")));
        structures.add(new ComponentConfig().setTitle("票据金额(元)").setKey("happen_money")
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(jsonObject,"happen_money"))
                .setValue(JsonUtil.get(jsonObject,"happen_money")));
        // The vehicle id is handed to setCounty for the car-use picker. The field saves
        // vehicle_use_id and shows vehicle_use_code, which is the code CarBillFragment searches on
        // and displays.
        structures.add(new ComponentConfig().setTitle("对应用车记录").setKey("vehicle_use_id")
                .setType(ComponentType.SELECT).setMust(false).setSelectType(SelectType.CAR_USE).setCounty(vehicle_id)
                .setShowInfo(JsonUtil.get(jsonObject,"vehicle_use_code"))
                .setValue(JsonUtil.get(jsonObject,"vehicle_use_id")));
        // The field saves happen_user_id and displays happen_user_name.
        structures.add(new ComponentConfig().setTitle("发生人").setKey("happen_user_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(jsonObject,"happen_user_name"))
                .setValue(JsonUtil.get(jsonObject,"happen_user_id")));
        structures.add(new ComponentConfig().setTitle("备注").setKey("remark")
                .setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject,"remark"))
                .setValue(JsonUtil.get(jsonObject,"remark")));
        // Attachments come only from the inherited attaches list and are saved under
        // custom_attach.
        structures.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return structures;
    }
    @Override
    protected String getFormName() {
        return "票据记录";
    }

    @Override
    protected String getModuleName() {
        return "";
    }
}
