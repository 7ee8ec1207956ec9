/*
 * Shows one safety accident record fetched from the server. initView reads the record id, role and
 * audit flag from the Intent. getData then picks the request for that role and fills the bound
 * text views, the picture grid and finally the comment section from the response. onDestroy
 * cancels the request still held in call. The role chooses between a project-user request and an
 * owner request that also sends the owner company id; any other role leaves call null and nothing
 * is loaded.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.AccidentsDetailsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 文件描述：安全事故详情
 */
public class AccidentDetailsActivity extends BaseActivity{

    /**
     * Holds the request so onDestroy can cancel it; stays null when role matches neither known
     * value.
     */
    Call<AccidentsDetailsBean> call;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_projectTitle)
    TextView tvProjectTitle;//项目名称
    @BindView(R.id.tv_projectManager)
    TextView tvProjectManager;//项目经理
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;//分包单位
    @BindView(R.id.tv_accidentTitle)
    TextView tvAccidentTitle;//事故简述
    @BindView(R.id.tv_estimateLevel)
    TextView tvEstimateLevel;//事故等级
    @BindView(R.id.tv_woundedNames)
    TextView tvWoundedNames;//伤亡情况
    @BindView(R.id.tv_accidentDate)
    TextView tvAccidentDate;//发生时间
    @BindView(R.id.tv_estimateAmount)
    TextView tvEstimateAmount;//经济损失
    @BindView(R.id.tv_checker)
    TextView tvChecker;
    @BindView(R.id.tv_auditUserName)
    TextView tvAuditUserName;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;

    /**
     * Default role; initView overwrites it only when the Intent carries a non-null role extra.
     */
    private String role = "projectuser";
    String ssaId;
    /**
     * When true, the record id comes from the recordId extra instead of ssaId.
     */
    boolean isAudit = false;
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // getData relies on role and ssaId already being set by initView, since they choose and
        // parameterize the request.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accidents;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("安全事故详情");
        ssaId = getIntent().getStringExtra("ssaId");
        // 未传角色时保留默认角色
        if (getIntent().getStringExtra("role") != null) {
            role = getIntent().getStringExtra("role");
        }
        isAudit = getIntent().getBooleanExtra("isAudit", false);

        // In audit mode the recordId extra overrides the ssaId read above; if that extra is
        // missing, ssaId ends up null.
        if(isAudit){
            ssaId =  getIntent().getStringExtra("recordId");
        }
    }

    private void getData() {
        if (role.equals("projectuser")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getAccident(GlobalVariable.getAccessToken(),
                    ssaId);
        } else if (role.equals("projectowner")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getAccident(GlobalVariable.getAccessToken()
                    , GlobalVariable.getOwnerCompanyid(), ssaId);
        }

        // Reached only for an unrecognised role: returns before the progress bar is shown, so
        // there is nothing to dismiss.
        if (call == null)
            return;

        showProgressBar();

        call.enqueue(new Callback<AccidentsDetailsBean>() {
            @Override
            public void onResponse(Call<AccidentsDetailsBean> call, Response<AccidentsDetailsBean> response) {
                // Dismissed first, so every branch below, success or error, leaves the progress
                // bar hidden.
                dismissProgressBar();

                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        // A body without returnData is shown to the user through its statusDesc
                        // and logged, and no field is filled.
                        if (response.body().returnData != null) {
                            tvProjectTitle.setText(getContent(response.body().returnData.projectTitle));//项目名称
                            tvProjectManager.setText(getContent(response.body().returnData.projectManager));//项目经理
                            tvGroupName.setText(getContent(response.body().returnData.groupName));//分包单位
                            tvAccidentTitle.setText(getContent(response.body().returnData.accidentTitle));//事故简述
                            tvEstimateLevel.setText(getContent(response.body().returnData.estimateLevel));//事故等级
                            tvWoundedNames.setText(getContent(response.body().returnData.woundedNames));//伤亡情况
                            tvAccidentDate.setText(getContent(response.body().returnData.accidentDate));//发生时间
                            // The loss amount goes through FormatUtils.parseMoney instead of
                            // getContent, unlike every other field here.
                            tvEstimateAmount.setText(FormatUtils.parseMoney(response.body().returnData.estimateAmount));//经济损失
                            tvChecker.setText(getContent(response.body().returnData.checker));
                            tvAuditUserName.setText(getContent(response.body().returnData.auditUserName));

                            Utils.initPictureChoose(AccidentDetailsActivity.this,
                                    gvp_detail, response.body().returnData.attaList);
                            // Comments are built last from the same returnData; ssaId must be a
                            // decimal integer string here, because Integer.parseInt throws
                            // otherwise.
                            initComments(response.body().returnData, Integer.parseInt(ssaId));
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT("getReturnData:" + response.body().statusDesc);
                        }

                    } else {
                        // A successful HTTP status with an empty body gets the same generic
                        // failure toast as a failed status.
                        toastOnFailure();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("！isSuccessful:" + response.message());
                }
            }

            @Override
            public void onFailure(Call<AccidentsDetailsBean> call, Throwable t) {
                // Network or conversion failure: the progress bar is hidden and a generic failure
                // toast is shown, with no retry.
                dismissProgressBar();
                t.printStackTrace();
                toastOnFailure();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the last request to NetUtils.cancelNet after the screen is destroyed; call is
        // still null here if no request was made.
        NetUtils.cancelNet(call);
    }

    /**
     * Packs the audit note and replies into a CommentListBean and hands it to initComment inside a
     * Bundle. Example: auditState 0 gives isAudit true, and any other value gives false. A
     * non-empty auditContext becomes the first item, ahead of the replies in pubReplies order.
     */
    private void initComments(AccidentsDetailsBean.ReturnDataBean beans, int recordId) {

        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        if (beans.auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }

        // With a blank auditContext and a null pubReplies the list stays empty, but it is still
        // passed on.
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        if (!TextUtils.isEmpty(beans.auditContext)) {
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(
                    beans.userHeadImg,
                    beans.auditUserName, beans.addDateTime, beans.auditContext);
            listBean.add(item);
        }
        int aId = beans.auditId;
        int auditUserId = beans.auditUserId;
        List<AccidentsDetailsBean.ReturnDataBean.PubRepliesBean> commentList = beans.pubReplies;
        if (commentList != null) {
            for (int j = 0; j < commentList.size(); j++) {
                AccidentsDetailsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);

                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(
                        replyItem.userHeadImg,
                        replyItem.replyName, replyItem.addDateTime,
                        replyItem.replayContext);

                LogPrint.FT("userHeadImg:"+replyItem.userHeadImg);
                listBean.add(commentReplyItem);
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        // The record id from ssaId is stored as the audit id, while the server's auditId goes into
        // aId.
        bean.setAuditId(recordId);
        bean.setaId(aId);
        bean.auditState= beans.auditState;

        // Sent under the GlobalVariable.DATAS key, so the comment section must read the bean back
        // with that same key.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);
    }
}
