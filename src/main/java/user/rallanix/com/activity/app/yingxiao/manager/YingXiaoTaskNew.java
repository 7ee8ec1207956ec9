/*
 * Lets a user create a monthly sales task for one staff member. Picking a staff member or a month
 * loads that person's existing goal and finished figures into the amount fields. Submitting then
 * runs three chained calls: the form is checked and copied into mNewMarkTaskBean, the server is
 * asked whether a task already exists for that staff, department and month, and only if none does
 * is the bean saved. The staff id, department id and month string live in fields shared by the
 * pickers, the loader and the submit chain, so the lookup and the save always use the latest
 * choices.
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

public class YingXiaoTaskNew extends ZKBaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_departmen)
    TextView mEtDepartmen;
    @BindView(R.id.et_staff_name)
    TextView mEtStaffName;
    @BindView(R.id.et_current_month)
    TextView mEtCurrentMonth;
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
    private Calendar calendar;
    /**
     * Zero until a staff member is picked with request code 101; queryMakTaskStat does nothing
     * while it is zero.
     */
    private int mStaffId;
    /**
     * Month key sent to both the stats query and the existence check, starting as the current
     * "yyyy-MM" and replaced by each picker choice.
     */
    private String mFormat;
    /**
     * Id of the staff member picked with request code 102; sent as informStaff, which becomes "0"
     * when nobody was picked.
     */
    private int mZhiHuiPeopleId;
    private String mMDepName;
    /**
     * Starts from the launching intent (default 0) but is overwritten by the department of the
     * picked staff member.
     */
    private int mMDepId;
    /**
     * Built in submitData and read later by postData, so it must be filled before the existence
     * check can lead to a save.
     */
    private NewMarkTaskBean mNewMarkTaskBean;


    @Override
    public void initView() {


        title.setText("新建任务");


        Intent intent = getIntent();
        // The department comes from the launching intent until a staff pick replaces it.
        mMDepName = intent.getStringExtra("mDepName");
        mMDepId = intent.getIntExtra("mDepId", 0);

        // Concatenating with "" turns a missing extra into the text "null" rather than throwing.
        mEtDepartmen.setText("" + mMDepName);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        mFormat = df.format(new Date());
        mEtCurrentMonth.setText(mFormat);

        // Captured once here, so the month picker's range end and initial selection always follow
        // this moment, not the last picked month.
        calendar = Calendar.getInstance();


        LogPrint.w(mMDepName + " -- " + mMDepId + " -- " + mFormat + " --" + mStaffId);

    }

    @Override
    public void initListener() {

        mBtnSubmit.setOnClickListener(this);
        mEtStaffName.setOnClickListener(this);
        mEtNotificationPeople.setOnClickListener(this);
        mEtCurrentMonth.setOnClickListener(this);


        // All eight amount fields get the same number filter array.
        mEtCurrentYearAim.setFilters(number);
        mEtCurrentSeasonAim.setFilters(number);
        mEtCurrentMonthAim.setFilters(number);
        mEtCurrentYearFinish.setFilters(number);
        mEtCurrentSeasonFinish.setFilters(number);
        mEtLastMonthFinish.setFilters(number);
        mEtNextMonthPlan.setFilters(number);
        mEtNextSeasonPlan.setFilters(number);

    }

    @Override
    public void initData() {

    }


    /**
     * Loads the stored goal and finished figures for the current staff, department and month and
     * passes them to parseJson. It returns silently with no network or no staff chosen, so picking
     * a month before a staff member loads nothing.
     */
    private void queryMakTaskStat() {
        if (!NetUtils.isNet(mContext)) return;

        if (mStaffId == 0) return;

        Retrofit retrofit = NetUtils.getRetrofit();
        MarkTaskApi api = retrofit.create(MarkTaskApi.class);
        //网络请求数据
        Call<MakTaskStatBean> list = api.queryMakTaskStat(mStaffId, mMDepId, mFormat, GlobalVariable.getAccessToken());
        showProgressBar();
        list.enqueue(new retrofit2.Callback<MakTaskStatBean>() {
            @Override
            public void onResponse(Call<MakTaskStatBean> call, Response<MakTaskStatBean> response) {

                dismissProgressBar();
                // A non-2xx response only logs the error body; the fields keep whatever they
                // showed before.
                if (response.isSuccessful()) {


                    // This assumes a non-null body on success; toString is used only for the log
                    // line.
                    String json = response.body().toString();

                    LogPrint.w("response.isSuccessful:" + json);

                    parseJson(response.body());


                } else {

                    LogPrint.w("-Response errorBody:" + response.errorBody().toString());
                    try {
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MakTaskStatBean> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoTaskNew.this, getString(R.string.server_error));

            }
        });


    }


    /**
     * Fills seven of the amount fields from the server figures; the next-month plan field is never
     * set here. Goal and plan figures must be above zero to be formatted, while finished figures
     * may be zero, so yearGoals 0 shows "0.00" but yearFinishedGoals 0 goes through
     * FormatUtils.parseMoney. Any negative value, for example -5, shows "0.00".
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

            if (data.nextSeasonPlanGoals > 0) {
                mEtNextSeasonPlan.setText(FormatUtils.parseMoney(data.nextSeasonPlanGoals));
            } else {
                mEtNextSeasonPlan.setText("0.00");
            }

            LogPrint.w(data.toString());
        } else {
            ToastUtils.showToast(mContext, "该员工任务数据为空");
            LogPrint.w("查询为空");
            mEtCurrentYearAim.setText("0.00");
            mEtCurrentSeasonAim.setText("0.00");
            mEtCurrentMonthAim.setText("0.00");
            mEtCurrentYearFinish.setText("0.00");
            mEtCurrentSeasonFinish.setText("0.00");
            mEtLastMonthFinish.setText("0.00");
            mEtNextSeasonPlan.setText("0.00");
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiao_task_new;
    }

    /**
     * Routes the four clickable views: month picker, staff picker (101), notification picker (102)
     * and submit.
     */
    @Override
    public void onAnotherClick(View v) {
        switch (v.getId()) {
            case R.id.et_current_month:

                // mode 1: year and month only
                DatePicker picker = new DatePicker(this, 1);


                picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // The picker's earliest choice is early 2014 and its latest is December of the
                // current year.
                picker.setRangeStart(2014, 1, 20);
                picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 31);
                // Calendar months run from zero, hence the +1 for the picker's 1-based month.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        LogPrint.w("year: " + year + " month:" + month);
                        mEtCurrentMonth.setText(year + "-" + month);
                        // The label and mFormat are set together, so the submitted currentMonth
                        // and the month used by the existence check stay the same.
                        mFormat = year + "-" + month;
                        // Reloads figures for the new month only once a staff member is known.
                        if (mStaffId != 0) {
                            queryMakTaskStat();
                        }
                    }
                });
                picker.show();


                break;
            case R.id.et_staff_name:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // The result arrives in onActivityResult under code 101 and sets staff and
                // department.
                startActivityForResult(intent, 101);
                break;
            case R.id.et_notification_people:
                Intent intent1 = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent1, 102);
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }


    /**
     * Reads every field, checks the required ones, builds a fresh task bean and starts the
     * existence check. Success continues through parseJson2 and postData.
     */
    private void submitData() {

        // Despite their names, these locals hold, in order: staff name, year goal, season goal,
        // current-month goal, year finished, season finished, last-month finished, next-month
        // plan, next-season plan and notification name.
        String mDepartmentCon = mEtStaffName.getText().toString().trim();
        // Commas are removed before parsing, so "1,200.50" becomes "1200.50" and Double.valueOf
        // gives 1200.5.
        String mStaffNameCon = mEtCurrentYearAim.getText().toString().trim().replace(",", "");
        String mNotificationPeopleCon = mEtCurrentSeasonAim.getText().toString().trim().replace(",", "");
        String mLastMonthPlanCon = mEtCurrentMonthAim.getText().toString().trim().replace(",", "");
        String mNextMonthPlanCon = mEtCurrentYearFinish.getText().toString().trim().replace(",", "");
        String mNextSeasonPlanCon = mEtCurrentSeasonFinish.getText().toString().trim().replace(",", "");
        String mNextYearPlanCon = mEtLastMonthFinish.getText().toString().trim().replace(",", "");
        String mYingYeFeiYongCon = mEtNextMonthPlan.getText().toString().trim().replace(",", "");
        String mXiaoShouMuBiaoCon = mEtNextSeasonPlan.getText().toString().trim().replace(",", "");
        String mYunYingTeSuCon = mEtNotificationPeople.getText().toString().trim();

        String mCurrentMonth = mEtCurrentMonth.getText().toString().trim();

        // Required: staff name, year goal, season goal, next-month plan, next-season plan and
        // month. The current-month goal and the three finished amounts may be empty.
        if (!TextUtils.isEmpty(mDepartmentCon) && !TextUtils.isEmpty(mStaffNameCon)
                && !TextUtils.isEmpty(mNotificationPeopleCon) && !TextUtils.isEmpty(mYingYeFeiYongCon) && !TextUtils.isEmpty(mXiaoShouMuBiaoCon) && !TextUtils.isEmpty(mCurrentMonth)) {

            // The bean is rebuilt on each submit, so a finished amount left empty keeps the
            // bean's default value.
            mNewMarkTaskBean = new NewMarkTaskBean();

            mNewMarkTaskBean.currentMonth = mCurrentMonth;
            mNewMarkTaskBean.userId = mStaffId;
            mNewMarkTaskBean.deptId = mMDepId;

            mNewMarkTaskBean.yearGoals = Double.valueOf(mStaffNameCon);
            mNewMarkTaskBean.seasonGoals = Double.valueOf(mNotificationPeopleCon);

            if (TextUtils.isEmpty(mLastMonthPlanCon)) {
                // An empty current-month goal is sent as 0.0 rather than rejected.
                mNewMarkTaskBean.currentMonthGoals = 0.0;
            } else {
                mNewMarkTaskBean.currentMonthGoals = Double.valueOf(mLastMonthPlanCon);
            }


            if (!TextUtils.isEmpty(mNextMonthPlanCon)) {
                mNewMarkTaskBean.yearFinishedGoals = Double.valueOf(mNextMonthPlanCon);
            }

            if (!TextUtils.isEmpty(mNextSeasonPlanCon)) {
                mNewMarkTaskBean.seasonFinishedGoals = Double.valueOf(mNextSeasonPlanCon);
            }

            if (!TextUtils.isEmpty(mNextYearPlanCon)) {
                mNewMarkTaskBean.lastMonthFinishedGoals = Double.valueOf(mNextYearPlanCon);
            }

            // These two were checked as non-empty above, so they are parsed without a guard.
            mNewMarkTaskBean.nextMonthGoals = Double.valueOf(mYingYeFeiYongCon);
            mNewMarkTaskBean.nextSeasonPlanGoals = Double.valueOf(mXiaoShouMuBiaoCon);
            mNewMarkTaskBean.informStaff = mZhiHuiPeopleId + "";

            mNewMarkTaskBean.tokenCode = GlobalVariable.getAccessToken();
            mNewMarkTaskBean.loginUserId = GlobalVariable.getUserId();


            Retrofit retrofit = NetUtils.getRetrofit();
            MarkTaskApi api = retrofit.create(MarkTaskApi.class);
            //网络请求数据
            Call<TaskExistBean> list = api.queryExit(mStaffId, mMDepId, mFormat, GlobalVariable.getAccessToken());
            // The progress bar stays up across parseJson2 and postData; each end of the chain that
            // stops (error, failure, rejection or save result) dismisses it.
            showProgressBar();
            list.enqueue(new retrofit2.Callback<TaskExistBean>() {
                @Override
                public void onResponse(Call<TaskExistBean> call, Response<TaskExistBean> response) {

                    if (response.isSuccessful()) {
                        String json = response.body().toString();

                        LogPrint.w("response:" + json);

                        parseJson2(response.body());

                    } else {
                        dismissProgressBar();
                        ToastUtils.showToast(YingXiaoTaskNew.this, getString(R.string.server_error));

                        LogPrint.w("Response errorBody submitData:" + response.errorBody().toString());
                        try {
                            LogPrint.w("Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TaskExistBean> call, Throwable t) {
                    LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                    dismissProgressBar();
                    ToastUtils.showToast(YingXiaoTaskNew.this, getString(R.string.server_error));

                }
            });


        } else {
            ToastUtils.showToast(mContext, "必填内容不能为空，若无则填0");
        }

    }

    /**
     * Decides from the existence check whether saving may go on. A missing body or returnData
     * counts as no task and saves anyway, a count of zero saves, and any other count stops with a
     * message and dismisses the progress bar.
     */
    private void parseJson2(TaskExistBean json) {

        if (json == null || json.returnData == null) {

            LogPrint.w("--可以新增");

            postData();

        } else {
            //判断某员工本月是否存在任务
            if (json.returnData.count == 0) {
                //不存在任务
                //可以新建
                LogPrint.w("----可以新增");

                postData();
            } else {
                LogPrint.w("--不可以新增 json.returnData.count ：" + json.returnData.count);
                dismissProgressBar();
                ToastUtils.showToast(mContext, "该员工本月已存在任务，不可新增");
                //已存在任务
                //不可新建
            }
        }
    }

    /**
     * Sends the bean built in submitData. Only statusCode "0000" counts as success: it shows a
     * toast and closes the screen. Every other code, including "2101", shows the server error
     * toast and keeps the form so the user can retry.
     */
    private void postData() {


        Retrofit retrofit = NetUtils.getRetrofit();
        MarkTaskApi api = retrofit.create(MarkTaskApi.class);
        //网络请求数据
        Call<SaveMakTaskResultBean> list = api.saveMakTask(mNewMarkTaskBean);
        list.enqueue(new retrofit2.Callback<SaveMakTaskResultBean>() {
            @Override
            public void onResponse(Call<SaveMakTaskResultBean> call, Response<SaveMakTaskResultBean> response) {

                // Dismissed first because this is the last call in the submit chain.
                dismissProgressBar();
                if (response.isSuccessful()) {


                    String json = response.body().toString();

                    LogPrint.w("response:" + json);

                    if ("0000".equals(response.body().statusCode)) {//成功
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {

                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                } else {

                    ToastUtils.showToast(YingXiaoTaskNew.this, getString(R.string.server_error));
                    LogPrint.w("Response errorBody postData():" + response.errorBody().toString());
                    try {
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveMakTaskResultBean> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoTaskNew.this, getString(R.string.server_error));

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent means the picker returned nothing, so current selections stay as they are.
        if (data == null) return;

        switch (requestCode) {
            case 101:
                // A staff pick also replaces the department, then reloads that person's figures
                // for the current month.
                mStaffId = data.getIntExtra("staffId", 0);
                String name = data.getStringExtra("staffName");
                mEtStaffName.setText(name);
                mMDepId = data.getIntExtra("staffDepId", 0);
                mMDepName = data.getStringExtra("staffDepName");
                mEtDepartmen.setText(mMDepName);
                LogPrint.w(mStaffId + " ======= " + name);
                queryMakTaskStat();
                break;
            case 102:
                // The notification pick only sets the id and label and triggers no query.
                mZhiHuiPeopleId = data.getIntExtra("staffId", 0);
                String name1 = data.getStringExtra("staffName");
                mEtNotificationPeople.setText(name1);
                LogPrint.w(mZhiHuiPeopleId + " ======= " + name1);
                break;
        }

    }
}
