/*
 * Loads the project's materials list for status code "0" and shows it in a pull-to-refresh
 * RecyclerView through a NotReceiverAdapter. A load starts on every onResume and on each pull
 * gesture; both go through initData, which reads the projectId and swipe layout set up in initView
 * and hands the response to parseJson on the main thread. Checked items live in the static
 * NotReceiverAdapter.isCheckList, which this fragment clears before reloads and on destroy, and
 * which other code reads through getList.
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

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.zhuku.com.activity.app.project.activity.wuziguanli.WuZiChangActivity;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.NotReceiverAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverListBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.OnItemClickListener;

public class FragmentWuZiWill extends ZKBaseFragment {
    private String TAG = "FragmentWuZiWill";
    private WuZiChangActivity mActivity;
    /**
     * Read from the host activity's "projectId" extra, -1 when absent, and sent with every list
     * request.
     */
    private int projectId;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;

    /**
     * Null until the first response arrives; after that it is either reused through clear and
     * setData or replaced when a response is empty.
     */
    private NotReceiverAdapter mMLicensAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_one_recycle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means the list is refetched whenever the screen comes back to the front,
        // not only on first display.
        initData();
    }

    @Override
    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // The spinner cycles through these three colours while a load runs.
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setProgressViewEndTarget(true, 100);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The cast assumes this fragment is only hosted by WuZiChangActivity; any other host
        // throws ClassCastException here.
        mActivity= (WuZiChangActivity) getActivity();
        projectId = getActivity().getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        // The selection list is static, so it would otherwise keep checks from the previous data;
        // it is only cleared once an adapter has been built.
        if (mMLicensAdapter != null){
            NotReceiverAdapter.isCheckList.clear();
        }
        if (NetUtils.isNet(mContext)) {
            // Starts the spinner for loads triggered by onResume; a pull gesture has usually
            // started it already, hence the isRefreshing check.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            //待领取：0
            Retrofit retrofit = NetUtils.getRetrofit();
            MaterialsManagementApi materialsManagementApi = retrofit.create(MaterialsManagementApi.class);
            Observable<MaterialsManageReceiverListBean> call =
                    materialsManagementApi.getPurchaseBodyList(GlobalVariable.getAccessToken(), projectId, "0");
            // The request runs on an IO thread and its callbacks are delivered on the main thread,
            // so parseJson and the spinner calls may touch views.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsManageReceiverListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // onCompleted runs after onNext, so the list is already updated when
                            // the spinner stops.
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, "服务器出错");
                            // On failure the list keeps whatever it showed before; only the
                            // spinner is stopped.
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(MaterialsManageReceiverListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            //解析
                            parseJson(bean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Picks one of three outcomes: a null bean or an empty returnData shows a no-data toast and
     * installs a fresh adapter with null data and no click listener; otherwise the first result
     * builds the adapter with the listener, and later results are swapped into the same adapter.
     * Because an empty response leaves a non-null adapter, a following non-empty response goes to
     * the clear and setData branch on that listener-less adapter.
     */
    private void parseJson(MaterialsManageReceiverListBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");
            mMLicensAdapter = new NotReceiverAdapter(mContext, null);
            mRecyclerView.setAdapter(mMLicensAdapter);

        } else {
            List<MaterialsManageReceiverListBean.ReturnDataBean> data = bean.returnData;
            if (data == null || data.size() == 0) {
                ToastUtils.showToast(mContext, "无数据");
                mMLicensAdapter = new NotReceiverAdapter(mContext, null);
                mRecyclerView.setAdapter(mMLicensAdapter);

            } else {
                if (mMLicensAdapter == null) {
                    mMLicensAdapter = new NotReceiverAdapter(mContext, bean.returnData);
                    mMLicensAdapter.setOnItemClickListener(onItemClickListener);
                    mRecyclerView.setAdapter(mMLicensAdapter);
                } else {
                    mMLicensAdapter.clear();
                    mMLicensAdapter.setData(bean.returnData);
                }
            }
        }
    }

    /**
     * Returns the static list itself, not a copy, so callers see and can change the same
     * selections the adapter uses.
     */
    public ArrayList<String> getList() {
        return NotReceiverAdapter.isCheckList;
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Covers the case where the gesture did not already show the spinner before initData
            // runs.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            initData();
        }
    };

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            boolean isBottom = !recyclerView.canScrollVertically(1);
            if (isBottom) {
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing on destroy means the next instance of this screen starts with no selections
        // carried over through the static list.
        NotReceiverAdapter.isCheckList.clear();
    }
}
