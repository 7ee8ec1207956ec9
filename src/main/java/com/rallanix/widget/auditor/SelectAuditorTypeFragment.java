/*
 * Lists the approval flows available for one business code and, when the user taps one, opens the
 * matching create screen with that flow attached. The code arrives as the intent extra busi_code
 * in initParams and is used twice: getJsonParam sends it as the only list filter, and
 * onRecyclerItemClick compares it against fixed code strings to pick the target activity. The
 * other overrides supply the item layout, the page layout, the list path and an ascending sort on
 * flow_name to the inherited FormRecyclerFragment.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.module.saas.projectmanage.attendance.member.CreateAttendanceActivity;
import com.rallanix.module.saas.projectmanage.datainfo.CreateDataInfoActivity;
import com.rallanix.module.saas.projectmanage.materialinfo.CreateMaterialApplyActivity;
import com.rallanix.module.saas.projectmanage.materialinfo.CreatePurchasePlanActivity;
import com.rallanix.module.saas.projectmanage.projectdetail.ProjectDetailActivity;
import com.rallanix.module.saas.projectmanage.projectlog.CreateProjectLogActivity;
import com.rallanix.module.saas.projectmanage.projectsafe.CreateSafeInfoActivity;
import com.rallanix.module.saas.projectmanage.subpackage.contract.CreateSubContractActivity;
import com.rallanix.module.saas.projectmanage.subpackage.deduction.CreateSubDeductionActivity;
import com.rallanix.module.saas.projectmanage.subpackage.fine.CreateSubFineActivity;
import com.rallanix.ui.oa.approval.CreateApprovalActivity;
import com.rallanix.ui.oa.car.apply.CreateCarApplyActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;

/**
 * 选择审批事项类型列表
 * <p>
 */

public class SelectAuditorTypeFragment extends FormRecyclerFragment {
    /**
     * Stays null when the intent or its extras are missing, and becomes "" when extras exist
     * without the key. In both cases no branch in onRecyclerItemClick matches, so a tap only shows
     * the error toast.
     */
    private String busi_code;

    @Override
    protected String getJsonParam() {
        JsonObject jo = new JsonObject();
        // Holds whatever initParams stored, so the flows listed depend entirely on the caller's
        // busi_code extra.
        jo.addProperty("busi_code", busi_code);
        return jo.toString();
    }

    @Override
    protected void init(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.init(v, savedInstanceState);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null && intent.getExtras() != null) {
            // Falls back to "" rather than null when the extras lack busi_code.
            busi_code = intent.getExtras().getString("busi_code", "");
        }
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject jo, int position) {
        super.onBindViewHolder(holder, jo, position);
        // The delete icon in the item layout is hidden because rows here are only selectable.
        holder.setVisibility(R.id.iv_delete, View.GONE);
        // The remark is prefixed with the label 备注 (remark) instead of being bound by key, so a
        // row with an empty remark still shows the label.
        holder.set(R.id.title, "flow_name", jo)
                .set(R.id.remake, "备注：" + JsonUtil.get(jo, "remark"));
    }

    @Override
    public void onRecyclerItemClick(int position, String viewTag, Bundle bundle) {
        super.onRecyclerItemClick(position, viewTag, bundle);
        // The row's pid is forwarded as flow_id, together with its name and org_id, so the create
        // screen knows which approval flow to start.
        JsonObject jo = adapter.get(position);
        bundle.putString("flow_id", JsonUtil.get(jo, "pid"));
        bundle.putString("flow_name", JsonUtil.get(jo, "flow_name"));
        bundle.putString("org_id", JsonUtil.get(jo, "org_id"));

        // The host activity's extras are merged after the flow fields, so any key they share, such
        // as a flow_name passed in by the caller, overwrites the value just taken from the row.
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            bundle.putAll(getActivity().getIntent().getExtras());
        }
        // Every target screen is opened with isMulti set to true, whatever the busi_code.
        bundle.putBoolean("isMulti", true);
        // pid is removed after the merge, so a pid from the caller's extras never reaches the
        // create screen; the flow's own pid travels only as flow_id.
        bundle.remove("pid");
        // Each code, or group of codes, maps to one create activity. For example,
        // saas_project_safe_jc_sp falls into the project-safety group and opens
        // CreateSafeInfoActivity. A code with no branch here ends in the error branch at the
        // bottom.
        if (TextUtils.equals(busi_code, "saas_project_create_sp")) {//立项
            create(ProjectDetailActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_safe_jd_sp")
                || TextUtils.equals(busi_code, "saas_project_safe_jc_sp")
                || TextUtils.equals(busi_code, "saas_project_safe_zg_sp")
                || TextUtils.equals(busi_code, "saas_project_safe_sg_sp")
        ) {//项目安全
            create(CreateSafeInfoActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_log_sp")) {//项目日志
            create(CreateProjectLogActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_kaoqin_sp")) {//考勤
            create(CreateAttendanceActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_wz_buy_plan_sp")) {//采购计划
            create(CreatePurchasePlanActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_wz_apply_sp")) {//材料申请
            create(CreateMaterialApplyActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_cw_contract_out_fenbao_sp")) {//分包合同
            create(CreateSubContractActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_fenbao_kk_sp")) {//分包扣款
            create(CreateSubDeductionActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_fenbao_fk_sp")) {//分包罚款
            create(CreateSubFineActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_oa_vehicle_sp")) {//车辆申请
            create(CreateCarApplyActivity.class, bundle);
        } else if (TextUtils.equals(busi_code, "saas_project_file_kg_sp")
                || TextUtils.equals(busi_code, "saas_project_file_tg_sp")
                || TextUtils.equals(busi_code, "saas_project_file_fg_sp")
                || TextUtils.equals(busi_code, "saas_project_file_gzlxd_sp")
                || TextUtils.equals(busi_code, "saas_project_file_sjbg_sp")
                || TextUtils.equals(busi_code, "saas_project_file_sgqz_sp")
                || TextUtils.equals(busi_code, "saas_project_file_jgysbg_sp")
                || TextUtils.equals(busi_code, "saas_project_file_else_sp")
        ) {//项目资料
            create(CreateDataInfoActivity.class, bundle);
        } else if (
                TextUtils.equals(busi_code, "saas_oa_applyApproval_leave_sp")//请假
                        || TextUtils.equals(busi_code, "saas_oa_applyApproval_business_sp")//出差
                        || TextUtils.equals(busi_code, "saas_oa_applyApproval_goOut_sp")//外出
                        || TextUtils.equals(busi_code, "saas_oa_applyApproval_borrowMoney_sp")//借款
                        || TextUtils.equals(busi_code, "saas_oa_applyApproval_expenseAccount_sp")//报销
                        || TextUtils.equals(busi_code, "saas_oa_applyapprovalinfo_buy_sp")//采购
                        || TextUtils.equals(busi_code, "saas_oa_applyapprovalinfo_overtime_sp")//加班
                        || TextUtils.equals(busi_code, "saas_oa_applyApproval_common_sp")//通用
        ) {//oa审批
            create(CreateApprovalActivity.class, bundle);
        } else {//未找到对应流程界面 提示错误
            // An unknown code shows a toast and writes a log line, then returns early, so finish()
            // is skipped and the list stays open.
            ToastUtil.show(activity, "错误的业务代码 busi_code：" + busi_code);
            LogUtil.f("错误的业务代码 busi_code：" + busi_code);
            return;
        }
        // Reached only after one of the create calls above has started an activity.
        finish();
    }

    @Override
    public void create(Class<?> aClass, Bundle bundle) {
        // Every launch carries tag 1000 on top of the caller's keys. The bundle is changed in
        // place, so the click handler's bundle also gains this key.
        bundle.putInt("tag", 1000);
        Intent intent = new Intent(activity, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_auditor_type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_recycler;
    }

    @Override
    protected String getListPath() {
        return "flowinfo/pageListOfOrgByBusiCodeAndUserId.json";
    }

    @Override
    protected String getOrderName() {
        return "flow_name";
    }

    @Override
    protected String getOrderType() {
        return "asc";
    }
}
