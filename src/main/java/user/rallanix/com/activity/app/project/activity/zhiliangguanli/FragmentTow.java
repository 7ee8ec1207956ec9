/*
 * Shows a paged list of reports. Each page is fetched from ProjectApi.getReportList with the type
 * code "zb", the project id from the host activity's intent and the date held in data. The reload
 * paths (onResume, setData, pull-to-refresh and the state-view click) clear mList, reset both page
 * counters to 1 and call getData; pull-up loading advances mCurrentPageNo instead. Responses are
 * handed to the base class's processingData. Empty results show a no-data image, and failed page
 * loads roll the counter back. Tapping a row opens WeekReportDetailActivity.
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
import user.rallanix.com.activity.app.project.adapter.GetReportListAdapter;
import user.rallanix.com.activity.app.project.bean.ReportWeekListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;

public class FragmentTow extends RefreshBaseFragment {
    /**
     * Holds the latest request so onDestroy can cancel it; each getData call overwrites it, so
     * only the most recent request is ever cancelled.
     */
    private Call call;
    private int projectId;
    /**
     * Date sent with every request; starts as SelectDateUtils.getTime() and is replaced through
     * setData.
     */
    String data = SelectDateUtils.getTime();
    /**
     * Rows of the last non-empty response.
     */
    List<ReportWeekListBean.ReturnDataBean> returnData;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here makes onFailure see a cancelled call and return before touching the UI.
        NetUtils.cancelNet(call);
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to -1 when the extra is absent, and that -1 is then sent unchanged in every
        // request.
        projectId = getActivity().getIntent().getIntExtra("projectId",-1);
    }

    private void getData(String date) {
        // mCurrentPageNo is the page requested, so callers must set it before calling getData.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getReportList(GlobalVariable.getAccessToken(),projectId,"zb", date, mCurrentPageNo);
        call.enqueue(new Callback<ReportWeekListBean>() {
            @Override
            public void onResponse(Call<ReportWeekListBean> call, Response<ReportWeekListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().returnData != null && response.body().returnData.size() != 0) {
                        returnData = response.body().returnData;
                        // The adapter is built lazily on the first non-empty page; mList is
                        // recreated here, which replaces any list the reload paths prepared.
                        if (adapter == null) {
                            adapter = new GetReportListAdapter();
                            mList = new ArrayList<>();
                            adapter.setItemClickListener(mItemClickListener);
                            if (mRecyclerView != null) {
                                mRecyclerView.setAdapter(adapter);
                            }
                        }
                        // The pager and this page's rows go to the base class together with the
                        // single shared adapter.
                        processingData(response.body().pager, returnData, adapter);
                    } else {
                        // A null or zero-size returnData counts as no data; the page counter is
                        // not rolled back on this branch.
                        noData(R.mipmap.pic_nodata);
                    }
                } else {
                    // Undoes onLoad's increment so the next pull retries the same page. For
                    // example, if page 3 fails the counter returns to 2, and the next onLoad asks
                    // for 3 again; page 1 is never decremented.
                    if (loadState && mCurrentPageNo > 1) mCurrentPageNo--;
                    noError();
                }
            }

            @Override
            public void onFailure(Call<ReportWeekListBean> call, Throwable t) {
                // Calls cancelled by onDestroy end here silently.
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

    /**
     * Entry point for the host's date picker. A null date falls back to SelectDateUtils.getTime().
     * Without a network the list is still cleared, but nothing is requested.
     */
    public void setData(String datas) {
        data = datas;
        if(data == null){
            data = SelectDateUtils.getTime();
        }
        if(mList ==null){
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if(NetUtils.isNet(mContext))
        getData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mList ==null){
            mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        // Runs on every resume, including first display, so returning to the screen always reloads
        // from page 1.
        if(isNet()) getData(data);
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // While the header reports type 3, the load is refused and the footer is stopped at once.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        }else if (++mCurrentPageNo <= mTotalPageNo) {
            if(isNet()) getData(data);
            else mCurrentPageNo--;
        } else {
            ToastUtils.showToast(mContext, "到底了");
            mFooter.stopLoad();
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // loadState false marks this as a refresh, so the error handlers leave the page counter
        // alone.
        loadState = false;
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            try {
                // Old rows are cleared and the view notified before the new request, so stale
                // items vanish immediately; exceptions are only logged.
                if(mList !=null) mList.clear();
                if(mRecyclerView!=null && mRecyclerView.getAdapter()!=null) mRecyclerView.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if(isNet()) getData(data);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Retry from the empty/error state view: restart from page 1 and show the progress
            // bar.
            case R.id.ll_state_view:
                if(mList ==null){
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                if(isNet()) getData(data);
                break;
        }
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // position indexes adapter.getData(). The detail screen reads "id" with getStringExtra
            // and uses "title" to pick its labels and comment type.
            Intent inten = new Intent(mContext, WeekReportDetailActivity.class);
            inten.putExtra("title",  "施工周报详情");
            inten.putExtra("type",  "zb");
            inten.putExtra("id", ((ReportWeekListBean.ReturnDataBean) adapter.getData().get(position)).zybId);
            startActivity(inten);
        }
    };
}
