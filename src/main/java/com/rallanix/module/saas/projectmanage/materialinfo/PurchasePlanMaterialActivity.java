/*
 * Shows one purchase-plan material line as a read-only form whose data comes from the launching
 * intent, not from a request. getDetail parses the "json" extra into the inherited jsonElement and
 * then calls showView. getComponentConfig turns a JsonObject into thirteen TEXT rows in a fixed
 * order. The create, update and detail paths are all empty and no options menu is shown, so this
 * screen has nothing to save to.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.widget.component.ComponentConfig;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import static com.rallanix.utils.JsonUtil.get;
import static com.rallanix.widget.component.ComponentType.TEXT;

public class PurchasePlanMaterialActivity extends FormActivity {

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
    }

    // The detail is passed in as JSON by the caller instead of being loaded from the server
    @Override
    public void getDetail() {
        // The launcher must supply the "json" extra; there is no fallback when it is missing.
        String json = getIntent().getStringExtra("json");
        // The parse result is assigned to the inherited jsonElement field first, and only then is
        // showView() called.
        jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
        showView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false tells Android to display no options menu, so the screen has no save
        // action.
        return false;
    }

    /**
     * Create and update paths are empty because this form never submits.
     */
    protected String getCreatePath() {
        return "";
    }
    protected String getUpdatePath() {
        return "";
    }

    protected String getModuleName() {
        return "project_role";
    }

    /**
     * No detail URL is needed, because getDetail is overridden to read the intent instead of
     * loading.
     */
    protected String getDetailUrl() {
        return "";
    }

    protected String getFormName() {
        return "物资";
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Delegates to the public builder, so the same rows can be produced from any JsonObject.
        List<ComponentConfig> componentConfigs=getComponentConfigs(data);
        return componentConfigs;
    }

    /**
     * Every row is TEXT, with its show info set to what get(data, key) returns for one field. Rows
     * appear in the order they are added, so reordering these calls reorders the screen.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject data) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig()
                .setTitle("物资编码")
                .setType(TEXT)
                .setShowInfo(get(data,"product_code"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("物资申请单编号")
                .setType(TEXT)
                .setShowInfo(get(data,"apply_list_code"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("物资名称")
                .setType(TEXT)
                .setShowInfo(get(data,"product_name"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("规格型号")
                .setType(TEXT)
                .setShowInfo(get(data,"product_model"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("需求数量")
                .setType(TEXT)
                .setShowInfo(get(data,"xq_product_num"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("计量单位")
                .setType(TEXT)
                .setShowInfo(get(data,"product_unit"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("产品要求")
                .setType(TEXT)
                .setShowInfo(get(data,"product_demand"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("需求到货时间")
                .setType(TEXT)
                .setShowInfo(get(data,"xq_plan_receive_date"))
        );
        // Per its title, this planned total already includes the current plan's quantity, which is
        // also shown by itself under plan_num below.
        componentConfigs.add(new ComponentConfig()
                .setTitle("已计划数量(包含当前计划数量)")
                .setType(TEXT)
                .setShowInfo(get(data,"already_plan_num"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("剩余计划数量")
                .setType(TEXT)
                .setShowInfo(get(data,"surplus_plan_num"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("已采购数量")
                .setType(TEXT)
                .setShowInfo(get(data,"already_purchase_num"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("计划采购数量")
                .setType(TEXT)
                .setShowInfo(get(data,"plan_num"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("计划采购时间")
                .setType(TEXT)
                .setShowInfo(get(data,"plan_receive_date"))
        );

        return componentConfigs;
    }



}
