/*
 * Base fragment for a paged pull-to-refresh list. onCreateView inflates one shared layout, binds
 * the header, footer, list and state views, then runs initView and initData; initData is empty
 * here and is the hook every refresh path calls. Pull-down clears mList, resets both page counters
 * to 1 and refetches. Pull-up advances mCurrentPageNo and refetches only while it stays within
 * mTotalPageNo. The result handlers (processingData, onCompletedBase, onErrorBase, noData, isNet)
 * stop whichever of header or footer is busy and toggle the state view, and clicking the state
 * view restarts from page one.
 */
package user.rallanix.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import rx.Subscription;

import user.rallanix.com.R;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.WaitProgressDialog;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

/**
 * 下拉刷新的父类
 * <p/>
 * 1、初始化View （initView）,请求数据（initData）
 * <p/>
 * 2、下拉刷新 （onRefresh）清除数据,PAGENUM 清零,重新请求网络
 * <p/>
 * 3、上拉加载 (onLoad) PAGENUM+1,重新请求网络
 * <p/>
 * 4、点击事件 (onClick) 对控件进行初始化及重新请求网络
 */
public class RefreshBaseFragment extends Fragment implements View.OnClickListener,
        BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {


    /**
     * Application context from onAttach, used for toasts and the network check.
     */
    protected Context mContext;
    protected View mMainView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy; the bound view fields
     * stay null before binding.
     */
    Unbinder unbinder;
    @BindView(R.id.header)
    public NormalHeaderView mHeader;
    @BindView(R.id.footer)
    public NormalFooterView mFooter;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    public ImageView mStateView;
    @BindView(R.id.ll_state_view)
    public LinearLayout mLlStateView;
    public StandardAdapter adapter;
    /**
     * onLoad increments it, processingData overwrites it from the server pager, and onErrorBase
     * steps it back after a failed pull-up. Refresh, the retry click and onDestroy reset it to 1.
     */
    public int mCurrentPageNo = 1;//分页加载
    /**
     * While this is still 1 after a reset, the first pull-up makes the page 2 and is refused until
     * processingData stores a larger pageCount.
     */
    public int mTotalPageNo = 1;//页数

    protected int PAGE;//每页数据
    /**
     * Rows accumulated across pages. processingData appends to it, so it must be non-null before
     * the first result arrives; onClick and onCompletedBase create it lazily.
     */
    public List mList;//数据
    public Subscription mSubscribe;//订阅事件
    public String token = "0";
    /**
     * true after a pull-up and false after a pull-down. It is set before the busy guards, so it
     * records the gesture even when the gesture is refused.
     */
    protected boolean loadState = false;//加载状态  下拉//上拉


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context.getApplicationContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_refresh_base, container, false);
        unbinder = ButterKnife.bind(this, mMainView);
        initView();
        initData();
        return mMainView;
    }


    /**
     * 初始化view
     * adapter等
     */
    protected void initView() {
        // Listeners are attached only when the list was bound; otherwise onRefresh and onLoad are
        // never triggered.
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.addItemDecoration(new ListViewDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            mHeader.setOnRefreshListener(this);
            mFooter.setOnLoadListener(this);
        }
    }

    public void onResume() {
        super.onResume();
        // Uses the runtime subclass name, so each subclass is tracked as its own page; onPause
        // ends the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    /**
     * 初始化数据
     */
    protected void initData() {

    }


    @Override
    public void onLoad(BaseFooterView footerView) {
        loadState = true;

        // 类型 3 表示正在刷新/加载中
        if (mHeader.getType() == 3) {
            // Refuses load-more while the header is busy. The footer is stopped so it doesn't keep
            // spinning, and the page number is left unchanged.
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
            return;
        }
        // The increment comes first, so at page 2 of 2 the next pull-up makes it 3 and shows the
        // end toast. It stays 3 until a refresh, a retry or processingData resets it.
        mCurrentPageNo++;
        if (mCurrentPageNo <= mTotalPageNo){
            initData();
        }else {
            ToastUtils.showToast(mContext, "到底了");
            mFooter.stopLoad();
        }
    }

    @Override
    public void onRefresh(BaseHeaderView headerView) {
        loadState = false;
        // Same guard as onLoad with the roles swapped: a refresh while the footer is busy is
        // dropped and the header is stopped.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
            return;
        }
        // Wrapped so that a failure while clearing still lets the counters reset and the fetch
        // run.
        try {
            if (mList != null) {
                mList.clear();
            }
            if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both go back to 1, so the request is for the first page. A later pull-up proceeds only
        // once processingData supplies the real page count.
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        initData();
    }


    @Override
    public void onClick(View v) {
        // Only the state view is handled; noData, noError and isNet register it as the retry
        // target.
        switch (v.getId()) {
            case R.id.ll_state_view:
                if (mList == null) {
                    mList = new ArrayList();
                }
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                initData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();//解绑观察者
        }
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
    }

    /**
     * 吐司
     *
     * @param msg
     */
    public void Toast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }


    /**
     * 设置每页数据
     *
     * @param pager
     * @param list
     */
    public void processingData(PagerBean pager, List list, StandardAdapter adapter) {
        // With a null pager the counters keep whatever onLoad or a reset left in them.
        if (pager != null) {
            mCurrentPageNo = pager.pageNo;//当前页数
            mTotalPageNo = pager.pageCount;//总页数
        }
        // Appends rather than replaces, so pages accumulate; refresh and retry empty mList first.
        mList.addAll(list);
        adapter.setData(mList);
        adapter.notifyDataSetChanged();
        if (mHeader != null && mHeader.getType() == 3) {
            mHeader.stopRefresh();
        }
        if (mFooter != null && mFooter.getType() == 3) {
            mFooter.stopLoad();
        }
        //没有网络 时去掉
        try {
            if (mLlStateView != null)
                mLlStateView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 无数据
     */
    public void noData(int mipmap) {
        // mipmap is a drawable resource id shown as the background, and the state view also
        // becomes the retry button.
        try {
            if (mLlStateView != null) {
                mLlStateView.setVisibility(View.VISIBLE);
                mStateView.setBackgroundResource(mipmap);
                mLlStateView.setOnClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器错误
     */
    public void noError() {
        if (mLlStateView != null) {
            mLlStateView.setVisibility(View.VISIBLE);
            mLlStateView.setOnClickListener(this);
        }
        if (mStateView != null) {
            mStateView.setBackgroundResource(R.mipmap.pic_seviceerror);
        }
    }


    /**
     * 每个fragment初始化recyclerview
     *
     * @param recycleView
     */
    public void initRecyclerView(RecyclerView recycleView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setHasFixedSize(true);
        recycleView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0f)));
        recycleView.getItemAnimator().setAddDuration(600);
        recycleView.getItemAnimator().setRemoveDuration(600);
        recycleView.getItemAnimator().setMoveDuration(600);
        recycleView.getItemAnimator().setChangeDuration(600);
        recycleView.setItemAnimator(new user.rallanix.com.widget.DefaultItemAnimator());
    }

    /**
     * 检测网络
     * 默认无网或网路较差只显示 加载按钮，无网络图片提示
     *
     * @return true 有网  false
     */
    public boolean isNet() {
        // When offline, this stops any busy header or footer, shows the not_net image with the
        // retry click, and returns false so the caller can skip its request. mLlStateView must be
        // bound.
        if (!NetUtils.isNetwork(mContext)) {
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
            return false;
        }
        return true;
    }


    /**
     * 请求成功
     * 加载状态的改变
     */
    public void onCompletedBase() {
        // Hides the state view only when rows exist, so an empty result keeps whatever noData or
        // noError showed.
        if (mHeader.getType() == 3) {
            mHeader.stopRefresh();
        }
        if (mFooter.getType() == 3) {
            mFooter.stopLoad();
        }
        if (mList == null) {
            mList = new ArrayList();
        }
        if (mList.size() != 0)
            mLlStateView.setVisibility(View.GONE);
    }


    /**
     * 服务器异常
     * 改变下拉和上拉的状态
     */
    public void onErrorBase() {
        if (mHeader.getType() == 3) {
            mHeader.stopRefresh();
        }
        if (mFooter.getType() == 3) {
            mFooter.stopLoad();
            // Undoes onLoad's increment so the same page is requested again: failing on page 3
            // sets it to 2, and the next pull-up asks for 3. A failed refresh leaves it at 1.
            if (mCurrentPageNo > 1) {
                mCurrentPageNo--;
            }
        }
        noError();
    }


    /**
     * 空数据的转换
     *
     * @param x
     * @return
     */
    public String getContent(String x) {
        return TextUtils.isEmpty(x) ? GlobalVariable.NULL : x;
    }


    private WaitProgressDialog wating_dialog;

    /**
     * 缓冲提示框
     */
    public void showProgressBar() {
        // Created on first show and reused afterwards.
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing())
            wating_dialog.show();
    }

    /**
     * 隐藏缓冲提示框
     */
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing())
            wating_dialog.dismiss();
    }


}
