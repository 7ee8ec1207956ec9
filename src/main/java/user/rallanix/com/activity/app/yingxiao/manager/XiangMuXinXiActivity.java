/*
 * Shows the project list screen, which loads pages of projects and filters them by search text.
 * Typing is debounced through a Handler: each edit records its time and posts a delayed message,
 * and only a message that finds no newer edit acts on its text. Non-empty text goes to searchData;
 * empty text resets paging and calls initData for the full list. Both requests run off the main
 * thread, and their results reach parseJson, which appends to the inherited mList and refreshes
 * one lazily created adapter. Row clicks and the add icon open other screens, and their results
 * either reload the list or patch one row.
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
import user.rallanix.com.activity.app.yingxiao.manager.adapter.ProjectInfoListAdapter;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/*
* 项目信息界面
* */
public class XiangMuXinXiActivity extends RefreshBaseActivity {
    private String TAG = "lsj-" + XiangMuXinXiActivity.class.getSimpleName();


    /**
     * Created by whichever of searchData or parseJson runs first. The item click listener and
     * onActivityResult only read it and never create it.
     */
    private ProjectInfoListAdapter mAdapter;
    /**
     * The latest list request, so a new search can cancel one still in flight.
     */
    private Subscription mSubscription;
    /**
     * Time of the most recent text edit. The handler compares against it to tell whether a newer
     * edit has been queued since its message was posted.
     */
    long lastTime = 0;
    long currentTime = 0;

    @Override
    protected String setTitle() {
        return "项目信息";
    }

    @Override
    public void initListener() {
        //添加
        mIvThree.setVisibility(View.VISIBLE);
        // The third toolbar icon acts as the add button. The iv_three case in onAnotherClick opens
        // the details screen for a new entry.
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
                LogPrint.logILsj(TAG, "--s:" + s.toString());
                // Every edit queues its own message, and stale ones are dropped by the time check,
                // not removed. Example: "a" at 0 ms and "ab" at 400 ms. The first message fires at
                // 1000 ms with a gap of 600, so it is ignored. The second fires at 1400 ms with a
                // gap of 1000, so it searches "ab".
                lastTime = System.currentTimeMillis();
                Message message = Message.obtain();
                // The message carries the text as it was at this edit, so the message that wins
                // searches the final text.
                message.obj = s.toString();
                message.what = REQUESTDATA;
                mHandler.sendMessageDelayed(message, 1000L);
            }
        });
        //回车
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // Only an Enter key-down with a real key event is handled. Editor actions that
                // arrive with a null event return false and keep their default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
                    LogPrint.logILsj(TAG, "------s:" + mStr);
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        // Drops the debounced messages already queued so the same text is not
                        // searched a second time about a second later.
                        mHandler.removeMessages(REQUESTDATA);
                        searchData(mStr);
                    }
                    consumed = true;
                }
                return consumed;
            }
        });
    }


    private final int REQUESTDATA = 1;
    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;
                    // A gap under 1000 ms means a later edit posted its own message, which will
                    // make the decision instead.
                    if (currentTime - lastTime >= 1000L) {
                        LogPrint.logILsj(TAG, "大于--:");
                        if (!TextUtils.isEmpty(s)) {
                            LogPrint.logILsj(TAG, "----TextUtils.--");
                            searchData(s);
                            // Returning here skips the reset below, which only applies to cleared
                            // search text.
                            return;
                        } else {
                            LogPrint.logILsj(TAG, "----TextUtils.isEmpty");
                        }
                        // Cleared search text restores the unfiltered list. The rows are emptied
                        // and paging is set back to page 1 before initData fetches that page.
                        if (mList == null) {
                            mList = new ArrayList<>();
                        }
                        mList.clear();
                        mCurrentPageNo = 1;
                        mTotalPageNo = 1;
                        try {
                            showProgressBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initData();
                    } else {
                        LogPrint.logILsj(TAG, "小于");
                    }
                    break;
            }
        }
    };

    /**
     * Does nothing while offline. Otherwise it empties the list and shows the empty list at once,
     * so old rows disappear, then resets paging to 1 and requests matches for s.
     */
    private void searchData(String s) {
        boolean isNet = isNet();
        if (isNet) {
            LogPrint.logILsj(TAG, "有网络");
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            if (mAdapter == null) {
                mAdapter = new ProjectInfoListAdapter();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Cancelling the previous request stops a slower, older response from appending into
            // the list that was just cleared.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }
            mSubscription = NetUtils.getRetrofit().create(ProjectInfoApi.class)
                    .getProjectInfoListSearch(GlobalVariable.getUserId(), GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectInfoListBean>() {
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
                        public void onNext(ProjectInfoListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            // Each emitted bean is appended by parseJson rather than replacing
                            // what is shown.
                            parseJson(bean);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        boolean isNet = isNet();
        if (isNet) {
            LogPrint.logILsj(TAG, "有网络");
            mLlStateView.setVisibility(View.GONE);
            mSubscription = NetUtils.getRetrofit().create(ProjectInfoApi.class)
                    .getProjectInfoList(GlobalVariable.getUserId(), GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectInfoListBean>() {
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
                        public void onNext(ProjectInfoListBean bean) {
                            LogPrint.logILsj(TAG, bean.toString());
                            parseJson(bean);
                        }
                    });
        }

    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                Intent intent = new Intent(getApplicationContext(), XiangMuDetailsActivity.class);
                // Request code 100. onActivityResult branches on the result code, not on this
                // value.
                startActivityForResult(intent, 100);
                break;
        }
    }

    StandardAdapter.OnItemClickListener mItemClickListener =
            new StandardAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The position indexes the adapter's data, which parseJson fills with
                    // ReturnDataBean rows.
                    ProjectInfoListBean.ReturnDataBean bean = (ProjectInfoListBean.ReturnDataBean) mAdapter.getData().get(position);
                    Intent intent = new Intent(getApplicationContext(), YingXiaoBianJi.class);
                    // The editor gets the id and position so it can send them back with result
                    // 301, letting that row be updated in place.
                    intent.putExtra("id", bean.projectId);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 101);
                    LogPrint.w("position:" + position + "  id:" + bean.projectId);
                }
            };

    private void parseJson(ProjectInfoListBean bean) {
        // A null or empty response shows the no-data view and leaves mList untouched. After a
        // search, which cleared the list first, the screen therefore stays empty.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
            LogPrint.logILsj(TAG, "parseJson");
            return;
        }
        LogPrint.logILsj(TAG, "parseJson--");
        mLlStateView.setVisibility(View.GONE);
        if (mAdapter == null) {
            mAdapter = new ProjectInfoListAdapter();
            // A new backing list is made only when the adapter is first created here. Otherwise
            // the existing mList keeps its rows.
            mList = new ArrayList<>();
            mAdapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
        }
        // The server's paging overrides the local counters. Example: pageNo 2 and pageCount 5 set
        // mCurrentPageNo to 2 and mTotalPageNo to 5. Without a pager, the previous values stay.
        if (bean.pager != null) {
            //初始化当前页
            mCurrentPageNo = bean.pager.pageNo;
            //初始化总页数
            mTotalPageNo = bean.pager.pageCount;
        }
        // Appends rather than replaces, which is why each fresh load clears mList beforehand.
        mList.addAll(bean.returnData);
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
        LogPrint.logILsj(TAG, "当前页:" + mCurrentPageNo + " --总记录数:" + ((bean.pager == null) ? " " : bean.pager.totalCount) + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
    }

    @Override
    protected void onDestroy() {
        // Removes pending debounced messages so none fire a search or reload after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, so a result from either started screen is handled by its
        // code alone.
        switch (resultCode) {
            case 300:
                LogPrint.logILsj(TAG, "--执行回调");
                // Code 300 reloads from scratch: page 1, an emptied list, then a fresh initData
                // request.
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                mList.clear();
                showProgressBar();
                initData();
                break;
            case 301:
                if (data != null) {
                    String state = data.getStringExtra("state");
                    // Missing extras default to 0, so an absent position updates the first row.
                    int id = data.getIntExtra("id", 0);
                    int position = data.getIntExtra("position", 0);
                    // Code 301 patches one row in place, setting its state id and name, then
                    // redraws only that row instead of reloading the list.
                    ProjectInfoListBean.ReturnDataBean bean = (ProjectInfoListBean.ReturnDataBean) mAdapter.getData().get(position);
                    bean.stateId = id;
                    bean.stateName = state;
                    if (mAdapter != null) {
                        mAdapter.notifyItemChanged(position);
                    }
                    LogPrint.w("state:" + state + "  id:" + id + "  pos:" + position);
                }
                break;
            default:

                break;
        }
    }

}
