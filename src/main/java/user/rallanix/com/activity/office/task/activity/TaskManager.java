/*
 * Task management home screen. It opens the supervise, distributed, participate and new-task
 * screens, and finishes on the back icon. It also shows red-dot counts on the supervise and
 * participate buttons. Every onResume requests those counts from TaskManageApi with the stored
 * access token and user id. A successful reply goes through parseJson into setMessagePoint, which
 * creates the two badges once and then shows or hides them. The pending call is kept in a field so
 * that onDestroy can cancel it.
 */
package user.rallanix.com.activity.office.task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoRelativeLayout;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.bean.RemindPointCountCallbackBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;

/**
 *
 * 任务管理主界面
 */

public class TaskManager extends BaseActivity {


    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.btn_task_supervise)
    AutoRelativeLayout btnTaskSupervise;
    @BindView(R.id.btn_task_distribute)
    AutoRelativeLayout btnTaskDistribute;
    @BindView(R.id.btn_task_participatein)
    AutoRelativeLayout btnTaskParticipatein;
    @BindView(R.id.rl_task_new)
    AutoRelativeLayout rlTaskNew;
    /**
     * Both badges are created on the first setMessagePoint and then reused; badge1 sits on the
     * supervise button and badge2 on the participate button.
     */
    private QBadgeView badge1;
    private QBadgeView badge2;
    /**
     * Holds the most recent count request; each onResume replaces it with a new call.
     */
    private Call<RemindPointCountCallbackBean> remindPointCountCallbackBeanCall;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("任务管理");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an enqueued call is cancelled. Retrofit then reports it to onFailure as cancelled,
        // and that path returns early, so no toast appears after the screen is gone.
        if(null != remindPointCountCallbackBeanCall && remindPointCountCallbackBeanCall.isExecuted()){
            remindPointCountCallbackBeanCall.cancel();
        }
    }

    /**
     * One handler serves all five ids and branches on the id of the clicked view.
     */
    @OnClick({R.id.iv_appexa_back, R.id.btn_task_supervise, R.id.btn_task_distribute, R.id.btn_task_participatein, R.id.rl_task_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_supervise:
                startActivity(new Intent(this, TaskSuperviseTop.class));
                break;
            case R.id.btn_task_distribute: // 我派发的
                startActivity(new Intent(this, TaskDistributeTop.class));
                break;
            case R.id.btn_task_participatein: // 我参与的
                startActivity(new Intent(this, TaskParticipateInTop.class));
                break;
            case R.id.rl_task_new:
                startActivity(new Intent(this, TaskNew.class));
                break;
                case R.id.iv_appexa_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are refreshed on every resume, so they reflect changes made in the screens
        // opened from here.
        requestRemindPointCount();
    }

    /**设置消息红点*/
    private void setMessagePoint(int val1,int val2) {
        if(badge1==null){
            badge1 = new QBadgeView(this);
            badge1.bindTarget(btnTaskSupervise);
            badge1.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badge1.setBadgeBackgroundColor(Color.WHITE);
            badge1.setGravityOffset(80, false);
            badge1.setBadgeTextColor(getResources().getColor(R.color.red));
            badge1.setShowShadow(false);
        }
        if(badge2==null){
            badge2 = new QBadgeView(this);
            badge2.bindTarget(btnTaskParticipatein);
            badge2.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badge2.setGravityOffset(80, false);
            badge2.setBadgeBackgroundColor(Color.WHITE);
            badge2.setBadgeTextColor(getResources().getColor(R.color.red));
            badge2.setShowShadow(false);
        }

        // A zero or negative count hides the badge. For example, val1=3 and val2=0 shows "3" on
        // supervise and hides the participate badge.
        if(val1 <= 0){
            badge1.hide(true);
        }else {
            badge1.hide(false);
            badge1.setBadgeNumber(val1);
        }
        if(val2 <= 0){
            badge2.hide(true);
        }else {
            badge2.hide(false);
            badge2.setBadgeNumber(val2);
        }
    }

    /**请求小红点数字*/
    private void requestRemindPointCount() {
        TaskManageApi taskManageApi = NetUtils.getRetrofit().create(TaskManageApi.class);
        remindPointCountCallbackBeanCall = taskManageApi.requestRemindPointCount(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()));
        remindPointCountCallbackBeanCall.enqueue(new Callback<RemindPointCountCallbackBean>() {
            @Override
            public void onResponse(Call<RemindPointCountCallbackBean> call, Response<RemindPointCountCallbackBean> response) {
                // Responses with an unsuccessful HTTP status are dropped without a message, and
                // the badges keep their previous state.
                if(response.isSuccessful()){
                    parseJson(response.body().getReturnData());
                }
            }
            @Override
            public void onFailure(Call<RemindPointCountCallbackBean> call, Throwable t) {
                // Cancellation comes from onDestroy, so it is treated as normal and not reported.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                t.printStackTrace();
                T.show(mContext, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(RemindPointCountCallbackBean.ReturnDataBean returnData) {
        // A null returnData leaves both badges unchanged.
        if(returnData !=null){
            L.i(returnData.getFzCount() + " : " + returnData.getCyCount());
            // fzCount feeds the supervise badge and cyCount the participate badge.
            setMessagePoint(returnData.getFzCount(),returnData.getCyCount());
        }
    }
}
