/*
 * Shows one employee's task statistics for a chosen date: department, name, total tasks, finished,
 * unfinished and overdue counts. initView binds the views, sets the date to today and caches the
 * host ActivityStaffManagementTop for its mUserId. initData fetches the record on the io
 * scheduler, and parseJson fills the views on the main thread. showData feeds an already loaded
 * bean through the same parseJson, requestData refetches for a new date, and onDestroyView cancels
 * the pending request.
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

public class FragmentStaffTask extends ZKBaseFragment {
    private static String TAG = FragmentStaffTask.class.getSimpleName();

    TextView mTvDepartment;
    TextView mTvName;
    TextView mTvTaskNum;
    TextView mTvFuzeTask;
    TextView mTvFinishTask;
    TextView mTvNoFinishTask;
    TextView mTvChaoqiTask;
    private ActivityStaffManagementTop mActivity;
    private String mDate = "";
    /**
     * Replaced on every initData call, so it only ever refers to the most recent request.
     */
    private Subscription mSubscription;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_tongji_staffmanagement_task;
    }

    @Override
    public void initView(View view) {
        mTvDepartment = view.findViewById(R.id.tv_department);
        mTvName = view.findViewById(R.id.tv_name);
        mTvTaskNum = view.findViewById(R.id.tv_task_num);
        mTvFuzeTask = view.findViewById(R.id.tv_fuze_task);
        mTvFinishTask = view.findViewById(R.id.tv_finish_task);
        mTvNoFinishTask = view.findViewById(R.id.tv_no_finish_task);
        mTvChaoqiTask = view.findViewById(R.id.tv_chaoqi_task);

        // The first load queries today's date until requestData supplies another.
        mDate = NetUtils.getCurrentDate("yyyy-MM-dd");

        // initData reads mUserId from this without a null check, so initView has to run before any
        // fetch.
        mActivity = (ActivityStaffManagementTop) getActivity();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing keeps onNext from writing into views of a destroyed layout.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Without a network nothing is sent, and the current view text stays as it is.
        if (NetUtils.isNet(mContext)) {
            LogPrint.logILsj(TAG, mActivity.mUserId + "  ----- " + NetUtils.getCurrentDate("yyyy-MM-dd"));
            mSubscription = NetUtils.getRetrofit()
                    .create(SatisticsAnalyzeApi.class)
                    .selectRecord(GlobalVariable.getAccessToken(), mActivity.mUserId, mDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
                            // On error no view is reset, so the previous figures stay visible
                            // behind the toast.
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
     * Both a null bean and a null returnData reset all seven views to 无 after the no-data toast.
     * Department and user name both come from the response and fall back to 无 when they are null
     * or empty.
     */
    private void parseJson(StaffManageTaskBean bean) {
        if (bean == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            mTvDepartment.setText("无");
            mTvName.setText("无");
            mTvTaskNum.setText("无");
            mTvFuzeTask.setText("无");
            mTvFinishTask.setText("无");
            mTvNoFinishTask.setText("无");
            mTvChaoqiTask.setText("无");
        } else {
            StaffManageTaskBean.ReturnDataBean data = bean.returnData;
            if (data == null) {
                ToastUtils.showToast(mContext, "查询无数据");
                mTvDepartment.setText("无");
                mTvName.setText("无");
                mTvTaskNum.setText("无");
                mTvFuzeTask.setText("无");
                mTvFinishTask.setText("无");
                mTvNoFinishTask.setText("无");
                mTvChaoqiTask.setText("无");
            } else {
                if (TextUtils.isEmpty(data.deptName)) {
                    mTvDepartment.setText("无");
                } else {
                    mTvDepartment.setText(data.deptName + "");
                }
                if (TextUtils.isEmpty(data.userName)) {
                    mTvName.setText("无");
                } else {
                    mTvName.setText(data.userName + "");
                }

                // Counts are shown in their string form with no placeholder; for example, a finish
                // of 4 shows as 4.
                mTvTaskNum.setText(data.gross + "");
                mTvFuzeTask.setText(data.gross + "");
                mTvFinishTask.setText(data.finish + "");
                mTvNoFinishTask.setText(data.notFinish + "");
                mTvChaoqiTask.setText(data.exceed + "");
                LogPrint.logILsj(TAG, "----请求数据完成");
            }
        }
    }

    /**
     * bean must be non-null, since toString is called before parseJson can check it.
     */
    public void showData(StaffManageTaskBean bean) {
        LogPrint.logILsj(TAG, bean.toString());
        parseJson(bean);
    }

    /**
     * Replaces the date and repeats the fetch for the same user from the host activity.
     */
    public void requestData(String date) {
        mDate = date;
        initData();
    }
}
