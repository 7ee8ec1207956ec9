/*
 * Shows a paged list of companies fetched from ProjectInfoApi and filters it by a keyword typed
 * into the search box. Text edits pass through mHandler as a one-second debounce. A settled
 * non-empty query calls searchData, an emptied box resets paging and calls initData, and pressing
 * Enter searches at once. Both request paths deliver their bean on the main thread to parseJson,
 * which appends rows to the shared mList and copies the server's page numbers into mCurrentPageNo
 * and mTotalPageNo. Tapping a row opens a details screen with four of its fields, and the add icon
 * opens a creation screen whose result code 300 reloads from page one.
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
import user.rallanix.com.activity.app.yingxiao.manager.adapter.THFXListAdapter;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyLlistBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class TongHangFenXiActivity extends RefreshBaseActivity {

    private String TAG = "lsj-XiangMuXinXiActivity";

    /**
     * lastTime holds the wall-clock time of the latest edit, and the handler compares it with
     * currentTime to tell whether typing has stopped.
     */
    long lastTime = 0;
    long currentTime = 0;
    /**
     * Message code for a delayed search posted by the text watcher and matched in mHandler.
     */
    private final int REQUESTDATA = 1;
    private THFXListAdapter mAdapter;

    /**
     * The latest list request, so a new search can cancel one still in flight.
     */
    private Subscription mSubscription;

    @Override
    protected String setTitle() {
        return "同行分析";
    }

    @Override
    public void initListener() {
        // The header's third icon becomes an add button, and its clicks reach onAnotherClick
        // through this activity's listener.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogPrint.logILsj(TAG, "--s:" + s.toString());
                // Each edit overwrites lastTime and queues its own delayed message carrying the
                // text at that moment; earlier messages stay queued and are discarded by mHandler
                // rather than removed here.
                lastTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.obj = s.toString();
                message.what = REQUESTDATA;
                //这个是句柄，Message，以及延迟执行的时间
                mHandler.sendMessageDelayed(message, 1000);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN时触发
                //注意，这是一定要判断event != null。因为在某些输入法上会返回null。
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN ) {
                    String mStr = et_search.getText().toString();
                    LogPrint.logILsj(TAG, "------s:" + mStr);
                    // Enter bypasses the debounce: an empty box only shows a toast and leaves the
                    // list as it is, and any other text searches immediately.
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // Returning true marks the Enter key down as handled, while other keys and
                    // null events fall through with false.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Debounce for typed text: a queued message is acted on only if no edit happened during the
     * last second.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // Example: edits at t=0 and t=400 ms post two messages. The first runs near
                    // t=1000, sees 600 ms since the last edit and is dropped. The second runs near
                    // t=1400, sees 1000 ms and proceeds.
                    if ((currentTime - lastTime) >= 1000) {
                        LogPrint.logILsj(TAG, "大于--:");
                        if (!TextUtils.isEmpty(s)) {
                            LogPrint.logILsj(TAG, "----TextUtils.--");
                            searchData(s);
                        } else {
                            LogPrint.logILsj(TAG, "----TextUtils.isEmpty");
                            // An emptied box restores the unfiltered list: paging restarts at page
                            // one and initData refetches into the cleared mList, because parseJson
                            // appends.
                            if (mList == null) {
                                mList = new ArrayList();
                            }
                            mList.clear();
                            mCurrentPageNo = 1;
                            mTotalPageNo = 1;
                            showProgressBar();
                            initData();
                        }
                    } else {
                        LogPrint.logILsj(TAG, "小于");
                    }
                    break;
            }
        }
    };

    /**
     * Runs a keyword search whose results replace the list, and does nothing at all when isNet
     * reports no connection.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            LogPrint.logILsj(TAG, "有网络");
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList();
            }
            // The list and adapter are emptied before the request so old rows vanish while the
            // search runs. The adapter is created here if no earlier response built it.
            mList.clear();
            if (mAdapter == null) {
                mAdapter = new THFXListAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            // Search results count as a single page until parseJson reads the pager.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // initData also stores its subscription in this field, so a page load still in flight
            // is dropped as well, and its rows cannot be appended after the search results.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = NetUtils.getRetrofit().create(ProjectInfoApi.class).getStringCompanySea(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CompanyLlistBean>() {
                        // Completion and error both hand over to the base class hooks and hide the
                        // progress bar shown before the request.
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");

                        }

                        @Override
                        public void onNext(CompanyLlistBean companyLlistBean) {
                            LogPrint.logILsj(TAG, companyLlistBean.toString());
                            parseJson(companyLlistBean);
                        }
                    });
        }
    }

    /**
     * Requests page mCurrentPageNo of the unfiltered list, 20 rows per page, with the same result
     * handling as searchData. Since parseJson appends, callers reset the page to 1 and clear mList
     * first when they want a fresh list.
     */
    @Override
    public void initData() {
        boolean net = isNet();
        if (net) {
            LogPrint.logILsj(TAG, "有网络");
            mLlStateView.setVisibility(View.GONE);
            mSubscription = NetUtils.getRetrofit().create(ProjectInfoApi.class).getStringCompany(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CompanyLlistBean>() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");

                        }

                        @Override
                        public void onNext(CompanyLlistBean companyLlistBean) {
                            LogPrint.logILsj(TAG, companyLlistBean.toString());
                            parseJson(companyLlistBean);
                        }
                    });
        }
    }

    /**
     * The base class sees every click first. This method adds the add icon, which opens the
     * creation screen with request code 100.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                Intent intent = new Intent(getApplicationContext(),
                        TongHangFenXiNewActivity.class);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the tapped row from the adapter's own data, so position indexes the rows shown. The
     * extra keys must match those read by TongHangFenXiDetailsActivity, which reads chanzhi with
     * getDoubleExtra and gets 0 if the value was stored as another type.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            CompanyLlistBean.ReturnDataBean temp = (CompanyLlistBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), TongHangFenXiDetailsActivity.class);
            intent.putExtra("company", temp.peerCompany);
            intent.putExtra("dengji", temp.qualificationGrade);
            intent.putExtra("way", temp.pubTypeName);
            intent.putExtra("chanzhi", temp.scaleOutputValue);
            startActivity(intent);
        }
    };

    /**
     * Merges one response into the screen. Non-empty returnData is appended to mList and the
     * adapter is refreshed; a null bean, a null list or zero rows shows the no-data state view
     * instead.
     */
    private void parseJson(CompanyLlistBean companyLlistBeanJson) {
        if (companyLlistBeanJson != null && companyLlistBeanJson.returnData != null && companyLlistBeanJson.returnData.size() != 0) {
            LogPrint.logILsj(TAG, "parseJson--");
            mLlStateView.setVisibility(View.GONE);
            // The first response builds the adapter and a fresh mList, replacing any list set
            // earlier, and attaches the adapter to the RecyclerView.
            if (mAdapter == null) {
                mAdapter = new THFXListAdapter(mContext);
                mList = new ArrayList();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Page numbers come from the server only when pager is present; otherwise the values
            // the caller set remain.
            if (companyLlistBeanJson.pager != null) {
                mCurrentPageNo = companyLlistBeanJson.pager.pageNo;
                mTotalPageNo = companyLlistBeanJson.pager.pageCount;
            }
            mList.addAll(companyLlistBeanJson.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            LogPrint.logILsj(TAG, "当前页:" + mCurrentPageNo + " --总记录数:" + ((companyLlistBeanJson.pager == null) ? (" ") : (companyLlistBeanJson.pager.totalCount))
                    + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());

        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // The state view is made clickable with this activity as its listener, so a tap there
            // goes through the base click handling.
            mLlStateView.setOnClickListener(this);
            LogPrint.logILsj(TAG, "parseJson");
        }
    }

    @Override
    protected void onDestroy() {
        // Clears queued debounce messages so that none of them runs a search after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode. Result 300 from the opened screen reloads the
        // list from page one; any other result leaves the list unchanged.
        switch (resultCode) {
            case 300:
                LogPrint.logILsj(TAG, "--执行回调");
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                mList.clear();
                showProgressBar();
                initData();
                break;
            default:
                break;
        }
    }
}
