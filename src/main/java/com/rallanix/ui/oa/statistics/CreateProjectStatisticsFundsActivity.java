/*
 * Read-only form listing one project's indirect costs. getDetail sends the project_id extra to the
 * detail URL through the presenter. getComponentConfig first copies the project name, manager and
 * state from the intent extras into the received object. It then builds one display row per cost
 * field. The save menu item is inflated but hidden, and the create, update and module paths are
 * empty, so the form offers no way to submit.
 */
package com.rallanix.ui.oa.statistics;

import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 名称：CreateProjectStatisticsFundsActivity.java
 * </p>
 */

public class CreateProjectStatisticsFundsActivity extends FormActivity {

    /**
     * Reuses the shared save menu resource but hides its save item, so the toolbar shows no save
     * action on this read-only form.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setVisible(false);
        return true;
    }


    @Override
    public void getDetail() {
        // Clears the inherited attaches field before each fetch.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        // A missing project_id extra sends an empty string rather than leaving the parameter out.
        params.put("project_id", getIntent().getExtras().getString("project_id", ""));
        // The request is tagged TAG_DETAIL and sent to getDetailUrl(), the only non-empty path of
        // this form.
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jo1) {
        // The three header values come from the intent extras, not the server; addProperty
        // replaces any same-named field already in the response. When the object is null this step
        // is skipped and the rows are built from null.
        if (jo1 != null) {
            jo1.addProperty("project_name", getIntent().getExtras().getString("project_name", ""));
            jo1.addProperty("project_manager_name", getIntent().getExtras().getString("project_manager_name", ""));
            // Stored under project_state, the same key the status row reads back below.
            jo1.addProperty("project_state", getIntent().getExtras().getString("project_state", ""));
        }

        return getComponentConfigs(jo1);
    }


    /**
     * Rows appear in list order: three header rows, then the total, then the itemised costs. Each
     * title sits beside the key it reads, for example 机械费用(元) shows cost_jx.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jo1) {
        List<ComponentConfig> ones = new ArrayList<>();

        ones.add(new ComponentConfig().setTitle("项目名称").setShowInfo(JsonUtil.get(jo1, "project_name")));
        ones.add(new ComponentConfig().setTitle("项目经理").setShowInfo(JsonUtil.get(jo1, "project_manager_name")));
        // Only the state passes through MapConstants.matchProjectStatus before display; every
        // other row shows the stored value as is.
        ones.add(new ComponentConfig().setTitle("项目状态").setShowInfo(MapConstants.matchProjectStatus(JsonUtil.get(jo1, "project_state"))));
        ones.add(new ComponentConfig().setTitle("总费用(元)").setShowInfo(JsonUtil.get(jo1, "cost_total")));
        ones.add(new ComponentConfig().setTitle("机械费用(元)").setShowInfo(JsonUtil.get(jo1, "cost_jx")));
        ones.add(new ComponentConfig().setTitle("检测费(元)").setShowInfo(JsonUtil.get(jo1, "cost_jc")));
        ones.add(new ComponentConfig().setTitle("税金(元)").setShowInfo(JsonUtil.get(jo1, "cost_sj")));
        ones.add(new ComponentConfig().setTitle("人员工资(元)").setShowInfo(JsonUtil.get(jo1, "cost_gz")));
        ones.add(new ComponentConfig().setTitle("职工福利(元)").setShowInfo(JsonUtil.get(jo1, "cost_fl")));
        ones.add(new ComponentConfig().setTitle("工具费(元)").setShowInfo(JsonUtil.get(jo1, "cost_gj")));
        ones.add(new ComponentConfig().setTitle("办公费(元)").setShowInfo(JsonUtil.get(jo1, "cost_bg")));
        ones.add(new ComponentConfig().setTitle("差旅费(元)").setShowInfo(JsonUtil.get(jo1, "cost_cl")));
        ones.add(new ComponentConfig().setTitle("维修费(元)").setShowInfo(JsonUtil.get(jo1, "cost_wx")));
        ones.add(new ComponentConfig().setTitle("劳务费(元)").setShowInfo(JsonUtil.get(jo1, "cost_lw")));
        ones.add(new ComponentConfig().setTitle("运输费(元)").setShowInfo(JsonUtil.get(jo1, "cost_ys")));
        ones.add(new ComponentConfig().setTitle("招待费(元)").setShowInfo(JsonUtil.get(jo1, "cost_zd")));
        ones.add(new ComponentConfig().setTitle("房租费(元)").setShowInfo(JsonUtil.get(jo1, "cost_fz")));
        ones.add(new ComponentConfig().setTitle("通讯费(元)").setShowInfo(JsonUtil.get(jo1, "cost_tx")));
        ones.add(new ComponentConfig().setTitle("交通费(元)").setShowInfo(JsonUtil.get(jo1, "cost_jt")));
        ones.add(new ComponentConfig().setTitle("财务费(元)").setShowInfo(JsonUtil.get(jo1, "cost_cw")));
        ones.add(new ComponentConfig().setTitle("水电费(元)").setShowInfo(JsonUtil.get(jo1, "cost_sd")));
        ones.add(new ComponentConfig().setTitle("伙食费(元)").setShowInfo(JsonUtil.get(jo1, "cost_hs")));
        ones.add(new ComponentConfig().setTitle("折旧费(元)").setShowInfo(JsonUtil.get(jo1, "cost_zj")));
        ones.add(new ComponentConfig().setTitle("其他费用(元)").setShowInfo(JsonUtil.get(jo1, "cost_else")));

        return ones;

    }

    @Override
    protected String getFormName() {
        return "物资";
    }

    @Override
    protected String getCreatePath() {
        return "";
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
        // Relative endpoint queried by getDetail; the other paths stay empty because this form
        // never creates or updates.
        return "projectindirectcost/getRealIndirectCostByProjectId.json";
    }

}
