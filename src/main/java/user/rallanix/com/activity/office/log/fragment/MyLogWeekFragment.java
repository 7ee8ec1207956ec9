/*
 * Shows the current user's weekly log entries in a pull-to-refresh list and opens a detail screen
 * when a row is tapped. initView finds and configures the RecyclerView and SwipeRefreshLayout, and
 * initListener attaches the refresh and scroll listeners. initData then asks the log API for the
 * collection on an IO thread and delivers the result on the main thread, where parseJson installs
 * a new adapter. The click listener reads its rows from that adapter, and onDestroy cancels the
 * request still held in subscription.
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
import user.rallanix.com.activity.office.log.adapter.MyLogDayAdapter;
import user.rallanix.com.activity.office.log.bean.MyLogLIstBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class MyLogWeekFragment extends ZKBaseFragment {

    /**
     * Both views are assigned in initView; initListener and parseJson dereference them without
     * checks, so initView has to run first.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    private String TAG = "MyLogDayFragment";

    /**
     * Holds the most recent request; each initData call overwrites it, and onDestroy cancels
     * whatever it holds.
     */
    private Subscription subscription;
    /**
     * Replaced on every successful load and null before the first one; onItemClick reads rows from
     * its mDatas.
     */
    private MyLogDayAdapter mMLicensAdapter;

    @Override
    public int getLayoutResID() {
        // This layout must contain the recycler_view and swipe_layout ids looked up in initView.
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // The spinner cycles through these three colours while a load is running.
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This tells RecyclerView that adapter changes do not change the list view's own size, so
        // it can skip remeasuring itself.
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
        // With no connection no request is sent; the spinner is only stopped, so a pull gesture
        // does not leave it spinning.
        if (NetUtils.isNet(mContext)) {
            if (null != mSwipeLayout) {
                // The spinner is only switched on if it is not already showing, as it is after a
                // pull gesture that arrives through onRefresh.
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            // The "w" argument selects the weekly collection, and onItemClick passes the same "w"
            // as logType to the detail screen. The call runs on Schedulers.io and the callbacks
            // run on the main thread, which they need because they touch views.
            subscription = NetUtils.getRetrofit().create(LogApi.class)
                    .getMyLogCollection(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), "w")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyLogLIstBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // The spinner is stopped here or in onError, so after onNext it keeps
                            // spinning until the stream completes.
                            if (null != mSwipeLayout) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // Every failure raises the same server_error toast, whatever its
                            // cause.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (null != mSwipeLayout) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(MyLogLIstBean listBean) {
                            LogPrint.logILsj(TAG, listBean.toString());
                            // The whole list is replaced by this response; nothing is merged with
                            // rows already shown.
                            parseJson(listBean);

                        }
                    });
        } else if (null != mSwipeLayout) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void parseJson(MyLogLIstBean listBean) {
        // A new adapter is built on each load, so the click listener always reads from the list
        // that is currently displayed.
        mMLicensAdapter = new MyLogDayAdapter(mContext, listBean.returnData);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    /**
     * A pull gesture runs the same full load that the first display uses.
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
     * Opens the detail screen for the tapped row; position indexes mDatas of the adapter set by
     * the last parseJson call.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), MyLogDetailActivity.class);
            MyLogLIstBean.ReturnDataBean returnDataBean = mMLicensAdapter.mDatas.get(position);
            intent.putExtra("id", returnDataBean.id);
            intent.putExtra("logType", "w");
            // Along with the id and read fields of the row, the detail screen receives logType "w"
            // and the fixed type value 12.
            intent.putExtra("type", 12);
            intent.putExtra("readId", returnDataBean.readId);
            intent.putExtra("readState", returnDataBean.readState);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription stays null if initData never got past the network check, so it is guarded
        // before it is cancelled.
        if (null != subscription) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
