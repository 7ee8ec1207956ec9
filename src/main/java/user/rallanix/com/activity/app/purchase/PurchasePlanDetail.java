/*
 * Shows one purchase order, fetched by the id that the launching screen puts in the "cgdId" extra.
 * initView stores that id, and initData starts getData only when NetUtils.isNet reports a
 * connection. The callback fills the header fields, the line-item list and the attachment grid
 * from the response's returnData. The one pending request is kept in call so that onDestroy can
 * hand it to NetUtils.cancelNet.
 */
package user.rallanix.com.activity.app.purchase;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseDetailAdapter;
import user.rallanix.com.activity.app.purchase.bean.PurchaseDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class PurchasePlanDetail extends BaseActivity {
    /**
     * The request last enqueued by getData; it stays null if getData never ran, for example when
     * there was no connection.
     */
    private Call call;
    /**
     * Read from the launch intent in initView and sent unchanged to getPurchaseById; it is null if
     * the extra is missing.
     */
    String cgdId;


    @BindView(R.id.listView)
    ListViewForScrollView listView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    @BindView(R.id.purchaseNo)
    TextView purchaseNo;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.remark)
    TextView remark;
    /**
     * Payload of the latest successful response, kept after the views are filled.
     */
    PurchaseDetailBean.ReturnDataBean returnData;

    @Override
    protected void onClick() {
        // The detail list is display-only: the list view is set not clickable, and no item
        // listener is attached in this class.
        listView.setClickable(false);
    }

    @Override
    protected void initData() {
        // With no connection nothing is requested, and the fields keep whatever the layout gives
        // them.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchaseorderdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("物资采购单详情");
        // getData sends this value, so it must be set before initData starts the request.
        cgdId = getIntent().getStringExtra("cgdId");
        LogPrint.FT("cgdId:" + cgdId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 获得网络数据
     */
    private void getData() {
        // Both callbacks dismiss this progress bar first, so it is hidden on success, error and
        // failure alike.
        showProgressBar();
        PurchaseApi purchaseApi = NetUtils.getRetrofit().create(PurchaseApi.class);
        // The returned call is stored in the field so that onDestroy can reach it.
        call = purchaseApi.getPurchaseById(GlobalVariable.getAccessToken(), cgdId);
        call.enqueue(new Callback<PurchaseDetailBean>() {
            @Override
            public void onResponse(Call<PurchaseDetailBean> call, Response<PurchaseDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Three nested checks pick the outcome. An HTTP failure or a null body
                        // shows server_error, a body without returnData shows the server's
                        // statusDesc, and only full data reaches the views.
                        if (response.body().getReturnData() != null) {
                            returnData  = response.body().getReturnData();
                            purchaseNo.setText(getContent(returnData.getPurchaseNo()));
                            supplierName.setText(getContent(returnData.getSupplierName()));
                            String type;
                            // Only payType 1 maps to "现金"; every other value, such as 0 or 2,
                            // shows "往来".
                            if (returnData.getPayType()==1){
                                 type="现金";
                            }else {
                                 type="往来";
                            }
                            payType.setText(type);
                            totalAmount.setText(FormatUtils.parseMoney(returnData.getTotalAmount()));
                            remark.setText(getContent(returnData.getRemark()));
                            PurchaseDetailAdapter adapter = new PurchaseDetailAdapter(returnData.getPurchaseBodyList());
                            // Falls back to findViewById when the bound field is null at callback
                            // time.
                            if (listView == null) {
                                listView = (ListViewForScrollView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(adapter);
                            // Attachments from the same payload go to the picture grid, with this
                            // activity as the context.
                            Utils.initPictureChoose(PurchasePlanDetail.this, gvp_detail, returnData.attachmentList);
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
            public void onFailure(Call<PurchaseDetailBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }

        });
    }
}
