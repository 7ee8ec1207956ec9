/*
 * Shows a form for adding a design change to a project. On start it fetches the project's header
 * details into read-only text views, and the user then enters a title, date, reason, reviewer and
 * pictures. Pressing commit runs allFieldsFilled, then Utils.uploadImage, and doPostData hands an
 * attachment string to postData, which sends everything in a SaveDesignChangeBean. The state
 * shared across these steps is projectId from the launching intent, the reviewer id set in
 * onActivityResult, and the two in-flight calls that onDestroy cancels.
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
import user.rallanix.com.activity.app.project.bean.SaveDesignChangeBean;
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
 * 新增设计变更
 */

public class SaveDesignChangeActivity extends BaseActivity {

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
    @BindView(R.id.et_report_title)
    EditText etReportTitle;
    @BindView(R.id.tv_kaigongriqi)
    TextView tvKaigongriqi;
    @BindView(R.id.tv_context)
    EditText tvContext;
    @BindView(R.id.et_shenheren)
    TextView etShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    /**
     * Read from the "projectId" intent extra, and -1 when the caller gave none. Both getData and
     * postData send it.
     */
    private int projectId;//项目ID

    /**
     * Left empty; the bound views call the onClick(View) overload below instead.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Needs projectId already set by initView, because getData sends it in the request.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_design_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增设计变更");
        // Picture picks come back through onActivityResult, which forwards them to
        // Utils.initPictureChooseResult.
        Utils.initPictureChoose(this, gvp_add);
        projectId = getIntent().getIntExtra("projectId", -1);

    }

    @OnClick({R.id.tv_commit, R.id.et_shenheren, R.id.tv_kaigongriqi})
    public void onClick(View view) {
        // dateKaishi is always true here, so the date branch always creates a SelectDateUtils
        // before dataPickLast is called on it.
        boolean dateKaishi = true;
        SelectDateUtils selectDateUtils = null;
        switch (view.getId()) {
            case R.id.tv_commit://提交
                // A failed check shows a toast and nothing is uploaded or sent.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;

            case R.id.et_shenheren://选择审核人
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101; onActivityResult matches the reply on result code 112, not on
                // this request code.
                startActivityForResult(intent, 101);
                break;

            case R.id.tv_kaigongriqi:
                if (dateKaishi) {
                    selectDateUtils = new SelectDateUtils(mContext, tvKaigongriqi);
                }

                // The chosen date is written into tvKaigongriqi, which allFieldsFilled and postData read
                // back.
                selectDateUtils.dataPickLast();
                break;
        }
    }
    /**
     * Stays -1 until a reviewer is picked, and allFieldsFilled refuses to submit while it is -1. Sent as
     * auditUserIds.
     */
    int id = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 112 carries a staff pick. The id falls back to 0 if the extra is
        // absent, which still differs from -1 and so passes validation.
        if (resultCode == 112) {
            id = data.getIntExtra("staffId", 0);
            etShenheren.setText(data.getStringExtra("staffName"));
        }
        // Runs for every result, so picture-picker results reach the grid even when the code is
        // not 112.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    public void doPostData(String attaStr) {
        // Receives the attachment string from the upload step and posts the form with it.
        postData(attaStr);
    }

    /**
     * 校验值是否为空或其他
     *
     * @return
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        // Checks stop at the first gap, so only one toast appears, in the order title, date,
        // reason, reviewer. Whitespace-only text counts as empty.
        if (TextUtils.isEmpty(etReportTitle.getText().toString().trim())) {
            toast("请输入变更名称");
        } else if (TextUtils.isEmpty(tvKaigongriqi.getText().toString().trim())) {
            toast("请选择变更日期");
        } else if (TextUtils.isEmpty(tvContext.getText().toString().trim())) {
            toast("请输入变更原因");
        } else if (id == -1) {
            toast("请选择审核人");
        }

        else {
            filled = true;
        }

        return filled;
    }

    /**
     * Submit request, kept so onDestroy can cancel it if the screen closes mid-request.
     */
    private Call calls;

    /**
     * 请求网络发送数据
     *
     * @param attaStrs
     */
    private void postData(String attaStrs) {
        SaveDesignChangeBean progectStatus = new SaveDesignChangeBean();
        // Token and user id are read from GlobalVariable at send time, not taken from this screen.
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        // Text fields are trimmed the same way allFieldsFilled checked them.
        progectStatus.projectInitialId = projectId;
        progectStatus.changeDate = tvKaigongriqi.getText().toString().trim();
        progectStatus.changeTitle = etReportTitle.getText().toString().trim();
        progectStatus.reportContext = tvContext.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.attaUrls = attaStrs;
        progectStatus.auditUserIds = id;
        // The bar is shown before enqueue and dismissed first in each callback branch.
        showProgressBar();
        calls = NetUtils.getRetrofit().create(ProjectApi.class)
                .saveDesignChange(progectStatus);
        calls.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Success is the "0000" status string, not the HTTP code alone. Any
                            // other status shows statusDesc.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                // The caller receives result code 896 only on this success path,
                                // just before the screen closes.
                                setResult(896);
                                finish();
                            } else {
                                toast("新增成功失败:" + response.body().statusDesc);
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }
                        } else {
                            // A body with no status code is treated as an error and its statusDesc
                            // is shown.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // A response outside the 2xx range shows the generic server error and logs the
                    // HTTP message.
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                // A network failure only shows the error, so the form keeps its input and can be
                // submitted again.
                toast(getString(R.string.server_error));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the header fetch and the submit are cancelled when the screen is destroyed.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }


    /**
     * Header-details request, also cancelled in onDestroy.
     */
    private Call call;

    /**
     * 获取数据  项目名称
     */
    private void getData() {
        showProgressBar();
        // Sends the access token and projectId, and reads the reply as an AddBaseBaoBean.
        call = NetUtils.getRetrofit().create(ProjectApi.class)
                .getStartReport(GlobalVariable.getAccessToken(), projectId);
        call.enqueue(new Callback<AddBaseBaoBean>() {
            @Override
            public void onResponse(Call<AddBaseBaoBean> call, Response<AddBaseBaoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The header is filled only when returnData is present. Otherwise
                        // statusDesc is shown and the views keep their previous text.
                        if (response.body().getReturnData() != null) {
                            AddBaseBaoBean.ReturnDataBean returnData = response.body().getReturnData();

                            tvProjectName.setText(getContent(returnData.getProjectTitle()));// 工程名称
                            tvProjectManager.setText(getContent(returnData.getUserName()));//项目经理
                            tvConstructionUnit.setText(getContent(returnData.getConstructDept()));// 施工单位
                            tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));//监理单位
                            tvDesignUnits.setText(getContent(returnData.getDesignUnit()));//设计单位

                            tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));//勘察单位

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
