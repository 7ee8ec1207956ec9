/*
 * Base screen that places each subclass layout under an optional toolbar, publishes its lifecycle
 * to RxLifecycle through a BehaviorSubject, hides the soft keyboard on scrolls or on taps outside
 * the focused EditText, and records page-usage rows. onCreate fixes the order: initParams reads
 * the intent before super.onCreate, the shared container gets the toolbar and then getLayoutId's
 * view, ButterKnife binds, initPageName registers on the event bus and inserts a usage row, and
 * only then does init run. onDestroy closes that row with an end time and duration, and
 * APP_ON_FACE events close or open rows as the app moves between background and foreground.
 */
package com.rallanix.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.umeng.message.PushAgent;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.bean.PageUseBean;
import com.rallanix.model.db.PageUseDao;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<LifecycleEvent>, BaseView {
    protected BaseActivity activity;
    private final static String TAG = "BaseActivity";
    Unbinder bind;
    public final static int TAG_SEND_MSG = 0x2710;
    private LoadingDialog loadingDialog;
    protected Toolbar toolbar;
    /**
     * A BehaviorSubject replays its latest event, so a chain bound late still sees the current
     * state; each lifecycle callback below pushes its event.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();
    private GestureDetector mygesture;
    /**
     * Key of the usage row for the current visit; each insertPageUseData replaces it, so
     * savePageCloseTime always updates the newest row.
     */
    public String uuid_page;

    /**
     * Unchecked cast to whatever type the caller expects; a wrong T fails with ClassCastException
     * at the call site, not here.
     */
    public <T extends View> T findView(int id) {
        return (T) super.findViewById(id);
    }

    //工具栏标题
    protected void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
    protected void setToolbarSubTitle(String title){
        if (toolbar != null) {
            toolbar.setSubtitle(title);
        }
    }

    //右侧文字
    public void setToolbarRightTextVisible(boolean isVisible) {
        // Each step is checked because a screen without a menu, or without the save item, would
        // otherwise yield null.
        if (toolbar != null && toolbar.getMenu() != null && toolbar.getMenu().findItem(R.id.save) != null) {
            toolbar.getMenu().findItem(R.id.save).setVisible(isVisible);
        }
    }

    //跳转
    public void create(Class<?> clz) {
        create(clz, new Bundle());
    }

    public void create(Class<?> clz, Bundle bundle) {
        // The bundle must be non-null here, unlike in readyGo; the caller's own bundle gets the
        // tag entry, so reusing it carries the tag into later launches.
        bundle.putInt("tag", 1000);
        readyGo(clz, bundle);
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
    protected void readyGo(Class<?> clazz, Bundle bundle){
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
    /**
     * Finishes this screen right after launching, so Back from the target does not return here.
     */
    protected void readyGoThenKill(Class<?> clazz){
        startActivity(new Intent(this, clazz));
        finish();
    }
    protected void readyGoThenKill(Class<?> clazz,Bundle bundle){
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }
    protected void readyGoForResult(Class<?> clazz, int requestCode){
        startActivityForResult(new Intent(this, clazz), requestCode);
    }
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
    public int getDimensionPixelOffset(@DimenRes int id) {
        return getResources().getDimensionPixelOffset(id);
    }

    protected void initParams(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard closed when the screen opens, even if a field gets focus first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Runs before super.onCreate, so overrides may read extras but must not touch views or
        // anything that needs the created activity.
        initParams(getIntent());
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        activity = this;

        // All screens share this container; the toolbar is added first and the subclass layout
        // second, so the toolbar sits on top.
        setContentView(R.layout.activity_base);

        LinearLayout baseLl=findView(R.id.base_ll_container);
        if (hasToolbar()){
            toolbar = (Toolbar) getLayoutInflater().inflate(R.layout.toolbar_layout, baseLl, false);
            toolbar.setTitle(getToolbarTitle());
            setSupportActionBar(toolbar);
            // The action bar exists once setSupportActionBar has run; the up arrow is wired to
            // finish just below.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            baseLl.addView(toolbar);
            toolbar.setNavigationOnClickListener(view -> finish());
        }

        try {
            // Inflated against baseLl only for its layout params, then attached by hand.
            baseLl.addView(getLayoutInflater().inflate(getLayoutId(), baseLl, false));
        } catch (Exception e) {
        }
        // Binding after the content is attached lets ButterKnife find the subclass views, so init
        // can use the bound fields.
        bind = ButterKnife.bind(this);
        initPageName();
        init(savedInstanceState);
        mygesture = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so later move events reach onScroll, where
                // any scroll closes the keyboard.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                    float distanceY) {
                InputUtil.closeInput(BaseActivity.this);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // 抛、滑动依然由View对象做
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {
                return false;
            }

        });
        // getTouchView defaults to the window content; a subclass can return another view to
        // change where scroll-to-hide applies.
        getTouchView().setOnTouchListener((v, event) -> mygesture.onTouchEvent(event));
        // Reports an app start to the Umeng push SDK each time any screen is created.
        PushAgent.getInstance(this).onAppStart();
    }

    protected View getTouchView() {
        return findViewById(android.R.id.content);
    }

    protected String getToolbarTitle() {
        return "";
    }

    protected boolean hasToolbar() {
        return true;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void init(Bundle savedInstanceState) {
    }


    @Override
    protected void onDestroy() {
        // DESTROY is emitted first so chains bound to this lifecycle are disposed before the views
        // are unbound.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        bind.unbind();
        // Closes the usage row opened in onCreate while activity and uuid_page are still valid.
        savePageCloseTime();
        EventBusUtil.unregister(this);
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void showError(int api, String code, boolean errorShow, String error) {
        LogUtil.f(String.format(Locale.getDefault(), "showError: apiType=%d code=%s error=%s", api, code, error));
        if (errorShow) {
            // The error is logged in every case; a toast appears only when the caller asks for it.
            ToastUtil.showError(this, code, error);
        }
    }


    @Override
    public void showLoading() {
        if (activity == null) {
            return;
        }
        // One dialog per activity, reused; the isFinishing check avoids showing it on a window
        // that is closing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity, false);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (activity == null) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<LifecycleEvent> lifecycle() {
        // hide() hands out the stream without letting callers push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Every binding ends at DESTROY whatever event it was subscribed in, so a chain started in
        // onResume keeps running through onPause and onStop.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }
    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Pause and stop are emitted before the super call, start and resume after it, so bound
        // chains see each event while the activity is still in that state.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press decides whether to hide the keyboard, and the press is still dispatched
        // normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // v is null when nothing has focus; isShouldHideInput then returns false, so v is only
            // used when it is an EditText.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict: for an EditText at left 100, top 200, sized 300x50, a tap at
            // (150, 220) keeps the keyboard, while (150, 260) or one exactly on x = 100 hides it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void initPageName() {
        // Marks this class as the current page before the usage row is written.
        GlobalVariable.getInstance().setPageEngName(getClass().getName());
        // Pairs with the unregister in onDestroy; onMessage takes sticky events, so a pending
        // APP_ON_FACE is delivered right after this registration.
        EventBusUtil.register(this);
        insertPageUseData();
        pageUseTime();

    }

    private void pageUseTime() {
        // The interval is read as minutes; -1, the default when nothing is stored, turns posting
        // off.
        int upload_strategy = SPUtil.get("UPLOAD_STRATEGY", -1);
        if (upload_strategy != -1) {
            List<PageUseBean> page_userLst = PageUseDao.queryAll(activity);
            if (!TextUtil.isNullOrEmply(page_userLst)) {
                PageUseBean pageUser = page_userLst.get(0);
                long insert_time = pageUser.getInsert_time();
                long timeMillis = System.currentTimeMillis();
                // Uses the first row's insert time: with an interval of 30, rows are posted once
                // that row is more than 1,800,000 ms old.
                if (timeMillis - insert_time > upload_strategy * 1000 * 60) {
                    postPageUseTime(page_userLst);

                }
            }

        }
    }

    /**
     * No-op hook that pageUseTime calls during onCreate; a subclass must override it for rows to
     * be sent anywhere.
     */
    public void postPageUseTime(List list) {
    }

    private void insertPageUseData() {
        // A fresh id per visit, so each return to the foreground creates a new row instead of
        // reopening the old one.
        uuid_page = CommonUtils.getUUID();
        PageUseBean bean = new PageUseBean();
        bean.setPid(uuid_page);
        //用户id
        bean.setUser_id(SPUtil.get("KEY_USER_ID", ""));
        //页面英文名称
        bean.setPage_eng_name(getClass().getName());
        //页面中文名称
        String title = getToolbarTitle();
        // This one screen gets a fixed title instead of its toolbar title.
        if (TextUtils.equals("com.rallanix.ui.oa.attendance.AttendanceActivity", getClass().getName())) {
            title = "考勤打卡";
        }
        bean.setPage_chi_name(title);
        //进入页面时间
        bean.setStart_time(DateUtil.getTime());
        //操作日期
        bean.setOperating_date(DateUtil.getTime());
        //插入时间（毫秒）
        bean.setInsert_time(DateUtil.getMillis());
        bean.setCompany_id(SPUtil.get("key_company_id", ""));
        PageUseDao.insert(activity, bean);
    }

    private void savePageCloseTime() {
        // Looks the row up by uuid_page; if no row is found there is nothing to close.
        List<PageUseBean> pageUseBeans = PageUseDao.queryForId(activity, uuid_page);
        if (TextUtil.isNullOrEmply(pageUseBeans)) {
            return;
        }
        PageUseBean pageUseBean = pageUseBeans.get(0);
        pageUseBean.setEnd_time(DateUtil.getTime());
        long insertTime = pageUseBean.getInsert_time();
        // Whole seconds since the row's insert time; a row inserted 125,400 ms ago gives 125.
        long operatingTime = (System.currentTimeMillis() - insertTime) / 1000;
        pageUseBean.setOperating_time(operatingTime);
        PageUseDao.update(activity, pageUseBean);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        if (msg.what == EventConstants.APP_ON_FACE) {
            // obj must be a Boolean, true when the app has gone to the background; the unboxing
            // cast throws for anything else.
            boolean inBackground = (boolean) msg.obj;
            if (inBackground) {
                savePageCloseTime();
            } else {
                insertPageUseData();
            }
        }

    }

    /**
     * Null becomes an empty string for text setters; any other value is returned as it is.
     */
    public String setText(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
