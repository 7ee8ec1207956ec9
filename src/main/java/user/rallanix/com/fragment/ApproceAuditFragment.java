/*
 * Shows the comment list for an approval record. If the current user is one of its auditors, it
 * shows either an audit panel with agree and reject buttons or a reply panel with a comment box.
 * Data arrives as a CommentListBean in the fragment arguments or later through updateUI, and
 * initView picks the panel and the record id from it. Clicks post either an audit decision or a
 * reply with Retrofit, with a wait dialog shown while the call runs. On success the registered
 * onRefreshTimeLine listener is told to reload, and after an audit the host ApproveDetial activity
 * reloads too; onDestroy cancels pending calls.
 */
package user.rallanix.com.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.SaveStartReportReplyBean;
import user.rallanix.com.activity.app.project.bean.UpdateAuditBean;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.activity.office.approve.activity.ApproveDetial;
import user.zhuku.com.adapter.CommentsListAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.WaitProgressDialog;

public class ApproceAuditFragment extends Fragment implements View.OnClickListener {

    private TextView commit;
    private TextView agree;
    private TextView reject;
    private EditText remark;
    private ListViewForScrollView listView;
    private CommentsListAdapter mAdapter;
    private CommentListBean bean;
    private AutoLinearLayout llAudit;
    private AutoLinearLayout llEvaluate;
    private Bundle bundle;
    /**
     * isAudit and recordId hold the values of the list entry where initView stopped. recordId is
     * the id sent with both an audit and a reply.
     */
    private boolean isAudit = false;
    private int recordId;
    View v;
    private WaitProgressDialog wating_dialog;
    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Call<BaseBean> saveStartReportReply;
    private Call<BaseBean> updateAudit;
    private EditText auditContext;
    private int auditUserId;
    private onRefreshTimeLine onRefreshTimeLine;
    private SPUtil spUtil;
    /**
     * Current user id read from preferences, defaulting to 0. initView compares it with each
     * auditor id.
     */
    private int userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comments_list, container, false);
        // The root is kept so updateUI can rebuild the panels later. updateUI therefore needs
        // onCreateView to have run first.
        v = view;
        spUtil = MyApplication.getInstance().getSPUtils();
        userId = (int) SPUtil.get("SP_USERID", 0);

        bundle = getArguments();
        bean = new CommentListBean();
        if (bundle != null) {
            bean = (CommentListBean) bundle.getSerializable(GlobalVariable.DATAS);
        }

        // This is logged before initView runs, so on first creation it shows the field defaults,
        // false and 0.
        L.i("isAudit:" + isAudit + " recordId:" + recordId);

        initView(view);
        return view;
    }

    /**
     * Replaces the shown data with a new bundle and runs initView again on the saved root. That
     * finds the views again, reattaches the listeners and builds a new adapter.
     */
    public void updateUI(Bundle b) {
        bundle = b;
        bean = new CommentListBean();
        if (bundle != null) {
            bean = (CommentListBean) bundle.getSerializable(GlobalVariable.DATAS);
        }
        initView(v);
    }

    private void initView(View view) {
        listView = (ListViewForScrollView) view.findViewById(R.id.listView);
        llAudit = (AutoLinearLayout) view.findViewById(R.id.llAudit);
        llEvaluate = (AutoLinearLayout) view.findViewById(R.id.llEvaluate);

        remark = (EditText) view.findViewById(R.id.remark);
        commit = (TextView) view.findViewById(R.id.commit);

        auditContext = (EditText) view.findViewById(R.id.auditContext);
        reject = (TextView) view.findViewById(R.id.reject);
        agree = (TextView) view.findViewById(R.id.agree);

        commit.setOnClickListener(this);
        reject.setOnClickListener(this);
        agree.setOnClickListener(this);


        // Walks the auditor list in step with isAuditList and shIdList. Each entry that does not
        // match shows the reply panel, and the first entry equal to userId decides the panel and
        // stops the loop. Example: auditors [5, 9], userId 9 and isAudit [false, true] give a
        // mismatch at 0 and a match at 1 with true, so the audit panel shows and recordId takes
        // shIdList[1]. With no match, the reply panel stays and recordId is the last entry's id.
        for (int i = 0; i < bean.getAuditUserList().size(); i++) {
            isAudit = bean.getIsAuditList().get(i);
            recordId = bean.shIdList.get(i);
            if (bean.getAuditUserList().get(i) != userId) {
                L.i("当前用户不是审核人");
                llEvaluate.setVisibility(View.VISIBLE);
                llAudit.setVisibility(View.GONE);
            } else {
                L.i("当前用户是审核人");
                // For the matching auditor, true shows agree and reject; false shows the reply box
                // instead.
                if (isAudit) {
                    llEvaluate.setVisibility(View.GONE);
                    llAudit.setVisibility(View.VISIBLE);
                } else {
                    llEvaluate.setVisibility(View.VISIBLE);
                    llAudit.setVisibility(View.GONE);
                }
                break;
            }
        }

        mAdapter = new CommentsListAdapter(getActivity(), bean.getCommentList());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // A reply made only of whitespace is refused before any request is sent.
                if (TextUtils.isEmpty(remark.getText().toString().trim())) {
                    T.show(getActivity(), "请输入内容");
                    return;
                }
                // With no network the click does nothing more. The check uses the static context
                // held on BaseActivity.
                if (NetUtils.isNet(BaseActivity.mContext)) {
                    saveStartReportReply();
                }
                break;
            case R.id.reject:
                if (NetUtils.isNet(BaseActivity.mContext)) {
                    // Reject sends state 2 and agree sends 1. updateAudit uses the same value to
                    // pick the default text.
                    updateAudit(2);
                }
                break;
            case R.id.agree:
                if (NetUtils.isNet(BaseActivity.mContext)) {
                    updateAudit(1);
                }
                break;
        }
    }

    /**
     * Posts the audit decision for recordId. A blank box is replaced by AGREE_CONTEXT when
     * auditState is 1 and by REJECT_CONTEXT otherwise; a non-blank box is sent untrimmed.
     */
    private void updateAudit(final int auditState) {
        showProgressBar();
        final UpdateAuditBean updateAuditBean = new UpdateAuditBean();
        updateAuditBean.auditContext = auditContext.getText().toString().trim().equals("") ? (auditState == 1 ? GlobalVariable.AGREE_CONTEXT : GlobalVariable.REJECT_CONTEXT) : auditContext.getText().toString();
        updateAuditBean.auditId = recordId;
        updateAuditBean.auditState = auditState;
        L.i("ceshi : " + auditState);
        updateAuditBean.tokenCode = GlobalVariable.getAccessToken();
        updateAuditBean.approvalTypeId = bean.approvalTypeId;
        L.i("auditContext : " + updateAuditBean.auditContext);
        L.i("approvalTypeId : " + updateAuditBean.approvalTypeId);
        L.i("auditId : " + updateAuditBean.auditId);
        UpdateAuditApi api = NetUtils.getRetrofit().create(UpdateAuditApi.class);
        updateAudit = api.updateAudit(updateAuditBean);
        updateAudit.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // An unsuccessful HTTP status or an empty body only dismisses the dialog, and the
                // user sees no message.
                if (response.isSuccessful() && response.body() != null) {
                    // On status code "0000" the audit panel is hidden, the reply panel is shown,
                    // and the host activity reloads. The cast requires the fragment to be hosted
                    // by ApproveDetial.
                    if ("0000".equals(response.body().statusCode)) {
                        addItemToList(updateAuditBean.auditContext);
                        llAudit.setVisibility(View.GONE);
                        llEvaluate.setVisibility(View.VISIBLE);
                        ApproveDetial approveDetial = (ApproveDetial) getActivity();
                        approveDetial.refreshData();
                    } else {
                        T.show(getActivity(), "提交审核失败:" + response.body().statusDesc);
                        LogPrint.FT("提交审核失败:" + response.body().statusDesc);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                // A call cancelled in onDestroy also lands here, and this check keeps that case
                // silent.
                if (!call.isCanceled()) {
                    T.show(getActivity(), getString(R.string.server_error));
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * Posts the trimmed remark as a reply to recordId. The box is cleared only after the server
     * returns "0000", so a failed reply keeps the text in place.
     */
    private void saveStartReportReply() {
        showProgressBar();
        SaveStartReportReplyBean saveStartReportReplyBean = new SaveStartReportReplyBean();
        saveStartReportReplyBean.tokenCode = GlobalVariable.getAccessToken();
        saveStartReportReplyBean.recordId = recordId;
        saveStartReportReplyBean.replayContext = remark.getText().toString().trim();
        SaveStartReportReplyApi api = NetUtils.getRetrofit().create(SaveStartReportReplyApi.class);
        saveStartReportReply = api.saveStartReportReply(saveStartReportReplyBean);
        saveStartReportReply.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null) {
                    if ("0000".equals(response.body().statusCode)) {
                        T.show(getActivity(), "提交回复成功");
                        addItemToList(remark.getText().toString().trim());
                        remark.setText("");
                    } else {
                        T.show(getActivity(), "提交审核失败:" + response.body().statusDesc);
                        LogPrint.FT("提交审核失败:" + response.body().statusDesc);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                if (!call.isCanceled()) {
                    T.show(getActivity(), getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Notifies the onRefreshTimeLine listener, if one was set, so the timeline reloads. Without a
     * listener nothing happens.
     */
    private void addItemToList(String content) {
        if (onRefreshTimeLine != null) {
            onRefreshTimeLine.refresh();
        }
    }


    /**
     * Shows at most one dialog: it is built on first use, and show is skipped while it is already
     * visible.
     */
    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing()) {
            wating_dialog.show();
        }
    }

    /**
     * Does nothing if no dialog was created yet or it is already hidden, so every callback path
     * can call it.
     */
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has run. Cancelling then makes onFailure see isCanceled
        // and skip the toast.
        if (saveStartReportReply != null && saveStartReportReply.isExecuted()) {
            saveStartReportReply.cancel();
        }
        if (updateAudit != null && updateAudit.isExecuted()) {
            updateAudit.cancel();
        }
    }

    /**
     * The listener is called after a successful audit or reply, so it should be set before those
     * requests complete.
     */
    public void setOnRefreshTimeLine(onRefreshTimeLine onRefreshTimeLine) {
        this.onRefreshTimeLine = onRefreshTimeLine;
    }

    public interface onRefreshTimeLine {
        void refresh();
    }

    /**
     * Retrofit service interfaces created from NetUtils' Retrofit instance. Each posts its bean as
     * the request body and returns a BaseBean with statusCode and statusDesc.
     */
    private interface SaveStartReportReplyApi {
        @POST("ws/pub/audits/reply/save")
        Call<BaseBean> saveStartReportReply(@Body SaveStartReportReplyBean saveStartReportReplyBean);
    }

    private interface UpdateAuditApi {
        //审核接口
        @POST("ws/pub/audits/update")
        Call<BaseBean> updateAudit(@Body UpdateAuditBean updateAuditBean);
    }
}
