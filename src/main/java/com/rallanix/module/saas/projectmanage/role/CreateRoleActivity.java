/*
 * Gives FormActivity the project-role endpoints and a one-field form. That field is a plain text
 * input for role_name, filled from the detail object for both its shown text and its submitted
 * value.
 */
package com.rallanix.module.saas.projectmanage.role;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;

public class CreateRoleActivity extends FormActivity {
    @Override
    protected String getCreatePath() {
        return "projectrole/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectrole/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "项目角色";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        // Delegates to getComponentConfigs, which builds the list from the given object alone.
        return getComponentConfigs(object);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject object) {
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig()
                .setTitle("角色名称")
                .setKey("role_name")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(object, "role_name"))
                .setValue(JsonUtil.get(object, "role_name")));

        return list;
    }

    @Override
    protected String getUpdatePath() {
        return "projectrole/update.json";
    }

    @Override
    protected String getModuleName() {
        return "project_role";
    }
}
