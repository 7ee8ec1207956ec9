/*
 * Shows one project's alarm counts in six areas: customer, office, marketing, purchasing, project
 * and finance. initView binds the views and the hosting ActivityOperationManagementTop. initData
 * requests the alarm endpoint for that activity's mId with the access token. The response,
 * delivered on the main thread, goes through parseJson into the views. onDestroyView cancels the
 * outstanding request, and initData depends on initView having set mActivity beforehand.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.OMMBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目经营总览预警
 */
public class FragmentOperationWarning extends ZKBaseFragment {
    private String TAG = "FragmentOperationWarning";

    /**
     * Cast from getActivity in initView; its mId chooses the project whose alarms are fetched.
     */
    private ActivityOperationManagementTop mActivity;

    /**
     * Filled with projectName and managerName respectively, whatever their labels say.
     */
    private TextView tv_department_name;//部门名称
    private TextView tv_department_jingli;//部门经理
    private TextView tv_kehu;//客户
    private TextView tv_bangong;//办公
    private TextView tv_yingxiao;//营销
    private TextView tv_caigou;//采购
    private TextView tv_xiangmu;//项目
    private TextView tv_caiwu;//财务
    /**
     * Stored so the alarm request can be cancelled in onDestroyView; null if initData found no
     * network.
     */
    private Subscription mSubscription;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_operationmanagement_alerted;
    }

    @Override
    public void initView(View view) {
        tv_department_name = (TextView) view.findViewById(R.id.tv_department_name);
        tv_department_jingli = (TextView) view.findViewById(R.id.tv_department_jingli);
        tv_kehu = (TextView) view.findViewById(R.id.tv_kehu);
        tv_bangong = (TextView) view.findViewById(R.id.tv_bangong);
        tv_yingxiao = (TextView) view.findViewById(R.id.tv_yingxiao);
        tv_caigou = (TextView) view.findViewById(R.id.tv_caigou);
        tv_xiangmu = (TextView) view.findViewById(R.id.tv_xiangmu);
        tv_caiwu = (TextView) view.findViewById(R.id.tv_caiwu);
        mActivity = (ActivityOperationManagementTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Stops delivery of a pending response once the view is going away, so neither parseJson
        // nor the error toast runs against destroyed views.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // When there is no network the method does nothing visible, and the counts keep their
        // layout defaults.
        if (NetUtils.isNet(mContext)) {
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .alarm(GlobalVariable.getAccessToken(), mActivity.mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OMMBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            // Failures of any kind produce only the generic server_error toast.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));

                        }

                        @Override
                        public void onNext(OMMBean entity) {
                            LogPrint.logILsj(TAG, String.valueOf(entity));
                            parseJson(entity);
                        }
                    });
        }

    }

    private void parseJson(OMMBean entity) {
        // A null response and a null returnData are treated alike: the no-data toast appears and
        // no view changes.
        if (entity == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }

        OMMBean.ReturnDataBean data = entity.returnData;
        if (data == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        //项目名称
        tv_department_name.setText("" + data.projectName);
        //部门经理
        tv_department_jingli.setText("" + data.managerName);
        //客户预警数
        tv_kehu.setText("" + data.customerAlarmNum);
        //办公预警数
        tv_bangong.setText("" + data.officeAlarmNum);
        //营销预警数
        tv_yingxiao.setText("" + data.marketingAlarmNum);
        //采购预警数
        tv_caigou.setText("" + data.purchaseAlarmNum);
        //项目预警数
        tv_xiangmu.setText("" + data.projectAlarmNum);
        //财务预警数
        tv_caiwu.setText("" + data.financeAlarmNum);

    }
}
