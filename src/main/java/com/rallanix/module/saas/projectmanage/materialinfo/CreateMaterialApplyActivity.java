/*
 * Creates, edits or shows a material requisition form, optionally with a multi-step audit flow.
 * initParams reads data_status, isMulti and flow_id from the intent and project_id from the stored
 * project. Outside create mode, loadOther first fetches the form's detail rows (request 1005) into
 * weathers, and only then does showView draw the form, fetching audit options first when isMulti
 * is set. The save and commit buttons set data_status before save(), and
 * addOtherEditOrCreateParams sends that status, plus flow_id when multi, with the insert or update
 * request.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.rallanix.bean.MultipleCostBudgetBean;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.List;
import java.util.Map;

public class CreateMaterialApplyActivity extends FormActivity {

    String project_id;
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Detail rows from the 1005 response. Only loadOther's non-create branch requests them, so in
     * create mode getComponentConfig receives null here.
     */
    private List<MultipleCostBudgetBean> weathers;
    /**
     * Starts as the intent's value and is overwritten by the save and commit buttons. "0" or
     * "reject" allow editing in detail mode, while "1" or "pass" hide the save bar.
     */
    String data_status;
    String flow_id;
    private boolean isMulti;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @OnClick({R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                data_status = "0";
                save();
                break;
            case R.id.btn_commit:
                data_status = "1";
                save();
                break;
            // Any other id keeps the current data_status and just saves.
            default:
                save();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Example: detail mode with status "reject" keeps the save item, retitled 编辑 (edit), while
        // status "1" hides it. A read-only project hides it in every case, since that check runs
        // last.
        if (tag == TAG_DETAIL && ("0".equals(data_status) || "reject".equals(data_status))) {
            menu.findItem(R.id.save).setTitle("编辑");
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    private void initShowAdd() {
        if ("1".equals(data_status) || "pass".equals(data_status)) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);

        }
        // The later checks only ever hide the bar, so detail mode and read-only projects win over
        // a status that would show it.
        if (tag == TAG_DETAIL) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
        if (GlobalVariable.getInstance().isRead_only_project()) {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initShowAdd();
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        data_status = getIntent().getStringExtra("data_status");
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            project_id = project.getPid();
        }
    }

    @Override
    protected void loadOther() {
    // No pid-based detail request is made in create mode; the base loading runs instead.
    if (tag != TAG_CREATE)
    {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        params.put("requisition_form_id", pid);
        presenter.fetchData(1005, "projectrequisitionformdetail/list.json", params);
    } else {
        super.loadOther();
    }
}

    @Override
    protected void showView() {
        // With isMulti the form is not drawn yet; super.showView is reached from dataSuccess or
        // showError once loadMulti's request returns.
        if (isMulti) {
            loadMulti();
        } else {
            super.showView();
        }
    }

    @Override
    public void showError(int what, String code, boolean errorShow, String error) {
        super.showError(what, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (what == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int what, String url, JsonElement data) {
        super.dataSuccess(what, url, data);
        Gson gson = new Gson();
        if (what == 1005) {
            weathers = gson.fromJson(data, new TypeToken<List<MultipleCostBudgetBean>>() {
            }.getType());
            // Calls this class's showView so the isMulti branch can still fetch audit options. The
            // TAG_LIST branch below calls super.showView instead, because showView there would
            // request the options again in a loop.
            showView();
        }
        if (what == TAG_LIST) {
            DataList<MultipleBean> result = gson.fromJson(data, new TypeToken<DataList<AuditorMultiBean>>() {
            }.getType());
            auditorMultiBeans = result.getData();
            super.showView();
        }
    }

    private void loadMulti() {
        // Requests up to 1000 audit options for this form (busi_id = pid) and flow in a single
        // page; jsonParam carries the filter as a JSON string.
        Map<String, Object> parms = MapConstants.getEmptyMap();
        parms.put("draw", 1);
        parms.put("start", 0);
        parms.put("length", 1000);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busi_id", pid);
        jsonObject.addProperty("flow_id", flow_id);
        parms.put("jsonParam", jsonObject.toString());
        presenter.fetchData3(TAG_LIST, "flownode/pageListOfCheckOption.json", parms, false);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("requisition_form_status", data_status);
        if (isMulti) {
            params.put("flow_id", flow_id);
        }
    }

    @Override
    protected void putEditExtras(Bundle extras) {
        super.putEditExtras(extras);
        // Carries flow_id and isMulti into the edit screen so it loads audit options the same way.
        extras.putString("flow_id", flow_id);
        extras.putBoolean("isMulti", isMulti);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return FormUtil.getMaterialApplyConfigs(tag, jsonObject, attaches,project_id, weathers);
    }

    @Override
    protected void showadd() {
        super.showadd();
        if (!isMulti) {
            return;
        }
        // Runs after the base components are added, so the audit flow component comes last. It is
        // built with TAG_CREATE and is also registered in componentItemViews next to its view.
        AbsComponentItemView auditor_multi = ComponentFactory.getItemView(activity, new ComponentConfig()
                        .setTitle("审核流程")
                        .setType(ComponentType.AUDITOR_MULTI)
                        .setAuditorMulti(auditorMultiBeans),
                TAG_CREATE);

        linearLayout.addView(auditor_multi.getRootView());
        componentItemViews.add(auditor_multi);

    }

    @Override
    protected String getModuleName() {
        return "project_material_apply";
    }

    @Override
    protected String getFormName() {
        return "物资申请";
    }

    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "projectrequisitionform/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "projectrequisitionform/update.json";
    }

}
