/*
 * Shows a paged list of vehicles from CarManageApi.requestWithBorrowList in a CarCheckListAdapter
 * with selection enabled. On confirm, it opens a car-use application details screen for each
 * checked vehicle. Data is requested again on every resume. Pull-to-refresh resets paging to page
 * 1, and load-more advances the page. parseJson copies the server's pager into mCurrentPageNo and
 * mTotalPageNo, which bound the next load-more. The single Subscription field holds the latest
 * request and is cancelled in onDestroy.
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

public class CheLiangYongCheShenQingActivity extends BtnRefreshBaseActivity {
    /**
     * Replaced by the latest response's returnData, so it holds only the most recent page. It
     * stays null until a first response arrives, which confirm reports as a server error.
     */
    private List<CarCheckListBean.ReturnDataBean> datas;
    private CarCheckListAdapter mAdapter;
    private Subscription subscription;

    @Override
    protected String setTitle() {
        return "用车申请";
    }

    @Override
    protected void initListener() {
        initRecyclerView(mRecyclerView);
    }

    @Override
    protected void initView() {
        super.initView();
        // The progress bar stays up until the first request completes, fails or finds no network.
        showProgressBar();
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (datas == null) {
                    T.show(this, getString(R.string.server_error));
                    return;
                }
                // Each checked row starts its own details activity: two checked rows open two
                // screens, and none checked does nothing.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isCheck) {
                        Intent intent = new Intent(this, CheLiangYongCheShenQingDetailsActivity.class);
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
        // Runs on first display and again after returning from a details screen, reloading
        // whatever page mCurrentPageNo points at.
        initDatas();
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // While the header is in state 3, load-more is refused and the footer is stopped at once,
        // so refresh and load never run together.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
            return;
        }
        // Advanced before the bound check and stepped back past the last page, so the counter
        // never stays beyond mTotalPageNo.
        mCurrentPageNo++;
        // Example: with mCurrentPageNo 2 and mTotalPageNo 2, the increment gives 3, which fails
        // this test, so the counter returns to 2 and "到底了" is shown.
        if (mCurrentPageNo <= mTotalPageNo) {
            initDatas();
        } else {
            mCurrentPageNo--;
            ToastUtils.showToast(mContext, "到底了");
            mFooter.stopLoad();
        }
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        loadState = false;
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            if (mList != null)
                mList.clear();
            // Both counters go back to 1 until the response's pager sets the real values, so a
            // load-more before that answer is refused.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initDatas();
        }
    }

    private void initDatas() {
        L.i("initDatas ");
        //无网络
        if (!NetUtils.isNetwork(mContext)) {
            // Offline, any running refresh or load animation is stopped and the no-network image
            // is shown; tapping it goes to this activity's click handling.
            if (mHeader.getType() == 3)
                mHeader.stopRefresh();
            if (mFooter.getType() == 3)
                mFooter.stopLoad();
            dismissProgressBar();
            if (mLlStateView != null) {
                mLlStateView.setVisibility(View.VISIBLE);
                mStateView.setBackgroundResource(R.mipmap.not_net);
                mLlStateView.setOnClickListener(this);
            }
        } else {
            mLlStateView.setVisibility(View.GONE);
            // The request runs on the io scheduler and delivers on the main thread, so the
            // callbacks below may touch views; the new subscription overwrites the previous one.
            subscription = NetUtils.getRetrofit().create(CarManageApi.class)
                    .requestWithBorrowList(GlobalVariable.getAccessToken(), mCurrentPageNo)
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
                            // datas must be set before parseJson so that confirm sees the same
                            // items the adapter shows.
                            datas = carCheckListBean.returnData;
                            parseJson(carCheckListBean);
                        }
                    });
        }
    }

    private void parseJson(CarCheckListBean bean) {
        // A null bean, a null list or an empty list all fall to the no-data branch, which clears
        // the adapter instead of keeping the old rows.
        if (bean != null && bean.returnData != null && bean.returnData.size() != 0) {
            if (hintView != null)
                hintView.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new CarCheckListAdapter(CheLiangYongCheShenQingActivity.this, bean.returnData, true);
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // setDatas swaps in this page's items rather than appending them.
                mAdapter.setDatas(bean.returnData);
                mAdapter.notifyDataSetChanged();
            }
            if (bean.pager != null) {
                // The server's page numbers overwrite the local counters, so the onLoad bound
                // follows the server's page count.
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
        } else {
            noData(R.mipmap.not_data);
            if (mAdapter != null)
                mAdapter.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onNext and onCompleted from reaching views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }
}
