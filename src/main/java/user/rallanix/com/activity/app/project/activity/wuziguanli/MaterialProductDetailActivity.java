/*
 * Shows the details of one material request: project, manager, request number, applicant,
 * approvers, products, attachments and the first approver's comment thread. initView takes the
 * record id from the "wzsqid" extra, or from "recordId" when "isAudit" is true, and shows the
 * manager name passed in the intent. initData calls getData only when the network is available.
 * getData keeps its Retrofit call in a field so that onDestroy can pass it to NetUtils.cancelNet.
 * When the response has at least one audit entry, initCommentBefore wraps the first entry's
 * comments in a Bundle for initComment.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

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
import user.rallanix.com.activity.app.project.bean.MaterialProductsDetail;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.adapter.MaterialProductsAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.AuditListBean;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 项目下为项目物资申请的详情
 */
public class MaterialProductDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_manager)
    TextView projectManager;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.audit)
    TextView audit;
    @BindView(R.id.materialNo)
    TextView materialNo;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvp_detail;
    @BindView(R.id.listView)
    ListViewForScrollView listView;
    String projectManagers;
    /**
     * Record id sent to materialProducts; in audit mode it holds the "recordId" extra instead.
     */
    String wzsqid;
    boolean isAudit = false;
    /**
     * Kept so onDestroy can hand it to NetUtils.cancelNet; stays null if getData never ran.
     */
    private Call call;

    @Override
    protected void onClick()
    {

    }
    @Override
    protected void initData()
    {
        // Without network nothing is loaded and no message is shown, so the views keep only what
        // initView set.
        if (NetUtils.isNet(mContext))
        {
            getData();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_material_product_detail;
    }
    @Override
    protected void initView(Bundle savedInstanceState)
    {

        projectManagers=getIntent().getStringExtra("projectManager");
        title.setText("物资申请详情");
        // This is a first value only; a successful response overwrites it with
        // returnData.getUserName().
        projectManager.setText(getContent(projectManagers));
        wzsqid=getIntent().getStringExtra("wzsqid");
        isAudit=getIntent().getBooleanExtra("isAudit",false);
        // When the screen is opened for an audit, the id comes from the "recordId" extra and
        // replaces any "wzsqid" value.
        if (isAudit)
        {
            wzsqid=getIntent().getStringExtra("recordId");

        }
        LogPrint.FT(wzsqid);

    }
    /**
     * 获取数据
     */
    private void getData()
    {
        // Both onResponse and onFailure dismiss this progress bar as their first step.
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).materialProducts(GlobalVariable.getAccessToken(), wzsqid);
        call.enqueue(new Callback<MaterialProductsDetail>() {
            @Override
            public void onResponse(Call<MaterialProductsDetail> call, Response<MaterialProductsDetail> response)
            {
                dismissProgressBar();
                // Three failure paths, checked in order: a non-2xx response or a null body shows
                // the generic server error, and a body without returnData shows the server's own
                // statusDesc.
                if (response.isSuccessful())
                {
                    if (response.body() != null)
                    {
                        if (response.body().getReturnData()!=null)
                        {
                            MaterialProductsDetail.ReturnDataBean returnData = response.body().getReturnData();
                            projectName.setText(returnData.getProjectTitle());
                            projectManager.setText(returnData.getUserName());
                            materialNo.setText(returnData.getMaterialNo());
                            userName.setText(returnData.applicant);
                            // Joins the approvers' names with commas, with no separator before the
                            // first. For example, approvers A, B and C give "A,B,C". With no audit
                            // entries the view keeps its layout text.
                            if (response.body().getReturnData().getAuditList()!=null && response.body().getReturnData().getAuditList().size()>0)
                            {
                                StringBuffer stringBuffer=new StringBuffer();
                                for (int i=0;i<response.body().getReturnData().getAuditList().size();i++)
                                {
                                    if (i==0)
                                    {
                                        stringBuffer.append(response.body().getReturnData().getAuditList().get(i).auditUserName);
                                    }
                                    else
                                    {
                                        stringBuffer.append(","+response.body().getReturnData().getAuditList().get(i).auditUserName);
                                    }
                                }
                                String name=stringBuffer.toString();
                                audit.setText(name);
                            }

                            MaterialProductsAdapter reportAdapter = new MaterialProductsAdapter(response.body().getReturnData().getProductList());
                            // If the bound field is null, the list view is looked up by id before
                            // the adapter is set.
                            if(listView==null)
                            {
                                listView = (ListViewForScrollView)MaterialProductDetailActivity.this.findViewById(R.id.listView);
                            }
                            listView.setAdapter(reportAdapter);
                            // Loads the request's attachments into the picture grid.
                            Utils.initPictureChoose(MaterialProductDetailActivity.this, gvp_detail, returnData.attachmentList);

                            // The guard is required because initCommentBefore reads get(0) of the
                            // audit list.
                            if (returnData.getAuditList()!=null && returnData.getAuditList().size()>0)
                                initCommentBefore(returnData);

                        }
                        else
                        {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }
                    else
                    {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:"+response.message());
                    }
                }
                else
                {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():"+response.message());
                }
            }

            @Override
            public void onFailure(Call<MaterialProductsDetail> call, Throwable t)
            {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // call is null here if initData found no network.
        NetUtils.cancelNet(call);
    }
    /**
     * Uses only the first audit entry. If its auditContext is non-empty, the list holds that
     * comment and then one item per reply, in order. For example, a comment "ok" with two replies
     * gives three items. If auditContext is empty, the list stays empty and the replies are
     * skipped, but the audit user id, shid and auditState are still set. Requires a non-empty
     * audit list.
     */
    public void initCommentBefore(MaterialProductsDetail.ReturnDataBean datas)
    {

        if (datas != null)
        {
            CommentListBean bean = new CommentListBean();
            List<CommentListBean.CommentItem> listBean = new ArrayList<>();
            AuditListBean firstAudit = datas.getAuditList().get(0);
            if (!TextUtils.isEmpty(firstAudit.auditContext))
            {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(firstAudit.headImage, firstAudit.auditUserName,
                        firstAudit.addDateTime, firstAudit.auditContext);
                listBean.add(item);
                List<ReplyListBean> commentList = firstAudit.replyList;
                if (commentList != null)
                {
                    for (int j = 0; j < commentList.size(); j++)
                    {
                        ReplyListBean replyItem = commentList.get(j);
                        CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName,
                                replyItem.addDateTime, replyItem.replayContext);
                        listBean.add(commentReplyItem);
                    }
                }
            }

            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAuditUserId(firstAudit.auditUserId);

            // shid is stored as the comment's audit id (setaId).
            bean.setaId(firstAudit.shid);
            bean.auditState = firstAudit.auditState;
            // The bean is passed to initComment under the GlobalVariable.DATAS key.
            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComment(bundle);
        }
    }
}
