/*
 * Runs an office home screen: it shows the user's department and name and today's recorded clock
 * time, takes one location fix, sends clock-in and clock-out requests, opens the office
 * sub-screens and puts counts on three tiles. onCreateView binds the views, queries the day's
 * record through initData and starts a single location fix. The location listener fills latStr and
 * streetStr, and cwaInternal later sends those buffers with nowState. A successful clock request
 * calls initData again to show the new time. onResume refreshes the record and the badge counts,
 * and onDestroy cancels pending requests.
 */
package user.rallanix.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.fragment.BaseFragment;
import user.rallanix.com.activity.office.approve.activity.ApproveManger;
import user.rallanix.com.activity.office.attendance.AttendanceManagement;
import user.rallanix.com.activity.office.log.LogManagementActivity;
import user.zhuku.com.activity.office.notice.CompanyNoticeActivity;
import user.rallanix.com.activity.office.task.activity.TaskManager;
import user.rallanix.com.bean.CheckCwaStatusBean;
import user.rallanix.com.bean.OARemindPointCountCallbackBean;
import user.rallanix.com.bean.SaveSignInBean;
import user.rallanix.com.bean.SaveSignlnCallbackBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class OfficeFragment extends BaseFragment {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_goto)
    Button btnGoto;
    @BindView(R.id.btn_getoff)
    Button btnGetoff;
    @BindView(R.id.office_kaoqinguanli)
    AutoLinearLayout officeKaoqinguanli;
    @BindView(R.id.office_task_manager)
    AutoLinearLayout officeTaskManager;
    @BindView(R.id.office_approve_manager)
    AutoLinearLayout officeApproveManager;
    @BindView(R.id.office_daily_manager)
    AutoLinearLayout officeDailyManager;
    @BindView(R.id.ll_company_notice) AutoLinearLayout ll_company_notice;
    @BindView(R.id.tv_location_text)
    TextView tv_location_text;
    //用户名 和 部门
    @BindView(R.id.tv_username_and_dept) TextView tv_username_and_dept;
    /**
     * Holds the last fix as "longitude,latitude", and streetStr holds its address. Both stay empty
     * until the first successful fix, so a clock request sent before that carries empty
     * coordinates and site.
     */
    private StringBuffer latStr = new StringBuffer();
    private StringBuffer streetStr = new StringBuffer();
    private String locationDate;
    //定位声明
    public AMapLocationClient mLocationClient = null;
    /**
     * Writes the fix as "longitude,latitude", e.g. "116.40,39.90", with longitude first. The
     * buffers are cleared first, so each successful fix replaces earlier text.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null fix or one with a nonzero error code leaves both buffers and the label as
            // they were, so an earlier value, or empty text, stays in use.
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    latStr.setLength(0);
                    streetStr.setLength(0);
                    latStr.append(loc.getLongitude());
                    latStr.append(",");
                    latStr.append(loc.getLatitude());
                    streetStr.append(loc.getAddress());
                    // The label shows the address only; the coordinate string is sent with clock
                    // requests but never displayed.
                    tv_location_text.setText(streetStr.toString());
                    L.i("latStr : " + latStr + " streetStr : " + streetStr + " locationDate :" + locationDate);
                } else {
                    L.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private SPUtil sp;
    /**
     * The three request handles are kept as fields only so that onDestroy can cancel them; each
     * new request replaces the stored handle.
     */
    private Call<SaveSignlnCallbackBean> saveSignIn;
    private Call<CheckCwaStatusBean> selectDayCwa;
    private Subscription remindCount;
    /**
     * Set by the clock buttons just before cwaInternal runs, which copies it into the request's
     * check type: 1 for clock-in, 2 for clock-out.
     */
    private int nowState = 0;//0 没有签到  1 签到    2 签退
    /**
     * The badges are created on the first count response and reused by later responses, so each
     * tile gets at most one badge.
     */
    private QBadgeView badge1;
    private QBadgeView badge2;
    private QBadgeView badge3;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_office, container, false);
        ButterKnife.bind(this, mView);
        // The day-record query and the name label do not depend on location, so they run before
        // the fix has been taken.
        initData();
        initLocation();
        return mView;
    }

    /**
     * Issues the day-record query first, then builds the label as department, a space, then name.
     * For example, department "dept" and name "user" give "dept user".
     */
    private void initData() {
        requestSignInData();
        //显示用户名 和 部门 ，如果出错  无视即可
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(GlobalVariable.getUserDepartment());
            sb.append(" ");
            sb.append(GlobalVariable.getUserName());
            tv_username_and_dept.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLocation() {
        // The client is recreated every time the view is created and destroyed in onDestroyView,
        // so it lives exactly as long as the view.
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is taken per startLocation call, and startLocation is called only here. The
        // coordinates therefore come from the moment the view was created, not from the moment of
        // the click.
        mLocationOption.setOnceLocation(true);//可选，设置是否单次定位
        mLocationOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the client created in initLocation; the next onCreateView builds a new one.
        mLocationClient.onDestroy();
    }

    @OnClick({R.id.btn_goto, R.id.btn_getoff, R.id.office_kaoqinguanli, R.id.office_task_manager, R.id.office_approve_manager, R.id.office_daily_manager, R.id.ll_company_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goto://上班打卡
                // Without a network nothing is sent and nowState keeps its previous value.
                if (NetUtils.isNet(mContext)) {
                    // nowState must be set before cwaInternal, which reads it into the request
                    // body.
                    nowState = 1;
                    cwaInternal();
                }

                break;
            case R.id.btn_getoff://下班打卡
                if (NetUtils.isNet(mContext)) {
                    nowState = 2;
                    cwaInternal();
                }

                break;
            case R.id.office_kaoqinguanli://考勤管理
                // Each navigation tile opens its screen only when companyIsNull returns false;
                // otherwise the click does nothing here.
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, AttendanceManagement.class));
                }
                break;
            case R.id.office_task_manager://任务管理
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, TaskManager.class));
                }
                break;
            case R.id.office_approve_manager://审批管理
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, ApproveManger.class));
                }
                break;
            case R.id.office_daily_manager://工作日志管理
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, LogManagementActivity.class));
                }
                break;
            case R.id.ll_company_notice:
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, CompanyNoticeActivity.class));
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initData again refreshes the clock time and the label whenever the fragment
        // returns to the foreground, for example after a sub-screen closes.
        initData();
        requestOARemindCount();
        // The start and end calls in onResume and onPause pair up under the class's simple name
        // for page tracking.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }


    //上班打卡 或者 签到
    private void cwaInternal() {
        // Both callbacks dismiss the progress bar, so it closes whether the request succeeds, is
        // rejected or fails.
        showProgressBar();
        SaveSignInBean saveSignInBean = new SaveSignInBean();
        saveSignInBean.setTokenCode(GlobalVariable.getAccessToken());
        saveSignInBean.setLoginUserId(GlobalVariable.getUserId());
        // The buffers are read now; a fix that arrives later does not change a request already
        // built.
        saveSignInBean.setCoordinates(latStr.toString());
        saveSignInBean.setSite(streetStr.toString());
        saveSignInBean.setCheckType(nowState);
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        saveSignIn = api.saveSignIn(saveSignInBean);
        // Retrofit on Android runs the callbacks on the main thread, so they can update views and
        // show messages directly.
        saveSignIn.enqueue(new Callback<SaveSignlnCallbackBean>() {
            @Override
            public void onResponse(Call<SaveSignlnCallbackBean> call, Response<SaveSignlnCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String code = response.body().getStatusCode();
                        String desc = response.body().getStatusDesc();
                        // Only status code "2805" takes the success path. Any other code,
                        // including null, shows the server's description and is logged as a
                        // failure.
                        if (code != null && code.equals("2805")) {
                            T.show(mContext, desc);
                            // Queries the day record again so tvDate shows the time just recorded.
                            initData();
                            L.i(response.body().getReturnData().getTime(), response.body().getReturnData().getSite() );
                        } else {
                            T.show(mContext, desc);
                            L.i("打卡失败 ： " + desc + " 错误码:" + code);
                        }
                    }
                } else {
                    // Reading the error body can throw IOException, which is only printed once the
                    // toast has been shown.
                    try {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
                        L.i("打卡失败 " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveSignlnCallbackBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                T.show(mContext, mContext.getString(R.string.server_error));
            }
        });
    }

    private void requestSignInData() {
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectDayCwa = api.selectDayCwa(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        selectDayCwa.enqueue(new Callback<CheckCwaStatusBean>() {
            @Override
            public void onResponse(Call<CheckCwaStatusBean> call, Response<CheckCwaStatusBean> response) {
                // The progress bar is dismissed here as well because this query also runs after a
                // clock request, through initData.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // time starts empty, so a null return data leads to the branch that hides
                        // the label.
                        String time = "";
                        try {
                            if (response.body().getReturnData() != null) {
                                time = response.body().getReturnData().getTime();
                            }
                            // TextUtils.isEmpty is true for both null and "", so either value
                            // hides the date label.
                            if (!TextUtils.isEmpty(time)) {
                                tvDate.setVisibility(View.VISIBLE);
                                tvDate.setText("打卡时间：" + time);
                                L.i("time : " + time + " address : " + response.body().getReturnData().getSite());
                            } else {
                                tvDate.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        T.show(mContext, "查询数据出错");
                    }
                } else {
                    try {
                        L.i("查询时间出错" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<CheckCwaStatusBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                T.show(mContext, mContext.getString(R.string.server_error));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A call becomes executed once it is enqueued, so only requests that were sent get
        // cancelled.
        if (saveSignIn != null && saveSignIn.isExecuted()) {
            saveSignIn.cancel();
        }
        if (selectDayCwa != null && selectDayCwa.isExecuted()) {
            selectDayCwa.cancel();
        }
        // Hands the count subscription to NetUtils for cancellation, ending the request started in
        // onResume.
        NetUtils.cancleRxNet(remindCount);
    }

    /**
     * 请求各项 数量
     */
    private void requestOARemindCount() {
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        // The network call runs on the io scheduler and results arrive on the main thread, so
        // parseJson can build badges and update views.
        remindCount = api.requestOARemindPoindCount(GlobalVariable.getAccessToken(), GlobalVariable.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OARemindPointCountCallbackBean>() {
                    // Completion and errors are ignored, so after a failed request every badge
                    // keeps its last state.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(OARemindPointCountCallbackBean mData) {
                        parseJson(mData);
                    }
                });
    }

    private void parseJson(OARemindPointCountCallbackBean bean) {
        // A null response or null return data leaves the badges untouched, which also means they
        // are not created yet on a first response of that kind.
        if (bean == null || bean.getReturnData() == null) return;
        OARemindPointCountCallbackBean.ReturnDataBean item = bean.getReturnData();
        // Each badge is attached to its tile the first time a count arrives. The task, approval
        // and log tiles map to the Rw, Sh and Rz counts.
        if (badge1 == null) {
            badge1 = new QBadgeView(getActivity());
            badge1.bindTarget(officeTaskManager);
            badge1.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            // In QBadgeView's API the false flag makes the offset of 80 a pixel value rather than
            // dp.
            badge1.setGravityOffset(80, false);
            badge1.setShowShadow(false);
        }
        if (badge2 == null) {
            badge2 = new QBadgeView(getActivity());
            badge2.bindTarget(officeApproveManager);
            badge2.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            badge2.setGravityOffset(80, false);
            badge2.setShowShadow(false);
        }
        if (badge3 == null) {
            badge3 = new QBadgeView(getActivity());
            badge3.bindTarget(officeDailyManager);
            badge3.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            badge3.setGravityOffset(80, false);
            badge3.setShowShadow(false);
        }
        // A count of zero or below takes the hide(true) path. A positive count goes to
        // setBadgeNumber; for example, RwCount 3 puts 3 on the task tile.
        if (item.getRwCount() <= 0) {
            badge1.hide(true);
        } else {
            badge1.hide(false);
            badge1.setBadgeNumber(item.getRwCount());
        }

        // Same rule for the approval tile, using ShCount.
        if (item.getShCount() <= 0) {
            badge2.hide(true);
        } else {
            badge2.hide(false);
            badge2.setBadgeNumber(item.getShCount());
        }

        // Same rule for the log tile, using RzCount.
        if (item.getRzCount() <= 0) {
            badge3.hide(true);
        } else {
            badge3.hide(false);
            badge3.setBadgeNumber(item.getRzCount());
        }
        L.i("item.getRwCount() : " + item.getRwCount());
        L.i("item.getShCount() : " + item.getShCount());
        L.i("item.getRzCount() : " + item.getRzCount());
    }
}
