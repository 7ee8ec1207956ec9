/*
 * Base screen for a paged list with pull-to-refresh, load-more, a debounced search box and a
 * full-screen state view for no data, no network or server errors. onCreate binds the shared
 * layout, then runs initView, initListener and initData in that order. Every reload (refresh, load
 * more, search, retry tap) resets or advances the page counters and calls initData, which is empty
 * here and is the hook subclasses fill to issue the request. Responses come back through
 * processingData, onCompletedBase or onErrorBase, which stop the header and footer animations and
 * update the state view. The page counters and mList are shared by all of these paths.
 */
package user.rallanix.com.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;

import rx.Subscription;

import user.rallanix.com.R;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.WaitProgressDialog;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;
import user.rallanix.com.widget.RecyclerViewDivider;

public abstract class RefreshBaseActivity extends AppCompatActivity implements View.OnClickListener, BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {
    /**
     * 当前页 第一页是1
     */
    public int mCurrentPageNo = 1;// 当前的页面
    /**
     * Upper bound checked by onLoad; processingData overwrites it from the server's page count,
     * and every reset path sets it back to 1.
     */
    public int mTotalPageNo = 1;// 总的页码数
    /**
     * Set to true by onLoad and false by onRefresh, so subclasses can tell which gesture started
     * the current request.
     */
    protected boolean loadState = false; // 上拉或下拉的状态,默认下拉刷新
    /**
     * Raw list that accumulates every page; processingData appends to it, so it must already exist
     * before the first response arrives.
     */
    public List mList;
    private WaitProgressDialog wating_dialog;
    //------模板内部------
    public Context mContext;
    public StandardAdapter adapter;
    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.iv_one)
    public ImageView mIvOne;
    @BindView(R.id.iv_tow)
    public ImageView mIvTow;
    @BindView(R.id.iv_three)
    public ImageView mIvThree;
    @BindView(R.id.tv_one)
    public TextView mTvOne;
    @BindView(R.id.tv_view)
    public TextView mTvView;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.header)
    public NormalHeaderView mHeader;
    @BindView(R.id.footer)
    public NormalFooterView mFooter;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    public EditText et_search;
    @BindView(R.id.state_view)
    public ImageView mStateView;
    @BindView(R.id.ll_state_view)
    public AutoLinearLayout mLlStateView;
    @BindView(R.id.search)
    public AutoLinearLayout ll_search;

    //-----------------------------
    //------------网络请求相关-----------
    public Call call;
    //-------------Base相关------------
    private String TAG = "RefreshBaseActivity";
    //------------Rxjava相关----------------

    public Subscription mSubscribe;


    /**
     * 设置标题
     */
    protected abstract String setTitle();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_base);
        PushAgent.getInstance(this).onAppStart();
        // Binding must follow setContentView so the views exist; mContext is set before initView
        // because initView passes it to the list decoration.
        ButterKnife.bind(this);
        mContext = this;
        // 初始化UI
        initView();
        // 初始化控件的监听
        initListener();
        // 初始化控件的赋值
        initData();
        dealCommon();
        // Runs after initData, so the title from the subclass overrides anything the init hooks
        // wrote into mTitle.
        mTitle.setText(setTitle());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session and page timing are paired with the onPause calls and keyed by the concrete
        // subclass's simple name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    private void dealCommon() {
        View view = findViewById(R.id.back);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 初始化UI
     */
    protected void initView() {
        // Also opens the wait dialog; a subclass's response handling is expected to dismiss it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext, 1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHeader.setOnRefreshListener(this);
        mFooter.setOnLoadListener(this);
        showProgressBar();
    }

    /**
     * 初始化控件的监听
     */
    protected void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke stamps lastTime and queues a message 1000 ms later; the handler
                // only searches if no newer keystroke came in between.
                lastTime = System.currentTimeMillis();// 记录上一次关键字改变的时间
                Message  msg = Message.obtain();
                msg.obj = editable.toString();
                msg.what = 1;
                mHandler.sendMessageDelayed(msg,1000);
            }
        });
    }

    /**
     * 初始化控件的赋值
     */
    protected void initData() {

    }

    @Override
    public void onLoad(BaseFooterView footerView) {
        loadState = true;
        // While the header reports type 3, the load is refused and the footer is stopped at once,
        // so a refresh and a load never run together.
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
        } else {
            // Pre-increments the page. Example: with page 2 of 3 it loads page 3; with page 3 of 3
            // it becomes 4, fails the check and shows the end-of-list toast.
            if (++mCurrentPageNo <= mTotalPageNo) {
                initData();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(BaseHeaderView headerView) {
        loadState = false;
        // Mirror of onLoad: a refresh is refused while the footer reports type 3.
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
        } else {
            try {
                if (mList != null) {
                    // The adapter is notified right after clearing so the RecyclerView never draws
                    // rows that are gone from the list.
                    mList.clear();
                }
                if (mRecyclerView != null) {
                    if (mRecyclerView.getAdapter() != null) {
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCurrentPageNo = 1;
            mTotalPageNo = 1;
            initData();
        }
    }

    /**
     * Set to 1 when the last debounced search text was non-empty and 0 when it was empty; initData
     * can read it to choose the request.
     */
    public int search = 0;
    public final int REQUESTDATA = 1;
    public long lastTime = 0;
    public long currentTime = 0;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REQUESTDATA:
                    currentTime = System.currentTimeMillis();// 只有在用户停止输入1s(1000ms)时候才可以请求网络
                    String word = (String) msg.obj;// 这里是输入的字符串
                    // Example: keys at t=0 and t=400 queue messages for t=1000 and t=1400. At
                    // 1000, 1000-400=600 is under 1000, so it is skipped; at 1400 the gap is 1000,
                    // so the search runs once.
                    if (currentTime - lastTime >= 1000) {
                        LogPrint.FT("大于--:");
                        // A search always restarts from page 1 with an empty list, whether the
                        // word is empty or not.
                        if (mList == null) mList = new ArrayList();
                        mList.clear();
                        mCurrentPageNo = 1;
                        mTotalPageNo = 1;
                        if (!TextUtils.isEmpty(word)) {
                            LogPrint.FT("----TextUtils.--");
                            search = 1;
                            initData();
                        } else {
                            LogPrint.FT("----TextUtils.isEmpty");
                            search = 0;
                            initData();
                        }
                    } else {
                        LogPrint.FT("<");
                    }
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Hook for clicks on any view other than back and the state view; empty by default.
     */
    public void onAnotherClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the no-data, error or no-network view retries from page 1 with the dialog
            // shown again.
            case R.id.ll_state_view:
                if (mList == null) mList = new ArrayList();
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                showProgressBar();
                initData();
                break;
            default:
                onAnotherClick(v);
                break;
        }
    }

    /**
     * 取消网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        // Pending search messages are removed so the handler cannot call initData after the screen
        // is gone.
        NetUtils.cancelNet(call);
        mHandler.removeMessages(REQUESTDATA);
        dismissProgressBar();
    }

    /**
     * 处理返回的数据
     *
     * @param pager    分页信息
     * @param listbean 列表
     * @param adapter  列表适配器
     */
    public void processingData(PagerBean pager, List listbean, StandardAdapter adapter) {
        // A null pager keeps the current counters; otherwise the server's page number and count
        // replace them.
        if (pager != null) {
            mCurrentPageNo = pager.pageNo;
            mTotalPageNo = pager.pageCount;
        }
        // Throws if mList was never created; refresh, search and retry create it, but the first
        // load relies on the subclass.
        mList.addAll(listbean);
        adapter.setData(mList);
        if (mHeader != null)
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
        if (mFooter != null)
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }
        if (mLlStateView != null) {
            mLlStateView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示无数据状态
     *
     * @param picResId 图片
     */
    public void noData(int picResId) {
        if (mLlStateView != null) {
            mLlStateView.setVisibility(View.VISIBLE);
            if (mStateView != null) {
                mStateView.setBackgroundResource(picResId);
            }
            // Registering this activity as the click listener turns the state view into the retry
            // button handled in onClick.
            mLlStateView.setOnClickListener(this);
        }
    }

    /**
     * 网络错误的时候
     */
    public void noError() {
        try {
            if (mLlStateView != null) {
                mLlStateView.setVisibility(View.VISIBLE);
                if (mStateView != null) {
                    mStateView.setBackgroundResource(R.mipmap.pic_seviceerror);
                }
                mLlStateView.setOnClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 封装初始化recycleview
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The slide-in animator and its 600 ms durations are replaced on the last line by the
        // project's own DefaultItemAnimator.
        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0f)));
        recyclerView.getItemAnimator().setAddDuration(600);
        recyclerView.getItemAnimator().setRemoveDuration(600);
        recyclerView.getItemAnimator().setMoveDuration(600);
        recyclerView.getItemAnimator().setChangeDuration(600);
        recyclerView.setItemAnimator(new user.rallanix.com.widget.DefaultItemAnimator());
    }
    /**
     * 封装初始化recycleview
     */
    public void initRecyclerView(RecyclerView recyclerView,boolean isShowDivider) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0f)));
        recyclerView.getItemAnimator().setAddDuration(600);
        recyclerView.getItemAnimator().setRemoveDuration(600);
        recyclerView.getItemAnimator().setMoveDuration(600);
        recyclerView.getItemAnimator().setChangeDuration(600);
        recyclerView.setItemAnimator(new user.rallanix.com.widget.DefaultItemAnimator());
        if (isShowDivider)
            recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.layout_item_bg)));
    }
    /**
     * 请求完成时的统一处理
     */
    public void onCompletedBase() {
        if (mHeader.getType() == 3) {
            mHeader.stopRefresh();
        }
        if (mFooter.getType() == 3) {
            mFooter.stopLoad();
        }
        if (mList == null) mList = new ArrayList();
        // The state view is only hidden when the list has rows; with an empty list it is left as
        // it was.
        if (mList.size() != 0) {
            mLlStateView.setVisibility(View.GONE);
        }
    }
    public void onErrorBase() {

        if (mHeader != null) {
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
                // Rolls back the page that onLoad advanced, so the next load asks for the same
                // page again. Example: loading page 3 fails, the page returns to 2, and the next
                // pull asks for 3 again.
                if (mCurrentPageNo > 1) {
                    mCurrentPageNo--;
                }
            }
        }
        noError();
    }
    public void setColorFilter(RatingBar ratingBar) {
        // Throws ClassCastException if the bar's progress drawable is not a LayerDrawable; layer
        // index 2 is the one tinted yellow.
        LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
        Drawable highLightStar = layerDrawable.getDrawable(2);
        highLightStar.setColorFilter(getResources().getColor(R.color.common_yellow), PorterDuff.Mode.SRC_ATOP);
    }

    public String getContent(String text) {
        // Null and empty text both map to GlobalVariable.NULL.
        return TextUtils.isEmpty(text) ? GlobalVariable.NULL : text;
    }

    public boolean isNet() {
        // Intended as a guard before a request: on false it stops both animations, closes the
        // dialog and shows the no-network picture as a retry button.
        if (!NetUtils.isNetwork(mContext)) {
            if (mHeader != null)
                if (mHeader.getType() == 3) {
                    mHeader.stopRefresh();
                }
            if (mFooter != null)
                if (mFooter.getType() == 3) {
                    mFooter.stopLoad();
                }
            dismissProgressBar();
            LogPrint.logILsj(TAG, "!NetUtils.isNetwork(mContext)");
            try {
                if (mLlStateView != null) {
                    mLlStateView.setVisibility(View.VISIBLE);
                    mStateView.setBackgroundResource(R.mipmap.not_net);
                    mLlStateView.setOnClickListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            if (mLlStateView != null) {
                mLlStateView.setVisibility(View.GONE);
            }
            return true;
        }
    }

    /**
     * 重置页数信息
     */
    public void resetPageInfo() {
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
    }
    public void showProgressBar() {
        // The dialog is created lazily once and reused; it is not shown while the activity is
        // finishing, so it never opens over a closing screen.
        if (wating_dialog == null)
            wating_dialog = new WaitProgressDialog(this, R.style.CustomProgressDialog);
        if (!wating_dialog.isShowing()&&!isFinishing())
            wating_dialog.show();
    }
    public void dismissProgressBar() {
        if (wating_dialog != null) {
            if (wating_dialog.isShowing())
                wating_dialog.dismiss();
        }
    }
    // 这里解决控件失去焦点就隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down the keyboard is hidden when focus is in an EditText and the touch falls
        // outside it; the event then goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        try {
            // Other actions go straight to the window and fall back to onTouchEvent; a thrown
            // exception is logged and the event counted as consumed.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            LogPrint.w("异常");
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Strict comparisons, so a touch exactly on the edge counts as outside. Example: an
            // EditText at (40,200) sized 300x80 keeps the keyboard for a touch at (100,250), but
            // hides it at (100,300), below bottom 280.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    public void toast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // The Rx subscription is dropped on every stop, not only on destroy.
        unsubscribe();
    }
    public void unsubscribe() {
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
            LogPrint.w("取消订阅");
        }

    }
}
