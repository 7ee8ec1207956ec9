/*
 * Shows a date picker dialog that opens at a millisecond time and can be bounded by min/max
 * millisecond limits, then reports the chosen date through a DatePickerCallback keyed by this
 * fragment's tag. When isChooseHour is true, the chosen day goes in the shared Calendar to a
 * TimePickerFragment, which also receives the callback; otherwise the day is formatted as
 * yyyy-MM-dd and delivered at once. The limits and the callback must be set before the dialog is
 * created, because onCreateDialog reads the fields then. Only the time, the limits and the flag
 * are kept in the saved state; the callback is not.
 */
package user.rallanix.com.activity.app.ziyuan.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.fragment.TimePickerFragment;
import user.rallanix.com.utils.L;

/**
 * Lint's check against non-default fragment constructors is silenced; the start time and the
 * limits are also kept in the saved instance state so the fragment can be re-created.
 */
@SuppressLint("ValidFragment")
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private Calendar calendar;

    /**
     * Start time in epoch milliseconds; the no-argument constructor leaves it 0, so the dialog
     * opens on the epoch date unless saved state supplies another value.
     */
    private long currentTime;

    private int year;
    private int month;
    private int day;


    private long maxData = 0;//允许选择的最大时间
    private long minData = 0;//允许选择的最下时间

    private DatePickerCallback datePickerCallback;

    /**
     * True by default, so a date pick goes on to a time pick unless the three-argument constructor
     * turns it off.
     */
    private boolean isChooseHour = true;

    user.rallanix.com.widget.DatePickerDialog timeDialog;

    public DatePickerFragment() {
        calendar = Calendar.getInstance();
    }

    public DatePickerFragment(long currentTime) {
        this.currentTime = currentTime;
        calendar = Calendar.getInstance();
    }

    public DatePickerFragment(long currentTime,boolean isChooseHour){
        this.currentTime = currentTime;
        calendar = Calendar.getInstance();
        this.isChooseHour = isChooseHour;
    }

    public void setDatePickerCallback(DatePickerCallback datePickerCallback) {
        this.datePickerCallback = datePickerCallback;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("currentTime", currentTime);
        outState.putLong("maxData", maxData);
        outState.putLong("minData", minData);
        outState.putBoolean("isChooseHour", isChooseHour);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTime = savedInstanceState.getLong("currentTime", currentTime);
            maxData = savedInstanceState.getLong("maxData", maxData);
            minData = savedInstanceState.getLong("minData", minData);
            isChooseHour = savedInstanceState.getBoolean("isChooseHour", isChooseHour);
        }

        // Year, zero-based month (the form both Calendar and DatePicker use) and day are read from
        // the start time to seed the dialog.
        calendar.setTimeInMillis(currentTime);
        L.i("currentTime : " + currentTime);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
         timeDialog = new user.rallanix.com.widget.DatePickerDialog(getActivity(), this, year,
                month, day);
        // A limit of 0 means none; since only positive values reach setMaxDate/setMinDate,
        // negative limits are ignored as well.
        if (maxData != 0) {//不为0，允许选择的最大时间



            if (maxData > 0){

                timeDialog.getDatePicker().setMaxDate(maxData);
            }

        }
        if (minData != 0) {//不为0，允许选择的最下时间

            if (minData > 0){

                timeDialog.getDatePicker().setMinDate(minData);
            }
        }
        return timeDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields are replaced, so the hour and minute of the start time stay in the
        // calendar handed to the time picker.
        calendar.set(year, month, dayOfMonth);
        if(isChooseHour){
            TimePickerFragment timePicker = new TimePickerFragment();
            timePicker.setCalendar(calendar);
            timePicker.show(getFragmentManager(),getTag());
            if (datePickerCallback != null) {
                // The callback is attached right after show is requested, so it is in place before
                // the time picker's dialog is used.
                timePicker.setDatePickerCallback(datePickerCallback);
            }
        }else{
            // The pattern drops the time of day and turns the zero-based month into a two-digit
            // 1-based one, e.g. month index 2 and day 5 give a string ending in -03-05.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(calendar.getTime());
            if (datePickerCallback != null) {
                datePickerCallback.onSelectedComplete(getTag(), date);
            }
        }

    }



    /**
     * Milliseconds; it takes effect only if called before onCreateDialog runs, and it is then kept
     * across re-creation.
     */
    public void setMaxData(long maxData) {
        this.maxData = maxData;
    }

    public void setMinData(long minData) {
        this.minData = minData;
    }
}
