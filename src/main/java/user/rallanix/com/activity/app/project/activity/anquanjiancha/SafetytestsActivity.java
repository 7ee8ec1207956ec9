/*
 * Shows one record fetched by getSafetyJdi, the screen opened when a row in BaseAnQuanActivity is
 * tapped. It displays the record's fields, pictures and comment thread. The id comes from "sscId",
 * or from "recordId" when the "isAudit" extra is true. initData requests the record only when
 * online, and the callback fills the views and then hands a CommentListBean to the inherited
 * initComment. The request is held in a field so onDestroy can cancel it.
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
import user.rallanix.com.activity.app.project.bean.AnQuanSafetyJdisDetailsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 安全交底 详情
 */

public class SafetytestsActivity extends BaseActivity {
    /**
     * Injected by ButterKnife binding, so each id must exist in
     * activity_project_safetytestsdetails.
     */
    @BindView(R.id.title)

    TextView title;
    @BindView(R.id.tv_projectTitle)

    TextView tvProjectTitle;
    @BindView(R.id.tv_projectManager)

    TextView tvProjectManager;
    @BindView(R.id.tv_confirmName)

    TextView tvConfirmName;
    @BindView(R.id.tv_groupName)

    TextView tvGroupName;
    @BindView(R.id.tv_employeeids)

    TextView tvEmployeeids;
    @BindView(R.id.tv_confirmDate)

    TextView tvConfirmDate;
    @BindView(R.id.tv_confirmUserNames)

    TextView tvConfirmUserNames;
    @BindView(R.id.tv_auditUserName)

    TextView tvAuditUserName;
    @BindView(R.id.tv_auditContext)

    TextView tvAuditContext;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;

    /**
     * Set from the intent and used only to choose which extra carries the id. initComments
     * declares its own local flag.
     */
    boolean isAudit = false;
    /**
     * Sent to the server as a string and never parsed, unlike srId in the rectification screen.
     */
    String sscId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // When offline no request is made and the views keep their layout text.
        if (NetUtils.isNet(mContext)) {
            getData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_safetytestsdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("安全交底详情");
        sscId = getIntent().getStringExtra("sscId");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // In audit mode "recordId" overrides "sscId"; if that extra is absent, sscId becomes null.
        if (isAudit) {
            sscId = getIntent().getStringExtra("recordId");
        }
    }

    /**
     * Kept as a field so onDestroy can cancel the request.
     */
    Call<AnQuanSafetyJdisDetailsBean> safetyJdi;

    private void getData() {
        showProgressBar();
        safetyJdi = NetUtils.getRetrofit().create(ProjectApi.class).getSafetyJdi(
                GlobalVariable.getAccessToken(),
                sscId);
        safetyJdi.enqueue(new Callback<AnQuanSafetyJdisDetailsBean>() {
            @Override
            public void onResponse(Call<AnQuanSafetyJdisDetailsBean> call, Response<AnQuanSafetyJdisDetailsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {

                            tvProjectTitle.setText(getContent(response.body().returnData.projectTitle));
                            tvProjectManager.setText(getContent(response.body().returnData.projectManager));
                            tvConfirmName.setText(getContent(response.body().returnData.confirmName));
                            tvGroupName.setText(getContent(response.body().returnData.groupName));
                            tvEmployeeids.setText(getContent(response.body().returnData.employeeids));
                            tvConfirmDate.setText(getContent(response.body().returnData.confirmDate));
                            tvConfirmUserNames.setText(getContent(response.body().returnData.confirmUserNames));
                            tvAuditUserName.setText(getContent(response.body().returnData.auditUserName));
                            // This view shows confirmContext. The record's auditContext appears
                            // instead as the first comment in initComments.
                            tvAuditContext.setText(getContent(response.body().returnData.confirmContext));

                            // The attachment list fills the picture grid.
                            Utils.initPictureChoose(SafetytestsActivity.this,
                                    gvp_detail, response.body().returnData.attaList);

                            initComments(response.body().returnData);
                        } else {
                            // With no returnData the server's statusDesc is shown and logged, and
                            // no comments are built.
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
            public void onFailure(Call<AnQuanSafetyJdisDetailsBean> call, Throwable t) {
                // A transport failure shows the server-error toast without logging.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request held in safetyJdi once the activity is destroyed.
        NetUtils.cancelNet(safetyJdi);
    }

    /**
     * Builds the comment list: an audit entry when auditContext is non-empty, then each reply in
     * order. For example, an empty auditContext and one reply give a single item. setAuditId is
     * never called here, unlike the rectification screen, so only aId, the audit user and
     * auditState identify the audit.
     */
    private  void initComments(AnQuanSafetyJdisDetailsBean.ReturnDataBean beans){
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // An auditState of 0 sets the audit flag to true; any other value sets it to false.
        if (beans.auditState == 0){
            isAudit = true;
        }else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();

        if (!TextUtils.isEmpty(beans.auditContext)){
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(beans.userHeadImg,beans.auditUserName,beans.addDateTime,beans.auditContext);
            listBean.add(item);
        }
        int aId = beans.auditId;
        int auditUserId = beans.auditUserId;
        List<AnQuanSafetyJdisDetailsBean.ReturnDataBean.PubRepliesBean> commentList = beans.pubReplies;
        if (commentList!=null) {
            // Each reply's replayContext becomes its comment text, with replyName as the author.
            for (int j = 0; j < commentList.size(); j++) {
                AnQuanSafetyJdisDetailsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,replyItem.replyName,replyItem.addDateTime,replyItem.replayContext);
                listBean.add(commentReplyItem);
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setaId(aId);
        bean.auditState=beans.auditState;
        // Stored under GlobalVariable.DATAS, the key the inherited initComment receives in this
        // Bundle.
        bundle.putSerializable(GlobalVariable.DATAS, bean);

        initComment(bundle);
    }
}
