/*
 * Lists sporadic purchase orders on a paged, refreshable screen built on RefreshBaseActivity.
 * initData calls getData when isNet reports a connection. The callback creates
 * GetSporadicPurchaseListAdapter once and passes every page, with its pager, to processingData. A
 * tapped row opens PurchaseSporadicOrderDetail with that row's lxcgdId, and the add icon opens
 * AddPurchaseSporadicOrderActivity for a result; a result code of 800 empties mList and fetches
 * again. onDestroy passes the last request, held in call, to NetUtils.cancelNet.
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
import user.rallanix.com.activity.app.purchase.adapter.GetSporadicPurchaseListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SporadicPurchaseListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class PurchaseSporadicOrder extends RefreshBaseActivity {
    /**
     * Set by getData and null until the first fetch; this is what onDestroy hands over.
     */
    private Call call;
    /**
     * Rows from the latest reply that carried data.
     */
    List<SporadicPurchaseListBean.ReturnDataBean> returnData;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        Intent intent = new Intent(getApplicationContext(),AddPurchaseSporadicOrderActivity.class);
        // Request code 200 goes out with the intent, but onActivityResult looks only at the result
        // code.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void initListener() {
        // Turns the third header icon into a visible add button, with clicks handled by this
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
        return "零星采购单";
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
        // Without a search, the request asks for page mCurrentPageNo.
        call = api.getSporadicPurchaseList(GlobalVariable.getAccessToken(),mCurrentPageNo );
        // When search is 1, the call is rebuilt from the trimmed search box text instead of the
        // page number. It replaces the first call before either is enqueued.
        if (search == 1) {
            call = api.getSporadicPurchaseList(GlobalVariable.getAccessToken(),et_search.getText().toString().trim() );
        }
        if (call != null) {
            call.enqueue(new Callback<SporadicPurchaseListBean>() {
                @Override
                public void onResponse(Call<SporadicPurchaseListBean> call, Response<SporadicPurchaseListBean> response) {
                    // Each callback hides the progress bar before any other step.
                    dismissProgressBar();
                    if (response.isSuccessful()){
                        if (response.body() != null){
                            // A missing returnData shows the no-data image here without any toast
                            // to the user.
                            if (response.body().returnData!=null){
                                returnData = response.body().returnData;
                                // Zero rows show pic_nodata, while HTTP errors, null bodies and
                                // failed calls go to noError.
                                if (returnData.size()==0){
                                    noData(R.mipmap.pic_nodata);
                                }else {
                                    // The adapter and mList are made only on the first reply with
                                    // rows and reused for later pages. The recycler view receives
                                    // the adapter only if it is already present.
                                    if (adapter==null) {
                                        adapter = new GetSporadicPurchaseListAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setAdapter(adapter);
                                        }

                                    }
                                    // The body's pager and this page's rows go to processingData
                                    // together.
                                    processingData(response.body().pager, returnData, adapter);

                                }

                            }else {
                                noData(R.mipmap.pic_nodata);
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
                public void onFailure(Call<SporadicPurchaseListBean> call, Throwable t) {
                    dismissProgressBar();
                    noError();
                }

            });
        }

    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getApplicationContext(), PurchaseSporadicOrderDetail.class);
            // Reads the tapped row from the adapter's data and casts it, so the adapter must hold
            // SporadicPurchaseListBean.ReturnDataBean items.
            intent.putExtra("lxcgdId",((SporadicPurchaseListBean.ReturnDataBean) adapter.getData().get(position)).lxcgdId);
            startActivity(intent);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code returning 800 reloads the list: mList is created if null and then
        // cleared, and initData checks the network before getData runs.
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
