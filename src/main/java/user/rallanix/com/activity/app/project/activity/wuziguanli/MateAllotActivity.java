/*
 * Lists materials for the project given by the "projectId" extra so the user can pick one to open
 * its transfer detail. initData runs on every onResume and on each pull-to-refresh. While online,
 * it shows the refresh spinner and sends an RxJava request on the io scheduler, with results
 * delivered on the main thread. onNext replaces the adapter with the new list. onCompleted and
 * onError stop the spinner. Tapping a row opens MaterialsAllotDetailActivity with that row's
 * cgspId and the project id.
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

import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.MaterialsAlloCationSecAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsAllotListBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.OnItemClickListener;

public class MateAllotActivity extends ZKBaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.activity_mate_allot)
    AutoLinearLayout mActivityMateAllot;
    private String TAG = "MateAllotActivity";
    /**
     * A pull-to-refresh runs the same load as onResume. By then the swipe layout is already
     * refreshing, so initData does not start the spinner again.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            initData();
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
            }
        }
    };
    private MaterialsAlloCationSecAdapter mAdapter;
    private int projectId;

    @Override
    public void initView() {
        mTitle.setText("选择物资");
        mIvThree.setVisibility(View.INVISIBLE);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setProgressViewEndTarget(true, 100);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);//该方法的设置将不会收到Adapter中数据改变的影响，可以提升RecyclerView的性能
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//RecyclerView的一些默认的动画，例如添加删除动画
        // The id defaults to -1 when the extra is missing, and that -1 is then sent as-is in the
        // request.
        projectId = getIntent().getIntExtra("projectId",-1);
    }

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded every time the screen comes back, for example after returning from
        // the detail screen.
        initData();
    }

    @Override
    public void initData() {

        if (NetUtils.isNet(mContext)) {
            // The spinner is started only if a pull has not already started it.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            LogPrint.logILsj(TAG, "----mProjectId  " + projectId);
            // The project id is sent along with the fixed arguments "1" and 0. Subscribing on
            // Schedulers.io and observing on the main thread lets parseJson touch the RecyclerView
            // safely.
            NetUtils.getRetrofit().create(MaterialsManagementApi.class)
                    .getPurchaseBodyListSec(GlobalVariable.getAccessToken(),
                            projectId, "1", 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsAllotListBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            // onCompleted and onError each stop the spinner, since only one of
                            // them ends a given request.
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
                        public void onNext(MaterialsAllotListBean materialsAllotListBean) {
                            LogPrint.logILsj(TAG, materialsAllotListBean.toString());
                            parseJson(materialsAllotListBean);
                        }
                    });
        } else if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    private void parseJson(MaterialsAllotListBean materialsAllotListBean) {

        // A null bean or a null returnData shows a "no data" toast and leaves the previous adapter
        // in place.
        if (materialsAllotListBean == null) {
            ToastUtils.showToast(mContext, "无数据");
            return;
        }
        List<MaterialsAllotListBean.ReturnDataBean> returnDataList = materialsAllotListBean.returnData;
        if (returnDataList == null) {
            ToastUtils.showToast(mContext, "无数据");
            return;
        }

        // Each load builds a new adapter from the returned list and swaps it in, replacing the
        // previous rows rather than adding to them.
        mAdapter = new MaterialsAlloCationSecAdapter(mContext, materialsAllotListBean.returnData);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Reads the row from the current adapter's mDatas, which is the list from the latest
            // load.
            MaterialsAllotListBean.ReturnDataBean materialsAllotListBean = mAdapter.mDatas.get(position);
            Intent intent=new Intent(MateAllotActivity.this,MaterialsAllotDetailActivity.class);
            intent.putExtra("ids",materialsAllotListBean.cgspId);
            intent.putExtra("projectId",projectId);
            startActivity(intent);
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_mate_allot;
    }
}
