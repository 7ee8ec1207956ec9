/*
 * Shows a list of seals fetched from SignetManageApi, with a search box whose results replace the
 * list. Both the list request and the search request run on the io scheduler and report on the
 * main thread. Each stores returnData in datas and hands the bean to parseJson, which builds or
 * updates one shared adapter. The isSearchStatus flag decides whether onResume reloads the full
 * list, and onDestroy unsubscribes both requests.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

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
import user.rallanix.com.activity.app.ziyuan.adapter.YinZhangListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.SearchCertBean;
import user.rallanix.com.activity.app.ziyuan.bean.SignetListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

public class YinZhangChaKanActivity extends RefreshBaseActivity {

  private YinZhangListAdapter mAdapter;
  private Subscription subscription;
  private Subscription searchSubscription;
  /**
   * Holds the latest returnData from either request. Item clicks index into it by adapter
   * position, so it must match what the adapter shows.
   */
  private List<SignetListBean.ReturnDataBean> datas;
  /**
   * When true, onResume skips the full-list reload. It is set by non-empty search text and by
   * opening a details screen, and cleared by empty text or the add button.
   */
  private boolean isSearchStatus = false;
  private SearchCertBean searchCertBean;


  @Override
  protected String setTitle() {
    return "印章查看";
  }

  @Override
  protected void initView() {
    super.initView();
    // The spinner stays up until the first list request, started from onResume, reaches
    // onCompleted or onError.
    showProgressBar();

  }

  @Override
  public void onRefresh(BaseHeaderView header) {
    // Marks this as a pull-down request; parseJson reads loadState when the adapter already
    // exists.
    loadState = false;
    if (mFooter.getType() == 3) {
      ToastUtils.showToast(mContext, "正在加载,请稍后再试");
      mHeader.stopRefresh();
    } else {
      // Resets the page counters. The list request itself carries only the access token.
      mCurrentPageNo = 1;
      mTotalPageNo = 1;
      initSignetList();
    }
  }

  @Override
  public void onLoad(BaseFooterView footer) {
    loadState = true;
    if (mHeader.getType() == 3) {
      ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
      mFooter.stopLoad();
    } else {
      // The counter is increased before the check. For example, with mCurrentPageNo 1 and
      // mTotalPageNo 1 it becomes 2, which is more than 1, so the toast shows and the footer
      // stops. onRefresh later resets the counter.
      mCurrentPageNo++;
      if (mCurrentPageNo <= mTotalPageNo) {
        initSignetList();
      } else {
        ToastUtils.showToast(mContext, "到底了");
        mFooter.stopLoad();
      }
    }
  }

  @Override
  protected void initListener() {
    // The add icon's taps reach onClick, fall through to the default branch and end in
    // onAnotherClick.
    mIvThree.setVisibility(View.VISIBLE);
    mIvThree.setOnClickListener(this);
    mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
    initRecyclerView(mRecyclerView);
    //搜索框内容变化时，发送请求搜索印章
    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Clearing the box ends search status, yet a request is still sent with an empty
        // searchString.
        if (editable.length() > 0) {
          isSearchStatus = true;
        } else {
          isSearchStatus = false;
        }
        // One SearchCertBean is reused for every search. The token is refreshed on each change in
        // case it has been replaced.
        if (searchCertBean == null) {
          searchCertBean = new SearchCertBean();
        }
        searchCertBean.tokenCode = GlobalVariable.getAccessToken();
        searchCertBean.searchString = editable.toString();
        // Each change sends a new request and cancels the previous search request. onDestroy
        // cancels the latest one.
        requestSearchSignet(searchCertBean);
      }
    });
  }

  private void initSignetList() {
    // When offline, this stops whichever of the header or footer is active and shows the
    // no-network state view. The view is made clickable, so a tap retries through onClick.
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
    } else {
      mLlStateView.setVisibility(View.GONE);
    }
    subscription = NetUtils.getRetrofit().create(SignetManageApi.class).requestSignetList(GlobalVariable.getAccessToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SignetListBean>() {
          @Override
          public void onCompleted() {
            // The progress bar is dismissed on both terminal events, so it clears after success or
            // failure.
            onCompletedBase();
            dismissProgressBar();
          }

          @Override
          public void onError(Throwable throwable) {
            onErrorBase();
            dismissProgressBar();
          }

          @Override
          public void onNext(SignetListBean signetListBean) {
            // datas is assigned before parseJson, so item clicks index the same list the adapter
            // receives.
            datas = signetListBean.returnData;
            parseJson(signetListBean);
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume also runs when the screen first opens, so the initial load starts here. It is
    // skipped while searching or after returning from details.
    if (!isSearchStatus) {
      initSignetList();
    }
  }

  private void parseJson(SignetListBean bean) {
    // A null or empty result shows the not_data image and leaves the adapter and datas-backed rows
    // unchanged.
    if (bean == null || bean.returnData == null || bean.returnData.size() == 0) {
      noData(R.mipmap.not_data);
      return;
    } else {
      mLlStateView.setVisibility(View.GONE);
    }
    // The first non-empty result creates the adapter and its click handler. Later results update
    // it instead.
    if (mAdapter == null) {
      mAdapter = new YinZhangListAdapter(this, bean.returnData);
      mRecyclerView.setAdapter(mAdapter);
      mAdapter.setYinZhangItemClick(new YinZhangListAdapter.YinZhangItemClick() {
        @Override
        public void onItemClickListener(View v, int position) {
          if (datas != null) {
            int sealId = datas.get(position).sealId;
            //跳转到详情界面
            Intent intent = new Intent(YinZhangChaKanActivity.this,YinZhangChaKanDetailsActivity.class);
            intent.putExtra("id",sealId);
            // Set so that returning from the details screen does not reload the full list and
            // overwrite search results.
            isSearchStatus = true;
            startActivity(intent);
          }
        }
      });
    } else {
      if (loadState == true) {
        mAdapter.add(bean.returnData);
      }
      mAdapter.setDatas(bean.returnData);
    }
  }

  @Override
  public void onAnotherClick(View v) {
    super.onAnotherClick(v);
    switch (v.getId()) {
      case R.id.iv_three:
        // Cleared so that onResume reloads the list when the user comes back from creating a
        // stamp.
        isSearchStatus = false;
        startActivity(new Intent(this, NewStampActivity.class));
        break;
    }
  }

  private void requestSearchSignet(SearchCertBean bean) {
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
    } else {
      mLlStateView.setVisibility(View.GONE);
    }
    // Cancels any search still in flight, so an older response cannot overwrite the results of
    // newer text.
    if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
      searchSubscription.unsubscribe();
    }
    searchSubscription = NetUtils.getRetrofit().create(SignetManageApi.class).requestSeachSignet(bean)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<SignetListBean>() {
          @Override
          public void onCompleted() {
            onCompletedBase();
            dismissProgressBar();
          }

          @Override
          public void onError(Throwable throwable) {
            onErrorBase();
            dismissProgressBar();
          }

          @Override
          public void onNext(SignetListBean signetListBean) {
            datas = signetListBean.returnData;
            parseJson(signetListBean);
          }
        });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.back:
        finish();
        break;
      // The retry tap clears mList, resets the page counters, shows the spinner and reloads the
      // full list, not the search results.
      case R.id.ll_state_view:
        if (mList == null) {
          mList = new ArrayList<>();
        }
        mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        showProgressBar();
        initSignetList();
        break;
      default:
        onAnotherClick(v);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unsubscribing stops pending callbacks from touching the views of the destroyed activity.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
      searchSubscription.unsubscribe();
    }
  }
}
