/*
 * Shows one vehicle accident record fetched through CarManageApi, together with its attached
 * pictures and an audit comment thread. getIntentData chooses the record id and, if it is
 * non-zero, starts requestCarAccidentDetail. On a successful response parseJson fills the text
 * views and the picture grid, then setAuditData flattens the audit entries and their replies into
 * a CommentListBean and adds a CommentsListFragment to fragment_container. The progress bar shown
 * before the request is dismissed in each error branch and at the end of parseJson, and the
 * pending call is cancelled in onDestroy.
 */
package user.rallanix.com.activity.app.ziyuan.activity.carmanagement;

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
import user.rallanix.com.activity.app.ziyuan.bean.AccidentDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CarManageApi;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 事故记录页
 */

public class AccidentRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;

    @BindView(R.id.tv_accidentdetail_name)
    TextView tvAccidentdetailName;
    @BindView(R.id.tv_accidentdetail_platenumber)
    TextView tvAccidentdetailPlatenumber;
    @BindView(R.id.tv_accidentdetail_dept)
    TextView tvAccidentdetailDept;
    @BindView(R.id.tv_accidentdetail_responseible)
    TextView tvAccidentdetailResponseible;
    @BindView(R.id.tv_accidentdetail_accidenttime)
    TextView tvAccidentdetailAccidenttime;
    @BindView(R.id.tv_accidentdetail_accident_respons)
    TextView tvAccidentdetailAccidentRespons;
    @BindView(R.id.tv_accidentdetail_accident_amount)
    TextView tvAccidentdetailAccidentAmount;
    @BindView(R.id.tv_accidentdetail_insurancepaymentamount)
    TextView tvAccidentdetailInsurancepaymentamount;
    @BindView(R.id.tv_accidentdetail_other_amount)
    TextView tvAccidentdetailOtherAmount;
    @BindView(R.id.tv_accidentdetail_audit)
    TextView tvAccidentdetailAudit;
    @BindView(R.id.gvp_shigu_detail)
    GridViewPicSelect gvp_shigu_detail;

    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Attachment URLs of the record, used both by the grid adapter and as the list handed to
     * CheckPictureActivity.
     */
    private ArrayList<String> picDatas;

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    private Call<AccidentDetailBean> requestAccidentDetail;
    /**
     * Starts from the "isAudit" extra, but setAuditData overwrites it from the first audit entry
     * when the list is non-empty.
     */
    private boolean isAudit;
    private int recordId;
    /**
     * Id sent to the server; 0 means no usable id was given, and then no request is made.
     */
    private int acdId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        tvProjectTitle.setText("事故记录详情");
        getIntentData();
    }

    private void getIntentData() {
        // Example: id=5, isAudit=true, recordId=9 gives acdId 9; with isAudit true and no
        // recordId, acdId becomes 0 even though id was 5.
        acdId = getIntent().getIntExtra("id", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            acdId = recordId;
        }
        // With acdId 0 nothing is requested, the progress bar is never shown and the views keep
        // their layout contents.
        if (acdId != 0) {
            requestCarAccidentDetail(String.valueOf(acdId));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accident_record_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    //请求数据
    private void requestCarAccidentDetail(String acdId) {
        final Retrofit retrofit = NetUtils.getRetrofit();
        final CarManageApi carManageApi = retrofit.create(CarManageApi.class);
        // The id travels as a string together with the current access token; the call is created
        // before the progress bar is shown.
        requestAccidentDetail = carManageApi.requestAccidentDetail(acdId, GlobalVariable.getAccessToken());
        showProgressBar();
        requestAccidentDetail.enqueue(new Callback<AccidentDetailBean>() {
            @Override
            public void onResponse(Call<AccidentDetailBean> call, Response<AccidentDetailBean> response) {
                if (response.isSuccessful()) {

                    // parseJson handles a null body or returnData itself; setAuditData runs only
                    // when both are present, so the comment fragment is added only for real data
                    // and only after the views are filled.
                    parseJson(response.body());
                    if (response.body() != null && response.body().returnData != null) {
                        setAuditData(response.body().returnData.auditBeanList);
                    }
                } else {
                    L.i(response.errorBody().toString());
                    T.show(AccidentRecordDetailsActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<AccidentDetailBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                T.show(AccidentRecordDetailsActivity.this, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(AccidentDetailBean body) {
        if (body == null || body.returnData == null) {
            L.i("暂无数据");
            dismissProgressBar();
            return;
        }
        // Text fields are shown as received, while the three amounts go through String.valueOf.
        AccidentDetailBean.ReturnDataBean item = body.returnData;
        tvAccidentdetailName.setText(item.celiaName);
        tvAccidentdetailPlatenumber.setText(item.licenseNumber);
        tvAccidentdetailDept.setText(item.deptName);
        tvAccidentdetailResponseible.setText(item.responsible);
        try {
            tvAccidentdetailAccidenttime.setText(item.accidentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvAccidentdetailAccidentRespons.setText(item.accidentRespons);
        tvAccidentdetailAccidentAmount.setText(String.valueOf(item.accidenAmount));
        tvAccidentdetailInsurancepaymentamount.setText(String.valueOf(item.insurancePaymentAmount));
        tvAccidentdetailOtherAmount.setText(String.valueOf(item.otherAmount));
        // Audit user names are joined with a trailing space each; for example, two names A and B
        // produce "A B ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < item.auditBeanList.size(); i++) {
            sb.append(item.auditBeanList.get(i).auditUserName);
            sb.append(" ");
        }

        tvAccidentdetailAudit.setText(sb.toString());


        //图片展示
        initPictureChoose(item);
        dismissProgressBar();
    }

    /**
     * 图片设置
     *
     * @param returnData
     */
    private void initPictureChoose(AccidentDetailBean.ReturnDataBean returnData) {
        // picDatas is created once and only ever appended to; the adapter is built only on the
        // first call, using this list.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        for (int i = 0; i < returnData.attaList.size(); i++) {
            picDatas.add(returnData.attaList.get(i).attachmentUrl);
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_shigu_detail.setAdapter(gridViewPicSelectAdapter);
        }

        // Tapping a picture opens CheckPictureActivity on the full URL list at the tapped
        // position, with deletion hidden, under request code 40.
        gvp_shigu_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AccidentRecordDetailsActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });

    }

    FragmentManager manager;
    FragmentTransaction transaction;
    /**
     * Set by initComments, which creates a new fragment on each call.
     */
    CommentsListFragment commentsListFragment;

    //意见内容数据导入
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();
        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            // Uses add, so every call puts another fragment into fragment_container; it runs once
            // per successful response.
            transaction.add(R.id.fragment_container, commentsListFragment);
            transaction.commit();
        }
    }

    /**
     * Builds the comment thread and audit mode that CommentsListFragment receives.
     */
    private void setAuditData(List<AccidentDetailBean.ReturnDataBean.AuditBeanListBean> datas) {
        CommentListBean bean = new CommentListBean();
        int auditId = 0;
        int auditUserId = 0;
        // The first entry's auditState decides the mode: 0 sets isAudit true, anything else false.
        // This overrides the isAudit flag read from the intent; an empty list keeps it.
        if (!datas.isEmpty() && datas.get(0).auditState == 0) {

            isAudit = true;
        } else if (!datas.isEmpty()) {
            isAudit = false;
        }

        List<CommentListBean.CommentItem> listBean = new ArrayList<>();

        // An entry with a non-empty auditContext becomes a comment, followed by all of its
        // replies; replies are added even when the entry's own context is empty. Example: entry 1
        // with context "ok" and one reply, then entry 2 with empty context, gives [entry 1, reply
        // 1].
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).auditContext != null && !datas.get(i).auditContext.equals("")) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg, datas.get(i).auditUserName, datas.get(i).addDateTime, datas.get(i).auditContext);
                listBean.add(item);
            }
            // Overwritten on every pass, so the ids sent on come from the last entry; an empty
            // list leaves both at 0.
            auditId = datas.get(i).auditId;
            auditUserId = datas.get(i).auditUserId;
            List<AccidentDetailBean.ReturnDataBean.AuditBeanListBean.ReplyListBean> commentList = datas.get(i).replyList;

            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    AccidentDetailBean.ReturnDataBean.AuditBeanListBean.ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyUserName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }

        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        // The fragment reads this bean back from its arguments under the GlobalVariable.DATAS key.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComments(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a call that has already been enqueued is cancelled; if no request was started the
        // field is null and nothing happens.
        if (requestAccidentDetail != null && requestAccidentDetail.isExecuted()) {
            requestAccidentDetail.cancel();
        }
    }
}
