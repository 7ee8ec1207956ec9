/*
 * Builds the create, update and detail form for a visit record on a supplier. initParams takes the
 * company and business context from the Intent. loadOther requests a dictionary list, which
 * dataSuccess stores in weathers before calling showView. getComponentConfig then fills any
 * missing context from the loaded record before FormUtil builds the visit rows. In read-only
 * detail mode, showadd turns the company row into a link to the supplier's management screen.
 */
package com.rallanix.ui.oa.resource.centralized;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Supplier visit new | modify
 */
public class CreateSupplierVisitActivity extends FormActivity {

    String company_name;
    String company_pid;
    String project_name;
    String busi_id;
    String project_id;
    boolean canEdit;


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Without extras every field keeps its default, so canEdit is false and the four strings
        // stay null.
        if (getIntent().getExtras() == null) return;
        canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        company_name = intent.getExtras().getString("company_name", "");
        company_pid = intent.getExtras().getString("company_pid", "");
        project_name = intent.getExtras().getString("project_name", "");
        busi_id = intent.getExtras().getString("busi_id", "");
    }


    private List<ProjectType> weathers;

    @Override
    protected void loadOther() {
        // The toolbar action shows when there are no extras, or when canEdit is absent or true.
        // The dictionary is fetched in every mode, and the base loadOther is not called.
        setToolbarRightTextVisible(getIntent().getExtras() == null || getIntent().getExtras().getBoolean("canEdit", true));
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
        presenter.fetchData(TAG_DICT, "dict/list.json", params);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement result) {
        super.dataSuccess(tag, msg, result);
        // Only the dictionary response is parsed here, after the base handler has run; showView
        // follows, so the visit rows receive the weathers list.
        if (tag == TAG_DICT) {
            Type type = new TypeToken<List<ProjectType>>() {
            }.getType();
            weathers = new Gson().fromJson(result, type);
            showView();
        }
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Only in read-only detail mode does the first row, the company name, get a focusable,
        // clickable input. It opens SupplierManagementTabActivity in detail mode for company_pid,
        // passed both as pid and as company_pid.
        if (this.tag == TAG_DETAIL && !canEdit) {//编辑 点击公司名称进入公司详情
            View input = linearLayout.getChildAt(0).findViewById(R.id.input);
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
            input.requestFocus();
            input.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", company_pid);
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("company_name", company_name);
                bundle.putString("company_pid", company_pid);
                readyGo(SupplierManagementTabActivity.class, bundle);
            });
        }
    }

    @Override
    protected void putEditExtras(Bundle bd) {
        super.putEditExtras(bd);
        bd.putString("company_name", company_name);
        bd.putString("company_pid", company_pid);
        bd.putString("project_name", project_name);
        bd.putString("busi_id", busi_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is sent only when non-empty; the four context values are always sent, and busi_table
        // is fixed to t_s_target_supplier.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("busi_id", busi_id);
        params.put("company_pid", company_pid);
        params.put("company_name", company_name);
        params.put("project_name", project_name);
        params.put("busi_table", "t_s_target_supplier");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        // Intent values win, and each empty one is filled from the loaded json. This must happen
        // before getBusinessComponentConfigs, whose submit value is built from these fields.
        // busi_id falls back to json's busi_id, which is kept in project_id.
        this.company_pid = TextUtil.isNullOrEmply(company_pid) ? JsonUtil.get(json, "company_pid") : company_pid;
        this.company_name = TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(json, "company_name") : company_name;
        project_id = JsonUtil.get(json, "busi_id");
        this.busi_id = TextUtil.isNullOrEmply(busi_id) ? project_id : busi_id;
        return getBusinessComponentConfigs(json);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject json) {
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig().setTitle("拜访企业").setType(ComponentType.TEXT)
                        .setShowInfo(TextUtil.isNullOrEmply(company_name) ? JsonUtil.get(json, "company_name") : company_name)
        );

        // Joins the four context values with commas: busi_id b1, project P, company c9 and name
        // Acme give b1,P,c9,Acme. A null field is concatenated as the text null, and project_name
        // is never filled from json.
        String submitValue = busi_id + "," + project_name + "," + company_pid + "," + company_name;
        components.addAll(FormUtil.getVisitComponentConfigs(json, attaches, tag, weathers, submitValue, "5"));
        return components;
    }

    @Override
    protected String getFormName() {
        return "拜访记录";
    }

    @Override
    protected String getDetailUrl() {
        return "targetvisitrecord/getByID.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetvisitrecord/update.json";
    }

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }

    @Override
    protected String getCreatePath() {
        return "targetvisitrecord/insert.json";
    }
}
