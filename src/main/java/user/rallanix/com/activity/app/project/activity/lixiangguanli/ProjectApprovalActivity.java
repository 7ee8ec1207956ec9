/*
 * Builds and submits a project approval request. The user picks a project, a project manager and a
 * reviewer in separate screens started for a result. onActivityResult copies each returned
 * selection into the text views and into projectId, projectManagerUserId and auditUserIds. Tapping
 * commit runs allFieldsFilled, then the network check, then postData, which gathers the visible
 * texts into a SavePmProjectBean, strips money formatting and sends it. A status code of "0000"
 * closes the screen; every other outcome shows the same failure toast.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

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
import user.rallanix.com.activity.app.project.bean.ProgectManagerListBean;
import user.rallanix.com.activity.app.project.bean.ProjectHeadBean;
import user.rallanix.com.activity.app.project.bean.SavePmProjectBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.widget.MoneyEditText;

//立项审批
public class ProjectApprovalActivity extends BaseActivity {
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.et_design_unit)
    TextView etDesignUnit;
    @BindView(R.id.et_control_nunit)
    EditText etControlNunit;
    @BindView(R.id.et_exploration_nunit)
    EditText etExplorationNunit;
    @BindView(R.id.et_progect_cost)
    MoneyEditText etProgectCost;
    /**
     * -1 means no reviewer chosen yet; allFieldsFilled refuses to submit while it stays -1.
     */
    int auditUserIds = -1;
    @BindView(R.id.title)
    TextView title;

    //    立项信息

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;

    @BindView(R.id.tv_progect_manager)
    TextView tvProgectManager;
    @BindView(R.id.tv_project_number)
    TextView tvProjectNumber;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_constructio_nunit)
    TextView tvConstructioNunit;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;

    @BindView(R.id.et_direct_costs_budget)
    TextView etDirectCostsBudget;
    @BindView(R.id.et_overhead_budget)
    TextView etOverheadBudget;
    @BindView(R.id.et_budget_profit)
    TextView etBudgetProfit;


    @BindView(R.id.tv_program_start_date)
    TextView tvProgramStartDate;
    @BindView(R.id.tv_program_completion_date)
    TextView tvProgramCompletionDate;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * Id of the chosen project, taken from the selected record's hId; it stays 0 until a project
     * is picked, and allFieldsFilled checks only the project name text, not this value.
     */
    int projectId;
    /**
     * User id of the chosen manager, set from the returned record's userId and sent unchanged in
     * postData.
     */
    int projectManagerUserId;


    @Override
    protected void onClick() {
        // Applies the inherited number filter array to the project cost input.
        etProgectCost.setFilters(number);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_approval;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        title.setText("项目立项");

    }

    /**
     * Checks the required inputs in a fixed order and stops at the first gap, showing a toast for
     * that field and returning false. For example, an empty manager with everything else filled
     * yields only the manager message. Whitespace-only text counts as empty because each value is
     * trimmed first. The date and budget fields are not checked.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(tvProjectName.getText().toString().trim())) {
            toast("请选择项目名称");
            return false;
        }
        if (TextUtils.isEmpty(tvProgectManager.getText().toString().trim())) {
            toast("请选择项目经理");
            return false;
        }

        if (TextUtils.isEmpty(etDesignUnit.getText().toString().trim())) {
            toast("请输入设计单位");
            return false;
        }
        if (TextUtils.isEmpty(etControlNunit.getText().toString().trim())) {
            toast("请输入监理单位");
            return false;
        }
        if (TextUtils.isEmpty(etExplorationNunit.getText().toString().trim())) {
            toast("请输入勘探单位");
            return false;
        }

        if (TextUtils.isEmpty(etProgectCost.getText().toString().trim())) {
            toast("请输入项目造价");
            return false;
        }
        if (auditUserIds == -1) {
            toast("请选择审核人");
            return false;
        }


        return true;
    }

    @Override
    protected void initData() {


    }


    /**
     * Clicks are dispatched by view id in the switch below; an id with no matching case does
     * nothing.
     */
    @OnClick({2131755324, 2131755638, 2131755639, 2131755640, 2131755641, 2131755258, 2131755244})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Submission needs both complete input and a network connection; if either check
                // fails nothing is sent.
                if (allFieldsFilled()) {
                    if (NetUtils.isNet(mContext)) {
                        postData();
                    }
                }
                break;

            case R.id.shenheren:
                Intent intent1 = new Intent(this, SelectStaffSingActivity.class);
                // The reviewer picker's answer is handled in onActivityResult by its result code
                // 112, regardless of this request code.
                startActivityForResult(intent1, 101);
                break;
            case R.id.tv_project_name:
//                TM:项目名称:
                Intent intent2 = new Intent(this, SelectProjectNameActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_progect_manager:
//                TM:请选择项目经理:
                Intent intent = new Intent(this, GetAuditorsActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the result code, not the request code, so each picker is recognised by the
        // code it returns: 112 for the reviewer, 100 for the project, 101 for the project manager.
        // A null intent is ignored entirely.
        if (data != null) {
            switch (resultCode) {
                case 112: //选中审核人结果回调
                    // A missing "staffId" gives 0, which passes the -1 check in allFieldsFilled.
                    auditUserIds = data.getIntExtra("staffId", 0);
                    shenheren.setText(data.getStringExtra("staffName"));
                    break;
            }
            switch (resultCode) {
                case 100:
                    if (data.getSerializableExtra("Result") != null) {
                        ProjectHeadBean.ReturnDataBean returnData = (ProjectHeadBean.ReturnDataBean) data.getSerializableExtra("Result");

                        tvProjectName.setText(getContent(returnData.projectTitle));
                        tvProjectNumber.setText(getContent(returnData.projectNo));
                        projectId = returnData.hId;
                        tvProjectAddress.setText(getContent(returnData.projectLocation));
                        tvConstructioNunit.setText(getContent(returnData.constructDept));
                        tvProjectType.setText(getContent(returnData.projectTypeName));
                        // Each budget amount is shown as formatted money plus the 元 suffix only
                        // when positive. Zero or negative leaves the field empty, which postData
                        // then sends as an empty string.
                        if (returnData.budgetAmount <= 0) {
                            etDirectCostsBudget.setText("");
                        } else {
                            etDirectCostsBudget.setText(FormatUtils.parseMoney(returnData.budgetAmount) + "" + "元");
                        }
                        if (returnData.totalBudget <= 0) {
                            etOverheadBudget.setText("");
                        } else {
                            etOverheadBudget.setText(FormatUtils.parseMoney(returnData.totalBudget) + "" + "元");
                        }
                        if (returnData.budgetProfit <= 0) {
                            etBudgetProfit.setText("");
                        } else {
                            etBudgetProfit.setText(FormatUtils.parseMoney(returnData.budgetProfit) + "" + "元");
                        }

                        // Dates pass through FormatUtils.subDate before display; postData later
                        // sends them as null when the shown text is empty.
                        tvProgramStartDate.setText(getContent(FormatUtils.subDate(returnData.commencementDate)));
                        tvProgramCompletionDate.setText(getContent(FormatUtils.subDate(returnData.planComplete)));

                        // Only a positive bid amount prefills the project cost; otherwise whatever
                        // the field already holds is kept.
                        if (returnData.bidAmount > 0)
                            etProgectCost.setText(FormatUtils.parseMoney(returnData.bidAmount));

                    }
                    break;
                case 101:
                    if (data.getSerializableExtra("Result") != null) {
                        ProgectManagerListBean.ReturnDataBean returnData = (ProgectManagerListBean.ReturnDataBean) data.getSerializableExtra("Result");

                        tvProgectManager.setText(getContent(returnData.userName));
                        projectManagerUserId = returnData.userId;
                    }

                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void postData() {
        SavePmProjectBean bean = new SavePmProjectBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.projectId = projectId;
        // Removing commas turns text such as 1,250.00 into 1250.00 before it is sent.
        bean.projectCost = etProgectCost.getText().toString().trim().replace(",", "");
        String planStartDate, planComplete;
        // Empty dates become null rather than empty strings, unlike the budget fields below.
        if (TextUtils.isEmpty(tvProgramStartDate.getText().toString().trim())) {
            planStartDate = null;
        } else {
            planStartDate = tvProgramStartDate.getText().toString().trim();
        }
        if (TextUtils.isEmpty(tvProgramCompletionDate.getText().toString().trim())) {
            planComplete = null;
        } else {
            planComplete = tvProgramCompletionDate.getText().toString().trim();

        }
        bean.planStartDate = planStartDate;
        bean.planComplete = planComplete;
        // The budget texts lose both commas and the 元 suffix added when a project was picked, so
        // "3,000.00元" becomes "3000.00"; an empty field stays "".
        bean.budgetDirectCost = etDirectCostsBudget.getText().toString().trim().replace(",", "").replace("元", "");
        bean.budgetInDirectCost = etOverheadBudget.getText().toString().trim().replace(",", "").replace("元", "");
        bean.budgetProfit = etBudgetProfit.getText().toString().trim().replace(",", "").replace("元", "");
        bean.designUnit = etDesignUnit.getText().toString().trim();

        bean.controlUnit = etControlNunit.getText().toString().trim();
        bean.explorationUnit = etExplorationNunit.getText().toString().trim();
        bean.loginUserId = GlobalVariable.getUserId();
        bean.auditUserIds =auditUserIds;

        bean.projectManagerUserId = projectManagerUserId;

        bean.projectTitle = tvProjectName.getText().toString().trim();

        LogPrint.FT(bean.toString());
        showProgressBar();
        NetUtils.getRetrofit().create(ProjectApi.class).savePmProject(bean).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // Only the status code "0000" counts as success, after which the screen
                        // finishes. Any other code, a null body, an HTTP error or a network
                        // failure all show the same failure toast, with the server's description
                        // only in the log.
                        if ("0000".equals(response.body().getStatusCode())) {

                            toast("新增立项成功");
                            finish();
                        } else {
                            toast("立项失败");
                            LogPrint.FT(response.body().getStatusDesc() + ",请重新选择项目");
                        }
                    } else {
                        toast("立项失败");
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast("立项失败");
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast("立项失败");
            }
        });
    }


}
