/*
 * Shows one purchased material line as read-only text, taken from JSON that
 * MaterialPurchaseFragment passes in rather than from a network request. getDetail parses the
 * "json" extra into jsonElement and calls showView. getComponentConfig then maps twelve keys of
 * that row to TEXT rows, which carry only a title and display text, with no key or value. Empty
 * create, update and detail paths, an empty menu and hidden toolbar right text leave nothing to
 * submit.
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

/**
 * 物资采购单详情
 */
public class MaterialPurchaseItemDetailActivity extends FormActivity {
    @Override
    public void getDetail() {
        // This extra is written by MaterialPurchaseFragment.onRecyclerItemClick as Gson's
        // serialization of the tapped row, so this screen has to be opened with it.
        String json = getIntent().getStringExtra("json");
        // jsonElement is assigned before showView so that the form is built from the passed row.
        jsonElement= new Gson().fromJson(new StringReader(json),JsonElement.class);
        showView();
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        List<ComponentConfig> configs=new ArrayList<>();
        // Every row is TEXT and has only a title and display text, so this form has no values to
        // collect.
        configs.add(new ComponentConfig().setTitle("物资编码")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"product_code")));
        configs.add(new ComponentConfig().setTitle("采购计划编号")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"purchase_plan_code")));
        configs.add(new ComponentConfig().setTitle("物质名称")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"product_name")));
        configs.add(new ComponentConfig().setTitle("规格型号")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"product_model")));
        configs.add(new ComponentConfig().setTitle("计划采购数量")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"plan_num")));
        configs.add(new ComponentConfig().setTitle("计量单位")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"product_unit")));
        configs.add(new ComponentConfig().setTitle("产品要求")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"product_remark")));
        configs.add(new ComponentConfig().setTitle("计划采购时间")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"jh_plan_receive_date")));
        configs.add(new ComponentConfig().setTitle("单价")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"unit_price")));
        configs.add(new ComponentConfig().setTitle("采购数量")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"buy_num")));
        configs.add(new ComponentConfig().setTitle("金额")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"amount_of_purchase")));
        configs.add(new ComponentConfig().setTitle("购买时间")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(item,"plan_receive_date")));
        return configs;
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
    protected String getFormName() {
        return "物质";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    /**
     * The override only runs loadOther and does not call super.
     */
    @Override
    public void dataSuccess(int what, String msg, JsonElement result) {
        loadOther();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu shows an empty options menu.
        return true;
    }

    @Override
    protected void loadOther() {
        super.loadOther();
        // The base loadOther runs first, and then the toolbar's right text is hidden.
        setToolbarRightTextVisible(false);
    }

}
