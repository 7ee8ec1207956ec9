/*
 * Lists a project's monthly construction reports for one date with the same paging as the daily
 * list, requesting report type "yb". Tapping a row opens WeekReportDetailActivity with a title,
 * the type "yb" and the row's zybId. Entry points that reset to page 1 clear mList before calling
 * getData; onLoad moves one page forward within mTotalPageNo. On failure the page is stepped back
 * only when loadState shows that a load-more made the request.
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
import user.rallanix.com.activity.app.project.adapter.GetReportMonthListAdapter;
import user.rallanix.com.activity.app.project.bean.ReportWeekListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;

/**
 * 施工月报
 */
public class FragmentThree extends RefreshBaseFragment {
    /**
     * -1 when the hosting activity's intent has no "projectId" extra.
     */
    private int projectId;
    private Call call;
    List<ReportWeekListBean.ReturnDataBean> returnData;
    /**
     * Date filter for every request; it is replaced only through setData.
     */
    String data = SelectDateUtils.getTime();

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
     * Shared by all entry points. call is reassigned each time, so onDestroy cancels only the
     * latest request. Unlike the daily list, this method does not show the progress bar itself,
     * but both callbacks dismiss it.
     */
    private void getData(String date) {
                call = NetUtils.getRetrofit()
                        .create(ProjectApi.class)
                        .getReportList(GlobalVariable.getAccessToken(), projectId, "yb", date, mCurrentPageNo);
                call.enqueue(new Callback<ReportWeekListBean>() {
                    @Override
                    public void onResponse(Call<ReportWeekListBean> call,
                                           Response<ReportWeekListBean> response) {
                        dismissProgressBar();
                        if (response.isSuccessful() && response.body() != null) {

                            // An empty or missing list logs the response message and shows the
                            // no-data image.
                            if (response.body().returnData != null && response.body().returnData.size() != 0) {
                                returnData = response.body().returnData;
                                // The adapter is created on the first non-empty page and reused
                                // afterwards.
                                if (adapter == null) {
                                    adapter = new GetReportMonthListAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                processingData(response.body().pager, returnData, adapter);
                            } else {

                                LogPrint.FT(response.message());
                                noData(R.mipmap.pic_nodata);
                            }
                        } else {
                            LogPrint.FT("!isSuccessful():" + response.message());
                            // Steps back only when the failed request came from onLoad. For
                            // example, a load-more moves the page from 2 to 3, the request fails,
                            // and the page returns to 2. A refresh leaves page 1 as it is.
                            if (loadState && mCurrentPageNo > 1) mCurrentPageNo--;
                            noError();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportWeekListBean> call,
                                          Throwable t) {
                        // A cancelled call returns before touching the progress bar or the views.
                        if (call.isCanceled()) {
                            return;
                        }
                        dismissProgressBar();
                        Toast(getString(R.string.server_error));
                        t.printStackTrace();
                        if (loadState && mCurrentPageNo > 1) mCurrentPageNo--;
                        noError();
                    }
                });

    }

    public void setData(String datas) {
        data = datas;
        // A null date falls back to SelectDateUtils.getTime(), the same default used when the
        // fragment is built.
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
            getData(data);
        }
    }

    @Override
    public void onResume() {
            // The list is reset and reloaded from page 1 before super.onResume runs.
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (isNet()) {
                getData(data);
            }
        super.onResume();
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Records that the current gesture is a load-more, which the failure handlers check before
        // stepping the page back.
        loadState = true;
        // 3: header is refreshing
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // Incremented before the bound check, so going past mTotalPageNo only stops the footer
            // with the end-of-list toast.
            ++mCurrentPageNo;
            if (mCurrentPageNo <= mTotalPageNo) {
                if (isNet()) {
                    getData(data);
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
                getData(data);
            }
        }

    }

    /**
     * Initialised when the fragment is constructed, before any response can run, so the adapter
     * always receives a non-null listener.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            Intent inten = new Intent(mContext, WeekReportDetailActivity.class);
            inten.putExtra("title", "施工月报详情");
            inten.putExtra("type", "yb");
            // Reads the row from the adapter's data. The "yb" type matches the one used in the
            // list request.
            inten.putExtra("id", ((ReportWeekListBean.ReturnDataBean) adapter.getData().get(position)).zybId);
            startActivity(inten);
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                // Only this retry path shows the progress bar before fetching.
                showProgressBar();
                if (isNet()) {
                    getData(data);
                }
                break;


        }
    }

}
