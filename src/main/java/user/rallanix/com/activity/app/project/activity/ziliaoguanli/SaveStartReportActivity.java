/*
 * Lets the user add a start report for one project. It reads the project id from the launching
 * intent, loads that project's details into read-only fields, and collects the actual start date,
 * report title, content and reviewer. On commit, it checks the four inputs and starts the image
 * upload. The attachment string reaches postData through doPostData, which sends the report and
 * closes the screen with result 899 when the server answers "0000". The query call and the submit
 * call are kept in fields so onDestroy can cancel both.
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
import user.rallanix.com.activity.app.project.bean.SaveStartReportBean;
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

/**
 * @des 新增开工报告
 */

public class SaveStartReportActivity extends BaseActivity {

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
    /**
     * Filled by getKaiGongData from the server and never edited here, like the other plain
     * TextViews above.
     */
    @BindView(R.id.tv_program_start_date)
    TextView tvProgramStartDate;
    /**
     * Set only by the date picker opened in onClick, and checked first by allFieldsFilled.
     */
    @BindView(R.id.tv_shijikaigongsiqi)
    TextView tvShijikaigongsiqi;
    @BindView(R.id.tv_jihuajungongriqi)
    TextView tvJihuajungongriqi;
    @BindView(R.id.et_report_title)
    EditText etReportTitle;
    @BindView(R.id.tv_context)
    EditText tvContext;
    /**
     * Shows the reviewer name returned by the staff picker; the matching id is kept in the id
     * field.
     */
    @BindView(R.id.et_shenheren)
    TextView etShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;//图片选择器

    /**
     * Read from the "projectId" extra in initView, and -1 when the extra is absent; used by both
     * the query and the submit request.
     */
    private int projectId;
    /**
     * Reviewer staff id taken from the picker result. It stays 0 until a pick succeeds, and is
     * sent as auditUserIds.
     */
    int id;
    /**
     * Left empty; this screen handles its clicks in the annotated onClick(View) below.
     */
    @Override
    protected void onClick() {

    }

    /**
     * Starts the project-detail query, which uses the projectId field, so that field must already
     * be set by then.
     */
    @Override
    protected void initData() {
        //查询开工报告
        getKaiGongData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_start_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增开工报告");
        //初始化图片
        Utils.initPictureChoose(SaveStartReportActivity.this, gvp_add);
        projectId = getIntent().getIntExtra("projectId", -1);

    }

    @OnClick({R.id.tv_commit, R.id.tv_shijikaigongsiqi, R.id.et_shenheren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // allFieldsFilled returns true only when all four required inputs are filled, so the image
                // upload starts only for a complete form.
                if (allFieldsFilled())
                    Utils.uploadImage(this);
                break;
            case R.id.tv_shijikaigongsiqi://实际开工日期
                // The picker writes the chosen date straight into tvShijikaigongsiqi, which is
                // where allFieldsFilled and postData read it from.
                SelectDateUtils selectDateUtils = new SelectDateUtils(mContext, tvShijikaigongsiqi);
                selectDateUtils.dataPickLast();
                break;
            case R.id.et_shenheren:
                // Request code 101 is not checked on return; onActivityResult reacts to result
                // code 112 instead.
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code alone, so any returning screen that reports 112 sets the
        // reviewer. A missing staffId extra gives 0.
        if (resultCode == 112) {
            id = data.getIntExtra("staffId", 0);
            etShenheren.setText(data.getStringExtra("staffName"));
        }
        // Every result, including the staff pick, is also passed to the picture chooser so it can
        // pick up its own image results.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Checks date, title, content and reviewer in that order, and toasts only the first empty one.
     * For example, if title and content are both blank, only "请输入报告名称" shows. Values are trimmed,
     * so whitespace alone counts as empty.
     */
    private boolean allFieldsFilled() {
        boolean flag = false;
        if (TextUtils.isEmpty(tvShijikaigongsiqi.getText().toString().trim())) {
            toast("请选择开工日期");
        } else if (TextUtils.isEmpty(etReportTitle.getText().toString().trim())) {
            toast("请输入报告名称");
        } else if (TextUtils.isEmpty(tvContext.getText().toString().trim())) {
            toast("请输入报告内容");
        } else if (TextUtils.isEmpty(etShenheren.getText().toString().trim())) {
            toast("请选择审核人");
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 提交
     */
    private void postData(String attaStr) {
        // Text values are trimmed the same way allFieldsFilled checked them, so what is sent
        // matches what passed validation.
        SaveStartReportBean progectStatus = new SaveStartReportBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.projectInitialId = projectId;
        progectStatus.actualCommencementDate = tvShijikaigongsiqi.getText().toString().trim();
        progectStatus.reportTitle = etReportTitle.getText().toString().trim();
        progectStatus.reportContext = tvContext.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.attaUrls = attaStr;
        // The reviewer id comes from onActivityResult, not from the displayed name; a name without
        // a stored id sends 0.
        progectStatus.auditUserIds = id;
        showProgressBar();
        // Kept in calls so onDestroy can cancel a submit still in flight.
        calls = NetUtils.getRetrofit().create(ProjectApi.class).saveStartReport(progectStatus);
        calls.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only status code "0000" counts as success. Any other non-null code
                            // shows statusDesc and keeps the screen open for another try.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                // Result 899 is set before finish so the caller can tell that a
                                // report was added.
                                setResult(899);
                                finish();
                            } else {
                                toast("新增成功失败:" + response.body().statusDesc);
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }
                        } else {
                            // A null status code still shows the server's statusDesc rather than
                            // the generic error.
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
                // Network failure and non-2xx answers both end with the same server_error toast,
                // and the progress bar is dismissed on every path.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail query and the submit request, so neither callback runs after the
        // screen is gone.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * Holds the project-detail query from getKaiGongData.
     */
    private Call call;
    /**
     * Holds the submit request from postData.
     */
    private Call calls;

    /**
     * Fetches the project's base data by access token and projectId, then fills the eight
     * read-only fields. Each value goes through getContent before it is shown.
     */
    private void getKaiGongData() {
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).
                getStartReport(GlobalVariable.getAccessToken(), projectId);
        call.enqueue(new Callback<AddBaseBaoBean>() {
            @Override
            public void onResponse(Call<AddBaseBaoBean> call, Response<AddBaseBaoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A body with no returnData is reported as a query failure, and the fields
                        // keep their layout defaults.
                        if (response.body().getReturnData() != null) {
                            AddBaseBaoBean.ReturnDataBean returnData = response.body().getReturnData();
                            tvProjectName.setText(getContent(returnData.getProjectTitle()));
                            tvProjectManager.setText(getContent(returnData.getUserName()));
                            tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                            tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                            tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                            tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
                            tvProgramStartDate.setText(getContent(returnData.getPlanStartDate()));
                            tvJihuajungongriqi.setText(getContent(returnData.getPlanComplete()));

                        } else {
                            toast("查询项目基础信息失败");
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
                // On failure the read-only fields stay unfilled, but the form can still be
                // submitted, since none of them is validated.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }

        });


    }
}
