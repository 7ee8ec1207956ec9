/*
 * Shows the form for one project contract, income (type 1) or outlay (type 2), as the "type"
 * intent extra says. getFormName reads that extra and, for outlay contracts, the sub-type. It must
 * therefore run before the path and component methods that depend on both fields. Any other type
 * makes every path and the component list null.
 */
package com.rallanix.module.saas.projectmanage.contract;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;

public class CreateContractActivity extends FormActivity {
    private int type;
    private int OutlayType; //支出合同类型

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        // Adds the contract kind to the extras the base class prepares, so the receiving form gets
        // the same type.
        bundle.putInt("type", type);
    }

    @Override
    protected String getUpdatePath() {
        if (type == 1) {
            return "projectincomecontract/update.json";
        } else if (type == 2) {
            return "projectoutlaycontract/update.json";
        } else {
            return null;
        }
    }

    @Override
    protected String getCreatePath() {
        if (type == 1) {
            return "projectincomecontract/insert.json";
        } else if (type == 2) {
            return "projectoutlaycontract/insert.json";
        } else {
            return null;
        }
    }

    @Override
    protected String getDetailUrl() {
        if (type == 1) {
            return "projectincomecontract/getByID.json";
        } else if (type == 2) {
            return "projectoutlaycontract/getByID.json";
        } else {
            return null;
        }
    }

    @Override
    protected String getFormName() {
        // A missing extra yields -1, which every type check in this class treats as unknown.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            return "收入合同";
        } else if (type == 2) {
            // The outlay sub-type comes from the "outlay_type" extra ("tag" is the form's mode), is
            // read only for outlay contracts, and is -1 if absent.
            OutlayType = getIntent().getIntExtra("outlay_type", -1);
            return "支出合同";
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Income forms get the attachment list held by the base class. Outlay forms get the
        // sub-type instead, which FormUtil receives when building them.
        switch (type) {
            case 1:
                return FormUtil.getIncomeComponentConfigs(data, attaches);
            case 2:
                return FormUtil.getOutlayComponentConfigs(data, OutlayType);
            default:
                return null;
        }
    }

    @NonNull
    @Override
    protected String getModuleName() {
        return "saas_project_contract_module";
    }
}
