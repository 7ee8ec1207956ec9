/*
 * Shows one material line of a requisition as a read-only form. Every value comes from an intent
 * extra (product_name, product_model, product_unit, product_num, product_demand, supplier_name),
 * not from the item passed to getComponentConfig. Each extra fills both the displayed text and the
 * value of its row. The create and update paths are empty, the options menu is left empty and the
 * toolbar's right text is hidden after loading, so the screen gives no way to submit.
 */
package com.rallanix.ui.oa.purchase.demand;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料清单详情
 */
public class MaterialDemandItemDetailActivity extends FormActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // Six rows are built in display order, and none is marked required.
        List<ComponentConfig> configs=new ArrayList<>();
        // The extras are read through getIntent().getExtras(), so the screen depends on its
        // launcher putting these keys into the bundle.
        configs.add(new ComponentConfig().setTitle("物质名称")
                .setKey("product_name")
                .setType(ComponentType.DEFAULT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_name"))
                .setValue(getIntent().getExtras().getString("product_name")));
        // The model row uses the SELECT type. The name row uses DEFAULT, and the four rows after
        // this one use AUTO_OBTAIN.
        configs.add(new ComponentConfig().setTitle("规格型号")
                .setKey("product_model").setType(ComponentType.SELECT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_model"))
                .setValue(getIntent().getExtras().getString("product_model")));
        configs.add(new ComponentConfig().setTitle("计量单位")
                .setHint("")
                .setKey("product_unit")
                .setType(ComponentType.AUTO_OBTAIN).setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_unit"))
                .setValue(getIntent().getExtras().getString("product_unit")));
        configs.add(new ComponentConfig().setTitle("需求数量")
                .setHint("").setKey("product_num")
                .setType(ComponentType.AUTO_OBTAIN).setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_num"))
                .setValue(getIntent().getExtras().getString("product_num")));
        configs.add(new ComponentConfig().setTitle("产品要求").setKey("product_demand")
                .setType(ComponentType.AUTO_OBTAIN)
                .setInputType(InputType.DEFAULT).setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_demand"))
                .setValue(getIntent().getExtras().getString("product_demand")));
        configs.add(new ComponentConfig().setTitle("供应商").setKey("supplier_name")
                .setType(ComponentType.AUTO_OBTAIN).setInputType(InputType.DEFAULT)
                .setMust(false).setShowInfo(getIntent().getExtras().getString("supplier_name"))
                .setValue(getIntent().getExtras().getString("supplier_name")));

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

    /**
     * This override does not call super. It only runs loadOther, so the rows keep the extra values
     * set in getComponentConfig.
     */
    @Override
    public void dataSuccess(int what, String msg, JsonElement result) {
        loadOther();
    }
    @Override
    protected void loadOther() {
        super.loadOther();
        // The base loadOther runs first, and then the toolbar's right text is hidden.
        setToolbarRightTextVisible(false);
    }
    @Override
    protected String getFormName() {
        return "物资清单";
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }
    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
    }

    /**
     * Returning true without inflating a menu shows an empty options menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
