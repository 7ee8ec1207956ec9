/*
 * The platform date picker dialog; as on the platform, month counts from zero, so January is 0.
 */
package user.rallanix.com.widget;

import android.content.Context;

public class DatePickerDialog extends android.app.DatePickerDialog {
    public DatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
    }
}
