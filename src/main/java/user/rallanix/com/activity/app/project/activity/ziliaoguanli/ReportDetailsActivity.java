/*
 * Shows one start-of-work report together with its auditors and their comments. initView reads
 * crId, role and isAudit from the launching intent. initData then, only when NetUtils reports a
 * network, sends two independent requests: setData fetches the auditor list and getData fetches
 * the report itself. Each request is chosen by role, and the "projectowner" variant also passes
 * the owner company id. The report response fills the text fields and the attachment grid, while
 * the auditor response fills the reviewer line and builds the comment block through initComment.
 * Both calls are kept in fields so onDestroy can cancel them.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.KAiGongDetailBean;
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
 * 项目资料管理-开工报告详情
 */

public class ReportDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_manager)
    TextView tvProjectManager;
    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;
    @BindView(R.id.tv_design_units)
    TextView tvDesignUnits;
    @BindView(R.id.tv_supervision_units)
    TextView tvSupervisionUnits;
    @BindView(R.id.tv_exploration_unit)
    TextView tvExplorationUnit;
    @BindView(R.id.tv_program_start_date)
    TextView tvProgramStartDate;
    @BindView(R.id.tv_shijikaigongsiqi)
    TextView tvShijikaigongsiqi;
    @BindView(R.id.tv_jihuajungongriqi)
    TextView tvJihuajungongriqi;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_chuangjianren)
    TextView tvChuangjianren;
    @BindView(R.id.tv_shenheren)
    TextView tvShenheren;
    @BindView(R.id.tv_chuangjianshijian)
    TextView tvChuangjianshijian;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;

    /**
     * call holds the report-detail request and calls holds the auditor-list request; each stays
     * null when role matches neither known value.
     */
    private Call call, calls;
    /**
     * initView overwrites this default with the "role" intent extra; only "projectuser" and
     * "projectowner" lead to any request.
     */
    private String role = "projectuser";
    /**
     * Set from the intent, this decides whether crId comes from the "crId" or the "recordId"
     * extra; initCommentBefore uses a separate local of the same name.
     */
    boolean isAudit = false;
    String crId = "";
    /**
     * Filled by setData from the first entry of the auditor list; initCommentBefore reads its own
     * per-entry value instead.
     */
    int auditUserId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // With no network neither request is sent, and the views keep whatever the layout gives
        // them.
        if (NetUtils.isNet(mContext)) {
            // Both calls are enqueued asynchronously, so the auditor and report responses may
            // arrive in either order and update disjoint views.
            setData();
            getData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("开工报告详情");
        // Both getData and setData send this id, so it must be set before initData runs.
        crId = getIntent().getStringExtra("crId");
        role = getIntent().getStringExtra("role");
        isAudit = getIntent().getBooleanExtra("isAudit", false);

        // In audit mode the "recordId" extra replaces crId.
        if (isAudit) {
            crId = getIntent().getStringExtra("recordId");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whichever of the two requests is still pending when the screen is destroyed.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    private void getData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // Any role other than the two handled values leaves call null, so the request and the
        // progress bar are skipped.
        if (role.equals("projectuser")) {
            call = requestSerives.checkStartReport(GlobalVariable.getAccessToken(), crId);
        } else if (role.equals("projectowner")) {
            call = requestSerives.checkStartReport(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), crId);

        }
        if (call != null) {
            // The progress bar belongs to this request only; onResponse and onFailure both dismiss
            // it.
            showProgressBar();
            call.enqueue(new Callback<KAiGongDetailBean>() {
                @Override
                public void onResponse(Call<KAiGongDetailBean> call, Response<KAiGongDetailBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A body with no returnData shows the server's statusDesc as a toast
                            // and logs it.
                            if (response.body().getReturnData() != null) {
                                KAiGongDetailBean.ReturnDataBean returnData = response.body().getReturnData();
                                if (returnData != null) {
                                    tvProjectName.setText(getContent(returnData.getProjectTitle()));
                                    tvProjectManager.setText(getContent(returnData.getProjectManager()));
                                    tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                                    tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                                    tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                                    tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
                                    tvProgramStartDate.setText(getContent(returnData.getPlanStartDate()));
                                    tvShijikaigongsiqi.setText(getContent(returnData.getActualCommencementDate()));
                                    tvJihuajungongriqi.setText(getContent(returnData.getPlanComplete()));
                                    tvReportTitle.setText(getContent(returnData.getReportTitle()));
                                    tvContext.setText(getContent(returnData.getReportContext()));
                                    // The creation time goes through FormatUtils.subTime before
                                    // display.
                                    tvChuangjianshijian.setText(getContent(FormatUtils.subTime(returnData.getAddDateTime())));
                                    tvChuangjianren.setText(getContent(returnData.getUserName()));
                                    // The attachment list from the report drives the picture grid.
                                    Utils.initPictureChoose(ReportDetailsActivity.this, gvp_detail, returnData.getAttaList());
                                }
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
                public void onFailure(Call<KAiGongDetailBean> call, Throwable t) {
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                    t.printStackTrace();
                }
            });
        }
    }

    private void setData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // Uses the same role choice as getData, with the owner variant adding the owner company
        // id.
        if (role.equals("projectuser")) {
            calls = requestSerives.getStartReportAuditors(GlobalVariable.getAccessToken(), crId);
        } else if (role.equals("projectowner")) {
            calls = requestSerives.getStartReportAuditors(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), crId);

        }
        if (calls != null) {
            // Unlike getData, this request shows no progress bar and only logs its failures.
            calls.enqueue(new Callback<ShutdownReportAuditorsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportAuditorsBean> call, Response<ShutdownReportAuditorsBean> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                List<ShutdownReportAuditorsBean.ReturnDataBean> returnData = response.body().returnData;
                                // An empty auditor list leaves the reviewer text and the comment
                                // block untouched.
                                if (returnData.size() > 0) {
                                    String name = "";
                                    // Joins user names with commas, for example auditors A, B and
                                    // C give "A,B,C", and auditUserId is taken from A.
                                    for (int i = 0; i < returnData.size(); i++) {
                                        if (i == 0) {
                                            name = name + returnData.get(i).userName;
                                            auditUserId = returnData.get(0).auditUserId;
                                        } else {
                                            name = name + "," + returnData.get(i).userName;
                                        }
                                    }
                                    tvShenheren.setText(name);
                                    initCommentBefore(returnData);

                                }
                            } else {
                                LogPrint.FT(response.body().statusDesc);
                            }
                        }
                    } else {
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<ShutdownReportAuditorsBean> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * 初始化评论，进入页面时加载数据
     */
    private void initCommentBefore(List<ShutdownReportAuditorsBean.ReturnDataBean> datas) {
        // A null or empty list is a no-op.
        if (datas == null || datas.size() == 0)
            return;
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // The audit flag depends only on the first auditor: auditState 0 gives true, and any other
        // value gives false.
        if (datas.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // An auditor's own opinion is added only when it is non-empty, and that auditor's
            // replies follow it, so the list alternates opinion and replies per auditor.
            if (!TextUtils.isEmpty(datas.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg, datas.get(i).userName, datas.get(i).addDateTime, datas.get(i).auditContext);
                listBean.add(item);
            }
            int aId = datas.get(i).aid;
            // This local shadows the field and holds the current entry's auditor id.
            int auditUserId = datas.get(i).auditUserId;
            List<ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean> commentList = datas.get(i).pubReplies;

            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }

            }
            // A bundle is built and initComment is called once per auditor, always with the same
            // bean object. Each call carries every item gathered so far, the current entry's aid
            // and auditUserId, and the first entry's auditState.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setaId(aId);
            bean.auditState = datas.get(0).auditState;
            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComment(bundle);
        }
    }

}
