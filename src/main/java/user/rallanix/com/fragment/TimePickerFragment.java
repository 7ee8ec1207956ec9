/*
 * Shows a 24-hour time picker that starts at the current time. It joins the picked hour and minute
 * to a date supplied earlier through setCalendar, and reports the result as a yyyy-MM-dd HH:mm:ss
 * string to an optional callback, tagged with the fragment's tag. The supplied date survives
 * recreation through the saved-instance bundle.
 */
package user.rallanix.com.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.utils.L;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    int hour;
    int minute;
    private Calendar calendar;
    private Calendar calendarUp;
    private String time = "";
    private DatePickerCallback datePickerCallback;
    private static final String KEY_CALENDAR_UP = "TimePickerFragment.calendarUp";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After recreation the field starts empty, so the date is read back from the bundle. A
        // date set before the dialog is created takes priority.
        if (calendarUp == null && savedInstanceState != null) {
            calendarUp = (Calendar) savedInstanceState.getSerializable(KEY_CALENDAR_UP);
        }
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // The final true selects 24-hour mode.
        return new user.rallanix.com.widget.TimePickerDialog(getActivity(), this, hour, minute, true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // calendarUp must be non-null here. Seconds are not reset, so the formatted ss is the
        // second at which onCreateDialog ran.
        calendar.set(calendarUp.get(Calendar.YEAR), calendarUp.get(Calendar.MONTH),
                calendarUp.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(calendar.getTime());
        L.i("date : " + date);
        if (datePickerCallback != null) {
            L.i("datePickerCallback is NOTNULL ");
            datePickerCallback.onSelectedComplete(getTag(), date);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (calendarUp != null) {
            outState.putSerializable(KEY_CALENDAR_UP, calendarUp);
        }
    }

    public void setCalendar(Calendar c) {
        this.calendarUp = c;
        // Before the dialog exists calendar is null and only the date is kept; onCreateDialog
        // replaces calendar in any case.
        if (calendar ==null) return;
        calendar.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public void setDatePickerCallback(DatePickerCallback datePickerCallback) {
        this.datePickerCallback = datePickerCallback;
    }
}
