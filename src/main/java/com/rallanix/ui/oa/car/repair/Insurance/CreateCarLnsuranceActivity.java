/*
 * Builds the create/edit form for one insurance record of a vehicle and saves it through the
 * vehicle-maintain insert or update endpoint. initParams reads the vehicle id from the
 * "vehicle_id" extra. addOtherEditOrCreateParams adds that id to every save, with maintain_type 6
 * and data_status 0, and putEditExtras passes it on when the form is opened for editing.
 * getComponentConfig turns the detail JSON from getByID into an ordered field list: each key is
 * the request parameter name, each value is the stored value, and show info is the text displayed.
 */
package com.rallanix.ui.oa.car.repair.Insurance;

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

public class CreateCarLnsuranceActivity extends FormActivity{
    String vehicle_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        vehicle_id = intent.getStringExtra("vehicle_id");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // The edit screen's initParams reads the id back from this same key; without it the edited
        // record would be saved with a null vehicle_id.
        bundle.putString("vehicle_id", vehicle_id);
    }

    @Override
    protected String getCreatePath() {
        return "vehiclemaintain/insert.json";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // This is the same maintain_type that CarLnsuranceFragment filters on; change both
        // together or saved records disappear from the list.
        params.put("maintain_type",6);
        // data_status is set to 0 on both create and update.
        params.put("data_status",0);
        params.put("vehicle_id",vehicle_id);
    }

    @Override
    protected String getUpdatePath() {
        return "vehiclemaintain/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "vehiclemaintain/getByID.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // attaches is the inherited attachment list; passing it lets the attachment field show the
        // files already stored on the record.
        return getContactConfigs(jsonObject, attaches);
    }

    /**
     * The fields appear on screen in the order they are added. Fields not marked setMust(false)
     * keep the component's default requirement.
     */
    public List<ComponentConfig> getContactConfigs(JsonObject jsonObject, ArrayList<Attach> attaches) {
        List<ComponentConfig> structures = new ArrayList<>();
        structures.add(new ComponentConfig().setTitle("缴纳时间").setKey("happen_time")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jsonObject,"happen_time"))
                .setValue(JsonUtil.get(jsonObject,"happen_time")));
        // Decimal input, so an amount such as 1200.50 is accepted; happen_money is also the amount
        // the list row shows after its label.
        structures.add(new ComponentConfig().setTitle("保险费(元)").setKey("happen_money")
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(jsonObject,"happen_money"))
                .setValue(JsonUtil.get(jsonObject,"happen_money")));
        structures.add(new ComponentConfig().setTitle("保险公司").setKey("insurance_company")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject,"insurance_company"))
                .setValue(JsonUtil.get(jsonObject,"insurance_company")));
        structures.add(new ComponentConfig().setTitle("联系电话").setKey("contact_number")
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject,"contact_number"))
                .setValue(JsonUtil.get(jsonObject,"contact_number")));
        structures.add(new ComponentConfig().setTitle("保险金额(元)").setKey("insurance_money")
                .setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(jsonObject,"insurance_money"))
                .setValue(JsonUtil.get(jsonObject,"insurance_money")));
        structures.add(new ComponentConfig().setTitle("下次缴纳时间").setKey("next_pay_time")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject,"next_pay_time"))
                .setValue(JsonUtil.get(jsonObject,"next_pay_time")));
        // The stored value is happen_user_id, but the field displays happen_user_name, so both
        // keys must be present in the detail JSON.
        structures.add(new ComponentConfig().setTitle("发生人").setKey("happen_user_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setRegisterEventBus(true)
                .setShowInfo(JsonUtil.get(jsonObject,"happen_user_name"))
                .setValue(JsonUtil.get(jsonObject,"happen_user_id")));
        structures.add(new ComponentConfig().setTitle("备注").setKey("remark")
                .setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject,"remark"))
                .setValue(JsonUtil.get(jsonObject,"remark")));
        // The attachment field has no show info or value of its own; its content comes only from
        // attaches, and it is saved under the key custom_attach.
        structures.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return structures;
    }
    @Override
    protected String getFormName() {
        return "保险记录";
    }

    @Override
    protected String getModuleName() {
        return "";
    }
}
