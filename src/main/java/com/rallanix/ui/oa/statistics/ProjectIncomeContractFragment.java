/*
 * Shows income-contract money totals for one project. initParams takes project_id from the intent
 * extras, and getDetail sends it alone to the incoming-contract statistics endpoint under
 * TAG_DETAIL. getComponentConfig maps the JSON object it receives onto five rows: received,
 * contract, settled and outstanding amounts in yuan, then the collection ratio. It follows the
 * expenditure-contract screen's structure with a different endpoint and field set. initParams must
 * run before getDetail so the id is present.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 收入合同
* */
public class ProjectIncomeContractFragment extends FormFragment {


    @Override
    protected String getModuleName() {
        return "";
    }

    @Override
    protected String getFormName() {
        return "";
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
     * Holds the empty string when the extra is missing; getDetail sends whatever is stored here.
     */
    String project_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        project_id = intent.getExtras().getString("project_id", "");

    }

    @Override
    protected String getDetailUrl() {
        return "projectstatistics/getInContractStatisticsProjectId.json";
    }

    @Override
    public void getDetail() {
        // The request map carries only project_id. attaches is cleared before the fetch, as in
        // every statistics fragment here.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    /**
     * Delegates to the public builder, which reads nothing from the fragment but the JSON object.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getSubContractComponentConfigs(data);
    }


    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject data) {


        // The four money rows take their text and value from the JSON field their key names. The
        // fifth row, the collection ratio, has no unit in its title.
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig()
                .setTitle("收款金额(元)")
                .setKey("in_money_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("in_money_count")))
                .setValue(JsonUtil.get(data, "in_money_count")));
        components.add(new ComponentConfig()
                .setTitle("合同金额(元)")
                .setKey("contract_money")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("contract_money")))
                .setValue(JsonUtil.get(data, "contract_money")));

        components.add(new ComponentConfig()
                .setTitle("结算金额(元)")
                .setKey("real_money")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("real_money")))
                .setValue(JsonUtil.get(data, "real_money")));

        components.add(new ComponentConfig()
                .setTitle("未收金额(元)")
                .setKey("un_in_money_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("un_in_money_count")))
                .setValue(JsonUtil.get(data, "un_in_money_count")));

        components.add(new ComponentConfig()
                .setTitle("回款比例")
                .setKey("in_money_percent ")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("in_money_percent")))
                .setValue(JsonUtil.get(data, "in_money_percent")));


        return components;
    }


    @Override
    public String getPageTitle() {
        return "收入合同";
    }
}
