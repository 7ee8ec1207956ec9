/*
 * Shows the schedule statistics of one project, identified by the integer "id" extra of the
 * starting intent. initView sets the title and stores that id in mMXmid, which must be set before
 * initData sends it with the access token to getProjectSpeedById. The request runs on the IO
 * scheduler and its result arrives on the main thread, where parseJson copies the returnData
 * fields into the bound text views. The Subscription is kept so that onDestroy can cancel a
 * request still in flight.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectPlanDetailBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivityProjectScheduleDetails extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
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
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_jingli)
    TextView mTvProjectJingli;
    @BindView(R.id.tv_plan_date)
    TextView mTvPlanDate;
    @BindView(R.id.tv_start_data)
    TextView mTvStartData;
    @BindView(R.id.tv_plan_finish_date)
    TextView mTvPlanFinishDate;
    @BindView(R.id.tv_shigong_num)
    TextView mTvShigongNum;
    @BindView(R.id.tv_shengyu_num)
    TextView mTvShengyuNum;
    @BindView(R.id.tv_chaoqi_num)
    TextView mTvChaoqiNum;
    @BindView(R.id.tv_jindu_state)
    TextView mTvJinduState;
    @BindView(R.id.tv_stop_data)
    TextView mTvStopData;
    @BindView(R.id.title)
    TextView title;

    /**
     * Tag passed to LogPrint so this screen's request lifecycle messages can be told apart in the
     * log.
     */
    private String TAG = "ActivityProjectScheduleDetails";
    /**
     * Project id sent to the server; it stays 0 when the intent is null or has no "id" extra, and
     * the request is then still sent with 0.
     */
    private int mMXmid;
    /**
     * Kept only so onDestroy can cancel the request; each initData call overwrites it.
     */
    private Subscription mSubscription;


    @Override
    public void initView() {
        title.setText("项目进度统计");
        Intent intent = getIntent();
        if (intent != null) {
            // The default 0 is used when the extra is missing.
            mMXmid = intent.getIntExtra("id", 0);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Retrofit mRetrofit = NetUtils.getRetrofit();
        SatisticsAnalyzeApi mProject = mRetrofit.create(SatisticsAnalyzeApi.class);
        // The progress bar is hidden again in onCompleted or onError, whichever ends the stream.
        showProgressBar();
        // Network work runs on the IO scheduler and the callbacks are moved to the main thread, so
        // parseJson may touch views directly.
        mSubscription = mProject.getProjectSpeedById(GlobalVariable.getAccessToken(), mMXmid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectPlanDetailBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                        LogPrint.logILsj(TAG, "----onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressBar();
                        LogPrint.logILsj(TAG, "----onError");
                        // A failed request only shows the generic server-error toast, and the
                        // detail views keep their layout text.
                        ToastUtils.showToast(ActivityProjectScheduleDetails.this, getString(R.string.server_error));
                    }

                    @Override
                    public void onNext(ProjectPlanDetailBean projectPlanBean) {
                        LogPrint.logILsj(TAG, String.valueOf(projectPlanBean));
                        parseJson(projectPlanBean);
                    }
                });
    }

    /**
     * Fills the detail views from one response; a null response or a null returnData shows the
     * no-data toast and leaves every view unchanged.
     */
    private void parseJson(ProjectPlanDetailBean plane) {
        if (plane == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        ProjectPlanDetailBean.ReturnDataBean bean = plane.returnData;
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        // Prefixing "" sends every value through string conversion, so a numeric field is shown as
        // text instead of reaching the setText(int) overload, which treats an int as a string
        // resource id.
        mTvProjectName.setText("" + bean.projectTitle);
        mTvProjectJingli.setText("" + bean.userName);
        // Day counts get a " 天" suffix, e.g. a jhgq of 120 is shown as "120 天".
        mTvPlanDate.setText("" + bean.jhgq + " 天");
        mTvStartData.setText("" + bean.planStartDate);
        mTvPlanFinishDate.setText("" + bean.planComplete);
        mTvShigongNum.setText("" + bean.ysgts + " 天");
        mTvShengyuNum.setText("" + bean.syts + " 天");
        // A non-positive cqts is shown as zero days: -3 and 0 both become "0 天", while 5 becomes
        // "5 天".
        if (bean.cqts <= 0) {
            mTvChaoqiNum.setText("0 天");
        } else {
            mTvChaoqiNum.setText("" + bean.cqts + " 天");
        }
        mTvJinduState.setText("" + bean.projectState);
        mTvStopData.setText("" + bean.jzrq);

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps a late response from updating the views of a
        // destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutResID() {
        // This layout must contain every view id that the @BindView fields above name.
        return R.layout.activity_tongji_project_scheduledetails;
    }
}
