/*
 * Lets a user revise a project's schedule progress: it shows a passed-in progress record, collects
 * a new progress value, a deadline, an auditor and pictures, and sends them to the server.
 * initView reads the record, a time-progress percent and the project id from the Intent. initData
 * fills the read-only labels from that record and puts focus on the progress input. The commit
 * button validates the form and starts the picture upload, and doPostData, the override that
 * receives the attachment string, passes it to postData, which sends the save request. On a "0000"
 * status the screen returns result 222 and closes; the auditor comes back from a staff picker
 * through onActivityResult.
 */
package user.rallanix.com.activity.app.project.activity.schedulemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.ProgSpeedDetailBean;
import user.rallanix.com.activity.app.project.bean.SvaeProgSpeedManageBean;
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

public class EditScheduleManagementActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.progect_manager)
    TextView progectManager;
    @BindView(R.id.completion_date)
    TextView completionDate;
    @BindView(R.id.all_day)
    TextView allDay;
    @BindView(R.id.doDay)
    TextView doDay;
    @BindView(R.id.shengyutianshu)
    TextView shengyutianshu;
    @BindView(R.id.chaoqitianshu)
    TextView chaoqitianshu;
    @BindView(R.id.shijianjindu)
    TextView shijianjindu;
    @BindView(R.id.xiangmujindu)
    EditText xiangmujindu;
    @BindView(R.id.jiezhiriqi)
    TextView jiezhiriqi;
    @BindView(R.id.tianxieren)
    TextView tianxieren;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    /**
     * Last save request sent; onDestroy hands it to NetUtils.cancelNet.
     */
    private Call call;
    /**
     * Project id from the Intent, -1 when the extra is absent, sent as proInitialId.
     */
    private int projectId;
    /**
     * Record being edited, read from the Parcelable extra "bean"; initData fills nothing when it
     * is null.
     */
    ProgSpeedDetailBean.ReturnDataBean  returnData;
    /**
     * Time-progress percent from the Intent, 0 when absent, shown with a % sign.
     */
    int timePlan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_schedule_management;
    }

    @Override
    protected void initData() {
        // When no record arrived every label stays unset, so the form still opens but shows no
        // project details.
        if(returnData!=null) {
            projectName.setText(getContent(returnData.projectTitle));
            progectManager.setText(getContent(returnData.projectManager));
            completionDate.setText(getContent(returnData.planComplete));
            allDay.setText(getContent(returnData.totalTime)+"天");
            doDay.setText(getContent(returnData.already)+"天");
            // Remaining days are total minus elapsed, e.g. totalTime 30 and already 12 show 18天;
            // elapsed above total gives a negative number.
            shengyutianshu.setText(getContent(returnData.totalTime-returnData.already)+"天");
            chaoqitianshu.setText(getContent(returnData.exceed));
            shijianjindu.setText(timePlan+"%");
            // The filler shown is always the logged-in user; it is not chosen on this screen.
            tianxieren.setText(GlobalVariable.getUserName());
            // Focus moves to the progress input and the keyboard is requested below, so typing can
            // start without a tap.
            xiangmujindu.requestFocus();
            xiangmujindu.setFocusable(true);
            xiangmujindu.setFocusableInTouchMode(true);
            // With no earlier end date the hint only marks the deadline as required; otherwise it
            // quotes returnData.endDate, but the chosen date is never compared with it here.
            if(TextUtils.isEmpty(returnData.endDate)){
                jiezhiriqi.setHint("请选择(必填)");
            }else {
                jiezhiriqi.setHint("请选择(必填,必须在" + returnData.endDate + "之后)");
            }
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may not show
            // it.
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(xiangmujindu, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("修改进度管理");

        // Sets up gvp_detail for picture picking; its results come back through onActivityResult.
        Utils.initPictureChoose(this,  gvp_detail);

        returnData = getIntent().getParcelableExtra("bean");
        timePlan = getIntent().getIntExtra("timePlan", 0);
        projectId = getIntent().getIntExtra("projectId",-1);
    }

    @Override
    protected void onClick() {

    }

    @OnClick({R.id.shenheren, R.id.commit, R.id.jiezhiriqi,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shenheren:
                // Request code 101; the chosen staff member is read in onActivityResult when the
                // result code is 112.
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent,101);
                break;
            case R.id.commit:
                // Nothing is uploaded or posted unless allFieldsFilled() returns true.
                if(allFieldsFilled()){
                    // Only the upload starts here; the save request is sent from postData once an
                    // attachment string reaches doPostData.
                    Utils.uploadImage(this);
                }
                break;
            case R.id.jiezhiriqi:
                //时间选择控件
                new SelectDateUtils(mContext,jiezhiriqi).dataPickLast();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Chosen auditor's staff id; 0 means none chosen, which allFieldsFilled rejects.
     */
    int audit=0;
    /**
     * Checks in a fixed order and toasts only the first gap: progress text, then deadline text,
     * then auditor. Whitespace-only input counts as empty because of trim().
     */
    private boolean allFieldsFilled() {
        if(TextUtils.isEmpty(xiangmujindu.getText().toString().trim())){
            toast("请输入项目进度");
            return false;
        }else if(TextUtils.isEmpty(jiezhiriqi.getText().toString().trim())){
            toast("请选择截止日期");
            return false;
        }else if(audit==0){
            toast("请选择审核人");
            return false;
        }
        return true;
    }

    /**
     * Builds the save request from the form, the access token, the user id and the given
     * attachment string, shows the progress bar and sends it asynchronously.
     */
    private void postData(String attaStr) {
        LogPrint.FT("projectId:"+projectId);
        SvaeProgSpeedManageBean progectStatus=new SvaeProgSpeedManageBean();
        progectStatus.tokenCode= GlobalVariable.getAccessToken();
        progectStatus.endDate= jiezhiriqi.getText().toString().trim();
        progectStatus.proInitialId= projectId;

        progectStatus.attaUrls= attaStr;
        progectStatus.projectSpeed=xiangmujindu.getText().toString().trim();

        progectStatus.auditUserIds=audit;
        progectStatus.loginUserId=GlobalVariable.getUserId();

        showProgressBar();

        // The call is kept in the field so onDestroy can cancel it.
        call= NetUtils.getRetrofit().create(ProjectApi.class).svaeProgSpeedManage(progectStatus);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The progress bar is dismissed first on every response path, and in onFailure
                // too.
                dismissProgressBar();
                if(response.isSuccessful()){
                    if(response.body()!=null){
                        if(response.body().getStatusCode()!=null){
                            // Only status code "0000" counts as success; an HTTP success with any
                            // other code, or with no code, ends in a toast and the screen stays
                            // open.
                            if("0000".equals(response.body().getStatusCode())){//0000:访问接口成功
                                toast("修改成功");
                                // Result code 222 tells the caller the record was changed.
                                setResult(222);
                                finish();
                            }else {
                                toast("新增失败:"+response.body().statusDesc);
                                LogPrint.FT("新增失败:"+response.body().statusDesc);
                            }
                        }else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }else{
                        toast("服务器出错:"+response.message());
                        LogPrint.FT("服务器出错:"+response.message());
                    }
                }else{
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():"+response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * Receives the attachment string and forwards it unchanged to postData.
     */
    @Override
    public void doPostData(String atta) {
        postData(atta);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 112 is taken as a staff choice, whatever the request code; a
        // missing staffId falls back to 0, which still fails validation.
        if (resultCode ==112) {
            audit = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }
        // Every result, staff choice included, is also handed to Utils.initPictureChooseResult for
        // the picture grid.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

}
