/*
 * Shows a paged list of reports waiting for the current user's review and refreshes it whenever
 * the screen resumes. Each fetch goes through selectAudit, which requests page mCurrentPageNo with
 * the stored token and user id. Pull-to-refresh, a tap on the state view and onResume all clear
 * mList and reset both page counters to 1 before fetching. Pull-up loading moves to the next page
 * only while it stays within mTotalPageNo. A row whose record table is "oa_log_reports" opens the
 * log detail screen in review mode, and onDestroy cancels the pending request.
 */
package user.rallanix.com.activity.app;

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
import user.rallanix.com.activity.office.log.MyLogDetailActivity;
import user.rallanix.com.adapter.SelectReportsAdapter;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.bean.SelectReportsBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 待我的审阅
 */

public class SelectReportsAuditActivity extends RefreshBaseActivity {


    /**
     * Each selectAudit call replaces this reference, so onDestroy can cancel only the most recent
     * request.
     */
    Call<SelectReportsBean> selectReportsBeanCall;

    @Override
    protected String setTitle() {
        return "待我审阅";
    }

    @Override
    protected void initListener() {
        // The inherited search bar is hidden because this list is fetched by page number only.
        ll_search.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.ll_state_view:
                // A tap on the empty or error view retries from page 1 with a progress bar shown.
                // mList may still be null here if no data has loaded yet.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                if (isNet()) selectAudit();
                break;
            default:
               onAnotherClick(v);
               break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when returning from the detail screen, so the list reloads from page
        // 1 each time.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (isNet()) selectAudit();
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // The refresh flag is set before the header check, so it is true even when the load is
        // refused.
        loadState = true;
        // 3: header is refreshing
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page number goes up before the bound check. On page 2 of 2 it becomes 3, which
            // is above 2, so "到底了" is shown and nothing is fetched. A later pull-up goes to 4, and
            // only a refresh sets it back to 1.
            mCurrentPageNo++;
            if (mCurrentPageNo <= mTotalPageNo) {
                selectAudit();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        // 3: footer is loading
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            // The header spinner is stopped so the refused refresh does not stay on screen.
            mHeader.stopRefresh();
        } else {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (isNet()) selectAudit();
        }
    }

    /**
     * 待我审阅
     */
    List<SelectReportsBean.ReturnDataBean> returnData;

    private void selectAudit() {
        selectReportsBeanCall = NetUtils.getRetrofit().create(RallaNixApi.class).selectReports(
                GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mCurrentPageNo);
        selectReportsBeanCall.enqueue(new Callback<SelectReportsBean>() {
            @Override
            public void onResponse(Call<SelectReportsBean> call, Response<SelectReportsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        // "0000" is the only status treated as success. Any other status shows
                        // statusDesc and the empty view.
                        if ("0000".equals(response.body().statusCode)) {
                            returnData = response.body().returnData;
                            // An empty page shows the no-data image, even when it is a later page
                            // reached by loading more.
                            if (returnData.size() == 0) {
                                noData(R.mipmap.not_data);
                            } else {
                                // The adapter is built on the first non-empty response. At that
                                // point mList is replaced by a fresh list and the item click
                                // listener is attached.
                                if (adapter == null) {
                                    adapter = new SelectReportsAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                // The pager data and the rows are handed to the base class
                                // together with the adapter.
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                            noData(R.mipmap.not_data);
                        }
                    } else {
                        LogPrint.FT("服务器出错:" + response.message());
                        // A successful HTTP reply with no body is treated like a network failure
                        // and shows the error view.
                        noError();
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }

            }

            @Override
            public void onFailure(Call<SelectReportsBean> call, Throwable t) {
                dismissProgressBar();
                noError();
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(selectReportsBeanCall);
    }

    /**
     * item点击事件
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position indexes the adapter's own data, so it must match the row order the
            // adapter displays.
            String recordTableName = ((SelectReportsBean.ReturnDataBean) adapter.getData().get(position)).recordTableName;
            // Only log records are opened. Rows from other tables ignore the tap.
            if ("oa_log_reports".equals(recordTableName)) {//日记
                Intent intent1 = new Intent(SelectReportsAuditActivity.this, MyLogDetailActivity.class);
                SelectReportsBean.ReturnDataBean returnDataBean = (SelectReportsBean.ReturnDataBean) adapter.getData().get(position);
                intent1.putExtra("recordId", returnDataBean.recordId);
                intent1.putExtra("isAudit", true);
                // The record's detail URL is passed under the "logType" key, together with the
                // record id and the review flag.
                intent1.putExtra("logType", returnDataBean.recordDetailUrl);
                startActivity(intent1);
            }


        }
    };
}
