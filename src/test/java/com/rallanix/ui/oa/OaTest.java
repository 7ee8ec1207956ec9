package com.rallanix.ui.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.AppTest;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.SendUserBean;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.componentimpl.SelectComponent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the OA screens: fill a form field by its title, pick the seeded user, find shown text. */
public abstract class OaTest extends AppTest {
    /** The push library binds its service on a thread of its own; a bound service needs a name under Robolectric. */
    @Before
    public void nameBoundServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), "push"), null);
    }

    @SuppressWarnings("unchecked")
    public static AbsComponentItemView field(Activity a, String title) {
        try {
            Field f = FormActivity.class.getDeclaredField("componentItemViews");
            f.setAccessible(true);
            for (AbsComponentItemView v : (List<AbsComponentItemView>) f.get(a)) {
                if (title.equals(v.config.title)) return v;
            }
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
        return null;
    }

    /** Types into an input field, or gives a picker field the value a pick would. */
    public static void fill(Activity a, String title, Object value) {
        waitUntil(() -> field(a, title) != null);
        AbsComponentItemView v = field(a, title);
        if (v instanceof SelectComponent) ((SelectComponent) v).setValueAndText(value, value);
        else ((EditText) v.getRootView().findViewById(R.id.input)).setText(value.toString());
    }

    /** Picks the seeded user in the staff picker that the field opens. */
    public static void pickMe(Activity a, String title) {
        waitUntil(() -> field(a, title) != null);
        AbsComponentItemView v = field(a, title);
        SendUserBean me = new SendUserBean();
        me.user_id = "1";
        me.real_name = "张工";
        ArrayList<SendUserBean> list = new ArrayList<>();
        list.add(me);
        v.onActivityResult(v.requestCode, 10010, new Intent().putParcelableArrayListExtra("EXTRA_MUL_SELECT_STAFF", list));
    }

    public static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** The first view under v whose text contains the given text. */
    public static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
