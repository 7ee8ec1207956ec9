/*
 * Screen for adding a safety briefing record. It shows the project title and manager passed in the
 * starting intent. The user picks a work group and a reviewer on other screens, chooses a date and
 * attaches pictures. Picker answers come back through onActivityResult and are stored in groupId
 * and audit, beside the visible text. Tapping commit runs allFieldsFilled and, only if that
 * passes, hands off to Utils.uploadImage. postData builds a SaveSafetyJdiBean and sends it through
 * ProjectApi.saveSafetyJdi when doPostData is called with the attachment string, keeping the call
 * so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.GetCwaGroupActivity;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;
import user.rallanix.com.activity.app.project.bean.SaveSafetyJdiBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class AddSafetytestsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_projecttitle)
    TextView tvProjecttitle;
    @BindView(R.id.tv_progectmanager)
    TextView tvProgectmanager;
    @BindView(R.id.et_confirmName)
    EditText etConfirmName;
    @BindView(R.id.tv_groupId)
    TextView tvGroupId;
    @BindView(R.id.et_employeeids)
    EditText etEmployeeids;
    @BindView(R.id.et_confirmDate)
    TextView etConfirmDate;
    @BindView(R.id.et_confirmUserNames)
    TextView etConfirmUserNames;
    @BindView(R.id.et_confirmContext)
    EditText etConfirmContext;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Group id from the group picker; it stays 0 until one is chosen, and validation checks the
     * group label text rather than this value.
     */
    int groupId;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;


    /**
     * Read from the intent extra of the same name, or -1 when that extra is absent. It is sent
     * both to the group picker and as the request's initialProjectId.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;
    /**
     * -1 means no reviewer has been chosen yet. allFieldsFilled blocks submission while it stays -1.
     */
    int audit = -1;
    /**
     * Set on each submit, so onDestroy can cancel a request still in flight when the screen
     * closes.
     */
    Call<BaseBean> baseBeanCall;

    @OnClick({R.id.tv_commit, R.id.shenheren, R.id.tv_groupId, R.id.et_confirmDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // allFieldsFilled returns true only when every required field is filled.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            case R.id.shenheren://选择审核人
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Sent with request code 101, but onActivityResult recognises the answer by result
                // code 112, not by this request code.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_groupId:
                intent = new Intent(this, GetCwaGroupActivity.class);
                intent.putExtra("projectId", projectId);
                // Sent with request code 100; the answer is recognised in onActivityResult by
                // result code 102.
                startActivityForResult(intent, 100);
                break;
            case R.id.et_confirmDate:
                // The date picker writes into etConfirmDate, and that text is what validation
                // checks and postData sends.
                SelectDateUtils selectDateUtils = new SelectDateUtils(this, etConfirmDate);
                selectDateUtils.dataPickLast();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches key on resultCode alone. A reply with code 112 but no staffId extra sets
        // audit to 0, which is not -1 and so counts as a chosen reviewer.
        if (resultCode == 112) {
            audit = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }
        if (resultCode == 102) {
            // Reads the group record serialized under the key Result. Its cgId becomes groupId and
            // its groupName fills the label.
            CwaGroupListBean.ReturnDataBean result = (CwaGroupListBean.ReturnDataBean) data.getSerializableExtra("Result");
            groupId = result.cgId;
            tvGroupId.setText(getContent(result.groupName));
        }
        // Called for every result, after the two picker branches, with the raw codes and data.
        Utils.initPictureChooseResult(requestCode, resultCode, data);


    }

    @Override
    protected void onClick() {


    }

    @Override
    protected void initData() {
        //初始化选择图片控件
        Utils.initPictureChoose(this, gvp_add);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projcet_addanquanjiaodi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增安全交底");
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        tvProjecttitle.setText(projectTitle);
        tvProgectmanager.setText(projectManager);
        // The current user is prefilled as the confirming person and later sent as
        // confirmUserNames.
        etConfirmUserNames.setText(GlobalVariable.getUserName());
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, showing only that one prompt.
     * For example, a filled name with no group chosen toasts the group prompt and returns false
     * without looking at later fields. Text is trimmed, so spaces alone count as empty.
     */
    private boolean allFieldsFilled() {

        if (TextUtils.isEmpty(etConfirmName.getText().toString().trim())) {
            toast("请输入交底名称");

        } else if (TextUtils.isEmpty(tvGroupId.getText().toString().trim())) {
            toast("请选择交底班组");

        } else if (TextUtils.isEmpty(etEmployeeids.getText().toString().trim())) {
            toast("请输入参与人员");

        } else if (TextUtils.isEmpty(etConfirmDate.getText().toString().trim())) {
            toast("请选择交底日期");

        } else if (TextUtils.isEmpty(etConfirmContext.getText().toString().trim())) {
            toast("请输入交底内容");

        } else if (audit == -1) {
            toast("请选择审核人");

        } else {
            return true;
        }
        return false;
    }

    /**
     * 提交数据
     */
    private void postData(String attaStr) {
        SaveSafetyJdiBean progectStatus = new SaveSafetyJdiBean();
        //接口访问token
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        //项目id
        progectStatus.initialProjectId = projectId;
        progectStatus.confirmName = etConfirmName.getText().toString().trim();
        progectStatus.groupId = groupId;
        progectStatus.employeeids = etEmployeeids.getText().toString().trim();
        progectStatus.confirmDate = etConfirmDate.getText().toString().trim();
        progectStatus.confirmUserNames = etConfirmUserNames.getText().toString().trim();
        progectStatus.confirmContext = etConfirmContext.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.attaUrls = attaStr;//附件
        progectStatus.auditUserIds = audit;
        // The progress bar shown here is dismissed first in both callbacks, whatever the outcome.
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).saveSafetyJdi(progectStatus);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Success needs an HTTP success, a non-null body and status code 0000.
                            // Only then is result code 499 returned to the caller and the screen
                            // closed; every other path shows a toast and stays on the screen.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增安全交底成功");
                                setResult(499);
                                finish();

                            } else {
                                toast("新增失败");
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }

                        } else {
                            toast("新增失败");
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {

                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }

                } else {

                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }


            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();

            }
        });


    }

    @Override
    public void doPostData(String atta) {
        postData(atta);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(baseBeanCall);
    }

}
