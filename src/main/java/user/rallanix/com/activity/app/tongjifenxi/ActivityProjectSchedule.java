/*
 * Lists project progress statistics with paging and a text search, and opens a project's details
 * when a row is tapped. initData requests page mCurrentPageNo with 20 rows, and searchData
 * requests the rows that match a text. Both send replies through parseJson, which appends to the
 * shared mList and takes the page counters from the reply. Each request calls unsubscribe() first
 * and then keeps its Subscription in mSubscribe. Edits to et_search are debounced through
 * mHandler, and Enter triggers a search immediately.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.adapter.ProjectScheduleAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectPlanListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目进度统计
 */

public class ActivityProjectSchedule extends RefreshBaseActivity {

    @Override
    public void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(final Editable s) {
                // Each edit records its time and queues a message due one second later. Older
                // queued messages are not removed; they are filtered out in handleMessage.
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
                // Acts only on the key-down of Enter, so one press searches once. Editor actions
                // that come without a KeyEvent return false and are left to the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.
                        ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // Returns true even for empty text, so the press is consumed and only the
                    // toast appears.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Shared between the text watcher and the handler: lastTime marks the newest edit, and
     * currentTime marks when a queued message is processed.
     */
    long lastTime = 0;
    long currentTime = 0;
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
                    // Example: edits at 0, 300 and 900 ms queue messages due at 1000, 1300 and
                    // 1900 ms. The first two see gaps of 100 and 400 from lastTime 900 and are
                    // ignored. Only the one at 1900 ms, with a gap of 1000, acts.
                    if (currentTime - lastTime >= 1000) {
                        if (!TextUtils.isEmpty(s)) {
                            searchData(s);
                        } else {
                            // An empty box goes back to the unfiltered first page: the list is
                            // emptied, the counters are reset to 1, and initData reloads.
                            if (mList == null)
                                mList = new ArrayList<ProjectPlanListBean.ReturnDataBean>();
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

    /**
     * Search results replace the list instead of being appended, because mList is cleared and the
     * adapter is refreshed before the request. The request is skipped when isNet() returns false.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) mList = new ArrayList<ProjectPlanListBean.ReturnDataBean>();
            mList.clear();
            if (mAdapter == null) {
                mAdapter = new ProjectScheduleAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            //暂时虚拟当前页数和总页数
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Called before mSubscribe is reassigned, so the subscription held there is passed to
            // unsubscribe() rather than overwritten.
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selecProjectSpeeds(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectPlanListBean>() {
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
                        public void onNext(ProjectPlanListBean projectPlanListBean) {
                            parseJson(projectPlanListBean);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        // Does not clear mList, so each reply is appended. Paging relies on this, and a full
        // reload needs the caller to clear the list first.
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selecProjectSpeeds(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectPlanListBean>() {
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
                        public void onNext(ProjectPlanListBean projectPlanListBean) {
                            parseJson(projectPlanListBean);
                        }
                    });
        }
    }

    /**
     * Only replies with at least one row change the list. If pager is null, the previous page
     * counters are kept. A null or empty reply shows the no-data image and routes clicks on the
     * state view to this activity.
     */
    private void parseJson(ProjectPlanListBean response) {
        if (response != null && response.returnData != null
                && response.returnData.size() != 0) {
            mLlStateView.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new ProjectScheduleAdapter(mContext);
                // The list is recreated together with the adapter, so this path starts from an
                // empty mList.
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

    @Override
    protected String setTitle() {
        return "项目进度统计";
    }

    private ProjectScheduleAdapter mAdapter;
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Reads the tapped row from the adapter's data and passes its xmid as the "id" extra
            // to the details screen.
            ProjectPlanListBean.ReturnDataBean bean = (ProjectPlanListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(),ActivityProjectScheduleDetails.class);
            intent.putExtra("id",bean.xmid);
            startActivity(intent);
        }
    };
}
