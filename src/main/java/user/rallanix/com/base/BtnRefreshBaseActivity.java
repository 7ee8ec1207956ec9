/*
 * Base screen for a paged list with pull-to-refresh, load-more, a confirm button and one hint
 * image shared by the no-network, no-data and server-error states. onCreate binds the fixed
 * layout, then calls initView, the subclass's initListener, initData and dealCommon in that order.
 * A header refresh resets the page counters and reloads, and a footer load advances the page and
 * reloads; both end in initData, which subclasses extend to fetch data. Results come back through
 * processingData, onCompletedBase or onErrorBase, which stop whichever indicator is running and
 * show or hide the hint view. mList, mCurrentPageNo and mTotalPageNo are shared by all these
 * paths.
 */
package user.rallanix.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.ybao.pullrefreshview.layout.BaseFooterView;
import com.ybao.pullrefreshview.layout.BaseHeaderView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import user.rallanix.com.R;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.WaitProgressDialog;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.NormalFooterView;
import user.rallanix.com.widget.NormalHeaderView;

public abstract class BtnRefreshBaseActivity extends AppCompatActivity implements View.OnClickListener, BaseHeaderView.OnRefreshListener, BaseFooterView.OnLoadListener {

    @BindView(R.id.back)
    public ImageView mBack;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.header)
    public NormalHeaderView mHeader;
    @BindView(R.id.footer)
    public NormalFooterView mFooter;
    @BindView(R.id.btn_confirm)
    public Button btn_confirm;
    @BindView(R.id.tv_view)
    public TextView mTvView;
    @BindView(R.id.iv_one)
    public ImageView mIvOne;
    @BindView(R.id.tv_one)
    public TextView mTvOne;
    @BindView(R.id.ll_state_view)
    public LinearLayout mLlStateView;
    @BindView(R.id.state_view)
    public ImageView mStateView;
    @BindView(R.id.view)
    public View mView;
    @BindView(R.id.iv_three)
    public ImageView mIvThree;
    @BindView(R.id.iv_tow)
    public ImageView mIvTow;
    public Context mContext;
    public View hintView;
    /**
     * Page counters start at 1 and are reset to 1 by refresh, retry and onDestroy; processingData
     * replaces them with the values from the PagerBean.
     */
    public int mCurrentPageNo = 1;
    public int mTotalPageNo = 1;
    public StandardAdapter adapter;
    /**
     * Accumulates every loaded page. processingData calls addAll on it, so it must be non-null
     * before the first result arrives, while this class only creates it in the retry click.
     */
    public List mList;
    public List returnData;
    /**
     * True when the latest request came from a footer load, false after a header refresh.
     */
    protected boolean loadState = false;

    private WaitProgressDialog wating_dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // setContentView comes after requestWindowFeature, which Android accepts only before
        // content is set; ButterKnife.bind then needs the content in place so the @BindView fields
        // are filled before initView uses them.
        setContentView(R.layout.layout_refresh_btn_base);
        // 统计启动
        PushAgent.getInstance(this).onAppStart();
        // 注册ButterKnife
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initListener();
        initData();
        dealCommon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing are paired here and in onPause, with the page named after
        // the concrete subclass.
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
        View back = findViewById(R.id.back);
        if (back != null)
            back.setOnClickListener(this);
    }

    protected void initView() {
        // The title comes from the subclass through setTitle; the header, footer and confirm
        // button all report back to this activity.
        mTitle.setText(setTitle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration(mContext, LinearLayoutManager.VERTICAL));
        mHeader.setOnRefreshListener(this);
        mFooter.setOnLoadListener(this);
        btn_confirm.setOnClickListener(this);

    }

    protected void initData() {
        // Without a network, any running indicator is stopped and the no-network image is shown;
        // with a network, this method only hides the hint view.
        if (!NetUtils.isNetwork(mContext)) {
            // 3: 正在刷新/正在加载
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }
            // A ViewStub inflates only once, and hintView caches the result. The image is set
            // again on every call.
            if (hintView == null) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.hint_view);
                hintView = viewStub.inflate();
                ImageView imageView = (ImageView) hintView.findViewById(R.id.iv);
                imageView.setOnClickListener(this);
            }
            ((ImageView) hintView.findViewById(R.id.iv)).setBackgroundResource(R.mipmap.not_net);
            hintView.setVisibility(View.VISIBLE);
            return;
        } else {
            if (hintView != null)
                hintView.setVisibility(View.GONE);

        }

    }

    protected abstract String setTitle();

    protected abstract void initListener();

    /**
     * 加载更多
     */
    @Override
    public void onLoad(BaseFooterView view) {
        loadState = true;
        //正在刷新,则停止加载
        if (mHeader.getType() == 3) {
            ToastUtils.showToast(mContext, "正在刷新,请稍候再试");
            mFooter.stopLoad();
            return;
        } else {
            // Pre-increment: on page 2 of 3 the counter becomes 3 and loading continues; on page 3
            // of 3 it becomes 4, exceeds the total, and only the bottom-reached toast is shown.
            // The counter keeps its new value until processingData, a refresh or onErrorBase sets
            // it again.
            if (++mCurrentPageNo <= mTotalPageNo) {
                initData();
            } else {
                ToastUtils.showToast(mContext, "到底了");
                mFooter.stopLoad();
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(BaseHeaderView view) {
        loadState = false;
        //正在加载,则停止刷新
        if (mFooter.getType() == 3) {
            ToastUtils.showToast(mContext, "正在加载,请稍后再试");
            mHeader.stopRefresh();
            return;
        }
        // The list is cleared before reloading because processingData appends, so page 1 starts
        // with no stale rows.
        if (mList != null)
            mList.clear();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
        initData();
    }

    /**
     * Hook for clicks that onClick does not handle, such as btn_confirm; subclasses override it.
     */
    public void onAnotherClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv:
                // Tapping the hint image retries from scratch and creates the list if no page has
                // loaded yet.
                if (mList == null) mList = new ArrayList();
                mList.clear();
                mCurrentPageNo = 1;
                mTotalPageNo = 1;
                initData();
                break;
            default:
                onAnotherClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCurrentPageNo = 1;
        mTotalPageNo = 1;
    }

    //dialog的显示方法
    public void showProgressBar() {
        // Built once and reused; a second show while the dialog is visible is skipped.
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(this, R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing()) {
            wating_dialog.show();
        }
    }

    //dialog的取消显示方法
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    /**
     * Same keyboard handling as the other base activity: the focused EditText loses the keyboard
     * when an ACTION_DOWN lands outside it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isFlag = false;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            isFlag = super.dispatchTouchEvent(ev);
        } else {

            isFlag = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);

        }
        return isFlag;
    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Touches exactly on an edge count as outside, because all four comparisons are strict.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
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

    /**
     * Shorthand for a toast bound to this activity's context.
     */
    public void Toast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }

    /*处理分页，数据集合，adapter*/
    public void processingData(PagerBean pager, List listbean, StandardAdapter adapter) {
        // With a null pager, the counters keep their current values and the items are still
        // appended.
        if (pager != null) {
            mCurrentPageNo = pager.pageNo;
            mTotalPageNo = pager.pageCount;
        }
        mList.addAll(listbean);
        adapter.setData(mList);
        // The adapter is set once and only notified for later pages.
        if (mRecyclerView.getAdapter() != adapter)
            mRecyclerView.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        // Stops whichever of refresh or load is still running, since either path may have produced
        // this result.
        if (mHeader.getType() == 3)
            mHeader.stopRefresh();
        if (mFooter.getType() == 3)
            mFooter.stopLoad();
        if (hintView != null)
            hintView.setVisibility(View.GONE);
    }
    //无数据

    public void noData(int PicResId) {
        // PicResId picks the image shown. The stub is inflated by the first hint of any kind, and
        // that view is reused by noError and initData.
        if (hintView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.hint_view);
            hintView = viewStub.inflate();
            ImageView imageView = (ImageView) hintView.findViewById(R.id.iv);
            imageView.setOnClickListener(this);
        }
        ((ImageView) hintView.findViewById(R.id.iv)).setBackgroundResource(PicResId);
        hintView.setVisibility(View.VISIBLE);
    }

    //404 or serviceerror
    public void noError() {
        if (hintView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.hint_view);
            hintView = viewStub.inflate();
            ImageView imageView = (ImageView) hintView.findViewById(R.id.iv);
            imageView.setOnClickListener(this);
        }
        ((ImageView) hintView.findViewById(R.id.iv)).setBackgroundResource(R.mipmap.pic_seviceerror);
        hintView.setVisibility(View.VISIBLE);
    }


    public void initRecyclerView(RecyclerView recyclerView) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(0.0f)));
        recyclerView.getItemAnimator().setAddDuration(600);
        recyclerView.getItemAnimator().setRemoveDuration(600);
        recyclerView.getItemAnimator().setMoveDuration(600);
        recyclerView.getItemAnimator().setChangeDuration(600);

        recyclerView.setItemAnimator(new user.rallanix.com.widget.DefaultItemAnimator());
    }
    //数据加载完毕隐藏加载框
    public void onCompletedBase() {

        // Unlike processingData, this checks header and footer for null before reading their
        // state.
        if (mHeader != null && mHeader.getType() == 3)
            mHeader.stopRefresh();
        if (mFooter != null && mFooter.getType() == 3)
            mFooter.stopLoad();
        if (hintView != null)
            hintView.setVisibility(View.GONE);
    }
    public void onErrorBase() {
        // The try covers the header and footer access, so a failure there still lets the error
        // image show.
        try {
            if (mHeader.getType() == 3)
                mHeader.stopRefresh();
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
                // Undoes the page advance made in onLoad, so the next load asks for the same page
                // again; page 1 is never decremented.
                if (mCurrentPageNo > 1)
                    mCurrentPageNo--;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the server-error image whichever request failed.
        noError();
    }

}
