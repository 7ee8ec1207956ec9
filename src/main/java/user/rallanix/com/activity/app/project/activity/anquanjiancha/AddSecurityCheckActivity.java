/*
 * Collects a new safety-check record (check item, responsible group, result, date, checker and
 * auditor, plus pictures in an image grid) and sends it to the server. Group and auditor come back
 * from picker screens through onActivityResult, and the date comes from a date-picker dialog. On
 * commit the form is validated and Utils.uploadImage is called. The attachment string that reaches
 * doPostData is forwarded to postData, which builds a SaveSafetyCheckBean and enqueues the
 * Retrofit save call. On success the screen closes with result code 499. The pending call is
 * handed to NetUtils.cancelNet when the screen is destroyed.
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
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.GetCwaGroupActivity;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;
import user.rallanix.com.activity.app.project.bean.SaveSafetyCheckBean;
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

public class AddSecurityCheckActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.tv_projecttitle)
    TextView tvProjecttitle;
    @BindView(R.id.tv_projectmanager)
    TextView tvProjectmanager;
    @BindView(R.id.et_checkObject)
    EditText etCheckObject;
    @BindView(R.id.tv_groupId)
    TextView tvGroupId;
    @BindView(R.id.et_checkResult)
    EditText etCheckResult;
    @BindView(R.id.et_checkDate)
    TextView etCheckDate;
    @BindView(R.id.et_checker)
    TextView etChecker;
    @BindView(R.id.tv_shenheren)
    TextView tvShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Caller-supplied project manager and title; they are only shown in the header views, never
     * sent.
     */
    private String projectManager;
    private String projectTitle;

    /**
     * Project id from the launching intent, -1 when absent; it is sent as initialProjectId and
     * given to the group picker.
     */
    private int projectId;

    /**
     * The save request is kept here so onDestroy can pass it to cancelNet; it stays null until a
     * submit happens.
     */
    Call<BaseBean> baseBeanCall;

    /**
     * cgId of the picked group, 0 until one is picked; validation looks at the group label text,
     * not at this value.
     */
    int groupId;
    /**
     * Sentinel -1 means no auditor has been chosen yet, and allFieldsFilled refuses to submit
     * while it holds -1.
     */
    int audit = -1;

    @OnClick({R.id.tv_commit, R.id.tv_shenheren, R.id.tv_groupId, R.id.et_checkDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // allFieldsFilled returns true when the form is complete, so the upload runs only for a
                // valid form.
                if (allFieldsFilled()) {
                    Utils.uploadImage(AddSecurityCheckActivity.this);
                }

                break;
            case R.id.tv_shenheren:
                // The staff picker is started with request code 101, but its answer is recognised
                // in onActivityResult by result code 112.
                Intent intent = new Intent(AddSecurityCheckActivity.this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_groupId:
                Intent intent1 = new Intent(AddSecurityCheckActivity.this, GetCwaGroupActivity.class);
                // The group picker receives this project's id; it is started with request 100 and
                // its answer arrives with result code 102.
                intent1.putExtra("projectId", projectId);
                startActivityForResult(intent1, 100);
                break;
            case R.id.et_checkDate:
                // The date helper writes the chosen date straight into etCheckDate, which
                // validation and postData then read back.
                SelectDateUtils selectDateUtils = new SelectDateUtils(AddSecurityCheckActivity.this, etCheckDate);
                selectDateUtils.dataPickLast();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by resultCode, not requestCode. The staff id becomes audit, and a
        // missing extra yields 0 rather than -1.
        if (resultCode == 112) {
            audit = data.getIntExtra("staffId", 0);
            tvShenheren.setText(data.getStringExtra("staffName"));
        }
        if (resultCode == 102) {
            // The picker returns the whole group row as a Serializable under "Result"; only cgId
            // and groupName are used.
            CwaGroupListBean.ReturnDataBean signCwaGroupBean = (CwaGroupListBean.ReturnDataBean) data.getSerializableExtra("Result");
            groupId = signCwaGroupBean.cgId;
            tvGroupId.setText(getContent(signCwaGroupBean.groupName));
        }

        // Always forwarded, whatever the codes are, so the picture-choosing helper can pick up
        // image results for the grid.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projcet_addanquanjiancha;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增安全检查");


        // The image grid is wired to the picture helper before the intent data is read.
        Utils.initPictureChoose(AddSecurityCheckActivity.this, gvp_add);
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        tvProjecttitle.setText(projectTitle);
        tvProjectmanager.setText(projectManager);
        // The checker field is pre-filled with the logged-in user's name.
        etChecker.setText(GlobalVariable.getUserName());
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Checks the fields in form order and stops at the first empty one, toasting that field's
     * prompt. For example, with a blank check item and no auditor, only the check-item prompt
     * appears.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(etCheckObject.getText().toString().trim())) {
            toast("请输入检查项目");
            return false;
        }
        if (TextUtils.isEmpty(tvGroupId.getText().toString().trim())) {
            toast("请选择责任班组");
            return false;
        }
        if (TextUtils.isEmpty(etCheckResult.getText().toString().trim())) {
            toast("请输入检查结果内容");
            return false;
        }
        if (TextUtils.isEmpty(etCheckDate.getText().toString().trim())) {
            toast("请选择检查日期");
            return false;
        }
        // The auditor is tested through the id sentinel rather than the label text.
        if (audit == -1) {
            toast("请选择审核人");
            return false;
        }
        return true;
    }


    /**
     * attaStr is the attachment string passed in by doPostData; every other value is read from the
     * form or from GlobalVariable.
     */
    private void postData(String attaStr) {
        SaveSafetyCheckBean progectStatus = new SaveSafetyCheckBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.initialProjectId = projectId;
        progectStatus.checkObject = etCheckObject.getText().toString().trim();
        progectStatus.groupId = groupId;
        progectStatus.checkDate = etCheckDate.getText().toString().trim();
        progectStatus.checker = etChecker.getText().toString().trim();
        progectStatus.checkResult = etCheckResult.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.attaUrls = attaStr;
        progectStatus.auditUserIds = audit;
        // The progress bar is shown before enqueueing and dismissed in both callbacks.
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).saveSafetyCheck(progectStatus);
        baseBeanCall.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // "0000" is the success status; result 499 tells the caller a record
                            // was added before the screen closes.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增安全检查成功");
                                setResult(499);
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            // With a null status code, the server's description is shown as is.
                            toast(response.body().statusDesc);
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
