/*
 * Shows the receive-detail rows of a material allotment and submits the receive quantities back to
 * the server. The "ids" intent extra read in initView is what initData sends to getIssueBodyIds.
 * When the response arrives, parseJson builds the adapter, appends the footer view and records the
 * row count. A tap whose position equals that count is the submit action: onItemClickListener
 * checks the adapter's mIsCheckList, builds an AllotReceiverNewBean and calls postData, and
 * parseJson2 then shows a result toast and closes the screen. Pull-to-refresh is disabled, so
 * mSwipeLayout serves only as a progress indicator while a request is running.
 */
package user.zhuku.com.activity.app.project.activity.wuziguanli;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.zhuku.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.AllotReceiverDateilAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverDetailBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.AllotReceiverNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewReBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

public class ReceiverDetailActivity extends ZKBaseActivity {


    @BindView(R.id.activity_materials_receiver_detail)
    AutoLinearLayout mActivityMaterialsReceiverDetail;
    /**
     * Log tag used by every LogPrint call in this class.
     */
    private String TAG = "MaterialsReceiverDetailActivity";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private View mFootView; //  列表底部的view，点击后提交

    /**
     * Stays null until the first detail response reaches parseJson, which replaces it on every
     * response.
     */
    private AllotReceiverDateilAdapter mMLicensAdapter;
    /**
     * Never fires, because the swipe gesture is disabled in initView; the spinner is driven only
     * through setRefreshing.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
        }
    };
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.iv_appexa_back)
    ImageView mIvAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.add)
    ImageView mAdd;
    @BindView(R.id.xiaorili)
    ImageView mXiaorili;
    @BindView(R.id.search)
    ImageView mSearch;

    /**
     * Comma-separated ids taken from the "ids" extra and passed unchanged to getIssueBodyIds; it
     * stays null if the extra is absent.
     */
    private String mIds;

    @Override
    public void initView() {
        mTvProjectTitle.setText("调拨接收");

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // Passing true makes the circle scale as it appears, and 100 is the pixel offset where it
        // comes to rest.
        mSwipeLayout.setProgressViewEndTarget(true, 100); //设置那个圈圈转的百分比和修改下拉多少才显示加载的圈圈
        // Turns off the pull gesture only; initData and postData can still show the spinner by
        // calling setRefreshing(true).
        mSwipeLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext, 1));
        // The footer is inflated once and attached to each new adapter in parseJson; tapping it
        // triggers the submit.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_recycle_foot_materi,
                null);
        Intent intent = getIntent();
        if (intent != null) {
            // initData reads this value, so it has to be set before any request is sent.
            mIds = intent.getStringExtra("ids");
        }
    }


    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //RecyclerView滑动监听
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
            }
        }
    };

    @Override
    public void initData() {
        // With no network, nothing is requested and no message is shown.
        if (NetUtils.isNet(mContext)) {
            // The spinner is switched on only if it is not already running, and each terminal
            // callback below switches it off again.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(true);
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // they can touch views directly.
            NetUtils.getRetrofit()
                    .create(MaterialsManagementApi.class)
                    .getIssueBodyIds(GlobalVariable.getAccessToken(), mIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AllotReceiverDetailBean>() {
                                   @Override
                                   public void onCompleted() {
                                       LogPrint.logILsj(TAG, "----onCompleted");
                                       if ((mSwipeLayout != null) && mSwipeLayout.isRefreshing()) {
                                           mSwipeLayout.setRefreshing(false);
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       LogPrint.logILsj(TAG, "----onError");
                                       // Any failure, whether from the network or from parsing,
                                       // shows the generic server error toast.
                                       ToastUtils.showToast(mContext, getString(R.string.server_error));
                                       if ((mSwipeLayout != null) && mSwipeLayout.isRefreshing()) {
                                           mSwipeLayout.setRefreshing(false);
                                       }
                                   }

                                   @Override
                                   public void onNext(AllotReceiverDetailBean data) {
                                       LogPrint.logILsj(TAG, data.toString());
                                       parseJson(data);
                                   }
                               }
                    );


        }
    }

    /**
     * Number of data rows. The footer is expected at this position, so with 3 rows (positions 0 to
     * 2) a tap at position 3 is the submit.
     */
    private int mListSize;

    /**
     * 解析各种信息
     */
    private void parseJson(AllotReceiverDetailBean data) {
        // returnData must not be null, otherwise size() throws before any adapter is set.
        mListSize = data.returnData.size();
        mMLicensAdapter = new AllotReceiverDateilAdapter(mContext,
                data.returnData);
        mMLicensAdapter.addFootView(mFootView);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    /**
     * 设置布局
     */
    @Override
    public int setLayoutResID() {
        return R.layout.activity_materials_receiver_detail;//设置布局ID
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            // A tap at the footer position submits; taps on data rows are only logged.
            if (position == mListSize) {
                LogPrint.logILsj(TAG, "我是第" + position + "条。");
                LogPrint.logILsj(TAG, mMLicensAdapter.mIsCheckList.toString());

                // Every checked row must have a receiveQuantity above 0. With quantities 5 and 0,
                // the loop stops at the second row, shows the toast and returns without sending
                // anything. An empty list passes and is submitted as empty.
                for (int i = 0; i < mMLicensAdapter.mIsCheckList.size(); i++) {
                    AllotReceiverNewBean.IssueBodylistBean issueBodylistBean = mMLicensAdapter.mIsCheckList.get(i);
                    if (issueBodylistBean.receiveQuantity > 0) {
                    } else {
                        ToastUtils.showToast(mContext, "接收数量必须大于0");
                        return;
                    }
                }

                AllotReceiverNewBean allotReceiverNewBean = new AllotReceiverNewBean();
                allotReceiverNewBean.tokenCode = GlobalVariable.getAccessToken();
                // The adapter's own checked list is handed to the request body.
                allotReceiverNewBean.issueBodylist = mMLicensAdapter.mIsCheckList;
                postData(allotReceiverNewBean);

            } else {
                LogPrint.logILsj(TAG, "----我是第" + position + "条。");
            }
        }
    };

    public void postData(AllotReceiverNewBean bean) {
        // Uses the same network check and spinner handling as initData, applied to the update
        // call.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing())
                mSwipeLayout.setRefreshing(true);
            NetUtils.getRetrofit().create(MaterialsManagementApi.class).updateIssueBody(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MaterialsManaNewReBean>() {
                @Override
                public void onCompleted() {
                    LogPrint.logILsj(TAG, "----onCompleted");
                    if ((mSwipeLayout != null) && mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogPrint.logILsj(TAG, "----onError");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                    if ((mSwipeLayout != null) && mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onNext(MaterialsManaNewReBean data) {
                    LogPrint.logILsj(TAG, data.toString());
                    parseJson2(data);
                }
            });


        }
    }

    private void parseJson2(MaterialsManaNewReBean data) {
        // "0000" is treated as success. Any other code, including null, falls to the error toast.
        if ("0000".equals(data.statusCode)) {
            ToastUtils.showToast(mContext, "操作成功");
        } else {
            ToastUtils.showToast(mContext, getString(R.string.server_error));

        }
        // The screen closes whatever the status code is, but not when onError fires.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the adapter's checked list while the activity is being destroyed.
        mMLicensAdapter.mIsCheckList.clear();
    }

}
