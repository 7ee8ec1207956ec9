package user.rallanix.com.activity.app.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.AppTest;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the old project screens. */
public abstract class OldProjectTest extends AppTest {
    /** Clicks the view after the looper ran, so that ButterKnife's debounce of the last click has ended. */
    static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    /** Clicks the row of the popup window shown last that shows the text. */
    static void clickPopup(String text) {
        View v = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        assertTrue("no popup row " + text, v != null && v.performClick());
    }

    /** Hands the result the finished screen set to the screen that started it, as the system does. */
    static void returnTo(Activity caller, Activity done) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Clicks the row that shows the text, on whichever page of the screen it is. */
    static void clickRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
