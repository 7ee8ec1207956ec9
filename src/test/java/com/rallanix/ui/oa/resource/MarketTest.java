package com.rallanix.ui.oa.resource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Binder;
import android.support.v7.widget.RecyclerView;

import com.rallanix.AppTest;
import com.rallanix.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Base of this part's tests: the push library binds a service, which under Robolectric needs a name
 * (and it unbinds again on each disconnect, so an unbind must not report one). */
@Config(qualifiers = "+h30000dp")
public abstract class MarketTest extends AppTest {
    /** AppTest may start a new server for a class: the app's cached clients must follow it to the new address. */
    @BeforeClass
    public static void followServer() throws Exception {
        java.lang.reflect.Field f = com.rallanix.model.http.api.RetrofitHelper.class.getDeclaredField("INSTANCES");
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(null)).clear();
        for (Class<?> c : new Class<?>[]{com.rallanix.base.CommonApi.class, com.rallanix.model.http.api.Api.class}) {
            f = c.getDeclaredField("service");
            f.setAccessible(true);
            f.set(null, com.rallanix.model.http.api.RetrofitHelper.getInstance().create(com.rallanix.model.http.api.ApiService.class));
        }
    }

    @Before
    public void nameBoundServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), "push"), new Binder());
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Lets the replies still on their way land in this test: one that lands later would run in the next test's application. */
    @org.junit.After
    public void landReplies() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** The record the server stand-in keeps in the table whose field holds the value. */
    @SuppressWarnings("unchecked")
    public static com.google.gson.JsonObject stored(String table, String field, String value) throws Exception {
        java.lang.reflect.Field f = server.getClass().getDeclaredField("data");
        f.setAccessible(true);
        for (com.google.gson.JsonObject r : ((java.util.Map<String, java.util.Map<String, com.google.gson.JsonObject>>) f.get(server)).get(table).values()) {
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        }
        throw new AssertionError("no " + table + " record has " + field + " " + value);
    }

    /** Clicks the affirm button of the dialog shown last. */
    public static void affirm() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.affirm).performClick();
    }

    /** The shown view (a form field) whose hint is the text. */
    public static android.widget.TextView hinted(Activity a, String hint) {
        android.widget.TextView v = seek(a, hint, true);
        if (v == null) throw new AssertionError("no field hints " + hint);
        return v;
    }

    /** Waits until a shown view of the screen shows the text. */
    public static void shows(Activity a, String text) {
        try {
            waitUntil(() -> seek(a, text, false) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + " in " + texts(a.getWindow().getDecorView()));
        }
    }

    /** The texts that the view and those under it show, for a failure's message. */
    public static String texts(android.view.View v) {
        if (!v.isShown()) return "";
        if (v instanceof android.widget.TextView) return "[" + ((android.widget.TextView) v).getText() + "]";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static android.widget.TextView seek(Activity a, String text, boolean hint) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            android.view.View v = q.poll();
            if (v instanceof android.widget.TextView && v.isShown()
                    && text.equals(String.valueOf(hint ? ((android.widget.TextView) v).getHint() : ((android.widget.TextView) v).getText()))) {
                return (android.widget.TextView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** The value shown beside the title of a form row. */
    public static String valueOf(Activity a, String title) {
        shows(a, title);
        return ((android.widget.TextView) ((android.view.View) seek(a, title, false).getParent()).findViewById(R.id.input)).getText().toString();
    }

    /** Logs in, opens the project tab and picks the seeded project in the list it asks for; returns the main screen. */
    public static com.rallanix.MainActivity pickProject() {
        com.rallanix.MainActivity main = login();
        clickText(main, "项目");
        clickText(main, "项目联系人");
        Activity projects = open(nextStarted());
        shows(projects, "示例工程");
        clickText(projects, "示例工程");
        return main;
    }

    /** Opens the item of the screen's menu. */
    public static <A extends Activity> A item(Activity menu, String name) {
        clickText(menu, name);
        return open(nextStarted());
    }

    /** Taps the form row (or its add button) and returns the picker screen it opens. */
    public static Activity picker(Activity form, String title) {
        android.view.View row = ResTest.row(form, title), add = row.findViewById(R.id.add);
        tap(add != null && add.isShown() ? add : row);
        return open(parcelled(nextStarted()));
    }

    /** Opens the form row's picker, taps each text there in turn (a department, then a person…) and hands the pick back. */
    public static void pickIn(Activity form, String title, String... texts) {
        Activity picker = picker(form, title);
        for (String t : texts) {
            shows(picker, t);
            ResTest.tap(picker, t);
        }
        pickedFrom(picker, form);
    }

    /** Ticks the check box (of the id) in the list row that shows the text. */
    public static void check(Activity a, String text, int box) {
        shows(a, text);
        android.view.View row = seek(a, text, false);
        while (row.findViewById(box) == null) row = (android.view.View) row.getParent();
        android.view.View b = row.findViewById(box);
        assertTrue("not shown: " + b, b.isShown());
        b.performClick();
    }

    /** The list row that shows the text, once it shows. */
    public static android.view.View rowOf(Activity a, String text) {
        shows(a, text);
        android.view.View v = seek(a, text, false);
        while (!(v.getParent() instanceof RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }

    /** Taps the i-th tab of a tabbed screen and returns its page, once shown. */
    public static android.view.View page(com.rallanix.base.TabViewPagerActivity tabs, int i) {
        android.view.View title = tabs.tabLayout.getTitleView(i);
        tap(title);
        waitUntil(() -> tabs.fragments.get(i).getView() != null && tabs.fragments.get(i).getView().isShown());
        return tabs.fragments.get(i).getView();
    }

    /** Waits until the screen's list has loaded and shows that it holds nothing. */
    public static void showsNone(Activity a) {
        waitUntil(() -> a.findViewById(R.id.tv_no_result) != null && a.findViewById(R.id.tv_no_result).isShown());
    }

    /** Waits until the screen's list shows n rows. */
    public static RecyclerView rows(Activity a, int n) {
        return rows(a.getWindow().getDecorView(), n);
    }

    /** Waits until the list under the view (a tab's page) shows n rows. */
    public static RecyclerView rows(android.view.View root, int n) {
        waitUntil(() -> {
            RecyclerView r = root.findViewById(R.id.recycler_view);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == n;
        });
        return root.findViewById(R.id.recycler_view);
    }
}
