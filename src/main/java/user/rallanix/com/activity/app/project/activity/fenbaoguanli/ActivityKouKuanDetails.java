/*
 * Displays a single record fetched from the server by id, in a read-only detail screen. initView
 * reads the id from the launching intent, and initData calls getData. getData enqueues an
 * asynchronous Retrofit request. Its callback fills the bound text views and the attachment grid,
 * then passes the audit entries to initComments, which builds the comment thread. The pending call
 * is kept in a field so that onDestroy can cancel it if the screen closes before the reply
 * arrives.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SubcontractingChargebackByIdBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.AuditListBean;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class ActivityKouKuanDetails extends BaseActivity {


    /**
     * Holds the in-flight request so onDestroy can cancel it. It stays null until getData runs.
     */
    private Call call;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_kk_projectTitle)
    TextView tvKkProjectTitle;
    @BindView(R.id.tv_kk_userName)
    TextView tvKkUserName;
    @BindView(R.id.tv_kk_groupName)
    TextView tvKkGroupName;
    @BindView(R.id.tv_kk_subcontractManager)
    TextView tvKkSubcontractManager;
    @BindView(R.id.tv_kk_chargebacksType)
    TextView tvKkChargebacksType;
    @BindView(R.id.tv_kk_chargebacksReason)
    TextView tvKkChargebacksReason;
    @BindView(R.id.tv_kk_chargebacksAmount)
    TextView tvKkChargebacksAmount;
    @BindView(R.id.tv_kk_ReversalPayment)
    TextView tvKkReversalPayment;
    @BindView(R.id.tv_kk_contractId)
    TextView tvKkContractId;
    @BindView(R.id.tv_kk_subcontractNo)
    TextView tvKkSubcontractNo;
    @BindView(R.id.fakuanriqi)
    TextView fakuanriqi;
    @BindView(R.id.tianbaoren)
    TextView tianbaoren;
    @BindView(R.id.shenheren)
    TextView shenheren;
    /**
     * Record id sent to the server. It comes from the "fbkkid" extra, or from "recordId" when the
     * screen is opened in audit mode.
     */
    String fbkkid;

    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * True when the launching intent sets "isAudit". It only changes which extra supplies the id.
     */
    boolean isAudit = false;//p判断是否从我审批的进来

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbao_koukuan_details;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("分包扣款详情");
        fbkkid = getIntent().getStringExtra("fbkkid");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // In audit mode the "recordId" extra replaces any "fbkkid" value. If that extra is absent,
        // fbkkid becomes null and that null is sent in the request.
        if (isAudit) {
            fbkkid = getIntent().getStringExtra("recordId");
        }


    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onClick() {

    }
    /**
     * Builds the request from the access token and fbkkid, then enqueues it off the main thread.
     * The view updates happen in the callback.
     */
    private void getData() {
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontractingChargebackById
                (GlobalVariable.getAccessToken(), fbkkid);
        // The progress bar is dismissed first in both onResponse and onFailure, so it never stays
        // up after either outcome.
        showProgressBar();
        call.enqueue(new retrofit2.Callback<SubcontractingChargebackByIdBean>() {
            @Override
            public void onResponse(Call<SubcontractingChargebackByIdBean> call, Response<SubcontractingChargebackByIdBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A body with null returnData is treated as a server-side refusal, and its
                        // statusDesc is shown as the message. Nothing is filled in that case.
                        if (response.body().returnData != null) {
                            SubcontractingChargebackByIdBean.ReturnDataBean dataBean = response.body().returnData;
                            tvKkProjectTitle.setText(getContent(dataBean.projectTitle));
                            tvKkUserName.setText(getContent(dataBean.userName));
                            tvKkGroupName.setText(getContent(dataBean.groupName));
                            tvKkSubcontractManager.setText(getContent(dataBean.subcontractManager));
                            tvKkChargebacksType.setText(getContent(dataBean.chargebacksType));
                            tvKkChargebacksReason.setText(getContent(dataBean.chargebacksReason));
                            // Both money fields go through FormatUtils.parseMoney instead of
                            // getContent, so amounts get the shared money formatting.
                            tvKkChargebacksAmount.setText(FormatUtils.parseMoney((dataBean.chargebacksAmount)));
                            tvKkReversalPayment.setText(FormatUtils.parseMoney((dataBean.reversalPayment)));
                            tvKkContractId.setText(getContent(dataBean.subcontractTitle));
                            tvKkSubcontractNo.setText(getContent(dataBean.subcontractNo));
                            fakuanriqi.setText(getContent(dataBean.chargebacksDate));
                            tianbaoren.setText(getContent(dataBean.cjr));
                            // The approver label is built from the audit list. Only index 0 passes
                            // the check, so only the first entry's auditUserName is used. For
                            // example, with two entries "A" and "B" the label reads "A". With an
                            // empty or null list, the label is left unchanged.
                            String name="";
                            if(dataBean.auditList!=null && dataBean.auditList.size()!=0){
                                for (int i = 0; i < dataBean.auditList.size(); i++) {
                                    if(i==0){
                                        name= name+ dataBean.auditList.get(i).auditUserName;
                                    }
                                }
                                shenheren.setText(getContent(name));
                            }

                            // Attachments from the response are handed to the picture grid helper,
                            // which takes this activity as context.
                            Utils.initPictureChoose(ActivityKouKuanDetails.this,gvp_detail,response.body().returnData.attachmentList);

                            // Runs after the fields are set. An empty or null audit list makes
                            // initComments return without building anything.
                            initComments(dataBean.auditList);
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
            public void onFailure(Call<SubcontractingChargebackByIdBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The call is cancelled after super.onDestroy so that a late response does not update
        // views of a destroyed screen.
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * Flattens the audit entries and their replies into one ordered comment list, then packs it
     * with audit ids into a CommentListBean for the inherited initComment. The caller must pass a
     * non-empty list, or nothing happens.
     */
    private void initComments(List<AuditListBean> auditList) {
        if (auditList == null || auditList.size() == 0) {
            return;
        }
        CommentListBean commentListBean = new CommentListBean();
        boolean isAudit = false;
        int aId = 0;
        int auditUserId = 0;
        // The audit flag depends only on the first entry: an auditState of 0 sets it true, and any
        // other value sets it false. This local shadows the field of the same name.
        if (auditList.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < auditList.size(); i++) {
            // An audit entry adds a comment only when its auditContext is non-empty. Its replies
            // are still appended after it, so replies can appear without their parent entry's
            // text.
            if (!TextUtils.isEmpty(auditList.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditList.get(i).headImage,
                        auditList.get(i).auditUserName, auditList.get(i).addDateTime, auditList.get(i).auditContext);
                listBean.add(item);
            }
            // These values are overwritten on each pass, so they end up holding the last entry's
            // shid and auditUserId. For example, with entries whose shid are 5, 6 and 7, aId
            // becomes 7.
            aId = auditList.get(i).shid;
            auditUserId = auditList.get(i).auditUserId;
            List<ReplyListBean> commentList = auditList.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem item = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(item);
                }
            }
        }


        Bundle bundle = new Bundle();
        commentListBean.setCommentList(listBean);
        commentListBean.setAudit(isAudit);
        commentListBean.setAuditUserId(auditUserId);
        // The audit id and auditState come from the first entry, while aId comes from the last.
        // With one entry, all of these refer to the same record.
        commentListBean.setAuditId(auditList.get(0).shid);
        commentListBean.setaId(aId);
        commentListBean.auditState = auditList.get(0).auditState;
        bundle.putSerializable(GlobalVariable.DATAS, commentListBean);
        initComment(bundle);
    }


}
