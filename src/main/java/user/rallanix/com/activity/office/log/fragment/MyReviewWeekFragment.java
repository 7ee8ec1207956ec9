/*
 * Lists the weekly logs that are waiting for the current user's review, in a pull-to-refresh list.
 * initView prepares the RecyclerView and SwipeRefreshLayout, and initListener connects the refresh
 * and scroll listeners. initData fetches the "w" collection off the main thread, and parseJson
 * installs a new adapter with the result. Tapping a row opens the detail screen and, for an unread
 * row, marks it read locally and redraws just that row. onDestroy cancels the request that is
 * still held.
 */
package user.rallanix.com.activity.office.log.fragment;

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
import user.rallanix.com.activity.office.log.MyLogDetailActivity;
import user.rallanix.com.activity.office.log.adapter.MyReviewDayAdapter;
import user.rallanix.com.activity.office.log.bean.MyAuditListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class MyReviewWeekFragment extends ZKBaseFragment {

    /**
     * Assigned in initView; initListener and parseJson dereference them unchecked, so initView has
     * to run before either of them.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    private String TAG = "MyLogDayFragment";

    /**
     * Holds the latest request, overwritten by each initData call and cancelled in onDestroy.
     */
    private Subscription subscription;
    /**
     * Rebuilt after each successful response and null until the first; onItemClick reads and
     * changes rows through its mDatas.
     */
    private MyReviewDayAdapter mMLicensAdapter;

    @Override
    public int getLayoutResID() {
        // The layout supplies the recycler_view and swipe_layout ids used in initView.
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The list view's own size does not follow its content, so RecyclerView can avoid
        // remeasuring itself on item changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), LinearLayoutManager.VERTICAL));

    }

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        // Without a connection nothing is requested, and the spinner is cleared only if it is
        // currently showing.
        if (NetUtils.isNet(mContext)) {
            if (null != mSwipeLayout) {
                // Only switched on when not already visible, as it is after a pull gesture that
                // arrives via onRefresh.
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            // "w" selects the weekly waiting collection and matches the logType passed in
            // onItemClick. The work runs on Schedulers.io and the callbacks run on the main
            // thread, because they change views.
            subscription = NetUtils.getRetrofit().create(LogApi.class)
                    .getWaitMyLogCollection(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), "w")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyAuditListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // The spinner is stopped here or in onError, so it keeps spinning
                            // after onNext until the stream completes.
                            if (null != mSwipeLayout) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // Every kind of failure produces the same server_error toast.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (null != mSwipeLayout) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(MyAuditListBean listBean) {
                            LogPrint.logILsj(TAG, listBean.toString());
                            // The whole list is swapped for this response; nothing is appended.
                            parseJson(listBean);

                        }
                    });
        } else if (null != mSwipeLayout && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void parseJson(MyAuditListBean listBean) {
        // A new adapter per load means onItemClick always reads the rows that are currently shown.
        mMLicensAdapter = new MyReviewDayAdapter(mContext, listBean.returnData);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    /**
     * A pull gesture triggers the same full load as the initial one.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

            if (null != mSwipeLayout) {
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }

            initData();
        }
    };


    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!rv.canScrollVertically(1)) {
            }
        }
    };

    /**
     * position indexes mDatas of the adapter installed by the latest parseJson call.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), MyLogDetailActivity.class);
            MyAuditListBean.ReturnDataBean returnDataBean = mMLicensAdapter.mDatas.get(position);
            intent.putExtra("id", returnDataBean.id);
            intent.putExtra("logType", "w");
            // The extras are built before readState is changed, so an unread row opens the detail
            // screen with "0".
            intent.putExtra("readState", returnDataBean.readState);
            startActivity(intent);

            // Example: readState "0" becomes "1" and only that position is redrawn; "1" or any
            // other value is left as it is. The next load replaces this local change with the
            // server's data.
            if("0".equals(returnDataBean.readState)){
                returnDataBean.readState = "1";
                mMLicensAdapter.notifyItemChanged(position);
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription remains null if initData never got past the network check.
        if (null != subscription) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
