/*
 * Lists the project's allot records fetched with status "1". A pull-to-refresh calls initData,
 * which starts one Retrofit request on the io scheduler, observes it on the main thread and passes
 * the bean to parseJson. Unlike the status "0" list, a null or empty result only shows a "no data"
 * toast and leaves the earlier adapter and rows on screen. The swipe spinner is switched on before
 * the request and off when it completes or fails, and onDestroy cancels the stored subscription.
 */
package user.rallanix.com.activity.app.project.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.AllotReceiverActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.AllotReceiverAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.OnItemClickListener;

public class FragmentAllotReceiver extends ZKBaseFragment {
    @Override
    public int getLayoutResID() {
        // The layout must provide recycler_view and swipe_layout, since initView uses both without
        // null checks.
        return R.layout.fragment_one_recycle;
    }

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Null until a response with at least one row arrives; each later non-empty response replaces
     * it with a new instance.
     */
    private AllotReceiverAdapter mMLicensAdapter;
    private String TAG = "FragmentAllotReceiver";
    private AllotReceiverActivity mActivity;
    private int projectId;
    /**
     * Keeps only the most recent request, so that onDestroy can cancel a response still on its
     * way.
     */
    private Subscription subscription;


    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // DEFAULT selects the normal spinner size rather than the large one.
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner scales in as it appears and comes to rest 100 pixels below the top of the
        // layout.
        mSwipeLayout.setProgressViewEndTarget(true, 100);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //该方法可以提升RecyclerView的性能。但是只有当改变Adapter的内容而不会改变 RecyclerView的宽高时才能使用。
        mRecyclerView.setHasFixedSize(true);
        // 设置item动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The cast requires the host to be AllotReceiverActivity; any other activity throws
        // ClassCastException.
        mActivity = (AllotReceiverActivity) getActivity();
        // A missing "projectId" extra gives -1, which is then sent unchanged as the project id.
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
                // A user swipe has already set refreshing, so this only shows the spinner when
                // onRefresh is called from code.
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

        // Without a network no request is sent; a running spinner is stopped and the current rows
        // remain.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null) {
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            // Passing "1" here is what separates this list from FragmentAllotNotReciver, which
            // sends "0" to the same endpoint.
            subscription = NetUtils.getRetrofit().create(MaterialsManagementApi.class)
                    .getIssueBodyList(GlobalVariable.getAccessToken(), projectId, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AllotReceiverListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // Only one of onCompleted and onError runs for a stream, so each must
                            // hide the spinner itself.
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // The error text is a fixed literal here, while the status "0"
                            // fragment reads it from string resources.
                            ToastUtils.showToast(mContext, "服务器出错");
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(AllotReceiverListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            // Retrofit emits the single parsed body before onCompleted, so the
                            // rows change while the spinner is still visible.
                            parseJson(bean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }


    }

    /**
     * Only a non-empty returnData changes the list. With 0 rows or a null bean, a toast appears
     * and the current adapter is kept. With 5 rows, a new 5-row adapter with the click listener
     * replaces the old one.
     */
    private void parseJson(AllotReceiverListBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");
        } else {
            List<AllotReceiverListBean.ReturnDataBean> returnData = bean.returnData;
            if (returnData == null || returnData.size() == 0) {
                ToastUtils.showToast(mContext, "无数据");
            } else {

                mMLicensAdapter = new AllotReceiverAdapter(mContext, bean.returnData);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps parseJson from touching the views after the fragment is destroyed.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

}
