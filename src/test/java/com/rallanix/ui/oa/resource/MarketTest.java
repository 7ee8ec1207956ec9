package com.rallanix.ui.oa.resource;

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
@Config(qualifiers = "h30000dp")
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
        waitUntil(() -> seek(a, text, false) != null);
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

    /** Hands a picker's result back to the screen that started it. */
    public static void pickedFrom(Activity picker, Activity form) {
        waitUntil(picker::isFinishing);
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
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

    /** The text of the latest toast, also of one that shows a view of its own. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.view.View v = t.getView();
        while (v instanceof android.view.ViewGroup) v = ((android.view.ViewGroup) v).getChildAt(0);
        return ((android.widget.TextView) v).getText().toString();
    }
}
