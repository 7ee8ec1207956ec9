/*
 * Shows one user's attendance on a calendar. Tapping a day loads that day's morning and afternoon
 * sign-in and sign-out times, and paging the calendar loads four counters for the month. Day data
 * comes through an RxJava subscription and month data through a Retrofit call. Each is held in one
 * field, replaced by every new request and released in onDestroy. The date field carries the
 * selected day from onDateSelected to onResume, which reloads both panels whenever the screen
 * returns and the network check passes.
 */
package user.rallanix.com.activity.office.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import retrofit2.Callback;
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

/**
 * 内勤:记录
 */
public class AttendanceRecordActivity extends BaseActivity implements OnDateSelectedListener {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_right_edit)
    TextView tv_right_edit;
    @BindView(R.id.tv_attendance_record_am_signin)
    TextView tvAttendanceRecordAmSignin;
    @BindView(R.id.tv_attendance_record_am_signout)
    TextView tvAttendanceRecordAmSignout;
    @BindView(R.id.tv_attendance_record_pm_signin)
    TextView tvAttendanceRecordPmSignin;
    @BindView(R.id.tv_attendance_record_pm_signout)
    TextView tvAttendanceRecordPmSignout;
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
     * Once a day is tapped, this holds year-month-day with a one-based month and no zero padding.
     * Until then it holds what SelectDateUtils.getTime() returned in initView.
     */
    String date;
    /**
     * Latest day-detail subscription. getData unsubscribes it before replacing it, so a slower,
     * older response cannot overwrite the labels of a newer day.
     */
    private Subscription subscription;
    /**
     * Latest month-summary call. It is cancelled before each replacement and again in onDestroy.
     */
    private Call<GetUserCwaDetailBean> call;

    /**
     * Both header views reach this through the click listeners set by the view binding. The back
     * icon closes the screen and the right-hand label opens the appeal list.
     */
    @OnClick({R.id.iv_appexa_back,R.id.tv_right_edit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_right_edit:
                Intent intent =new Intent(AttendanceRecordActivity.this,AppealListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * BaseActivity hook for listeners. A page change only refreshes the month counters; date stays
     * the selected day, which onResume loads.
     */
    @Override
    protected void onClick() {
        calendarviewRecord.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // CalendarDay months count from zero, hence the +1. For example, month index 2 and
                // day 5 of year Y become "Y-3-5".
                String month =  date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
                LogPrint.FT("月份改变:"+month);
                if (NetUtils.isNet(mContext)){
                    // Nothing is requested when NetUtils.isNet fails, so the previous counters
                    // stay on screen.
                    getMonthData(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Turns the right-hand header label into the appeal entry handled by onClick(View).
        tv_right_edit.setText("申述");
        tv_right_edit.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        tv_right_edit.setVisibility(View.VISIBLE);
        tvProjectTitle.setText("内勤记录");
        // Registered before today is selected so that later taps reach onDateSelected.
        calendarviewRecord.setOnDateChangedListener(this);
        // Default day for onResume until the user picks another.
        date = SelectDateUtils.getTime();
        Date curDate = new Date(System.currentTimeMillis());
        calendarviewRecord.setDateSelected(curDate,true);

    }

    /**
     * The selected flag is not checked, so a deselection event also stores the date and triggers a
     * load. The stored string lets onResume reload the same day later.
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        this.date =  date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
        LogPrint.FT(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());
        if (NetUtils.isNet(mContext)){
            getData(this.date);
        }

    }

    /**
     * Fills the four sign-in and sign-out labels for one day. A missing returnData resets them to
     * "--:--" and shows a toast naming the day; a failed request resets them too.
     */
    private void getData(String date) {
        // onNext, onCompleted and onError each dismiss this indicator.
        showProgressBar();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // where the labels are updated.
        subscription = NetUtils.getRetrofit().create(LogApi.class)
                .getCwaDetailByUserIdAndAddDateTime(GlobalVariable.getAccessToken(),GlobalVariable.getUserId(),date)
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
                        tvAttendanceRecordAmSignin.setText("--:--");
                        tvAttendanceRecordAmSignout.setText("--:--");
                        tvAttendanceRecordPmSignin.setText("--:--");
                        tvAttendanceRecordPmSignout.setText("--:--");
                        toastOnFailure();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CwaDetailBean cwaDetailBean) {
                        // Dismissed here as well as in onCompleted, because both run for a normal
                        // single response.
                        dismissProgressBar();
                        CwaDetailBean.ReturnDataBean returnData = cwaDetailBean.returnData;
                        if (cwaDetailBean.returnData == null){
                            tvAttendanceRecordAmSignin.setText("--:--");
                            tvAttendanceRecordAmSignout.setText("--:--");
                            tvAttendanceRecordPmSignin.setText("--:--");
                            tvAttendanceRecordPmSignout.setText("--:--");
                            toast("没有"+date+"的日详情数据");
                        }else {
                            // Each timestamp is trimmed by FormatUtils.subDateHHmmss and passed
                            // through getContent before it is shown.
                            tvAttendanceRecordAmSignin.setText(getContent( FormatUtils.subDateHHmmss(returnData.amStartTime)));
                            tvAttendanceRecordAmSignout.setText(getContent(FormatUtils.subDateHHmmss(returnData.amEndTime)));
                            tvAttendanceRecordPmSignin.setText(getContent(FormatUtils.subDateHHmmss(returnData.pmStartTime)));
                            tvAttendanceRecordPmSignout.setText(getContent(FormatUtils.subDateHHmmss(returnData.pmEndTime)));
                        }
                    }
                });
    }

    private void getMonthData( String date) {
        // A fresh service proxy is created on each call; the only state kept between calls is the
        // call field.
        LogApi requestSerives= NetUtils.getRetrofit().create(LogApi.class);
        // Cancelling the previous call makes its onFailure run with isCanceled() true, which
        // returns early. A superseded month therefore neither updates the counters nor shows a
        // toast.
        if (call != null) {
            call.cancel();
        }
        call = requestSerives.GetUserCwaDetailByUserIdAndMonth(GlobalVariable.getAccessToken(),GlobalVariable.getUserId(),date);
        // Shown after the old call is cancelled. The cancelled call's onFailure skips
        // dismissProgressBar, so it does not hide the indicator while this request is running.
        showProgressBar();
        call.enqueue(new Callback<GetUserCwaDetailBean>() {
            @Override
            public void onResponse(Call<GetUserCwaDetailBean> call, Response<GetUserCwaDetailBean> response) {
                dismissProgressBar();
                // There are three outcomes. A non-2xx status or a null body shows a failure toast
                // and logs the message. A body without returnData shows "--" in all four counters.
                // Otherwise the four counts are shown.
                if(response.isSuccessful()){
                    if (response.body() != null) {
                        GetUserCwaDetailBean.ReturnDataBean returnData = response.body().getReturnData();
                        if (returnData == null){
                            tvAttendanceRecordSigninDay.setText("--");
                            tvAttendanceRecordBelateDay.setText("--");
                            tvAttendanceRecordTardyDay.setText("--");
                            tvAttendanceRecordAbsenteeismDay.setText("--");
                        }else{
                            // Concatenating with "" hands setText a String whatever the getter's
                            // type; a bare int would be taken as a resource ID.
                            tvAttendanceRecordSigninDay.setText(returnData.getCwaDays()+"");
                            tvAttendanceRecordBelateDay.setText(returnData.getCdTimes()+"");
                            tvAttendanceRecordTardyDay.setText(returnData.getZtTimes()+"");
                            tvAttendanceRecordAbsenteeismDay.setText(returnData.getUnWorkTimes()+"");
                        }


                    }else{
                        toastOnFailure();
                        LogPrint.FT("服务器出错:"+response.message());
                    }}
                else{
                     toastOnFailure();
                    LogPrint.FT("!isSuccessful():"+response.message());
                }
            }

            @Override
            public void onFailure(Call<GetUserCwaDetailBean> call, Throwable t) {
                // Also reached when onDestroy cancels the call, so no dismiss or toast runs after
                // the screen is gone.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                toastOnFailure();
                t.printStackTrace();
            }
        });
    }


    @Override
    protected void onResume() {
        // Moves the calendar page back to the current month on every resume, even when a day in
        // another month is selected; the date field is not changed.
        Date curDate = new Date(System.currentTimeMillis());
        calendarviewRecord.setCurrentDate(curDate);
        if (NetUtils.isNet(mContext)){
            // Both requests use the selected day, falling back to SelectDateUtils.getTime() if
            // date is null. The month endpoint also receives the full day string.
            getData(date==null? SelectDateUtils.getTime():date);
            getMonthData(date==null?SelectDateUtils.getTime():date);
        }

        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Pending work is stopped after super.onDestroy() so no callback touches this screen's
        // views. isExecuted() is true once enqueue has run, so a call that was never started is
        // left alone.
        super.onDestroy();

        if (call != null && call.isExecuted()) {
            call.cancel();
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
