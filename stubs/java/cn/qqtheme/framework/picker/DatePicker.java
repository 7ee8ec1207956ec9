// Stand-in for the qqtheme WheelPicker DatePicker (not served), year-month mode: a dialog with year and month
// pickers inside the set range; OK reports the year and the two-digit month to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    public static final int YEAR_MONTH = 1;

    private final Activity activity;
    private int gravity = Gravity.CENTER;
    private int startYear = 1900, startMonth = 1, endYear = 2100, endMonth = 12;
    private int selectedYear, selectedMonth;
    private OnYearMonthPickListener listener;

    /**
     * The mode argument is ignored, so this stub always picks a year and a month, while the
     * library's DatePicker also offers modes with a day.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * The day is ignored because the picker has no day column.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds an AlertDialog with two NumberPickers, not the library's wheel popup.
     */
    public void show() {
        final NumberPicker year = new NumberPicker(activity);
        final NumberPicker month = new NumberPicker(activity);
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        year.setValue(selectedYear);
        year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month.setMinValue(newVal == startYear ? startMonth : 1);
                month.setMaxValue(newVal == endYear ? endMonth : 12);
            }
        });
        month.setMinValue(year.getValue() == startYear ? startMonth : 1);
        month.setMaxValue(year.getValue() == endYear ? endMonth : 12);
        month.setValue(selectedMonth);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.addView(year);
        row.addView(month);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectedYear = year.getValue();
                        selectedMonth = month.getValue();
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(selectedYear), String.format(Locale.US, "%02d", selectedMonth));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
