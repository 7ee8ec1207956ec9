/*
 * Shows one approval record. Its ids come from the launching Intent. A Retrofit call through
 * ApproveManageApi, sent with the access token, the id and aId, returns the record, which fills
 * the header texts, an audit timeline list, an attachment grid and a comment fragment in
 * fragment_container. The first load runs parseJson, then setAuditData with flag true, which adds
 * the fragment. The fragment's refresh callback sends the timeline-only request, which reaches
 * setAuditData with flag false and updates that fragment in place. Both requests are stored in
 * requestApproveDetail, so onDestroy cancels whichever was enqueued last.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import user.rallanix.com.activity.app.ziyuan.utils.MyListView;
import user.rallanix.com.activity.office.approve.adapter.TimeLineAdapter;
import user.rallanix.com.activity.office.approve.bean.ApproveDetailBean;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.ApproceAuditFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class ApproveDetial extends BaseActivity {


    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_approve_detail_type)
    TextView tvApproveDetailType;
    @BindView(R.id.tv_approve_detail_name)
    TextView tvApproveDetailName;
    @BindView(R.id.tv_approve_detail_content)
    TextView tvApproveDetailContent;
    @BindView(R.id.tv_approve_detail_time)
    TextView tvApproveDetailTime;
    @BindView(R.id.tv_approve_detail_approvtor)
    TextView tv_approve_detail_approvtor;
    @BindView(R.id.lv_audit_line)
    MyListView lv_audit_line;
    @BindView(R.id.gvp_approve_detail)
    GridViewPicSelect gvp_approve_detail;

    /**
     * Id sent to the detail request; replaced by the "recordId" extra when isAudit is true, and 0
     * means no request is made.
     */
    private int approveId;
    private int recordId;
    private String approveType;
    private int processState;
    private Call<ApproveDetailBean> requestApproveDetail;
    /**
     * Same list object that initTimeLine hands to the timeline adapter on first load.
     */
    private List<ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean> timeLineDatas;
    private TimeLineAdapter timeLineAdapter;
    FragmentManager manager;
    ApproceAuditFragment approceAuditFragment;
    FragmentTransaction transaction;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    private boolean isAudit;
    /**
     * Copied from each response before setAuditData runs, because setAuditData stores it in the
     * CommentListBean passed to the fragment.
     */
    private String approvalTypeId;
    /**
     * Sent with every detail request as the last argument; 0 when the extra is absent.
     */
    private int aId;
    /**
     * Attachment URLs shown in the grid and handed in full to the picture viewer on click.
     */
    private ArrayList<String> picDatas;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("申请详情");
        // Called after the title is set; it may start the network request right away.
        getIntentData();
    }

    /**
     * 初始化列表
     */
    private void initTimeLine(List<ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean> datas) {
        timeLineDatas = datas;
        lv_audit_line.setDividerHeight(0);
        // The adapter is created once; later calls pass the new list through refresh instead of
        // replacing the adapter.
        if (timeLineAdapter == null) {
            timeLineAdapter = new TimeLineAdapter(ApproveDetial.this, timeLineDatas);
            lv_audit_line.setAdapter(timeLineAdapter);
        } else {
            timeLineAdapter.refresh(datas);
        }
    }

    /**
     * 接收审批跳转过来的详情需要的主键
     */
    private void getIntentData() {
        approveId = getIntent().getIntExtra("id", 0);
        approveType = getIntent().getStringExtra("approveType");
        // Status defaults to -1 when the extra is absent.
        processState = getIntent().getIntExtra("status", -1);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        aId = getIntent().getIntExtra("aId", 0);
        // For an audit entry the record id, not the "id" extra, selects what to load.
        if (isAudit) {
            approveId = getIntent().getIntExtra("recordId", 0);
            L.i("recordId : " + recordId + " isAudit : " + isAudit);
        }
        // With no usable id only the static title is shown, and no request or progress bar is
        // started.
        if (approveId != 0) {
            requestApproveDetail(approveId);
        }
        L.i("aId : " + aId);
        L.i("approveId : " + approveId);

    }

    /**
     * 请求申报详情数据
     */
    private void requestApproveDetail(int id) {
        Retrofit retrofit = NetUtils.getRetrofit();
        ApproveManageApi approveDetailApi = retrofit.create(ApproveManageApi.class);
        requestApproveDetail = approveDetailApi.requestApproveDetail(GlobalVariable.getAccessToken(), id, aId);
        // Shown before enqueue; each callback path below dismisses it.
        showProgressBar();
        requestApproveDetail.enqueue(new Callback<ApproveDetailBean>() {
            @Override
            public void onResponse(Call<ApproveDetailBean> call, Response<ApproveDetailBean> response) {
                // A 2xx status can still carry a null body, which parseJson handles.
                if (response.isSuccessful()) {
                    parseJson(response.body());
                } else {
                    T.show(ApproveDetial.this, "数据获取失败");
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<ApproveDetailBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                // Network or conversion failures land here, and so does a cancel from onDestroy.
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    /**
     * Sends the same request as requestApproveDetail, but on success updates only approvalTypeId,
     * the timeline and the existing comment fragment; header texts and pictures stay as they were.
     */
    private void requestApproveDetailRefreshTimeLine(int id) {
        Retrofit retrofit = NetUtils.getRetrofit();
        ApproveManageApi approveDetailApi = retrofit.create(ApproveManageApi.class);
        requestApproveDetail = approveDetailApi.requestApproveDetail(GlobalVariable.getAccessToken(), id, aId);
        showProgressBar();
        requestApproveDetail.enqueue(new Callback<ApproveDetailBean>() {
            @Override
            public void onResponse(Call<ApproveDetailBean> call, Response<ApproveDetailBean> response) {
                if (response.isSuccessful()) {

                    // The null check is inline here, so this path never reaches parseJson.
                    if (response.body() == null || response.body().returnData == null) {
                        T.show(ApproveDetial.this, "数据为空");
                        dismissProgressBar();
                        return;
                    }
                    approvalTypeId = response.body().returnData.approvalTypeId;
                    initTimeLine(response.body().returnData.pubAuditDtoCollection);
                    // false routes to updateComments, which expects the fragment added on first
                    // load.
                    setAuditData( response.body().returnData.pubAuditDtoCollection,false);
                } else {
                    T.show(ApproveDetial.this, "数据获取失败");
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<ApproveDetailBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(ApproveDetailBean bean) {
        if (bean == null || bean.returnData == null) {
            T.show(this, "数据为空");
            dismissProgressBar();
            return;
        }
        // Must be set before setAuditData, which copies it into the bean for the fragment.
        approvalTypeId = bean.returnData.approvalTypeId;
        initTimeLine(bean.returnData.pubAuditDtoCollection);
        //初始化评论
        setAuditData(bean.returnData.pubAuditDtoCollection,true);

        ApproveDetailBean.ReturnDataBean item = bean.returnData;
        // The type row shows the raw approvalTypeId value.
        tvApproveDetailType.setText(item.approvalTypeId);
        tvApproveDetailName.setText(item.approvalTitle);
        tvApproveDetailContent.setText(item.approvalContext);
        tvApproveDetailTime.setText(item.addDateTime);
        tv_approve_detail_approvtor.setText(item.userName);
        //图片初始化
        initPictureChoose(item);
        dismissProgressBar();
    }


    @OnClick(R.id.iv_appexa_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initPictureChoose(ApproveDetailBean.ReturnDataBean returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }

        // URLs are added in attachment order, so a grid position indexes the same list that is
        // passed to the viewer.
        for (int i = 0; i < returnData.pubAttachementCollection.size(); i++) {
            picDatas.add(returnData.pubAttachementCollection.get(i).attachmentUrl);
        }

        // The adapter is created and bound once and shares the picDatas list.
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_approve_detail.setAdapter(gridViewPicSelectAdapter);
        }

        //点击查看大图
        gvp_approve_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ApproveDetial.this, CheckPictureActivity.class);

                // The viewer gets every URL plus the tapped position, and isShowDelete false hides
                // deletion.
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);

            }
        });
    }


    /**
     * Adds a new fragment unless one was restored into the container, which is then updated. It
     * runs only on first load (flag true). The fragment's refresh callback reloads with approveId
     * through the timeline-only request.
     */
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        ApproceAuditFragment restored = (ApproceAuditFragment) manager.findFragmentById(R.id.fragment_container);
        approceAuditFragment = restored != null ? restored : new ApproceAuditFragment();
        // Attached to a restored fragment and to a new one alike, so either can trigger the
        // refresh.
        approceAuditFragment.setOnRefreshTimeLine(new ApproceAuditFragment.onRefreshTimeLine() {
            @Override
            public void refresh() {
                requestApproveDetailRefreshTimeLine(approveId);
            }
        });
        if (restored != null) {
            approceAuditFragment.updateUI(bundle);
            return;
        }
        // Arguments are set only on a new fragment; a restored one gets the data through updateUI
        // instead.
        if (bundle != null)
            approceAuditFragment.setArguments(bundle);
        if (approceAuditFragment != null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, approceAuditFragment);
            transaction.commit();
        }

    }

    /**
     * Flattens the audit steps into one CommentListBean and passes it to the comment fragment. For
     * each step, a non-empty auditContext becomes a comment, that step's replies follow it, and
     * one entry each goes into auditUserList, shIdList and isAuditList, so those three stay
     * index-aligned with the steps. Example: step A with text, two replies and state 0, then step
     * B with empty text and state 1, gives comments [A, A reply 1, A reply 2], isAuditList [true,
     * false] and auditUserList [A's user, B's user].
     */
    private void setAuditData(List<ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean> datas, boolean flag) {
        CommentListBean bean = new CommentListBean();
        List<Integer> auditUserList = new ArrayList<>();
        List<Integer> shIdList = new ArrayList<>();
        List<Boolean> isAuditList = new ArrayList<>();
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).auditContext != null && !datas.get(i).auditContext.equals("")) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).headImage
                        , datas.get(i).auditUserName, datas.get(i).addDateTime, datas.get(i).auditContext);
                listBean.add(item);
            }
            // auditState 0 maps to true, and any other value maps to false.
            if (datas.get(i).auditState == 0) {
                isAuditList.add(true);
            } else {
                isAuditList.add(false);
            }
            auditUserList.add(datas.get(i).auditUserId);
            shIdList.add(datas.get(i).shid);
            List<ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean.ReplyListBean> commentList = datas.get(i).replyList;
            if (commentList != null)
                for (int j = 0; j < commentList.size(); j++) {
                    ApproveDetailBean.ReturnDataBean.PubAuditDtoCollectionBean.ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                            replyItem.replyName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }

        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAuditUserList(auditUserList);
        bean.setShIdList(shIdList);
        bean.approvalTypeId = approvalTypeId;
        bean.setIsAuditList(isAuditList);
        // Stored under GlobalVariable.DATAS for the fragment to read.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        if (flag) {
            initComments(bundle);
        } else {
            updateComments(bundle);
        }

    }

    /**
     * Finds the fragment by container id, so initComments must already have placed one there.
     */
    private void updateComments(Bundle bundle) {
        approceAuditFragment = (ApproceAuditFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
        approceAuditFragment.updateUI(bundle);
    }

    /**
     * Needs a finished first load, since timeLineAdapter is created only in initTimeLine.
     */
    public void refreshData() {
        timeLineAdapter.update();
        L.i("刷新列表");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the last request stored in the field is cancelled; Retrofit then reports it through
        // onFailure.
        if (requestApproveDetail != null && requestApproveDetail.isExecuted()) {
            requestApproveDetail.cancel();
        }
    }
}
