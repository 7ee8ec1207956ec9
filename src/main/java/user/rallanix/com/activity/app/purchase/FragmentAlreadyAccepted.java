/*
 * A fragment that lists received transfer records page by page, calling getIssueList with the
 * access token, the fixed argument "1" and the current page. Each onResume calls reLoad, which
 * clears mList and restarts from page 1. Pull-down refresh and tapping the state view do the same,
 * while pull-up load asks for the next page up to mTotalPageNo. The adapter is created on the
 * first non-empty page and wired to an item listener that opens IssueDetailActivity for the tapped
 * record's dbid.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.IssueDetailActivity;
import user.rallanix.com.activity.app.purchase.adapter.GetIssueListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.PurchaseBodyListLateBean;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 已接收列表
 */
public class FragmentAlreadyAccepted extends RefreshBaseFragment {
    /**
     * The latest request, cancelled in onDestroy.
     */
    private Call call;

    /**
     * Records of the most recent page only.
     */
    List<PurchaseBodyListLateBean.ReturnDataBean> returnData;

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        PurchaseApi api = NetUtils.getRetrofit().create(PurchaseApi.class);
        // The second argument is always "1" here, so this fragment only ever asks for that one
        // category of issue records.
        call = api.getIssueList(GlobalVariable.getAccessToken(), "1", mCurrentPageNo);
        call.enqueue(new Callback<PurchaseBodyListLateBean>() {
            @Override
            public void onResponse(Call<PurchaseBodyListLateBean> call, Response<PurchaseBodyListLateBean> response) {
                // This callback shows no progress bar handling; it only updates the list or the
                // empty and error views.
                if (response.isSuccessful()) {
                    // A successful response with a null body leaves the view unchanged.
                    if (response.body() != null) {
                        // A null returnData is handled like an error status, showing the empty
                        // view plus a statusDesc toast, whereas an empty list only shows the empty
                        // view.
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            if (returnData.size() == 0) {
                                noData(R.mipmap.not_data);
                            } else {

                                // The click listener is attached before the adapter goes into the
                                // list; the null check keeps a late response from failing once the
                                // view is gone.
                                if (adapter == null) {
                                    adapter = new GetIssueListAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            noData(R.mipmap.not_data);
                            Toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<PurchaseBodyListLateBean> call, Throwable t) {
                t.printStackTrace();
                noError();
            }
        });
    }

    /**
     * Reads the tapped item from the adapter's own data, so the position matches what is displayed
     * across all loaded pages.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getActivity(), IssueDetailActivity.class);
            // IssueDetailActivity receives the record's dbid under the key "dbId".
            intent.putExtra("dbId", ((PurchaseBodyListLateBean.ReturnDataBean) adapter.getData().get(position)).dbid);
            startActivity(intent);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume restarts the list from page 1 whenever the fragment comes back
        // into view.
        reLoad();
    }

    /**
     * Public so the hosting screen can force a reload from page 1 without waiting for onResume.
     */
    public void reLoad(){
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (isNet()) {
            getData();
        }
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // A load is refused while the header reports type 3, with a "refreshing, try later" toast.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page number is raised before the bound check, so going past mTotalPageNo ends
            // the load with the "到底了" toast.
            ++mCurrentPageNo;
            if (mCurrentPageNo <= mTotalPageNo) {

                //请求数据操作
                if (isNet()) {
                    getData();
                }
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        // A refresh is refused while the footer reports type 3, so a pull-down cannot start during
        // a load.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (isNet()) {
                getData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the state view is handled; tapping it resets to page 1 and requests again if the
        // network is available.
        switch (v.getId()) {
            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                if (isNet()) {
                    getData();
                }
                break;
        }
    }
}
