/*
 * Lists project operation statistics in a pull-to-refresh list with a debounced search box. Each
 * edit records lastTime and posts a message delayed by 1000 ms. mHandler acts only on a message
 * with no later edit behind it: it runs searchData for non-empty text, or clears the rows and
 * reloads page 1 through initData for empty text. Both paths use an overload of selectProject, one
 * with the search text and one with page number and size. Responses are handed to parseJson on the
 * main thread, which appends to the shared mList. Tapping a row opens ActivityProjectManagmentTop
 * with the row's makProjId and projId.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.ProjectManageAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectRunListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目运营统计
 */
public class ActivityProjectManagement extends RefreshBaseActivity {
    /**
     * Message code for the delayed search messages handled by mHandler.
     */
    private final int REQUESTDATA = 1;
    private ProjectManageAdapter mAdapter;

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
                // Each edit moves lastTime forward, which makes any still-pending message from an
                // earlier edit fail the 1000 ms check. Example: typing "ab" with 300 ms between
                // keys leaves only the message for "ab" to run.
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
                // Handles only an Enter key-down with a non-null event. Everything else returns
                // false and keeps the default editor behaviour.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = et_search.getText().toString();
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
     * Timestamps compared by mHandler. lastTime is set by edits and currentTime by message
     * delivery.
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
                    // Less than 1000 ms since the latest edit means a newer message is still
                    // queued, so this one is skipped.
                    if ((currentTime - lastTime) >= 1000) {
                        if (!TextUtils.isEmpty(s)) {
                            searchData(s);
                        } else {
                            // Clearing the text returns to the unfiltered list, starting again
                            // from page 1.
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
     * Keyword search that clears the rows and resets paging to page 1 of 1 before querying. It is
     * skipped entirely without network.
     */
    private void searchData(String s) {
        if (isNet()) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            // The adapter is created lazily here with mContext and attached, so the emptied list
            // is displayed at once.
            if (mAdapter == null) {
                mAdapter = new ProjectManageAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Unsubscribes any running request before starting this one, so responses from a
            // superseded query are not appended.
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class).selectProject(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectRunListBean>() {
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
                        public void onNext(ProjectRunListBean problem) {
                            parseJson(problem);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        if (isNet()) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
                // Fetches page mCurrentPageNo with a page size of 20, using the paged overload of
                // selectProject.
                mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class).selectProject(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProjectRunListBean>() {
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
                            public void onNext(ProjectRunListBean problem) {
                                parseJson(problem);
                            }
                        });

        }
    }

    private void parseJson(ProjectRunListBean bean) {
        // Null or empty results switch to the no-data state view.
        if (bean != null && bean.returnData != null && bean.returnData.size() != 0) {
            mLlStateView.setVisibility(View.GONE);
            // When the adapter is first created here, mList is also replaced by a new empty list.
            if (mAdapter == null) {
                mAdapter = new ProjectManageAdapter(mContext);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Page numbers are taken from the server's pager when it is present.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
            // New rows are added after the existing ones, so earlier pages stay in the list.
            mList.addAll(bean.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (bean.pager == null ? " " : bean.pager.totalCount)
                    + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // The no-data view routes its clicks to this activity's onClick.
            mLlStateView.setOnClickListener(this);
        }
    }

    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getApplicationContext(), ActivityProjectManagmentTop.class);
            // Reads the tapped row from the adapter's data and casts it to the response's row type
            // to pass both project ids.
            ProjectRunListBean.ReturnDataBean returnDataBean = (ProjectRunListBean.ReturnDataBean) mAdapter.getData().get(position);
            intent.putExtra("makProjId", returnDataBean.makProjId);
            intent.putExtra("projId", returnDataBean.projId);
            startActivity(intent);
        }
    };

    @Override
    protected String setTitle() {
        return "项目经营统计";
    }

}
