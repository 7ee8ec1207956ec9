package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.AppTest;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.base.TabViewPagerAdapter;
import com.rallanix.bean.SendUserBean;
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
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Helpers for the project tab: most of its screens ask for a project first. */
public abstract class ProjectTest extends AppTest {
    /**
     * The API classes build their service once, for the first test class's server: point them at this one.
     * Replies to the last test's calls, made without its token, log out: let them land before this test starts.
     */
    @Before
    public void useThisServer() throws ReflectiveOperationException, InterruptedException {
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GlobalVariable.lastClickTime = 0;
        for (Class<?> c : new Class<?>[]{com.rallanix.base.CommonApi.class, com.rallanix.model.http.api.Api.class}) {
            Field f = c.getDeclaredField("service");
            f.setAccessible(true);
            f.set(null, com.rallanix.model.http.api.RetrofitHelper.getInstance().create(com.rallanix.model.http.api.ApiService.class));
        }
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

    /** The first view with the id that does something when clicked (list rows may hold views of the same id). */
    static View clickable(View root, int id) {
        return first(root, v -> v.getId() == id && v.hasOnClickListeners());
    }

    public static void waitShows(Activity a, String text) {
        try {
            waitUntil(() -> showing(a.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + text + "; toast: " + toastText());
        }
    }

    /** The number of rows in the list under the view. */
    public static int rows(View root) {
        android.support.v7.widget.RecyclerView r = root.findViewById(R.id.recycler_view);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Clicks the row at the position of the list under the view, scrolled into sight. */
    public static void clickRow(View root, int n) {
        android.support.v7.widget.RecyclerView r = root.findViewById(R.id.recycler_view);
        int i = n + (r instanceof com.jcodecraeer.xrecyclerview.XRecyclerView ? ((com.jcodecraeer.xrecyclerview.XRecyclerView) r).getHeaders_includingRefreshCount() : 0);
        r.scrollToPosition(i);
        waitUntil(() -> r.findViewHolderForAdapterPosition(i) != null);
        GlobalVariable.lastClickTime = 0;
        View row = r.findViewHolderForAdapterPosition(i).itemView;
        View target = row.findViewById(R.id.item_root);
        assertTrue((target != null && target.hasOnClickListeners() ? target : row).performClick());
    }

    /** Enters a value into the form field with the title: typed into an input, or set as its picker would. */
    public static void fill(FormActivity form, String title, String value) {
        for (AbsComponentItemView c : components(form)) {
            if (!title.equals(c.config.title)) continue;
            if (c instanceof SelectComponent) ((SelectComponent) c).setValueAndText(value, value);
            else ((EditText) first(c.getRootView(), v -> v instanceof EditText)).setText(value);
            return;
        }
        throw new AssertionError("no field " + title);
    }

    /** Fills every required field still empty: text into inputs, a date or a first choice into pickers, me as the person. */
    public static void fillRequired(FormActivity form, String text) {
        for (AbsComponentItemView c : components(form)) {
            if (c instanceof RecyclerViewComponent && c.config.isMust) {
                SendUserBean me = new SendUserBean();
                me.user_id = "1";
                me.real_name = "张工";
                ArrayList<SendUserBean> people = new ArrayList<>(java.util.Collections.singletonList(me));
                c.onActivityResult(c.requestCode, 10010, new android.content.Intent().putParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF", people));
            } else if (c instanceof MultipleSelectionComponent && c.config.isMust) {
                c.onActivityResult(c.requestCode, 10010, new android.content.Intent().putExtra("data", "[{\"pid\": \"1\"}]"));
            }
            Object v = c.getValue();
            if (!c.config.isMust || c.config.title == null || v != null && !v.toString().isEmpty()) continue;
            InputType t = c.config.inputType;
            String value = c.config.type == ComponentType.SELECT ? (c.config.selectType == SelectType.DATE ? "2024-05-01" : "1")
                    : t == InputType.NUMBER || t == InputType.NUMBER_DECIMAL || t == InputType.ID_CARD ? "100" : t == InputType.PHONE ? "13900000002" : text;
            if (c.config.type == ComponentType.SELECT || first(c.getRootView(), e -> e instanceof EditText) != null) {
                fill(form, c.config.title, value);
            }
        }
    }

    /** Clicks the choice with the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View v = showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        assertTrue(v.performClick());
    }

    /** Clicks the row with the text in the popup window shown last. */
    public static void clickInPopup(String text) {
        View v = first(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                t -> t instanceof TextView && ((TextView) t).getText().toString().equals(text));
        assertTrue(v.performClick());
    }

    /** Clicks the add button of the list under the view, and returns the form it opens. */
    public static <F extends Activity> F add(View root) {
        assertTrue(clickable(root, R.id.tv_add).performClick());
        return open(nextStarted());
    }

    /** Commits the form (its commit button, or the toolbar's save) and waits until it closes. */
    public static void commit(FormActivity form) {
        View b = form.findViewById(R.id.btn_commit);
        if (b != null && b.isShown()) {
            assertTrue(b.performClick());
        } else {
            GlobalVariable.lastClickTime = 0;
            shadowOf(form).clickMenuItem(R.id.save);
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

    /** Shows the tab of the screen's pager, and returns its fragment's view. */
    public static View tab(Activity tabs, int tab) {
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > tab);
        pager.setCurrentItem(tab);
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
