/*
 * Lists the operating status of projects page by page, lets the user search them, and opens a
 * detail screen when a row is tapped. initData loads pages of 20 through selectProjRuns, and
 * searchData sends a search text through another selectProjRuns overload. Both pass their results
 * to parseJson, which appends returnData to the shared mList, updates the page counters from the
 * pager and refreshes the adapter. Typing is debounced through mHandler: each text change posts a
 * delayed message, and only a message that arrives a full second after the latest change runs a
 * search or a reload, while the Enter key searches at once.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.ProjectStateAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectStateBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivityProjectStatus extends RefreshBaseActivity {

    /**
     * Created lazily by searchData or parseJson, whichever runs first; it is null until then.
     */
    private ProjectStateAdapter mAdapter;
    /**
     * Time of the latest text change; mHandler compares it with currentTime to drop stale delayed
     * messages.
     */
    long lastTime = 0;
    long currentTime = 0;

    /**
     * Message code for the debounced search.
     */
    private final int REQUESTDATA = 1;
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String searchContent = (String) msg.obj;
                    // Debounce check: text changes at 0 ms and 400 ms post messages that are
                    // handled at about 1000 ms and 1400 ms. The first sees 1000 − 400 = 600 and is
                    // skipped, the second sees 1000 and runs, so only the final text is searched.
                    if (currentTime - lastTime >= 1000) {
                        //请求数据
                        if (!TextUtils.isEmpty(searchContent)) {
                            searchData(searchContent);
                        } else {
                            // Cleared text resets the list, the paging and the adapter, then
                            // reloads page 1 through initData, which brings back the unfiltered
                            // listing.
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
                        // Stale message: a newer change has its own message pending, and that
                        // message does the work.
                        LogPrint.w("小于");
                    }
                    break;
            }
        }
    };

    @Override
    public void initListener() {
        //输入框文字变化
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The time is stamped before posting, so this message counts as newest only if no
                // later change stamps lastTime again within the second.
                lastTime = System.currentTimeMillis();
                //发送一个延时消息
                Message m = Message.obtain();
                // The text is captured now, so the handler searches with this snapshot and not
                // with the field's contents when the message arrives.
                m.obj = s.toString();
                m.what = REQUESTDATA;
                mHandler.sendMessageDelayed(m, 1000);
            }
        });

        //回车键监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only a key-down Enter event triggers a search; a null event, as IME actions can
                // deliver, falls through to false and leaves the action to default handling.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String mStr = et_search.getText().toString();
                    // Empty text gives a toast here instead of a search, unlike the debounced
                    // path, where empty text reloads the full list.
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // Returning true consumes the Enter press, even when the text was empty.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Starts a fresh search: it empties the list, resets paging to page 1 of 1, and then requests
     * results for s. Nothing happens when there is no network.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            if (mAdapter == null) {
                mAdapter = new ProjectStateAdapter();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // The adapter gets the emptied list right away, so old rows disappear before the
            // results arrive.
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // The inherited unsubscribe() is called before mSubscribe is replaced by the new
            // request's subscription.
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectProjRuns(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectStateBean>() {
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
                        public void onNext(ProjectStateBean projectStateBean) {
                            parseJson(projectStateBean);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            // Requests page mCurrentPageNo with a page size of 20; the list is not cleared here,
            // so each loaded page is appended to what mList already holds.
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectProjRuns(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectStateBean>() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            dismissProgressBar();
                            // Unlike searchData, a failed page load also shows a server-error
                            // toast.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(ProjectStateBean projectStateBean) {
                            parseJson(projectStateBean);

                        }
                    });
        }
    }

    /**
     * A null response, a null returnData or an empty returnData shows the no-data state view and
     * leaves mList and the page counters unchanged.
     */
    private void parseJson(ProjectStateBean projectStateBean) {
        if (projectStateBean == null || projectStateBean.returnData == null || projectStateBean.returnData.size() == 0) {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // The state view is made clickable, with this activity as its listener.
            mLlStateView.setOnClickListener(this);
            ToastUtils.showToast(mContext, "无数据");
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // When the adapter is created here, mList is replaced by a new empty list, so the first
        // page starts from nothing.
        if (mAdapter == null) {
            mAdapter = new ProjectStateAdapter();
            mList = new ArrayList<>();
            mAdapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
        }
        // The paging numbers come from the server; without a pager the previous values stay, e.g.
        // 1 and 1 after a reset.
        if (projectStateBean.pager != null) {
            mCurrentPageNo = projectStateBean.pager.pageNo;
            mTotalPageNo = projectStateBean.pager.pageCount;
        }

        // Rows are appended, so after pages 1 and 2 of 20 rows each, mList holds 40 rows in the
        // order the server sent them.
        mList.addAll(projectStateBean.returnData);
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
        LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (projectStateBean.pager == null ? " " : projectStateBean.pager.totalCount) + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
    }

    @Override
    protected String setTitle() {
        return "项目经营状态";
    }

    /**
     * Opens the detail screen for the tapped row; the three extra keys match the ones
     * ActivityProjectStatusDetails reads in initView.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mContext, ActivityProjectStatusDetails.class);
            // The row is read from the adapter's own data, so position refers to the same list the
            // adapter is showing.
            ProjectStateBean.ReturnDataBean bean = (ProjectStateBean.ReturnDataBean) mAdapter.getData().get(position);
            intent.putExtra("projId", bean.projId);
            intent.putExtra("makProjId", bean.makProjId);
            intent.putExtra("name", bean.projectTitle);
            startActivity(intent);
        }
    };

}
