/*
 * Shows a paged list of bid records fetched through BidManageApi, with a search box and an add
 * button. initData requests page mCurrentPageNo at 20 rows per page. searchData clears the list
 * and queries by keyword. Both requests feed parseJson, which appends to the shared mList and
 * adapter and updates the page counters. Search-box edits are debounced through mHandler: each
 * edit stamps lastTime and posts a delayed message, and only a message handled at least 1000 ms
 * after the latest edit acts. Only one request subscription is live at a time, and onDestroy
 * cancels it along with any pending messages.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.adapter.TouBiaoListAdapter;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.BidManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class TouBiaoGuanliActivity extends RefreshBaseActivity {

    /**
     * Created lazily, either on the first non-empty result in parseJson or on the first search; it
     * is null until then.
     */
    private TouBiaoListAdapter mAdapter;

    /**
     * The current request. Each new request unsubscribes the previous one, so a late response from
     * an abandoned query cannot append rows to the list.
     */
    private Subscription mSubscription;

    private String TAG = "TouBiaoGuanliActivity";

    @Override
    protected String setTitle() {
        return "投标管理";
    }

    /**
     * Does nothing when isNet is false. It never clears mList, so results append; that is how
     * successive pages accumulate. Callers wanting a fresh list (onActivityResult, an emptied
     * search box) clear mList and reset the page to 1 first.
     */
    @Override
    public void initData() {
        boolean net = isNet();
        if (net) {
            LogPrint.w("有网络");
            mLlStateView.setVisibility(View.GONE);

            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = NetUtils.getRetrofit()
                    .create(BidManageApi.class)
                    .queryBidList(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber< BidListBean >() {
                        // Both terminal callbacks dismiss the progress bar, so it is hidden after
                        // success and after failure alike.
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                            LogPrint.w("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                            LogPrint.w("----onError");
                        }

                        @Override
                        public void onNext(BidListBean bean) {
                            LogPrint.w(bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * A null bean, null returnData or empty returnData all show the no-data view and make it
     * clickable. The rows already in mList are left as they are.
     */
    private void parseJson(BidListBean bean) {
        if (bean == null
                || bean.returnData == null
                || bean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            LogPrint.w("parseJson");
        } else {
            LogPrint.w("parseJson--");
            mLlStateView.setVisibility(View.GONE);
            // The first adapter creation also replaces mList with a new empty list before the rows
            // are appended.
            if (mAdapter == null) {
                mAdapter = new TouBiaoListAdapter(mContext);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // The page counters come from the server's pager. For example, pageNo 2 and pageCount
            // 5 set mCurrentPageNo to 2 and mTotalPageNo to 5. Without a pager, both keep their
            // previous values.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
            // The same mList instance is handed to the adapter each time, and the whole list is
            // redrawn.
            mList.addAll(bean.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (bean.pager == null ? " " : bean.pager.totalCount) + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        }
    }

    /**
     * Takes the clicked row from the adapter's data by position. It passes the row's bidId as "id"
     * and its project title as "name" to the details screen.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            BidListBean.ReturnDataBean bean = (BidListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), TouBiaoGuanliDetailsActivity.class);
            intent.putExtra("id", bean.bidId);
            intent.putExtra("name", bean.makProjectHead.projectTitle);
            startActivity(intent);
        }
    };

    /**
     * Turns the third title-bar icon into the add button, with this activity as its click
     * listener.
     */
    @Override
    public void initListener() {
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setOnClickListener(this);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit, including clearing the box, posts a message delayed by 1000 ms. For
            // example, typing "a" at 0 ms and "ab" at 400 ms sets lastTime to 400. The "a" message
            // is handled at 1000 ms, where 600 < 1000, so it is ignored. The "ab" message is
            // handled at 1400 ms, where the gap is 1000, so it searches "ab".
            @Override
            public void afterTextChanged(Editable s) {
                LogPrint.w("--s:" + s.toString());

                lastTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.obj = s.toString();
                message.what = REQUESTDATA;
                mHandler.sendMessageDelayed(message, 1000);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean dealed = false;
                // Only an Enter key-down is handled. Editor actions with a null event return false
                // and are not consumed.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
                    LogPrint.w("------s:" + mStr);
                    // Empty text shows a toast instead of querying.
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext,"搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    dealed = true;
                }

                return dealed;
            }
        });
    }

    /**
     * Clears the visible list at once and resets both page counters to 1 before requesting. The
     * keyword query passes no page arguments.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            LogPrint.w("有网络");
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            // When no adapter exists yet, it is created here without replacing mList, so the
            // cleared list is the one the adapter shows.
            if (mAdapter == null) {
                mAdapter = new TouBiaoListAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();

            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = NetUtils.getRetrofit()
                    .create(BidManageApi.class)
                    .queryBidListSea(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber< BidListBean >() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                            LogPrint.w("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                            LogPrint.w("----onError");

                        }

                        @Override
                        public void onNext(BidListBean bean) {
                            LogPrint.w(bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Only iv_three is handled. It opens the new-bid screen with request code 100.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_three:
                intent.setClass(getApplicationContext(), TouBiaoGuanLiNewActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Switches on resultCode, not requestCode, so any returning screen that reports 300 triggers a
     * reload of page 1 from an empty list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 300:
                LogPrint.w("--执行回调");
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                showProgressBar();
                initData();
                break;
        }
    }

    /**
     * Removing the queued search messages stops a delayed message from calling searchData after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 搜索查询处理逻辑
     */
    long lastTime = 0;
    /**
     * Set only when a search message is handled. It is compared against lastTime.
     */
    long currentTime = 0;
    private final int REQUESTDATA = 0x01;
    /**
     * A Handler built without arguments uses the looper of the thread creating the activity, so
     * messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // The 1000 ms threshold equals the posting delay, so within a burst of edits
                    // only the message for the last edit passes.
                    if (currentTime - lastTime >= 1000) {
                        LogPrint.w("大于--:");
                        // A non-empty keyword searches. An empty one reloads the unfiltered list
                        // from page 1, the same way a result code of 300 does.
                        if (!TextUtils.isEmpty(s)) {
                            LogPrint.w("----TextUtils.--");
                            searchData(s);
                        } else {
                            LogPrint.w("----TextUtils.isEmpty");
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            mList.clear();
                            mCurrentPageNo = 1;
                            mTotalPageNo = 1;
                            showProgressBar();
                            initData();
                        }
                    } else {
                        LogPrint.w("小于");
                    }
                    break;
            }
        }
    };
}
