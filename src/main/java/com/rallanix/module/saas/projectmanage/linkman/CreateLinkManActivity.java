/*
 * Builds the form for creating, viewing and editing one project contact, with FormActivity
 * supplying the shared form flow. initParams reads the company type id and name from the "type"
 * and "TYPE_NAME" extras. The name decides whether the name field is a person picker or free text,
 * and which user_type is sent. The id is added to every create or update request and handed on by
 * putEditExtras, so the edit screen rebuilds the same fields. Server paths for loading, inserting
 * and updating a contact are returned by the last three methods.
 */
package com.rallanix.module.saas.projectmanage.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateLinkManActivity extends FormActivity {
    /**
     * Dictionary id of the contact's company type; sent as company_type and passed on to the edit
     * screen.
     */
    String company_type;
    /**
     * Company type name; used as the form title and compared with "承建方" to choose the name field
     * and the user_type value.
     */
    String typeName;
    /**
     * Rebuilt from scratch on each getLinkManComponentConfig call, so repeated loads never add
     * duplicate fields.
     */
    ArrayList<ComponentConfig> componentConfigs;


    /**
     * Returns true so the menu is shown. In detail mode the save item is retitled "编辑". The
     * read-only check comes after that, so it hides the item in every mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_save, menu);
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {//只显示
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    protected String getFormName() {
        // A missing TYPE_NAME extra gives an empty title rather than null.
        return typeName == null ? "" : typeName;
    }

    @Override
    protected void initParams(Intent extras) {
        super.initParams(extras);
        // These keys match the ones LinkManListFragment and putEditExtras write, so the values
        // survive the step from detail to edit.
        company_type = extras.getExtras().getString("type");
        typeName = extras.getExtras().getString("TYPE_NAME");
        LogUtil.f("----------initParams--------" + company_type);

    }

    @Override
    protected String getModuleName() {
        return "link_man";
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> map) {
        super.addOtherEditOrCreateParams(map);
        LogUtil.f("----------addOtherEditOrCreateParams--------" + company_type);
        // user_type is "1" only when typeName equals "承建方", otherwise "2". TextUtils.equals treats
        // a null name as unequal, so null also gives "2".
        map.put("user_type", TextUtils.equals("承建方", typeName) ? "1" : "2");
        map.put("company_type", company_type);
        TextUtils.equals("承建方", typeName);

    }

    @Override
    protected void putEditExtras(Bundle extras) {
        // Forwards type and name so the edit screen takes the same branch and submits the same
        // company_type.
        super.putEditExtras(extras);
        LogUtil.f("----------putEditExtras--------" + company_type);
        extras.putString("type", company_type);
        extras.putString("TYPE_NAME", typeName);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detailsObject) {
        return getLinkManComponentConfig(detailsObject);
    }

    /**
     * List order is display order. Each field shows and submits the detailsObject value stored
     * under its own key.
     */
    public List<ComponentConfig> getLinkManComponentConfig(JsonObject detailsObject) {
        componentConfigs = new ArrayList<>();
        // For "承建方" the name is a single-person picker: it submits user_id and displays user_name.
        // Any other type gets a free-text field keyed user_name.
        if (TextUtils.equals("承建方", typeName)) {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("姓名")
                    .setKey("user_id")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.SINGLE_PERSONAL)
                    .setShowInfo(JsonUtil.get(detailsObject, "user_name"))
                    .setValue(JsonUtil.get(detailsObject, "user_id")));

        } else {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("姓名")
                    .setKey("user_name")
                    .setType(ComponentType.INPUT)
                    .setShowInfo(JsonUtil.get(detailsObject, "user_name"))
                    .setValue(JsonUtil.get(detailsObject, "user_name")));
        }
        // The phone field leaves setMust at its default, unlike the later fields, which are all
        // marked optional.
        componentConfigs.add(new ComponentConfig()
                .setTitle("联系电话")
                .setKey("phonenum")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.PHONE)
                .setShowInfo(JsonUtil.get(detailsObject, "phonenum"))
                .setValue(JsonUtil.get(detailsObject, "phonenum")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("单位名称")
                .setKey("company_name")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(detailsObject, "company_name"))
                .setValue(JsonUtil.get(detailsObject, "company_name")));
        componentConfigs.add(new ComponentConfig()
                .setTitle("人员角色")
                .setKey("user_role")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(detailsObject, "user_role"))
                .setValue(JsonUtil.get(detailsObject, "user_role")));
        // The WeChat field uses NO_CHINESE input, and the qq field further down uses NUMBER input.
        componentConfigs.add(new ComponentConfig()
                .setTitle("微信")
                .setKey("weixin")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NO_CHINESE)
                .setShowInfo(JsonUtil.get(detailsObject, "weixin"))
                .setValue(JsonUtil.get(detailsObject, "weixin")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("邮箱地址")
                .setKey("email")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.EMAIL)
                .setShowInfo(JsonUtil.get(detailsObject, "email"))
                .setValue(JsonUtil.get(detailsObject, "email")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("家庭住址")
                .setMust(false)
                .setKey("address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(detailsObject, "address"))
                .setValue(JsonUtil.get(detailsObject, "address")));


        componentConfigs.add(new ComponentConfig()
                .setTitle("qq")
                .setKey("qq")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(detailsObject, "qq"))
                .setValue(JsonUtil.get(detailsObject, "qq")));

        return componentConfigs;
    }

    @Override
    protected String getDetailUrl() {
        return "projectlinkman/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "projectlinkman/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectlinkman/update.json";
    }


}
