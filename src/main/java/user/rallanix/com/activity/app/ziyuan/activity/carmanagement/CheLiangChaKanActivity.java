/*
 * Shows a paged vehicle list fetched through Retrofit/RxJava, with pull-to-refresh, load-more,
 * text search and a network-error retry view. Requests funnel into initDatas (paged list) or
 * searchCars (search), and both hand their result to parseJson, which builds or updates the
 * adapter and the pager counters. Only one request is live at a time because each new one
 * unsubscribes the previous subscription. Two flags steer the flow: loadState decides whether a
 * page is appended or replaces the list, and isRefrershList decides whether onResume reloads. With
 * the "isCarChoose" extra set, tapping a row returns that car's fields to the caller instead of
 * opening its details.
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
import user.rallanix.com.activity.app.ziyuan.adapter.CarCheckListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.CarCheckListBean;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.ToastUtils;

//车辆查看
public class CheLiangChaKanActivity extends RefreshBaseActivity {

    /**
     * Created on the first non-empty result and reused after that. Later results go through add or
     * setDatas instead of a new adapter.
     */
    private CarCheckListAdapter mAdapter;

    /**
     * Holds the rows shown in the list, including appended pages. Item clicks index into this list by adapter
     * position.
     */
    private List<CarCheckListBean.ReturnDataBean> datas;

    /**
     * Read once from the intent in getIntentData. It switches row taps between returning a result
     * and opening the details screen.
     */
    private boolean isCarChoose = false;
    /**
     * Starts true, so the first onResume loads page one. It is set true before opening
     * NewCarActivity, and false before opening details or when the search text changes.
     */
    private boolean isRefrershList = true;
    /**
     * The single in-flight list or search request. Each new request and onDestroy unsubscribe it,
     * so a slow earlier response cannot overwrite a newer list.
     */
    private Subscription subscription;

    @Override
    protected String setTitle() {
        return "车辆查看";
    }

    @Override
    protected void initListener() {
        // Shows the top-right add button. getIntentData, called right after, hides it again in
        // pick mode.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);

        getIntentData();

        //搜索内容变化时，搜索或重新加载列表
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Typed or cleared, the list shown is this text's: onResume keeps it.
                isRefrershList = false;
                // Runs before either request below so paging starts over for the new text.
                resetPageInfo();

                // Non-empty text searches, for example "ab" leads to searchCars("ab"). Clearing
                // the box to "" reloads the unfiltered paged list through initDatas.
                if (!s.toString().equals("")) {
                    //搜索车辆
                    searchCars(s.toString());
                } else {
                    //初始化数据
                    initDatas();
                }
            }
        });
    }


    private void getIntentData() {
        isCarChoose = getIntent().getBooleanExtra("isCarChoose", false);

        // In pick mode the add button is hidden, so the picker cannot open NewCarActivity.
        if (isCarChoose) {
            mIvThree.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                // Setting the flag before leaving makes onResume reload the list when the user
                // comes back from NewCarActivity.
                isRefrershList = true;
                Intent intent = new Intent(this, NewCarActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        showProgressBar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // loadState is forced false so the reloaded page replaces the rows instead of being
        // appended to them.
        if (isRefrershList) {
            resetPageInfo();
            loadState = false;
            initDatas();
        }
    }

    private void initDatas() {
        if (NetUtils.isNetwork(mContext)) {
            Retrofit retrofit = NetUtils.getRetrofit();
            CarManageApi api = retrofit.create(CarManageApi.class);

            // Drops any earlier list or search request so its late onNext cannot replace this
            // page's data.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // Fetches page mCurrentPageNo on the IO scheduler and delivers to the main thread,
            // where the callbacks touch views.
            subscription = api.requestCarList(GlobalVariable.getAccessToken(), mCurrentPageNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CarCheckListBean>() {
                        @Override
                        public void onCompleted() {
                            onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onErrorBase();
                            e.printStackTrace();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(CarCheckListBean carCheckListBean) {
                            L.i("carCheckListBean : " + (carCheckListBean.returnData == null ? 0 : carCheckListBean.returnData.size()));

                            // On load-more, a new list of old rows plus new rows is built. For
                            // example, 10 shown plus 10 fetched gives 20, so taps on appended rows
                            // index correctly. Otherwise, or if either list is null, the page
                            // replaces datas.
                            if (loadState && datas != null && carCheckListBean.returnData != null) {
                                List<CarCheckListBean.ReturnDataBean> all = new ArrayList<>(datas);
                                all.addAll(carCheckListBean.returnData);
                                datas = all;
                            } else {
                                datas = carCheckListBean.returnData;
                            }
                            parseJson(carCheckListBean);
                        }
                    });

        } else {
            // Offline path: it stops the header or footer animation only when its type is 3, then
            // shows the no-network view. That view is clickable and retries through onClick.
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }

            dismissProgressBar();

            // 显示网络连接错误
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
        }
    }

    private void parseJson(CarCheckListBean bean) {
        // Only a non-null, non-empty returnData updates the list. A null bean, null list or zero
        // rows shows the no-data image through noData.
        if (bean != null && bean.returnData != null && bean.returnData.size() != 0 ) {
            mLlStateView.setVisibility(View.GONE);

            if (mAdapter == null) {
                mAdapter = new CarCheckListAdapter(this, bean.returnData);
                // The click listener is attached only when the recycler view exists. If it is
                // null, the adapter is created but never attached.
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mAdapter);

                    mAdapter.setCarCheckItemClickListener(new CarCheckListAdapter.CarCheckItemClickListener() {
                        @Override
                        public void onItemClickListener(View view, int position) {
                            if (datas != null) {

                                // 如果是选择车辆
                                if (isCarChoose) {

                                    Intent intent = new Intent();
                                    intent.putExtra("name", datas.get(position).celiaName);
                                    intent.putExtra("number", datas.get(position).licenseNumber);
                                    intent.putExtra("dept", datas.get(position).deptName);
                                    intent.putExtra("vehId", datas.get(position).vehId);
                                    intent.putExtra("deptId", datas.get(position).deptId);
                                    setResult(300, intent);
                                    finish();

                                } else {
                                    // Clearing the flag keeps the current list, including any
                                    // search results, when the user returns from the details
                                    // screen.
                                    isRefrershList = false;
                                    Intent intent = new Intent(CheLiangChaKanActivity.this, CheLiangDetailsActivity.class);
                                    // vehId is sent as a String because CheLiangDetailsActivity
                                    // reads it with getStringExtra.
                                    intent.putExtra("vehId", String.valueOf(datas.get(position).vehId));
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }

            } else {

                // Mirrors the choice made for datas in initDatas: a load-more page is appended,
                // and anything else replaces the adapter's rows.
                if (loadState) {
                    L.i("loadState: " + loadState);
                    mAdapter.add(bean.returnData);
                } else {
                    mAdapter.setDatas(bean.returnData);
                }
            }

            // The server's pager overwrites the local page counters. onLoad compares these values
            // to decide whether another page exists.
            if (bean.pager != null) {
                //当前页数
                mCurrentPageNo = bean.pager.pageNo;
                //总页数
                mTotalPageNo = bean.pager.pageCount;

            }

        } else {
            noData(R.mipmap.not_data);
        }
    }

    private void searchCars(String content) {
        if (NetUtils.isNetwork(mContext)) {
            SearchCertBean bean = new SearchCertBean();
            bean.tokenCode = GlobalVariable.getAccessToken();
            bean.searchString = content;

            Retrofit retrofit = NetUtils.getRetrofit();
            CarManageApi api = retrofit.create(CarManageApi.class);
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = api.requestSearchList(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CarCheckListBean>() {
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
                        public void onNext(CarCheckListBean carCheckListBean) {
                            // Search results always replace the list, even if a load-more had set
                            // loadState.
                            loadState = false;
                            datas = carCheckListBean.returnData;
                            parseJson(carCheckListBean);
                        }
                    });

        } else {
            // 显示网络连接错误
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
        }
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        // Marks the next response as an append before deciding whether to fetch.
        loadState = true;

        // If the header's type is 3, the load is refused and the footer stopped, so a refresh and
        // a load never run together.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {

            // Pre-increments the page before comparing. For example, current 1 and total 3 gives
            // 2, which is within range, so page 2 is fetched. Current 3 gives 4, which is over the
            // total, so "到底了" is shown.
            if (++mCurrentPageNo <= mTotalPageNo) {

                initDatas();

            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onRefresh(final BaseHeaderView baseHeaderView) {
        loadState = false;
        // This mirrors onLoad: a refresh is refused while the footer's type is 3.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            //清空数据
            if (mList != null) {
                mList.clear();
            }

            resetPageInfo();

            initDatas();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the error or empty-state view retries from the first page with the progress
            // bar shown.
            case R.id.ll_state_view:
                // 清理状态
                resetPageInfo();

                showProgressBar();
                initDatas();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing keeps a pending onNext from touching views after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }
}
