/*
 * Configures the shared form for creating or editing a company bank account. It supplies four rows
 * built from the record JSON, plus the insert, update and getByID paths. Unlike the supplier
 * screen, getDetail is not overridden here, so record data comes through the base form's own flow.
 */
package com.rallanix.ui.oa.resource.bank;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class CreateBankActivity extends FormActivity {
    @Override
    protected String getFormName() {
        return "银行账户";
    }

    /**
     * Both this override and dataSuccess below only delegate to FormActivity and add no behavior.
     */
    @Override
    protected void initParams(final Intent intent) {
        super.initParams(intent);
    }

    @Override
    public void dataSuccess(int requestCode, String str, JsonElement element) {
        super.dataSuccess(requestCode,str,element);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getComponentConfigs(data);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject data) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig().setTitle("开户行").setKey("bankname").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"bankname")).setValue(JsonUtil.get(data,"bankname")));
        configs.add(new ComponentConfig().setTitle("账户名").setKey("bank_account_name")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"bank_account_name")).setValue(JsonUtil.get(data,"bank_account_name")));
        configs.add(new ComponentConfig().setTitle("账号").setKey("bank_account")
                .setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data,"bank_account")).setValue(JsonUtil.get(data,"bank_account")));
        // The is_first row is a map-backed select. When the record has no is_first, as for a new
        // account, it shows 否 and stores "0". Otherwise it shows the label matchYesOrNo gives and
        // keeps the raw value. The two fall back separately, so a value with no matching label
        // still shows 否 but keeps its raw value.
        configs.add(new ComponentConfig().setTitle("是否默认").setKey("is_first")
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP).setMap(MapConstants.getYesOrNo()).setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNo(JsonUtil.get(data,"is_first")))?"否":MapConstants.matchYesOrNo(JsonUtil.get(data,"is_first"))).setValue(TextUtil.isNullOrEmply(JsonUtil.get(data,"is_first"))?"0":JsonUtil.get(data,"is_first")));

        return configs;
    }

    @Override
    protected String getUpdatePath() {
        return "companybankaccount/update.json";
    }

    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "companybankaccount/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "companybankaccount/getByID.json";
    }


}
