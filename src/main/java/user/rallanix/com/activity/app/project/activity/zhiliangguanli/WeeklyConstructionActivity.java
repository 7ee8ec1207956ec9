/*
 * Collects a weekly or monthly construction report (completed work, summary, next plan,
 * coordination notes, chosen auditors and pictures) and posts it to the server through
 * ProjectApi.saveReport. initView relabels the form from the "type" extra and reads projectId, and
 * initData wires the auditor picker and the picture grid. Tapping commit validates the required
 * fields and hands off to Utils.uploadImage. The base-class hook doPostData then receives the
 * attachment string and builds the request. Auditors picked on the multi-select screen come back
 * through onActivityResult into auditorChooseBeanList, which the adapter displays and postData
 * joins into a comma list.
 */
package user.rallanix.com.activity.app.project.activity.zhiliangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SaveReportBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.other.SelectStaffMulActivity;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;

public class WeeklyConstructionActivity extends BaseActivity implements AuditorChooseItemListener {


    /**
     * Holds the most recent save request so onDestroy can pass it to NetUtils.cancelNet; it stays
     * null if nothing was posted.
     */
    private Call call;
    /**
     * Read from the "projectId" extra with -1 when absent, and sent unchanged as initialProjectId.
     */
    private int projectId;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.finishedTask)
    EditText finishedTask;
    @BindView(R.id.workSummary)
    EditText workSummary;
    @BindView(R.id.workPlan)
    EditText workPlan;
    @BindView(R.id.coordinationSolution)
    EditText coordinationSolution;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.audit)
    AuditorChooseView audit;
    @BindView(R.id.tv_finishedTask)
    TextView tvFinishedTask;
    @BindView(R.id.tv_workSummary)
    TextView tvWorkSummary;
    @BindView(R.id.tv_workPlan)
    TextView tvWorkPlan;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;


    /**
     * Header text taken from the "title" extra.
     */
    protected String NAME;
    protected String type;//周报=>zb===月报=>yb

    /**
     * Chosen auditors; the adapter is given this same list, and postData reads it to build
     * auditUserId.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    private String auditId = "";
    ArrayList<SelectStaffBean> list;

    @Override
    protected void onClick() {

    }

    /**
     * Only a position at or past the list size opens the staff picker, for example position 2 with
     * two auditors chosen; taps on an existing auditor do nothing here. The answer is matched
     * later by its result code 111, not by the request code 105.
     */
    @Override
    public void onItemClickListener(int position) {
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffMulActivity.class);
            startActivityForResult(intent, 105);
        }
    }

    @Override
    protected void initData() {
        initAuditorView();
        // The picture grid's results come back through Utils.initPictureChooseResult at the end of
        // onActivityResult.
        Utils.initPictureChoose(this,gvp_add);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weekly_construction;
    }

    /**
     * The null checks let a repeat call reuse the existing list and adapter and only register this
     * activity as the item listener again.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }

        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList);
            audit.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    /**
     * For any type other than "yb" or "zb", including null, the layout's labels stay as they are,
     * but type is still sent as typeSign.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        NAME = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        title.setText(NAME);

        if ("yb".equals(type)) {//月报
            tvFinishedTask.setText("本月完成工作");
            tvWorkSummary.setText("本月工作总结");
            tvWorkPlan.setText("下月工作计划");
        } else if ("zb".equals(type)) {
            tvFinishedTask.setText("本周完成工作");
            tvWorkSummary.setText("本周工作总结");
            tvWorkPlan.setText("下周工作计划");
        }
        projectId = getIntent().getIntExtra("projectId", -1);
    }


    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // allFieldsFilled returns true only when the required fields are filled. The upload comes
                // first; the report itself is posted from doPostData with the attachment string.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Any result with code 111 is taken as a staff selection, whatever request produced it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 111) {
            list = data.getParcelableArrayListExtra("mul_select_list");

            for (int i = 0; i < list.size(); i++) {
                AuditorChooseBean itemBean = new AuditorChooseBean();
                itemBean.auditorId = list.get(i).staffId;
                itemBean.auditorName = list.get(i).staffName;
                itemBean.auditorImgUrl = list.get(i).staffIcon;
                // Whether a re-picked staff member is skipped depends on how AuditorChooseBean
                // defines equals.
                if (!auditorChooseBeanList.contains(itemBean)) {
                    auditorChooseBeanList.add(itemBean);
                    if (i == 0) {
                        auditId += list.get(i).staffId;
                    } else {
                        auditId += "," + list.get(i).staffId;
                    }
                }
            }

            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                // Points the adapter at the shared list and redraws it so the new auditors show
                // up.
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }

        }
        // Runs for every result, after the auditor branch, so the picture grid can handle its own
        // request codes.
        Utils.initPictureChooseResult(requestCode,resultCode,data);
    }

    /**
     * Called once the attachment string is ready; atta goes into SaveReportBean.atta as is.
     */
    @Override
    public void doPostData(String atta) {
        postData(atta);
    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one. Whitespace-only text
     * counts as empty because of trim, and coordination notes are never required.
     */
    private boolean allFieldsFilled() {
        boolean flag = false;

        if (TextUtils.isEmpty(finishedTask.getText().toString().trim())) {
            toast("请输入已完成工作");
            flag = false;
        } else if (TextUtils.isEmpty(workSummary.getText().toString().trim())) {
            toast("请输入工作终结");
            flag = false;
        } else if (TextUtils.isEmpty(workPlan.getText().toString().trim())) {
            toast("请输入工作计划");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * Copies the trimmed form fields, the token, the user id and the auditors into a
     * SaveReportBean, then posts it asynchronously.
     */
    private void postData(String attaStr) {
        SaveReportBean progectStatus = new SaveReportBean();

        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.initialProjectId = projectId;
        progectStatus.finishedTask = finishedTask.getText().toString().trim();
        progectStatus.workSummary = workSummary.getText().toString().trim();
        progectStatus.workPlan = workPlan.getText().toString().trim();
        progectStatus.coordinationSolution = coordinationSolution.getText().toString().trim();
        progectStatus.typeSign = type;
        progectStatus.atta = attaStr;

        // Ids are joined with a trailing comma and the last character is then cut off, so ids 7
        // and 9 give "7,9," and are sent as "7,9". With no auditors the builder stays empty and
        // auditUserId is never set.
        StringBuilder sb = new StringBuilder();
        for (AuditorChooseBean bean : auditorChooseBeanList) {
            sb.append(bean.auditorId + ",");
        }
        if (sb.toString().trim().length()>0){
            progectStatus.auditUserId = sb.toString().trim().substring(0,sb.toString().trim().length()-1);
        }

        LogPrint.w("----progectStatus.auditUserId :"+progectStatus.auditUserId);
        progectStatus.loginUserId = GlobalVariable.getUserId();


        // Both callbacks dismiss this progress bar.
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).saveReport(progectStatus);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // The screen finishes only on an HTTP success with a body whose statusCode is
                // "0000". A null statusCode shows statusDesc on its own, and the other outcomes
                // show the server-error string.
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        if (response.body().getStatusCode() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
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
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });

    }
}
