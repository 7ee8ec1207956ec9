/*
 * Shows one member's marketing targets and completions for a given department and period. initView
 * takes the user id, department id, name and date string from the intent, and initData sends them
 * with the access token in a single asynchronous query. parseJson writes each returned figure into
 * its bound text view, formatting amounts with FormatUtils.parseMoney plus 元 and trimming the
 * entry time to minutes. initListener registers nothing, so the screen only displays data.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MarkTaskDetailsBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkTaskApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class YingXiaoTaskMemberDetailsActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.person)
    ImageButton mPerson;
    @BindView(R.id.title_right_btn)
    ImageView mTitleRightBtn;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_current_month)
    TextView mTvCurrentMonth;
    @BindView(R.id.tv_staff_name)
    TextView mTvStaffName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_current_year_aim)
    TextView mTvCurrentYearAim;
    @BindView(R.id.tv_current_season_aim)
    TextView mTvCurrentSeasonAim;
    @BindView(R.id.tv_current_month_aim)
    TextView mTvCurrentMonthAim;
    @BindView(R.id.tv_current_year_finish)
    TextView mTvCurrentYearFinish;
    @BindView(R.id.tv_current_season_finish)
    TextView mTvCurrentSeasonFinish;
    @BindView(R.id.tv_last_month_finish)
    TextView mTvLastMonthFinish;
    @BindView(R.id.tv_next_month_plan)
    TextView mTvNextMonthPlan;
    @BindView(R.id.tv_next_season_plan)
    TextView mTvNextSeasonPlan;
    @BindView(R.id.tv_fill_in_people)
    TextView mTvFillInPeople;
    @BindView(R.id.add_data_time)
    TextView addDateTime;
    private String TAG = "YingXiaoTaskMemberDetailsActivity";
    /**
     * Query keys copied from the intent; missing extras leave the ids at 0 and mFormat at null.
     */
    private int mUserId;
    private int mDepId;
    private String mFormat;

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_marketing_task_query;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without an intent the ids stay 0 and the title falls back to a fixed label.
        if (intent != null) {
            mUserId = intent.getIntExtra("id", 0);
            mDepId = intent.getIntExtra("mDepId", 0);
            String name = intent.getStringExtra("name");
            // Either yyyy-MM-dd or yyyy-MM, depending on whether a month was picked on the list
            // screen.
            mFormat = intent.getStringExtra("mFormat");

            title.setText(name);
        } else {
            title.setText("营销任务");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        LogPrint.logILsj(TAG,"format"+mFormat);
        // When offline nothing is requested and the fields keep their layout defaults.
        if (NetUtils.isNet(mContext)) {
            Retrofit retrofit = NetUtils.getRetrofit();
            MarkTaskApi api = retrofit.create(MarkTaskApi.class);
            // Arguments go in the order user, department, date, token.
            Call<MarkTaskDetailsBean> call = api.queryMakTaskDetails(mUserId, mDepId, mFormat, GlobalVariable.getAccessToken());
            showProgressBar();
            call.enqueue(new Callback<MarkTaskDetailsBean>() {
                @Override
                public void onResponse(Call<MarkTaskDetailsBean> call, Response<MarkTaskDetailsBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        String json = String.valueOf(response.body());
                        LogPrint.logILsj(TAG, "response.isSuccessful():" + json);
                        parseJson(response.body());
                    } else {

                        LogPrint.logILsj(TAG, "-Response errorBody:" + response.errorBody().toString());
                        try {
                            LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MarkTaskDetailsBean> call, Throwable t) {
                    LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                    dismissProgressBar();
                    ToastUtils.showToast(YingXiaoTaskMemberDetailsActivity.this, getString(R.string.server_error));
                }
            });
        }
    }

    private void parseJson(MarkTaskDetailsBean body) {
        // Unlike the list screen, only a null body or null data counts as empty, since a single
        // record is expected.
        if (body == null || body.returnData == null) {
            ToastUtils.showToast(mContext, "查询数据为空");
        } else {
            MarkTaskDetailsBean.ReturnDataBean data = body.returnData;
            // Appending "" turns each value into text, so a null field appears as the word null.
            mTvCurrentMonth.setText(data.currentMonth + "");
            mTvStaffName.setText(data.userName + "");
            mTvDepartment.setText(data.deptName + "");
            mTvCurrentYearAim.setText(FormatUtils.parseMoney(data.yearGoals) + "元");
            mTvCurrentSeasonAim.setText(FormatUtils.parseMoney(data.seasonGoals) + "元");
            mTvCurrentMonthAim.setText(FormatUtils.parseMoney(data.currentMonthGoals) + "元");
            mTvCurrentYearFinish.setText(FormatUtils.parseMoney(data.yearFinishedGoals) + "元");
            mTvCurrentSeasonFinish.setText(FormatUtils.parseMoney(data.seasonFinishedGoals) + "元");
            mTvLastMonthFinish.setText(FormatUtils.parseMoney(data.lastMonthFinishedGoals) + "元");
            mTvNextMonthPlan.setText(FormatUtils.parseMoney(data.nextMonthGoals) + "元");
            mTvNextSeasonPlan.setText(FormatUtils.parseMoney(data.nextSeasonPlanGoals) + "元");
            mTvFillInPeople.setText(data.loginUserName + "");

            // show at most "yyyy-MM-dd HH:mm"
            if (!TextUtils.isEmpty(data.addDateTime)) {
                // "2019-03-05 14:30:00" has 19 characters and becomes "2019-03-05 14:30"; strings
                // of 16 characters or fewer are shown whole.
                if (data.addDateTime.length() > 16) {
                    addDateTime.setText(data.addDateTime.substring(0, 16) + "");
                } else {
                    addDateTime.setText(data.addDateTime + "");
                }
            } else {
                // A null or empty entry time shows 无.
                addDateTime.setText("无");
            }
        }
    }
}
