/*
 * Shows the income figures for one project. initView binds the TextViews and keeps the host
 * ActivityProjectManagmentTop. initData then asks the statistics service for the project's income,
 * using the access token and the host's two project ids. The reply arrives on the main thread and
 * goes to parseJson, which fills the fields. onDestroyView cancels the kept Subscription if the
 * request is still running when the views are destroyed.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.IncomeContractBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentProjectincome extends ZKBaseFragment {
    private String TAG = "FragmentProjectincome";
    /**
     * This supplies mProjId and mMakProjId to initData. The cast in initView fails with
     * ClassCastException under any other activity type.
     */
    private ActivityProjectManagmentTop mActivity;
    private TextView tv_xiangmu_bianhao;
    private TextView tv_project_name;
    private TextView tv_project_jingli;
    private TextView tv_contract_money;
    private TextView tv_jiesuan_money;
    private TextView tv_shoukuan_money;
    private TextView tv_weishou_money;
    private TextView tv_huikuan_bili;
    /**
     * Handle of the income request. It stays null until initData runs with the network available.
     */
    private Subscription mSubscription;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_project_income;
    }

    @Override
    public void initView(View mLayoutView) {
        tv_xiangmu_bianhao = (TextView) mLayoutView.findViewById(R.id.tv_xiangmu_bianhao);
        tv_project_name = (TextView) mLayoutView.findViewById(R.id.tv_project_name);
        tv_project_jingli = (TextView) mLayoutView.findViewById(R.id.tv_project_jingli);
        tv_contract_money = (TextView) mLayoutView.findViewById(R.id.tv_contract_money);
        tv_jiesuan_money = (TextView) mLayoutView.findViewById(R.id.tv_jiesuan_money);
        tv_shoukuan_money = (TextView) mLayoutView.findViewById(R.id.tv_shoukuan_money);
        tv_weishou_money = (TextView) mLayoutView.findViewById(R.id.tv_weishou_money);
        tv_huikuan_bili = (TextView) mLayoutView.findViewById(R.id.tv_huikuan_bili);

        // initData dereferences this, so initView has to run first.
        mActivity = (ActivityProjectManagmentTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Without a network nothing is requested and the screen keeps its layout text.
        if (NetUtils.isNet(mContext)) {

            // subscribeOn keeps the network call off the main thread. observeOn brings onNext,
            // onError and onCompleted back to it, so they may touch views.
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .getProjectIncome(GlobalVariable.getAccessToken(), mActivity.mProjId, mActivity.mMakProjId)
                    .subscribeOn(Schedulers.io())//后台异步加载数据
                    .observeOn(AndroidSchedulers.mainThread())//主线程回调刷新数据
                    .subscribe(new Subscriber<IncomeContractBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.w("----onCompleted");
                        }

                        // On failure the progress bar is hidden and a server-error toast is shown.
                        // The fields keep their earlier text.
                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.w("----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(IncomeContractBean bean) {
                            LogPrint.w(String.valueOf(bean));
                            parseJson(bean);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // This stops parseJson from running against a destroyed view. Requests that were never
        // sent or have already completed are skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * If the reply or its returnData is null, this only toasts "no data" and changes no TextView.
     */
    private void parseJson(IncomeContractBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
        } else {
            IncomeContractBean.ReturnDataBean returnData = bean.returnData;
            if (returnData == null) {
                ToastUtils.showToast(mContext, "查询无数据");
            } else {
                // The "" prefix turns each value into text, and a null value appears as null.
                tv_xiangmu_bianhao.setText("" + returnData.projectNo);
                tv_project_name.setText("" + returnData.projectTitle);
                tv_project_jingli.setText("" + returnData.userName);
                // Amounts are passed through FormatUtils.parseMoney and suffixed with the yuan
                // character.
                tv_contract_money.setText(FormatUtils.parseMoney(returnData.constractAmount) + "元");
                tv_jiesuan_money.setText(FormatUtils.parseMoney(returnData.settlementAmount) + "元");
                tv_shoukuan_money.setText(FormatUtils.parseMoney(returnData.curAmount) + "元");
                tv_weishou_money.setText(FormatUtils.parseMoney(returnData.uncolAmount) + "元");
                // curRatio is shown raw with a percent sign, so 80 becomes 80%.
                tv_huikuan_bili.setText(returnData.curRatio + "%");

                LogPrint.w("----请求数据完成");

            }
        }
    }

}
