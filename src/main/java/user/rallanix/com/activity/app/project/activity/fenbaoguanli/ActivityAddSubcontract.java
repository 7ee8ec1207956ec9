/*
 * Collects the details of a new subcontract for a project and submits them to the server. initView
 * reads the project id, manager and title from the launching intent and shows them. The
 * subcontracting team and the reviewer are chosen in separate activities started for a result, and
 * onActivityResult stores the ids that come back. On submit, allFieldsFilled validates the
 * required inputs before Utils.uploadImage is called. doPostData forwards an attachment string to
 * postData, which builds a SaveSubcontractBean and enqueues the save. A success sets result code
 * 499 and closes the screen, and onDestroy cancels a call still pending.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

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
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.bean.SaveSubcontractBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 新增分包合同
 */

public class ActivityAddSubcontract extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_projectname)
    TextView tvProjectname;
    @BindView(R.id.tv_projectmanager)
    TextView tvProjectmanager;//项目经理
    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.et_jine)
    MoneyEditText etJine;
    @BindView(R.id.et_tiaojian)
    EditText etTiaojian;
    @BindView(R.id.et_danwei)
    TextView etDanwei;
    @BindView(R.id.fuzeren)
    EditText fuzeren;
    @BindView(R.id.et_haoma)
    EditText etHaoma;
    @BindView(R.id.tibaoren)
    TextView tibaoren;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;

    /**
     * Set to -1 when the intent has no "projectId" extra.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;

    /**
     * Held so onDestroy can cancel it; it is null until postData runs.
     */
    Call<BaseBean> baseBeanCall;

    /**
     * The staff id returned with result code 112, later sent as auditUserIds.
     */
    private int id;//审核人
    /**
     * The kqId of the team returned with result code 102, later sent as subcontractors.
     */
    private int groupId;//班组id

    @Override
    protected void onClick() {
        // Applies the inherited number input filters to the amount field.
        etJine.setFilters(number);
    }

    @Override
    protected void initData() {

        // Sets up picture selection on the grid; the picker's results come back through
        // initPictureChooseResult in onActivityResult.
        Utils.initPictureChoose(this, gvp_add);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_add_subcontract_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");

        title.setText("新增分包合同");
        tvProjectname.setText(projectTitle);
        tvProjectmanager.setText(projectManager);

        tibaoren.setText(GlobalVariable.getUserName());

    }

    /**
     * Bound to three views. Request code 101 opens the staff picker and 100 opens the team picker.
     */
    @OnClick({R.id.tv_commit, R.id.shenheren, R.id.et_danwei})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_commit:
                // The upload starts only after every required field passes allFieldsFilled().
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            case R.id.shenheren:
                //选择人员
                intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.et_danwei:
                //班组
                intent = new Intent(this, GetGroupActivity.class);
                // The team picker gets projectId so it can offer teams for this project.
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replies are told apart by resultCode rather than requestCode: 112 carries a staff member
        // and 102 carries a team.
        if (resultCode == 112) {
            id = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }

        if (resultCode == 102) {

            GroupListBean.ReturnDataBean bean = (GroupListBean.ReturnDataBean) data.getSerializableExtra("Result");

            groupId = bean.kqId;
            // The team name and leader fill the unit and responsible-person fields. The leader
            // field is an EditText, so the user can still change it.
            etDanwei.setText(getContent(bean.groupName));
            fuzeren.setText(getContent(bean.groupLeader));

        }


        // Every result is also passed to the picture chooser, so image selections are handled here
        // as well.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }


    /**
     * Checks run in a fixed order and only the first missing field is reported. For example, an
     * empty name and an empty amount show only the name prompt. The phone field is not checked, so
     * it may be left blank.
     */
    private boolean allFieldsFilled() {
        boolean result = false;
        if (TextUtils.isEmpty(etMingcheng.getText().toString().trim())) {
            toast("请输入合同名称");
        } else if (TextUtils.isEmpty(etJine.getText().toString().trim())) {
            toast("请输入合同金额");
        } else if (TextUtils.isEmpty(etTiaojian.getText().toString().trim())) {
            toast("请输入付款条件");
        } else if (TextUtils.isEmpty(etDanwei.getText().toString().trim())) {
            toast("请选择分包单位");
        } else if (TextUtils.isEmpty(fuzeren.getText().toString().trim())) {
            toast("请输入分包责任人");
        } else if (TextUtils.isEmpty(shenheren.getText().toString().trim())) {
            toast("请输选择审核人");
        } else {
            result = true;
        }

        return result;
    }

    private void postData(String attaStr) {
        SaveSubcontractBean bean = new SaveSubcontractBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.initialProjectId = projectId;//项目id
        bean.subcontractTitle = etMingcheng.getText().toString().trim();//合同名称
        // Commas are removed from the amount, so "12,500.00" is sent as "12500.00".
        bean.subcontractAmount = etJine.getText().toString().trim().replace(",","");//合同金额
        bean.termsOfPayment = etTiaojian.getText().toString().trim();//付款条件
        bean.subcontractors = groupId;//分包单位
        bean.subcontractManager = fuzeren.getText().toString().trim();//分包负责人
        bean.contactPhone = etHaoma.getText().toString().trim();//联系电话
        bean.loginUserId = GlobalVariable.getUserId();//登录者id
        bean.atta = attaStr;//附件
        // String concatenation turns the int reviewer id into text, so 7 becomes "7".
        bean.auditUserIds = "" + id;//审核人员id

        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class)
                .saveSubcontract(bean);
        baseBeanCall.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // The save counts as successful only when the HTTP call succeeded, a body is
                // present and its status code equals "0000". Every other case toasts statusDesc or
                // the server-error message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增合同分包成功");//提示操作成功
                                // Result code 499 tells the caller that a contract was added.
                                setResult(499);
                                ActivityAddSubcontract.this.finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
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
                // Transport errors end here with the generic server-error message.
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
        // Stops a save request that is still in flight when the activity is destroyed.
        NetUtils.cancelNet(baseBeanCall);
    }
}
