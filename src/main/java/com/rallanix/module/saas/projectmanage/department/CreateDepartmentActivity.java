/*
 * Form screen for creating or editing an organization node under a parent, as either a plain
 * department or a group depending on the isGroup extra. In both modes getDetail only fetches the
 * largest order number for the parent, and that reply drives showView. showView builds the form
 * from the JSON passed in the intent when editing, or from a fresh object seeded with that number
 * when creating. getComponentConfigs supplies the fields and also captures org_id.
 * addOtherEditOrCreateParams then adds project, parent and either org_type or that org_id to the
 * submit parameters.
 */
package com.rallanix.module.saas.projectmanage.department;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDepartmentActivity extends FormActivity {

    /**
     * Filled only as a side effect of getComponentConfigs and sent on update, so it holds nothing
     * useful until the form has been built.
     */
    String parent_id;
    String project_id;
    boolean isGroup;
    String org_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        parent_id = intent.getExtras().getString("parent_id", "");
        project_id = intent.getExtras().getString("project_id", "");
        isGroup = intent.getExtras().getBoolean("isGroup", false);
        // The passed JSON is parsed only in update mode. In create mode jsonElement is not set
        // here, so showView falls back to a new object.
        String json = getIntent().getStringExtra("json");
        if (!TextUtil.isNullOrEmply(json) && tag == TAG_UPDATE) {
            Gson gson = new Gson();
            StringReader reader = new StringReader(json);
            jsonElement = gson.fromJson(reader, JsonElement.class);
        }
    }

    @Override
    public void getDetail() {
        loadOther();
    }

    @Override
    protected void loadOther() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("parent_id", parent_id);
        presenter.fetchData(1005, "org/getMaxOrderNoByParentId.json", params);
    }

    @Override
    public void dataSuccess(int requestTag, String msg, JsonElement data) {
        super.dataSuccess(requestTag, msg, data);
        // Only request 1005 rebuilds the form. Other tags are handled by the superclass alone.
        if (requestTag == 1005) {
            showView(data.toString());
        }
    }

    protected void showView(String data) {
        JsonObject object = null;
        // In update mode the intent JSON wins and the fetched number is ignored. Only when there
        // is no JSON object is a new one made with order_no set to data, so a reply of 3 pre-fills
        // the sort field with 3.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            object = jsonElement.getAsJsonObject();
        }

        if (object == null) {
            object = new JsonObject();
            object.addProperty("order_no", data);
        }
        // Old views are removed first so that a repeated reply does not stack a second copy of the
        // form.
        linearLayout.removeAllViews();
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(object), tag);
        for (AbsComponentItemView view : componentItemViews) {
            linearLayout.addView(view.getRootView());
        }
        showadd();
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("project_id", project_id);
        params.put("parent_id", parent_id);
        // Create sends a fixed org_type of 1. Update instead sends the org_id captured while
        // building the form, so the form must exist before submitting.
        if (tag == TAG_CREATE) {
            params.put("org_type", 1);
        } else if (tag == TAG_UPDATE) {
            params.put("org_id", org_id);
        }
    }

    @Override
    protected String getDetailUrl() {
        // Empty because getDetail never requests a detail URL.
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "org/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "org/update.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return isGroup ? "班组" : "部门";
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getComponentConfigs(object);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject object) {
        List<ComponentConfig> items = new ArrayList<>();
        // The title of the name field and the extra group-type select both depend on isGroup, so a
        // group form has three fields and a department form two.
        String hint = "部门名称";
        if (isGroup) {
            hint = "班组名称";
        }
        items.add(new ComponentConfig()
                .setTitle(hint)
                .setKey("org_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "org_name"))
                .setValue(JsonUtil.get(object, "org_name")));

        if (isGroup) {
            items.add(new ComponentConfig()
                    .setTitle("班组类型")
                    .setKey("group_type")
                    .setType(ComponentType.SELECT)
                    .setSelectType(SelectType.MAP)
                    .setMap(MapConstants.getGroupType())
                    .setShowInfo(MapConstants.matchGroupType(JsonUtil.get(object, "group_type")))
                    .setValue(JsonUtil.get(object, "group_type")));
        }

        items.add(new ComponentConfig()
                .setTitle("排序号")
                .setKey("order_no")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(object, "order_no"))
                .setValue(JsonUtil.get(object, "order_no")));

        // Captured here as a side effect. addOtherEditOrCreateParams reads it when updating.
        org_id = JsonUtil.get(object, "org_id");

        return items;
    }
}
