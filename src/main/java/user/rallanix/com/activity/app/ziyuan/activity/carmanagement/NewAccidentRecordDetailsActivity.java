/*
 * Collects a new vehicle accident record from a form, uploads its attached photos and posts the
 * record to the server. Clicks go through onClick(View) to child screens whose answers return in
 * onActivityResult, filling the vehicle, responsible person, auditor and picture fields, while a
 * date picker returns the accident time through onSelectedComplete. Saving runs formValidation,
 * which checks fields in order, joins the auditor IDs and uploads picDatas with OssManager; the
 * returned file names go to commitAccidentInfo, which fills a reused AddAccidentBean for
 * requestAddAccident to send. The picture list and the auditor list are each shared with a grid
 * adapter that reads them directly.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.AddAccidentBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddAccidentCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * @描述：新增事故记录
 */
public class NewAccidentRecordDetailsActivity extends BaseActivity implements
        AuditorChooseItemListener,DatePickerCallback {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_accident_add_name)
    TextView tvAccidentAddName;
    @BindView(R.id.tv_accident_add_platenumber)
    TextView tvAccidentAddPlatenumber;
    @BindView(R.id.tv_accident_add_dept)
    TextView tvAccidentAddDept;
    @BindView(R.id.tv_accident_add_responsible)
    TextView tvAccidentAddResponsible;
    @BindView(R.id.tv_accident_add_time)
    TextView tvAccidentAddTime;
    @BindView(R.id.et_accident_add_respons)
    EditText etAccidentAddRespons;
    @BindView(R.id.et_accident_add_accidenamount)
    MoneyEditText etAccidentAddAccidenamount;
    @BindView(R.id.et_accidentadd_insurancepaymentamount)
    MoneyEditText etAccidentaddInsurancepaymentamount;
    @BindView(R.id.et_accident_add_otheramount)
    MoneyEditText etAccidentAddOtheramount;
    @BindView(R.id.auditorchoose_accident)
    AuditorChooseView auditorchooseAccident;
    @BindView(R.id.tv_save_accident)
    TextView tvSaveAccident;
    @BindView(R.id.gvp_add_accident)
    GridViewPicSelect gvp_add_accident;

    /**
     * Accident time in milliseconds; 0 means no date has been picked yet, and the date picker then
     * opens at the current time.
     */
    private long accidentTime = 0L;
    /**
     * Set only from the vehicle chooser result in onActivityResult, defaulting to 0 when the extra
     * is absent.
     */
    private int vehId;//车辆Id
    private int deptId;//部门Id
    /**
     * Created once on the first submit and reused afterwards, so fields not overwritten keep their
     * earlier values.
     */
    private AddAccidentBean addAccidentBean;
    String carName;
    String accidenAmount;
    String insurancePaymentAmount;
    String otherAmount;
    String responsible;
    String addTime;
    String addRespons;
    /**
     * Call handles kept so onDestroy can cancel them.
     */
    private Call<UploadImagesCallbackBean> requestUploadImage;
    private Call<AddAccidentCallbackBean> requestAddAccident;
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    /**
     * Comma-joined auditor IDs built by formValidation and copied into the request bean.
     */
    private String auditorID;
    //选择图片
    GridViewPicSelectAdapter gridViewPicSelectAdapter = null;
    //获取照片选择地址
    private ArrayList<String> picDatas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_accident_record_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("新增事故记录");
        // The three money fields share the same number input filter.
        etAccidentAddAccidenamount.setFilters(number);
        etAccidentaddInsurancepaymentamount.setFilters(number);
        etAccidentAddOtheramount.setFilters(number);
        // Both initializers must run before any result arrives, because onActivityResult writes
        // into auditorChooseBeanList and picDatas without creating them.
        initAuditorView();
        initPictureChoose();
    }

        /**
         * 初始化人员选人的空间
         */
        private void initAuditorView () {
            // Creates the list before the adapter so the adapter and this activity share one list
            // instance.
            if (auditorChooseBeanList == null) {
                auditorChooseBeanList = new ArrayList<>();
            }
            if (auditorChooseAdapter == null) {
                auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
                auditorchooseAccident.setAdapter(auditorChooseAdapter);
            }

            // Routes item taps in the auditor view to onItemClickListener.
            auditorChooseAdapter.setAuditorChooseItemListener(this);
        }

    @OnClick({R.id.iv_appexa_back, R.id.tv_accident_add_name,R.id.tv_accident_add_time,R.id.tv_save_accident, R.id.tv_accident_add_responsible})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_accident_add_name://车辆名称
                // Request code 201; the result is recognised in onActivityResult by result code
                // 300 alone, not by this request code.
                Intent intent = new Intent(this, CheLiangChaKanActivity.class);
                intent.putExtra("isCarChoose",true);
                startActivityForResult(intent,201);
                break;

            case R.id.tv_accident_add_responsible://责任人
                Intent intentZRR = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intentZRR, 122);
                break;
            case R.id.tv_accident_add_time://事故时间
                // Opens at the last chosen accident time, or at now when none was picked; the tag
                // "accidenttime" is what onSelectedComplete checks to accept the result.
                DatePickerFragment repairFragment = new DatePickerFragment(accidentTime == 0 ? System.currentTimeMillis() : accidentTime, false);
                repairFragment.show(getSupportFragmentManager(), "accidenttime");
                repairFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_save_accident://保存
                formValidation();
                break;
            case R.id.iv_appexa_back://返回
                finish();
                break;
        }
    }

    /**
     * Reads every field into the string fields, then checks them in a fixed order; the first
     * failed check shows a toast and nothing is sent.
     */
    private void formValidation() {
        carName = tvAccidentAddName.getText().toString();
        accidenAmount = etAccidentAddAccidenamount.getTextMoney();
        insurancePaymentAmount = etAccidentaddInsurancepaymentamount.getTextMoney();
        otherAmount = etAccidentAddOtheramount.getTextMoney();
        responsible = tvAccidentAddResponsible.getText().toString();
        addTime = tvAccidentAddTime.getText().toString();
        addRespons = etAccidentAddRespons.getText().toString();

        if (carName.equals("")){
            user.rallanix.com.utils.T.show(this, "请选择车辆");
        }else if (responsible.equals("")){
            user.rallanix.com.utils.T.show(this, "请填写责任人");
        } else if (addTime.equals("")){
            user.rallanix.com.utils.T.show(this, "请选择事故时间");
        }else if (addRespons.equals("")){
            user.rallanix.com.utils.T.show(this, "请填写事故责任");
        }else if (accidenAmount.equals("")){
            user.rallanix.com.utils.T.show(this, "请填写事故金额");
        }else if (picDatas.size()<=0){
            user.rallanix.com.utils.T.show(this, "请添加附件");
        } else {
            // Empty optional amounts are sent as "0.00" so Double.valueOf in commitAccidentInfo
            // has a number to parse.
            if (accidenAmount.length() <=0){
                accidenAmount = "0.00";
            }
            if (insurancePaymentAmount.length() <=0){
                insurancePaymentAmount = "0.00";
            }
            if (otherAmount.length() <=0){
                otherAmount = "0.00";
            }
            // Joins IDs of real auditor entries, skipping the add-button entry; for IDs 5 and 9
            // the buffer holds "5,9," and the trailing comma is cut below to give "5,9".
            StringBuffer sbAuditor = new StringBuffer();
            if (auditorChooseBeanList != null) {
                for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                    if (!auditorChooseBeanList.get(i).isAddIcon) {
                        sbAuditor.append(auditorChooseBeanList.get(i).auditorId);
                        sbAuditor.append(",");
                    }
                }
            }
            if (sbAuditor.length() <= 0) {
                user.rallanix.com.utils.T.show(this, "请选择审核人");
            } else {
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);
                if (picDatas.size() > 0) {
                    showProgressBar();
                    // Uploads the pictures and continues in commitAccidentInfo with the returned
                    // file names; on failure the progress bar is hidden and a server error toast
                    // is shown.
                    OssManager manager = new OssManager(this);
                    manager.newOssUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                        @Override
                        public void onSuccess(List<String> fileNameList) {
                            commitAccidentInfo(fileNameList);
                        }

                        @Override
                        public void onFailure() {
                            dismissProgressBar();
                            LogPrint.w("上传图片失败");
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }
                    });


                } else {
                    commitAccidentInfo(new ArrayList<String>());
                }

            }
        }



    }
    /**
     * Copies the form into the request bean and sends it; list holds the uploaded file names.
     */
    private void commitAccidentInfo(List<String> list) {
        if (addAccidentBean == null) {
            addAccidentBean = new AddAccidentBean();
        }
        addAccidentBean.tokenCode = GlobalVariable.getAccessToken();//登录凭证
        addAccidentBean.vehId = vehId;//车辆Id
        addAccidentBean.deptId = deptId;//部门Id
        addAccidentBean.responsible = tvAccidentAddResponsible.getText().toString();//责任人
        addAccidentBean.accidentTime = tvAccidentAddTime.getText().toString();//事故时间
        // The responsibility figure gets a percent sign, so an entry of 30 is sent as "30%".
        addAccidentBean.accidentRespons = etAccidentAddRespons.getText().toString()+"%";//事故责任
        // Parses the amount strings kept by formValidation, which holds at least "0.00" for the
        // optional amounts.
        addAccidentBean.accidenAmount =Double.valueOf(accidenAmount) ;//事故金额
        addAccidentBean.insurancePaymentAmount =Double.valueOf(insurancePaymentAmount);//保险赔付金额
        addAccidentBean.otherAmount =Double.valueOf(otherAmount) ;//其它补偿金额
        addAccidentBean.auditUserIds = auditorID;
        addAccidentBean.loginUserId = GlobalVariable.getUserId();
        // Joins file names with commas, e.g. a.jpg and b.jpg become "a.jpg,b.jpg"; with an empty
        // list attaUrls keeps whatever the bean already held.
        if (list.size() > 0) {
            StringBuffer picSb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                picSb.append(list.get(i));
                picSb.append(",");
            }
            String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
            addAccidentBean.attaUrls = urls;
            requestAddAccident(addAccidentBean);
        }else {
            requestAddAccident(addAccidentBean);
        }

    }

    /**
     * Sends the bean with Retrofit and keeps the Call in requestAddAccident so onDestroy can
     * cancel it.
     */
    private void requestAddAccident(AddAccidentBean addAccidentBean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        requestAddAccident = api.requestAddAccident(addAccidentBean);
        showProgressBar();
        requestAddAccident.enqueue(new retrofit2.Callback<AddAccidentCallbackBean>() {
            @Override
            public void onResponse(Call<AddAccidentCallbackBean> call, Response<AddAccidentCallbackBean> response) {
                dismissProgressBar();
                // An HTTP success still needs statusCode "0000" in the body to count as saved; any
                // other code is shown together with statusDesc.
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    if ("0000".equals(response.body().statusCode)) {
                        user.rallanix.com.utils.T.show(mContext, "提交成功");
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "新增事故记录失败 " + response.body().statusDesc + "错误代码：" + response.body().statusCode);
                    }
                } else {
                    // For an error HTTP status the body text is logged; reading it can throw
                    // IOException, which is caught here.
                    try {
                        ToastUtils.showToast(NewAccidentRecordDetailsActivity.this,
                                getString(R.string.server_error));
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAccidentCallbackBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                user.rallanix.com.utils.T.show(NewAccidentRecordDetailsActivity.this, getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 300 comes back from the vehicle chooser and supplies the name, department,
        // plate number and the IDs sent in the request.
        if (resultCode == 300){//从查看车辆返回的车辆名字
            tvAccidentAddName.setText(data.getStringExtra("name"));
            tvAccidentAddDept.setText(data.getStringExtra("dept"));
            tvAccidentAddPlatenumber.setText(data.getStringExtra("number"));
            vehId =data.getIntExtra("vehId",0);
            deptId =data.getIntExtra("deptId",0);
        }
        // Auditor picker result: the list is cleared before adding, so there is at most one
        // auditor at a time.
        if (resultCode == 112 && requestCode == 101) {
            AuditorChooseBean itemBean;
            auditorChooseBeanList.clear();
            itemBean = new AuditorChooseBean(data.getStringExtra("staffAvator"),
                    data.getStringExtra("staffName"), data.getIntExtra("staffId", 0), false);
            auditorChooseBeanList.add(itemBean);
            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }
        }
        // Responsible person picker; only the staff name is kept, not an ID.
        if (requestCode == 122 && data != null) {//责任人
            tvAccidentAddResponsible.setText(data.getStringExtra("staffName"));
        }
        // Image selector result: picDatas is refilled in place rather than replaced, so the
        // adapter keeps pointing at the same list.
        if (requestCode == 30 && resultCode == RESULT_OK) {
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
        // Picture viewer result: picDatas is replaced by the returned list, so the adapter's datas
        // reference must be reassigned too.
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
    public void onItemClickListener(int position) {
        // A position at or past the end of the list is the add slot after the chosen auditors, so
        // it opens the staff picker with request code 101.
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onSelectedComplete(String tag, String date) {
        // Keeps the parsed time so the picker reopens on the chosen date, and shows the date text
        // that is later sent as accidentTime.
        if (tag.equals("accidenttime")) {
            accidentTime = FormatUtils.formatDateField(date);
            tvAccidentAddTime.setText(date);
        }
    }

    /**
     * 设置图片选择的控件
     */
    private void initPictureChoose() {
        //初始化图片数据源
        if (picDatas == null) {
            // Created before the adapter so both use the same list.
            picDatas = new ArrayList<>();
        }

        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_accident.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_accident.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position past the last picture is the add cell: the selector allows up to 3
                // images, offers the camera and preselects current picDatas, answering with
                // request code 30.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create().showCamera(true).count(3).multi().origin(picDatas).start(NewAccidentRecordDetailsActivity.this, 30);
                } else {
                    // An existing picture opens the viewer at that position; its result arrives
                    // with result code 40.
                    Intent intent = new Intent(NewAccidentRecordDetailsActivity.this, CheckPictureActivity.class);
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
        // 取消请求数据
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
        if (requestAddAccident != null && requestAddAccident.isExecuted()) {
            requestAddAccident.cancel();
        }
    }

}
