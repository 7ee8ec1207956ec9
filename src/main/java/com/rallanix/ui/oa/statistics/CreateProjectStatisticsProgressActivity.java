/*
 * Read-only schedule summary for one project, filled from the JSON string in the "json" extra.
 * initParams parses it into the inherited jsonElement, and getDetail shows the view at once.
 * getComponentConfig turns the object into eleven titled rows. The save action is hidden and every
 * path is empty.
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
 * 名称：CreateProjectStatisticsProgressActivity.java
 * </p>
 */

public class CreateProjectStatisticsProgressActivity extends FormActivity {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Callers must pass the "json" extra; it is parsed here before getDetail shows the view.
        String json = getIntent().getStringExtra("json");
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
        // No request is made; the data already arrived with the intent.
        showView();
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jo1) {

        return getComponentConfigs(jo1);
    }


    /**
     * Planned start, end and duration come first, then the actual dates, then the counts of days
     * worked, days left and days overdue. All of them are shown as received, and no dates are
     * subtracted here.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jo1) {
        List<ComponentConfig> ones = new ArrayList<>();

        ones.add(new ComponentConfig().setTitle("项目名称").setShowInfo(JsonUtil.get(jo1, "project_name")));
        ones.add(new ComponentConfig().setTitle("项目经理").setShowInfo(JsonUtil.get(jo1, "project_manager_name")));
        // The status key is project_status, passed through MapConstants.matchProjectStatus like
        // the other statistics forms.
        ones.add(new ComponentConfig().setTitle("项目状态").setShowInfo(MapConstants.matchProjectStatus(JsonUtil.get(jo1, "project_status"))));
        ones.add(new ComponentConfig().setTitle("计划开工日期").setShowInfo(JsonUtil.get(jo1, "project_start_date")));
        ones.add(new ComponentConfig().setTitle("计划竣工日期").setShowInfo(JsonUtil.get(jo1, "project_end_date")));
        ones.add(new ComponentConfig().setTitle("计划工期(天数)").setShowInfo(JsonUtil.get(jo1, "work_days")));
        ones.add(new ComponentConfig().setTitle("实际开工日期").setShowInfo(JsonUtil.get(jo1, "real_start_date")));
        ones.add(new ComponentConfig().setTitle("实际竣工日期").setShowInfo(JsonUtil.get(jo1, "real_end_date")));
        ones.add(new ComponentConfig().setTitle("已施工天数").setShowInfo(JsonUtil.get(jo1, "do_days")));
        ones.add(new ComponentConfig().setTitle("剩余天数").setShowInfo(JsonUtil.get(jo1, "undo_days")));
        ones.add(new ComponentConfig().setTitle("超期天数").setShowInfo(JsonUtil.get(jo1, "over_days")));

        return ones;

    }

    @Override
    protected String getFormName() {
        return "进度";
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
        // Empty because getDetail never fetches.
        return "";
    }

}
