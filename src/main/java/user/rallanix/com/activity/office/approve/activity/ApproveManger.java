package user.rallanix.com.activity.office.approve.activity;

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
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.bean.RemindPointCountCallbackBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.T;

/**
 * Entry screen for approvals. It opens the three sub-screens and shows a count badge on the
 * "waiting for me" entry, filled from the server.
 */
public class ApproveManger extends BaseActivity{

    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.btn_appmanger_my)
    AutoRelativeLayout btnAppmangerMy;
    @BindView(R.id.btn_appmanger_wait)
    AutoRelativeLayout btnAppmangerWait;
    @BindView(R.id.rl_appmanager_new)
    AutoRelativeLayout rlAppmanagerNew;

    private Call<RemindPointCountCallbackBean> remindPointCountCallbackBeanCall;
    private QBadgeView badge1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("审批管理");
    }

    @OnClick({R.id.btn_appmanger_wait,R.id.rl_appmanager_new, R.id.iv_appexa_back,R.id.btn_appmanger_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_appmanger_my://我的申请
                Intent it = new Intent(this,ApproveMyApplication.class);
                startActivity(it);
                break;
            case R.id.btn_appmanger_wait://待我审批
                Intent it1 = new Intent(this, ApproveWaitingApprove.class);
                startActivity(it1);
                break;
            case R.id.rl_appmanager_new:
                Intent it2 = new Intent(this, ApproveNew.class);
                startActivity(it2);
                break;
            case R.id.iv_appexa_back://返回键处理点击事件
                if (!this.isFinishing()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        // The count is fetched on every resume, so the badge reflects approvals handled in the
        // sub-screens once the user comes back here.
        super.onResume();

//          获取消息数量
        requestRemindPointCount();
    }
//  根据请求接口控制红点显示隐藏
    private void setMessagePoint(int point) {
        // The badge is created and bound to btnAppmangerWait only on the first result. Later calls
        // reuse it, so only one badge is ever attached to the entry.
        if (badge1 == null) {//大红点的提醒
            badge1 = new QBadgeView(this);
            badge1.bindTarget(btnAppmangerWait);
            badge1.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badge1.setBadgeBackgroundColor(Color.WHITE);
            badge1.setGravityOffset(80, false);
            badge1.setBadgeTextColor(getResources().getColor(R.color.red));
            badge1.setShowShadow(false);
        }
//        点<=0  --->  点消失
//        点>0  ---> 点显示数量
        if (point <= 0) {
            badge1.hide(true);
        } else {
            badge1.hide(false);
            badge1.setBadgeNumber(point);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //        取消消息数量请求
        if (remindPointCountCallbackBeanCall != null && remindPointCountCallbackBeanCall.isExecuted()) {
            remindPointCountCallbackBeanCall.cancel();
        }
    }

    //      请求获取消息点数量
    private void requestRemindPointCount() {
        Retrofit retrofit = NetUtils.getRetrofit();
        TaskManageApi api = retrofit.create(TaskManageApi.class);
        remindPointCountCallbackBeanCall = api.requestSPRemindPointCount(GlobalVariable.getAccessToken(),String.valueOf(GlobalVariable.getUserId()));
        remindPointCountCallbackBeanCall.enqueue(new Callback<RemindPointCountCallbackBean>() {
            @Override
            public void onResponse(Call<RemindPointCountCallbackBean> call, Response<RemindPointCountCallbackBean> response) {
                // Non-2xx responses are ignored, so the badge keeps whatever state it last showed.
                if (response.isSuccessful()) {
                    parseJson(response.body().getReturnData());
                }
            }

            @Override
            public void onFailure(Call<RemindPointCountCallbackBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                t.printStackTrace();
                T.show(mContext, getString(R.string.server_error));
            }
        });
    }

    /**
     * A null returnData leaves the badge unchanged.
     */
    private void parseJson(RemindPointCountCallbackBean.ReturnDataBean returnData) {
        if (returnData != null) {
            setMessagePoint(returnData.getTotal());
        }
    }

}
