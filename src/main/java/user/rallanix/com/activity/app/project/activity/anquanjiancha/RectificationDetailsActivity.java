/*
 * Shows one record fetched by getSafetyChange: its fields, its attached pictures and a comment
 * thread built from its audit and replies. initView picks the record id from the intent, and
 * initData requests the record only when the network is up. On success the callback fills the
 * bound text views, feeds attaList to the picture grid, then builds a CommentListBean for the
 * inherited initComment. The request is kept in a field so onDestroy can cancel it.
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
import user.rallanix.com.activity.app.project.bean.RectificationDetailsBean;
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
 * 安全整改 详情
 */

public class RectificationDetailsActivity extends BaseActivity {
    /**
     * These fields are injected by RectificationDetailsActivity_ViewBinding; each id must exist in
     * the layout or binding throws.
     */
    @BindView(R.id.title)

    TextView title;
    @BindView(R.id.tv_projectTitle)

    TextView tvProjectTitle;
    @BindView(R.id.tv_projectManager)

    TextView tvProjectManager;
    @BindView(R.id.tv_groupName)

    TextView tvGroupName;
    @BindView(R.id.tv_changeObject)

    TextView tvChangeObject;
    @BindView(R.id.tv_changeResult)

    TextView tvChangeResult;
    @BindView(R.id.tv_fineAmount)

    TextView tvFineAmount;
    @BindView(R.id.tv_changeDate)

    TextView tvChangeDate;
    @BindView(R.id.tv_reCheckDate)

    TextView tvReCheckDate;
    @BindView(R.id.tv_checker)

    TextView tvChecker;
    @BindView(R.id.tv_auditUserName)

    TextView tvAuditUserName;
    @BindView(R.id.gvp_detail)

    GridViewPicSelect gvp_detail;

    /**
     * Read from the intent and used only in initView to choose which extra holds the record id.
     * The local isAudit in initComments is a separate value.
     */
    boolean isAudit = false;
    /**
     * Must be a decimal integer string, because the success callback runs Integer.parseInt on it
     * before building the comments.
     */
    String srId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // When offline nothing is requested and the views keep their layout defaults.
        if (NetUtils.isNet(mContext)) {
            getData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_rectificationdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("安全整改详情");
        srId = getIntent().getStringExtra("srId");
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // In audit mode the id comes from "recordId" and replaces any "srId" value. If that extra
        // is absent, srId becomes null.
        if (isAudit) {
            srId = getIntent().getStringExtra("recordId");
        }
    }

    /**
     * Kept as a field so onDestroy can cancel the request.
     */
    Call<RectificationDetailsBean> safetyChange;

    private void getData() {
        showProgressBar();
        safetyChange = NetUtils.getRetrofit().create(ProjectApi.class).getSafetyChange(
                GlobalVariable.getAccessToken(),
                srId);
        safetyChange.enqueue(new Callback<RectificationDetailsBean>() {
            @Override
            public void onResponse(Call<RectificationDetailsBean> call, Response<RectificationDetailsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {

                            // Each string field passes through the inherited getContent before
                            // display. The fine amount instead goes through
                            // FormatUtils.parseMoney.
                            tvProjectTitle.setText(getContent(response.body().returnData.projectTitle));
                            tvProjectManager.setText(getContent(response.body().returnData.projectManager));
                            tvGroupName.setText(getContent(response.body().returnData.groupName));
                            tvChangeObject.setText(getContent(response.body().returnData.changeObject));
                            tvChangeResult.setText(getContent(response.body().returnData.changeResult));
                            tvFineAmount.setText(FormatUtils.parseMoney(response.body().returnData.fineAmount));
                            tvChangeDate.setText(getContent(response.body().returnData.changeDate));
                            tvReCheckDate.setText(getContent(response.body().returnData.reCheckDate));
                            tvChecker.setText(getContent(response.body().returnData.checker));
                            tvAuditUserName.setText(getContent(response.body().returnData.auditUserName));

                            // The picture grid is filled from the record's attachment list.
                            Utils.initPictureChoose(RectificationDetailsActivity.this,
                                    gvp_detail, response.body().returnData.attaList);
                            // The parsed srId travels as the recordId, which initComments stores
                            // as the bean's audit id.
                            initComments(response.body().returnData,Integer.parseInt(srId));
                        } else {
                            // A body without returnData shows and logs statusDesc and leaves every
                            // view untouched, with no comment section built.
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
            public void onFailure(Call<RectificationDetailsBean> call, Throwable t) {
                // A transport failure shows the generic server-error toast, without logging.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request held in safetyChange once the activity is destroyed.
        NetUtils.cancelNet(safetyChange);
    }

    /**
     * Builds the comment thread. An audit entry comes first, added only when auditContext is
     * non-empty, followed by every reply in server order. For example, a non-empty auditContext
     * and two replies give three items with the audit entry first. An empty auditContext and no
     * replies give an empty list.
     */
    private  void initComments(RectificationDetailsBean.ReturnDataBean beans,int recordId){
        CommentListBean bean = new CommentListBean();
        boolean isAudit;
        // An auditState of 0 sets the bean's audit flag to true; any other value sets it to false.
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
        List<RectificationDetailsBean.ReturnDataBean.PubRepliesBean> commentList = beans.pubReplies;
        if (commentList!=null) {
            for (int j = 0; j < commentList.size(); j++) {
                RectificationDetailsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,replyItem.replyName,replyItem.addDateTime,replyItem.replayContext);
                listBean.add(commentReplyItem);
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        // The ids cross over here: recordId (the parsed srId) goes to setAuditId, while the
        // record's auditId goes to setaId.
        bean.setAuditId(recordId);
        bean.setaId(aId);
        bean.auditState=beans.auditState;
        // The bean is passed in a Bundle under GlobalVariable.DATAS to the inherited initComment.
        bundle.putSerializable(GlobalVariable.DATAS, bean);

        initComment(bundle);
    }
}
