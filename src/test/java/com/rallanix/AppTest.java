package com.rallanix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.rallanix.module.main.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.Server;

/** Starts the stand-in server once, points the app at it, and drives screens as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static Server server;

    /** A fresh server for each test class, so what one class stored is not seen by the next. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Server.start();
        System.setProperty("api.base_url", server.baseUrl());
        // The old uploads' storage and token server: one stand-in for the run, as OssProfile reads their addresses once.
        if (System.getProperty("oss.endpoint") == null) {
            Server oss = Server.start();
            System.setProperty("oss.endpoint", "http://localhost:" + oss.port());
            System.setProperty("oss.sts_url", oss.baseUrl() + "oss/sts");
            // an upload's address: the storage client puts an object at its key alone on this host name, where a GET returns it
            System.setProperty("oss.base_url", "http://localhost:" + oss.port() + "/");
        }
    }

    /** Points both APIs at this class's server; the app keeps its Retrofit services in statics built on first use. */
    @Before
    public void pointAtServer() throws Exception {
        user.rallanix.com.utils.GlobalVariable.BASE_URL = server.baseUrl() + "app/";
        // The old API's replies reach the main thread, as on a phone: off Dalvik, Retrofit calls back on OkHttp's threads.
        user.rallanix.com.retrofit.NetUtils.retrofit = user.rallanix.com.retrofit.NetUtils.getRetrofit().newBuilder()
                .callbackExecutor(new android.os.Handler(Looper.getMainLooper())::post).build();
        for (String c : new String[]{"com.rallanix.model.http.api.Api", "com.rallanix.base.CommonApi"}) {
            java.lang.reflect.Field f = Class.forName(c).getDeclaredField("service");
            f.setAccessible(true);
            f.set(null, com.rallanix.model.http.api.RetrofitHelper.getInstance()
                    .create(com.rallanix.model.http.api.ApiService.class));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test starts the application anew, as a new process would: what the old one kept in statics goes. */
    @After
    public void endProcess() throws Exception {
        // Calls still running end first: a late reply may reach the event bus that the next application installs.
        long end = System.currentTimeMillis() + 10000;
        while (running() > 0 && System.currentTimeMillis() < end) Thread.sleep(50);
        com.rallanix.utils.SPUtil.clearAll();
        com.rallanix.utils.GlobalVariable.lastClickTime = 0;
        user.rallanix.com.utils.GlobalVariable.permissionsIdList = new java.util.ArrayList<>();
        for (String[] s : new String[][]{{"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {"com.rallanix.model.db.DBManager", "mInstance"}, {"user.rallanix.com.retrofit.NetUtils", "retrofit"}}) {
            java.lang.reflect.Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The calls to the server whose answers have not yet reached the main thread. */
    static int running() {
        try {
            java.util.List<okhttp3.Dispatcher> clients = new java.util.ArrayList<>();
            if (user.rallanix.com.retrofit.NetUtils.mOkHttpClient != null) clients.add(user.rallanix.com.retrofit.NetUtils.mOkHttpClient.dispatcher());
            java.lang.reflect.Field helpers = com.rallanix.model.http.api.RetrofitHelper.class.getDeclaredField("INSTANCES");
            java.lang.reflect.Field builder = com.rallanix.model.http.api.RetrofitHelper.class.getDeclaredField("okhttpClientbuilder");
            helpers.setAccessible(true);
            builder.setAccessible(true);
            for (Object h : ((java.util.Map<?, ?>) helpers.get(null)).values()) clients.add(((okhttp3.OkHttpClient.Builder) builder.get(h)).build().dispatcher());
            int n = 0;
            for (okhttp3.Dispatcher d : clients) n += d.runningCallsCount();
            // and a reply that its call has left, still read on an Rx io thread on its way to the main thread
            Thread[] threads = new Thread[Thread.activeCount() + 16];
            for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
                String name = threads[i].getName();
                if ((name.startsWith("RxIoScheduler-") || name.startsWith("RxCachedThreadScheduler"))
                        && threads[i].getState() == Thread.State.RUNNABLE) n++;
            }
            return n;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: network replies arrive from other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // read once the answers asked for are in and taken: one on its way may still change the screen
            if (running() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (running() == 0 && condition.getAsBoolean()) return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity that the app started, from any context. */
    public static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Builds and shows the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        try {
            Class<A> c = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        beforeTap();
        View v = clickable(a.getWindow().getDecorView(), x -> x.getId() == id);
        assertTrue("no shown clickable view #" + id, v != null && v.performClick());
    }

    /** Taps a view that the screen shows, or its nearest ancestor that takes taps, as a finger would. */
    public static void tap(View v) {
        beforeTap();
        assertTrue("not shown: " + v, v != null && v.isShown());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue("takes no tap: " + v, v.performClick());
    }

    /** Touches the middle of a shown view, as a finger does: for views that follow touches (check boxes, tabs, lists). */
    public static void touch(View v) {
        beforeTap();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // not a double tap with the last
        assertTrue("not shown: " + v, v != null && v.isShown());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's taps are seconds apart: the replies asked for are in, and the app's two-second guard against double taps lets each through. */
    private static void beforeTap() {
        waitUntil(() -> true);
        com.rallanix.utils.GlobalVariable.lastClickTime = 0;
    }

    /** Taps the list's row at the position, once the list shows it. */
    public static boolean tapRow(android.widget.AdapterView<?> list, int position) {
        beforeTap();
        assertTrue("list not shown", list.isShown());
        return list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
    }

    /** Picks the spinner's item at the position from its drop-down list, as a finger does. */
    public static void select(android.widget.Spinner spinner, int position) {
        beforeTap();
        assertTrue("not shown: " + spinner, spinner.isShown() && spinner.performClick());
        try {
            java.lang.reflect.Field popup = android.widget.Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            tapRow(((android.widget.ListPopupWindow) popup.get(spinner)).getListView(), position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view that shows the text (or its nearest clickable ancestor), as a finger would. */
    public static void clickText(Activity a, String text) {
        beforeTap();
        View v = clickable(a.getWindow().getDecorView(),
                x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        assertTrue("no view shows " + text, v != null && v.performClick());
    }

    /** The first shown view that matches and can take a tap, itself or through an ancestor. */
    private static View clickable(View v, java.util.function.Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) {
            View c = v;
            while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
            if (c.hasOnClickListeners()) return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickable(((ViewGroup) v).getChildAt(i), match);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Hands a picker's result back to the screen that started it, through a parcel as between activities on a device. */
    public static void pickedFrom(Activity picker, Activity form) {
        waitUntil(picker::isFinishing);
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), result == null ? null : parcelled(result));
    }

    /** The intent as another activity gets it on a device: its extras come through a parcel, as copies. */
    public static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        copy.setExtrasClassLoader(AppTest.class.getClassLoader());
        return copy;
    }

    /** Logs in, picks the bottom tab, then each menu name in turn (sub-menus open CommonMenuActivity); returns the screen opened last. */
    public static <A extends Activity> A openMenu(String tab, String... names) {
        return open(menuIntent(tab, names));
    }

    /** As openMenu, but returns the intent that the last click started, without showing it. */
    public static Intent menuIntent(String tab, String... names) {
        Activity a = login();
        clickText(a, tab);
        Intent next = null;
        for (String name : names) {
            if (next != null) a = open(next);
            // what an earlier screen started late is not what this tap starts
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            clickText(a, name);
            next = nextStarted();
        }
        return next;
    }

    /** The text of the latest toast, also of those that ToastUtil shows in a view of its own. */
    public static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        View v = t.getView();
        while (v instanceof ViewGroup) v = ((ViewGroup) v).getChildAt(0);
        return ((TextView) v).getText().toString();
    }

    /** Logs the seeded user in through LoginActivity and returns the MainActivity it opens. */
    public static MainActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_number, "13800000001");
        type(login, R.id.et_code, "123456");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        click(login, R.id.btn_login);
        // a late reply to the previous screen's calls may still send to login: that start is not this one's
        Intent next;
        do next = nextStarted(); while (LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        return open(next);
    }
}
