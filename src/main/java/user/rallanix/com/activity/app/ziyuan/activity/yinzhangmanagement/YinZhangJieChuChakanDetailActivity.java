/*
 * Shows the details of one signet application (seal number and title, department, applicant,
 * reason and approver names) and embeds a CommentsListFragment built from its approval levels.
 * initView reads the "recordId" extra and calls requestDetail. On a successful response with data,
 * the Retrofit callback fills the text views through parseJson and then hands the audit list to
 * setAuditData. setAuditData flattens each level's comment and replies into one CommentListBean,
 * which initComments passes to a new fragment as an argument. The Call is kept in a field so
 * onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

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
import user.rallanix.com.activity.app.ziyuan.bean.SealShenQingDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.ToastUtils;

public class YinZhangJieChuChakanDetailActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;

    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_signet_number)
    TextView tv_signet_number;
    @BindView(R.id.tv_signet_name)
    TextView tv_signet_name;
    @BindView(R.id.tv_borrow_department)
    TextView tv_borrow_department;
    @BindView(R.id.tv_borrow_applicant)
    TextView tv_borrow_applicant;
    @BindView(R.id.tv_borrow_content)
    TextView tv_borrow_content;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;

    /**
     * A new fragment is created and added each time initComments runs.
     */
    CommentsListFragment commentsListFragment;
    FragmentManager manager;
    FragmentTransaction transaction;
    /**
     * Set only when the isAudit extra is true; otherwise it stays 0 and is only logged.
     */
    private int recordId;
    /**
     * Starts from the intent extra, but setAuditData overwrites it before it is copied into the
     * comment bean.
     */
    private boolean isAudit;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_jiechu_detail_;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("印章申请审批");

        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // Both branches read the same "recordId" extra (default 0), so sealId is the same either
        // way; the isAudit branch also keeps it in recordId.
        sealId = getIntent().getIntExtra("recordId", 0);
        L.i("sealId : " + sealId);

        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            sealId = recordId;
        }

        requestDetail(sealId);

        L.i("recordId ： " + recordId);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick() {

    }

    /**
     * Wired by the _ViewBinding class through a debouncing listener.
     */
    @OnClick({R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    private Call<SealShenQingDetailBean> requestSealDetail;
    private int sealId;

    private void requestDetail(int sealId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        SignetManageApi api = retrofit.create(SignetManageApi.class);
        requestSealDetail = api.requestSealDetail(sealId, GlobalVariable.getAccessToken());
        // The progress bar is shown before enqueueing and hidden in both callbacks.
        showProgressBar();
        requestSealDetail.enqueue(new Callback<SealShenQingDetailBean>() {
            @Override
            public void onResponse(Call<SealShenQingDetailBean> call, Response<SealShenQingDetailBean> response) {
                // A successful response whose returnData is null leaves the views unchanged and
                // adds no comment fragment; a non-2xx response shows the server_error toast.
                if (response.isSuccessful()) {
                    if (response.body().returnData != null) {
                        parseJson(response.body().returnData);
                        setAuditData(response.body().returnData.pubAuditList);
                    }
                } else {
                    ToastUtils.showToast(YinZhangJieChuChakanDetailActivity.this, getString(R.string.server_error));
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SealShenQingDetailBean> call, Throwable t) {
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }

    /**
     * Only bean itself is null-checked; bean.sealBean is dereferenced directly.
     */
    private void parseJson(SealShenQingDetailBean.ReturnDataBean bean) {
        if (bean == null) {
            return;
        }
        SealShenQingDetailBean.ReturnDataBean.SealBeanBean item = bean.sealBean;
        tv_signet_number.setText(item.sealNo);
        tv_signet_name.setText(item.sealTitle);
        tv_borrow_department.setText(bean.applyDeptName);
        tv_borrow_applicant.setText(bean.applyUserName);
        tv_borrow_content.setText(bean.applyReason);

        List<SealShenQingDetailBean.ReturnDataBean.PubAuditListBean> pubAuditListBean = bean.pubAuditList;


        // Approver names are joined in list order, each followed by a space; for example, two
        // approvers A and B give "A B ", and a null or empty list gives "".
        StringBuffer sb = new StringBuffer();

        for (int i = 0; pubAuditListBean != null && i < pubAuditListBean.size(); i++) {
            sb.append(pubAuditListBean.get(i).auditUserName);
            sb.append(" ");
        }

        tv_audit_name.setText(sb.toString());
    }

    private void initComments(Bundle bundle) {
        // Uses the platform android.app FragmentManager; each call adds another fragment into
        // R.id.fragment_container.
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();

        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, commentsListFragment);
            transaction.commit();
        }


    }

    private void setAuditData(List<SealShenQingDetailBean.ReturnDataBean.PubAuditListBean> datas) {
        // Null is treated as an empty list so the isEmpty check and the loop below both work.
        if (datas == null) {
            datas = new ArrayList<SealShenQingDetailBean.ReturnDataBean.PubAuditListBean>();
        }

        CommentListBean bean = new CommentListBean();
        // Both ids end up holding the last level's values because the loop overwrites them; they
        // stay 0 when there are no levels.
        int auditUserId = 0;
        int auditId = 0;

        // When there is a first level, its auditState replaces the intent's isAudit: 0 gives
        // true, any other value false.
        if (datas.isEmpty() ? isAudit : datas.get(0).auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }


        //过去没一级的审核评论

        List<CommentListBean.CommentItem> listBean = new ArrayList<CommentListBean.CommentItem>();

        // Each level contributes its own comment and then its replies; for example, level 1 with a
        // comment and two replies plus level 2 with an empty comment and one reply gives four
        // items.
        for (int i = 0; i < datas.size(); i++) {

            // A null or empty audit text skips only that level's own item; its ids and replies are
            // still taken.
            if (datas.get(i).auditContext != null && !datas.get(i).auditContext.equals("")) {

                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg,
                        datas.get(i).auditUserName, datas.get(i).addDateTime, datas.get(i).auditContext);

                listBean.add(item);
            }

            auditId = datas.get(i).auditId;
            auditUserId = datas.get(i).auditUserId;

            List<SealShenQingDetailBean.ReturnDataBean.PubAuditListBean.ReplyListBean> commentList = datas.get(i).replyList;

            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    SealShenQingDetailBean.ReturnDataBean.PubAuditListBean.ReplyListBean replyItem = commentList.get(j);

                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                            replyItem.replyUserName, replyItem.addDateTime, replyItem.replayContext);

                    listBean.add(commentReplyItem);
                }
            }
        }
        Bundle bundle = new Bundle();

        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);

        // The bean is stored as a Serializable under GlobalVariable.DATAS for the fragment's
        // arguments.
        bundle.putSerializable(GlobalVariable.DATAS, bean);

        initComments(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the enqueued request if it has been started when the activity is destroyed.
        if (requestSealDetail != null && requestSealDetail.isExecuted()) {
            requestSealDetail.cancel();
        }
    }
}
