/*
 * Shows one receipt detail line as a read-only form, built from JSON passed in by
 * MaterialReceiverFragment rather than fetched from the server. getDetail parses the "json" extra
 * into the inherited jsonElement and calls showView, and getComponentConfig turns the object into
 * eight text rows. The detail, update and create paths are all empty, and no options menu is
 * shown.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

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

public class MaterialReceiverItemDetailActivity extends FormActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being displayed.
        return false;
    }

    @Override
    public void getDetail() {
        // The extra must be present, because StringReader throws NullPointerException on null.
        String json = getIntent().getStringExtra("json");
        // Gson reads the text into a generic tree with no target class, so every field the row
        // carried is kept.
        jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
        showView();
    }


    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jObj) {
        // Rows appear in list order, each a TEXT item showing one field of jObj: code, delivery
        // note number, name, model, delivered quantity, unit, requirements and signed quantity.
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig()
                .setTitle("物资编码")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "product_code")));
        list.add(new ComponentConfig()
                .setTitle("发货单编号")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "deliver_goods_code")));
        list.add(new ComponentConfig()
                .setTitle("物资名称")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "product_name")));
        list.add(new ComponentConfig()
                .setTitle("规格型号")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "product_model")));
        list.add(new ComponentConfig()
                .setTitle("发货数量")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "deliver_num")));
        list.add(new ComponentConfig()
                .setTitle("计量单位")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "product_unit")));
        list.add(new ComponentConfig()
                .setTitle("产品要求")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "product_demand")));
        list.add(new ComponentConfig()
                .setTitle("签收数量")
                .setType(ComponentType.TEXT)
                .setShowInfo(JsonUtil.get(jObj, "sign_in_num")));
        return list;
    }

    @Override
    protected String getFormName() {
        return "物资";
    }

    @Override
    protected String getDetailUrl() {
        // getDetail reads from the intent, so no detail URL is given.
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }


}
