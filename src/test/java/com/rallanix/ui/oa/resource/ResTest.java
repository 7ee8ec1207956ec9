package com.rallanix.ui.oa.resource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.rallanix.AppTest;
import com.rallanix.R;
import com.rallanix.base.CommonApi;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.bean.SendUserBean;
import com.rallanix.model.http.api.RetrofitHelper;
import com.rallanix.utils.GlobalVariable;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Drives the form screens (FormActivity rows) and lists of the administration part. */
public abstract class ResTest extends AppTest {
    /** The seeded user, as the pickers return him. */
    public static final String ME = "{\"user_id\":\"1\",\"real_name\":\"张工\",\"org_id\":\"11\",\"org_name\":\"工程部\"}";

    /**
     * Each test starts with the seeded data alone, as a new process would: the app's services
     * (CommonApi, Api) are made anew, for the new server's address.
     */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        startServer();
        for (Class<?> c : new Class<?>[]{CommonApi.class, com.rallanix.model.http.api.Api.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("service");
            f.setAccessible(true);
            f.set(null, RetrofitHelper.getInstance().create(f.getType()));
        }
    }

    /** The form row titled title (a required row's title starts with *), once the form shows it. */
    public static View row(Activity a, String title) {
        View[] row = new View[1];
        settle(() -> {
            ViewGroup form = a.findViewById(R.id.ll_container);
            for (int i = 0; i < form.getChildCount(); i++) {
                TextView t = form.getChildAt(i).findViewById(R.id.title);
                if (t != null && t.getText().toString().replaceFirst("^\\*", "").equals(title)) row[0] = form.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    public static void fill(Activity a, String title, String text) {
        ((EditText) row(a, title).findViewById(R.id.input)).setText(text);
    }

    /** Opens a row's list of choices and takes one (reopening it until the choices have come). */
    public static void choose(Activity a, String title, String option) {
        View[] v = new View[1];
        settle(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && (v[0] = find(d.getWindow().getDecorView(), option, true)) != null) return true;
            if (d != null) d.dismiss();
            row(a, title).performClick();
            return false;
        });
        assertTrue(v[0].performClick());
    }

    /** Opens a row's date picker and takes the day it shows. */
    public static void pickDate(Activity a, String title) {
        assertTrue(row(a, title).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a row's picker screen and returns, as it does, the record picked there. */
    public static void pick(Activity a, String title, Parcelable picked) {
        assertTrue(row(a, title).performClick());
        Intent started = nextStarted();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("data", picked));
    }

    /** Adds the seeded user as the row's approver (or recipient), as the staff picker returns him. */
    public static void addMe(Activity a, String title) {
        View row = row(a, title);
        assertTrue(row.findViewById(R.id.add) != null ? row.findViewById(R.id.add).performClick() : row.performClick());
        ArrayList<SendUserBean> me = new ArrayList<>();
        me.add(bean(SendUserBean.class, ME));
        shadowOf(a).receiveResult(nextStarted(), 10010, new Intent().putExtra("EXTRA_MUL_SELECT_STAFF", me));
    }

    public static <T> T bean(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /** Taps the toolbar's save item, as long after the last tap as it asks (quicker taps are ignored). */
    public static void save(Activity a) {
        GlobalVariable.lastClickTime = 0;
        assertTrue(shadowOf(a).clickMenuItem(R.id.save));
    }

    /** Taps the i-th tab of a tabbed screen (its title may carry a count). */
    public static void tab(Activity a, int i) {
        View v = ((TabViewPagerActivity) a).tabLayout.getTitleView(i);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        assertTrue(v.performClick());
    }

    /** Taps the toolbar item that reads title (编辑, 撤回...). */
    public static void menu(Activity a, String title) {
        GlobalVariable.lastClickTime = 0;
        tap(a, title);
    }

    /** Waits until a view of the screen shows text; time runs on, for the lists' delayed refresh. */
    public static View waitFor(Activity a, String text) {
        View[] v = new View[1];
        settle(() -> (v[0] = find(a.getWindow().getDecorView(), text)) != null);
        return v[0];
    }

    public static void settle(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    public static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** Confirms the latest dialog (CenterDialog). */
    public static void affirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.findViewById(R.id.affirm).performClick());
    }

    /** A shown view whose text contains text. */
    public static View find(View v, String text) {
        return find(v, text, false);
    }

    static View find(View v, String text, boolean whole) {
        if (v instanceof TextView && v.isShown()) {
            String t = ((TextView) v).getText().toString();
            if (whole ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, whole);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Swipes the rows of the screen open to show their menus (delete, withdraw). */
    public static void swipe(View v) {
        if (v instanceof SwipeLayout) ((SwipeLayout) v).open(false);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) swipe(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Clicks the view showing just text, or its nearest clickable parent; with none, touches it (lists that take touches). */
    public static void tap(Activity a, String text) {
        View[] v = new View[1];
        settle(() -> (v[0] = find(a.getWindow().getDecorView(), text, true)) != null);
        View c = v[0];
        while (!c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        if (c.hasOnClickListeners()) {
            assertTrue(c.performClick());
            return;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a drawn frame would end the scrolls started (a pager's turn to its tab); none is drawn here
        for (View p = v[0]; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) p.computeScroll();
        int[] at = new int[2];
        v[0].getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
                    at[0] + v[0].getWidth() / 2f, at[1] + v[0].getHeight() / 2f, 0));
        }
    }
}
