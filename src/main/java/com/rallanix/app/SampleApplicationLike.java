/*
 * Android application delegate run under Tinker's DefaultApplicationLike, which wires up the app's
 * SDKs, routes push notifications to native screens and tracks open activities.
 * onBaseContextAttached runs first: it installs MultiDex, stores the static app field and installs
 * Tinker through Beta. onCreate then stores the application context in mContext before anything
 * that reads it: Bugly, EventBus, screen density, Flutter, Umeng push, the X5 web core, ZXing, the
 * image loader and the lifecycle listener. That listener keeps a static stack of created
 * activities for the finish helpers and counts started activities to post foreground and
 * background changes on EventBus.
 */
package com.rallanix.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirstone.baselib.screenadapter.Density;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.CustomAction;
import com.rallanix.event.ZKEventBusIndex;
import com.rallanix.flutter.FlutterMediator;
import com.rallanix.flutter.PageRouter;
import com.rallanix.module.saas.projectmanage.approval.CreateAttendanceApprovalActivity;
import com.rallanix.module.saas.projectmanage.approval.CreateProjectApprovalActivity;
import com.rallanix.module.saas.projectmanage.approval.ProjectApprovalDetailActivity;
import com.rallanix.ui.oa.approval.BorrowDetailActivity;
import com.rallanix.ui.oa.approval.BusinessDetailActivity;
import com.rallanix.ui.oa.approval.CommonDetailActivity;
import com.rallanix.ui.oa.approval.CreateCertificateBorrowApprovalActivity;
import com.rallanix.ui.oa.approval.CreateSealApprovalActivity;
import com.rallanix.ui.oa.approval.ExpenseAccountDetailActivity;
import com.rallanix.ui.oa.approval.GoOutDetailActivity;
import com.rallanix.ui.oa.approval.LeaveDetailActivity;
import com.rallanix.ui.oa.certificate.CreateCertificateBorrowActivity;
import com.rallanix.ui.oa.notice.approval.CreateNoticeApprovalActivity;
import com.rallanix.ui.oa.notice.publish.CreateNoticePublishActivity;
import com.rallanix.ui.oa.notice.receive.CreateNoticeReceiveActivity;
import com.rallanix.ui.oa.resource.seal.apply.CreateSealApplyActivity;
import com.rallanix.ui.oa.task.approval.CreateTaskApprovalActivity;
import com.rallanix.ui.oa.task.publish.CreateTaskPublishActivity;
import com.rallanix.ui.oa.task.receive.CreateReceivePublishActivity;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 自定义 ApplicationLike 代理类, 集成所有 Application 的业务
 */

public class SampleApplicationLike extends DefaultApplicationLike {

    /**
     * Tinker's generated Application creates this delegate and passes its launch data through
     * unchanged to DefaultApplicationLike.
     */
    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    static {
        //静态代码块加载类的时候运行
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorBG, R.color.colorBlack);
            // Runs each time a SmartRefreshLayout needs a default header. It first sets the
            // layout's primary colours from app resources and then returns a new classic header.
            return new ClassicsHeader(context);
        });
        // Sets the default footer in the same static block, so it is in place before any layout in
        // the process is inflated. The classic footer's drawable size is fixed at 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    /**
     * Log tag constant for this delegate.
     */
    public static final String TAG = "Tinker.SampleApplicationLike";
    /**
     * Assigned in onBaseContextAttached, which runs before onCreate. The static startActivity
     * helpers and the crash callback read it, so they need that step to have run.
     */
    public static Application app;

    /**
     * Application context, set by initOption at the start of onCreate. Until then it is null, and
     * getContext returns null.
     */
    public static Context mContext;
    /**
     * The order matters here. initOption must come first because initBugly, initUM, initTbs
     * (through getContext) and ZXingLibrary all read mContext. The EventBus default instance is
     * built with the generated subscriber index before registerActivityListener, and that listener
     * posts through EventBusUtil.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initOption();
        initCrash();
        initBugly(); // 普通配置初始化
        //初始化EventBus
        EventBus.builder().addIndex(new ZKEventBusIndex()).installDefaultEventBus();
        //屏幕适配，设计稿宽度 375
        Density.setDensity(getApplication(), 375);
        //初始化 Flutter mediator
        FlutterMediator.init(getApplication());
        //初始化 Umeng sdk
        initUM();
        // 初始化 X5 内核
        initTbs();
        // 初始化 二维码扫描库
        ZXingLibrary.initDisplayOpinion(mContext);
        // 初始化 旧版页面的图片加载器（旧版由首页初始化）
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(mContext));
        //注册 Activity 生命周期监听器
        registerActivityListener();
    }

    /**
     * Starts the X5 web core. Downloading the core is allowed off Wi-Fi, so mobile data can be
     * used. Both init callbacks are left empty, so nothing here waits on or reacts to their
     * completion.
     */
    private void initTbs() {
        //设置非Wifi下进行内核下载
        QbSdk.setDownloadWithoutWifi(true);
        // Passed to initX5Environment. It receives the view-init result flag and the core-init
        // notice, and does nothing with either.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            //X5内核初始化完成的回调
            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getContext(), cb);
    }

    /**
     * Caches the application context rather than the Application object, so static callers can
     * reach a Context that lives as long as the process.
     */
    private void initOption() {
        mContext =  getApplication().getApplicationContext();
    }

    // 配置初始化
    private void initBugly() {
        // 开启热更新并自动下载、合成补丁
        Beta.enableHotfix = true;
        // Together with enableHotfix and canAutoPatch, patches are fetched and applied without
        // user action. canNotifyUserRestart false means no restart prompt is shown, so a patch
        // takes effect on the next launch.
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        // 补丁合成后不提示用户重启
        Beta.canNotifyUserRestart = false;
        /***** Beta高级设置 *****/
        /**
         * true表示app启动自动初始化升级模块; false不会自动初始化;
         * 开发者如果担心sdk初始化影响app启动速度，可以设置为false，
         * 在后面某个时刻手动调用Beta.init(getApplicationContext(),false);
         */
        Beta.autoInit = true;

        /**
         * true表示初始化时自动检查升级; false表示不会自动检查升级,需要手动调用Beta.checkUpgrade()方法;
         */
        Beta.autoCheckUpgrade = true;

        /**
         * 延迟初始化 2s
         */
        Beta.initDelay = 2000;

        /*** 设置通知栏小图标;*/
        Beta.smallIconId = R.mipmap.ic_logo;

        // 设置后台下载本地的路径;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        //设置开启显示打断策略
        Beta.showInterruptedStrategy = true;

        //设置是否显示消息通知
        Beta.enableNotification = true;

        /***
         * 设置开启wifi情况下自动下载
         */
        Beta.autoDownloadOnWifi = true;

        // 不显示 apk 信息
        Beta.canShowApkInfo = false;


        //自定义的监听器
        Beta.betaPatchListener = new BetaPatchListener() {
            // Each patch-lifecycle callback (received, progress, success, failure, apply,
            // rollback) is empty. Patch events produce no logging or UI here.
            @Override
            public void onPatchReceived(String patchFileUrl) {

            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {

            }

            @Override
            public void onDownloadSuccess(String msg) {

            }

            @Override
            public void onDownloadFailure(String msg) {

            }

            @Override
            public void onApplySuccess(String msg) {

            }

            @Override
            public void onApplyFailure(String msg) {

            }

            @Override
            public void onPatchRollback() {

            }
        };

        /***** 统一初始化Bugly产品，包含Beta *****/
        String packageName = getApplication().getPackageName();
        // Read from /proc by getProcessName. The result can be null if the file cannot be read.
        String processName = getProcessName(android.os.Process.myPid());

        //用户策略，只在主进程上报
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        // Crash reports upload only from the main process, whose name equals the package name. For
        // example, "com.rallanix" uploads and "com.rallanix:push" does not. When the name could
        // not be read (null), the strategy still uploads.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        //这里设置渠道
        strategy.setAppChannel("");
        // Bugly calls these hooks while it handles a crash. The first adds key-value data to the
        // report; the second returns extra bytes and runs cleanup.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // A LinkedHashMap keeps insertion order, so the four fields appear in the report
                // in the order they are put. The crash type is turned into text by concatenating
                // it with "".
                LinkedHashMap<String, String> map = new LinkedHashMap();
                map.put("crashType", "" + crashType);
                map.put("errorType", errorType);
                map.put("errorMessage", errorMessage);
                map.put("errorStack", errorStack);

                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int i, String s, String s1, String s2) {
                // At crash time this logs the user out and clears their data through CommonUtils,
                // using the static app set in onBaseContextAttached.
                try {
                    LogUtil.w("=========退出APP!!!!!!!");
                    CommonUtils.logoutAndClean(app);

                    // The extra data is a fixed UTF-8 byte string.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    // Any exception from the logout or the encoding returns null instead, so an
                    // error in this hook does not escape into Bugly's crash handling.
                    return null;
                }
            }
        });

        // 初始化Bugly, APP测试用true，发布的话改为false(是否是开发设备)
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        // Initialises Bugly and Beta together with the strategy built above. Every Beta field in
        // this method is assigned before this call. The last argument turns off SDK debug logging.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    /**
     * Tinker calls this before onCreate. MultiDex has to be installed before classes in secondary
     * dex files are used, and Tinker is installed last so it sees the completed base context.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // 多 dex 配置
        MultiDex.install(base);
        // Stored here so the static helpers and the crash callback have an Application even before
        // onCreate runs.
        app = getApplication();
        /***** 安装tinker *****/
        Beta.installTinker(this);
    }

    /**
     * Thin pass-through that lets other code register its own lifecycle callbacks on the hosting
     * Application.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 获取当前进程名
     *
     * @param pid
     * @return
     */
    private static String getProcessName(int pid) {
        // Declared outside the try so the finally block can close it whether readLine succeeded or
        // threw.
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the arguments separated by NUL bytes and has no newline,
            // so readLine returns the whole content. String.trim treats NUL as whitespace, so for
            // example "com.rallanix\0" becomes "com.rallanix" and can then match the package name.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // Only the first line is read. Because cmdline holds no newline, this is the whole
            // file.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as a missing /proc entry, is printed and falls through to the null
            // return after the reader is closed.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // A null result makes initBugly treat the process as the main one for crash upload.
        return null;
    }

    /**
     * Static accessor for mContext, used by initTbs and by other code that has no Context of its
     * own. It returns null if called before onCreate.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * Sets up Umeng analytics and push with the app key, the "Umeng" channel, the phone device
     * type and the message secret. It then registers for push and installs the click handler that
     * opens screens from notifications.
     */
    private void initUM() {
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(false);

        PushAgent pushAgent = PushAgent.getInstance(mContext);
        // Tells the push SDK which package to look up notification resources in. This may differ
        // from the runtime package, for example in build variants with a suffix.
        pushAgent.setResourcePackageName("com.rallanix");
        // Caps how many of this app's notifications the SDK keeps displayed at once, here 5.
        pushAgent.setDisplayNotificationNumber(5);
        //注册推送服务 每次调用register方法都会回调该接口
        pushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // Each successful registration overwrites the device token stored in SPUtil under
                // this fixed key. Other code can read it back with the same key.
                SPUtil.save("5b4e955ca40fa3754d000679", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // On failure both error strings are only logged. Nothing retries here.
                LogUtil.f("友盟注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        // The field initializer below runs when this object is constructed, so
        // notificationClickHandler is already non-null when onCreate reaches this line.
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Handles notifications whose action is custom. The JSON in msg.custom becomes a CustomAction.
     * Its type picks the business area and its mkType picks the screen, and each branch fills a
     * Bundle with the keys that screen reads.
     */
    UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            // An empty or null payload is ignored entirely, so no Intent is built.
            if (!TextUtil.isNullOrEmply(msg.custom)) {
                Gson gson = new Gson();
                // Gson maps the JSON keys onto CustomAction's fields. The payload "null" gives a
                // null result, which the next check handles.
                CustomAction customAction = gson.fromJson(msg.custom, new TypeToken<CustomAction>() {
                }.getType());
                // A null result returns early, before any Intent is built.
                if (customAction == null) {
                    return;
                }
                Intent intent = new Intent();
                // NEW_TASK is required because the start happens from the handler's Context rather
                // than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Types 1, 2, 3 and 6 to 16 are handled. For any other type, such as 4 or 5, no
                // class is set, so the component check at the end skips the start.
                switch (customAction.type) {
                    case 1: {
                        // 审批详情
                        Bundle bundle = new Bundle();
                        // In this branch, and in the seal (15) and certificate (16) branches, the
                        // detail screen gets busi_id under "pid" and the action's pid under
                        // "SPID". The task, notice and project branches pass pid under "pid".
                        bundle.putBoolean("isCancel", false);
                        bundle.putBoolean("isMy", true);
                        bundle.putString("pid", customAction.busi_id);
                        bundle.putString("SPID", customAction.pid);
                        // mkType 1 to 6 picks one of six detail screens. Any other value leaves
                        // the Intent without a class, so no screen opens.
                        switch (customAction.mkType) {
                            case 1:
                                intent.setClass(context, LeaveDetailActivity.class);
                                break;
                            case 2:
                                intent.setClass(context, BusinessDetailActivity.class);
                                break;
                            case 3:
                                intent.setClass(context, GoOutDetailActivity.class);
                                break;
                            case 4:
                                intent.setClass(context, BorrowDetailActivity.class);
                                break;
                            case 5:
                                intent.setClass(context, ExpenseAccountDetailActivity.class);
                                break;
                            case 6:
                                intent.setClass(context, CommonDetailActivity.class);
                                break;
                        }
                        intent.putExtras(bundle);
                        break;
                    }
                    case 2: {
                        // 任务
                        Bundle taskBundle = new Bundle();
                        taskBundle.putString("pid", customAction.pid);
                        taskBundle.putInt("tag", FormActivity.TAG_DETAIL);
                        // Task screens share "pid" and "tag"=TAG_DETAIL. Only the approval screen
                        // gets a "type": 0 for mkType 1 or 7, and 2 for mkType 3. For example,
                        // {type:2, mkType:3} opens CreateTaskApprovalActivity with type 2.
                        switch (customAction.mkType) {
                            case 1:
                            case 7:
                                // mkType 2 and 4 open the receive screen, and 5 and 6 open the
                                // publish screen. None of these four sets "type".
                                taskBundle.putInt("type", 0);
                                intent.setClass(context, CreateTaskApprovalActivity.class);
                                break;
                            case 2:
                            case 4:
                                intent.setClass(context, CreateReceivePublishActivity.class);
                                break;
                            case 3:
                                taskBundle.putInt("type", 2);
                                intent.setClass(context, CreateTaskApprovalActivity.class);
                                break;
                            case 5:
                            case 6:
                                intent.setClass(context, CreateTaskPublishActivity.class);
                                break;
                        }
                        intent.putExtras(taskBundle);
                        break;
                    }
                    case 3: {
                        // 通知
                        Bundle noticeBundle = new Bundle();
                        noticeBundle.putString("pid", customAction.pid);
                        noticeBundle.putString("busi_id", customAction.busi_id);
                        noticeBundle.putInt("tag", FormActivity.TAG_DETAIL);
                        switch (customAction.mkType) {
                            case 1:
                                intent.setClass(context, CreateNoticeApprovalActivity.class);
                                break;
                            case 2:
                                // Only the receive screen gets read_status "0". The approval and
                                // publish notice screens get just pid, busi_id and tag.
                                noticeBundle.putString("read_status", "0");
                                intent.setClass(context, CreateNoticeReceiveActivity.class);
                                break;
                            case 3:
                                intent.setClass(context, CreateNoticePublishActivity.class);
                                break;
                        }
                        intent.putExtras(noticeBundle);
                        break;
                    }
                    // Types 6, 7, 8, 9, 10, 13 and 14 all pass pid, busi_id and the business
                    // table. Each splits its mkType range in two: lower values open the
                    // create/approve screen and higher values open the detail screen.
                    case 6: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 2:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 7: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        // For example, type 7 with mkType 12 falls in 9 to 16 and opens
                        // ProjectApprovalDetailActivity. mkType 0 or 17 matches neither group, so
                        // nothing opens.
                        switch (customAction.mkType) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 8: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 9: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                            case 2:
                            case 3:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 10: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 2:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 11: {
                        // 采购
                        Bundle purchaseBundle = new Bundle();
                        purchaseBundle.putString("pid", customAction.pid);
                        purchaseBundle.putString("busi_id", customAction.busi_id);
                        purchaseBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                            // mkType 4 is handled by the Flutter router instead of an Activity.
                            case 4:
                                // 报价详情为 Flutter 页面
                                Map map = new HashMap<>();
                                map.put("pid", customAction.pid);
                                map.put("supplier_id", customAction.busi_id);
                                map.put("offerStatus", "0");
                                // The Intent gets no class on this path, so the component check
                                // below skips startActivity. Only the Flutter page opens.
                                PageRouter.openPageByUrl(context, "rallanix_native_flutter://QuoteDetailPage", map);
                                break;
                        }
                        intent.putExtras(purchaseBundle);
                        break;
                    }
                    case 12: {
                        Bundle exeBundle = new Bundle();
                        exeBundle.putString("pid", customAction.pid);
                        exeBundle.putString("busi_id", customAction.busi_id);
                        exeBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                                // Both attendance cases open the same screen and differ only in
                                // the "tag" value: 1000 for mkType 1 and 1002 for mkType 2.
                                exeBundle.putInt("tag", 1000);
                                intent.setClass(context, CreateAttendanceApprovalActivity.class);
                                break;
                            case 2:
                                exeBundle.putInt("tag", 1002);
                                intent.setClass(context, CreateAttendanceApprovalActivity.class);
                                break;
                        }
                        intent.putExtras(exeBundle);
                        break;
                    }
                    case 13: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 2:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 14: {
                        Bundle busiBundle = new Bundle();
                        busiBundle.putString("pid", customAction.pid);
                        busiBundle.putString("busi_id", customAction.busi_id);
                        busiBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        switch (customAction.mkType) {
                            case 1:
                            case 2:
                            case 3:
                                intent.setClass(context, CreateProjectApprovalActivity.class);
                                break;
                            case 4:
                            case 5:
                            case 6:
                                intent.setClass(context, ProjectApprovalDetailActivity.class);
                                break;
                        }
                        intent.putExtras(busiBundle);
                        break;
                    }
                    case 15: {
                        // 印章
                        Bundle sealBundle = new Bundle();
                        sealBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        sealBundle.putBoolean("isCancel", false);
                        sealBundle.putBoolean("isMy", true);
                        // As in type 1, the business id goes under "pid" and the action's pid
                        // under "SPID". Only mkType 1 adds audit_state "wait", and only mkType 2
                        // adds the detail tag.
                        sealBundle.putString("pid", customAction.busi_id);
                        sealBundle.putString("SPID", customAction.pid);
                        switch (customAction.mkType) {
                            case 1:
                                sealBundle.putString("audit_state", "wait");
                                intent.setClass(context, CreateSealApprovalActivity.class);
                                break;
                            case 2:
                                sealBundle.putInt("tag", FormActivity.TAG_DETAIL);
                                intent.setClass(context, CreateSealApplyActivity.class);
                                break;
                        }
                        intent.putExtras(sealBundle);
                        break;
                    }
                    case 16: {
                        // 证件借用
                        Bundle certificateBundle = new Bundle();
                        certificateBundle.putString("KEY_BUSI_TABLE", customAction.busi_table);
                        certificateBundle.putBoolean("isCancel", false);
                        certificateBundle.putBoolean("isMy", true);
                        certificateBundle.putString("pid", customAction.busi_id);
                        certificateBundle.putString("SPID", customAction.pid);
                        certificateBundle.putInt("tag", FormActivity.TAG_DETAIL);
                        switch (customAction.mkType) {
                            case 1:
                                certificateBundle.putString("audit_state", "wait");
                                intent.setClass(context, CreateCertificateBorrowApprovalActivity.class);
                                break;
                            case 2:
                                intent.setClass(context, CreateCertificateBorrowActivity.class);
                                break;
                        }
                        intent.putExtras(certificateBundle);
                        break;
                    }
                }
                // 未匹配到原生页面时不启动
                if (intent.getComponent() != null) {
                    // Reached only when some branch called setClass. Unknown types, unknown
                    // mkTypes and the Flutter quote route all leave the component null, so no
                    // Activity starts.
                    context.startActivity(intent);
                }
            }
        }
    };

    /**
     * Count of activities between onActivityStarted and onActivityStopped. It is 0 when no screen
     * of the app is visible.
     */
    int appCount;//打开的Activity数量记录

    /**
     * Starts true so that the very first activity start counts as coming to the foreground and
     * posts an event.
     */
    boolean isRunInBackground = true;

    /**
     * Keeps the activity stack and the visibility count in step with the Activity lifecycle.
     * Entries are pushed on create and removed on destroy, and the count goes up on start and down
     * on stop.
     */
    private void registerActivityListener() {
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counting start/stop rather than resume/pause keeps the count above 0 during a
                // screen change. For example, with A open (1), opening B starts B (2) before A
                // stops (1), so no background event fires. Pressing Home stops B (0), which fires
                // leaveApp.
                appCount++;
                // The flag makes only the first start after a background period post the
                // foreground event. Later starts just increment the count.
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The matching decrement for onActivityStarted.
                appCount--;
                // Reaching 0 means no activity of this app is visible.
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    // 回到前台，通知前后台状态变化
    private void back2App(Activity activity) {
        // Sets the flag back to foreground and posts it under APP_ON_FACE, so subscribers receive
        // false for foreground.
        isRunInBackground = false;
        EventBusUtil.post(EventConstants.APP_ON_FACE, isRunInBackground);
    }

    // 进入后台，通知前后台状态变化
    private void leaveApp(Activity activity) {
        // Posts true under the same APP_ON_FACE code, so subscribers must read the boolean to tell
        // the two states apart.
        isRunInBackground = true;
        EventBusUtil.post(EventConstants.APP_ON_FACE, isRunInBackground);
    }

    /**
     * Creates the stack lazily and pushes each newly created activity. The method is synchronized
     * on the class, so concurrent pushes and removes do not corrupt the stack.
     */
    public static synchronized void pushActivity(Activity activity) {
        if (null == activities) {
            activities = new Stack<Activity>();
        }
        activities.push(activity);
    }

    /**
     * Called from onActivityDestroyed. On a null or empty stack it returns without doing anything.
     */
    public static synchronized void removeActivity(Activity activity) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        // Removes the first entry equal to this activity, wherever it sits in the stack, not only
        // the top.
        activities.remove(activity);
    }

    /**
     * Asks every tracked activity that is not already finishing to finish. Entries leave the stack
     * only later, when onActivityDestroyed calls removeActivity.
     */
    public static void finishAllActivity() {
        if (activities == null || activities.isEmpty()) {
            return;
        }

        // Iterates from bottom to top in push order. Activities already finishing are skipped, so
        // each is asked only once.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Same as finishAllActivity, but every MainActivity instance, including subclasses via
     * instanceof, stays open.
     */
    public static void finishMainOtherActivity() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Activity activity : activities) {
            // instanceof also keeps subclasses of MainActivity alive.
            if (activity instanceof MainActivity) {
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked activity except the one passed in. The comparison is by reference, so
     * another instance of the same class is still finished.
     */
    public static void finishOtherActivity(Activity act) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Activity activity : activities) {
            // Reference equality skips only this exact instance.
            if (act == activity) {
                continue;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every tracked instance whose runtime class is exactly cls. Subclasses of cls are
     * not matched, and finishing happens even if one is already finishing.
     */
    public static synchronized void finishActivity(Class cls) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Activity activity : SampleApplicationLike.activities) {
            // getClass().equals requires an exact class match, unlike the instanceof check in
            // finishMainOtherActivity.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Created on the first pushActivity call, so it is null until the first activity is created.
     * The finish helpers check for that.
     */
    private static Stack<Activity> activities;

    /**
     * 启动新的activity
     *
     * @param clazz
     */
    public static void startActivity(Class<?> clazz) {
        // Starts from the Application context in app, which needs FLAG_ACTIVITY_NEW_TASK. It needs
        // onBaseContextAttached to have run.
        Intent intent = new Intent(app, clazz);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /**
     * Same as the single-argument version, but also copies the bundle's extras into the Intent
     * first.
     */
    public static void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(app, clazz);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        // Puts the bundle's extras into the Intent before the start, so the target screen can read
        // them from its launching Intent.
        intent.putExtras(bundle);
        app.startActivity(intent);
    }

    private void initCrash() {

    }
}
