/*
 * Android screen that adds one member to a project team and returns a result to the screen that
 * opened it. On start it loads the department list and the post list in two parallel requests, and
 * each response fills its own spinner and seeds the matching selected id. Picking the "项目部"
 * department switches the form to choosing an existing staff member through a picker screen, whose
 * result fills the name and phone. Any other department takes a typed name. On commit the form is
 * checked and a CommitBean is posted; a "0000" status sets result 888 and closes the screen, and
 * onDestroy cancels the three requests.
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
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.CommitBean;
import user.rallanix.com.activity.app.project.bean.ProjectPostBean;
import user.rallanix.com.activity.app.project.bean.ProjectTeamStaffChoiceBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.RegexUtils;
import user.rallanix.com.utils.Utils;

public class AddMembersActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.spinner_gangwei)
    Spinner spinner_gangwei;
    Call<ProjectTeamStaffChoiceBean> projectTeamStaffChoiceBeanCall;
    @BindView(R.id.spinner_bumen)
    Spinner spinnerBumen;
    /**
     * groupId of the selected department, sent as groupSeedId; it stays 0 if the department list
     * never loads.
     */
    int buMen;
    /**
     * typeId of the selected post, sent as memberRole only in project mode; it is reset to 0
     * whenever a non-project department is chosen.
     */
    int gangwei;
    /**
     * Post-list request, kept only so onDestroy can cancel it.
     */
    private Call call;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_gangwei)
    AutoLinearLayout llGangwei;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_QQ)
    EditText tvQQ;
    @BindView(R.id.tv_weChat)
    EditText tvWeChat;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    boolean isProject;
    /**
     * staffId returned by the picker; it is sent as memberId only when isProject is true.
     */
    int userId;
    Call<BaseBean> baseBeanCall;
    /**
     * Sent as projectInitialId; it is -1 when the launching intent carries no "projectId" extra.
     */
    private int projectId;

    /**
     * Left empty because button clicks are routed through the ButterKnife-bound onClick(View)
     * below.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Both requests are only started with a network; without one, the spinners stay empty and
        // buMen and gangwei keep 0.
        if (NetUtils.isNet(mContext)) {
            getData();
            getPosts();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_members;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增成员");
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @OnClick({R.id.tv_commit, R.id.et_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The request is sent only if validation passes and the network check succeeds;
                // otherwise the click does nothing beyond the validation toast.
                if (allFieldsFilled()) {
                    if (NetUtils.isNet(mContext))
                        getCommit();
                }
                break;
            case R.id.et_name:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Opens the staff picker with request code 101, although onActivityResult matches
                // only on the result code.
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }

    private void getData() {
        showProgressBar();
        projectTeamStaffChoiceBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).projectTeamStaffChoice(GlobalVariable.getAccessToken());
        projectTeamStaffChoiceBeanCall.enqueue(new Callback<ProjectTeamStaffChoiceBean>() {
            @Override
            public void onResponse(Call<ProjectTeamStaffChoiceBean> call, Response<ProjectTeamStaffChoiceBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {//联网请求成功
                    if (response.body() != null) {
                        // A null or empty department list leaves the spinner unfilled and shows a
                        // toast, so buMen keeps its previous value.
                        if (response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {
                            final List<ProjectTeamStaffChoiceBean.ReturnDataBean> returnDataDp = response.body().getReturnData();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < returnDataDp.size(); i++) {
                                list.add(returnDataDp.get(i).getGroupName());
                            }
                            // Seeds buMen with the first department so a commit without touching
                            // the spinner still sends a group; for example, with departments [A(id
                            // 5), B(id 9)] buMen starts at 5, and picking index 1 sets it to 9.
                            buMen = response.body().getReturnData().get(0).getGroupId();
                            Utils.setDefaultSpinner(mContext, spinnerBumen, list);
                            spinnerBumen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    buMen = returnDataDp.get(position).getGroupId();
                                    // Only the department named "项目部" switches to picking an
                                    // existing staff member (etName opens the picker); every other
                                    // department takes a typed name in tvName. The isProject flag
                                    // set here decides which field allFieldsFilled() and getCommit() read
                                    // and whether memberId is sent.
                                    if ("项目部".equals(spinnerBumen.getAdapter().getItem(position))) {
                                        llGangwei.setVisibility(View.VISIBLE);
                                        line.setVisibility(View.VISIBLE);
                                        etName.setVisibility(View.VISIBLE);
                                        tvName.setVisibility(View.GONE);
                                        isProject = true;
                                        // Replays the post spinner's current selection, so gangwei
                                        // is set again after an earlier non-project pick zeroed
                                        // it; for example, choosing another department gives
                                        // gangwei 0, and returning to "项目部" calls the post
                                        // listener with its current position, restoring that
                                        // post's typeId.
                                        AdapterView.OnItemSelectedListener postListener = spinner_gangwei.getOnItemSelectedListener();
                                        // The replay is skipped until the post list has loaded and
                                        // installed its listener, or when the post spinner has no
                                        // selection.
                                        if (postListener != null && spinner_gangwei.getSelectedItemPosition() != AdapterView.INVALID_POSITION)
                                            postListener.onItemSelected(spinner_gangwei, spinner_gangwei.getSelectedView(), spinner_gangwei.getSelectedItemPosition(), spinner_gangwei.getSelectedItemId());
                                    } else {
                                        isProject = false;
                                        llGangwei.setVisibility(View.GONE);
                                        line.setVisibility(View.GONE);
                                        // The post row is hidden, so no post applies; getCommit
                                        // also sends memberRole 0 whenever isProject is false.
                                        gangwei = 0;
                                        etName.setVisibility(View.GONE);
                                        tvName.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // The body is non-null here, so reading statusDesc cannot fail on the
                            // body itself.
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
     * Loads the post list in the same way getData loads departments, filling spinner_gangwei and
     * keeping gangwei in step with its selection.
     */
    private void getPosts() {
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).getProjectPost(GlobalVariable.getAccessToken());
        call.enqueue(new Callback<ProjectPostBean>() {
            @Override
            public void onResponse(Call<ProjectPostBean> call, Response<ProjectPostBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {//联网请求成功
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null && response.body().getReturnData().size() > 0) {
                            final List<ProjectPostBean.ReturnDataBean> returnData = response.body().getReturnData();
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < returnData.size(); i++) {
                                list.add(returnData.get(i).getTypeDescription());
                            }
                            // Seeds gangwei with the first post; if this response arrives after a
                            // non-project department was chosen, the value is still ignored at
                            // commit because memberRole depends on isProject.
                            gangwei = returnData.get(0).getTypeId();
                            Utils.setDefaultSpinner(mContext, spinner_gangwei, list);
                            spinner_gangwei.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // The spinner position indexes returnData directly, because
                                    // the labels were added in the same order.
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
     * Runs the checks in order and stops at the first failure with a toast: the name from the
     * field that matches the mode, then a non-blank phone, then the email. A blank email is
     * accepted, but a non-blank one must pass RegexUtils.isEmail.
     */
    private boolean allFieldsFilled() {
        boolean isall = false;
        String name;
        if (isProject) {
            name = etName.getText().toString().toString();
            if (TextUtils.isEmpty(name)) {
                toast("请选择姓名");
                return isall;
            }
        } else {
            name = tvName.getText().toString().toString();
            if (TextUtils.isEmpty(name)) {
                toast("请输入姓名");
                return isall;
            }
        }
        // The phone is only checked for being non-empty after trimming; no format check is
        // applied.
        if (TextUtils.isEmpty(tvTel.getText().toString().trim())) {
            toast("请输入电话号码");
        } else {
            if (!TextUtils.isEmpty(tvEmail.getText().toString().trim())) {
                if (RegexUtils.isEmail(tvEmail.getText().toString().trim())) {
                    isall = true;
                } else {
                    toast("请输入正确的邮件地址");
                }
            } else {
                isall = true;
            }
        }
        return isall;
    }

    /**
     * Reads the name from the same field that allFieldsFilled checked, so it must be called only
     * after that check has passed.
     */
    private void getCommit() {
        String name;
        if (isProject) {
            name = etName.getText().toString().toString();
        } else {
            name = tvName.getText().toString().toString();

        }
        CommitBean commitBean = new CommitBean();
        commitBean.tokenCode = GlobalVariable.getAccessToken();
        commitBean.memberName = name;
        // In project mode the selected post id is sent; otherwise 0 is sent, whatever gangwei
        // holds.
        commitBean.memberRole = isProject ? gangwei : 0;
        commitBean.memberPhone = tvTel.getText().toString().trim();
        commitBean.groupSeedId = buMen;
        commitBean.projectInitialId = projectId;
        commitBean.loginUserId = GlobalVariable.getUserId();
        commitBean.qq = tvQQ.getText().toString().trim();
        commitBean.weChatNo = tvWeChat.getText().toString().trim();
        commitBean.address = tvAddress.getText().toString().trim();
        commitBean.email = tvEmail.getText().toString().trim();
        // The picked staff id is attached only in project mode; a typed name is sent with memberId
        // 0.
        if (isProject)
            commitBean.memberId = userId;
        else
            commitBean.memberId = 0;

        showProgressBar();
        // The call is kept in baseBeanCall so onDestroy can cancel it if the screen closes first.
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).saveProjectTeamMember(commitBean);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {//联网请求成功
                    if (response.body() != null) {
                        // Only the status code "0000" counts as success; any other code shows the
                        // server's statusDesc and keeps the form open.
                        if ("0000".equals(response.body().getStatusCode())) {
                            toast("新增成功");
                            // Result code 888 tells the caller that a member was added.
                            setResult(888);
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
        // Only result code 112 from the picker is handled; any other result, including a cancel,
        // leaves the fields as they were.
        switch (resultCode) {
            case 112:
                // Defaults to 0 when the picker returns no "staffId" extra.
                userId = data.getIntExtra("staffId", 0);
                etName.setText(getContent(data.getStringExtra("staffName")));
                // A picked staff member overwrites any phone number already typed, and the name
                // and phone text pass through getContent.
                tvTel.setText(getContent(data.getStringExtra("staffPhone")));
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests so their callbacks do not update this destroyed screen;
        // baseBeanCall is still null unless a commit was sent, and the other two are null when
        // initData had no network.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(projectTeamStaffChoiceBeanCall);
        NetUtils.cancelNet(baseBeanCall);
    }
}
