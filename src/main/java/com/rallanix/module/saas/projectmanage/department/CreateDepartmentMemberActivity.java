/*
 * Form screen for adding or editing a member of a project department, whose layout depends on the
 * user_type passed in the intent. loadOther requests a dictionary list. Its reply is parsed into
 * ProjectType items and then showView builds the form, so the company-type select takes its
 * options from that list. getLinkManComponentConfig lays out the fields. The intent's parent_id is
 * sent as org_id both in the submit params and in the extras for the edit screen.
 */
package com.rallanix.module.saas.projectmanage.department;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDepartmentMemberActivity extends FormActivity {

    /**
     * A user_type of "1" turns the name into a personnel picker and locks the company fields. Any
     * other value gives free-text input.
     */
    String user_type;
    String parent_id;
    String project_id;
    /**
     * Stays null until the dictionary reply arrives. It feeds the company-type options.
     */
    private List<ProjectType> list;
    /**
     * Rebuilt from scratch on every getLinkManComponentConfig call.
     */
    ArrayList<ComponentConfig> componentConfigs;

    @Override
    public void dataSuccess(int requestTag, String msg, JsonElement data) {
        super.dataSuccess(requestTag, msg, data);
        // The list is parsed before showView so that the company-type map can be built from it.
        if (requestTag == TAG_DICT) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ProjectType>>(){}.getType();
            list = gson.fromJson(data, type);
            showView();
        }
    }

    @Override
    protected void loadOther() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        // The dictionary type id is a fixed value.
        params.put("dict_type_id", "34d4607472d2471b8a7ed877de43da8b");
        presenter.fetchData(TAG_DICT, "dict/list.json", params);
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

    @Override
    protected String getModuleName() {
        return "link_man";
    }

    @Override
    protected String getFormName() {
        // The title comes from the member-type lookup. An empty or null lookup gives an empty
        // title instead of null.
        return TextUtils.isEmpty(MapConstants.matchMemberType(user_type)) ? "" : MapConstants.matchMemberType(user_type);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        this.user_type = intent.getExtras().getString("user_type", "");
        parent_id = intent.getExtras().getString("parent_id", "");
        project_id = intent.getExtras().getString("project_id", "");
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("user_type", user_type);
        bundle.putString("parent_id", parent_id);
        bundle.putString("project_id", project_id);
        // org_id carries the same value as parent_id, matching what addOtherEditOrCreateParams
        // sends.
        bundle.putString("org_id", parent_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("user_type", user_type);
        params.put("project_id", project_id);
        params.put("org_id", parent_id);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getLinkManComponentConfig(object);
    }

    public List<ComponentConfig> getLinkManComponentConfig(JsonObject object) {
        componentConfigs = new ArrayList<>();
        // For user_type "1" the name is a single-person select whose value is user_id and whose
        // shown text is user_name. Otherwise user_name is typed in directly.
        if (TextUtils.equals("1", user_type)) {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("姓名")
                    .setKey("user_id")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.SINGLE_PERSONAL)
                    .setShowInfo(JsonUtil.get(object, "user_name"))
                    .setValue(JsonUtil.get(object, "user_id")));
        } else {
            componentConfigs.add(new ComponentConfig()
                    .setTitle("姓名")
                    .setKey("user_name")
                    .setType(ComponentType.INPUT)
                    .setShowInfo(JsonUtil.get(object, "user_name"))
                    .setValue(JsonUtil.get(object, "user_name")));
        }
        // The phone number is editable only when creating. In edit mode it is shown read-only.
        componentConfigs.add(new ComponentConfig()
                .setTitle("联系电话")
                .setKey("phonenum")
                .setCanChange(tag == TAG_CREATE)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.PHONE)
                .setShowInfo(JsonUtil.get(object, "phonenum"))
                .setValue(JsonUtil.get(object, "phonenum")));

        String companyTypeTitle, companyType, companyName;
        boolean canChange = true;
        // For user_type "1" the company type is a fixed id, the company name comes from stored
        // preferences, and both fields are locked. Other types take type id, type name and company
        // name from the record and stay editable.
        if ("1".equals(user_type)) {
            companyType = "a36e7af0e8bd4753bc7380938270c043";
            companyTypeTitle = "承建方";
            companyName = SPUtil.get("KEY_COMPANY_NAME", "");
            canChange = false;
        } else {
            companyType = JsonUtil.get(object, "company_type");
            companyTypeTitle = JsonUtil.get(object, "company_type_name");
            companyName = JsonUtil.get(object, "company_name");
        }

        // The options come from the parsed dictionary list. The shown text and the value come from
        // the branch above.
        componentConfigs.add(new ComponentConfig()
                .setTitle("单位类型")
                .setKey("company_type")
                .setType(ComponentType.SELECT)
                .setCanChange(canChange)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getWeatherMap(list))
                .setShowInfo(companyTypeTitle)
                .setValue(companyType));


        componentConfigs.add(new ComponentConfig()
                .setTitle("单位名称")
                .setKey("company_name")
                .setType(ComponentType.INPUT)
                .setCanChange(canChange)
                .setShowInfo(companyName)
                .setValue(companyName));

        // From this field on, every field is optional. The stored value is role_id while the shown
        // text is user_role.
        componentConfigs.add(new ComponentConfig()
                .setTitle("人员角色")
                .setKey("role_id")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.PROJECT_ROLE)
                .setShowInfo(JsonUtil.get(object, "user_role"))
                .setValue(JsonUtil.get(object, "role_id")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("微信")
                .setKey("weixin")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NO_CHINESE)
                .setShowInfo(JsonUtil.get(object, "weixin"))
                .setValue(JsonUtil.get(object, "weixin")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("邮箱地址")
                .setKey("email")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.EMAIL)
                .setShowInfo(JsonUtil.get(object, "email"))
                .setValue(JsonUtil.get(object, "email")));

        componentConfigs.add(new ComponentConfig()
                .setTitle("家庭住址")
                .setMust(false)
                .setKey("address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "address"))
                .setValue(JsonUtil.get(object, "address")));

        // InputType.NUMBER limits the qq field to numeric input.
        componentConfigs.add(new ComponentConfig()
                .setTitle("qq")
                .setKey("qq")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(object, "qq"))
                .setValue(JsonUtil.get(object, "qq")));

        // The same list is also kept in the componentConfigs field.
        return componentConfigs;
    }
}
