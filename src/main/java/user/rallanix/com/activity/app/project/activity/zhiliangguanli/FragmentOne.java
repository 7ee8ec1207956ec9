/*
 * Lists a project's construction daily reports for one date, page by page, in a pull-to-refresh
 * RecyclerView. Tapping a row opens DayReportDetailActivity with that row's rbId. onResume,
 * setData, onRefresh and the retry click each clear mList, reset to page 1 and fetch. onLoad
 * advances mCurrentPageNo and fetches only while it stays within mTotalPageNo. getDayReportList
 * builds the adapter on the first non-empty page and passes every page to the base class's
 * processingData; a failed request rolls back the page it advanced.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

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
import user.rallanix.com.activity.app.project.adapter.GetDayReportAdapter;
import user.rallanix.com.activity.app.project.bean.DayReportListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;

/**
 * 施工日报
 */
public class FragmentOne extends RefreshBaseFragment {
    /**
     * -1 when the hosting activity's intent has no "projectId" extra; it is sent unchanged in
     * every list request.
     */
    private int projectId;
    private Call call;
    List<DayReportListBean.ReturnDataBean> returnData;
    /**
     * Reads the row from the adapter's own data, so position indexes what the adapter currently
     * shows, and passes its rbId as the "id" extra the detail screen reads.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            Intent inten = new Intent(mContext, DayReportDetailActivity.class);
            inten.putExtra("id", ((DayReportListBean.ReturnDataBean) adapter.getData().get(position)).rbId);
            startActivity(inten);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        NetUtils.cancelNet(call);
    }

    @Override
    protected void initView() {
        super.initView();
        projectId = getActivity().getIntent().getIntExtra("projectId", -1);
    }

    /**
     * Date filter used by every request. It is set once when the fragment is built and changes
     * only through setData.
     */
    String data = SelectDateUtils.getTime();

    private void getDayReportList(String data) {
        showProgressBar();
        // Captures the page this request asks for, so the rollbacks below undo only its own
        // increment. For example, if loading page 3 fails while mCurrentPageNo is still 3, it
        // returns to 2; if a refresh has since reset it to 1, it is left alone.
        final int requestedPage = mCurrentPageNo;
        call = NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getDayReportList(GlobalVariable.getAccessToken(), projectId,data, mCurrentPageNo);
        call.enqueue(new Callback<DayReportListBean>() {
            @Override
            public void onResponse(Call<DayReportListBean> call,
                                   Response<DayReportListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null) {

                    // An empty or missing list shows the no-data image instead of passing the page
                    // on.
                    if (response.body().returnData != null && response.body().returnData.size() != 0) {
                        returnData = response.body().returnData;
                        // adapter and mList are base-class fields. The adapter is created once, on
                        // the first non-empty page, and reused after that.
                        if (adapter == null) {
                            adapter = new GetDayReportAdapter();
                            mList = new ArrayList<>();
                            adapter.setItemClickListener(mItemClickListener);
                            if (mRecyclerView != null) {
                                mRecyclerView.setAdapter(adapter);
                            }
                        }
                        processingData(response.body().pager, returnData, adapter);
                    } else {
                        noData(R.mipmap.pic_nodata);

                    }
                } else {
                    if (requestedPage > 1 && mCurrentPageNo == requestedPage) {
                        mCurrentPageNo = requestedPage - 1;
                    }
                    noError();
                }
            }

            @Override
            public void onFailure(Call<DayReportListBean> call,
                                  Throwable t) {
                // A cancelled call returns before touching the progress bar or the views.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                t.printStackTrace();
                if (requestedPage > 1 && mCurrentPageNo == requestedPage) {
                    mCurrentPageNo = requestedPage - 1;
                }
                noError();
                Toast(getString(R.string.server_error));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 with the current date filter, so coming back from a
        // detail screen reloads the list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (isNet()) {
            getDayReportList(data);
        }
    }

    /**
     * A null date falls back to SelectDateUtils.getTime(), the same default used when the fragment
     * is built; then the list is reloaded from page 1.
     */
    public void setData(String datas) {
        data = datas;
        if (data == null) {
            data = SelectDateUtils.getTime();
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (NetUtils.isNet(mContext)) {
            getDayReportList(data);
        }
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Records that the current gesture is a load-more; onRefresh sets it back to false.
        loadState = true;
        // 3: header is refreshing
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page is incremented before the bound check. For example, with mTotalPageNo 2 and
            // the current page 2 it becomes 3, fails the check, and the footer stops with the
            // end-of-list toast.
            ++mCurrentPageNo;
            if (mCurrentPageNo <= mTotalPageNo) {
                if (isNet()) {
                    getDayReportList(data);
                } else {
                    // With no network, undoes the increment so the same page is requested next
                    // time.
                    --mCurrentPageNo;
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
        // 3: footer is loading
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            // The try keeps an error while clearing or notifying from skipping the reload below.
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

            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (isNet()) {
                getDayReportList(data);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // A tap on the state view retries from page 1.
            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                if (isNet()) {
                    getDayReportList(data);
                }
                break;


        }
    }

}
