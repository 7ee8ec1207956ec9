/*
 * Shows one day, week or month work report without editing. initView reads the report id, read
 * state and report kind from the launching intent, and initData starts one network request. Its
 * response fills the text views, the cc-recipient list, the picture grid and a comments fragment.
 * An audit launch swaps in the record id and forces read state "0". parseJson only appends to the
 * cc list, so the list and its adapter are created in initData before the response arrives, and
 * onDestroy cancels the request through the stored subscription.
 */
package user.rallanix.com.activity.office.log;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.log.bean.DetailBean;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.LogApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class MyLogDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.finished_tv)
    TextView finishedTv;
    @BindView(R.id.finished)
    TextView finished;
    @BindView(R.id.futurePlan_tv)
    TextView futurePlanTv;
    @BindView(R.id.futurePlan)
    TextView futurePlan;
    @BindView(R.id.coordination_tv)
    TextView coordinationTv;
    @BindView(R.id.coordination)
    TextView coordination;
    @BindView(R.id.problems_tv)
    TextView problemsTv;
    @BindView(R.id.problems)
    TextView problems;
    @BindView(R.id.addDateTime)
    TextView addDateTime;
    @BindView(R.id.audit)
    TextView audit;
    @BindView(R.id.ccReportCollection)
    AuditorChooseView ccReportCollection;
    @BindView(R.id.gvp_detail)
    GridViewPicSelect gvpDetail;
    @BindView(R.id.sv)
    ScrollView mScrollView;

    /**
     * Handle of the detail request, cancelled in onDestroy so a late response is not delivered to
     * a finished activity.
     */
    private Subscription subscription;
    /**
     * Id sent to getDetail: the "id" extra, or the "recordId" extra when opened for audit.
     */
    private int mProjectId;
    private AuditorChooseAdapter auditorChooseAdapter;
    /**
     * Rows of the cc view; the adapter reads this same list, so parseJson appends to it and
     * notifyDataSetChanged refreshes the view.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    /**
     * Attachment URLs shown in the grid and handed whole to the picture viewer on each tap.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    /**
     * Sent to getDetail together with readId; forced to "0" in audit mode.
     */
    private String readState;
    private int readId;
    String logType;
    private int type;
    private String TAG = "MyLogDetailActivity";
    int noti_type;
    /**
     * True when launched with the isAudit extra; setAuditData resets it to false before building
     * the comment bean.
     */
    private boolean isAudit;
    private int recordId;

    /**
     * Only logs the report id; it receives no view, so no click routing happens here.
     */
    @Override
    protected void onClick() {
        LogPrint.FT("日报ID:mProjectId:" + mProjectId);
    }

    /**
     * The response is delivered on the main thread, which is busy until initData returns, so
     * initAuditorView has already created the list and adapter by the time parseJson uses them.
     */
    @Override
    protected void initData() {
        showProgressBar();
        requestLogDetails();
        initAuditorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_log_detail;
    }

    /**
     * Reads all launch extras; a missing int extra becomes 0 and a missing string becomes null. An
     * audit launch replaces mProjectId with recordId and sets readState to "0".
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mProjectId = intent.getIntExtra("id", 0);
            readState = intent.getStringExtra("readState");
            readId = intent.getIntExtra("readId", 0);
            logType = intent.getStringExtra("logType");

            L.i("readId : " + readId);
            L.i("mProjectId : " + mProjectId);
            type = intent.getIntExtra("id", 0);
            noti_type = intent.getIntExtra("noti_type", 0);
            isAudit = getIntent().getBooleanExtra("isAudit", false);
            if (isAudit) {
                recordId = getIntent().getIntExtra("recordId", 0);
                mProjectId = recordId;
                readState =  "0";
                L.i("recordId : " + recordId + " isAudit : " + isAudit);
            }
            // A noti_type of 1, 2 or 3 overrides logType with "d", "w" or "m"; any other value
            // keeps the "logType" extra, e.g. noti_type 0 with extra "w" stays "w".
            if (noti_type == 1) {
                logType = "d";
            } else if (noti_type == 2) {
                logType = "w";
            } else if (noti_type == 3) {
                logType = "m";
            }
            L.i("logType : " + logType);
            L.i("noti_type : " + noti_type);
        }
    }

    /**
     * Calls getDetail with the access token, mProjectId, readState and readId. The call runs on
     * the io scheduler and results come back on the main thread so the callbacks can touch views.
     * The progress bar shown in initData is hidden on completion or on error.
     */
    private void requestLogDetails() {
        L.i(GlobalVariable.getAccessToken() + "  " + mProjectId);
        subscription = NetUtils.getRetrofit().create(LogApi.class).getDetail(GlobalVariable.getAccessToken(), mProjectId, readState, readId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DetailBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(BaseActivity.mContext, "服务器出错");
                        e.printStackTrace();
                        dismissProgressBar();
                    }

                    @Override
                    public void onNext(DetailBean bean) {
                        LogPrint.logILsj(TAG, String.valueOf(bean));
                        // The two guards are separate, so report fields are shown even when there
                        // are no audit entries, and the comments fragment is added only when at
                        // least one audit entry exists.
                        if (bean != null && bean.returnData != null) {
                            parseJson(bean);
                        }
                        if (bean != null && bean.returnData != null && bean.returnData.auditDto != null && bean.returnData.auditDto.size() > 0) {
                            setAuditData(bean.returnData.auditDto);
                        }
                    }
                });
    }

    /**
     * logType picks the title and the two section labels. "d" changes only the title and keeps the
     * layout's labels, "w" and "m" switch to week or month wording, and any other value blanks all
     * three.
     */
    private void parseJson(DetailBean bean) {
        DetailBean.ReturnDataBean.LogReportBean report = bean.returnData.logReport;

        if ("d".equals(logType)) {
            title.setText("日报详情");
        } else if ("w".equals(logType)) {
            title.setText("周报详情");
            finishedTv.setText("本周完成工作");
            futurePlanTv.setText("下周工作计划");
        } else if ("m".equals(logType)) {
            title.setText("月报详情");
            finishedTv.setText("本月完成工作");
            futurePlanTv.setText("下月工作计划");
        } else {
            title.setText("");
            finishedTv.setText("");
            futurePlanTv.setText("");
        }
        userName.setText(report.userName);
        finished.setText(report.finished);
        futurePlan.setText(report.futurePlan);
        coordination.setText(report.coordination);
        problems.setText(report.problems);
        L.i("bean : " + bean.returnData.logReport.toString());
        // A null date leaves whatever text the view already has.
        if (report.addDateTime != null) {
            addDateTime.setText(report.addDateTime);
        }
        List<DetailBean.ReturnDataBean.AuditDtoBean> auditDtoBeen = bean.returnData.auditDto;
        // Approver names are joined with a space after each, e.g. names A and B give "A B ".
        if (auditDtoBeen != null) {
            StringBuffer auditSb = new StringBuffer();
            for (int i = 0; i < auditDtoBeen.size(); i++) {
                auditSb.append(auditDtoBeen.get(i).auditUserName);
                auditSb.append(" ");
            }
            audit.setText(auditSb.toString());
        }
        List<DetailBean.ReturnDataBean.LogLogReportCCCollectionBean> logCCBean = bean.returnData.logLogReportCCCollection;
        // Each cc entry becomes an unselected row appended to the shared list; the list is not
        // cleared first.
        if (logCCBean != null) {
            for (int i = 0; i < logCCBean.size(); i++) {
                AuditorChooseBean auditorChooseBean = new AuditorChooseBean(logCCBean.get(i).userHeadImg, logCCBean.get(i).loginUserName,
                        logCCBean.get(i).userId, false);
                auditorChooseBeanList.add(auditorChooseBean);
            }
        }
        auditorChooseAdapter.notifyDataSetChanged();

        // The picture grid is set up only when there is at least one attachment.
        if (bean.returnData.attachmentCollection != null && bean.returnData.attachmentCollection.size() > 0) {
            initPictureChoose(bean.returnData);
        }
    }

    /**
     * Creates the cc list and its adapter once and attaches the adapter to the cc view; the null
     * checks make a repeat call reuse the existing objects.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) {
            auditorChooseBeanList = new ArrayList<>();
        }
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList, false);
            ccReportCollection.setAdapter(auditorChooseAdapter);
        }
    }

    /**
     * Collects the non-null attachment URLs into picDatas, sets the grid adapter the first time,
     * and makes a tap open the picture viewer at that position with deletion hidden. For three
     * attachments whose second URL is null, picDatas holds two URLs, and taps at positions 0 and 1
     * map to them.
     */
    private void initPictureChoose(DetailBean.ReturnDataBean returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        for (int i = 0; i < returnData.attachmentCollection.size(); i++) {
            if (returnData.attachmentCollection.get(i).attachmentUrl != null) {
                picDatas.add(returnData.attachmentCollection.get(i).attachmentUrl);
            }

        }
        if (gridViewPicSelectAdapter == null) {
            if (picDatas.size() > 0) {
                gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas, false);
            }
            gvpDetail.setAdapter(gridViewPicSelectAdapter);
        }
        gvpDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyLogDetailActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", i);
                intent.putExtra("isShowDelete", false);
                // Request code 40 tags this viewer launch.
                startActivityForResult(intent, 40);
            }
        });

        // Posted so the jump back to the top runs after the pending layout of the newly filled
        // grid.
        mScrollView.post(new Runnable() {
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    FragmentManager manager;
    FragmentTransaction transaction;
    CommentsListFragment commentsListFragment;

    /**
     * Adds a new CommentsListFragment with the given arguments into fragment_container and commits
     * it. Each call adds another fragment; it is reached through setAuditData once per response.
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
            transaction.commit();
        }
    }

    //评论详情数据处理
    private void setAuditData(List<DetailBean.ReturnDataBean.AuditDtoBean> datas) {
        // Flattens the audit entries into one comment list. Each entry with non-empty auditContext
        // adds an item, followed by that entry's replies in order, and an entry with empty text
        // still adds its replies. auditId and auditUserId keep the values of the last entry, e.g.
        // entries with shid 5 then 9 give auditId 9.
        CommentListBean bean = new CommentListBean();
        int auditUserId = 0;
        int auditId = 0;
        // Because isAudit is reset here, the bean below is always built with setAudit(false).
        isAudit = false;
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).auditContext != null && (!datas.get(i).auditContext.equals(""))) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).headImage, datas.get(i).auditUserName,
                        datas.get(i).addDateTime, datas.get(i).auditContext);
                listBean.add(item);
            }
            auditId = datas.get(i).shid;
            auditUserId = datas.get(i).auditUserId;

            List<DetailBean.ReturnDataBean.AuditDtoBean.ReplyListBean> commentList = datas.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    DetailBean.ReturnDataBean.AuditDtoBean.ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyName,
                            replyItem.addDateTime, replyItem.replayContext);

                    listBean.add(commentReplyItem);
                }
            }
        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        // The bean reaches the fragment as a Serializable argument under GlobalVariable.DATAS.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComments(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription stays null if no request was started, hence the null check.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
