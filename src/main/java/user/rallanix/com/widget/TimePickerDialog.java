/*
 * The platform time picker dialog; is24HourView chooses a 24-hour clock over AM and PM.
 */
package user.rallanix.com.widget;

import android.content.Context;

public class TimePickerDialog extends android.app.TimePickerDialog {
    public TimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}
