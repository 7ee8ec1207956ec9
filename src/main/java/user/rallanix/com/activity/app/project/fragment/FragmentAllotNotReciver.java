/*
 * Shows the project's allot records fetched with status "0" as a checkable list, and exposes the
 * checked entries through getList. Each onResume and each pull-to-refresh runs initData. initData
 * clears the adapter's check list, starts one Retrofit call on the io scheduler and delivers the
 * bean on the main thread to parseJson, which always installs a new adapter. The swipe spinner is
 * switched on before a request and off in onCompleted or onError, and onDestroy cancels the stored
 * subscription.
 */
package user.rallanix.com.activity.app.project.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AllotReceiverActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.AllotNotReceiverAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.OnItemClickListener;

public class FragmentAllotNotReciver extends ZKBaseFragment {
    @Override
    public int getLayoutResID() {
        // The layout must contain recycler_view and swipe_layout, because initView looks both up
        // by id and uses them without a null check.
        return R.layout.fragment_one_recycle;
    }

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Stays null until the first response reaches parseJson; after that, every response replaces
     * it with a new instance.
     */
    private AllotNotReceiverAdapter mMLicensAdapter;
    private String TAG = "FragmentAllotNotReciver";
    private AllotReceiverActivity mActivity;
    private int projectId;
    /**
     * Holds only the latest request: each initData call overwrites it, and onDestroy cancels
     * whichever is stored.
     */
    private Subscription subscription;


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list whenever the fragment becomes visible
        // again.
        initData();
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //该方法可以提升RecyclerView的性能。但是只有当改变Adapter的内容而不会改变 RecyclerView的宽高时才能使用。
        mRecyclerView.setHasFixedSize(true);
        // 设置item动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The cast requires the host to be AllotReceiverActivity; any other host throws
        // ClassCastException here.
        mActivity = (AllotReceiverActivity) getActivity();

        // Without a "projectId" extra the value falls back to -1, and that -1 is then sent as the
        // project id in every request.
        projectId = getActivity().getIntent().getIntExtra("projectId", -1);

    }

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mSwipeLayout != null) {
                // A user swipe has already set refreshing before this listener runs, so the check
                // only turns the spinner on when a refresh is started from code.
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            initData();

        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //如果将幕布 撑满（或则无法在Y方向滑动） 则true
            if (!recyclerView.canScrollVertically(1)) {
            }
        }
    };


    @Override
    public void initData() {
        if (mMLicensAdapter != null) {
            // Dropping earlier checks before a reload means getList cannot return entries picked
            // from a list that is about to be replaced.
            mMLicensAdapter.isCheckList.clear();
        }
        // Offline, no request is made and only a running spinner is stopped, so the rows already
        // shown stay on screen.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null) {
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            // The third argument "0" is the only difference from the request in
            // FragmentAllotReceiver, which passes "1".
            subscription = NetUtils.getRetrofit().create(MaterialsManagementApi.class)
                    .getIssueBodyList(GlobalVariable.getAccessToken(), projectId, "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AllotReceiverListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // RxJava ends a stream with exactly one of onCompleted or onError, so
                            // both stop the spinner.
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(AllotReceiverListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            // A Retrofit call emits one item before completing, so the list is
                            // rebuilt while the spinner is still showing.
                            parseJson(bean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }


    }

    /**
     * Every branch installs a new adapter. A null bean, or a null or empty returnData, gets an
     * adapter built with a null list, so old rows vanish. A response with 3 rows gets a 3-row
     * adapter with the click listener attached.
     */
    private void parseJson(AllotReceiverListBean bean) {
        if (bean == null) {
            mMLicensAdapter = new AllotNotReceiverAdapter(mContext, null);
            mRecyclerView.setAdapter(mMLicensAdapter);
        } else {
            List<AllotReceiverListBean.ReturnDataBean> returnData = bean.returnData;
            if (returnData == null || returnData.size() == 0) {

                mMLicensAdapter = new AllotNotReceiverAdapter(mContext, null);
                mRecyclerView.setAdapter(mMLicensAdapter);

            } else {
                mMLicensAdapter = new AllotNotReceiverAdapter(mContext, bean.returnData);
                // Starting with an empty check list means a freshly loaded list shows no
                // selections.
                mMLicensAdapter.isCheckList.clear();
                mMLicensAdapter.setOnItemClickListener(onItemClickListener);
                mRecyclerView.setAdapter(mMLicensAdapter);
            }
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

        }
    };

    //拿值的方法
    public ArrayList<String> getList() {
        return mMLicensAdapter.isCheckList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending response from reaching parseJson after the fragment is
        // destroyed.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        mMLicensAdapter.isCheckList.clear();
    }


}
