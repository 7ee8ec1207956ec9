/*
 * Shows the current company's invoice header read-only. getDetail fetches the record by the
 * company_id stored in SPUtil, and getComponentConfigs turns the result into six INPUT items with
 * the same keys, titles and order as CreateInvoiceActivity. Returning false from
 * onCreateOptionsMenu keeps the options menu off, and the create and update paths are empty, so
 * the screen has no save action of its own.
 */
package com.rallanix.ui.oa.resource.invoice;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvoiceDetailActivity extends FormActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown, so there is no save item on this screen.
        return false;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads from getIntent() rather than the passed intent; the tag defaults to TAG_DETAIL
        // when no "tag" extra is given.
        tag = getIntent().getIntExtra("tag", TAG_DETAIL);
    }

    @Override
    public void getDetail() {
        // attaches is cleared before the fetch, and the request carries only company_id from
        // SPUtil, which is "" when none is stored.
        attaches = null;
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("company_id", SPUtil.get("key_company_id", ""));
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), map);
    }

    @Override
    protected String getFormName() {
        return "发票抬头";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getComponentConfigs(jsonObject);
    }

    /**
     * Each key is read from the detail JSON for both the shown text and the value, so the keys
     * must stay the server's field names; only the phone item uses InputType.PHONE.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> list = new ArrayList<>();
        ComponentConfig componentConfig;
        componentConfig = new ComponentConfig();
        componentConfig.setTitle("公司名称")
                .setKey("company_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_name"))
                .setValue(JsonUtil.get(jsonObject, "company_name"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("纳税人识别号")
                .setKey("company_taxpayer_id")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_taxpayer_id"))
                .setValue(JsonUtil.get(jsonObject, "company_taxpayer_id"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("单位地址")
                .setKey("company_address")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_address"))
                .setValue(JsonUtil.get(jsonObject, "company_address"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("单位电话")
                .setKey("company_telphone")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.PHONE)
                .setShowInfo(JsonUtil.get(jsonObject, "company_telphone"))
                .setValue(JsonUtil.get(jsonObject, "company_telphone"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("开户行")
                .setKey("company_bank")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_bank"))
                .setValue(JsonUtil.get(jsonObject, "company_bank"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("开户行账号")
                .setKey("company_account")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "company_account"))
                .setValue(JsonUtil.get(jsonObject, "company_account"))
        ;
        list.add(componentConfig);
        return list;
    }

    @Override
    protected String getDetailUrl() {
        return "companyinvoice/getByCompanyId.json";
    }

    @Override
    protected String getCreatePath() {
        // Empty because this screen never creates or updates a record.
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

}
