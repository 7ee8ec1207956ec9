/*
 * Builds the create-or-edit form for one data catalog entry on top of FormActivity. initParams
 * reads an optional parent id and name from the launching intent. getBusinessComponentConfigs then
 * lays out five fields, and for the parent selector it prefers those intent values over the loaded
 * record's own parent fields. Each submitted request gets pid and is_valid added by
 * addOtherEditOrCreateParams. The path methods name the detail, insert and update endpoints, and
 * onCreateOptionsMenu drops the base menu when the launcher passes canEdit as false.
 */
package com.rallanix.ui.oa.resource.data.catalog;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDataCatalogActivity extends FormActivity {

    /**
     * Set only in initParams; an empty string means no parent was passed, so the form falls back
     * to the record's parent fields.
     */
    String parent_id, parent_name;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A missing extra becomes "" rather than null, which is what the TextUtil checks in the
        // parent selector expect.
        parent_id = intent.getExtras().getString("parent_id", "");
        parent_name = intent.getExtras().getString("parent_name", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // canEdit defaults to true, so only an explicit false hides the base menu; returning false
        // keeps Android from showing any menu.
        boolean canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        if(canEdit) return super.onCreateOptionsMenu(menu);
        else return false;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is inherited from FormActivity and is sent only when non-empty, so a plain create
        // omits the key entirely.
        if(!TextUtil.isNullOrEmply(pid)) params.put("pid",pid);
        // Every create and update is submitted with is_valid set to 1.
        params.put("is_valid",1);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject parent) {
        return getBusinessComponentConfigs(parent);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject parent) {
        List<ComponentConfig> components = new ArrayList<>();
        // Parent selector, optional; intent values win, so launching with parent_id "12" selects
        // 12 whatever the record says, while launching with "" shows the record's parent_id and
        // parent_name.
        components.add(new ComponentConfig()
                .setTitle("上级目录")
                .setKey("parent_id")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATA_CATALOG)
                .setShowInfo(TextUtil.isNullOrEmply(parent_name)?JsonUtil.get(parent, "parent_name"):parent_name)
                .setValue(TextUtil.isNullOrEmply(parent_id)?JsonUtil.get(parent, "parent_id"):parent_id));

        // The name field both displays and submits the record's catalog_name.
        components.add(new ComponentConfig()
                .setTitle("目录名称")
                .setKey("catalog_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(parent, "catalog_name"))
                .setValue(JsonUtil.get(parent, "catalog_name")));

        // Maintainer picker stores names and ids under user_names and user_ids through the
        // user-key setters rather than setKey.
        components.add(new ComponentConfig()
                .setTitle("维护权限")
                .setKey_user_name("user_names")
                .setKey_user_id("user_ids")
                .setType(ComponentType.COPIER_ABBREVIATION)
                .setCorrelationValue("人")
                .setUser_name(JsonUtil.get(parent, "user_names"))
                .setUser_id(JsonUtil.get(parent,"user_ids")));

        // Viewer picker, optional, using the ck_user_ids and ck_user_names keys.
        components.add(new ComponentConfig()
                .setTitle("查看权限")
                .setMust(false)
                .setKey_user_id("ck_user_ids")
                .setKey_user_name("ck_user_names")
                .setType(ComponentType.COPIER_ABBREVIATION)
                .setCorrelationValue("人")
                .setUser_name(JsonUtil.get(parent, "ck_user_names"))
                .setUser_id(JsonUtil.get(parent,"ck_user_ids")));

        // Optional multi-line remark, prefilled from the record.
        components.add(new ComponentConfig()
                .setTitle("备注")
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(parent, "remark"))
                .setValue(JsonUtil.get(parent, "remark")));

        return  components;
    }

    @Override
    protected String getModuleName() {
        return "CreateDataCatalogActivity";
    }

    @Override
    protected String getFormName() {
        return "目录";
    }

    /**
     * All three endpoint paths are relative and sit under cataloginfo.
     */
    @Override
    protected String getDetailUrl() {
        return "cataloginfo/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "cataloginfo/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "cataloginfo/update.json";
    }
}
