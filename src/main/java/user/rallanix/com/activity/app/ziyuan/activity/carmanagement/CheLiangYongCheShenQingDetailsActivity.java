/*
 * Collects a car-use application for one vehicle and submits it to the server. The vehicle's id,
 * name and plate arrive as Intent extras. The applicant and auditor come back from the
 * staff-picker screen through onActivityResult, and the start and end times come from date-picker
 * dialogs that report through onSelectedComplete. Pressing submit runs formValidation, which
 * checks the required fields in order, joins the chosen auditor ids and fills a BorrowCarBean.
 * requestBorrowCar then sends that bean asynchronously and closes the screen on a success code,
 * keeping the pending call in a field so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowCarBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarBorrowCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;

public class CheLiangYongCheShenQingDetailsActivity extends BaseActivity implements DatePickerCallback, AuditorChooseItemListener {

    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_car_platenumber)
    TextView tv_car_platenumber;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.tv_carborrow_dept)
    TextView tv_carborrow_dept;
    @BindView(R.id.tv_carborrow_user)
    TextView tv_carborrow_user;
    @BindView(R.id.tv_carborrow_start_time)
    TextView tv_carborrow_start_time;
    @BindView(R.id.tv_carborrow_end_time)
    TextView tv_carborrow_end_time;
    @BindView(R.id.et_carborrow_start_address)
    EditText et_carborrow_start_address;
    @BindView(R.id.et_carborrow_end_address)
    EditText et_carborrow_end_address;
    @BindView(R.id.et_carborrow_connection)
    EditText et_carborrow_connection;
    @BindView(R.id.et_carborrow_project)
    EditText et_carborrow_project;
    @BindView(R.id.et_carborrow_content)
    EditText et_carborrow_content;
    @BindView(R.id.auditorchoose_car)
    AuditorChooseView auditorchoose_car;
    @BindView(R.id.tv_borrow_submit)
    TextView tv_borrow_submit;
    /**
     * Form text copied by formValidation on every submit press, so these always hold the last
     * submitted values.
     */
    String shenqingren, startTime, endTime, content, depeName;
    /**
     * Milliseconds of the chosen start and end times; 0 means nothing has been picked yet, so the
     * picker opens at the current time instead.
     */
    private long startUseTime = 0;
    private long stopUseTime = 0;

    /**
     * Kept so onDestroy can cancel the request; each submit replaces it with a new call.
     */
    private Call<CarBorrowCallbackBean> requestBorrowCar;
    /**
     * Created on the first valid submit and reused afterwards, with every field overwritten before
     * sending.
     */
    private BorrowCarBean borrowCarBean;
    private String carPlateNum, carName;
    /**
     * carId comes from the "id" extra (0 when absent). userId and deptID are set when the staff
     * picker returns for request 100, and deptID is also set by result code 300.
     */
    private int carId, userId, deptID;


    /**
     * Shared by reference with the adapter, so edits here show up after a notify. Only entries
     * with isAddIcon set are sent as auditors.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    /**
     * Comma-joined auditor ids, rebuilt on each successful validation.
     */
    private String auditorID = "";


    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_yongcheshenqing_xiangqing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("用车申请");
        getIntentData();
        initAuditorView();
    }

    /**
     * The null guards let repeat calls keep the same list and adapter. The adapter reports item
     * taps back to onItemClickListener.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            auditorchoose_car.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    /**
     * The applicant field opens the staff picker with request code 100, which onActivityResult
     * matches. The two time fields open pickers tagged "startusetime" and "stopusetime", which
     * onSelectedComplete switches on.
     */
    @OnClick({R.id.tv_borrow_submit, R.id.tv_carborrow_user, R.id.tv_carborrow_start_time,
            R.id.tv_carborrow_end_time, R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_borrow_submit:
                formValidation();
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_carborrow_user://  申请人
                Intent intentUser = new Intent(CheLiangYongCheShenQingDetailsActivity.this, SelectStaffSingActivity.class);
                startActivityForResult(intentUser, 100);
                break;
            case R.id.tv_carborrow_start_time://  开始时间
                // Reopens at the previously chosen time, or at now while startUseTime is still 0.
                DatePickerFragment startTimeFragment = new DatePickerFragment(
                        startUseTime == 0 ? System.currentTimeMillis() : startUseTime);
                startTimeFragment.show(getSupportFragmentManager(), "startusetime");
                startTimeFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_carborrow_end_time://  结束时间
                DatePickerFragment stopTimeFragment = new DatePickerFragment(
                        stopUseTime == 0 ? System.currentTimeMillis() : stopUseTime);
                stopTimeFragment.show(getSupportFragmentManager(), "stopusetime");
                stopTimeFragment.setDatePickerCallback(this);
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first empty field, in this order: applicant, start time, end time, departure,
     * destination, reason. Relative customer and project may stay empty. Only after these pass
     * does it require at least one auditor.
     */
    private void formValidation() {
        startTime = tv_carborrow_start_time.getText().toString();
        endTime = tv_carborrow_end_time.getText().toString();
        shenqingren = tv_carborrow_user.getText().toString();
        content = et_carborrow_content.getText().toString();
        if (shenqingren.equals("")) {
            T.show(CheLiangYongCheShenQingDetailsActivity.this, "请选择申请人");
        } else if (startTime.equals("")) {
            T.show(CheLiangYongCheShenQingDetailsActivity.this, "请选择开始时间");
        } else if (endTime.equals("")) {
            T.show(CheLiangYongCheShenQingDetailsActivity.this, "请选择结束时间");
        } else if (et_carborrow_start_address.getText().toString().equals("")) {
            T.show(CheLiangYongCheShenQingDetailsActivity.this, "请选择出发地");
        } else if (et_carborrow_end_address.getText().toString().equals("")) {
            T.show(CheLiangYongCheShenQingDetailsActivity.this, "请选择目的地");
        } else if (content.equals("")) {
            T.show(CheLiangYongCheShenQingDetailsActivity.this, "请填写申请事由");
        } else {
            if (borrowCarBean == null) {
                borrowCarBean = new BorrowCarBean();
            }

            // Builds ids with a trailing comma; for flagged auditors 7 and 9 this gives "7,9,".
            StringBuffer sbAuditor = new StringBuffer();
            if (auditorChooseBeanList != null) {
                for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                    LogPrint.logILsj("lsj", "12313");
                    if (auditorChooseBeanList.get(i).isAddIcon) {
                        LogPrint.logILsj("lsj", "2222");
                        sbAuditor.append(auditorChooseBeanList.get(i).auditorId);
                        sbAuditor.append(",");
                    }

                }

            }
            // Empty means no entry had isAddIcon set, including the case of an empty list.
            if (sbAuditor.toString().length() <= 0) {
                T.show(this, "请选择审核人");
            } else {
                // Drops the trailing comma, turning "7,9," into "7,9".
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);
                // The token and login user id are read from GlobalVariable at send time, not when
                // the screen opens.
                borrowCarBean.tokenCode = GlobalVariable.getAccessToken();
                borrowCarBean.vehId = carId;
                borrowCarBean.applyUserId = userId;
                borrowCarBean.deptId = deptID;
                // Times are sent as the displayed picker text, not as the stored milliseconds.
                borrowCarBean.useStartTime = startTime;
                borrowCarBean.useEndTime = endTime;
                borrowCarBean.fromAddress = et_carborrow_start_address.getText().toString();
                borrowCarBean.toAddress = et_carborrow_end_address.getText().toString();
                borrowCarBean.relativeCustomer = et_carborrow_connection.getText().toString();
                borrowCarBean.relativeProject = et_carborrow_project.getText().toString();
                borrowCarBean.applyReason = content;
                borrowCarBean.auditUserIds = auditorID;
                borrowCarBean.loginUserId = GlobalVariable.getUserId();
                requestBorrowCar(borrowCarBean);
            }


        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        carName = intent.getStringExtra("name");
        carPlateNum = intent.getStringExtra("licenseNumber");
        carId = intent.getIntExtra("id", 0);
        // Both the name and the plate must be non-null and non-empty; otherwise neither view is
        // changed.
        if (carName != null && !carName.equals("") && carPlateNum != null && !carPlateNum.equals("")) {
            tv_car_name.setText(carName);
            tv_car_platenumber.setText(carPlateNum);
        }
    }

    /**
     * The tag strings must stay identical to those given to show() in onClick, or the pick is
     * ignored. The date text is shown as-is and also parsed to milliseconds so the picker can
     * reopen at it.
     */
    @Override
    public void onSelectedComplete(String tag, String date) {
        switch (tag) {
            case "startusetime":
                startUseTime = FormatUtils.formatDate(date);
                tv_carborrow_start_time.setText(date);
                break;
            case "stopusetime":
                stopUseTime = FormatUtils.formatDate(date);
                tv_carborrow_end_time.setText(date);
                break;
        }
    }

    /**
     * Left empty: clicks go through the annotated onClick(View), and the screen loads no data on
     * start.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 获取回调数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both staff-picker requests (100 and 101) are handled only when the result code is 112.
        if (resultCode == 112) {
            if (requestCode == 101) {
                // Picking an auditor replaces the whole list, so the list holds one auditor after
                // each pick. The new bean is flagged true so formValidation counts it.
                auditorChooseBeanList.clear();
                AuditorChooseBean itemBean = new AuditorChooseBean(data.getStringExtra("staffAvator"),data.getStringExtra("staffName"),data.getIntExtra("staffId",0),true);
                auditorChooseBeanList.add(itemBean);
                if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                    auditorChooseAdapter.datas = auditorChooseBeanList;
                    auditorChooseAdapter.notifyDataSetChanged();
                }



            }
            // Choosing the applicant also sets the department to that staff member's own
            // department.
            if (requestCode == 100) {
                userId = data.getIntExtra("staffId", 0);
                tv_carborrow_user.setText(data.getStringExtra("staffName"));
                deptID = data.getIntExtra("staffDepId", 0);
                tv_carborrow_dept.setText(data.getStringExtra("staffDepName"));
            }


        }
        // Result code 300 is handled whatever the request code, and changes only the department.
        if (resultCode == 300) {
            deptID = data.getIntExtra("depId", 0);
            tv_carborrow_dept.setText(data.getStringExtra("depName"));
        }


    }

    /**
     * 申请借车接口调用
     */
    private void requestBorrowCar(BorrowCarBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        requestBorrowCar = api.requestBorrowCar(bean);
        showProgressBar();
        requestBorrowCar.enqueue(new Callback<CarBorrowCallbackBean>() {
            @Override
            public void onResponse(Call<CarBorrowCallbackBean> call
                    , Response<CarBorrowCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    // "0000" means success and closes the screen, and "2111" means a duplicate
                    // application. Any other code reports failure and leaves the form open so it
                    // can be edited and resubmitted.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交申请成功");
                        finish();
                    } else if ("2111".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "申请重复");
                    } else {
                        ToastUtils.showToast(mContext, "申请车辆失败");
                        L.i(" ERROR : " + json);
                    }
                } else {
                    // For a non-2xx HTTP status, the error body is only logged and no message is
                    // shown.
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CarBorrowCallbackBean> call, Throwable t) {
                // Reached when the request fails without an HTTP response.
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }


    /**
     * A position at or past the end of the list opens the staff picker with request code 101. Any
     * other position removes that auditor.
     */
    @Override
    public void onItemClickListener(int position) {
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        } else {
            auditorChooseBeanList.remove(position);
            auditorChooseAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the borrow request once it has been enqueued, so its callbacks do not act on a
        // destroyed screen.
        if (null != requestBorrowCar && requestBorrowCar.isExecuted()) {
            requestBorrowCar.cancel();
        }
    }


}
