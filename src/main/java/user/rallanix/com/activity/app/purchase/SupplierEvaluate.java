/*
 * Shows the supplier evaluation list in a pull-to-refresh screen and links it to two other
 * screens. getData requests one page, or a keyword search when search is 1, and hands the page
 * info and rows to processingData. The adapter and its item listener are created on the first
 * response that has rows. Tapping a row opens SupplierEvaluateDetail for that supplier, and the
 * add icon opens NewSupplierActivity. A result code of 800 from a launched screen clears the list
 * and reloads it from page 1.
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
import user.rallanix.com.activity.app.purchase.adapter.GetSupEvaluationListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupEvaluationListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 供应商评价
 */
public class SupplierEvaluate extends RefreshBaseActivity {
    /**
     * Rows of the latest response; overwritten on each load that returns data.
     */
    List<SupEvaluationListBean.ReturnDataBean> returnData;
    private Call call;
    /**
     * Reads the row from the adapter's own data at the clicked position and passes its supplier id
     * and name as extras to the detail screen.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), SupplierEvaluateDetail.class);
            intent.putExtra("supplierId", ((SupEvaluationListBean.ReturnDataBean) adapter.getData().get(position)).supplierId);
            intent.putExtra("title", ((SupEvaluationListBean.ReturnDataBean) adapter.getData().get(position)).supplierName);
            startActivity(intent);
        }
    };

    @Override
    protected void initListener() {
        super.initListener();
        mIvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with request code 200 so that the reply comes back through
                // onActivityResult.
                startActivityForResult(new Intent(SupplierEvaluate.this, NewSupplierActivity.class), 200);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any launched screen that returns 800 triggers a full
        // reload.
        if (resultCode == 800) {
            // Emptying the list and refreshing the adapter removes stale rows before page 1 is
            // fetched again; an exception here is printed and the reload still runs.
            try {
                if (mList != null) {
                    mList.clear();
                }
                if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both page counters go back to 1 so that the next request starts from the first page.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            initData();
        }
    }

    @Override
    protected void initData() {
        // Without a connection no request is made.
        if (isNet()) {
            getData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);

    }

    @Override
    protected String setTitle() {
        return "供应商评价";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        LogPrint.FT("initData");
        PurchaseApi requestSerives = NetUtils.getRetrofit().create(PurchaseApi.class);
        // The paged call is built first; when search is 1 it is replaced by a keyword query on the
        // trimmed search text, and only that replacement is sent.
        call = requestSerives.getSupEvaluationList(GlobalVariable.getAccessToken(), mCurrentPageNo);
        if (search == 1) {
            call = requestSerives.getSupEvaluationList(GlobalVariable.getAccessToken(), et_search.getText().toString().trim());
        }
        if (call != null) {
            call.enqueue(new Callback<SupEvaluationListBean>() {
                @Override
                public void onResponse(Call<SupEvaluationListBean> call, Response<SupEvaluationListBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty page shows the no-data image and leaves the adapter
                                // untouched.
                                if (returnData.size() == 0) {
                                    noData(R.mipmap.not_data);
                                } else {
                                    // The adapter, a fresh list and the item listener are set up
                                    // once, on the first response that has rows; later pages reuse
                                    // them.
                                    if (adapter == null) {
                                        adapter = new GetSupEvaluationListAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null)
                                            mRecyclerView.setAdapter(adapter);
                                    }

                                    // Pagination and merging of rows are left to processingData,
                                    // which receives the pager info from the server.
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A body without returnData shows the no-data image and the
                                // server's status text.
                                noData(R.mipmap.not_data);
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            toast(getString(R.string.server_error));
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
                public void onFailure(Call<SupEvaluationListBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
        }
    }
}
