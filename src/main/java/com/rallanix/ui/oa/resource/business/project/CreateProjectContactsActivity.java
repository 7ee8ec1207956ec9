/*
 * Create-and-edit form for a project contact. initParams keeps the company, project and busi_id
 * extras, putEditExtras forwards them when the form switches to editing, and
 * addOtherEditOrCreateParams adds them to the insert or update request. The form shows the company
 * and project names, followed by the shared contact fields from FormUtil.
 */
package com.rallanix.ui.oa.resource.business.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新建/编辑 项目联系人
 */
public class CreateProjectContactsActivity extends FormActivity {

    String company_name, company_pid, project_name, busi_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Missing extras default to empty strings. getExtras() is used directly, so the intent
        // must carry an extras bundle.
        this.company_name = intent.getExtras().getString("company_name", "");
        this.company_pid = intent.getExtras().getString("company_pid", "");
        this.project_name = intent.getExtras().getString("project_name", "");
        this.busi_id = intent.getExtras().getString("busi_id", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is hidden only when canEdit is explicitly false; without that extra it defaults
        // to true and the base menu is built.
        if (!getIntent().getExtras().getBoolean("canEdit", true)) {
            return false;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("company_name", company_name);
        bundle.putString("company_pid", company_pid);
        bundle.putString("project_name", project_name);
        bundle.putString("busi_id", busi_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is added only when it is non-empty, so a request without one carries no pid key.
        // busi_table is always the same fixed table name.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("busi_id", busi_id);
        params.put("company_pid", company_pid);
        params.put("company_name", company_name);
        params.put("project_name", project_name);
        params.put("busi_table", "t_s_target_project");
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigList = new ArrayList<>();
        // The company and project names prefer the intent values and fall back to the loaded
        // record's JSON when those are null or empty. Neither row sets a key or value.
        componentConfigList.add(new ComponentConfig()
                .setTitle("企业名称")
                .setType(ComponentType.TEXT)
                .setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(jsonObject, "company_name") : company_name));
        componentConfigList.add(new ComponentConfig()
                .setTitle("项目名称")
                .setType(ComponentType.TEXT)
                .setShowInfo(TextUtil.isNullOrEmply(project_name) ? JsonUtil.get(jsonObject, "project_name") : project_name));
        // The contact fields come from FormUtil together with attaches and follow the two name
        // rows.
        componentConfigList.addAll(FormUtil.getContactConfigs(jsonObject, attaches));
        return componentConfigList;
    }

    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }

    @Override
    protected String getCreatePath() {
        return "targetcontacts/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetcontacts/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "targetcontacts/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "联系人";
    }
}
