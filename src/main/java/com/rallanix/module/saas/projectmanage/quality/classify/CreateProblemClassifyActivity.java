/*
 * Describes a two-field form for a problem classification record and names the server paths used
 * to create, update and load it; the FormActivity base class consumes these hooks.
 * getComponentConfig hands the loaded detail JSON and the inherited attaches list to
 * getComponentConfigs, which maps the JSON fields onto form components.
 */
package com.rallanix.module.saas.projectmanage.quality.classify;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

public class CreateProblemClassifyActivity extends FormActivity {
    @Override
    protected String getModuleName() {
        return "CreateProblemClassifyActivity";
    }

    @Override
    protected String getFormName() {
        return "问题分类";
    }

    @Override
    protected String getCreatePath() {
        return "projectqualitytype/insert.json";
    }
    @Override
    protected String getUpdatePath() {
        return "projectqualitytype/update.json";
    }
    @Override
    protected String getDetailUrl() {
        return "projectqualitytype/getByID.json";
    }
    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig( JsonObject jsonObject){
        // Passes the inherited attaches list along, although no component built here is an
        // attachment field.
        return getComponentConfigs(jsonObject,attaches);
    }

    @NonNull
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject,List<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();
        // The same JSON field supplies both the shown text and the submitted value, so an edit
        // form starts by showing and sending the stored name.
        configs.add(new ComponentConfig().setTitle("问题分类名称").setKey("name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "name")).setValue(JsonUtil.get(jsonObject,"name")));
        // This is the only field marked not required, through setMust(false).
        configs.add(new ComponentConfig().setTitle("说明").setKey("content").setMust(false).setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(jsonObject, "content")).setValue(JsonUtil.get(jsonObject,"content")));

        return configs;
    }
}
