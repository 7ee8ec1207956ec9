package com.rallanix.ui.oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.module.main.ShellTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the OA screens: pick the seeded user in the staff picker, find a row by its text. */
public abstract class OaTest extends ShellTest {
    /** The push library binds its service on a thread of its own; a bound service needs a name under Robolectric. */
    @Before
    public void nameBoundServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), "push"), null);
    }

    /** Opens the staff picker from the field's add button, ticks the seeded user and confirms. */
    public static void pickMe(Activity form, String title) {
        pick(form, title, "张工");
    }

    /** Opens the staff picker from the field's add button, ticks the one named and confirms. */
    public static void pick(Activity form, String title, String name) {
        waitUntil(() -> field(form, title) != null);
        tap(field(form, title).getRootView().findViewById(R.id.add));
        Intent ask = nextStarted();
        Activity picker = open(ask);
        waitFor(picker, name);
        touch(row(picker.getWindow().getDecorView(), name, R.id.check).findViewById(R.id.check));
        click(picker, R.id.ok);
        shadowOf(form).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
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
