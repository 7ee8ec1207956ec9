/*
 * Shows one staff member's attendance for a chosen day and a wage summary, keyed by the static
 * StaffDetailsActivity.id. onCreateView binds the views, then starts two Retrofit requests:
 * initData for the day's attendance and getDate for wages. Picking a calendar day reloads
 * attendance for that day, and paging the month reloads the wage summary. The two request calls
 * are kept in fields so initData can replace its own and onDestroyView can cancel both. Each
 * response writes its values into the bound TextViews, or placeholders when data is missing.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GetByMemberCwaBean;
import user.rallanix.com.activity.app.project.bean.GetMemberCwaWageBean;
import user.rallanix.com.activity.app.project.fragment.BaseProjectMainFragment;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;

/**
 * Registered as the calendar's date and month listener in initView, so calendar events drive the
 * reloads below.
 */
public class FragmentOne extends BaseProjectMainFragment implements OnDateSelectedListener, OnMonthChangedListener {

    /**
     * Held so a newer day request can cancel the older one, and so onDestroyView can cancel both.
     */
    Call<GetByMemberCwaBean> byMemberCwa;
    Call<GetMemberCwaWageBean> memberCwaWage;
    @BindView(R.id.amDateTime)
    TextView amDateTime;
    @BindView(R.id.pmDateTime)
    TextView pmDateTime;
    @BindView(R.id.overtime)
    TextView overtime;
    @BindView(R.id.mathTime)
    TextView mathTime;
    @BindView(R.id.mathSage)
    TextView mathSage;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.wages)
    TextView wages;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.byyf)
    TextView byyf;
    @BindView(R.id.bywf)
    TextView bywf;
    @BindView(R.id.ljyf)
    TextView ljyf;
    @BindView(R.id.ljwf)
    TextView ljwf;
    /**
     * Holds the selected day as "year-month-day" text; the calendar listener rewrites it before
     * each reload.
     */
    String date;

    @Override
    protected void initPage() {
        super.initPage();
        PAGE = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragemnt_kaoqingguanli_jilu, container, false);
        ButterKnife.bind(this, mMainView);
        initView();
        // Loads the current day, which matches the day initView marks as selected on the calendar.
        initData(SelectDateUtils.getTime());
        getDate();
        return mMainView;
    }

    private void initView() {
        date = SelectDateUtils.getTime();
        Date curDate = new Date(System.currentTimeMillis());
        // Marks today without firing onDateSelected, so the first load comes only from
        // onCreateView.
        calendarView.setDateSelected(curDate, true);
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
    }

    private void initData(String date) {

        showProgressBar();
        // Each call cancels and replaces byMemberCwa, so only the latest request stays pending.
        if (byMemberCwa != null) {
            byMemberCwa.cancel();
        }
        byMemberCwa = NetUtils.getRetrofit().create(OwnerApi.class).getByMemberCwa(
                GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), date,
                StaffDetailsActivity.id);
        byMemberCwa.enqueue(new Callback<GetByMemberCwaBean>() {
            @Override
            public void onResponse(Call<GetByMemberCwaBean> call, Response<GetByMemberCwaBean> response) {

                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {

                            GetByMemberCwaBean.ReturnDataBean returnData = response.body().getReturnData();
                            if (returnData == null) {
                                setMemberCwaNull();
                            } else {
                                // "H:mm" is shown as hours and minutes
                                String am = "";
                                // For example "8:30" becomes "8小时30分钟"; a value with no colon is
                                // shown unchanged.
                                if (returnData.getAmDateTime().contains(":")) {
                                    am = returnData.getAmDateTime().replace(":", "小时") + "分钟";
                                } else {
                                    am = returnData.getAmDateTime();
                                }
                                String pm = "";
                                if (returnData.getPmDateTime().contains(":")) {
                                    pm = returnData.getPmDateTime().replace(":", "小时") + "分钟";
                                } else {
                                    pm = returnData.getPmDateTime();
                                }
                                String over = "";
                                if (returnData.getOvertime().contains(":")) {
                                    over = returnData.getOvertime().replace(":", "小时") + "分钟";
                                } else {
                                    over = returnData.getOvertime();
                                }
                                amDateTime.setText(getContent(am));
                                pmDateTime.setText(getContent(pm));
                                // getContent is applied to each display string before it is shown.
                                overtime.setText("加班时长：" + getContent(over));

                            }
                        } else {
                            // A successful response with no returnData logs the server's
                            // statusDesc and shows zero durations instead of a toast.
                            LogPrint.FT(response.body().statusDesc);
                            setMemberCwaNull();
                        }
                    } else {
                        ToastUtils.showToast(mContext, "无数据");
                        LogPrint.FT("服务器出错:" + response.message());
                        setMemberCwaNull();
                    }
                } else {
                    ToastUtils.showToast(mContext, "无数据");
                    setMemberCwaNull();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GetByMemberCwaBean> call, Throwable t) {
                // A cancelled call was replaced by a newer request or the view was torn down, so
                // it returns before touching the progress bar or views.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                setMemberCwaNull();
                ToastUtils.showToast(getActivity(), getString(R.string.server_error));
            }
        });
    }

    /**
     * Placeholder shown whenever the day's attendance cannot be read, so old values from a
     * previous day never stay on screen.
     */
    private void setMemberCwaNull() {
        amDateTime.setText("0小时0分");
        pmDateTime.setText("0小时0分");
        overtime.setText("加班时长：0小时0分");
    }

    /**
     * Placeholder "--" for all eight wage fields when the summary cannot be read.
     */
    private void setMemberWageNull() {
        time.setText("--");
        wages.setText("--");
        mathSage.setText("--");
        mathTime.setText("--");
        bywf.setText("--");
        byyf.setText("--");
        ljwf.setText("--");
        ljyf.setText("--");

    }

    /**
     * Takes no date, so every month change fetches the same member-wide summary; unlike initData,
     * it starts a new call without cancelling the one before.
     */
    private void getDate() {
        memberCwaWage = NetUtils.getRetrofit().create(LogApi.class).getMemberCwaWage(
                GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(),
                StaffDetailsActivity.id);
        memberCwaWage.enqueue(new Callback<GetMemberCwaWageBean>() {
            @Override
            public void onResponse(Call<GetMemberCwaWageBean> call, Response<GetMemberCwaWageBean> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {

                            GetMemberCwaWageBean.ReturnDataBean returnDatas = response.body().returnData;
                            if (returnDatas == null) {
                                setMemberWageNull();
                            } else {

                                // Server strings are shown as they arrive, without getContent.
                                time.setText(returnDatas.time);
                                wages.setText(returnDatas.wages);
                                mathSage.setText(returnDatas.mathSage);
                                mathTime.setText(returnDatas.mathTime);


                                bywf.setText(returnDatas.bywf);
                                byyf.setText(returnDatas.byyf);
                                ljwf.setText(returnDatas.ljwf);
                                ljyf.setText(returnDatas.ljyf);


                            }
                        } else {
                            LogPrint.FT(response.body().statusDesc);
                            setMemberWageNull();
                        }

                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        setMemberWageNull();
                    }

                } else {

                    LogPrint.FT("!isSuccessful():" + response.message());
                    setMemberWageNull();
                }
            }

            @Override
            public void onFailure(Call<GetMemberCwaWageBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                // On network failure the wage fields keep their previous text and only a toast is
                // shown.
                ToastUtils.showToast(getActivity(), getString(R.string.server_error));
            }
        });
    }


    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        // getMonth() is zero-based, hence the +1, and parts are not zero-padded; for example,
        // month index 2 and day 5 give "…-3-5".
        this.date = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
        LogPrint.FT(date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());
        // Without a network the selection changes only this.date, and the shown attendance stays
        // as it was.
        if (NetUtils.isNet(mContext)) {

            initData(this.date);
        }

    }

    @Override
    public void onMonthChanged(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date) {
        LogPrint.FT("onMonthChanged:" + date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay());


        if (NetUtils.isNet(mContext)) {
            // The month argument is logged but not passed on; the wage summary is simply
            // refetched.
            getDate();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls are handed to NetUtils.cancelNet after the view is gone; a call cancelled
        // this way ends in onFailure, which returns early because of the isCanceled checks.
        NetUtils.cancelNet(memberCwaWage);
        NetUtils.cancelNet(byMemberCwa);
        dismissProgressBar();
    }
}
