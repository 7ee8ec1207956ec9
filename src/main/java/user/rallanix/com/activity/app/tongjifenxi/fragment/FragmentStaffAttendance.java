/*
 * Shows one employee's attendance figures for a chosen date: department, name, and counts of
 * leave, overtime, late arrivals, early departures, sign-ins, sign-outs and days worked. initView
 * binds the text views, sets the query date to today and caches the host
 * ActivityStaffManagementTop, whose mUserId keys the request. initData runs the Retrofit call on
 * the io scheduler and hands the result to parseJson on the main thread. requestData swaps the
 * date and repeats the fetch, and onDestroyView cancels the pending request.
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
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffmanageCheckBean;
import user.rallanix.com.fragment.ZKBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentStaffAttendance extends ZKBaseFragment {
    private String TAG = FragmentStaffAttendance.class.getSimpleName();
    TextView mTvDepartment;
    TextView mTvName;
    TextView mTvLeace;
    TextView mTvOvertime;
    TextView mTvBeLate;
    TextView mTvLeaceEarly;
    TextView mTvSign;
    TextView mTvSignTui;
    TextView mTvShijiChuqin;
    private ActivityStaffManagementTop mActivity;
    private String mDate = "";
    /**
     * Holds only the latest request, because each initData call overwrites it; onDestroyView
     * cancels whatever it holds.
     */
    private Subscription mSubscription;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_staffmanagement_attendance;
    }

    @Override
    public void initView(View view) {
        mTvDepartment = view.findViewById(R.id.tv_department);
        mTvName = view.findViewById(R.id.tv_name);
        mTvLeace = view.findViewById(R.id.tv_leace);
        mTvOvertime = view.findViewById(R.id.tv_overtime);
        mTvBeLate = view.findViewById(R.id.tv_be_late);
        mTvLeaceEarly = view.findViewById(R.id.tv_leace_early);
        mTvSign = view.findViewById(R.id.tv_sign);
        mTvSignTui = view.findViewById(R.id.tv_sign_tui);
        mTvShijiChuqin = view.findViewById(R.id.tv_shiji_chuqin);

        // The first load queries today's date until requestData picks another one.
        mDate = NetUtils.getCurrentDate("yyyy-MM-dd");

        // Cached for mUserId and mUserName; initData dereferences it without a null check, so
        // initView must run before any fetch.
        mActivity = (ActivityStaffManagementTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Offline, nothing is requested and the views keep their current text.
        if (NetUtils.isNet(mContext)) {
            LogPrint.logILsj(TAG, mActivity.mUserId + "  ----- " + NetUtils.getCurrentDate("yyyy-MM-dd"));
            // The call runs on the io scheduler and its callbacks on the main thread, so parseJson
            // can write to the text views directly.
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .GetUserCwaDetailByUserIdAndMonth(GlobalVariable.getAccessToken(), mActivity.mUserId, mDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<StaffmanageCheckBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            LogPrint.logILsj(TAG, "----onError");
                            // On failure no view is reset, so the previous figures stay visible
                            // behind the toast.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(StaffmanageCheckBean bean) {
                            LogPrint.logILsj(TAG, String.valueOf(bean));
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Fills the text views from the response. A null bean only shows a no-data toast and leaves
     * earlier values in place, while a bean whose returnData is null resets every view to the
     * placeholder 无.
     */
    private void parseJson(StaffmanageCheckBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }
        StaffmanageCheckBean.ReturnDataBean data = bean.returnData;
        if (data == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            mTvDepartment.setText("无");
            mTvName.setText("无");
            mTvLeace.setText("无");
            mTvOvertime.setText("无");
            mTvBeLate.setText("无");
            mTvLeaceEarly.setText("无");
            mTvSign.setText("无");
            mTvSignTui.setText("无");
            mTvShijiChuqin.setText("无");
        } else {
            if (TextUtils.isEmpty(data.deptName)) {
                mTvDepartment.setText("无");
            } else {
                mTvDepartment.setText(data.deptName + "");
            }
            // The name comes from the host activity, not from the response, and falls back to 无
            // when the activity or its name is missing or empty.
            if (mActivity == null || TextUtils.isEmpty(mActivity.mUserName)) {
                mTvName.setText("无");
            } else {
                mTvName.setText(mActivity.mUserName + "");
            }
            // Counts get no placeholder and are shown in their string form; for example, a cdTimes
            // of 3 appears as 3 in the late-arrival view.
            mTvLeace.setText(data.askForLeaveTimes + "");
            mTvOvertime.setText(data.overtimes + "");
            mTvBeLate.setText(data.cdTimes + "");
            mTvLeaceEarly.setText(data.ztTimes + "");
            mTvSign.setText(data.signOnTimes + "");
            mTvSignTui.setText(data.signOutTimes + "");
            mTvShijiChuqin.setText(data.cwaDays + "");

            LogPrint.logILsj(TAG, "----请求数据完成");
        }
    }

    public void showData(StaffManageTaskBean bean) {
        LogPrint.logILsj(TAG, bean.toString());
        LogPrint.logILsj(TAG, "000000111111");
        mTvDepartment.setText("");
        LogPrint.logILsj(TAG, "11111100000");
    }

    /**
     * Only the period changes; the same user id from the host activity is sent again.
     */
    public void requestData(String date) {
        mDate = date;
        initData();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps the callbacks from writing to text views of a destroyed layout.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
