/*
 * Read-only detail of one material line, comparing budgeted and actual quantity and amount. Its
 * data arrives as a JSON string in the "json" extra, which initParams parses. getDetail shows the
 * view at once without a request. Unlike the other statistics forms, each row is declared as an
 * INPUT with a key and a value, and the save item is hidden.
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
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 名称：CreateProjectStatisticsMaterialDetailActivity.java
 * </p>
 */

public class CreateProjectStatisticsMaterialDetailActivity extends FormActivity {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // The "json" extra must be supplied; without it there is no string to parse.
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
        // The data came with the intent, so the view is shown without fetching.
        showView();
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jo1) {

        return getComponentConfigs(jo1);
    }


    /**
     * Every row uses one JSON field name as its key, its show text and its value. Example: the row
     * titled 实际数量 has the key real_product_num and both shows and holds jo1's real_product_num.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jo1) {
        List<ComponentConfig> ones = new ArrayList<>();

        ones.add(new ComponentConfig().setTitle("物资名称").setKey("product_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "product_name")).setValue(JsonUtil.get(jo1, "product_name")));
        ones.add(new ComponentConfig().setTitle("规格型号").setKey("product_model").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "product_model")).setValue(JsonUtil.get(jo1, "product_model")));
        ones.add(new ComponentConfig().setTitle("计量单位").setKey("product_unit").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "product_unit")).setValue(JsonUtil.get(jo1, "product_unit")));
        ones.add(new ComponentConfig().setTitle("预算数量").setKey("product_num").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "product_num")).setValue(JsonUtil.get(jo1, "product_num")));
        ones.add(new ComponentConfig().setTitle("实际数量").setKey("real_product_num").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "real_product_num")).setValue(JsonUtil.get(jo1, "real_product_num")));
        // Gain and loss figures are read from the JSON as given; nothing is subtracted here.
        ones.add(new ComponentConfig().setTitle("盈亏数量").setKey("yk_product_num").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "yk_product_num")).setValue(JsonUtil.get(jo1, "yk_product_num")));
        ones.add(new ComponentConfig().setTitle("预算金额(元)").setKey("product_total_money").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "product_total_money")).setValue(JsonUtil.get(jo1, "product_total_money")));
        ones.add(new ComponentConfig().setTitle("实际金额(元)").setKey("real_product_total_money").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "real_product_total_money")).setValue(JsonUtil.get(jo1, "real_product_total_money")));
        // The amount gain/loss row uses the key yk_money_count, which does not follow the naming
        // of the quantity row yk_product_num.
        ones.add(new ComponentConfig().setTitle("盈亏金额(元)").setKey("yk_money_count").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(jo1, "yk_money_count")).setValue(JsonUtil.get(jo1, "yk_money_count")));

        return ones;

    }

    @Override
    protected String getFormName() {
        // Form name used by the base form; all paths below are empty because this screen only
        // displays.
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
        return "";
    }

}
