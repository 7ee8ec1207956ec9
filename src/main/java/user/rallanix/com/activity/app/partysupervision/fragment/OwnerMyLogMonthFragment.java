/*
 * Shows the owner's monthly project reports in a pull-to-refresh list. initView sets up the
 * RecyclerView and SwipeRefreshLayout, initListener attaches the listeners, and initData calls
 * OwnerApi.getReportList with the token, company id and project id from GlobalVariable plus the
 * fixed string "yb". On the main thread, parseJson wraps the response's returnData in a new
 * OwnerMyLogWeekAdapter. A tap opens OwnerLogWeekDetailActivity with the row's zybId and a fixed
 * title, and the pending request is cancelled when the view is destroyed.
 */
package user.rallanix.com.activity.app.partysupervision.fragment;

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
import user.rallanix.com.activity.app.partysupervision.OwnerLogWeekDetailActivity;
import user.rallanix.com.activity.app.partysupervision.adapter.OwnerMyLogWeekAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.OwnerLogWeekMonthListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

/**
 * description：工程月报
 */
public class OwnerMyLogMonthFragment extends ZKBaseFragment {


    /**
     * Package-private views looked up in initView; the later methods dereference them, so initView
     * must run first.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Same adapter type as the week list, built here with false as its third argument, and
     * replaced on every response.
     */
    private OwnerMyLogWeekAdapter mMLicensAdapter;

    private String TAG = "OwnerMyLogMonthFragment";

    /**
     * Only the latest request is kept, and onDestroyView cancels it.
     */
    private Subscription mSubscription;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initListener() {
        // Both listeners use the views from initView, so this must follow it.
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here, in onDestroyView rather than onDestroy, keeps callbacks from touching
        // mSwipeLayout or mRecyclerView after the view is torn down.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /*刷新数据*/
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Skips setting the spinner again when the swipe has already started it, and the same
            // check in initData then does nothing.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            //获取数据
            initData();

        }
    };
    /*上下滑动监听*/
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {

            }
        }
    };

    @Override
    public void initData() {

        // With no network, no request is sent and the refresh indicator is turned off.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            // The arguments match the day list request apart from the extra fixed "yb" string
            // passed fourth, and the company id is turned into a primitive int.
            mSubscription = NetUtils.getRetrofit()
                    .create(OwnerApi.class)
                    .getReportList(GlobalVariable.getAccessToken(),
                            GlobalVariable.getOwnerCompanyid().intValue(), GlobalVariable.getOwnerProjid(),"yb"
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OwnerLogWeekMonthListBean>() {
                        @Override
                        public void onCompleted() {
                            // Stops the spinner once the stream completes.
                            LogPrint.logILsj(TAG, "----onCompleted");
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure shows a server error toast and stops the spinner here,
                            // since onCompleted does not follow onError.
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(OwnerLogWeekMonthListBean ownerLogWeekMonthListBean) {
                            LogPrint.logILsj(TAG, ownerLogWeekMonthListBean.toString());
                            // Each response replaces the whole list with its returnData.
                            parseJson(ownerLogWeekMonthListBean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            // In the offline case this only clears a spinner that is already showing, without
            // sending a request.
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void parseJson(OwnerLogWeekMonthListBean responseBean) {

        // A new adapter is created for every response instead of the old one being updated.
        mMLicensAdapter = new OwnerMyLogWeekAdapter(mContext, responseBean.returnData,false);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    /**
     * 条目的点击事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes the current adapter's mDatas, and the row's zybId goes under "id"
            // with a fixed title string under "name".
            Intent intent = new Intent(getActivity(), OwnerLogWeekDetailActivity.class);
            intent.putExtra("id", mMLicensAdapter.mDatas.get(position).zybId);
            intent.putExtra("name","施工月报");
            startActivity(intent);
        }
    };
}
