/*
 * Shows one member's attendance times for a chosen day, together with the member's wage totals.
 * The member is identified by the static StaffDetailsActivity.id, which must be set before
 * onCreateView runs because both requests read it. onCreateView binds the views, marks today in
 * the calendar, then starts the attendance request for date and the wage request. Only the
 * attendance request is repeated, each time onDateSelected rewrites date. A failed or empty answer
 * falls back to zero times or dashes, except a cancelled call, whose onFailure returns without
 * touching the views.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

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

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GetByMemberCwaBean;
import user.rallanix.com.activity.app.project.bean.GetMemberCwaWageBean;
import user.rallanix.com.activity.app.project.fragment.BaseProjectMainFragment;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;

/**
 * describe: 考勤记录
 */
public class FragmentOne extends BaseProjectMainFragment implements OnDateSelectedListener {


    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.amDateTime)
    TextView amDateTime;
    @BindView(R.id.pmDateTime)
    TextView pmDateTime;
    @BindView(R.id.overtime)
    TextView overtime;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.wages)
    TextView wages;
    @BindView(R.id.mathSage)
    TextView mathSage;
    @BindView(R.id.mathTime)
    TextView mathTime;
    @BindView(R.id.bywf)
    TextView bywf;
    @BindView(R.id.byyf)
    TextView byyf;
    @BindView(R.id.ljwf)
    TextView ljwf;
    @BindView(R.id.ljyf)
    TextView ljyf;
    /**
     * Last attendance and wage payloads; they are kept in fields but read only inside their own
     * callbacks.
     */
    GetByMemberCwaBean.ReturnDataBean returnData;
    /**
     * Kept so that picking a new date can cancel the previous attendance request and onDestroyView
     * can cancel both.
     */
    Call<GetByMemberCwaBean> byMemberCwa;
    /**
     * Date sent with the attendance request, in year-month-day form with two-digit month and day
     * when set by onDateSelected; the first value comes from SelectDateUtils.getTime().
     */
    String date;
    Call<GetMemberCwaWageBean> memberCwaWage;
    GetMemberCwaWageBean.ReturnDataBean returnDatas;

    /**
     * 初始化界面
     */
    @Override
    protected void initPage() {
        super.initPage();
        PAGE = 1;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initView must run before initData because it fills date, which the attendance request
        // sends.
        mMainView = inflater.inflate(R.layout.fragemnt_kaoqingguanli_jilu, container, false);
        ButterKnife.bind(this, mMainView);
        initView();
        initData();
        getDate();
        return mMainView;
    }

    private void initView() {
        date = SelectDateUtils.getTime();
        Date curDate = new Date(System.currentTimeMillis());
        // Only marks today in the calendar; the requested date comes from SelectDateUtils, not
        // from this selection.
        calendarView.setDateSelected(curDate, true);
        calendarView.setOnDateChangedListener(this);
    }

    /**
     * 工人考勤信息
     */
    private void initData() {

        showProgressBar();
        LogPrint.FT("获取考勤信息:" + StaffDetailsActivity.id);
        // Cancelling the earlier call leaves only the latest date's request able to update the
        // views; the cancelled one ends in onFailure, which returns after hiding the progress bar.
        if (byMemberCwa != null) {
            byMemberCwa.cancel();
        }
        byMemberCwa = NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getByMemberCwa(GlobalVariable.getAccessToken()
                        , date
                        , StaffDetailsActivity.id);
        byMemberCwa.enqueue(new Callback<GetByMemberCwaBean>() {
            @Override
            public void onResponse(Call<GetByMemberCwaBean> call, Response<GetByMemberCwaBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            returnData = response.body().getReturnData();
                            if (returnData == null) {
                                setMemberCwaNull();
                            } else {
                                // A value containing a colon becomes hours-and-minutes text, so
                                // 8:30 turns into 8小时30分钟; a value without one is used as
                                // received. The same rule is applied to the afternoon and overtime
                                // values.
                                String am;
                                if (returnData.getAmDateTime().contains(":")) {
                                    am = returnData.getAmDateTime().replace(":", "小时") + "分钟";
                                } else {
                                    am = returnData.getAmDateTime();
                                }

                                String pm;
                                if (returnData.getPmDateTime().contains(":")) {
                                    pm = returnData.getPmDateTime().replace(":", "小时") + "分钟";
                                } else {
                                    pm = returnData.getPmDateTime();
                                }


                                String over;
                                if (returnData.getOvertime().contains(":")) {
                                    over = returnData.getOvertime().replace(":", "小时") + "分钟";
                                } else {
                                    over = returnData.getOvertime();
                                }
                                amDateTime.setText(getContent(am));
                                pmDateTime.setText(getContent(pm));
                                overtime.setText("加班时长：" + getContent(over));

                            }
                        } else {
                            LogPrint.FT(response.body().statusDesc);
                            setMemberCwaNull();

                        }
                    } else {
                        LogPrint.FT("服务器出错:" + response.message());
                        setMemberCwaNull();
                    }
                } else {
                    setMemberCwaNull();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GetByMemberCwaBean> call, Throwable t) {
                dismissProgressBar();
                if (call.isCanceled()) {
                    return;
                }
                setMemberCwaNull();
                ToastUtils.showToast(getActivity(), getString(R.string.server_error));
            }
        });
    }

    /**
     * 请求失败/无考勤信息，数据都是0
     */
    private void setMemberCwaNull() {
        amDateTime.setText("0小时0分");
        pmDateTime.setText("0小时0分");
        overtime.setText("加班时长：0小时0分");
    }

    /**
     * 请求失败/无工资信息，数据都显示--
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
     * 获取工资信息
     */
    private void getDate() {
        LogPrint.FT("获取工资信息:" + StaffDetailsActivity.id);
        // Started only from onCreateView, so unlike the attendance call it is not cancelled before
        // being reassigned.
        memberCwaWage = NetUtils.getRetrofit()
                .create(ProjectApi.class)
                .getMemberCwaWage(GlobalVariable.getAccessToken()
                        , StaffDetailsActivity.id);
        memberCwaWage.enqueue(new Callback<GetMemberCwaWageBean>() {
            @Override
            public void onResponse(Call<GetMemberCwaWageBean> call, Response<GetMemberCwaWageBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnDatas = response.body().returnData;

                            if (returnDatas == null) {
                                setMemberWageNull();
                            } else {
                                // The wage values are shown exactly as the server sends them, with
                                // no formatting.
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
                        LogPrint.FT("服务器出错:" + response.message());
                        setMemberWageNull();
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                    setMemberWageNull();
                }
            }

            @Override
            public void onFailure(Call<GetMemberCwaWageBean> call, Throwable t) {
                // A cancelled call, as after onDestroyView, leaves the views alone; other failures
                // show dashes and a server-error toast.
                if (call.isCanceled()) {
                    return;
                }
                setMemberWageNull();
                ToastUtils.showToast(getActivity(), getString(R.string.server_error));

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls are handed to NetUtils.cancelNet when the view goes away; each onFailure
        // returns early for a cancelled call.
        NetUtils.cancelNet(memberCwaWage);
        NetUtils.cancelNet(byMemberCwa);

    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        String month;
        // CalendarDay's month is zero-based, so 1 is added and single digits are padded: month
        // index 2 gives 03 and day 7 gives 07.
        if (date.getMonth() + 1 < 10) {
            month = "0" + (date.getMonth() + 1);
        } else {
            month = String.valueOf(date.getMonth() + 1);
        }
        String day;
        if (date.getDay() < 10) {
            day = "0" + date.getDay();
        } else {
            day = String.valueOf(date.getDay());
        }
        this.date = date.getYear() + "-" + month + "-" + day;
        LogPrint.FT(date.getYear() + "-" + month + "-" + day);
        // When offline, date already holds the new day but no request is sent, so the views keep
        // the previous day's values.
        if (NetUtils.isNet(mContext)) {
            initData();
        }
    }
}
