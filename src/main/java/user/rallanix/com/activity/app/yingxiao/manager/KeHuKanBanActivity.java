/*
 * Shows the user's customer list with paging state and a debounced keyword search. initData
 * requests page mCurrentPageNo with 20 rows per page, and searchData requests matches for a
 * keyword; both feed parseJson, which appends to mList and refreshes the shared adapter, or shows
 * the no-data view. Typing posts a delayed handler message so a search starts only after a
 * one-second pause, while the Enter key searches at once. The add icon opens the new-customer
 * screen, and a result code of 300 reloads the list from page one.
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
import user.rallanix.com.activity.app.yingxiao.manager.adapter.ClientBoardListAdapter;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CustListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 客户看板
 */

public class KeHuKanBanActivity extends RefreshBaseActivity {

    /**
     * Created lazily by whichever of searchData or parseJson runs first, then reused for every
     * later load.
     */
    private ClientBoardListAdapter mAdapter;

    /**
     * The latest list request, so a new search can cancel one still in flight.
     */
    private Subscription mSubscription;

    @Override
    protected String setTitle() {
        return "客户看板";
    }

    @Override
    public void initListener() {
        // The third toolbar icon becomes the add-customer button, with this activity as its click
        // listener; iv_three is handled in onAnotherClick.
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

            @Override
            public void afterTextChanged(Editable s) {
                LogPrint.w("--s:" + s.toString());

                // Every keystroke stamps lastTime and posts a message carrying the current text
                // one second later; the handler drops any message whose keystroke was not the
                // latest.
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
                //点击确定触发事件
                boolean ret = false;
                // Only an Enter key-down event counts; editor actions that arrive with a null
                // event return false and are left to default handling. An empty box shows a toast
                // instead of searching.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ret = true;
                    String mStr = et_search.getText().toString();
                    LogPrint.w("------s:" + mStr);
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                }
                return ret;
            }
        });
    }

    /**
     * Starts a fresh keyword search. It clears mList and shows the empty adapter at once so old
     * rows disappear, and resets both page counters to 1 because this request carries no page
     * number. It also cancels any previous request so a slower earlier response cannot append its
     * rows to the new list. Offline, it does nothing.
     */
    private void searchData(String mStr) {
        boolean net = isNet();
        if (net) {
            LogPrint.w("有网络");
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();

            if (mAdapter == null) {
                mAdapter = new ClientBoardListAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            ProjectInfoApi api = NetUtils.getRetrofit().create(ProjectInfoApi.class);
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = api.getClientSea(
                    GlobalVariable.getUserId(),
                    GlobalVariable.getAccessToken(),
                    mStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustListBean>() {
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
                        public void onNext(CustListBean bean) {
                            LogPrint.w(bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        boolean net = isNet();
        if (net) {
            LogPrint.w("有网络");
            mLlStateView.setVisibility(View.GONE);
            ProjectInfoApi api = NetUtils.getRetrofit().create(ProjectInfoApi.class);
            // The page comes from mCurrentPageNo, which parseJson updates from the response pager;
            // callers reset it to 1 and clear mList before a fresh load, because results are
            // appended.
            mSubscription = api.getClient(
                    GlobalVariable.getUserId(),
                    GlobalVariable.getAccessToken(),
                    mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustListBean>() {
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
                        public void onNext(CustListBean bean) {
                            LogPrint.w(bean.toString());
                            parseJson(bean);
                        }
                    });
        }
    }
    /**
     * lastTime is the time of the most recent text change, and currentTime is read when a delayed
     * message is handled; the two are compared against the same one-second delay.
     */
    long lastTime = 0;
    long currentTime = 0;
    private  final int REQUESTDATA = 1;
    /**
     * Created without a Looper argument, this Handler runs on the thread that built the activity,
     * which is the main thread, so searchData and initData can touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // Example: keys at t=0 and t=400 post messages due at 1000 and 1400. At 1000
                    // lastTime is 400, so the gap of 600 drops that message; at 1400 the gap is
                    // 1000, so only the second text is searched.
                    if (currentTime - lastTime >= 1000) {
                        LogPrint.w("大于--:");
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
                        return;
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Drops pending debounce messages so no search starts after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen that returns 300 triggers a reload from
        // page one, whatever the request code.
        switch (resultCode) {
            case 300:
                LogPrint.w("--执行回调");
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                mList.clear();
                showProgressBar();
                initData();
                break;
        }
    }

    private void parseJson(CustListBean bean) {
        // A null response, null returnData or an empty list shows the not_data image in the state
        // view and makes that view clickable; rows already in mList are left untouched.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            LogPrint.w("parseJson");
        } else {
            LogPrint.w("parseJson--");
            mLlStateView.setVisibility(View.GONE);

            // When no adapter exists yet, mList is replaced by a new empty list before appending,
            // so anything it held is discarded.
            if (mAdapter == null) {
                mAdapter = new ClientBoardListAdapter(mContext);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Page counters follow the server's pager when one is present, for example pageNo 2 of
            // pageCount 5; without a pager they keep their previous values.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
            if (mAdapter != null) {
                mList.addAll(bean.returnData);
                mAdapter.setData(mList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // position indexes the adapter's data, which is mList after setData; the whole row
            // object goes along with its custId, so ReturnDataBean must be Parcelable or
            // Serializable for putExtra to accept it.
            CustListBean.ReturnDataBean returnDataBean = (CustListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), KeHuKanBanDetailsActivity.class);
            intent.putExtra("custId", returnDataBean.custId);
            LogPrint.FT("custId:" + returnDataBean.custId);
            intent.putExtra("data", returnDataBean);
            startActivity(intent);
        }
    };

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                //新建客户
                Intent intent = new Intent(KeHuKanBanActivity.this, KeHuKanBanNewActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }
}
