/*
 * Lists certificates in a RecyclerView and opens a detail screen for the tapped one. initData runs
 * on load and on pull-to-refresh; it shows the swipe indicator and fetches the full list.
 * searchData shows the progress bar and fetches a list filtered by a query string. Both responses
 * pass through parseJson, which builds a new CertificateAdapter and sets it on mRecyclerView,
 * replacing whatever list was shown. showListView and hideListView switch visibility between
 * mRecyclerViewSea and the swipe layout around the main list, and onDestroyView cancels both
 * requests.
 */
package user.rallanix.com.activity.app.tongjifenxi.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.ActivityZhengJianDetails;
import user.rallanix.com.activity.app.tongjifenxi.adapter.CertificateAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.CertificateListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class FragmentZhengJian extends ZKBaseFragment {
    private String TAG = FragmentZhengJian.class.getSimpleName();
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewSea;
    /**
     * Rebuilt on each response, and the click listener always reads from whichever adapter is
     * current.
     */
    private CertificateAdapter mMLicensAdapter;
    private Subscription mSubscription;
    /**
     * Kept apart from mSubscription so that onDestroyView can cancel a running search and a
     * running list load independently.
     */
    private Subscription mSearchSubscription;
    SwipeRefreshLayout mSwipeLayout;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerViewSea = view.findViewById(R.id.recycler_view_sea);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);

        //刷新数据条
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

        //LinearLayoutManager是线性布局的意思，可以实现和ListView同样的效果
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //优化，Item不会改变RecyclerView的大小
        mRecyclerView.setHasFixedSize(true);
        //下面一句是设置Item增加、移除等的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), LinearLayout.VERTICAL));
    }

    @Override
    public void initListener() {
        //--刷新数据----
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        // Pull-to-refresh only reloads once initListener has run, because the listener is attached
        // here and not in initView.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    //----onItemClickListener----
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Passes the certificate's zjid as the id extra. The position indexes mDatas of the
            // adapter that parseJson set most recently.
            Intent intent = new Intent(getActivity(), ActivityZhengJianDetails.class);
            intent.putExtra("id", mMLicensAdapter.mDatas.get(position).zjid);
            startActivity(intent);
        }
    };

    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull reruns the full-list load, and initData clears the indicator when the request
            // ends or when there is no network.
            initData();
        }
    };
    //滑动的监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {// 已滑到底部
            }
        }
    };

    /**
     * Sends mStr as the search query and routes the results through parseJson into mRecyclerView,
     * replacing the full list. Offline, nothing happens and no progress bar appears.
     */
    public void searchData(String mStr) {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            mSearchSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .getRmCertByIdSea(GlobalVariable.getAccessToken(), mStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CertificateListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // Also clears the swipe indicator, in case a pull-to-refresh was still
                            // showing when the search finished.
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // On failure the list keeps its previous adapter, and only the toast
                            // and the indicators change.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(CertificateListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Both requests are cancelled, so no callback calls setRefreshing or setAdapter on views
        // of a destroyed layout.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed()) {
            mSearchSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        if (NetUtils.isNet(mContext)) {
            // Turns the indicator on only when it is off, as on first load; during a
            // pull-to-refresh the layout has already set it.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);// 进入界面显示刷新条
            }
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .getRmCertById(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CertificateListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // This request uses only the swipe indicator and leaves the progress
                            // bar alone.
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
                        public void onNext(CertificateListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            parseJson(bean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Creates a fresh adapter over bean.returnData each time, so the old list is dropped rather
     * than merged. The listener must be attached again to every new adapter.
     */
    private void parseJson(CertificateListBean bean) {
        mMLicensAdapter = new CertificateAdapter(mContext, bean.returnData);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        //使用自定义适配器,使用自定义Item形式实现这一效果
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    /**
     * Shows the swipe layout with the main list and hides mRecyclerViewSea; the null checks let
     * this run before initView has bound the views.
     */
    public void hideListView() {
        LogPrint.w("hideListView");
        if (mRecyclerViewSea != null) {
            mRecyclerViewSea.setVisibility(View.GONE);
        }
        if (mSwipeLayout != null) {
            mSwipeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the opposite of hideListView: it shows mRecyclerViewSea and hides the swipe layout,
     * main list included.
     */
    public void showListView() {
        if (mRecyclerViewSea != null) {
            mRecyclerViewSea.setVisibility(View.VISIBLE);
        }
        if (mSwipeLayout != null) {
            mSwipeLayout.setVisibility(View.GONE);
        }
    }
}
