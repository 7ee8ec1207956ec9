/*
 * Lists log entries of type "d" from getCCMyLogCollection in a RecyclerView with pull-to-refresh.
 * The ZKBaseFragment hooks supply the layout and call initView, initListener and initData.
 * initListener uses the views found by initView, so it must run after it. initData requests the
 * list on the io scheduler and delivers it on the Android main thread, where parseJson builds a
 * new MyCCDayAdapter for each result. Tapping a row opens MyLogDetailActivity with the entry's id
 * and read fields, and marks an unread entry as read locally. Every network path turns the refresh
 * indicator off when it ends.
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
import user.rallanix.com.activity.office.log.adapter.MyCCDayAdapter;
import user.rallanix.com.activity.office.log.bean.CopyToMeListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class MyCCDayFragment extends ZKBaseFragment{
    private String TAG = "MyLogDayFragment";
    private MyCCDayAdapter mMLicensAdapter;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    private Subscription subscription;
    /**
     * The swipe gesture normally sets refreshing already, so the check only sets it when it is not
     * on, for example when this listener is called directly.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mSwipeLayout!=null&&!mSwipeLayout.isRefreshing()){
                mSwipeLayout.setRefreshing(true);
            }
            // Reloads the whole list. The new adapter from parseJson replaces the old one.
            initData();
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        /**
         * @param dy >0 向下滑动  dy<0向上滑动
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
                /*找到最后一条了
                不允许下滑更多：!recyclerView.canScrollVertically(1)的值表示是否能向下滚动，
                false表示已经滚动到底部*/

            }
        }
    };

    /**
     * 点击跳转
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(getActivity(), MyLogDetailActivity.class);
            // Reads the item from the adapter's own list, using the position the adapter reports.
            CopyToMeListBean.ReturnDataBean bean = mMLicensAdapter.mDatas.get(position);
            intent.putExtra("id", bean.id);
            intent.putExtra("readId", bean.readId);
            intent.putExtra("readState", bean.readState);
            // "d" matches the type requested in initData.
            intent.putExtra("logType", "d");
            startActivity(intent);
            // The extras are put before this change, so the detail screen still receives readState
            // "0". Locally the entry flips to "1" and only that row is rebound, so it shows as
            // read without a reload.
            if ("0".equals(bean.readState)) {
                bean.readState = "1";
                mMLicensAdapter.notifyItemChanged(position);
            }
        }
    };
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void initView(View view) {
        // Both views must exist in fragment_one_recycle, because the lines below dereference them
        // without checks.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that adapter changes do not alter its own size, which lets it skip
        // some layout passes.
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
        // With no network, no request is sent and any refresh indicator already running is
        // stopped.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            LogApi logApi = NetUtils.getRetrofit().create(LogApi.class);
            // Each call replaces subscription, so onDestroy unsubscribes only the latest request.
            subscription = logApi.getCCMyLogCollection(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), "d")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CopyToMeListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // Runs after a successful onNext. An error ends the stream in onError
                            // instead, so the indicator is stopped in both places.
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // Shows a toast but leaves the current adapter and rows in place.
                            ToastUtils.showToast(mContext,getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(CopyToMeListBean mCCShareBean) {
                            LogPrint.logILsj(TAG, mCCShareBean.toString());
                            // Every emitted bean replaces the adapter, so the list always shows
                            // only the newest result.
                            parseJson(mCCShareBean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void parseJson(CopyToMeListBean mCCShareBean) {
        // returnData is passed as it arrives. The click listener must be attached again, because
        // each adapter is new.
        mMLicensAdapter = new MyCCDayAdapter(mContext, mCCShareBean.returnData);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops results from reaching the subscriber after the fragment is
        // destroyed. The check skips a subscription that has already ended.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
