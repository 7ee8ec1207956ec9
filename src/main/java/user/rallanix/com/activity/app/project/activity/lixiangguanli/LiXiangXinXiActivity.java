/*
 * Shows one project's details, fetched by id, and lets the user change only the project's status.
 * initData sends two requests when a network is available: getData fills the labels and stores the
 * server's status in projectStutas, and getAudit fills the reviewer label. The title-left label
 * toggles isEdit. While isEdit is true, tapping the status opens SelectPMSPopupWindow, whose
 * itemsOnClick writes one of three status strings into tvProjectStatus. Tapping the toggle again
 * calls setData, which sends the label only if it differs from projectStutas and puts
 * projectStutas back into the label on any failure. Once the status is 已竣工 the toggle is hidden.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ProgectDetailsBean;
import user.rallanix.com.activity.app.project.bean.UpdateProjectStateBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.project.utils.SelectPMSPopupWindow;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.GetAuditBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class LiXiangXinXiActivity extends BaseActivity {

    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;


    @BindView(R.id.tv_project_number)
    TextView tvProjectNumber;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_progect_manager)
    TextView tvProgectManager;
    @BindView(R.id.tv_constructio_nunit)
    TextView tvConstructioNunit;
    @BindView(R.id.tv_control_nunit)
    TextView tvControlNunit;
    @BindView(R.id.tv_exploration_nunit)
    TextView tvExplorationNunit;
    @BindView(R.id.tv_program_start_date)
    TextView tvProgramStartDate;
    @BindView(R.id.tv_program_compltvion_date)
    TextView tvProgramCompltvionDate;
    @BindView(R.id.tv_progect_cost)
    TextView tvProgectCost;
    @BindView(R.id.tv_direct_costs_budgtv)
    TextView tvDirectCostsBudgtv;
    @BindView(R.id.tv_overhead_budgtv)
    TextView tvOverheadBudgtv;
    @BindView(R.id.tv_budgtv_profit)
    TextView tvBudgtvProfit;
    @BindView(R.id.tv_reviewer)
    TextView tvReviewer;
    @BindView(R.id.tv_project_status)
    TextView tvProjectStatus;
    @BindView(R.id.tv_founder)
    TextView tvFounder;
    @BindView(R.id.tv_Created)
    TextView tvCreated;
    /**
     * Taken from the "projectId" intent extra, or -1 if the extra is absent, and sent unchanged in
     * the details, auditor and update requests.
     */
    private int projectId;
    /**
     * False at start; it is true while the title-left label reads 完成 and the status picker is
     * enabled, and only selectEdit flips it.
     */
    boolean isEdit;
    @BindView(R.id.tv_project_title_left)
    TextView tvProjectTitleLeft;
    /**
     * Last status the server confirmed, set by getData and by a successful update; it stays null
     * until getData succeeds. setData compares the label against it to decide whether to send, and
     * every failure path copies it back into the label.
     */
    String projectStutas;
    /**
     * A new popup is created on each status tap in edit mode, and itemsOnClick dismisses the
     * current one.
     */
    SelectPMSPopupWindow menuWindow;


    /**
     * Left empty: clicks arrive through the annotated onClick(View) below.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Without a network neither request is sent, no toast is shown, and the labels keep their
        // layout defaults.
        if (NetUtils.isNet(mContext)) {
            getData();
            getAudit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lixiang_xinxi_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("立项信息");
        tvProjectTitleLeft.setText("编辑");
        tvProjectTitleLeft.setVisibility(View.VISIBLE);
        // The requests in initData send projectId, so it must be read before they run.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    /**
     * One handler serves the status label, the back arrow and the edit toggle, chosen by view id.
     */
    @OnClick({R.id.tv_project_status, R.id.iv_appexa_back, R.id.tv_project_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project_status:
                // Outside edit mode a tap on the status does nothing.
                if (isEdit) {
                    menuWindow = new SelectPMSPopupWindow(LiXiangXinXiActivity.this, itemsOnClick, projectStutas);
                    menuWindow.showAtLocation(tvProjectStatus, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_project_title_left:
                selectEdit();
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    //    完成和编辑的选择，以及是否能够点击
    private void selectEdit() {
        // Two taps trace the cycle. With isEdit false, the label becomes 完成 and isEdit becomes
        // true. With isEdit true, the label goes back to 编辑 and the status is submitted, or
        // restored with a toast when offline, and isEdit becomes false. The flip at the end runs
        // on every path, and the request is asynchronous, so edit mode ends before the server
        // replies.
        if (isEdit) {
            tvProjectTitleLeft.setText("编辑");
            if (NetUtils.isNet(mContext))
                setData();
            else {
                toast("修改项目状态失败");
                tvProjectStatus.setText(getContent(projectStutas));
            }
        } else {
            tvProjectTitleLeft.setText("完成");
        }
        isEdit = !isEdit;

    }

    /**
     * Turns the three popup rows into status strings in the label only; nothing is sent until the
     * user taps 完成.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            // The popup is dismissed before the switch, so a click on any id closes it, including
            // ids that match no case.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tv_one:
                    tvProjectStatus.setText("未开工");
                    break;
                case R.id.tv_tow:
                    tvProjectStatus.setText("已开工");
                    break;
                case R.id.tv_three:
                    tvProjectStatus.setText("已竣工");
                    break;
                default:
                    break;
            }
        }

    };


    //设置数据
    private void setData() {
        // Compares the trimmed label with the confirmed status. If they are equal no request is
        // sent, yet selectEdit still leaves edit mode. If projectStutas is still null the texts
        // never match, so the request is sent.
        if (tvProjectStatus.getText().toString().trim().equals(projectStutas)) {
            toast("项目状态没有变更");
            LogPrint.FT("项目状态没有变更");
        } else {
            UpdateProjectStateBean updateProjectStateBean = new UpdateProjectStateBean();
            updateProjectStateBean.tokenCode = GlobalVariable.getAccessToken();
            updateProjectStateBean.projId = projectId;
            // The value sent is the label text itself, one of the three strings itemsOnClick
            // writes, or the server's own value if nothing was picked.
            updateProjectStateBean.projectState = tvProjectStatus.getText().toString().trim();
            showProgressBar();
            NetUtils.getRetrofit().create(ProjectApi.class).updateProjectState(updateProjectStateBean).enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // "0000" is the success code checked here and in both fetch callbacks.
                            if ("0000".equals(response.body().getStatusCode())) {
                                // The new baseline is read from the label rather than from the
                                // response body.
                                projectStutas = LiXiangXinXiActivity.this.tvProjectStatus.getText().toString().trim();
                                // A completed project cannot be edited again, so the toggle is
                                // hidden just as getData does on load.
                                if ("已竣工".equals(projectStutas)) {
                                    tvProjectTitleLeft.setVisibility(View.GONE);
                                }
                                toast("修改项目状态成功");
                            } else {
                                // Each failure branch (error code, empty body, HTTP error, network
                                // failure) puts the confirmed status back into the label so the
                                // screen matches the server.
                                toast("修改项目状态失败" + response.body().getStatusDesc());
                                tvProjectStatus.setText(LiXiangXinXiActivity.this.getContent(projectStutas));
                                LogPrint.FT("修改项目状态失败" + response.body().getStatusDesc());
                            }
                        } else {
                            toast("修改项目状态失败");
                            tvProjectStatus.setText(LiXiangXinXiActivity.this.getContent(projectStutas));
                            LogPrint.FT("服务器出错:" + response.message());
                        }
                    } else {
                        toast("修改项目状态失败");
                        tvProjectStatus.setText(LiXiangXinXiActivity.this.getContent(projectStutas));
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }

                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    dismissProgressBar();
                    toast("修改项目状态失败");
                    tvProjectStatus.setText(LiXiangXinXiActivity.this.getContent(projectStutas));
                    t.printStackTrace();
                }
            });

        }
    }

    /**
     * Shows the progress bar and loads the project by token and id. On a "0000" reply with data it
     * fills every detail label and sets the baseline status.
     */
    private void getData() {
        showProgressBar();
        NetUtils.getRetrofit().create(ProjectApi.class).getByIdProject(GlobalVariable.getAccessToken(), projectId).enqueue(new Callback<ProgectDetailsBean>() {
            @Override
            public void onResponse(Call<ProgectDetailsBean> call, Response<ProgectDetailsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            // A success code with null returnData fills nothing and shows no
                            // message.
                            if (response.body().getReturnData() != null) {
                                LogPrint.FT(response.body().getReturnData().toString());
                                ProgectDetailsBean.ReturnDataBean returnData = response.body().getReturnData();
                                tvProjectNumber.setText(getContent(returnData.getProjectNo()));//项目编号
                                tvProjectName.setText(getContent(returnData.getProjectTitle()));//项目名称
                                tvProjectAddress.setText(getContent(returnData.projectLocation));//所在地区
                                tvProjectType.setText(getContent(returnData.getTypeDescription()));//项目类型
                                tvProgectManager.setText(getContent(returnData.getUserName()));//项目经理
                                tvConstructioNunit.setText(getContent(returnData.getDesignUnit()));//建设单位
                                tvControlNunit.setText(getContent(returnData.getControlUnit()));//管控单位
                                tvExplorationNunit.setText(getContent(returnData.getExplorationUnit()));
                                tvProgramStartDate.setText(getContent(returnData.getPlanStartDate()));//项目开始时间
                                tvProgramCompltvionDate.setText(getContent(returnData.getPlanComplete()));//项目竣工日期
                                // The four money fields go through FormatUtils.parseMoney; every
                                // other label goes through getContent.
                                tvProgectCost.setText(FormatUtils.parseMoney(returnData.getProjectCost()));//项目造价
                                tvDirectCostsBudgtv.setText(FormatUtils.parseMoney(returnData.getBudgetDirectCost()));//直接经费
                                tvOverheadBudgtv.setText(FormatUtils.parseMoney(returnData.getBudgetInDirectCost()));//间接经费
                                tvBudgtvProfit.setText(FormatUtils.parseMoney(returnData.budgetProfit));//利润
                                tvProjectStatus.setText(getContent(returnData.getProjectState()));//状态
                                tvFounder.setText(getContent(returnData.getUserName()));//创建人
                                tvCreated.setText(getContent(returnData.getAddDateTime()));//创建时间
                                // The baseline keeps the raw server value, not the getContent
                                // result, so setData compares against what the server returned.
                                projectStutas = returnData.getProjectState();
                                // A project already at 已竣工 on load hides the edit toggle, so its
                                // status can never be changed from this screen.
                                if ("已竣工".equals(projectStutas)) {
                                    tvProjectTitleLeft.setVisibility(View.GONE);
                                }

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
            public void onFailure(Call<ProgectDetailsBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * Runs alongside getData and fills only the reviewer label. Its replies use the same
     * status-code and error handling as getData.
     */
    private void getAudit() {
        NetUtils.getRetrofit().create(ProjectApi.class).getAuditor(GlobalVariable.getAccessToken(), projectId).enqueue(new Callback<GetAuditBean>() {
            @Override
            public void onResponse(Call<GetAuditBean> call, Response<GetAuditBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            // Only the first auditor in the list is shown; a null or empty list
                            // leaves the label as it is.
                            if (response.body().returnData != null && response.body().returnData.size() > 0) {
                                tvReviewer.setText(getContent(response.body().returnData.get(0).userName));//审核人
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
            public void onFailure(Call<GetAuditBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }
}
