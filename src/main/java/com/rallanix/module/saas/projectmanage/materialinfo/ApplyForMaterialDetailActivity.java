/*
 * Shows one material requisition form as a detail screen. The FormActivity base is given
 * projectrequisitionform/getByID.json as the detail URL, and FormUtil.getMaterialComponentConfigs
 * builds the fields from the response JSON and the shared attaches list.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;

public class ApplyForMaterialDetailActivity extends FormActivity {

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        LogUtil.w("---执行getComponentConfig");
        return FormUtil.getMaterialComponentConfigs(jsonObject,attaches);
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getFormName() {
        return "物资申请";
    }

    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    /**
     * Runs after super.loadOther, so the toolbar right text ends up hidden whatever the base step
     * did; the create and update paths above are empty as well.
     */
    @Override
    protected void loadOther() {
        super.loadOther();
        setToolbarRightTextVisible(false);
    }

}
