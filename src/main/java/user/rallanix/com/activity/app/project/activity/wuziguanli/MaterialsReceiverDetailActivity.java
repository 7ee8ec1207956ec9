/*
 * Loads the purchase rows named by the "ids" extra, lists them, and submits the rows the adapter
 * has marked for receiving. initData calls getPurchaseBodyIds with the access token and mIds, and
 * onNext hands the response to parseJson, which builds a new adapter over returnData and attaches
 * the foot view and the click listener. A click at the position equal to the number of returned
 * rows checks each entry of the adapter's mIsCheckList and, if all pass, wraps them with the token
 * in a MaterialsManaNewBean for postData. postData sends updatePurchaseBodyList, and parseJson2
 * reports the status and closes the screen. The swipe layout serves only as a busy spinner for
 * both requests.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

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

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.wuziguanli.adapter.MateriManageReceiverDateilAdapter;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManaNewReBean;
import user.rallanix.com.activity.app.project.activity.wuziguanli.bean.MaterialsManageReceiverDetailBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MaterialsManagementApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.OnItemClickListener;

/**
 * Item clicks can only arrive after parseJson has run, because that is where the click listener is
 * attached, so mMLicensAdapter and mListSize are set by the time a submit is handled.
 */
public class MaterialsReceiverDetailActivity extends ZKBaseActivity {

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
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.activity_materials_receiver_detail)
    AutoLinearLayout mActivityMaterialsReceiverDetail;
    private String TAG = "MaterialsReceiverDetailActivity";
    /**
     * Rebuilt for each load response in parseJson; its mIsCheckList is the list that gets
     * validated, sent and finally emptied in onDestroy.
     */
    private MateriManageReceiverDateilAdapter mMLicensAdapter;
    private View mFootView;
    /**
     * Passed unchanged to getPurchaseBodyIds; it stays null when there is no intent or no "ids"
     * extra, and the request is then sent with null.
     */
    private String mIds;
    /**
     * Row count of the last load response; the click listener treats the position equal to this
     * count as the submit action, so with 3 rows, positions 0 to 2 are rows and position 3
     * submits.
     */
    private int mListSize;

    @Override
    public void initView() {
        mTvProjectTitle.setText("新增物资接收");
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setProgressViewEndTarget(true, 100);
        // Pull-to-refresh is turned off, so the spinner appears only when initData or postData set
        // it in code.
        mSwipeLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext, LinearLayoutManager.VERTICAL));
        // Inflated without a parent; parseJson attaches this same view to each new adapter.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_recycle_foot_materi, null);
        //接收ids值
        Intent intent = getIntent();
        if (intent != null) {
            mIds = intent.getStringExtra("ids");
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
            }
        }
    };

    @Override
    public void initListener() {
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mIvAppexaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Without a network connection nothing is requested and no message is shown, so the list
        // stays empty.
        if (NetUtils.isNet(mContext)) {
            if (mSwipeLayout != null) {
                // The spinner is started before the request and stopped in whichever of
                // onCompleted or onError ends the stream.
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            //进行网络请求
            NetUtils.getRetrofit()
                    .create(MaterialsManagementApi.class)
                    .getPurchaseBodyIds(GlobalVariable.getAccessToken(), mIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsManageReceiverDetailBean>() {

                        // In RxJava 1 a stream ends with either onCompleted or onError, so both
                        // must clear the spinner; onCompleted comes after onNext, once the list
                        // has been built.
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            //取消刷新状态
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // Any failure shows the generic server error toast, and the list stays
                            // as it was, which is empty when the first load fails.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            //取消刷新状态
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(MaterialsManageReceiverDetailBean materialsManageDetailBean) {
                            LogPrint.logILsj(TAG, materialsManageDetailBean.toString());
                            parseJson(materialsManageDetailBean);


                        }
                    });

        }
    }

    private void parseJson(MaterialsManageReceiverDetailBean materialsManageReceiverDetailBean) {
        // The row count is recorded before the adapter is built, because it marks the submit
        // position used by the click listener.
        mListSize = materialsManageReceiverDetailBean.returnData.size();

        // Each response gets a fresh adapter over its returnData list, which then replaces the
        // previous adapter on the recycler view.
        mMLicensAdapter = new MateriManageReceiverDateilAdapter(mContext, materialsManageReceiverDetailBean.returnData);

        mMLicensAdapter.addFootView(mFootView);
        mMLicensAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mMLicensAdapter);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Only the position just past the last row submits; for example, with 3 rows a click
            // at position 3 validates and posts, while positions 0 to 2 only log.
            if (position == mListSize) {
                LogPrint.logILsj(TAG, "我是第" + position + "条。");
                LogPrint.logILsj(TAG, mMLicensAdapter.mIsCheckList.toString());

                // Checks the selected entries in order and stops at the first bad one with a
                // toast, so no request is sent until all of them pass; an empty mIsCheckList skips
                // the loop and posts an empty list.
                for (int i = 0; i < mMLicensAdapter.mIsCheckList.size(); i++) {
                    MaterialsManaNewBean.PurchaseBodyListBean items = mMLicensAdapter.mIsCheckList.get(i);
                    // id, receiveTime and receiver must all be non-null, and receiveNum must be
                    // greater than 0; an entry with every field set but receiveNum 0 gets the
                    // second toast.
                    if (items.id == null || items.receiveTime == null ||
                            items.receiver == null) {
                        ToastUtils.showToast(mContext, "所有内容不能为空");
                        return;
                    } else if (items.receiveNum <= 0) {
                        ToastUtils.showToast(mContext, "接收数量必须大于0");
                        return;
                    }
                }

                MaterialsManaNewBean materialsManaNewBean = new MaterialsManaNewBean();
                materialsManaNewBean.tokenCode = GlobalVariable.getAccessToken();
                // The adapter's own list is assigned, not copied, so the bean and the adapter
                // share one list object.
                materialsManaNewBean.purchaseBodyList = mMLicensAdapter.mIsCheckList;

                postData(materialsManaNewBean);
            } else {
                LogPrint.logILsj(TAG, "----我是第" + position + "条。");

            }
        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_materials_receiver_detail;
    }

    public void postData(MaterialsManaNewBean materialsManaNewBean) {
        // Like initData, this does nothing and shows nothing when offline, so the submit click
        // then has no visible effect.
        if (NetUtils.isNet(mContext)) {

            if (mSwipeLayout != null) {
                if (!mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(true);
                }
            }
            //进行网络请求
            NetUtils.getRetrofit()
                    .create(MaterialsManagementApi.class)
                    .updatePurchaseBodyList(materialsManaNewBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MaterialsManaNewReBean>() {

                        // Same spinner handling as the load request: whichever callback ends the
                        // stream turns the spinner off.
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            //取消刷新状态
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // On failure the screen stays open with its rows and listener intact,
                            // so the submit click can be repeated.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            //取消刷新状态
                            if (mSwipeLayout != null) {
                                if (mSwipeLayout.isRefreshing()) {
                                    mSwipeLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(MaterialsManaNewReBean materialsManaNewReBean) {
                            LogPrint.logILsj(TAG, materialsManaNewReBean.toString());
                            parseJson2(materialsManaNewReBean);
                        }
                    });

        }
    }

    private void parseJson2(MaterialsManaNewReBean materialsManaNewReBean) {
        // Only a statusCode equal to "0000" takes the success toast; any other value, including
        // null, shows the server error toast.
        if ("0000".equals(materialsManaNewReBean.statusCode)) {
            ToastUtils.showToast(mContext, "操作成功");

        } else {
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }
        // The screen closes after every response that reaches onNext, whether the status was
        // success or not.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the adapter's mIsCheckList, the same list object that postData sent inside the
        // bean.
        mMLicensAdapter.mIsCheckList.clear();
    }
}
