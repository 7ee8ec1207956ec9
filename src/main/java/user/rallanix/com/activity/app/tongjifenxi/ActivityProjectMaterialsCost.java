/*
 * Lists projects for material statistics with paging and a debounced search box, and opens a
 * per-project screen on tap. initData loads a page of 20 through
 * SatisticsAnalyzeApi.selectProjects, and searchData sends the search text to the same API. Both
 * feed parseJson, which appends results to mList and refreshes the adapter. Text edits reach
 * searchData or a reload only through mHandler after a one-second quiet period, while Enter
 * searches at once. Both request paths run on the io scheduler and deliver on the main thread, and
 * the paging fields are reset by search and updated from each response.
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
import user.rallanix.com.activity.app.tongjifenxi.adapter.ProjectMaterialAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialListBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 统计分析
 * 项目材料统计
 */
public class ActivityProjectMaterialsCost extends RefreshBaseActivity {

    /**
     * Time of the most recent text change; the handler compares it with the arrival time of each
     * delayed message.
     */
    long lastTime = 0;
    long currentTime = 0;
    /**
     * Message code for the debounced search; the handler ignores any other code.
     */
    private final int REQUESTDATA = 0x01;
    private ProjectMaterialAdapter mAdapter;

    @Override
    protected String setTitle() {
        return "项目材料统计";
    }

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
                // Each edit stamps lastTime and posts its own message one second later. Only the
                // message from the last edit finds a gap of at least 1000 ms, so no request goes
                // out until the user pauses typing.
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
                boolean flag = false;
                // Only an Enter key-down counts. A null event, as sent for some soft-keyboard
                // actions, leaves flag false, so the action is not consumed.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 点击了
                    String mStr = et_search.getText().toString();
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // The Enter press is consumed even when the text was empty and only the toast
                    // was shown.
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Starts a fresh result set: the list is emptied and shown empty before the request, and
     * parseJson later appends the search hits. Without network nothing happens, and the old list
     * stays on screen.
     */
    private void searchData(String str) {
        boolean isNet = isNet();
        if (isNet) {
            //有网的情况下
            mLlStateView.setVisibility(View.GONE);

            // mList may still be null if no load has produced data yet.
            if (mList == null) {
                mList = new ArrayList<>();
            }
            //清除原来的数据
            mList.clear();

            //设置适配器
            if (mAdapter == null) {
                mAdapter = new ProjectMaterialAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            // Paging is reset to page 1 of 1 so that values from the unfiltered list do not carry
            // over; parseJson then reads the real ones from the response pager.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Called before mSubscribe is overwritten with the new request.
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectProjects(GlobalVariable.getAccessToken(), str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectMaterialListBean>() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors and completion both end in dismissProgressBar, so the spinner
                            // is hidden on either outcome.
                            onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ProjectMaterialListBean projectMaterialListBean) {
                            parseJson(projectMaterialListBean);
                        }
                    });
        }
    }

    /**
     * Requests page mCurrentPageNo with a page size of 20; callers set the page first, for example
     * the handler resets it to 1 when the search text is cleared. Unlike searchData, it does not
     * clear mList, so results add to what is already shown.
     */
    @Override
    public void initData() {
        boolean isNet = isNet();
        if (isNet) {
            //有网的情况下
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectProjects(GlobalVariable.getAccessToken(), mCurrentPageNo, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectMaterialListBean>() {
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
                        public void onNext(ProjectMaterialListBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * An absent or empty returnData shows the empty-state view and makes it clickable through this
     * activity's onClick; otherwise the items are appended to mList.
     */
    private void parseJson(ProjectMaterialListBean bean) {
        if ((bean == null) || (bean.returnData == null) || (bean.returnData.size() == 0)) {
            mLlStateView.setVisibility(View.VISIBLE);//显示数据为空的lin
            mStateView.setBackgroundResource(R.mipmap.not_data);
            mLlStateView.setOnClickListener(this);
        } else {
            mLlStateView.setVisibility(View.GONE);

            // If the adapter does not exist yet, a new empty mList is created with it, dropping
            // whatever mList held before.
            if (mAdapter == null) {
                mAdapter = new ProjectMaterialAdapter(mContext);//设置适配器
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }

            // When pager info is present, the page numbers come from the server, for example
            // pageNo 2 of pageCount 5; without it the previous values stay.
            if (bean.pager != null) {
                //设置总页数以及当前页
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
            mList.addAll(bean.returnData);//设置当前页显示的数据
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();

            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + ((bean.pager == null) ? " " : bean.pager.totalCount)
                    + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        }
    }

    /**
     * Opens ActivityProjectMaterialsCostSec for the tapped row, passing projId as "id" and
     * projectTitle as "name". The row is taken from the adapter's current data by position.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(mContext, ActivityProjectMaterialsCostSec.class);
            ProjectMaterialListBean.ReturnDataBean item = (ProjectMaterialListBean.ReturnDataBean) mAdapter.getData().get(position);
            intent.putExtra("id", item.projId);
            intent.putExtra("name", item.projectTitle);
            startActivity(intent);
        }
    };

    /**
     * Bound to the looper of the thread that constructs the activity, so searchData and initData
     * are called from that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String searchContent = (String) msg.obj;
                    // Example: edits at 0 ms and 400 ms post messages due at 1000 ms and 1400 ms.
                    // The first sees 1000 - 400 = 600 and is dropped. The second sees 1400 - 400 =
                    // 1000 and searches with its own text.
                    if (currentTime - lastTime >= 1000) {
                        if (!TextUtils.isEmpty(searchContent)) {
                            //搜索
                            searchData(searchContent);

                        } else {
                            // Cleared text returns to the unfiltered list: mList is emptied,
                            // paging restarts at page 1 and initData reloads from the start.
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

}
