/*
 * Read-only project management summary built from a JSON string passed in the intent instead of
 * being fetched. initParams parses the "json" extra into the inherited jsonElement. getDetail only
 * calls showView, and getComponentConfig turns the object into titled rows. The save item is
 * hidden and every path is empty, so the screen only displays values.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 名称：CreateProjectStatisticsManagerActivity.java
 * 描述：项目管理统计
 * </p>
 */

public class CreateProjectStatisticsManagerActivity extends FormActivity {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Callers must always pass the "json" extra; a missing one gives a null string, which
        // StringReader does not accept.
        String json = getIntent().getStringExtra("json");
        // Parsed into the inherited jsonElement with a fresh Gson instance, before getDetail shows
        // the view.
        jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        item.setVisible(false);
        return true;
    }


    @Override
    public void getDetail() {
        // No network request is made because the data came with the intent; the view is shown
        // right away.
        showView();
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jo1) {

        return getComponentConfigs(jo1);
    }


    /**
     * Each row pairs a fixed title with one field of the passed object. The project header comes
     * first, then the contract money and start date, then the staffing counts and finally the
     * event counts.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jo1) {
        List<ComponentConfig> ones = new ArrayList<>();

        ones.add(new ComponentConfig().setTitle("项目名称").setShowInfo(JsonUtil.get(jo1, "project_name")));
        ones.add(new ComponentConfig().setTitle("项目经理").setShowInfo(JsonUtil.get(jo1, "project_manager_name")));
        // This form reads the status from project_status, not project_state as in the funds form,
        // and passes it through MapConstants.matchProjectStatus.
        ones.add(new ComponentConfig().setTitle("项目状态").setShowInfo(MapConstants.matchProjectStatus(JsonUtil.get(jo1, "project_status"))));
        ones.add(new ComponentConfig().setTitle("项目造价(元)").setShowInfo(JsonUtil.get(jo1, "contract_money")));
        ones.add(new ComponentConfig().setTitle("开工日期").setShowInfo(JsonUtil.get(jo1, "project_start_date")));
        ones.add(new ComponentConfig().setTitle("管理人员数量").setShowInfo(JsonUtil.get(jo1, "manager_count")));
        ones.add(new ComponentConfig().setTitle("分包班组数量").setShowInfo(JsonUtil.get(jo1, "fb_count")));
        ones.add(new ComponentConfig().setTitle("分包人员数量").setShowInfo(JsonUtil.get(jo1, "fb_user_count")));
        ones.add(new ComponentConfig().setTitle("停工次数").setShowInfo(JsonUtil.get(jo1, "tg_count")));
        ones.add(new ComponentConfig().setTitle("复工次数").setShowInfo(JsonUtil.get(jo1, "fg_count")));
        ones.add(new ComponentConfig().setTitle("联系单次数").setShowInfo(JsonUtil.get(jo1, "lxd_count")));
        ones.add(new ComponentConfig().setTitle("设计变更次数").setShowInfo(JsonUtil.get(jo1, "sjbg_count")));
        ones.add(new ComponentConfig().setTitle("施工签证次数").setShowInfo(JsonUtil.get(jo1, "sgqz_count")));
        ones.add(new ComponentConfig().setTitle("施工日志次数").setShowInfo(JsonUtil.get(jo1, "sgrz_count")));
        ones.add(new ComponentConfig().setTitle("安全事故次数").setShowInfo(JsonUtil.get(jo1, "aqsg_count")));

        return ones;

    }

    @Override
    protected String getFormName() {
        // The only non-empty name here; the create, update, module and detail paths are all empty
        // because nothing is fetched or saved.
        return "项目管理统计";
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
        return "";
    }

}
