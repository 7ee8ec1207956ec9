/*
 * A form for linking a person to the current project under a role. It has two single-select
 * fields, person and project role, prefilled from the loaded record. The form loads details from
 * projectlinkman/getByID.json and saves through insert.json or update.json.
 */
package com.rallanix.module.saas.projectmanage.author;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateAuthorMemberActivity extends FormActivity {
    @Override
    protected String getFormName() {
        return "项目人员";
    }

    @Override
    protected String getModuleName() {
        return "link_man";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("user_type", 1);
        params.put("company_type", "a36e7af0e8bd4753bc7380938270c043");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getLinkManComponentConfig(jsonObject);
    }

    /**
     * Each field shows one key from jsonObject and submits another. The person selector shows
     * user_name and sends user_id, and the role selector shows user_role and sends role_id.
     */
    public List<ComponentConfig> getLinkManComponentConfig(JsonObject jsonObject) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("姓名").setKey("user_id").setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL).setShowInfo(JsonUtil.get(jsonObject, "user_name")).setValue(JsonUtil.get(jsonObject, "user_id")));
        configs.add(new ComponentConfig().setTitle("人员角色").setKey("role_id").setType(ComponentType.SELECT).setSelectType(SelectType.PROJECT_ROLE).setShowInfo(JsonUtil.get(jsonObject, "user_role")).setValue(JsonUtil.get(jsonObject, "role_id")));
        return configs;
    }

    @Override
    protected String getCreatePath() {
        return "projectlinkman/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectlinkman/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectlinkman/getByID.json";
    }
}
