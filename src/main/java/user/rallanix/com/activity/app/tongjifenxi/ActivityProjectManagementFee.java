/*
 * Lists project management fee statistics as a paged list and lets the user filter them from the
 * search box. initData fetches one page of 20 rows by mCurrentPageNo, and searchData fetches the
 * results for a keyword. Both hand their results to parseJson, which appends rows to the shared
 * mList behind a lazily created adapter and copies the page numbers from the server's pager. Text
 * edits are debounced through mHandler and lastTime, so only the last edit before a one-second
 * pause sends a request, while Enter searches at once. Tapping a row opens the detail screen with
 * that row's project id.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.ProjectManageMoneyAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageMoneyListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目经费统计
 */
public class ActivityProjectManagementFee extends RefreshBaseActivity {

    /**
     * Created on first use by searchData or parseJson, and null until one of them runs.
     */
    private ProjectManageMoneyAdapter mAdapter;


    @Override
    public void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stamps lastTime and posts a delayed REQUESTDATA message carrying the
                // current text. The handler compares times, so messages overtaken by later typing
                // are dropped.
                lastTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.obj = editable.toString();
                message.what = REQUESTDATA;
                mHandler.sendMessageDelayed(message, 1000);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down event counts. When event is null, as for an editor action
                // without a key event, the method returns false and leaves the action to default
                // handling.
                if (event != null &&event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr=et_search.getText().toString();
                    // Empty text is refused with a toast. Clearing the box still reloads the full
                    // list, through the debounce handler instead.
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);

                    }
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Starts a fresh keyword search and does nothing without network. Otherwise it empties the
     * list, shows it empty at once and resets paging to page 1 of 1. It then calls the keyword
     * overload of selectManageCosts. The clear is needed because parseJson appends to mList rather
     * than replacing it.
     */
    private void searchData(String str) {
        boolean isNet = isNet();
        if (isNet) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            // The adapter is made here as well, so the emptied list can be shown before any data
            // has arrived.
            if (mAdapter == null) {
                mAdapter = new ProjectManageMoneyAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .selectManageCosts(GlobalVariable.getAccessToken(), str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectManageMoneyListBean>() {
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
                        public void onNext(ProjectManageMoneyListBean projectManageMoneyListBean) {
                            parseJson(projectManageMoneyListBean);
                        }
                    });
        }

    }

    /**
     * Requests page mCurrentPageNo of the unfiltered list, 20 rows per page. parseJson appends the
     * rows, so a caller that wants a fresh list must clear mList and reset the page numbers first,
     * as the handler does.
     */
    @Override
    public void initData() {
        boolean isNet = isNet();
        if (isNet) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .selectManageCosts(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectManageMoneyListBean>() {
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
                        public void onNext(ProjectManageMoneyListBean projectManageMoneyListBean) {
                            parseJson(projectManageMoneyListBean);
                        }
                    });
        }
    }

    /**
     * Missing or empty data shows the state view with the no-data image and makes it clickable,
     * leaving mList as it was. Otherwise the rows are appended and the adapter is redrawn. Page
     * numbers come from pager only when it is present; without it they keep the values they had
     * before the request.
     */
    private void parseJson(ProjectManageMoneyListBean projectManageMoneyListBean) {
        if (projectManageMoneyListBean == null || projectManageMoneyListBean.returnData == null || projectManageMoneyListBean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
        } else {
            mLlStateView.setVisibility(View.GONE);
            // If initData delivered data before any search ran, this creates both the adapter and
            // a new mList, replacing whatever mList held.
            if (mAdapter == null) {
                mAdapter = new ProjectManageMoneyAdapter(mContext);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            if (projectManageMoneyListBean.pager != null) {
                mCurrentPageNo = projectManageMoneyListBean.pager.pageNo;
                mTotalPageNo = projectManageMoneyListBean.pager.pageCount;
            }
            mList.addAll(projectManageMoneyListBean.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            // When pager is missing, a space is logged in place of totalCount.
            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (projectManageMoneyListBean.pager == null ? " " : projectManageMoneyListBean.pager.totalCount)
                    + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        }

    }

    @Override
    protected String setTitle() {
        return "项目经费统计";
    }


    /**
     * 条目点击的监听
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes the adapter's data list. The row's makProjId goes out as the "id"
            // extra, which the detail screen reads with getIntExtra and a default of 0.
            Intent intent=new Intent(ActivityProjectManagementFee.this.mContext,ActivityProjectManagementFeeDetails.class);
            intent.putExtra("id",((ProjectManageMoneyListBean.ReturnDataBean) mAdapter.getData().get(position)).makProjId);
            startActivity(intent);
        }
    };


    /**
     * Message code for the debounced search handled by mHandler.
     */
    private final int REQUESTDATA = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String mStr = (String) msg.obj;
                    // Example: edits at 0 ms and 600 ms post messages due at 1000 ms and 1600 ms.
                    // The first sees 1000 minus 600 = 400 and is dropped; the second sees 1600
                    // minus 600 = 1000 and runs.
                    boolean isRefresh = currentTime - lastTime >= 1000;
                    if (isRefresh) {//输入停止至少1000毫秒后才请求网络
                        if (!TextUtils.isEmpty(mStr)) {
                            searchData(mStr);

                        } else {
                            // The text was cleared, so the list and paging are reset and page 1 of
                            // the unfiltered list is reloaded through initData.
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
     * Time of the latest edit, written by the text watcher and read by mHandler. Both run on the
     * main thread, since the Handler was created there.
     */
    long lastTime = 0;
    long currentTime = 0;
}
