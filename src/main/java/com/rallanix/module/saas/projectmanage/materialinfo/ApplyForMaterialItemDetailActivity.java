/*
 * Shows one line item of a material requisition using only the values in the launching intent's
 * extras, as filled by ApplyForMaterialFragment.onRecyclerItemClick. getComponentConfig turns the
 * six product fields into form components, giving each the same string as show info and value,
 * with none marked required. dataSuccess skips super, so a server response only re-runs loadOther,
 * which hides the toolbar right text.
 */
package com.rallanix.module.saas.projectmanage.materialinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;

public class ApplyForMaterialItemDetailActivity extends FormActivity {

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        LogUtil.w("---执行getComponentConfig");
        LogUtil.w("product_name:"+getIntent().getStringExtra("product_name"));
        // Precondition: getIntent().getExtras() must be non-null, or every getString call below
        // throws NullPointerException; a key missing from the bundle gives null show info and
        // value.
        List<ComponentConfig> data = new ArrayList<>();

        // Rows differ only in title, key and ComponentType (DEFAULT, INPUT, SELECT or
        // AUTO_OBTAIN); all use InputType.DEFAULT and read their text from the extras.
        data.add(new ComponentConfig()
                .setTitle("物质名称")
                .setKey("product_name")
                .setType(ComponentType.DEFAULT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_name"))
                .setValue(getIntent().getExtras().getString("product_name")));

        data.add(new ComponentConfig()
                .setTitle("物资编码")
                .setHint("")
                .setKey("product_code")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_code"))
                .setValue(getIntent().getExtras().getString("product_code")));

        data.add(new ComponentConfig()
                .setTitle("规格型号")
                .setKey("product_model")
                .setType(ComponentType.SELECT)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_model"))
                .setValue(getIntent().getExtras().getString("product_model")));

        data.add(new ComponentConfig()
                .setTitle("计量单位")
                .setHint("")
                .setKey("product_unit")
                .setType(ComponentType.AUTO_OBTAIN)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_unit"))
                .setValue(getIntent().getExtras().getString("product_unit")));

        data.add(new ComponentConfig()
                .setTitle("需求数量")
                .setHint("")
                .setKey("product_num")
                .setType(ComponentType.AUTO_OBTAIN)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_num"))
                .setValue(getIntent().getExtras().getString("product_num")));

        data.add(new ComponentConfig()
                .setTitle("产品要求")
                .setKey("product_demand")
                .setType(ComponentType.AUTO_OBTAIN)
                .setInputType(InputType.DEFAULT)
                .setMust(false)
                .setShowInfo(getIntent().getExtras().getString("product_demand"))
                .setValue(getIntent().getExtras().getString("product_demand")));

        return data;
    }

    @Override
    protected String getModuleName() {
        return "sub_contract";
    }

    @Override
    protected String getFormName() {
        return "物资";
    }

    /**
     * Same endpoint as the requisition form detail screens, although every displayed field here
     * comes from the intent extras.
     */
    @Override
    protected String getDetailUrl() {
        return "projectrequisitionform/getByID.json";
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
    protected void loadOther() {

        super.loadOther();
        setToolbarRightTextVisible(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Ignores the payload and never calls super.dataSuccess, so the base does none of its own
     * handling of request results here; each response only triggers loadOther.
     */
    @Override
    public void dataSuccess(int what, String url, JsonElement data) {
        loadOther();
    }
}
