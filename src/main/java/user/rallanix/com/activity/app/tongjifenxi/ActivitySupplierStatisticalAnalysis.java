/*
 * Shows a scrollable list of suppliers, loaded page by page from the statistics API, and lets the
 * user narrow it with a search term. initData fetches one page of 20 into the shared mList, while
 * searchData empties the list and calls the search endpoint instead. Both pass their result to
 * parseJson, which appends rows, updates the page counters and shows or hides the empty-state
 * view. Typing is debounced through mHandler: each edit stamps lastTime and posts a message one
 * second later, and only a message that arrives a full second after the last edit does anything.
 * Tapping a row opens the details screen with that row's pssId.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.SupplierStatistcalAnalysisAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.SupplierListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivitySupplierStatisticalAnalysis extends RefreshBaseActivity {
    /**
     * Stamped by afterTextChanged on every edit; mHandler compares against it to tell whether a
     * newer edit has arrived since a message was posted.
     */
    long lastTime = 0;//上次访问时间
    long currentTime = 0;//下次访问时间(当前时间)

    private SupplierStatistcalAnalysisAdapter mAdapter;
    /**
     * Message code for a pending debounced search; handleMessage ignores every other code.
     */
    private final int REQUESTDATA = 1;

    @Override
    public void initListener() {
        //监听一秒有拿到输入的值
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke overwrites the stamp, which makes any message posted by an
                // earlier keystroke stale when it arrives.
                lastTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.obj = s.toString();
                message.what = REQUESTDATA;
                // Earlier messages are not removed; handleMessage discards them instead. Example:
                // edits at 0 ms and 400 ms post messages due at 1000 and 1400. At 1000 the gap is
                // 600 ms, so that message is skipped; at 1400 the gap is 1000 ms, so the search
                // runs with the latest text.
                mHandler.sendMessageDelayed(message, 1000L);
            }
        });
        //按下回车键搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key-down Enter event counts, so the matching key-up does not search a
                // second time; editor actions that arrive without a KeyEvent fall through.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // Returning true consumes Enter, even when the empty-text toast is shown.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Does nothing without a network. Otherwise it clears the list and redraws the adapter before
     * the request, so old rows disappear while the search loads, and it builds the adapter on
     * first use.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) mList = new ArrayList<>();
            mList.clear();
            if (mAdapter == null) {
                mAdapter = new SupplierStatistcalAnalysisAdapter(this);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            // Reset to a single page; parseJson overwrites both counters when the response carries
            // a pager.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Called before mSubscribe is replaced, so the subscription of an earlier request is
            // not left behind when a new one starts.
            unsubscribe();
            // The request runs on the IO scheduler and results are observed on the main thread, so
            // parseJson can update views directly.
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectSuppliersSea(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SupplierListBean>() {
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
                        public void onNext(SupplierListBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Fetches page mCurrentPageNo with a page size of 20 and appends it to mList without clearing
     * it; a caller that wants a fresh list must first clear mList and reset the page number, as
     * mHandler does.
     */
    @Override
    public void initData() {
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectSuppliers(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SupplierListBean>() {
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
                        public void onNext(SupplierListBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * A null bean, null rows or zero rows show the not_data state view and leave mList untouched;
     * that view gets this activity as its click listener.
     */
    private void parseJson(SupplierListBean bean) {
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
        } else {
            mLlStateView.setVisibility(View.GONE);
            // mList is recreated only together with the adapter, so existing rows are kept once
            // the adapter exists.
            if (mAdapter == null) {
                mAdapter = new SupplierStatistcalAnalysisAdapter(this);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Without a pager, the previous page counters stay as they were.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
            // Rows are appended, so successive pages accumulate; a fresh search relies on
            // searchData having cleared the list.
            mList.addAll(bean.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (bean.pager == null ? " " : bean.pager.totalCount) + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the activity, where views may be changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();//当前时间
                    String s = (String) msg.obj;
                    // A gap under one second means another edit came after this message was
                    // posted, and that edit's own message will do the work.
                    if ((currentTime - lastTime) >= 1000L) {
                        if (!TextUtils.isEmpty(s)) {
                            searchData(s);
                        } else {
                            // Clearing the field reloads the full list: rows are dropped, paging
                            // restarts at page 1 and initData fetches it.
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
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
            }
        }
    };

    @Override
    protected String setTitle() {
        return "供应商统计";
    }

    /**
     * Used by both adapter-creation paths. The position indexes the adapter's current data, and
     * the row's pssId is passed as the "id" extra that the details screen reads.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            SupplierListBean.ReturnDataBean bean = (SupplierListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), ActivitySupplierStatisticalAnalysisDetails.class);
            intent.putExtra("id", bean.pssId);
            startActivity(intent);
        }
    };
}
