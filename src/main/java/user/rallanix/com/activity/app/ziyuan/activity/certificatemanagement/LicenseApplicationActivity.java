/*
 * Runs the borrow application form for a list of certificates or licenses passed in through the
 * intent, then submits it to one of two server endpoints. getIntentData fills the list and title
 * from the "datas" and "type" extras. The applicant and a single auditor are picked on a staff
 * selection screen; the results arrive in onActivityResult under request codes 100 and 101 and are
 * kept in applicantID, depId and auditorChooseBeanList. On submit, formValidation checks the
 * fields, joins the item and auditor IDs into comma-separated strings and fills a
 * BorrowRequestBean. type then chooses requestBorrowCert or requestBorrowLicense, and a "0000"
 * reply closes the screen; onDestroy cancels any call already started.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.LicenseBorrowListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowLIstBean;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowRequestBean;
import user.rallanix.com.activity.app.ziyuan.bean.BorrowRequestCallBack;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;

public class LicenseApplicationActivity extends BaseActivity implements AuditorChooseItemListener {


    /**
     * 证件借出申请请求
     */
    private Call<BorrowRequestCallBack> requestBorrowCert;

    @BindView(R.id.lv_certlist)
    ListView listView;//证件列表

    /**
     * 申请人Id
     */
    private int applicantID;

    /**
     * 部门Id
     */
    private int depId;

    /**
     * Items to borrow, read from the "datas" extra; each item's certId is joined into the
     * request's certIds.
     */
    private ArrayList<BorrowLIstBean> datas;

    @BindView(R.id.iv_appexa_back)
    ImageView iv_appman_back;//返回
    @BindView(R.id.tv_project_title)//标题
            TextView tv_project_title;
    @BindView(R.id.tv_borrow_department)//部门
            TextView tv_borrow_department;
    @BindView(R.id.tv_borrow_applicant)//申请人
            TextView tv_borrow_applicant;
    @BindView(R.id.et_borrow_content)
    EditText et_borrow_content;//借出原因
    @BindView(R.id.tv_borrow_submit)//提交申请
            TextView tv_borrow_submit;
    //添加审核人
    @BindView(R.id.auditorchoose_cert)
    AuditorChooseView auditorchoose_cert;
    /**
     * Comma-joined auditor IDs built at submit, for example "7" for one auditor.
     */
    private String auditorID;
    /**
     * Comma-joined item IDs built at submit, for example "3,5" for two items.
     */
    private String certId;
    /**
     * Holds the department label text and is only tested for emptiness; the numeric depId is what
     * gets submitted.
     */
    String deptId;
    String shenqingren;//申请人姓名
    String borrowContent;//借出原因
    private LicenseBorrowListAdapter mAdapter;
    /**
     * 借出类型：certificates 证件，licenses 证照
     */
    private String type;
    /**
     * 证照借出申请请求
     */
    private Call<BorrowRequestCallBack> requestBorrowLicense;
    private AuditorChooseAdapter auditorChooseAdapter;
    /**
     * Shared by reference with auditorChooseAdapter, so changes here show after
     * notifyDataSetChanged; entries flagged isAddIcon are skipped when collecting auditor IDs.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_license_application;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getIntentData();
        initAuditorView();//审核人初始化

    }

    /**
     * Creates the list and adapter only when they are still null, so a repeat call does not
     * replace the list the adapter already shows.
     */
    private void initAuditorView() {

        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }

        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            auditorchoose_cert.setAdapter(auditorChooseAdapter);
        }
        // Routes taps on auditor cells to onItemClickListener, which either opens the picker or
        // removes an auditor.
        auditorChooseAdapter.setAuditorChooseItemListener(this);//增加和删除图标点击事件

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onClick() {

    }


    private void getIntentData() {

        // The list adapter is created only when the extra is present, so without it the list stays
        // empty.
        datas = (ArrayList<BorrowLIstBean>) getIntent().getSerializableExtra("datas");
        type = getIntent().getStringExtra("type");
        if (datas != null) {
            if (mAdapter == null) {//申请证件借出列表
                mAdapter = new LicenseBorrowListAdapter(this, datas);
                listView.setAdapter(mAdapter);
            }
        }
        // Any type other than "certificates" gets the license title; the endpoint choice in
        // formValidation instead matches "licenses" exactly.
        if (type.equals("certificates")) {//证件借出
            tv_project_title.setText("证件借出申请");
        } else {
            tv_project_title.setText("证照借出申请");
        }
    }

    /**
     * Created on the first valid submit and then reused; every field is overwritten on each later
     * submit.
     */
    public BorrowRequestBean borrowRequestBean;

    @OnClick(R.id.iv_appexa_back)
    public void onClickTitleBack(ImageView iv_appexa_back) {
        finish();
    }

    @OnClick({R.id.tv_borrow_applicant, R.id.tv_borrow_submit})
    public void onClickChoice(TextView tv_choice) {
        switch (tv_choice.getId()) {
            case R.id.tv_borrow_applicant://选择申请人
                Intent intentBorrow = new Intent(this, SelectStaffSingActivity.class);
                // Request code 100 marks the applicant pick; onActivityResult matches on it.
                startActivityForResult(intentBorrow, 100);
                break;
            case R.id.tv_borrow_submit://提交申请
                formValidation();//表单验证
                break;
        }
    }

    /**
     * 表单验证
     */
    private void formValidation() {

        // Checks run in order: department, applicant, then reason. Only the first empty one shows
        // a toast, and nothing is sent.
        deptId = tv_borrow_department.getText().toString();
        shenqingren = tv_borrow_applicant.getText().toString();
        borrowContent = et_borrow_content.getText().toString();
        if (deptId.equals("")) {
            T.show(LicenseApplicationActivity.this, "请选择申请部门");
        } else if (shenqingren.equals("")) {
            T.show(LicenseApplicationActivity.this, "请选择申请人");
        } else if (borrowContent.equals("")) {
            T.show(LicenseApplicationActivity.this, "请填写申请原因");
        } else {
            // Each ID is followed by a comma, so items 3 and 5 give "3,5,"; the trailing comma is
            // cut off below.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < datas.size(); i++) {
                sb.append(datas.get(i).certId);
                sb.append(",");
            }
            //审核人Id
            StringBuffer sbAuditor = new StringBuffer();
            if (auditorChooseBeanList != null) {
                for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                    // Entries flagged isAddIcon are skipped; only these non-icon entries count as
                    // chosen auditors.
                    if (!auditorChooseBeanList.get(i).isAddIcon) {//非增加图标，即为审核人
                        sbAuditor.append(auditorChooseBeanList.get(i).auditorId);
                        sbAuditor.append(",");
                    }
                }
            }
            // An empty item list or an empty auditor list blocks the submit with its own toast.
            if (sb.toString().length() <= 0) {
                T.show(LicenseApplicationActivity.this, "申请证书ID有误");
            } else if (sbAuditor.toString().length() <= 0) {
                L.i("sbAuditor : " + sbAuditor.toString());
                T.show(LicenseApplicationActivity.this, "请选择审核人");
            } else {
                // Drops the last character, the trailing comma: "3,5," becomes "3,5".
                certId = sb.toString().substring(0, sb.toString().length() - 1);
                //审核人
                auditorID = sbAuditor.toString().substring(0, sbAuditor.toString().length() - 1);

                if (borrowRequestBean == null) {
                    borrowRequestBean = new BorrowRequestBean();
                }
                borrowRequestBean.tokenCode = GlobalVariable.getAccessToken();
                borrowRequestBean.applyUserId = applicantID;//申请人Id
                borrowRequestBean.applyDeptId = depId;//部门Id
                borrowRequestBean.applyReason = borrowContent;//借出原因
                borrowRequestBean.certIds = certId;//证件Id
                borrowRequestBean.loginUserId = GlobalVariable.getUserId();
                borrowRequestBean.auditUserIds = auditorID;//审核人

                // A type that is neither "certificates" nor "licenses" sends nothing and shows no
                // message.
                if (type != null) {

                    if (type.equals("certificates")) {//证件借出

                        requestBorrowCert(borrowRequestBean);

                    } else if (type.equals("licenses")) {//证照借出

                        requestBorrowLicense(borrowRequestBean);

                    }
                }
            }
        }
    }

    /**
     * 证照借出申请提交
     */
    private void requestBorrowLicense(BorrowRequestBean borrowRequestBean) {

        // Builds the API from the shared Retrofit instance and stores the call for onDestroy. The
        // progress bar is shown before the async enqueue and is hidden in both callbacks.
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        requestBorrowLicense = certificateManageApi.requestBorrowLicense(borrowRequestBean);

        showProgressBar();

        requestBorrowLicense.enqueue(new retrofit2.Callback<BorrowRequestCallBack>() {
            @Override
            public void onResponse(Call<BorrowRequestCallBack> call, Response<BorrowRequestCallBack> response) {

                dismissProgressBar();

                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    // Only status "0000" counts as success: it shows a toast and closes the
                    // screen. Every other code, "2101" included, shows the server error and leaves
                    // the form open for another try.
                    if ("0000".equals(response.body().statusCode)) {

                        ToastUtils.showToast(mContext, "提交申请成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                } else {
                    ToastUtils.showToast(LicenseApplicationActivity.this, getString(R.string.server_error));
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        // string() reads the error body stream, which can throw IOException, so it
                        // is caught here.
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BorrowRequestCallBack> call, Throwable t) {
                // Reached on a network failure or when the call is cancelled; the progress bar is
                // hidden here as well.
                L.i("失败" + t.toString() + "  " + t.getMessage());

                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }

    /**
     * 普通证件借出申请提交
     */
    private void requestBorrowCert(BorrowRequestBean borrowRequestBean) {

        // Same flow as requestBorrowLicense, but it uses the requestBorrowCert endpoint and field.
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        requestBorrowCert = certificateManageApi.requestBorrowCert(borrowRequestBean);

        showProgressBar();

        requestBorrowCert.enqueue(new retrofit2.Callback<BorrowRequestCallBack>() {
            @Override
            public void onResponse(Call<BorrowRequestCallBack> call, Response<BorrowRequestCallBack> response) {

                dismissProgressBar();

                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    L.i("response:" + json);
                    if ("0000".equals(response.body().statusCode)) {

                        ToastUtils.showToast(mContext, "提交申请成功");
                        finish();
                    } else if ("2101".equals(response.body().statusCode)) {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }
                } else {
                    ToastUtils.showToast(LicenseApplicationActivity.this, getString(R.string.server_error));
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BorrowRequestCallBack> call, Throwable t) {
                L.i("失败" + t.toString() + "  " + t.getMessage());

                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 112 is handled; any other result, such as leaving the picker without
        // choosing, changes nothing.
        if (resultCode == 112) {
            if (requestCode == 101) {//审核人

                // Clearing first keeps a single auditor: each new pick replaces the previous one.
                auditorChooseBeanList.clear();

                // The staff ID defaults to 0 when the extra is missing.
                AuditorChooseBean itemBean = new AuditorChooseBean(
                        data.getStringExtra("staffAvator"),
                        data.getStringExtra("staffName"),
                        data.getIntExtra("staffId", 0),
                        false);
                auditorChooseBeanList.add(itemBean);
                //刷新审核人列表
                if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                    // Gives the adapter the same list object again, so its data and this field
                    // stay one list.
                    auditorChooseAdapter.datas = auditorChooseBeanList;
                    auditorChooseAdapter.notifyDataSetChanged();
                }
            }

            if (requestCode == 100) {//申请人
                // One pick sets the applicant and the department together, both shown text and
                // both IDs.
                applicantID = data.getIntExtra("staffId", 0);
                tv_borrow_applicant.setText(data.getStringExtra("staffName"));
                tv_borrow_department.setText(data.getStringExtra("staffDepName"));
                depId = data.getIntExtra("staffDepId", 0);
            }
        }
    }

    /**
     * 审核人项目增加删除事件
     */
    @Override
    public void onItemClickListener(int position) {
        // A position at or past the list end is treated as the add icon and opens the picker with
        // code 101; a lower position removes that auditor.
        if (position >= auditorChooseBeanList.size()) {//增加审核人
            Intent intent = new Intent(this, SelectStaffSingActivity.class);
            startActivityForResult(intent, 101);
        } else {//删除审核人
            auditorChooseBeanList.remove(position);
            auditorChooseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only calls that were actually enqueued are cancelled; a call that never ran is left
        // alone.
        if (requestBorrowCert != null && requestBorrowCert.isExecuted()) {
            requestBorrowCert.cancel();
        }


        if (requestBorrowLicense != null && requestBorrowLicense.isExecuted()) {
            requestBorrowLicense.cancel();
        }
    }


}
