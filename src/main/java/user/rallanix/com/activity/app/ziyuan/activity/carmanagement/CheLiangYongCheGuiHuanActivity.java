/*
 * Lists the user's vehicles that can be returned, one page at a time, with pull-to-refresh and
 * pull-up paging. The confirm button opens the return-details screen for each checked vehicle.
 * Every onResume, refresh or load calls initDatas, which requests page mCurrentPageNo with the
 * access token. parseJson then fills the adapter and copies the server's page number and page
 * count back into mCurrentPageNo and mTotalPageNo. onLoad depends on those counters to decide
 * whether another page exists.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.CarCheckListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.CarCheckListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.base.BtnRefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class CheLiangYongCheGuiHuanActivity extends BtnRefreshBaseActivity {

    private CarCheckListAdapter mAdapter;
    private Subscription subscription;
    /**
     * Holds only the most recent response's list, the page last loaded. The confirm button looks
     * for checked vehicles here.
     */
    private List<CarCheckListBean.ReturnDataBean> datas;

    @Override
    protected String setTitle() {
        return "车辆归还";
    }

    @Override
    protected void initListener() {
        initRecyclerView(mRecyclerView);

    }

    @Override
    protected void initView() {
        super.initView();
        showProgressBar();
    }

    @Override
    public void onAnotherClick(View view) {
        super.onAnotherClick(view);
        switch (view.getId()) {
            case R.id.btn_confirm:
                Intent intent = null;
                // With no response stored yet, for example after a network failure, a server-error
                // toast is shown instead.
                if (datas == null){
                    T.show(this, getString(R.string.server_error));
                    return;
                }
                // Every checked entry starts its own details screen with its name, license number
                // and vehicle id. Two checked vehicles open two screens, and none checked opens
                // nothing.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isCheck){
                        intent = new Intent(CheLiangYongCheGuiHuanActivity.this, CheLiangYongCheGuiHuanDetailsActivity.class);
                        intent.putExtra("name", datas.get(i).celiaName);
                        intent.putExtra("licenseNumber", datas.get(i).licenseNumber);
                        intent.putExtra("id", datas.get(i).vehId);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return from a details screen, requesting whatever
        // page mCurrentPageNo holds. The page shown is therefore reloaded after a return.
        initDatas();
    }

    private void initDatas() {
        L.i("initDatas ");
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
            // The requested page comes from mCurrentPageNo, which onLoad advances and parseJson
            // overwrites with the server's pager values.
            subscription = NetUtils.getRetrofit().create(CarManageApi.class)
                    .requestWithGuihuanList(GlobalVariable.getAccessToken(), mCurrentPageNo)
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
                            datas = carCheckListBean.returnData;
                            parseJson(carCheckListBean);
                        }
                    });
        }
    }

    @Override
    public void onLoad(BaseFooterView footerView) {
        loadState = true;
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            mCurrentPageNo++;
            if (mCurrentPageNo <= mTotalPageNo) {
                initDatas();
            } else {
                // Undoing the increment keeps the counter on the last real page. For example, with
                // 2 of 2, it goes to 3, fails the check and returns to 2. A later onResume then
                // reloads page 2, not the page after the last.
                mCurrentPageNo--;
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }


    @Override
    public void onRefresh(final BaseHeaderView headerView) {
        loadState = false;
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            // The list is emptied and both counters reset to 1 so page 1 is requested. The real
            // page count comes back in the response's pager.
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;

            initDatas();

        }
    }

    private void parseJson(CarCheckListBean bean) {


        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            noData(R.mipmap.not_data);

            // Unlike the violation list, an empty response also empties the adapter, so no old
            // vehicles stay on screen under the no-data image.
            if (mAdapter != null) {
                mAdapter.clear();
            }

        } else {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
            if (mAdapter == null) {
                mAdapter = new CarCheckListAdapter(CheLiangYongCheGuiHuanActivity.this, bean.returnData, true);
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // datas was set to this bean's returnData just before parseJson, so the adapter
                // gets the same list that was checked for emptiness above.
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }

            // These server values drive paging. Without a pager, the counters keep their previous
            // values and onLoad judges against them.
            if (bean.pager != null) {
                this.mCurrentPageNo = bean.pager.pageNo;
                this.mTotalPageNo = bean.pager.pageCount;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a response that arrives late from updating the views of a
        // destroyed screen.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
