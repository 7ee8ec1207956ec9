/*
 * Shows a project's details as a form and lets the user approve or reject it with an audit
 * opinion. showadd appends an opinion input after the inherited form and keeps it in itemView. The
 * pass and reject buttons both go to onViewClicked, which builds fresh parameters (pid,
 * is_decision, audit_reason) and submits them through commitForm tagged as a create.
 */
package com.rallanix.ui.oa.resource.finance;

import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;

public class CreateProjectManagementApprovalActivity extends FormActivity {
    AbsComponentItemView itemView;

    @Override
    protected String getCreatePath() {
        // Create requests go to the project check endpoint rather than an insert path, and the
        // update path is left empty.
        return "targetproject/updateCheck.json";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "targetproject/getByID.json";
    }

    @Override
    protected String getModuleName() {
        return "create_business_management";
    }

    @Override
    protected String getFormName() {
        return "项目";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_approval;
    }

    @Override
    protected void showadd() {
        super.showadd();
        // The opinion field is built here rather than in getComponentConfig, so it is not one of
        // the project fields. Keeping it in itemView lets onViewClicked read its value later, and
        // adding it to componentItemViews puts it with the other form views.
        ComponentConfig itemConfig = new ComponentConfig().setTitle("审核意见").setKey("audit_reason").setType(ComponentType.MULTI_INPUT);
        itemView = ComponentFactory.getItemView(activity, itemConfig, TAG_CREATE);
        linearLayout.addView(itemView.getRootView());
        componentItemViews.add(itemView);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject data) {
        return getBusinessProjectComponentConfigs(data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Inflates the save menu but returns false, which by Android's contract keeps the options
        // menu from being displayed, leaving submission to the pass and reject buttons.
        return false;
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        // isDecision stays empty only if the clicked view is neither button; the binding wires
        // just btn_pass and btn_reject to this method.
        String isDecision = "";
        String audit_reason = "";
        // itemView is null until showadd has run, and in that case the opinion is treated as
        // empty.
        if (itemView != null) {
            audit_reason = TextUtil.getString(itemView.getValue());
        }

        switch (view.getId()) {
            case R.id.btn_pass:
                // Pass sends decision "2". When no opinion was typed, it substitutes a default
                // approval text.
                isDecision = "2";
                if (TextUtil.isNullOrEmply(audit_reason)) {
                    audit_reason = "审核通过";
                }
                break;
            case R.id.btn_reject:
                // Reject sends decision "3" and requires an opinion. An empty one shows a toast
                // and returns before anything is submitted.
                isDecision = "3";
                if (TextUtil.isNullOrEmply(audit_reason)) {
                    ToastUtil.show("请输入驳回理由");
                    return;
                }
                break;
        }
        // params is replaced here with a new map that holds just these three entries.
        params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        params.put("is_decision", isDecision);
        params.put("audit_reason", audit_reason);
        // tag is set to TAG_CREATE before commitForm, the same tag the opinion view was built
        // with.
        tag = TAG_CREATE;
        commitForm();
    }

    /**
     * Lists eight configs, each prefilled from data: a section title, project name, region,
     * construction company, owner unit, winning-bid date, amount in ten-thousand yuan, and
     * duration in days. The owner unit select also receives the address ids as its correlation
     * value and registers for EventBus.
     */
    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject data) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("项目基本信息").setType(ComponentType.TITLE).setMust(false));
        componentConfigs.add(new ComponentConfig().setTitle("项目名称").setKey("project_name").setType(ComponentType.INPUT).setShowInfo(JsonUtil.get(data, "project_name")).setValue(JsonUtil.get(data, "project_name")));
        componentConfigs.add(new ComponentConfig().setTitle("所属地区").setKey("custom_address").setType(ComponentType.SELECT).setSelectType(SelectType.ADDRESS).setShowInfo(JsonUtil.getAddressName(data)).setValue(JsonUtil.getAddressIds(data)));
        componentConfigs.add(new ComponentConfig().setTitle("施工单位").setKey("company_pid").setType(ComponentType.SELECT).setSelectType(SelectType.BUSINESS_COMPANY).setShowInfo(JsonUtil.get(data, "company_name")).setValue(JsonUtil.get(data, "company_pid")));
        componentConfigs.add(new ComponentConfig().setTitle("业主单位").setKey("construction_unit_id").setMust(false).setType(ComponentType.SELECT).setCorrelationValue(JsonUtil.getAddressIds(data)).setSelectType(SelectType.CONSTRUCTION_UNIT_BUSINESS).setRegisterEventBus(true).setShowInfo(JsonUtil.get(data, "construction_unit")).setValue(JsonUtil.get(data, "construction_unit_id")));
        componentConfigs.add(new ComponentConfig().setTitle("中标时间").setKey("winning_bid_time").setMust(false).setType(ComponentType.SELECT).setSelectType(SelectType.DATE).setShowInfo(JsonUtil.get(data, "winning_bid_time")).setValue(JsonUtil.get(data, "winning_bid_time")));
        componentConfigs.add(new ComponentConfig().setTitle("中标金额(万元)").setMust(false).setKey("winning_bid_money").setType(ComponentType.INPUT).setInputType(InputType.NUMBER_DECIMAL).setShowInfo(JsonUtil.get(data, "winning_bid_money")).setValue(JsonUtil.get(data, "winning_bid_money")));
        componentConfigs.add(new ComponentConfig().setTitle("中标工期(天)").setKey("winning_bid_days").setType(ComponentType.INPUT).setInputType(InputType.NUMBER).setMust(false).setShowInfo(JsonUtil.get(data, "winning_bid_days")).setValue(JsonUtil.get(data, "winning_bid_days")));
        return componentConfigs;
    }
}
