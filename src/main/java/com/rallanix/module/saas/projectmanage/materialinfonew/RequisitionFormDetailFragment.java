/*
 * Shows a read-only material requisition form loaded from the detail endpoint and lets the user
 * move to a separate edit screen. The static builder turns the loaded JSON object and the
 * attachment list into an ordered list of form fields, with each text field filled from the JSON
 * key of the same name. When the user asks to edit, putEditExtras packs the loaded JSON, the
 * attachments, the ids and the list-refresh event code into a bundle for the edit activity. When
 * that activity returns success under request code 111, the hosting activity is closed.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.base.FormFragment;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class RequisitionFormDetailFragment extends FormFragment {

    /**
     * Event code forwarded to the edit screen under update_list_event. It is read from the
     * fragment arguments and falls back to 1112 when absent.
     */
    private int updateListEvent;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        updateListEvent = getArguments().getInt("update_list_event",1112);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Delegates to the shared static builder and passes the attachment list held by the base
        // form, so the attachments field shows that list.
        return getMaterialComponentConfigs(jsonObject,attaches);
    }


    /**
     * Builds nine fields in display order, none of them required. Each text field uses one JSON
     * key for both its shown text and its submitted value. Because the method is static, other
     * screens can reuse it with their own JSON and attachments.
     */
    public static List<ComponentConfig> getMaterialComponentConfigs(JsonObject jsonObject, List<Attach> attaches) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();

        componentConfigs.add(new ComponentConfig().setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "project_name"))
                .setValue(JsonUtil.get(jsonObject, "project_name")));

        componentConfigs.add(new ComponentConfig().setTitle("期望到货日期")
                .setKey("plan_receive_date")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "plan_receive_date"))
                .setValue(JsonUtil.get(jsonObject, "plan_receive_date")));

        componentConfigs.add(new ComponentConfig().setTitle("到货地址")
                .setKey("receive_address")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_address"))
                .setValue(JsonUtil.get(jsonObject, "receive_address")));




        componentConfigs.add(new ComponentConfig().setTitle("联系人")
                .setMust(false)
                .setKey("receive_user")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_user"))
                .setValue(JsonUtil.get(jsonObject, "receive_user")));


        componentConfigs.add(new ComponentConfig().setTitle("联系电话")
                .setHint("")
                .setKey("receive_user_phonenum")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(jsonObject, "receive_user_phonenum"))
                .setValue(JsonUtil.get(jsonObject,"receive_user_phonenum")));


        
        componentConfigs.add(new ComponentConfig().setTitle("申请人")
                .setHint("")
                .setKey("apply_user")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(jsonObject, "apply_user"))
                .setValue(JsonUtil.get(jsonObject,"apply_user")));
        
        componentConfigs.add(new ComponentConfig().setTitle("审核人")
                .setHint("")
                .setKey("project_manager_name")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.SUB_PACKAGE_UNIT)
                .setShowInfo(JsonUtil.get(jsonObject, "project_manager_name"))
                .setValue(JsonUtil.get(jsonObject,"project_manager_name")));

        componentConfigs.add(new ComponentConfig().setTitle("备注")
                .setHint("")
                .setMust(false)
                .setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "remark"))
                .setValue(JsonUtil.get(jsonObject,"remark")));



        // The attachments field takes no value from the JSON; its content is the attaches argument
        // alone.
        componentConfigs.add(new ComponentConfig().setTitle("附件")
                .setHint("")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        return componentConfigs;
    }

    /**
     * Opens the edit activity with request code 111, which onActivityResult matches in order to
     * close this screen after a successful edit.
     */
    public void gotoActivity(){
        Bundle args = new Bundle();
        putEditExtras(args);
        readyGoForResult(EditProjectRequisitionFormActivity.class,111,args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a cancelled edit leaves the detail
        // screen open. The null check covers a fragment that is no longer attached to an activity.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK){
            if (getActivity() != null){
                getActivity().finish();
            }
        }
    }

    @Override
    protected void putEditExtras(Bundle args) {
        // TAG_UPDATE opens the receiving form in update mode. The whole loaded record is
        // serialized back to JSON text with Gson.
        args.putInt("tag",TAG_UPDATE);
        args.putString("json",new Gson().toJson(jsonElement));
        args.putParcelableArrayList("list",attaches);
        args.putString("pid",pid);
        // The base form's attach_id is sent under the key bd_attach_id.
        args.putString("bd_attach_id",attach_id);
        // Forwarded unchanged, so the edit screen receives the same event code this fragment was
        // given.
        args.putInt("update_list_event",updateListEvent);
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    public String getPageTitle() {
        return "物资申请详情";
    }
}
