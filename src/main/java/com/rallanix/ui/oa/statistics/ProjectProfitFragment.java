/*
 * Shows budgeted against actual cost and profit figures for one project. initParams reads
 * project_id from the intent extras, and getDetail sends it alone to the cost-and-profit
 * statistics endpoint under TAG_DETAIL. getComponentConfig turns the JSON object it receives into
 * ten rows. The rows come in budget and actual pairs for direct cost, indirect cost, profit and
 * profit rate, followed by deposit paid and deposit recovered.
 */
package com.rallanix.ui.oa.statistics;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 成本利润
* */
public class ProjectProfitFragment extends FormFragment {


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
     * Holds the empty string when the launching intent lacks the extra. It is the only request
     * parameter.
     */
    String project_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        project_id = intent.getExtras().getString("project_id", "");

    }

    @Override
    protected String getDetailUrl() {
        return "projectstatistics/getCostAndProfitStatisticsByProjectId.json";
    }

    @Override
    public void getDetail() {
        // Same request shape as the contract screens: attaches is cleared, then a map with just
        // project_id is sent.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getSubContractComponentConfigs(data);
    }


    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject data) {
        // Unlike the other statistics fragments, these rows carry only a title and shown text. No
        // key, type or value is set, which is why ComponentType is not imported here.
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig()
                .setTitle("预算直接成本(元)")
                .setShowInfo(JsonUtil.get(data, ("direct_cost_count"))));
        components.add(new ComponentConfig()
                .setTitle("实际直接成本(元)")
                .setShowInfo(JsonUtil.get(data, ("real_direct_cost_count"))));

        components.add(new ComponentConfig()
                .setTitle("预算间接成本(元)")
                .setShowInfo(JsonUtil.get(data, ("indirect_cost_count"))));
        components.add(new ComponentConfig()
                .setTitle("实际间接成本(元)")
                .setShowInfo(JsonUtil.get(data, ("real_indirect_cost_count"))));

        components.add(new ComponentConfig()
                .setTitle("预算利润(元)")
                .setShowInfo(JsonUtil.get(data, ("yusuan_profit"))));
        components.add(new ComponentConfig()
                .setTitle("实际利润(元)")
                .setShowInfo(JsonUtil.get(data, ("real_profit"))));

        // The two rate rows have no yuan unit in their titles, unlike the eight money rows around
        // them.
        components.add(new ComponentConfig()
                .setTitle("预算利润率")
                .setShowInfo(JsonUtil.get(data, ("yusuan_profit_percent"))));

        components.add(new ComponentConfig()
                .setTitle("实际利润率")
                .setShowInfo(JsonUtil.get(data, ("real_profit_percent"))));

        components.add(new ComponentConfig()
                .setTitle("保证金支付(元)")
                .setShowInfo(JsonUtil.get(data, ("out_bzj_count"))));

        components.add(new ComponentConfig()
                .setTitle("保证金回收(元)")
                .setShowInfo(JsonUtil.get(data, ("in_bzj_count"))));



        return components;
    }


    @Override
    public String getPageTitle() {
        return "成本利润";
    }
}
