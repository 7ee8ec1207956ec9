/*
 * Shows one design change record. It reads the record id and role from the launching intent, then
 * sends two Retrofit requests: one for the record details and one for its auditors. The detail
 * response fills the text fields and the picture grid. The auditor response fills the auditor line
 * and builds the comment data handed to initComment. Both requests choose their endpoint from role
 * and send dcId, so initView must have set both before initData runs.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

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
import user.rallanix.com.activity.app.project.bean.DesignChangeDetailBean;
import user.rallanix.com.activity.app.project.bean.ShutdownReportAuditorsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class SheJiBianGengDetailActivity extends BaseActivity {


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
    @BindView(R.id.tv_biangengmincheng)
    TextView tvBiangengmincheng;
    @BindView(R.id.tv_biangengriqi)
    TextView tvBiangengriqi;
    @BindView(R.id.tv_context)
    TextView tvContext;
    @BindView(R.id.tv_chuangjianren)
    TextView tvChuangjianren;
    @BindView(R.id.tv_chuangjianshijian)
    TextView tvChuangjianshijian;
    @BindView(R.id.tv_shenheren)
    TextView tvShenheren;
    /**
     * Sent by both requests. It comes from the "dcId" extra, or from "recordId" when isAudit is
     * set, and stays null if that extra is missing.
     */
    String dcId;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;

    /**
     * Detail request, kept so onDestroy can cancel it. It stays null when role matches neither
     * known value; calls below holds the auditor request the same way.
     */
    private Call call;
    private Call calls;
    /**
     * Only "projectuser" and "projectowner" select an endpoint; any other value leaves both
     * requests unsent.
     */
    private  String   role = "projectuser";
    boolean isAudit=false;
    @Override
    protected void initData() {
        // Both requests go out only when NetUtils.isNet reports a connection; otherwise this
        // method shows nothing and no message. The auditor request is enqueued first, but both run
        // asynchronously, so their responses may arrive in either order.
        if (NetUtils.isNet(mContext)){
            setData();
            getData();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_she_ji_bian_geng_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("设计变更详情");
        dcId = getIntent().getStringExtra("dcId");
        String roleExtra = getIntent().getStringExtra("role");
        // 未传角色时保留默认值
        if (roleExtra != null) {
            role = roleExtra;
        }
         isAudit = getIntent().getBooleanExtra("isAudit", false);
        // For audit launches the id is taken from "recordId" instead, replacing whatever "dcId"
        // held.
        if (isAudit) {
            dcId = getIntent().getStringExtra("recordId");

        }
    }

    @Override
    protected void onClick() {

    }

    /**
     * 获取详情
     */
    private void getData() {
        LogPrint.FT(GlobalVariable.getAccessToken() + ":" + dcId);
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // "projectowner" adds the owner company id from GlobalVariable to the token and record id
        // that "projectuser" sends.
        if (role.equals("projectuser")) {
            call = requestSerives.getDesignChange(GlobalVariable.getAccessToken(), dcId);

        } else if (role.equals("projectowner")) {
            call = requestSerives.getDesignChange(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), dcId);

        }
        if (call != null) {
            // Only the detail request shows the progress bar. Each callback dismisses it first, so
            // every error path also removes it.
            showProgressBar();
            call.enqueue(new Callback<DesignChangeDetailBean>() {
                @Override
                public void onResponse(Call<DesignChangeDetailBean> call, Response<DesignChangeDetailBean> response) {
                    dismissProgressBar();
                    // Three cases show a toast and stop: a non-success HTTP status, an empty body,
                    // or a null returnData. For a null returnData the toast shows the server's
                    // statusDesc rather than the generic error.
                    if (!response.isSuccessful()) {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        return;
                    }
                    if (response.body() == null) {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                        return;
                    }
                    if (response.body().getReturnData() == null) {
                        toast(response.body().statusDesc);
                        LogPrint.FT(response.body().statusDesc);
                        return;

                    }

                    DesignChangeDetailBean.ReturnDataBean returnData = response.body().getReturnData();

                    // Every value passes through getContent before display; the creation time is
                    // first passed to FormatUtils.subTime.
                    tvProjectName.setText(getContent(returnData.getProjectTitle()));
                    tvProjectManager.setText(getContent(returnData.getProjectManager()));
                    tvConstructionUnit.setText(getContent(returnData.getConstructDept()));
                    tvDesignUnits.setText(getContent(returnData.getDesignUnit()));
                    tvSupervisionUnits.setText(getContent(returnData.getControlUnit()));
                    tvExplorationUnit.setText(getContent(returnData.getExplorationUnit()));
                    tvBiangengmincheng.setText(getContent(returnData.getChangeTitle()));//变更名称
                    tvBiangengriqi.setText(getContent(returnData.getChangeDate()));//变更日期
                    tvContext.setText(getContent(returnData.getReportContext()));//变更内容
                    tvChuangjianshijian.setText(getContent(FormatUtils.subTime(returnData.getAddDateTime())));//创建时间
                    // After the text fields, attaList is handed to Utils.initPictureChoose to fill
                    // gvp_detail.
                    tvChuangjianren.setText(getContent(returnData.getUserName()))
                    ;//创建人
                    //设计变更数据
                    Utils.initPictureChoose(SheJiBianGengDetailActivity.this, gvp_detail, returnData.attaList);//图片
                }

                @Override
                public void onFailure(Call<DesignChangeDetailBean> call, Throwable t) {
                    dismissProgressBar();
                    // Transport failures, such as no connection or a timeout, show the same
                    // generic server error as a bad response.
                    toast(getString(R.string.server_error));
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either request may still be null here, if role matched neither value or no connection
        // was found.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);
    }

    /**
     * 获取审核人
     */
    private void setData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        if (role.equals("projectuser")) {
            calls = requestSerives.getDesignChangeAuditors(GlobalVariable.getAccessToken(), dcId);
        } else if (role.equals("projectowner")) {
            calls = requestSerives.getDesignChangeAuditors(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), dcId);
        }
        if (calls != null) {
            calls.enqueue(new Callback<ShutdownReportAuditorsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportAuditorsBean> call, Response<ShutdownReportAuditorsBean> response) {
                    if (!response.isSuccessful()) {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        return;
                    }
                    if (response.body() == null) {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                        return;
                    }
                    if (response.body().returnData == null) {
                        toast(response.body().statusDesc);
                        LogPrint.FT(response.body().statusDesc);
                        return;

                    }
                    List<ShutdownReportAuditorsBean.ReturnDataBean> returnData = response.body().returnData;
                    String name = "";
                    // Joins trimmed auditor names with commas and no spaces. For example, "Li "
                    // and "Wang" give "Li,Wang", and an empty list leaves name empty.
                    for (int i = 0; i < returnData.size(); i++) {
                        if      (i==0){
                            name +=returnData.get(i).userName.toString().trim();
                        }else{
                            name +=","+returnData.get(i).userName.toString().trim();

                        }

                    }

                    tvShenheren.setText(getContent(name));

                    initCommentBefore(response.body().returnData);


                }

                @Override
                public void onFailure(Call<ShutdownReportAuditorsBean> call, Throwable t) {
                    toast(getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * 初始化发表评论之前
     */

    private void initCommentBefore(List<ShutdownReportAuditorsBean.ReturnDataBean> datas) {
        // With no auditors, initComment is never called and the comment section stays unset.
        if (datas == null || datas.size() == 0) return;
        CommentListBean bean = null;
        bean = new CommentListBean();
        //根据返回判断是否可以审核
         boolean isAudit  ;
        // The first auditor alone decides whether auditing is allowed: auditState 0 gives true,
        // and any other value, such as 1, gives false.
        if (datas.get(0).auditState == 0) {
            isAudit = true;
        }else{
            isAudit = false ;

        }
        // Collects entries in auditor order: each auditor's own audit text, followed by that
        // auditor's replies.
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // An auditor adds its own entry only when auditContext is not empty. Replies are added
            // whenever pubReplies is non-null.
            if (!TextUtils.isEmpty(datas.get(i).auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg,
                        datas.get(i).userName,
                        datas.get(i).addDateTime,
                        datas.get(i).auditContext);
                listBean.add(item);
            }

            int aId = datas.get(i).aid;
            int auditUserId = datas.get(i).auditUserId;
            //获取回复评论
            List<ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean> commentList = datas.get(i).pubReplies;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ShutdownReportAuditorsBean.ReturnDataBean.PubRepliesBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                            replyItem.replyName,
                            replyItem.addDateTime,
                            replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }


            // These steps run inside the loop, so initComment is called once per auditor with the
            // same bean. Its list holds the entries gathered so far, and aId and auditUserId are
            // overwritten with the current auditor's values. With two auditors, the second call
            // carries both auditors' entries and the second auditor's ids. auditState always comes
            // from the first auditor.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setaId(aId);
            bean.auditState = datas.get(0).auditState;
            // putSerializable needs CommentListBean to be Serializable; initComment receives it
            // under the GlobalVariable.DATAS key.
            bundle.putSerializable(GlobalVariable.DATAS, bean);

            initComment(bundle);
        }

    }


}
