/*
 * Records a safety rectification for one project and saves it with ProjectApi.saveSafetyChange.
 * Clicks reach the annotated onClick(View), not the empty onClick() override. Commit validates the
 * form and starts the image upload; the other views open the reviewer picker, the group picker or
 * one of two date pickers. onActivityResult stores the picker answers in audit and groupId.
 * doPostData then hands the attachment string to postData, which builds a SaveSafetyChangeBean
 * from it and the view text. A "0000" status code closes the screen with result 499; any other
 * outcome keeps it open and shows a toast.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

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
import user.rallanix.com.activity.app.project.activity.kaoqinguanli.GetCwaGroupActivity;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;
import user.rallanix.com.activity.app.project.bean.SaveSafetyChangeBean;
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

public class AddAnQuanRectificationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_projecttitle)
    TextView tvProjecttitle;
    @BindView(R.id.tv_projectmanager)
    TextView tvProjectmanager;
    @BindView(R.id.et_changeObject)
    EditText etChangeObject;
    @BindView(R.id.tv_groupId)
    TextView tvGroupId;
    @BindView(R.id.et_changeResult)
    EditText etChangeResult;
    @BindView(R.id.et_changeDate)
    TextView etChangeDate;
    @BindView(R.id.et_checker)
    TextView etChecker;
    @BindView(R.id.et_fineAmount)
    MoneyEditText etFineAmount;
    @BindView(R.id.et_reCheckDate)
    TextView etReCheckDate;
    @BindView(R.id.tv_shenheren)
    TextView tvShenheren;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;

    private int projectId;
    private String projectManager;
    private String projectTitle;

    /**
     * Set from the group picker's cgId and 0 until a group is picked. allFieldsFilled checks
     * tvGroupId's text, not this value.
     */
    int groupId;
    /**
     * -1 means no reviewer chosen. allFieldsFilled rejects submission while it stays -1.
     */
    int audit = -1;

    /**
     * Each id listed here has its clicks sent to this method, and the switch chooses the action by
     * view id.
     */
    @OnClick({R.id.tv_commit, R.id.tv_shenheren, R.id.tv_groupId, R.id.et_changeDate, R.id.et_reCheckDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // allFieldsFilled returns true when the form is complete.
                if (allFieldsFilled())
                    Utils.uploadImage(this);
                break;

            case R.id.tv_shenheren:
                // Started with request code 101. onActivityResult matches its answer by result
                // code 112, not by this code.
                Intent intent = new Intent(AddAnQuanRectificationActivity.this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_groupId:
                // The group picker receives projectId so it can offer this project's groups. Its
                // answer is matched by result code 102.
                Intent intent1 = new Intent(AddAnQuanRectificationActivity.this, GetCwaGroupActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivityForResult(intent1, 100);
                break;

            case R.id.et_changeDate:
                // Each date field gets its own picker with its own TextView as target.
                // allFieldsFilled requires text in both.
                SelectDateUtils selectDateUtils = new SelectDateUtils(this, etChangeDate);
                selectDateUtils.dataPickLast();
                break;
            case R.id.et_reCheckDate:
                SelectDateUtils selectDateUtils1 = new SelectDateUtils(this, etReCheckDate);
                selectDateUtils1.dataPickLast();
                break;

            default:
                break;
        }
    }

    /**
     * Empty, because click handling is done in the annotated onClick(View).
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode only. If staffId is missing it falls back to 0,
        // which is not -1 and so passes validation.
        if (resultCode == 112) {//审核人
            audit = data.getIntExtra("staffId", 0);
            tvShenheren.setText(data.getStringExtra("staffName"));
        }
        if (resultCode == 102) {//班组
            CwaGroupListBean.ReturnDataBean bean = (CwaGroupListBean.ReturnDataBean) data.getSerializableExtra("Result");
            groupId = bean.cgId;
            tvGroupId.setText(getContent(bean.groupName));
        }
        //图片选择结果
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        // Sets up the amount filter and the photo grid. initView fills the text fields.
        etFineAmount.setFilters(number);
        Utils.initPictureChoose(this, gvp_add);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projcet_addanquanzhenggai;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增安全整改");
        // Checker is prefilled with the logged-in user's name, and allFieldsFilled does not check it.
        etChecker.setText(GlobalVariable.getUserName());
        // -1 if no projectId extra was passed. The value is used for the group picker and as
        // initialProjectId.
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        tvProjecttitle.setText(getContent(projectTitle));
        tvProjectmanager.setText(getContent(projectManager));
    }

    /**
     * Checks the fields in order and shows a toast only for the first blank one, where blank means
     * empty after trimming. The fine amount and photos are optional, so an empty amount is sent as
     * an empty string.
     */
    private boolean allFieldsFilled() {
        boolean flag = false;
        if (TextUtils.isEmpty(etChangeObject.getText().toString().trim())) {
            toast("请输入整改事项");
        } else if (TextUtils.isEmpty(tvGroupId.getText().toString().trim())) {
            toast("请选择整改班组");
        } else if (TextUtils.isEmpty(etChangeResult.getText().toString().trim())) {
            toast("请输入整改结果内容");
        } else if (TextUtils.isEmpty(etChangeDate.getText().toString().trim())) {
            toast("请选择整改日期");
        } else if (TextUtils.isEmpty(etReCheckDate.getText().toString().trim())) {
            toast("请输入复查日期");
        } else if (audit == -1) {
            toast("请选择审核人");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Kept in a field so onDestroy can cancel the save request.
     */
    Call<BaseBean> baseBeanCall;

    //1上传图片成功 提交数据
    private void postData(String attaStr) {
        SaveSafetyChangeBean saveSafetyChangeBean = new SaveSafetyChangeBean();
        saveSafetyChangeBean.tokenCode = GlobalVariable.getAccessToken();
        saveSafetyChangeBean.initialProjectId = projectId;
        saveSafetyChangeBean.changeObject = etChangeObject.getText().toString().trim();
        saveSafetyChangeBean.groupId = groupId;
        saveSafetyChangeBean.changeDate = etChangeDate.getText().toString().trim();
        saveSafetyChangeBean.checker = etChecker.getText().toString().trim();
        saveSafetyChangeBean.changeResult = etChangeResult.getText().toString().trim();
        // Removes grouping commas, e.g. "1,200" becomes "1200"; an empty field stays empty.
        saveSafetyChangeBean.fineAmount = etFineAmount.getText().toString().trim().replace(",", "");
        // userId and loginUserId both carry the logged-in user's id.
        saveSafetyChangeBean.userId = GlobalVariable.getUserId();
        // Sent as a string, e.g. reviewer 57 becomes "57".
        saveSafetyChangeBean.auditUserIds = "" + audit;
        saveSafetyChangeBean.reCheckDate = etReCheckDate.getText().toString().trim();
        saveSafetyChangeBean.loginUserId = GlobalVariable.getUserId();
        saveSafetyChangeBean.attaUrls = attaStr;

        // Both callbacks dismiss this progress bar, so it is cleared however the call ends.
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).saveSafetyChange(saveSafetyChangeBean);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // A "0000" status closes the screen. Any other non-null code shows the server's
                // statusDesc after a failure prefix. A null code shows statusDesc alone. An HTTP
                // error or an empty body shows the generic server error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增安全整改成功");
                                // Result 499 tells the calling screen that the save succeeded.
                                setResult(499);
                                finish();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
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
                // On a network failure the form stays filled, so the user can tap commit again.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    public void doPostData(String atta) {
        postData(atta);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the last save call when the screen is destroyed. baseBeanCall is null if
        // postData never ran.
        NetUtils.cancelNet(baseBeanCall);
    }
}
