/*
 * Describes the form for one company bank account: four fields (bank, account name, account number
 * and a default flag), each filled from the detail JSON, plus the server paths for fetching,
 * inserting and updating the record. The overridden getComponentConfig only delegates to the
 * public getComponentConfigs, which can also be called on its own to build the same field list.
 */
package com.rallanix.ui.oa.resource.bank.detail;

import android.support.annotation.NonNull;
import android.view.Menu;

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

public class BankDetailActivity extends FormActivity {

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject info) {
        return getComponentConfigs(info);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject info) {
        // Each field takes its shown text and its value from the same JSON key. The default flag
        // differs in two ways. Its text is the yes/no label from MapConstants.matchYesOrNo, or "否"
        // when that lookup is null or empty. Its value falls back to "0" when is_first is missing
        // or empty. Example: a record without is_first shows "否" and holds "0".
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        //银行
        componentConfigs.add(new ComponentConfig()
                .setTitle("开户行").setKey("bankname").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "bankname"))
                .setValue(JsonUtil.get(info, "bankname")));
        //账户名
        componentConfigs.add(new ComponentConfig()
                .setTitle("账户名").setKey("bank_account_name").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "bank_account_name"))
                .setValue(JsonUtil.get(info, "bank_account_name")));
        //账号
        componentConfigs.add(new ComponentConfig()
                .setTitle("账号").setKey("bank_account").setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(info, "bank_account"))
                .setValue(JsonUtil.get(info, "bank_account")));
        //默认账号
        componentConfigs.add(new ComponentConfig()
                .setTitle("是否默认").setKey("is_first").setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP).setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNo(JsonUtil.get(info, "is_first"))) ? "否" : MapConstants.matchYesOrNo(JsonUtil.get(info, "is_first")))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(info, "is_first")) ? "0" : JsonUtil.get(info, "is_first")));

        return componentConfigs;
    }

    /**
     * Returning false from onCreateOptionsMenu tells Android not to display an options menu on
     * this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Relative endpoint for loading the account record; the insert and update paths below share
     * the same companybankaccount prefix.
     */
    @Override
    protected String getDetailUrl() {
        return "companybankaccount/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "companybankaccount/insert.json";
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
    protected String getFormName() {
        return "银行账户";
    }
}
