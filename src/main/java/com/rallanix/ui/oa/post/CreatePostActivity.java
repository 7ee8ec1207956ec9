/*
 * Defines the create, edit and detail form for a post record on top of FormActivity. It supplies
 * the insert, fetch-by-id and update endpoints under group/ and a two-field form. The base class
 * runs the flow. This class only adds group_id on update, requests the detail by group_id, and
 * builds the field configs from the fetched JSON so that existing values fill the inputs.
 */
package com.rallanix.ui.oa.post;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreatePostActivity extends FormActivity {

    @Override
    protected String getFormName() {
        return "岗位";
    }

    @Override
    protected String getCreatePath() {
        return "group/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "group/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "group/update.json";
    }


    @Override
    protected String getModuleName() {
        return "post_list";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Only an update sends group_id, so a create request carries no record id.
        if (tag == TAG_UPDATE) {
            params.put("group_id", pid);
        }
    }

    @Override
    public void getDetail() {
        attaches = null;
        Map<String, Object> map = MapConstants.getEmptyMap();
        // The detail lookup keys on group_id, the same value the list rows pass in as pid.
        map.put("group_id", pid);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), map);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject);
    }

    /**
     * Each field takes its shown text and its submitted value from the same JSON key. Only remark
     * is explicitly marked as not required.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject data) {
        List<ComponentConfig> list = new ArrayList<>();

        list.add(new ComponentConfig().setTitle("岗位名称").setKey("group_name").setType
                (ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "group_name")).setValue(JsonUtil
                .get(data, "group_name")));
        list.add(new ComponentConfig().setTitle("备注").setKey("remark").setMust(false).setType
                (ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil
                .get(data, "remark")));
        return list;
    }

}
