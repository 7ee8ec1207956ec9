/*
 * Shows the detail of one construction visa. It reads the record id, role and audit flag from the
 * launching intent, then starts two independent requests: one for the visa fields and one for its
 * auditors. The detail response fills the bound text views and the picture grid. The auditor
 * response fills the comma-joined auditor line and is turned into a comment list that is handed to
 * initComment. The role string picks which ProjectApi overload both requests use, and a role other
 * than "projectuser" or "projectowner" leaves the call null, so nothing is sent; both calls are
 * kept in fields so onDestroy can pass them to NetUtils.cancelNet.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ConVisaDetailBean;
import user.rallanix.com.activity.app.project.bean.ShutdownReportAuditorsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 施工签证详情
 */
public class ShiGongActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_project_name) //项目名称
            TextView tvProjectName;
    @BindView(R.id.tv_project_manager) //项目经理
            TextView tvProjectManager;
    @BindView(R.id.tv_construction_unit) //施工单位
            TextView tvConstructionUnit;
    @BindView(R.id.tv_design_units) //设计单位
            TextView tvDesignUnits;
    @BindView(R.id.tv_supervision_units) //监理单位
            TextView tvSupervisionUnits;
    @BindView(R.id.tv_exploration_unit) //勘察单位
            TextView tvExplorationUnit;
    @BindView(R.id.tv_qianzhengmincheng) //签证名称
            TextView tvQianzhengmincheng;
    @BindView(R.id.tv_qianzhengriqi) //签证日期
            TextView tvQianzhengriqi;
    @BindView(R.id.tv_qianzhengjine) //签证金额
            TextView tvQianzhengjine;
    @BindView(R.id.tv_context) //签证内容
            TextView tvContext;
    @BindView(R.id.tv_chuangjianren) //创建人
            TextView tvChuangjianren;
    @BindView(R.id.tv_chuangjianshijian) //创建时间
            TextView tvChuangjianshijian;
    @BindView(R.id.tv_shenheren) //审核人
            TextView tvShenheren;
    @BindView(R.id.gvp_detail)  //图片
            GridViewPicSelect gvp_detail;
    /**
     * Record id sent to both requests; it comes from the "crId" extra, or from "recordId" when the
     * screen is opened in audit mode.
     */
    String crId;
    /**
     * Chooses the request overload; it is overwritten in initView, where a missing extra falls
     * back to this same default.
     */
    private String role = "projectuser";
    /**
     * Pending detail request, kept for onDestroy; it stays null if the role matched neither branch
     * in getData.
     */
    private Call call;
    /**
     * Pending auditor request, kept the same way for onDestroy.
     */
    private Call calls;

    /**
     * Set from the "isAudit" extra and only used to decide which extra supplies crId;
     * initCommentBefore computes its own local flag with the same name.
     */
    boolean isAudit=false;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Both requests are skipped without a network, leaving every view at its layout default.
        // The auditor request is started first, but the two run independently, so either response
        // may arrive first.
        if (NetUtils.isNet(mContext)) {
            //评论 审核人
            setData();
            getData();
            }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shi_gong;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("施工签证详情");
        // A missing extra leaves crId null, and it is still passed to both API calls.
        crId = getIntent().getStringExtra("crId");
        role = getIntent().getStringExtra("role") == null ? "projectuser" :
                getIntent().getStringExtra("role");
        isAudit=getIntent().getBooleanExtra("isAudit", false);
        // In audit mode the id comes from "recordId" instead, replacing any value read from "crId"
        // above.
        if (isAudit) {
            crId = getIntent().getStringExtra("recordId");
        }
        LogPrint.FT(":" +crId );
    }
    
    private void getData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // The owner variant also sends the owner company id from GlobalVariable; both variants
        // send the stored access token.
        if (role.equals("projectuser")) {
            call = requestSerives.getConVisa(GlobalVariable.getAccessToken(),crId);
        } else if (role.equals("projectowner")) {
           call = requestSerives.getConVisa(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), crId);
        }
        // Only this request shows the progress bar, and every outcome below (success, error body,
        // error status or failure) dismisses it.
        if (call != null) {
            showProgressBar();
            call.enqueue(new retrofit2.Callback<ConVisaDetailBean>() {
                @Override
                public void onResponse(Call<ConVisaDetailBean> call, Response<ConVisaDetailBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A null returnData is treated as a refusal from the server: its
                            // statusDesc is shown and no field is filled.
                            if (response.body()
                                    .getReturnData() != null) {
                                ConVisaDetailBean.ReturnDataBean returnData = response.body()
                                        .getReturnData();
                                tvProjectName.setText(getContent(returnData.getProjectTitle()));
                                tvProjectManager.setText(getContent(returnData.getProjectManager()));
                                tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                                tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                                tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                                tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
                                tvQianzhengmincheng.setText(getContent(returnData.getVisaTitle()));
                                tvQianzhengriqi.setText(
                                        getContent(returnData.getVisaDate()));
                                //金额格式化
                                tvQianzhengjine.setText(FormatUtils.parseMoney(
                                        returnData.getVisaAmount()));
                                tvContext.setText(getContent(returnData.getVisaContext()));
                                // The add time is first trimmed by FormatUtils.subTime and then
                                // passed through getContent like the other fields.
                                tvChuangjianshijian.setText(getContent(
                                        FormatUtils.subTime(returnData.getAddDateTime())));
                                tvChuangjianren.setText(getContent(returnData.getUserName()));
                                // Attachments in attaList are shown in the picture grid through
                                // Utils.initPictureChoose.
                                Utils.initPictureChoose(ShiGongActivity.this, gvp_detail,returnData.attaList);
                            } else {
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            // A successful HTTP status with an empty body is reported with the
                            // same generic server error as a failed status.
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ConVisaDetailBean> call, Throwable t) {
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                    t.printStackTrace();

                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either call may still be null here when the role matched no branch.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * 评论 审核人
     */
    private void setData() {
        // Uses the same role switch as getData but shows no progress bar; the auditor list drives
        // both the auditor line and the comment section.
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        if (role.equals("projectuser")) {
            calls = requestSerives.getConVisaAuditors(GlobalVariable.getAccessToken(),crId);
        } else if (role.equals("projectowner")) {
           calls = requestSerives.getConVisaAuditors(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), crId);
        }
        if (calls != null) {
            calls.enqueue(new retrofit2.Callback<ShutdownReportAuditorsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportAuditorsBean> call, Response<ShutdownReportAuditorsBean> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                List<ShutdownReportAuditorsBean.ReturnDataBean> returnData = response.body().returnData;
                                //审核人
                                String name = "";
                                // Names are joined with commas and no spaces: auditors A, B and C
                                // give "A,B,C", and an empty list leaves the line blank.
                                for (int i = 0; i < returnData.size(); i++) {
                                    if (i==0) {
                                        name += returnData.get(i).userName;
                                    }else{
                                        name += ","+returnData.get(i).userName;
                                    }
                                }
                                tvShenheren.setText(name);
                                //评论
                                initCommentBefore(response.body().returnData);
                            } else {
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ShutdownReportAuditorsBean> call, Throwable t) {
                    toast(getString(R.string.server_error));
                    t.printStackTrace();

                }
            });

        }
    }

    /**
     * Builds one CommentListBean from the auditor list. Each auditor with non-empty audit text
     * adds a comment item, followed by all of that auditor's replies, so items keep auditor order
     * with each auditor's replies right after it. A null or empty list returns without touching
     * the comment area.
     */
    private void initCommentBefore(List<ShutdownReportAuditorsBean.ReturnDataBean> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // Only the first auditor's state counts: a state of 0 marks the record as pending, and
        // that single flag is used for the whole bean.
        if (datas.get(0).auditState == 0) {
            isAudit = true;// 待审核给评论传--->true
        } else {
            isAudit = false;// 其他状态给评论传--->false
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++) {
            // An auditor without audit text adds no item of its own, yet its replies are still
            // added below.
            if (!TextUtils.isEmpty(datas.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(
                        datas.get(i).userHeadImg,
                        datas.get(i).userName,
                        datas.get(i).addDateTime,
                        datas.get(i).auditContext);
                listBean.add(item);
            }
            //获取评论id
            final int aId = datas.get(i).aid;
            //获取审核人id
            final int auditUserId = datas.get(i).auditUserId;


            List<ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean> commentList = datas.get(i).pubReplies;

            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {

                    ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                    // Replies use replyName as the author and replayContext as the text, unlike
                    // the auditor items above.
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(
                            replyItem.userHeadImg,
                            replyItem.replyName,
                            replyItem.addDateTime,
                            replyItem.replayContext);
                    listBean.add(commentReplyItem);

                }
            }

            // These steps run once per auditor. The same bean is updated each time with the list
            // built so far and that auditor's ids, and initComment gets a fresh Bundle on every
            // pass. With three auditors, initComment is called three times, and the last call
            // carries the full list together with the third auditor's aid and auditUserId.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setaId(aId);
            // auditState always comes from the first entry, matching the isAudit flag chosen
            // above.
            bean.auditState=datas.get(0).auditState;
            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComment(bundle);
        }
    }

}
