/*
 * Lets a user create a marketing task for one staff member and one year-month. Picking a staff
 * member stores their staff and department ids and calls queryMakTaskStat, which fills the money
 * fields through parseJson; picking a new month reloads those figures. Submitting reads and checks
 * the form and builds mNewMarkTaskBean. It then chains two requests: queryExit asks whether a task
 * already exists for that staff, department and month, and parseJson2 calls postData to save only
 * when none is reported. One progress bar covers the whole chain and is closed by whichever
 * callback ends it.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MakTaskStatBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.NewMarkTaskBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveMakTaskResultBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.TaskExistBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkTaskApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 新建营销任务
 */
public class YingXiaoTaskNewOneActivity extends ZKBaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.et_current_month)
    TextView mEtCurrentMonth;
    @BindView(R.id.et_staff_name)
    TextView mEtStaffName;
    @BindView(R.id.et_departmen)
    TextView mEtDepartmen;
    @BindView(R.id.et_current_year_aim)
    MoneyEditText mEtCurrentYearAim;
    @BindView(R.id.et_current_season_aim)
    MoneyEditText mEtCurrentSeasonAim;
    @BindView(R.id.et_current_month_aim)
    MoneyEditText mEtCurrentMonthAim;
    @BindView(R.id.et_current_year_finish)
    MoneyEditText mEtCurrentYearFinish;
    @BindView(R.id.et_current_season_finish)
    MoneyEditText mEtCurrentSeasonFinish;
    @BindView(R.id.et_last_month_finish)
    MoneyEditText mEtLastMonthFinish;
    @BindView(R.id.et_next_month_plan)
    MoneyEditText mEtNextMonthPlan;
    @BindView(R.id.et_next_season_plan)
    MoneyEditText mEtNextSeasonPlan;
    @BindView(R.id.et_notification_people)
    TextView mEtNotificationPeople;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Department id sent with the stats query, the existence check and the saved task; request 101
     * (staff pick) and request 105 (department pick) both write it, and the later pick wins.
     */
    private int mMDepId;
    private String mMDepName;
    /**
     * 0 means no staff member chosen yet; queryMakTaskStat does nothing while it is 0, and the
     * submit check relies on the staff name text instead.
     */
    private int mStaffId = 0;
    /**
     * Id of the person to notify, from request 102; it stays 0 if no one is picked and is then
     * sent as "0" in informStaff.
     */
    private int mZhiHuiPeopleId;
    /**
     * Month key in "yyyy-MM" form used by both queries; it is kept in step with the text of
     * mEtCurrentMonth, which is what the saved bean's currentMonth is read from.
     */
    private String mFormat;
    /**
     * Captured once in initView; the month picker uses it for its range end and its first
     * selection, so the picker always opens on today's month, not the one picked last.
     */
    private Calendar calendar;
    /**
     * Built by submitData and read later by postData, after the asynchronous existence check has
     * returned.
     */
    private NewMarkTaskBean mNewMarkTaskBean;


    @Override
    public void initView() {
        title.setText("新建任务");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");// 设置日期格式
        // The screen starts on the current month, so an unchanged form submits a task for this
        // month.
        mFormat = df.format(new Date());
        mEtCurrentMonth.setText(mFormat);
        calendar = Calendar.getInstance();

        LogPrint.w(mMDepName + " -- " + mMDepId + " -- " + mFormat + " --" + mStaffId);

    }

    @Override
    public void initListener() {
        mBtnSubmit.setOnClickListener(this);
        mEtStaffName.setOnClickListener(this);
        mEtNotificationPeople.setOnClickListener(this);
        mEtCurrentMonth.setOnClickListener(this);
        mEtDepartmen.setOnClickListener(this);
        // Each of the eight money fields gets the same inherited `number` filter array, which
        // limits what can be typed before submitData parses the text.
        mEtCurrentYearAim.setFilters(number);
        mEtCurrentSeasonAim.setFilters(number);
        mEtCurrentMonthAim.setFilters(number);
        mEtCurrentYearFinish.setFilters(number);
        mEtCurrentSeasonFinish.setFilters(number);
        mEtLastMonthFinish.setFilters(number);
        mEtNextMonthPlan.setFilters(number);
        mEtNextSeasonPlan.setFilters(number);
    }

    /**
     * Nothing is loaded at start; figures arrive only after a staff member is chosen.
     */
    @Override
    public void initData() {

    }

    /**
     * 查询员工任务统计
     */
    private void queryMakTaskStat() {
        // When offline or when no staff member is chosen, it returns quietly with no request and
        // no message.
        if (NetUtils.isNet(mContext)) {
            if (mStaffId != 0) {
                Retrofit retrofit = NetUtils.getRetrofit();
                MarkTaskApi api = retrofit.create(MarkTaskApi.class);
                Call<MakTaskStatBean> list = api.queryMakTaskStat(mStaffId, mMDepId, mFormat, GlobalVariable.getAccessToken());
                // The bar is shown before enqueueing, and every callback path below closes it.
                showProgressBar();
                list.enqueue(new Callback<MakTaskStatBean>() {
                    @Override
                    public void onResponse(Call<MakTaskStatBean> call, Response<MakTaskStatBean> response) {
                        dismissProgressBar();

                        // On a non-2xx reply the figures are only logged and the fields keep their
                        // current text.
                        if (response.isSuccessful()) {
                            String json = response.body().toString();
                            LogPrint.w("response.isSuccessful:" + json);
                            parseJson(response.body());
                        } else {

                            LogPrint.w("-Response errorBody:" + (response.errorBody()).toString());
                            try {
                                // string() reads the error body stream, so it can be read only
                                // once; a read failure is just printed.
                                LogPrint.w("Response errorBody:" + (response.errorBody()).string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MakTaskStatBean> call, Throwable t) {
                        t.printStackTrace();
                        dismissProgressBar();
                        ToastUtils.showToast(YingXiaoTaskNewOneActivity.this, getString(R.string.server_error));
                    }
                });
            }
        }
    }

    /**
     * Fills the form from the stats reply. Goal amounts above 0 are formatted and anything else
     * shows "0.00", so a goal of 0 shows "0.00". Finished and plan amounts of 0 or more are passed
     * to FormatUtils.parseMoney, and only negatives become "0.00". The month aim and next-month
     * plan are filled only on the goal path; the next-month plan field is never set here, so typed
     * text stays.
     */
    private void parseJson(MakTaskStatBean body) {
        if (body != null && body.returnData != null) {
            MakTaskStatBean.ReturnDataBean data = body.returnData;
            if (data.yearGoals > 0) {
                mEtCurrentYearAim.setText(FormatUtils.parseMoney(data.yearGoals));
            } else {
                mEtCurrentYearAim.setText("0.00");
            }
            if (data.seasonGoals > 0) {
                mEtCurrentSeasonAim.setText(FormatUtils.parseMoney(data.seasonGoals));
            } else {
                mEtCurrentSeasonAim.setText("0.00");
            }
            if (data.currentMonthGoals > 0) {
                mEtCurrentMonthAim.setText(FormatUtils.parseMoney(data.currentMonthGoals));
            } else {
                mEtCurrentMonthAim.setText("0.00");
            }


            if (data.yearFinishedGoals >= 0) {
                mEtCurrentYearFinish.setText(FormatUtils.parseMoney(data.yearFinishedGoals));
            } else {
                mEtCurrentYearFinish.setText("0.00");
            }
            if (data.seasonFinishedGoals >= 0) {
                mEtCurrentSeasonFinish.setText(FormatUtils.parseMoney(data.seasonFinishedGoals));
            } else {
                mEtCurrentSeasonFinish.setText("0.00");
            }
            if (data.lastMonthFinishedGoals >= 0) {
                mEtLastMonthFinish.setText(FormatUtils.parseMoney(data.lastMonthFinishedGoals));
            } else {
                mEtLastMonthFinish.setText("0.00");
            }
            if (data.nextSeasonPlanGoals >= 0) {
                mEtNextSeasonPlan.setText(FormatUtils.parseMoney(data.nextSeasonPlanGoals));
            } else {
                mEtNextSeasonPlan.setText("0.00");
            }

            LogPrint.w(data.toString());
        } else {
            ToastUtils.showToast(mContext, "该员工任务数据为空");
            LogPrint.w("查询为空");
            mEtCurrentYearAim.setText("0.0");
            mEtCurrentSeasonAim.setText("0.0");
            mEtCurrentYearFinish.setText("0.0");
            mEtCurrentSeasonFinish.setText("0.0");
            mEtLastMonthFinish.setText("0.0");
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiao_task_new_one;
    }

    @Override
    public void onAnotherClick(View v) {
        switch (v.getId()) {
            case R.id.et_current_month:
                // 年月选择模式
                DatePicker picker = new DatePicker(this, 1);
                picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // Selectable months run from a fixed start up to December of the current year, so
                // later months of this year can be chosen.
                picker.setRangeStart(2014, 1, 20);
                picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 31);
                // Calendar.MONTH counts from 0, so +1 turns it into the 1-based month the picker
                // expects; for example, a Calendar.MONTH of 2 becomes 3.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        LogPrint.w("year: " + year + " month:" + month);
                        mEtCurrentMonth.setText(year + "-" + month);

                        // mFormat is updated together with the visible text so that the stats
                        // query and the existence check use the same month as the submitted
                        // currentMonth.
                        mFormat = year + "-" + month;
                        if (mStaffId != 0) {
                            queryMakTaskStat();
                        }
                    }
                });

                picker.show();
                break;
            case R.id.et_departmen:
                Intent intentSelect = new Intent(this, SelectDepartmentActivity.class);
                // Request codes route results in onActivityResult: 105 is a department, 101 the
                // task's staff member, and 102 the person to notify. 101 and 102 open the same
                // picker, and only the code tells them apart.
                startActivityForResult(intentSelect, 105);
                break;
            case R.id.et_staff_name:
                Intent staffIntent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(staffIntent, 101);
                break;
            case R.id.et_notification_people:
                Intent notificationIntent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(notificationIntent, 102);
                break;
            case R.id.btn_submit:
                submitData();
                break;

        }
    }

    /**
     * Validates the form, builds mNewMarkTaskBean and starts the existence check. The save itself
     * happens later, in postData, if parseJson2 allows it.
     */
    private void submitData() {
        //员工姓名
        String staffName = mEtStaffName.getText().toString().trim();
        //本年度年目标
        String currentYearAim = mEtCurrentYearAim.getText().toString().trim().replace(",", "");
        //本季度目标
        String currentSeasonAim = mEtCurrentSeasonAim.getText().toString().trim().replace(",", "");
        //本月度目标
        String currentMonthAim = mEtCurrentMonthAim.getText().toString().trim().replace(",", "");
        //本年度实际完成
        String currentYearFinish = mEtCurrentYearFinish.getText().toString().trim().replace(",", "");
        //本季度实际完成
        String currentSeasonFinish = mEtCurrentSeasonFinish.getText().toString().trim().replace(",", "");
        //上月度实际完成
        String lastMonthFinish = mEtLastMonthFinish.getText().toString().trim().replace(",", "");
        //下个月目标金额
        String nextMonthPlan = mEtNextMonthPlan.getText().toString().trim().replace(",", "");
        //下个季度目标
        String nextSeasonPlan = mEtNextSeasonPlan.getText().toString().trim().replace(",", "");
        //通知人员
        String notificationPeople = mEtNotificationPeople.getText().toString().trim();
        //月度
        String currentMonth = mEtCurrentMonth.getText().toString().trim();
        //部门
        String departmentName = mEtDepartmen.getText().toString().trim();
        // Required fields are staff, year aim, season aim, next-month plan, next-season plan,
        // month and department. The month aim, the three finished amounts and the notification
        // person may be left empty.
        if (TextUtils.isEmpty(staffName) || TextUtils.isEmpty(currentYearAim) || TextUtils.isEmpty(currentSeasonAim) || TextUtils.isEmpty(nextMonthPlan) || TextUtils.isEmpty(nextSeasonPlan) || TextUtils.isEmpty(currentMonth) || TextUtils.isEmpty(departmentName)) {
            ToastUtils.showToast(mContext, "必填内容不能为空，如无请填0");

        } else {
            // A new bean is made on each submit, so nothing from an earlier attempt carries over.
            mNewMarkTaskBean = new NewMarkTaskBean();
            mNewMarkTaskBean.currentMonth = currentMonth;
            mNewMarkTaskBean.userId = mStaffId;
            mNewMarkTaskBean.deptId = mMDepId;
            mNewMarkTaskBean.yearGoals = Double.valueOf(currentYearAim);
            mNewMarkTaskBean.seasonGoals = Double.valueOf(currentSeasonAim);
            // An empty month aim is sent as 0 instead of blocking the submit.
            if (TextUtils.isEmpty(currentMonthAim)) {
                mNewMarkTaskBean.currentMonthGoals = 0d;
            } else {
                mNewMarkTaskBean.currentMonthGoals = Double.valueOf(currentMonthAim);
            }
            // Empty finished amounts leave the new bean's default rather than zeroing it.
            if (!TextUtils.isEmpty(currentYearFinish)) {
                mNewMarkTaskBean.yearFinishedGoals = Double.valueOf(currentYearFinish);
            }
            if (!TextUtils.isEmpty(currentSeasonFinish)) {
                mNewMarkTaskBean.seasonFinishedGoals = Double.valueOf(currentSeasonFinish);
            }
            if (!TextUtils.isEmpty(lastMonthFinish)) {
                mNewMarkTaskBean.lastMonthFinishedGoals = Double.valueOf(lastMonthFinish);
            }
            mNewMarkTaskBean.nextMonthGoals = Double.valueOf(nextMonthPlan);
            mNewMarkTaskBean.nextSeasonPlanGoals = Double.valueOf(nextSeasonPlan);
            // String concatenation turns the int id into text; with nobody picked, it becomes "0".
            mNewMarkTaskBean.informStaff = "" + mZhiHuiPeopleId;
            mNewMarkTaskBean.tokenCode = GlobalVariable.getAccessToken();
            mNewMarkTaskBean.loginUserId = GlobalVariable.getUserId();


            Retrofit retrofit = NetUtils.getRetrofit();
            MarkTaskApi api = retrofit.create(MarkTaskApi.class);
            //查询本月员工是否可以新建任务

            Call<TaskExistBean> list = api.queryExit(mStaffId, mMDepId, mFormat, GlobalVariable.getAccessToken());
            // The progress bar is not closed on the success path here; parseJson2 or postData's
            // callback closes it.
            showProgressBar();
            list.enqueue(new Callback<TaskExistBean>() {
                @Override
                public void onResponse(Call<TaskExistBean> call, Response<TaskExistBean> response) {

                    if (response.isSuccessful()) {
                        String json = response.body().toString();
                        LogPrint.w("response:" + json);
                        parseJson2(response.body());
                    } else {
                        dismissProgressBar();
                        ToastUtils.showToast(YingXiaoTaskNewOneActivity.this, getString(R.string.server_error));
                        LogPrint.w("Response errorBody submitData:" + (response.errorBody()).toString());
                        try {
                            LogPrint.w("Response errorBody:" + (response.errorBody()).string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaskExistBean> call, Throwable t) {
                    LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                    dismissProgressBar();
                    ToastUtils.showToast(YingXiaoTaskNewOneActivity.this, getString(R.string.server_error));
                }
            });


        }
    }

    /**
     * A count of 0 goes on to postData. Any other count stops the chain, closes the progress bar
     * and tells the user a task already exists. A missing body or returnData is treated as "none
     * exists", and the save goes ahead.
     */
    private void parseJson2(TaskExistBean json) {
        if (json != null && json.returnData != null) {
            if (json.returnData.count == 0) {
                LogPrint.w("----可以新增");
                postData();
            } else {
                LogPrint.w("--不可以新增 json.returnData.count ：" + json.returnData.count);
                dismissProgressBar();
                ToastUtils.showToast(mContext, "该员工本月已存在任务，不可新增");
            }
        } else {
            LogPrint.w("--可以新增");
            postData();
        }
    }

    /**
     * Sends the bean prepared by submitData. Every callback path closes the progress bar left open
     * by the existence check.
     */
    private void postData() {

        LogPrint.w("mNewMarkTaskBean：" + mNewMarkTaskBean.toString());

        Call<SaveMakTaskResultBean> list = NetUtils.getRetrofit().create(MarkTaskApi.class).saveMakTask(mNewMarkTaskBean);
        list.enqueue(new Callback<SaveMakTaskResultBean>() {
            @Override
            public void onResponse(Call<SaveMakTaskResultBean> call, Response<SaveMakTaskResultBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    LogPrint.w("response:" + json);

                    // Only status "0000" counts as saved and closes the screen. "2101" and every
                    // other code show the same server-error toast and leave the form open for
                    // another try.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }

                } else {
                    ToastUtils.showToast(YingXiaoTaskNewOneActivity.this, getString(R.string.server_error));
                    LogPrint.w("Response errorBody postData():" + (response.errorBody()).toString());
                    try {
                        LogPrint.w("Response errorBody:" + (response.errorBody()).string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveMakTaskResultBean> call, Throwable t) {

                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoTaskNewOneActivity.this, getString(R.string.server_error));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any returned intent is applied; a cancelled picker that
        // returns no intent changes nothing.
        if (data != null) {
            switch (requestCode) {
                case 101: {
                    //选择员工
                    mStaffId = data.getIntExtra("staffId", 0);
                    // A staff pick also replaces the department with the staff member's own,
                    // overwriting an earlier request 105 choice.
                    mMDepId = data.getIntExtra("staffDepId", 0);
                    String name = data.getStringExtra("staffName");
                    mMDepName = data.getStringExtra("staffDepName");
                    mEtStaffName.setText(name);
                    mEtDepartmen.setText(mMDepName);
                    queryMakTaskStat();
                    break;
                }
                case 102: {
                    //选择通知人员
                    mZhiHuiPeopleId = data.getIntExtra("staffId", 0);
                    String notificationName = data.getStringExtra("staffName");
                    mEtNotificationPeople.setText(notificationName);
                    LogPrint.w(mZhiHuiPeopleId + " ======= " + notificationName);
                    break;
                }
                case 105: {
                    //选择部门
                    mMDepId = data.getIntExtra("id", 0);
                    mMDepName = data.getStringExtra("name");
                    mEtDepartmen.setText(mMDepName);
                    LogPrint.w(mMDepId + " ======= " + mMDepName);
                    break;
                }

            }
        }
    }
}
