// Stand-in for Android-PickerView TimePickerView (not served): a dialog with a number picker for each shown field;
// OK reports the picked date to the OnTimeSelectListener, Cancel calls the cancel listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final AlertDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, Calendar date,
                          final Calendar startDate, final Calendar endDate, final View.OnClickListener cancelListener) {
        final Calendar picked = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        // Only the year pickers follow the range dates; month, day and time keep fixed bounds, and
        // the date is clamped into the range on OK, whereas the library's wheels narrow every
        // field to the range.
        int[] min = {startDate == null ? 1900 : startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {endDate == null ? 2100 : endDate.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                pickers[i] = new NumberPicker(context);
                pickers[i].setMinValue(min[i]);
                pickers[i].setMaxValue(max[i]);
                pickers[i].setValue(picked.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                row.addView(pickers[i]);
            }
        }
        dialog = new AlertDialog.Builder(context).setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int day = pickers[2] != null ? pickers[2].getValue() : picked.get(Calendar.DAY_OF_MONTH);
                        picked.set(Calendar.DAY_OF_MONTH, 1);
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] != null && i != 2) {
                                picked.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
                            }
                        }
                        picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        if (startDate != null && picked.before(startDate)) {
                            picked.setTimeInMillis(startDate.getTimeInMillis());
                        }
                        if (endDate != null && picked.after(endDate)) {
                            picked.setTimeInMillis(endDate.getTimeInMillis());
                        }
                        listener.onTimeSelect(picked.getTime(), ((AlertDialog) d).getButton(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (cancelListener != null) {
                            cancelListener.onClick(((AlertDialog) d).getButton(which));
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
