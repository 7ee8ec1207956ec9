/*
 * Shows one work contact sheet with its auditors and their comments. initData sends two Retrofit
 * requests through ProjectApi at the same time: setData fetches the auditor list and getData
 * fetches the sheet itself. Both requests pick their overload by role and send csId, which
 * initView reads from the Intent. The sheet reply fills the bound TextViews and the picture grid.
 * The auditor reply fills the auditor line and is turned into comment items that initCommentBefore
 * hands to initComment, and onDestroy cancels both calls kept in the fields.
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
import user.rallanix.com.activity.app.project.bean.ContactSheetDetailBean;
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
 * 工作联系单 详情
 */

public class LianXiDanDetailActivity extends BaseActivity {
    /**
     * Sheet detail request, kept so onDestroy can cancel it; it stays null when role matches
     * neither known value.
     */
    private Call call;
    /**
     * Auditor list request, cancelled together with call in onDestroy.
     */
    private Call calls;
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
    @BindView(R.id.tv_lianxidanmincheng)
    TextView tvLianxidanmincheng;
    @BindView(R.id.tv_shoudaoriqi)
    TextView tvShoudaoriqi;
    @BindView(R.id.tv_huifuriqi)
    TextView tvHuifuriqi;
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
     * Sheet id sent to both requests; it comes from the "csId" extra, or from "recordId" when
     * isAudit is set.
     */
    String csId;

    /**
     * Chooses the ProjectApi overload: "projectuser" sends the token and csId, while
     * "projectowner" also sends the owner company id.
     */
    private String role = "projectuser";
    /**
     * Read from the Intent; when true, the sheet id is taken from the "recordId" extra instead of
     * "csId".
     */
    boolean isAudit = false;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Without a network neither request is sent, so every field and the picture grid stay
        // unfilled.
        if (NetUtils.isNet(mContext)) {
            setData();
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lian_xi_dan_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("工作联系单详情");
        csId = getIntent().getStringExtra("csId");
        // A missing role extra falls back to "projectuser", which keeps role non-null for the
        // equals checks in both requests.
        role = getIntent().getStringExtra("role") == null ? "projectuser" : getIntent().getStringExtra("role");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // Replaces the csId read above, so an audit launch must supply "recordId".
        if (isAudit) {
            csId = getIntent().getStringExtra("recordId");
        }
    }


    private void getData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // Any other role leaves call null, and the null check below then sends nothing.
        if (role.equals("projectuser")) {
            call = requestSerives.getContactSheet(GlobalVariable.getAccessToken(), csId);
        } else if (role.equals("projectowner")) {
            call = requestSerives.getContactSheet(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), csId);
        }

        if (call != null) {
            // Only this request shows the progress bar; the auditor request in setData runs
            // alongside it without one.
            showProgressBar();
            call.enqueue(new Callback<ContactSheetDetailBean>() {
                @Override
                public void onResponse(Call<ContactSheetDetailBean> call, Response<ContactSheetDetailBean> response) {
                    dismissProgressBar();
                    // Failure is handled at three levels: a non-2xx status and an empty body show
                    // the generic server error, and a null returnData shows the server's
                    // statusDesc.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getReturnData() != null) {
                                ContactSheetDetailBean.ReturnDataBean returnData = response.body().getReturnData();

                                tvProjectName.setText(getContent(returnData.getProjectTitle()));
                                tvProjectManager.setText(getContent(returnData.getProjectManager()));
                                tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                                tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                                tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                                tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
                                tvLianxidanmincheng.setText(getContent(returnData.getContactSheetTitle()));
                                // Reply and receive dates are trimmed by FormatUtils.subDate and
                                // the creation time by subTime before getContent formats them for
                                // display.
                                tvHuifuriqi.setText(getContent(FormatUtils.subDate(returnData.getReplyDate())));
                                tvShoudaoriqi.setText(getContent(FormatUtils.subDate(returnData.getReceiveDate())));
                                tvContext.setText(getContent(returnData.getContactContext()));
                                tvChuangjianshijian.setText(getContent(FormatUtils.subTime(returnData.getAddDateTime())));
                                tvChuangjianren.setText(getContent(returnData.getUserName()));
                                // Passes the attachment list to the picture grid for display.
                                Utils.initPictureChoose(LianXiDanDetailActivity.this, gvp_detail, returnData.attaList);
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
                public void onFailure(Call<ContactSheetDetailBean> call, Throwable t) {
                    // On a network failure the bar is hidden and the generic error is shown, with
                    // nothing logged.
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * Fetches the sheet's auditors, writes their names into tvShenheren, then builds the comment
     * section from the same list.
     */
    private void setData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        if (role.equals("projectuser")) {
            calls = requestSerives.getContactSheetAuditors(GlobalVariable.getAccessToken(), csId);
        } else if (role.equals("projectowner")) {
            calls = requestSerives.getContactSheetAuditors(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), csId);
        }
        if (calls != null) {
            calls.enqueue(new Callback<ShutdownReportAuditorsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportAuditorsBean> call, Response<ShutdownReportAuditorsBean> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                List<ShutdownReportAuditorsBean.ReturnDataBean> returnData = response.body().returnData;
                                //审核人名称以逗号拼接
                                StringBuffer stringBuffer = new StringBuffer();
                                // Names are joined with commas and no spaces: auditors A, B, C
                                // give "A,B,C", and an empty list gives an empty string.
                                for (int i = 0; i < returnData.size(); i++) {
                                    if (i == 0) {
                                        stringBuffer.append(returnData.get(i).userName);
                                    } else {
                                        stringBuffer.append("," + returnData.get(i).userName);
                                    }
                                }
                                String name = stringBuffer.toString();
                                tvShenheren.setText(getContent(name));
                                // Runs only after the auditor line is set, and only when
                                // returnData is non-null.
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
                    // No progress bar was shown for this request, so there is none to dismiss
                    // here.
                    toast(getString(R.string.server_error));

                }
            });
        }
    }

    /**
     * 初始化评论和回评
     */
    private void initCommentBefore(List<ShutdownReportAuditorsBean.ReturnDataBean> datas) {
        // A null or empty list builds no comment section at all.
        if (datas == null || datas.size() == 0) return;
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // The audit flag and auditState come from the first auditor only; an auditState of 0 makes
        // the flag true.
        if (datas.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }

        // Items are gathered in list order: each auditor's own comment, then that auditor's
        // replies.
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // An auditor with an empty auditContext adds no item of its own, but its replies are
            // still added.
            if (!TextUtils.isEmpty(datas.get(i).auditContext)) {
                CommentListBean.CommentItem item =
                        new CommentListBean.CommentItem(datas.get(i).userHeadImg, datas.get(i).userName, datas.get(i).addDateTime, datas.get(i).auditContext);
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
            // The bean is filled and sent inside the loop, so initComment runs once per auditor
            // with the same bean. With two auditors, the second call carries the items of both and
            // the second auditor's aid and auditUserId.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setaId(aId);
            // auditState is always the first auditor's, matching the flag set above.
            bean.auditState = datas.get(0).auditState;

            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComment(bundle);
        }
    }
}
