package user.rallanix.com.part14;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallanix.AppTest;

/** The older version's screens, opened from their leaves in the 办公 tab's section 资源、采购与监管（旧版）. */
public abstract class OldSectionTest extends AppTest {
    /** AppTest sets the old base address before the application exists; hand its context to the old classes. */
    @org.junit.Before
    public void oldApplication() {
        user.rallanix.com.MyApplication.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        com.hyphenate.easeui.MyEaseApplication.init(user.rallanix.com.MyApplication.applicationContext);
    }

    public static <A extends Activity> A old(String leaf) {
        return old("资源、采购与监管（旧版）", leaf);
    }

    public static <A extends Activity> A old(String title, String leaf) {
        return old(login(), title, leaf);
    }

    /** Opens the leaf from the main screen of the login already made. */
    public static <A extends Activity> A old(Activity main, String title, String leaf) {
        clickText(main, "办公");
        shadowOf(Looper.getMainLooper()).idle();
        View section = (View) find(main.getWindow().getDecorView(), title).getParent();
        View v = find(section, leaf);
        assertNotNull(leaf, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        return open(nextStarted());
    }

    /** The old screens share one Toast and set its text for each message. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Takes the date (and time) that the pickers the field opens offer. */
    public static void pickDate(Activity a, int field) {
        click(a, field);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d instanceof android.app.AlertDialog && d.isShowing()) {
                ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
    }

    /** Picks a staff member as the staff picker that the click opens hands it back (result 112). */
    public static void staff(Activity a, View tap, int id, String name) {
        tap.performClick();
        shadowOf(a).receiveResult(nextStarted(), 112, new android.content.Intent().putExtra("staffId", id)
                .putExtra("staffName", name).putExtra("staffDepId", 11).putExtra("staffDepName", "工程部"));
    }

    /** The add slot (选择更多) of the auditor grid. */
    public static View moreAuditors(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 4000);
        return ((View) find(d, "选择更多").getParent()).findViewById(user.rallanix.com.R.id.circle_iv_img);
    }

    /** Taps the row of a list view that shows the text. */
    public static void tapRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int i = list.getPositionForView(v);
        list.performItemClick(v, i, list.getItemIdAtPosition(i));
    }

    /** Whether the screen, laid out anew tall enough for every row of its lists (a list may wait for a pass that the test looper does not run), shows the text. */
    public static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(d.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, d.getWidth(), 20000);
        return find(d, text) != null;
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
