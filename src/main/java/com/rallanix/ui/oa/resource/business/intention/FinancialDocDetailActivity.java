/*
 * Shows one bank-project document record as a form and lets the user edit or create it. The
 * inherited FormActivity loads the record from the getByID path, builds the fields from
 * getComponentConfig, and saves through the insert or update path. The bank_id and sx_yk extras
 * read in initParams are passed on to the edit screen's bundle and to every create or update
 * request, so the record stays tied to the same project and type.
 */
package com.rallanix.ui.oa.resource.business.intention;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FinancialDocDetailActivity extends FormActivity {

    /**
     * Both values default to an empty string when the starting intent lacks the extra, and nothing
     * here changes them afterwards.
     */
    String bank_id;
    String sx_yk;


    @Override
    protected void initParams(Intent data) {
        super.initParams(data);
        bank_id = data.getExtras().getString("bank_id", "");
        sx_yk = data.getExtras().getString("sx_yk", "");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        // Re-adds both keys so the edit screen opened from here gets the same extras that
        // initParams reads.
        super.putEditExtras(bundle);
        bundle.putString("bank_id", bank_id);
        bundle.putString("sx_yk", sx_yk);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // These are put after the superclass params, so they overwrite any entries it added under
        // the same keys.
        params.put("sx_yk", sx_yk);
        params.put("bank_id", bank_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessFinancialComponentConfigs(data);
    }


    /**
     * Builds three fields in this order: document name, an optional multi-line remark, and
     * optional attachments. Name and remark are shown and prefilled from data; the attachments
     * come from the inherited attaches list.
     */
    public List<ComponentConfig> getBusinessFinancialComponentConfigs(JsonObject data) {
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("资料名称").setKey("doc_name").setType(ComponentType.INPUT).
                setShowInfo(JsonUtil.get(data, "doc_name")).setValue(JsonUtil.get(data, "doc_name")));
        list.add(new ComponentConfig().setTitle("备注").
                setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false).
                setShowInfo(JsonUtil.get(data, "remark")).setValue(JsonUtil.get(data, "remark")));
        list.add(new ComponentConfig().setTitle("附件").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return list;
    }


    @Override
    protected String getFormName() {
        return "资料模板";
    }

    @Override
    protected String getModuleName() {
        return "create_business_financial";
    }

    @Override
    protected String getDetailUrl() {
        return "targetbankprojectdoc/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetbankprojectdoc/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "targetbankprojectdoc/insert.json";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
