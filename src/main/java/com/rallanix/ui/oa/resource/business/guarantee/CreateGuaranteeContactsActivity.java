/*
 * Contact form for a contact belonging to a guarantee company. initParams reads the company name
 * and busi_id from the intent, and putEditExtras forwards them to the edit screen.
 * addOtherEditOrCreateParams adds both, with a fixed business table name, to each save request.
 * The form is a read-only company-name line followed by the shared contact fields.
 */
package com.rallanix.ui.oa.resource.business.guarantee;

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

public class CreateGuaranteeContactsActivity extends FormActivity {

    String company_name, busi_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getExtras();
        // Both fields default to empty strings when the extras lack them.
        company_name = bundle.getString("company_name", "");
        busi_id = bundle.getString("busi_id", "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu appears only when canEdit is true or absent; false shows no menu.
        if (getIntent().getExtras().getBoolean("canEdit", true)) {
            return super.onCreateOptionsMenu(menu);
        }
        return false;
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("company_name", company_name);
        bundle.putString("busi_id", busi_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> param) {
        // An empty pid is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(pid)) {
            param.put("pid", pid);
        }
        param.put("busi_id", busi_id);
        param.put("company_name", company_name);
        // Tags the contact with the guarantee-company table name, next to busi_id.
        param.put("busi_table", "t_f_guarantee_company");
    }


    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // Prefers the company name from the intent and falls back to the record's company_name
        // when that is empty.
        componentConfigs.add(new ComponentConfig().setTitle("单位名称").setType(ComponentType.TEXT).setShowInfo(TextUtil.isNullOrEmply(company_name)
                ? JsonUtil.get(jsonObject, "company_name") : company_name));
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
    protected String getFormName() {
        return "联系人";
    }


    @Override
    protected String getModuleName() {
        return "create_business_contacts";
    }

    @Override
    protected String getUpdatePath() {
        return "targetcontacts/update.json";
    }
}
