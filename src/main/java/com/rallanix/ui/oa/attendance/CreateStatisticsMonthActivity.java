/*
 * Shows one person's monthly attendance summary as a read-only form. The launching Intent carries
 * the row as JSON in its "json" extra, and initParams parses it into the inherited jsonElement.
 * getDetail then renders at once without a request. getComponentConfig hands the row to
 * getComponentConfigs, which turns it into nine display entries. The save action is hidden and
 * every path getter returns an empty string.
 */
package com.rallanix.ui.oa.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 月统计
 */
public class CreateStatisticsMonthActivity extends FormActivity {
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The shared save menu is inflated and its save item then hidden, so the toolbar shows no
        // save action on this display-only form.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The caller must put a "json" extra; StatisticsMonthFragment puts the Gson form of the
        // tapped list row. If the extra is absent, getStringExtra returns null and new
        // StringReader throws NullPointerException.
        String json = getIntent().getStringExtra("json");
        StringReader reader = new StringReader(json);
        jsonElement = new Gson().fromJson(reader, JsonElement.class);

    }

    @Override
    public void getDetail() {
        // No request is made: the row parsed in initParams is already in jsonElement, so this goes
        // straight to rendering.
        showView();
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        return getComponentConfigs(item);
    }

    /**
     * Each entry is optional and takes its text from JsonUtil.get on its own key. Every entry
     * except the name appends 天 (days); e.g. a row whose be_late reads "2" shows 迟到 as "2天".
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject item) {

        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle( "姓名").setKey("user_name")
                .setMust(false).setShowInfo(JsonUtil.get(item, "user_name")));
        configs.add(new ComponentConfig().setTitle("出勤天数").setKey("normal")
                .setMust(false).setShowInfo(JsonUtil.get(item, "normal") + "天"));
        configs.add(new ComponentConfig().setTitle("迟到").setKey("be_late")
                .setMust(false).setShowInfo(JsonUtil.get(item, "be_late") + "天"));
        configs.add(new ComponentConfig().setTitle("早退").setKey("leave_early")
                .setMust(false).setShowInfo(JsonUtil.get(item, "leave_early") + "天"));
        configs.add(new ComponentConfig().setTitle("请假").setKey("leave_day")
                .setMust(false).setShowInfo(JsonUtil.get(item, "leave_day") + "天"));
        configs.add(new ComponentConfig().setTitle("调休").setKey("days_off")
                .setMust(false).setShowInfo(JsonUtil.get(item, "days_off") + "天"));
        configs.add(new ComponentConfig().setTitle("加班").setKey("overtime")
                .setMust(false).setShowInfo(JsonUtil.get(item, "overtime") + "天"));
        configs.add(new ComponentConfig().setTitle("缺勤半天").setKey("absenteeism_half")
                .setMust(false).setShowInfo(JsonUtil.get(item, "absenteeism_half") + "天"));
        configs.add(new ComponentConfig().setTitle("缺勤一天").setKey("absenteeism_one")
                .setMust(false).setShowInfo(JsonUtil.get(item, "absenteeism_one") + "天"));
        return configs;
    }

    /**
     * The create, detail, module and update getters all return empty strings, since this form
     * takes its data from the Intent and offers no save.
     */
    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "月统计";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }
}
