/*
 * Creates, edits or shows a purchase plan, using the same module name and requisition-form
 * endpoints as CreateMaterialApplyActivity; only the form title differs. initParams reads
 * data_status, isMulti and flow_id from the intent and project_id from the stored project. Outside
 * create mode, loadOther fetches the detail rows (request 1005) before showView draws the form,
 * and showView first loads audit options when isMulti is set. The save and commit buttons set
 * data_status, which is sent as requisition_form_status, plus flow_id when multi.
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

public class CreatePurchasePlanActivity extends FormActivity {

    String project_id;
    /**
     * Intent value, later replaced by the buttons. "0" or "reject" keep the edit item in detail
     * mode, and "1" or "pass" hide the save bar.
     */
    String data_status;
    String flow_id;
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Filled only by the 1005 response, which only the non-create branch of loadOther requests, so
     * in create mode getComponentConfig receives null.
     */
    private List<MultipleCostBudgetBean> weathers;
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
            // Any other id saves without changing data_status.
            default:
                save();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Example: detail mode with status "0" shows the save item titled 编辑 (edit), and status
        // "pass" hides it. A read-only project hides it regardless, because that check comes last.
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
        if ("1".equals(data_status) ||"pass".equals(data_status))
        {
            findView(R.id.ll_save).setVisibility(View.GONE);
        } else {
            findView(R.id.ll_save).setVisibility(View.VISIBLE);
        }

        // These checks can only hide the bar, so detail mode or a read-only project overrides a
        // status that would show it.
        if (tag == TAG_DETAIL)
        {
            findView(R.id.ll_save).setVisibility(View.GONE);
        }
        if (GlobalVariable.getInstance().isRead_only_project())
        {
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
        data_status  = getIntent().getStringExtra("data_status");
        isMulti = intent.getBooleanExtra("isMulti", false);
        flow_id = intent.getStringExtra("flow_id");
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            project_id = project.getPid();
        }
    }

    @Override
    protected void loadOther() {
        // Create mode has no pid-based detail request; the base loading runs instead.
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
        // With isMulti, drawing waits for loadMulti's request; dataSuccess or showError then calls
        // super.showView.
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
            // Uses this class's showView so multi-flow plans still fetch audit options. The
            // TAG_LIST branch calls super.showView, because calling showView there would fetch the
            // options again endlessly.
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
        // One page of up to 1000 audit options, filtered by this plan's pid as busi_id and by
        // flow_id inside the jsonParam string.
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
        // Passes flow_id and isMulti to the edit screen so it repeats the audit option loading.
        extras.putString("flow_id",flow_id);
        extras.putBoolean("isMulti",isMulti);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return FormUtil.getMaterialApplyConfigs(tag, jsonObject, attaches, project_id, weathers);
    }

    @Override
    protected void showadd() {
        super.showadd();
        if (!isMulti) {
            return;
        }
        // Added after the base components, so the audit flow is the last item. It is created with
        // TAG_CREATE and kept in componentItemViews along with its view.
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
        return "采购计划单";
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
