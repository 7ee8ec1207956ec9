/*
 * Create and edit form for a purchase contract whose pay-way choices come from a dictionary list.
 * loadOther requests that dictionary, and dataSuccess parses it into payWays. Only then does it
 * call showView, so getComponentConfig builds the form with the loaded list. Each create or update
 * sends a fixed contract_type id, plus the parent pid when one is set.
 */
package com.rallanix.module.materialmanage.purchasecontract;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.app.FormUtil;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProjectType;
import com.rallanix.widget.component.ComponentConfig;

import java.util.List;
import java.util.Map;

public class CreatePurchaseContractActivity extends FormActivity {
    /**
     * Pay-way choices parsed from the dictionary response; null until that response has been
     * handled in dataSuccess.
     */
    private List<ProjectType> payWays;

    @Override
    protected void loadOther() {
        Map<String, Object> param = MapConstants.getEmptyMap();
        // Fixed dictionary type id whose entries become payWays.
        param.put("dict_type_id", "fd48a11849984ba8bdcbfd12ffd23726");
        presenter.fetchData(TAG_DICT, "dict/list.json", param);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject detail) {
        return FormUtil.getPurchaseContractComponentConfigs(detail, payWays, attaches);
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> param) {
        // TextUtils.isEmpty is true for both null and "", so in either case no pid key is sent.
        if (!TextUtils.isEmpty(pid)) {
            param.put("pid", pid);
        }
        // This is the same contract_type id that PurchaseContractFragment filters its list by, so
        // contracts saved here appear in that list.
        param.put("contract_type", "f353c92758104438ad36e5d1f79b2629");
    }

    @Override
    public void dataSuccess(int apiType, String url, JsonElement jsonElement) {
        super.dataSuccess(apiType, url, jsonElement);
        if (apiType == TAG_DICT) {
            // A TypeToken is needed because Gson cannot take the generic type List<ProjectType> as
            // a plain class.
            payWays = new Gson().fromJson(jsonElement, new TypeToken<List<ProjectType>>() {
            }.getType());
            showView();
        }
    }

    @Override
    protected String getCreatePath() {
        return "projectspendcontract/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "projectspendcontract/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "采购合同";
    }

    @Override
    protected String getModuleName() {
        return "purchase_contract";
    }

    @Override
    protected String getUpdatePath() {
        return "projectspendcontract/update.json";
    }
}
