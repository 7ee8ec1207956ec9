/*
 * Runs the attendance clock-in screen. initView sets up the title and the record link, then starts
 * a one-shot, high-accuracy location request. The location listener writes "longitude,latitude"
 * and the street address into two buffers that cwaInternal later reads. initData asks the server
 * for today's punch status and fills the department and user-name label. The on-duty and off-duty
 * buttons set nowState to 1 or 2 and post a sign-in with whatever the buffers hold at that moment,
 * which is empty text until the first fix arrives. A "2805" reply re-runs initData to show the new
 * punch time, and onDestroy cancels the calls and the location client.
 */
package user.rallanix.com.activity.office;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.attendance.AttendanceRecordActivity;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.CheckCwaStatusBean;
import user.rallanix.com.bean.SaveSignInBean;
import user.rallanix.com.bean.SaveSignlnCallbackBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

/**
 * @Description: 考勤打卡
 */
public class CheckWorkActivity extends ZKBaseActivity {

    @BindView(R.id.btn_goto)
    Button btnGoto;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_getoff)
    Button btnGetoff;
    @BindView(R.id.iv_appexa_back)
    ImageView iv_back;
    @BindView(R.id.tv_right_edit)
    TextView tv_record;
    @BindView(R.id.tv_project_title)
    TextView tv_title;
    @BindView(R.id.tv_location_text)
    TextView tv_location_text;
    @BindView(R.id.tv_username_and_dept)
    TextView tv_username_and_dept;

    /**
     * Holds the latest sign-in call so onDestroy can cancel it; each punch click replaces it with
     * a new call.
     */
    private Call<SaveSignlnCallbackBean> saveSignIn;
    /**
     * Holds the status query; it is reassigned whenever initData runs again after a successful
     * punch.
     */
    private Call<CheckCwaStatusBean> selectDayCwa;

    /**
     * Set by the button handlers just before cwaInternal and sent as the check type, so it must be
     * set before the request is built.
     */
    private int nowState =0; //0未打卡 1上班 2 下班
    /**
     * Filled by the location listener with longitude first, then a comma, then latitude; for
     * example 116.4 and 39.9 give "116.4,39.9".
     */
    private StringBuffer latStr = new StringBuffer();
    /**
     * Receives the full address text from the location fix; it is shown in tv_location_text and
     * sent as the site.
     */
    private StringBuffer streetStr = new StringBuffer();
    private String locationDate;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;

    @Override
    public void initView() {
        tv_record.setVisibility(View.VISIBLE);
        tv_record.setText("考勤记录");
        tv_record.setTextColor(ContextCompat.getColor(this, R.color.rp_button_blue));
        tv_title.setText("考勤打卡");
        // Starts location here so a fix can arrive before the user presses a punch button.
        initLocation();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The status query is asynchronous, so the name label below is filled before the punch
        // time comes back.
        requestSignInData();

        // If either GlobalVariable lookup throws, the exception is printed and the label keeps its
        // layout text.
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(GlobalVariable.getUserDepartment());
            sb.append(" ");
            sb.append(GlobalVariable.getUserName());
            tv_username_and_dept.setText(sb.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_checkwork;
    }


    private  void initLocation(){
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix and then stops, so the listener fills the buffers at most once per
        // opening of the screen.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }



    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Only a zero error code fills the buffers; any other code is logged and the
                // buffers keep their current contents, which a later punch still sends.
                if (amapLocation.getErrorCode() == 0) {
                    latStr.append( amapLocation.getLongitude());
                    latStr.append(",");
                    latStr.append(amapLocation.getLatitude());
                    streetStr.append(amapLocation.getAddress());
                    tv_location_text.setText(streetStr.toString());

                    L.i( "latStr : " +String.valueOf(latStr) + " streetStr : " +String.valueOf(streetStr) + " locationDate :"+locationDate);
                } else {
                    //定位失败
                    L.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending calls are cancelled only when they have been enqueued, because isExecuted is
        // false for a call that never started.
        super.onDestroy();
        if (saveSignIn != null){
            if (saveSignIn.isExecuted())
                saveSignIn.cancel();
        }

        if (selectDayCwa != null){
            if (selectDayCwa.isExecuted())
                selectDayCwa.cancel();
        }

        // mLocationClient is created in initView, so this relies on initView having run before the
        // activity is destroyed.
        mLocationClient.onDestroy();

    }

    @OnClick({R.id.btn_goto, R.id.btn_getoff,R.id.iv_appexa_back,R.id.tv_right_edit})
    @Override
    public void onClick(View v) {
        // Both punch buttons check the network first; when NetUtils.isNet returns false, the click
        // does nothing here.
        switch (v.getId()) {
            case R.id.btn_goto://上班
                if (NetUtils.isNet(mContext)) {
                    nowState = 1;
                    cwaInternal();
                }
                break;
            case R.id.btn_getoff://下班
                if (NetUtils.isNet(mContext)){
                    nowState = 2;
                    cwaInternal();
                }
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_right_edit://考勤记录
              startActivity(new Intent(this,AttendanceRecordActivity.class));
                break;
        }
    }



    /**
     * 发起考勤验证
     */
    private void cwaInternal() {
        // The progress bar shown here is dismissed in both onResponse and onFailure.
        showProgressBar();
        SaveSignInBean saveSignInBean = new SaveSignInBean();
        saveSignInBean.setTokenCode(GlobalVariable.getAccessToken());
        saveSignInBean.setLoginUserId(GlobalVariable.getUserId());
        saveSignInBean.setCoordinates(latStr.toString());
        saveSignInBean.setSite(streetStr.toString());
        // Sends 1 for on duty or 2 for off duty, copied from nowState as set by the button that
        // was clicked.
        saveSignInBean.setCheckType(nowState);

        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        saveSignIn = api.saveSignIn(saveSignInBean);
        saveSignIn.enqueue(new Callback<SaveSignlnCallbackBean>() {
            @Override
            public void onResponse(Call<SaveSignlnCallbackBean> call, Response<SaveSignlnCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String code = response.body().getStatusCode();
                        String desc = response.body().getStatusDesc();
                        // "2805" is the success code for this call; the null check comes first so
                        // a missing code goes to the failure branch rather than throwing.
                        if (code != null  && code.equals("2805")){

                            T.show(mContext, desc);
                            // Re-running initData fetches the punch time again so tvDate shows the
                            // punch just made.
                            initData();//更新时间

                            L.i(response.body().getReturnData().getTime(), response.body().getReturnData().getSite());
                        } else {
                            T.show(mContext, desc);
                            L.i( "打卡失败 ： "+desc +" 错误码:"+code);
                        }
                    }
                } else {
                    // A non-2xx reply shows the generic server error, and the error body is read
                    // only for the log.
                    try {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
                        L.i( "打卡失败 " + response.errorBody().string());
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

    /**
     * 获取考勤状态
     * check_type 1：上班 2:下班
     */
    private void requestSignInData() {
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectDayCwa = api.selectDayCwa(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        selectDayCwa.enqueue(new Callback<CheckCwaStatusBean>() {
            @Override
            public void onResponse(Call<CheckCwaStatusBean> call, Response<CheckCwaStatusBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Starts empty so that a null returnData, meaning no punch yet today,
                        // reaches the branch that hides tvDate.
                        String time = "";
                        try {
                            if (response.body().getReturnData() != null){ //非第一次打卡
                                time = response.body().getReturnData().getTime();
                            }
                            // A time such as "09:01" shows the label as the prefix followed by
                            // "09:01"; an empty time hides the label.
                            if (!TextUtils.isEmpty(time)) {
                                tvDate.setVisibility(View.VISIBLE);
                                tvDate.setText("打卡时间：" + time);
                                L.i( "time : "+time + " address : " + response.body().getReturnData().getSite());
                            } else {
                                tvDate.setVisibility(View.GONE);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A 2xx reply with no body shows a query-error toast.
                        T.show(mContext, "查询数据出错");
                    }
                } else {
                    try {
                        L.i( "查询时间出错" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckCwaStatusBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                T.show(mContext,mContext.getString(R.string.server_error));
            }
        });

    }

}
