/*
 * Shows a project application for approval and lets the approver pass or reject it while its
 * audit_state is "wait". The state comes from the launching intent. In that state init shows the
 * ll_bottom bar with the pass and reject buttons, showadd appends an editable 审核意见 item, and
 * getBusinessProjectComponentConfigs leaves out the stored status and opinion items. Building the
 * items also stores project_id, which onViewClicked later sends with pid, the decision and the
 * reason through commitForm. Any other state gives a read-only view with the stored status and
 * opinion shown.
 */
package com.rallanix.ui.oa.resource.market;

import android.content.Intent;
import android.os.Bundle;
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

public class CreateProjectApprovalActivity extends FormActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save menu is inflated, but returning false keeps it hidden; decisions go through the
        // bottom buttons instead.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return false;
    }

    /**
     * Set as a side effect of building the form items from the detail JSON; it stays null until
     * the detail has loaded, and onViewClicked sends it as it is.
     */
    String project_id;
    /**
     * Holds the state from the intent, or "" when the extra is absent; onViewClicked overwrites it
     * with "pass" or "reject".
     */
    String audit_state;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        audit_state = intent.getExtras().getString("audit_state", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Depends on audit_state having already been read in initParams; only "wait" shows the
        // bottom bar with the decision buttons.
        if ("wait".equals(audit_state)) {
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        }
    }

    /**
     * The editable opinion item added by showadd; it stays null unless the record is in "wait"
     * state, which is why onViewClicked checks it before reading.
     */
    AbsComponentItemView itemView;

    @Override
    protected void showadd() {
        super.showadd();
        // audit_state is never null here because initParams defaults it to "".
        if (!audit_state.equals("wait")) {
            return;
        }
        // 审核意见
        ComponentConfig config = new ComponentConfig()
                .setTitle("审核意见")
                .setKey("audit_reason")
                .setType(ComponentType.MULTI_INPUT)
                ;
        // Built with TAG_CREATE so that this one item is editable while the rest render in detail
        // mode; it is added both to the layout and to componentItemViews.
        itemView = ComponentFactory.getItemView(activity, config, TAG_CREATE);
        linearLayout.addView(itemView.getRootView());
        componentItemViews.add(itemView);
    }

    @Override
    protected void showView() {
        // Always renders in detail mode, whatever tag the activity was launched with.
        super.showView(TAG_DETAIL);
    }

    @Override
    protected String getFormName() {
        return "审批";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        return getBusinessProjectComponentConfigs(jsonObject);
    }

    public List<ComponentConfig> getBusinessProjectComponentConfigs(JsonObject jsonObject) {
        // Captured here because onViewClicked needs the project id and has no access to the detail
        // JSON.
        project_id = JsonUtil.get(jsonObject, "project_id");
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
        componentConfig.setTitle("所属地区")
                .setKey("custom_address")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.ADDRESS)
                .setShowInfo(JsonUtil.getAddressName(jsonObject))
                .setValue(JsonUtil.getAddressIds(jsonObject))
        ;
        list.add(componentConfig);

        componentConfig = new ComponentConfig();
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
        componentConfig.setTitle("申领人")
                .setKey("creator_name")
                .setType(ComponentType.SELECT)
                .setMust(false)
                .setShowInfo(JsonUtil.get(jsonObject, "creator_name"))
                .setValue(JsonUtil.get(jsonObject, "creator_name"))
        ;
        list.add(componentConfig);
        // In "wait" state the stored status and opinion are left out, since the approver types a
        // new opinion into the item that showadd adds.
        if (!audit_state.equals("wait")) {
            componentConfig = new ComponentConfig();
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
        }
        return list;
    }

    @Override
    protected String getDetailUrl() {
        return "targetapplyproject/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        // Create and update point to the same endpoint, and onViewClicked submits with tag set to
        // TAG_CREATE.
        return "targetapplyproject/update.json";
    }

    @Override
    protected String getUpdatePath() {
        return "targetapplyproject/update.json";
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain ll_bottom, btn_pass and btn_reject, which init and the view
        // binding look up.
        return R.layout.activity_create_project_approval;
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        // Reads the opinion only when showadd created its item; otherwise the reason starts empty.
        String audit_reason = "";
        if (itemView != null) {
            audit_reason = TextUtil.getString(itemView.getValue());
        }
        switch (view.getId()) {
            case R.id.btn_pass:
                audit_state = "pass";
                // Passing with no opinion fills in 审核通过 as the reason.
                if (TextUtil.isNullOrEmply(audit_reason)) {
                    audit_reason = "审核通过";
                }
                break;
            case R.id.btn_reject:
                audit_state = "reject";
                // Rejecting needs a reason: with none, a toast asks for one and nothing is
                // submitted.
                if (TextUtil.isNullOrEmply(audit_reason)) {
                    ToastUtil.show("请输入驳回理由");
                    return;
                }
                break;
            default:
                break;
        }
        // A fresh map replaces params, so only these five entries are submitted, and data_status
        // is always 1.
        params = MapConstants.getEmptyMap();
        params.put("project_id", project_id);
        params.put("pid", pid);
        params.put("audit_state", audit_state);
        params.put("data_status", 1);
        params.put("audit_reason", audit_reason);
        // tag is set to TAG_CREATE before commitForm; getCreatePath and getUpdatePath return the
        // same update endpoint, so the submission goes there in either mode.
        tag = TAG_CREATE;
        commitForm();
    }
}
