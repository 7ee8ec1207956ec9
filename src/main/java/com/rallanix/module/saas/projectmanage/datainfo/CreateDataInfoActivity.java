/*
 * Form screen for creating, viewing and editing one project document; the "key" extra sets the
 * document kind, which picks both the form title and the component set. initParams reads the key,
 * status and audit-flow extras, and the status and detail mode then decide whether the save/commit
 * bar and the edit menu item appear. When isMulti is set, loadOther first fetches the flow's audit
 * options, the form is drawn after that response or its failure, and showadd appends an audit-flow
 * component. The create or update request carries data_type, data_status and, for flows, flow_id.
 */
package com.rallanix.module.saas.projectmanage.datainfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.AuditorMultiBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreateDataInfoActivity extends FormActivity {
    /**
     * Document kind code, "1" to "7" or "99"; an empty key shows the default title, and the key is
     * sent as data_type.
     */
    private String key;
    /**
     * Document status; the buttons set "0" for a draft and "1" to commit, and "pass" or "reject"
     * may arrive from the intent.
     */
    private String data_status;
    /**
     * When true, the form carries an audit-flow step, and flow_id is sent and passed on with it.
     */
    private boolean isMulti;
    private String flow_id;
    /**
     * Audit options from the TAG_LIST response, handed to the audit component built in showadd;
     * stays null if that request fails.
     */
    private List<MultipleBean> auditorMultiBeans;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initShowAdd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Detail mode offers the edit item only for draft ("0") or rejected documents; every other
        // case hides it.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }

        // Checked last so a read-only project hides the item even when the status allowed editing.
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }


    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // The status chosen here is what addOtherEditOrCreateParams sends as data_status.
                data_status = "0";
                break;
            case R.id.btn_commit:
                data_status = "1";
                break;
        }
        save();
    }

    private void initShowAdd() {
        // After the first check the later ones only hide the bar, so submitted ("1") or passed
        // documents, detail mode and read-only projects each leave it hidden.
        if ("1".equals(data_status) || "pass".equals(data_status)) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        }
        if(tag == TAG_DETAIL){
            findView(R.id.ll_save).setVisibility(View.GONE);
        }

        if (GlobalVariable.getInstance().isRead_only_project()) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        key = getIntent().getStringExtra("key");
        data_status = getIntent().getStringExtra("data_status");
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected String getFormName() {
        // A null or empty key falls back to the first form name, as does any unlisted code.
        if (TextUtils.isEmpty(key)) {
            return "开工报告";
        }

        switch (key) {
            case "1":
                return "开工报告";
            case "2":
                return "停工报告";
            case "3":
                return "复工报告";
            case "4":
                return "工作联系单";
            case "5":
                return "设计变更";
            case "6":
                return "施工签证";
            case "7":
                return "竣工验收报告";
            case "99":
                return "其他";
        }

        return "开工报告";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    @NonNull
    protected String getModuleName() {
        return "saas_project_data_module";
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigByKey(jsonObject, key);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // data_type is omitted for an empty key, while data_status is always put, even when null.
        if (!TextUtils.isEmpty(key)) {
            params.put("data_type", key);
        }
        params.put("data_status", data_status);

        // Completion reports are sent with a fixed document name.
        if ("7".equals(key)) {
            params.put("data_name", "项目竣工验收报告");
        }

        // flow_id goes only with audit-flow documents; putEditExtras passes it on so an edit keeps
        // the same flow.
        if (isMulti) {
            params.put("flow_id", flow_id);
        }
    }

    @Override
    protected void putEditExtras(Bundle extra) {
        super.putEditExtras(extra);
        extra.putString("key", key);
        extra.putString("flow_id", flow_id);
        extra.putBoolean("isMulti", isMulti);
    }


    @Override
    protected void loadOther() {
        // Audit-flow documents load their audit options instead of the base loading; the form is
        // then drawn from dataSuccess or showError.
        if (isMulti) {
            loadMulti();
        } else {
            super.loadOther();
        }
    }

    private void loadMulti() {
        Map<String, Object> stringObjectMap = MapConstants.getEmptyMap();
        stringObjectMap.put("draw", 1);
        stringObjectMap.put("start", 0);
        // One page starting at row 0 with at most 1000 rows, so options beyond the first 1000 are
        // not fetched.
        stringObjectMap.put("length", 1000);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busi_id", pid);
        jsonObject.addProperty("flow_id", flow_id);
        // The filter travels as a JSON string: busi_id is this document's pid and flow_id is the
        // chosen flow.
        stringObjectMap.put("jsonParam", jsonObject.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", stringObjectMap, false);
    }

    @Override
    public void showError(int tag, String code, boolean errorShow, String error) {
        super.showError(tag, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (tag == TAG_LIST)
            showView();
    }

    @Override
    public void dataSuccess(int tag, String url, JsonElement data) {
        super.dataSuccess(tag, url, data);
        if (tag == TAG_LIST) {
            // The body is read as a DataList of AuditorMultiBean; the list is stored before
            // showView so the audit component can use it.
            DataList dataList = new Gson().fromJson(data, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            auditorMultiBeans = dataList.getData();
            showView();
        }
    }

    @NonNull
    private List<ComponentConfig> getComponentConfigByKey(JsonObject jsonObject, String key) {
        switch (key) {
            case "1":
                return FormUtil.getStartComponentConfigs(jsonObject, attaches, tag);
            case "2":
                return FormUtil.getEndComponentConfigs(jsonObject, attaches, tag);
            case "3":
                return FormUtil.getReStartComponentConfigs(jsonObject, attaches, tag);
            case "4":
                return FormUtil.getContactComponentConfigs(jsonObject, attaches, tag);
            case "5":
                return FormUtil.getChangeComponentConfigs(jsonObject, attaches, tag);
            case "6":
                return FormUtil.getVisaComponentConfigs(jsonObject, attaches, tag);
            case "7":
                // Only on create, the completion report is prefilled from the locally stored
                // project: project name, build org name and sj org go into data_name, remark1 and
                // remark2. A null jsonObject is replaced so the values have somewhere to go.
                if (tag == TAG_CREATE) {
                    Project project = DBManager.getInstance(activity).queryProject();
                    if (project != null) {
                        if (jsonObject == null) {
                            jsonObject = new JsonObject();
                        }
                        jsonObject.addProperty("data_name", project.getProject_name());
                        jsonObject.addProperty("remark1", project.getBuild_org_name());
                        jsonObject.addProperty("remark2", project.getSj_org());
                    }
                }
                return FormUtil.getCompleteComponentConfigs(jsonObject, attaches, tag);
            case "99":
                return FormUtil.getStartComponentConfigs(jsonObject, attaches, tag);
        }

        return FormUtil.getStartComponentConfigs(jsonObject, attaches, tag);
    }


    @Override
    protected void showadd() {
        super.showadd();
        // Non-flow documents keep only the base components.
        if (!isMulti) {
            return;
        }
        ComponentConfig componentConfig = new ComponentConfig()
                .setTitle("审核流程")
                .setType(ComponentType.AUDITOR_MULTI)
                .setAuditorMulti(auditorMultiBeans);

        // Built in create mode and registered in componentItemViews alongside the form's own
        // items.
        AbsComponentItemView itemView = ComponentFactory.getItemView(activity, componentConfig, TAG_CREATE);
        linearLayout.addView(itemView.getRootView());
        componentItemViews.add(itemView);
    }

    @Override
    protected String getUpdatePath() {
        return "projectdata/update.json";
    }

    @Override
    protected String getCreatePath() {
        return "projectdata/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectdata/getByID.json";
    }
}
