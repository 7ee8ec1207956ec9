/*
 * Collects a record from a form, uploads its attached photos, then posts the record to the server.
 * Each date field opens a date picker whose tagged result comes back through onSelectedComplete,
 * which fills in the text and remembers the chosen time. The department field starts a picker
 * activity whose result sets deptID. Photo picks and edits arrive in onActivityResult and update
 * picDatas, the list shared with the grid adapter. Saving runs formValidation, which reads every
 * field and uploads picDatas through OssManager; on success it hands the returned names to
 * commitLicensesInfo, which fills AddZhengZhaoBean and enqueues the Retrofit request in
 * addZhengZhao.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.app.Activity;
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
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.app.ziyuan.bean.AddZhengZhaoBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddZhengZhaoCallbackBean;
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
 * 新增证照
 */
public class NewLicensesActivity extends BaseActivity implements DatePickerCallback {

    /**
     * Held so that onDestroy can cancel the submission if the activity goes away while the call is
     * still running.
     */
    private Call<AddZhengZhaoCallbackBean> requestAddZhengZhao;
    private Call<UploadImagesCallbackBean> requestUploadImage;

    /**
     * The EditTexts hold typed values, and the TextViews show the picked dates and the department;
     * on save, all of them are read back as plain text.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_save_license_pihao)
    EditText et_save_license_pihao;

    @BindView(R.id.et_save_license_name)
    EditText et_save_license_name;

    @BindView(R.id.et_save_license_level)
    EditText et_save_license_level;

    @BindView(R.id.et_save_license_pizhunwenhao)
    EditText et_save_license_pizhunwenhao;

    @BindView(R.id.et_save_license_type)
    EditText et_save_license_type;

    @BindView(R.id.et_save_license_no)
    EditText et_save_license_no;

    @BindView(R.id.et_save_license_fazhengjiguan)
    EditText et_save_license_fazhengjiguan;

    @BindView(R.id.tv_save_fazhengriqi)
    TextView tv_save_fazhengriqi;

    @BindView(R.id.tv_save_license_nianjianriqi)
    TextView tv_save_license_nianjianriqi;

    @BindView(R.id.tv_save_license_youxiaoriqi)
    TextView tv_save_license_youxiaoriqi;

    @BindView(R.id.tv_save_license_baoguanbumen)
    TextView tv_save_license_baoguanbumen;

    @BindView(R.id.tv_license_save)
    TextView tv_license_save;

    /** 填写的证照批号 */
    String licenPihao;

    /** 填写的发证机关 */
    String licenFazhengjiguan;

    /**
     * Snapshot of the form values taken by formValidation on each save and later copied into the
     * request bean; these fields are not kept in sync with the views between saves.
     */
    String licenName;

    String licenLevel;

    String licenPizhunwenhao;

    String licenType;

    String  licenNum;

    String licenFazhengDate;

    String  licenNianjianDate;

    String licenEndTime;

    String licenSave;

    /**
     * Millisecond times of the picked dates; 0 means nothing has been picked yet, which makes the
     * picker open at the current time.
     */
    private long dateOfissueTime = 0;
    private long nianjianTime = 0;
    private long endTime = 0;

    @BindView(R.id.gvp_add_licen)
    GridViewPicSelect gvp_add_licen;

    /**
     * 照片
     */
    private ArrayList<String> picDatas;

    /**
     * 添加证照
     */
    private AddZhengZhaoBean addZhengZhaoBean;

    /**
     * Created once in initPictureChoose around picDatas; changes to the photos must reach its
     * datas field before a refresh.
     */
    GridViewPicSelectAdapter gridViewPicSelectAdapter;

    /**
     * 保管部门ID
     */
    private int deptID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the header text and prepares the photo grid; both steps need the bound views to be
        // non-null.
        title.setText("新增证照");

        initPictureChoose();
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_licenses;
    }

    /**
     * All five clickable views share this handler, and it tells them apart by id. Each date case
     * passes a tag to show, and onSelectedComplete matches those same tags to decide which field
     * to fill.
     */
    @OnClick({R.id.tv_save_fazhengriqi, R.id.tv_save_license_nianjianriqi, R.id.tv_save_license_youxiaoriqi, R.id.tv_save_license_baoguanbumen, R.id.tv_license_save})
    public void onClickOption(TextView button) {
        switch (button.getId()) {
            case R.id.tv_save_fazhengriqi: {
                //发证日期
                DatePickerFragment dateOfissueFragment = new DatePickerFragment(dateOfissueTime == 0 ? System.currentTimeMillis() : dateOfissueTime, false);
                dateOfissueFragment.show(getSupportFragmentManager(), "licensedateofissue");
                dateOfissueFragment.setDatePickerCallback(NewLicensesActivity.this);
            }
            break;
            case R.id.tv_save_license_nianjianriqi: {
                //年检日期
                DatePickerFragment nianjianFragment = new DatePickerFragment(nianjianTime == 0 ? System.currentTimeMillis() : nianjianTime, false);
                nianjianFragment.show(getSupportFragmentManager(), "licensenianjian");
                nianjianFragment.setDatePickerCallback(NewLicensesActivity.this);
            }
            break;
            case R.id.tv_save_license_youxiaoriqi: {
                //有效日期
                DatePickerFragment endTimeFragment = new DatePickerFragment(endTime == 0 ? System.currentTimeMillis() : endTime, false);
                endTimeFragment.show(getSupportFragmentManager(), "licenseendtime");
                endTimeFragment.setDatePickerCallback(NewLicensesActivity.this);
            }
            break;
            case R.id.tv_save_license_baoguanbumen:

                /**
                 * 选择保管部门
                 */
                Intent intent = new Intent(this, SelectDepartmentActivity.class);
                // Request code 99 is not checked when the result returns; onActivityResult reacts
                // to result code 300 instead.
                startActivityForResult(intent, 99);
                break;
            case R.id.tv_license_save:
                // 提交证照
                formValidation();
                break;
        }
    }

    /**
     * 对用户输入进行校验
     */
    private void formValidation() {

        // All fields are read first, so the checks and the later request use the same snapshot.
        licenPihao=et_save_license_pihao.getText().toString();
        licenName=et_save_license_name.getText().toString();
        licenLevel=et_save_license_level.getText().toString();
        licenPizhunwenhao=et_save_license_pizhunwenhao.getText().toString();
        licenType=et_save_license_type.getText().toString();
        licenNum=et_save_license_no.getText().toString();
        licenFazhengjiguan=et_save_license_fazhengjiguan.getText().toString();

        licenFazhengDate=tv_save_fazhengriqi.getText().toString();
        licenNianjianDate=tv_save_license_nianjianriqi.getText().toString();
        licenEndTime=tv_save_license_youxiaoriqi.getText().toString();
        licenSave=tv_save_license_baoguanbumen.getText().toString();


        // Checks run in form order and stop at the first empty value, so only that field is
        // reported; because equals compares exact text, input made only of spaces passes the
        // check.
        if (licenPihao.equals("")){
            T.show(this,"请填写证照批号");
        }else if(licenName.equals("")){
            T.show(this,"请填写证照名称");
        }else if(licenLevel.equals("")){
            T.show(this,"请填写证照等级");
        }else if(licenPizhunwenhao.equals("")){
            T.show(this,"请填写批准文号");
        }else if(licenType.equals("")){
            T.show(this,"请填写证照类型");
        }else if(licenNum.equals("")){
            T.show(this,"请填写证照编号");
        }else if(licenFazhengjiguan.equals("")){
            T.show(this,"请填写发证机关");
        }else if(licenFazhengDate.equals("")){
            T.show(this,"请选择发证日期");
        }else if(licenNianjianDate.equals("")){
            T.show(this,"请选择年检日期");
        }else if(licenEndTime.equals("")){
            T.show(this,"请选择有效日期");
        }else if(licenSave.equals("")){
            T.show(this,"请选择保管部门");
        }else {
            // Photos are required: with none picked, nothing is uploaded or submitted.
            if (picDatas.size() > 0) {

                // 启动进度条
                showProgressBar();
                OssManager manager = new OssManager(this);
                // onSuccess receives the list of uploaded names, which become the record's
                // attachment list.
                manager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {

                    @Override
                    public void onSuccess(List<String> fileNameList) {

                        commitLicensesInfo(fileNameList);

                    }

                    @Override
                    public void onFailure() {

                        dismissProgressBar();
                        LogPrint.w("上传图片失败");
                        ToastUtils.showToast(BaseActivity.mContext, getString(R.string.server_error));

                    }
                });
            } else {

                T.show(this, "请选择附件");
            }
        }


    }

    /**
     * 将证照信息提交到服务器
     *
     * */
    private void commitLicensesInfo(List<String> picPathList) {
        // The bean is created on the first save and reused on later saves, so every field is
        // overwritten each time.
        if (addZhengZhaoBean == null) {

            addZhengZhaoBean = new AddZhengZhaoBean();
        }
        addZhengZhaoBean.tokenCode = GlobalVariable.getAccessToken();

        addZhengZhaoBean.certificateNumber = licenNum;
        addZhengZhaoBean.certificateName = licenName;
        addZhengZhaoBean.approvalNumber = licenPizhunwenhao;
        addZhengZhaoBean.certType = licenType;
        addZhengZhaoBean.certificateLevel = licenLevel;
        addZhengZhaoBean.dateOfIssue = licenFazhengDate;

        addZhengZhaoBean.renewalDate = licenNianjianDate;
        addZhengZhaoBean.endDate = licenEndTime;
        addZhengZhaoBean.licensingOrganizations = licenFazhengjiguan;
        // deptID stays 0 until a department result arrives; the form check above only requires the
        // department text to be non-empty.
        addZhengZhaoBean.placementDept = deptID;

        /**
         * 组装数据
         * */
        StringBuffer picSb = new StringBuffer();
        // Joins the names with commas, then drops the trailing comma: for [a.jpg, b.jpg] the
        // buffer holds a.jpg,b.jpg, and urls becomes a.jpg,b.jpg.
        for (int i = 0; i < picPathList.size(); i++) {

            picSb.append(picPathList.get(i));

            picSb.append(",");
        }
        String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
        addZhengZhaoBean.attaUrls = urls;
        /**
         * 添加证照
         * */
        addZhengZhao(addZhengZhaoBean);
    }

    /**
     * 添加证照
     */
    private void addZhengZhao(AddZhengZhaoBean bean) {

        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        // Stored in the field so onDestroy can cancel it; enqueue runs the call asynchronously and
        // delivers the callbacks on the main thread, so the views and finish can be used inside
        // them.
        requestAddZhengZhao = api.requestAddZhengZhao(bean);
        requestAddZhengZhao.enqueue(new retrofit2.Callback<AddZhengZhaoCallbackBean>() {
            @Override
            public void onResponse(Call<AddZhengZhaoCallbackBean> call, Response<AddZhengZhaoCallbackBean> response) {

                // Dismissed first, so every branch below leaves the progress bar hidden.
                dismissProgressBar();
                if (response.isSuccessful()) {

                    String json = response.body().toString();
                    L.i("response:" + json);
                    // Only statusCode 0000 counts as success and closes the form through finish;
                    // 2101 and every other code show the same failure message and leave the form
                    // open for another try.
                    if ("0000".equals(response.body().statusCode)) {

                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {

                        ToastUtils.showToast(mContext, "新增证书失败");
                    } else {

                        ToastUtils.showToast(mContext, "新增证书失败");
                    }
                } else {

                    ToastUtils.showToast(NewLicensesActivity.this, getString(R.string.server_error));
                    // toString prints the body object itself, while string reads its content and
                    // may throw IOException, hence the catch.
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddZhengZhaoCallbackBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(NewLicensesActivity.this, getString(R.string.server_error));

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that returns 300 is treated as
        // the department picker. depId defaults to 0 when absent, and depName fills the department
        // text that formValidation checks.
        if (resultCode == 300) {

            //选择部门后，回显
            deptID = data.getIntExtra("depId", 0);
            tv_save_license_baoguanbumen.setText(data.getStringExtra("depName"));
        }

        // Request 30 is the image selector; its result replaces the contents of picDatas in place
        // with clear and add, so the adapter still refers to the same list.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            // Get the result list of select image paths
            List<String> path = data.getStringArrayListExtra("select_result");
            picDatas.clear();
            for (int i = 0; i < path.size(); i++) {

                picDatas.add(path.get(i));
            }

            //刷新界面
            if (gridViewPicSelectAdapter != null && picDatas != null) {
                gridViewPicSelectAdapter.datas = picDatas;
                gridViewPicSelectAdapter.notifyDataSetChanged();

            }
        }

        // Result 40 comes from the picture viewer and brings back a new list object, so
        // adapter.datas must be reassigned before the refresh.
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

        L.i("Tag : " + tag + " Date  : " + date);
        // The tags match those passed to show in onClickOption; an unknown tag changes nothing.
        switch (tag) {
            case "licensedateofissue":

                // 发证日期
                tv_save_fazhengriqi.setText(date);

                // Stores the parsed time so that reopening this picker starts at the chosen date
                // instead of today.
                dateOfissueTime = FormatUtils.formatDateField(date);
                break;
            case "licensenianjian":

                //年检日期
                tv_save_license_nianjianriqi.setText(date);

                nianjianTime = FormatUtils.formatDateField(date);
                break;
            case "licenseendtime":

                //有效日期
                tv_save_license_youxiaoriqi.setText(date);

                endTime = FormatUtils.formatDateField(date);
                break;
        }
    }

    /*
   初始化图片选择控件
    */
    private void initPictureChoose() {

        // Both objects are created only while still null, so a repeated call keeps the existing
        // picks and adapter.
        if (picDatas == null) {

            picDatas = new ArrayList<>();
        }

        if (gridViewPicSelectAdapter == null) {

            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(NewLicensesActivity.this, picDatas);
            gvp_add_licen.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_add_licen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position at or past the picture count means a cell after the last photo. It
                // opens the selector with camera, multi-select, a limit of 3 and the current picks
                // as origin, under request 30; any other position opens the viewer on that photo
                // under request 40.
                if (position >= picDatas.size()) {

                    L.i("Position : " + position);
                    MultiImageSelector.create().showCamera(true).count(3).multi().origin(picDatas).start(NewLicensesActivity.this, 30);
                } else {

                    Intent intent = new Intent(NewLicensesActivity.this, CheckPictureActivity.class);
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
        // Only a call that has already been executed is cancelled, which stops the network request
        // if it is still in progress.
        if (requestAddZhengZhao != null && requestAddZhengZhao.isExecuted()) {

            requestAddZhengZhao.cancel();
        }

        if (requestUploadImage!=null&&requestUploadImage.isExecuted()){

            requestUploadImage.cancel();
        }
    }
}
