/*
 * Read-only detail screen for one business-duration node, opened from a table cell with a "pid"
 * extra. FormActivity's detail request uses getDetailUrl, and getComponentConfig turns the
 * returned JSON into a fixed list of twelve fields. The options menu is suppressed, and create and
 * update paths return empty strings.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务时长节点详情
 */
public class CreateBusinessDurationActivity extends FormActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being displayed, so no menu items appear on
        // this screen.
        return false;
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessComponentConfigs(jsonObject);
    }

    /**
     * Builds the fields in display order. Each field uses one JSON key as its form key and reads
     * both its shown text and its value through JsonUtil.get with that key.
     */
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigList = new ArrayList<>();
        // The contact person, the dates, the durations, the reason and the responsible user all
        // show their raw JSON value unchanged.
        componentConfigList.add(new ComponentConfig()
                .setTitle("对接人")
                .setKey("docking_people")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "docking_people"))
                .setValue(JsonUtil.get(jsonObject, "docking_people")));
        // The status shows the label that MapConstants.getNode() gives for the raw
        // progress_status, while the raw code stays as the field's value.
        componentConfigList.add(new ComponentConfig()
                .setTitle("状态")
                .setKey("progress_status")
                .setType(ComponentType.TEXT)
                .setShowInfo(MapConstants.getNode().get(JsonUtil.get(jsonObject, "progress_status")))
                .setValue(JsonUtil.get(jsonObject, "progress_status")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("起始时间")
                .setKey("plan_begin_time")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "plan_begin_time"))
                .setValue(JsonUtil.get(jsonObject, "plan_begin_time")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("完成时间")
                .setKey("plan_end_time")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "plan_end_time"))
                .setValue(JsonUtil.get(jsonObject, "plan_end_time")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("实际起始时间")
                .setKey("real_begin_time")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "real_begin_time"))
                .setValue(JsonUtil.get(jsonObject, "real_begin_time")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("实际完成时间")
                .setKey("real_end_time")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "real_end_time"))
                .setValue(JsonUtil.get(jsonObject, "real_end_time")));
        // Standard, actual and difference durations are shown as the record returns them; no
        // arithmetic is done here.
        componentConfigList.add(new ComponentConfig()
                .setTitle("标准时长")
                .setKey("base_time_limit")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "base_time_limit"))
                .setValue(JsonUtil.get(jsonObject, "base_time_limit")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("实际时长")
                .setKey("real_time")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "real_time"))
                .setValue(JsonUtil.get(jsonObject, "real_time")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("差异时长")
                .setKey("time_difference")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "time_difference"))
                .setValue(JsonUtil.get(jsonObject, "time_difference")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("差异原因")
                .setKey("difference_reason")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "difference_reason"))
                .setValue(JsonUtil.get(jsonObject, "difference_reason")));
        componentConfigList.add(new ComponentConfig()
                .setTitle("责任人")
                .setKey("duty_user_name")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jsonObject, "duty_user_name"))
                .setValue(JsonUtil.get(jsonObject, "duty_user_name")));
        // Remark is the only MULTI_INPUT field; all eleven others are TEXT.
        componentConfigList.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "remark"))
                .setValue(JsonUtil.get(jsonObject, "remark")));
        return componentConfigList;
    }

    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        // Detail endpoint from which the record is loaded.
        return "targetbusirealtime/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "节点";
    }
}
