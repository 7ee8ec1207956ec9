/*
 * Log management screen with three rows that open the user's own logs, the logs the user reviews
 * and the logs copied to the user. A floating button opens SelectLogPopupWindow, and picking
 * daily, weekly or monthly starts SaveLogActivity with a title and a type extra of "d", "w" or
 * "m". On each resume it requests reminder counts from TaskManageApi. parseJson then passes the
 * review and copy counts to setMessagePoint, which shows or hides a badge on each row. onDestroy
 * cancels the pending count request.
 */
package user.rallanix.com.activity.office.log;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.bean.RemindPointCountCallbackBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;

public class LogManagementActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_myLog)
    RelativeLayout tvMyLog;
    @BindView(R.id.tv_myReview)
    RelativeLayout tvMyReview;
    @BindView(R.id.tv_ccToMe)
    RelativeLayout tvCcToMe;
    @BindView(R.id.fab)
    RelativeLayout fab;
    /**
     * A new popup is built on every button click. itemsOnClick dismisses whichever popup this
     * field holds at that moment.
     */
    SelectLogPopupWindow menuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("日志管理");
    }

    /**
     * Left empty because clicks are handled by the ButterKnife-bound onClick(View) below.
     */
    @Override
    protected void onClick() {

    }

    /**
     * Bound to the three rows, the floating button and back. Back only finishes this screen.
     */
    @OnClick({R.id.tv_myLog, R.id.tv_myReview, R.id.tv_ccToMe, R.id.fab, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_myLog:  //我的日志
                Intent myLog = new Intent(this, MyLogActivity.class);
                startActivity(myLog);
                break;
            case R.id.tv_myReview:  //我的批阅
                Intent myReview = new Intent(this, MyReviewActivity.class);
                startActivity(myReview);
                break;
            case R.id.tv_ccToMe:  //抄送给我的
                Intent ccToMe = new Intent(this, MyCCActivity.class);
                startActivity(ccToMe);
                break;
            case R.id.fab:
                // itemsOnClick is a field initializer, so it is already set before any click can
                // reach this line.
                menuWindow = new SelectLogPopupWindow(this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation((View) this.findViewById(R.id.fab), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Dismisses first, so the popup also closes for ids that match no case.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_day: //新增日报
                    Intent intent_day = new Intent(LogManagementActivity.this, SaveLogActivity.class);
                    intent_day.putExtra("title", "新增日报");
                    // The type extra tells SaveLogActivity which report kind to create: "d" here,
                    // "w" for weekly and "m" for monthly.
                    intent_day.putExtra("type", "d");
                    startActivity(intent_day);
                    break;
                case R.id.tv_week: //新增周报
                    Intent intent_week = new Intent(LogManagementActivity.this, SaveLogActivity.class);
                    intent_week.putExtra("title", "新增周报");
                    intent_week.putExtra("type", "w");
                    startActivity(intent_week);
                    break;
                case R.id.tv_month: //新增月报
                    Intent intent_month = new Intent(LogManagementActivity.this, SaveLogActivity.class);
                    intent_month.putExtra("title", "新增月报");
                    intent_month.putExtra("type", "m");
                    startActivity(intent_month);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the badges refresh when the user comes back from a list
        // screen.
        requestRemindPointCount();
    }

    /**
     * Created once by setMessagePoint and reused by every later count update.
     */
    private QBadgeView badge1;
    private QBadgeView badge2;

    /**
     * A count of zero or less hides its badge, and a positive count shows it with that number. For
     * example, (3, 0) shows "3" on the review row and hides the badge on the copy row.
     */
    private void setMessagePoint(int reviewPoint, int ccPoint) {
        if (badge1 == null) {
            badge1 = new QBadgeView(this);
            badge1.bindTarget(tvMyReview);
            badge1.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            badge1.setBadgeBackgroundColor(Color.WHITE);
            badge1.setGravityOffset(80, false);
            badge1.setBadgeTextColor(getResources().getColor(R.color.red));
            badge1.setShowShadow(false);
        }

        if (badge2 == null) {
            badge2 = new QBadgeView(this);
            badge2.bindTarget(tvCcToMe);
            badge2.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            badge2.setGravityOffset(80, false);
            badge2.setBadgeBackgroundColor(Color.WHITE);
            badge2.setBadgeTextColor(getResources().getColor(R.color.red));
            badge2.setShowShadow(false);
        }
        if (reviewPoint <= 0) {
            badge1.hide(true);
        } else {
            badge1.hide(false);
            badge1.setBadgeNumber(reviewPoint);
        }
        if (ccPoint <= 0) {
            badge2.hide(true);
        } else {
            badge2.hide(false);
            badge2.setBadgeNumber(ccPoint);

        }

    }

    /**
     * Kept so onDestroy can cancel it. Each resume replaces it, so only the latest request is
     * cancelled.
     */
    private Call<RemindPointCountCallbackBean> remindPointCountCallbackBeanCall;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a call that was enqueued. The cancelled call then reaches onFailure with
        // isCanceled() true and returns quietly.
        if (remindPointCountCallbackBeanCall != null) {
            if (remindPointCountCallbackBeanCall.isExecuted()) {
                remindPointCountCallbackBeanCall.cancel();
            }
        }
    }


    private void requestRemindPointCount() {
        TaskManageApi taskManageApi = NetUtils.getRetrofit().create(TaskManageApi.class);
        // This endpoint takes the user id as a String, so the int is converted.
        remindPointCountCallbackBeanCall = taskManageApi.requestRZRemindPointCount(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()));
        remindPointCountCallbackBeanCall.enqueue(new retrofit2.Callback<RemindPointCountCallbackBean>() {
            @Override
            public void onResponse(Call<RemindPointCountCallbackBean> call, Response<RemindPointCountCallbackBean> response) {
                // Non-2xx responses are ignored and the badges keep their last state. A null
                // returnData is also skipped, in parseJson.
                if (response.isSuccessful()) {
                    RemindPointCountCallbackBean remindPointCountCallbackBean = response.body();
                    parseJson(remindPointCountCallbackBean.getReturnData());
                }
            }

            @Override
            public void onFailure(Call<RemindPointCountCallbackBean> call, Throwable t) {
                // Returns early for calls cancelled by onDestroy, so no toast appears for a closed
                // screen.
                if (call.isCanceled()) {
                    return;
                }
                // Real network or parse failures hide the base progress bar, print the stack trace
                // and show the server error toast.
                dismissProgressBar();
                t.printStackTrace();
                T.show(mContext, getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the first resume request, so both badges already
        // exist and start hidden.
        setMessagePoint(0, 0);
    }

    /**
     * A null returnData leaves the badges as they were. Otherwise the review count and copy count
     * are logged and then shown.
     */
    private void parseJson(RemindPointCountCallbackBean.ReturnDataBean returnData) {
        if (returnData != null) {
            L.i(returnData.getReviewCount() + " : " + returnData.getCcCount());
            setMessagePoint(returnData.getReviewCount(), returnData.getCcCount());
        }
    }
}
