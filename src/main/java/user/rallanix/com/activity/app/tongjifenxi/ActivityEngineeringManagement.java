/*
 * Lists project management statistics in a paged, refreshable list and lets the user search it.
 * initData loads page mCurrentPageNo twenty rows at a time, and parseJson appends each result to
 * mList, taking page numbers from the server's pager. searchData instead clears the list, resets
 * paging to 1 of 1 and requests by keyword. Text typed into et_search is debounced through
 * mHandler, while Enter searches at once; tapping a row opens the detail screen with that row's
 * xmid.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.EngineeringManagementAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目管理统计
 */

public class ActivityEngineeringManagement extends RefreshBaseActivity {
    private EngineeringManagementAdapter mAdapter;
    /**
     * lastTime is stamped on every text change and currentTime when a delayed search message
     * arrives; their gap decides whether the message is still the newest one.
     */
    long lastTime = 0;
    long currentTime = 0;
    private final int REQUESTDATA = 1;

    /**
     * Debounce: each text change posts a REQUESTDATA message one second later, and a message acts
     * only if no keystroke came after it was posted. Example: typing a at t=0 and ab at t=400 ms;
     * the first message runs at t=1000, sees 1000-400=600 < 1000 and only logs; the second runs at
     * t=1400, sees 1400-400=1000 and searches ab.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String s = (String) msg.obj;

                    if (currentTime - lastTime >= 1000) {
                        //在这里根据content,请求服务器数据
                        if (!TextUtils.isEmpty(s)) {
                            searchData(s);
                        } else {
                            // An empty box after the pause reloads the unfiltered list: it clears
                            // the rows, resets to page 1 of 1 and fetches the first page through
                            // initData.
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
                lastTime = System.currentTimeMillis();
                Message message = Message.obtain();
                message.obj = s.toString();
                message.what = REQUESTDATA;
                // Earlier pending messages are not removed; the time check in mHandler skips the
                // stale ones.
                mHandler.sendMessageDelayed(message, 1000);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This path searches immediately, independent of the debounce, and consumes an
                // Enter key-down even when the box is empty.
                if (event != null) {
                    if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        String mStr = et_search.getText().toString();
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(mContext, "搜索内容不能为空");
                        } else {
                            searchData(mStr);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }


    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position indexes the adapter's current data, which holds the ReturnDataBean rows
            // appended by parseJson.
            ProjectManageListBean.ReturnDataBean bean = (ProjectManageListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), ActivityEngineeringManagementDetails.class);
            intent.putExtra("id", bean.xmid);
            startActivity(intent);
        }
    };

    /**
     * Starts a fresh keyword search. It does nothing when isNet reports no connection; otherwise
     * it empties the shown list before the request, so results replace the old rows rather than
     * appending to them.
     */
    private void searchData(String s) {
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();

            // Creates the adapter on first use, for a search made before any page has loaded.
            if (mAdapter == null) {
                mAdapter = new EngineeringManagementAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            // Paging is reset to a single page; parseJson overwrites these values from the
            // server's pager when the response has one.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // unsubscribe runs before mSubscribe is replaced, so whatever request it held is
            // handled before the new one is stored.
            unsubscribe();
            // The request runs on the io scheduler, and onNext, onError and onCompleted are
            // delivered on the main thread, where the views are updated.
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selecMakProjects(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectManageListBean>() {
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
                        public void onNext(ProjectManageListBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }


    @Override
    protected String setTitle() {
        return "项目管理统计";
    }

    @Override
    public void initData() {
        // Loads page mCurrentPageNo with a page size of 20; unlike searchData it leaves mList
        // untouched, so results are appended to what is already shown.
        boolean net = isNet();
        if (net) {
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selecMakProjects(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectManageListBean>() {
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
                        public void onNext(ProjectManageListBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    private void parseJson(ProjectManageListBean bean) {
        // A null bean, null returnData or empty returnData all count as no data and show the state
        // view.
        if (bean != null && bean.returnData != null && bean.returnData.size() != 0) {
            mLlStateView.setVisibility(View.GONE);

            // On the first results the adapter is created together with a new mList, which
            // replaces any list created earlier.
            if (mAdapter == null) {
                mAdapter = new EngineeringManagementAdapter(mContext);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }

            // Page numbers change only when the response carries a pager; otherwise the values set
            // by the caller remain.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }

            mList.addAll(bean.returnData);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            LogPrint.w("当前页:" + mCurrentPageNo
                    + " --" + "总记录数:" + (bean.pager == null ? " " : bean.pager.totalCount) + "---"
                    + "总页数:" + mTotalPageNo + " ---"
                    + "mList:" + mList.toString()
            );

        } else {
            // The empty state leaves existing rows in mList, and clicks on it go to this
            // activity's onClick handler.
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
        }
    }
}
