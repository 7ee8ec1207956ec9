/*
 * Shows a paged list of staff statistics, filtered by year, quarter, month and department, plus a
 * name search started from the keyboard. Spinner changes, a returned department and
 * pull-to-refresh all reset the page counters and call initData. initData replaces mSubscribe with
 * a new API request that runs on an IO thread and delivers its result to parseJson on the main
 * thread. parseJson replaces or appends to the shared mList according to its isfilt flag, and
 * copies the server pager into mCurrentPageNo and mTotalPageNo, which onLoad uses to decide
 * whether another page exists. Tapping a row opens ActivityStaffManagementTop for that staff
 * member.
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
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.adapter.ActivityStaffManagementAdapter;
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffManageListBean;
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/**
 * 员工统计界面
 */
public class ActivityStaffManagement extends RefreshBaseActivity {

    /**
     * Holds the three date spinners; initView makes it visible.
     */
    @BindView(R.id.ll_spinner)
    AutoLinearLayout ll_spinner;
    private ActivityStaffManagementAdapter mAdapter;
    @BindView(R.id.sp)
    Spinner mSp;
    @BindView(R.id.sp2)
    Spinner mSp2;
    @BindView(R.id.sp3)
    Spinner mSp3;
    @BindView(R.id.textView)
    TextView textView;//部门选择
    /**
     * Compared with currentTime in mHandler, where a message arriving less than 1000 ms after
     * lastTime is ignored.
     */
    long lastTime = 0;//搜索的时间
    long currentTime = 0;//搜索 时间
    /**
     * Message code that mHandler acts on; the message's obj carries the search text.
     */
    private final int REQUESTDATA = 1;//给搜索设置延时

    /**
     * Wires the keyboard search, the year/quarter/month spinners and the department picker, each
     * of which leads to a new request.
     */
    @Override
    public void initListener() {
        //搜索框监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //软件盘搜索
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When the callback comes with no KeyEvent, it returns false so the action gets
                // default handling; only an Enter key-down is acted on.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {          //判断是否是“Enter”键
                        String mStr = et_search.getText().toString();
                        if (TextUtils.isEmpty(mStr))
                            ToastUtils.showToast(mContext, "搜索内容不能为空");
                        else {
                            searchData(mStr);
                        }
                        // Enter is consumed even when the text is empty, so the toast is the only
                        // effect in that case.
                        return true;
                    }
                }
                return false;
            }
        });

        /**
         * 年、季度、月三个spinner
         */
        Utils.setDefaultSearchSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        // The quarter and month positions are later sent to the server as raw indexes, so their
        // order in the string arrays matters.
        Utils.setDefaultSearchSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSearchSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));
        // Any year change restarts the list from page 1 through spChoice.
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spChoice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Quarter position n (1 to 4) covers month positions 3n-2 to 3n, and the month
                // jumps to the first month of the quarter only when it lies outside that range.
                // Example: choosing quarter 2 while month 8 is selected sets month 4. Position 0
                // leaves the month alone.
                if (position == 1) {
                    if (mSp3.getSelectedItemPosition() != 1 && mSp3.getSelectedItemPosition() != 2 && mSp3.getSelectedItemPosition() != 3) {
                        mSp3.setSelection(1, true);
                    }
                } else if (position == 2) {
                    if (mSp3.getSelectedItemPosition() != 4 && mSp3.getSelectedItemPosition() != 5 && mSp3.getSelectedItemPosition() != 6) {
                        mSp3.setSelection(4, true);
                    }
                } else if (position == 3) {
                    if (mSp3.getSelectedItemPosition() != 7 && mSp3.getSelectedItemPosition() != 8 && mSp3.getSelectedItemPosition() != 9) {
                        mSp3.setSelection(7, true);
                    }
                } else if (position == 4) {
                    if (mSp3.getSelectedItemPosition() != 10 && mSp3.getSelectedItemPosition() != 11 && mSp3.getSelectedItemPosition() != 12) {
                        mSp3.setSelection(10, true);
                    }
                }
                spChoice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This is the reverse mapping, for example month 11 selects quarter 4, and
                // position 0 leaves the quarter alone. Because each listener moves the other
                // spinner only when it is out of range, the pair settles: month 5 sets quarter 2,
                // whose listener sees 5 inside 4 to 6 and changes nothing further.
                switch (position) {
                    case 1:
                    case 2:
                    case 3:
                        mSp2.setSelection(1, true);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        mSp2.setSelection(2, true);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        mSp2.setSelection(3, true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        mSp2.setSelection(4, true);
                        break;
                }
                spChoice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /**
         * 部门选择
         */
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reacts to result code 0x012c and does not check this request
                // code.
                startActivityForResult(new Intent(ActivityStaffManagement.this, SelectDepartmentActivity.class), 0x0063);
            }
        });
    }

    /**
     * 根据名字搜索员工
     */
    private void searchData(String mStr) {
        // Nothing is done here when isNet() reports false.
        boolean isNet = isNet();
        if (isNet) {
            mLlStateView.setVisibility(View.GONE);//隐藏状态视图
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // Old rows are emptied and shown as empty before the request, so results of a previous
            // filter do not linger while the search runs.
            mList.clear();//刷新数据
            if (mAdapter == null) {
                mAdapter = new ActivityStaffManagementAdapter(mContext);
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
            // With both counters at 1, onLoad's pre-increment gives 2 > 1 and reports the end,
            // unless the response's pager says there are more pages.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();
            // Runs before mSubscribe is overwritten by the new request below.
            unsubscribe();
            //按名字搜索员工
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectSatffManages(GlobalVariable.getAccessToken(), mStr)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StaffManageListBean>() {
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
                        public void onNext(StaffManageListBean userLevelBean) {
                            // Search results use isfilt true, so they replace the list rather than
                            // append.
                            parseJson(userLevelBean, true);
                        }
                    });
        }
    }

    /**
     * 三个公共地方的点击进行筛选
     */
    public void spChoice() {
        // Starts again from the first page; initData(true) then replaces whatever the list holds
        // with the new response.
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (mList != null) {
            mList.clear();
        }
        initData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        ll_spinner.setVisibility(View.VISIBLE);
        textView.setText("不限");
    }

    /**
     * isfilt true replaces the list with the response, while false appends it, which is the
     * load-more path.
     */
    public void initData(boolean isfilt) {
        boolean isNet = isNet();
        if (isNet) {
            showProgressBar();
            mLlStateView.setVisibility(View.GONE);
            unsubscribe();
            LogPrint.w(" mSp.getSelectedItem():" + mSp.getSelectedItem() + "    mSp2.getSelectedItemPosition():" + mSp2.getSelectedItemPosition() + "   mSp3.getSelectedItemPosition():" + mSp3.getSelectedItemPosition() + "   deptId:" + deptId);
            // Requests page mCurrentPageNo with 20 rows. The year is sent as the selected item's
            // text, the quarter and month as raw spinner positions, and deptId stays 0 until a
            // department is picked.
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectSatffManages(GlobalVariable.getAccessToken(), mCurrentPageNo, 20, mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition(), mSp3.getSelectedItemPosition(), deptId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StaffManageListBean>() {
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
                        public void onNext(StaffManageListBean userLevelBean) {
                            parseJson(userLevelBean, isfilt);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        // Appends; onRefresh empties the list first, so appending there still shows a fresh first
        // page.
        initData(false);
    }

    private void parseJson(StaffManageListBean userLevelBean, boolean isfilt) {
        // A null response, a null returnData or an empty page all show the not_data state view,
        // made clickable with this activity as its listener.
        if (userLevelBean == null || userLevelBean.returnData == null || userLevelBean.returnData.size() == 0) {//未加载到数据
            mLlStateView.setVisibility(View.VISIBLE);//显示状态视图
            mStateView.setBackgroundResource(R.mipmap.not_data);//当数据为空时显示空白
            mLlStateView.setOnClickListener(this);
            // mList is emptied only when an adapter exists, because searchData and parseJson
            // create mList before or with the adapter.
            if (mAdapter != null) {
                mList.clear();
                mAdapter.setData(mList);
            }
        } else {
            mLlStateView.setVisibility(View.GONE);
            // The adapter is attached to the RecyclerView here, on the first non-empty
            // response, unless a name search already attached it.
            if (mAdapter == null) {
                mAdapter = new ActivityStaffManagementAdapter(mContext);
                mList = new ArrayList<>();
                mAdapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Without a pager, the counters keep the values set locally by onLoad or by a reset.
            if (userLevelBean.pager != null) {
                // The server's page number overrides the value that onLoad pre-incremented.
                mCurrentPageNo = userLevelBean.pager.pageNo;
                mTotalPageNo = userLevelBean.pager.pageCount;
            }
            // Both branches add the new rows; only the filtered case clears first, so a load-more
            // page is added after the rows already shown.
            if (isfilt) {
                mList.clear();
                mList.addAll(userLevelBean.returnData);
            } else {
                mList.addAll(userLevelBean.returnData);
            }
            mAdapter.setData(mList);
            LogPrint.w("当前页:" + mCurrentPageNo + " --总记录数:" + (userLevelBean.pager == null ? " " : userLevelBean.pager.totalCount) + "---总页数:" + mTotalPageNo + " ---mList:" + mList.toString());
        }
    }

    @Override
    protected String setTitle() {
        return "员工管理统计";
    }

    /**
     * 0 goes with the "不限" label set in initView and is sent unchanged until a department is
     * returned.
     */
    int deptId = 0;//部门id

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is expected to return the depId and depName extras with this code; depId
        // falls back to 0 when the extra is absent.
        if (resultCode == 0x012c) {
            deptId = data.getIntExtra("depId", 0);
            textView.setText(data.getStringExtra("depName"));
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            if (mList != null) {
                mList.clear();
            }
            // A new department restarts from page 1 and replaces the list, like a spinner change.
            initData(true);
        }
    }

    /**
     * 上拉加载
     *
     * @param baseFooterView
     */
    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // Going by the toast, header type 3 means a refresh is running, so loading is refused and
        // the footer is stopped at once.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The counter is incremented before the check. With 2 of 3 pages, page 3 is requested;
            // with 3 of 3 the counter becomes 4 and "到底了" is shown, and it stays above the total
            // until a reset or the next pager.
            if (++mCurrentPageNo <= mTotalPageNo) {
                initData(false);
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    /**
     * 下拉刷新
     *
     * @param baseHeaderView
     */
    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        // Mirrors onLoad: footer type 3 blocks a refresh while a load is running.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            // Rows are cleared and the view notified before the request; a failure here is only
            // printed, and the refresh still goes ahead.
            try {
                if (mList != null) {
                    mList.clear();
                }
                if(mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initData(false);
        }
    }

    //搜索用--------------------------------------------------
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();
                    String searchContent = (String) msg.obj;
                    if (currentTime - lastTime < 1000) {
                        LogPrint.w("小于");
                    } else {
                        if (!TextUtils.isEmpty(searchContent)) {
                            searchData(searchContent);
                        } else {
                            // Empty search text only clears the list, resets the counters and
                            // shows the progress bar; no request is made in this branch.
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            mList.clear();
                            mCurrentPageNo = 1;
                            mTotalPageNo = 1;
                            showProgressBar();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * item点击事件
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position indexes the adapter's current data, and each element is cast to
            // ReturnDataBean.
            StaffManageListBean.ReturnDataBean returnDataBean = (StaffManageListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(getApplicationContext(), ActivityStaffManagementTop.class);
            // The selected row's userName and userId are passed under the keys "name" and "id".
            intent.putExtra("name", returnDataBean.userName);
            intent.putExtra("id", returnDataBean.userId);
            startActivity(intent);
        }
    };
}
