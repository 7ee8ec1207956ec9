/*
 * Shows the details of one safety check. initView picks the record id from the intent, and
 * initData fetches it with getSafetyCheck when the network is available. On success, the response
 * fills the text fields and the picture grid, and the audit note and replies are packed into a
 * CommentListBean. That bean is handed to initComment in a Bundle. The pending call is kept in a
 * field so onDestroy can cancel it.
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
import user.rallanix.com.activity.app.project.bean.SecurityCheckDetailsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 安全检查
 */

public class SecurityCheckDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_projectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tv_projectManager)
    TextView tvProjectManager;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_checkObject)
    TextView tvCheckObject;
    @BindView(R.id.tv_auditContext)
    TextView tvAuditContext;
    @BindView(R.id.tv_checkDate)
    TextView tvCheckDate;
    @BindView(R.id.tv_checker)
    TextView tvChecker;
    @BindView(R.id.tv_auditUserName)
    TextView tvAuditUserName;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;

    /**
     * Taken from "scid", or from "recordId" when the isAudit extra is true.
     */
    String scid;
    /**
     * Kept so onDestroy can cancel the request if it is still pending.
     */
    Call<SecurityCheckDetailsBean> safetyCheck;
    boolean isAudit = false;


    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // When offline nothing is fetched, so the views keep their layout text.
        if (NetUtils.isNet(mContext))
            getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_securitycheckdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("安全检查详情");
        scid = getIntent().getStringExtra("scid");

        // In audit mode the "recordId" extra replaces whatever "scid" held.
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit)
            scid = getIntent().getStringExtra("recordId");

    }


    private void getData() {
        // The progress bar is dismissed in both onResponse and onFailure, so every outcome of the
        // call hides it.
        showProgressBar();
        safetyCheck = NetUtils.getRetrofit().create(ProjectApi.class)
                .getSafetyCheck(GlobalVariable.getAccessToken(), scid);
        safetyCheck.enqueue(new Callback<SecurityCheckDetailsBean>() {
            @Override
            public void onResponse(Call<SecurityCheckDetailsBean> call, Response<SecurityCheckDetailsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            tvProjectTitle.setText(getContent(response.body().returnData.projectTitle));
                            tvProjectManager.setText(getContent(response.body().returnData.projectManager));
                            tvGroupName.setText(getContent(response.body().returnData.groupName));
                            tvCheckObject.setText(getContent(response.body().returnData.checkObject));
                            // tvAuditContext shows checkResult; the actual auditContext text goes
                            // into the comment list instead.
                            tvAuditContext.setText(getContent(response.body().returnData.checkResult));
                            tvCheckDate.setText(getContent(response.body().returnData.checkDate));
                            tvChecker.setText(getContent(response.body().returnData.checker));
                            tvAuditUserName.setText(getContent(response.body().returnData.auditUserName));

                            // The attachment list fills the picture grid through the shared Utils
                            // helper.
                            Utils.initPictureChoose(SecurityCheckDetailsActivity.this, gvp_detail, response.body().returnData.attaList);

                            initComments(response.body().returnData);

                        } else {
                            // Without returnData only the server's status text is shown, and the
                            // fields stay empty.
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
            public void onFailure(Call<SecurityCheckDetailsBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so a request still in flight is cancelled when the screen is
        // destroyed.
        NetUtils.cancelNet(safetyCheck);
    }

    /**
     * Builds the comment thread in display order: first the audit note, if its text is not empty,
     * then each reply in server order. For example, an audit note "ok" with two replies gives
     * three items, with the note first. The bean also carries the audit id, the auditor id and the
     * audit state.
     */
    private void initComments(SecurityCheckDetailsBean.ReturnDataBean beans) {
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // This local isAudit hides the field of the same name. It is true only when auditState is
        // 0; any other state makes it false.
        if (beans.auditState == 0)
            isAudit = true;
        else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        // An empty or null audit note adds no item, so the thread holds only the replies.
        if (!TextUtils.isEmpty(beans.auditContext)) {
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(beans.userHeadImg, beans.auditUserName, beans.addDateTime, beans.auditContext);
            listBean.add(item);
        }
        int aId = beans.auditId;
        int auditUserId = beans.auditUserId;
        List<SecurityCheckDetailsBean.ReturnDataBean.PubRepliesBean> commentList = beans.pubReplies;
        // A null reply list is skipped, and the thread then holds at most the audit note.
        if (commentList != null)
            for (int j = 0; j < commentList.size(); j++) {
                SecurityCheckDetailsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                listBean.add(commentReplyItem);
            }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setaId(aId);
        bean.auditState = beans.auditState;
        // The bean is serialized into the Bundle under GlobalVariable.DATAS for initComment to
        // read.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComment(bundle);

    }
}
