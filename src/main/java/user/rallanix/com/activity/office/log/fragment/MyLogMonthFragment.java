/*
 * Shows a pull-to-refresh list of log entries fetched from LogApi.getMyLogCollection with the
 * access token, user id and "m", and opens MyLogDetailActivity for the row that is tapped.
 * initView finds the views, initListener wires the refresh and scroll listeners to them, and
 * initData sends the request. The response is received on an IO thread and handled on the main
 * thread by parseJson, which installs a new MyLogDayAdapter each time. The spinner is turned on by
 * initData and turned off by the completion, error and offline paths. Taps only forward the row's
 * fields and leave its state unchanged.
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

public class MyLogMonthFragment extends ZKBaseFragment {
    private String TAG = "MyLogDayFragment";
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Null until the first response, then replaced on every refresh; onItemClick reads rows from
     * its mDatas.
     */
    private MyLogDayAdapter mMLicensAdapter;
    /***
     *
     * 下拉刷新
     **/
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // A user pull already sets the spinner, so this guard only matters when onRefresh is
            // called from code.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            // Every pull sends another request, and its handle replaces the one in the
            // subscription field.
            initData();
        }
    };

    /**
     * 滚动监听器
     **/
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//滚动时调用
            boolean isBottom = !recyclerView.canScrollVertically(1);
            if (isBottom) {
            }
        }


    };
    /**
     * Holds only the newest request so onDestroy can cancel it; null while no request has been
     * made.
     */
    private Subscription subscription;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        // Both ids must be present in the layout from getLayoutResID, because the listener and
        // request code use these fields unchecked.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        //设置下拉刷新的按钮的颜色
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), LinearLayoutManager.VERTICAL));

    }

    @Override
    public void initListener() {
        // Relies on initView having assigned both view fields first.
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

    }
    @Override
    public void initData() {
        //请求网络
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            // "m" is the same value sent as logType when a row is opened. The work is subscribed
            // on Schedulers.io() and observed on the main thread, because the callbacks change
            // views and show a toast.
            subscription = NetUtils.getRetrofit().create(LogApi.class)
                    .getMyLogCollection(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), "m")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyLogLIstBean>() {

                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // onCompleted and onError are mutually exclusive endings, so both must
                            // clear the spinner.
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // All errors show the same server-error toast, and the list already
                            // shown is kept.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(MyLogLIstBean mMLicensListBean) {
                            // Each response passes through parseJson, which replaces the list
                            // instead of appending.
                            LogPrint.logILsj(TAG, mMLicensListBean.toString());
                            parseJson(mMLicensListBean);
                        }
                    });

        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            // With no connection there is no request and no message; only a running spinner is
            // stopped.
            mSwipeLayout.setRefreshing(false);
        }

    }
    /**
     * json,加载数据
     */
    private void parseJson(MyLogLIstBean logListBean) {
        // A fresh adapter per response means a refresh shows only what the latest response
        // contains.
        mMLicensAdapter = new MyLogDayAdapter(mContext, logListBean.returnData);
        // The click listener is set before attachment, so rows are tappable as soon as they
        // appear.
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);

    }

    /***
     Item单击监听器
     **/
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), MyLogDetailActivity.class);
            // The tapped position is used as a direct index into mDatas, so position 3 reads the
            // fourth entry.
            MyLogLIstBean.ReturnDataBean bean = mMLicensAdapter.mDatas.get(position);
            intent.putExtra("id", bean.id);
            // The fixed extra type 12 accompanies logType "m"; the day list sends 11 under the
            // same key.
            intent.putExtra("type", 12);
            intent.putExtra("logType", "m");
            intent.putExtra("readId", bean.readId);
            // readState is forwarded as stored, and nothing in this list changes it after a tap.
            intent.putExtra("readState", bean.readState);
            startActivity(intent);
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the latest request from calling back into the destroyed fragment; a request that
        // has already ended is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
