/*
 * A form screen for registering a new seal. Text is typed in directly, while department, staff,
 * storage place and date are picked through other screens or a date dialog, and up to three
 * pictures are chosen as attachments. On submit the fields are validated in a fixed order, the
 * pictures are uploaded through OssManager, and the returned file names are joined with commas
 * into an AddSignetBean posted by Retrofit. The ids from the pickers and the picture list are
 * shared instance state: onActivityResult writes them and the submit path reads them. initView
 * must prepare the picture list before any submit, because validation reads its size.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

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
import user.rallanix.com.activity.app.yingxiao.manager.SelectDepartmentActivity;
import user.rallanix.com.activity.app.ziyuan.bean.AddSignetBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddSignetCallbackBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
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
 * Implements DatePickerCallback so the date dialog can hand its chosen text back through
 * onSelectedComplete.
 */
public class NewStampActivity extends BaseActivity  implements DatePickerCallback {
    @BindView(R.id.back)
    ImageView ivAppexaBack;
    @BindView(R.id.title)
    TextView tvProjectTitle;
    @BindView(R.id.et_addsignet_num)
    EditText et_addsignet_num;
    @BindView(R.id.et_addsignet_name)
    EditText et_addsignet_name;
    @BindView(R.id.et_addsignet_shape)
    EditText et_addsignet_shape;
    @BindView(R.id.et_addsignet_material)
    EditText et_addsignet_material;
    @BindView(R.id.tv_addsignet_adddate)
    TextView tv_addsignet_adddate;
    @BindView(R.id.tv_addsignet_maker)
    TextView tv_addsignet_maker;
    @BindView(R.id.tv_addsignet_savespace)
    TextView tv_addsignet_savespace;
    @BindView(R.id.tv_addsignet_audit)
    TextView tv_addsignet_audit;
    @BindView(R.id.tv_addsignet)
    TextView tv_addsignet;
    @BindView(R.id.gvp_add_stamp)
    GridViewPicSelect gvp_add_stamp;
    @BindView(R.id.tv_addsignet_dept)
    TextView tv_addsignet_dept;
    @BindView(R.id.tv_addsignet_keeper)
    TextView tv_addsignet_keeper;

    /**
     * Milliseconds of the chosen archive date; 0 means no date has been picked yet, so the dialog
     * opens at the current time.
     */
    private long addTime = 0;
    /**
     * Snapshot of the form text, taken at validation time and read later by commitStamInfo once
     * the asynchronous upload finishes.
     */
    String signetNumber,signetName,signetShape,deptName,signetMaterial,signetSaveSpace,signetMaker,signetSaveDate,auditName;
    /**
     * Local paths of the chosen attachments, held in the same list object as the grid adapter
     * until onActivityResult replaces it.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Ids returned by the pickers; they stay 0 until a pick, and getIntExtra also yields 0 when
     * the extra is absent.
     */
    private int deptID,auditId,keeperId;
    /**
     * Kept as a field so onDestroy can cancel a request that is still running.
     */
    private Call<AddSignetCallbackBean> requestAddSignet;
    private Call<UploadImagesCallbackBean> requestUploadImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stamp;
    }

    @Override

    protected void initView(Bundle savedInstanceState) {
        // Sets the screen title and builds the picture grid, which creates picDatas before any
        // submit can read it.
        tvProjectTitle.setText("新增印章");
        initPictureChoose();
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Request codes: 99 for the department, 122 for the maker, 120 for the keeper, 121 for the
     * approver and 123 for the storage place; onActivityResult uses them to tell the results
     * apart.
     */
    @OnClick({R.id.iv_appexa_back, R.id.tv_addsignet_audit, R.id.tv_addsignet_adddate, R.id.tv_addsignet_savespace, R.id.tv_addsignet_maker, R.id.tv_addsignet_dept, R.id.tv_addsignet_keeper, R.id.tv_addsignet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addsignet_dept: {
                Intent intentDept = new Intent(this, SelectDepartmentActivity.class);
                startActivityForResult(intentDept, 99);
                break;
            }
            case R.id.tv_addsignet_adddate: {
                // Reopens at the previously chosen date when there is one, otherwise at now.
                DatePickerFragment continualeducationdateFragment = new DatePickerFragment(addTime == 0 ? System.currentTimeMillis() : addTime, false);
                continualeducationdateFragment.show(getSupportFragmentManager(), "addsignetdate");
                // The tag given to show matches the only case handled in onSelectedComplete.
                continualeducationdateFragment.setDatePickerCallback(this);

                break;
            }
            case R.id.tv_addsignet_maker: {
                Intent intentJB = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intentJB, 122);
                break;
            }
            case R.id.tv_addsignet_keeper: {
                Intent intentKeeper = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intentKeeper, 120);
                break;
            }
            case R.id.tv_addsignet_savespace:{
                // Reuses the department picker with the "saveSpace" flag; its result is read under
                // code 123 from "depName".
                startActivityForResult(new Intent(this, SelectDepartmentActivity.class).putExtra("saveSpace",true),123);

                break;
            }
            case R.id.tv_addsignet_audit: {
                Intent intentAudit = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intentAudit, 121);
                break;
            }
            case R.id.tv_addsignet: {
                formValidation();
                break;
            }
            case R.id.iv_appexa_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 表单验证
     */
    private void formValidation() {
        // Values are copied into fields because the server call happens later, inside the upload
        // callback.
        signetNumber = et_addsignet_num.getText().toString();
        signetName = et_addsignet_name.getText().toString();
        signetShape = et_addsignet_shape.getText().toString();
        signetMaterial =  et_addsignet_material.getText().toString();
        signetMaker = tv_addsignet_maker.getText().toString();
        signetSaveSpace = tv_addsignet_savespace.getText().toString();
        signetSaveDate = tv_addsignet_adddate.getText().toString();
        deptName = tv_addsignet_dept.getText().toString();
        auditName = tv_addsignet_audit.getText().toString();
        // Checks run in display order and only the first empty field is reported. Maker and keeper
        // are checked by their shown text, not by any stored id.
        if (signetNumber.equals("")){
            T.show(this, "请输入印章编号");
        }else if (signetName.equals("")){
            T.show(this, "请输入印章名称");
        }else if (deptName.equals("")){
            T.show(this, "请选择所属部门");
        }else if (signetShape.equals("")){
            T.show(this, "请输入印章形状");
        }else if(signetMaterial.equals("")){
            T.show(this, "请输入印章材质");
        }else if (signetSaveDate.equals("")){
            T.show(this, "请选择存档日期");
        }else if (tv_addsignet_maker.getText().toString().equals("")){
            T.show(this, "请填写制印人");
        }else if (tv_addsignet_keeper.getText().toString().equals("")){
            T.show(this, "请选择保管人");
        }else if(signetSaveSpace.equals("")){
            T.show(this, "请输入存放位置");
        }else if(auditName.equals("")){
            T.show(this, "请选择审批人");
        }else if (picDatas.size() <= 0) {
            T.show(this, "请添加附件");
        }else if (picDatas.size() > 0) {
            // The progress bar stays up through both the upload and the post; each failure path
            // and the final response dismiss it.
            showProgressBar();
            OssManager manager = new OssManager(this);
            // Uploads the local paths; on success the returned names flow on into commitStamInfo,
            // and on failure the user is told and the form is kept.
            manager.ossUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                @Override
                public void onSuccess(List<String> fileNameList) {
                    commitStamInfo(fileNameList);
                }

                @Override
                public void onFailure() {
                    dismissProgressBar();
                    LogPrint.w("上传图片失败");
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                }
            });
        }else{
            T.show(this, "请选择附件");

        }
    }

    /**
     * Builds the request from the field snapshot plus the picked ids: deptID from result 300,
     * keeperId from code 120 and auditId from code 121.
     */
    private void commitStamInfo(List<String> fileNameList) {

        AddSignetBean bean = new AddSignetBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.loginUserId = GlobalVariable.getUserId();
        bean.sealTitle = signetName;
        bean.deptId = deptID;
        bean.sealShape = signetShape;
        bean.sealMaterial = signetMaterial;
        bean.sealNo = signetNumber;
        bean.saveDate = signetSaveDate;
        bean.maker = signetMaker;
        bean.keeper = keeperId;
        bean.saveSpace = signetSaveSpace;
        bean.auditUserId = auditId ;
        // Appends each name followed by a comma and then cuts off the last character. For example,
        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg". With an empty list the end index would be -1
        // and substring would throw.
        StringBuffer picSb = new StringBuffer();

        for (int i = 0; i < fileNameList.size(); i++) {
            picSb.append(fileNameList.get(i));
            picSb.append(",");
        }
        String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
        L.i("urls : " + urls);
        bean.attaUrls = urls;
        addSignet(bean);
    }

    /**
     * Creates the API from the shared Retrofit instance and sends the call asynchronously; the
     * callback reports the outcome to the user.
     */
    private void addSignet(AddSignetBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        SignetManageApi api = retrofit.create(SignetManageApi.class);
        requestAddSignet= api.requestAddSignet(bean);
        requestAddSignet.enqueue(new Callback<AddSignetCallbackBean>() {
            @Override
            public void onResponse(Call<AddSignetCallbackBean> call, Response<AddSignetCallbackBean> response) {
                dismissProgressBar();
                if (!response.isSuccessful()) {
                    ToastUtils.showToast(NewStampActivity.this, getString(R.string.server_error));
                    // The first line logs the ResponseBody object itself. The second reads the
                    // body text, which can throw IOException, so it is wrapped in a try block.
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    String json = response.body().toString();
                    L.i("response:" + json);

                        // Only status "0000" closes the screen. Every other code shows the failure
                        // toast and leaves the form filled, so the user can submit again.
                        if ("0000".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    }else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, "新增印章失败");
                    }
                    else {
                        ToastUtils.showToast(mContext, "新增印章失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<AddSignetCallbackBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(NewStampActivity.this, getString(R.string.server_error));
            }
        });
    }
    @Override
    public void onSelectedComplete(String tag, String date) {
        switch (tag){
            case "addsignetdate":
                tv_addsignet_adddate.setText(date);
                addTime = FormatUtils.formatDateField(date);
                break;
            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 112 comes back from the staff and department pickers, and the request code
        // decides which field is filled.
        if (resultCode == 112) {
            if(requestCode==121){
                auditId = data.getIntExtra("staffId", 0);
                tv_addsignet_audit.setText(data.getStringExtra("staffName"));
            }
            if(requestCode==120){
                keeperId = data.getIntExtra("staffId",0);
                tv_addsignet_keeper.setText(data.getStringExtra("staffName"));
                // Picking a keeper also fills the storage place with the keeper's department name.
                // Whichever of this and code 123 comes last wins.
                tv_addsignet_savespace.setText(data.getStringExtra("staffDepName"));
            }
            if (requestCode==122){
                tv_addsignet_maker.setText(data.getStringExtra("staffName"));
            }
            if (requestCode==123){
                tv_addsignet_savespace.setText(data.getStringExtra("depName"));
            }
        }
        // This is checked without looking at the request code: any result 300 sets the department
        // id and name.
        if (resultCode == 300) {
            deptID = data.getIntExtra("depId", 0);
            tv_addsignet_dept.setText(data.getStringExtra("depName"));
        }
        // Code 30 is the image selector. The list is cleared and refilled in place, so the
        // adapter, which holds the same list, sees the new paths.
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
        // Result 40 comes from the picture viewer with a possibly edited list. picDatas becomes a
        // new list object, so the adapter's datas must be pointed at it again.
        if (resultCode == 40 && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("list");
            if(list != null){
                picDatas = data.getStringArrayListExtra("list");
                if (gridViewPicSelectAdapter != null && picDatas != null) {
                    gridViewPicSelectAdapter.datas = picDatas;
                    gridViewPicSelectAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 初始化拍照选择
     */
    private void initPictureChoose() {
        // Creates the list and the adapter only once, and both share the same list object.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_stamp.setAdapter(gridViewPicSelectAdapter);
        }
        gvp_add_stamp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the number of pictures are the trailing add cell. Tapping
                // it opens the selector with the camera, at most three images, multi mode and the
                // current paths preselected.
                if (position >= picDatas.size()) { //最后一个
                    L.i("Position : " + position);
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi()
                            .origin(picDatas)
                            .start(NewStampActivity.this, 30);
                } else {
                    // Tapping an existing picture opens the viewer at that position; its result
                    // returns under code 40.
                    Intent intent = new Intent(NewStampActivity.this, CheckPictureActivity.class);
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
        // isExecuted is true once a call has been enqueued, so only requests that were actually
        // sent get cancelled.
        if (requestAddSignet != null && requestAddSignet.isExecuted()) {
            requestAddSignet.cancel();
        }
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
    }
}
