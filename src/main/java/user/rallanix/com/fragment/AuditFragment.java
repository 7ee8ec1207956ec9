/*
 * Shows the comment list for one audit record and, depending on the record's audit state and the
 * signed-in user, offers an audit panel with agree and reject buttons, a reply panel, or neither.
 * onCreateView reads a CommentListBean from the arguments, and initView wires the click handlers
 * and picks which panel is visible. Clicks go through onClick to updateAudit or
 * saveStartReportReply. Each builds a request bean, shows the shared progress dialog and enqueues
 * a Retrofit call, and on a "0000" status the callback appends a local item through addItemToList.
 * onDestroy cancels the calls still held, so their failure callbacks skip the error message.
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

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.zhuku.com.adapter.CommentsListAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.bean.SaveBean;
import user.rallanix.com.bean.UpdateBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.WaitProgressDialog;

import static user.rallanix.com.utils.GlobalVariable.AGREE_CONTEXT;
import static user.rallanix.com.utils.GlobalVariable.DATAS;
import static user.rallanix.com.utils.GlobalVariable.REJECT_CONTEXT;
import static user.rallanix.com.utils.GlobalVariable.getAccessToken;
import static user.rallanix.com.utils.GlobalVariable.getUserId;
import static user.rallanix.com.utils.LogPrint.FT;

public class AuditFragment extends Fragment implements View.OnClickListener {
    private CommentsListAdapter mAdapter;
    private AutoLinearLayout llAudit, llEvaluate;
    private TextView commit, agree, reject;
    private EditText remark, auditContext;
    private ListViewForScrollView listView;
    private CommentListBean bean;
    private SPUtil spUtil;
    private int userId;
    private int auditUserId;//审核人员
    /**
     * Record id read from the arguments; 0 hides both panels. It is sent as auditId for audits and
     * as recordId for replies.
     */
    private int aid;
    /**
     * 0 means not yet audited; any other value shows the reply panel instead of the audit panel.
     */
    private int auditState;

    private Bundle bundle;
    /**
     * Latest enqueued calls, kept so onDestroy can cancel them; each new click overwrites the
     * field, so only the most recent call of each kind is tracked.
     */
    private Call<BaseBean> save, update;

    /**
     * Created lazily by the first showProgressBar and reused by both requests.
     */
    private WaitProgressDialog wating_dialog;

    public AuditFragment() {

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
     * Does nothing when the dialog was never created or is already hidden, so every callback path
     * can call it unconditionally.
     */
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_comments_list, container, false);
        bundle = getArguments();
        // Placeholder used when there are no arguments; when the DATAS entry is present it
        // replaces this bean, and the three ids keep their default 0 unless that entry is
        // non-null.
        bean = new CommentListBean();
        if (bundle != null) {
            bean = (CommentListBean) bundle.getSerializable(DATAS);
            if (bean != null) {
                auditUserId = bean.getAuditUserId();
                aid = bean.getaId();
                auditState = bean.auditState;
            }
        }
        FT(" aid: " + aid + ";auditState:" + auditState + ";auditUserId:" + auditUserId);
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

        // Panel choice: auditState 0 with a non-zero auditUserId equal to the current user id
        // shows only the audit panel. auditState 0 with anyone else, or with auditUserId 0, shows
        // neither. Any other state shows only the reply panel, and the aid check below runs last
        // and overrides all of these.
        if (auditState == 0) {//未审核
            if (auditUserId != 0 && auditUserId == getUserId()) {
                //审核人和本人相同
                llEvaluate.setVisibility(View.GONE);
                llAudit.setVisibility(View.VISIBLE);
                FT("未审核，当前人是审核人 显示审核框");
            } else {
                llEvaluate.setVisibility(View.GONE);//评论框不显示
                llAudit.setVisibility(View.GONE);//审核框都不显示
                FT("未审核，当前人是路人 什么都不显示");
            }
        } else {//已经审核
            llEvaluate.setVisibility(View.VISIBLE);//评论框显示
            llAudit.setVisibility(View.GONE);//审核框都不显示
            FT("已审核，显示评论框");
        }

        // Example: auditState 1 with aid 0 first shows the reply panel, then this hides it again,
        // since there is no record to reply to or audit.
        if (aid == 0) {
            llEvaluate.setVisibility(View.GONE);//评论框都不显示
            llAudit.setVisibility(View.GONE);//审核框都不显示
            FT("aid=0 什么都不显示");
        }
        // The adapter wraps the bean's comment list, and addItemToList later appends new items
        // through mAdapter rather than reloading.
        mAdapter = new CommentsListAdapter(getActivity(), bean.getCommentList());
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Every button needs isNet to return true before a request is sent; otherwise the click
        // ends here with nothing sent.
        switch (v.getId()) {
            case R.id.commit:
                //检查是否已经输入，然后检查网络，然后显示对话框，调用接口
                if (TextUtils.isEmpty((remark.getText().toString().trim()))) {
                    T.show(getActivity(), "请输入内容");
                    return;
                }

                if (NetUtils.isNet(BaseActivity.mContext)) {
                    saveStartReportReply();
                }
                break;
            case R.id.agree:
                if (NetUtils.isNet(BaseActivity.mContext)) {
                    updateAudit(1);
                }
                break;

            case R.id.reject:
                if (NetUtils.isNet(BaseActivity.mContext)) {
                    updateAudit(2);
                }
                break;
        }
    }

    /**
     * Builds the audit update from the token, aid and mode, then posts it. On success the same
     * text is appended locally and the audit panel is swapped for the reply panel, so agree and
     * reject are no longer offered.
     */
    private void updateAudit(int mode) {
        //mode审核状态：（2：审核拒绝；1审核通过）
        final UpdateBean updateBean = new UpdateBean();
        updateBean.tokenCode = getAccessToken();
        // An empty or whitespace-only field falls back to AGREE_CONTEXT for mode 1 and
        // REJECT_CONTEXT for mode 2; otherwise the raw, untrimmed text is sent, e.g. " ok" stays "
        // ok".
        updateBean.auditContext = auditContext.getText().toString().trim().equals("") ? mode == 1 ? AGREE_CONTEXT : REJECT_CONTEXT : auditContext.getText().toString();
        updateBean.auditId = aid;
        updateBean.auditState = mode;

        showProgressBar();
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        update = api.update(updateBean);
        update.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Dismissed first on every response path. A successful HTTP response with a null
                // body leaves the panels unchanged and shows no message.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if ((response.body()) != null) {
                        // Only statusCode "0000" counts as success; any other code keeps the audit
                        // panel open, so the user can try again.
                        if ("0000".equals((response.body()).statusCode)) {
                            addItemToList(updateBean.auditContext);
                            llAudit.setVisibility(View.GONE);
                            llEvaluate.setVisibility(View.VISIBLE);
                            FT("提交审核成功");
                            ToastUtils.showToast(BaseActivity.mContext, "提交审核成功");
                        } else {
                            T.show(getActivity(), "提交审核失败");
                            FT("提交审核失败:" + response.body().statusDesc);
                        }
                    }
                } else {
                    T.show(getActivity(), "数据处理失败");
                    FT("!isSuccessful:服务器错误");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A call cancelled in onDestroy also ends up here, and isCanceled keeps it from
                // showing the server error.
                if (!call.isCanceled()) {
                    T.show(getActivity(), getString(R.string.server_error));
                }
                t.printStackTrace();
                dismissProgressBar();
            }
        });
    }

    /**
     * Posts the reply text against aid as recordId. The untrimmed text is sent while the locally
     * appended item uses the trimmed text, so "hi " goes out as "hi " but shows as "hi".
     */
    private void saveStartReportReply() {
        SaveBean saveBean = new SaveBean();
        saveBean.tokenCode = getAccessToken();
        saveBean.recordId = aid;
        saveBean.replayContext = remark.getText().toString();
        FT(saveBean.toString());
        showProgressBar();
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        save = api.save(saveBean);
        save.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if ((response.body()) != null) {
                        if ("0000".equals((response.body()).statusCode)) {
                            T.show(getActivity(), "提交回复成功");
                            // Must come before the field is cleared, because the appended text is
                            // read from the field itself.
                            addItemToList(remark.getText().toString().trim());
                            remark.setText("");
                        } else {
                            T.show(getActivity(), "提交回复失败");
                            FT("提交回复失败");
                        }
                    }
                } else {
                    T.show(getActivity(), "提交回复失败");
                    FT("提交回复失败");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                if (!call.isCanceled()) {
                    T.show(getActivity(), getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Builds a local CommentItem stamped with the device's current time in yyyy-MM-dd HH:mm:ss (HH
     * is 24-hour). Name and avatar are read from spUtil under SP_USERNAME and SP_AVATAR with
     * empty-string defaults. The item is appended through the adapter without fetching from the
     * server.
     */
    private void addItemToList(String remark) {
        CommentListBean.CommentItem item = new CommentListBean.CommentItem();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        item.setName((String) spUtil.get("SP_USERNAME", ""));
        item.setDate(date);
        item.setUserHeadImg((String) spUtil.get("SP_AVATAR", ""));
        item.setContent(remark);
        mAdapter.add(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only calls that were enqueued (isExecuted) are cancelled; a field still null because no
        // request was made is skipped.
        if (save != null && save.isExecuted()) {
            save.cancel();
        }
        if (update != null && update.isExecuted()) {
            update.cancel();
        }
    }
}
