/*
 * Shows one user's attendance summary for a chosen month, fetched from the server. initView reads
 * the title, year, month and user id from the launching intent and builds date as year-month-01.
 * onResume then requests that month whenever the network is available, and the calendar icon opens
 * a year-month picker that rewrites year, month and date and requests again. getData keeps one
 * pending call, cancelling the earlier one, and either fills the nine result fields or blanks them
 * with setData and a toast; onDestroy cancels whatever call is still running.
 */
package user.rallanix.com.activity.office.attendance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.attendance.bean.GetUserCwaDetailBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class AttendanceStatisticsDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.checkDateTime)
    TextView checkDateTime;
    @BindView(R.id.deptName)
    TextView deptName;
    @BindView(R.id.cwaDays)
    TextView cwaDays;
    @BindView(R.id.signOnTimes)
    TextView signOnTimes;
    @BindView(R.id.signOutTimes)
    TextView signOutTimes;
    @BindView(R.id.overtimes)
    TextView overtimes;
    @BindView(R.id.unWorkTimes)
    TextView unWorkTimes;
    @BindView(R.id.cdTimes)
    TextView cdTimes;
    @BindView(R.id.ztTimes)
    TextView ztTimes;
    @BindView(R.id.askForLeaveTimes)
    TextView askForLeaveTimes;
    /**
     * Holds only the latest request. Each getData call cancels and replaces it, so onDestroy has
     * just that one to cancel.
     */
    private Call<GetUserCwaDetailBean> call;
    /**
     * Year and month are kept as strings, but the picker parses them with Integer.valueOf, so they
     * must hold digits by the time the calendar icon is tapped.
     */
    String year;
    String month;
    /**
     * Holds 0 when the intent carried no id, because 0 is the default given to getIntExtra; the
     * picker then skips the request.
     */
    int loginUserId;
    /**
     * Request month in the form year-month-01, rebuilt whenever the picker or initView sets year
     * and month.
     */
    String date;

    @Override
    protected void onClick() {
        // The shared third toolbar icon becomes a visible calendar button on this screen.
        ivThree.setImageResource(R.mipmap.xiaorili);
        ivThree.setVisibility(View.VISIBLE);
        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(AttendanceStatisticsDetailActivity.this, DatePicker.YEAR_MONTH);
                picker.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                // The picker allows January 1 of last year through December 31 of next year, a
                // three-year window around the current year.
                picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 1, 1, 1);//开始日期
                picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 1, 12, 31);//结束日期
                // Opens on the month currently shown in the header.
                picker.setSelectedItem(Integer.valueOf(year), Integer.valueOf(month), 1);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String uyear, String monthOfYear) {
                        LogPrint.FT("year: " + uyear + " month:" + monthOfYear);
                        year = uyear;
                        month = monthOfYear;
                        // The header label changes before the request returns, and setData blanks
                        // it again if that request yields no data.
                        checkDateTime.setText(year + "年" + month + "月");
                        date = year+"-"+monthOfYear+"-01";
                        // Skips the request when no user id was supplied.
                        if (loginUserId != 0 && !TextUtils.isEmpty(date)) {
                            getData(loginUserId,date);
                        }
                    }
                });
                picker.show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_statistics_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       // A missing title, year or month extra gives null, and string concatenation then writes the
       // text null into date and the header.
       title.setText(getIntent().getStringExtra("title"));
       year = getIntent().getStringExtra("year");
       month = getIntent().getStringExtra("month");
       date = year+"-"+month+"-01";
        checkDateTime.setText(year+"年"+month+"月");
       loginUserId = getIntent().getIntExtra("loginUserId",0);
    }

    /**
     * Despite its name, the second parameter carries the full date string year-month-01, which
     * goes straight to the API.
     */
    private void getData(int loginUserId, String month) {
        LogApi requestSerives = NetUtils.getRetrofit().create(LogApi.class);
        // Cancelling the earlier request keeps a slower response for a previous month from
        // overwriting the newer one; that call's onFailure then sees isCanceled and returns.
        if (call != null) {
            call.cancel();
        }
        call = requestSerives.GetUserCwaDetailByUserIdAndMonth(GlobalVariable.getAccessToken(), loginUserId, month);
        showProgressBar();
        call.enqueue(new Callback<GetUserCwaDetailBean>() {
            @Override
            public void onResponse(Call<GetUserCwaDetailBean> call, Response<GetUserCwaDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only a body with returnData fills the fields; each value passes through
                        // getContent before display.
                        if (response.body().getReturnData() != null) {
                            GetUserCwaDetailBean.ReturnDataBean dataBean = response.body().getReturnData();
                            deptName.setText(getContent(dataBean.getDeptName()));
                            cwaDays.setText(getContent(dataBean.getCwaDays()));
                            signOnTimes.setText(getContent(dataBean.getSignOnTimes()));
                            signOutTimes.setText(getContent(dataBean.getSignOutTimes()));
                            overtimes.setText(getContent(dataBean.getOvertimes()));
                            unWorkTimes.setText(getContent(dataBean.getUnWorkTimes()));
                            cdTimes.setText(getContent(dataBean.getCdTimes()));
                            ztTimes.setText(getContent(dataBean.getZtTimes()));
                            askForLeaveTimes.setText(getContent(dataBean.getAskForLeaveTimes()));
                        } else {
                            // Missing returnData, a missing body and an unsuccessful HTTP status
                            // all end alike: every field, month label included, is blanked and a
                            // toast reports no data.
                            setData();
                            toast("未查询到数据");
                            LogPrint.FT("错误状态："+ response.body().statusDesc);
                        }
                    } else {
                        setData();
                        toast("未查询到数据");
                        LogPrint.FT("response.body()" + response.message());

                    }
                } else {
                    setData();
                    toast("！isSuccessful：未查询到数据");
                    LogPrint.FT("！isSuccessful：" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GetUserCwaDetailBean> call, Throwable t) {
                // A cancelled call leaves the progress bar and toasts alone. The cancel comes
                // either from getData, which has just shown a bar for its new request, or from
                // onDestroy.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                t.printStackTrace();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onResume() {
        // Requests on every resume, so returning to the screen refreshes the current month.
        // Without a network nothing is requested.
        if (NetUtils.isNet(mContext)) {
            getData(loginUserId, date);
        }
        super.onResume();
    }

    /**
     * Blanks the month label and all nine result fields, so no figures from an earlier month
     * remain after an empty or failed response.
     */
    private void setData() {
        checkDateTime.setText("");
        deptName.setText("");
        cwaDays.setText("");
        signOnTimes.setText("");
        signOutTimes.setText("");
        overtimes.setText("");
        unWorkTimes.setText("");
        cdTimes.setText("");
        ztTimes.setText("");
        askForLeaveTimes.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once the call is enqueued, so only a call that was actually started
        // is cancelled here.
        if (call != null && call.isExecuted())
            call.cancel();
    }
}
