/*
 * Shows a project manager's attendance for the owner project. The calendar selects a day, and that
 * day's four sign-in and sign-out times come from an RxJava request. The four counters for the
 * month on screen come from a Retrofit Call. Selecting a day stores it unpadded in date and
 * requests it zero-padded, and paging to another month requests that month's counters. onResume
 * moves the calendar to today and reloads both from date. Each loader drops its previous request
 * before starting a new one, onDestroy drops both, and every request sends the access token,
 * company id and project id from GlobalVariable.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.office.attendance.bean.CwaDetailBean;
import user.rallanix.com.activity.office.attendance.bean.GetUserCwaDetailBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;

public class ProjectManagerAttendanceActivity extends BaseActivity implements OnDateSelectedListener {

    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_attendance_record_am_signin)
    TextView tvAttendanceRecordAmSignin;
    @BindView(R.id.tv_attendance_record_am_signout)
    TextView tvAttendanceRecordAmSignout;
    @BindView(R.id.tv_attendance_record_pm_signin)
    TextView tvAttendanceRecordPmSignin;
    @BindView(R.id.tv_attendance_record_pm_signout)
    TextView tvAttendanceRecordPmSignout;
    @BindView(R.id.tv_attendance_record_overtime_statistics)
    TextView tvAttendanceRecordOvertimeStatistics;
    @BindView(R.id.tv_attendance_record_signin_day)
    TextView tvAttendanceRecordSigninDay;
    @BindView(R.id.tv_attendance_record_belate_day)
    TextView tvAttendanceRecordBelateDay;
    @BindView(R.id.tv_attendance_record_tardy_day)
    TextView tvAttendanceRecordTardyDay;
    @BindView(R.id.tv_attendance_record_absenteeism_day)
    TextView tvAttendanceRecordAbsenteeismDay;
    @BindView(R.id.calendarview_record)
    MaterialCalendarView calendarviewRecord;
    /**
     * Set in getData and replaced on each call; the previous one is unsubscribed first.
     */
    private Subscription subscription;
    /**
     * Request for the month counters. getMonthData cancels it before replacing it and onDestroy
     * cancels it, so a late reply cannot overwrite newer counters.
     */
    private Call<GetUserCwaDetailBean> call;
    /**
     * Last selected day as year-month-day without zero padding, for example "-3-5".
     * onResume reloads both requests from this value.
     */
    String date;

    @OnClick(R.id.iv_appexa_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * Registers the month listener, so paging the calendar reloads the counters. The string adds
     * one to the widget's zero-based month and pads nothing: month index 2 with day 1 gives the
     * suffix "-3-1".
     */
    @Override
    protected void onClick() {
        calendarviewRecord.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                String month = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
                LogPrint.FT("月份改变");
                getMonthData(month);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_manager_attendance;
    }

    /**
     * Sets the title text, makes this activity the day-selection listener and seeds date from
     * SelectDateUtils.getTime() so onResume has a value to reload from. setDateSelected then
     * highlights today.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("项目经理考勤");
        calendarviewRecord.setOnDateChangedListener(this);
        date = SelectDateUtils.getTime();
        Date curDate = new Date(System.currentTimeMillis());
        calendarviewRecord.setDateSelected(curDate, true);
    }

    /**
     * Keeps the day in two forms: unpadded in the date field for onResume, and zero-padded for the
     * day request. Month index 0 with day 7 stores "-1-7" and requests "-01-07". Month index 10
     * with day 12 gives "-11-12" both ways.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        this.date = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
        String month;
        if (date.getMonth() + 1 <= 9) {
            month = "0" + (date.getMonth() + 1);
        } else {
            month = "" + (date.getMonth() + 1);
        }
        String day;
        if (date.getDay() <= 9) {
            day = "0" + date.getDay();
        } else {
            day = "" + date.getDay();
        }


        getData(date.getYear() + "-" + month + "-" + day);
    }


    /**
     * Loads one day's four times. Unsubscribing the previous subscription first stops a slow reply
     * for an earlier day from overwriting the views after a newer selection. The network work runs
     * on the io scheduler and results arrive on the main thread, where the views are written.
     */
    private void getData(String date) {
        showProgressBar();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = NetUtils.getRetrofit().create(LogApi.class).getLeaderInterCurrentDay(GlobalVariable.getAccessToken(),
                GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjid(), date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CwaDetailBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CwaDetailBean cwaDetailBean) {
                        // A null returnData resets all four times to "--:--" and puts date in the
                        // toast. That name is the method parameter, which shadows the field, so
                        // the toast shows the padded string that was requested.
                        dismissProgressBar();
                        CwaDetailBean.ReturnDataBean returnData = cwaDetailBean.returnData;

                        if (cwaDetailBean.returnData == null) {
                            tvAttendanceRecordAmSignin.setText("--:--");
                            tvAttendanceRecordAmSignout.setText("--:--");
                            tvAttendanceRecordPmSignin.setText("--:--");
                            tvAttendanceRecordPmSignout.setText("--:--");

                            toast("没有" + date + "的日详情数据");
                        } else {
                            // Each time passes through FormatUtils.subDateHHmmss and then
                            // getContent before it is shown.
                            tvAttendanceRecordAmSignin.setText(getContent(FormatUtils.subDateHHmmss(returnData.amStartTime)));
                            tvAttendanceRecordAmSignout.setText(getContent(FormatUtils.subDateHHmmss(returnData.amEndTime)));
                            tvAttendanceRecordPmSignin.setText(getContent(FormatUtils.subDateHHmmss(returnData.pmStartTime)));
                            tvAttendanceRecordPmSignout.setText(getContent(FormatUtils.subDateHHmmss(returnData.pmEndTime)));
                        }
                    }
                });
    }

    /**
     * Loads the four month counters for the given date string. Any earlier call is cancelled
     * first, so only the newest reply updates the counters. Retrofit runs enqueue callbacks on the
     * main thread, so the views can be set directly.
     */
    private void getMonthData(String date) {
        LogApi requestSerives = NetUtils.getRetrofit().create(LogApi.class);
        if (call != null) {
            call.cancel();
        }
        call = requestSerives.getUserCwadetailByProidAndMonth(
                GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(),
                GlobalVariable.getOwnerProjid(),
                date
        );

        showProgressBar();
        call.enqueue(new retrofit2.Callback<GetUserCwaDetailBean>() {
            @Override
            public void onResponse(Call<GetUserCwaDetailBean> call, Response<GetUserCwaDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        GetUserCwaDetailBean.ReturnDataBean returnData = response.body().getReturnData();
                        // A successful reply without returnData shows "--" in all four counters.
                        // Otherwise each number becomes text by appending an empty string.
                        if (returnData == null) {
                            tvAttendanceRecordSigninDay.setText("--");
                            tvAttendanceRecordBelateDay.setText("--");
                            tvAttendanceRecordTardyDay.setText("--");
                            tvAttendanceRecordAbsenteeismDay.setText("--");
                        } else {
                            tvAttendanceRecordSigninDay.setText(returnData.getCwaDays() + "");
                            tvAttendanceRecordBelateDay.setText(returnData.getCdTimes() + "");
                            tvAttendanceRecordTardyDay.setText(returnData.getZtTimes() + "");
                            tvAttendanceRecordAbsenteeismDay.setText(returnData.getUnWorkTimes() + "");
                        }
                    } else {
                        toastOnFailure();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GetUserCwaDetailBean> call, Throwable t) {
                // A call cancelled by a newer getMonthData or by onDestroy ends here, with no
                // toast and without hiding the progress bar. A replacing call shows the bar again
                // itself.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                toastOnFailure();
                t.printStackTrace();
            }
        });
    }


    /**
     * Moves the calendar page to today. Then, only if NetUtils.isNet reports a connection, it
     * reloads the day from the stored date padded through padDate, and the month counters from
     * that same date unpadded.
     */
    @Override
    protected void onResume() {
        Date curDate = new Date(System.currentTimeMillis());
        calendarviewRecord.setCurrentDate(curDate);
        if (NetUtils.isNet(mContext)) {
            getData(padDate(date));
            getMonthData(date);
        }

        super.onResume();
    }

    /**
     * Drops both pending requests so their callbacks cannot write to this activity's views after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    /**
     * Zero-pads the month and day parts of a year-month-day string, never the year. A string that
     * does not split on "-" into exactly three parts comes back unchanged. For example, "Y-3-5"
     * returns "Y-03-05", while "Y-11-20" comes back as it was.
     */
    private String padDate(String date) {
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return date;
        }
        return parts[0] + "-" + (parts[1].length() == 1 ? "0" + parts[1] : parts[1])
                + "-" + (parts[2].length() == 1 ? "0" + parts[2] : parts[2]);
    }
}
