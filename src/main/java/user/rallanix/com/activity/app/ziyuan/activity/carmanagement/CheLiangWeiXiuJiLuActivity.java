/*
 * Shows the car repair records as a pull-to-refresh list with a search box and an add button. The
 * full list comes from requestCarRepairList on resume, refresh, load-more and the no-network
 * retry. Each change in the search text runs searchRepair. Both responses pass through parseJson,
 * which creates the adapter once and afterwards hands new data to it. Unlike the accident list, a
 * single subscription field holds whichever request started last. A search therefore cancels a
 * pending full-list request as well as an older search, and onDestroy cancels only that latest
 * request.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.CarRepairRecordListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.CarRepairRecordBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

public class CheLiangWeiXiuJiLuActivity extends RefreshBaseActivity {

    /**
     * Reused search body; its token and text are overwritten on each keystroke.
     */
    private SearchCertBean searchCertBean;
    /**
     * When true, onResume does not reload, which preserves a search result or the list the user
     * left for a detail screen.
     */
    private boolean isShowDetail = false;
    private CarRepairRecordListAdapter mAdapter;
    /**
     * Shared by list and search requests; each assignment replaces the previous reference.
     */
    private Subscription subscription;
    /**
     * Latest response list of either request, used to map a clicked position to a record id.
     */
    private List<CarRepairRecordBean.ReturnDataBean> datas;

    @Override
    protected String setTitle() {
        return "维修记录";
    }

    @Override
    protected void initListener() {
        // The add button's clicks reach onAnotherClick through onClick's default case.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);

        initRecyclerView(mRecyclerView);

        // 搜索框内容改变监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box lets onResume refetch the full list; any text keeps the
                // current result.
                if (s.length() > 0) {
                    isShowDetail = true;
                } else {
                    isShowDetail = false;
                }

                if (searchCertBean == null){
                    searchCertBean = new SearchCertBean();
                }
                // An emptied box still sends a search, carrying an empty searchString.
                searchCertBean.tokenCode = GlobalVariable.getAccessToken();
                searchCertBean.searchString = s.toString();
                searchRepair(searchCertBean);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        showProgressBar();
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                isShowDetail = false;
                // isShowDetail is cleared first, so returning from the add screen reloads the
                // list.
                Intent intent = new Intent(this, AddCarRepairRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestCarRepairList(){
        // With no network, header and footer animations whose type is 3 are stopped. The
        // no-network image is shown, and a tap on it retries through onClick.
        if (!NetUtils.isNetwork(mContext)) {
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }

            dismissProgressBar();
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // This request does not cancel an earlier one; it only overwrites the field, so a search
        // started later will cancel this one.
        subscription = NetUtils.getRetrofit().create(CarManageApi.class).requestCarRepairRecord(GlobalVariable.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarRepairRecordBean>() {
                    @Override
                    public void onCompleted() {
                        onCompletedBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this error path prints the stack trace; the search's error path
                        // does not.
                        e.printStackTrace();
                        onErrorBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(CarRepairRecordBean carRepairRecordBean) {
                        // Set before parseJson so a click maps onto this response even when
                        // parseJson bails out on empty data.
                        datas = carRepairRecordBean.returnData;
                        parseJson(carRepairRecordBean);
                    }
                });
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        // While the footer's type is 3, refresh is rejected with a toast and the header stops at
        // once.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            requestCarRepairList();
        }
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // After a refresh sets both counters to 1, a load makes the page 2. Since 2 > 1, the
            // footer stops with "到底了" and no request is sent.
            mCurrentPageNo += 1;
            if (mCurrentPageNo <= mTotalPageNo) {
                requestCarRepairList();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Skipped after opening a detail or while a query is typed, so returning keeps the list in
        // view.
        if (!isShowDetail){
            requestCarRepairList();
        }
    }

    private void parseJson(CarRepairRecordBean bean) {
        // Empty or missing data shows the no-data placeholder and leaves any existing adapter
        // untouched.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            noData(R.mipmap.not_data);
            return;
        }

        mLlStateView.setVisibility(View.GONE);

        // The first non-empty result builds the adapter and attaches the click listener once;
        // later results only update it.
        if (mAdapter == null) {
            mAdapter = new CarRepairRecordListAdapter(this, bean.returnData);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setCarRepairItemListener(new CarRepairRecordListAdapter.CarRepairItemListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    if (datas != null){
                        isShowDetail = true;
                        // The repair detail screen gets the record's repId under the key "id",
                        // looked up in datas by position.
                        Intent intent = new Intent(CheLiangWeiXiuJiLuActivity.this, CheLiangYongCheWeiXiuDetailsActivity.class);
                        intent.putExtra("id", datas.get(position).repId);
                        startActivity(intent);
                    }
                }
            });
        } else {
            // loadState was set by onLoad; refresh and plain reloads leave it false.
            if (loadState) {
                mAdapter.add(bean.returnData);
            }
            mAdapter.setDatas(bean.returnData);
        }
    }

    private void searchRepair(SearchCertBean bean){
        if (!NetUtils.isNetwork(mContext)) {
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }

            dismissProgressBar();
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
            return;
        }
        mLlStateView.setVisibility(View.GONE);
        // Cancels whatever the shared field holds, which may be an in-flight full-list request, so
        // only this search delivers results.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = NetUtils.getRetrofit().create(CarManageApi.class).requestSearchRepair(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarRepairRecordBean>() {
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
                    public void onNext(CarRepairRecordBean carRepairRecordBean) {
                        datas = carRepairRecordBean.returnData;
                        parseJson(carRepairRecordBean);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_state_view:
                // The retry path empties mList, resets paging, shows the spinner and refetches the
                // full list.
                if (mList == null){
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                requestCarRepairList();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent request is reachable here, since both request methods store into
        // this one field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
