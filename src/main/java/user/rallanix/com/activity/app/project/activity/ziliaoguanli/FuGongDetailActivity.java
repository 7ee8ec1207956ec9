/*
 * Shows one resumption-of-work report together with its reviewers and their comment trail.
 * initView chooses the report id and the role. initData then starts two independent requests:
 * setData for the reviewers and getData for the report. Each request picks its endpoint by role.
 * getData copies the report fields into the bound views and the attachment grid. setData joins the
 * reviewer names and builds comment bundles through initCommentBefore. Both calls are kept in
 * fields so onDestroy can cancel them, and the replies may arrive in either order because they
 * update different views.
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
import user.rallanix.com.activity.app.project.bean.RecoveryReportDetailBean;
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

public class FuGongDetailActivity extends BaseActivity {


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
    @BindView(R.id.tv_kaigongriqi)
    TextView tvKaigongriqi;
    @BindView(R.id.tv_tinggongtianshu)
    TextView tvTinggongtianshu;
    @BindView(R.id.tv_fugongriqi)
    TextView tvFugongriqi;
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
     * Report id sent with both requests; taken from the rId extra, or from recordId when isAudit
     * is true.
     */
    String rId;
    /**
     * Reviewer request from setData, cancelled in onDestroy alongside call.
     */
    Call<ShutdownReportAuditorsBean> calls;
    private Call call;
    /**
     * Defaults to projectuser when the intent carries no role.
     */
    private String role = "projectuser";

    @Override
    protected void onClick() {
    }



    @Override
    protected void initData() {
        // Both requests run only when the network check passes; with no network the views keep
        // their layout text.
        if (NetUtils.isNet(mContext)) {
            setData();
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fu_gong_detail;
    }

    /**
     * Read from the intent only to choose which extra supplies rId; initCommentBefore uses a
     * separate local variable of the same name.
     */
    boolean isAudit = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("复工报告详情");
        rId = getIntent().getStringExtra("rId");
        role = getIntent().getStringExtra("role") == null ? role : getIntent().getStringExtra("role");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) {
            // In audit mode recordId replaces rId, even when recordId is missing and so null.
            rId = getIntent().getStringExtra("recordId");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    private void getData() {
        // Users fetch by rId alone; owners also send the owner company id. Any other role leaves
        // call null, so no request is sent and no progress bar is shown.
        if (role.equals("projectuser")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getRecoveryReport(GlobalVariable.getAccessToken(),
                    rId);
        } else if (role.equals("projectowner")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getRecoveryReport(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), rId);
        }
        if (call != null) {
            // Only the report request shows the progress bar; the reviewer request never touches
            // it.
            showProgressBar();
            call.enqueue(new Callback<RecoveryReportDetailBean>() {
                @Override
                public void onResponse(Call<RecoveryReportDetailBean> call, Response<RecoveryReportDetailBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                RecoveryReportDetailBean.ReturnDataBean returnData = response.body().returnData;
                                tvProjectName.setText(getContent(returnData.projectTitle));
                                tvProjectManager.setText(getContent(returnData.projectManager));
                                tvConstructionUnit.setText(getContent(returnData.constructDept));
                                tvDesignUnits.setText(getContent(returnData.designUnit));
                                tvSupervisionUnits.setText(getContent(returnData.controlUnit));
                                tvExplorationUnit.setText(getContent(returnData.explorationUnit));
                                tvJihuajungongriqi.setText(getContent(returnData.planComplete));
                                tvKaigongriqi.setText(getContent(returnData.actualCommencementDate));
                                // The day count passes through getContent and then gets the 天
                                // suffix, so a value of 5 displays as 5天.
                                tvTinggongtianshu.setText(getContent(returnData.shutdownDays) + "天");
                                tvFugongriqi.setText(getContent(returnData.recoveryDate));
                                tvReportTitle.setText(getContent(returnData.reportTitle));
                                tvContext.setText(getContent(returnData.reportContext));
                                // The creation time is trimmed by FormatUtils.subTime before
                                // getContent.
                                tvChuangjianshijian.setText(getContent(FormatUtils.subTime(returnData.addDateTime)));
                                tvChuangjianren.setText(getContent(returnData.userName));
                                // The attachment list from the same response fills the picture
                                // grid.
                                Utils.initPictureChoose(FuGongDetailActivity.this, gvp_detail, response.body().returnData.attaList);
                            } else {
                                // Without returnData, only the server's statusDesc is shown and
                                // every field keeps its layout text.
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
                public void onFailure(Call<RecoveryReportDetailBean> call, Throwable t) {
                    dismissProgressBar();
                    // A network failure only shows a toast; nothing is logged.
                    toast(getString(R.string.server_error));

                }
            });
        }
    }

    private void setData() {
        // Uses the same role split as getData, with its own endpoint; for other roles calls stays
        // null and no reviewers load.
        if (role.equals("projectuser")) {
            calls = NetUtils.getRetrofit().create(ProjectApi.class).getRecoveryReportAuditors(GlobalVariable.getAccessToken(),
                    rId);
        } else if (role.equals("projectowner")) {
            calls = NetUtils.getRetrofit().create(ProjectApi.class).getRecoveryReportAuditors(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), rId);
        }
        if (calls != null) {
            calls.enqueue(new Callback<ShutdownReportAuditorsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportAuditorsBean> call, Response<ShutdownReportAuditorsBean> response) {

                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                List<ShutdownReportAuditorsBean.ReturnDataBean> returnData = response.body().returnData;
                                StringBuffer stringBuffer = new StringBuffer();
                                // Joins reviewer names with commas: for reviewers A, B and C the
                                // text is A,B,C; an empty list gives an empty string.
                                for (int i = 0; i < returnData.size(); i++) {
                                    if (i == 0)
                                        stringBuffer.append(returnData.get(i).userName);
                                    else
                                        stringBuffer.append("," + returnData.get(i).userName);
                                }
                                String name = stringBuffer.toString();
                                tvShenheren.setText(getContent(name));
                                // Builds the comment section from the same reviewer list.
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

    private void initCommentBefore(List<ShutdownReportAuditorsBean.ReturnDataBean> datas) {
        // No reviewers means no comment section is built.
        if (datas == null || datas.size() == 0) {
            return;
        }
        // One bean and one growing listBean are shared by every initComment call below.
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // The audit flag and the auditState come from the first reviewer only: an auditState of 0
        // makes isAudit true.
        if (datas.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // A reviewer's own remark is added only when auditContext is non-empty; that
            // reviewer's replies are added regardless.
            if (!TextUtils.isEmpty(datas.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg, datas.get(i).userName, datas.get(i).addDateTime, datas.get(i).auditContext);
                listBean.add(item);
            }
            int aId = datas.get(i).aid;
            int auditUserId = datas.get(i).auditUserId;
            List<ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean> commentList = datas.get(i).pubReplies;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
            // initComment runs once per reviewer, with a new Bundle each time. The comment list is
            // cumulative and the ids are those of reviewer i: with two reviewers who each have one
            // remark, the first call carries one item and the second carries two.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setaId(aId);
            // Always the first reviewer's state, even while the ids come from later reviewers.
            bean.auditState = datas.get(0).auditState;
            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComment(bundle);
        }
    }

}
