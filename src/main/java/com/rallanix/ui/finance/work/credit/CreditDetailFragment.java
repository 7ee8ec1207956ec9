/*
 * Loads one project credit record and builds the form that shows it. getDetail sends credit_id and
 * pid to the detail URL, tagged TAG_DETAIL. The JSON that comes back is handed to
 * getComponentConfig, which turns it into a fixed list of component configs. Project fields are
 * read from the top level of that JSON. The bank and the applied amount are read from its nested
 * "creditBean" object. The form name and the create and update paths are all empty strings, so the
 * page is set up with a detail request only.
 */
package com.rallanix.ui.finance.work.credit;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 信贷信息详情
 */

public class CreditDetailFragment extends FormFragment {

    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    /**
     * Read from the "CREDIT_ID" extra. Before each request it is replaced by "" whenever
     * TextUtil.isNullOrEmply flags it.
     */
    String credit_id;

    /**
     * Replaced by a new list on every getSubContractComponentConfigs call, so it only ever holds
     * the most recently built form.
     */
    ArrayList<ComponentConfig> componentConfigs;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Both keys are case-sensitive. MyApplyFragment puts them into its click bundle as
        // "CREDIT_ID" and "pid", while CreditDetailTabActivity reads the lowercase "credit_id".
        credit_id = intent.getExtras().getString("CREDIT_ID", "");
        pid = intent.getExtras().getString("pid", "");
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "create_project_credit";
    }

    @Override
    protected String getDetailUrl() {
        return "projectinfo/getByCreditId.json";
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
    public void getDetail() {
        getContent();
    }

    private void getContent() {
        // The inherited attaches field is cleared before every fetch, so each reload starts with
        // none set.
        attaches = null;
        Map<String, Object> emptyMap = MapConstants.getEmptyMap();
        // A null or empty id is sent as "", so the map never carries a null credit_id. pid is put
        // into the map as it stands.
        if (TextUtil.isNullOrEmply(credit_id)) {
            credit_id = "";
        }
        emptyMap.put("credit_id", credit_id);

        emptyMap.put("pid", pid);
        // TAG_DETAIL labels this request as the detail fetch for the presenter.
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), emptyMap);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject json) {
        // creditBean stays null when json is null, or when getAsJsonObject throws, for example
        // because "creditBean" is a primitive. The error is only logged, and the bank and amount
        // fields are then read from a null object.
        JsonObject creditBean = null;
        try {
            if (null != json) {
                creditBean = json.getAsJsonObject("creditBean");
            }
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }
        // Both objects are passed because two of the fields come from creditBean rather than from
        // the project JSON.
        return getSubContractComponentConfigs(json, creditBean);
    }

    public List<ComponentConfig> getSubContractComponentConfigs(JsonObject json, JsonObject creditBean) {
        // A fresh list is created on each call, so repeated calls do not append duplicates. The 13
        // components are added in display order and none is marked required. The bank component
        // also receives the project's "county" value.
        componentConfigs = new ArrayList<>();

        //项目名称
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(json, "project_name"))
                .setValue(JsonUtil.get(json, "project_name")));


        // The area is shown as the three names joined with no separator, so "A", "B" and "C"
        // display as "ABC". The stored value is the separate "duty_group" field.
        String province_name = JsonUtil.get(json, "province_name");
        String city_name = JsonUtil.get(json, "city_name");
        String county_name = JsonUtil.get(json, "county_name");
        //所在地区
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目所在地区")
                .setKey("duty_group")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(province_name + city_name + county_name)
                .setValue(JsonUtil.get(json, "duty_group")));
        //详细地址
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目详细地址")
                .setKey("project_address")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "project_address"))
                .setValue(JsonUtil.get(json, "project_address")));

        //施工单位
        componentConfigs.add(new ComponentConfig()
                .setTitle("施工单位")
                .setKey("construction_org_name")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(json, "construction_org_name"))
                .setValue(JsonUtil.get(json, "construction_org_name")));


        //业主单位
        componentConfigs.add(new ComponentConfig()
                .setTitle("业主单位")
                .setMust(false)
                .setKey("bulid_org_name")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.CONSTRUCTION_UNIT)
                .setShowInfo(JsonUtil.get(json, "bulid_org_name"))

                .setValue(JsonUtil.get(json, "bulid_org_name")));

        //计划开工日期
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目计划开工日期")
                .setKey("project_start_date")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(json, "project_start_date"))
                .setValue(JsonUtil.get(json, "project_start_date")));
        //项目计划竣工日期
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目计划竣工日期")
                .setKey("project_end_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(json, "project_end_date"))
                .setValue(JsonUtil.get(json, "project_end_date")));


        //项目合同金额
        componentConfigs.add(new ComponentConfig()
                .setTitle("项目合同金额(元)")
                .setKey("project_money")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "project_money"))
                .setValue(JsonUtil.get(json, "project_money")));
        //甲方累计已付进度款
        componentConfigs.add(new ComponentConfig()
                .setTitle("甲方累计已付进度款(元)")
                .setKey("project_pay_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "project_pay_money"))
                .setValue(JsonUtil.get(json, "project_pay_money")));
        //累计授信金额
        componentConfigs.add(new ComponentConfig()
                .setTitle("累积授信金额(元)")
                .setKey("total_credit_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "total_credit_money"))
                .setValue(JsonUtil.get(json, "total_credit_money")));
        //剩余可授信金额
        componentConfigs.add(new ComponentConfig()
                .setTitle("剩余可授信金额(元)")
                .setKey("rest_credit_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(json, "rest_credit_money"))
                .setValue(JsonUtil.get(json, "rest_credit_money")));
        //放款银行
        componentConfigs.add(new ComponentConfig()
                .setTitle("放款银行")
                .setKey("bank_id")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setCounty(JsonUtil.get(json, "county"))
                .setSelectType(SelectType.BANK)
                .setShowInfo(JsonUtil.get(creditBean, "bank_name"))
                .setValue(JsonUtil.get(creditBean, "bank_id")));
        //申请授信金额
        componentConfigs.add(new ComponentConfig()
                .setTitle("申请授信金额(元)")
                .setKey("apply_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(creditBean, "apply_money"))
                .setValue(JsonUtil.get(creditBean, "apply_money")));

        // Returns the same list that the componentConfigs field now holds.
        return componentConfigs;
    }

}
