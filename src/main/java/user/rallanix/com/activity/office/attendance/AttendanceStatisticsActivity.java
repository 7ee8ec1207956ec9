/*
 * Lists per-user attendance counts for one month and opens a per-user detail screen when a row is
 * tapped. The header label opens a year-month picker that updates the year, month and date fields
 * and reloads the list. onResume reloads the list for the current date whenever the screen returns
 * and the network check passes. Results arrive through one RxJava subscription that is replaced on
 * each load and released in onDestroy.
 */
package user.rallanix.com.activity.office.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.office.attendance.bean.CwaRecordCountListBean;
import user.rallanix.com.adapter.GetCwaRecordCountAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;

/**
 * 考勤统计 界面
 *
 */
public class AttendanceStatisticsActivity extends BaseActivity {
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_tow)
    ImageView ivTow;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView title;
    /**
     * One-based month and the year, stored as strings. initView sets them from Calendar and the
     * picker replaces them. They seed the picker and are passed to the detail screen.
     */
    String month;
    String year;
    private Subscription subscription;

    @Override
    protected void onClick() {

    }

    /**
     * Query date for getCwaRecordCount. It starts as SelectDateUtils.getTime() and becomes
     * year-month-01 after a pick.
     */
    private String date = SelectDateUtils.getTime();

    @OnClick({R.id.tv_one, R.id.tv_view,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // 1: year-month picking mode
                DatePicker picker = new DatePicker(this, 1);
                picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // The picker spans January of last year through December of next year, measured
                // from the device clock.
                picker.setRangeStart(Calendar.getInstance().get(Calendar.YEAR) - 1, 1, 1);
                picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR)+1,12,31);
                // Integer.valueOf throws NumberFormatException unless month and year hold plain
                // digits.
                picker.setSelectedItem(Integer.valueOf(year),Integer.valueOf(month), 1);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String monthOfYear) {
                        LogPrint.FT("year: " + year + " month:" +monthOfYear );
                        AttendanceStatisticsActivity.this.year = year;
                        AttendanceStatisticsActivity.this.month = monthOfYear;
                        // month was just set to monthOfYear, so the label shows the picked pair.
                        tvOne.setText(year + "年" +month + "月");
                        // The query always names the first day of the picked month: year Y and
                        // month "3" give "Y-3-01", using the month text exactly as the picker
                        // returns it.
                        date =year + "-" + monthOfYear+"-"+"01";
                        if (!TextUtils.isEmpty(date)) {
                            LogPrint.FT("时间date:"+date+"@@@@@ GlobalVariable.getUserId():"+GlobalVariable.getUserId());
                            if (NetUtils.isNet(mContext)) {
                                getData(date,GlobalVariable.getUserId());
                            }
                        }
                    }
                });
                picker.show();
                break;
            case R.id.tv_view:
                Intent intent = new Intent(this, SelectDepartmentActivity.class);
                // Request code 100 marks the department-selection result.
                startActivityForResult(intent, 100);
                break;
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("考勤统计");
        tvOne.setVisibility(View.VISIBLE);
        tvOne.setMaxWidth(5000);
        tvOne.setHint("时间");
        // Calendar.MONTH counts from zero, so +1 gives the calendar month; index 0 becomes "1".
        month = Calendar.getInstance().get(Calendar.MONTH)+ 1+"";
        year = Calendar.getInstance().get(Calendar.YEAR)+"";
        LogPrint.FT("month:"+month);
    }


    /**
     * Any earlier subscription is dropped first, so only the latest requested month fills the
     * list.
     */
    private void getData(String date, int loginUserId) {
        LogPrint.FT("date:" + date + ",loginUserId:" + loginUserId);
        showProgressBar();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = NetUtils.getRetrofit().create(LogApi.class)
                .getCwaRecordCount(GlobalVariable.getAccessToken(), date, loginUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CwaRecordCountListBean>() {
                    @Override
                    public void onCompleted() {
                        // The progress bar is dismissed only here and in onError, not in onNext.
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        e.printStackTrace();
                        // A failure hides the list instead of leaving the previous month's rows
                        // visible.
                        if (listView != null) {
                            listView.setVisibility(View.GONE);
                        }
                        toast("加载失败");
                    }

                    @Override
                    public void onNext(CwaRecordCountListBean cwaRecordCountListBean) {
                        if (cwaRecordCountListBean != null) {
                            if (cwaRecordCountListBean.returnData != null && cwaRecordCountListBean.returnData.size() > 0) {
                                List<CwaRecordCountListBean.ReturnDataBean> returnData = cwaRecordCountListBean.returnData;
                                // A new adapter is built for each response, so rows from two
                                // months are never mixed.
                                GetCwaRecordCountAdapter adapter = new GetCwaRecordCountAdapter(returnData);
                                // Exceptions while attaching the adapter are printed and otherwise
                                // ignored.
                                try {
                                    if (listView != null) {
                                        listView.setVisibility(View.VISIBLE);
                                        listView.setAdapter(adapter);
                                        // A tap passes the row's loginUserId and its userName as
                                        // "title", plus the year and month fields as they are at
                                        // the moment of the tap.
                                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                Intent intent = new Intent(getApplicationContext(), AttendanceStatisticsDetailActivity.class);
                                                intent.putExtra("loginUserId", returnData.get(position).loginUserId);
                                                intent.putExtra("title", returnData.get(position).userName);
                                                intent.putExtra("year", year);
                                                intent.putExtra("month", month);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // An empty or missing returnData list hides the list and shows a
                                // no-data toast.
                                listView.setVisibility(View.GONE);
                                toast("没有数据");
                            }
                        } else {
                            if (listView != null) {
                                listView.setVisibility(View.GONE);
                            }
                            toast("没有数据");
                            LogPrint.FT("cwaRecordCountListBean is null");
                        }
                    }

                });


    }


    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from the detail or department screens refreshes
        // the list for the last picked month.
        if (NetUtils.isNet(mContext)) {
            getData(date, GlobalVariable.getUserId());
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Releasing the subscription stops further callbacks to the views of the destroyed screen.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
