/*
 * Form for creating or editing a department under a parent org, built on FormActivity. Loading the
 * detail instead requests the highest order number for the parent (action 1005), and the response
 * text goes to showView, which builds the name and order-number inputs. In update mode the fields
 * come from the JSON passed in the intent; in create mode they start with the fetched order
 * number. On submit the form adds parent_id, plus either the org type and company type (create) or
 * the org_id captured while the fields were built (update).
 */
package com.rallanix.ui.oa.organization;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDepartmentActivity extends FormActivity {
    String parent_id;
    String org_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        parent_id = intent.getExtras().getString("parent_id");
        String json = getIntent().getStringExtra("json");
        // The passed JSON is parsed only in update mode; otherwise jsonElement is left untouched.
        if (!TextUtil.isNullOrEmply(json) && tag == TAG_UPDATE) {
            jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
        }
    }

    @Override
    public void getDetail() {
        // Editing loads no separate detail; it runs the same order-number request as creating.
        loadOther();//编辑 获取排序
    }

    @Override
    protected void loadOther() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("parent_id", parent_id);
        presenter.fetchData(1005, "org/getMaxOrderNoByParentId.json", params);
    }

    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("parent_id", parent_id);
    }

    @Override
    public void dataSuccess(int action, String url, JsonElement result) {
        super.dataSuccess(action, url, result);
        if (action == 1005) {
            //获取排序号
            showView(result.toString());
        }
    }

    protected void showView(String order_no) {
        JsonObject object = null;
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            object = jsonElement.getAsJsonObject();
        }

        // With no passed-in data, a fresh object holding only the fetched order number is used, so
        // a new department's order field is prefilled. When data exists, the fetched value is not
        // used.
        if (object == null) {
            object = new JsonObject();
            object.addProperty("order_no", order_no);
        }
        // Earlier fields are cleared so a repeated response replaces the form rather than
        // appending to it.
        linearLayout.removeAllViews();
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(object), tag);
        for (AbsComponentItemView bean : componentItemViews) {
            linearLayout.addView(bean.getRootView());
        }
        showadd();
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("parent_id", parent_id);
        // Create sends org_type 1 and the company type from shared preferences (empty by default);
        // update sends only the captured org_id.
        if (tag == TAG_CREATE) {
            params.put("org_type", 1);
            String company_type = SPUtil.get("key_company_type", "");
            params.put("company_type", company_type);
        }else if (tag == TAG_UPDATE){
            params.put("org_id", org_id);
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getComponentConfigs(object);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject object) {
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("部门名称")
                .setKey("org_name")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(object, "org_name")).setValue(JsonUtil.get(object, "org_name")));
        list.add(new ComponentConfig().setTitle("排序号")
                .setKey("order_no")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setShowInfo(JsonUtil.get(object, "order_no")).setValue(JsonUtil.get(object, "order_no")));

        // org_id is captured here as a side effect of building the fields, so the update
        // parameters rely on this method having run first.
        org_id = JsonUtil.get(object, "org_id");
        return list;
    }

    @Override
    protected String getFormName() {
        return "部门";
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
    protected String getDetailUrl() {
        return "";
    }
}
