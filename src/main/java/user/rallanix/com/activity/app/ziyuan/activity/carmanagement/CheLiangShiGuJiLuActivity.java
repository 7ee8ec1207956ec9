/*
 * Shows the accident records as a pull-to-refresh list with a search box and an add button. The
 * full list is fetched by requestCarAccident on resume, on pull-to-refresh, on load-more and on
 * the no-network retry. Each change in the search text triggers searchAccident. Both responses go
 * through parseJson, which builds the adapter on the first non-empty result and feeds later
 * results to it. The isShowDetail flag decides whether returning to the screen reloads the full
 * list. The two requests are tracked in separate Subscription fields so onDestroy can cancel them.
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
import user.rallanix.com.activity.app.ziyuan.adapter.AccidentListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.AccidentListBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

public class CheLiangShiGuJiLuActivity extends RefreshBaseActivity {

    /**
     * Latest full-list request, kept so onDestroy can cancel it.
     */
    private Subscription subscription;
    /**
     * Latest search request; each new search cancels the previous one first.
     */
    private Subscription searchSubscription;
    private AccidentListAdapter mAdapter;
    /**
     * When true, onResume skips reloading, so a search result or the list the user left for a
     * detail screen is still shown on return.
     */
    private boolean isShowDetail = false;
    /**
     * Created on the first keystroke and reused, with token and text overwritten each time.
     */
    private SearchCertBean searchCertBean;
    /**
     * The list from the most recent response of either request; item clicks index into it by
     * position.
     */
    private List<AccidentListBean.ReturnDataBean> datas;

    @Override
    protected String setTitle() {
        return "事故记录";
    }

    @Override
    protected void initListener() {
        // The title-bar add button routes through onClick's default case to onAnotherClick.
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
                // A non-empty query keeps the filtered list across a trip to another screen;
                // clearing the box lets onResume reload the full list.
                if (s.length() > 0) {
                    isShowDetail = true;
                } else {
                    isShowDetail = false;
                }

                if (searchCertBean == null){
                    searchCertBean = new SearchCertBean();
                }
                // The token is re-read on every keystroke. An emptied box still sends a search,
                // with an empty string.
                searchCertBean.tokenCode = GlobalVariable.getAccessToken();
                searchCertBean.searchString = s.toString();
                searchAccident(searchCertBean);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The spinner stays up until a request completes, fails, or finds no network.
        showProgressBar();
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                // Cleared so that coming back from the new-record screen reloads the list and
                // picks up the added record.
                isShowDetail = false;
                Intent intent = new Intent(mContext, NewAccidentRecordDetailsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestCarAccident(){
        // With no network, any running header or footer animation whose type is 3 is stopped. The
        // no-network image is shown, and tapping it retries through onClick.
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
        // Work runs on the io scheduler and callbacks on the main thread, so parseJson can touch
        // views directly.
        subscription = NetUtils.getRetrofit().create(CarManageApi.class).requestAccidentList(GlobalVariable.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccidentListBean>() {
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
                    public void onNext(AccidentListBean accidentListBean) {
                        // Assigned before parseJson so item clicks resolve against this response,
                        // including when it is null or empty.
                        datas = accidentListBean.returnData;
                        parseJson(accidentListBean);
                    }
                });
    }

    private void parseJson(AccidentListBean bean){
        // A null body, null list or empty list shows the no-data placeholder. The existing adapter
        // keeps whatever it showed before.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0){
            noData(R.mipmap.not_data);
            return;
        }
        mLlStateView.setVisibility(View.GONE);

        // The adapter and its click listener are created once, from the first non-empty response;
        // later responses only change its data.
        if (mAdapter == null) {
            mAdapter = new AccidentListAdapter(this, bean.returnData);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setAccidentItemListener(new AccidentListAdapter.AccidentItemListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // Position indexes datas, the latest response, rather than the adapter's own
                    // list.
                    if (datas != null){
                        // Set so that returning from the detail screen does not reload and lose
                        // the current list.
                        isShowDetail = true;
                        Intent intent = new Intent(mContext, AccidentRecordDetailsActivity.class);
                        // The detail screen receives the record's acdId under the key "id".
                        intent.putExtra("id", datas.get(position).acdId);
                        startActivity(intent);
                    }
                }
            });
        } else {
            // loadState is true only when the last trigger was onLoad.
            if (loadState) {
                mAdapter.add(bean.returnData);
            }
            mAdapter.setDatas(bean.returnData);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (!isShowDetail){
            requestCarAccident();
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        // Refresh is refused while the footer's type is 3, and the header is stopped right away.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            // Both page counters reset to 1 before reloading.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            requestCarAccident();
        }
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // With both counters at 1, as set by a refresh, a load raises the page to 2. That
            // exceeds 1, so it shows "到底了" and stops the footer without a request.
            mCurrentPageNo += 1;
            if (mCurrentPageNo <= mTotalPageNo) {
                requestCarAccident();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    private void searchAccident(SearchCertBean bean){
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
        // Cancelling the older search keeps a slow earlier response from replacing the result for
        // newer text.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = NetUtils.getRetrofit().create(CarManageApi.class).requestSearchAccident(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccidentListBean>() {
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
                    public void onNext(AccidentListBean accidentListBean) {
                        datas = accidentListBean.returnData;
                        parseJson(accidentListBean);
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
                // mList is created if absent and emptied before the retry resets paging and
                // reloads.
                if (mList == null){
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                requestCarAccident();
                break;
            default:
                // Ids not handled here, including the add button, go to onAnotherClick.
                onAnotherClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the latest list and search requests' callbacks from touching views after the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }
}
