/*
 * Shows a stored project record and lets the user pass or reject it as one approval step.
 * initParams reads the record's table key, ids and workflow id from the intent, and busi_table
 * then picks the detail endpoint, the form builder and the submit endpoint. loadOther fetches the
 * workflow's check options. This class draws the form once that request returns or fails, so
 * auditorMultiBeans is set before showadd appends the reason input and the audit trail. A click on
 * either button records the decision in audit_state, builds the request parameters and submits the
 * form under TAG_CREATE.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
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
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateProjectApprovalActivity extends FormActivity {


    /**
     * Table key of the record under approval, which selects every endpoint and form builder below.
     * Data records carry a trailing "-<type>" suffix, and spend contracts carry a suffix that
     * tells the three contract kinds apart.
     */
    String busi_table;
    /**
     * Filled from the intent's "pid" extra and sent back as "pid" on submit.
     */
    String busi_id;
    String flow_id;//工作流 id
    String audit_state;//pass 通过 / reject 退回
    /**
     * Audit trail rows from the check-option request. It is null until dataSuccess parses them and
     * stays null if that request fails.
     */
    private List<MultipleBean> auditorMultiBeans;


    /**
     * Maps busi_table to the endpoint the decision is posted to. Matching is exact, except that
     * any table containing t_s_project_data counts as a data record, so "t_s_project_data-3" lands
     * there. All three spend-contract kinds share one endpoint, and an unmatched table yields an
     * empty path. busi_table must be non-null: a null value fails every equals check and then
     * throws NullPointerException at contains.
     */
    @Override
    protected String getCreatePath() {
        if ("t_s_project_info".equals(busi_table)) {
            return "checkuser/updateProjectInfo.json";
        } else if ("t_s_project_requisition_form".equals(busi_table)) {
            return "checkuser/updateProjectWzApply.json";
        } else if (busi_table.contains("t_s_project_data")) {
            return "checkuser/updateProjectData.json";
        } else if ("t_s_project_log".equals(busi_table)) {
            return "checkuser/updateProjectLog.json";
        } else if ("t_s_project_safety_disclosure".equals(busi_table)) {
            return "checkuser/updateProjectSafetyDisclosure.json";
        } else if ("t_s_project_safety_inspect".equals(busi_table)) {
            return "checkuser/updateProjectSafetyInspect.json";
        } else if ("t_s_project_safety_reform".equals(busi_table)) {
            return "checkuser/updateProjectSafetyReform.json";
        } else if ("t_s_project_safety_accident".equals(busi_table)) {
            return "checkuser/updateProjectSafetyAccident.json";
        } else if ("t_s_project_spend_contract-d6b8c440be904f88961c75ed3c301b4c".equals(busi_table)) {
            //分包合同
            return "checkuser/updateProjectSpendContract.json";
        } else if ("t_s_project_fb_cut".equals(busi_table)) {
            return "checkuser/updateProjectFbCut.json";
        } else if ("t_s_project_fb_penalty".equals(busi_table)) {
            return "checkuser/updateProjectFbPenalty.json";
        } else if ("t_s_project_spend_contract-f353c92758104438ad36e5d1f79b2629".equals(busi_table)) {
            //材料合同
            return "checkuser/updateProjectSpendContract.json";
        } else if ("t_s_project_income_contract".equals(busi_table)) {
            return "checkuser/updateProjectIncomeContract.json";
        } else if ("t_s_project_spend_contract-d17ed8809d2c46a4bd6d11ea2f922705".equals(busi_table)) {
            //租赁合同
            return "checkuser/updateProjectSpendContract.json";
        }
        return "";
    }

    /**
     * Uses the same table matching as getCreatePath, here choosing the endpoint that loads the
     * record by id.
     */
    @Override
    protected String getDetailUrl() {
        if ("t_s_project_info".equals(busi_table)) {
            return "projectbaseinfo/getByID.json";
        } else if ("t_s_project_requisition_form".equals(busi_table)) {
            return "projectrequisitionform/getByID.json";
        } else if (busi_table.contains("t_s_project_data")) {
            return "projectdata/getByID.json";
        } else if ("t_s_project_log".equals(busi_table)) {
            return "projectlog/getByID.json";
        } else if ("t_s_project_safety_disclosure".equals(busi_table)) {
            return "projectsafetydisclosure/getByID.json";
        } else if ("t_s_project_safety_inspect".equals(busi_table)) {
            return "projectsafetyinspect/getByID.json";
        } else if ("t_s_project_safety_reform".equals(busi_table)) {
            return "projectsafetyreform/getByID.json";
        } else if ("t_s_project_safety_accident".equals(busi_table)) {
            return "projectsafetyaccident/getByID.json";
        } else if ("t_s_project_spend_contract-d6b8c440be904f88961c75ed3c301b4c".equals(busi_table)) {
            //分包合同
            return "projectspendcontract/getByID.json";
        } else if ("t_s_project_fb_cut".equals(busi_table)) {
            return "projectfbcut/getByID.json";
        } else if ("t_s_project_fb_penalty".equals(busi_table)) {
            return "projectfbpenalty/getByID.json";
        } else if ("t_s_project_spend_contract-f353c92758104438ad36e5d1f79b2629".equals(busi_table)) {
            //材料合同
            return "projectspendcontract/getByID.json";
        } else if ("t_s_project_income_contract".equals(busi_table)) {
            return "projectincomecontract/getByID.json";
        } else if ("t_s_project_spend_contract-d17ed8809d2c46a4bd6d11ea2f922705".equals(busi_table)) {
            //租赁合同
            return "projectspendcontract/getByID.json";
        }
        return "";
    }

    /**
     * Picks a FormUtil builder by busi_table, and only the data-record builders also receive the
     * current tag. Any table or data type that matches nothing falls through to an empty list.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        if ("t_s_project_info".equals(busi_table)) {
            return FormUtil.getProjectComponentConfig(data, attaches);
        } else if ("t_s_project_requisition_form".equals(busi_table)) {
            return FormUtil.getMaterialComponentConfigs(data, attaches);
        } else if (busi_table.contains("t_s_project_data")) {

            // The type is the text after the last hyphen. For example, "t_s_project_data-5" splits
            // into ["t_s_project_data", "5"], giving type "5" and the change builder. A value such
            // as "8", or a name with no hyphen (where type is the whole name), matches no branch
            // and ends with the empty list.
            String[] tables = busi_table.split("-");
            String type = tables[tables.length - 1];
            //1 开工 / 2 竣工 / 3 复工 / 4 联系 / 5 设计变更 / 6 签证 / 7 验收 / 99 同开工
            if ("1".equals(type)) {
                return FormUtil.getStartComponentConfigs(data, attaches, tag);
            } else if ("2".equals(type)) {
                return FormUtil.getEndComponentConfigs(data, attaches, tag);
            } else if ("3".equals(type)) {
                return FormUtil.getReStartComponentConfigs(data, attaches, tag);
            } else if ("4".equals(type)) {
                return FormUtil.getContactComponentConfigs(data, attaches, tag);
            } else if ("5".equals(type)) {
                return FormUtil.getChangeComponentConfigs(data, attaches, tag);
            } else if ("6".equals(type)) {
                return FormUtil.getVisaComponentConfigs(data, attaches, tag);
            } else if ("7".equals(type)) {
                return FormUtil.getCompleteComponentConfigs(data, attaches, tag);
            } else if ("99".equals(type)) {
                return FormUtil.getStartComponentConfigs(data, attaches, tag);
            }
        } else if ("t_s_project_log".equals(busi_table)) {

            return FormUtil.getProjectLogComponentConfig(data, null, attaches);
        } else if ("t_s_project_safety_disclosure".equals(busi_table)) {
            return FormUtil.getDiscloseComponentConfigs(data, attaches);
        } else if ("t_s_project_safety_inspect".equals(busi_table)) {
            return FormUtil.getInspectComponentConfigs(data, attaches);
        } else if ("t_s_project_safety_reform".equals(busi_table)) {
            return FormUtil.getReformComponentConfigs(data, attaches);
        } else if ("t_s_project_safety_accident".equals(busi_table)) {
            return FormUtil.getAccidentComponentConfigs(data, attaches);
        } else if ("t_s_project_spend_contract-d6b8c440be904f88961c75ed3c301b4c".equals(busi_table)) {
            //分包合同
            return FormUtil.getSubContractComponentConfigs(data, null, null, attaches, false);
        } else if ("t_s_project_fb_cut".equals(busi_table)) {
            return FormUtil.getSubDeductionComponentConfigs(data, null, attaches);
        } else if ("t_s_project_fb_penalty".equals(busi_table)) {
            return FormUtil.getSubFineComponentConfigs(data, null, attaches);
        } else if ("t_s_project_spend_contract-f353c92758104438ad36e5d1f79b2629".equals(busi_table)) {
            //材料合同
            return FormUtil.getComponentConfigs(data,attaches);
        } else if ("t_s_project_income_contract".equals(busi_table)) {
            return FormUtil.getIncomeComponentConfigs(data,attaches);
        } else if ("t_s_project_spend_contract-d17ed8809d2c46a4bd6d11ea2f922705".equals(busi_table)) {
            //租赁合同
            return FormUtil.getLeaseComponentConfigs(data,attaches);
        }
        return new ArrayList<>();
    }

    /**
     * tag starts as TAG_DETAIL, so the record is first fetched and drawn in detail mode. The
     * extras are stored crosswise. pid takes the "busi_id" extra, which loadOther sends as busi_id
     * and the menu passes on as requisition_form_id. busi_id takes the "pid" extra.
     */
    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        tag = TAG_DETAIL;
        busi_table = getIntent().getStringExtra("KEY_BUSI_TABLE");
        pid = getIntent().getStringExtra("busi_id");
        busi_id = getIntent().getStringExtra("pid");
        flow_id = getIntent().getStringExtra("flow_id");
    }

    /**
     * Base error handling runs first for every request, and only the check-option request then
     * goes on to draw the form. auditorMultiBeans is left null in that case, so the audit trail
     * component is configured with null.
     */
    @Override
    public void showError(int apiType, String code, boolean errorShow, String error) {
        super.showError(apiType, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (apiType == TAG_LIST)
            super.showView();
    }

    @Override
    public void dataSuccess(int apiType, String url, JsonElement data) {
        super.dataSuccess(apiType, url, data);
        if (apiType == TAG_LIST) {
            // Gson needs the TypeToken to keep AuditorMultiBean as the element type of the generic
            // DataList. The list is stored before super.showView() so that showadd can read it.
            auditorMultiBeans = ((DataList) new Gson().fromJson(data,
                    new TypeToken<DataList<AuditorMultiBean>>() {

                    }.getType()
            )).getData();
            super.showView();
        }
    }

    /**
     * Requests the workflow's check options as one page: start 0 with length 1000 asks for up to
     * 1000 rows, with draw fixed at 1. The filter travels as a JSON string under jsonParam,
     * holding the record id from pid and the workflow id. The reply returns to dataSuccess or
     * showError tagged TAG_LIST.
     */
    @Override
    protected void loadOther() {
        Map<String, Object> params1 = MapConstants.getEmptyMap();
        params1.put("draw", 1);
        params1.put("start", 0);
        params1.put("length", 1000);
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("busi_id", pid);
        jsonParam.addProperty("flow_id", flow_id);
        params1.put("jsonParam", jsonParam.toString());
        presenter.fetchData3(TAG_LIST,
                "flownode/pageListOfCheckOption.json", params1, false);
    }


    /**
     * Appends two components after the base form. The first is the optional reason input with key
     * audit_reason, built in TAG_CREATE mode. The second is the audit trail, built in TAG_DETAIL
     * mode from auditorMultiBeans.
     */
    @Override
    protected void showadd() {
        super.showadd();

        ComponentConfig inputConfig = new ComponentConfig()
                .setTitle("审核意见").setKey("audit_reason")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT);
        AbsComponentItemView personView = ComponentFactory.getItemView(activity, inputConfig, TAG_CREATE);
        linearLayout.addView(personView.getRootView());
        componentItemViews.add(personView);

        ComponentConfig multiConfig = new ComponentConfig()
                .setTitle("审核流程")
                .setType(ComponentType.AUDITOR_MULTI)
                .setAuditorMulti(auditorMultiBeans);

        // This must stay the last component added. addOtherEditOrCreateParams reads the reason at
        // size - 2, so adding a view after this one or swapping the two would send the wrong
        // component's value.
        AbsComponentItemView auditorView = ComponentFactory.getItemView(activity, multiConfig, TAG_DETAIL);
        linearLayout.addView(auditorView.getRootView());
        componentItemViews.add(auditorView);
    }

    @Override
    protected String getModuleName() {
        return "project_approval";
    }

    @Override
    protected String getFormName() {
        return "审批";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_approval;
    }

    /**
     * Empty, because this screen has no update endpoint.
     */
    @Override
    protected String getUpdatePath() {
        return "";
    }

    /**
     * Each click builds a fresh parameter map, fills it through addOtherEditOrCreateParams, and
     * switches tag to TAG_CREATE before commitForm. tag is not set back afterwards. Any other view
     * id leaves audit_state at its previous value, which is null before the first decision.
     */
    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_pass:
                audit_state = "pass";
                break;
            case R.id.btn_reject:
                audit_state = "reject";
                break;
        }
        params = MapConstants.getEmptyMap();
        addOtherEditOrCreateParams(params);
        tag = TAG_CREATE;
        commitForm();
    }

     /**
      * Reuses the save item from menu_save as a details entry. It is shown only for material
      * requisition forms and hidden for every other table.
      */
     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
         getMenuInflater().inflate(R.menu.menu_save, menu);
         if("t_s_project_requisition_form".equals(busi_table)) {
             menu.findItem(R.id.save).setVisible(true);
             menu.findItem(R.id.save).setTitle("详情");
         }else {
             menu.findItem(R.id.save).setVisible(false);
         }
         return true;
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         int id = item.getItemId();

         // Opens the material list, passing pid as requisition_form_id. Other items go to the base
         // handler.
         if (id == R.id.save) {
             Bundle bundle = new Bundle();
             bundle.putString("requisition_form_id",pid);
             readyGo(ProjectApprovalMaterialListActivity.class,bundle);
             return true;
         }
         return super.onOptionsItemSelected(item);
     }

    /**
     * Adds the approval fields on top of the base parameters: record id, decision, company id,
     * reason text and workflow id. The company id is read from key_company_id, falling back to an
     * empty string. The reason value is cast to String, so that component must return a String.
     */
    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("pid", busi_id);
        params.put("audit_state", audit_state);
        params.put("company_id", SPUtil.get("key_company_id",""));
        // the audit reason input is the second to last component added in showadd()
        params.put("audit_reason", (String) componentItemViews.get(componentItemViews.size() -2).getValue());
        params.put("flow_id", flow_id);
    }
}
