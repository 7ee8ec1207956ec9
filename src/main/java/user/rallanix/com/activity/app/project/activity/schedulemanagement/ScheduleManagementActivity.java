/*
 * Shows one project's schedule progress. When the screen is set up it reads the project id from
 * the launching Intent, and if the network check passes it requests the progress detail from
 * ProjectApi with the access token. The response fills the text fields, animates two progress
 * bars, sets their row colours, loads attachments into the picture grid, shows or hides the edit
 * button by the first audit's state, and hands that audit and its replies to the comment section.
 * The loaded detail stays in returnData and timePlan so the edit button can pass both to
 * EditScheduleManagementActivity. A result code 222 from that screen closes this one, and any
 * pending request is cancelled on destroy.
 */
package user.rallanix.com.activity.app.project.activity.schedulemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ProgSpeedDetailBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.RoundedRectProgressBar;

/*
* 进度管理
* */
public class ScheduleManagementActivity extends BaseActivity {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.rl_progressOne)
    AutoLinearLayout rl_progressOne;
    @BindView(R.id.rl_progressTwo)
    AutoLinearLayout rl_progressTwo;
    @BindView(R.id.progressBarOne)
    RoundedRectProgressBar progressBarOne;
    @BindView(R.id.progressBarTwo)
    RoundedRectProgressBar progressBarTwo;


    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.progect_manager)
    TextView progectManager;
    @BindView(R.id.completion_date)
    TextView completionDate;
    @BindView(R.id.all_day)
    TextView allDay;
    @BindView(R.id.doDay)
    TextView doDay;
    @BindView(R.id.shengyutianshu)
    TextView shengyutianshu;
    @BindView(R.id.chaoqitianshu)
    TextView chaoqitianshu;
    @BindView(R.id.jiezhiriqi)
    TextView jiezhiriqi;
    @BindView(R.id.tianxieren)
    TextView tianxieren;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Read from the "projectId" extra in initView, -1 when absent; sent with the request and
     * forwarded to the editor.
     */
    private int projectId;
    /**
     * Kept so onDestroy can cancel the request if it is still in flight.
     */
    private Call call;

    /**
     * Null until a response carrying returnData arrives; the editor receives whatever is held here
     * as the "bean" extra.
     */
    private ProgSpeedDetailBean.ReturnDataBean returnData;
    int progress;// 进度条动画的当前值
    int timePlan;// 时间进度

    @Override
    protected void onClick() {

    }

    /**
     * The request runs only when NetUtils.isNet reports a connection; otherwise no data is loaded
     * and this code shows no message.
     */
    @Override
    protected void initData() {
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("进度管理");
        tvView.setText("编辑");
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @OnClick(R.id.tv_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view://编辑
                Intent intent = new Intent(this, EditScheduleManagementActivity.class);
                intent.putExtra("bean", returnData);
                intent.putExtra("projectId", projectId);
                intent.putExtra("timePlan", timePlan);
                // Request code 888 is not checked on return; onActivityResult reacts to the result
                // code alone.
                startActivityForResult(intent, 888);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 222 finishes this screen whatever the request code was; any other result
        // leaves it open with the data it already loaded.
        if(resultCode == 222){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取数据
    private void getData() {
        showProgressBar();
        // The call is stored in the field before enqueueing so onDestroy can cancel it.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getProgSpeed(GlobalVariable.getAccessToken(),this.projectId);
        call.enqueue(new Callback<ProgSpeedDetailBean>() {
            @Override
            public void onResponse(Call<ProgSpeedDetailBean> call, Response<ProgSpeedDetailBean> response) {
                // The spinner is dismissed first on every response path, whether or not data came
                // back.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            projectName.setText(getContent(returnData.projectTitle));
                            progectManager.setText(getContent(returnData.projectManager));
                            completionDate.setText(getContent(returnData.planComplete));
                            allDay.setText(getContent(returnData.totalTime)+"(天)");
                            doDay.setText(getContent(returnData.already)+"(天)");
                            // Remaining days never go below zero: with totalTime 30 and already 35
                            // the difference is -5, so "0(天)" is shown, and the overrun appears
                            // only through exceed.
                            if (returnData.totalTime - returnData.already > 0) {
                                shengyutianshu.setText(getContent(returnData.totalTime - returnData.already) + "(天)");
                            } else {
                                shengyutianshu.setText("0(天)");
                            }
                            chaoqitianshu.setText(getContent(returnData.exceed)+"(天)");
                            LogPrint.FT("項目进度："+returnData.projectSpeed+":timePlan:"+(int) returnData.timePlan);
                            // The cast truncates, so 62.8 becomes 62; this value is what the
                            // editor receives as "timePlan".
                            timePlan = (int) returnData.timePlan;
                            tianxieren.setText(getContent(returnData.userName));
                            jiezhiriqi.setText(getContent(returnData.endDate));
                            //审核人
                            String name = "";
                            // Only the first audit's user is shown as reviewer; with no audits the
                            // field is set to an empty string.
                            if (response.body().returnData.pubAudits != null && response.body().returnData.pubAudits.size() > 0) {
                                name += returnData.pubAudits.get(0).userName;
                            }
                            shenheren.setText(name);
                            int projectSpeed=0;
                            try{
                                // The cast truncates toward zero, so a speed of 99.9 becomes 99
                                // and keeps the below-100 background.
                                projectSpeed = (int) returnData.projectSpeed;
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                            // At 100 or more the row gets task_detail_bg, below that login_bg; the
                            // second row follows the same rule using timePlan.
                            if ( projectSpeed >= 100) {
                                rl_progressOne.setBackgroundResource(R.color.task_detail_bg);
                            } else {
                                rl_progressOne.setBackgroundResource(R.color.login_bg);
                            }
                            reset(progressBarOne,  projectSpeed);
                            if (returnData.timePlan >= 100) {
                                rl_progressTwo.setBackgroundResource(R.color.task_detail_bg);
                            } else {
                                rl_progressTwo.setBackgroundResource(R.color.login_bg);
                            }
                            reset(progressBarTwo, (int) returnData.timePlan);
                            Utils.initPictureChoose(ScheduleManagementActivity.this, ScheduleManagementActivity.this.gvp_detail, returnData.attaList);
                            // auditState 0 hides the edit button and 1 shows it; any other state,
                            // or no audit at all, leaves its visibility unchanged.
                            if (returnData.pubAudits != null && returnData.pubAudits.size() != 0) {
                                // 按审核状态显示或隐藏编辑按钮
                                if (returnData.pubAudits.get(0).auditState == 0) {
                                    tvView.setVisibility(View.GONE);
                                } else if (returnData.pubAudits.get(0).auditState == 1) {
                                    tvView.setVisibility(View.VISIBLE);
                                }
                            }
                            initComments(returnData);
                        } else {
                            // A successful response without returnData shows a toast and logs the
                            // server's statusDesc.
                            toast("无数据");
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }

            }

            @Override
            public void onFailure(Call<ProgSpeedDetailBean> call, Throwable t) {
                // Transport failures end here with the same toast as a server error; nothing is
                // retried.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request started in getData, which may still be in flight when the screen
        // goes away.
        NetUtils.cancelNet(call);
    }

    //初始化评论
    private void initComments(ProgSpeedDetailBean.ReturnDataBean beans) {
        // Builds the comment thread from the first audit only: its own auditContext comes first
        // when non-empty, followed by each reply in list order. The list, the audit's user id, aid
        // and auditState go into a CommentListBean, stored as a Serializable in a Bundle under
        // GlobalVariable.DATAS and handed to initComment. With no audits nothing is built and
        // initComment is not called.
        if (beans.pubAudits != null && beans.pubAudits.size() > 0) {
            CommentListBean bean = new CommentListBean();
            int auditUserId = beans.pubAudits.get(0).auditUserId;
            int aId = beans.pubAudits.get(0).aid;
            List<CommentListBean.CommentItem> listBean = new ArrayList<>();
            if (!TextUtils.isEmpty(beans.pubAudits.get(0).auditContext)) {
                ProgSpeedDetailBean.ReturnDataBean.PubAuditsBean pubAuditsBean = beans.pubAudits.get(0);
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(pubAuditsBean.userHeadImg, pubAuditsBean.userName, pubAuditsBean.addDateTime, pubAuditsBean.auditContext);
                listBean.add(item);
            }
            List<ProgSpeedDetailBean.ReturnDataBean.PubAuditsBean.PubRepliesBean> commentList = beans.pubAudits.get(0).pubReplies;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ProgSpeedDetailBean.ReturnDataBean.PubAuditsBean.PubRepliesBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                            replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAuditUserId(auditUserId);
            bean.setaId(aId);
            bean.auditState = beans.pubAudits.get(0).auditState;
            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComment(bundle);
        }
    }

    /**
     * Animates a bar from 0 up to currentProgress. A Timer fires every 36 ms starting at once,
     * sets the bar to the task's own counter, increments it and cancels itself once the counter
     * passes the target. For 50 it sets 0 through 50 in 51 ticks, the last about 1800 ms after the
     * start. Each call makes its own Timer and counter, so both bars animate independently.
     */
    private void reset(RoundedRectProgressBar progressBar, int currentProgress) {
        progress = 0;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            private int progress = 0;// 每个进度条各自的动画当前值

            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    progress++;
                    if (progress > currentProgress) {
                        timer.cancel();
                    }
                }
            }
        }, 0, 36);
    }

}
