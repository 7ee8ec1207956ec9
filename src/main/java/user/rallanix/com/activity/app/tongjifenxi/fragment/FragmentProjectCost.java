/*
 * Shows a project's budget-versus-actual cost sheet. It covers direct and indirect costs, profit
 * and profit rate, plus guarantee deposits paid, recovered and still outstanding. It is hosted by
 * ActivityProjectManagmentTop rather than the operation-overview activity and keys its request on
 * that activity's mMakProjId. initView binds the fourteen views and the host, and initData calls
 * getBudgetCost with the access token. Results come back on the main thread to parseJson, which
 * formats money fields and fills the views. onDestroyView cancels the pending request, and
 * initData assumes initView already set mActivity.
 */
package user.rallanix.com.activity.app.tongjifenxi.fragment;

import android.view.View;
import android.widget.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.ActivityProjectManagmentTop;
import user.rallanix.com.activity.app.tongjifenxi.bean.CostProfitBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 成本概算>>项目管理 成本概算tab
 */
public class FragmentProjectCost extends ZKBaseFragment {
    /**
     * Declared but unused here: this fragment logs through LogPrint.w with no tag.
     */
    private String TAG = "FragmentProjectCost";
    /**
     * Set by casting getActivity in initView; the cast fails if this fragment sits in any other
     * activity, and mMakProjId is read from it in initData.
     */
    private ActivityProjectManagmentTop mActivity;

    private TextView tv_project_bianhao;//项目编号
    private TextView tv_project_name;//项目名称
    private TextView tv_project_jingli;//项目经理
    private TextView tv_yusuan_zhijie;//预算直接成本
    private TextView tv_shiji_zhijie;//实际直接成本
    private TextView tv_yusuan_jianjie;//预算间接成本
    private TextView tv_shiji_jianjie;//实际间接成本
    private TextView tv_yusuan_lirun;//预算利润
    private TextView tv_shiji_lirun;//实际利润
    private TextView tv_yusuan_lirun_lv;//预算利润率
    private TextView tv_shiij_lirun_lv;//实际利润率
    private TextView tv_baozhnegjin_zhifu;//保证金支付
    private TextView tv_baozhengjin_huishou;//保证金回收
    private TextView tv_baozhengjin_money;//保证金余额
    /**
     * Holds the cost request for cancellation; null when initData ran without a network
     * connection.
     */
    private Subscription mSubscription;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_project_cost;
    }

    @Override
    public void initView(View view) {
        tv_project_bianhao = (TextView) view.findViewById(R.id.tv_project_bianhao);
        tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
        tv_project_jingli = (TextView) view.findViewById(R.id.tv_project_jingli);
        tv_yusuan_zhijie = (TextView) view.findViewById(R.id.tv_yusuan_zhijie);
        tv_shiji_zhijie = (TextView) view.findViewById(R.id.tv_shiji_zhijie);
        tv_yusuan_jianjie = (TextView) view.findViewById(R.id.tv_yusuan_jianjie);
        tv_shiji_jianjie = (TextView) view.findViewById(R.id.tv_shiji_jianjie);
        tv_yusuan_lirun = (TextView) view.findViewById(R.id.tv_yusuan_lirun);
        tv_shiji_lirun = (TextView) view.findViewById(R.id.tv_shiji_lirun);
        tv_yusuan_lirun_lv = (TextView) view.findViewById(R.id.tv_yusuan_lirun_lv);
        tv_shiij_lirun_lv = (TextView) view.findViewById(R.id.tv_shiij_lirun_lv);
        tv_baozhnegjin_zhifu = (TextView) view.findViewById(R.id.tv_baozhnegjin_zhifu);
        tv_baozhengjin_huishou = (TextView) view.findViewById(R.id.tv_baozhengjin_huishou);
        tv_baozhengjin_money = (TextView) view.findViewById(R.id.tv_baozhengjin_money);
        mActivity = (ActivityProjectManagmentTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView means a response arriving after the view is gone
        // never reaches parseJson or the error toast.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Without a network nothing is requested or reported, so the sheet keeps its layout
        // defaults.
        if (NetUtils.isNet(mContext)) {
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .getBudgetCost(GlobalVariable.getAccessToken(), mActivity.mMakProjId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CostProfitBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.w("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.w("----onError");
                            // Any failure shows the generic server_error string and leaves
                            // previously shown values in place.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));

                        }

                        @Override
                        public void onNext(CostProfitBean entity) {
                            LogPrint.w(String.valueOf(entity));

                            parseJson(entity);

                        }
                    });
        }
    }

    private void parseJson(CostProfitBean entity) {
        // Both a null body and a null returnData produce the no-data toast before any view is
        // written.
        if (entity == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        CostProfitBean.ReturnDataBean data = entity.returnData;
        if (data == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        //项目编号
        tv_project_bianhao.setText("" + data.projectNo);
        //项目名称
        tv_project_name.setText("" + data.projectTitle);
        //项目经理
        tv_project_jingli.setText("" + data.userName);
        //预算直接成本总和
        tv_yusuan_zhijie.setText(FormatUtils.parseMoney(data.directBudgetSum) + "元");
        //实际直接成本总和
        tv_shiji_zhijie.setText(FormatUtils.parseMoney(data.directRealitySum) + "元");
        //预算间接成本总和
        tv_yusuan_jianjie.setText(FormatUtils.parseMoney(data.indirectBudgetSum) + "元");
        //实际间接成本总和
        tv_shiji_jianjie.setText(FormatUtils.parseMoney(data.indirectRealitySum) + "元");
        //预算利润
        tv_yusuan_lirun.setText(FormatUtils.parseMoney(data.budgetProfit) + "元");
        //实际利润
        tv_shiji_lirun.setText(FormatUtils.parseMoney(data.realityProfit) + "元");
        //预算利润率
        tv_yusuan_lirun_lv.setText(data.budgetProfitlv + "");
        //实际利润率
        tv_shiij_lirun_lv.setText(data.realityProfitlv + "");
        //保证金支付总计
        tv_baozhnegjin_zhifu.setText(FormatUtils.parseMoney(data.paidAmount) + "元");
        //保证金回收总计
        tv_baozhengjin_huishou.setText(FormatUtils.parseMoney(data.recycleAmount) + "元");
        //保证金余额
        tv_baozhengjin_money.setText(FormatUtils.parseMoney(data.bondBalance) + "元");
        // Logged only after both null checks passed and every view was filled.
        LogPrint.w("----请求数据完成");
    }

}
