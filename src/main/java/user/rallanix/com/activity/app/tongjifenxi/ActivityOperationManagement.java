/*
 * Lists warning-management statistics rows in a pull-to-refresh list and lets the user filter them
 * through the search box from RefreshBaseActivity. Typing is debounced through mHandler. Each edit
 * stamps lastTime and posts a delayed message, and only a message with no newer edit behind it
 * acts: it searches by the text, or for empty text reloads the paged list through initData. Both
 * network paths cancel the previous subscription, request on the IO scheduler and hand results to
 * parseJson on the main thread, which appends them to the shared mList and page counters. Tapping
 * a row opens ActivityOperationManagementTop with that row's defineId.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.OperationsManagementAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.OperationsManagementListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 预警管理统计
 */
public class ActivityOperationManagement extends RefreshBaseActivity {

    /**
     * Message code that tags the debounced search requests posted to mHandler.
     */
    private final int REQUESTDATA = 1;
    private OperationsManagementAdapter mAdapter;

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
            public void afterTextChanged(Editable s) {
                // Stamps the time of this edit, so a delayed message from an earlier edit now sees
                // less than 1000 ms elapsed and is skipped in handleMessage. Example: edits at 0
                // ms and 600 ms post messages due at 1000 and 1600 ms. At 1000 ms the gap to
                // lastTime is only 400, so that message is dropped and only the 1600 ms one
                // searches.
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
                // Only the Enter key-down is handled here. A null event, such as a soft-keyboard
                // action with no key event, or any other key returns false, so the default editor
                // handling still runs.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // Returning true consumes the Enter press, whether it searched or showed the
                    // empty-text toast.
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * lastTime holds the time of the latest edit. currentTime is only the delivery time of the
     * message being checked.
     */
    long lastTime = 0;
    long currentTime = 0;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // A gap under 1000 ms means another edit came after this message was posted,
                    // so this message is stale and only logged.
                    if ((currentTime - lastTime) >= 1000) {
                        if (!TextUtils.isEmpty(s)) {
                            searchData(s);
                        } else {
                            // Empty text restores the unfiltered list. The rows are emptied and
                            // the cleared list is shown, then paging restarts at page 1 before
                            // initData fetches again.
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

    /**
     * Runs a keyword search. It clears the current rows and resets paging to page 1 of 1, so the
     * results replace the list instead of extending it. It does nothing when isNet() reports no
     * network.
     */
    private void searchData(String s) {
        if (isNet()) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            // Creates and attaches the adapter on first use so that the cleared list can be shown
            // before the results arrive.
            if (mAdapter == null) {
                mAdapter = new OperationsManagementAdapter();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Cancels the previous request so that an older response cannot append to the freshly
            // cleared list.
            unsubscribe();
            // The search call takes only the token and the text, with no page number or page size.
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class).getListSea(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OperationsManagementListBean>() {
                        @Override
                        public void onCompleted() {
                            // Completion and error both hide the progress bar that was shown
                            // before the request.
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(OperationsManagementListBean operationsManagementListBean) {
                            parseJson(operationsManagementListBean);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        if (isNet()) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
                mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class).getList(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<OperationsManagementListBean>() {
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
                            public void onNext(OperationsManagementListBean sumPrjNum_bean) {
                                parseJson(sumPrjNum_bean);
                            }
                        });

        }
    }

    private void parseJson(OperationsManagementListBean bean) {
        // A null bean, null returnData or an empty page all lead to the no-data state view instead
        // of touching the list.
        if (bean != null && bean.returnData != null && bean.returnData.size() != 0) {
            mLlStateView.setVisibility(View.GONE);
            // When no adapter exists yet, a new list is created as well, which replaces any rows
            // mList held.
            if (mAdapter == null) {
                mAdapter = new OperationsManagementAdapter();
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // The page counters follow the server's pager when one is present. Otherwise the
            // values set before the request stay.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
            // Appending rather than replacing lets successive pages build up in one list.
            mList.addAll(bean.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (bean.pager == null ? " " : bean.pager.totalCount)
                    + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // Clicks on the no-data view go to this activity's onClick.
            mLlStateView.setOnClickListener(this);
        }
    }

    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current data, which is mList after setData. The
            // item is cast to the response's row type to read its defineId.
            OperationsManagementListBean.ReturnDataBean returnDataBean = (OperationsManagementListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), ActivityOperationManagementTop.class);
            intent.putExtra("id", returnDataBean.defineId);
            startActivity(intent);
        }
    };

    @Override
    protected String setTitle() {
        return "预警管理统计";
    }

}
