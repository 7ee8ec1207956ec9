/*
 * Edits the header of a material requisition form, built from a fixed list of component configs,
 * and then hands over to the material-line screen. The commit button sets the status to "0" and
 * calls the inherited `savePublic`. For both create and edit the request goes to the update
 * endpoint, and `addOtherEditOrCreateParams` adds the current project, the status and, when
 * editing, the pid. When the update succeeds, `dataSuccess` reads the form's pid, code and
 * reviewer from the reply and opens `EditMaterialReceiverActivity` with request code 111. An OK
 * result from that screen makes this one finish with OK too.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditProjectRequisitionFormActivity extends FormActivity {

    private String requisition_form_id;

    /**
     * Chooses whether pid is added to the save parameters; it is reset to false after every
     * successful update.
     */
    private boolean isNewAdd = false;
    /**
     * Sent as requisition_form_status; the commit button sets it to "0", while the material screen
     * later submits "1".
     */
    String data_status;

    @Override
    protected String getUpdatePath() {
        return "projectrequisitionform/update.json";
    }

    @Override
    protected String getCreatePath() {
        // Create posts to the same endpoint as update.
        return "projectrequisitionform/update.json";
    }

    @Override
    protected String getModuleName() {
        return "create_Project_Requisition_Form";
    }

    @Override
    protected String getFormName() {
        return "物资申请";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_project_requisition_form;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        if (isNewAdd) {
            Project project = DBManager.getInstance(activity).queryProject();
            params.put("project_id", project.getPid());
            params.put("requisition_form_status", data_status);
        } else {
            Project project = DBManager.getInstance(activity).queryProject();
            params.put("pid", pid);
            params.put("project_id", project.getPid());
            params.put("requisition_form_status", data_status);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Saving goes through the inherited savePublic, and its reply is handled in dataSuccess as
        // TAG_UPDATE.
        findView(R.id.btn_commit).setOnClickListener(v -> {
            data_status = "0";
            savePublic();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save menu item is hidden, so the commit button is the only way to save.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Requires the launching intent to carry extras; getExtras() returning null would throw
        // here.
        pid = intent.getExtras().getString("pid");
        updateListEvent = intent.getIntExtra("update_list_event", 1112);

    }


    /**
     * Only TAG_UPDATE is handled: the returned pid becomes this screen's pid, so a later save
     * updates the same form instead of creating another.
     */
    @Override
    public void dataSuccess(int action, String message, JsonElement result) {
        if (action == TAG_UPDATE) {
            isNewAdd = false;
            JsonObject jsonObject = result.getAsJsonObject();
            requisition_form_id = JsonUtil.get(jsonObject, "pid");
            pid = requisition_form_id;
            String applyListCode = JsonUtil.get(jsonObject, "apply_list_code");
            String check_user = JsonUtil.get(jsonObject, "check_user");
            Project project = DBManager.getInstance(activity).queryProject();
            Intent intent = new Intent(activity, EditMaterialReceiverActivity.class);
            intent.putExtra("requisition_form_id", requisition_form_id);
            intent.putExtra("project_id", project.getPid());
            intent.putExtra("KEY_PRODUCT_CODE", applyListCode);
            intent.putExtra("KEY_CHECK_USER_ID", check_user);
            intent.putExtra("update_list_event", updateListEvent);
            // Request code 111 is checked in onActivityResult to close this screen after the lines
            // are saved or submitted.
            startActivityForResult(intent, 111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // On create with no loaded detail, an empty object is used so every field is built from an
        // empty JsonObject rather than from null.
        if (tag == TAG_CREATE) {
            if (jsonObject == null) {
                jsonObject = new JsonObject();
            }
        }
        return getComponentConfigs(jsonObject, attaches);
    }

    /**
     * Only the reviewer field is required, and the form code cannot be edited. The reviewer shows
     * check_user_name but submits the check_user id, and the attachment field takes the list
     * passed in.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject, List<Attach> attaches) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("物资申请编号").setKey("apply_list_code").setType(ComponentType.INPUT).setCanChange(false).setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "apply_list_code")).setValue(JsonUtil.get(jsonObject, "apply_list_code")));
        configs.add(new ComponentConfig().setTitle("收货地址").setKey("receive_address").setType(ComponentType.MULTI_INPUT).setMust(false).setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_address")).setValue(JsonUtil.get(jsonObject, "receive_address")));
        configs.add(new ComponentConfig().setTitle("到货联系人").setMust(false).setKey("receive_user").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_user")).setValue(JsonUtil.get(jsonObject, "receive_user")));
        configs.add(new ComponentConfig().setTitle("联系人电话").setHint("").setKey("receive_user_phonenum").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_user_phonenum")).setValue(JsonUtil.get(jsonObject, "receive_user_phonenum")));
        configs.add(new ComponentConfig().setTitle("计划到货日期").setKey("plan_receive_date").setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "plan_receive_date")).setValue(JsonUtil.get(jsonObject, "plan_receive_date")));
        configs.add(new ComponentConfig().setTitle("申请人").setKey("apply_user").setType(ComponentType.INPUT).setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "apply_user")).setValue(JsonUtil.get(jsonObject, "apply_user")));
        configs.add(new ComponentConfig().setTitle("审核人").setHint("").setKey("check_user").setType(ComponentType.SELECT).setMust(true).setSelectType(SelectType.SINGLE_PERSONAL_PROJECT)
                .setShowInfo(JsonUtil.get(jsonObject, "check_user_name")).setValue(JsonUtil.get(jsonObject, "check_user")));
        configs.add(new ComponentConfig().setTitle("备注").setHint("").setMust(false).setKey("remark").setType(ComponentType.MULTI_INPUT).setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "remark")).setValue(JsonUtil.get(jsonObject, "remark")));
        configs.add(new ComponentConfig().setTitle("附件").setHint("").setMust(false).setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attaches));
        return configs;
    }

    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

}
