/*
 * Permission-assignment form. It shows a user's name, phone and gender as detail rows and, below
 * them, department, post and role selectors. The user comes from the intent's "json" extra;
 * building the user rows records its user_id, which addOtherEditOrCreateParams sends along with
 * the company id from shared preferences. The selector rows are built from jsonElement in the
 * form's current tag mode. getCreatePath names the submission endpoint, while getUpdatePath is
 * empty.
 */
package com.rallanix.ui.oa.organization;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateJoinDetailActivity extends FormActivity {
    JsonElement jsonElementUser;
    String user_id;

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("company_id", SPUtil.get("key_company_id", ""));
        params.put("user_id", user_id);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        String userJson = getIntent().getStringExtra("json");
        // The user JSON is parsed once here and kept apart from jsonElement, which feeds only the
        // selector rows.
        jsonElementUser = new Gson().fromJson(new StringReader(userJson), JsonElement.class);
    }

    @Override
    protected void showView() {
        linearLayout.removeAllViews();
        JsonObject object = null;
        if (jsonElementUser != null) {
            object = jsonElementUser.getAsJsonObject();
        }
        // User rows are built with TAG_DETAIL whatever the form's tag, and are added to the layout
        // only.
        List<AbsComponentItemView> componentItemViewUser = ComponentFactory.getItemViews(activity, getComponentConfigsUser(object), TAG_DETAIL);
        for (AbsComponentItemView bean : componentItemViewUser) {
            linearLayout.addView(bean.getRootView());
        }

        // object is reset so that, when jsonElement is null, the selectors do not pick up the
        // user's fields.
        object = null;
        if (jsonElement != null) {
            object = jsonElement.getAsJsonObject();
        }
        // Only the selector rows are stored in componentItemViews; the user rows exist only in the
        // layout.
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(object), tag);
        for (AbsComponentItemView bean : componentItemViews) {
            linearLayout.addView(bean.getRootView());
        }
        showadd();
    }

    public List<ComponentConfig> getComponentConfigsUser(JsonObject object) {
        // user_id is captured while the rows are built, so the submit parameters depend on
        // showView having run.
        user_id = JsonUtil.get(object, "user_id");
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("姓名")
                .setKey("real_name")
                .setMust(false)
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(object, "real_name")).setValue(JsonUtil.get(object, "real_name")));
        list.add(new ComponentConfig().setTitle("电话")
                .setKey("cellphone")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "cellphone")).setValue(JsonUtil.get(object, "cellphone")));
        // Gender shows the text from matchGender while the row's value keeps the raw "sex" field.
        list.add(new ComponentConfig().setTitle("性别")
                .setKey("sex")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(MapConstants.matchGender(JsonUtil.get(object, "sex"))).setValue(JsonUtil.get(object, "sex")));
        return list;
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getComponentConfigs(object);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject object) {
        List<ComponentConfig> list = new ArrayList<>();

        // Each selector shows the name field but stores the matching id field, so a department
        // shows org_name but submits org_id.
        list.add(new ComponentConfig().setTitle("部门")
                .setKey("org_id")
                .setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_DARPMENT).setShowInfo(JsonUtil.get(object, "org_name")).setValue(JsonUtil.get(object, "org_id")));
        list.add(new ComponentConfig().setTitle("岗位")
                .setKey("group_id")
                .setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.POST).setShowInfo(JsonUtil.get(object, "group_name")).setValue(JsonUtil.get(object, "group_id")));
        list.add(new ComponentConfig().setTitle("角色")
                .setKey("role_id")
                .setMust(false)
                .setType(ComponentType.SELECT).setSelectType(SelectType.ROLE).setShowInfo(JsonUtil.get(object, "role_name")).setValue(JsonUtil.get(object, "role_id")));
        return list;
    }

    @Override
    protected String getFormName() {
        return "权限分配";
    }

    @Override
    protected String getCreatePath() {
        return "user/updateUserPower.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }
}
