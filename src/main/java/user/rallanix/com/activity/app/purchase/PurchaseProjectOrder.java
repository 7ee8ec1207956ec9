/*
 * Lists material purchase orders on a paged, refreshable screen built on RefreshBaseActivity.
 * initData calls getData when isNet reports a connection. The callback creates
 * GetPurchaseListAdapter once and then hands each page, with its pager, to processingData. Tapping
 * a row opens PurchasePlanDetail with that row's cgdId, and the add icon opens PurchasePlanAdd for
 * a result; a result code of 800 clears mList and reloads. The last request is kept in call so
 * that onDestroy can pass it to NetUtils.cancelNet.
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
import user.rallanix.com.activity.app.purchase.adapter.GetPurchaseListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.PurchaseListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class PurchaseProjectOrder extends RefreshBaseActivity{
    /**
     * The request last built by getData; it is null until the first fetch.
     */
    private Call call;
    /**
     * Rows of the latest successful response; reassigned on every reply that carries data.
     */
    List<PurchaseListBean.ReturnDataBean> returnData;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        Intent intent = new Intent(getApplicationContext(),PurchasePlanAdd.class);
        // Request code 200 is sent, but onActivityResult checks only the result code.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void initListener() {
        // The third header icon becomes a visible add button whose clicks are handled by this
        // activity.
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setVisibility(View.VISIBLE);
        super.initListener();
    }

    @Override
    protected void initData() {
        if (isNet()){
            getData();
        }
    }

    @Override
    protected String setTitle() {
        return "物资采购单";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 获得网络数据
     */
    private void getData(){
        PurchaseApi api = NetUtils.getRetrofit().create(PurchaseApi.class);
        // By default the request asks for page mCurrentPageNo.
        call = api.getPurchaseList(GlobalVariable.getAccessToken(),mCurrentPageNo );
        // When search is 1, the call is rebuilt with the trimmed search text in place of the page
        // number. It replaces the first call before anything is enqueued.
        if (search == 1) {
            call = api.getPurchaseList(GlobalVariable.getAccessToken(),et_search.getText().toString().trim() );
        }
        if (call != null) {
            call.enqueue(new Callback<PurchaseListBean>() {
                @Override
                public void onResponse(Call<PurchaseListBean> call, Response<PurchaseListBean> response) {
                    // Both callbacks dismiss the progress bar before branching.
                    dismissProgressBar();
                    if (response.isSuccessful()){
                        if (response.body() != null){
                            if (response.body().returnData!=null){
                                returnData = response.body().returnData;
                                // An empty list and a missing returnData both show pic_nodata.
                                // HTTP errors, null bodies and network failures call noError
                                // instead.
                                if (returnData.size()==0){
                                    noData(R.mipmap.pic_nodata);
                                }else {
                                    // The adapter and mList are created only on the first
                                    // non-empty reply, and later pages reuse them. The adapter is
                                    // attached only if mRecyclerView exists at that moment.
                                    if (adapter==null) {
                                        adapter = new GetPurchaseListAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setAdapter(adapter);
                                        }

                                    }
                                    // processingData receives the body's pager together with this
                                    // page's rows.
                                    processingData(response.body().pager, returnData, adapter);

                                }

                            }else {
                                noData(R.mipmap.pic_nodata);
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }

                        }else {
                            LogPrint.FT("服务器出错:"+response.message());
                            noError();
                        }
                    }else {
                        LogPrint.FT("!isSuccessful():"+response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<PurchaseListBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }

            });
        }

    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getApplicationContext(), PurchasePlanDetail.class);
            // The row is read back from the adapter's data and cast to the bean type, so the
            // adapter must hold PurchaseListBean.ReturnDataBean items.
            intent.putExtra("cgdId",((PurchaseListBean.ReturnDataBean) adapter.getData().get(position)).cgdId);
            startActivity(intent);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 800 with any request code triggers a reload: mList is created if still null
        // and then emptied, and initData repeats the network check before fetching.
        if (resultCode==800){
            if (mList==null){
                mList = new ArrayList<>();
            }

            mList.clear();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
