/*
 * Shows suppliers in the base class's refreshable, paged list and opens SupplierContractDetail for
 * a tapped row. initData requests data only when isNet() reports a connection; getData then asks
 * PurchaseApi for the current page, or for the search text when search is 1. The response either
 * shows the empty or error state or passes the page to processingData, creating the adapter on the
 * first non-empty result. The request is kept in call so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.GetSupplierVoListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupplierVoListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class SupplierContract extends RefreshBaseActivity {
    List<SupplierVoListBean.ReturnDataBean> returnData;
    /**
     * Only the most recent request is kept, so onDestroy cancels just that one.
     */
    private Call call;

    @Override
    protected void initData() {
        if (isNet()) {
            getData();
        }
    }

    @Override
    protected String setTitle() {
        return "供应商往来";
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }


    private void getData() {
        PurchaseApi purchaseApi = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = purchaseApi.getSupplierVoList(GlobalVariable.getAccessToken(), mCurrentPageNo);
        // In search mode the page request built above is replaced and never enqueued, and the
        // search request carries no page number.
        if (search == 1)
            call = purchaseApi.getSupplierVoList(GlobalVariable.getAccessToken(), et_search.getText().toString().trim());
        if (call != null)
            call.enqueue(new Callback<SupplierVoListBean>() {
                @Override
                public void onResponse(Call<SupplierVoListBean> call, Response<SupplierVoListBean> response) {
                    // Every outcome, success or not, dismisses the progress bar before choosing
                    // what to show.
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getReturnData() != null) {
                                returnData = response.body().returnData;
                                // An empty page shows the no-data image and leaves the adapter and
                                // existing rows untouched.
                                if (returnData.size()==0) {
                                    noData(R.mipmap.not_data);
                                } else {
                                    // The adapter is created lazily on the first non-empty page,
                                    // with a fresh mList and the row click listener; later pages
                                    // reuse it.
                                    if (adapter == null) {
                                        adapter = new GetSupplierVoListAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null)
                                            mRecyclerView.setAdapter(adapter);
                                    }
                                    // The server's pager and this page's items go to the base
                                    // class, which fills the adapter given here.
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A body without returnData is treated as empty, and the server's
                                // statusDesc is shown and logged.
                                noData(R.mipmap.not_data);
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            toast("服务器出错:" + response.message());
                            LogPrint.FT("服务器出错:" + response.message());
                            noError();
                        }
                    } else {
                        toast(response.message());
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<SupplierVoListBean> call, Throwable t) {
                    // Network failures show the error state without a toast; only the stack trace
                    // is printed.
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
    }


    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getApplicationContext(), SupplierContractDetail.class);
            // position indexes adapter.getData(), whose items are cast to ReturnDataBean. The id
            // is sent as text under "supplierId", the key and type SupplierContractDetail reads.
            intent.putExtra("supplierId", String.valueOf(((SupplierVoListBean.ReturnDataBean) adapter.getData().get(position)).supplierId));
            startActivity(intent);
        }
    };

}
