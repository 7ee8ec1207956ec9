/*
 * Shows the records waiting for the current user's approval as a paged list fetched from the
 * server, and opens the matching detail screen when one is tapped. Pull-to-refresh, load-more, the
 * empty/error view's retry and every onResume set the inherited page counters and then call
 * selectAudit. selectAudit's asynchronous callback hands each page, with the server's pager
 * object, to the inherited processingData. State shared with RefreshBaseActivity includes mList,
 * adapter, mCurrentPageNo, mTotalPageNo, loadState and the mHeader/mFooter pull views. The item
 * click listener picks a detail activity from the record's table name and passes recordId, mostly
 * with isAudit set to true.
 */
package user.rallanix.com.activity.app;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.AccidentDetailsActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.RectificationDetailsActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SafetytestsActivity;
import user.rallanix.com.activity.app.project.activity.anquanjiancha.SecurityCheckDetailsActivity;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.ActivityFenBaofakuanDetails;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.ActivityFenBaohetongDetails;
import user.rallanix.com.activity.app.project.activity.fenbaoguanli.ActivityKouKuanDetails;
import user.rallanix.com.activity.app.project.activity.wuziguanli.MaterialProductDetailActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.FuGongDetailActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.LianXiDanDetailActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ReportDetailsActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.SheJiBianGengDetailActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.ShiGongActivity;
import user.rallanix.com.activity.app.project.activity.ziliaoguanli.TingGongDrtailActivity;
import user.rallanix.com.activity.app.purchase.ActivitySupplierDetail;
import user.rallanix.com.activity.app.purchase.PurchaseContractDetail;
import user.rallanix.com.activity.app.purchase.PurchaseSporadicOrderDetail;
import user.rallanix.com.activity.app.yingxiao.manager.KeHuKanBanDetailsActivity;
import user.rallanix.com.activity.app.yingxiao.manager.TongHangFenXiDetailsDetailsActivity;
import user.rallanix.com.activity.app.yingxiao.manager.TouBiaoGuanliDetailsActivity;
import user.rallanix.com.activity.app.yingxiao.manager.YingXiaoBianJi;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.AccidentRecordDetailsActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangYongCheJiLuDetailsActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.CheLiangYongCheWeiXiuDetailsActivity;
import user.rallanix.com.activity.app.ziyuan.activity.carmanagement.IllagelRecordDetailActivity;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZhengJianJieChuDetailActivity;
import user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement.YinZhangChaKanDetailsActivity;
import user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement.YinZhangJieChuChakanDetailActivity;
import user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement.ZiChanDetailsActivity;
import user.rallanix.com.activity.office.approve.activity.ApproveDetial;
import user.rallanix.com.activity.office.attendance.AppealDetailActivity;
import user.rallanix.com.activity.office.log.MyLogDetailActivity;
import user.rallanix.com.adapter.SelectAuditAdapter;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.bean.SelectAuditBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * Supplies only the data request, paging decisions and click routing; the list, pull views,
 * progress bar and empty/error views come from RefreshBaseActivity.
 */
public class PublicAuditActivity extends RefreshBaseActivity {
    /**
     * Rows of the most recent successful page; each "0000" response replaces it with that page's
     * rows only, not the accumulated list.
     */
    List<SelectAuditBean.ReturnDataBean> returnData;
    /**
     * Holds only the latest request, which is the one onDestroy passes to NetUtils.cancelNet.
     */
    Call<SelectAuditBean> selectAuditBeanCall;
    @Override
    protected String setTitle() {
        return "待我审批";
    }

    @Override
    protected void initListener() {
        //无搜索功能
        ll_search.setVisibility(View.GONE);
    }

    /**
     * Requests page mCurrentPageNo for the logged-in user, so callers must set the page counter
     * before calling. enqueue returns at once and the result arrives in the callback below.
     */
    private void selectAudit() {
        selectAuditBeanCall = NetUtils.getRetrofit().create(RallaNixApi.class).selectAudit(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mCurrentPageNo);
        selectAuditBeanCall.enqueue(new retrofit2.Callback<SelectAuditBean>() {

            @Override
            public void onResponse(Call<SelectAuditBean> call, Response<SelectAuditBean> response) {
                // Runs first so the progress bar is hidden whichever branch below is taken.
                dismissProgressBar();

                // Three checks in order: HTTP success, a non-null body, then the server's own
                // status code. A non-"0000" status is treated as "no data", while an HTTP failure
                // or a missing body shows the error view instead.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            //获取数据
                            returnData = response.body().returnData;
                            //置空
                            if (returnData.size() == 0) {
                                // A page with zero rows shows the empty view and skips
                                // processingData, whichever page was asked for.
                                noData(R.mipmap.not_data);
                            } else {
                                LogPrint.logILsj("lsj", "--returnData:" + returnData);
                                // The adapter and mList are created only on the first non-empty
                                // page. Later pages reuse them, so the click listener is attached
                                // once, before the adapter is set on the RecyclerView.
                                if (adapter == null) {
                                    adapter = new SelectAuditAdapter();
                                    mList = new ArrayList<>();
                                    //设置适配器
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                //加载或刷新
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // Shows the server's statusDesc text, then falls back to the empty
                            // view rather than the error view.
                            LogPrint.FT(response.body().statusDesc);
                            noData(R.mipmap.not_data);
                        }
                    } else {
                        LogPrint.FT("服务器出错:" + response.message());
                        noError();
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<SelectAuditBean> call, Throwable t) {
                // Network errors and conversion failures end here; the progress bar is hidden and
                // the error view shown, the same as an unsuccessful HTTP response.
                dismissProgressBar();
				noError();
                t.printStackTrace();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last request started by selectAudit when the screen is destroyed; requests
        // overwritten earlier in the field are not reached by this call.
        NetUtils.cancelNet(selectAuditBeanCall);
    }
    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // When the header's type is 3, a toast asks the user to wait for the refresh and the
        // footer is stopped at once, so a load-more never starts in that state.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page number is advanced before the bound check. Example: on page 2 of 3, it
            // becomes 3, which is within the total, so page 3 is requested.
            mCurrentPageNo++;
            if (mCurrentPageNo <= mTotalPageNo) {
                if (isNet()) {
                    selectAudit();
                } else {
                    // Without a network the increment is undone, so the next pull asks for the
                    // same page again. Example: page 1 of 3 goes to 2 and back to 1.
                    mCurrentPageNo--;
                }
            } else {
                // Past the last page only a toast is shown and the footer stopped. No request is
                // made.
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        // Mirrors onLoad: a footer whose type is 3 blocks the refresh, with a toast and the header
        // stopped.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            try {
                // Old rows are cleared and the adapter notified before the new first page is
                // requested, so stale items disappear at once. Any exception here is only printed,
                // and the refresh still goes ahead.
                if (mList != null) {
                    mList.clear();
                }
                if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both counters restart at 1. Until a response arrives, an onLoad finds page 2 greater
            // than the total of 1 and stops at the bottom toast.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (isNet()) {
                selectAudit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_state_view:
                // mList can still be null here, because it is created only when the first
                // non-empty page arrives in onResponse.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                // The progress bar is shown before the network check; dismissProgressBar is called
                // only from the request callbacks.
                showProgressBar();
                if (isNet()) {
                    selectAudit();
                }
                break;
            default:
                onAnotherClick(view);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadData();
    }
    /**
     * Like the state-view retry, but with no progress bar and no adapter notification. Exceptions
     * are printed and swallowed, so a failure here never stops onResume or the click handler.
     */
    private void reloadData(){
        //刷新数据
        try {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (isNet()) {
                selectAudit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Routes a tapped row to its detail screen by the record's table name. Most branches pass
     * recordId as a String built with "" +, while the others pass the field itself, so the extra's
     * type depends on the branch and each detail screen must read it with the matching getter.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View itemView, int position) {
            // A position past the last data index means a row with no record behind it; tapping it
            // reloads the list from page 1. Example: with 10 items, position 10 satisfies 10 > 9
            // and reloads.
            if (position > adapter.getData().size() - 1) {
                //重新加载
                reloadData();
            } else {
                SelectAuditBean.ReturnDataBean returnDataBean = (SelectAuditBean.ReturnDataBean) adapter.getData().get(position);
                String recordTableName = returnDataBean.recordTableName;
                // recordDetailUrl is read only by the rm_cert_apply_record branch, where it picks
                // the kind of borrowing record.
                String recordUrl = returnDataBean.recordDetailUrl;
                LogPrint.FT("recordTableName:"+recordTableName+":recordId"+returnDataBean.recordId);
                // The six project-document branches and the safety accident branch also pass role
                // "projectuser". The other branches pass only recordId and isAudit, except the
                // attendance appeal.
                if ("pm_info_commencement_report".equals(recordTableName)) {//开工报告
                    Intent intent = new Intent(PublicAuditActivity.this, ReportDetailsActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);
                } else if ("pm_info_shutdown_report".equals(recordTableName)) {//停工报告
                    Intent intent = new Intent(PublicAuditActivity.this, TingGongDrtailActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);

                } else if ("pm_info_recovery_report".equals(recordTableName)) {//复工报告
                    Intent intent = new Intent(PublicAuditActivity.this, FuGongDetailActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);
                } else if ("pm_info_design_change".equals(recordTableName)) {//设计变更
                    Intent intent = new Intent(PublicAuditActivity.this, SheJiBianGengDetailActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);
                } else if ("pm_info_construction_visa".equals(recordTableName)) {//施工签证
                    Intent intent = new Intent(PublicAuditActivity.this, ShiGongActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);
                } else if ("pm_info_contact_sheet".equals(recordTableName)) {//联系单
                    Intent intent = new Intent(PublicAuditActivity.this, LianXiDanDetailActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);
                } else if ("pm_safe_safety_confirm".equals(recordTableName)) {//安全保证
                    Intent intent = new Intent(PublicAuditActivity.this, SafetytestsActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("pm_safe_safety_check".equals(recordTableName)) {//安全检查
                    Intent intent = new Intent(PublicAuditActivity.this, SecurityCheckDetailsActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("pm_safe_safety_change".equals(recordTableName)) {//安全整改
                    Intent intent = new Intent(PublicAuditActivity.this, RectificationDetailsActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("pm_safe_safety_accident".equals(recordTableName)) {//安全事故
                    Intent intent = new Intent(PublicAuditActivity.this, AccidentDetailsActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    intent.putExtra("role", "projectuser");
                    startActivity(intent);
                } else if ("pm_mate_material_application_head".equals(recordTableName)) {//物料申请单
                    Intent intent = new Intent(PublicAuditActivity.this, MaterialProductDetailActivity.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("pm_pack_subcontracts".equals(recordTableName)) {//分包合同
                    Intent intent = new Intent(PublicAuditActivity.this, ActivityFenBaohetongDetails.class);
                    // Unlike the neighbouring subcontract branches, this one passes recordId
                    // without "" + conversion.
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("pm_pack_subcontracting_penalty".equals(recordTableName)) {// 分包罚款
                    Intent intent = new Intent(PublicAuditActivity.this, ActivityFenBaofakuanDetails.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("pm_pack_subcontracting_chargebacks".equals(recordTableName)) {//分包扣款
                    Intent intent = new Intent(PublicAuditActivity.this, ActivityKouKuanDetails.class);
                    intent.putExtra("recordId", "" + returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("rm_asse_assets".equals(recordTableName)) {//资产详情
                    Intent intent = new Intent(PublicAuditActivity.this, ZiChanDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("rm_vcle_celia_apply_record".equals(recordTableName)) {//车辆用车记录详情
                    Intent intent = new Intent(PublicAuditActivity.this, CheLiangYongCheJiLuDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("rm_vcle_repair_record".equals(recordTableName)) {//车辆维修记录详情
                    Intent intent = new Intent(PublicAuditActivity.this, CheLiangYongCheWeiXiuDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("rm_vcle_illegal_record".equals(recordTableName)) {//车辆违章记录详情
                    Intent intent = new Intent(PublicAuditActivity.this, IllagelRecordDetailActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                } else if ("rm_vcle_accident_record".equals(recordTableName)) {//车辆事故记录详情
                    Intent intent = new Intent(PublicAuditActivity.this, AccidentRecordDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if ("mak_project_head".equals(recordTableName)) {//投标基本信息
                    Intent intent = new Intent(PublicAuditActivity.this, YingXiaoBianJi.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    // Only this branch logs the recordId before starting the activity.
                    LogPrint.w("--recordId:"+returnDataBean.recordId);
                    startActivity(intent);
                }
                //印章管理：印章借用申请单,证件借用申请单,执照借用申请单
                else if ("rm_seal_seal".equals(recordTableName)) {//印章详情
                    Intent intent = new Intent(PublicAuditActivity.this, YinZhangChaKanDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }
                else if("rm_cert_apply_record".equals(recordTableName)) {//印章/证件/执照借用申请单
                    if ("seal".equals(recordUrl)) {
                        Intent intent = new Intent(PublicAuditActivity.this, YinZhangJieChuChakanDetailActivity.class);
                        intent.putExtra("recordId", returnDataBean.recordId);
                        intent.putExtra("isAudit", true);
                        startActivity(intent);
                    } else if ("cert".equals(recordUrl)) {
                        Intent intent = new Intent(PublicAuditActivity.this, ZhengJianJieChuDetailActivity.class);
                        intent.putExtra("recordId", returnDataBean.recordId);
                        intent.putExtra("isAudit", true);
                        intent.putExtra("certOrlicence", 0);
                        startActivity(intent);
                    } else if ("licence".equals(recordUrl)) {
                        Intent intent = new Intent(PublicAuditActivity.this, ZhengJianJieChuDetailActivity.class);
                        intent.putExtra("recordId", returnDataBean.recordId);
                        intent.putExtra("isAudit", true);
                        intent.putExtra("certOrlicence", 1);
                        startActivity(intent);
                    }
                }
                else if("oa_log_reports".equals(recordTableName)){//工作日志
                    Intent intent = new Intent(PublicAuditActivity.this, MyLogDetailActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("oa_task_approval".equals(recordTableName)){//审批表单
                    Intent intent = new Intent(PublicAuditActivity.this, ApproveDetial.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("mak_anly_peerAnalysis".equals(recordTableName)){//同行分析
                    Intent intent = new Intent(PublicAuditActivity.this, TongHangFenXiDetailsDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("mak_cwe_customer".equals(recordTableName)){//客户管理
                    Intent intent = new Intent(PublicAuditActivity.this, KeHuKanBanDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("mak_bid_bid_head".equals(recordTableName)){//投标管理
                    Intent intent = new Intent(PublicAuditActivity.this, TouBiaoGuanliDetailsActivity.class);
                    intent.putExtra("recordId", returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("pch_purchase_contract".equals(recordTableName)){//采购合同
                    Intent intent = new Intent(PublicAuditActivity.this, PurchaseContractDetail.class);
                    intent.putExtra("recordId", ""+returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("pch_mat_sporadic_purchase_record_head".equals(recordTableName)){//零散采购单
                    Intent intent = new Intent(PublicAuditActivity.this, PurchaseSporadicOrderDetail.class);
                    intent.putExtra("recordId", ""+returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("pch_sup_supplier".equals(recordTableName)){//供应商
                    Intent intent = new Intent(PublicAuditActivity.this, ActivitySupplierDetail.class);
                    intent.putExtra("recordId", ""+returnDataBean.recordId);
                    intent.putExtra("isAudit", true);
                    startActivity(intent);
                }else if("oa_cwa_attendance_record_appeal".equals(recordTableName)){//考勤申诉
                    // The only branch that uses the key "id" instead of "recordId" and sends no
                    // isAudit flag.
                    Intent intent = new Intent(PublicAuditActivity.this, AppealDetailActivity.class);
                    intent.putExtra("id", returnDataBean.recordId);
                    startActivity(intent);
                }
                else {
                    // Unknown table names are only logged, so the tap has no visible effect.
                    LogPrint.FT("...............该审核类型错误.................");
                }
            }
        }
    };
}
