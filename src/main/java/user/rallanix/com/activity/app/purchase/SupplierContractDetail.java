/*
 * Shows one supplier's account summary: name, four money amounts, contacts and attached pictures.
 * initView sets the title and reads the supplierId extra, which SupplierContract sends as text;
 * initData then fetches the record from PurchaseApi only when NetUtils reports a connection. The
 * callback fills the views from the returned record, and onDestroy cancels the request kept in
 * call so no callback lands on a destroyed screen.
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
import user.rallanix.com.activity.app.purchase.bean.SupplierVoDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 往来明细
 */
public class SupplierContractDetail extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.ghje)
    TextView ghje;
    @BindView(R.id.yfzk)
    TextView yfzk;
    @BindView(R.id.ykfp)
    TextView ykfp;
    @BindView(R.id.wfzk)
    TextView wfzk;
    @BindView(R.id.contacts)
    TextView contacts;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Null when the intent carries no supplierId extra; getData sends it as read.
     */
    String supplierId;
    private Call call;


    /**
     * The base class hook has nothing to do here; this class sets up no click handling of its own.
     */
    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        // Offline, nothing is requested and no message is shown, so the views are never filled.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_contract_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("往来明细");
        supplierId = getIntent().getStringExtra("supplierId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        // The progress bar shown here is dismissed in both callbacks.
        showProgressBar();
        PurchaseApi service = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = service.getSupplierVoById(GlobalVariable.getAccessToken(), supplierId);
        call.enqueue(new Callback<SupplierVoDetailBean>() {
            @Override
            public void onResponse(Call<SupplierVoDetailBean> call, Response<SupplierVoDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            SupplierVoDetailBean.ReturnDataBean bean=response.body().returnData;
                            // Text fields pass through getContent and the four amounts through
                            // FormatUtils.parseMoney before display.
                            supplierName.setText(getContent(bean.supplierName));
                            ghje.setText(FormatUtils.parseMoney(bean.ghje));
                            yfzk.setText(FormatUtils.parseMoney(bean.yfzk));
                            ykfp.setText(FormatUtils.parseMoney(bean.ykfp));
                            wfzk.setText(FormatUtils.parseMoney(bean.wfzk));
                            contacts.setText(getContent(bean.contacts));
                            contactPhone.setText(getContent(bean.contactPhone));
                            // The attachment list is handed to the picture grid helper together
                            // with this activity.
                            Utils.initPictureChoose(SupplierContractDetail.this, gvp_detail, response.body().returnData.attachmentList);
                        } else {
                            // Without returnData the views stay unfilled and only the server's
                            // statusDesc is shown and logged.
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
            public void onFailure(Call<SupplierVoDetailBean> call, Throwable t) {
                // A failed request shows the generic server error text; nothing is logged.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

}
