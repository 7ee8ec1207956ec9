/*
 * Shows the spending figures for one project. initView looks up the TextViews and keeps the host
 * ActivityProjectManagmentTop. initData then asks the statistics service for the project's
 * expenditure, passing the access token and the host's two project ids, and parseJson writes the
 * reply into the fields. The request runs on an IO thread and delivers its result on the main
 * thread, which lets parseJson touch views directly. The Subscription is kept so onDestroyView can
 * cancel a request that is still running once the views are gone.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.ExpendContractBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentProjectExpenditure extends ZKBaseFragment {
    private String TAG = "FragmentProjectExpenditure";
    /**
     * The host activity supplies mProjId and mMakProjId for the request. The cast in initView
     * throws ClassCastException if this fragment is attached to any other activity type.
     */
    private ActivityProjectManagmentTop mActivity;
    private TextView tv_project_bianhao;
    private TextView tv_project_name;
    private TextView tv_project_jingli;
    private TextView tv_contract_money;
    private TextView tv_jiesuan_money;
    private TextView tv_buchong_money;
    private TextView tv_fakuan_money;
    private TextView tv_koukuan_money;
    private TextView tv_fukuan_money;
    private TextView tv_weifu_money;
    private TextView tv_fukuan_bili;
    /**
     * Handle of the expenditure request. It stays null until initData sends a request while the
     * network is up.
     */
    private Subscription mSubscription;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_project_expenditure;
    }

    @Override
    public void initView(View mLayoutView) {
        tv_project_bianhao = (TextView) mLayoutView.findViewById(R.id.tv_project_bianhao);
        tv_project_name = (TextView) mLayoutView.findViewById(R.id.tv_project_name);
        tv_project_jingli = (TextView) mLayoutView.findViewById(R.id.tv_project_jingli);
        tv_contract_money = (TextView) mLayoutView.findViewById(R.id.tv_contract_money);
        tv_jiesuan_money = (TextView) mLayoutView.findViewById(R.id.tv_jiesuan_money);
        tv_buchong_money = (TextView) mLayoutView.findViewById(R.id.tv_buchong_money);
        tv_fakuan_money = (TextView) mLayoutView.findViewById(R.id.tv_fakuan_money);
        tv_koukuan_money = (TextView) mLayoutView.findViewById(R.id.tv_koukuan_money);
        tv_fukuan_money = (TextView) mLayoutView.findViewById(R.id.tv_fukuan_money);
        tv_weifu_money = (TextView) mLayoutView.findViewById(R.id.tv_weifu_money);
        tv_fukuan_bili = (TextView) mLayoutView.findViewById(R.id.tv_fukuan_bili);

        // This must be set before initData runs, because initData reads both project ids from it.
        mActivity = (ActivityProjectManagmentTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a late onNext from writing into TextViews of a view being torn down.
        // The check skips requests that were never sent or have already finished.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // When NetUtils reports no network, no request is made, no toast is shown and the fields
        // keep whatever the layout holds.
        if (NetUtils.isNet(mContext)) {

            // onCompleted and onError both hide the progress bar, so it goes away whether the call
            // succeeds or fails. Only onNext fills the screen, through parseJson.
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .getProjectExpend(GlobalVariable.getAccessToken(), mActivity.mProjId, mActivity.mMakProjId)
                    .subscribeOn(Schedulers.io())//后台异步加载数据
                    .observeOn(AndroidSchedulers.mainThread())//主线程回调刷新数据
                    .subscribe(new Subscriber<ExpendContractBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.w("----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.w("----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(ExpendContractBean bean) {
                            LogPrint.w(String.valueOf(bean));
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * A null reply, or a reply without returnData, only shows a "no data" toast and leaves the
     * TextViews untouched. Otherwise every field is overwritten.
     */
    private void parseJson(ExpendContractBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
        } else {
            ExpendContractBean.ReturnDataBean returnData = bean.returnData;
            if (returnData == null) {
                ToastUtils.showToast(mContext, "查询无数据");
            } else {
                // Concatenating with "" turns each value into text. A null projectNo, projectTitle
                // or userName shows as the word null.
                tv_project_bianhao.setText("" + returnData.projectNo);
                tv_project_name.setText("" + returnData.projectTitle);
                tv_project_jingli.setText("" + returnData.userName);
                // Each amount from constractAmount through uncolAmount is formatted by
                // FormatUtils.parseMoney, and the yuan character is appended.
                tv_contract_money.setText(FormatUtils.parseMoney(returnData.constractAmount) + "元");
                tv_jiesuan_money.setText(FormatUtils.parseMoney(returnData.settlementAmount) + "元");
                tv_buchong_money.setText(FormatUtils.parseMoney(returnData.addedAmount) + "元");
                tv_fakuan_money.setText(FormatUtils.parseMoney(returnData.fineAmount) + "元");
                tv_koukuan_money.setText(FormatUtils.parseMoney(returnData.debitAmount) + "元");
                tv_fukuan_money.setText(FormatUtils.parseMoney(returnData.curAmount) + "元");
                tv_weifu_money.setText(FormatUtils.parseMoney(returnData.uncolAmount) + "元");
                // The ratio skips money formatting and gets only a percent sign, so a paymentRatio
                // of 37.5 shows as 37.5%.
                tv_fukuan_bili.setText(returnData.paymentRatio + "%");
                LogPrint.w("----请求数据完成");

            }
        }
    }

}
