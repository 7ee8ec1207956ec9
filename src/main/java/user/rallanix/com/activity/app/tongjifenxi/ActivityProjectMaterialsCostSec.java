/*
 * Shows the product rows of one project for materials cost analysis and lets the user search them.
 * initListener reads the project id and name from the intent, and the name becomes the title.
 * initData requests a page of 20 rows for mProjectId, and searchData requests the rows that match
 * a text. Both deliver on the main thread into parseJson, which appends to the shared mList and
 * updates the page counters. Typing is debounced through mHandler, Enter searches at once, and
 * tapping a row opens the details screen with that row's ids.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.adapter.ProjectMaterialSecAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialSecListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 分析统计--材料成本核算--项目名称
 */

public class ActivityProjectMaterialsCostSec extends RefreshBaseActivity {

    /**
     * Taken from the "name" extra. It may stay null, and then setTitle falls back to a fixed
     * title.
     */
    private String mProjectName;
    /**
     * Holds only the latest search request, so a newer search can cancel the one still in flight.
     */
    private Subscription mSearchSubscription;
    /**
     * Project filter for both requests, read from the "id" extra. It stays 0 when the intent or
     * the extra is absent.
     */
    private int mProjectId;

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mHeader.setOnRefreshListener(this);
        mFooter.setOnLoadListener(this);
        showProgressBar();
    }

    /**
     * lastTime is the moment of the newest text change, and currentTime is the moment a queued
     * message is handled. The gap between them decides whether a message is stale.
     */
    long lastTime = 0;
    long currentTime = 0;
    @Override
    public void initListener() {
        Intent intent = getIntent();
        if (intent != null) {
            mProjectId = intent.getIntExtra("id", 0);
            mProjectName = intent.getStringExtra("name");
        }

        LogPrint.w(" mProjectName :"+mProjectName);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(final Editable s) {
                // Every edit stamps lastTime and queues its own message one second ahead. Earlier
                // messages stay in the queue; the handler discards them when they arrive.
                lastTime = System.currentTimeMillis();

                final Message message = Message.obtain();
                message.obj = s.toString();
                message.what = REQUESTDATA;
                mHandler.sendMessageDelayed(message,1000);

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down of Enter counts, so the matching key-up does not search a
                // second time. Editor actions that come without a KeyEvent fall through to false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.
                        ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // Consumes the Enter press whether or not a search ran, so an empty box shows
                    // only the toast.
                    return true;
                }
                return false;
            }
        });

    }



    /**
     * Resets the list and paging before the search is issued, so matching rows replace what was
     * shown instead of being appended. Nothing happens when isNet() returns false.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            if (mLlStateView != null) mLlStateView.setVisibility(View.GONE);
            // The adapter may not exist yet if no earlier load returned rows. It is created here
            // so that the cleared list shows at once.
            if (mList == null) mList = new ArrayList<ProjectMaterialSecListBean.ReturnDataBean>();
            mList.clear();
            if (mAdapter == null) {
                mAdapter = new ProjectMaterialSecAdapter();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            //暂时虚拟当前页数和总页数
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Cancels the previous search, so its late reply cannot append rows for an older text
            // into the list that was just cleared.
            if (mSearchSubscription != null) mSearchSubscription.unsubscribe();
            mSearchSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .getProductNames(GlobalVariable.getAccessToken(),mProjectId,s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectMaterialSecListBean>() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ProjectMaterialSecListBean projectMaterialSecListBean) {
                            parseJson(projectMaterialSecListBean);
                        }
                    });
        }
    }




    @Override
    public void initData() {
        // Loads page mCurrentPageNo with 20 rows. The list is not cleared here, so a caller that
        // wants a fresh list must clear mList first, as the handler's empty-text branch does.
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .getProductNames(GlobalVariable.getAccessToken(),mProjectId, mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectMaterialSecListBean>() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ProjectMaterialSecListBean projectMaterialSecListBean) {
                            parseJson(projectMaterialSecListBean);
                        }
                    });
        }
    }

    /**
     * Appends only replies that have rows. When pager is present, the page numbers come from it;
     * otherwise the old counters stay. A null or empty reply shows the no-data state and makes it
     * clickable through this activity's own click handling.
     */
    private void parseJson(ProjectMaterialSecListBean response) {
        if (response != null && response.returnData != null
                && response.returnData.size() != 0) {
            mLlStateView.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new ProjectMaterialSecAdapter();
                // A new adapter comes with a new list, so rows held in any earlier mList are
                // dropped on this path.
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }

            if (response.pager != null) {
                mCurrentPageNo = response.pager.pageNo;
                mTotalPageNo = response.pager.pageCount;
            }

            mList.addAll(response.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (response.pager == null ? " " : response.pager.totalCount) + "---总页数:" + mTotalPageNo
                    + " ---mList:" + mList.toString());

        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
        }

    }

    private final int REQUESTDATA = 1;
    // Searches only once the text has not changed for a second
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // Example: edits at 0 ms and 400 ms queue messages for 1000 ms and 1400 ms. At
                    // 1000 ms the gap to lastTime is 600, so that message is dropped. At 1400 ms
                    // the gap is 1000, so only the second message acts.
                    if (currentTime - lastTime >= 1000) {
                        if (!TextUtils.isEmpty(s)) {
                            searchData(s);
                        } else {
                            // An emptied box restores the unfiltered list: it clears the rows,
                            // resets paging to page 1 of 1, and reloads through initData.
                            if (mList == null)
                                mList = new ArrayList<ProjectMaterialSecListBean.ReturnDataBean>();
                            mList.clear();
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                            mCurrentPageNo = 1;
                            mTotalPageNo = 1;
                            showProgressBar();
                            initData();
                        }


                    } else {
                        LogPrint.w("小于");
                    }
                    break;
                default:
                    break;
            }
        }


    };


    private ProjectMaterialSecAdapter mAdapter;
    /**
     * position indexes the adapter's data, which is mList after setData. The row's projId,
     * makProId and productName are passed on as extras to the details screen.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(mContext,ActivityProjectMaterialsCostDetails.class);
            ProjectMaterialSecListBean.ReturnDataBean bean = (ProjectMaterialSecListBean.ReturnDataBean) mAdapter.getData().get(position);
            intent.putExtra("projId",bean.projId);
            intent.putExtra("makProId",bean.makProId);
            intent.putExtra("productName",bean.productName);
            startActivity(intent);
        }
    };

    @Override
    protected String setTitle() {
        // Falls back to the fixed title when the "name" extra is missing or empty.
        return !TextUtils.isEmpty(mProjectName)?mProjectName:"材料汇总";
    }
}
