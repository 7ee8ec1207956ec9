/*
 * Loads one purchase contract by its id and shows it read-only, with the money fields formatted by
 * FormatUtils.parseMoney. initView picks the id from the intent, and initData starts the fetch
 * only when the network is available. getData fills every view from the response, hands the
 * attachments to the image grid and, when audit records exist, shows the first auditor's name.
 * initCommentBefore turns the first audit record and its replies into a CommentListBean for
 * initComment, and onDestroy cancels the pending request.
 */
package user.rallanix.com.activity.app.purchase;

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
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.ContractDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 功能:采购合同详情
 */
public class PurchaseContractDetail extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.contractNo)
    TextView contractNo;
    @BindView(R.id.contractTitle)
    TextView contractTitle;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.contractAmount)
    TextView contractAmount;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.additionalAmount)
    TextView additionalAmount;
    @BindView(R.id.fineAmount)
    TextView fineAmount;
    @BindView(R.id.debitAmount)
    TextView debitAmount;
    @BindView(R.id.settlementAmount)
    TextView settlementAmount;
    @BindView(R.id.qualityAssuranceAmount)
    TextView qualityAssuranceAmount;
    @BindView(R.id.invoiceAmount)
    TextView invoiceAmount;
    @BindView(R.id.hasPaidAmount)
    TextView hasPaidAmount;
    @BindView(R.id.unpaidAmount)
    TextView unpaidAmount;
    @BindView(R.id.ourContractor)
    TextView ourContractor;
    @BindView(R.id.partnerContractor)
    TextView partnerContractor;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.contractDate)
    TextView contractDate;
    @BindView(R.id.contractState)
    TextView contractState;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    @BindView(R.id.auditList)//审核人
            TextView auditList;
    private Call call;
    /**
     * Comes from the "htId" extra, or from "recordId" when the screen is opened for an audit.
     */
    String htId;
    ContractDetailBean.ReturnDataBean returnData;
    boolean isAudit = false;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Without a network no request is made, and the views keep their layout defaults.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_contract_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("采购合同详情");
        htId = getIntent().getStringExtra("htId");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // In audit mode the "recordId" extra replaces the "htId" value, even when "recordId" is
        // absent (then the id is null).
        if (isAudit) {
            htId = getIntent().getStringExtra("recordId");
        }
        LogPrint.FT("htId:" + htId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 获取合同详情数据
     */
    private void getData() {
        showProgressBar();
        // Sends the access token and the contract id in one request; the call is kept so onDestroy
        // can cancel it.
        call = NetUtils.getRetrofit().create(PurchaseApi.class).getContractById(GlobalVariable.getAccessToken(), htId);
        call.enqueue(new Callback<ContractDetailBean>() {
            @Override
            public void onResponse(Call<ContractDetailBean> call, Response<ContractDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A body without returnData is treated as a server-side refusal, and its
                        // statusDesc is shown instead.
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;

                            contractNo.setText(getContent(returnData.contractNo));
                            projectName.setText(getContent(returnData.projectTitle));
                            contractTitle.setText(getContent(returnData.contractTitle));
                            supplierName.setText(getContent(returnData.supplierName));
                            productName.setText(getContent(returnData.productName));
                            // Each money field goes through FormatUtils.parseMoney, while the text
                            // fields go through getContent.
                            contractAmount.setText(FormatUtils.parseMoney(returnData.contractAmount));
                            // Uses the same codes the add screen sends: 1 shows the cash label,
                            // and every other value shows "往来".
                            payType.setText(returnData.payType == 1 ? "现金" : "往来");
                            additionalAmount.setText(FormatUtils.parseMoney(returnData.additionalAmount));
                            fineAmount.setText(FormatUtils.parseMoney(returnData.fineAmount));
                            debitAmount.setText(FormatUtils.parseMoney(returnData.debitAmount));
                            settlementAmount.setText(FormatUtils.parseMoney(returnData.settlementAmount));
                            qualityAssuranceAmount.setText(FormatUtils.parseMoney(returnData.qualityAssuranceAmount));
                            invoiceAmount.setText(FormatUtils.parseMoney(returnData.invoiceAmount));
                            hasPaidAmount.setText(FormatUtils.parseMoney(returnData.hasPaidAmount));
                            unpaidAmount.setText(FormatUtils.parseMoney(returnData.unpaidAmount));
                            ourContractor.setText(getContent(returnData.ourContractor));
                            partnerContractor.setText(getContent(returnData.partnerContractor));
                            contactPhone.setText(getContent(returnData.contactPhone));
                            contractDate.setText(getContent(returnData.contractDate));
                            contractState.setText(getContent(returnData.contractState));
                            // Only the first audit record is used; with a null or empty list,
                            // neither the comment section nor the auditor name is set.
                            if (returnData.auditList != null && returnData.auditList.size() > 0) {
                                initCommentBefore(returnData);
                                auditList.setText(getContent(returnData.auditList.get(0).auditUserName));
                            }
                            //初始化图片选择
                            Utils.initPictureChoose(PurchaseContractDetail.this, gvp_detail, response.body().returnData.attachmentList);
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // A successful HTTP reply with an empty body shows the HTTP message in the
                        // toast.
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<ContractDetailBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * 处理审核评论
     */
    public void initCommentBefore(ContractDetailBean.ReturnDataBean datas) {
        // Expects a non-empty auditList; getData checks this before calling, and any other caller
        // must do the same.
        CommentListBean bean = new CommentListBean();
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        // The auditor's own text becomes the first comment only when it is non-empty, so a record
        // with blank text starts the list with the replies.
        if (!TextUtils.isEmpty(datas.auditList.get(0).auditContext)) {
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.auditList.get(0).userHeadImg, datas.auditList.get(0).userName, datas.auditList.get(0).addDateTime, datas.auditList.get(0).auditContext);
            listBean.add(item);
        }
        // The audit id (shid), the auditor id and the audit state come from the same first record,
        // so the comment view and the thread refer to one audit.
        int aId = datas.auditList.get(0).shid;
        int auditUserId = datas.auditList.get(0).auditUserId;
        List<ReplyListBean> commentList = datas.auditList.get(0).replyList;

        // Replies are appended in the order they arrive. For example, audit text "同意" plus two
        // replies gives three items, while a null reply list leaves only the audit item, or an
        // empty list if the text was blank too.
        if (commentList != null) {
            for (int j = 0; j < commentList.size(); j++) {
                ReplyListBean replyItem = commentList.get(j);
                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                listBean.add(commentReplyItem);
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAuditUserId(auditUserId);
        bean.setaId(aId);
        bean.auditState = datas.auditList.get(0).auditState;
        // The bean travels in a Bundle under GlobalVariable.DATAS, the key initComment receives it
        // by.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);
    }
}
