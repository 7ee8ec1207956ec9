/*
 * Shows a paged list of marketing statistics per department, filtered by year, quarter and month
 * spinners or by a department name typed into the search box. Spinner changes, pull-to-refresh and
 * the first load all go through initData, which sends a Retrofit call built from the spinner
 * values. An Enter key in the search box goes through searchData instead, which sends an RxJava
 * request built from searchBean. Both requests hand their response to parseJson, which fills the
 * shared mList by replacing or appending and pushes it to the lazily created MyAdapter, whose
 * ViewHolder reads rows back from that adapter. The page counters are reset to 1 before each fresh
 * load and advanced by onLoad, and onDestroy stops whichever request is pending.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeListBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.StatisticsSearchBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/**
 * 营销管理统计  及搜索
 */
public class ActivityMarketingStatistics2 extends RefreshBaseActivity {
    @BindView(R.id.ll_spinner)
    AutoLinearLayout ll_spinner;
    @BindView(R.id.sp)
    Spinner mSp;
    @BindView(R.id.sp2)
    Spinner mSp2;
    @BindView(R.id.sp3)
    Spinner mSp3;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Created lazily by searchData or parseJson, so it is null until a request has been handled;
     * the click listener and ViewHolder both read rows from it.
     */
    MyAdapter adapter;
    /**
     * Holds the last Retrofit call from initData so onDestroy can cancel it; each initData call
     * overwrites it.
     */
    private Call<SatisticsAnalyzeListBean> mCall;
    /**
     * Holds the latest search subscription; onDestroy unsubscribes it if it is still active.
     */
    public Subscription mSubscribe;
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the adapter's current data, which is mList after setData; the
            // row's deptId goes to the detail screen under the key "id".
            SatisticsAnalyzeListBean.ReturnDataBean bean = (SatisticsAnalyzeListBean.ReturnDataBean) adapter.getData().get(position);//通过坐标获取
            Intent intent = new Intent(getApplicationContext(), ActivityMarketingStatisticsDetail.class);
            intent.putExtra("id", bean.deptId);
            startActivity(intent);
        }
    };

    @Override
    protected String setTitle() {
        return "营销管理统计";
    }

    @Override
    protected void initView() {
        super.initView();
        ll_spinner.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        // The three spinners are filled from the year, quarter and month string arrays, and each
        // listener below ends in a full reload through spChoice.
        Utils.setDefaultSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        Utils.setDefaultSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));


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
                // Keeps the month inside the chosen quarter: quarter position 1 allows month
                // positions 1–3, 2 allows 4–6, 3 allows 7–9 and 4 allows 10–12. A month outside
                // that range jumps to the quarter's first month, so choosing quarter 2 while month
                // 9 is selected moves the month to 4. Quarter position 0 leaves the month alone.
                if (position == 1) {
                    if (mSp3.getSelectedItemPosition() == 1 || mSp3.getSelectedItemPosition() == 2 || mSp3.getSelectedItemPosition() == 3) {//已选中本季度内的月份，无需重设

                    } else {
                        mSp3.setSelection(1, true);
                    }
                } else if (position == 2) {
                    if (mSp3.getSelectedItemPosition() == 4 || mSp3.getSelectedItemPosition() == 5 || mSp3.getSelectedItemPosition() == 6) {//已选中本季度内的月份，无需重设

                    } else {
                        mSp3.setSelection(4, true);
                    }
                } else if (position == 3) {
                    if (mSp3.getSelectedItemPosition() == 7 || mSp3.getSelectedItemPosition() == 8 || mSp3.getSelectedItemPosition() == 9) {//已选中本季度内的月份，无需重设
                    } else {
                        mSp3.setSelection(7, true);
                    }
                } else if (position == 4) {
                    if (mSp3.getSelectedItemPosition() == 10 || mSp3.getSelectedItemPosition() == 11 || mSp3.getSelectedItemPosition() == 12) {//已选中本季度内的月份，无需重设
                    } else {
                        mSp3.setSelection(10, true);
                    }
                }
                // setSelection on mSp3 above can fire mSp3's own listener, so a quarter change
                // that moves the month may lead to more than one reload.
                spChoice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the quarter rule: a month position selects its quarter, so month 8
                // selects quarter 3, and month position 0 leaves the quarter unchanged.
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
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down is handled and consumed; an editor action that arrives
                // without a KeyEvent returns false and is left to the default handling.
                boolean flag = false;
                if (event != null) {
                    // 仅在回车键按下时执行搜索
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String mStr = et_search.getText().toString();

                        // Empty input is rejected with a toast instead of sending a search.
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(mContext, "搜索内容不能为空");
                        } else {
                            searchData(mStr);
                        }

                        flag = true;
                    }
                }

                return flag;
            }

        });
    }

    /**
     * Starts a fresh name search: the list and adapter are emptied at once, paging goes back to
     * page 1, and the request asks for page 1 with 20 rows. Nothing happens when isNet reports no
     * connection.
     */
    private void searchData(String trim) {

        boolean isNet = isNet();
        if (isNet) {
            mLlStateView.setVisibility(View.GONE);

            if (mList == null) {
                mList = new ArrayList<>();
            }
            mList.clear();
            if (adapter == null) {
                adapter = new MyAdapter(mContext);
                adapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }
            adapter.setData(mList);
            adapter.notifyDataSetChanged();

            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            showProgressBar();

            // searchBean is reused by every search, so each field is overwritten here; the name is
            // trimmed, so surrounding spaces are not sent.
            searchBean.deptName = trim.trim();
            searchBean.pageNo = mCurrentPageNo;
            searchBean.tokenCode = GlobalVariable.getAccessToken();
            searchBean.pageSize = 20;
            // The request runs on the IO scheduler and delivers on the main thread, so parseJson
            // can touch views; onNext passes true, so results replace the list.
            mSubscribe = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectStatisticsMarketing(searchBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SatisticsAnalyzeListBean>() {
                        @Override
                        public void onCompleted() {
                            Log.e("=========", "onCompleted");
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.e("=========", "onError");
                            onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(SatisticsAnalyzeListBean s) {
                            Log.e("=========", "onNext");
                            parseJson(s, true);

                        }

                    });

        }
    }

    //请求统计数据
    public void initData(final boolean isFiltPage) {
        // Requests the spinner-filtered statistics; isFiltPage true replaces the list, false
        // appends a further page to it.
        boolean isNet = isNet();
        if (isNet) {
            showProgressBar();
            SatisticsAnalyzeApi mSatisticsAnalyzeApi = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class);
            // The year is sent as the selected item's text, but quarter and month are sent as
            // spinner positions, so quarter position 2 and month position 5 are sent as "2" and
            // "5".
            mCall = mSatisticsAnalyzeApi.selectStatisticsMarketings(GlobalVariable.getAccessToken(), mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "", mSp3.getSelectedItemPosition() + "");
            LogPrint.FT(mSp.getSelectedItem() + "年" + mSp2.getSelectedItemPosition() + "季度" + mSp3.getSelectedItemPosition());
            showProgressBar();
            mCall.enqueue(new Callback<SatisticsAnalyzeListBean>() {
                @Override
                public void onResponse(Call<SatisticsAnalyzeListBean> call, Response<SatisticsAnalyzeListBean> response) {
                    dismissProgressBar();
                    onCompletedBase();
                    // A response that is not successful is dropped after the progress bar is
                    // dismissed, leaving the list as it was.
                    if (response.isSuccessful()) {
                        dismissProgressBar();
                        SatisticsAnalyzeListBean responseBody = response.body();
                        parseJson(responseBody, isFiltPage);
                    }
                }

                @Override
                public void onFailure(Call<SatisticsAnalyzeListBean> call, Throwable t) {
                    dismissProgressBar();
                    onErrorBase();
                    ToastUtils.showToast(ActivityMarketingStatistics2.this, getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * Applies a response to mList: non-empty returnData hides the empty-state view and either
     * replaces the list (isFil true) or appends to it. A null response or empty returnData shows
     * the no-data image instead.
     */
    private void parseJson(SatisticsAnalyzeListBean responseBody, boolean isFil) {
        if (responseBody != null && responseBody.returnData != null && responseBody.returnData.size() != 0) {

            mLlStateView.setVisibility(View.GONE);
            //设置数据适配器
            if (adapter == null) {
                adapter = new MyAdapter(mContext);
                // mList is recreated together with the adapter, so both start out paired.
                mList = new ArrayList<>();
                adapter.setItemClickListener(mItemClickListener);
                mRecyclerView.setAdapter(adapter);
            }

            if (isFil) {
                mList.clear();
                mList.addAll(responseBody.returnData);
            } else {

                mList.addAll(responseBody.returnData);
            }

            adapter.setData(mList);
        } else {
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_data);
            // A tap on the empty-state view goes to this activity's click handler.
            mLlStateView.setOnClickListener(this);
            // The list is cleared only when an adapter already exists to show the change.
            if (adapter != null) {
                mList.clear();
                adapter.setData(mList);
            }

        }
    }

    @Override
    public void initData() {
        // The base class's default load always replaces the list.
        initData(true);
    }


    /**
     * Called by all three spinner listeners: it returns to page 1 and empties mList before
     * requesting the filtered data again.
     */
    public void spChoice() {
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        if (mList != null) {
            mList.clear();
        }
        initData(true);
    }

    @Override
    public void onLoad(BaseFooterView footerView) {
        // 设置更新状态
        loadState = true;// 加载更多

        // loadState true marks a load-more rather than a refresh, and a header type of 3 means a
        // refresh is running, so loading is refused. Otherwise the page number is incremented
        // before the comparison: page 2 of 3 total becomes 3 and loads with replacement off,
        // appending its rows.
        if (mHeader.getType() == 3) {//正在刷新 不加载
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else if (++mCurrentPageNo <= mTotalPageNo) {
            initData(false);
        } else {
            ToastUtils.showToast(mContext, "到底了");
            mFooter.stopLoad();
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        loadState = false;//刷新
        // A refresh is refused while the footer is at type 3, the loading state. Otherwise the
        // list is emptied, the adapter redrawn and page 1 reloaded with replacement.
        if (mFooter.getType() == 3) {//正在加载 不刷新
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            //清空数据,刷新适配器
            try {
                // Both checks are needed because the list and adapter do not exist before the
                // first response.
                if (mList != null) {
                    mList.clear();
                }
                if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initData(true);
        }
    }

    //适配器
    private class MyAdapter extends StandardAdapter {
        /**
         * Only the Context constructor sets this field; the List constructor hands the data to
         * StandardAdapter and leaves it null.
         */
        private Context mContext;

        public MyAdapter(Context ctx) {
            mContext = ctx;
        }

        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_marketingstatistics, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // The base binding runs first; the cast is valid because onCreateViewHolder creates
            // only this file's ViewHolder.
            super.onBindViewHolder(holder, position);

            ((ViewHolder) holder).setData(position);
        }
    }

    //ViewHolder
    public class ViewHolder extends StandardAdapter.ItemViewHolder {

        public TextView tvLeftUp;
        public TextView tvLeftDown;
        public TextView tvRightDown;
        public TextView tvRightUp;


        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row with the AutoLayout library before its child views are
            // looked up.
            AutoUtils.autoSize(itemView);
            tvLeftUp = (TextView) itemView.findViewById(R.id.tv_left_up);
            tvLeftDown = (TextView) itemView.findViewById(R.id.tv_left_down);
            tvRightDown = (TextView) itemView.findViewById(R.id.tv_right_down);
            tvRightUp = (TextView) itemView.findViewById(R.id.tv_right_up);
        }

        //数据填充
        public void setData(int position) {
            // Reads the row from the outer adapter's data, not from a list of its own, so it
            // depends on that adapter being the one that shows this holder.
            SatisticsAnalyzeListBean.ReturnDataBean bean = (SatisticsAnalyzeListBean.ReturnDataBean) adapter.getData().get(position);
            if (TextUtils.isEmpty(bean.deptName)) {
                tvLeftUp.setText("无");
            } else {
                tvLeftUp.setText(bean.deptName + "");
            }
            // A percent sign is appended only when the value is exactly "0" or "0.00", giving
            // "0.00%"; any other value is shown as received. The two fields below follow the same
            // rule.
            if ("0".equals(bean.seasonFg) || "0.00".equals(bean.seasonFg)) {
                tvLeftDown.setText("本季完成 " + bean.seasonFg + "%");
            } else {
                tvLeftDown.setText("本季完成 " + bean.seasonFg);
            }
            if ("0".equals(bean.current) || "0.00".equals(bean.current)) {
                tvRightDown.setText("上月完成 " + bean.current + "%");
            } else {
                tvRightDown.setText("上月完成 " + bean.current);
            }
            if ("0".equals(bean.yearGf) || "0.00".equals(bean.yearGf)) {
                tvRightUp.setText("本年完成 " + bean.yearGf + "%");
            } else {
                tvRightUp.setText("本年完成 " + bean.yearGf);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending Retrofit call and unsubscribes the search if it is still active, so
        // the subscription's callbacks no longer reach this screen.
        NetUtils.cancelNet(mCall);

        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();//取消订阅
            LogPrint.w("取消订阅");
        }
    }

    /**
     * Request body reused by every searchData call; it is created with the activity, so it is
     * never null there.
     */
    StatisticsSearchBean searchBean = new StatisticsSearchBean();
}
