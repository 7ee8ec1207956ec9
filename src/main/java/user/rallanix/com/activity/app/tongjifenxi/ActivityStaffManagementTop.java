/*
 * Shows one employee's statistics in four tabs (attendance, task, approval, performance) on top of
 * the base indicator pager, with the employee's name and id read from the launching Intent. A date
 * picker reads the pager's current page and asks only that tab's fragment to load data for the
 * chosen day. It fetches the fragment from the inherited adapter the first time and caches it in a
 * field. requestData fetches one StaffManageTaskBean for the stored user id and a date on an IO
 * thread, then hands it on the main thread to all four cached fragments.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.fragment.IndicatorFragmentActivity;
import user.rallanix.com.activity.app.tongjifenxi.bean.StaffManageTaskBean;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentStaffAchievenments;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentStaffApproval;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentStaffAttendance;
import user.rallanix.com.activity.app.tongjifenxi.fragment.FragmentStaffTask;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.TabInfo;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * @function 员工管理统计 -> 员工顶部tab
 */

public class ActivityStaffManagementTop extends IndicatorFragmentActivity {

    /**
     * Tab positions in the order supplyTabs adds them. The date listener's switch uses the same
     * values.
     */
    public static final int FRAGMENT_ONE = 0;
    public static final int FRAGMENT_TWO = 1;
    public static final int FRAGMENT_THREE = 2;
    public static final int FRAGMENT_FOUR = 3;

    private static final int MSG_QUERY = 0;
    /**
     * Built from the runtime class, so a subclass would log under its own simple name.
     */
    private String TAG = ActivityStaffManagementTop.this.getClass().getSimpleName();
    /**
     * Captured once in initView, so the date picker always opens on the day the screen was
     * created, not on the day the icon is tapped.
     */
    private Calendar nowClaendar;
    public boolean isTrue = false;
    /**
     * The four fragment fields start null and are filled lazily from myAdapter by the date
     * listener; the response handler in requestData uses all four.
     */
    private FragmentStaffAttendance mFragmentStaffAttendance;//考勤统计
    private FragmentStaffTask mFragmentStaffTask;//任务统计
    private FragmentStaffApproval mFragmentStaffApproval;//审批统计
    public StaffManageTaskBean mBean;
    private FragmentStaffAchievenments mFragmentStaffAchievenments;
    /**
     * mUserName and mUserId are set from the "name" and "id" extras. mUserId is the id requestData
     * sends to the server.
     */
    public String mUserName;
    public int mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //标题
        TextView tv_project_title = (TextView) findViewById(R.id.tv_project_title);
        tv_project_title.setText("员工管理统计");

        TextView tv_project_title_left = (TextView) findViewById(R.id.tv_project_title_left);
        tv_project_title_left.setVisibility(View.GONE);

        //获取筛选
        final ImageView sousuo = (ImageView) findViewById(R.id.xiaorili);
        sousuo.setVisibility(View.GONE);

        nowClaendar = Calendar.getInstance();
        //员工姓名和id
        Intent intent = getIntent();
        if (intent != null) {
            mUserName = intent.getStringExtra("name");
            // 0 is the default when the "id" extra is missing, and requestData then sends that 0
            // as the user id.
            mUserId = intent.getIntExtra("id", 0);
        }

        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogPrint.logILsj(TAG, "---------sousuo.setOnClickListener");
                DatePickerDialog datePicker = new DatePickerDialog(ActivityStaffManagementTop.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //按当前tab刷新所选日期的数据
                        int item = mPager.getCurrentItem();
                        LogPrint.logILsj(TAG, "1111111111---=== " + item);
                        switch (item) {
                            // 考勤
                            case FRAGMENT_ONE:
                                // getItem is called only while the field is still null, so each
                                // fragment is taken from the adapter once and reused on later
                                // picks.
                                if (null == mFragmentStaffAttendance)
                                    mFragmentStaffAttendance = (FragmentStaffAttendance) myAdapter.getItem(FRAGMENT_ONE);
                                // monthOfYear is zero-based, hence the +1, and no zero padding is
                                // added: month index 2 with day 5 gives year-3-5.
                                mFragmentStaffAttendance.requestData(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                break;
                            //任务
                            case FRAGMENT_TWO:
                                if (null == mFragmentStaffTask) {
                                    mFragmentStaffTask = (FragmentStaffTask) myAdapter.getItem(FRAGMENT_TWO);
                                }
                                mFragmentStaffTask.requestData(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                break;
                            //审批
                            case FRAGMENT_THREE:
                                if (null == mFragmentStaffApproval) {//恢复状态
                                    mFragmentStaffApproval = (FragmentStaffApproval) myAdapter.getItem(FRAGMENT_THREE);
                                }
                                mFragmentStaffApproval.requestData(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                break;
                            //绩效
                            case FRAGMENT_FOUR:
                                if (null == mFragmentStaffAchievenments) {//恢复状态
                                    mFragmentStaffAchievenments = (FragmentStaffAchievenments) myAdapter.getItem(FRAGMENT_FOUR);
                                }
                                mFragmentStaffAchievenments.requestData(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                break;
                        }
                        LogPrint.logILsj(TAG, "-------   " + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, nowClaendar.get(Calendar.YEAR), nowClaendar.get(Calendar.MONTH), nowClaendar.get(Calendar.DATE));
                datePicker.show();
            }
        });
    }

    /**
     * The order of add calls gives the page positions the date listener switches on. Adding,
     * removing or reordering a tab here means changing the FRAGMENT_* constants and that switch
     * together.
     */
    @Override
    protected int supplyTabs(List<TabInfo> alltab) {
        //考勤
        alltab.add(new TabInfo(FRAGMENT_ONE, "考勤统计", FragmentStaffAttendance.class));
        //任务
        alltab.add(new TabInfo(FRAGMENT_TWO, "任务统计", FragmentStaffTask.class));
        //审批
        alltab.add(new TabInfo(FRAGMENT_THREE, "审批统计", FragmentStaffApproval.class));
        //绩效
        alltab.add(new TabInfo(FRAGMENT_FOUR, "绩效统计", FragmentStaffAchievenments.class));
        // Returns 0, the position of the attendance tab, which is added first.
        return FRAGMENT_ONE;
    }

    /**
     * 网络请求
     */
    public void requestData(String date) {
        //Retrofit2封装的請求Manager
        NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class).
                selectRecord(GlobalVariable.getAccessToken(), mUserId, date).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StaffManageTaskBean>() {
                    // subscribeOn(io) runs the selectRecord call (access token, mUserId, date
                    // string) off the main thread. observeOn(mainThread) delivers these callbacks
                    // on the UI thread.
                    @Override
                    public void onCompleted() {
                        LogPrint.logILsj(TAG, "----onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogPrint.logILsj(TAG, "----onError");
                        // A failure only shows the server_error string. No fragment is updated, so
                        // each tab keeps its earlier content.
                        ToastUtils.showToast(BaseActivity.mContext, getString(R.string.server_error));
                    }

                    @Override
                    public void onNext(StaffManageTaskBean bean) {

                        LogPrint.logILsj(TAG, bean.toString());

                        if (null == mFragmentStaffAttendance) {
                            LogPrint.logILsj(TAG, "----0000002222");
                        }
                        LogPrint.logILsj(TAG, "----2222200000");
                        // Every tab gets the same bean, so all four fragment fields must be
                        // non-null by the time a response arrives. The null check above only logs.
                        mFragmentStaffAttendance.showData(bean);
                        mFragmentStaffTask.showData(bean);
                        mFragmentStaffApproval.showData(bean);
                        mFragmentStaffAchievenments.showData(bean);
                    }
                });


    }



}
