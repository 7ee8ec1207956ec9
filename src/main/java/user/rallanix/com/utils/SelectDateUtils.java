/*
 * Opens date and time pickers that write the chosen value into the TextView passed to the
 * constructor, and offers a static helper that formats the current day. The constructor takes one
 * snapshot of the clock as a Calendar. The three platform dialogs use it as their initial
 * selection, and dataPick also uses it as the lower bound for accepted dates. The year-month
 * picker instead reads and writes the mYear and mMonth strings, so each pick becomes the
 * preselection for the next call.
 */
package user.rallanix.com.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectDateUtils {

    /**
     * Captured once in the constructor, so both comparisons and initial dialog values reflect when
     * this object was built, not when a dialog opens.
     */
    private Calendar nowClaendar;
    TextView tvDate;
    Context mContext;
    private String curDate = null;
    /**
     * Held as numeric strings. selectYearMonth parses both with Integer.valueOf, so they must be
     * set before it is called.
     */
    String mYear, mMonth;
    Activity mActivity;


    public SelectDateUtils(Context activity, TextView textView) {
        mContext = activity;
        tvDate = textView;
        nowClaendar = Calendar.getInstance();
    }

    /**
     * 选择  年月日
     */
    public void dataPick() {
        // Accepts the picked date only if it is the snapshot day or later. It compares year, then
        // month, then day, and moves to the next field only when the previous one is equal. With a
        // snapshot of month index 5, day 10 in the same year, picking month 5, day 9 reaches the
        // innermost else and is rejected. Picking month 6, on any day, is accepted at the month
        // check.
        DatePickerDialog datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (year > nowClaendar.get(Calendar.YEAR)) {
                    // monthOfYear is zero-based, hence the +1. Month and day are not padded, so
                    // day 3 of the first month prints as year-1-3.
                    tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    curDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                } else if (year == nowClaendar.get(Calendar.YEAR)) {
                    if (monthOfYear > nowClaendar.get(Calendar.MONTH)) {
                        tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        curDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    } else if (monthOfYear == nowClaendar.get(Calendar.MONTH)) {
                        if (dayOfMonth > nowClaendar.get(Calendar.DAY_OF_MONTH)) {
                            tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            curDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else if (dayOfMonth == nowClaendar.get(Calendar.DAY_OF_MONTH)) {
                            tvDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            curDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        } else {
                            // A rejected date clears the text and puts the rejection message in
                            // the hint. curDate keeps the last accepted value.
                            tvDate.setText("");
                            tvDate.setHint("必须大于当前日期(必填)");
                            Toast.makeText(mContext, "必须大于当前日期", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        tvDate.setText("");
                        tvDate.setHint("必须大于当前日期(必填)");
                        Toast.makeText(mContext, "必须大于当前日期", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvDate.setText("");
                    tvDate.setHint("必须大于当前日期(必填)");
                    Toast.makeText(mContext, "必须大于当前日期", Toast.LENGTH_SHORT).show();
                }
            }
        }, nowClaendar.get(Calendar.YEAR), nowClaendar.get(Calendar.MONTH),
                nowClaendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }


    public void timePick() {
        // The final true selects 24-hour mode, so hourOfDay arrives in the range 0 to 23.
        TimePickerDialog datePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Neither field is padded, so 9 hours 5 minutes is shown as 9:5.
                tvDate.setText(hourOfDay + ":" + minute);
            }
        }, nowClaendar.get(Calendar.HOUR_OF_DAY), nowClaendar.get(Calendar.MINUTE), true);
        datePicker.show();
    }

    /**
     * 选择  年月日，月和日不足两位时补零
     */
    public void dataPickLast() {
        DatePickerDialog datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month;
                String day;
                // Pads month and day to two digits, so the text always has the form year-MM-DD.
                // For example, monthOfYear 2 and day 7 become 03 and 07. No lower bound is checked
                // here, unlike dataPick.
                if ((monthOfYear + 1) <= 9) {
                    month = "0" + (monthOfYear + 1);
                } else {
                    month = "" + (monthOfYear + 1);
                }
                if (dayOfMonth <= 9) {
                    day = "0" + dayOfMonth;
                } else {
                    day = "" + dayOfMonth;
                }
                tvDate.setText(year + "-" + month + "-" + day);
            }
        }, nowClaendar.get(Calendar.YEAR), nowClaendar.get(Calendar.MONTH),
                nowClaendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    /**
     * 获取当前时间
     */
    public static String getTime() {
        // Formats with the device's default time zone and locale. A new formatter is built on each
        // call, so callers never share one instance.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    public void selectYearMonth() {
        // 年月选择模式
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(mActivity, 1);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 1, 1, 1);//去年1月1日
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 1, 12, 31);//一年后的12月31
        // Preselects the stored year and month with the day fixed at 1. The range set above spans
        // three calendar years.
        picker.setSelectedItem(Integer.valueOf(mYear), Integer.valueOf(mMonth), 1);
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String monthOfYear) {
                LogPrint.FT("year: " + year + " month:" + monthOfYear);
                // Stored back so that the next call preselects this choice. The text shows the
                // strings exactly as the picker delivers them.
                mYear = year;
                mMonth = monthOfYear;
                tvDate.setText(year + "-" + monthOfYear);
            }
        });
        picker.show();
    }

}
