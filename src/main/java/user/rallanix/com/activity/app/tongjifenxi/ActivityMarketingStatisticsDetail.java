/*
 * Shows one department's marketing statistics: targets, completed amounts and rates for the year,
 * season and month, plus counts of projects at several stages. initView reads the department id
 * from the launching Intent and captures the current time. initData builds the Retrofit API and
 * fetches the default figures. Tapping the calendar icon opens a date picker, and the chosen day
 * is sent in a second request. Both requests share mApi and mDepartId, so initView and initData
 * must have run before a date is picked, and both pass a successful body to parseJson, which
 * rewrites the figures on screen.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeDetailBean;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeDetailDateBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivityMarketingStatisticsDetail extends ZKBaseActivity {
    /**
     * Log tag taken from the class name, so it follows any rename of the class.
     */
    private String TAG = ActivityMarketingStatisticsDetail.class.getSimpleName();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.tv_current_season_aim)
    TextView mTvCurrentSeasonAim;
    @BindView(R.id.tv_current_month_aim)
    TextView mTvCurrentMonthAim;
    @BindView(R.id.tv_current_year_finish)
    TextView mTvCurrentYearFinish;
    @BindView(R.id.tv_current_year_finish_rate)
    TextView mTvCurrentYearFinishRate;
    @BindView(R.id.tv_current_season_finish)
    TextView mTvCurrentSeasonFinish;
    @BindView(R.id.tv_current_season_finish_rate)
    TextView mTvCurrentSeasonFinishRate;
    @BindView(R.id.tv_last_month_finish)
    TextView mTvLastMonthFinish;
    @BindView(R.id.tv_last_month_finish_rate)
    TextView mTvLastMonthFinishRate;
    @BindView(R.id.tv_lixiang_num)
    TextView mTvLixiangNum;
    @BindView(R.id.tv_yushen_num)
    TextView mTvYushenNum;
    @BindView(R.id.tv_ruwei_num)
    TextView mTvRuweiNum;
    @BindView(R.id.tv_toubiao_num)
    TextView mTvToubiaoNum;
    @BindView(R.id.tv_zhongbiao_num)
    TextView mTvZhongbiaoNum;
    @BindView(R.id.tv_zhongbiao_money)
    TextView mTvZhongbiaoMoney;
    @BindView(R.id.dingdan_money)
    TextView mDingdanMoney;
    /**
     * Created in initData and reused by requestDataByDeta, which dereferences it, so initData must
     * run before any date is picked.
     */
    private SatisticsAnalyzeApi mApi;
    private Retrofit mRetrofit;
    /**
     * Captured once in initView and never updated, so the picker always opens on the day the
     * screen was created, not on the last chosen day.
     */
    private Calendar nowClaendar;
    /**
     * Department whose figures are requested; it stays 0 when the Intent carries no "id" extra.
     */
    private int mDepartId;

    @Override
    public void initView() {
        title.setText("营销管理统计");
        ivThree.setVisibility(View.VISIBLE);
        // Width, height and top margin are raw pixels, not dp, so the icon's physical size changes
        // with screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(110, 110);
        layoutParams.topMargin=5;
        ivThree.setLayoutParams(layoutParams);
        ivThree.setImageResource(R.mipmap.xiaorili);
        nowClaendar = Calendar.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            mDepartId = intent.getIntExtra("id", 0);
        }

    }

    @Override
    public void initListener() {
        // The activity itself receives the click; onAnotherClick reacts to this icon's id.
        ivThree.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mRetrofit = NetUtils.getRetrofit();
        mApi = mRetrofit.create(SatisticsAnalyzeApi.class);
        // The first request passes the token and department id as separate arguments; the dated
        // request uses the overload that takes a bean instead.
        Call<SatisticsAnalyzeDetailBean> call = mApi.selectStatisticsMarketing(GlobalVariable.getAccessToken(), mDepartId);
        // Shown before enqueueing; each callback path dismisses it, including the non-success
        // branch, because the dismiss call runs before the status check.
        showProgressBar();
        call.enqueue(new Callback<SatisticsAnalyzeDetailBean>() {
                         @Override
                         public void onResponse(Call<SatisticsAnalyzeDetailBean> call, Response<SatisticsAnalyzeDetailBean> response) {
                             dismissProgressBar();
                             // Only a successful response reaches parseJson; any other status is
                             // just logged, which leaves the previous figures on screen and shows
                             // no message.
                             if (response.isSuccessful()) {
                                 String jsonStr = response.body().toString();
                                 LogPrint.logILsj(TAG, "response:" + jsonStr);
                                 dismissProgressBar();
                                 parseJson(response.body());
                             } else {
                                 LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                                 try {
                                     // string() reads the raw error body and can throw
                                     // IOException, which is only printed.
                                     LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                                 } catch (IOException e) {
                                     e.printStackTrace();
                                 }
                             }


                         }

                         @Override
                         public void onFailure(Call<SatisticsAnalyzeDetailBean> call, Throwable t) {
                             LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                             dismissProgressBar();
                             // Network or conversion failures end here with a generic server-error
                             // toast, and the figures stay unchanged.
                             ToastUtils.showToast(ActivityMarketingStatisticsDetail.this, getString(R.string.server_error));
                         }
                     }
        );

    }

    /**
     * Fills the statistics views from one response. A null returnData shows a toast saying there
     * is no data for the day and blanks the figures. Otherwise, money values go through
     * FormatUtils.parseMoney with 元 appended. Rates are printed as received with % appended, so a
     * yearGf of 12.5 shows as 12.5%.
     */
    private void parseJson(SatisticsAnalyzeDetailBean body) {
        SatisticsAnalyzeDetailBean.ReturnDataBean returnData = body.returnData;
        if (returnData == null) {
            ToastUtils.showToast(mContext, "当天无数据");
            mTvCurrentSeasonAim.setText("");
            mTvCurrentMonthAim.setText("");
            mTvCurrentYearFinish.setText("");
            mTvCurrentYearFinishRate.setText("");
            mTvCurrentSeasonFinish.setText("");
            mTvCurrentSeasonFinishRate.setText("");
            mTvLastMonthFinish.setText("");
            mTvLastMonthFinishRate.setText("");
            mTvLixiangNum.setText("");
            mTvToubiaoNum.setText("");
            mTvZhongbiaoMoney.setText("");
            mTvRuweiNum.setText("");
            mTvZhongbiaoNum.setText("");
        } else {
            mTvCurrentSeasonAim.setText(FormatUtils.parseMoney(returnData.seasonGoals)  + "元");
            mTvCurrentMonthAim.setText( FormatUtils.parseMoney(returnData.currentMonthGoals)  + "元");
            mTvCurrentYearFinish.setText( FormatUtils.parseMoney(returnData.yearFinishedGoals)  + "元");
            mTvCurrentYearFinishRate.setText(returnData.yearGf + "%");
            mTvCurrentSeasonFinish.setText( FormatUtils.parseMoney(returnData.seasonFinishedGoals)  + "元");
            mTvCurrentSeasonFinishRate.setText(returnData.seasonFg + "%");
            mTvLastMonthFinish.setText( FormatUtils.parseMoney(returnData.lastMonthFinishedGoals)   + "元");

            if (TextUtils.isEmpty(returnData.current + "")) {
                mTvLastMonthFinishRate.setText("");
            } else {
                mTvLastMonthFinishRate.setText(returnData.current + "%");
            }

            // Each stage count lives in its own nested object that may be absent; a missing one
            // shows 0 rather than a blank. For the bid amount, that fallback 0 carries no 元
            // suffix, unlike a real amount.
            if (returnData.tPerfPKDefCountDept == null) {
                mTvLixiangNum.setText("0");
            } else {
                mTvLixiangNum.setText(returnData.tPerfPKDefCountDept.defCount + "");
            }
            if (returnData.tPerfPKTenderCountDept == null) {
                mTvToubiaoNum.setText("0");
            } else {
                mTvToubiaoNum.setText(returnData.tPerfPKTenderCountDept.tenderCount + "");
            }
            if (returnData.tPerfPKBidAmountDept == null) {
                mTvZhongbiaoMoney.setText("0");
            } else {
                mTvZhongbiaoMoney.setText(  FormatUtils.parseMoney(returnData.tPerfPKBidAmountDept.bidAmount)   + "元");
            }
            if (returnData.tPerfPKCutCountDept == null) {
                mTvRuweiNum.setText("0");
            } else {
                mTvRuweiNum.setText(returnData.tPerfPKCutCountDept.cutCount + "");
            }
            if (returnData.tPerfPKBidCountDept == null) {
                mTvZhongbiaoNum.setText("0");
            } else {
                mTvZhongbiaoNum.setText(returnData.tPerfPKBidCountDept.bidCount + "");
            }
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_tongji_marketingstatistics_details;
    }

    /**
     * Only the calendar icon's id is handled here; every click first goes through the base
     * behaviour via super.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                dataPickLast();
        }
    }

    /**
     * Opens a date picker preset to nowClaendar and requests the statistics for whichever day the
     * user confirms.
     */
    public void dataPickLast() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. No part is zero-padded, so month
                // index 2 and day 5 become year-3-5 in both the log and the request.
                LogPrint.logILsj(TAG, year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                requestDataByDeta(year + "-" + (monthOfYear + 1) + "-"
                        + dayOfMonth);

            }
        }, nowClaendar.get(Calendar.YEAR), // 传入年份
                nowClaendar.get(Calendar.MONTH), // 传入月份
                nowClaendar.get(Calendar.DAY_OF_MONTH));// 传入天数
        // The back key and outside taps do not close the dialog; only its buttons do, and
        // cancelling never calls onDateSet, so no request is sent.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Sends the token, the department id and the picked day, in the unpadded form built by
     * dataPickLast, inside one bean. The reply is handled the same way as in initData, so a
     * success overwrites the figures through parseJson.
     */
    private void requestDataByDeta(String currentMonthYYMMDD) {
        SatisticsAnalyzeDetailDateBean mSatisticsAnalyzeDetailDateBean = new SatisticsAnalyzeDetailDateBean();
        mSatisticsAnalyzeDetailDateBean.tokenCode = GlobalVariable.getAccessToken();
        mSatisticsAnalyzeDetailDateBean.deptId = mDepartId;
        mSatisticsAnalyzeDetailDateBean.currentMonth = currentMonthYYMMDD;
        Call<SatisticsAnalyzeDetailBean> call = mApi.selectStatisticsMarketing(mSatisticsAnalyzeDetailDateBean);
        showProgressBar();
        call.enqueue(new Callback<SatisticsAnalyzeDetailBean>() {
                         @Override
                         public void onResponse(Call<SatisticsAnalyzeDetailBean> call, Response<SatisticsAnalyzeDetailBean> response) {
                             dismissProgressBar();
                             if (response.isSuccessful()) {
                                 String jsonStr = response.body().toString();
                                 LogPrint.logILsj(TAG, "response:" + jsonStr);
                                 dismissProgressBar();
                                 parseJson(response.body());
                             } else {
                                 LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                                 try {
                                     LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                                 } catch (IOException e) {
                                     e.printStackTrace();
                                 }
                             }


                         }

                         @Override
                         public void onFailure(Call<SatisticsAnalyzeDetailBean> call, Throwable t) {
                             LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                             dismissProgressBar();
                             ToastUtils.showToast(ActivityMarketingStatisticsDetail.this, getString(R.string.server_error));
                         }
                     }
        );

    }
}
