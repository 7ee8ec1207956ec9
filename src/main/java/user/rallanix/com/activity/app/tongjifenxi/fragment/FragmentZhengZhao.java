/*
 * Shows a list of license records in a pull-to-refresh RecyclerView and lets the host run a
 * keyword search. initData fetches the full list with the access token, and searchData fetches
 * matches for a keyword. Both deliver on the main thread into parseJson, which builds a new
 * adapter each time and installs it on mRecyclerView. Pull-to-refresh reruns initData,
 * showListView and hideListView swap which container is visible, and tapping a row opens the
 * details screen with that row's id.
 */
package user.rallanix.com.activity.app.tongjifenxi.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.ActivityZhengZhaoDetails;
import user.rallanix.com.activity.app.tongjifenxi.adapter.LicenseAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.LicenseListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class FragmentZhengZhao extends ZKBaseFragment {

    private String TAG = "FragmentZhengZhao";
    /**
     * Both views are looked up from fragment_one_recycle in initView; mRecyclerViewSea is only
     * shown or hidden here, while every fetched result is placed in mRecyclerView.
     */
    RecyclerView mRecyclerView,mRecyclerViewSea;
    SwipeRefreshLayout mSwipeLayout;
    private LicenseAdapter mMLicensAdapter;
    /**
     * Handles for the full-list request from initData and the keyword request from searchData;
     * onDestroyView unsubscribes whichever is still live.
     */
    private Subscription mSubscription;
    private Subscription mSearchSubscription;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerViewSea = (RecyclerView) view.findViewById(R.id.recycler_view_sea);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // SwipeRefreshLayout 设置颜色
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // LinearLayoutManager gives a vertical single-column list, and a fixed size lets
        // RecyclerView skip re-measuring itself when the adapter contents change.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), 1));// 添加分割线
    }

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Does nothing when offline. Otherwise it shows the progress bar, and on completion or error
     * it stops both the progress bar and any running refresh spinner, showing a server-error toast
     * on failure. A successful response replaces the current adapter through parseJson.
     */
    public  void  searchData(String mStr){
        boolean net = NetUtils.isNet(mContext);
        if (net) {
            showProgressBar();
            SatisticsAnalyzeApi api = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class);
            mSearchSubscription = api.getRmCertLicenseByIdSea(GlobalVariable.getAccessToken(),mStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LicenseListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(LicenseListBean listBean) {
                            LogPrint.logILsj(TAG, listBean.toString());
                            parseJson(listBean);
                        }
                    });
        }

    }
    @Override
    public void onDestroyView() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed()) {
            mSearchSubscription.unsubscribe();
        }
        // Cancelling before super keeps the subscriber callbacks, which use mSwipeLayout and
        // mRecyclerView, from running against a destroyed view.
        super.onDestroyView();
    }

    @Override
    public void initData() {
        boolean net = NetUtils.isNet(mContext);
        if (net) {
            // A swipe has already set the spinner, so it is switched on here only for callers that
            // did not come from a swipe.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            SatisticsAnalyzeApi api = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class);
            mSubscription = api.getRmCertLicenseById(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LicenseListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(LicenseListBean listBean) {
                            LogPrint.logILsj(TAG, listBean.toString());

                            parseJson(listBean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Each response builds a fresh adapter over returnData instead of updating the old one, so the
     * list shows only the latest result; the item click listener must be set again on every new
     * adapter.
     */
    private void parseJson(LicenseListBean mBeanLicense) {
        mMLicensAdapter = new LicenseAdapter(mContext, mBeanLicense.returnData);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            initData();
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {

            }
        }
    };


    /**
     * Null checks let this be called before initView has bound the views; it shows the refreshable
     * full list and hides the search list.
     */
    public void  hideListView(){
        LogPrint.w("hideListView");
        if(mRecyclerViewSea != null) {
            mRecyclerViewSea.setVisibility(View.GONE);
        }
        if(mSwipeLayout != null) {
            mSwipeLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Reverse of hideListView: shows the search list and hides the refreshable full list, with the
     * same null checks.
     */
    public void  showListView(){


        if(mRecyclerViewSea != null) {
            mRecyclerViewSea.setVisibility(View.VISIBLE);
        }
        if(mSwipeLayout != null) {
            mSwipeLayout.setVisibility(View.GONE);
        }

    }


    /**
     * pos indexes the adapter's mDatas, which is the returnData of the last response, and that
     * row's zzid is passed as the "id" extra to the details screen.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int pos) {
            Intent intent = new Intent(getActivity(), ActivityZhengZhaoDetails.class);
            intent.putExtra("id",mMLicensAdapter.mDatas.get(pos).zzid);
            startActivity(intent);

        }
    };

}
