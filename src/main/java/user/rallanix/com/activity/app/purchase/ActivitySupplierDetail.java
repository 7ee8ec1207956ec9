/*
 * Loads one supplier record from the server by id, shows it read-only, and lets the user open an
 * editor for it. initView reads the id from the launching intent. When "isAudit" is true, the
 * "recordId" extra replaces the "gysId" extra. initData starts the request only if the network
 * check passes, and the response callback fills the text fields, the attachment grid and the audit
 * comment thread. The loaded returnData is kept so the edit screen can receive it, and the pending
 * call is kept so onDestroy can reach it.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupplierDetaiBean;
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

/**
 * 供应商详情
 */
public class ActivitySupplierDetail extends BaseActivity {
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.areaName)
    TextView areaName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.registeredCapital)
    TextView registeredCapital;
    @BindView(R.id.legalRepresentative)
    TextView legalRepresentative;
    @BindView(R.id.contacts)
    TextView contacts;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.productTypeName)
    TextView productTypeName;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.settlementPeriod)
    TextView settlementPeriod;
    @BindView(R.id.loaningLines)
    TextView loaningLines;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.accountName)
    TextView accountName;
    @BindView(R.id.auditUserName)
    TextView auditUserName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    @BindView(R.id.tv_view)
    TextView tvView;
    /**
     * Set in getData and kept so onDestroy can hand it to NetUtils.cancelNet; it stays null if
     * getData never ran.
     */
    private Call call;
    private String gysId;
    /**
     * Stays null until a response carries return data; the edit button passes whatever this holds
     * at the moment of the tap.
     */
    private SupplierDetaiBean.ReturnDataBean returnData;
    /**
     * True when the screen is opened from an audit, in which case the record id comes from the
     * "recordId" extra.
     */
    private boolean isAudit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("供应商详情");
        gysId = getIntent().getStringExtra("gysId");
        tvView.setVisibility(View.VISIBLE);
        tvView.setText("编辑");

        //获取审核相关数据
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // This overrides the "gysId" value read above; if the "recordId" extra is absent, gysId
        // becomes null.
        if (isAudit) {
            gysId = getIntent().getStringExtra("recordId");
        }

        LogPrint.FT(gysId);
    }

    @Override
    protected void initData() {
        // Without a connection no request is made, so the views keep whatever the layout gives
        // them and no error is shown.
        if (NetUtils.isNet(this)) {
            getData();
        }
    }

    @Override
    protected void onClick() {

    }

    @OnClick({R.id.tv_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view:
                // The editor gets the current id and loaded data; 100 is the request code.
                Intent intent = new Intent(this, SupplierDetailUpdateActivity.class);
                intent.putExtra("gysId", gysId);
                intent.putExtra("returnData", returnData);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This tests the result code, not the request code, so any child that finishes with result
        // code 100 closes this screen too. Any other result leaves it open without reloading.
        if (resultCode == 100) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        showProgressBar();
        // The request carries the global access token and gysId; the returned call is stored in
        // the field so onDestroy can reach it.
        call = NetUtils.getRetrofit().create(PurchaseApi.class).getSupplierById(GlobalVariable.getAccessToken(), gysId);

        call.enqueue(new Callback<SupplierDetaiBean>() {
            @Override
            public void onResponse(Call<SupplierDetaiBean> call, final Response<SupplierDetaiBean> response) {
                // The bar is dismissed before branching, so the success path and every error path
                // below all hide it.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // There are three failure levels. A non-success HTTP status shows the
                        // generic server_error string, a missing body shows the HTTP message, and
                        // a body without return data shows the server's statusDesc.
                        if (response.body().getReturnData() != null) {
                            returnData = response.body().getReturnData();
                            supplierName.setText(getContent(returnData.getSupplierName()));
                            areaName.setText(getContent(returnData.getAreaName()));
                            address.setText(getContent(returnData.getAddress()));
                            // The money values go through FormatUtils.parseMoney instead of
                            // getContent, as the loan line below does.
                            registeredCapital.setText(FormatUtils.parseMoney(returnData.getRegisteredCapital()));
                            legalRepresentative.setText(getContent(returnData.getLegalRepresentative()));
                            contacts.setText(getContent(returnData.getContacts()));
                            post.setText(getContent(returnData.getPost()));
                            contactPhone.setText(getContent(returnData.getContactPhone()));
                            brand.setText(getContent(returnData.getBrand()));
                            productTypeName.setText(getContent(returnData.getProductTypeName()));
                            productName.setText(getContent(returnData.getProductName()));
                            settlementPeriod.setText(getContent(returnData.settlementPeriod));
                            loaningLines.setText(FormatUtils.parseMoney(returnData.getLoaningLines()));
                            bank.setText(getContent(returnData.getBank()));
                            bankAccount.setText(getContent(returnData.getBankAccount()));
                            accountName.setText(getContent(returnData.getAccountName()));
                            auditUserName.setText(getContent(returnData.auditUserName));
                            userName.setText(getContent(returnData.userName));

                            // The attachment list fills the picture grid on the detail screen.
                            Utils.initPictureChoose(ActivitySupplierDetail.this, gvp_detail, returnData.attachmentList);

                            // The audit records from the same response feed the comment thread.
                            initComments(response.body().getReturnData().auditList);
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {

                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<SupplierDetaiBean> call, Throwable t) {
                // A transport failure shows the same generic error as a non-success status, and
                // the throwable is not logged.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });

    }

    /**
     * Flattens the audits into one list in audit order, with each audit's own comment first and
     * its replies after it, then passes the result to the inherited initComment. A null or empty
     * list returns before anything is built.
     */
    private void initComments(List<AuditListBean> auditList) {
        if (auditList == null || auditList.size() == 0) {
            return;
        }
        CommentListBean bean = new CommentListBean();
        int aId = 0;
        int auditUserId = 0;
        // This local shadows the field of the same name and is derived only from the first audit's
        // state being 0.
        boolean isAudit = auditList.get(0).auditState == 0;

        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < auditList.size(); i++) {
            // An audit with empty auditContext adds no item of its own, but it still updates aId
            // and auditUserId and still contributes its replies.
            if (!TextUtils.isEmpty(auditList.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditList.get(i).headImage, auditList.get(i).auditUserName, auditList.get(i).addDateTime, auditList.get(i).auditContext);
                listBean.add(item);
            }
            // These are overwritten on every pass, so after the loop they hold the last audit's
            // values. For example, audits with shid 5 then 8 leave aId at 8.
            aId = auditList.get(i).shid;
            auditUserId = auditList.get(i).auditUserId;
            List<ReplyListBean> commentList = auditList.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
        }

        //设置可回复的bundle
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        // Audit id and audit state come from the first entry, while aId and auditUserId come from
        // the last. With shid 5 then 8, auditId is 5 and aId is 8.
        bean.setAuditId(auditList.get(0).shid);
        bean.setaId(aId);
        bean.auditState = auditList.get(0).auditState;
        // The bean is stored as Serializable under GlobalVariable.DATAS, and the bundle is the
        // only thing handed to initComment.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);
    }


}
