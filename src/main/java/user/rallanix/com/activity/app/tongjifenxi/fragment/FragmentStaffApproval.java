/*
 * Shows one staff member's approval statistics for a date: total approvals, in progress, finished,
 * pending and started, with department and name. initView binds the TextViews and sets mDate to
 * today. initData asks the statistics service for the host ActivityStaffManagementTop's mUserId on
 * mDate, and parseJson fills the screen. requestData sets a new date and fetches again. showData
 * renders a bean supplied by the caller. onDestroyView cancels the kept Subscription if a request
 * is still running.
 */
package user.rallanix.com.activity.app.tongjifenxi.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.ActivityStaffManagementTop;
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffManageTaskBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentStaffApproval extends ZKBaseFragment {
    private String TAG = "FragmentStaffApproval";
    /**
     * Request date in yyyy-MM-dd form. It is empty until initView sets today, and requestData can
     * replace it later.
     */
    private String mDate = "";
    /**
     * Holds the most recent request. onDestroyView uses it to cancel a reply that has not yet
     * arrived.
     */
    private Subscription mSubscription;
    TextView mTvDepartment;
    TextView mTvName;
    TextView mTvShenbiNum;
    TextView mTvJinxingShenbi;
    TextView mTvFinishShenbi;
    TextView mTvChuliShenbi;
    TextView mTvFaqiShenbi;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_staffmanagement_approval;
    }

    @Override
    public void initView(View mLayoutView) {
        mTvDepartment = (TextView) mLayoutView.findViewById(R.id.tv_department);
        mTvName = (TextView) mLayoutView.findViewById(R.id.tv_name);
        mTvShenbiNum = (TextView) mLayoutView.findViewById(R.id.tv_shenbi_num);
        mTvJinxingShenbi = (TextView) mLayoutView.findViewById(R.id.tv_jinxing_shenbi);
        mTvFinishShenbi = (TextView) mLayoutView.findViewById(R.id.tv_finish_shenbi);
        mTvChuliShenbi = (TextView) mLayoutView.findViewById(R.id.tv_chuli_shenbi);
        mTvFaqiShenbi = (TextView) mLayoutView.findViewById(R.id.tv_faqi_shenbi);

        // Setting today here means a first initData without requestData fetches today's approvals.
        mDate = NetUtils.getCurrentDate("yyyy-MM-dd");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // This stops a late reply from writing into TextViews of a view that is being destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // The user id comes from the host. The cast throws ClassCastException if the fragment sits
        // in any other activity.
        ActivityStaffManagementTop activity = (ActivityStaffManagementTop) getActivity();
        // When offline, no request goes out and the screen keeps its current text.
        if (NetUtils.isNet(mContext)) {
            // The logged date is always today, not necessarily the mDate that is sent.
            LogPrint.logILsj(TAG, activity.mUserId + "  ----- " + NetUtils.getCurrentDate("yyyy-MM-dd"));
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .selectSatffManage(GlobalVariable.getAccessToken(), activity.mUserId, mDate)
                    .subscribeOn(Schedulers.io())//后台异步加载数据
                    .observeOn(AndroidSchedulers.mainThread())//主线程回调刷新数据
                    .subscribe(new Subscriber<StaffManageTaskBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(StaffManageTaskBean bean) {
                            LogPrint.logILsj(TAG, String.valueOf(bean));
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * A null bean or null returnData toasts "no data" and sets every field to the "none" text,
     * which clears figures left from a previous date.
     */
    private void parseJson(StaffManageTaskBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            mTvDepartment.setText("无");
            mTvName.setText("无");
            mTvShenbiNum.setText("无");
            mTvJinxingShenbi.setText("无");
            mTvFinishShenbi.setText("无");
            mTvChuliShenbi.setText("无");
            mTvFaqiShenbi.setText("无");
        } else {
            StaffManageTaskBean.ReturnDataBean returnData = bean.returnData;
            if (returnData == null) {
                ToastUtils.showToast(mContext, "查询无数据");
                mTvDepartment.setText("无");
                mTvName.setText("无");
                mTvShenbiNum.setText("无");
                mTvJinxingShenbi.setText("无");
                mTvFinishShenbi.setText("无");
                mTvChuliShenbi.setText("无");
                mTvFaqiShenbi.setText("无");
            } else {
                // TextUtils.isEmpty is true for null and for "", and both show "none".
                if (TextUtils.isEmpty(returnData.deptName)){
                    mTvDepartment.setText("无");
                }else {
                    mTvDepartment.setText(""+returnData.deptName);
                }
                if (TextUtils.isEmpty(returnData.userName)){
                    mTvName.setText("无");
                }else {
                    mTvName.setText(""+returnData.userName);
                }
                // The five counts are concatenated as they arrive. A null count would appear as
                // null, because no empty check is made.
                mTvShenbiNum.setText("" + returnData.auditCount);
                mTvJinxingShenbi.setText("" + returnData.underway);
                mTvFinishShenbi.setText("" + returnData.finish);
                mTvChuliShenbi.setText("" + returnData.pending);
                mTvFaqiShenbi.setText("" + returnData.startAudit);

                LogPrint.logILsj(TAG, "----请求数据完成");

            }
        }
    }

    /**
     * This renders a bean the caller already has, with the same null handling as a fetched reply
     * and no network call.
     */
    public void showData(StaffManageTaskBean bean) {
        LogPrint.logILsj(TAG, String.valueOf(bean));
        parseJson(bean);
    }

    /**
     * mDate is assigned before initData because the request reads it. For example,
     * requestData("2020-03-01") fetches that day's approvals.
     */
    public void requestData(String date) {
        mDate = date;
        initData();
    }
}
