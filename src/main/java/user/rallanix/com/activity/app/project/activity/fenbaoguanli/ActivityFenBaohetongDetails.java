/*
 * Shows the details of one subcontract: the id comes from the launching intent, one Retrofit call
 * fetches the record, and the response callback fills the text and money views, loads the
 * attachments into the picture grid and turns the audit list into a comment bundle. The request
 * sends fbhtid as it stands, so initView must have set it before initData calls getData. The call
 * is kept in a field so that onDestroy can pass it to NetUtils.cancelNet. When NetUtils.isNet
 * reports no network, nothing is fetched and the layout keeps its own text.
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
import user.rallanix.com.activity.app.project.bean.SubcontractByIdBean;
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

public class ActivityFenBaohetongDetails extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_contractno)
    TextView tvContractno;
    @BindView(R.id.tv_projectname)
    TextView tvProjectname;
    @BindView(R.id.tv_projectmanager)
    TextView tvProjectmanager;
    @BindView(R.id.tv_contracttitle)
    TextView tvContracttitle;
    @BindView(R.id.tv_contractamount)
    TextView tvContractamount;
    @BindView(R.id.tv_paymentterms)
    TextView tvPaymentterms;
    @BindView(R.id.tv_supplementarycontract)
    TextView tvSupplementarycontract;
    @BindView(R.id.tv_contractvisa)
    TextView tvContractvisa;
    @BindView(R.id.tv_contractdeductions)
    TextView tvContractdeductions;
    @BindView(R.id.tv_subcontractors)
    TextView tvSubcontractors;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_escalationpeople)
    TextView tvEscalationpeople;
    @BindView(R.id.amountPayable)
    TextView amountPayable;
    @BindView(R.id.tv_applicant)
    TextView tvApplicant;
    @BindView(R.id.settlementAmount)
    TextView settlementAmount;
    @BindView(R.id.qualityAssuranceAmount)
    TextView qualityAssuranceAmount;
    @BindView(R.id.fineAmount)
    TextView fineAmount;
    @BindView(R.id.hasReceiveAmount)
    TextView hasReceiveAmount;
    @BindView(R.id.hasNonReceiveAmount)
    TextView hasNonReceiveAmount;
    @BindView(R.id.invoiceAmount)
    TextView invoiceAmount;

    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Subcontract id sent to the server; it is 0 when the intent carries no matching extra.
     */
    int fbhtid;

    @Override
    protected void onClick() {


    }

    @Override
    protected void initData() {
        // Without a network the request is skipped, so no progress bar and no error toast are
        // shown either.
        if (NetUtils.isNet(mContext)) {
            getData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbao_hetong_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("分包合同详情");
        // The value read from "fbhtid" is overwritten by "recordId" whenever isAudit is true, so
        // in audit mode the fbhtid extra has no effect.
        fbhtid = getIntent().getIntExtra("fbhtid", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // When opened from an audit entry the contract id comes as "recordId"
        if (isAudit){
            fbhtid = getIntent().getIntExtra("recordId", 0);
        }
        LogPrint.FT("fbhtid:" + fbhtid);


    }

    /**
     * Held so that onDestroy can reach the request; it stays null when getData never ran.
     */
    Call<SubcontractByIdBean> subcontractById;
    /**
     * Set only from the intent; initComments declares its own local isAudit, which shadows this
     * field.
     */
    boolean isAudit = false;

    /**
     * Sends the access token and fbhtid, then fills the views in Retrofit's callback, which on
     * Android runs on the main thread. Both onResponse and onFailure dismiss the progress bar
     * first, so it comes down whatever the outcome.
     */
    private void getData() {
        showProgressBar();
        subcontractById = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontractById
                (GlobalVariable.getAccessToken(),
                fbhtid);
        subcontractById.enqueue(new Callback<SubcontractByIdBean>() {
            @Override
            public void onResponse(Call<SubcontractByIdBean> call, Response<SubcontractByIdBean> response) {
                dismissProgressBar();
                // There are three failure paths: a non-2xx status and a null body both show the
                // generic server_error toast, while a body without returnData shows the server's
                // statusDesc.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            SubcontractByIdBean.ReturnDataBean returnData = response.body().returnData;
                            tvContractno.setText(getContent(returnData.subcontractNo));
                            tvProjectname.setText(getContent(returnData.projectTitle));
                            tvProjectmanager.setText(getContent(returnData.userName));
                            tvContracttitle.setText(getContent(returnData.subcontractTitle));
                            tvPaymentterms.setText(getContent(returnData.termsOfPayment));
                            // Money fields go through FormatUtils.parseMoney, while plain strings
                            // go through getContent.
                            tvContractamount.setText(FormatUtils.parseMoney(returnData.subcontractAmount));
                            tvSupplementarycontract.setText(FormatUtils.parseMoney(returnData.addedAmount));
                            tvContractvisa.setText(FormatUtils.parseMoney(returnData.visaAmount));
                            tvContractdeductions.setText(FormatUtils.parseMoney(returnData.debitAmount));
                            tvSubcontractors.setText(getContent(returnData.groupName));
                            tvName.setText(getContent(returnData.subcontractManager));
                            tvNumber.setText(getContent(returnData.contactPhone));
                            // Settlement is written only when it is positive, and it is the only
                            // amount given the 元 suffix; a zero or negative value leaves whatever
                            // text the layout already holds.
                            if (returnData.settlementAmount > 0) {
                                settlementAmount.setText(FormatUtils.parseMoney(returnData.settlementAmount) + "元");
                            }
                            qualityAssuranceAmount.setText(FormatUtils.parseMoney(returnData.qualityAssuranceAmount));
                            fineAmount.setText(FormatUtils.parseMoney(returnData.fineAmount));
                            hasReceiveAmount.setText(FormatUtils.parseMoney(returnData.hasReceiveAmount));
                            hasNonReceiveAmount.setText(FormatUtils.parseMoney(returnData.hasNonReceiveAmount));
                            invoiceAmount.setText(FormatUtils.parseMoney(returnData.invoiceAmount));
                            amountPayable.setText(FormatUtils.parseMoney(returnData.shouldPayAmount));
                            tvEscalationpeople.setText(getContent(returnData.cjr));
                            // The applicant shown is the auditUserName of the first audit entry;
                            // with no entries or a null name, an empty string goes to getContent.
                            String name = "";
                            if (returnData.auditList != null && returnData.auditList.size() != 0
                                    && returnData.auditList.get(0).auditUserName != null) {
                                name += returnData.auditList.get(0).auditUserName;
                            }
                            tvApplicant.setText(getContent(name));

                            // Attachments are read from the response body again, which is the same
                            // object as returnData.
                            Utils.initPictureChoose(ActivityFenBaohetongDetails.this, gvp_detail, response.body().returnData.attachmentList);

                            // The comment section is built last, after every field view has been
                            // filled.
                            initComments(returnData.auditList);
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

            // Reached on network errors or failures while handling the response; it only shows a
            // toast and does not log the throwable.
            @Override
            public void onFailure(Call<SubcontractByIdBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; subcontractById is still null here if getData was never
        // called, for example when there was no network.
        NetUtils.cancelNet(subcontractById);
    }

    /**
     * Flattens the audit list, in its given order, into one comment list and packs it with the
     * audit ids into a bundle for the inherited initComment. Returns without building anything
     * when the list is null or empty.
     */
    private void initComments(List<AuditListBean> auditList) {
        if (auditList==null || auditList.size()==0) {
            return;
        }
        CommentListBean bean = new CommentListBean();
        int auditUserId=0;
        int aId=0;
        // True only when the first entry's auditState is 0; later entries never change it.
        boolean isAudit;
        if (auditList.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }

        List<CommentListBean.CommentItem> listBean = new ArrayList<>();

        // Each entry adds its own comment when auditContext is non-empty, then all of its replies,
        // so replies stay after the comment they answer. Example: entry A with text and 2 replies,
        // then entry B with empty text and 1 reply, gives A, A's two replies and B's reply, which
        // is 4 items.
        for (int i = 0; i < auditList.size(); i++) {
            if (!TextUtils.isEmpty(auditList.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditList.get(i).headImage, auditList.get(i).auditUserName,
                        auditList.get(i).addDateTime, auditList.get(i).auditContext );
                listBean.add(item);
            }
            // Overwritten on every pass, so aId and auditUserId end up taken from the last entry,
            // while auditId and auditState below come from the first.
            aId=auditList.get(i).shid;
            auditUserId = auditList.get(i).auditUserId;
            List<ReplyListBean> commentList = auditList.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName,
                            replyItem.addDateTime, replyItem.replayContext );
                    listBean.add(commentReplyItem);
                }

            }

        }
        Bundle bundle = new Bundle();

        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditList.get(0).shid);
        bean.setaId(aId);
        bean.auditState=auditList.get(0).auditState;
        // putSerializable accepts the bean only because CommentListBean is Serializable; the
        // comment list travels inside it.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);

    }
}
