/*
 * Lets the user fill in and submit a shutdown report for one project, whose id arrives in the
 * launching Intent. getData fetches the project's basic details through getStartReport and shows
 * them in read-only text views. The user enters the days, date, title and reason, picks pictures,
 * and picks an auditor through SelectStaffSingActivity. Tapping commit checks those fields and
 * starts Utils.uploadImage. postData, which doPostData calls with an attachment string, then sends
 * saveShutdownReport. Both requests are kept in fields so that onDestroy can cancel them.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.AddBaseBaoBean;
import user.rallanix.com.activity.app.project.bean.SaveShutdownReportBean;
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

public class SaveShutdownReportActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_manager)
    TextView tvProjectManager;
    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;
    @BindView(R.id.tv_design_units)
    TextView tvDesignUnits;
    @BindView(R.id.tv_supervision_units)
    TextView tvSupervisionUnits;
    @BindView(R.id.tv_exploration_unit)
    TextView tvExplorationUnit;
    @BindView(R.id.tv_jihuajungongriqi)
    TextView tvJihuajungongriqi;
    @BindView(R.id.tv_program_start_date)
    EditText tvProgramStartDate;
    @BindView(R.id.tv_shijikaigongsiqi)
    TextView tvShijikaigongsiqi;
    @BindView(R.id.et_report_title)
    EditText etReportTitle;
    @BindView(R.id.tv_context)
    EditText tvContext;
    @BindView(R.id.et_shenheren)
    TextView etShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;

    /**
     * Read in initView, and -1 when the Intent carries no "projectId" extra. Both the details
     * request and the submitted report use it.
     */
    private int projectId;
    /**
     * call holds the details request from getData and calls holds the submit request from
     * postData. onDestroy passes both to NetUtils.cancelNet.
     */
    private Call call, calls;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Loads the project details to show above the form.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_shutdown_reports;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增停工报告");
        // Sets up the picture grid. Picker results come back through onActivityResult and
        // Utils.initPictureChooseResult.
        Utils.initPictureChoose(this, gvp_add);
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    /**
     * The auditor's staff id. -1 means none has been chosen yet, and allFieldsFilled() blocks the submit
     * while it stays -1.
     */
    int id = -1;

    /**
     * One handler for all three bound views, chosen by view id. The binding class routes each of
     * their clicks here.
     */
    @OnClick({R.id.tv_commit, R.id.tv_shijikaigongsiqi,R.id.et_shenheren})
    public void onClick(View view) {
        SelectDateUtils selectDateUtils = null;
        switch (view.getId()) {
            case R.id.et_shenheren:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101. The reply is recognised in onActivityResult by resultCode 112,
                // not by this code.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_shijikaigongsiqi:
                // The local is null on every call, so each date tap builds a new helper, bound to
                // tvShijikaigongsiqi as its target view.
                if (selectDateUtils == null)
                    selectDateUtils = new SelectDateUtils(mContext, tvShijikaigongsiqi);
                selectDateUtils.dataPickLast();
                break;
            case R.id.tv_commit:
                // The upload only starts when every field passes allFieldsFilled(). The report itself is
                // sent from doPostData with the attachment string.
                if (allFieldsFilled())
                    Utils.uploadImage(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two kinds of result: an auditor choice and picture selections.
        super.onActivityResult(requestCode, resultCode, data);
        // 112: a reviewer was picked in SelectStaffSingActivity
        if (resultCode == 112) {
            // The staff id replaces the -1 sentinel, which lets allFieldsFilled pass the auditor
            // check.
            id = data.getIntExtra("staffId", 0);
            etShenheren.setText(data.getStringExtra("staffName"));
        }
        // Runs for every result, including the auditor one, so the picture helper sees all
        // requests.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }
    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first one missing. For
     * example, with days and date filled but an empty title, it toasts the title message and
     * returns false. Text is trimmed first, so a field holding only spaces counts as empty.
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        if (TextUtils.isEmpty(tvProgramStartDate.getText().toString().trim()))
            toast("请输入停工天数");
        else if (TextUtils.isEmpty(tvShijikaigongsiqi.getText().toString().trim()))
            toast("请选择停工日期");
        else if (TextUtils.isEmpty(etReportTitle.getText().toString().trim()))
            toast("请输入报告名称");
        else if (TextUtils.isEmpty(tvContext.getText().toString().trim()))
            toast("请输入停工原因");
        else if (id == -1) toast("请选择审核人");
        else filled = true;
        return filled;
    }

    private void postData(String attaStr) {
        // Every text value is trimmed before sending, and the days value goes out as the string
        // typed.
        SaveShutdownReportBean progectStatus = new SaveShutdownReportBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.projectInitialId = projectId;
        progectStatus.shutdownDays = tvProgramStartDate.getText().toString().trim();
        progectStatus.shutdownDate = tvShijikaigongsiqi.getText().toString().trim();
        progectStatus.reportTitle = etReportTitle.getText().toString().trim();
        progectStatus.reportContext = tvContext.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.auditUserIds = id;
        progectStatus.attaUrls = attaStr;
        // The progress bar is dismissed in both onResponse and onFailure.
        showProgressBar();
        calls = NetUtils.getRetrofit().create(ProjectApi.class).saveShutdownReport(progectStatus);
        calls.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Status code "0000" means success. The screen then returns result
                            // code 898 to its caller and closes.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                setResult(898);
                                finish();
                            } else {
                                // Any other status code keeps the screen open and shows the
                                // server's statusDesc.
                                toast("新增成功失败:" + response.body().statusDesc);
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }
                        } else {
                            // A body with no status code still shows its statusDesc.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // Non-2xx responses and network failures both show the same generic
                    // server-error toast.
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
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * Fills seven read-only text views from returnData, passing each value through getContent.
     */
    private void getData() {
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).getStartReport(GlobalVariable.getAccessToken(), projectId);
        call.enqueue(new Callback<AddBaseBaoBean>() {
            @Override
            public void onResponse(Call<AddBaseBaoBean> call, Response<AddBaseBaoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            AddBaseBaoBean.ReturnDataBean returnData = response.body().getReturnData();
                            tvProjectName.setText(getContent(returnData.getProjectTitle()));
                            tvProjectManager.setText(getContent(returnData.getUserName()));
                            tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                            tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                            tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                            tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
                            tvJihuajungongriqi.setText(getContent(returnData.getPlanComplete()));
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
            public void onFailure(Call<AddBaseBaoBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }


}
