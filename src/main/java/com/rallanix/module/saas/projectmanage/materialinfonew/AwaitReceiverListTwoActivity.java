/*
 * Form screen that creates a material receive record by posting to
 * "projectwzreceiverecord/insert.json". initParams copies project_id, order_id, send_record_id and
 * detailJsonString from the intent, and addOtherEditOrCreateParams adds them to the submitted
 * params. The form fields come from FormUtil.getAwaitComponentConfigs along with the inherited
 * attachments.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.app.FormUtil;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

/**
 * 待接收  点击列表设置界面
 */
public class AwaitReceiverListTwoActivity extends FormActivity {

    /**
     * Copied unchanged from the intent; detailJsonString is a serialized list that is forwarded as
     * text and never parsed here.
     */
    String project_id, order_id, send_record_id, detailJsonString;

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "projectwzreceiverecord/insert.json";
    }

    @Override
    protected String getToolbarTitle() {
        return "新增物资接收";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        project_id = getIntent().getStringExtra("project_id");
        order_id = getIntent().getStringExtra("order_id");
        send_record_id = getIntent().getStringExtra("send_record_id");
        detailJsonString = getIntent().getStringExtra("detailJsonString");
        LogUtil.w("order_Id:" + order_id + "  pro_id:" + project_id + "    send_id:" + send_record_id + "  detail:" + detailJsonString);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getComponentConfigByKey(data);
    }


    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("order_id", order_id);
        params.put("project_id", project_id);
        params.put("send_record_id", send_record_id);
        params.put("detailJsonString", detailJsonString);
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // Runs after the attachment upload/delete step; it stores the inherited attach_id under
        // sign_in_attach_id before submitting, so the record points to those attachments.
        params.put("sign_in_attach_id", attach_id);
        commitForm();
    }

    @NonNull
    private List<ComponentConfig> getComponentConfigByKey(JsonObject data) {
        return FormUtil.getAwaitComponentConfigs(data, attaches);
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    public void dataSuccess(int tag, String message, JsonElement jsonElement) {
        ToastUtil.show(activity, "新增成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    @NonNull
    protected String getModuleName() {
        return "saas_project_material_receiver_module";
    }
}
