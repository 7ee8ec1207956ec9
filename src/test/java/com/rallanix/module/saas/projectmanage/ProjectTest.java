package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.rallanix.AppTest;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.base.TabViewPagerAdapter;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.MultipleSelectionComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewComponent;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

/** Helpers for the project tab: most of its screens ask for a project first. The screen is tall enough to show a form whole. */
@Config(qualifiers = "+h2000dp")
public abstract class ProjectTest extends AppTest {
    /** Replies to the last test's calls, made without its token, log out: let them land before this test starts. */
    @Before
    public void settleLastTest() throws InterruptedException {
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GlobalVariable.lastClickTime = 0;
    }

    /** Lets the replies still on their way land. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** Logs in, opens the project tab and picks the seeded, approved project from the list it asks for. */
    public static MainActivity pickProject() {
        MainActivity main = login();
        clickText(main, "项目");
        clickText(main, "项目联系人");
        Activity list = open(nextStarted());
        waitShows(list, "示例工程");
        clickText(list, "示例工程");
        assertEquals("示例工程", DBManager.getInstance(RuntimeEnvironment.getApplication()).queryProject().getProject_name());
        return main;
    }

    /** Opens an item of the main screen's menu grid. */
    public static <A extends Activity> A item(MainActivity main, String name) {
        clickText(main, name);
        return open(nextStarted());
    }

    /** The first view under v that passes the test. */
    static View first(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), test);
            if (f != null) return f;
        }
        return null;
    }

    static View showing(View root, String text) {
        return first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown());
    }

    /** The first shown view with the id (list rows may hold views of the same id). */
    static View shown(View root, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return first(root, v -> v.getId() == id && v.isShown());
    }

    public static void waitShows(Activity a, String text) {
        try {
            waitUntil(() -> showing(a.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + "; toast: " + toastText());
        }
    }

    /** Taps the shown view with the text: its nearest ancestor that takes taps, or else where it lies, as a finger does. */
    public static void tapText(View root, String text) {
        waitUntil(() -> showing(root, text) != null);
        View v = showing(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v.hasOnClickListeners()) tap(v);
        else touch(showing(root, text));
    }

    /** Waits as AppTest.waitUntil, failing with the message. */
    static void waitUntil(java.util.function.BooleanSupplier condition, String message) {
        try {
            waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError(message + "; toast: " + toastText());
        }
    }

    /** The number of rows in the list under the view. */
    public static int rows(View root) {
        android.support.v7.widget.RecyclerView r = root.findViewById(R.id.recycler_view);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Taps the row at the position of the list under the view, scrolled into sight. */
    public static void clickRow(View root, int n) {
        android.support.v7.widget.RecyclerView r = root.findViewById(R.id.recycler_view);
        int i = n + (r instanceof com.jcodecraeer.xrecyclerview.XRecyclerView ? ((com.jcodecraeer.xrecyclerview.XRecyclerView) r).getHeaders_includingRefreshCount() : 0);
        r.scrollToPosition(i);
        waitUntil(() -> r.findViewHolderForAdapterPosition(i) != null);
        View row = r.findViewHolderForAdapterPosition(i).itemView;
        View target = row.findViewById(R.id.item_root);
        View t = target != null && target.hasOnClickListeners() ? target : row;
        if (t.hasOnClickListeners()) tap(t);
        else touch(row);
    }

    /** The form's field with the title. */
    public static AbsComponentItemView field(FormActivity form, String title) {
        for (AbsComponentItemView c : components(form)) if (title.equals(c.config.title)) return c;
        throw new AssertionError("no field " + title);
    }

    /** Types the text into the form's input field with the title. */
    public static void fill(FormActivity form, String title, String value) {
        ((EditText) first(field(form, title).getRootView(), v -> v instanceof EditText)).setText(value);
    }

    /**
     * Picks a value for the form's field as a person does: the day its date picker shows, a choice of its list (the
     * first when none is named), the address its picker shows, or, in the picker screen it opens, the rows with the
     * texts in turn (the first row when none is named).
     */
    public static void pick(FormActivity form, String title, String... path) {
        AbsComponentItemView c = field(form, title);
        if (c instanceof RecyclerViewComponent || c instanceof MultipleSelectionComponent) {
            tap(c.getRootView().findViewById(R.id.add));
        } else {
            tap(c.getRootView());
        }
        SelectType type = c.config.selectType;
        if (c instanceof SelectComponent && type == SelectType.DATE) {
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        } else if (c instanceof SelectComponent && type == SelectType.MAP) {
            assertTrue("no choice for " + title, path.length > 0 || !c.config.map.isEmpty());
            clickInDialog(path.length > 0 ? path[0] : c.config.map.values().iterator().next());
        } else if (c instanceof SelectComponent && type == SelectType.ADDRESS) {
            clickInDialog("确定");
        } else {
            Activity picker = open(nextStarted());
            if (c instanceof SelectComponent) {
                for (String text : path) {
                    // a department is picked by its check box, a row of another kind by a tap
                    if (type == SelectType.SINGLE_DARPMENT) tick(picker, text, R.id.cb_select);
                    else tapText(picker.getWindow().getDecorView(), text);
                }
                if (path.length == 0) {
                    waitUntil(() -> rows(picker.getWindow().getDecorView()) > 0, "nothing to pick in " + picker.getClass().getSimpleName());
                    clickRow(picker.getWindow().getDecorView(), 0);
                }
            } else {
                // a picker of many: tick the rows (the first when none is named), then confirm
                if (path.length == 0) {
                    waitUntil(() -> rows(picker.getWindow().getDecorView()) > 0, "nothing to pick in " + picker.getClass().getSimpleName());
                    touch(shown(picker.getWindow().getDecorView(), R.id.check));
                }
                for (String text : path) tick(picker, text, R.id.check);
                View ok = shown(picker.getWindow().getDecorView(), R.id.ok);
                if (ok != null) tap(ok);
                else shadowOf(picker).clickMenuItem(R.id.save);
            }
            waitUntil(picker::isFinishing);
            shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the check box (the view with the id) of the picker's row that shows the text. */
    static void tick(Activity picker, String text, int id) {
        waitUntil(() -> showing(picker.getWindow().getDecorView(), text) != null, "not shown: " + text);
        View row = showing(picker.getWindow().getDecorView(), text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        View box = row.findViewById(id);
        if (box.hasOnClickListeners()) tap(box);
        else touch(box);
    }

    /** Fills every required field still empty: text into inputs, and in pickers a date, a first choice, me as the person. */
    public static void fillRequired(FormActivity form, String text) {
        for (AbsComponentItemView c : components(form)) {
            Object v = c.getValue();
            if (!c.config.isMust || c.config.title == null || v != null && !v.toString().isEmpty() && !v.toString().equals("[]")) continue;
            InputType t = c.config.inputType;
            SelectType s = c.config.selectType;
            if (c instanceof RecyclerViewComponent) {
                pick(form, c.config.title, "张工");
            } else if (c instanceof MultipleSelectionComponent) {
                pick(form, c.config.title);
            } else if (c instanceof SelectComponent) {
                pick(form, c.config.title, s == SelectType.SINGLE_PERSONAL ? new String[]{"工程部", "张工"}
                        : s == SelectType.SINGLE_PERSONAL_PROJECT ? new String[]{"张工"} : s == SelectType.SINGLE_DARPMENT ? new String[]{"工程部"} : new String[0]);
            } else if (first(c.getRootView(), e -> e instanceof EditText) != null) {
                fill(form, c.config.title, c.config.type == ComponentType.INPUT && (t == InputType.NUMBER || t == InputType.NUMBER_DECIMAL
                        || t == InputType.ID_CARD) ? "100" : t == InputType.PHONE ? "13900000002" : text);
            }
        }
    }

    /** Taps the choice with the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        tap(showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Taps the row with the text in the popup window shown last. */
    public static void clickInPopup(String text) {
        tap(first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text)));
    }

    /** Taps the add button of the list under the view, and returns the form it opens. */
    public static <F extends Activity> F add(View root) {
        tap(shown(root, R.id.tv_add));
        return open(nextStarted());
    }

    /** Commits the form (its commit button, or the toolbar's save) and waits until it closes. */
    public static void commit(FormActivity form) {
        View b = form.findViewById(R.id.btn_commit);
        GlobalVariable.lastClickTime = 0;
        if (b != null && b.isShown()) {
            tap(b);
        } else {
            assertTrue(shadowOf(form).clickMenuItem(R.id.save));
        }
        saved(form);
    }

    /** Waits until the screen closes on saving. */
    public static void saved(Activity form) {
        try {
            waitUntil(form::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not saved; toast: " + toastText());
        }
    }

    /** Taps the tab of the screen's pager, and returns its fragment's view. */
    public static View tab(Activity tabs, int tab) {
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > tab);
        View strip = first(tabs.getWindow().getDecorView(), v -> v instanceof SlidingTabLayout || v instanceof TabLayout);
        if (strip instanceof SlidingTabLayout) tap(((SlidingTabLayout) strip).getTitleView(tab));
        else touch(((ViewGroup) ((TabLayout) strip).getChildAt(0)).getChildAt(tab));
        Fragment f = ((TabViewPagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil(() -> f.getView() != null);
        return f.getView();
    }

    /** The form's fields, once it has shown them. */
    @SuppressWarnings("unchecked")
    public static List<AbsComponentItemView> components(FormActivity form) {
        try {
            Field f = FormActivity.class.getDeclaredField("componentItemViews");
            f.setAccessible(true);
            waitUntil(() -> {
                try {
                    return f.get(form) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            return (List<AbsComponentItemView>) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
