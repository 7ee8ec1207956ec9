/*
 * Shows the detail of one certificate or licence application, chosen by the "certOrlicence" intent
 * extra (0 for certificate, 1 for licence). initView reads the extras, sets the title and starts
 * one Retrofit request for the record id. Its callback fills the text views through parseJson, and
 * when an audit list is present, setAuditData turns audit entries and their replies into a
 * CommentListBean. That bean is handed to a CommentsListFragment added into fragment_container.
 * The two Call fields are kept so onDestroy can cancel whichever request was started.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.CertificationJiechuDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

public class ZhengJianJieChuDetailActivity extends BaseActivity {

    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;

    @BindView(R.id.tv_cert_number)
    TextView tv_cert_number;
    @BindView(R.id.tv_cert_name)
    TextView tv_cert_name;
    @BindView(R.id.tv_cert_username)
    TextView tv_cert_username;
    @BindView(R.id.tv_cert_borrow_department)
    TextView tv_cert_borrow_department;
    @BindView(R.id.tv_cert_borrow_applicant)
    TextView tv_cert_borrow_applicant;
    @BindView(R.id.tv_cert_borrow_content)
    TextView tv_cert_borrow_content;
    @BindView(R.id.tv_cert_audit_name)
    TextView tv_cert_audit_name;


    FragmentManager manager;
    FragmentTransaction transaction;
    CommentsListFragment commentsListFragment;
    /**
     * Starts from the "isAudit" extra but is overwritten by setAuditData once a non-empty audit
     * list arrives, and the final value is what the comments fragment receives.
     */
    private boolean isAudit;
    /**
     * Set only when isAudit is true, and then from the same "recordId" extra that sealId already
     * holds.
     */
    private int recordId;
    private int certOrlicence=0;//证书申请0，证照申请1
    /**
     * Stored instead of kept local so that onDestroy can cancel them.
     */
    private Call<CertificationJiechuDetailBean> requestCertBorrowDetail;
    private Call<CertificationJiechuDetailBean> requestLicenBorrowDetail;
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cert_borrow_detail;
    }
    /**
     * The record id sent to whichever detail request runs.
     */
    private  int sealId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        isAudit = getIntent().getBooleanExtra("isAudit",false);
        sealId = getIntent().getIntExtra("recordId",0);
        certOrlicence = getIntent().getIntExtra("certOrlicence",0);
        // Any value other than 1 gets the second title, but only 0 and 1 start a request below.
        // For example, an extra of 2 shows that title and then loads nothing.
        if (certOrlicence==1){
            tv_project_title.setText("证照申请审批");
        }else {
            tv_project_title.setText("证件申请审批");
        }
        // Reads the same "recordId" key again, so sealId ends with the same value whether or not
        // isAudit is set.
        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            sealId = recordId;
        }
        if (certOrlicence==0) {
            requestDetail(sealId);
        }else if (certOrlicence==1){
            requestLicenDetail(sealId);
        }
    }

    @OnClick({R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * The progress bar shown here is dismissed in onResponse on every branch and in onFailure, so
     * every outcome hides it.
     */
    private void requestDetail(int sealId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        SignetManageApi api = retrofit.create(SignetManageApi.class);
        requestCertBorrowDetail = api.requestCertBorrowDetail(sealId, GlobalVariable.getAccessToken());
        showProgressBar();
        requestCertBorrowDetail.enqueue(new Callback<CertificationJiechuDetailBean>() {
            @Override
            public void onResponse(Call<CertificationJiechuDetailBean> call, Response<CertificationJiechuDetailBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Runs even when returnData is null; parseJson then does nothing, and the
                        // audit step is skipped by the check below.
                        parseJson(response.body().returnData);
                        if(response.body().returnData!=null && response.body().returnData.pubAuditList!=null){
                            setAuditData(response.body().returnData.pubAuditList);
                        }
                    } else {
                        // A successful status with no body shows a toast through T, while a
                        // non-success status uses ToastUtils; both use the same server_error text.
                        T.show(ZhengJianJieChuDetailActivity.this, getString(R.string.server_error));

                    }
                } else {
                    ToastUtils.showToast(ZhengJianJieChuDetailActivity.this, getString(R.string.server_error));
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<CertificationJiechuDetailBean> call, Throwable t) {
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }
    /**
     * Same flow as requestDetail, except that a body whose returnData is null ends silently, with
     * no toast and no views filled.
     */
    private void requestLicenDetail(int licence) {
        Retrofit retrofit = NetUtils.getRetrofit();
        SignetManageApi api = retrofit.create(SignetManageApi.class);
        requestLicenBorrowDetail = api.requestLicenBorrowDetail(licence, GlobalVariable.getAccessToken());
        showProgressBar();
        requestLicenBorrowDetail.enqueue(new Callback<CertificationJiechuDetailBean>() {
            @Override
            public void onResponse(Call<CertificationJiechuDetailBean> call, Response<CertificationJiechuDetailBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        T.show(ZhengJianJieChuDetailActivity.this, getString(R.string.server_error));
                    } else if(response.body().returnData!=null){
                        parseJson(response.body().returnData);
                        if(response.body().returnData.pubAuditList!=null){
                            setAuditData(response.body().returnData.pubAuditList);
                        }
                    }
                } else {
                    ToastUtils.showToast(ZhengJianJieChuDetailActivity.this, getString(R.string.server_error));
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<CertificationJiechuDetailBean> call, Throwable t) {
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }
    /**
     * Fills the shared views from certBean when certOrlicence is 0 and from licBean when it is 1,
     * and leaves the views unchanged for any other value. The department, applicant, reason and
     * auditor views come from the same ReturnDataBean fields in both branches.
     */
    private void parseJson(CertificationJiechuDetailBean.ReturnDataBean bean) {
        if (bean != null) {
            if (certOrlicence==0) {//证书
                CertificationJiechuDetailBean.ReturnDataBean.CertBeanBean certBeanBean = bean.certBean;
                tv_cert_number.setText(certBeanBean.certificateNo);
                tv_cert_name.setText(certBeanBean.certificateName);
                tv_cert_username.setText(certBeanBean.certificateUser);
                tv_cert_borrow_department.setText(bean.applyDeptName);
                tv_cert_borrow_applicant.setText(bean.applyUserName);
                tv_cert_borrow_content.setText(bean.applyReason);

                List<CertificationJiechuDetailBean.ReturnDataBean.PubAuditListBean> pubAuditListBean =
                        bean.pubAuditList;

                // Joins every auditor name with a trailing space. For example, names "A" and "B"
                // give "A B ", and a null or empty list gives "".
                StringBuffer auditName = new StringBuffer();
                for (int i = 0; pubAuditListBean != null && i < pubAuditListBean.size(); i++) {
                    auditName.append(pubAuditListBean.get(i).auditUserName);
                    auditName.append(" ");
                }
                tv_cert_audit_name.setText(auditName.toString());
            }else if(certOrlicence==1){//证照
                CertificationJiechuDetailBean.ReturnDataBean.LicBeanBean licBeanBean = bean.licBean;
                tv_cert_number.setText(licBeanBean.certificateNumber);
                tv_cert_name.setText(licBeanBean.certificateName);
                // For licences, the view that shows the certificate user in the other branch shows
                // certTypeX instead.
                tv_cert_username.setText(licBeanBean.certTypeX);
                tv_cert_borrow_department.setText(bean.applyDeptName);
                tv_cert_borrow_applicant.setText(bean.applyUserName);
                tv_cert_borrow_content.setText(bean.applyReason);

                List<CertificationJiechuDetailBean.ReturnDataBean.PubAuditListBean> pubAuditListBean =
                        bean.pubAuditList;

                StringBuffer auditName = new StringBuffer();
                for (int i = 0; pubAuditListBean != null && i < pubAuditListBean.size(); i++) {
                    auditName.append(pubAuditListBean.get(i).auditUserName);
                    auditName.append(" ");
                }
                tv_cert_audit_name.setText(auditName.toString());
            }
        }
    }
    /**
     * Each call adds a new fragment, not a replacement, so every response that reaches
     * setAuditData puts one more CommentsListFragment into the container.
     */
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();
        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, commentsListFragment);
            // commitAllowingStateLoss lets the commit go through even when the response arrives
            // after the activity's state has been saved, at the cost of the fragment possibly not
            // being restored.
            transaction.commitAllowingStateLoss();
        }
    }
    /**
     * Flattens the audit list into comment items in order: each audit entry that has text,
     * followed by all of its replies. Replies are kept even when their parent entry has no text.
     * The first entry's state decides isAudit, and an empty list leaves isAudit as it was. auditId
     * and auditUserId end up holding the last entry's values. For example, entries [ctx "ok" with
     * one reply, ctx ""] give items [ok, reply], with the ids taken from the second entry.
     */
    private void setAuditData(List<CertificationJiechuDetailBean.ReturnDataBean.PubAuditListBean> datas) {
        CommentListBean bean = new CommentListBean();
        int auditUserId=0;
        int auditId=0;
        if (!datas.isEmpty() && datas.get(0).auditState == 0) {
            isAudit = true;
        } else if (!datas.isEmpty()) {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listB = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).auditContext!=null&&!datas.get(i).auditContext.equals("")){
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg, datas.get(i).auditUserName, datas.get(i).addDateTime, datas.get(i).auditContext);
                listB.add(item);
            }
            auditId = datas.get(i).auditId;
            auditUserId = datas.get(i).auditUserId;
            List<CertificationJiechuDetailBean.ReturnDataBean.PubAuditListBean.ReplyListBean> commentList = datas.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    CertificationJiechuDetailBean.ReturnDataBean.PubAuditListBean.ReplyListBean replyListBean = commentList.get(j);
                    CommentListBean.CommentItem item = new CommentListBean.CommentItem(replyListBean.userHeadImg
                            , replyListBean.replyUserName, replyListBean.addDateTime, replyListBean.replayContext);
                    listB.add(item);
                }
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listB);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        // The bean travels to the fragment as a Serializable under GlobalVariable.DATAS.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComments(bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a call that has been enqueued is cancelled; a field that was never assigned or a
        // call that never ran is skipped.
        if (requestCertBorrowDetail != null && requestCertBorrowDetail.isExecuted()) {
            requestCertBorrowDetail.cancel();
        }
        if (requestLicenBorrowDetail != null && requestLicenBorrowDetail.isExecuted()) {
            requestLicenBorrowDetail.cancel();
        }
    }
}
