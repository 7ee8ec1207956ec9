/*
 * Creates and then updates a material requisition form for the project stored in the local
 * database, then hands off to a second screen for its line items. On load, loadOther requests the
 * next apply code under tag 1005, and dataSuccess writes that code, the user's name and the
 * returned delivery details into components chosen by position. The commit button saves through
 * savePublic, with addOtherEditOrCreateParams adding project, status and, on update, the form id.
 * A successful create switches tag to update, and create and update responses both open
 * NewMaterialReceiver2Activity for request 111; an OK or -2 result from it closes this screen.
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
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.componentimpl.InputComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.rallanix.utils.JsonUtil.get;
import static com.rallanix.widget.component.ComponentType.ATTACHMENTS;
import static com.rallanix.widget.component.ComponentType.INPUT;
import static com.rallanix.widget.component.ComponentType.MULTI_INPUT;
import static com.rallanix.widget.component.ComponentType.SELECT;
import static com.rallanix.widget.component.InputType.DEFAULT;
import static com.rallanix.widget.component.SelectType.DATE;
import static com.rallanix.widget.component.SelectType.SINGLE_PERSONAL_PROJECT;

//物资申请
public class AddProjectRequisitionFormActivity extends FormActivity {

    /**
     * Filled from the tag 1005 response. Commit is refused while it is empty, and it is forwarded
     * to the next screen as product_code.
     */
    private String apply_list_code;//物资申请编号
    /**
     * Form id taken from the last create or update response and sent back as pid on later updates;
     * it is null until the first save succeeds.
     */
    private String requisition_form_id;
    /**
     * Sent as requisition_form_status; the commit button sets it to "0" just before each save.
     */
    String data_status;

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Both branches send project_id and the status; only the update branch also identifies the
        // form by pid.
        if (tag == TAG_CREATE) {
            params.put("project_id", DBManager.getInstance(activity).queryProject().getPid());
            params.put("requisition_form_status", data_status);
        } else {
            Project project = DBManager.getInstance(activity).queryProject();
            // requisition_form_id is assigned only in toActivity, so after a create it holds the
            // id the server returned.
            params.put("pid", requisition_form_id);
            params.put("project_id", project.getPid());
            params.put("requisition_form_status", data_status);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findView(R.id.btn_commit).setOnClickListener(v -> {
            // An empty code means the tag 1005 request has not succeeded yet, so saving is refused
            // with a message to go back and retry.
            if (TextUtil.isNullOrEmply(apply_list_code)) {
                ToastUtil.show(activity, "数据异常,请返回重试");
                return;
            }
            data_status = "0";
            savePublic();
        });
    }

    /**
     * Posts the intent's pid extra to oalog/cancel.json under TAG_CANCEL.
     */
    private void cancel() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(TAG_CANCEL, "oalog/cancel.json", params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is inflated but hidden, which leaves the layout's btn_commit as the submit
        // control.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_project_requisition_form;
    }

    @Override
    protected String getCreatePath() {
        return "projectrequisitionform/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectrequisitionform/update.json";
    }

    @Override
    protected String getDetailUrl() {
        return "";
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
    protected void initParams(Intent intent) {
        super.initParams(intent);
    }

    @Override
    protected void loadOther() {
        super.loadOther();
        // Asks for the next apply code and default delivery details for the current project; the
        // answer comes back in dataSuccess under tag 1005.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", DBManager.getInstance(activity).queryProject().getPid());
        presenter.fetchData(1005, "projectrequisitionform/getWzApplyCode.json", params);
    }

    @Override
    public void dataSuccess(int requestTag, String msg, JsonElement jsonElement) {
        LogUtil.w("--------tag:" + requestTag);
        // The indexes below follow the order built in getComponentConfigs: 0 apply code, 1
        // address, 2 contact, 3 phone, 5 applicant. Adding or moving a row there breaks these
        // casts and assignments. The applicant value comes from the stored user real name, not
        // from the response.
        if (1005 == requestTag) {
            JsonObject object = jsonElement.getAsJsonObject();
            apply_list_code = JsonUtil.get(object, "apply_list_code");
            ((InputComponent) componentItemViews.get(0)).setValue(apply_list_code);
            ((InputComponent) componentItemViews.get(5)).setValue(SPUtil.get("KEY_USER_REAL_NAME", ""));//申请人
            ((InputComponent) componentItemViews.get(1)).setValue(JsonUtil.get(object, "receive_address"));
            ((InputComponent) componentItemViews.get(2)).setValue(JsonUtil.get(object, "receive_user"));
            ((InputComponent) componentItemViews.get(3)).setValue(JsonUtil.get(object, "receive_user_phonenum"));
        } else if (requestTag == TAG_CREATE) {
            // once created, later saves update the same form
            tag = TAG_UPDATE;
            // Create and update success both lead to the line-item screen, carrying data from the
            // response.
            toActivity(jsonElement);
        } else if (requestTag == TAG_UPDATE) {
            toActivity(jsonElement);
        }

    }

    /**
     * Reads pid and check_user from a save response, then opens NewMaterialReceiver2Activity for
     * request 111 with the form id, the project id, the apply code (as product_code) and the
     * checker id.
     */
    private void toActivity(JsonElement jsonElement) {
        JsonObject object = jsonElement.getAsJsonObject();
        requisition_form_id = JsonUtil.get(object, "pid");
        String checkUser = JsonUtil.get(object, "check_user");
        Project project = DBManager.getInstance(activity).queryProject();
        Intent intent = new Intent(activity, NewMaterialReceiver2Activity.class);
        intent.putExtra("requisition_form_id", requisition_form_id);
        intent.putExtra("project_id", project.getPid());
        intent.putExtra("product_code", apply_list_code);
        intent.putExtra("KEY_CHECK_USER_ID", checkUser);
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Normal completion and result -2 both finish this screen and report RESULT_OK to its
        // caller. Any other result leaves it open with tag already on update, so the next commit
        // updates the existing form instead of creating another.
        if(requestCode == 111 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }else if(requestCode == 111 && resultCode == -2){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // A new form has no detail data, so an empty object is used and get() finds none of its
        // keys.
        if (tag == TAG_CREATE && data == null) {
            data = new JsonObject();
        }
        return getComponentConfigs(data, attaches);
    }

    /**
     * Builds nine rows in a fixed order that dataSuccess relies on by index. Each row's show info
     * and value come from the same key of data, and attaches feed the final attachment row.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject data, List<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        // The apply code cannot be edited; dataSuccess fills it from the server.
        componentConfigs.add(new ComponentConfig()
                .setTitle("物资申请编号")
                .setKey("apply_list_code")
                .setType(INPUT)
                .setCanChange(false)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "apply_list_code"))
                .setValue(get(data, "apply_list_code"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("收货地址")
                .setKey("receive_address")
                .setType(MULTI_INPUT)
                .setMust(false)
                .setInputType(DEFAULT)
                .setShowInfo(get(data, "receive_address"))
                .setValue(get(data, "receive_address"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("到货联系人")
                .setMust(false)
                .setKey("receive_user")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "receive_user"))
                .setValue(get(data, "receive_user"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("联系人电话")
                .setHint("")
                .setKey("receive_user_phonenum")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "receive_user_phonenum"))
                .setValue(get(data, "receive_user_phonenum"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("计划到货日期")
                .setKey("plan_receive_date")
                .setType(SELECT)
                .setSelectType(DATE)
                .setMust(false)
                .setShowInfo(get(data, "plan_receive_date"))
                .setValue(get(data, "plan_receive_date"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("申请人")
                .setKey("apply_user")
                .setType(INPUT)
                .setInputType(DEFAULT)
                .setMust(false)
                .setShowInfo(get(data, "apply_user"))
                .setValue(get(data, "apply_user"))
        );

        // The checker is the only required row. On a save response, its check_user is later passed
        // on as KEY_CHECK_USER_ID.
        componentConfigs.add(new ComponentConfig()
                .setTitle("审核人")
                .setHint("")
                .setKey("check_user")
                .setType(SELECT)
                .setMust(true)
                .setSelectType(SINGLE_PERSONAL_PROJECT)
                .setShowInfo(get(data, "check_user"))
                .setValue(get(data, "check_user"))
        );

        componentConfigs.add(new ComponentConfig()
                .setTitle("备注")
                .setHint("")
                .setMust(false)
                .setKey("remark")
                .setType(MULTI_INPUT)
                .setMust(false)
                .setShowInfo(get(data, "remark"))
                .setValue(get(data, "remark"))
        );

        // The attachment row takes no value from data; it shows the attaches list passed in.
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ATTACHMENTS)
                .setAttaches(attaches)
        );


        return componentConfigs;
    }
}
