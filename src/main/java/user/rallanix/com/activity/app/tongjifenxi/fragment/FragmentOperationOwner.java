/*
 * Shows one project's owner-evaluation counts. initView binds the text views and takes the hosting
 * ActivityOperationManagementTop. initData asks the statistics API for that activity's mId using
 * the current access token, and parseJson writes the returned fields into the views. The request
 * runs on an IO thread and its results arrive on the main thread, so parseJson can set text
 * directly. mSubscription holds the in-flight request from initData until onDestroyView cancels
 * it, and initData relies on initView having already set mActivity.
 */
package user.rallanix.com.activity.app.tongjifenxi.fragment;

import android.view.View;
import android.widget.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.ActivityOperationManagementTop;
import user.rallanix.com.activity.app.tongjifenxi.bean.OMOwnerBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目经营总揽 业主评价tab
 */
public class FragmentOperationOwner extends ZKBaseFragment {
    /**
     * Tag passed to LogPrint.logILsj by each request callback.
     */
    private String TAG = "FragmentOperationOwner";

    /**
     * Set in initView by a cast, which fails at runtime if this fragment is placed in any other
     * activity; initData reads mId from it.
     */
    private ActivityOperationManagementTop mActivity;

    /**
     * Despite the label, parseJson fills this view with the project name, and tv_fuzeren with the
     * manager name.
     */
    private TextView tv_department;//部门名称
    private TextView tv_fuzeren;//项目负责人
    private TextView tv_day_log_evaluate;//日志评价
    private TextView tv_jindu_evaluate;//进度评价
    private TextView tv_zhiliang_evaluate;//质量评价
    private TextView tv_sefa_evaluate;//安全评价
    private TextView tv_zhenggai_evaluate;//整改评价
    private TextView tv_ziliao_evaluate;//资料评价
    private TextView tv_qianming_evaluate;//签名评价
    private TextView tv_lianxidan_evaluate;//联系单评价
    /**
     * Kept so onDestroyView can cancel the request; stays null when initData skipped the request
     * for lack of network.
     */
    private Subscription mSubscription;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_operationmanagement_owner;
    }

    @Override
    public void initView(View view) {
        tv_department = (TextView) view.findViewById(R.id.tv_department);
        tv_fuzeren = (TextView) view.findViewById(R.id.tv_fuzeren);
        tv_day_log_evaluate = (TextView) view.findViewById(R.id.tv_day_log_evaluate);
        tv_jindu_evaluate = (TextView) view.findViewById(R.id.tv_jindu_evaluate);
        tv_zhiliang_evaluate = (TextView) view.findViewById(R.id.tv_zhiliang_evaluate);
        tv_sefa_evaluate = (TextView) view.findViewById(R.id.tv_sefa_evaluate);
        tv_zhenggai_evaluate = (TextView) view.findViewById(R.id.tv_zhenggai_evaluate);
        tv_ziliao_evaluate = (TextView) view.findViewById(R.id.tv_ziliao_evaluate);
        tv_qianming_evaluate = (TextView) view.findViewById(R.id.tv_qianming_evaluate);
        tv_lianxidan_evaluate = (TextView) view.findViewById(R.id.tv_lianxidan_evaluate);
        mActivity = (ActivityOperationManagementTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view is torn down stops a late onNext or onError from writing into
        // destroyed views or showing a toast; the null check covers the no-network path.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // With no network nothing is requested and no message is shown, so the views keep whatever
        // the layout defines.
        if (NetUtils.isNet(mContext)) {
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .getOwner(GlobalVariable.getAccessToken(), mActivity.mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OMOwnerBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            // Any failure, from the network or from reading the body, ends here
                            // with the generic server_error text and leaves the views unchanged.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));

                        }

                        @Override
                        public void onNext(OMOwnerBean entity) {
                            LogPrint.logILsj(TAG, String.valueOf(entity));
                            parseJson(entity);
                        }
                    });
        }
    }

    private void parseJson(OMOwnerBean entity) {
        // A null body and a null returnData both give the same no-data toast and leave every view
        // untouched.
        if (entity == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        OMOwnerBean.ReturnDataBean data = entity.returnData;
        if (data == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        //项目名称
        tv_department.setText("" + data.projectName);
        //项目经理
        tv_fuzeren.setText("" + data.managerName);
        //日志评价
        tv_day_log_evaluate.setText(data.dailyEvalNum + "次");
        //进度评价
        tv_jindu_evaluate.setText(data.speedEvalNum + "次");
        //质量评价
        tv_zhiliang_evaluate.setText(data.qualityEvalNum + "次");
        //安全评价
        tv_sefa_evaluate.setText(data.safetyEvalNum + "次");
        //整改评价
        tv_zhenggai_evaluate.setText(data.rectifyEvalNum + "次");
        //资料评价
        tv_ziliao_evaluate.setText(data.datumEvalNum + "次");
        //签名评价
        tv_qianming_evaluate.setText(data.visaEvalNum + "次");
        //联系单评价
        tv_lianxidan_evaluate.setText(data.contactEvalNum + "次");

    }
}
