/*
 * Shows one project's material allocation records in a pull-to-refresh list, with a header button
 * that opens MateAllotActivity to create a new allocation. initView reads the project id from the
 * launching intent. initData sends that id with the access token to getIssueList, and the button
 * forwards the same id to MateAllotActivity. initData runs on every onResume and on each
 * pull-down, and each response replaces the list's adapter. The refresh spinner is switched on
 * before a request and off again in onCompleted or onError.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.MaterialsAlloCationAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotSendListBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.OnItemClickListener;

public class MaterialAllocationActivity extends ZKBaseActivity  {

    /**
     * SwipeRefreshLayout
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * RecyclerView
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Log tag for the request callbacks below.
     */
    private String TAG = "MaterialAllocationActivity";
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    /**
     * 下拉刷新监听器
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-down runs the same load as onResume; the spinner is already showing at this
            // point, so initData does not turn it on a second time.
            initData();
        }
    };
    /**
     * 滚动监听器
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
            }
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
        }
    };
    /**
     * Stays -1 when the launching intent has no "projectId" extra; that -1 is then sent to
     * getIssueList and passed on to MateAllotActivity unchanged.
     */
    private int projectId;

    @Override
    public void initView() {
        mTitle.setText("物资调拨");
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        // 初始化下拉刷新控件
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // 初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Read once here; initData and the add button both read this field later.
        projectId = getIntent().getIntExtra("projectId", -1);

    }

    @Override
    public void initListener() {

        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mIvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the new-allocation screen the same project; when the user comes back,
                // onResume reloads this list.
                startActivity(new Intent(MaterialAllocationActivity.this, MateAllotActivity.class)
                        .putExtra("projectId",projectId));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so a record added in MateAllotActivity
        // appears without a manual refresh.
        initData();
    }

    @Override
    public void initData() {
        // With no network no request is made; any spinner already running from a pull-down is
        // stopped, and no message is shown.
        if (NetUtils.isNet(mContext)) {
            // Skipped when a pull-down has already started the spinner.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            // The request runs on an IO thread, and its callbacks are delivered on the main thread
            // so they can update views.
            NetUtils.getRetrofit().create(MaterialsManagementApi.class).getIssueList(GlobalVariable.
                    getAccessToken(),projectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsAllotSendListBean>() {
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
                            // On failure the list keeps its previous adapter; only a toast is
                            // shown and the spinner is stopped.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                                mSwipeLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onNext(MaterialsAllotSendListBean userAndApprovaBean) {
                            LogPrint.logILsj(TAG, userAndApprovaBean.toString());
                            // onNext fills the list; onCompleted, which follows it, stops the
                            // spinner.
                            parseJson(userAndApprovaBean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Builds a new adapter on every successful load, replacing the old one. A null bean or null
     * returnData shows "无数据" and leaves the current list as it is. A non-null empty list installs
     * an empty adapter with no toast.
     */
    private void parseJson(MaterialsAllotSendListBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");
        } else {
            List<MaterialsAllotSendListBean.ReturnDataBean> data = bean.returnData;
            if (data == null) {
                ToastUtils.showToast(mContext, "无数据");
            } else {
                MaterialsAlloCationAdapter adapter = new MaterialsAlloCationAdapter(mContext, bean.returnData);
                adapter.setOnItemClickListener(onItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_wuzidiaobo;
    }
}
