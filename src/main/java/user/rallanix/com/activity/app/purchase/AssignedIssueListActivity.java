/*
 * Lists transfer-issue records page by page in a pull-to-refresh list. A top-bar "调拨" button opens
 * SeleteAssignedIssueActivity to start a new transfer. onResume, pull-down refresh and tapping the
 * state view each clear mList and reset mCurrentPageNo and mTotalPageNo to 1 before fetching,
 * while pull-up load advances the page instead. getData uses the paged query, or the keyword query
 * when search is 1, and passes each non-empty result to processingData with the adapter created on
 * first use.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.GetIssueBodyListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 调拨列表
 */
public class AssignedIssueListActivity extends RefreshBaseActivity {

    /**
     * The latest request, cancelled in onDestroy so no callback runs after the screen is gone.
     */
    private Call call;
    /**
     * Holds only the records of the most recent response, not the accumulated list.
     */
    List<AllocateIssueListBean.ReturnDataBean> returnData;

    /**
     * Reached from onClick's default branch, i.e. for any view other than back and the state view,
     * such as mTvView.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        //调拨
        Intent intent = new Intent(getApplicationContext(), SeleteAssignedIssueActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        // The shared top-bar view is turned into this screen's "调拨" (transfer) button before the
        // base listeners are set up.
        mTvView.setOnClickListener(this);
        mTvView.setText("调拨");
        mTvView.setVisibility(View.VISIBLE);
        mTvView.setTextColor(getResources().getColor(R.color.common_blue));
        super.initListener();
    }

    @Override
    protected String setTitle() {
        return "调拨发出";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getData() {
        PurchaseApi requestSerives = NetUtils.getRetrofit().create(PurchaseApi.class);
        // The paged request is built first; when search is 1 it is replaced by the keyword request
        // using the trimmed search text, which carries no page number.
        call = requestSerives.getIssueBodyList(GlobalVariable.getAccessToken(), mCurrentPageNo);
        if (search == 1) {
            call = requestSerives.getIssueBodyList(GlobalVariable.getAccessToken(), et_search.getText().toString().trim());
        }
        if (call != null) {
            call.enqueue(new retrofit2.Callback<AllocateIssueListBean>() {
                @Override
                public void onResponse(Call<AllocateIssueListBean> call, Response<AllocateIssueListBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if ("0000".equals(response.body().statusCode)) {
                                returnData = response.body().returnData;
                                // A null or empty list shows the no-data image instead of touching
                                // the adapter.
                                if (returnData == null || returnData.size() == 0) {
                                    noData(R.mipmap.not_data);
                                } else {
                                    // The adapter and mList are created once, on the first
                                    // non-empty page; later pages reuse them.
                                    if (adapter == null) {
                                        adapter = new GetIssueBodyListAdapter();
                                        mList = new ArrayList<>();
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                    // processingData receives the pager together with the records
                                    // so the base class can merge this page into the list.
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A status other than "0000" clears to the no-data image and shows
                                // the server's statusDesc.
                                noData(R.mipmap.not_data);
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            // A missing body or HTTP failure switches to the error state, whose
                            // tap is handled by the ll_state_view case below.
                            noError();
                        }
                    } else {
                        toast(response.message());
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<AllocateIssueListBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, for example after SeleteAssignedIssueActivity
        // closes, so the list restarts from page 1 and shows new transfers.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (isNet()) {
            getData();
        }
        super.onResume();
    }


    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // When the header reports type 3 the load is refused with a "refreshing, try later" toast
        // and the footer is stopped.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page is advanced before the check. With mTotalPageNo 3 and mCurrentPageNo 3 it
            // becomes 4, fails the check, and the footer stops with "到底了" (reached the bottom).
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
        // The mirror rule: a refresh is refused while the footer reports type 3, and the header is
        // stopped.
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
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the empty or error view resets paging and shows the progress bar before
            // calling initData.
            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;

                showProgressBar();
                initData();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }
}
