/*
 * Shows one subcontract penalty record fetched by id, filling each labelled field, its attachment
 * pictures and its audit trail. initView picks the id from the intent, and initData fetches only
 * when the network check passes. getData's callback fills the views and then passes the audit list
 * to initComments. initComments flattens audit remarks and their replies into one comment list and
 * hands it, with the audit ids and state, to initComment in the base class. The pending request is
 * cancelled in onDestroy.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SubcontractingPenaltyByIdBean;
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

public class ActivityFenBaofakuanDetails extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_projectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_subcontractManager)
    TextView tvSubcontractManager;
    @BindView(R.id.tv_penaltyType)
    TextView tvPenaltyType;
    @BindView(R.id.tv_penaltyReason)
    TextView tvPenaltyReason;
    @BindView(R.id.tv_penaltyAmount)
    TextView tvPenaltyAmount;
    @BindView(R.id.tv_ReversalPayment)
    TextView tvReversalPayment;
    @BindView(R.id.tv_contractId)
    TextView tvContractId;
    @BindView(R.id.tv_subcontractNo)
    TextView tvSubcontractNo;
    @BindView(R.id.fakuanriqi)
    TextView fakuanriqi;
    @BindView(R.id.tianbaoren)
    TextView tianbaoren;
    @BindView(R.id.shenbaoren)
    TextView shenbaoren;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Id of the penalty record to load, from "fbfkid", or from "recordId" when the screen is
     * opened in audit mode.
     */
    String fbfkid;
    /**
     * Kept so onDestroy can cancel this request.
     */
    Call<SubcontractingPenaltyByIdBean> subcontractingPenaltyById;
    /**
     * Set from the "isAudit" extra in initView, where it only decides which extra holds the record
     * id.
     */
    boolean isAudit = false;

    @Override
    protected void onClick() {

    }

    /**
     * Without network no request is made.
     */
    @Override
    protected void initData() {
        if (NetUtils.isNet(this))
            getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbao_fakuan_details;
    }

    /**
     * In audit mode "recordId" replaces fbfkid even when "fbfkid" was also supplied, and fbfkid
     * becomes null if "recordId" is missing.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("分包罚款详情");
        fbfkid = getIntent().getStringExtra("fbfkid");

        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) fbfkid = getIntent().getStringExtra("recordId");

        LogPrint.FT(fbfkid);
    }

    /**
     * Shows the progress bar and then requests the record for fbfkid; every branch of the callback
     * closes the bar again.
     */
    private void getData() {
        showProgressBar();
        subcontractingPenaltyById = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontractingPenaltyById(GlobalVariable.getAccessToken(), fbfkid);
        subcontractingPenaltyById.enqueue(new Callback<SubcontractingPenaltyByIdBean>() {
            @Override
            public void onResponse(Call<SubcontractingPenaltyByIdBean> call, Response<SubcontractingPenaltyByIdBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            tvProjectTitle.setText(getContent(response.body().returnData.projectTitle));
                            tvUserName.setText(getContent(response.body().returnData.userName));
                            tvGroupName.setText(getContent(response.body().returnData.groupName));
                            tvSubcontractManager.setText(getContent(response.body().returnData.subcontractManager));

                            tvPenaltyType.setText(getContent(response.body().returnData.penaltyType));
                            tvPenaltyReason.setText(getContent(response.body().returnData.penaltyReason));
                            // Both money fields are formatted with FormatUtils.parseMoney instead
                            // of getContent.
                            tvPenaltyAmount.setText(FormatUtils.parseMoney(response.body().returnData.penaltyAmount));
                            tvReversalPayment.setText(FormatUtils.parseMoney(response.body().returnData.reversalPayment));
                            // The contract field shows the subcontract title.
                            tvContractId.setText(getContent(response.body().returnData.subcontractTitle));
                            tvSubcontractNo.setText(getContent(response.body().returnData.subcontractNo));
                            fakuanriqi.setText(getContent(response.body().returnData.penaltyDate));
                            tianbaoren.setText(getContent(response.body().returnData.cjr));

                            // Auditor names are appended in list order with no separator, so
                            // auditors "A" then "B" show as "AB"; with no audit list, the empty
                            // string goes to getContent.
                            String name = "";
                            if (response.body().returnData.auditList != null) {
                                for (int i = 0; i < response.body().returnData.auditList.size(); i++) {
                                    name += response.body().returnData.auditList.get(i).auditUserName;
                                }
                            }
                            shenbaoren.setText(getContent(name));

                            // Attachments fill the picture grid, then the same audit list feeds
                            // the comment section.
                            Utils.initPictureChoose(ActivityFenBaofakuanDetails.this, gvp_detail, response.body().returnData.attachmentList);
                            initComments(response.body().returnData.auditList);
                        } else {

                            // A body without returnData shows its statusDesc to the user as well
                            // as logging it.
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

            // Failures only close the bar and toast the generic server error; the throwable is not
            // logged.
            @Override
            public void onFailure(Call<SubcontractingPenaltyByIdBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(subcontractingPenaltyById);
    }

    /**
     * Returns at once for a null or empty list, so no comment section is set up.
     */
    private void initComments(List<AuditListBean> auditList) {
        if (auditList == null || auditList.size() == 0) return;
        CommentListBean bean = new CommentListBean();
        int shid = 0, auditUserId = 0;

        // This local shadows the isAudit field; it is true only when the first audit entry's
        // auditState is 0.
        boolean isAudit = false;
        if(auditList.get(0).auditState==0)
            isAudit = true;
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        // Each entry adds its own remark only if auditContext is non-empty, then all of its
        // replies in order; replies are kept even when the entry's remark is empty.
        for (int i = 0; i < auditList.size(); i++) {
            if (!TextUtils.isEmpty(auditList.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditList.get(i).headImage, auditList.get(i).auditUserName,
                        auditList.get(i).addDateTime, auditList.get(i).auditContext);
                listBean.add(item);
            }
            // Overwritten on every pass, so after the loop shid and auditUserId belong to the last
            // entry.
            shid = auditList.get(i).shid;
            auditUserId = auditList.get(i).auditUserId;
            List<ReplyListBean> commentList = auditList.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName,
                            replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
        }

        Bundle      bundle  = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        // The audit id comes from the first entry and aId from the last: for entries with shid 5
        // then 9, auditId is 5 and aId is 9; with one entry both are the same.
        bean.setAuditId(auditList.get(0).shid);
        bean.setaId(shid);
        bean.auditState = auditList.get(0).auditState;
        // The bean travels under GlobalVariable.DATAS in the bundle given to initComment.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);

    }
}
