/*
 * A form screen that adds a new organization member or edits an existing one, built on the base
 * form activity. The launching intent supplies the parent organization id and the user id.
 * getComponentConfigs turns the loaded JSON into an ordered list of fields. Top-level keys fill
 * name, cellphone, email, post and role, while the nested "infoBean" object fills sex, ID card, QQ
 * and both addresses. On submit, addOtherEditOrCreateParams adds the organization id, a fixed
 * state and the phone number as username to the request, plus the user id when updating.
 */
package com.rallanix.ui.oa.organization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加成员
 */
public class CreateMemberActivity extends FormActivity {

    /**
     * Organization the member belongs to; sent as "org_id" on both create and update.
     */
    String parent_id;
    /**
     * Sent as "user_id" only in update mode, to identify the record being edited.
     */
    String user_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The launching intent must carry an extras bundle; a key missing from it leaves the field
        // null.
        parent_id = intent.getExtras().getString("parent_id");
        user_id = intent.getExtras().getString("user_id");
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Index 3 is the cellphone field because of the order in getComponentConfigs (0 avatar, 1
        // name, 2 sex, 3 cellphone); inserting or moving a field ahead of it changes which value
        // is read here.
        String phone = (String) componentItemViews.get(3).getValue();
        params.put("org_id", parent_id);
        params.put("state", "1");
        if(tag == TAG_CREATE){
            params.put("username",phone);
        }
        // Whatever the mode, the login username ends up equal to the cellphone field's value.
        params.put("username",phone);
        if(tag == TAG_UPDATE){
            params.put("user_id",user_id);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // When editing, the attach id is read from the passed JSON and, if present, its
        // attachments are requested so the avatar field can show the current head image.
        if (tag == TAG_UPDATE) {
            if (jsonElement != null) {
                attach_id = JsonUtil.get(jsonElement.getAsJsonObject(), "attach_id");
            }
            if (!TextUtils.isEmpty(attach_id)) {
                getAttaches(attach_id);
            }
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // Passes the attachment list held by the base class into the field builder.
        return getComponentConfigs(jsonObject,attaches);
    }

    /**
     * The order of the returned list matters, because addOtherEditOrCreateParams reads the phone
     * by position. canChange is true only on create, so avatar, name and cellphone are locked
     * while editing, and the cellphone is mandatory only on create.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject,List<Attach> attaches) {
        JsonObject infoBean = null;
        try {
            // getAsJsonObject throws if "infoBean" holds something other than an object; the
            // exception is logged and infoBean stays null.
            infoBean = jsonObject != null ? jsonObject.getAsJsonObject("infoBean") : null;
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }

        boolean canChange = tag == TAG_CREATE;
        List<ComponentConfig> componentViews = new ArrayList<>();
        componentViews.add(new ComponentConfig()
                .setTitle("用户头像").setHint("").setCanChange(canChange).setAttachmentSize(1)
                .setMust(false).setKey("custom_attach").setType(ComponentType.HEAD).setAttaches(attaches));
        componentViews.add(new ComponentConfig().setTitle("姓名").setKey("real_name").setType(ComponentType.INPUT).setCanChange(canChange)
                .setShowInfo(JsonUtil.get(jsonObject, "real_name")).setValue(JsonUtil.get(jsonObject, "real_name")));
        componentViews.add(new ComponentConfig().setTitle("性别").setKey("sex").setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setMap(MapConstants.getGender()).setShowInfo(MapConstants.matchGender(JsonUtil.get(infoBean, "sex")))
                .setValue(JsonUtil.get(infoBean, "sex")));
        componentViews.add(new ComponentConfig().setTitle("手机号码").setKey("cellphone").setMust(canChange).setCanChange(canChange).setType(ComponentType.INPUT).setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(jsonObject, "cellphone")).setValue(JsonUtil.get(jsonObject, "cellphone")));
        componentViews.add(new ComponentConfig().setTitle("身份证号码").setKey("identity_card").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(infoBean, "identity_card")).setValue(JsonUtil.get(infoBean, "identity_card")));
        componentViews.add(new ComponentConfig().setTitle("邮箱").setKey("email").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.EMAIL)
                .setShowInfo(JsonUtil.get(jsonObject, "email")).setValue(JsonUtil.get(jsonObject, "email")));
        componentViews.add(new ComponentConfig().setTitle("QQ").setKey("qq").setMust(false).setType(ComponentType.INPUT).setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(infoBean, "qq")).setValue(JsonUtil.get(infoBean, "qq")));
        // Post and role show the name but submit the id, e.g. showInfo "group_name" while the
        // value is "group_id".
        componentViews.add(new ComponentConfig().setTitle("岗位").setKey("group_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.POST)
                .setShowInfo(JsonUtil.get(jsonObject, "group_name")).setValue(JsonUtil.get(jsonObject, "group_id")));
        componentViews.add(new ComponentConfig().setTitle("角色").setKey("role_id").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.ROLE)
                .setShowInfo(JsonUtil.get(jsonObject, "role_name")).setValue(JsonUtil.get(jsonObject, "role_id")));
        componentViews.add(new ComponentConfig().setTitle("用户地址").setKey("address").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(infoBean, "address")).setValue(JsonUtil.get(infoBean, "address")));
        componentViews.add(new ComponentConfig().setTitle("工作地址").setKey("work_address").setMust(false).setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(infoBean, "work_address")).setValue(JsonUtil.get(infoBean, "work_address")));
        return componentViews;
    }

    @Override
    protected String getUpdatePath() {
        // Server path for the update request.
        return "user/updateForPhone.json";
    }

    @Override
    protected String getCreatePath() {
        // Server path for the create request.
        return "user/insertForPhone.json";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        // Form title shown by the base form.
        return "人员信息";
    }

}
