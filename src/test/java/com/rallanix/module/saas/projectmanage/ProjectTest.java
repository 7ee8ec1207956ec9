package com.rallanix.module.saas.projectmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Binder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rallanix.AppTest;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.base.TabViewPagerActivity;
import com.rallanix.utils.GlobalVariable;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.InputType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.model.db.DBManager;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Helpers for the project tab: every screen but approvals, quality and roles asks for a project first. */
public abstract class ProjectTest extends AppTest {
    /** The push library binds a service at start and logs the name it is given: give it one. */
    @Before
    public void nameBoundServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.taobao.accs", "accs"), new Binder());
    }

    /** Logs in, opens the project tab and picks the seeded, approved project from the list it asks for. */
    public static MainActivity pickProject() {
        MainActivity main = login();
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

    /** Clicks the add button of a list, and returns the form it opens. */
    public static <F extends Activity> F add(View button) {
        assertTrue(button.performClick());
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
        waitUntil(form::isFinishing);
    }

    /** The view with the id inside the fragment shown at the tab. */
    public static View inTab(Activity tabs, int tab, int id) {
        TabViewPagerActivity t = (TabViewPagerActivity) tabs;
        t.viewPager.setCurrentItem(tab);
        waitUntil(() -> t.fragments.get(tab).getView() != null);
        return t.fragments.get(tab).getView().findViewById(id);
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
