/*
 * Form screen for creating or editing one scratch record of a vehicle. getContactConfigs turns the
 * detail JSON into ordered field configs: each key names the request parameter, showInfo is the
 * text shown and value is what is sent. Two fields pick from code-to-label maps and show the label
 * for the stored code. addOtherEditOrCreateParams adds scratch type 3, data status and vehicle id
 * to each create or update request on the vehiclemaintain paths.
 */
package com.rallanix.ui.oa.car.repair.scratch;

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

public class CreateCarScratchActivity extends FormActivity {

    /**
     * Vehicle id read from the "vehicle_id" extra that CarScratchFragment puts in its bundles.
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
        //保养类型（剐蹭类型）
        params.put("maintain_type", 3);
        //数据状态
        params.put("data_status", 0);
        // vehicle_id together with maintain_type 3 is what lets CarScratchFragment list the saved
        // record.
        params.put("vehicle_id", vehicle_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getContactConfigs(object, attaches);
    }

    /**
     * Fields are added in display order; each map-based select shows the label for the stored code
     * and sends the code itself.
     */
    public List<ComponentConfig> getContactConfigs(JsonObject object, ArrayList<Attach> attaches) {
        List<ComponentConfig> mListConfig = new ArrayList<>();


        // The insurance answer is stored as a code of the yes/no map, and its label is looked up
        // from the same map for display.
        mListConfig.add(new ComponentConfig()
                .setTitle("是否报保险")
                .setKey("is_insurance")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getYesOrNo2())
                .setShowInfo(MapConstants.getYesOrNo2().get(JsonUtil.get(object, "is_insurance")))
                .setValue(JsonUtil.get(object, "is_insurance")));

        //tag 为 1000 时处理状态固定为 "2"，否则取数据中的值
        String handle_status = tag == TAG_CREATE ? "2": JsonUtil.get(object, "handle_status");
        // On create the status starts as code "2" with its label from the handle-status map; when
        // editing it keeps the record's value. The list screen filters on this key.
        mListConfig.add(new ComponentConfig()
                .setTitle("处理状态")
                .setKey("handle_status")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getHandleStatus())
                .setShowInfo(MapConstants.getHandleStatus().get(handle_status))
                .setValue(handle_status));

        mListConfig.add(new ComponentConfig()
                .setTitle("剐蹭时间")
                .setKey("happen_time")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(object, "happen_time"))
                .setValue(JsonUtil.get(object, "happen_time")));

        // Decimal input, so amounts like 150.5 can be typed; the list row prints this value after
        // "定损金额(元)".
        mListConfig.add(new ComponentConfig()
                .setTitle("定损金额(元)")
                .setKey("happen_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(object, "happen_money"))
                .setValue(JsonUtil.get(object, "happen_money")));

        mListConfig.add(new ComponentConfig()
                .setTitle("剐蹭地点")
                .setKey("happen_place")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "happen_place"))
                .setValue(JsonUtil.get(object, "happen_place")));

        // Unlike the maintenance form, the position here is a single-line input.
        mListConfig.add(new ComponentConfig()
                .setTitle("剐蹭位置")
                .setKey("happen_position")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "happen_position"))
                .setValue(JsonUtil.get(object, "happen_position")));

        // The CAR_USE picker receives vehicle_id through setCounty, tying the choice to this
        // record's vehicle. It shows vehicle_use_code but sends vehicle_use_id.
        mListConfig.add(new ComponentConfig()
                .setTitle("对应用车记录")
                .setKey("vehicle_use_id")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.CAR_USE)
                .setCounty(vehicle_id)
                .setShowInfo(JsonUtil.get(object, "vehicle_use_code"))
                .setValue(JsonUtil.get(object, "vehicle_use_id")));

        // Shows happen_user_name and sends happen_user_id; this is the only picker here with
        // setRegisterEventBus(true).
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

        // A new list is built on each call, so configs built from a new detail object carry no old
        // values.
        return mListConfig;
    }


    @Override
    protected String getFormName() {
        return "剐蹭记录";
    }

    @Override
    protected String getCreatePath() {
        // Uses the same endpoints as maintenance records; only maintain_type in the params
        // separates the two kinds.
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
