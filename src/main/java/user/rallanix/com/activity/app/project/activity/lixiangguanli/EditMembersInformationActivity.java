/*
 * Edits one project member. initView reads the member passed in the intent, and initMember fills
 * the form from it. getData and getPosts then load the department and post lists into two spinners
 * and preselect the member's current entries by matching names. The spinners and the staff picker
 * write the shared fields buMen, gangwei, isProject and userId. On commit, allFieldsFilled checks
 * these fields, then getCommit sends them to the server as an UpdateMemberBean. If the server
 * returns status "0000", the screen closes with result code 200.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.MemberDetailBean;
import user.rallanix.com.activity.app.project.bean.ProjectPostBean;
import user.rallanix.com.activity.app.project.bean.ProjectTeamStaffChoiceBean;
import user.rallanix.com.activity.app.project.bean.UpdateMemberBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RegexUtils;
import user.rallanix.com.utils.Utils;

/**
 * 项目成员信息编辑
 */
public class EditMembersInformationActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_QQ)
    EditText tvQQ;
    @BindView(R.id.tv_weChat)
    EditText tvWeChat;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.spinner_gangwei)
    Spinner spinner_gangwei;
    @BindView(R.id.spinner_bumen)
    Spinner spinnerBumen;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_gangwei)
    AutoLinearLayout llGangwei;
    /**
     * Pending request for the post list, kept so onDestroy can cancel it; it is declared without a
     * type argument.
     */
    private Call call;
    /**
     * Pending member update request, cancelled in onDestroy.
     */
    Call<BaseBean> baseBeanCall;
    Call<ProjectTeamStaffChoiceBean> projectTeamStaffChoiceBeanCall;
    /**
     * Selected department id; -1 means none chosen, which allFieldsFilled rejects with "请选择部门".
     */
    int buMen = -1;
    /**
     * Selected post type id; 0 counts as no post, which is rejected only when isProject is true.
     */
    int gangwei = 0;
    /**
     * Sent as memberId; starts as the member's own id and is replaced by the staff id picked in
     * SelectStaffSingActivity.
     */
    int userId;
    MemberDetailBean.ReturnDataBean memberBean;
    /**
     * Picks which name field is read and whether gangwei is sent as memberRole.
     */
    boolean isProject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_members_information;
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        initMember();
        // initMember runs first and without a network check, so the form is always filled. getData
        // and getPosts match the member's current department and post against the loaded lists.
        if (NetUtils.isNet(mContext)) {
            getData();
            getPosts();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("编辑项目成员");
        // initMember dereferences memberBean right away, so the caller must put a
        // MemberDetailBean.ReturnDataBean under the "memberBean" extra.
        memberBean = (MemberDetailBean.ReturnDataBean) getIntent().getSerializableExtra("memberBean");
    }

    private void initMember() {
        // Only the 项目部 (project department) shows the post row and the staff picker text, as the
        // department spinner does. Any other department hides them and shows the editable name
        // field instead.
        isProject = "项目部".equals(memberBean.groupName);
        if (!"项目部".equals(memberBean.groupName)) {
            llGangwei.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            etName.setVisibility(View.GONE);
        } else {
            llGangwei.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            etName.setVisibility(View.VISIBLE);
        }
        // Starting department id; getData replaces it with the group id of the department whose
        // name matches, and keeps it if no name matches.
        buMen = memberBean.groupSeedId;
        gangwei = memberBean.memberRole;
        tvName.setText(getContent(memberBean.memberName));
        etName.setText(getContent(memberBean.memberName));
        tvTel.setText(getContent(memberBean.memberPhone));
        tvQQ.setText(getContent(memberBean.qq));
        tvWeChat.setText(getContent(memberBean.weChatNo));
        tvEmail.setText(getContent(memberBean.email));
        tvAddress.setText(getContent(memberBean.address));
        userId=memberBean.memberId;
    }

    /**
     * tv_commit sends only when validation passes and the network is up. et_name opens the staff
     * picker with request code 101, but onActivityResult checks only for result code 112.
     */
    @OnClick({R.id.tv_commit, R.id.et_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (allFieldsFilled()) {
                    if (NetUtils.isNet(mContext)) {
                        getCommit();
                    }
                }
                break;
            case R.id.et_name:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * 获取部门列表
     */
    private void getData() {
        showProgressBar();
        projectTeamStaffChoiceBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).projectTeamStaffChoice(GlobalVariable.getAccessToken());
        projectTeamStaffChoiceBeanCall.enqueue(new retrofit2.Callback<ProjectTeamStaffChoiceBean>() {
            @Override
            public void onResponse(Call<ProjectTeamStaffChoiceBean> call, Response<ProjectTeamStaffChoiceBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A null or empty department list leaves the spinner unfilled, so
                        // getCommit falls back to memberBean.groupName for the name it sends.
                        if (response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {
                            List<ProjectTeamStaffChoiceBean.ReturnDataBean> returnDataDp;
                            returnDataDp = response.body().getReturnData();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < returnDataDp.size(); i++) {
                                list.add(returnDataDp.get(i).getGroupName());
                            }
                            // Names are added in server order, so spinner position i matches
                            // returnDataDp.get(i), which the listener below relies on.
                            Utils.setDefaultSpinner(mContext, spinnerBumen, list);
                            // The member's department is found by name. For example, with names
                            // ["财务部","项目部"] and groupName "项目部", position 1 is selected and buMen
                            // becomes entry 1's group id.
                            for (int i = 0; i < returnDataDp.size(); i++) {
                                if (memberBean.groupName.equals(list.get(i))) {
                                    spinnerBumen.setSelection(i, true);
                                    // The log runs before the assignment below, so it prints the
                                    // previous buMen value.
                                    LogPrint.FT(buMen + "选中部门:"+memberBean.groupName);
                                    buMen = returnDataDp.get(i).getGroupId();
                                    break;
                                }
                            }
                            // The listener is attached after the preset selection. isProject
                            // starts from the member's department in initMember and follows the
                            // department the spinner reports.
                            spinnerBumen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Position indexes returnDataDp directly because the adapter
                                    // list was built from it in the same order.
                                    buMen = returnDataDp.get(position).getGroupId();
                                    // The check uses the displayed department name rather than an
                                    // id. Only "项目部" shows the post row, the divider and the staff
                                    // picker text.
                                    if ("项目部".equals(spinnerBumen.getAdapter().getItem(position))) {
                                        llGangwei.setVisibility(View.VISIBLE);
                                        line.setVisibility(View.VISIBLE);
                                        etName.setVisibility(View.VISIBLE);
                                        tvName.setVisibility(View.GONE);
                                        isProject = true;
                                    } else {
                                        isProject = false;
                                        llGangwei.setVisibility(View.GONE);
                                        line.setVisibility(View.GONE);
                                        etName.setVisibility(View.GONE);
                                        tvName.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            toast("获取部门列表为空");
                            LogPrint.FT("获取部门列表为空，" + response.body().statusDesc);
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
            public void onFailure(Call<ProjectTeamStaffChoiceBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }



    /**
     * 获取岗位信息
     */
    private void getPosts() {
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).getProjectPost(GlobalVariable.getAccessToken());
        call.enqueue(new retrofit2.Callback<ProjectPostBean>() {
            @Override
            public void onResponse(Call<ProjectPostBean> call, Response<ProjectPostBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A null or empty post list leaves gangwei at the member's memberRole from
                        // initMember.
                        if (response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {

                            final List<ProjectPostBean.ReturnDataBean> returnData = response.body().getReturnData();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < returnData.size(); i++) {
                                list.add(returnData.get(i).getTypeDescription());
                            }
                            // Post descriptions are listed in server order, so spinner position
                            // matches returnData index.
                            Utils.setDefaultSpinner(mContext, spinner_gangwei, list);
                            for (int i = 0; i < returnData.size(); i++) {
                                // The member's post is found by its typeDescription, and gangwei
                                // takes that entry's typeId, not the position.
                                if (memberBean.typeDescription.equals(returnData.get(i).getTypeDescription())) {
                                    gangwei = returnData.get(i).getTypeId();
                                    LogPrint.FT(gangwei + "选中岗位:"+memberBean.typeDescription);
                                    spinner_gangwei.setSelection(i, true);
                                    break;
                                }
                            }
                            spinner_gangwei.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // A user choice replaces gangwei with the type id at the
                                    // chosen position.
                                    gangwei = returnData.get(position).getTypeId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            toast("获取岗位列表为空");
                            LogPrint.FT("获取岗位列表为空，" + response.body().statusDesc);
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
            public void onFailure(Call<ProjectPostBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }


    /**
     * The checks run in order and stop at the first failure, showing that field's toast and
     * returning false. Department and post come first, then the name field that matches isProject,
     * then the phone number. Email is optional but must pass RegexUtils.isEmail when filled; QQ,
     * WeChat and address are not checked.
     */
    private boolean allFieldsFilled() {
        boolean result = false;
        if (buMen == -1) {
            toast("请选择部门");
            return result;
        }
        if (isProject && gangwei == 0) {
            toast("请选择岗位");
            return result;
        }
        if (isProject) {
            // This name is not trimmed, unlike the phone and email, so a name made only of spaces
            // passes this check.
            if (TextUtils.isEmpty(etName.getText().toString().toString())) {
                toast("请选择姓名");
                return result;
            }
        } else {
            if (TextUtils.isEmpty(tvName.getText().toString().toString())) {
                toast("请输入姓名");
                return result;
            }
        }
        if (TextUtils.isEmpty(tvTel.getText().toString().trim())) {
            toast("请输入电话号码");
            return result;
        }
        if (!TextUtils.isEmpty(tvEmail.getText().toString().trim()) && !RegexUtils.isEmail(tvEmail.getText().toString().trim())) {
            toast("请输入正确的邮件地址");
            return result;
        }

        return true;
    }

    /**
     * Builds the update from the current fields and posts it. The name comes from etName in the
     * project department and from tvName otherwise.
     */
    private void getCommit() {

        String name;
        if (isProject) {
            name = etName.getText().toString().toString();
        } else {
            name = tvName.getText().toString().toString();
        }
        final UpdateMemberBean commitBean = new UpdateMemberBean();
        commitBean.tokenCode = GlobalVariable.getAccessToken();
        commitBean.memberName = name;
        // Outside the project department memberRole is sent as 0, whatever gangwei holds.
        if (isProject) {
            commitBean.memberRole = gangwei;
        } else {
            commitBean.memberRole = 0;
        }
        commitBean.memberPhone =tvTel.getText().toString().trim();
        commitBean.groupSeedId = buMen;
        commitBean.email = tvEmail.getText().toString().trim();
        commitBean.address = tvAddress.getText().toString().trim();
        commitBean.weChatNo = tvWeChat.getText().toString().trim();
        commitBean.qq = tvQQ.getText().toString().trim();
        // The spinner's selected name is sent when it has one; otherwise the member's original
        // groupName is sent.
        commitBean.groupName=spinnerBumen.getSelectedItem() != null ? spinnerBumen.getSelectedItem().toString().trim() : memberBean.groupName;
        // mid is copied unchanged from the member passed in, while memberId uses userId, which the
        // staff picker may have changed.
        commitBean.mid=memberBean.mid;
        commitBean.memberId=userId;
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).updateMember(commitBean);
        baseBeanCall.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status code "0000" counts as success; any other code shows the
                        // server's statusDesc and keeps the screen open.
                        if ("0000".equals(response.body().getStatusCode())) {
                            toast("编辑成员信息成功");
                            // Result code 200 tells the calling screen the member was updated.
                            setResult(200);
                            finish();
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
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The staff picker reports a choice with result code 112. A missing "staffId" extra sets
        // userId to 0.
        if (resultCode == 112) {
            userId = data.getIntExtra("staffId", 0);
            etName.setText(data.getStringExtra("staffName"));
        }
    }

    /**
     * Cancels the three requests this screen keeps references to. The member update is created
     * only after a commit.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(projectTeamStaffChoiceBeanCall);
        NetUtils.cancelNet(baseBeanCall);
    }
}
