/*
 * Shows a project record and its audit trail for viewing, without pass or reject actions. It reads
 * the table key, ids and workflow id from the intent, loads the record through the endpoint
 * busi_table selects, and fetches the workflow's check options. The form is drawn once that
 * request returns or fails, and showadd then appends the audit trail alone. Both getCreatePath and
 * getUpdatePath return empty paths, and the class adds no decision parameters.
 */
package com.rallanix.module.saas.projectmanage.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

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
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectApprovalDetailActivity extends FormActivity {


    /**
     * Table key selecting the detail endpoint and form builder. Data-record keys end in "-<type>".
     */
    String busi_table;
    String busi_id;
    String flow_id;
    /**
     * Audit trail rows. It is null until dataSuccess parses them and is left null if the request
     * fails.
     */
    private List<MultipleBean> auditorMultiBeans;


    private int TAG_CHECK_USER_GET_BY_ID = 112;

    @Override
    protected String getCreatePath() {
        return "";
    }

    /**
     * Matches busi_table exactly, except that any table containing t_s_project_data goes to the
     * data endpoint. The three spend-contract kinds share one endpoint, and an unmatched table
     * returns an empty path. A missing KEY_BUSI_TABLE extra makes the contains check throw
     * NullPointerException.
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
     * Chooses a FormUtil builder by busi_table, passing tag only to the data-record builders. An
     * unmatched table or data type returns an empty list.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        if ("t_s_project_info".equals(busi_table)) {
            return FormUtil.getProjectComponentConfig(data, attaches);
        } else if ("t_s_project_requisition_form".equals(busi_table)) {
            return FormUtil.getMaterialComponentConfigs(data, attaches);
        } else if (busi_table.contains("t_s_project_data")) {

            // The type is the text after the last hyphen. "t_s_project_data-7" gives "7" and the
            // completion builder, while "t_s_project_data-99" also uses the start-work builder.
            // Unknown types fall through to the empty list.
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
     * tag is TAG_DETAIL from the start, and nothing in this class changes it. pid takes the
     * "busi_id" extra, which is used for the check-option query and the material list, while
     * busi_id takes the "pid" extra.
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
     * Base handling runs first. For the check-option request the view is still drawn, with
     * auditorMultiBeans left null.
     */
    @Override
    public void showError(int apiType, String code, boolean errorShow, String error) {
        super.showError(apiType, code, errorShow, error);
        // A failed audit options request (1006) still draws the form.
        if (apiType == TAG_LIST)
            showView();
    }

    @Override
    public void dataSuccess(int apiType, String url, JsonElement data) {
        super.dataSuccess(apiType, url, data);
        if (apiType == TAG_LIST) {
            // Gson needs the TypeToken to keep AuditorMultiBean as the element type of the generic
            // DataList. The list is stored before showView so that showadd can use it.
            auditorMultiBeans = ((DataList) new Gson().fromJson(data,
                    new TypeToken<DataList<AuditorMultiBean>>() {

                    }.getType()
            )).getData();
            showView();
        }
    }

    /**
     * Requests up to 1000 check-option rows in one page (start 0, length 1000, draw 1). The filter
     * is a JSON string holding the record id from pid and the workflow id, and the reply is tagged
     * TAG_LIST.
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
     * Appends only the audit trail, in TAG_DETAIL mode, after the base form. No reason input is
     * added, so this screen collects no decision text.
     */
    @Override
    protected void showadd() {
        super.showadd();
        ComponentConfig multiConfig = new ComponentConfig()
                .setTitle("审核流程")
                .setType(ComponentType.AUDITOR_MULTI)
                .setAuditorMulti(auditorMultiBeans);

        AbsComponentItemView auditorView = ComponentFactory.getItemView(activity, multiConfig, TAG_DETAIL);
        linearLayout.addView(auditorView.getRootView());
        componentItemViews.add(auditorView);
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "project_approval";
    }

    @Override
    protected String getFormName() {
        return "审批";
    }


    /**
     * The save item from menu_save becomes a details entry for material requisition forms only and
     * is hidden for every other table.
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

        // Passes pid as requisition_form_id to the material list. Other items fall back to the
        // base handler.
        if (id == R.id.save) {
            Bundle bundle = new Bundle();
            bundle.putString("requisition_form_id",pid);
            readyGo(ProjectApprovalMaterialListActivity.class,bundle);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
