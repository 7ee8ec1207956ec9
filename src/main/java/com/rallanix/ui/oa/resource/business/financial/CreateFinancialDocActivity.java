/*
 * Builds the form for a bank document record with a name, an optional remark and optional
 * attachments, saved through the targetbankdoc endpoints. The bank_id and sx_yk intent extras are
 * read once, forwarded when the screen switches to edit, and added to the base form's save
 * parameters.
 */
package com.rallanix.ui.oa.resource.business.financial;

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

    String bank_id;
    String sx_yk;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Both extras default to empty strings when missing, but the intent must carry an extras
        // bundle.
        bank_id = intent.getExtras().getString("bank_id", "");
        sx_yk = intent.getExtras().getString("sx_yk", "");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Passed on so the edit screen saves against the same bank and sx_yk value.
        bundle.putString("bank_id", bank_id);
        bundle.putString("sx_yk", sx_yk);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // The base parameters are kept and these two are added on top, so each save carries the
        // owning bank.
        super.addOtherEditOrCreateParams(params);
        params.put("sx_yk", sx_yk);
        params.put("bank_id", bank_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessFinancialComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessFinancialComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        // Unlike the remark and attachment rows, the name row does not call setMust(false).
        componentConfigs.add(new ComponentConfig().setTitle("资料名称").setKey("doc_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jsonObject, "doc_name")).setValue(JsonUtil.get(jsonObject, "doc_name")));
        componentConfigs.add(new ComponentConfig().setTitle("备注").setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));
        componentConfigs.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return componentConfigs;
    }

    @Override
    protected String getCreatePath() {
        return "targetbankdoc/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "targetbankdoc/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetbankdoc/update.json";
    }

    @Override
    protected String getFormName() {
        return "资料模板";
    }

    @Override
    protected String getModuleName() {
        return "create_business_financial";
    }
}
