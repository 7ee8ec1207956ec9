/*
 * Collects a safety accident report for one project and saves it with ProjectApi.saveAccident.
 * initView reads the project id, title and manager from intent extras. The responsible group and
 * the reviewer come back from picker screens through onActivityResult, and the screen keeps them
 * in groupId and audit. doPostData is the BaseActivity hook that receives the attachment string,
 * and postData builds a SaveAccidentBean from that string, these fields and the current view text.
 * A "0000" status code closes the screen with result 499; every other outcome leaves the form open
 * and shows a toast.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.GetCwaGroupActivity;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;
import user.rallanix.com.activity.app.project.bean.SaveAccidentBean;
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
 * Screen for adding a safety accident to a project. Commit runs allFieldsFilled first and starts the image
 * upload only when every required field is filled. doPostData then hands the attachment string to
 * postData.
 */
public class AddAccidentsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_accidentTitle)
    EditText etAccidentTitle;
    @BindView(R.id.et_estimateLevel)
    EditText etEstimateLevel;
    @BindView(R.id.et_woundedNames)
    EditText etWoundedNames;
    @BindView(R.id.et_accidentDate)
    TextView etAccidentDate;
    @BindView(R.id.et_estimateAmount)
    MoneyEditText etEstimateAmount;
    @BindView(R.id.et_checker)
    EditText etChecker;
    @BindView(R.id.tv_projectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tv_projectManager)
    TextView tvProjectManager;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_banzu)
    TextView tvBanzu;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;

    /**
     * Read from the "projectId" extra, or -1 if the caller sent none. It is passed to the group
     * picker and sent as initialProjectId.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;

    /**
     * Sent as groupId in the save request.
     */
    int groupId;
    /**
     * -1 means no reviewer chosen yet. allFieldsFilled blocks submission until a staff result replaces it.
     */
    int audit = -1;

    @Override
    protected void onClick() {
        // When validation fails, commit does nothing more: allFieldsFilled has already shown a
        // toast naming the first missing field.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allFieldsFilled returns true when the form is complete.
                if (allFieldsFilled())
                    Utils.uploadImage(AddAccidentsActivity.this);
            }
        });

        tvBanzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group picker receives projectId so it can offer this project's groups. It is
                // started with request code 100, but onActivityResult matches its answer by result
                // code 102.
                Intent intent = new Intent(AddAccidentsActivity.this, GetCwaGroupActivity.class);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, 100);
            }
        });

        shenheren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reviewer picker, started with request code 101. Its answer is matched below by
                // result code 112.
                Intent intent = new Intent(AddAccidentsActivity.this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        etAccidentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date TextView is passed to the picker as its target. allFieldsFilled later
                // reads this view's text to require a date.
                SelectDateUtils selectDateUtils = new SelectDateUtils(AddAccidentsActivity.this, etAccidentDate);
                selectDateUtils.dataPickLast();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode only, not requestCode: 102 is treated as a group
        // pick and 112 as a reviewer pick, whichever request started them.
        if (resultCode == 102) {
            CwaGroupListBean.ReturnDataBean bean = (CwaGroupListBean.ReturnDataBean) data.getSerializableExtra("Result");
            // allFieldsFilled checks the group's label text rather than groupId, so groupId stays 0 until a
            // group is picked.
            groupId = bean.cgId;
            tvBanzu.setText(getContent(bean.groupName));
        }
        if (resultCode == 112) {//审核人
            // Falls back to 0 when staffId is missing. 0 is not -1, so it still passes the
            // reviewer check.
            audit = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }
        //图片选择结果
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    /**
     * Left empty; all setup for this screen runs in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projcet_addanquanshigu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        title.setText("新增安全事故");
        tvProjectTitle.setText(projectTitle);
        // Applies the inherited number filters to the amount field. postData later sends this
        // field's text with its commas removed.
        etEstimateAmount.setFilters(number);
        Utils.initPictureChoose(this, gvp_add);
        tvProjectManager.setText(projectManager);
    }

    /**
     * Kept in a field so onDestroy can cancel the save request.
     */
    Call<BaseBean> baseBeanCall;

    //1上传图片成功 提交数据
    private void postData(String attaStr) {
        // Every text value is trimmed before it is sent. woundedNames is sent as well, although
        // allFieldsFilled does not require it.
        SaveAccidentBean progectStatus = new SaveAccidentBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.initialProjectId = projectId;
        progectStatus.accidentTitle = etAccidentTitle.getText().toString().trim();
        progectStatus.groupId = groupId;
        progectStatus.estimateLevel = etEstimateLevel.getText().toString().trim();
        progectStatus.checker = etChecker.getText().toString().trim();
        progectStatus.woundedNames = etWoundedNames.getText().toString().trim();
        progectStatus.accidentDate = etAccidentDate.getText().toString().trim();
        // Removes grouping commas so the amount is sent as a plain number string, e.g. "12,500.50"
        // becomes "12500.50".
        progectStatus.estimateAmount = etEstimateAmount.getText().toString().trim().replace(",", "");
        progectStatus.loginUserId = GlobalVariable.getUserId();
        progectStatus.attaUrls = attaStr;
        // The reviewer's staffId, sent as an int.
        progectStatus.auditUserIds = audit;

        // Both onResponse and onFailure dismiss the progress bar, so it is cleared whichever way
        // the call ends.
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).saveAccident(progectStatus);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // There are four outcomes. A "0000" status closes the screen. Any other non-null
                // code shows the generic server error and logs the body. A null code shows the
                // server's statusDesc. An HTTP error or an empty body shows the generic error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增安全事故成功");
                                // 499 is the result code the calling screen receives when the save
                                // succeeds.
                                setResult(499);
                                finish();
                            } else {
                                toast(getString(R.string.server_error));
                                Log.i("ft", "return:" + response.body().toString());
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
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the last save call when the screen is destroyed. baseBeanCall is still null if
        // postData never ran.
        NetUtils.cancelNet(baseBeanCall);
    }

    /**
     * Checks the fields in a fixed order, shows a toast only for the first blank one and returns
     * false. A field counts as blank when it is empty after trimming, so a title made only of
     * spaces fails. Wounded names and photos are not required.
     */
    private boolean allFieldsFilled() {
        boolean flag = false;
        if (TextUtils.isEmpty(etAccidentTitle.getText().toString().trim())) {
            toast("请输入事故名称");
        } else if (TextUtils.isEmpty(etEstimateLevel.getText().toString().trim())) {
            toast("请输入事故等级");
        } else if (TextUtils.isEmpty(tvBanzu.getText().toString().trim())) {
            toast("请选择责任班组");
        } else if (TextUtils.isEmpty(etChecker.getText().toString().trim())) {
            toast("请输入责任人");
        } else if (TextUtils.isEmpty(etAccidentDate.getText().toString().trim())) {
            toast("请输入事故时间");
        } else if (TextUtils.isEmpty(etEstimateAmount.getText().toString().trim())) {
            toast("请输入预计金额");
        } else if (TextUtils.isEmpty(etChecker.getText().toString().trim())) {
            toast("请输入责任人");
        } else if (audit == -1) {
            toast("请选择审核人");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void doPostData(String atta) {
        postData(atta);
    }
}
