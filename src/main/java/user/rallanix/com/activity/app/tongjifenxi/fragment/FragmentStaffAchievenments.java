/*
 * Shows one staff member's report statistics for a date: counts for daily, weekly and monthly
 * reports, missing ones and unaudited ones, plus department and name. initView binds the TextViews
 * and sets mDate to today. initData requests the data for the host ActivityStaffManagementTop's
 * mUserId and mDate, and parseJson renders the reply. requestData changes the date and asks again.
 * showData renders a bean supplied by the caller without any network call. The single Subscription
 * field lets a new request or onDestroyView cancel the one still in flight.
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

public class FragmentStaffAchievenments extends ZKBaseFragment {
    private String TAG = "FragmentStaffAchievenments";
    /**
     * The date sent with the request, in yyyy-MM-dd form. It starts empty, initView sets it to
     * today, and requestData replaces it.
     */
    private String mDate = "";
    /**
     * Handle of the latest request. Only one is tracked, and initData cancels it before starting
     * another.
     */
    private Subscription mSubscription;
    TextView mTvDepartment;
    TextView mTvName;
    TextView mTvRibaoweibaoNum;
    TextView mTvNoRibaoweibaoNum;
    TextView mTvZhoubaoweibaoNum;
    TextView mTvNoZhoubaoNum;
    TextView mTvYuebaoweibaoNum;
    TextView mTvNoYuebaoweibaoNum;
    TextView mTvRibaoweibaoWeishenhe;
    TextView mTvZhoubaoweibaoWeishenhe;
    TextView mTvYuebaoweibaoWeishenhe;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_staffmanagement_achievements;
    }

    @Override
    public void initView(View mLayoutView) {
        mTvDepartment = (TextView) mLayoutView.findViewById(R.id.tv_department);
        mTvName = (TextView) mLayoutView.findViewById(R.id.tv_name);
        mTvRibaoweibaoNum = (TextView) mLayoutView.findViewById(R.id.tv_ribaoweibao_num);
        mTvNoRibaoweibaoNum = (TextView) mLayoutView.findViewById(R.id.tv_no_ribaoweibao_num);
        mTvZhoubaoweibaoNum = (TextView) mLayoutView.findViewById(R.id.tv_zhoubaoweibao_num);
        mTvNoZhoubaoNum = (TextView) mLayoutView.findViewById(R.id.tv_no_zhoubao_num);
        mTvYuebaoweibaoNum = (TextView) mLayoutView.findViewById(R.id.tv_yuebaoweibao_num);
        mTvNoYuebaoweibaoNum = (TextView) mLayoutView.findViewById(R.id.tv_no_yuebaoweibao_num);
        mTvRibaoweibaoWeishenhe = (TextView) mLayoutView.findViewById(R.id.tv_ribaoweibao_weishenhe);
        mTvZhoubaoweibaoWeishenhe = (TextView) mLayoutView.findViewById(R.id.tv_zhoubaoweibao_weishenhe);
        mTvYuebaoweibaoWeishenhe = (TextView) mLayoutView.findViewById(R.id.tv_yuebaoweibao_weishenhe);

        // With mDate set here, the first initData asks for today's figures unless requestData has
        // already supplied another date.
        mDate = NetUtils.getCurrentDate("yyyy-MM-dd");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a reply from reaching parseJson after the TextViews belong to a
        // destroyed view.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // mUserId is read from the host, so the cast fails with ClassCastException under any other
        // activity.
        ActivityStaffManagementTop activity = (ActivityStaffManagementTop) getActivity();
        // A request for an earlier date is cancelled first, so its late reply cannot overwrite
        // figures for the date just chosen through requestData.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (NetUtils.isNet(mContext)) {
            // This logs today's date, which can differ from mDate, the date actually sent once
            // requestData has changed it.
            LogPrint.logILsj(TAG, activity.mUserId + "  ----- " + NetUtils.getCurrentDate("yyyy-MM-dd"));
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .selectPerformance(GlobalVariable.getAccessToken(), activity.mUserId, mDate)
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
     * Both the null-bean and the null-returnData cases toast "no data" and set every field to the
     * "none" text, so figures from an earlier date never stay on screen.
     */
    private void parseJson(StaffManageTaskBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            mTvDepartment.setText("无");
            mTvName.setText("无");
            mTvRibaoweibaoNum.setText("无");
            mTvNoRibaoweibaoNum.setText("无");
            mTvZhoubaoweibaoNum.setText("无");
            mTvNoZhoubaoNum.setText("无");
            mTvYuebaoweibaoNum.setText("无");
            mTvNoYuebaoweibaoNum.setText("无");
            mTvRibaoweibaoWeishenhe.setText("无");
            mTvZhoubaoweibaoWeishenhe.setText("无");
            mTvYuebaoweibaoWeishenhe.setText("无");
        } else {
            StaffManageTaskBean.ReturnDataBean returnData = bean.returnData;
            if (returnData == null) {
                ToastUtils.showToast(mContext, "查询无数据");
                mTvDepartment.setText("无");
                mTvName.setText("无");
                mTvRibaoweibaoNum.setText("无");
                mTvNoRibaoweibaoNum.setText("无");
                mTvZhoubaoweibaoNum.setText("无");
                mTvNoZhoubaoNum.setText("无");
                mTvYuebaoweibaoNum.setText("无");
                mTvNoYuebaoweibaoNum.setText("无");
                mTvRibaoweibaoWeishenhe.setText("无");
                mTvZhoubaoweibaoWeishenhe.setText("无");
                mTvYuebaoweibaoWeishenhe.setText("无");
            } else {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing department or
                // name shows "none" instead of null.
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
                // The counts are concatenated as they arrive with no empty check, so a null count
                // would show as null.
                mTvRibaoweibaoNum.setText("" + returnData.daily);
                mTvNoRibaoweibaoNum.setText("" + returnData.notDaily);
                mTvZhoubaoweibaoNum.setText("" + returnData.weekly);
                mTvNoZhoubaoNum.setText("" + returnData.notWeekly);
                mTvYuebaoweibaoNum.setText("" + returnData.monthly);
                mTvNoYuebaoweibaoNum.setText("" + returnData.notMonthly);
                mTvRibaoweibaoWeishenhe.setText("" + returnData.notDailyAudit);
                mTvZhoubaoweibaoWeishenhe.setText("" + returnData.notWeeklyAudit);
                mTvYuebaoweibaoWeishenhe.setText("" + returnData.notMonthlyAudit);

                LogPrint.logILsj(TAG, "----请求数据完成");

            }
        }
    }

    /**
     * This renders a bean that the caller already holds, with no network call, and follows the
     * same rules as a fetched reply.
     */
    public void showData(StaffManageTaskBean bean) {
        LogPrint.logILsj(TAG, String.valueOf(bean));
        parseJson(bean);
    }

    /**
     * Because initData uses mDate, the new date must be stored before the call. For example,
     * requestData("2020-01-31") cancels any running request and fetches that day.
     */
    public void requestData(String date) {
        mDate = date;
        initData();
    }
}
