/*
 * Builds the material receipt form on top of FormActivity and runs it in create, edit or detail
 * mode according to tag. In create mode the form is seeded locally with the current user, a
 * generated code and today's date. In other modes the detail response is handled here: it reads
 * the attachment id, and the receipt's material rows are fetched before showView builds the form.
 * The save and commit buttons only set data_status before the shared save flow.
 * addOtherEditOrCreateParams then sends that status and the project id with every create or
 * update.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.MaterialReceiverBean;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类功能: 物资接收
 */
public class CreateMaterialReceiverActivity extends FormActivity {
    /**
     * Request code for the material-row list, so that dataSuccess can tell that response apart
     * from the detail and base responses.
     */
    private static final int TAG_LOAD_MATERIAL = 0x6d;


    /**
     * Material rows shown by the list component. It stays null until the TAG_LOAD_MATERIAL
     * response arrives, so in create mode the component gets null.
     */
    List<MaterialReceiverBean> beans;
    /**
     * 项目id
     */
    String project_id;
    /**
     * 0保存 1提交
     */
    String data_status;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The project comes from the local database; when none is stored, project_id stays null
        // and is still sent as project_id.
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            this.project_id = project.getPid();
        }
        // Falls back to an empty string when the extra is absent; onCreateOptionsMenu only shows
        // the edit item for "0".
        data_status = intent.getExtras().getString("data_status", "");
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        findView(R.id.btn_save).setOnClickListener(view -> {
            //保存
            data_status = "0";
            savePublic();
        });

        findView(R.id.btn_commit).setOnClickListener(view -> {
            //提交
            data_status = "1";
            savePublic();
        });
        // Detail mode is read-only here, so both buttons are hidden and editing is offered only
        // through the menu item.
        if (tag == TAG_DETAIL) {
            findView(R.id.btn_save).setVisibility(View.GONE);
            findView(R.id.btn_commit).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_save).setVisibility(View.VISIBLE);
            findView(R.id.btn_commit).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void loadOther() {
        // Every mode except create first fetches the receipt's rows, and dataSuccess then calls
        // showView itself; only create falls through to the base behaviour.
        if (tag != TAG_CREATE) {
            loadMaterial();
        } else {
            super.loadOther();
        }
    }

    private void loadMaterial() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The rows are keyed by the receipt's pid, sent as receive_id.
        params.put("receive_id", pid);
        presenter.fetchData(TAG_LOAD_MATERIAL, "projectwzreceiverecorddetail/lists.json", params);
    }

    @Override
    public void dataSuccess(int what, String msg, JsonElement response) {
        if (what == TAG_LOAD_MATERIAL) {
            // Parses the whole response as a list of beans; a JSON null response leaves beans
            // null.
            beans = new Gson().fromJson(response, new TypeToken<List<MaterialReceiverBean>>() {
            }.getType());
            showView();
        } else if (what == TAG_DETAIL) {
            jsonElement = response;
            if (null != response && !response.isJsonNull()) {
                attach_id = JsonUtil.get(response.getAsJsonObject(), "sign_in_attach_id");
            }
            if (TextUtils.isEmpty(attach_id)) {
                loadOther();
            } else {
                getAttaches(attach_id);
            }
            // The list page is notified after every detail load, whether or not attachments are
            // still loading.
            EventBusUtil.post(updateDetailOfListEvent, null);
        } else {
            super.dataSuccess(what, msg, response);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // In detail mode the save item is relabelled as edit, but it is visible only for drafts
        // saved with status "0". Committed records and a missing status hide it, and so does every
        // non-detail mode.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        if (tag == TAG_DETAIL && "0".equals(data_status)) {
            menu.findItem(R.id.save).setVisible(true);
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("data_status", data_status);
        params.put("project_id", project_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        // Create mode ignores the passed object and builds defaults: the stored real name, a code
        // of "js_" plus DateUtil.getCode(), and DateUtil.getDate() as the receipt date.
        if (tag == TAG_CREATE) {
            object = new JsonObject();
            object.addProperty("sign_in_user", SPUtil.get("KEY_USER_REAL_NAME", ""));
            object.addProperty("receive_code", "js_" + DateUtil.getCode());
            object.addProperty("sign_in_date", DateUtil.getDate());
        }
        return getComponentConfigs(object);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject object) {
        // The order of additions is the field order on screen. Only remark and attachments are
        // marked optional; the other fields keep ComponentConfig's default.
        List<ComponentConfig> list = new ArrayList<>();
        //物资清单
        list.add(new ComponentConfig().setTitle("物资清单")
                .setKey("detailJsonString")
                .setType(ComponentType.MULTIPLE_MATERIAL_RECEIVER)
                .setCorrelationValue(project_id)
                .setShowInfo(beans));

        //接收人
        list.add(new ComponentConfig().setTitle("接收人")
                .setKey("sign_in_user")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "sign_in_user"))
                .setValue(JsonUtil.get(object, "sign_in_user")));

        //接收时间
        list.add(new ComponentConfig().setTitle("接收时间")
                .setKey("sign_in_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(object, "sign_in_date"))
                .setValue(JsonUtil.get(object, "sign_in_date")));

        //接收单编号
        list.add(new ComponentConfig().setTitle("接收单编号")
                .setKey("receive_code")
                .setType(ComponentType.INPUT).setCanChange(false)
                .setShowInfo(JsonUtil.get(object, "receive_code"))
                .setValue(JsonUtil.get(object, "receive_code")));


        //备注
        list.add(new ComponentConfig().setTitle("备注")
                .setKey("remark")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(object, "remark"))
                .setValue(JsonUtil.get(object, "remark")));

        // The attachments component shows the attaches list that the base class fills after
        // getAttaches.
        list.add(new ComponentConfig().setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));

        return list;
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // After uploads or deletions, the current attach_id is written under sign_in_attach_id,
        // the same key the detail response is read from, before the form is submitted.
        params.put("sign_in_attach_id", attach_id);
        commitForm();
    }

    /**
     * Creating and updating use separate endpoints, and the detail is fetched from getByID.
     */
    @Override
    protected String getCreatePath() {
        return "projectwzreceiverecord/insertReceiveRecord.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectwzreceiverecord/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "物资接收";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create_save;
    }

    @Override
    protected String getModuleName() {
        // Returns an empty module name.
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "projectwzreceiverecord/updateReceiveRecord.json";
    }

}
