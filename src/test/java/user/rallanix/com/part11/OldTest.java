package user.rallanix.com.part11;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rallanix.AppTest;

/** The older version's screens, opened from their leaves in the 办公 tab's section 办公（旧版）. */
public abstract class OldTest extends AppTest {
    /** AppTest sets the old base address before the application exists; hand its context to the old classes. */
    @org.junit.Before
    public void oldApplication() {
        user.rallanix.com.MyApplication.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        com.hyphenate.easeui.MyEaseApplication.init(user.rallanix.com.MyApplication.applicationContext);
    }

    public static <A extends Activity> A old(String leaf) {
        Activity main = login();
        clickText(main, "办公");
        shadowOf(Looper.getMainLooper()).idle();
        View section = (View) find(main.getWindow().getDecorView(), "办公（旧版）").getParent();
        View v = find(section, leaf);
        assertNotNull(leaf, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        return open(nextStarted());
    }

    /** ButterKnife takes a click only after the main looper has run since the previous one. */
    public static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    /** The old screens share one Toast and set its text for each message. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the row of a list that shows the view. */
    static void tapRow(View v) {
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int i = list.getPositionForView(v);
        list.performItemClick(v, i, list.getItemIdAtPosition(i));
    }

    /** Waits until the tab of the given fragment class, and only it, lists the text. */
    static void onlyIn(Activity a, Class<?> tab, String text) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            waitUntil(() -> (find(f.getView(), text) != null) == tab.isInstance(f));
        }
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
