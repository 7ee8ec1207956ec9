/*
 * Shows the detail of one sporadic purchase order fetched from the server. initView picks the
 * record id from the launching intent, and initData starts the request only when a network is
 * available. The Retrofit callback then fills the header fields, the line-item list, the
 * attachment grid and the comment section from the returned data. The pending call is kept in a
 * field so onDestroy can hand it to NetUtils for cancelling.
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
import user.rallanix.com.activity.app.purchase.adapter.SporadicPurchaseBodyAdapter;
import user.rallanix.com.activity.app.purchase.bean.SporadicPurchaseDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 零星采购单详情页面
 */
public class PurchaseSporadicOrderDetail extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.purchaseNo)
    TextView purchaseNo;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.applyDept)
    TextView applyDept;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.auditList)
    TextView auditList;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    @BindView(R.id.listView)
    ListViewForScrollView listView;
    /**
     * Id sent to getSporadicPurchaseById; set in initView before initData runs the request.
     */
    String lxcgdId;
    SporadicPurchaseDetailBean.ReturnDataBean returnData;
    /**
     * Holds the latest request so onDestroy can cancel it; stays null when no network was found
     * and no request was made.
     */
    private Call call;

    SporadicPurchaseBodyAdapter adapter;
    /**
     * Taken from the isAudit extra; when true the id comes from the recordId extra instead of
     * lxcgdId.
     */
    boolean isAudit=false;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // With no network no request is sent and the fields keep their layout text.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sporadic_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("零星采购单详情");
        // This value is overwritten below when the screen is opened for audit, so an audit launch
        // needs recordId set or the id becomes null.
        lxcgdId = getIntent().getStringExtra("lxcgdId");
        isAudit=getIntent().getBooleanExtra("isAudit",false);
        if(isAudit){
            lxcgdId=getIntent().getStringExtra("recordId");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {

        // The progress bar is dismissed in both callback paths, so each request pairs one show
        // with one dismiss.
        showProgressBar();
        PurchaseApi po = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = po.getSporadicPurchaseById(GlobalVariable.getAccessToken(), lxcgdId);

        call.enqueue(new Callback<SporadicPurchaseDetailBean>() {
            @Override
            public void onResponse(Call<SporadicPurchaseDetailBean> call, Response<SporadicPurchaseDetailBean> response) {
                dismissProgressBar();
                // An HTTP failure, an empty body and a missing returnData each end in a toast;
                // only a non-null returnData fills the screen.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            purchaseNo.setText(getContent(returnData.purchaseNo));
                            supplierName.setText(getContent(returnData.supplierName));
                            applyDept.setText(getContent(returnData.applyDept));
                            // Only the exact string "1" picks the cash label; any other value,
                            // including null, shows the other label.
                            if ("1".equals(returnData.payType)) {
                                payType.setText(("现金"));
                            } else {
                                payType.setText(("往来"));
                            }
                            // Any exception from here on is printed and the remaining steps are
                            // skipped, so a failure in parseMoney, for example, leaves remark,
                            // reviewer, items, pictures and comments unset.
                            try {
                                totalAmount.setText(FormatUtils.parseMoney(returnData.totalAmount));
                                remark.setText(getContent(returnData.remark));
                                // Only the first audit entry is used; its audit user name is shown
                                // as the reviewer.
                                if (returnData.auditList != null && returnData.auditList.size() > 0) {
                                    auditList.setText(getContent(returnData.auditList.get(0).auditUserName));
                                }
                                adapter = new SporadicPurchaseBodyAdapter(returnData.sporadicPurchaseBodyList);
                                // The adapter is built even when the list view is null; it is
                                // attached only when the view is present.
                                if(listView!=null){
                                    listView.setAdapter(adapter);

                                }
                                // Attachments are read from the response body again, which is the
                                // same object held in returnData.
                                Utils.initPictureChoose(PurchaseSporadicOrderDetail.this, gvp_detail, response.body().returnData.attachmentList);
                                initCommentBefore(returnData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<SporadicPurchaseDetailBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    /**
     * Turns the first audit entry into a CommentListBean: its audit text, when non-empty, becomes
     * the first comment, each reply follows in list order, and the entry's audit user id, shid and
     * state are copied. The bean is handed to initComment in a Bundle under GlobalVariable.DATAS.
     */
    public void initCommentBefore(SporadicPurchaseDetailBean.ReturnDataBean datas) {
        CommentListBean bean = new CommentListBean();
        List<CommentListBean.CommentItem> listBean = new ArrayList<CommentListBean.CommentItem>();
        // An entry with empty audit text adds no lead comment, but its replies are still added
        // below.
        if (datas.auditList != null && datas.auditList.size() > 0 && !TextUtils.isEmpty(datas.auditList.get(0).auditContext)) {
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.auditList.get(0).userHeadImg, datas.auditList.get(0).userName, datas.auditList.get(0).addDateTime,
                    datas.auditList.get(0).auditContext);
            listBean.add(item);
        }
        // Example: audit text plus two replies gives three items, the audit comment first and then
        // both replies in order.
        if (datas.auditList != null && datas.auditList.size() > 0 && datas.auditList.get(0).replyList != null && datas.auditList.get(0).replyList.size() > 0) {
            List<ReplyListBean> commentList = datas.auditList.get(0).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                            replyItem.replyName, replyItem.addDateTime,
                            replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }


            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        // With no audit entries the comment list is empty and the user id, aId and state all
        // default to 0.
        if (datas.auditList != null && datas.auditList.size() > 0) {
            bean.setAuditUserId(datas.auditList.get(0).auditUserId);
            bean.setaId(datas.auditList.get(0).shid);
            bean.auditState = datas.auditList.get(0).auditState;
        } else {
            bean.setAuditUserId(0);
            bean.setaId(0);
            bean.auditState = 0;
        }
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);
    }
}
