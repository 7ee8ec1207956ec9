/*
 * Shows the details of one seal, fetched from the server by id, plus its approval comments.
 * initView sets the title and scroll position, then getIntentData picks the id and
 * initSignetDetail sends an asynchronous Retrofit request with the current access token. On
 * success, parseJson fills the text fields and the picture grid. setAuditData then turns the audit
 * record and its replies into a CommentListBean, which initComments hands to a
 * CommentsListFragment placed in the fragment container. The pending call is kept in a field so
 * onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.ziyuan.activity.yinzhangmanagement;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.SignetDetailBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.SignetManageApi;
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
 * 印章查看详情界面
 *
 */

public class YinZhangChaKanDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_signet_name)
    TextView tv_signet_name;//印章名称
    @BindView(R.id.tv_signet_number)
    TextView tv_signet_number;//印章编号
    @BindView(R.id.tv_signet_depname)
    TextView tv_signet_depname;//所属部门
    @BindView(R.id.tv_signet_shape)
    TextView tv_signet_shape;//印章形态
    @BindView(R.id.tv_signet_material)
    TextView tv_signet_material;//印章材质
    @BindView(R.id.tv_signet_savedate)
    TextView tv_signet_savedate;//保存日期
    @BindView(R.id.tv_signet_maker)
    TextView tv_signet_maker;//制作方
    @BindView(R.id.tv_signet_keeper)
    TextView tv_signet_keeper;//保管人
    @BindView(R.id.tv_signet_audituser)
    TextView tv_signet_audituser;//审批人
    @BindView(R.id.tv_signet_savespace)
    TextView tv_signet_savespace;//保存空间
    @BindView(R.id.tv_signet_status)
    TextView tv_signet_status;//状态
    @BindView(R.id.back)
    ImageView iv_appman_back;
    @BindView(R.id.scrollview_yinzhangdetail)
    ScrollView scrollview_yinzhangdetail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gvp_stamp_detail)
    GridViewPicSelect gvp_stamp_detail;//印章图片

    /**
     * Holds the detail request so onDestroy can cancel it if the screen closes while the call is
     * still pending.
     */
    private Call<SignetDetailBean> requestSignetDetail;
    /**
     * First read from the intent extra. setAuditData overwrites it with true when auditState is 0
     * and false otherwise, and that final value is what the comments fragment receives.
     */
    private boolean isAudit;
    FragmentManager manager;
    FragmentTransaction transaction;//事务对象
    CommentsListFragment commentsListFragment;

    private int recordId;
    private int serlId;

    private ArrayList<String> picDatas; //印章路径（图片格式）
    GridViewPicSelectAdapter gridViewPicSelectAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resolves which record to load. Example: extras id=5, isAudit=true, recordId=12 load record
     * 12, while the same extras with isAudit=false load record 5. When the resolved id is 0 (for
     * example, a missing extra), no request is sent and the screen keeps its empty layout.
     */
    private void getIntentData() {

        serlId = getIntent().getIntExtra("id", 0);
        L.i("serlId : " + serlId);
        //审批页面跳转过来的
        isAudit = getIntent().getBooleanExtra("isAudit", false);

        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            serlId = recordId;
        }

        if (serlId != 0) {
            initSignetDetail(String.valueOf(serlId));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("印章详情");
        // The scroll position is set before any data arrives, so it applies to the empty layout.
        scrollview_yinzhangdetail.smoothScrollTo(0, 20);//滚轴置首
        getIntentData();
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_yinzhang_xiangqing;
    }


    @OnClick(R.id.back)
    public void onClickBack(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * The progress bar shown here is only hidden in a callback: inside parseJson on success, or in
     * the error branches.
     */
    private void initSignetDetail(String serlId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        SignetManageApi api = retrofit.create(SignetManageApi.class);
        requestSignetDetail = api.requestSignetDetail(serlId, GlobalVariable.getAccessToken());
        showProgressBar();
        requestSignetDetail.enqueue(new retrofit2.Callback<SignetDetailBean>() {
            @Override
            public void onResponse(Call<SignetDetailBean> call, Response<SignetDetailBean> response) {
                // Fields are filled first, then the approval section is built only when returnData
                // and its audit record are present.
                if (response.isSuccessful()) {
                    parseJson(response.body());
                    // The approval section is only built when the audit record exists. Without
                    // one, no comments fragment is added at all.
                    if (response.body().returnData!=null && response.body().returnData.auditBean != null){
                        setAuditData(response.body().returnData.auditBean);
                    }
                } else {
                    // Non-2xx responses and transport failures in onFailure give the same
                    // server_error toast.
                    T.show(YinZhangChaKanDetailsActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<SignetDetailBean> call, Throwable t) {
                T.show(YinZhangChaKanDetailsActivity.this, getString(R.string.server_error));
                dismissProgressBar();
            }
        });
    }


    /**
     * Copies each returnData field into its text view. The approver name is set to null when there
     * is no audit record. A null bean or null returnData only logs and hides the progress bar,
     * leaving the views as laid out.
     */
    private void parseJson(SignetDetailBean bean) {
        if (bean != null && bean.returnData != null) {
            SignetDetailBean.ReturnDataBean item = bean.returnData;

            tv_signet_name.setText(item.sealTitle);
            tv_signet_number.setText(item.sealNo);
            tv_signet_depname.setText(item.deptName);
            tv_signet_shape.setText(item.sealShape);
            tv_signet_material.setText(item.sealMaterial);
            tv_signet_savedate.setText(item.saveDate);
            tv_signet_maker.setText(item.maker);
            tv_signet_keeper.setText(item.keeperName);
            tv_signet_audituser.setText(item.auditBean != null ? item.auditBean.auditUserName : null);
            tv_signet_savespace.setText(item.saveSpace);

            // archiveStatus 1 shows archived and 0 shows lent out. Any other value leaves the
            // status text untouched.
            if (item.archiveStatus == 1) {
                tv_signet_status.setText("归档");
            } else if (item.archiveStatus == 0) {
                tv_signet_status.setText("借出");
            }
            initPictureChoose(item);
            dismissProgressBar();
        } else {
            L.i("暂无数据");
            dismissProgressBar();
        }
    }
    /**
     * Appends each attachment URL to picDatas. The adapter is created with that same list only on
     * the first call, with false as its third argument. A tapped image opens CheckPictureActivity
     * with the whole URL list and the tapped position, with delete hidden, under request code 40.
     */
    private void initPictureChoose(SignetDetailBean.ReturnDataBean returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        for (int i = 0; i < returnData.attaList.size(); i++) {

            picDatas.add(returnData.attaList.get(i).attachmentUrl);
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_stamp_detail.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_stamp_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(YinZhangChaKanDetailsActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);

            }
        });
    }

    /**
     * Adds a new CommentsListFragment to fragment_container in one committed transaction. Each
     * call adds another fragment rather than replacing an earlier one.
     */
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();  //审批
        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();//实例化

            transaction.add(R.id.fragment_container, commentsListFragment);
            transaction.commit();//提交
        }
    }

    /**
     * 设置审批部分
     */
    private void setAuditData(SignetDetailBean.ReturnDataBean.AuditBean datas) {

        CommentListBean bean = new CommentListBean();

        // auditState 0 is the only value that makes isAudit true.
        if (datas.auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        if (datas.auditContext != null && !datas.auditContext.equals("")) {
            CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.userHeadImg, datas.auditUserName,
                    datas.addDateTime, datas.auditContext);

            listBean.add(item);
        }

        int auditId = datas.auditId;
        int auditUserId = datas.auditUserId;
        List<SignetDetailBean.ReturnDataBean.AuditBean.ReplyListBean> commentList = datas.replyList;
        if (commentList != null) {
            for (int j = 0; j < commentList.size(); j++) {
                SignetDetailBean.ReturnDataBean.AuditBean.ReplyListBean replyItem = commentList.get(j);

                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyUserName,
                        replyItem.addDateTime, replyItem.replayContext);
                listBean.add(commentReplyItem);
            }

        }
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComments(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once the call has been enqueued, so a request that was never started
        // is left alone.
        if (requestSignetDetail != null && requestSignetDetail.isExecuted()) {
            requestSignetDetail.cancel();
        }
    }
}
