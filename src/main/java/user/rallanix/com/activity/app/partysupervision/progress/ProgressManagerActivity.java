/*
 * Loads one progress summary for the current project and fills a detail screen with it. The view
 * fields are bound by ProgressManagerActivity_ViewBinding. initData calls getOwnerData only when a
 * network is available, and offline nothing is requested or shown. getOwnerData enqueues a
 * Retrofit Call that fills the text views, colours two rows, animates two bars through reset and
 * shows attachments. The Call is kept so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.partysupervision.progress;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ProgSpeedDetailBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.RoundedRectProgressBar;

/**
 * 进度管理
 */
public class ProgressManagerActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    /**
     * The two rows get the task_detail_bg colour once their percentage reaches 100, and login_bg
     * below that.
     */
    @BindView(R.id.rl_progressOne)
    AutoLinearLayout rl_progressOne;
    @BindView(R.id.rl_progressTwo)
    AutoLinearLayout rl_progressTwo;
    @BindView(R.id.progressBarOne)
    RoundedRectProgressBar progressBarOne;
    @BindView(R.id.progressBarTwo)
    RoundedRectProgressBar progressBarTwo;

    @BindView(R.id.project_name)
    TextView projectName;  //项目名称
    @BindView(R.id.progect_manager)
    TextView progectManager; //项目经理
    @BindView(R.id.completion_date)
    TextView completionDate;    //完成日期
    @BindView(R.id.all_day)
    TextView allDay;    //总天数
    @BindView(R.id.doDay)
    TextView doDay; //已经天数
    @BindView(R.id.shengyutianshu)
    TextView shengyutianshu;   //剩余天数
    @BindView(R.id.chaoqitianshu)
    TextView chaoqitianshu; //超期天数
    @BindView(R.id.jiezhiriqi)
    TextView jiezhiriqi;
    @BindView(R.id.tianxieren)
    TextView tianxieren;
    @BindView(R.id.shenheren)
    TextView shenheren;     //审核人

    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;

    /**
     * Kept so onDestroy can cancel an in-flight request.
     */
    private Call<ProgSpeedDetailBean> progSpeedDetailBeanCall;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        if (NetUtils.isNet(mContext)) {
            getOwnerData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("进度管理");
    }

    private void getOwnerData() {
        // The progress dialog opened here is dismissed first thing in both callbacks, so it closes
        // on every outcome.
        showProgressBar();
        /*创建Retrofit对象*/
        Retrofit retrofit = NetUtils.getRetrofit();
        /*创建请求接口的对象*/
        OwnerApi api = retrofit.create(OwnerApi.class);
        progSpeedDetailBeanCall = api.getProgSpeed(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjid());
        /*创建请求接口*/
        progSpeedDetailBeanCall.enqueue(new Callback<ProgSpeedDetailBean>() {
            @Override
            public void onResponse(Call<ProgSpeedDetailBean> call, Response<ProgSpeedDetailBean> response) {
                dismissProgressBar();
                // Three checks in order: a non-2xx status or a null body gives the failure toast,
                // while a body with null returnData gives the no-data toast and logs the server's
                // statusDesc.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {//正确
                            ProgSpeedDetailBean.ReturnDataBean bean = response.body().returnData;
                            projectName.setText(getContent(bean.projectTitle));
                            progectManager.setText(getContent(bean.projectManager));//项目经理
                            completionDate.setText(getContent(bean.planComplete));//计划完成时间
                            allDay.setText(getContent(bean.totalTime) + "天");//总天数
                            doDay.setText(getContent(bean.already) + "天");
                            // Remaining days never go negative: with totalTime 30 and already 12
                            // the label is "18(天)", and with already 35 the difference is -5, so
                            // "0(天)" is shown instead; overdue days come separately from exceed.
                            if (bean.totalTime - bean.already > 0) {
                                shengyutianshu.setText(getContent(bean.totalTime - bean.already) + "(天)");
                            } else {
                                shengyutianshu.setText("0(天)");
                            }
                            chaoqitianshu.setText(getContent(bean.exceed) + "(天)");
                            tianxieren.setText(getContent(bean.userName));
                            // endDate is set as is, without going through getContent like the
                            // other fields.
                            jiezhiriqi.setText(bean.endDate);

                            // The cast drops any fractional part, so a value of 99.9 becomes 99
                            // and the row keeps the below-100 colour.
                            int progress1 = (int) bean.projectSpeed;
                            if (progress1 >= 100) {
                                rl_progressOne.setBackgroundResource(R.color.task_detail_bg);
                            } else {
                                rl_progressOne.setBackgroundResource(R.color.login_bg);
                            }
                            reset(progressBarOne, progress1);

                            int progress2 = (int) bean.timePlan;
                            if (progress2 >= 100) {
                                rl_progressTwo.setBackgroundResource(R.color.task_detail_bg);
                            } else {
                                rl_progressTwo.setBackgroundResource(R.color.login_bg);
                            }
                            reset(progressBarTwo, progress2);
                            // The reviewer label is filled from userName, the same field used for
                            // tianxieren.
                            shenheren.setText(getContent(bean.userName));
                            // Attachment list from returnData is handed to the picture grid for
                            // display.
                            Utils.initPictureChoose(ProgressManagerActivity.this, gvp_detail, response.body().returnData.attaList);
                        } else {
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toastOnFailure();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<ProgSpeedDetailBean> call, Throwable t) {
                // Network failure or response conversion error: the dialog closes and the generic
                // failure toast is shown.
                dismissProgressBar();
                toastOnFailure();
                LogPrint.FT("错误:" + t.getMessage());
            }
        });
    }

    /**
     * Not used by the bar animations; each animation keeps its own counter.
     */
    int progress = 0;

    /**
     * Animates a bar from 0 up to currentProgress, one step every 36 ms on a new Timer thread
     * starting at once. For 50 it sets 0 through 50, 51 ticks or about 1.8 s. For a negative
     * target it sets 0 once and stops. Each call has its own Timer, so both bars animate at the
     * same time.
     */
    private void reset(final RoundedRectProgressBar progressBar, final int currentProgress) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           // Per-task counter that shadows the activity field of the same name, so
                           // each bar counts on its own.
                           private int progress = 0;

                           @Override
                           public void run() {
                               if (progressBar != null) {
                                   progressBar.setProgress(progress);
                                   progress++;
                                   // Cancels only after the value equal to currentProgress has
                                   // been set, which makes the final value exactly the target.
                                   if (progress > currentProgress) {
                                       timer.cancel();
                                   }
                               }
                           }
                       }, 0,
                36);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progSpeedDetailBeanCall != null) {
            // isExecuted is true once enqueue has run, so only a request that was actually started
            // gets cancelled.
            if (progSpeedDetailBeanCall.isExecuted()) {
                progSpeedDetailBeanCall.cancel();
            }
        }
    }
}
