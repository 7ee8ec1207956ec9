package user.rallanix.com.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rallanix.AppTest;

/** The older version's screens, opened from their leaves in the 办公 tab's old sections. */
public abstract class OldTest extends AppTest {
    /** AppTest sets the old base address before the application exists; hand its context to the old classes. */
    @org.junit.Before
    public void oldApplication() {
        user.rallanix.com.MyApplication.applicationContext = org.robolectric.RuntimeEnvironment.getApplication();
        com.hyphenate.easeui.MyEaseApplication.init(user.rallanix.com.MyApplication.applicationContext);
    }

    /** Logs in and opens the leaf of the section 办公（旧版）. */
    public static <A extends Activity> A old(String leaf) {
        return old("办公（旧版）", leaf);
    }

    public static <A extends Activity> A old(String section, String leaf) {
        return old(login(), section, leaf);
    }

    /** Opens the leaf of the section from the main screen of the login already made. */
    public static <A extends Activity> A old(Activity main, String section, String leaf) {
        clickText(main, "办公");
        shadowOf(Looper.getMainLooper()).idle();
        tap(find((View) find(main.getWindow().getDecorView(), section).getParent(), leaf));
        return open(nextStarted());
    }

    /** The old screens share one Toast and set its text for each message. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** Taps the row that shows the text: an item of a list view, or else the view that takes the tap. */
    public static void tapRow(Activity a, String text) {
        tapRow(a.getWindow().getDecorView(), text);
    }

    public static void tapRow(View screen, String text) {
        waitUntil(() -> find(screen, text) != null); // the row as the answers in flight leave it
        View v = find(screen, text), row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        if (!(row.getParent() instanceof AdapterView)) {
            tap(v);
            return;
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        tapRow(list, list.getPositionForView(row));
    }

    /** In the picker that the form's last tap opened, taps the rows that show the texts in turn, then hands the pick back to the form. */
    public static void pick(Activity form, String... rows) {
        Intent asked = nextStarted();
        Activity picker = open(asked);
        for (String row : rows) {
            waitUntil(() -> shows(picker, row));
            tapRow(picker, row);
        }
        waitUntil(picker::isFinishing);
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the item that shows the text in the pop-up window that the last tap opened. */
    public static void clickPopup(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /** Ticks a check box that the screen shows (a tap on the box itself, not on the row around it). */
    public static void check(View box) {
        org.junit.Assert.assertTrue("not shown: " + box, box.isShown());
        box.performClick();
    }

    /** Takes the date (year, month, day if given, else the one offered), and the time offered, in the pickers that the field opens. */
    public static void pickDate(Activity a, int field, int... date) {
        click(a, field);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d instanceof android.app.DatePickerDialog && date.length == 3) ((android.app.DatePickerDialog) d).updateDate(date[0], date[1] - 1, date[2]);
            if (d instanceof android.app.AlertDialog && d.isShowing()) {
                ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
    }

    /** Taps the field, picks the colleague in the staff picker that it opens (in 工程部, under the company) and hands the pick back. */
    public static void staff(Activity form, View field, String name) {
        tap(field);
        pick(form, "工程部(2)", name);
    }

    /** The add slot (选择更多) of the auditor grid. */
    public static View moreAuditors(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 480, 4000);
        return ((View) find(d, "选择更多").getParent()).findViewById(user.rallanix.com.R.id.circle_iv_img);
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
