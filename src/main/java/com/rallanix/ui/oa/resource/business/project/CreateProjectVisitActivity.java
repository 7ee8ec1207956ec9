/*
 * Builds the create, edit and detail form for a visit record tied to a project and its company.
 * Outside detail mode, loading is chained: loadOther fetches a dictionary list, and dataSuccess
 * stores it in weathers and then calls loadObject. That reply fills the object map of possible
 * visit targets before showView runs, so the form appears only after both replies.
 * getComponentConfig turns these into a target selector plus the shared visit fields from
 * FormUtil, and picking a target updates busi_table and posts an event. On submit,
 * addOtherEditOrCreateParams adds the project context, and putEditExtras forwards that context to
 * the edit screen.
 */
package com.rallanix.ui.oa.resource.business.project;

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
import com.rallanix.app.EventConstants;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BusiTableObjectBean;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.ui.oa.resource.business.BusinessManagementDetailTabActivity;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateProjectVisitActivity extends FormActivity {
    /**
     * Request code that dataSuccess uses to tell the project-unit reply apart from the dictionary
     * reply.
     */
    private final int NET_GET_OBJECT = 10892;
    /**
     * Dictionary entries from the TAG_DICT reply, passed to FormUtil when the visit fields are
     * built; they stay null if that reply never arrives.
     */
    private List<ProjectType> weathers;
    String company_name, company_pid, project_name, project_id, busi_id, busi_table;
    boolean canEdit;
    /**
     * Options for the visit-target selector, keyed by the related unit's id, with values such as
     * "施工企业--name"; only add2Map fills it.
     */
    Map<String, String> object = new HashMap<>();

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Without extras, every context field stays null and canEdit stays false.
        if (getIntent().getExtras() == null) return;
        canEdit = getIntent().getExtras().getBoolean("canEdit", true);
        company_name = intent.getExtras().getString("company_name", "");
        company_pid = intent.getExtras().getString("company_pid", "");
        project_name = intent.getExtras().getString("project_name", "");
        project_id = intent.getExtras().getString("project_id", "");
        busi_id = intent.getExtras().getString("busi_id", "");
    }

    @Override
    protected void loadOther() {
        setToolbarRightTextVisible(getIntent().getBooleanExtra("canEdit", true));
        // Only outside detail mode does this method start the dictionary request and, through
        // dataSuccess, the project-unit request.
        if (tag == TAG_DETAIL) {
            super.loadOther();
        } else {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("dict_type_id", "09ad5b67f2ad4c0face5e014b215db65");
            presenter.fetchData(TAG_DICT, "dict/list.json", params);
        }

    }

    /**
     * Asks for the units attached to project_id; dataSuccess handles the reply under
     * NET_GET_OBJECT.
     */
    protected void loadObject() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        presenter.fetchData(NET_GET_OBJECT, "targetproject/getTetragonalUnit.json", params);
    }


    @Override
    public void dataSuccess(int requestType, String message, JsonElement data) {
        super.dataSuccess(requestType, message, data);
        if (requestType == TAG_DICT) {
            weathers = new Gson().fromJson(data, new TypeToken<List<ProjectType>>() {
            }.getType());
            // The project units are requested only after the dictionary has arrived, so weathers
            // is already set when showView builds the form.
            loadObject();
        }
        if (requestType == NET_GET_OBJECT) {
            // A null or JSON-null reply leaves object empty but still shows the form, so the
            // target selector has no options.
            if (data != null && !data.isJsonNull()) {
                JsonObject json = data.getAsJsonObject();
                // Four roles become selector entries: construction company (施工企业), owner unit,
                // financial institution and guarantee company. The title prefix is what the
                // selector callback later matches on.
                add2Map("施工企业", JsonUtil.get(json, "company_pid"), JsonUtil.get(json, "company_name"));
                add2Map("业主单位", JsonUtil.get(json, "construction_unit_id"), JsonUtil.get(json, "invest_company_name"));
                add2Map("金融机构", JsonUtil.get(json, "finance_id"), JsonUtil.get(json, "finance_org_name"));
                add2Map("担保公司", JsonUtil.get(json, "guarantee_id"), JsonUtil.get(json, "guarantee_name"));

            }
            showView();
        }

    }

    /**
     * Adds an entry only when both id and name are present, e.g. key "c1" with value "N" under
     * title "施工企业" gives object["c1"] = "施工企业--N".
     */
    private void add2Map(String title, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // An existing key is overwritten, so if two roles share an id, only the later role
            // remains.
            object.put(key, title + "--" + value);
        }
    }

    //=============================================创建=================================================================================
    @Override
    protected void showadd() {
        super.showadd();
        // In a read-only detail view, the first two form rows become links. The first opens the
        // company's business detail and the second the project detail, each in detail mode.
        if (tag == TAG_DETAIL && !canEdit) {
            View view = linearLayout.getChildAt(0).findViewById(R.id.input);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", company_pid);
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("company_name", company_name);
                readyGo(BusinessManagementDetailTabActivity.class, bundle);
            });
            View view1 = linearLayout.getChildAt(1).findViewById(R.id.input);
            view1.setFocusable(true);
            view1.setFocusableInTouchMode(true);
            view1.requestFocus();
            view1.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("pid", project_id);
                bundle.putInt("tag", TAG_DETAIL);
                bundle.putString("company_pid", company_pid);
                bundle.putString("company_name", company_name);
                bundle.putString("project_name", project_name);
                readyGo(ProjectManagementDetailTabActivity.class, bundle);
            });
        }

    }

    /**
     * These keys match those read in initParams, so the edit screen gets the same company and
     * project context; busi_id is not forwarded.
     */
    @Override
    protected void putEditExtras(Bundle bundle) {
        super.putEditExtras(bundle);
        bundle.putString("company_name", company_name);
        bundle.putString("company_pid", company_pid);
        bundle.putString("project_name", project_name);
        bundle.putString("project_id", project_id);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is sent only when present, so a create request carries no empty pid.
        if (!TextUtils.isEmpty(pid)) {
            params.put("pid", pid);
        }
        params.put("company_pid", company_pid);
        params.put("company_name", company_name);
        params.put("project_name", project_name);
        params.put("project_id", project_id);
        // busi_table holds whichever value was set last, by getComponentConfig or by the target
        // selector callback.
        params.put("busi_table", busi_table);
        params.put("data_status", "0");
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject obj) {
        // Edit and detail modes take the stored table from the loaded record.
        busi_table = JsonUtil.get(obj, "busi_table");
        // In create mode the loaded record is replaced with one whose busi_id is company_pid, so
        // the selector starts on the company entry and busi_table starts as the company table.
        if (tag == TAG_CREATE) {
            obj = new JsonObject();
            obj.addProperty("busi_id", company_pid);
            obj.addProperty("company_name", company_name);
            busi_table = "t_s_target_company";
        }
        return getBusinessComponentConfigs(obj);
    }

    public List<ComponentConfig> getBusinessComponentConfigs(JsonObject obj) {
        List<ComponentConfig> configs = new ArrayList<>();
        // The selector offers the object map, shows company_name from obj and starts with obj's
        // busi_id as its selected key.
        configs.add(new ComponentConfig().setTitle("拜访对象").setKey("busi_id").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP).setMap(object)
                .setOnMapClickListener((key, value) -> {
                    BusiTableObjectBean bean = new BusiTableObjectBean();
                    // The option's title prefix decides busi_table and bean.isBusi; if no prefix
                    // matches, busi_table keeps its earlier value and isBusi is not set here.
                    if (value.contains("施工企业")) {
                        busi_table = "t_s_target_company";
                        bean.isBusi = "";
                    } else if (value.contains("业主单位")) {
                        busi_table = "t_f_invest_company";
                        bean.isBusi = "2";
                    } else if (value.contains("金融机构")) {
                        busi_table = "t_f_finance_org";
                        bean.isBusi = "3";
                    } else if (value.contains("担保公司")) {
                        busi_table = "t_f_guarantee_company";
                        bean.isBusi = "4";
                    }
                    // Example: key "g1" with value "担保公司--G" sets busi_table to
                    // t_f_guarantee_company and isBusi to "4", and busi_id becomes
                    // "g1,<project_name>,<company_pid>,担保公司--G".
                    bean.busi_id = key + "," + project_name + "," + company_pid + "," + value;
                    EventBusUtil.post(EventConstants.BUSI_TABLE_OBJECT, bean);
                }).setShowInfo(JsonUtil.get(obj, "company_name")).setValue(JsonUtil.get(obj, "busi_id")));
        // Comma-joined project and company context for the shared visit fields, e.g. project_id
        // "p1", project_name "P", company_pid "c1" and company_name "C" give "p1,P,c1,C".
        String with = project_id + "," + project_name + "," + company_pid + "," + company_name;
        configs.addAll(FormUtil.getVisitComponentConfigs(obj, attaches, tag, weathers, with, "1"));
        return configs;
    }

    @Override
    protected String getModuleName() {
        return "create_business_visit";
    }

    @Override
    protected String getCreatePath() {
        return "targetvisitrecord/insert.json";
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
    protected String getFormName() {
        return "拜访记录";
    }

}
