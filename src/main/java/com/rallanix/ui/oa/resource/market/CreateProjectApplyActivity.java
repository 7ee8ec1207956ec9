/*
 * Shows a project application (申领) record fetched from targetapplyproject/getByID.json as a
 * ten-item form. showView always renders in TAG_DETAIL mode, and onCreateOptionsMenu inflates the
 * save menu but returns false, so no save item appears; the create and update paths are empty.
 * getBusinessProjectComponentConfigs maps the detail JSON to items, mostly copying one field into
 * both the shown text and the value. The address and audit state items derive their shown text
 * separately from their value.
 */
package com.rallanix.ui.oa.resource.market;

import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class CreateProjectApplyActivity extends FormActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is inflated, but returning false keeps it from being displayed.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return false;
    }

    @Override
    protected void showView() {
        // Ignores the tag the activity was launched with and always renders in detail mode.
        super.showView(TAG_DETAIL);
    }

    @Override
    protected String getFormName() {
        return "申领";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessProjectComponentConfigs(jsonObject);
    }

    /**
     * Only the first two items leave must at ComponentConfig's default; every later item sets it
     * to false.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject jsonObject) {
        List<ComponentConfig> list = new ArrayList<>();
        ComponentConfig componentConfig = new ComponentConfig();
        componentConfig.setTitle("项目名称")
                .setKey("project_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "project_name"))
                .setValue(JsonUtil.get(jsonObject, "project_name"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        // The address item shows names from JsonUtil.getAddressName but keeps the ids from
        // JsonUtil.getAddressIds as its value, so the shown text and the value differ.
        componentConfig.setTitle("所属地区")
                .setKey("custom_address")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(JsonUtil.getAddressName(jsonObject))
                .setValue(JsonUtil.getAddressIds(jsonObject))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        // A COORD select whose value is the company name itself, not an id.
        componentConfig.setTitle("施工单位")
                .setKey("company_name")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.COORD)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "company_name"))
                .setValue(JsonUtil.get(jsonObject, "company_name"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("业主单位")
                .setKey("construction_unit")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "construction_unit"))
                .setValue(JsonUtil.get(jsonObject, "construction_unit"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("中标时间")
                .setKey("winning_bid_time")
                .setMust(false)
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jsonObject, "winning_bid_time"))
                .setValue(JsonUtil.get(jsonObject, "winning_bid_time"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        // The amount is in 万元 according to the title and accepts decimals; the days item below
        // accepts only whole numbers through InputType.NUMBER.
        componentConfig.setTitle("中标金额(万元)")
                .setMust(false)
                .setKey("winning_bid_money")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER_DECIMAL)
                .setShowInfo(JsonUtil.get(jsonObject, "winning_bid_money"))
                .setValue(JsonUtil.get(jsonObject, "winning_bid_money"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("中标工期(天)")
                .setKey("winning_bid_days")
                .setType(ComponentType.INPUT)
                .setInputType(InputType.NUMBER)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "winning_bid_days"))
                .setValue(JsonUtil.get(jsonObject, "winning_bid_days"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        // A SELECT with no select type set, holding the creator name as both text and value.
        componentConfig.setTitle("申领人")
                .setKey("creator_name")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "creator_name"))
                .setValue(JsonUtil.get(jsonObject, "creator_name"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        // The shown text is the audit state mapped by MapConstants.matchAuditStateFromKey, while
        // the value keeps the raw audit_state string.
        componentConfig.setTitle("审批状态")
                .setKey("audit_state")
                .setType(ComponentType.INPUT)
                .setMust(false)
                .setShowInfo(MapConstants.matchAuditStateFromKey(jsonObject, "audit_state"))
                .setValue(JsonUtil.get(jsonObject, "audit_state"))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
        componentConfig.setTitle("审批意见")
                .setKey("audit_reason")
                .setType(ComponentType.MULTI_INPUT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "audit_reason"))
                .setValue(JsonUtil.get(jsonObject, "audit_reason"))
        ;
        list.add(componentConfig);
        return list;
    }

    @Override
    protected String getDetailUrl() {
        // CreateProjectApprovalActivity reads from this same endpoint.
        return "targetapplyproject/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        // Empty because this screen never submits.
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

}
