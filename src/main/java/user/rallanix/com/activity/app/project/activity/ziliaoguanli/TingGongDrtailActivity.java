/*
 * Shows the detail of a shutdown report. When a network is available, it sends two Retrofit
 * requests: one for the report's auditor records and one for the report itself. Their answers fill
 * the bound TextViews, the picture grid and the comment section. initView must run before
 * initData, because it reads the report id, role and audit flag from the Intent, and both requests
 * need them. The role picks which ProjectApi overload is called. The two Call handles are kept in
 * fields so onDestroy can hand them to NetUtils.cancelNet.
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
import user.rallanix.com.activity.app.project.bean.ShutdownReportAuditorsBean;
import user.rallanix.com.activity.app.project.bean.ShutdownReportDetailBean;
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
 * 停工报告详情
 */

public class TingGongDrtailActivity extends BaseActivity {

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
    @BindView(R.id.tv_jihuajungongriqi)
    TextView tvJihuajungongriqi;
    @BindView(R.id.tv_jihuatinggongtianshu)
    TextView tvJihuatinggongtianshu;
    @BindView(R.id.tv_tinggongriqi)
    TextView tvTinggongriqi;
    @BindView(R.id.tv_report_title)
    TextView tvReportTitle;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_chuangjianren)
    TextView tvChuangjianren;
    @BindView(R.id.tv_chuangjianshijian)
    TextView tvChuangjianshijian;
    @BindView(R.id.tv_shenheren)
    TextView tvShenheren;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Report id sent with both requests; it comes from the "srId" extra, or from "recordId" when
     * the screen is opened for audit.
     */
    String srId;
    /**
     * Handle of the report-detail request made in getData, kept so onDestroy can reach it; it
     * stays null if role matches neither known value.
     */
    private Call call;
    /**
     * Handle of the auditor-list request made in setData, kept for the same reason as call.
     */
    private Call calls;
    /**
     * Selects the request overload: "projectuser" sends only the token and id, while
     * "projectowner" also sends the owner company id. initView overwrites this starting value with
     * the Intent extra.
     */
    private String role = "projectuser";
    /**
     * Read from the Intent; when true, the report id is taken from the "recordId" extra instead of
     * "srId".
     */
    boolean isAudit = false;
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // With no network, both requests are skipped and the views keep their layout text. setData
        // is enqueued before getData, but the two answers may arrive in either order.
        if (NetUtils.isNet(mContext)) {
            setData();
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ting_gong_drtail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("停工报告详情");
        srId = getIntent().getStringExtra("srId");
        role = getIntent().getStringExtra("role");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) {
            // Replaces the id read above, so an audit entry uses the "recordId" key.
            srId = getIntent().getStringExtra("recordId");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handles are passed because either request may still be pending when the screen
        // closes.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    private void getData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // If role is neither value, call stays null and the block below is skipped, so no progress
        // bar appears and no detail is loaded.
        if (role.equals("projectuser")) {
            call = requestSerives.getShutdownReport(GlobalVariable.getAccessToken(), srId);
        } else if (role.equals("projectowner")) {
            call = requestSerives.getShutdownReport(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid().intValue(), srId);
        }

        if (call != null) {
            // The progress bar belongs to this request only; each callback path below dismisses
            // it, onFailure included.
            showProgressBar();
            call.enqueue(new Callback<ShutdownReportDetailBean>() {
                @Override
                public void onResponse(Call<ShutdownReportDetailBean> call, Response<ShutdownReportDetailBean> response) {
                    dismissProgressBar();
                    // Failures are told apart at three levels: a non-2xx status, an empty body,
                    // and a body without returnData. Only the last shows the server's statusDesc;
                    // the other two show the generic server-error string.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getReturnData() != null) {
                                ShutdownReportDetailBean.ReturnDataBean returnData = response.body().getReturnData();

                                tvProjectName.setText(getContent(returnData.getProjectTitle()));//项目名称
                                tvProjectManager.setText(getContent(returnData.getProjectManager()));//项目经理
                                tvConstructionUnit.setText(getContent(returnData.getConstructDept()));//建设单位
                                tvDesignUnits.setText(getContent(returnData.getDesignUnit()));//设计单位
                                tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));//监理单位
                                tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));//勘察单位
                                // The unit 天 (days) is appended to whatever getContent returns for
                                // the day count.
                                tvJihuatinggongtianshu.setText(getContent(returnData.getShutdownDays()) + "天");//计划停工天数
                                tvTinggongriqi.setText(getContent(returnData.getShutdownDate()));//停工日期
                                tvJihuajungongriqi.setText(getContent(returnData.getPlanComplete()));//计划完工日期
                                tvReportTitle.setText(getContent(returnData.getReportTitle()));//停工报告标题
                                tvContext.setText(getContent(returnData.getReportContext()));//停工报告内容
                                tvChuangjianshijian.setText(getContent(FormatUtils.subTime(returnData.getAddDateTime())));//创建时间
                                tvChuangjianren.setText(getContent(returnData.getUserName()));//创建人
                                // Attachments go straight to the picture grid through
                                // Utils.initPictureChoose, with this activity as context.
                                Utils.initPictureChoose(TingGongDrtailActivity.this, gvp_detail, returnData.attaList);//图片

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
                public void onFailure(Call<ShutdownReportDetailBean> call, Throwable t) {
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                }
            });
        }
    }

    private void setData() {

        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        if (role.equals("projectuser")) {
            calls = requestSerives.getShutdownReportAuditors(GlobalVariable.getAccessToken(), srId);

        } else if (role.equals("projectowner")) {
            calls = requestSerives.getShutdownReportAuditors(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid().intValue(), srId);

        }

        // No progress bar is shown for this request; it runs alongside getData.
        if (calls != null) {

            calls.enqueue(new Callback<ShutdownReportAuditorsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportAuditorsBean> call, Response<ShutdownReportAuditorsBean> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                List<ShutdownReportAuditorsBean.ReturnDataBean> returnData = response.body().returnData;
                                String name = "";
                                // Joins auditor names with commas and no trailing separator: names
                                // A, B and C give "A,B,C", and an empty list gives an empty
                                // string.
                                for (int i = 0; i < returnData.size(); i++) {
                                    if (i == 0) {
                                        name += returnData.get(i).userName;
                                    } else {
                                        name += ("," + returnData.get(i).userName);
                                    }
                                }
                                tvShenheren.setText(getContent(name));//审核人
                                // The same auditor list also feeds the comment section.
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
                }
            });
        }
    }

    //评论数据合并
    private void initCommentBefore(List<ShutdownReportAuditorsBean.ReturnDataBean> datas) {
        // With no auditors, nothing is built and initComment is never called.
        if (datas == null || datas.size() == 0) {
            return;
        }
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // The audit flag, and auditState set below, come from the first auditor only. This local
        // isAudit is separate from the field of the same name.
        if (datas.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // An auditor adds a comment item only when its audit text is non-empty, but its
            // replies are added either way.
            if (!TextUtils.isEmpty(datas.get(i).auditContext)) {
                //审批评论
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg,
                        datas.get(i).userName, datas.get(i).addDateTime, datas.get(i).auditContext);
                listBean.add(item);
            }

            int aId = datas.get(i).aid;
            int auditUserId = datas.get(i).auditUserId;
            //审批回复
            List<ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean> commentList = datas.get(i).pubReplies;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                            replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
            // This block runs once per auditor, not once after the loop, and each time it passes
            // the same bean and the growing list to initComment. With two auditors, the first call
            // carries auditor 0's items and ids. The second carries both auditors' items, with
            // auditor 1's aid and auditUserId but auditor 0's auditState.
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
