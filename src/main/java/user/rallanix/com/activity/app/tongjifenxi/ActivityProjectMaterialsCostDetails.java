/*
 * Shows the budget, actual use and gain/loss figures for one material of one project. initView
 * reads projId, makProId and productName from the launching intent. initData must run after it,
 * because it sends exactly those three values to SatisticsAnalyzeApi.selectGoodsDetail. The
 * response reaches parseJson on the main thread and fills the bound text views, and onDestroy
 * cancels the request if it is still pending.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.ProjectMaterialDetailBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 统计分析
 * 材料统计详情
 */

public class ActivityProjectMaterialsCostDetails extends ZKBaseActivity {


    /**
     * Filled by ButterKnife from these layout ids; they must not be used before binding has run.
     */
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_project_jingli)
    TextView mTvProjectJingli;
    @BindView(R.id.tv_project_state)
    TextView mTvProjectState;
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_guige_xinghao)
    TextView mTvGuigeXinghao;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_cailiao_type)
    TextView mTvCailiaoType;
    @BindView(R.id.tv_yusuan_num)
    TextView mTvYusuanNum;
    @BindView(R.id.tv_yusuan_jine)
    TextView mTvYusuanJine;
    @BindView(R.id.tv_shiji_num)
    TextView mTvShijiNum;
    @BindView(R.id.tv_shiji_money)
    TextView mTvShijiMoney;
    @BindView(R.id.tv_yingkui_num)
    TextView mTvYingkuiNum;
    @BindView(R.id.tv_yingkui_money)
    TextView mTvYingkuiMoney;

    /**
     * Tag for this screen's LogPrint debug lines.
     */
    private String TAG = "ActivityProjectMaterialsCostDetails";
    private Subscription mSubscription;
    /**
     * Stay 0 or null when the intent lacks the extras, and are then sent to the server as they
     * are.
     */
    private int mProjId;
    private int mMakProId;
    private String mProductName;

    @Override
    public void initView() {
        mTitle.setText("材料详情");
        mIvThree.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // The key spellings, including makProId, must match what the launching screen puts
            // into the intent.
            mProjId = intent.getIntExtra("projId", 0);
            mMakProId = intent.getIntExtra("makProId", 0);
            mProductName = intent.getStringExtra("productName");
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Without network no request is made, and the views keep their layout text.
        boolean net = NetUtils.isNet(mContext);
        if (net) {
            //有网的情况下
            showProgressBar();
            LogPrint.logILsj(TAG, "--------mProjId:" + mProjId+mProductName+mMakProId);
            // The subscription is kept so that onDestroy cancels it if the activity closes before
            // the response arrives.
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .selectGoodsDetail(GlobalVariable.getAccessToken(), mProjId, mMakProId, mProductName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectMaterialDetailBean>() {
                        @Override
                        public void onCompleted() {
                            LogPrint.logILsj(TAG, "----onCompleted");
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogPrint.logILsj(TAG, "----onError");
                            // Any failure shows the generic server error toast; the progress bar
                            // is dismissed in both the error and the completion callback.
                            ToastUtils.showToast(mContext,getString(R.string.server_error));
                            dismissProgressBar();
                        }

                        @Override
                        public void onNext(ProjectMaterialDetailBean projectMaterialDetailBean) {
                            LogPrint.logILsj(TAG, String.valueOf(projectMaterialDetailBean) );
                            parseJson(projectMaterialDetailBean);
                        }
                    });
        }
    }

    private void parseJson(ProjectMaterialDetailBean bean) {
        // A null bean or a null returnData only shows a no-data toast and leaves the views
        // unchanged.
        if (null == bean) {
            ToastUtils.showToast(mContext, "无数据");
            return;
        }

        ProjectMaterialDetailBean.ReturnDataBean data = bean.returnData;
        if (null == data) {
            ToastUtils.showToast(mContext, "无数据");
            return;
        }

        // Concatenation with an empty string turns each value into text; a null reference shows as
        // the word null.
        mTvProjectName.setText(data.projectTitle+"");
        mTvProjectJingli.setText(""+data.userName);
        mTvProjectState.setText(data.projectState+"");
        mTvYusuanNum.setText(data.budgetNum+"");
        // Money values go through FormatUtils.parseMoney and get the yuan sign 元 appended, while
        // quantities are shown as they are.
        mTvYusuanJine.setText(FormatUtils.parseMoney(data.budgetAmount)+"元");
        mTvShijiNum.setText(data.hasUsedQuantity+"");
        mTvShijiMoney.setText(FormatUtils.parseMoney(data.totalPrice)+"元");
        mTvYingkuiNum.setText(data.proAndlossNum+"");
        mTvYingkuiMoney.setText(FormatUtils.parseMoney(data.proAndLossSum)+"元");

    }


    @Override
    protected void onDestroy() {
        // Skipped when the subscription is already unsubscribed. Done before super.onDestroy so
        // that no later callback touches views being torn down.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutResID() {
        // This layout must contain every id bound above, or binding fails.
        return R.layout.activity_tongji_projectmaterialsdetails;
    }

}
