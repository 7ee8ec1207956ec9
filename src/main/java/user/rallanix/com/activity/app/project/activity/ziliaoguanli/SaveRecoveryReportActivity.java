/*
 * Shows a form for filing a resumption-of-work report for one project, pre-filling read-only
 * project details from the server and sending the user's entries back. initView reads projectId
 * from the launching intent, and initData calls getData, whose response fills the header
 * TextViews. Submitting runs allFieldsFilled and then hands the activity to Utils.uploadImage. The
 * attachment string that arrives in doPostData goes to postData, which posts the report and, on
 * success, finishes with result 897. The reviewer picked through onActivityResult is held in id,
 * and both network calls are cancelled in onDestroy.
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
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.AddBaseBaoBean;
import user.rallanix.com.activity.app.project.bean.SaveRecoveryReportBean;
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

public class SaveRecoveryReportActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;//项目名称
    @BindView(R.id.tv_project_manager)
    TextView tvProjectManager;//项目经理
    @BindView(R.id.tv_construction_unit)
    TextView tvConstructionUnit;//施工单位
    @BindView(R.id.tv_design_units)
    TextView tvDesignUnits;//设计单位
    @BindView(R.id.tv_supervision_units)
    TextView tvSupervisionUnits;//监理单位
    @BindView(R.id.tv_exploration_unit)
    TextView tvExplorationUnit;//勘察单位
    @BindView(R.id.tv_jihuajungongriqi)
    TextView tvJihuajungongriqi;//计划完工日期
    @BindView(R.id.tv_kaigongriqi)
    TextView tvKaigongriqi;//开工日期
    @BindView(R.id.tv_yitinggongtianshu)
    EditText tvYitinggongtianshu;//已停工天数
    @BindView(R.id.tv_fugongriqi)
    TextView tvFugongriqi;//复工日期
    @BindView(R.id.et_report_title)
    EditText etReportTitle;//报告标题
    @BindView(R.id.tv_context)
    EditText tvContext;//复工报告内容
    @BindView(R.id.et_shenheren)
    TextView etShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    /**
     * Request for the project header details, started in getData and kept so onDestroy can cancel
     * it.
     */
    private Call call;
    /**
     * Report submission request, set only once postData runs and also cancelled in onDestroy.
     */
    private Call calls;
    /**
     * Project the report belongs to. It is -1 when the launching intent carried no projectId
     * extra, and that value is still sent to both endpoints.
     */
    private int projectId;
    /**
     * Reviewer id. -1 means no reviewer is chosen yet, and allFieldsFilled() blocks submitting until
     * onActivityResult sets it.
     */
    int id = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_recovery_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增复工报告");
        Utils.initPictureChoose(this, gvp_add);
        // Read once here; getData and postData both send this value.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onClick() {

    }

    /**
     * Single handler for the four bound clickable views. Each date field gets a new
     * SelectDateUtils tied to the tapped TextView before its dataPickLast picker opens.
     */
    @OnClick({R.id.tv_kaigongriqi, R.id.tv_fugongriqi, R.id.et_shenheren, R.id.tv_commit})
    public void onClick(View view) {
        boolean k = false;
        SelectDateUtils selectDateUtils = null;
        switch (view.getId()) {
            case R.id.tv_kaigongriqi:
                if (!k) {
                    selectDateUtils = new SelectDateUtils(mContext, tvKaigongriqi);
                }
                selectDateUtils.dataPickLast();
                break;
            case R.id.tv_fugongriqi:
                if (!k) {
                    selectDateUtils = new SelectDateUtils(mContext, tvFugongriqi);
                }
                selectDateUtils.dataPickLast();
                break;
            case R.id.et_shenheren:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101 opens the single-staff picker. onActivityResult does not check
                // this code and reacts to result code 112 instead.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_commit:
                // Nothing is uploaded or posted unless every required field passes; the report
                // itself is sent later, from doPostData.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 112 marks a staff selection whatever the request code was. Other results
        // skip this block and only reach the picture chooser below.
        if (resultCode == 112) {
            // A result without the staffId extra gives 0. Because 0 differs from -1,
            // allFieldsFilled then treats the reviewer as chosen.
            id = data.getIntExtra("staffId", 0);
            etShenheren.setText(data.getStringExtra("staffName"));
        }
        // Called for every result, so the picture grid set up in initView can pick up its own
        // chooser results.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    /**
     * Receives the attachment string, which postData stores unchanged as attaUrls.
     */
    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    //判断参数是否为空
    private boolean allFieldsFilled() {
        // Checks run in form order and stop at the first failure, showing one toast. For example,
        // with both the start date and the title empty, only the start-date message appears. Each
        // text is trimmed, so whitespace alone counts as empty. The shutdown-days text is only
        // checked for being non-empty and is not parsed as a number.
        if (TextUtils.isEmpty(tvKaigongriqi.getText().toString().trim())) {
            toast("请选择开工日期");
            return false;
        } else if (TextUtils.isEmpty(tvYitinggongtianshu.getText().toString().trim())) {
            toast("请输入已停工天数");
            return false;
        } else if (TextUtils.isEmpty(tvFugongriqi.getText().toString().trim())) {
            toast("请选择复工日期");
            return false;
        } else if (TextUtils.isEmpty(etReportTitle.getText().toString().trim())) {
            toast("请输入报告名称");
            return false;
        } else if (TextUtils.isEmpty(tvContext.getText().toString().trim())) {
            toast("请输入报告内容");
            return false;
        } else if (id == -1) {
            toast("请选择审核人");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the request from the trimmed field texts, the stored token and user id, projectId,
     * the attachment string and the single reviewer id, then posts it. The progress bar shown here
     * is dismissed on every response path and on failure.
     */
    private void postData(String attaStr) {
        SaveRecoveryReportBean progectStatus = new SaveRecoveryReportBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.projectInitialId = projectId;
        // Sent as the trimmed text as typed; no conversion to a number happens here.
        progectStatus.shutdownDays = tvYitinggongtianshu.getText().toString().trim();//停工天数
        progectStatus.actualCommencementDate = tvKaigongriqi.getText().toString().trim();//开工日期
        progectStatus.recoveryDate = tvFugongriqi.getText().toString().trim();//复工日期
        progectStatus.reportTitle = etReportTitle.getText().toString().trim();//报告名称
        progectStatus.reportContext = tvContext.getText().toString().trim();//报告内容
        progectStatus.loginUserId = GlobalVariable.getUserId();//登陆Id
        progectStatus.attaUrls = attaStr;//图片
        // Only the one reviewer chosen through the picker is sent in this field.
        progectStatus.auditUserIds = id;

        showProgressBar();
        calls = NetUtils.getRetrofit().create(ProjectApi.class).saveRecoveryReport(progectStatus);
        calls.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only status code "0000" counts as success. In that case the screen
                            // sets result 897 for its caller and closes. Any other non-null code
                            // shows the server's statusDesc and keeps the form open for another
                            // try.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                setResult(897);
                                finish();
                            } else {
                                toast("新增成功失败:" + response.body().statusDesc);
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }
                        } else {
                            // A body without a status code still has its statusDesc shown and
                            // logged.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // A successful HTTP response with no body is reported the same way as a
                        // server error.
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // Reached for a non-2xx HTTP status.
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network or conversion failures only dismiss the progress bar and show the
                // generic error, so the form keeps its entries.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels both requests so their callbacks do not run after the screen is gone.
        super.onDestroy();
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * Loads the project's header details using the token and projectId, then copies seven of them
     * into the read-only TextViews through getContent. If returnData is missing, those fields keep
     * their layout text and the server's statusDesc is shown instead.
     */
    private void getData() {
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).getStartReport(GlobalVariable.getAccessToken(), projectId);
        call.enqueue(new retrofit2.Callback<AddBaseBaoBean>() {
            @Override
            public void onResponse(Call<AddBaseBaoBean> call, Response<AddBaseBaoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            AddBaseBaoBean.ReturnDataBean returnData = response.body().getReturnData();
                            tvProjectName.setText(getContent(returnData.getProjectTitle()));//项目名称
                            tvProjectManager.setText(getContent(returnData.getUserName()));//项目经理
                            tvConstructionUnit.setText(getContent(returnData.getConstructDept()));//施工单位
                            tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));//监理单位
                            tvDesignUnits.setText(getContent(returnData.getDesignUnit()));//设计单位
                            tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));//勘查单位
                            tvJihuajungongriqi.setText(getContent(returnData.getPlanComplete()));//计划竣工日期

                        } else {
                            // Reached when the body is present but returnData is null.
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
