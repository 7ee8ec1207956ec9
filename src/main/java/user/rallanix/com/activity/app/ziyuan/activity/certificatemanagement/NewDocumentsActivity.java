/*
 * Collects a new certificate's details, uploads its attached pictures and submits both to the
 * server. Date fields are filled through DatePickerFragment, which reports back through
 * onSelectedComplete by tag. The storage department comes back from SelectDepartmentActivity, and
 * pictures come from MultiImageSelector or CheckPictureActivity, all through onActivityResult.
 * Saving runs in a fixed chain: formValidation, then OssManager upload, then requestCertInfo, then
 * addCertificate. The chain only starts once every field is filled and at least one picture is
 * chosen.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.app.ziyuan.bean.AddCertificateBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddCertificateCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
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
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 新增证书界面
 */
public class NewDocumentsActivity extends BaseActivity implements DatePickerCallback {
    /**
     * Log tag used by the request and response logging in addCertificate.
     */
    public static final String TAG = "TAG";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_certificate_contractenddate)
    TextView tv_certificate_contractenddate;
    @BindView(R.id.tv_certificate_continualeducationdate)
    TextView tv_certificate_continualeducationdate;
    @BindView(R.id.tv_certificate_dateofissue)
    TextView tv_certificate_dateofissue;
    @BindView(R.id.tv_certificate_endtime)
    TextView tv_certificate_endtime;
    @BindView(R.id.tv_certificate_retestdate)
    TextView tv_certificate_retestdate;
    @BindView(R.id.tv_certificate_savedeptname)
    TextView tv_certificate_savedeptname;
    @BindView(R.id.gvp_add_certificate)
    GridViewPicSelect gvp_add_certificate;
    @BindView(R.id.et_certificate_fazhengjiguan)
    EditText et_certificate_fazhengjiguan;
    @BindView(R.id.et_certificate_lastworkunit)
    EditText et_certificate_lastworkunit;
    @BindView(R.id.et_certificate_name)
    EditText et_certificate_name;
    @BindView(R.id.et_certificate_number)
    EditText et_certificate_number;
    @BindView(R.id.et_certificate_pihao)
    EditText et_certificate_pihao;
    @BindView(R.id.et_certificate_username)
    EditText et_certificate_username;
    /**
     * Millisecond values of the picked dates, where 0 means nothing has been picked yet. They only
     * decide which day each picker opens on; the submitted dates are the TextView strings instead.
     */
    public long dateofissueTime = 0;
    public long endTime = 0;
    public long contractenddateTime = 0;
    public long retestdateTime = 0;
    public long continualeducationdateTime = 0;
    /**
     * Department id from the SelectDepartmentActivity result ("depId"). It stays 0 until a result
     * with code 300 arrives.
     */
    private int deptID;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Selected picture paths. The grid adapter is handed this list, so in-place changes show after
     * notifyDataSetChanged. When the reference is replaced, the adapter's datas must be
     * reassigned.
     */
    private ArrayList<String> picDatas;
    /**
     * Snapshots of the form taken by formValidation and later copied into the request bean by
     * requestCertInfo.
     */
    String certNum,certName,certPihao,certUsername,certFazhengJiguan,certLastWorkUnit;
    String certDateOfissue,certEndTime,certContractendDate,certRetestDate,certContinualeducationdate;
    String lastWorkUnit,saveDept;
    /**
     * Call handles are kept in fields so onDestroy can cancel them.
     */
    private Call<UploadImagesCallbackBean> requestUploadImage;
    private Call<AddCertificateCallbackBean> requestAddCertificate;
    /**
     * Created once and then overwritten field by field on each save attempt.
     */
    public AddCertificateBean addCertificateBean;



    /**
     * Supplies the layout resource for BaseActivity to inflate.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_documents;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * One handler for the five date fields, the department field and the save button, routed by
     * view id.
     */
    @OnClick({R.id.tv_certificate_dateofissue,R.id.tv_certificate_endtime,R.id.tv_certificate_contractenddate,R.id.tv_certificate_retestdate,R.id.tv_certificate_continualeducationdate,R.id.tv_certificate_savedeptname,R.id.tv_save})
    public void onClickOption(TextView button) {
        switch (button.getId()) {
            case R.id.tv_certificate_dateofissue:
                // A stored time of 0 falls back to the current time, so a fresh picker opens on
                // today. The tag passed to show() must match a case in onSelectedComplete, or the
                // picked date is dropped.
                DatePickerFragment dateOfissueFragment = new DatePickerFragment((dateofissueTime==0?System.currentTimeMillis():dateofissueTime),false);
                dateOfissueFragment.show(getSupportFragmentManager(), "dateofissue");
                dateOfissueFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_certificate_endtime:
                DatePickerFragment endTimeFragment = new DatePickerFragment((endTime==0?System.currentTimeMillis():endTime),false);
                endTimeFragment.show(getSupportFragmentManager(), "endtime");
                endTimeFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_certificate_contractenddate:
                DatePickerFragment contractendDateFragment = new DatePickerFragment((contractenddateTime==0?System.currentTimeMillis():contractenddateTime),false);
                contractendDateFragment.show(getSupportFragmentManager(), "contractenddate");
                contractendDateFragment.setDatePickerCallback(this);
                break;

            case R.id.tv_certificate_retestdate:
                DatePickerFragment retestdateFragment = new DatePickerFragment((retestdateTime==0?System.currentTimeMillis():retestdateTime),false);
                retestdateFragment.show(getSupportFragmentManager(), "retestdate");
                retestdateFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_certificate_continualeducationdate:
                DatePickerFragment continualeducationdateFragment = new DatePickerFragment((continualeducationdateTime==0?System.currentTimeMillis():continualeducationdateTime), false);
                continualeducationdateFragment.show(getSupportFragmentManager(), "continualeducationdate");
                continualeducationdateFragment.setDatePickerCallback(this);
                break;
            case R.id.tv_certificate_savedeptname:
                // Uses request code 99, but onActivityResult matches this result only by result
                // code 300.
                startActivityForResult(new Intent(this,SelectDepartmentActivity.class),99);
                break;
            case R.id.tv_save:
                formValidation();
                break;
        }
    }

    /**
     * Reads every input into the snapshot fields and then checks them in a fixed order. The first
     * empty one picks the prompt given to T.show, and nothing is uploaded. For example, with the
     * number filled but the name empty, only the name prompt comes up.
     */
    private void formValidation() {
        certNum=et_certificate_number.getText().toString();
        certName=et_certificate_name.getText().toString();
        certPihao=et_certificate_pihao.getText().toString();
        certUsername=et_certificate_username.getText().toString();
        certFazhengJiguan=et_certificate_fazhengjiguan.getText().toString();
        certLastWorkUnit=et_certificate_lastworkunit.getText().toString();
        certDateOfissue=tv_certificate_dateofissue.getText().toString();
        certEndTime=tv_certificate_endtime.getText().toString();
        certContractendDate=tv_certificate_contractenddate.getText().toString();
        certRetestDate=tv_certificate_retestdate.getText().toString();
        certContinualeducationdate= tv_certificate_continualeducationdate.getText().toString();
        lastWorkUnit=et_certificate_lastworkunit.getText().toString();
        saveDept=tv_certificate_savedeptname.getText().toString();

        if (certNum.equals("")){
            T.show(this,"请填写证书编号");
        }else if (certName.equals("")){
            T.show(this,"请填写证书名称");
        }else if (certPihao.equals("")){
            T.show(this,"请填写证书批号");
        }else if (certUsername.equals("")){
            T.show(this,"请填写证件人");
        }else if (certFazhengJiguan.equals("")){
            T.show(this,"请填写发证机关");
        }else if (certLastWorkUnit.equals("")){
            T.show(this,"请填写原工作单位");
        }else if (certDateOfissue.equals("")){
            T.show(this,"请选择发证日期");
        }else if (certEndTime.equals("")){
            T.show(this,"请选择证件有效日期");
        }else if (certContractendDate.equals("")){
            T.show(this,"请选择证件合同截止日期");
        }else if (certRetestDate.equals("")){
            T.show(this,"请选择证件复检日期");
        }else if (certContinualeducationdate.equals("")){
            T.show(this,"请选择继续教育时间");
        }else if (lastWorkUnit.equals("")){
            T.show(this,"请输入原工作单位");
        }else if (saveDept.equals("")){
            T.show(this,"请选择保管部门");
        }else if (picDatas.size() <= 0) {
            T.show(this, "请添加附件");
        }else if (picDatas.size()>0){
            // The progress bar stays up across the upload and is only dismissed by the upload
            // failure path or by addCertificate's callbacks.
            showProgressBar();
            OssManager manager=new OssManager(this);
            // The first argument is an empty list and the second holds the local picture paths. On
            // success, the uploaded file names go on to requestCertInfo.
            manager.ossUpload(new ArrayList<String>(),picDatas, new UploadCallBack() {
                @Override
                public void onSuccess(List<String> fileNameList) {
                    requestCertInfo(fileNameList);
                }
                @Override
                public void onFailure() {
                    dismissProgressBar();
                    LogPrint.w("上传图片失败");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                }
            });

        } else {
            T.show(this, "请选择附件");
        }
    }

    /**
     * Copies the snapshot fields and the access token into the bean, then joins the uploaded names
     * for attaUrls.
     */
    private void requestCertInfo(List<String> imgPathList) {
        if (addCertificateBean == null){
            addCertificateBean = new AddCertificateBean();
        }
        addCertificateBean.certificateNo=certNum;
        addCertificateBean.certificateName=certName;
        addCertificateBean.certificateNumber=certPihao;
        addCertificateBean.certificateUser=certUsername;
        // The access token travels inside the request body rather than as a header.
        addCertificateBean.tokenCode=GlobalVariable.getAccessToken();
        addCertificateBean.dateOfIssue=certDateOfissue;
        addCertificateBean.endTime=certEndTime;
        addCertificateBean.contractEndDate=certContractendDate;
        addCertificateBean.retestDate=certRetestDate;
        addCertificateBean.continualEducationDate=certContinualeducationdate;
        addCertificateBean.licensingOrganizations=certFazhengJiguan;
        addCertificateBean.lastWorkUnit=certLastWorkUnit;
        // The department is sent as the id from the selection result, not as the displayed name.
        addCertificateBean.saveDeptId=deptID;
        StringBuffer picSb = new StringBuffer();
        for(int i=0;i<imgPathList.size();i++){
            picSb.append(imgPathList.get(i));
            picSb.append(",");
        }
        // Drops the trailing comma the loop leaves. For example, ["a.jpg","b.jpg"] builds
        // "a.jpg,b.jpg," and becomes "a.jpg,b.jpg".
        String urls = picSb.toString().substring(0,picSb.toString().length()-1);
        addCertificateBean.attaUrls=urls;
        addCertificate(addCertificateBean);

    }
    /**
     * Builds the API from the shared Retrofit instance and stores the call for cancellation. The
     * request is sent asynchronously, and Retrofit on Android delivers the callbacks on the main
     * thread.
     */
    private void addCertificate(AddCertificateBean bean){
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        requestAddCertificate = api.requestAddCertificate(bean);
        showProgressBar();
        requestAddCertificate.enqueue(new Callback<AddCertificateCallbackBean>() {
            @Override
            public void onResponse(Call<AddCertificateCallbackBean> call, Response<AddCertificateCallbackBean> response) {
                dismissProgressBar();
                // isSuccessful covers HTTP 2xx only. Business success is decided separately by
                // statusCode below.
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    LogPrint.logILsj(TAG, "response:" + json);
                    // "0000" is the only status treated as success. The screen then closes, and
                    // any other code shows the server's statusDesc.
                    if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext,"提交成功");
                        finish();
                    } else{
                        ToastUtils.showToast(mContext,"新增证书失败 " + response.body().statusDesc);
                    }
                } else {
                    // For non-2xx replies the error body is logged twice: first as its object
                    // string, then as its content through string(), which reads the body and may
                    // throw IOException.
                    ToastUtils.showToast(NewDocumentsActivity.this, getString(R.string.server_error));
                    LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<AddCertificateCallbackBean> call, Throwable t) {
                // Reached on transport or conversion errors, and also when onDestroy cancels a
                // pending call.
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(NewDocumentsActivity.this, getString(R.string.server_error));
            }
        });
    }
    @Override
    protected void onClick() {

    }

    /**
     * Sets the screen title and wires the picture grid once the views are bound.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增证件");
        initPictureChoose();
    }

    @Override
    protected void initData() {

    }

    /**
     * The tag identifies which of the five pickers finished. The text set here is what
     * formValidation submits, and the parsed millis only reopen that picker on the same day.
     */
    @Override
    public void onSelectedComplete(String tag, String date) {

        switch (tag){
            case "dateofissue":
                tv_certificate_dateofissue.setText(date);
                dateofissueTime=FormatUtils.formatDateField(date);
                break;
            case "endtime":
                tv_certificate_endtime.setText(date);
                endTime=FormatUtils.formatDateField(date);
                break;
            case "contractenddate":
                tv_certificate_contractenddate.setText(date);
                contractenddateTime=FormatUtils.formatDateField(date);
                break;
            case "retestdate":
                tv_certificate_retestdate.setText(date);
                retestdateTime=FormatUtils.formatDateField(date);
                break;
            case "continualeducationdate":
                tv_certificate_continualeducationdate.setText(date);
                continualeducationdateTime=FormatUtils.formatDateField(date);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying code 300 is taken as a department choice, whatever the request code.
        // Without the "depId" extra the id falls back to 0.
        if (resultCode==300){
            deptID = data.getIntExtra("depId",0);
            tv_certificate_savedeptname.setText(data.getStringExtra("depName"));
        }
        // 获取返回的图片列表
        if (requestCode == 30 && resultCode == RESULT_OK) {
            // Paths from MultiImageSelector replace the list's contents in place. The adapter
            // shares this list object, so a refresh is enough to show them.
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
        // CheckPictureActivity returns its possibly changed list under "list". Because picDatas
        // then points to a new list, the adapter's datas has to be reassigned too.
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

    /**
     * Creates the picture list and adapter only if they are missing, so calling this again keeps
     * the current selection.
     */
    private void initPictureChoose() {


        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_certificate.setAdapter(gridViewPicSelectAdapter);
        }
        gvp_add_certificate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the number of pictures are treated as the add slot.
                // Positions below it are existing pictures.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    // Opens the selector in multi mode for at most three images, with the current
                    // paths preselected through origin. Its result comes back under request code
                    // 30.
                    MultiImageSelector.create()
                            .showCamera(true)  // show camera or not
                            .count(3)  // max select image size
                            .multi()  // multi mode
                            .origin(picDatas)
                            .start(NewDocumentsActivity.this, 30);

                } else {

                    // Opens the viewer on the tapped picture with the whole list. Its reply is
                    // handled under result code 40.
                    Intent intent = new Intent(NewDocumentsActivity.this, CheckPictureActivity.class);
                    //打开图片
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
        // Only calls that were started are cancelled. requestAddCertificate is set when a save
        // reaches addCertificate.
        if (requestAddCertificate != null && requestAddCertificate.isExecuted()) {
            requestAddCertificate.cancel();
        }
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
    }
}
