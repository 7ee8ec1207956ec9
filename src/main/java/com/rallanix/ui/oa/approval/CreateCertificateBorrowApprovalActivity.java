/*
 * Shows a certificate borrow request as a form and lets an auditor pass or reject it when the
 * intent's audit_state extra is "wait". loadOther starts a chained load: the borrowed-certificate
 * list is requested first, its success triggers the audit-history request, and that success calls
 * showView. As a result, both lists are set when getComponentConfigs builds the form. showadd then
 * appends an opinion input, which addOtherEditOrCreateParams reads back as the last item. The
 * buttons set audit_state, rebuild params, force TAG_CREATE and call commitForm.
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
import com.rallanix.bean.CertificateSelectBean;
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

public class CreateCertificateBorrowApprovalActivity extends FormActivity {

    /**
     * busi_id comes from the "SPID" extra and is sent as "pid".
     */
    String busi_id;
    /**
     * Stays null until a button is pressed, so an auditor item built before that receives null.
     */
    String audit_state;
    /**
     * Private tags that tell the two chained loads apart in dataSuccess.
     */
    private static final int TAG_LOAD_AUDIT_LIST = 10016;
    private static final int TAG_LOAD_CERTIFICATE_LIST = 10017;
    List<ProcessPeopleBean> auditList;
    /**
     * Null until the certificate list response arrives; the certificate item shows it.
     */
    List<CertificateSelectBean> certificateBean;//证书选择器列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project_approval;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        busi_id = getIntent().getStringExtra("SPID");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Awaiting audit shows the pass/reject bar and uses TAG_CREATE. Anything else hides the
        // bar and uses TAG_DETAIL, which adds the actual return date item and leaves out the
        // opinion input.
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
        // Always builds in detail mode, whatever tag holds.
        showView(TAG_DETAIL);
    }

    @Override
    protected void showadd() {
        super.showadd();
        // Added only outside TAG_DETAIL, in TAG_CREATE mode for a "wait" audit and in TAG_DETAIL
        // mode otherwise.
        if (tag != TAG_DETAIL) {
            ComponentConfig beaninputaudit_reason = new ComponentConfig().setTitle("审核意见").setKey("audit_reason").setMust(false).setType(ComponentType.MULTI_INPUT);
            AbsComponentItemView inputaudit_reason;
            if ("wait".equals(getIntent().getStringExtra("audit_state"))) {
                inputaudit_reason = ComponentFactory.getItemView(activity, beaninputaudit_reason, TAG_CREATE);
            } else {
                inputaudit_reason = ComponentFactory.getItemView(activity, beaninputaudit_reason, TAG_DETAIL);
            }
            linearLayout.addView(inputaudit_reason.getRootView());
            componentItemViews.add(inputaudit_reason);
        }

    }

    @Override
    protected void loadOther() {
        loadCertificate();
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        super.dataSuccess(tag, msg, data);
        // The audit history arrives second and completes the chain by drawing the form.
        if (tag == TAG_LOAD_AUDIT_LIST) {
            auditList = new Gson().fromJson(data, new TypeToken<List<ProcessPeopleBean>>() {
            }.getType());
            showView();
        }
        // The certificate list arrives first; only then is the audit history requested.
        if (tag == TAG_LOAD_CERTIFICATE_LIST) {
            certificateBean = new Gson().fromJson(data, new TypeToken<List<CertificateSelectBean>>() {
            }.getType());
            loadAudit();
        }
    }

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        params.put("pid", busi_id);
        params.put("audit_state", audit_state);
        // Reads the last item as the opinion; that item is the input showadd appends after the
        // base items. An empty value falls back to the approval text for "pass" and to the
        // rejection text otherwise, including a null audit_state.
        String audit_reason = (String) (componentItemViews.get(componentItemViews.size() - 1).getValue());
        if (TextUtil.isNullOrEmply(audit_reason)) {
            if ("pass".equals(audit_state)) {
                audit_reason = "审核通过，可以执行";
            } else {
                audit_reason = "审核驳回，不允许执行";
            }
        }
        params.put("audit_reason", audit_reason);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @OnClick({R.id.btn_pass, R.id.btn_reject})
    public void onViewClicked(View view) {
        // Ids other than these two leave audit_state unchanged. It is set before
        // addOtherEditOrCreateParams reads it, and tag is forced to TAG_CREATE before commitForm,
        // even on a screen opened in detail mode.
        switch (view.getId()) {
            case R.id.btn_pass://通过
                audit_state = "pass";

                break;
            case R.id.btn_reject://驳回
                audit_state = "reject";
                break;
        }

        params = MapConstants.getEmptyMap();
        addOtherEditOrCreateParams(params);
        tag = TAG_CREATE;
        commitForm();
    }

    /**
     * Requests the certificates tied to this borrow record by the inherited pid; the answer
     * arrives under TAG_LOAD_CERTIFICATE_LIST.
     */
    private void loadCertificate() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("borrow_id", pid);

        presenter.fetchData(TAG_LOAD_CERTIFICATE_LIST, "certificationborrowrelation/list.json", params);
    }

    /**
     * Requests the audit history for the same pid; the answer arrives under TAG_LOAD_AUDIT_LIST.
     */
    private void loadAudit() {
        Map<String, Object> params = MapConstants.getEmptyMap();

        params.put("busi_id", pid);

        presenter.fetchData(TAG_LOAD_AUDIT_LIST, "checkuser/listOfHistory.json", params);
    }

    @Override
    protected String getDetailUrl() {
        return "certificationborrow/getByID.json";
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject object) {
        return getComponentConfigs(object, auditList);
    }

    /**
     * Builds the form items in display order. Code and date are fixed. The borrower keeps its name
     * as correlation value, while the department keeps its id. The actual return date appears only
     * when tag is TAG_DETAIL at build time. The certificate item shows the loaded certificate
     * list. The auditor item gets the passed auditors, the current audit_state and the
     * check_user_names and check_user_ids fields.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject object, List<ProcessPeopleBean> auditors) {
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("借阅单号").setKey("borrow_code")
                .setCanChange(false)
                .setShowInfo(JsonUtil.get(object, "borrow_code"))
                .setValue(JsonUtil.get(object, "borrow_code")));

        list.add(new ComponentConfig().setTitle("借阅时间").setKey("borrow_date")
                .setCanChange(false)
                .setShowInfo(JsonUtil.get(object, "borrow_date"))
                .setValue(JsonUtil.get(object, "borrow_date")));

        list.add(new ComponentConfig().setTitle("借阅人").setKey("borrow_user_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.SINGLE_PERSONAL)
                .setCorrelationValue(JsonUtil.get(object, "borrow_user_name"))
                .setShowInfo(JsonUtil.get(object, "borrow_user_name"))
                .setValue(JsonUtil.get(object, "borrow_user_id")));

        list.add(new ComponentConfig().setTitle("借阅部门").setKey("borrow_org_id")
                .setType(ComponentType.SELECT).setSelectType(SelectType.MAP)
                .setCorrelationValue(JsonUtil.get(object, "borrow_org_id"))
                .setShowInfo(JsonUtil.get(object, "borrow_org_name"))
                .setValue(JsonUtil.get(object, "borrow_org_id")));


        list.add(new ComponentConfig().setTitle("预计归还时间").setKey("reback_date")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(object, "reback_date"))
                .setValue(JsonUtil.get(object, "reback_date")));

        if (tag == TAG_DETAIL) {
            list.add(new ComponentConfig().setTitle("实际归还时间").setKey("real_reback_date")
                    .setType(ComponentType.SELECT).setSelectType(SelectType.DATE)
                    .setShowInfo(JsonUtil.get(object, "real_reback_date"))
                    .setValue(JsonUtil.get(object, "real_reback_date")));
        }

        list.add(new ComponentConfig().setTitle("借阅事由").setKey("borrow_reason")
                .setType(ComponentType.INPUT)
                .setShowInfo(JsonUtil.get(object, "borrow_reason"))
                .setValue(JsonUtil.get(object, "borrow_reason")));

        list.add(new ComponentConfig().setTitle("备注").setMust(false).setKey("remark")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(object, "remark"))
                .setValue(JsonUtil.get(object, "remark")));

        list.add(new ComponentConfig().setTitle("借阅证书").setKey("jsonString").setKey_user_id("check_user_ids")
                .setType(ComponentType.MULTIPLE_CERTIFICATE).setShowInfo(certificateBean)
                .setValue(JsonUtil.get(object, "jsonString")));

        list.add(new ComponentConfig().setTitle("审核人").setKey_user_name("check_user_names").setKey_user_id("check_user_ids")
                .setType(ComponentType.AUDITOR).setAuditorList(auditors).setAuditState(audit_state)
                .setUser_name(JsonUtil.get(object, "check_user_names"))
                .setUser_id(JsonUtil.get(object, "check_user_ids")));
        return list;
    }

    @Override
    protected String getCreatePath() {
        return "checkuser/updateCertificationBorrow.json";
    }

    @Override
    protected String getUpdatePath() {
        return null;
    }

    @Override
    protected String getFormName() {
        return "证书借阅";
    }
}
