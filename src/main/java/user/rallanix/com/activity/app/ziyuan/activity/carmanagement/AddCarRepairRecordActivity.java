/*
 * Collects a new vehicle repair record, uploads its attached pictures and posts the record to the
 * server. initView sets up the title, the money input filters, the auditor row and the picture
 * grid. The vehicle, repairer, auditor and picture pickers are started for a result, and
 * onActivityResult writes their answers back into the fields and into the lists that the adapters
 * share. Tapping save runs formValidation, which uploads the pictures through OssManager. On
 * success it goes to commitRepairInfo, then requestAddRepair, which closes the screen when the
 * server answers with status "0000". onDestroy cancels the pending request.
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
import user.rallanix.com.activity.app.ziyuan.bean.AddRepairRecordBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddRepairRecordCallbackBean;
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
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * The two interfaces are the callback targets for the date picker fragment and for taps on auditor
 * items.
 */
public class AddCarRepairRecordActivity extends BaseActivity implements DatePickerCallback, AuditorChooseItemListener {

    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;

    @BindView(R.id.tv_project_title)   //标题
    TextView tv_project_title;



    @BindView(R.id.tv_repair_name)  //车辆名称
    TextView tv_repair_name;

    @BindView(R.id.tv_repair_number)  //车牌号
    TextView tv_repair_number;

    @BindView(R.id.tv_repair_dept)  //所属部门
    TextView tv_repair_dept;

    @BindView(R.id.tv_repair_repairor)  //维修人
    TextView tv_repair_repairor;

    @BindView(R.id.tv_repair_repair_time)  //维修日期
    TextView tv_repair_repair_time;


    @BindView(R.id.et_repair_repairamount)  //维修金额
    MoneyEditText et_repair_repairamount;

    @BindView(R.id.et_repair_payamount)  //已付金额
    MoneyEditText et_repair_payamount;

    @BindView(R.id.et_repair_unpaidamount)  //未付金额
    MoneyEditText et_repair_unpaidamount;

    @BindView(R.id.et_repair_invoiceamount)  //发票金额
    MoneyEditText et_repair_invoiceamount;



    @BindView(R.id.et_repair_unit)  //维修单位
    EditText et_repair_unit;


    @BindView(R.id.auditorchoose_repair)           //审核人
    AuditorChooseView auditorchoose_repair;
    /**
     * This list is the same instance the auditor adapter shows. Entries with isAddIcon true are
     * skipped when IDs are collected.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;


    @BindView(R.id.gvp_add_repairrecord)
    GridViewPicSelect gvp_add_repairrecord;

    @BindView(R.id.tv_save_repair)
    TextView tv_save_repair;

    /**
     * These IDs are set only from the vehicle chooser result. If no vehicle was chosen they stay 0
     * and are sent as 0.
     */
    private int vehId,deptId;
    /**
     * Holds the local paths of the selected pictures and is shared with the grid adapter. When it
     * is replaced by a new list, the adapter's datas must be reassigned too.
     */
    private ArrayList<String> picDatas;


    /**
     * formValidation captures these values on save; commitRepairInfo reads them later, possibly
     * after the asynchronous upload has finished.
     */
    String carName,weixiuDate,repairAmount,paidAmount,unPaidAmount,invoiceAmount,repairor,unit;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;

    /**
     * A value of 0 means no date has been picked yet, so the picker opens on the current time.
     */
    private long repairTime=0;  //维修日期

    /**
     * Comma-joined auditor IDs with no trailing comma, built in formValidation.
     */
    private String auditorID;

    private AuditorChooseAdapter auditorChooseAdapter;

    /**
     * Kept so onDestroy can cancel the request if the screen closes while it is in flight.
     */
    private Call<AddRepairRecordCallbackBean> requestAddRepairRecord;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    private AddRepairRecordBean addRepairRecordBean;

    @Override
    protected void onClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_add_repair_record;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("新增维修记录");

        // The same filters restrict all four money fields.
        et_repair_repairamount.setFilters(number);
        et_repair_payamount.setFilters(number);
        et_repair_unpaidamount.setFilters(number);
        et_repair_invoiceamount.setFilters(number);

        initAuditorView();//显示审核人
        initPictureChoose();//初始化附件
    }


    /**
     * Creates the list and the adapter only on the first call, so a repeat call keeps the existing
     * selection. The listener is reattached every time.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            auditorchoose_repair.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    @OnClick({R.id.iv_appexa_back,R.id.tv_repair_name, R.id.tv_repair_repairor, R.id.tv_repair_repair_time,R.id.tv_save_repair})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_repair_name:

                intent = new Intent(this, CheLiangChaKanActivity.class);
                intent.putExtra("isCarChoose", true);
                // The result of this request is recognised in onActivityResult by resultCode 300,
                // not by request code 201.
                startActivityForResult(intent, 201);
                break;
            case R.id.tv_repair_repairor:
                Intent intentJB = new Intent(this, SelectStaffSingActivity.class);
                // The repairer pick is matched in onActivityResult by request code 122 alone.
                startActivityForResult(intentJB, 122);
                break;
            case R.id.tv_repair_repair_time:
                // The tag "repairtime" must match the tag that onSelectedComplete checks, or the
                // chosen date is ignored.
                DatePickerFragment repairFragment = new DatePickerFragment(repairTime == 0 ? System.currentTimeMillis() : repairTime, false);
                repairFragment.show(getSupportFragmentManager(), "repairtime");
                repairFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_save_repair:
                formValidation();
                break;
        }
    }


    /**
     * Checks run in a fixed order: vehicle, repairer, repair amount, unit, attachments, then
     * auditors. Only the first failure shows a toast. For example, with both the vehicle and the
     * amount empty, the user sees only the vehicle prompt. The date, paid, unpaid and invoice
     * amounts are not required.
     */
    private void formValidation() {
            carName = tv_repair_name.getText().toString();
            weixiuDate = tv_repair_repair_time.getText().toString();
            repairAmount = et_repair_repairamount.getTextMoney();
            paidAmount = et_repair_payamount.getTextMoney();
            unPaidAmount= et_repair_unpaidamount.getTextMoney();
            invoiceAmount = et_repair_invoiceamount.getTextMoney();
            repairor = tv_repair_repairor.getText().toString();
            unit = et_repair_unit.getText().toString();

        if (carName.equals("")) {
            T.show(this, "请选择车辆");
        }  else if (repairor.equals("")) {
            T.show(this, "请填写维修人");
        } else if (repairAmount.equals("")) {
            T.show(this, "请填写维修金额");
        } else if (unit.equals("")) {
            T.show(this, "请填写维修单位");
        } else if(picDatas.size()<=0){
            T.show(this, "请添加附件");
        }
        else {
            // Empty optional amounts become "0.00" here so that Double.valueOf in commitRepairInfo
            // gets a parsable number and does not fail on an empty string.
            if (repairAmount.length() <= 0) repairAmount = "0.00";
            if (paidAmount.length() <= 0) paidAmount= "0.00";
            if (unPaidAmount.length() <= 0) unPaidAmount = "0.00";
            if (invoiceAmount.length() <= 0) invoiceAmount = "0.00";

            // Each real auditor ID is appended with a comma, and the trailing comma is cut off
            // below. Auditors 5 and 9 give "5,9," and then "5,9".
            StringBuffer sbAuditor = new StringBuffer();
            if (auditorChooseBeanList != null) {
                for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                    if (auditorChooseBeanList.get(i).isAddIcon==false) {
                        sbAuditor.append(auditorChooseBeanList.get(i).auditorId);
                        sbAuditor.append(",");
                    }
                }
            }
            // If only the add icon is in the list, nothing has been appended, so saving stops
            // here.
            if (sbAuditor.length() <= 0) {
                T.show(this, "请选择审核人");
                return;
            } else {
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);
            }

            // The upload runs asynchronously. Its success callback passes the uploaded file names
            // on to commitRepairInfo, while a failure hides the progress bar and shows a server
            // error toast.
            if (picDatas.size() > 0) {
                showProgressBar();
                OssManager manager = new OssManager(this);
                manager.newOssUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                    @Override
                    public void onSuccess(List<String> fileNameList) {
                        commitRepairInfo(fileNameList);
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressBar();
                        LogPrint.w("上传图片失败");
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                });
            } else {
                commitRepairInfo(new ArrayList<String>());//没有图片也要提交
            }
        }

    }



    /**
     * Reuses one bean across save attempts and overwrites its fields each time. The repairer and
     * unit are reread from the views; the amounts and date come from the values captured in
     * formValidation.
     */
    private void commitRepairInfo(List<String> list) {

        if (addRepairRecordBean == null){
            addRepairRecordBean = new AddRepairRecordBean();
        }

        addRepairRecordBean.tokenCode = GlobalVariable.getAccessToken();
        addRepairRecordBean.vehId = vehId;  //车辆ID
        addRepairRecordBean.deptId = deptId;  //部门ID
        addRepairRecordBean.repairor = tv_repair_repairor.getText().toString();  //维修人
        addRepairRecordBean.repairTime = weixiuDate;  //维修日期
        // Parses the amounts captured in formValidation, where empty optional values were already
        // replaced with "0.00".
        addRepairRecordBean.repairAmount = Double.valueOf(repairAmount);
        addRepairRecordBean.paidAmount = Double.valueOf(paidAmount);
        addRepairRecordBean.unPaidAmount = Double.valueOf(unPaidAmount);
        addRepairRecordBean.invoiceAmount = Double.valueOf(invoiceAmount);
        addRepairRecordBean.repairUnit = et_repair_unit.getText().toString();
        addRepairRecordBean.loginUserId = GlobalVariable.getUserId();
        addRepairRecordBean.auditUserIds = auditorID;

        if (list.size() > 0) {
            StringBuffer picSb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                picSb.append(list.get(i));
                picSb.append(",");
            }
            // Joins the uploaded names and drops the last comma. For example, "a.jpg,b.jpg,"
            // becomes "a.jpg,b.jpg".
            String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
            L.i("urls : " + urls);
            addRepairRecordBean.attaUrls = urls;
            requestAddRepair(addRepairRecordBean);
        }else {
            requestAddRepair(addRepairRecordBean);
        }
    }

    /**
     * Builds the API from the shared Retrofit instance and enqueues the call. Retrofit on Android
     * delivers the callback on the main thread, and every branch hides the progress bar.
     */
    private void requestAddRepair(AddRepairRecordBean bean) {
        LogPrint.FT("bean:"+bean.toString());
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        showProgressBar();
        requestAddRepairRecord = api.requestAddRepairRecord(bean);
        requestAddRepairRecord.enqueue(new retrofit2.Callback<AddRepairRecordCallbackBean>() {
            @Override
            public void onResponse(Call<AddRepairRecordCallbackBean> call, Response<AddRepairRecordCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    // Only status "0000" counts as success and closes the screen. Any other status
                    // shows the server's description and code, and the user stays on the form to
                    // retry.
                    if ("0000".equals(response.body().statusCode)) {
                        T.show(mContext, "提交成功");
                        finish();
                    }else {
                        ToastUtils.showToast(mContext,"新增维修记录失败 "+ response.body().statusDesc +" 错误代码："+response.body().statusCode);
                    }
                } else {
                    // Reading the error body can throw IOException, which is why the toast and the
                    // log sit inside the try.
                    try {
                        ToastUtils.showToast(AddCarRepairRecordActivity.this, getString(R.string.server_error));
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<AddRepairRecordCallbackBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                T.show(AddCarRepairRecordActivity.this, getString(R.string.server_error));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the vehicle chooser's result code is checked, and missing IDs default to 0.
        if (resultCode == 300) {
            tv_repair_name.setText(data.getStringExtra("name"));
            tv_repair_dept.setText(data.getStringExtra("dept"));
            tv_repair_number.setText(data.getStringExtra("number"));
            vehId = data.getIntExtra("vehId", 0);
            deptId = data.getIntExtra("deptId", 0);
        }

        // The picked auditor replaces any earlier choice, so at most one auditor is kept. The
        // adapter is pointed at the list and then refreshed.
        if (resultCode == 112 && requestCode == 101) {
            auditorChooseBeanList.clear();
            AuditorChooseBean itemBean = new AuditorChooseBean(data.getStringExtra("staffAvator"), data.getStringExtra("staffName"), data.getIntExtra("staffId", 0), false);
            auditorChooseBeanList.add(itemBean);
            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }
        }

        // Only the name is taken from the staff picker; no ID of the repairer is stored.
        if (requestCode == 122 && data != null) {
            tv_repair_repairor.setText(data.getStringExtra("staffName"));
        }

        // The selector's result is copied into the existing list, not assigned, so the adapter and
        // the next selector launch see the same instance.
        if (requestCode == 30 && resultCode == RESULT_OK) {
            //Get select image list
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

        // The picture viewer returns a whole list, which replaces picDatas with a new instance.
        // That is why the adapter's datas is reassigned right after.
        if (resultCode == 40) {
            if (data != null) {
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
    }

    @Override
    public void onSelectedComplete(String tag, String date) {
        // formatDateField turns the date text into a long that is stored in repairTime, so the
        // next picker opens on the chosen date.
        if (tag.equals("repairtime")) {
            repairTime = FormatUtils.formatDateField(date);
            tv_repair_repair_time.setText(date);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Positions at or past the list size belong to the trailing add icon. Tapping an existing
        // auditor does nothing.
        if (position >= auditorChooseBeanList.size()) {    //当点击的是最后的加号
            Intent intent = new Intent(this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        }
    }


    /**
     * A tap past the last picture opens the multi-select picker with the camera enabled, a limit
     * of 3 and the current pictures preselected, under request 30. A tap on a picture opens the
     * viewer with the list and the position, under request 40.
     */
    private void initPictureChoose() {
        if (picDatas == null) picDatas = new ArrayList<>();

        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_repairrecord.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_repairrecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    //启动多选图片数量限制为3张
                    MultiImageSelector.create().showCamera(true).count(3).multi().origin(picDatas).start(AddCarRepairRecordActivity.this, 30);
                } else {
                    Intent intent = new Intent(AddCarRepairRecordActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels only calls that have been enqueued, since enqueue marks a call as executed.
        super.onDestroy();

        if (requestAddRepairRecord != null) {
            if (requestAddRepairRecord.isExecuted()) requestAddRepairRecord.cancel();
        }

        if (requestUploadImage != null) {
            if (requestUploadImage.isExecuted()) requestUploadImage.cancel();
        }

    }
}
