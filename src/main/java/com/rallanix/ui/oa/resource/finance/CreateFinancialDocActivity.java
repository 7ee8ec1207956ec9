/*
 * Creates or edits a bank project document record with a name, a remark and attachments, through
 * the shared form flow. Three intent extras (sx_yk, bank_project_id, upload_attach_id) are read in
 * initParams. Two of them go into every create or update request, and the third only selects which
 * attachments are loaded.
 */
package com.rallanix.ui.oa.resource.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateFinancialDocActivity extends FormActivity {
    String sx_yk;
    String bank_project_id;
    String upload_attach_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Each extra falls back to an empty string when its key is missing.
        sx_yk = intent.getExtras().getString("sx_yk", "");
        bank_project_id = intent.getExtras().getString("bank_project_id", "");
        upload_attach_id = intent.getExtras().getString("upload_attach_id", "");
    }

    @Override
    protected void putEditExtras(Bundle extras) {
        super.putEditExtras(extras);
        // Carries sx_yk, bank_project_id and upload_attach_id into the edit extras, so a reopened
        // edit form gets them back through initParams.
        extras.putString("sx_yk", sx_yk);
        extras.putString("bank_project_id", bank_project_id);
        extras.putString("upload_attach_id", upload_attach_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // upload_attach_id is not added here. Only sx_yk and bank_project_id join the create or
        // update parameters.
        params.put("sx_yk", sx_yk);
        params.put("bank_project_id", bank_project_id);
    }

    @Override
    public void getAttaches(String entityId) {
        // Ignores the entity id passed in and loads attachments by upload_attach_id instead, so
        // the attachment list follows the id given in the intent rather than the record's own id.
        super.getAttaches(upload_attach_id);
    }

    @Override
    protected String getCreatePath() {
        return "targetbankprojectdoc/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetbankprojectdoc/update.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessFinancialComponentConfigs(data);
    }

    @Override
    protected String getDetailUrl() {
        return "targetbankprojectdoc/getByID.json";
    }

    @Override
    protected String getModuleName() {
        return "create_business_financial";
    }

    @Override
    protected String getFormName() {
        return "资料信息";
    }

    /**
     * Builds three fields. doc_name is a single-line input and remark a multi-line input, both
     * prefilled from data. An attachments field is fed from the inherited attaches list. Remark
     * and attachments are marked not required.
     */
    public List<ComponentConfig> getBusinessFinancialComponentConfigs(JsonObject data) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("资料名称").setKey("doc_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "doc_name")).setValue(JsonUtil.get(data, "doc_name")));
        componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }
}
