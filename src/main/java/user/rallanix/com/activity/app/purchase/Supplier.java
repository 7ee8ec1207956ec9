/*
 * Lists suppliers in a pull-to-refresh screen with two modes chosen by the "type" intent extra.
 * When it equals "选择" (select), the add button is hidden and tapping a supplier returns it to the
 * caller. Otherwise the add button opens SupplierAdd and tapping opens the supplier's detail.
 * getData loads either the current page or the search keyword results and hands them to the base
 * class's processingData, creating the adapter on the first non-empty reply. A result code of 800,
 * which SupplierAdd sets after a successful save, clears mList and reloads.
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
import user.rallanix.com.activity.app.purchase.adapter.GetSupplierListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 供应商管理
 */
public class Supplier extends RefreshBaseActivity {
    /**
     * Mode read from the "type" extra in initView; when the extra is absent it is null, and every
     * "选择".equals check treats null as the non-select mode.
     */
    String tpye;
    private Call call;
    private boolean isRefresh = false;
    List<SupplierListBean.ReturnDataBean> returnData;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        isRefresh = true;
        Intent i = new Intent(getApplicationContext(), SupplierAdd.class);
        // Started for a result so onActivityResult can reload the list when SupplierAdd finishes
        // with 800.
        startActivityForResult(i, 200);
    }

    @Override
    protected void initListener() {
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
        // Example: type "选择" gives the pick-a-supplier title, while anything else, null included,
        // gives the supplier-inbound title.
        return "选择".equals(tpye) ? "选择供货单位" : "供应商入库";
    }

    @Override
    protected void initView() {
        super.initView();
        tpye = getIntent().getStringExtra("type");
        if ("选择".equals(tpye)) {
            mIvThree.setVisibility(View.GONE);
        } else {
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
            mIvThree.setVisibility(View.VISIBLE);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 供应商列表
     */
    private void getData() {
        PurchaseApi requestSerives = NetUtils.getRetrofit().create(PurchaseApi.class);
        call = requestSerives.getSupplierList(GlobalVariable.getAccessToken(), mCurrentPageNo);
        // When search is 1, the keyword query from et_search replaces the paged query, so no page
        // number is sent.
        if (search == 1) {
            call = requestSerives.getSupplierList(GlobalVariable.getAccessToken(), et_search.getText().toString().trim());
        }

        if (call == null) {
            return;
        }
        call.enqueue(new retrofit2.Callback<SupplierListBean>() {
            @Override
            public void onResponse(Call<SupplierListBean> call, Response<SupplierListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty list shows the no-data image, which differs by mode, and
                            // leaves any existing adapter as it is.
                            if (returnData != null && returnData.size() == 0) {
                                if ("选择".equals(tpye)) {
                                    noData(R.mipmap.not_data);
                                } else {
                                    noData(R.mipmap.pic_nodata);
                                }
                            } else {
                                // Adapter and mList are created together once, on the first
                                // non-empty reply; later pages reuse them, passing the pager and
                                // rows to processingData.
                                if (adapter == null) {
                                    adapter = new GetSupplierListAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // A body without returnData is handled like an empty list, and the
                            // server's statusDesc is also shown and logged.
                            if ("选择".equals(tpye)) {
                                noData(R.mipmap.not_data);
                            } else {
                                noData(R.mipmap.pic_nodata);
                            }
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast("服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                        noError();
                    }
                } else {
                    toast("isSuccessful():" + response.message());
                    LogPrint.FT("isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<SupplierListBean> call, Throwable t) {
                // Network failures end the same way as non-2xx replies: the progress bar is hidden
                // and noError is shown.
                dismissProgressBar();
                t.printStackTrace();
                noError();
            }
        });
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            //选择模式下把所选供应商返回给调用方，否则打开供应商详情
            if ("选择".equals(tpye)) {
                isRefresh = true;
                Intent intent = new Intent();
                // The row is read back from adapter.getData() at the tapped position and returned
                // under "data" with result code 200 before the screen closes.
                intent.putExtra("data", (SupplierListBean.ReturnDataBean) adapter.getData().get(position));
                setResult(200, intent);
                finish();
            } else {
                isRefresh = true;
                Intent i = new Intent(getApplicationContext(), ActivitySupplierDetail.class);
                // Only gysId is passed, and the detail screen is started without waiting for a
                // result.
                i.putExtra("gysId", ((SupplierListBean.ReturnDataBean) adapter.getData().get(position)).gysId);
                startActivity(i);
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 800) {
            // mList is still null if no non-empty page has arrived yet, so it is created before
            // clearing; initData then refetches only when isNet() is true.
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
