/*
 * Lists vehicle-use records in a pull-to-refresh list and opens a record's details on tap. Rows
 * come either from the paged full list (requestUseCar, sent with mCurrentPageNo) or from a keyword
 * search (searchCars). Which one is chosen depends on whether the search box holds text. Both feed
 * parseJson, which replaces the adapter's rows, or appends them when loadState is true after a
 * pull-up. The pager in each response sets mCurrentPageNo and mTotalPageNo, and onLoad checks them
 * before asking for the next page.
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

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.UseCarRecordsAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.bean.UseCarRecordsBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

/**
 * @Description:车辆用车记录
 */

public class CheLiangYongCheJiLuActivity extends RefreshBaseActivity {
    /**
     * Holds the latest RxJava request. searchCars and onDestroy unsubscribe it, so the response it
     * would deliver no longer reaches parseJson.
     */
    private Subscription subscription;
    private SearchCertBean searchCertBean;
    /**
     * Replaced by every response's returnData; after a load-more it is the adapter's list of all
     * pages shown. The item click resolves a position against this list.
     */
    private List<UseCarRecordsBean.ReturnDataBean> datas;
    /**
     * Created on the first non-empty response and reused afterwards. Later responses go through
     * add or setDatas instead of building a new adapter.
     */
    private UseCarRecordsAdapter mAdapter;

    @Override
    protected String setTitle() {
        return "用车记录";
    }

    @Override
    protected void initListener() {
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
                if (searchCertBean == null) {
                    searchCertBean = new SearchCertBean();
                }
                // Every edit restarts from page 1 and clears loadState, so the response replaces
                // the rows instead of being appended. An emptied box falls back to the full list.
                resetPageInfo();
                loadState = false;
                if (!s.toString().equals("")) {
                    searchCars(s.toString());
                } else {
                    requestUseCar();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        showProgressBar();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the activity returns to the foreground, for example coming back
        // from the details page: the search results if the box holds text, otherwise the full
        // list from page 1. Either replaces the rows shown.
        resetPageInfo();
        loadState = false;
        String search = et_search.getText().toString();
        if (!search.equals("")) {
            searchCars(search);
        } else {
            requestUseCar();
        }
    }

    private void requestUseCar() {
        // When offline, whichever of header or footer reports type 3 is stopped, so the pull
        // indicator does not stay open. The spinner is hidden and the no-network image shown.
        // Tapping that image reaches the retry branch in onClick.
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
        // Hides any earlier no-network or no-data state before the request goes out.
        mLlStateView.setVisibility(View.GONE);
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi carManageApi = retrofit.create(CarManageApi.class);
        // The request runs on the IO scheduler and its callbacks on the main thread, because
        // onNext and the completion handlers touch views.
        subscription = carManageApi.requestCarUseList(GlobalVariable.getAccessToken(), mCurrentPageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UseCarRecordsBean>() {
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
                    public void onNext(UseCarRecordsBean useCarRecordsBean) {
                        // datas is set before parseJson so the click listener sees this page. For
                        // a load-more, parseJson then swaps in the adapter's full list.
                        datas = useCarRecordsBean.returnData;
                        parseJson(useCarRecordsBean);
                    }
                });
    }


    @Override
    public void onLoad(BaseFooterView view) {
        // Set to true only here. onRefresh, onResume and text edits reset it to false, and
        // parseJson reads it to choose append over replace.
        loadState = true;
        // While the header reports type 3, a load-more is refused with a toast and the footer is
        // closed at once.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // Pre-increment: at page 2 of 3 this requests page 3. At page 3 of 3 no request is
            // sent, the counter returns to 3 and "到底了" is shown.
            if (++mCurrentPageNo <= mTotalPageNo) {
                requestUseCar();
            } else {
                mCurrentPageNo--;
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onRefresh(BaseHeaderView view) {
        loadState = false;
        // While the footer reports type 3, a refresh is refused the same way and the header is
        // closed.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            // Restart from page 1 with a total of 1 until the response's pager supplies the real
            // count: the search results if the box holds text, otherwise the full list.
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            String search = et_search.getText().toString();
            if (!search.equals("")) {
                searchCars(search);
            } else {
                requestUseCar();
            }
        }
    }

    /*
        解析JSON
     */
    private void parseJson(UseCarRecordsBean useCarRecordsBean) {
        // A null body, a null list and an empty list all show the no-data image. The adapter, the
        // rows and the page counters stay as they were.
        if (useCarRecordsBean == null) {
            noData(R.mipmap.not_data);
            return;
        }

        if (useCarRecordsBean.returnData == null) {
            noData(R.mipmap.not_data);
            return;
        }

        if (useCarRecordsBean.returnData.size() == 0) {
            noData(R.mipmap.not_data);
            return;
        }

        mLlStateView.setVisibility(View.GONE);

        // The listener reads the field datas at click time, not the list handed to the adapter. A
        // click therefore resolves its position against whatever the latest response left in
        // datas.
        if (mAdapter == null) {
            mAdapter = new UseCarRecordsAdapter(this, useCarRecordsBean.returnData);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setUseCarrecordItemListener(new UseCarRecordsAdapter.UseCarrecordItemListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // Does nothing while datas is null. The intent carries the record's applyId
                    // under the key carId, which the details activity reads.
                    if (datas != null) {
                        Intent intent = new Intent(CheLiangYongCheJiLuActivity.this, CheLiangYongCheJiLuDetailsActivity.class);
                        intent.putExtra("carId", datas.get(position).applyId);
                        startActivity(intent);
                    }
                }
            });
        } else {
            if (loadState) {
                mAdapter.add(useCarRecordsBean.returnData);
                // The click looks up every row shown, earlier pages too.
                datas = mAdapter.datas;
            } else {
                // Any response that arrives while loadState is false replaces every row.
                mAdapter.setDatas(useCarRecordsBean.returnData);
            }
        }

        // Without a pager the counters keep their values, so after a refresh mTotalPageNo stays 1
        // and onLoad stops at page 1. Example: pageNo 2 with pageCount 5 lets the next onLoad ask
        // for page 3.
        if (useCarRecordsBean.pager != null) {
            mCurrentPageNo = useCarRecordsBean.pager.pageNo;
            mTotalPageNo = useCarRecordsBean.pager.pageCount;
        }

    }


    /*
        搜索车辆
     */
    private void searchCars(String search) {
        // Same offline handling as requestUseCar: stop the open indicator, hide the spinner, show
        // the no-network image with its retry click.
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
        // Only the token and the search text are set on the request body; mCurrentPageNo is not
        // sent with it.
        SearchCertBean searchCertBean = new SearchCertBean();
        searchCertBean.tokenCode = GlobalVariable.getAccessToken();
        searchCertBean.searchString = search;

        mLlStateView.setVisibility(View.GONE);
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi carManageApi = retrofit.create(CarManageApi.class);
        // This runs on each text change. Unsubscribing the previous request keeps a slower, older
        // search from overwriting the newer results.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = carManageApi.requestSearchUseRecords(searchCertBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UseCarRecordsBean>() {
                    @Override
                    public void onCompleted() {
                        onCompletedBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onErrorBase();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(UseCarRecordsBean useCarRecordsBean) {
                        datas = useCarRecordsBean.returnData;
                        parseJson(useCarRecordsBean);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Retry from the no-network image restarts the full list at page 1 with the spinner
            // shown, whatever the search box holds.
            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                requestUseCar();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext and the completion handlers from running against the
        // destroyed activity's views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
