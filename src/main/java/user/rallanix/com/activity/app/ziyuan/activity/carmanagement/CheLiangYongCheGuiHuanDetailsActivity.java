/*
 * Drives the form for handing a car back: the car's name, plate and id come from the launching
 * intent, and the user fills in return date, receiver, driver, costs, mileage and up to three
 * pictures. The return date comes back through onSelectedComplete, and the receiver and pictures
 * come back through onActivityResult. These fill fields that the submit path reads later. On
 * submit, formValidation checks the form and, when pictures exist, uploads them with OssManager
 * first. commitGuihuanInfo then builds a CarReturningBean and requestCarReturningdBy posts it with
 * Retrofit, closing the screen when the server answers with status "0000".
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CarReturningBean;
import user.rallanix.com.activity.app.ziyuan.bean.CarReturningCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 用车归还详情
 */

public class CheLiangYongCheGuiHuanDetailsActivity extends BaseActivity implements DatePickerCallback {


    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;

    @BindView(R.id.tv_carguihuan_platenumber)
    TextView tv_carguihuan_platenumber;
    @BindView(R.id.tv_carguihuan_name)
    TextView tv_carguihuan_name;

    @BindView(R.id.tv_carguihuan_end_time)
    TextView tv_carguihuan_end_time;

    @BindView(R.id.et_carguihuan_fuel)
    EditText et_carguihuan_fuel;
    @BindView(R.id.et_carguihuan_guolufei)
    EditText et_carguihuan_guolufei;
    @BindView(R.id.et_carguihuan_baoyangfei)
    EditText et_carguihuan_baoyangfei;
    @BindView(R.id.et_carguihuan_xiulifei)
    EditText et_carguihuan_xiulifei;
    @BindView(R.id.et_carguihuan_use_mileage)
    EditText et_carguihuan_use_mileage;

    @BindView(R.id.tv_carguihuan_receivedby)
    TextView tv_carguihuan_receivedby;
    @BindView(R.id.tv_guihuan_submit)
    TextView tv_guihuan_submit;

    @BindView(R.id.gvp_car_guihuan)
    GridViewPicSelect gvp_car_guihuan;

    @BindView(R.id.et_carguihuan_driver)
    EditText et_carguihuan_driver;

    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    private ArrayList<String> picDatas;


    /**
     * Epoch milliseconds of the chosen return date; 0 means nothing chosen yet, and the date
     * picker then opens at the current time.
     */
    private long stopUseTime = 0L;
    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_yongcheguihuan_xiangqing;
    }

    private String carName, carPlateNum;
    /**
     * Sent as vehId; stays 0 when the intent carries no "id" extra.
     */
    private int carId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("用车归还");
        getIntentData();
        initPictureChoose();

    }


    private void getIntentData() {
        Intent intent = getIntent();
        carName = intent.getStringExtra("name");
        carPlateNum = intent.getStringExtra("licenseNumber");
        carId = intent.getIntExtra("id", 0);

        // Both texts are set only when name and plate are both non-empty; if either is missing,
        // both views keep their layout text.
        if (carName != null && !carName.equals("") && carPlateNum != null && !carPlateNum.equals("")) {
            tv_carguihuan_name.setText(carName);
            tv_carguihuan_platenumber.setText(carPlateNum);
        }
    }

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.iv_appexa_back, R.id.tv_carguihuan_end_time, R.id.tv_guihuan_submit, R.id.tv_carguihuan_receivedby})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_carguihuan_end_time:
                // A date picked earlier becomes the picker's starting value, so reopening it shows
                // the last choice.
                DatePickerFragment stopTimeFragment = new DatePickerFragment(
                        stopUseTime == 0 ? System.currentTimeMillis() : stopUseTime);

                stopTimeFragment.show(getSupportFragmentManager(), "stopusetime");
                // The picker reports back through onSelectedComplete with the tag "stopusetime"
                // given to show.
                stopTimeFragment.setDatePickerCallback(this);
                break;

            case R.id.tv_carguihuan_receivedby: {
                Intent i1 = new Intent(this, SelectStaffSingActivity.class);
                // Request code 100 is matched in onActivityResult together with result code 112 to
                // read the chosen staff member.
                startActivityForResult(i1, 100);
            }
            break;
            case R.id.tv_guihuan_submit:
                formValidation();
                break;

        }

    }

    /**
     * Form values captured by formValidation on each submit and read later by commitGuihuanInfo,
     * which may run inside the upload callback, so they hold the values of the latest submit.
     */
    String endDate;
    String driver;
    String recev;
    String oilCost;
    String roadToll;
    String repairCost;
    String maintenanceFee;
    String useMileage;


    /**
     * Created on first submit and reused afterwards; every field is overwritten in
     * commitGuihuanInfo, so nothing from an earlier attempt survives.
     */
    private CarReturningBean returningBean;

    /**
     * Checks date, receiver and driver in that order and stops at the first empty one with a
     * toast. Empty amount fields become "0.00", so Double.valueOf in commitGuihuanInfo always has
     * text to parse. Any other text that does not parse as a double stops here with a toast.
     */
    private void formValidation() {


        endDate = tv_carguihuan_end_time.getText().toString();
        driver = et_carguihuan_driver.getText().toString();
        recev = tv_carguihuan_receivedby.getText().toString();
        oilCost = et_carguihuan_fuel.getText().toString();
        roadToll = et_carguihuan_guolufei.getText().toString();
        repairCost = et_carguihuan_xiulifei.getText().toString();
        maintenanceFee = et_carguihuan_baoyangfei.getText().toString();
        useMileage = et_carguihuan_use_mileage.getText().toString();


        if (endDate.equals("")) {
            T.show(this, "请选择归还日期");
            return;
        }

        if (recev.equals("")) {
            T.show(this, "请选择接收人");
            return;
        }


        if (driver.equals("")) {
            T.show(this, "请填写驾驶人");
            return;
        }

        if (oilCost.length() <= 0) {
            oilCost = "0.00";
        }

        if (roadToll.length() <= 0) {
            roadToll = "0.00";
        }
        if (repairCost.length() <= 0) {
            repairCost = "0.00";
        }
        if (maintenanceFee.length() <= 0) {
            maintenanceFee = "0.00";
        }
        if (useMileage.length() <= 0) {
            useMileage = "0.00";
        }
        try {
            Double.valueOf(oilCost);
            Double.valueOf(roadToll);
            Double.valueOf(repairCost);
            Double.valueOf(maintenanceFee);
            Double.valueOf(useMileage);
        } catch (NumberFormatException e) {
            T.show(this, "请填写正确的数字");
            return;
        }

        // With pictures the upload runs first, and the request is sent only from onSuccess with
        // the uploaded paths; on failure nothing is sent.
        if (picDatas.size() > 0) {
            showProgressBar();
            OssManager manager = new OssManager(this);
            ArrayList<String> imgPaths = new ArrayList<>();
            manager.ossUpload(imgPaths, picDatas, new UploadCallBack() {
                @Override
                public void onSuccess(List<String> filePath) {
                    commitGuihuanInfo(filePath);

                }

                @Override
                public void onFailure() {
                    // The failure path must hide the progress bar here, because
                    // requestCarReturningdBy, which would otherwise hide it, never runs.
                    dismissProgressBar();
                    LogPrint.w("上传图片失败");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                }
            });
        } else {

            // Without pictures an empty list is passed, and attaUrls is cleared in this call.
            commitGuihuanInfo(new ArrayList<String>());

        }


    }

    /**
     * Copies the validated strings into the bean; Double.valueOf cannot fail here because
     * formValidation already parsed the same strings. receivedbyId comes from the staff picker
     * result, or 0 if none was returned.
     */
    private void commitGuihuanInfo(List<String> attaUrls) {
        if (returningBean == null) {
            returningBean = new CarReturningBean();
        }
        returningBean.tokenCode = GlobalVariable.getAccessToken();
        returningBean.vehId = carId;
        returningBean.returnDateTime = endDate;
        returningBean.driver = driver;
        returningBean.receiveUserId = receivedbyId;
        returningBean.oilCost = Double.valueOf(oilCost);
        returningBean.roadToll = Double.valueOf(roadToll);
        returningBean.repairCost = Double.valueOf(repairCost);
        returningBean.maintenanceFee = Double.valueOf(maintenanceFee);
        returningBean.useMileage = Double.valueOf(useMileage);
        returningBean.loginUserId = GlobalVariable.getUserId();

        // Uploaded paths are joined with commas and the trailing comma is cut, e.g.
        // ["a.jpg","b.jpg"] gives "a.jpg,b.jpg," and then "a.jpg,b.jpg".
        if (attaUrls.size() > 0) {
            StringBuffer picSb = new StringBuffer();
            for (int i = 0; i < attaUrls.size(); i++) {
                picSb.append(attaUrls.get(i));
                picSb.append(",");
            }
            String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
            L.i("urls : " + urls);
            returningBean.attaUrls = urls;
            requestCarReturningdBy(returningBean);
        } else {
            // No pictures sends a null attaUrls, not an empty string.
            returningBean.attaUrls = null;
            requestCarReturningdBy(returningBean);
        }

    }


    private Call<CarReturningCallbackBean> requestReturningCar;
    private Call<UploadImagesCallbackBean> requestUploadImage;


    /**
     * Keeps the Call in a field so onDestroy can cancel it if the screen closes while the request
     * is in flight.
     */
    private void requestCarReturningdBy(CarReturningBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        requestReturningCar = api.requestReturningCar(bean);
        showProgressBar();
        requestReturningCar.enqueue(new Callback<CarReturningCallbackBean>() {
            @Override
            public void onResponse(Call<CarReturningCallbackBean> call, Response<CarReturningCallbackBean> response) {
                dismissProgressBar();
                // isSuccessful covers HTTP 2xx only; the server's own result is then read from
                // statusCode in the body.
                if (response.isSuccessful()) {

                    String json = response.body().toString();
                    L.i("response:" + json);
                    // "0000" is the one status treated as success: a toast is shown and the
                    // activity finishes; any other code shows statusDesc and keeps the form open
                    // for another try.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交申请成功");
                        CheLiangYongCheGuiHuanDetailsActivity.this.finish();

                    } else {
                        ToastUtils.showToast(mContext, "归还车辆失败 " + response.body().statusDesc);

                    }

                } else {
                    // Reading errorBody().string() can throw IOException, hence the try; the toast
                    // is shown before the read so it appears either way.
                    try {
                        ToastUtils.showToast(CheLiangYongCheGuiHuanDetailsActivity.this, getString(R.string.server_error));
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CarReturningCallbackBean> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
            }
        });


    }


    private int receivedbyId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The staff picker answers with result code 112; staffId defaults to 0 if the extra is
        // missing.
        if (resultCode == 112 && requestCode == 100) {
            receivedbyId = data.getIntExtra("staffId", 0);
            tv_carguihuan_receivedby.setText(data.getStringExtra("staffName"));
        }

        // Request code 30 is the image selector launched from the grid. The list is cleared and
        // refilled in place, so picDatas stays the same object the adapter and click listener
        // already hold.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            picDatas.clear();
            for (int i = 0; i < path.size(); i++) {
                picDatas.add(path.get(i));
            }
            if (gridViewPicSelectAdapter != null && picDatas != null) {
                gridViewPicSelectAdapter.datas = picDatas;
                gridViewPicSelectAdapter.notifyDataSetChanged();
            }
        }

        // Result code 40 comes from the picture viewer, which returns the possibly shortened list.
        // Only the result code is checked, and picDatas is replaced by a new list, so the
        // adapter's datas must be pointed at it again.
        if (resultCode == 40 && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("list");
            if (list != null) {
                picDatas = data.getStringArrayListExtra("list");
                if (gridViewPicSelectAdapter != null && picDatas != null) {
                    gridViewPicSelectAdapter.datas = picDatas;
                    gridViewPicSelectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSelectedComplete(String tag, String date) {
        // Only the "stopusetime" tag is handled; any other tag changes nothing.
        switch (tag) {

            case "stopusetime":
                // The parsed time is kept so the next opening of the picker starts at this date.
                stopUseTime = FormatUtils.formatDate(date);
                tv_carguihuan_end_time.setText(date);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the list and adapter only once, so the adapter and this activity share the same
     * picDatas list.
     */
    private void initPictureChoose() {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_car_guihuan.setAdapter(gridViewPicSelectAdapter);
        }
        gvp_car_guihuan.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or beyond the picture count is the grid's extra cell. It opens the
                // multi-image selector with the camera, a limit of 3 and the current pictures
                // preselected, and the result arrives under request code 30.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create().showCamera(true).count(3).multi().origin(picDatas).start(CheLiangYongCheGuiHuanDetailsActivity.this, 30);
                    return;
                } else {
                    // Tapping an existing picture opens the viewer on it; edits come back under
                    // result code 40.
                    Intent intent = new Intent(CheLiangYongCheGuiHuanDetailsActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a call that has been executed is cancelled, so a response cannot reach a destroyed
        // activity.
        if (requestReturningCar != null && requestReturningCar.isExecuted())
            requestReturningCar.cancel();
        if (requestUploadImage != null && requestUploadImage.isExecuted())
            requestUploadImage.cancel();

    }

}
