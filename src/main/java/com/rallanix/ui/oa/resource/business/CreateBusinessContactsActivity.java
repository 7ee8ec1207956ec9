/*
 * Form for creating or editing a contact that belongs to a company, using the targetcontacts
 * endpoints. The company name and id arrive as intent extras, are copied into the extras for the
 * edit screen, and are added to the create or update parameters. The field list is a read-only
 * company name followed by the shared contact fields, and a canEdit extra can hide the menu.
 */
package com.rallanix.ui.oa.resource.business;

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

public class CreateBusinessContactsActivity extends FormActivity {
    String company_name;
    String company_pid;

    @Override
    protected String getFormName() {
        return "联系人";
    }

    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }


    protected String getDetailUrl() {
        return "targetcontacts/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetcontacts/insert.json";
    }

    protected String getUpdatePath() {
        return "targetcontacts/update.json";
    }

    @Override
    protected void initParams(Intent params) {
        super.initParams(params);
        // getExtras() must be non-null here; missing keys become empty strings, so company_pid can
        // be "" and is still sent as busi_id.
        company_name = params.getExtras().getString("company_name", "");
        company_pid = params.getExtras().getString("company_pid", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // canEdit defaults to true; returning false keeps the options menu from being shown, so
        // save or edit is unavailable.
        boolean canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        if (canEdit) return super.onCreateOptionsMenu(menu);
        return false;
    }

    @Override
    protected void putEditExtras(Bundle c) {
        super.putEditExtras(c);
        // Passes the company on so the next screen's initParams reads the same name and id.
        c.putString("company_name", company_name);
        c.putString("company_pid", company_pid);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is only sent when it has text; the other three entries always link the contact to
        // the company table.
        if (!TextUtils.isEmpty(pid)) params.put("pid", pid);
        params.put("busi_id", company_pid);
        params.put("company_name", company_name);
        params.put("busi_table", "t_s_target_company");
    }


    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessComponentConfigs(data);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject data) {
        List<ComponentConfig> components = new ArrayList<>();
        // The intent's company name wins; only when it is empty does the saved record's
        // company_name show, so a contact opened without company extras still displays its
        // company.
        components.add(new ComponentConfig().setTitle("企业名称").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(data, "company_name") : company_name));
        components.addAll(FormUtil.getContactConfigs(data, attaches));
        return components;
    }
}
