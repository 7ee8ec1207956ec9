/*
 * Second step of creating a material receive record. It shows a server-configured form for the
 * saas_project_material_receiver_module module, built by FormUtil from the returned config and the
 * attachments. To that form it adds the order id, project id and detail string chosen on
 * NewMaterialReceiverActivity. Creation posts to projectwzreceiverecord/insert.json, and on
 * success both screens close.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

public class NewMaterialReceiverTwoActivity extends FormActivity {
    String project_id;
    String order_id;
    String detailJsonString;

    @Override
    protected void initParams(Intent data) {
        super.initParams(data);
        // These extras are written by NewMaterialReceiverActivity.onOptionsItemSelected; a missing
        // one stays null.
        project_id = getIntent().getStringExtra("project_id");
        order_id = getIntent().getStringExtra("order_id");
        detailJsonString = getIntent().getStringExtra("detailJsonString");
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // The uploaded attachment id has to be in params before commitForm sends them.
        params.put("sign_in_attach_id", attach_id);
        commitForm();
    }

    @NonNull
    @Override
    protected String getModuleName() {
        return "saas_project_material_receiver_module";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getComponentConfigByKey(data);
    }

    @NonNull
    private List<ComponentConfig> getComponentConfigByKey(JsonObject data) {
        return FormUtil.getNewMaterilalComponentConfigs(data, attaches);
    }

    @Override
    protected String getToolbarTitle() {
        return "新增物质接收";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "projectwzreceiverecord/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Added to every create request alongside the form fields; detailJsonString is passed
        // through unchanged.
        params.put("order_id", order_id);
        params.put("project_id", project_id);
        params.put("detailJsonString", detailJsonString);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
    }

    @Override
    public void dataSuccess(int tag, String url, JsonElement result) {
        // Neither tag nor result is checked. Any success shows a toast, closes the first screen if
        // it is still alive, then closes this one.
        ToastUtil.show(activity,"新增成功");
        if (NewMaterialReceiverActivity.newMaterialReceiverActivity != null)
            NewMaterialReceiverActivity.newMaterialReceiverActivity.finish();
        finish();
    }
}
