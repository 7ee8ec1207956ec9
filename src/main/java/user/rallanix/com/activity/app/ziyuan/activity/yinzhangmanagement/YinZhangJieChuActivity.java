/*
 * Loads the list of signets available for lending from SignetManageApi, shows it in a
 * SignetBorrowListAdapter, and on confirm passes the checked rows to
 * YinZhangJieChuDetailsActivity. initDataList is the single fetch path, used by onResume,
 * pull-to-refresh and load-more. When there is no network it shows a state view; otherwise it
 * subscribes with the request on the io scheduler and results delivered on the main thread.
 * parseJson creates the adapter on the first non-empty result and replaces its data after that, so
 * the adapter's list is what the confirm handler reads back.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.content.Intent;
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
import user.rallanix.com.activity.app.ziyuan.adapter.SignetBorrowListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowDetailsBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetBorrowListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
import user.rallanix.com.base.BtnRefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

/*
 * 实现刷新和 加载
 *
 */
public class YinZhangJieChuActivity extends BtnRefreshBaseActivity {

    /**
     * Created lazily in parseJson, so it stays null until the first non-empty response, and until
     * then the confirm button does nothing.
     */
    private SignetBorrowListAdapter mAdapter;
    /**
     * Reused across confirm clicks: it is cleared rather than reallocated, then sent whole through
     * the Intent as a Serializable extra.
     */
    private ArrayList<SignetBorrowDetailsBean> signetBorrowDetailsBean;


    /**
     * Each initDataList call overwrites this, so onDestroy can only unsubscribe the most recent
     * request.
     */
    private Subscription subscription;
    private List<SignetBorrowListBean.ReturnDataBean> datas;

    @Override
    protected String setTitle() {
        return "印章借出";
    }

    @Override
    protected void initListener() {
        initRecyclerView(mRecyclerView);
    }

    @Override
    protected void initView() {
        super.initView();
        // The progress bar is hidden again by onCompleted, by onError or by parseJson.
        showProgressBar();
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mAdapter != null) {
                    // Reads the adapter's current list so that check marks toggled in the rows are
                    // seen here.
                    datas = mAdapter.datas;
                    if (signetBorrowDetailsBean == null) {
                        signetBorrowDetailsBean = new ArrayList<>();
                    } else {
                        signetBorrowDetailsBean.clear();
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        SignetBorrowListBean.ReturnDataBean data = datas.get(i);
                        // Only checked rows are copied, in row order; for example, four rows with
                        // the second and fourth checked give a two-element list.
                        if (data.isCheck) {
                            SignetBorrowDetailsBean bean = new SignetBorrowDetailsBean();
                            bean.signetId = data.sealId;
                            bean.signetName = data.sealTitle;
                            bean.signetNum = data.sealNo;
                            signetBorrowDetailsBean.add(bean);
                        }
                    }
                    // An empty selection shows a prompt instead of opening the details screen.
                    if (signetBorrowDetailsBean.size() > 0) {
                        Intent intent = new Intent(this, YinZhangJieChuDetailsActivity.class);
                        intent.putExtra("datas", signetBorrowDetailsBean);
                        startActivity(intent);
                    } else {
                        T.show(this, "请选择要借出的印章");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the details screen refreshes the list.
        initDataList();
    }


    private void initDataList() {
        // When offline, any running refresh or load animation is stopped and the not_net image is
        // shown; this activity is registered as the state view's click listener.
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
            subscription = NetUtils.getRetrofit().create(SignetManageApi.class)
                    .requestSignetBorrowList(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SignetBorrowListBean>() {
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
                        public void onNext(SignetBorrowListBean signetBorrowListBean) {
                            // datas is replaced with the raw response list before parseJson
                            // decides what to display.
                            datas = signetBorrowListBean.returnData;
                            parseJson(signetBorrowListBean);
                        }
                    });
        }

    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        // Load-more is refused while the header reports type 3, the same check initDataList uses
        // before stopRefresh, so a refresh and a load never run at once.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page is advanced before the comparison; for example, page 1 of 1 becomes 2,
            // which is greater than 1, so the end toast shows and loading stops.
            mCurrentPageNo++;
            if (mCurrentPageNo <= mTotalPageNo) {
                initDataList();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }

    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // Refresh is refused while the footer reports type 3; otherwise both page counters are
        // reset to 1 before fetching.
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

    private void parseJson(SignetBorrowListBean bean) {
        // A null or empty response on page 1 clears the adapter so stale rows disappear; noData
        // then shows the not_data image and the return skips the adapter update.
        if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
            L.i("return Data ==" + (bean == null || bean.returnData == null ? 0 : bean.returnData.size()));
            if (mCurrentPageNo == 1 && mAdapter != null) {
                L.i("mCurrentPageNo Data ==" + (bean == null || bean.returnData == null ? 0 : bean.returnData.size()));
                mAdapter.clear();
            }
            noData(R.mipmap.not_data);
            return;
        }
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }

        // On the first data the adapter is bound to the RecyclerView; after that setDatas swaps in
        // the new list.
        if (mAdapter == null) {
            mAdapter = new SignetBorrowListAdapter(mContext, bean.returnData);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            mAdapter.setDatas(bean.returnData);
            mAdapter.notifyDataSetChanged();

        }
        mAdapter.notifyDataSetChanged();
        dismissProgressBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending callbacks from reaching views after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
