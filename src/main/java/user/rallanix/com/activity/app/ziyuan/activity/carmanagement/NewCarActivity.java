/*
 * Runs a form for adding a vehicle record, with a type dialog, three date pickers, a department
 * chosen in another screen, and up to three attached pictures. On submit, formValidation reads
 * every field and checks them in a fixed order. It then uploads the pictures through OssManager,
 * and its success callback passes the returned file names to commitCarInfo, which fills an
 * AddCarBean and posts it with Retrofit in addCar. The picture list is shared between this
 * activity and the grid adapter. The destroyed flag and the stored Call let onDestroy stop late
 * callbacks and pending requests.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.app.ziyuan.bean.AddCarBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddCarCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 资源管理 -》 车辆管理 -》 新增车辆
 */

public class NewCarActivity extends BaseActivity implements DatePickerCallback {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_addcar_name)
    EditText et_addcar_name; // 车辆名称
    @BindView(R.id.tv_addcar_cartype)
    TextView tv_addcar_cartype; // 车辆类型
    @BindView(R.id.et_addcar_number_plate)
    EditText et_addcar_number_plate; // 车牌号码
    @BindView(R.id.tv_addcar_buydate)
    TextView tv_addcar_buydate; // 购买日期
    @BindView(R.id.tv_addcar_insurance)
    TextView tv_addcar_insurance; // 保险日期
    @BindView(R.id.tv_addcar_yearsurvey)
    TextView tv_addcar_yearsurvey; // 年检日期
    @BindView(R.id.et_addcar_price)
    MoneyEditText et_addcar_price; // 发票价格
    @BindView(R.id.et_addcar_input_price)
    MoneyEditText et_addcar_input_price; // 入账价格
    @BindView(R.id.gvp_add_car)
    GridViewPicSelect gvp_add_car;
    @BindView(R.id.tv_addcar_dept)
    TextView tv_addcar_dept; // 归属部门
    @BindView(R.id.et_addcar_vehiclenumber)
    EditText et_addcar_vehiclenumber; // 车辆识别码
    @BindView(R.id.tv_addcar)
    TextView tv_addcar; // 提交按钮
    @BindView(R.id.et_addcar_remarks)
    EditText et_addcar_remarks; // 备注

    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    private ArrayList<String> picDatas;
    /**
     * Labels offered by the vehicle-type dialog; the dialog's position argument indexes straight
     * into this array, so the shown text and the stored text always match.
     */
    private static String[] type = { "大型客车", "小型汽车", "货车"};
    /**
     * A value of 0 means no date has been picked yet, so the picker opens at the current time;
     * after a pick it holds the parsed millis so reopening starts on that date.
     */
    private long buyDateTime = 0;
    private long yearSurveyTime = 0;
    private long insuranceTime = 0;

    /**
     * Set only from the department screen's result, with 0 when the "depId" extra is absent.
     */
    private int deptID;
    /**
     * These strings are snapshots taken by formValidation at submit time and read later by
     * commitCarInfo, after the asynchronous upload returns.
     */
    String carName; //　车辆名称
    String carType; //　车辆类型
    String carNumber; // 车牌号码
    String carBuyDate; // 购买日期
    String carAnnualInspectionDate; // 年检日期
    String carInsuranceDate; // 保险日期
    String carInvoicePrice; // 发票价格

    String entryPrice; // 入账价格
    String deptName; // 归属部门
    String carVehicleNumber; // 车辆识别码
    String remark = ""; // 备注

    /**
     * Created once and reused; every field is overwritten on each submission, so a retry after a
     * failed request sends current values.
     */
    private AddCarBean addCarBean;
    private Call<AddCarCallbackBean> requestAddCar;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    /**
     * Set in onDestroy and checked first in the upload callbacks, so a finished activity never
     * starts the add request or touches its views.
     */
    private boolean destroyed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增车辆");
        initPictureChoose();

        // Both price fields get the same input filter array, so they accept the same characters.
        et_addcar_price.setFilters(number);
        et_addcar_input_price.setFilters(number);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick() {

    }

    @OnClick({R.id.back, R.id.tv_addcar_cartype, R.id.tv_addcar_buydate, R.id.tv_addcar_yearsurvey,
            R.id.tv_addcar_insurance, R.id.tv_addcar_dept, R.id.tv_addcar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_addcar_cartype: // 车辆类型
                new MaterialDialog.Builder(this).title("选择车辆类型").items(type).itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        tv_addcar_cartype.setText(type[position]);
                    }
                }).show();
                break;
            case R.id.tv_addcar_buydate: // 购买日期
                // The tag given to show() is the one onSelectedComplete switches on to decide
                // which field and timestamp to update.
                DatePickerFragment buyDateFragment = new DatePickerFragment(buyDateTime == 0 ? System.currentTimeMillis() : buyDateTime, false);
                buyDateFragment.show(getSupportFragmentManager(), "buydatetime");
                buyDateFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_addcar_yearsurvey:// 年检日期
                DatePickerFragment yearSurveyFragment = new DatePickerFragment(yearSurveyTime == 0 ? System.currentTimeMillis() : yearSurveyTime, false);
                yearSurveyFragment.show(getSupportFragmentManager(), "yearsurveytime");
                yearSurveyFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_addcar_insurance:// 保险日期
                DatePickerFragment insuranceFragment = new DatePickerFragment(insuranceTime == 0 ? System.currentTimeMillis() : insuranceTime, false);
                insuranceFragment.show(getSupportFragmentManager(), "insurancetime");
                insuranceFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_addcar_dept:// 归属部门
                // The result is recognised in onActivityResult by result code 300 alone, not by
                // this request code 99.
                startActivityForResult(new Intent(this, SelectDepartmentActivity.class), 99);
                break;
            case R.id.tv_addcar: // 提交按钮
                formValidation();
                break;
        }
    }

    /**
     * 表单验证
     */
    private void formValidation() {
        // Every field is read before any check, so the fields are filled even when validation
        // stops early.
        carName = et_addcar_name.getText().toString();
        carType = tv_addcar_cartype.getText().toString();
        carNumber = et_addcar_number_plate.getText().toString();
        // Grouping commas are stripped so the later Double.valueOf can parse the text, e.g.
        // "12,345.60" becomes "12345.60".
        carInvoicePrice = et_addcar_price.getText().toString().replace(",", "");
        entryPrice = et_addcar_input_price.getText().toString().replace(",", "");
        carBuyDate = tv_addcar_buydate.getText().toString();
        carInsuranceDate = tv_addcar_insurance.getText().toString();
        carAnnualInspectionDate = tv_addcar_yearsurvey.getText().toString();
        carVehicleNumber = et_addcar_vehiclenumber.getText().toString();
        deptName = tv_addcar_dept.getText().toString();
        remark = et_addcar_remarks.getText().toString();
        // Checks run in this order and only the first empty field produces a toast; a value of
        // only spaces is not equal to "" and counts as filled.
        if (carName.equals("")) {
            user.rallanix.com.utils.T.show(this, "请填写车辆名称");
        } else if (carNumber.equals("")) {
            user.rallanix.com.utils.T.show(this, "请填写车牌号码");
        } else if (carVehicleNumber.equals("")) {
            user.rallanix.com.utils.T.show(this, "请填写车辆识别码");
        } else if(carType.equals("")) {
            user.rallanix.com.utils.T.show(this, "请填写车辆类型");
        } else if (carBuyDate.equals("")) {
            user.rallanix.com.utils.T.show(this, "请选择购买日期");
        } else if (carInsuranceDate.equals("")) {
            user.rallanix.com.utils.T.show(this, "请选择保险日期");
        } else if (carAnnualInspectionDate.equals("")) {
            user.rallanix.com.utils.T.show(this, "请选择年检日期");
        } else if (carInvoicePrice.equals("")) {
            user.rallanix.com.utils.T.show(this, "请填写发票价格");
        } else if (entryPrice.equals("")) {
            user.rallanix.com.utils.T.show(this, "请填写入账价格");
        } else if (deptName.equals("")) {
            user.rallanix.com.utils.T.show(this, "请选择归属部门");
        } else if (picDatas.size() <= 0) {
            user.rallanix.com.utils.T.show(this,"请添加附件");
        } else if (picDatas.size() > 0) {
            // 上传图片
            showProgressBar();
            // The progress bar shown here stays up on upload success and is dismissed only by the
            // add request's callbacks, or right away on upload failure.
            OssManager manager = new OssManager(this);
            manager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                @Override
                public void onSuccess(List<String> fileNameList) {
                  if (destroyed) {
                      return;
                  }
                  // fileNameList holds the uploaded names that commitCarInfo joins into attaUrls.
                  commitCarInfo(fileNameList);
                }

                @Override
                public void onFailure() {
                    if (destroyed) {
                        return;
                    }
                    dismissProgressBar();
                    LogPrint.w("上传图片失败");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                }
            });
        } else {
            user.rallanix.com.utils.T.show(this,"请选择附件");
        }
    }

    /**
     * 提交车辆信息
     */
    private void commitCarInfo(List<String> list) {
        if (addCarBean == null) {
            addCarBean = new AddCarBean();
        }
        addCarBean.tokenCode = GlobalVariable.getAccessToken();
        addCarBean.celiaName = carName;
        addCarBean.celiaType = carType;
        addCarBean.licenseNumber = carNumber;
        addCarBean.vehicleNumber = carVehicleNumber;
        addCarBean.buyDate = carBuyDate;
        addCarBean.annualInspectionDate = carAnnualInspectionDate;
        addCarBean.insuranceDate = carInsuranceDate;
        // Both prices arrive comma-free from formValidation, e.g. "12345.6" becomes 12345.6.
        addCarBean.invoicePrice = Double.valueOf(carInvoicePrice);
        addCarBean.entryPrice = Double.valueOf(entryPrice);
        addCarBean.deptId = deptID;
        addCarBean.loginUserId = GlobalVariable.getUserId();
        addCarBean.remark = remark;

        // Appends each name plus a comma, then cuts the final character: ["a.jpg", "b.jpg"] gives
        // "a.jpg,b.jpg," and then "a.jpg,b.jpg". This needs at least one name, since an empty list
        // makes the end index -1 and substring throws.
        StringBuffer picSb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            picSb.append(list.get(i));
            picSb.append(",");
        }
        String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
        L.i("urls : " + urls);
        addCarBean.attaUrls = urls;
        addCar(addCarBean);
    }

    private void addCar(AddCarBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        // The Call is kept in a field so onDestroy can cancel it if the activity closes first.
        requestAddCar = api.requestAddCar(bean);
        requestAddCar.enqueue(new Callback<AddCarCallbackBean>() {
            @Override
            public void onResponse(Call<AddCarCallbackBean> call, Response<AddCarCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    response.body().toString();
                    // Only status "0000" counts as success and closes the screen; any other status
                    // shows the server's description and code and leaves the form open for another
                    // submit.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "新增车辆失败 " + response.body().statusDesc + " " + "错误代码：" + response.body().statusCode);
                    }
                } else {
                    // A non-2xx HTTP reply has no parsed body, so the raw error body is logged
                    // instead; reading it can throw IOException.
                    try {
                        user.rallanix.com.utils.T.show(NewCarActivity.this,getString(R.string.server_error));
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddCarCallbackBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(NewCarActivity.this, getString(R.string.server_error));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched by result code only, so any screen returning 300 is treated as a department
        // choice; data is read without a null check.
        if (resultCode == 300) {
            deptID = data.getIntExtra("depId", 0);
            tv_addcar_dept.setText(data.getStringExtra("depName"));
        }

        // The picker result replaces the contents of picDatas in place, so the adapter, which
        // holds the same list, sees the new paths; e.g. picking two images leaves exactly those
        // two.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            // 获取返回的图片列表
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

        // The preview screen returns its edited list under "list"; picDatas is replaced with that
        // new list object, and the adapter is pointed at it so both share one list again.
        if (resultCode == 40 && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("list");
            if (list != null) {
                // 删除/添加后,更新列表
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
        // Stores the parsed time so the matching picker reopens on the chosen date, and shows the
        // text form, which is what formValidation later submits.
        switch (tag) {
            case "buydatetime":
                buyDateTime = FormatUtils.formatDateField(date);
                tv_addcar_buydate.setText(date);
                break;
            case "yearsurveytime":
                yearSurveyTime = FormatUtils.formatDateField(date);
                tv_addcar_yearsurvey.setText(date);
                break;
            case "insurancetime":
                insuranceTime = FormatUtils.formatDateField(date);
                tv_addcar_insurance.setText(date);
                break;
        }
    }

    /**
     * 添加图片
     */
    private void initPictureChoose() {
        // The list is created before the adapter so the adapter is built on this same instance,
        // which the picker branch of onActivityResult depends on.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(NewCarActivity.this, picDatas);
            gvp_add_car.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_car.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the picture count are the extra add cell after the last
                // picture. It opens the selector with camera, up to 3 images, multi-select and the
                // current pictures preselected, under request code 30.
                if (position >= picDatas.size()) {
                    // 最后加一个圆圈图片
                    L.i("Position : " + position);
                    MultiImageSelector.create().showCamera(true).count(3).multi().origin(picDatas).start(NewCarActivity.this, 30);
                } else {
                    // Tapping an existing picture opens the preview at that index with the full
                    // list; its result comes back with result code 40.
                    Intent intent = new Intent(NewCarActivity.this, CheckPictureActivity.class);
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
        // The flag is set before cancelling so any callback that still runs returns early; each
        // call is cancelled only once it has been executed.
        destroyed = true;
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
        if (requestAddCar != null && requestAddCar.isExecuted()) {
            requestAddCar.cancel();
        }
    }
}
