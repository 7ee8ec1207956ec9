/*
 * Screen for adding a construction visa record to one project. It loads the project's header
 * details into read-only text views, collects a title, date, amount, content, one reviewer and
 * pictures, and posts them to the server. initView reads the projectId extra before initData calls
 * getData, which sends that id. Submitting runs in stages: onClick validates and calls
 * Utils.uploadImage, and doPostData later passes the attachment string to postData. The reviewer
 * id arrives from the staff picker through onActivityResult, and both Retrofit calls are kept in
 * fields so onDestroy can cancel them.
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
import user.rallanix.com.activity.app.project.bean.SaveConVisaBean;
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
import user.rallanix.com.widget.MoneyEditText;

/**
 * 新建签证
 */
public class SaveConVisaActivity extends BaseActivity {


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
    @BindView(R.id.tv_qiangzhengriqi)
    TextView tvQiangzhengriqi;
    @BindView(R.id.et_qianzhengjine)
    MoneyEditText etQianzhengjine;
    @BindView(R.id.et_shenheren)
    TextView etShenheren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.tv_context)
    EditText tvContext;

    /**
     * Project id from the launching intent, or -1 when the extra is absent. It is sent both to the
     * header lookup and as projectInitialId in the save request.
     */
    private int projectId;
    /**
     * Holds the header lookup request from getData, while calls holds the save request from
     * postData. Both are passed to NetUtils.cancelNet in onDestroy.
     */
    private Call call;
    private Call calls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_con_visa;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增施工签证");
        etQianzhengjine.setFilters(number);
        Utils.initPictureChoose(this, gvp_add);

        // This is read here, before initData runs, because getData sends this id.
        projectId = getIntent().getIntExtra("projectId", -1);

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onClick() {

    }


    @OnClick({R.id.tv_qiangzhengriqi, R.id.tv_commit, R.id.et_shenheren})
    public void onClick(View view) {
        int i = 0;
        SelectDateUtils selectDateUtils = null;
        switch (view.getId()) {
            case R.id.tv_qiangzhengriqi:
                // i is always 0 here, so each tap on the date view builds a new SelectDateUtils
                // bound to tvQiangzhengriqi and opens its picker. The submit path later reads the
                // date back from that view's text.
                if (i == 0) {
                    selectDateUtils = new SelectDateUtils(mContext, tvQiangzhengriqi);
                }
                selectDateUtils.dataPickLast();

                break;
            case R.id.tv_commit:
                // allFieldsFilled returns true only when every required field is filled. The save is not
                // sent here; postData runs from doPostData with the attachment string.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            case R.id.et_shenheren://添加审核人
                // Request code 101 is passed, but onActivityResult tests only the result code.
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * -1 means no reviewer has been chosen yet, and allFieldsFilled blocks submit on it. A reply without a
     * "staffId" extra stores 0, which passes that check.
     */
    int id = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 112 counts as a reviewer pick, whatever the request code. The picture
        // helper below still receives every result, so picture selections and staff picks share
        // this callback.
        if (resultCode == 112) {
            id = data.getIntExtra("staffId", 0);
            etShenheren.setText(data.getStringExtra("staffName"));
        }
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Checks title, date, content, then reviewer, in that order, and stops at the first blank one,
     * so each press shows at most one toast. The amount is not checked, so an empty amount is sent
     * as an empty string.
     */
    private boolean allFieldsFilled() {
        boolean filled = false;
        if (TextUtils.isEmpty(etReportTitle.getText().toString().trim())) {
            toast("请输入签证名称");
        } else if (TextUtils.isEmpty(tvQiangzhengriqi.getText().toString().trim())) {
            toast("请选择签证日期");
        } else if (TextUtils.isEmpty(tvContext.getText().toString().trim())) {
            toast("请输入签证内容");
        } else if (id == -1) {
            toast("请选择审核人");
        } else {
            filled = true;
        }
        return filled;
    }

    private void postData(String attaStr) {

        SaveConVisaBean progectStatus = new SaveConVisaBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.projectInitialId=projectId;
        progectStatus.visaDate=tvQiangzhengriqi.getText().toString().trim();
        // Grouping commas are stripped before sending, so "12,345.60" becomes "12345.60".
        progectStatus.visaAmount=etQianzhengjine.getText().toString().trim().replace(",","");
        progectStatus.visaTitle=etReportTitle.getText().toString().trim();
        progectStatus.visaContext=tvContext.getText().toString().trim();
        progectStatus.loginUserId= GlobalVariable.getUserId();
        progectStatus.attaUrls= attaStr;
        // The single chosen reviewer id goes into auditUserIds.
        progectStatus.auditUserIds= id;

        // Both callbacks close this progress bar, whatever the outcome.
        showProgressBar();
        calls = NetUtils.getRetrofit().create(ProjectApi.class).saveConVisa(progectStatus);
        calls.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only status code "0000" counts as success: the activity returns
                            // result 895 to its caller and closes. Any other code keeps the form
                            // open and shows statusDesc.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                setResult(895);
                                finish();
                            } else {
                                toast("新增成功失败:" + response.body().statusDesc);
                                Log.i("ft", "return:" + response.body().statusDesc);
                            }
                        } else {
                            // A body with no status code still shows its statusDesc, and the form
                            // stays open.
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
        // Either field may still be null here, since calls is set only after a submit reaches
        // postData.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * 获取数据
     */
    private void getData() {
        showProgressBar();
        // Looks up the project by token and projectId to fill the six read-only header views. The
        // user's own entries are left untouched.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getStartReport(GlobalVariable.getAccessToken(), projectId);
        call.enqueue(new Callback<AddBaseBaoBean>() {
            @Override
            public void onResponse(Call<AddBaseBaoBean> call, Response<AddBaseBaoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A body without returnData leaves the header views as laid out and shows
                        // statusDesc instead.
                        if (response.body().getReturnData() != null) {
                            AddBaseBaoBean.ReturnDataBean returnData = response.body().getReturnData();
                            tvProjectName.setText(getContent(returnData.getProjectTitle()));
                            tvProjectManager.setText(getContent(returnData.getUserName()));
                            tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                            tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                            tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                            tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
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
