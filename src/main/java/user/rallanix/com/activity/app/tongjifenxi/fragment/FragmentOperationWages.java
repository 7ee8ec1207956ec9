/*
 * Shows one project's payroll summary: headcounts and salary totals for managers, daywork staff
 * and labour staff. initView binds the views and the hosting ActivityOperationManagementTop.
 * initData calls the salary endpoint with the access token and that activity's mId, on an IO
 * thread with callbacks on the main thread. onNext hands the body to parseJson, which fills the
 * views. onDestroyView cancels the stored subscription, and initData needs initView to have run
 * first so that mActivity is set.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.OMGBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 项目经营总揽 工资tab
 */
public class FragmentOperationWages extends ZKBaseFragment {
    private String TAG = "FragmentOperationWages";


    /**
     * Assigned by a cast in initView; supplies the mId that selects which project's payroll is
     * requested.
     */
    private ActivityOperationManagementTop mActivity;

    private TextView tv_project_name;//项目名称
    private TextView tv_project_jingli;//项目经理
    private TextView tv_manage_people_num;//管理人员数
    private TextView tv_gongzi_manage;//管理人员工资
    private TextView tv_diangong_num;//点工人数
    private TextView tv_gongzi_diangong;//点工工资
    private TextView tv_laowu_num;//劳务人数
    private TextView tv_gongzi_laowu;//劳务人员工资
    /**
     * Holds the salary request so onDestroyView can cancel it; remains null when no network was
     * available.
     */
    private Subscription mSubscription;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_operationmanagement_wages;
    }

    @Override
    public void initView(View view) {
        tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
        tv_project_jingli = (TextView) view.findViewById(R.id.tv_project_jingli);
        tv_manage_people_num = (TextView) view.findViewById(R.id.tv_manage_people_num);
        tv_gongzi_manage = (TextView) view.findViewById(R.id.tv_gongzi_manage);
        tv_diangong_num = (TextView) view.findViewById(R.id.tv_diangong_num);
        tv_gongzi_diangong = (TextView) view.findViewById(R.id.tv_gongzi_diangong);
        tv_laowu_num = (TextView) view.findViewById(R.id.tv_laowu_num);
        tv_gongzi_laowu = (TextView) view.findViewById(R.id.tv_gongzi_laowu);
        mActivity = (ActivityOperationManagementTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView keeps a late response from calling setText on
        // views that are being destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {

        // Offline, the method returns without a request or any message, so the layout's default
        // text stays visible.
        if (NetUtils.isNet(mContext)) {
            mSubscription = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class)
                    .salary(GlobalVariable.getAccessToken(), mActivity.mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OMGBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            // Every failure shows the same server_error toast; no field is cleared
                            // or reset.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));

                        }

                        @Override
                        public void onNext(OMGBean entity) {
                            LogPrint.logILsj(TAG, String.valueOf(entity));
                            parseJson(entity);
                        }
                    });
        }

    }

    private void parseJson(OMGBean entity) {
        // A missing body or missing returnData both end in the no-data toast before any view is
        // touched.
        if (entity == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        OMGBean.ReturnDataBean data = entity.returnData;
        if (data == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        //项目名称
        tv_project_name.setText("" + data.projectName);
        //项目经理
        tv_project_jingli.setText("" + data.managerName);
        //管理人员数
        tv_manage_people_num.setText("" + data.manageUserNum);
        //管理人员工资
        tv_gongzi_manage.setText(FormatUtils.parseMoney(data.manageSalarySum) + "元");
        //点工人数
        tv_diangong_num.setText("" + data.dayworkUserNum);
        //点工工资
        tv_gongzi_diangong.setText(FormatUtils.parseMoney(data.dayworkSalarySum) + "元");
        //劳务人数
        tv_laowu_num.setText("" + data.labourUserNum);
        //劳务工资
        tv_gongzi_laowu.setText(FormatUtils.parseMoney(data.labourSalarySum) + "元");



    }


}
