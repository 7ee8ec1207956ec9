/*
 * Shows one supplier as a form built from JSON handed over by the list screen, not fetched from
 * the server. getDetail parses the "data" extra and feeds the object to getComponentConfigs. Each
 * resulting config becomes an item view appended to the layout. The detail, create and update
 * paths are all null, and the options menu hides its save item.
 */
package com.rallanix.ui.oa.purchase.supplier;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;

public class CreateSupplierActivity extends FormActivity{
    @Override
    protected String getFormName() {
        return "供应商";
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getComponentConfigs(data);
    }

    /**
     * Replaces the base detail load. Instead of a request to getDetailUrl, it parses the row JSON
     * that SupplierListFragment.onRecyclerItemClick put under "data", so this screen needs that
     * extra to be present.
     */
    @Override
    public void getDetail() {
        Bundle bundle = getIntent().getExtras();
        String json = bundle.getString("data");
        JsonElement jsonElement = new JsonParser().parse(json);
        JsonObject jsonObject=null;
        if(jsonElement!=null){
            jsonObject=jsonElement.getAsJsonObject();
        }
        // Clearing first keeps a repeated call from stacking a second copy of the rows.
        linearLayout.removeAllViews();
        // There is one view per config, in list order, so rows appear in the order
        // getComponentConfigs adds them.
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(jsonObject), TAG_DETAIL);
        for (AbsComponentItemView abs:componentItemViews){
            linearLayout.addView(abs.getRootView());
        }
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getModuleName() {
        return "create_notice_approval";
    }

    /**
     * Each of the six rows uses one JSON key for its key, shown text and value, so the form echoes
     * the record field by field. All rows but scope_of_services are INPUT; that one is
     * MULTI_INPUT.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject data) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("供应商名称")
                .setKey("company_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"company_name")).setValue(JsonUtil.get(data,"company_name")));
        configs.add(new ComponentConfig().setTitle("服务范围").setKey("scope_of_services")
                .setType(ComponentType.MULTI_INPUT).setShowInfo(JsonUtil.get(data,"scope_of_services")).setValue(JsonUtil.get(data,"scope_of_services")));
        configs.add(new ComponentConfig().setTitle("所属地区")
                .setKey("p_c_c").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"p_c_c")).setValue(JsonUtil.get(data,"p_c_c")));
        configs.add(new ComponentConfig().setTitle("注册资金(万元)")
                .setKey("registered_capital").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"registered_capital")).setValue(JsonUtil.get(data,"registered_capital")));
        configs.add(new ComponentConfig().setTitle("联系人")
                .setKey("person_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"person_name")).setValue(JsonUtil.get(data,"person_name")));
        configs.add(new ComponentConfig().setTitle("联系电话")
                .setKey("registered_phonenum").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"registered_phonenum")).setValue(JsonUtil.get(data,"registered_phonenum")));

        return configs;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save menu is inflated but its item is hidden, which matches the null create and
        // update paths.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_supplier_list;
    }

    @Override
    protected String getDetailUrl() {
        return null;
    }

    @Override
    protected String getCreatePath() {
        return null;
    }


}
