/*
 * Shows one spending request of a project in read-only form, built from a detail record fetched by
 * credit id and spend detail id. initParams reads both ids from the intent extras. getDetail then
 * sends them to getDetailUrl through the inherited presenter under TAG_DETAIL. The response object
 * comes back into getComponentConfig, which pulls out the nested creditBean and spendBean objects.
 * getComponentConfigs turns the top-level fields and those two beans into a fixed list of form
 * components, none of them required.
 */
package com.rallanix.ui.finance.work.money;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormFragment;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UseMoneyDetailFragment extends FormFragment {
    /**
     * Filled from the "CREDIT_ID" extra, which UseMoneyFragment sets from the clicked row's
     * credit_id; it is sent as the credit_id request parameter.
     */
    String credit_id;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Both reads fall back to an empty string when the key is absent, so the request
        // parameters are never null; pid is an inherited field and holds the row's
        // spend_detail_id.
        credit_id = intent.getExtras().getString("CREDIT_ID", "");
        pid = intent.getExtras().getString("pid", "");
    }

    @Override
    public void getDetail() {
        // Loading the detail is just one request, so this delegates straight to getContent.
        getContent();
    }

    private void getContent() {
        // Clears the inherited attaches field before each new detail request.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("credit_id", credit_id);
        // The inherited pid goes out under the server key spend_detail_id, paired with credit_id;
        // the endpoint needs both to find one spend record.
        params.put("spend_detail_id", pid);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        // Each bean is read in its own try block, so a failure on one leaves the other usable.
        // Gson's getAsJsonObject returns null for a missing member but throws when the member is
        // not an object. In that case the error is only logged and that bean stays null.
        JsonObject creditBean = null;
        JsonObject spendBean = null;
        try {
            if (data != null)
                creditBean = data.getAsJsonObject("creditBean");
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }
        try {
            if (data != null)
                spendBean = data.getAsJsonObject("spendBean");
        } catch (Exception e) {
            LogUtil.f(e.getMessage());
        }

        // The raw data is passed along with the two beans because most fields are read from the
        // top level of the response.
        return getComponentConfigs(data, creditBean, spendBean);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject data, JsonObject creditBean, JsonObject spendBean) {
        // Builds thirteen components in a fixed order, each with setMust(false). Bank name and
        // bank id come from creditBean, and the requested spend amount comes from spendBean. Every
        // other field is read from the top-level data. For most entries the same field feeds both
        // the shown text and the value. The exceptions are the area, the paid amount and the bank,
        // whose shown text and value come from different sources or formats.
        List<ComponentConfig> configs = new ArrayList<>();
        //项目名称
        configs.add(new ComponentConfig().setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.DEFAULT)
                .setShowInfo(JsonUtil.get(data, "project_name"))
                .setValue(JsonUtil.get(data, "project_name")));

        //项目所在地区
        String province_name = JsonUtil.get(data, "province_name");
        // The three area names are joined with no separator for display. For example, provinceA,
        // cityB and countyC show as "provinceAcityBcountyC".
        String city_name = JsonUtil.get(data, "city_name");
        String county_name = JsonUtil.get(data, "county_name");
        // The displayed text is the joined names, but the stored value is the separate duty_group
        // field. Changing one does not change the other.
        configs.add(new ComponentConfig().setTitle("项目所在地区")
                .setKey("duty_group")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(province_name + city_name + county_name)
                .setValue(JsonUtil.get(data, "duty_group")));
        // 项目详细地址
        configs.add(new ComponentConfig().setTitle("项目详细地址")
                .setKey("project_address")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_address"))
                .setValue(JsonUtil.get(data, "project_address")));
        //项目施工单位
        configs.add(new ComponentConfig().setTitle("项目施工单位")
                .setKey("construction_org_name")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(data, "construction_org_name"))
                .setValue(JsonUtil.get(data, "construction_org_name")));
        //项目业主单位
        configs.add(new ComponentConfig().setTitle("项目业主单位")
                .setMust(false)
                .setKey("bulid_org_name")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.CONSTRUCTION_UNIT)
                .setShowInfo(JsonUtil.get(data, "bulid_org_name"))
                .setValue(JsonUtil.get(data, "bulid_org_name")));
        //项目计划开工日期
        configs.add(new ComponentConfig().setTitle("项目计划开工日期")
                .setKey("project_start_date")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(data, "project_start_date"))
                .setValue(JsonUtil.get(data, "project_start_date")));
        //项目计划竣工日期
        configs.add(new ComponentConfig().setTitle("项目计划竣工日期")
                .setKey("project_end_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setMust(false)
                .setShowInfo(JsonUtil.get(data, "project_end_date"))
                .setValue(JsonUtil.get(data, "project_end_date")));
        //项目合同金额(元)
        configs.add(new ComponentConfig().setTitle("项目合同金额(元)")
                .setKey("project_money")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "project_money"))
                .setValue(JsonUtil.get(data, "project_money")));
        //甲方累计已付进度款（元）
        configs.add(new ComponentConfig().setTitle("甲方累计已付进度款(元)")
                .setKey("project_pay_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.getDouble(data, "project_pay_money") + "")
                .setValue(JsonUtil.get(data, "project_pay_money")));
        //放款银行
        configs.add(new ComponentConfig().setTitle("放款银行")
                .setKey("bank_id")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setCounty(JsonUtil.get(data, "county"))
                .setSelectType(SelectType.BANK)
                .setShowInfo(JsonUtil.get(creditBean, "bank_name"))
                .setValue(JsonUtil.get(creditBean, "bank_id")));

        //已用金额(元)
        configs.add(new ComponentConfig().setTitle("已用金额(元)")
                .setKey("history_loan_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "history_loan_money"))
                .setValue(JsonUtil.get(data, "history_loan_money")));

        //剩余可用金额(元)
        configs.add(new ComponentConfig().setTitle("剩余可用金额(元)")
                .setKey("limit_money")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(data, "limit_money"))
                .setValue(JsonUtil.get(data, "limit_money")));

        //申请用款金额(元)
        configs.add(new ComponentConfig().setTitle("申请用款金额(元)")
                .setKey("apply_spend_money")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(spendBean, "apply_spend_money") + "")
                .setValue(JsonUtil.get(spendBean, "apply_spend_money")));

        // The list is built fresh on every call, and the same input always gives the same entries
        // in the same order.
        return configs;
    }

    @Override
    public String getPageTitle() {
        return "基本信息";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        // Relative path that getContent requests with credit_id and spend_detail_id as parameters.
        return "projectspenddetail/getWithCreditId.json";
    }

    @Override
    protected String getFormName() {
        return "";
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

}
