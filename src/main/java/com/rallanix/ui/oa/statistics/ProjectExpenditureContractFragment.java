/*
 * Shows spending-contract money totals for one project. initParams takes project_id from the
 * intent extras, and getDetail sends only that id to the outgoing-contract statistics endpoint
 * under TAG_DETAIL. getComponentConfig turns the JSON object it receives into eight rows: paid,
 * contract, settled, supplementary, penalty, deduction and unpaid amounts in yuan, then the
 * payment ratio. project_id is the only state the two steps share, so initParams must run first.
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
* 支出合同
* */
public class ProjectExpenditureContractFragment extends FormFragment {


    /**
     * None of the four form hooks names a module, form or save path; each returns an empty string.
     */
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
     * Set once from the launching intent. A missing extra yields the empty string, which is sent
     * unchanged as project_id.
     */
    String project_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        project_id = intent.getExtras().getString("project_id", "");

    }

    @Override
    protected String getDetailUrl() {
        return "projectstatistics/getOutContractStatisticsProjectId.json";
    }

    @Override
    public void getDetail() {
        // Unlike the member screens, no user or period is sent: the map holds the single
        // project_id key. attaches is cleared first, as in the sibling screens.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    /**
     * Delegates to the public builder below, which needs nothing from the fragment beyond the JSON
     * object passed in.
     */
    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getSubContractComponentConfigs(data);
    }


    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject data) {


        // The seven money rows carry the yuan unit in their titles. The last row, the payment
        // ratio, has no unit in its title.
        List<ComponentConfig> components = new ArrayList<>();
        components.add(new ComponentConfig()
                .setTitle("付款金额(元)")
                .setKey("out_money_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("out_money_count")))
                .setValue(JsonUtil.get(data, "out_money_count")));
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
                .setTitle("补充金额(元)")
                .setKey("add_money")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("add_money")))
                .setValue(JsonUtil.get(data, "add_money")));

        components.add(new ComponentConfig()
                .setTitle("罚款金额(元)")
                .setKey("penalty")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("penalty")))
                .setValue(JsonUtil.get(data, "penalty")));

        components.add(new ComponentConfig()
                .setTitle("扣款金额(元)")
                .setKey("cut_payment")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("cut_payment")))
                .setValue(JsonUtil.get(data, "cut_payment")));

        components.add(new ComponentConfig()
                .setTitle("未付金额(元)")
                .setKey("un_out_money_count")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("un_out_money_count")))
                .setValue(JsonUtil.get(data, "un_out_money_count")));

        components.add(new ComponentConfig()
                .setTitle("付款比例")
                .setKey("out_money_percent ")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, ("out_money_percent")))
                .setValue(JsonUtil.get(data, "out_money_percent")));


        return components;
    }


    @Override
    public String getPageTitle() {
        return "支出合同";
    }
}
