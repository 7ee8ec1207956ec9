/*
 * Shows one violation record looked up by id. getIntentData reads the id from the launching intent
 * and starts an asynchronous Retrofit request. A successful response goes through parseJson, which
 * fills the text views, the auditor names and the picture grid. setAuditData then turns the audit
 * entries and their replies into a CommentListBean for a CommentsListFragment. The progress bar is
 * shown before the request is enqueued and is dismissed on every failure path and at the end of
 * parseJson; onDestroy cancels the call.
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
import user.rallanix.com.activity.app.ziyuan.bean.IllagelRecordDetailsBean;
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

/*
* 违章记录详情界面
* */
public class IllagelRecordDetailActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_illageldetail_name)//车辆名称
    TextView tv_illageldetail_name;
    @BindView(R.id.tv_illageldetail_platenumber)//车牌号
    TextView tv_illageldetail_platenumber;
    @BindView(R.id.tv_illageldetail_dept)//部门
    TextView tv_illageldetail_dept;
    @BindView(R.id.tv_illageldetail_responsible)//负责人
    TextView tv_illageldetail_responsible;
    @BindView(R.id.tv_illageldetail_illagelproject)//违章项目
    TextView tv_illageldetail_illagelproject;
    @BindView(R.id.et_illageldetail_illagelamount)//违章金额
    TextView et_illageldetail_illagelamount;
    @BindView(R.id.tv_illageldetail_paidamount)//已交款金额
    TextView tv_illageldetail_paidamount;
    @BindView(R.id.tv_illageldetail_unpaymount)//未交款金额
    TextView tv_illageldetail_unpaymount;
    @BindView(R.id.tv_illageldetail_invoiceamount)
    TextView tv_illageldetail_invoiceamount;
    @BindView(R.id.tv_illageldetail_repairunit)
    TextView tv_illageldetail_repairunit;
    @BindView(R.id.tv_illageldetail_audit)//审核人
    TextView tv_illageldetail_audit;
    @BindView(R.id.gvp_illagel_detail)//图片列表
    GridViewPicSelect gvp_illagel_detail;


    /**
     * URL list shared by reference: the same object is given to the grid adapter and sent as the
     * "list" extra when a picture is clicked.
     */
    private ArrayList<String> picDatas;
    /**
     * Only filled when isAudit is true; it then replaces illagelId as the id that is requested.
     */
    private int recordId;
    /**
     * Id actually requested; 0 (no extra present) means no request is made.
     */
    private int illagelId;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Call<IllagelRecordDetailsBean> requestIllagelDetail;
    /**
     * Read from the intent first, to choose which extra holds the id. setAuditData later
     * overwrites it from the first audit entry, and the comments fragment receives that later
     * value.
     */
    private boolean isAudit;
    FragmentTransaction transaction;
    FragmentManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_illagel_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tv_project_title.setText("违章详情");
        // Starts the network load, so the title is set before any data arrives.
        getIntentData();
    }

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The back arrow closes the screen. The ViewBinding class routes the debounced click here.
     */
    @OnClick({R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * Example: extras id=12, isAudit=true, recordId=34 request record "34". With isAudit=true and
     * no recordId the id becomes 0, nothing is requested and the fields stay empty.
     */
    private void getIntentData() {
        illagelId = getIntent().getIntExtra("id", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            illagelId = recordId;
        }
        if (illagelId != 0) {
            L.i("illagelId : " + illagelId);
            requestIllageliRecord(String.valueOf(illagelId));
        }
    }

    /**
     * Builds the API from the shared Retrofit instance and attaches the access token. The
     * callbacks run on the Android main thread, so they may touch views directly.
     */
    private void requestIllageliRecord(String illagelId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        requestIllagelDetail = api.requestIllagelDetail(illagelId, GlobalVariable.getAccessToken());
        showProgressBar();
        requestIllagelDetail.enqueue(new Callback<IllagelRecordDetailsBean>() {
            @Override
            public void onResponse(Call<IllagelRecordDetailsBean> call, Response<IllagelRecordDetailsBean> response) {
                // isSuccessful only means an HTTP 2xx status. parseJson itself handles a null body
                // or null returnData and dismisses the progress bar in that case.
                if (response.isSuccessful()) {
                    parseJson(response.body());
                    if (response.body() != null && response.body().returnData != null) {
                        // Runs after parseJson, so the detail fields are already filled when the
                        // comments fragment is attached.
                        setAuditData(response.body().returnData.auditBeanList);
                    }
                } else {
                    // Non-2xx status: show the server-error message and stop the spinner, because
                    // parseJson, which would dismiss it, is never reached.
                    T.show(IllagelRecordDetailActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<IllagelRecordDetailsBean> call, Throwable t) {
                T.show(IllagelRecordDetailActivity.this, getString(R.string.server_error));
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }

    /**
     * Copies the record into the views. Numeric amounts go through String.valueOf, so they are
     * shown without formatting.
     */
    private void parseJson(IllagelRecordDetailsBean body) {
        if (body == null || body.returnData == null) {
            L.i("暂无数据");
            dismissProgressBar();
            return;
        }
        IllagelRecordDetailsBean.ReturnDataBean item = body.returnData;
        tv_illageldetail_name.setText(item.celiaName);//车辆名称
        tv_illageldetail_platenumber.setText(item.licenseNumber);//车牌号
        tv_illageldetail_dept.setText(item.deptName);//车辆部门
        tv_illageldetail_responsible.setText(item.responsible);//负责人
        tv_illageldetail_illagelproject.setText(item.illegalProject);//违章项目
        et_illageldetail_illagelamount.setText(String.valueOf(item.illegalAmount));//违章金额
        tv_illageldetail_paidamount.setText(String.valueOf(item.paidAmount));
        tv_illageldetail_unpaymount.setText(String.valueOf(item.unPaidAmount));
        tv_illageldetail_invoiceamount.setText(String.valueOf(item.invoiceAmount));//发票金额
        tv_illageldetail_repairunit.setText(String.valueOf(item.repairUnit));

        // Joins every auditor name followed by a space, e.g. entries "A" and "B" give "A B ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < item.auditBeanList.size(); i++) {
            sb.append(item.auditBeanList.get(i).auditUserName);
            sb.append(" ");
        }
        tv_illageldetail_audit.setText(sb.toString());

        // Pictures are set up before the spinner is dismissed, so the grid is filled by the time
        // loading ends.
        initPictureChoose(item);
        dismissProgressBar();
    }

    /**
     * Appends every attachment URL to picDatas. The adapter is created and attached only on the
     * first call; later calls reuse it and only reset the click listener.
     */
    private void initPictureChoose(IllagelRecordDetailsBean.ReturnDataBean returnData) {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        for (int i = 0; i < returnData.attaList.size(); i++) {
            picDatas.add(returnData.attaList.get(i).attachmentUrl);
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_illagel_detail.setAdapter(gridViewPicSelectAdapter);
        }
        gvp_illagel_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the full-screen viewer on the clicked picture with deletion hidden, using
                // request code 40.
                Intent intent = new Intent(IllagelRecordDetailActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });
    }

    /**
     * Replaced by a new instance on each initComments call.
     */
    CommentsListFragment commentsListFragment;

    /**
     * Each call puts a new fragment in fragment_container, replacing any fragment already there. The CommentListBean travels in the
     * bundle under GlobalVariable.DATAS.
     */
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();
        if (bundle != null)
            commentsListFragment.setArguments(bundle);

        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, commentsListFragment);
            transaction.commit();
        }
    }

    /**
     * Builds the comment thread in server order: for each audit entry, its own non-empty
     * auditContext comes first, then its replies. An empty list adds no fragment. Example: entry 1
     * (auditState 0, context "ok", one reply) and entry 2 (empty context) give items [entry 1,
     * reply 1], isAudit=true, and entry 2's ids.
     */
    private void setAuditData(List<IllagelRecordDetailsBean.ReturnDataBean.AuditBeanListBean> datas) {
        CommentListBean bean = new CommentListBean();
        List<CommentListBean.CommentItem> listBean;

        int auditUserId = 0;
        int auditId = 0;
        if (datas.size() > 0) {
            // Only the first entry's state decides isAudit: 0 gives true, any other value gives
            // false.
            if (datas.get(0).auditState == 0) {
                isAudit = true;
            } else {
                isAudit = false;
            }
            listBean = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                // An entry with a null or empty auditContext adds no comment item of its own, but
                // its ids and replies are still used.
                if (datas.get(i).auditContext != null && !datas.get(i).auditContext.equals("")) {
                    CommentListBean.CommentItem item = new CommentListBean.CommentItem(datas.get(i).userHeadImg,
                            datas.get(i).auditUserName, datas.get(i).addDateTime, datas.get(i).auditContext);
                    listBean.add(item);
                }
                // Overwritten on each pass, so the bean carries the ids of the last audit entry.
                auditId = datas.get(i).auditId;
                auditUserId = datas.get(i).auditUserId;

                List<IllagelRecordDetailsBean.ReturnDataBean.AuditBeanListBean.ReplyListBean> commentList = datas.get(i).replyList;
                if (commentList != null) {
                    for (int j = 0; j < commentList.size(); j++) {
                        IllagelRecordDetailsBean.ReturnDataBean.AuditBeanListBean.ReplyListBean replyItem = commentList.get(j);
                        CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                                replyItem.replyUserName, replyItem.addDateTime, replyItem.replayContext);
                        listBean.add(commentReplyItem);
                    }
                }
            }
            // The fragment reads the bean from its arguments under GlobalVariable.DATAS.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setAuditId(auditId);
            bundle.putSerializable(GlobalVariable.DATAS, bean);

            initComments(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has been called, so only a call that was actually
        // started gets cancelled.
        if (requestIllagelDetail != null && requestIllagelDetail.isExecuted()) {
            requestIllagelDetail.cancel();
        }
    }
}
