/*
 * Screen for creating a new work contact sheet for one project. initView reads projectId from the
 * launching intent and prepares the picture grid, and getData uses that id to fetch the project's
 * details into the read-only unit fields. The commit click checks the title, both dates, the
 * content and the chosen reviewer, and only then calls Utils.uploadImage. doPostData receives an
 * attachment string and hands it to postData, which sends it with the form fields. The two
 * requests are kept in call and calls so onDestroy can cancel them, and a "0000" status ends the
 * screen with result 894.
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
import user.rallanix.com.activity.app.project.bean.SaveContactSheetBean;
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
 * 新增联系单
 */

public class SaveContactSheetActivity extends BaseActivity {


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
    @BindView(R.id.tv_shoudaoriqi)
    TextView tvShoudaoriqi;
    @BindView(R.id.tv_huifuriqi)
    TextView tvHuifuriqi;
    @BindView(R.id.tv_context)
    EditText tvContext;
    @BindView(R.id.et_shenheren)
    TextView etShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;

    /**
     * Set from the "projectId" intent extra, and -1 when that extra is absent. It is sent to
     * getStartReport and as projectInitialId on save.
     */
    private int projectId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // getData reads projectId, so it relies on initView having already set it.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_contact_sheet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增工作联系单");
        // Every activity result is also passed to Utils.initPictureChooseResult for this grid.
        Utils.initPictureChoose(this, gvp_add);
        projectId = getIntent().getIntExtra("projectId", -1);

    }


    @OnClick({R.id.tv_shoudaoriqi, R.id.tv_huifuriqi, R.id.et_shenheren, R.id.tv_commit})
    public void onClick(View view) {
        // dateUtils is a fresh local on each click, so each null check below is true and a new
        // picker is built for the tapped field.
        SelectDateUtils dateUtils = null;
        switch (view.getId()) {
            case R.id.tv_commit:
                // allFieldsFilled returns true only when every required field is filled. Nothing is
                // uploaded or posted before that.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            case R.id.et_shenheren:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101 is sent, but onActivityResult only checks for result code 112.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_shoudaoriqi:
                if (dateUtils == null) {
                    // The picker is given tvShoudaoriqi as its view, and allFieldsFilled and
                    // postData later read the date back from that view's text.
                    dateUtils = new SelectDateUtils(mContext, tvShoudaoriqi);
                }
                dateUtils.dataPickLast();

                break;
            case R.id.tv_huifuriqi:
                if (dateUtils == null) {
                    // The same pattern is used for the reply date, with tvHuifuriqi as the
                    // picker's view.
                    dateUtils = new SelectDateUtils(mContext, tvHuifuriqi);
                }
                dateUtils.dataPickLast();
                break;

        }

    }

    /**
     * A value of -1 means no reviewer has been chosen, and allFieldsFilled blocks submission while it stays
     * -1. It is set only from the staff picker's result.
     */
    int id = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 112 is taken as a staff pick whatever the request code was. staffId defaults
        // to 0 when the extra is missing, and 0 is not -1, so it passes the reviewer check.
        if (resultCode == 112) {
            id = data.getIntExtra("staffId", 0);
            etShenheren.setText(data.getStringExtra("staffName"));
        }
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    /**
     * This is an override, so the hook is declared above this class. The string it receives
     * becomes attaUrls in the save request.
     */
    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Fields are checked in a fixed order, and only the first empty one gets a toast. For example,
     * a filled title with a blank receive date shows the receive-date prompt and returns false
     * without checking the rest. Text is trimmed first, so whitespace-only input counts as empty.
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        if (TextUtils.isEmpty(etReportTitle.getText().toString().trim())) {
            toast("请输入联系单名称");
        } else if (TextUtils.isEmpty(tvShoudaoriqi.getText().toString().trim())) {
            toast("请选择收到日期");
        } else if (TextUtils.isEmpty(tvHuifuriqi.getText().toString().trim())) {
            toast("请选择回复日期");
        } else if (TextUtils.isEmpty(tvContext.getText().toString().trim())) {
            toast("请输入联系内容");
        } else if (id == -1) {
            toast("请选择审核人");
        } else {
            filled = true;
        }
        return filled;
    }

    /**
     * call holds the details request from getData, and calls holds the save request from postData.
     * calls stays null unless a save was posted.
     */
    private Call call, calls;

    /**
     * Builds the body from the trimmed view text, the global token and user id, projectId, the
     * single reviewer id and the attachment string. It then shows the progress bar and posts the
     * body asynchronously.
     */
    private void postData(String attaStr) {
        SaveContactSheetBean progectStatus = new SaveContactSheetBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.projectInitialId = projectId;
        progectStatus.receiveDate = tvShoudaoriqi.getText().toString().trim();
        progectStatus.replyDate = tvHuifuriqi.getText().toString().trim();
        progectStatus.contactSheetTitle = etReportTitle.getText().toString().trim();
        progectStatus.contactContext = tvContext.getText().toString().trim();
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.auditUserIds = id;
        progectStatus.attaUrls = attaStr;
        showProgressBar();
        calls = NetUtils.getRetrofit().create(ProjectApi.class).saveContactSheet(progectStatus);
        calls.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Every outcome, including onFailure, dismisses the progress bar first.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only "0000" counts as success: it returns result 894 to the caller
                            // and closes. Any other code shows statusDesc and leaves the form open
                            // to be submitted again.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                setResult(894);
                                finish();
                            } else {
                                toast("新增成功失败:" + response.body().statusDesc);
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }
                        } else {
                            // A body without a status code has its statusDesc shown as it is.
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
    protected void onDestroy() {
        super.onDestroy();
        // Both request handles go to NetUtils.cancelNet when the screen is destroyed.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * Fetches the project's start report with the token and projectId. It copies six fields
     * through getContent into the unit TextViews, and if returnData is null it shows statusDesc
     * instead.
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
                            AddBaseBaoBean.ReturnDataBean bean = response.body().getReturnData();
                            tvProjectName.setText(getContent(bean.getProjectTitle()));
                            tvProjectManager.setText(getContent(bean.getUserName()));
                            tvConstructionUnit.setText(getContent(bean.getConstructDept()));
                            tvSupervisionUnits.setText(getContent(bean.getControlUnit()));
                            tvDesignUnits.setText(getContent(bean.getDesignUnit()));
                            tvExplorationUnit.setText(getContent(bean.getExplorationUnit()));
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
