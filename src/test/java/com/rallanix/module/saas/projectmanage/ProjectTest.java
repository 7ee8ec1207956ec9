package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Binder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rallanix.AppTest;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.base.TabViewPagerAdapter;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.model.db.DBManager;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Helpers for the project tab: every screen but approvals, quality and roles asks for a project first. */
public abstract class ProjectTest extends AppTest {
    /**
     * The push library binds a service at start and logs the name it is given: give it one. The API classes
     * build their service once, for the server of the first test class: point them at this class's server.
     */
    @Before
    public void nameBoundServices() throws ReflectiveOperationException {
        GlobalVariable.lastClickTime = 0;
        for (Class<?> c : new Class<?>[]{com.rallanix.base.CommonApi.class, com.rallanix.model.http.api.Api.class}) {
            Field f = c.getDeclaredField("service");
            f.setAccessible(true);
            f.set(null, com.rallanix.model.http.api.RetrofitHelper.getInstance().create(com.rallanix.model.http.api.ApiService.class));
        }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.taobao.accs", "accs"), new Binder());
    }

    /** Logs in, opens the project tab and picks the seeded, approved project from the list it asks for. */
    public static MainActivity pickProject() {
        MainActivity main;
        try { main = login(); } catch (AssertionError e) { throw new AssertionError("login: " + toast()); }
        clickText(main, "项目");
        clickText(main, "项目联系人");
        Activity list = open(nextStarted());
        try { waitUntil(() -> shows(list, "示例工程")); } catch (AssertionError e) { dump(list.getWindow().getDecorView(), ""); throw e; }
        clickText(list, "示例工程");
        assertEquals("示例工程", DBManager.getInstance(RuntimeEnvironment.getApplication()).queryProject().getProject_name());
        return main;
    }

    /** Opens a grid item of the main screen's project tab. */
    public static <A extends Activity> A item(MainActivity main, String name) {
        clickText(main, name);
        return open(nextStarted());
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + (v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text of the toast shown last (the app's toasts carry their own view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder b = new StringBuilder();
        texts(t.getView(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** The number of rows in the list under the view. */
    public static int rows(View root) {
        android.support.v7.widget.RecyclerView r = root.findViewById(R.id.recycler_view);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Waits until the screen shows the text. */
    public static void waitShows(Activity a, String text) {
        try { waitUntil(() -> shows(a, text)); } catch (AssertionError e) { dump(a.getWindow().getDecorView(), ""); throw new AssertionError("not shown: " + text + " toast " + toast()); }
    }

    /** Enters a value into the form field with the title: typed into an input, or set as a picker would set it. */
    public static void fill(FormActivity form, String title, String value) {
        for (AbsComponentItemView c : components(form)) {
            if (!title.equals(c.config.title)) continue;
            if (c instanceof SelectComponent) {
                ((SelectComponent) c).setValueAndText(value, value);
            } else {
                EditText e = editText(c.getRootView());
                assertNotNull(title, e);
                e.setText(value);
            }
            return;
        }
        throw new AssertionError("no field " + title);
    }

    /** Fills every required field that is still empty: text into inputs, a date or a first choice into pickers. */
    public static void fillRequired(FormActivity form, String text) {
        for (AbsComponentItemView c : components(form)) {
            Object v = c.getValue();
            if (!c.config.isMust || c.config.title == null || v != null && !v.toString().isEmpty()) continue;
            if (c.config.type == ComponentType.SELECT) {
                String pick = c.config.selectType == SelectType.DATE ? "2024-05-01" : "1";
                ((SelectComponent) c).setValueAndText(pick, pick);
            } else if (editText(c.getRootView()) != null) {
                InputType t = c.config.inputType;
                editText(c.getRootView()).setText(t == InputType.NUMBER || t == InputType.NUMBER_DECIMAL ? "100"
                        : t == InputType.PHONE ? "13900000002" : text);
            }
        }
    }

    /** Clicks the choice with the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
    }

    /** Clicks the add button of a list, and returns the form it opens. */
    public static <F extends Activity> F add(View root) {
        assertTrue(addButton(root).performClick());
        return open(nextStarted());
    }

    /** The shown view with the id. */
    public static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list's add button (rows may hold views of the same id). */
    static View addButton(View v) {
        return clickable(v, R.id.tv_add);
    }

    /** The first view with the id that does something when clicked. */
    static View clickable(View v, int id) {
        if (v.getId() == id && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickable(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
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
        try { waitUntil(form::isFinishing); } catch (AssertionError e) { throw new AssertionError("not saved: " + toast()); }
    }

    /** Shows the tab of the screen's pager, and returns the view with the id inside it. */
    public static View inTab(Activity tabs, int tab, int id) {
        return id == R.id.tv_add ? addButton(tab(tabs, tab)) : tab(tabs, tab).findViewById(id);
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

    @SuppressWarnings("unchecked")
    public static List<AbsComponentItemView> components(FormActivity form) {
        waitUntil(() -> field(form) != null);
        return field(form);
    }

    @SuppressWarnings("unchecked")
    private static List<AbsComponentItemView> field(FormActivity form) {
        try {
            Field f = FormActivity.class.getDeclaredField("componentItemViews");
            f.setAccessible(true);
            return (List<AbsComponentItemView>) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
