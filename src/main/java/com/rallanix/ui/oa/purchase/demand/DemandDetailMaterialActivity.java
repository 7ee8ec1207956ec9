/*
 * Shows one material row as a read-only form. getDetail skips the network: it parses the "json"
 * extra that DemandDetailFragment put in the intent into jsonElement and calls showView. The base
 * class then builds the fields from getComponentConfig. The create, update and detail paths are
 * all empty strings, and no options menu is shown.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class DemandDetailMaterialActivity extends FormActivity {

    @Override
    public void getDetail() {
        String json=getIntent().getStringExtra("json");
        jsonElement = new Gson().fromJson(new StringReader(json),JsonElement.class);
        showView();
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
    protected String getDetailUrl() {
        return "";
    }


    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        return getComponentConfigs(json);
    }

    @Override
    protected String getFormName() {
        return "物资";
    }

    /**
     * 初始化物资详情展示组件
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject json) {
        List<ComponentConfig> array = new ArrayList<>();
        array.add(new ComponentConfig().setTitle("物资编码").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "product_code")));

        array.add(new ComponentConfig().setTitle("物资名称").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "product_name")));

        array.add(new ComponentConfig().setTitle("规格型号").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "product_model")));

        array.add(new ComponentConfig().setTitle("预算数量").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "budget_num")));

        array.add(new ComponentConfig().setTitle("已申请数量").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "is_product_num")));

        array.add(new ComponentConfig().setTitle("需求数量").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "product_num")));

        array.add(new ComponentConfig().setTitle("计量单位").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "product_unit")));

        array.add(new ComponentConfig().setTitle("产品要求").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "product_demand")));

        array.add(new ComponentConfig().setTitle("计划到货时间").setType(ComponentType.TEXT).setShowInfo(JsonUtil.get(json,
                "plan_receive_date")));

        return array;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
}
