/*
 * Lists the seals the user can return and submits the checked ones. Built on a pull-to-refresh
 * base activity, it reloads the list through initDataList on every onResume. initDataList either
 * shows a no-network state or runs an RxJava request on the io scheduler and delivers the result
 * on the main thread. parseJson then fills or replaces the adapter, or shows a no-data hint. The
 * confirm button joins the applyId of each checked item into a comma list and sends it with
 * requestSignetGuihuan, and a successful return reloads the list.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.view.View;

import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.List;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.SignetGuihuanAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.ReturnCertCallBack;
import user.rallanix.com.activity.app.ziyuan.bean.SignetGuihuanBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
import user.rallanix.com.base.BtnRefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class YinZhangGuiHuanActivity extends BtnRefreshBaseActivity {

    /**
     * Overwritten by each new request, so onDestroy can only unsubscribe the most recent one.
     */
    private Subscription subscription;
    private List<SignetGuihuanBean.ReturnDataBean> datas;
    private SignetGuihuanAdapter mAdapter;


    @Override
    protected String setTitle() {
        return "印章归还";
    }

    @Override
    protected void initListener() {
        // Sets up the base class's RecyclerView.
        initRecyclerView(mRecyclerView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initDataList();
    }

    @Override
    protected void initView() {
        super.initView();
        // Shown before the first load and hidden by the completion, error or no-network path of
        // initDataList.
        showProgressBar();
    }

    /**
     * 初始化数据
     */
    private void initDataList() {

        if (!NetUtils.isNetwork(mContext)) {
            // A header or footer in state 3 is stopped here, since no request will follow to end
            // it.
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }
            dismissProgressBar();
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            // The state view becomes clickable, with this activity as its listener.
            mLlStateView.setOnClickListener(this);

        } else {
            mLlStateView.setVisibility(View.GONE);
            Retrofit retrofit = NetUtils.getRetrofit();
            SignetManageApi api = retrofit.create(SignetManageApi.class);
            subscription = api.requestSignetGuihuanList(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SignetGuihuanBean>() {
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
                        public void onNext(SignetGuihuanBean signetGuihuanBean) {
                            // Keeps the latest server list in datas before parseJson hands it to
                            // the adapter.
                            datas = signetGuihuanBean.returnData;
                            parseJson(signetGuihuanBean);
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


            if (++mCurrentPageNo <= mTotalPageNo) {
                initDataList();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {

        // Clears loadState, unless a footer load in state 3 is running. In that case the refresh
        // is refused and stopped. Otherwise mList is cleared and both page counters reset to 1
        // before reloading.
        loadState = false;

        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initDataList();
        }
    }

    /**
     * A non-empty list hides the hint, then either creates the adapter or replaces its data
     * through setDatas. An empty or missing list clears the adapter only on page 1 and shows the
     * not_data image.
     */
    private void parseJson(SignetGuihuanBean bean) {

        if (bean != null && bean.returnData != null && bean.returnData.size() != 0) {
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
            if (mAdapter == null) {
                mAdapter = new SignetGuihuanAdapter(mContext, bean.returnData);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setDatas(bean.returnData);
            }
        } else {
            if (mCurrentPageNo == 1 && (bean == null || bean.returnData == null || bean.returnData.size() == 0) && mAdapter != null) {
                mAdapter.clear();
            }
            noData(R.mipmap.not_data);
        }
    }

    /**
     * 印章归还请求
     */
    private void requestSignetGuihuan(String cartId) {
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
            Retrofit retrofit = NetUtils.getRetrofit();
            SignetManageApi api = retrofit.create(SignetManageApi.class);
            subscription = api.requestSignetGuihuan(cartId, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ReturnCertCallBack>() {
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
                        public void onNext(ReturnCertCallBack returnCertCallBack) {
                            ToastUtils.showToast(mContext, "归还成功");
                            initDataList();
                        }
                    });
        }
    }

    @Override
    public void onAnotherClick(View v) {
        // The base class handles the click first, then the confirm button is handled here.
        super.onAnotherClick(v);

        switch (v.getId()) {
            case R.id.btn_confirm:

                if (mAdapter != null && mAdapter.datas != null) {
                    // Reads the items from the adapter, whose isCheck flags record the user's
                    // selections.
                    datas = mAdapter.datas;

                    if (datas.size() > 0) {
                        // Example: checked items with applyId 3 and 7 build "3,7,", and the
                        // substring removes the trailing comma to give "3,7".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < datas.size(); i++) {
                            SignetGuihuanBean.ReturnDataBean item = datas.get(i);
                            if (item.isCheck) {
                                sb.append(item.applyId);
                                sb.append(",");
                            }
                        }
                        // An empty buffer means nothing was checked, so no request is sent.
                        if (sb.toString().length() > 0) {
                            String cartId = sb.toString().substring(0, sb.toString().length() - 1);
                            // 提交数据
                            requestSignetGuihuan(cartId);
                        } else {
                            T.show(YinZhangGuiHuanActivity.this, "请选择印章");
                        }

                    } else {
                        T.show(YinZhangGuiHuanActivity.this, "暂无可归还的印章");
                    }


                } else {
                    T.show(YinZhangGuiHuanActivity.this, "暂无可归还的印章");
                }

                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of a pending list or return request so its callbacks no longer reach this
        // activity after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
