/*
 * Screen for entering a new vehicle violation record. The user picks a vehicle and a responsible
 * staff member through other activities started for a result, types the amounts, adds pictures and
 * an auditor, then saves. Saving runs formValidation, which checks required fields and joins the
 * auditor ids. It then uploads the pictures through OssManager, and the upload callback calls
 * commitViolationInfo to fill an AddIllagelRecordBean that requestAddIllagel posts with Retrofit.
 * onActivityResult is where every picker result lands: it writes into vehId, deptId, picDatas and
 * auditorChooseBeanList, which the save path reads, and those lists are created in initData.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import user.rallanix.com.activity.app.ziyuan.bean.AddIllagelCallbackBean;
import user.rallanix.com.activity.app.ziyuan.bean.AddIllagelRecordBean;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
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
 * Implements AuditorChooseItemListener so the auditor adapter reports taps back through
 * onItemClickListener.
 */
public class NewViolationRecordsActivity extends BaseActivity implements AuditorChooseItemListener {
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_illagel_name)
    TextView tv_illagel_name;
    @BindView(R.id.tv_illagel_platenumber)
    TextView tv_illagel_platenumber;
    @BindView(R.id.tv_illagel_dept)
    TextView tv_illagel_dept;
    @BindView(R.id.tv_illagel_responsible)
    TextView tv_illagel_responsible;
    @BindView(R.id.et_illagel_illagelproject)
    EditText et_illagel_illagelproject;
    @BindView(R.id.et_illagel_illagelamount)
    MoneyEditText et_illagel_illagelamount;
    @BindView(R.id.et_illagel_paidamount)
    MoneyEditText et_illagel_paidamount;
    @BindView(R.id.et_illagel_unpaymount)
    MoneyEditText et_illagel_unpaymount;
    @BindView(R.id.et_illagel_invoiceamount)
    MoneyEditText et_illagel_invoiceamount;
    @BindView(R.id.et_illagel_repairunit)
    EditText et_illagel_repairunit;
    @BindView(R.id.auditorchoose_illagel)
    AuditorChooseView auditorchoose_illagel;
    @BindView(R.id.tv_save_illagel)
    TextView tv_save_illagel;
    @BindView(R.id.gvp_add_violation)
    GridViewPicSelect gvp_add_violation;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    /**
     * Holds the pending submit call so onDestroy can cancel it.
     */
    private Call<AddIllagelCallbackBean> requestAddIllagel;
    /**
     * vehId and deptId come only from the vehicle picker result, and they stay 0 until a vehicle
     * is chosen.
     */
    private int vehId;
    private int deptId;
    /**
     * These strings are filled by formValidation on each save; the amount strings hold
     * MoneyEditText text, and empty optional amounts become "0.00" before commitViolationInfo
     * parses them.
     */
    String responsible;
    String illagelproject;
    String carName;
    String illegalAmount;
    String paidAmount;
    String unPaidAmount;
    String invoiceAmount;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Local paths of the chosen pictures, which are also the data list of
     * gridViewPicSelectAdapter; the picture viewer result can replace this with a new list object.
     */
    private ArrayList<String> picDatas;
    /**
     * Auditor entries shown by auditorChooseAdapter; entries flagged isAddIcon are skipped when
     * ids are joined for the request.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    private AddIllagelRecordBean addIllagelRecordBean;
    /**
     * Comma-joined auditor ids built by formValidation, or an empty string when none are chosen.
     */
    private String auditorID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_violation_records;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All four amount fields get the same filter array, number; the project and repair-unit
        // fields keep default input.
        et_illagel_illagelamount.setFilters(number);
        et_illagel_invoiceamount.setFilters(number);
        et_illagel_unpaymount.setFilters(number);
        et_illagel_paidamount.setFilters(number);
    }

    @Override
    protected void initData() {
        tv_project_title.setText("新增违章记录");
        initAuditorView();
        initPictureChoose();
    }

    /**
     * Creates the list and adapter only when they are still null, so a repeated call keeps the
     * current selection; the listener is attached on every call.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            auditorchoose_illagel.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    @Override
    protected void onClick() {

    }

    /**
     * The binding class wires each listed id to this method.
     */
    @OnClick({R.id.tv_illagel_name, R.id.tv_illagel_responsible, R.id.tv_save_illagel, R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //车辆
            case R.id.tv_illagel_name:
                // isCarChoose asks the vehicle list for a selection; its answer is recognised in
                // onActivityResult by result code 300 alone, whatever the request code.
                Intent intent = new Intent(this, CheLiangChaKanActivity.class);
                intent.putExtra("isCarChoose", true);
                startActivityForResult(intent, 201);
                break;
            //负责人
            case R.id.tv_illagel_responsible:
                Intent intentZRR = new Intent(this, SelectStaffSingActivity.class);
                // Request code 122 is what onActivityResult matches to fill the responsible name.
                startActivityForResult(intentZRR, 122);
                break;
            //保存
            case R.id.tv_save_illagel:
                formValidation();
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order (car, responsible, project, violation amount, pictures), and
     * only the first failure is shown before returning; for example, with no car chosen, nothing
     * else is checked.
     */
    private void formValidation() {
        carName = tv_illagel_name.getText().toString();
        illegalAmount = et_illagel_illagelamount.getTextMoney();
        paidAmount = et_illagel_paidamount.getTextMoney();
        unPaidAmount = et_illagel_unpaymount.getTextMoney();
        invoiceAmount = et_illagel_invoiceamount.getTextMoney();
        responsible = tv_illagel_responsible.getText().toString();
        illagelproject = et_illagel_illagelproject.getText().toString();

        if (carName.equals("")) {
            T.show(this, "请选择车辆");
        } else if (responsible.equals("")) {
            T.show(this, "请输入责任人");
        } else if (illagelproject.equals("")) {
            T.show(this, "请输入违章项目");
        } else if (illegalAmount.equals("")) {
            T.show(this, "请输入违章金额");
        } else if (picDatas.size() <= 0) {
            T.show(this, "请添加附件");
        } else {
            // A blank optional amount becomes "0.00" so Double.valueOf later gets a number; for
            // example, a blank paid amount is sent as 0.0.
            if (illegalAmount.length() <= 0) {
                illegalAmount = "0.00";
            }
            if (paidAmount.length() <= 0) {
                paidAmount = "0.00";
            }
            if (unPaidAmount.length() <= 0) {
                unPaidAmount = "0.00";
            }
            if (invoiceAmount.length() <= 0) {
                invoiceAmount = "0.00";
            }


            // For chosen auditor ids 5 and 9 the buffer becomes "5,9,", and the substring below
            // strips the trailing comma, giving "5,9".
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
                auditorID = "";
            } else {
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);
            }
            // The progress bar shown here is dismissed only by the upload failure path or by the
            // submit callbacks.
            if (picDatas.size() > 0) {
                showProgressBar();
                OssManager manager = new OssManager(this);
                // The first argument is an empty list and picDatas is passed second; on success
                // the returned file names become the record's attachment URLs.
                manager.newOssUpload(new ArrayList<String>(), picDatas, new UploadCallBack() {
                    @Override
                    public void onSuccess(List<String> fileNameList) {
                        commitViolationInfo(fileNameList);
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressBar();
                        LogPrint.w("上传图片失败");
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                });
            } else {
                commitViolationInfo(new ArrayList<String>());
            }
        }
    }

    /**
     * Reuses one bean instance across saves, so every field is overwritten on each call. The
     * responsible name and project are read again from the views rather than from the snapshot.
     */
    private void commitViolationInfo(List<String> list) {
        if (addIllagelRecordBean == null) {
            addIllagelRecordBean = new AddIllagelRecordBean();
        }
        addIllagelRecordBean.tokenCode = GlobalVariable.getAccessToken();
        addIllagelRecordBean.vehId = vehId;
        addIllagelRecordBean.deptId = deptId;
        addIllagelRecordBean.responsible = tv_illagel_responsible.getText().toString();
        addIllagelRecordBean.illegalProject = et_illagel_illagelproject.getText().toString();
        // Double.valueOf parses the strings prepared by formValidation; text it cannot parse
        // throws NumberFormatException.
        addIllagelRecordBean.illegalAmount = Double.valueOf(illegalAmount);
        addIllagelRecordBean.paidAmount = Double.valueOf(paidAmount);
        addIllagelRecordBean.unPaidAmount = Double.valueOf(unPaidAmount);
        addIllagelRecordBean.invoiceAmount = Double.valueOf(invoiceAmount);
        addIllagelRecordBean.repairUnit = et_illagel_repairunit.getText().toString();
        addIllagelRecordBean.auditUserIds = auditorID;
        // Resetting attaUrls first means a reused bean never keeps URLs from an earlier save.
        addIllagelRecordBean.attaUrls = "";
        addIllagelRecordBean.loginUserId = GlobalVariable.getUserId();
        if (list.size() > 0) {
            StringBuffer picSb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                picSb.append(list.get(i));
                picSb.append(",");
            }
            // For names ["a.jpg", "b.jpg"] the buffer is "a.jpg,b.jpg," and the trailing comma is
            // cut, giving "a.jpg,b.jpg".
            String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
            addIllagelRecordBean.attaUrls = urls;
            requestAddIllagel(addIllagelRecordBean);
        } else {
            requestAddIllagel(addIllagelRecordBean);
        }
    }

    /**
     * Builds the API from NetUtils' Retrofit, keeps the Call in the field for onDestroy, and
     * enqueues it so the result arrives in the callback below.
     */
    private void requestAddIllagel(AddIllagelRecordBean bean) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        requestAddIllagel = api.requestAddIllagel(bean);
        showProgressBar();
        requestAddIllagel.enqueue(new retrofit2.Callback<AddIllagelCallbackBean>() {
            @Override
            public void onResponse(Call<AddIllagelCallbackBean> call, Response<AddIllagelCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    response.body().toString();
                    // Only statusCode "0000" counts as success and closes the screen; any other
                    // code shows statusDesc and the code, and the form stays open for another try.
                    if ("0000".equals(response.body().statusCode)) {
                        T.show(mContext, "提交成功");
                        finish();
                    } else {
                        T.show(mContext, "新增维修记录失败 " + response.body().statusDesc + " 错误代码：" + response.body().statusCode);
                    }
                } else {
                    // The screen handles a non-2xx HTTP status here; reading errorBody().string()
                    // can throw IOException, hence the try.
                    try {
                        ToastUtils.showToast(NewViolationRecordsActivity.this, getString(R.string.server_error));
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddIllagelCallbackBean> call, Throwable t) {
                // Network errors and other exceptions arrive here, and so does a call cancelled in
                // onDestroy.
                dismissProgressBar();
                t.printStackTrace();
                T.show(NewViolationRecordsActivity.this, getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //车辆
        if (resultCode == 300) {
            // The branches below are not exclusive; each one tests its own codes. If the extras
            // are missing, vehId and deptId fall back to 0.
            tv_illagel_name.setText(data.getStringExtra("name"));
            tv_illagel_dept.setText(data.getStringExtra("dept"));
            tv_illagel_platenumber.setText(data.getStringExtra("number"));
            vehId = data.getIntExtra("vehId", 0);
            deptId = data.getIntExtra("deptId", 0);
        }
        //审核人
        if (resultCode == 112 && requestCode == 101) {
            // Clearing first means a new pick replaces the previous auditor, so the list holds a
            // single auditor after each pick.
            auditorChooseBeanList.clear();
            AuditorChooseBean itemBean = new AuditorChooseBean(data.getStringExtra("staffAvator"), data.getStringExtra("staffName"), data.getIntExtra("staffId", 0), false);
            auditorChooseBeanList.add(itemBean);
            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }
        }
        // The result code is not checked here; the name is only updated when the data carries a
        // non-empty staffName.
        if (requestCode == 122 && data != null && data.hasExtra("staffName")) {
            String name = data.getStringExtra("staffName");
            if (!TextUtils.isEmpty(name)) {
                tv_illagel_responsible.setText(name);
            }
        }

        if (requestCode == 30 && resultCode == RESULT_OK) {
            // The selector result refills picDatas in place, so the adapter, which holds the same
            // list object, only needs a refresh.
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

        // The viewer result (result code 40) replaces picDatas with a new list object, so
        // adapter.datas must be reassigned to it.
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
     * Positions at or past the list size are the add slot; tapping an existing auditor does
     * nothing. With one auditor, position 1 opens the staff picker under request code 101.
     */
    @Override
    public void onItemClickListener(int position) {
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        }
    }


    /**
     * Creates the picture list and adapter once; the item listener decides between adding pictures
     * and viewing one.
     */
    private void initPictureChoose() {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add_violation.setAdapter(gridViewPicSelectAdapter);
        }
        gvp_add_violation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position past the last picture is the add cell: the selector opens with at
                // most three pictures, the current ones preselected, and answers under request
                // code 30.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    MultiImageSelector.create()
                            .showCamera(true) // 是否显示拍摄图片
                            .count(3) // 最大可选数
                            .multi() // 是否多选
                            .origin(picDatas) // 已选择的图片
                            .start(NewViolationRecordsActivity.this, 30);
                } else {
                    // Tapping an existing picture opens the viewer with the whole list and the
                    // tapped index, and the result comes back under request code 40.
                    Intent intent = new Intent(NewViolationRecordsActivity.this, CheckPictureActivity.class); // 删除/查看图片界面
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }

    /**
     * Only calls that have already been enqueued are cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
        if (requestAddIllagel != null && requestAddIllagel.isExecuted()) {
            requestAddIllagel.cancel();
        }
    }
}
