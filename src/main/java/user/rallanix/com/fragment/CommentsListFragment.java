/*
 * Shows the comment list for one record and lets the designated auditor agree or reject, or lets
 * users post a reply, choosing the panel from the isAudit flag in the arguments. onCreateView
 * takes the shared SPUtil from MyApplication and the CommentListBean from the arguments, then
 * initView wires clicks and visibility. Clicks lead to updateAudit or saveStartReportReply, which
 * post through the two private Retrofit interfaces at the end of the class and share one progress
 * dialog. On status "0000" they append a local item via addItemToList, and onDestroy cancels
 * whichever calls were enqueued.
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

import java.text.SimpleDateFormat;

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
import user.zhuku.com.adapter.CommentsListAdapter;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.WaitProgressDialog;

import static user.rallanix.com.utils.GlobalVariable.AGREE_CONTEXT;
import static user.rallanix.com.utils.GlobalVariable.DATAS;
import static user.rallanix.com.utils.GlobalVariable.REJECT_CONTEXT;
import static user.rallanix.com.utils.GlobalVariable.getAccessToken;
import static user.rallanix.com.utils.GlobalVariable.getUserId;
import static user.rallanix.com.utils.LogPrint.FT;

public class CommentsListFragment extends Fragment implements View.OnClickListener {
    private CommentsListAdapter mAdapter;
    private AutoLinearLayout llAudit, llEvaluate;
    private TextView commit, agree, reject;
    private EditText remark, auditContext;
    private ListViewForScrollView listView;
    private CommentListBean bean;
    private SPUtil spUtil;
    /**
     * Read from the bean; true means the record has an audit step, which hides the reply panel for
     * everyone.
     */
    private boolean isAudit = false;
    private int auditUserId;
    /**
     * Taken from the bean's audit id and used both as auditId for updates and as recordId for
     * replies; stays 0 without arguments.
     */
    private int recordId;
    private Bundle bundle;
    /**
     * Latest enqueued calls, kept for onDestroy; each new click replaces the field.
     */
    private Call<BaseBean> saveStartReportReply, updateAudit;

    private WaitProgressDialog wating_dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_comments_list, container, false);
        // Set before any request can start, because addItemToList reads the user name and avatar
        // from it.
        spUtil = MyApplication.getInstance().getSPUtils();
        bundle = getArguments();
        bean = new CommentListBean();
        if (bundle != null) {
            // The three fields below keep their defaults (false, 0, 0) unless this entry is
            // non-null.
            bean = (CommentListBean) bundle.getSerializable(DATAS);
            if (bean != null) {
                isAudit = bean.isAudit();
                auditUserId = bean.getAuditUserId();
                recordId = bean.getAuditId();
            }
        }
        L.i("isAudit:" + isAudit + " recordId:" + recordId);
        initView(view);
        return view;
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

        // Only isAudit decides here, and recordId plays no part. When it is true, the audit panel
        // appears only for the user whose id equals a non-zero auditUserId, and nothing appears
        // for anyone else. When it is false, the reply panel always appears. Example: isAudit true
        // with auditUserId 0 hides both panels even for the current user.
        if (isAudit) {//存在审核栏
            if (auditUserId != 0 && auditUserId == getUserId()) {
                //审核人和本人相同
                llEvaluate.setVisibility(View.GONE);
                llAudit.setVisibility(View.VISIBLE);
            } else {
                llEvaluate.setVisibility(View.GONE);//评论框不显示
                llAudit.setVisibility(View.GONE);//审核框都不显示
            }
        } else {
            llEvaluate.setVisibility(View.VISIBLE);//评论框显示
            llAudit.setVisibility(View.GONE);//审核框都不显示
        }

        mAdapter = new CommentsListAdapter(getActivity(), bean.getCommentList());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each request is sent only when isNet returns true for the hosting activity.
        switch (v.getId()) {
            case R.id.commit:
                //检查是否已经输入，然后检查网络，然后显示对话框，调用接口
                if (TextUtils.isEmpty((remark.getText().toString().trim()))) {
                    T.show(getActivity(), "请输入内容");
                    return;
                }

                if (NetUtils.isNet(getActivity())) {
                    saveStartReportReply();
                }
                break;
            case R.id.agree:
                if (NetUtils.isNet(getActivity())) {
                    updateAudit(1);
                }
                break;
            case R.id.reject:
                if (NetUtils.isNet(getActivity())) {
                    updateAudit(2);
                }
                break;
        }
    }

    /**
     * The dialog is shown before the bean is built, so it covers the whole request. Mode 1 or 2 is
     * sent as auditState, with recordId as auditId.
     */
    private void updateAudit(int mode) {
        //mode审核状态：（2：审核拒绝；1审核通过）
        showProgressBar();
        final UpdateAuditBean updateAuditBean = new UpdateAuditBean();
        // An empty or whitespace-only field falls back to AGREE_CONTEXT for mode 1 and
        // REJECT_CONTEXT for mode 2; other text is sent untrimmed, e.g. "fine " stays "fine ".
        updateAuditBean.auditContext = auditContext.getText().toString().trim().equals("") ? mode == 1 ? AGREE_CONTEXT : REJECT_CONTEXT : auditContext.getText().toString();
        updateAuditBean.auditId = recordId;
        updateAuditBean.auditState = mode;
        updateAuditBean.tokenCode = getAccessToken();
        UpdateAuditApi api = NetUtils.getRetrofit().create(UpdateAuditApi.class);
        updateAudit = api.updateAudit(updateAuditBean);
        updateAudit.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // An unsuccessful status or a null body shows nothing and only dismisses the
                // dialog below. On "0000" the audit text is appended locally and the audit panel
                // is replaced by the reply panel.
                if (response.isSuccessful() && response.body() != null) {
                    if (("0000").equals(response.body().statusCode)) {
                        addItemToList(updateAuditBean.auditContext);
                        llAudit.setVisibility(View.GONE);
                        llEvaluate.setVisibility(View.VISIBLE);
                    } else {
                        // Other status codes keep the audit panel open and show the server's
                        // statusDesc.
                        T.show(getActivity(), "提交审核失败:" + response.body().statusDesc);
                        FT("提交审核失败:" + response.body().statusDesc);
                    }
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                t.printStackTrace();
                if (!call.isCanceled()) {
                    T.show(getActivity(), getString(R.string.server_error));
                }
                dismissProgressBar();
            }
        });
    }

    /**
     * The remark is trimmed before sending, so the posted text matches the text appended locally
     * on success.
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
                if (response.isSuccessful() && response.body() != null) {
                    if (("0000").equals(response.body().statusCode)) {
                        T.show(getActivity(), "提交回复成功");
                        addItemToList(remark.getText().toString().trim());
                        // Cleared only after addItemToList has read the field, so the appended
                        // item keeps the text.
                        remark.setText("");
                    } else {
                        T.show(getActivity(), "提交审核失败:" + response.body().statusDesc);
                        FT("提交审核失败:" + response.body().statusDesc);
                    }
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                t.printStackTrace();
                if (!call.isCanceled()) {
                    T.show(getActivity(), getString(R.string.server_error));
                }
                dismissProgressBar();
            }
        });
    }

    /**
     * Same local item as built after a server success, with the device time in 24-hour yyyy-MM-dd
     * HH:mm:ss. The mAdapter check skips the append if initView has not set the adapter.
     */
    private void addItemToList(String remark) {
        CommentListBean.CommentItem item = new CommentListBean.CommentItem();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        item.setDate(date);
        item.setName((String) spUtil.get("SP_USERNAME", ""));
        item.setUserHeadImg((String) spUtil.get("SP_AVATAR", ""));
        item.setContent(remark);
        if (mAdapter != null)
            mAdapter.add(item);
    }

    public void showProgressBar() {
        if (wating_dialog == null) {//防止重复new对象
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing()) {//防止重复显示
            wating_dialog.show();
        }
    }

    /**
     * Called at the end of every callback path, including those of cancelled calls.
     */
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only enqueued calls are cancelled; their callbacks then take the isCanceled branch and
        // show no error.
        if (updateAudit != null && updateAudit.isExecuted()) {
            updateAudit.cancel();
        }
        if (saveStartReportReply != null && saveStartReportReply.isExecuted()) {
            saveStartReportReply.cancel();
        }
    }

    /**
     * Relative POST paths, resolved against the base URL of the Retrofit instance from
     * NetUtils.getRetrofit(); the bean is written as the request body by that instance's
     * converter.
     */
    private interface UpdateAuditApi {
        @POST("ws/pub/audits/update")
        Call<BaseBean> updateAudit(@Body UpdateAuditBean updateAuditBean);
    }

    /**
     * Reply endpoint; its body carries the token, recordId and replayContext as set in
     * saveStartReportReply.
     */
    private interface SaveStartReportReplyApi {
        @POST("ws/pub/audits/reply/save")
        Call<BaseBean> saveStartReportReply(@Body SaveStartReportReplyBean saveStartReportReplyBean);
    }

}
