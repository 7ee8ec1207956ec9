/*
 * Builds the seal-application form from a JSON record and lets a reviewer pass or reject it. The
 * intent's "SPID" becomes busi_id, and its "audit_state" decides whether the pass/reject bar is
 * shown and whether tag starts as TAG_CREATE or TAG_DETAIL. loadOther asks for the audit history
 * under request code 1005, and dataSuccess parses it into auditList and redraws so the auditor row
 * has it. A click on pass or reject sets audit_state, rebuilds params with busi_id, the decision
 * and the reason, forces TAG_CREATE and calls commitForm.
 */
package com.rallanix.ui.oa.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.ProcessPeopleBean;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 印章申请表单,需要根据audit_state判断是否需要显示审核按钮并加入审核意见的模块
 * */
public class CreateSealApprovalActivity extends FormActivity {
    /**
     * Taken from the "SPID" extra and sent as "pid" on commit; loadOther uses the inherited pid
     * instead.
     */
    String busi_id;
    /**
     * Null until a button is clicked, then "pass" or "reject"; sent as "audit_state".
     */
    String audit_state;
    /**
     * Null until the 1005 response arrives; handed to the auditor row built in
     * getComponentConfigs.
     */
    List<ProcessPeopleBean> auditList;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        busi_id = getIntent().getStringExtra("SPID");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //根据audit_state判断是否显示底部审核按钮
        if ("wait".equals(getIntent().getStringExtra("audit_state"))) {
            findView(R.id.ll_bottom).setVisibility(View.VISIBLE);
            tag = TAG_CREATE;
        } else {
            findView(R.id.ll_bottom).setVisibility(View.GONE);
            tag = TAG_DETAIL;
        }
    }

    @Override
    protected void showView() {
        // Always renders with TAG_DETAIL; the tag field set in init still decides the opinion
        // field in showadd and the return-date row in getComponentConfigs.
        showView(TAG_DETAIL);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // The opinion field exists only when tag is not TAG_DETAIL, which from init means the
        // record is waiting for review.
        if (tag != TAG_DETAIL) {
            AbsComponentItemView adapter;
            ComponentConfig module = new ComponentConfig().setTitle("审核意见")
                    .setKey("audit_reason")
                    .setMust(false)
                    .setType(ComponentType.MULTI_INPUT);
            // This second check uses the intent extra rather than tag, so the field is editable
            // only when the record is still "wait".
            if ("wait".equals(getIntent().getStringExtra("audit_state"))) {
                adapter = ComponentFactory.getItemView(activity, module, TAG_CREATE);
            } else {
                adapter = ComponentFactory.getItemView(activity, module, TAG_DETAIL);
            }
            linearLayout.addView(adapter.getRootView());
            // Adding it to componentItemViews as well as the layout is what lets
            // addOtherEditOrCreateParams read the reason from the last entry.
            componentItemViews.add(adapter);
        }
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        // Only these two ids are bound; any other id would leave audit_state as it was.
        switch (view.getId()) {
            case R.id.btn_pass:
                audit_state = "pass";
                break;
            case R.id.btn_reject:
                audit_state = "reject";
                break;
        }
        // A fresh map replaces any earlier params, so a second click does not carry over the
        // previous decision.
        params = MapConstants.getEmptyMap();
        addOtherEditOrCreateParams(params);
        // tag is set to TAG_CREATE before commitForm whatever init chose; getCreatePath points at
        // the audit endpoint and getUpdatePath is empty.
        tag = TAG_CREATE;
        commitForm();
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject jn) {
        // auditList is still null if this runs before the 1005 response.
        return getComponentConfigs(jn, auditList);
    }

    /**
     * Rows appear in the order added; the return-date row is added only when tag is TAG_DETAIL and
     * is_borrow is "1".
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jn, List<ProcessPeopleBean> list) {
        List<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig().setTitle("用章单号")
                .setKey("borrow_code")
                .setCanChange(false)
                .setShowInfo(JsonUtil.get(jn, "borrow_code"))
                .setValue(JsonUtil.get(jn, "borrow_code")));
        // This row and the seal-name row set no key.
        componentConfigs.add(new ComponentConfig().setTitle("申请时间")
                .setCanChange(false)
                .setShowInfo(JsonUtil.get(jn, "create_time"))
                .setValue(JsonUtil.get(jn, "create_time")));
        componentConfigs.add(new ComponentConfig().setTitle("印章名称")
                .setCanChange(false)
                .setShowInfo(JsonUtil.get(jn, "seal_name"))
                .setValue(JsonUtil.get(jn, "seal_name")));
        componentConfigs.add(new ComponentConfig().setTitle("用章时间")
                .setKey("borrow_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jn, "borrow_date"))
                .setValue(JsonUtil.get(jn, "borrow_date")));
        // The person picker shows borrow_user_name but holds borrow_user_id as its value.
        componentConfigs.add(new ComponentConfig().setTitle("用章人")
                .setKey("borrow_user_id")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.SINGLE_PERSONAL)
                .setCorrelationValue(JsonUtil.get(jn, "borrow_user_name"))
                .setShowInfo(JsonUtil.get(jn, "borrow_user_name"))
                .setValue(JsonUtil.get(jn, "borrow_user_id")));
        componentConfigs.add(new ComponentConfig().setTitle("用章部门")
                .setKey("borrow_org_name")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jn, "borrow_org_name"))
                .setValue(JsonUtil.get(jn, "borrow_org_name")));
        componentConfigs.add(new ComponentConfig().setTitle("文件份数")
                .setKey("file_acount")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jn, "file_acount"))
                .setValue(JsonUtil.get(jn, "file_acount")));
        componentConfigs.add(new ComponentConfig().setTitle("盖章次数")
                .setKey("use_acount")
                .setMust(false)
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jn, "use_acount"))
                .setValue(JsonUtil.get(jn, "use_acount")));
        // Empty is_borrow falls back to "否" for display and "0" for the value; with "1" the label
        // comes from matchYesOrNoFromKey and the value stays "1".
        componentConfigs.add(new ComponentConfig().setTitle("是否需外借")
                .setKey("is_borrow")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.MAP)
                .setMap(MapConstants.getYesOrNo())
                .setShowInfo(TextUtil.isNullOrEmply(MapConstants.matchYesOrNoFromKey(jn, "is_borrow")) ? "否" : MapConstants.matchYesOrNoFromKey(jn, "is_borrow"))
                .setValue(TextUtil.isNullOrEmply(JsonUtil.get(jn, "is_borrow")) ? "0" : JsonUtil.get(jn, "is_borrow")));
        if (tag == TAG_DETAIL) {
            if ("1".equals(JsonUtil.get(jn, "is_borrow"))) {
                componentConfigs.add(new ComponentConfig().setTitle("预计归还时间")
                        .setKey("reback_date")
                        .setType(ComponentType.SELECT)
                        .setSelectType(SelectType.DATE)
                        .setShowInfo(JsonUtil.get(jn, "reback_date"))
                        .setValue(JsonUtil.get(jn, "reback_date")));
            }
        }
        componentConfigs.add(new ComponentConfig().setTitle("用章事由")
                .setKey("borrow_reason")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jn, "borrow_reason"))
                .setValue(JsonUtil.get(jn, "borrow_reason")));
        componentConfigs.add(new ComponentConfig().setTitle("备注")
                .setMust(false)
                .setKey("remark")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(jn, "remark"))
                .setValue(JsonUtil.get(jn, "remark")));
        // attaches is an inherited field, not read from jn.
        componentConfigs.add(new ComponentConfig().setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));
        // Names and ids are stored under separate keys, and the list fills the auditor history.
        componentConfigs.add(new ComponentConfig().setTitle("审核人")
                .setKey_user_name("check_user_names")
                .setKey_user_id("check_user_ids")
                .setType(ComponentType.AUDITOR)
                .setAuditorList(list)
                .setUser_name(JsonUtil.get(jn, "check_user_names"))
                .setUser_id(JsonUtil.get(jn, "check_user_ids")));
        return componentConfigs;
    }

    @Override
    protected String getFormName() {
        return "印章申请";
    }

    @Override
    protected String getDetailUrl() {
        return "sealapply/getByID.json";
    }


    @Override
    protected String getCreatePath() {
        return "checkuser/updateSealApply.json";
    }

    @Override
    protected String getUpdatePath() {
        // Empty, so no update path is configured for this form.
        return "";
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain ll_bottom, btn_pass and btn_reject, which init and the bindings
        // look up.
        return R.layout.activity_create_project_approval;
    }


    @Override
    protected void loadOther() {
        // This local map shadows the params field, so loading history leaves the form parameters
        // untouched.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("busi_id", pid);
        // 1005 is the code dataSuccess matches to parse the history.
        presenter.fetchData(1005, "checkuser/listOfHistory.json", params);
    }

    @Override
    public void dataSuccess(int requestCode, String msg, JsonElement data) {
        // The base class handles the response first; only the 1005 response is handled here.
        super.dataSuccess(requestCode, msg, data);
        if (requestCode == 1005) {
            // TypeToken carries the generic List<ProcessPeopleBean> type to Gson, which a plain
            // class literal cannot do.
            auditList = new Gson().fromJson(data, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            // Redraws so getComponentConfig picks up the new auditList.
            showView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("pid", busi_id);
        params.put("audit_state", audit_state);
        // Assumes the last item view is the opinion field from showadd and that its value is a
        // String.
        String reason = (String) componentItemViews.get(componentItemViews.size() - 1).getValue();
        // An empty reason gets a default text: "pass" gives the approval text, and "reject" or a
        // null state gives the rejection text.
        if (TextUtil.isNullOrEmply(reason)) {
            if ("pass".equals(audit_state)) {
                reason = "审核通过，可以执行！";
            } else {
                reason = "审核驳回，不允许执行！";
            }
        }
        params.put("audit_reason", reason);
    }
}
