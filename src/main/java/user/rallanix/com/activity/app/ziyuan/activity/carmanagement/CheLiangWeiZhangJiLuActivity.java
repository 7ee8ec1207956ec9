/*
 * Shows the signed-in user's vehicle violation records in a pull-to-refresh list and lets the user
 * search them, open one record, or go to the screen for adding a record. On resume, a pull-down
 * refresh or a tap on the state view, requestCarIllagel fetches the full list. Each change to the
 * search text runs searchIllagel instead. Both requests share one subscription field and end in
 * parseJson, which fills the adapter. The isShowDetail flag decides whether onResume reloads the
 * full list, so returning from a detail page or leaving a search in place keeps the list as it
 * was.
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
import user.rallanix.com.activity.app.ziyuan.adapter.CarIllagelListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.CarIllagelListBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

/**
 * 描述 车辆违章记录
 */
public class CheLiangWeiZhangJiLuActivity extends RefreshBaseActivity {
    private CarIllagelListAdapter mAdapter;
    private Subscription subscription;
    private SearchCertBean searchCertBean; // 车辆证照搜索的传递的实体类
    private List<CarIllagelListBean.ReturnDataBean> datas;
    /**
     * True while a search text is entered or after a record was opened. onResume then skips the
     * reload, so search results or the current list survive a return from another screen.
     */
    private boolean isShowDetail = false;

    @Override
    protected String setTitle() {
        return "违章记录";
    }

    @Override
    protected void initListener() {
        //显示ivThree
        mIvThree.setVisibility(View.VISIBLE);
        // With the activity as listener, a tap on this icon reaches onClick. It has no case for
        // iv_three, so it falls to onAnotherClick.
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        initRecyclerView(mRecyclerView);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box clears the flag, so the next onResume reloads the unfiltered list.
                // Any text sets it, so onResume does not overwrite the search results.
                if (s.length() > 0) {
                    isShowDetail = true;
                } else {
                    isShowDetail = false;
                }
                // The bean is created once and reused. The token is read again on every change, so
                // each search sends the current token with the full text typed so far.
                if (searchCertBean == null) {
                    searchCertBean = new SearchCertBean();
                }
                searchCertBean.tokenCode = GlobalVariable.getAccessToken();
                searchCertBean.searchString = s.toString();
                searchIllagel(searchCertBean);

            }
        });

    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three://添加跳转
                // Clearing the flag makes onResume reload the whole list on return from the add
                // screen, so a new record can appear.
                isShowDetail = false;
                Intent intent = new Intent(this, NewViolationRecordsActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    //车辆违章
    private void requestCarIllagel() {
        // Offline branch. It stops a header or footer whose type is 3, hides the progress bar and
        // shows the no-network image. The state view then gets this activity as listener, so
        // tapping it takes the ll_state_view case in onClick and retries.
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
        } else {
            mLlStateView.setVisibility(View.GONE);
            // Each request cancels the previous one before overwriting this field, so onDestroy
            // unsubscribes the only one still running.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The request sends only the access token, so mCurrentPageNo and mTotalPageNo have no
            // effect on what comes back.
            subscription = NetUtils.getRetrofit().create(CarManageApi.class)
                    .requestIllagelList(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CarIllagelListBean>() {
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
                        public void onNext(CarIllagelListBean carIllagelListBean) {
                            // datas is set before parseJson because the item-click listener,
                            // created once, reads this field rather than the adapter's list.
                            // Clicks then map positions onto the latest response.
                            datas = carIllagelListBean.returnData;
                            parseJson(carIllagelListBean);
                        }
                    });
        }
    }


    //解析json
    private void parseJson(CarIllagelListBean bean) {
        // A null bean, a null list and an empty list all show the no-data image. The adapter is
        // left unchanged in each case.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            noData(R.mipmap.not_data);
        } else {
            mLlStateView.setVisibility(View.GONE);
            // The adapter and its click listener are built only on the first non-empty response.
            // Later responses go through the else branch to the same adapter.
            if (mAdapter == null) {
                mAdapter = new CarIllagelListAdapter(this, bean.returnData);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setCarIllageItemListener(new CarIllagelListAdapter.CarIllageItemListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        Intent intent = null;
                        // The bounds check guards against a position beyond the latest response.
                        // For example, if datas holds 3 records and position is 5, nothing opens.
                        // Setting isShowDetail first stops onResume from reloading when the detail
                        // page closes.
                        if (datas != null && position < datas.size()) {
                            isShowDetail = true;
                            intent = new Intent(CheLiangWeiZhangJiLuActivity.this, IllagelRecordDetailActivity.class);
                            intent.putExtra("id", datas.get(position).illId);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // loadState is true only after a pull-up load (onLoad) and false after a pull-down
                // refresh.
                if (loadState) {
                    mAdapter.add(bean.returnData);
                }
                mAdapter.setDatas(bean.returnData);
            }
        }

    }


    @Override
    protected void initView() {
        super.initView();
        // The bar stays up until the first request finishes in onCompleted or onError, or until
        // the offline branch dismisses it.
        showProgressBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after creation also runs here, so this is where the initial load
        // starts.
        if (!isShowDetail) {
            requestCarIllagel();
        }
    }

    //违章记录检索
    private void searchIllagel(SearchCertBean bean) {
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
        } else {
            mLlStateView.setVisibility(View.GONE);
            // Each keystroke starts a new search. Cancelling the earlier one means only the
            // response for the latest text reaches parseJson.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = NetUtils.getRetrofit().create(CarManageApi.class)
                    .requestSearchIllagel(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CarIllagelListBean>() {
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
                        public void onNext(CarIllagelListBean carIllagelListBean) {
                            datas = carIllagelListBean.returnData;
                            parseJson(carIllagelListBean);
                        }
                    });
        }

    }

    //下拉刷新
    @Override
    public void onRefresh(BaseHeaderView headerView) {
        // A refresh is refused while the footer reports type 3, and the header is stopped right
        // away. Otherwise the page counters go back to 1 before the full list is requested again.
        loadState = false;
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            mCurrentPageNo = 1;
            mTotalPageNo = 1;

            requestCarIllagel();

        }
    }

    //上拉加载
    @Override
    public void onLoad(BaseFooterView footerView) {
        // A load is refused while the header reports type 3. Otherwise the counter moves forward.
        // For example, with both counters at 1 after a refresh, mCurrentPageNo becomes 2, which
        // exceeds mTotalPageNo, so the toast shows and the footer stops.
        loadState = true;
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            mCurrentPageNo++;
            if (mCurrentPageNo <= mTotalPageNo) {
                requestCarIllagel();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_state_view: //重新加载
                // A retry from the state view. The shared list is emptied and the counters reset
                // before showing progress and requesting the full list again.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                requestCarIllagel();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing after super.onDestroy stops a pending response from reaching views of a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
