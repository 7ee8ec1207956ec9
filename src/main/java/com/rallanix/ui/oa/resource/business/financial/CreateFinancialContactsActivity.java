/*
 * Edits a contact attached to a bank: a read-only bank name row followed by the shared contact
 * fields, with the bank's busi_id, company name and a fixed busi_table sent on each save. Company
 * name and busi_id arrive as intent extras, default to empty strings when missing, and are
 * forwarded again when switching to edit.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

public class CreateFinancialContactsActivity extends FormActivity {

    String company_name;
    String busi_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The intent must carry an extras bundle; a missing key yields an empty string.
        company_name = intent.getExtras().getString("company_name", "");
        busi_id = intent.getExtras().getString("busi_id", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the canEdit extra is false, returning false keeps the options menu from being
        // shown; a missing extra counts as true.
        if (getIntent().getExtras().getBoolean("canEdit", true))
            return super.onCreateOptionsMenu(menu);
        return false;
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Forwarded so the edit screen can rebuild the bank name row and the save parameters.
        bundle.putString("company_name", company_name);
        bundle.putString("busi_id", busi_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is added only when non-empty; the other three keys are always sent, empty strings
        // included.
        if (!TextUtils.isEmpty(pid))params.put("pid", pid);
        params.put("busi_id", busi_id);
        params.put("company_name", company_name);
        params.put("busi_table", "t_f_finance_org");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // Prefers the bank name passed in the intent and falls back to the record's company_name
        // when that is empty.
        componentConfigs.add(new ComponentConfig().setTitle("银行名称").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(jsonObject, "company_name") : company_name));
        componentConfigs.addAll(FormUtil.getContactConfigs(jsonObject, attaches));
        return componentConfigs;
    }

    @Override
    protected String getCreatePath() {
        return "targetcontacts/insert.json";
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
    protected String getFormName() {
        return "联系人";
    }

    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }
}
