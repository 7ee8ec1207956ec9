package com.rallanix.ui.oa.resource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.AppTest;
import com.rallanix.R;
import com.rallanix.base.CommonApi;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.model.http.api.RetrofitHelper;
import com.rallanix.utils.GlobalVariable;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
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
            tap(row(a, title));
            return false;
        });
        tap(v[0]);
    }

    /** Opens a row's date picker and takes the day given (year, month, day), else the one it shows. */
    public static void pickDate(Activity a, String title, int... date) {
        tap(row(a, title));
        shadowOf(Looper.getMainLooper()).idle();
        if (date.length == 3) ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(date[0], date[1] - 1, date[2]);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a row's picker screen and takes the record there as it shows (a person under their department, a
     * department by its check box, a project by its name); hands the picker's result back, as the system would.
     */
    public static void pick(Activity a, String title, Parcelable picked) {
        JsonObject j = new Gson().toJsonTree(picked).getAsJsonObject();
        tap(row(a, title));
        Activity picker = open(nextStarted());
        if (j.has("real_name")) tap(picker, j.get("org_name").getAsString());
        if (j.has("real_name") || !j.has("org_name")) tap(picker, (j.has("real_name") ? j.get("real_name") : j.get("project_name")).getAsString());
        else tap(onRow(picker, j.get("org_name").getAsString(), R.id.cb_select));
        pickedFrom(picker, a);
    }

    /** Adds the seeded user as the row's approver (or recipient): ticks him in the staff picker and confirms. */
    public static void addMe(Activity a, String title) {
        View add = row(a, title).findViewById(R.id.add);
        tap(add != null && add.isShown() ? add : row(a, title));
        Activity picker = open(nextStarted());
        tick(picker, "张工");
        click(picker, R.id.ok);
        pickedFrom(picker, a);
    }

    /** The view of the id on the list row that shows text, scrolling the lists on until one shows it. */
    public static View onRow(Activity a, String text, int id) {
        View[] found = new View[1];
        settle(() -> {
            found[0] = find(a.getWindow().getDecorView(), text);
            if (found[0] == null) scroll(a.getWindow().getDecorView());
            return found[0] != null;
        });
        View row = found[0];
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** Ticks the check box of the list row that shows text. */
    public static void tick(Activity a, String text) {
        View box = onRow(a, text, R.id.check);
        assertTrue("not shown: check", box.isShown());
        box.performClick();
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
        tap(((TabViewPagerActivity) a).tabLayout.getTitleView(i));
    }

    /** Taps the toolbar item that reads title (编辑, 撤回...). */
    public static void menu(Activity a, String title) {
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

    /** Scrolls the shown lists on by half their height, as a finger would. */
    static void scroll(View v) {
        if (v instanceof RecyclerView && v.isShown()) v.scrollBy(0, v.getHeight() / 2);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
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
            tap(v[0]);
            return;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a drawn frame would end the scrolls started (a pager's turn to its tab); none is drawn here
        for (View p = v[0]; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) p.computeScroll();
        touch(v[0]);
    }
}
