package com.rallanix.module.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.rallanix.AppTest;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.widget.component.AbsComponentItemView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** Steps the tests share: logging in as any user, the SMS code, the "me" tab, forms and their pickers. The drafted
 * layouts are long, so the screen is tall enough that lists lay out every row. */
@Config(qualifiers = "+h10000dp")
public abstract class ShellTest extends AppTest {
    /** Logs in through the login screen; returns the screen it starts. */
    public static Intent loginAs(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_number, phone);
        type(login, R.id.et_code, password);
        click(login, R.id.btn_login);
        return nextStarted();
    }

    /** Has the code sent to the phone typed on the screen, and types it in as read off the phone. */
    public static void smsCode(Activity a, String phone) {
        smsCode(a.getWindow().getDecorView(), phone, a.findViewById(R.id.et_code));
    }

    /** The same for the phone field of one part of a screen, typing the code into the field given. */
    public static void smsCode(View part, String phone, EditText code) {
        String before = server.sentCode(phone);
        ((EditText) part.findViewById(R.id.et_phonenum)).setText(phone);
        tap(part.findViewById(R.id.btn_obtain_verfication_code));
        waitUntil(() -> server.sentCode(phone) != null && !server.sentCode(phone).equals(before));
        code.setText(server.sentCode(phone));
    }

    /** Logs the seeded user in and shows the "me" tab. */
    public static MainActivity meTab() {
        MainActivity main = login();
        clickText(main, "我的");
        return main;
    }

    /** Runs the looper, frames too, until a shown view of the screen holds the text (a list filled from the server). */
    public static void waitFor(Activity a, String text) {
        waitShows(a, text, true);
    }

    public static void waitShows(Activity a, String text, boolean shown) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shows(a, text) == shown;
        });
    }

    /** Types into the field that shows the hint. */
    public static void typeInto(Activity a, String hint, String text) {
        find(a.getWindow().getDecorView(), v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())))
                .forEach(v -> ((EditText) v).setText(text));
    }

    /** Taps the middle of the view that shows the text, as a finger would (lists that take touches, not clicks). */
    public static void tap(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(find(a.getWindow().getDecorView(), t -> t instanceof TextView && text.equals(((TextView) t).getText().toString())).get(0));
    }

    private static List<View> find(View v, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        if (p.test(v) && v.isShown()) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), p));
        return out;
    }

    /** Whether a shown view of the screen holds the text. */
    public static boolean shows(Activity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return !find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)).isEmpty();
    }

    /** The shown view that holds the text, and its ancestor that also holds the view of the id (the row of a list). */
    public static View row(View in, String text, int id) {
        View v = find(in, t -> t instanceof TextView && ((TextView) t).getText().toString().contains(text)).get(0);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v;
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    /** Types into the form's input titled so, as the person would. */
    public static void fill(Activity form, String title, String text) {
        waitUntil(() -> field(form, title) != null);
        ((EditText) field(form, title).getRootView().findViewById(R.id.input)).setText(text);
    }

    public static AbsComponentItemView field(Activity form, String title) {
        List<AbsComponentItemView> views = ReflectionHelpers.getField(form, "componentItemViews");
        for (AbsComponentItemView v : views == null ? java.util.Collections.<AbsComponentItemView>emptyList() : views) {
            if (title.equals(v.config.title)) return v;
        }
        return null;
    }

    /** Taps the form's field titled so, then the item in the list that it shows. */
    public static void choose(Activity form, String title, String item) {
        waitUntil(() -> field(form, title) != null);
        tap(field(form, title).getRootView());
        pick(item);
    }

    /** Taps the item in the dialog shown last. */
    public static void pick(String item) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(find(shown, t -> t instanceof TextView && item.equals(((TextView) t).getText().toString())).get(0));
    }

    /** Taps the form's field titled so, then turns the picker's wheels to the values (year, month, day, hour, minute) and confirms. */
    public static void pickTime(Activity form, String title, int... values) {
        waitUntil(() -> field(form, title) != null);
        tap(field(form, title).getRootView());
        pickTime(values);
    }

    /** Turns the wheels of the picker shown (or a date picker's year, month and day) to the values and confirms. */
    public static void pickTime(int... values) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> wheels = find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker || v instanceof DatePicker);
        if (wheels.get(0) instanceof DatePicker) ((DatePicker) wheels.get(0)).updateDate(values[0], values[1] - 1, values[2]);
        else for (int i = 0; i < values.length; i++) ((NumberPicker) wheels.get(i)).setValue(values[i]);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The save item of the form's menu, pressed more than two seconds after the last one. */
    public static void save(Activity form) {
        com.rallanix.utils.GlobalVariable.lastClickTime = 0;
        shadowOf(form).clickMenuItem(R.id.save);
    }

    public static String started(Intent i) {
        return i.getComponent().getClassName();
    }
}
