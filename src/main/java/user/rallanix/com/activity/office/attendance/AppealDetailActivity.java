/*
 * Shows one attendance appeal, fetched by the id passed in the launching intent, and lets the
 * assigned auditor approve or reject it. initView reads the id and starts requestAppealDetail. Its
 * callback hands the body to parseJson, which fills the check-in fields, builds a two-entry
 * timeline and decides whether the audit buttons and the auditor's comment block are shown.
 * parseJson also stores shId, which the dialog's confirm callback later copies into the audit
 * request. Agree and reject open the same dialog, and confirming posts the result through
 * requestAuditAppeal, which closes the screen on success. Calls that are still pending are
 * cancelled in onDestroy.
 */
package user.rallanix.com.activity.office.attendance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.MyListView;
import user.rallanix.com.activity.office.attendance.adapter.BaseTimeLineAdapter;
import user.rallanix.com.activity.office.attendance.bean.AddAppealCallbackBean;
import user.rallanix.com.activity.office.attendance.bean.AppealDetailBean;
import user.rallanix.com.activity.office.attendance.bean.AuditAppealBean;
import user.rallanix.com.activity.office.attendance.bean.TimeLineBean;
import user.rallanix.com.activity.office.attendance.retrofit.AttendanceRetrofit;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;

public class AppealDetailActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_time_flag)
    TextView tvTimeFlag;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_appeal_content)
    TextView tvAppealContent;
    @BindView(R.id.tv_audit_content)
    TextView tv_audit_content;
    @BindView(R.id.tv_audit_date)
    TextView tv_audit_date;
    @BindView(R.id.layout_rejected)
    AutoLinearLayout layout_rejected;//驳回
    @BindView(R.id.layout_agreed)
    AutoLinearLayout layout_agreed;//同意
    @BindView(R.id.layout_audit)
    AutoLinearLayout layout_audit;//审核的布局
    @BindView(R.id.layout_audit_comment)
    AutoLinearLayout layout_audit_comment;//审核后自己的评论
    @BindView(R.id.lv_time_line)
    MyListView lv_time_line;
    /**
     * Not bound by annotation. showDialog looks it up inside each newly built dialog, so it always
     * refers to the counter of the latest dialog.
     */
    TextView tv_index_num;
    @BindView(R.id.iv_userhead_icon)
    CircleImageView iv_userhead_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;//评论人

    /**
     * Stays 0 when the intent carries no id; no request is made then and the screen keeps its
     * empty layout.
     */
    private int appealId;
    private BaseTimeLineAdapter timeLineAdapter;
    /**
     * Taken from the detail response and copied into the audit request only when it is non-zero.
     */
    private int shId;// 申诉审核的id

    /**
     * Both calls are kept in fields so onDestroy can cancel whichever one is still running.
     */
    private Call<AddAppealCallbackBean> addAppealCallbackBeanCall;
    private Call<AppealDetailBean> appealDetailBeanCall;
    /**
     * Reassigned each time showDialog builds a dialog; the confirm callback reads this field at
     * click time, not at build time.
     */
    EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.appeal_detail_layout;
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("申述详情");
        getIntentData();
    }

    private void getIntentData() {
        // The list screen puts the appeal id under this key; a missing extra yields 0.
        appealId = getIntent().getIntExtra("id",0);
        if(appealId != 0){
            requestAppealDetail(appealId);
        }
    }
    @OnClick({R.id.iv_appexa_back,R.id.layout_agreed,R.id.layout_rejected})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_rejected:
                showDialog(false);
                break;
            case R.id.layout_agreed:
                showDialog(true);
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }
    /**
     * status true sends audit status 1 (agree) and false sends 2 (reject), the same values
     * parseJson reads back to pick the timeline text.
     */
    private void showDialog(final boolean status) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("审核意见")
                .customView(R.layout.input_edit_layout, true)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        AuditAppealBean bean = new AuditAppealBean();
                        bean.setAppealId(appealId);
                        // The hint marks the opinion as optional, so an empty string is sent as
                        // is.
                        bean.setAuditContent(editText.getText().toString());
                        if(status){
                            bean.setAuditStatus(1);
                        }else {
                            bean.setAuditStatus(2);
                        }
                        // Without a detail response shId is still 0 and the request goes out with
                        // no id set.
                        if(shId != 0){
                            bean.setId(shId);
                        }
                        requestAuditAppeal(bean);
                    }
                }).build();
        // Must run after build(), because the custom view exists only once the dialog has been
        // built.
        editText = (EditText) dialog.getCustomView().findViewById(R.id.et_input_content);
        // afterTextChanged fires only on later edits, by which time tv_index_num has been assigned
        // below.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                // For example 12 typed characters show "12/140"; the limit is only displayed here,
                // not enforced.
                tv_index_num.setText(num+"/140");
            }
        });
        tv_index_num = (TextView)dialog.getCustomView().findViewById(R.id.tv_index_num);
        editText.setHint("请填写您的审批意见(选填)");
        dialog.show();
    }
    /**
     * The progress bar stays up until one of the two callbacks dismisses it.
     */
    private void requestAppealDetail(int id){
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        AttendanceRetrofit api = retrofit.create(AttendanceRetrofit.class);
        appealDetailBeanCall = api.requestAppealDetail(GlobalVariable.getAccessToken(),String.valueOf(id));
        appealDetailBeanCall.enqueue(new retrofit2.Callback<AppealDetailBean>() {
            @Override
            public void onResponse(Call<AppealDetailBean> call, Response<AppealDetailBean> response) {
                dismissProgressBar();
                // A non-2xx response only dismisses the progress bar; no message appears and the
                // screen stays empty.
                if(response.isSuccessful()){
                    // Only the code "0000" leads to parseJson; any other code shows the server's
                    // statusDesc instead.
                    if(response.body().getStatusCode().equals("0000")){
                        parseJson(response.body());
                    }else {
                        T.show(AppealDetailActivity.this,response.body().getStatusDesc());
                    }
                }
            }
            @Override
            public void onFailure(Call<AppealDetailBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(AppealDetailActivity.this,getString(R.string.server_error));
            }
        });
    }

    /**
     * Uses the same progress and error handling as the detail request, but on success it shows the
     * server message and finishes this screen.
     */
    private void requestAuditAppeal(AuditAppealBean bean){
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        AttendanceRetrofit api = retrofit.create(AttendanceRetrofit.class);
        addAppealCallbackBeanCall = api.requestAuditAppeal(GlobalVariable.getAccessToken(),bean);
        addAppealCallbackBeanCall.enqueue(new retrofit2.Callback<AddAppealCallbackBean>() {
            @Override
            public void onResponse(Call<AddAppealCallbackBean> call, Response<AddAppealCallbackBean> response) {
                dismissProgressBar();
                if(response.isSuccessful()){
                    if(response.body().getStatusCode().equals("0000")){
                        T.show(AppealDetailActivity.this,response.body().getStatusDesc());
                        finish();
                    }else {
                        T.show(AppealDetailActivity.this,response.body().getStatusDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAppealCallbackBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(AppealDetailActivity.this,getString(R.string.server_error));
            }
        });
    }

    /**
     * A null body or null returnData leaves every view unchanged.
     */
    private void parseJson(AppealDetailBean bean){
        if(bean != null && bean.getReturnData() != null){
            AppealDetailBean.ReturnDataBean item = bean.getReturnData();
            shId = item.getShid();
            // The audit buttons appear only when the logged-in user is this appeal's auditor and
            // the status is still 0 (pending); otherwise they are removed from the layout.
            if(item.getAuditorId() == GlobalVariable.getUserId() && item.getAuditStatus() == 0){
                layout_audit.setVisibility(View.VISIBLE);
            }else {
                layout_audit.setVisibility(View.GONE);
            }
            // checkTime must hold a label and a time separated by a space, e.g. "签到 09:00" gives
            // the flag "签到" and the time "09:00"; without a space, index 1 throws. A label
            // matching neither keyword keeps the view's default colour.
            String[] checkTime = item.getCheckTime().split(" ");
            tvTime.setText(checkTime[1]);
            if(checkTime[0].contains("签退")){
                tvTimeFlag.setTextColor(ContextCompat.getColor(this, R.color.main_color));
            }else if(checkTime[0].contains("签到")){
                tvTimeFlag.setTextColor(ContextCompat.getColor(this, R.color.appeal_qiantui));
            }
            tvTimeFlag.setText(checkTime[0]);
            tvDate.setText(item.getCheckDate());
            tvLocation.setText(item.getCheckLocation());
            tvAppealContent.setText(item.getAppealContent());

            List<TimeLineBean.TimeLineData> timeLineDataList = new ArrayList<>();
            TimeLineBean.TimeLineData appealUser = new TimeLineBean.TimeLineData();//申诉人
            appealUser.setUserHeadImg(item.getAppealUserHeadImage());
            appealUser.setUserName(item.getAppealUserName());
            appealUser.setContent("提交申请");
            // Status -1 marks the submitter's entry, distinct from the auditor's 0, 1 or 2.
            appealUser.setStatus(-1);
            appealUser.setTime(item.getAppealTime());
            TimeLineBean.TimeLineData auditUser = new TimeLineBean.TimeLineData();//审核人
            auditUser.setUserHeadImg(item.getAuditorHeadImage());
            auditUser.setUserName(item.getAuditorName());
            // A status other than 0, 1 or 2 leaves the auditor's content unset.
            if(item.getAuditStatus() == 0){//待审核
                auditUser.setContent("等待审批");
            }else if(item.getAuditStatus() == 1){//同意
                auditUser.setContent("同意！申诉已通过！");
            }else if(item.getAuditStatus() == 2){//驳回
                auditUser.setContent("驳回！申诉未通过！");
            }
            auditUser.setStatus(item.getAuditStatus());
            appealUser.setTime(item.getAppealTime());
            // A null or empty audit time means no audit yet, so the auditor row reuses the appeal
            // time and both rows show the submission time.
            if(item.getAuditTime() != null && !item.getAuditTime().equals("")){
                auditUser.setTime(item.getAuditTime());
            }else {
                auditUser.setTime(item.getAppealTime());
            }
            timeLineDataList.add(appealUser);
            timeLineDataList.add(auditUser);

            // Any non-zero status shows the auditor's avatar, opinion, time and name; if the
            // avatar fails to load, the default head image is used.
            if(item.getAuditStatus() != 0){//已审核
                layout_audit_comment.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getAuditorHeadImage())//审核人头像
                        .centerCrop()
                        .error(R.drawable.default_head_portrait)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(iv_userhead_icon);
                tv_audit_content.setText(item.getAuditContent());//审核意见
                tv_audit_date.setText(item.getAuditTime());
                tv_name.setText(item.getAuditorName());
            }else {
                layout_audit_comment.setVisibility(View.GONE);
            }
            // The adapter is built from the list of the first parse; later calls set that same
            // adapter on the list view again.
            if(timeLineAdapter == null){
                timeLineAdapter = new BaseTimeLineAdapter(this,timeLineDataList);
                lv_time_line.setAdapter(timeLineAdapter);
            }else {
                lv_time_line.setAdapter(timeLineAdapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted becomes true once enqueue has run, so only calls that were actually started
        // get cancelled.
        if(addAppealCallbackBeanCall != null && addAppealCallbackBeanCall.isExecuted()){
            addAppealCallbackBeanCall.cancel();
        }
        if(appealDetailBeanCall != null && appealDetailBeanCall.isExecuted()){
            appealDetailBeanCall.cancel();
        }
    }


}
