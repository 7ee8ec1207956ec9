/*
 * Builds the create, update and detail form for a supplier contact whose company and business
 * context arrive as Intent extras. initParams reads those four values, putEditExtras copies them
 * into the Bundle the base class hands it, and addOtherEditOrCreateParams adds them to each create
 * or update request. The form is a read-only company-name row followed by the contact rows from
 * FormUtil.
 */
package com.rallanix.ui.oa.resource.centralized;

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
 * Supplier contacts new | modify
 */
public class CreateSupplierContactsActivity extends FormActivity {

    String company_name;
    String company_pid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A missing extra becomes an empty string rather than null.
        company_name = intent.getExtras().getString("company_name", "");
        company_pid = intent.getExtras().getString("company_pid", "");
        project_name = intent.getExtras().getString("project_name", "");
        busi_id = intent.getExtras().getString("busi_id", "");
    }

    String project_name;
    String busi_id;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A missing canEdit flag counts as editable; when the launcher passes false, returning
        // false keeps the options menu from showing.
        if (getIntent().getExtras().getBoolean("canEdit", true)) {
            return super.onCreateOptionsMenu(menu);
        } else {
            return false;
        }
    }

    @Override
    protected void putEditExtras(Bundle bd) {
        super.putEditExtras(bd);
        bd.putString("company_name", company_name);
        bd.putString("company_pid", company_pid);
        bd.putString("project_name", project_name);
        bd.putString("busi_id", busi_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is sent only when non-empty, so a create without an id leaves the key out. The four
        // context values are always sent, and busi_table is fixed to t_s_target_supplier.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("busi_id", busi_id);
        params.put("company_pid", company_pid);
        params.put("company_name", company_name);
        params.put("project_name", project_name);
        params.put("busi_table", "t_s_target_supplier");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        return getBusinessComponentConfigs(json);
    }

    //供应商 新增跟修改 显示
    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject json) {
        List<ComponentConfig> components = new ArrayList<>();
        // The company name from the intent wins, and an empty one falls back to json's
        // company_name; the row is plain TEXT with no key.
        components.add(new ComponentConfig().setTitle("企业名称").setType(ComponentType.TEXT)
                        .setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(json, "company_name") : company_name)
        );
        components.addAll(FormUtil.getContactConfigs(json, attaches));
        return components;
    }

    @Override
    protected String getFormName() {
        return "联系人";
    }

    @Override
    protected String getDetailUrl() {
        return "targetcontacts/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetcontacts/update.json";
    }

    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }

    @Override
    protected String getCreatePath() {
        return "targetcontacts/insert.json";
    }
}
