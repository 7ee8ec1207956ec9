/*
 * Shows the fee breakdown of one project, chosen by the id passed in the launching intent.
 * initView reads that id into mProjId, and initData then requests the project's details with it,
 * so initData relies on initView having run first or it sends 0. parseJson writes the returned
 * name, manager, state and every cost category into views bound by ButterKnife, appending 元 (yuan)
 * to each amount. The request handle is kept in mSubscription so onDestroy can cancel it while it
 * is still pending.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectManageMoneyDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ActivityProjectManagementFeeDetails extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.iv_rili)
    ImageView mIvRili;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;

    /**
     * Detail fields filled by parseJson, one for each value read from the response's returnData.
     */
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_info_left)
    TextView mTvProjectInfoLeft;
    @BindView(R.id.tv_project_jingli)
    TextView mTvProjectJingli;
    @BindView(R.id.tv_project_state)
    TextView mTvProjectState;
    @BindView(R.id.tv_zhaodaifei)
    TextView mTvZhaodaifei;
    @BindView(R.id.tv_chailvfei)
    TextView mTvChailvfei;
    @BindView(R.id.tv_bangongfei)
    TextView mTvBangongfei;
    @BindView(R.id.tv_jiaotongfei)
    TextView mTvJiaotongfei;
    @BindView(R.id.tv_weixiufei)
    TextView mTvWeixiufei;
    @BindView(R.id.tv_yunsufei)
    TextView mTvYunsufei;
    @BindView(R.id.tv_gongjufei)
    TextView mTvGongjufei;
    @BindView(R.id.tv_laobaofei)
    TextView mTvLaobaofei;
    @BindView(R.id.tv_fangzufei)
    TextView mTvFangzufei;
    @BindView(R.id.tv_tongxunfei)
    TextView mTvTongxunfei;
    @BindView(R.id.tv_fulifei)
    TextView mTvFulifei;
    @BindView(R.id.tv_zejiufei)
    TextView mTvZejiufei;
    @BindView(R.id.tv_shuidianfei)
    TextView mTvShuidianfei;
    @BindView(R.id.tv_huoshifei)
    TextView mTvHuoshifei;
    @BindView(R.id.tv_caiwufei)
    TextView mTvCaiwufei;
    @BindView(R.id.tv_qitafeiyong)
    TextView mTvQitafeiyong;
    @BindView(R.id.tv_jixie_money)
    TextView mTvJixieMoney;
    @BindView(R.id.tv_jiance_money)
    TextView mTvJianceMoney;
    @BindView(R.id.tv_suijin_money)
    TextView mTvSuijinMoney;
    @BindView(R.id.tv_gonchengguanli_money)
    TextView mTvGonchengguanliMoney;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    /**
     * Project id taken from the intent's "id" extra; it stays 0 when no intent or no such extra is
     * present.
     */
    private int mProjId;

    /**
     * Tag passed to every LogPrint.logILsj call in this screen.
     */
    private String TAG="ActivityProjectManagementFeeDetails";
    /**
     * Handle of the detail request. It stays null until initData runs with network, hence the null
     * check in onDestroy.
     */
    private Subscription mSubscription;
    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTitle.setText("项目经费统计");
        mIvThree.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra returns the default 0 when "id" is missing or was stored as another
            // type, and the request would then ask for project 0.
            mProjId = intent.getIntExtra("id", 0);
        }

    }

    @Override
    public void initData() {
        // Without network no request is sent and no message is shown, so the fields stay as the
        // layout leaves them.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            LogPrint.logILsj(TAG,"--------mProjId:"+mProjId);
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .selectgGetById(GlobalVariable.getAccessToken(), mProjId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectManageMoneyDetailBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG,"----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG,"----onError");
                            // Every failure shows the same generic server error string. The
                            // progress bar is dismissed on completion and on error alike.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ProjectManageMoneyDetailBean projectManageMoneyDetailBean) {
                            LogPrint.logILsj(TAG,String.valueOf(projectManageMoneyDetailBean));
                            parseJson(projectManageMoneyDetailBean);
                        }
                    });

        }

    }

    /**
     * A null bean or a null returnData gives a no-data toast and leaves every field untouched.
     * Otherwise each field is set from returnData.
     */
    private void parseJson(ProjectManageMoneyDetailBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "无数据");
        } else {
            ProjectManageMoneyDetailBean.ReturnDataBean mReturnData = bean.returnData;
            if (mReturnData == null) {
                ToastUtils.showToast(mContext, "无数据");
            } else {
                // Concatenating "" turns the value into text, so a null field is shown as the word
                // null.
                mTvProjectName.setText(mReturnData.projectTitle + "");//项目名称
                mTvProjectJingli.setText(mReturnData.userName + "");//项目经理
                mTvProjectState.setText(mReturnData.projectState + "");//项目状态
                // Each amount goes through FormatUtils.parseMoney before the 元 suffix is added,
                // and the same pattern repeats for every cost line down to the total.
                mTvZhaodaifei.setText(FormatUtils.parseMoney(mReturnData.serveCost) + "元");//招待费
                mTvChailvfei.setText(FormatUtils.parseMoney(mReturnData.travelCost) + "元");//差旅费
                mTvBangongfei.setText(FormatUtils.parseMoney(mReturnData.workCost) + "元");//办公费
                mTvJiaotongfei.setText(FormatUtils.parseMoney(mReturnData.trafficCost) + "元");//交通费
                mTvWeixiufei.setText(FormatUtils.parseMoney(mReturnData.maintainCost) + "元");//维修费
                mTvYunsufei.setText(FormatUtils.parseMoney(mReturnData.carriageCost) + "元");//运输费
                mTvGongjufei.setText(FormatUtils.parseMoney(mReturnData.toolCost) + "元");//工具费
                mTvLaobaofei.setText(FormatUtils.parseMoney(mReturnData.workKeepCost) + "元");//劳保费
                mTvFangzufei.setText(FormatUtils.parseMoney(mReturnData.rentCost) + "元");//房租费
                mTvTongxunfei.setText(FormatUtils.parseMoney(mReturnData.messageCost) + "元");//通讯费
                mTvFulifei.setText(FormatUtils.parseMoney(mReturnData.staffWelfare) + "元");//福利费
                mTvZejiufei.setText(FormatUtils.parseMoney(mReturnData.depreciationCost) + "元");//折旧费
                mTvShuidianfei.setText(FormatUtils.parseMoney(mReturnData.waAndEleCost) + "元");//水电费
                mTvHuoshifei.setText(FormatUtils.parseMoney(mReturnData.foodCost) + "元");//伙食费
                mTvCaiwufei.setText(FormatUtils.parseMoney(mReturnData.financeCost) + "元");//财务费
                mTvQitafeiyong.setText(FormatUtils.parseMoney(mReturnData.elseCost) + "元");//其他费用
                mTvJixieMoney.setText(FormatUtils.parseMoney(mReturnData.machineCost) + "元");//机械费
                mTvJianceMoney.setText(FormatUtils.parseMoney(mReturnData.detectionCost) + "元");//检测费
                mTvSuijinMoney.setText(FormatUtils.parseMoney(mReturnData.taxes) + "元");//税金
                mTvGonchengguanliMoney.setText(FormatUtils.parseMoney(mReturnData.manageSalary) + "元");//工程管理费
                mTvTotal.setText(FormatUtils.parseMoney(mReturnData.totalBudget) + "元");//合计
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight so its callbacks don't touch views or show toasts
        // after the activity is destroyed. It is skipped when no request was made or the request
        // has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutResID() {
        // Layout that supplies every view bound by the @BindView fields above.
        return R.layout.activity_tongji_project_managementfeedetails;
    }
}
