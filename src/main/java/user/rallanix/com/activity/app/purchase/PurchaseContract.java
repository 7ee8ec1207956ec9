/*
 * Lists purchase contracts in a refreshable, paged list built on RefreshBaseActivity. initData
 * loads a page when the network is up, and getData fetches either the current page or, in search
 * mode, the list filtered by the search text, then hands the results and pager to the inherited
 * processingData. The add icon opens PurchaseContractAdd, and a result of 800 clears the list and
 * reloads. Tapping a row opens PurchaseContractDetail for that contract's htId. The in-flight call
 * is kept in a field so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.GetContractListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.ContractListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class PurchaseContract extends RefreshBaseActivity {

    /**
     * Holds the items from the most recent response only; the rows shown in the list are kept by
     * the adapter and the inherited mList.
     */
    List<ContractListBean.ReturnDataBean> returnData;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // Opens the add screen with request code 200; a result of 800 from it triggers a reload in
        // onActivityResult.
        Intent intent = new Intent(getApplicationContext(), PurchaseContractAdd.class);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void initListener() {
        // Makes the inherited third toolbar icon an add button whose clicks reach onAnotherClick
        // through this activity's click handling.
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setVisibility(View.VISIBLE);
        super.initListener();
    }

    @Override
    protected void initData() {
        if (isNet()) {
            getData();
        }
    }

    @Override
    protected String setTitle() {
        return "采购合同";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private Call call;

    private void getData() {
        PurchaseApi requestSerives = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = requestSerives.getContractList(GlobalVariable.getAccessToken(), mCurrentPageNo);

        // In search mode the page-number call built above is replaced by a keyword call and is
        // never enqueued, so a search request carries the search text instead of mCurrentPageNo.
        if (search == 1) {
            call = requestSerives.getContractList(GlobalVariable.getAccessToken(), et_search.getText().toString().trim());
        }

        if (call != null) {
            call.enqueue(new retrofit2.Callback<ContractListBean>() {
                @Override
                public void onResponse(Call<ContractListBean> call, Response<ContractListBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty list shows the no-data image instead of touching the
                                // adapter.
                                if (returnData.size() == 0) {
                                    noData(R.mipmap.pic_nodata);
                                } else {
                                    // The adapter is created and attached once, on the first
                                    // non-empty response; later pages reuse it and pass the pager
                                    // to processingData.
                                    if (adapter == null) {
                                        adapter = new GetContractListAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null)
                                            mRecyclerView.setAdapter(adapter);
                                    }
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A null returnData is treated as no data, and statusDesc is shown
                                // and logged.
                                noData(R.mipmap.pic_nodata);
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            // Both a null body and a non-2xx response end in the inherited error
                            // view.
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            noError();
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<ContractListBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
        }
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), PurchaseContractDetail.class);
            // Reads htId from the adapter's data at the tapped position.
            intent.putExtra("htId", ((ContractListBean.ReturnDataBean) adapter.getData().get(position)).htId);
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a result of 800 the cached list is emptied (created first if still null) and
        // loaded again, but only if the network check in initData passes.
        if (resultCode == 800) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
