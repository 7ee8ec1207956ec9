/*
 * Shows a paged list of assets from the asset API and switches between the full list and a text
 * search driven by the search box. Pull-to-refresh and search-box edits restart at page 1 and
 * replace the list, while pull-to-load advances mCurrentPageNo and appends; loadState carries that
 * choice into parseJson. initDatas and requestSearchAsset each cancel the running request before
 * they start another. parseJson then creates or fills the adapter and takes the page counters from
 * the server's pager. isSearchStatus decides whether onResume reloads page 1.
 */
package user.rallanix.com.activity.app.ziyuan.activity.zichanmanagement;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.ZichanRecyclerAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.SearchAssetBean;
import user.rallanix.com.activity.app.ziyuan.bean.ZiChanListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.ZiChanManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

public class ZiChanGuanLiActivity extends RefreshBaseActivity {
    /**
     * True while the search box has text or after a row is opened; while it is true, onResume
     * keeps the current list instead of reloading page 1.
     */
    private boolean isSearchStatus = false;
    /**
     * The latest list or search request; it is replaced on each new request after the previous one
     * is cancelled.
     */
    private Subscription subscription;
    /**
     * Null until the first non-empty response, which creates it; later responses reuse it.
     */
    private ZichanRecyclerAdapter mAdapter;
    private SearchAssetBean bean;

    @Override
    public String setTitle() {
        return "资产管理";
    }

    @Override
    public void onRefresh(BaseHeaderView baseHeaderView) {
        // With loadState false, the next response replaces the list instead of being appended.
        loadState = false;
        // While the footer reports type 3, the refresh is refused and the header is stopped, so a
        // refresh does not start during that load.
        if (mFooter.getType() == 3) {//加载界面正在刷新
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            // Both counters go back to 1 so the first page is fetched; parseJson then overwrites
            // them with the server's pager values.
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            // Non-empty search text refreshes through the search request; an empty box reloads the
            // full list.
            if (et_search.getText().length() > 0) {
                requestSearchAsset(et_search.getText().toString());
            } else {
                initDatas();
            }
        }
    }

    @Override
    public void onLoad(BaseFooterView baseFooterView) {
        loadState = true;
        if (mHeader.getType() == 3) {//刷新界面正在刷新
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // The page is advanced before the check. With page 2 of 3 it becomes 3 and loads; at 3
            // of 3 it becomes 4, shows the end toast and stops the footer, and it stays past the
            // total until a refresh resets it.
            if (++mCurrentPageNo <= mTotalPageNo) {
                if (et_search.getText().length() > 0) {
                    requestSearchAsset(et_search.getText().toString());
                } else {
                    initDatas();
                }
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    @Override
    public void initListener() {
        // The third toolbar icon becomes the add button; its click falls through onClick's default
        // branch to onAnotherClick.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        initRecyclerView(mRecyclerView);

        //搜索框
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit restarts the listing from page 1 in replace mode. Text searches for that
            // text, and an empty box reloads the full list; because each request cancels the
            // previous one, results for earlier keystrokes are not delivered.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    isSearchStatus = true;
                } else {
                    isSearchStatus = false;
                }
                resetPageInfo();
                loadState = false;
                if (!s.toString().equals("")) {
                    requestSearchAsset(s.toString());
                } else {
                    initDatas();
                }
            }
        });
    }

    /**
     * Unsubscribing stops the old request's callbacks, so a late response cannot overwrite a newer
     * list.
     */
    private void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Loads page mCurrentPageNo of the full list. When offline it stops whichever of header or
     * footer is active and shows the no-network state view. A tap on that view retries from page 1
     * through onClick.
     */
    private void initDatas() {
        cancelRequest();
        if (!NetUtils.isNetwork(mContext)) {
            if (mHeader.getType() == 3)
                mHeader.stopRefresh();
            if (mFooter.getType() == 3)
                mFooter.stopLoad();
            dismissProgressBar();
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
        } else {
            // The request runs on the io scheduler and its results arrive on the main thread, so
            // the subscriber can update views directly.
            subscription = NetUtils.getRetrofit().create(ZiChanManageApi.class)
                    .requestZiChanList(GlobalVariable.getAccessToken(), mCurrentPageNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ZiChanListBean>() {
                        @Override
                        public void onCompleted() {
                            ZiChanGuanLiActivity.this.onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZiChanGuanLiActivity.this.onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ZiChanListBean ziChanListBean) {
                            // Only onNext passes data to parseJson; completion and error just
                            // finish the base state and hide the progress bar.
                            parseJson(ziChanListBean);
                        }
                    });
        }
    }
    /*
    * 搜索资产*/
    private void requestSearchAsset(String content) {
        // Follows the same flow as initDatas, but sends the query text and the current page to the
        // search request. It also checks mLlStateView for null and hides it before requesting.
        cancelRequest();
        if (!NetUtils.isNetwork(mContext)) {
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
            if (mLlStateView != null) {
                mLlStateView.setVisibility(View.GONE);
            }

            subscription = NetUtils.getRetrofit().create(ZiChanManageApi.class)
                    .requestSearchAsset(GlobalVariable.getAccessToken(), mCurrentPageNo, content)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ZiChanListBean>() {
                        @Override
                        public void onCompleted() {
                            ZiChanGuanLiActivity.this.onCompletedBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ZiChanGuanLiActivity.this.onErrorBase();
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ZiChanListBean ziChanListBean) {
                            // A load-more page is appended; a new search or a refresh replaces
                            // the list.
                            parseJson(ziChanListBean);
                        }
                    });
        }
    }

    private void parseJson(ZiChanListBean bean) {
        // A null bean, a null list or an empty list goes to noData; the page counters are then
        // left as they were.
        if (bean != null && bean.returnData != null && bean.returnData.size() != 0) {
            mLlStateView.setVisibility(View.GONE);
            // The first non-empty response builds the adapter from that page and sets the row
            // click listener, whatever loadState is; later responses use the add or setDatas
            // branch.
            if (mAdapter == null) {
                mAdapter = new ZichanRecyclerAdapter(this, bean.returnData);
                if (mRecyclerView != null) {
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
                mAdapter.setOnRecyclerViewItemListener(new ZichanRecyclerAdapter.OnRecyclerViewItemListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Set before the detail screen opens, so that coming back does not reload
                        // page 1 in onResume. The detail screen gets the row's asetId as the int
                        // extra id, plus check set to detail.
                        isSearchStatus = true;
                        int asetID = mAdapter.datas.get(position).asetId;
                        Intent intent = new Intent(ZiChanGuanLiActivity.this, ZiChanDetailsActivity.class);
                        intent.putExtra("id", asetID);
                        intent.putExtra("check", "detail");
                        startActivity(intent);
                    }
                });
            } else {
                if (loadState) {
                    mAdapter.add(bean.returnData);
                } else {
                    mAdapter.setDatas(bean.returnData);
                }
            }
            // The server's pager overrides the local counters. For example, pageNo 2 with
            // pageCount 5 lets onLoad fetch pages 3 to 5.
            if (bean.pager != null) {
                mCurrentPageNo = bean.pager.pageNo;
                mTotalPageNo = bean.pager.pageCount;
            }
        } else {
            noData(R.mipmap.not_data);
        }
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                // Cleared so that returning from the new-asset screen reloads page 1 in onResume.
                isSearchStatus = false;
                Intent intent = new Intent(this, NewAssetsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Retries the full list from page 1 with the progress bar shown, even when there is
            // search text.
            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                initDatas();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first display, since isSearchStatus starts false, so the first
        // page loads here too.
        if (!isSearchStatus) {
            loadState = false;
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each new request cancels the previous one, so only the one held in subscription can
        // still be running and it is cancelled here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
