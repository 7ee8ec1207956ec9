/*
 * Shows the operating ratios of one project chosen in ActivityProjectStatus. initView reads
 * projId, makProjId and name from the intent. initData then sends both ids with the access token
 * to selectProjRunStatus on the IO scheduler, but only when the network is available. The response
 * arrives on the main thread, where parseJson writes each ratio into its text view with a percent
 * suffix, and onDestroy cancels a request that is still running.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectStateDetailBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivityProjectStatusDetails extends ZKBaseActivity {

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
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_zongshouru_bili)
    TextView mTvZongshouruBili;
    @BindView(R.id.tv_zongzhichu_bili)
    TextView mTvZongzhichuBili;
    @BindView(R.id.tv_zhijiechengben_bili)
    TextView mTvZhijiechengbenBili;
    @BindView(R.id.tv_jianjiechengben_bili)
    TextView mTvJianjiechengbenBili;
    @BindView(R.id.tv_cailiaohaoyong_bili)
    TextView mTvCailiaohaoyongBili;
    @BindView(R.id.tv_rengongxiaoyong_bili)
    TextView mTvRengongxiaoyongBili;
    @BindView(R.id.tv_jindu_bili)
    TextView mTvJinduBili;
    @BindView(R.id.tv_jixiehaoyong_bili)
    TextView mTvJixiehaoyongBili;
    @BindView(R.id.tv_gongqi_bili)
    TextView mTvGongqiBili;
    private String mName;
    /**
     * Both ids default to 0 when the intent lacks them, and 0 is then sent to the server as it is.
     */
    private int mProjId;
    private int mMakProjId;

    private String TAG = "ActivityProjectStatusDetails";
    private Subscription mSubscription;

    @Override
    public void initView() {
        // The third toolbar icon is hidden but keeps its space, because INVISIBLE, unlike GONE,
        // still takes part in layout.
        mIvThree.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            mProjId = intent.getIntExtra("projId", 0);
            mMakProjId = intent.getIntExtra("makProjId", 0);
            mName = intent.getStringExtra("name");
        }
        mTitle.setText("项目经营状态详情");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Without network no request is made and no message is shown, so the views keep their
        // layout text.
        boolean net = NetUtils.isNet(mContext);
        if (net) {
            // The progress bar is dismissed again in onCompleted or onError.
            showProgressBar();
            LogPrint.logILsj(TAG, "--------mProjId:" + mProjId + "   " + mMakProjId);
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectProjRunStatus(GlobalVariable.getAccessToken(), mProjId, mMakProjId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectStateDetailBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // A failure only shows the generic server-error toast and leaves the
                            // views as they were.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ProjectStateDetailBean projectStateDetailBean) {
                            LogPrint.logILsj(TAG, String.valueOf(projectStateDetailBean));
                            parseJson(projectStateDetailBean);
                        }
                    });
        }
    }

    /**
     * A null response or a null returnData gives a no-data toast and changes nothing.
     */
    private void parseJson(ProjectStateDetailBean project) {
        if (project == null) {
            ToastUtils.showToast(mContext, "无数据");
            return;
        }
        ProjectStateDetailBean.ReturnDataBean bean = project.returnData;
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");
            return;
        }
        // Each ratio is concatenated into a string, e.g. a sumIncomeRatio of 12.5 is shown as
        // "12.5 %"; the leading "" keeps a number from reaching the setText(int) resource-id
        // overload.
        mTvZongshouruBili.setText("" + bean.sumIncomeRatio + " %");
        mTvZongzhichuBili.setText("" + bean.sumExpendRatio + " %");
        mTvZhijiechengbenBili.setText("" + bean.directCostRatio + " %");
        mTvJianjiechengbenBili.setText("" + bean.indirectCostRatio + " %");
        mTvCailiaohaoyongBili.setText("" + bean.materialExpendRatio + " %");
        mTvRengongxiaoyongBili.setText("" + bean.manExpendRatio + " %");
        mTvJixiehaoyongBili.setText("" + bean.machineExpendRatio + " %");
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a late response from writing into this
        // activity's views.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutResID() {
        // This layout must contain every view id that the @BindView fields above name.
        return R.layout.activity_tongji_projectmanagementstatusdetails;
    }
}
