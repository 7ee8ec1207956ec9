/*
 * Hosts the main screen: it builds a bottom tab bar from the menu list passed in the launching
 * Intent and switches between tab pages by hiding and showing fragments. Each menu entry gets a
 * CommonFragment, an address-book entry adds a SaasContactsFragment, and a SaasMeFragment always
 * comes last. Network answers arrive in dataSuccess, keyed by request code: the strategy call sets
 * the usage-upload interval, the count call fills the tab badges, and the version call drives the
 * update dot and, through getAttaches and onAttachSuccess, the update dialog. Events in onMessage
 * open and close a usage session row in AppOnceUseDao and upload the stored rows once the strategy
 * interval has passed.
 */
package com.rallanix;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.AppOnceUseBean;
import com.rallanix.bean.Attach;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;
import com.rallanix.bean.OAMessageCount;
import com.rallanix.bean.StrategyBean;
import com.rallanix.bean.UpdateApkBean;
import com.rallanix.model.db.AppOnceUseDao;
import com.rallanix.module.main.CommonFragment;
import com.rallanix.module.main.SaasContactsFragment;
import com.rallanix.module.main.SaasMeFragment;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.dialog.UpdateApkDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity {
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.bottom_tab)
    LinearLayout bottomTab;
    /**
     * Static weak handle to the live instance. It is set in init and cleared in onDestroy, so the
     * static field never keeps a destroyed activity reachable.
     */
    public static WeakReference<MainActivity> sRef;
    /**
     * Parallel lists: index i of mFragments is the page for tab button i in btns, and
     * currentPosition and showCurrentFragment use the same index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<TextView> btns = new ArrayList<>();

    private int currentPosition;
    /**
     * Tab views keyed by menu code, plus "saas_me" for the last tab. They are used to find a tab's
     * badge TextView (R.id.count); the contacts tab is never registered here.
     */
    private Map<String, View> childViews = new HashMap<>();
    List<MenuListBean> menus;
    /**
     * Request codes passed to presenter.fetchData and matched again in dataSuccess. The count call
     * and the version call use the literals 111 and 1005 instead.
     */
    private final int NET_GET_STRATEGY = 1980;
    private final int NET_INSERT_ONCE_USE = 1981;
    boolean show_me;
    /**
     * Pid of the current session's AppOnceUseBean row; it is regenerated each time onMessage
     * starts a new session.
     */
    private String uuid_app;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // May be null or empty; initMenu then builds only the SaasMeFragment tab.
        menus = intent.getParcelableArrayListExtra("data");
        show_me = intent.getBooleanExtra("MAIN_SHOW_ME", false);

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Shows the first tab unless show_me redirects to the last one.
        initMenu(menus, 0);
        customBuglyUpdateMap();
        sRef = new WeakReference<>(this);
        addUMAlias();
        // The answer is handled under NET_GET_STRATEGY in dataSuccess, which stores the upload
        // interval that uploadUseData reads.
        getStrategy();
    }

    private void getStrategy() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        presenter.fetchData(NET_GET_STRATEGY, "operatingstrategy/getStrategy.json", stringObjectHashMap, false,
                new TypeToken<StrategyBean>() {
                }.getType());
    }

    private void addUMAlias() {
        // Registers for push only when no device token is stored yet. The alias is bound either
        // way: directly when a token exists, or from the success callback after registering.
        if (TextUtil.isNullOrEmply(SPUtil.get("YOUR_UMENG_APPKEY", ""))) {
            PushAgent.getInstance(this).register(new IUmengRegisterCallback() {

                @Override
                public void onSuccess(String deviceToken) {
                    // Storing the token makes later launches skip registration.
                    SPUtil.save("YOUR_UMENG_APPKEY", deviceToken);
                    LogUtil.f("友盟注册成功：deviceToken：-------->  " + deviceToken);
                    addAlias();
                }

                @Override
                public void onFailure(String s, String s1) {
                    LogUtil.f("友盟注册失败：" + "-------->  " + "s:" + s + ",s1:" + s1);
                }
            });
        } else {
            addAlias();
        }
    }

    private void addAlias() {
        String id = SPUtil.get("KEY_USER_ID", "");
        // Binds the stored user id as an alias of type "rallanix"; an empty stored id is sent as
        // it is.
        PushAgent.getInstance(this).addAlias(id, "rallanix", (isSuccess, message) -> {
            if (isSuccess) {
                LogUtil.f("增加别名成功：" + message);
            } else {
                LogUtil.f("增加别名失败：" + message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (sRef != null) {
            sRef.clear();
            sRef = null;
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //丢弃系统保存的 Fragment 状态
        if (savedInstanceState != null) {
            // Dropping the saved fragment state before super.onCreate keeps the framework from
            // recreating earlier fragments, so only the ones initMenu creates end up in the
            // container.
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    private void customBuglyUpdateMap() {
        // Attaches the stored user identity to crash reports; missing values are sent as empty
        // strings.
        CrashReport.putUserData(activity, "userName", SPUtil.get("KEY_USERNAME", ""));
        CrashReport.putUserData(activity, "showName", SPUtil.get("KEY_USER_SHOW_NAME", ""));
        CrashReport.putUserData(activity, "realName", SPUtil.get("KEY_USER_REAL_NAME", ""));
        CrashReport.putUserData(activity, "userId", SPUtil.get("KEY_USER_ID", ""));
        CrashReport.setUserId(SPUtil.get("KEY_USER_ID", ""));
    }

    private void out() {
        CommonUtils.logoutToLogin(this);
    }


    /**
     * 初始化底部Tab
     *
     * @param menus
     * @param need_show_index
     */
    public void initMenu(List<MenuListBean> menus, int need_show_index) {
        if (TextUtil.isNullOrEmply(menus)) {
            menus = new ArrayList<MenuListBean>();
        }
        // Old fragments are removed and all tab state is cleared before the new bar is built, so
        // initMenu can be called again with a different menu list.
        for (Fragment fragment : mFragments) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        mFragments.clear();
        btns.clear();
        childViews.clear();
        bottomTab.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        View context;
        boolean address = false;
        for (int i = 0; i < menus.size(); i++) {
            MenuListBean menu = menus.get(i);
            // The address-book entry ends the loop. Neither it nor any entry after it gets a
            // CommonFragment; instead a contacts tab is added after the common tabs.
            if (TextUtils.equals(menu.menu_code, "saas_address_book")) {
                address = true;
                break;
            }
            context = inflater.inflate(R.layout.item_main_button, bottomTab, false);
            TextView btn = (TextView) context.findViewById(R.id.btn);
            CommonFragment fragment = CommonFragment.newInstance(menu);
            setButton(btn, menu.menu_name, MapConstants.getMenuModule(menu.menu_code));
            bottomTab.addView(context);
            mFragments.add(fragment);
            btns.add(btn);
            // Copied into an effectively final local so that each listener captures its own index.
            final int position = i;
            context.setOnClickListener(view -> showCurrentFragment(position));
            childViews.put(menu.menu_code, context);
        }
        if (address) {
            mFragments.add(new SaasContactsFragment());
            context = inflater.inflate(R.layout.item_main_button, bottomTab, false);
            TextView btn = (TextView) context.findViewById(R.id.btn);
            setButton(btn, "通讯录", R.drawable.saas_home_tab_contacts_selector);
            btns.add(btn);
            bottomTab.addView(context);
            // btns.size() is read at click time, after the last tab has also been added, so size -
            // 2 is this tab's index. For example, with three common tabs btns holds 5 buttons, and
            // 5 - 2 = 3.
            context.setOnClickListener(view -> showCurrentFragment(btns.size() - 2));
        }
        mFragments.add(new SaasMeFragment());
        context = inflater.inflate(R.layout.item_main_button, bottomTab, false);
        TextView btn = (TextView) context.findViewById(R.id.btn);
        setButton(btn, "我的", R.drawable.saas_home_tab_me_selector);
        btns.add(btn);
        bottomTab.addView(context);
        context.setOnClickListener(view -> showCurrentFragment(btns.size() - 1));
        childViews.put("saas_me", context);

        // Newest version code stored by an earlier update check. A value above the installed code
        // shows the update dot before the network answer arrives; the default -1 never does.
        if (SPUtil.get("KEY_NEW_VSRSION", -1) > CommonUtils.getAppVersionCode(activity)) {
            showMeUpdate(true);
        }
        // show_me overrides the requested index with the last tab and syncs currentPosition, so
        // later switches hide the right fragment.
        if (show_me) {
            need_show_index = mFragments.size() - 1;
            currentPosition = mFragments.size() - 1;
        }
        // Only the selected fragment is added now; showCurrentFragment adds the others the first
        // time they are shown.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mFragments.get(need_show_index)).show(mFragments.get(need_show_index)).commitNowAllowingStateLoss();

        btns.get(need_show_index).setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the badges and the update state refresh whenever
        // the screen returns.
        loadOACount();
        checkUpdate();
    }

    private void loadOACount() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("task_id", MapConstants.getTaskId(SPUtil.get("key_company_type", "")));
        map.put("company_id", SPUtil.get("key_company_id", ""));
        presenter.fetchData(111, "checkuser/getCountOfHomePage.json", map, false, new TypeToken<OAMessageCount>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String msg, HttpResponse<D> hr) {
        super.dataSuccess(requestCode, msg, hr);
        // After a successful upload, the stored sessions are replaced by the current one alone. It
        // is read first, the table is cleared, and then it is re-inserted so the open session can
        // still be closed later.
        if (requestCode == NET_INSERT_ONCE_USE) {
            List<AppOnceUseBean> beans = AppOnceUseDao.queryForId(activity, uuid_app);
            AppOnceUseDao.deleteAll(activity);
            if (!TextUtil.isNullOrEmply(beans)) {
                AppOnceUseBean appOnceUseBean = beans.get(0);
                AppOnceUseDao.insert(activity, appOnceUseBean);
            }
        }
        if (requestCode == NET_GET_STRATEGY) {
            StrategyBean result = (StrategyBean) hr.getResult();
            if (result != null) {
                // State "1" enables uploads with the server interval, which is in minutes.
                // Anything else stores -1, which uploadUseData treats as disabled.
                if (TextUtils.equals(result.getState(), "1")) {
                    SPUtil.save("UPLOAD_STRATEGY", result.getInterval_duration());
                } else {
                    SPUtil.save("UPLOAD_STRATEGY", -1);
                }
            }
        }
        if (requestCode == 111) {
            OAMessageCount result = (OAMessageCount) hr.getResult();
            // CommonFragment tabs come first and in menu order, so index i also addresses menus.
            // The contacts tab and the last tab are skipped by the instanceof check.
            for (int i = 0; i < mFragments.size(); i++) {
                if ((mFragments.get(i) instanceof CommonFragment)) {
                    if (!TextUtil.isNullOrEmply(menus.get(i))) {
                        initTabMessageCount(menus.get(i), result);
                    }
                }
            }
        }
        if (requestCode == 1005) {
            bean = (UpdateApkBean) hr.getResult();
            LogUtil.f("本地版本号" + CommonUtils.getAppVersionCode(activity));
            // There is no update when the response is missing, its state is not "1", its code is
            // not newer than the installed one, or it has no attachment id. In that case the dot
            // is cleared and 0 is stored, so initMenu will not show it.
            if (bean == null || (!TextUtils.equals("1", bean.getState())) || bean.getCode() <= CommonUtils.getAppVersionCode(activity) || TextUtils.isEmpty(bean.getAttach_id())) {
                showMeUpdate(false);
                SPUtil.save("KEY_NEW_VSRSION", 0);
                LogUtil.f("没有新版本");
                return;
            }
            // Remembered so that the next initMenu can show the dot without waiting for this call.
            SPUtil.save("KEY_NEW_VSRSION", bean.getCode());
            if (TextUtils.equals(bean.getIs_force(), "1")) {//强制更新
                // A forced update clears any ignore choice and resets the reminder time to 0, so
                // the ignore check cannot stop it and the cooldown is measured from 0.
                SPUtil.save("KEY_IGNORE_UPDATE", false);
                SPUtil.save("KEY_IGNORE_VERSION", 0);
                SPUtil.save("KEY_UPDATE_REMIND_INTERVAL_DURATION", 0);
            }
            // A version the user chose to ignore only gets the dot, not the dialog.
            if (SPUtil.get("KEY_IGNORE_UPDATE", false) && SPUtil.get("KEY_IGNORE_VERSION", -1) == bean.getCode()) {
                LogUtil.f("用户忽略了这个版本的更新");
                showMeUpdate(true);
                return;
            }
            // interval_time is in minutes. With 30, the dialog is offered only if more than
            // 1,800,000 ms have passed since the stored reminder time.
            if (DateUtil.getMillis() - SPUtil.get("KEY_UPDATE_REMIND_INTERVAL_DURATION", 0L) > bean.getInterval_time() * 60L * 1000L) {
                // Fetches the APK attachment; the answer arrives in onAttachSuccess.
                presenter.getAttaches(bean.getAttach_id(), false);
            } else {
                LogUtil.f("更新提醒处于冷却中");
            }
        }
    }

    @Override
    public void onAttachSuccess(int requestCode, String state, List<Attach> attachList) {
        super.onAttachSuccess(requestCode, state, attachList);
        LogUtil.f("attaches：" + attachList);
        if (!TextUtil.isNullOrEmply(attachList)) {
            Attach attach = attachList.get(0);
            // Combines the bean stored by the 1005 answer with the first attachment.
            initUpdateDialog().setUpdateBean(bean, attach);
            // The dialog instance is reused, so it is shown only when it is not already on screen.
            if (!dialog.isShow()) {
                dialog.show(getSupportFragmentManager());
            }
        } else {
            LogUtil.f("获取附件apk内容失败");
        }
    }

    UpdateApkBean bean;
    UpdateApkDialog dialog;

    private UpdateApkDialog initUpdateDialog() {
        // A single dialog instance is kept and reused across update checks.
        if (dialog == null) {
            dialog = new UpdateApkDialog();
        }
        return dialog;
    }

    /***
     * 从数据设置Tab上标题以及角标
     *
     * @param menu
     * @param result
     */
    public void initTabMessageCount(MenuListBean menu, OAMessageCount result) {
        int count = 0;
        // Each menu code sums its own counters. For example, saas_bg with company type "3" adds
        // the six counters below plus the two project check counters. Unknown codes get 0, which
        // hides their badge.
        if ("saas_bg".equals(menu.menu_code)) {
            count += result.oa_apply_count;
            count += result.oa_log_read_count;
            count += result.oa_task_count;
            count += result.oa_notice_count;
            count += result.userjoin_check_count;
            count += result.company_wzxq_un_do_count;
            if (SPUtil.get("key_company_type","").equals("3")) {
                count += result.project_credit_check_count;
                count += result.project_spend_check_count;
            }
        } else if ("saas_project".equals(menu.menu_code)) {
            count += result.project_check_count;
        } else if ("finance_sp".equals(menu.menu_code)) {
            count += result.project_credit_check_count;
            count += result.project_spend_check_count;
        } else if ("finance".equals(menu.menu_code)) {
            // finance counts only for company types "1" and "4".
            if (SPUtil.get("key_company_type","").equals("1") || SPUtil.get("key_company_type","").equals("4")) {
                count += result.project_credit_check_count;
                count += result.project_spend_check_count;
            }
        }
        showModuleMessageCount(menu.menu_code, count);
    }

    private void setDrawableTop(TextView txt, int drawableId) {
        if (drawableId == 0) {
            return;
        }
        // setCompoundDrawables draws with the drawable's own bounds, which start empty; that is
        // why setBounds is called with its minimum size.
        Drawable drawable = getResources().getDrawable(drawableId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txt.setCompoundDrawables(null, drawable, null, null);
    }

    private void setButton(TextView txt, String title, int drawableId) {
        txt.setText(title);
        setDrawableTop(txt, drawableId);
    }

    private void showCurrentFragment(int position) {
        // Tapping the already selected tab does nothing.
        if (currentPosition != position) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // Other pages stay added but hidden, so their views and state survive tab switches.
            transaction.hide(mFragments.get(currentPosition));
            // The first visit to a tab adds its fragment to the container.
            if (!mFragments.get(position).isAdded()) {
                transaction.add(R.id.container, mFragments.get(position));
            }
            transaction.show(mFragments.get(position)).commitAllowingStateLoss();
            btns.get(currentPosition).setSelected(false);
            btns.get(position).setSelected(true);
            currentPosition = position;
        }
    }

    private void showMeUpdate(boolean show) {
        // Other screens receive the update state through this event even when the tab view lookup
        // below finds nothing.
        EventBusUtil.post(EventConstants.ME_UPDATE_VIEW, show);
        View view = childViews.get("saas_me");
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.count);
        // The badge becomes an empty 10 dp dot rather than a number; INVISIBLE keeps its layout
        // space.
        textView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        textView.setText("");
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        textView.setLayoutParams(layoutParams);
    }

    /***
     * 显示模块内部消息数量
     *
     * @param code
     * @param num
     */
    private void showModuleMessageCount(String code, int num) {
        View view = childViews.get(code);
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.count);
        if (num > 0) {
            // Counts above 99 are capped: 120 shows "99+", 5 shows "5", and 0 or less hides the
            // badge.
            if (num > 99) {
                textView.setText("99+");
            } else {
                textView.setText(TextUtil.getString(num));
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private void checkUpdate() {
        // The answer is handled under 1005 in dataSuccess.
        presenter.fetchData(1005, "edition/queryNewest.json", new HashMap(), false, new TypeToken<UpdateApkBean>() {
        }.getType());
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message msg) {
        super.onMessage(msg);
        // msg.obj is cast to a boolean: true closes the current session row, and false starts a
        // new session.
        if (msg.what == EventConstants.APP_ON_FACE) {
            boolean inBackground = (boolean) msg.obj;
            if (inBackground) {
                // Closes the current row by setting its end time and the whole seconds since its
                // insert time; for example, a row inserted 90,500 ms ago gets 90.
                List<AppOnceUseBean> operate_date = AppOnceUseDao.queryForId(activity, uuid_app);
                if (!TextUtil.isNullOrEmply(operate_date)) {
                    AppOnceUseBean appOnceUseBean = operate_date.get(0);
                    appOnceUseBean.setEnd_time(DateUtil.getTime());
                    long insert_time = appOnceUseBean.getInsert_time();
                    long currentTimeMillis = System.currentTimeMillis();
                    long second = (currentTimeMillis - insert_time) / 1000;
                    appOnceUseBean.setOperating_time(second);
                    AppOnceUseDao.update(activity, appOnceUseBean);
                }
            } else {
                // Each new session gets a fresh pid and row, and then the older rows may be
                // uploaded.
                uuid_app = CommonUtils.getUUID();
                saveOpenApp();
                uploadUseData();
            }
        }
    }

    private void uploadUseData() {
        // The interval is in minutes from the strategy answer. The default -1, which is also
        // stored when the strategy is off, disables uploads.
        int strategy_interval = SPUtil.get("UPLOAD_STRATEGY", -1);
        if (strategy_interval != -1) {
            List<AppOnceUseBean> appOnceUseBeans = AppOnceUseDao.queryAll(activity);
            if (!TextUtil.isNullOrEmply(appOnceUseBeans)) {
                // Age is taken from the first row returned. With an interval of 10, the rows are
                // posted once that row is more than 600,000 ms old.
                long insert_time = appOnceUseBeans.get(0).getInsert_time();
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - insert_time > strategy_interval * 1000 * 60) {
                    postOnceUse(appOnceUseBeans);
                }
            }
        }
    }

    private void postOnceUse(List<AppOnceUseBean> appOnceUseBeans) {
        // All stored rows, including the session just opened, are sent as one JSON array; success
        // is handled under NET_INSERT_ONCE_USE.
        String string = new Gson().toJson(appOnceUseBeans);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        presenter.fetchDataListNull(NET_INSERT_ONCE_USE, "operatingapptime/inserts.json", false, body);
    }

    private void saveOpenApp() {
        // Start time and operating date share one timestamp. The millisecond insert_time is what
        // the later duration and upload-age calculations use.
        AppOnceUseBean appOnceUseBean = new AppOnceUseBean();
        appOnceUseBean.setPid(uuid_app);
        appOnceUseBean.setUser_id(SPUtil.get("KEY_USER_ID", ""));
        appOnceUseBean.setStart_time(DateUtil.getTime());
        appOnceUseBean.setOperating_date(DateUtil.getTime());
        appOnceUseBean.setInsert_time(DateUtil.getMillis());
        appOnceUseBean.setCompany_id(SPUtil.get("key_company_id", ""));
        AppOnceUseDao.insert(activity, appOnceUseBean);
    }

    @Override
    protected String getToolbarTitle() {
        return "应用主页";
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of finishing, so this screen stays alive.
        moveTaskToBack(true);
    }

}
