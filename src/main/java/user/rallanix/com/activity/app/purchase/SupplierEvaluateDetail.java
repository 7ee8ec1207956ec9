/*
 * Shows one supplier's evaluations as a paged list, starting an add-evaluation screen from the
 * toolbar's add icon and a detail screen when a row is tapped. initView reads supplierId from the
 * launching intent, and initData then requests a page when a network is present. The callback
 * either shows the no-data image, creates the adapter on the first non-empty page and hands page
 * info plus rows to processingData, or shows an error state. A result code of 800 from the add
 * screen clears mList and fetches again. The pending request is held in a field so onDestroy can
 * cancel it.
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
import user.rallanix.com.activity.app.purchase.adapter.GetEvaluationSupListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.EvaluationSupListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 供应商评价清单
 */

public class SupplierEvaluateDetail extends RefreshBaseActivity {
    /**
     * Stays 0 when the launching intent carries no supplierId extra; it is sent to the server and
     * forwarded to the add screen.
     */
    int supplierId;
    /**
     * Rows from the latest response only, replaced on each successful reply.
     */
    List<EvaluationSupListBean.ReturnDataBean> returnData;
    /**
     * The last enqueued request, kept so onDestroy can cancel it.
     */
    private Call call;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // Forwards this screen's supplier and title so a new evaluation is tied to the same
        // supplier; onActivityResult checks only the result code, not the request code 200.
        Intent intent = new Intent(this, SaveEvaluationActivity.class);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("title", getIntent().getStringExtra("title"));
        startActivityForResult(intent, 200);
    }

    @Override
    protected void initListener() {
        // The activity itself is the click listener for the third toolbar icon, which is shown
        // here as an add button.
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (isNet()) {
            getData();
        }
    }

    @Override
    protected String setTitle() {
        // Falls back to an empty title when the extra is absent.
        return getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        supplierId = getIntent().getIntExtra("supplierId", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        // supplierId is sent as text, for example 15 becomes "15", together with the access token
        // and the current page number.
        call = NetUtils.getRetrofit().create(PurchaseApi.class).getEvaluationSupId(GlobalVariable.getAccessToken(), supplierId + "", mCurrentPageNo);
        call.enqueue(new Callback<EvaluationSupListBean>() {
            @Override
            public void onResponse(Call<EvaluationSupListBean> call, Response<EvaluationSupListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty list shows the no-data picture instead of touching the
                            // adapter.
                            if (returnData.size() == 0) {
                                noData(R.mipmap.pic_nodata);
                            } else {
                                // The adapter and mList are built only once, on the first page
                                // that has rows, and the recycler view gets the adapter only if it
                                // exists.
                                if (adapter == null) {
                                    adapter = new GetEvaluationSupListAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // A body without returnData counts as no data, and the server's status
                            // text is shown and logged.
                            noData(R.mipmap.pic_nodata);
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                        // A missing body and a non-2xx reply both end in the error state.
                        noError();
                    }
                } else {
                    toast(response.message());
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<EvaluationSupListBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                // Any transport failure, including a cancelled call, ends the same way: the
                // progress bar is hidden and the error state is shown.
                noError();
            }
        });
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), SupplierEvaluateItemDetail.class);
            // The tapped row is read from the adapter's own data at that position; its pjId and
            // its supplier name, used as the title, are passed to the detail screen.
            intent.putExtra("pjId", ((EvaluationSupListBean.ReturnDataBean) adapter.getData().get(position)).pjId);
            intent.putExtra("title", ((EvaluationSupListBean.ReturnDataBean) adapter.getData().get(position)).supplierName);
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 800 is the result code that triggers a reload: mList is emptied, created first if no
        // page has loaded yet, and initData fetches again.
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
