/*
 * Shows one vehicle repair record: it reads a record id from the launching intent, fetches the
 * record over Retrofit, fills the text fields and the picture grid, and mounts a comment fragment
 * built from the audit entries and their replies. Control runs from initView to getIntentData to
 * requestRepariRecord. On a successful response, parseJson fills the screen first and setAuditData
 * then builds the fragment's arguments. The isAudit field is shared: the intent sets it,
 * setAuditData may overwrite it, and the final value goes to the fragment. The pending call is
 * kept in a field so onDestroy can cancel it.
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
import user.rallanix.com.activity.app.ziyuan.bean.CarRepairRecordDetailBean;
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

/* 车辆维修记录详情 */
public class CheLiangYongCheWeiXiuDetailsActivity extends BaseActivity {
    /**
     * Filled by the generated binding class; a click on this view finishes the activity.
     */
    @BindView(R.id.iv_appexa_back)
            /*后退键*/
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
            /*标题*/
    TextView tv_project_title;
    @BindView(R.id.tv_repair_name)
            /*车名*/
    TextView tv_repair_name;
    @BindView(R.id.tv_repair_number)
            /*车牌号*/
    TextView tv_repair_number;
    @BindView(R.id.tv_repair_dept)
            /*所属部门*/
    TextView tv_repair_dept;
    @BindView(R.id.tv_repair_repairor)
            /*申请人*/
    TextView tv_repair_repairor;
    @BindView(R.id.tv_repair_repair_time)
            /*维修时间*/
    TextView tv_repair_repair_time;
    @BindView(R.id.tv_repair_repairamount)
            /*维修金额*/
    TextView tv_repair_repairamount;
    @BindView(R.id.et_repair_payamount)
            /*已付款*/
    TextView et_repair_payamount;
    @BindView(R.id.et_repair_unpaidamount)
            /*未付款*/
    TextView et_repair_unpaidamount;
    @BindView(R.id.tv_repair_invoiceamount)
            /*发票金额*/
    TextView tv_repair_invoiceamount;
    @BindView(R.id.tv_repair_unit)
            /*维修单位*/
    TextView tv_repair_unit;
    @BindView(R.id.tv_repair_audit)
            /*审批人*/
    TextView tv_repair_audit;
    @BindView(R.id.gvp_weixiu_detail)
    GridViewPicSelect gvp_weixiu_detail;
    /**
     * Created on first use and appended to by initPictureChoose; passed to the grid adapter and,
     * on a tap, to the picture viewer.
     */
    private ArrayList<String> picDatas;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Id of the record to load; 0 means none was given, and then no request is sent.
     */
    private int repId;

    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_cheliangweixiujilu_xiangqing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("维修记录详情");
        // Starts the load here because the callback writes into the bound views, which exist by
        // this point.
        getIntentData();
    }

    @OnClick({R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Empty override of the base class's no-argument hook; clicks are handled by the annotated
     * onClick(View) above.
     */
    @Override
    protected void onClick() {

    }

    /**
     * Left empty because loading starts from initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Read only when the intent marks an audit launch, and then it replaces repId.
     */
    private int recordId;

    private void getIntentData() {
        // Picks the id to load. For example, id=12, isAudit=true and recordId=30 loads record 30;
        // isAudit=true with no recordId yields 0, so nothing is requested even though id was 12.
        repId = getIntent().getIntExtra("id", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            repId = recordId;
        }
        if (repId != 0) {
            L.i("repId : " + repId);
            requestRepariRecord(String.valueOf(repId));
        }
    }

    /**
     * Kept so onDestroy can cancel it if the activity closes before the response arrives.
     */
    private Call<CarRepairRecordDetailBean> requestRepairDetail;

    /**
     * 请求维修记录详情
     *
     * @param repId
     */
    private void requestRepariRecord(String repId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi api = retrofit.create(CarManageApi.class);
        // The access token is sent along with the record id; a new API proxy is created for each
        // request.
        requestRepairDetail = api.requestRepairDetail(repId, GlobalVariable.getAccessToken());
        // The progress bar is dismissed on every path: by parseJson after any successful HTTP
        // response, or below on an HTTP error or a failure.
        showProgressBar();
        requestRepairDetail.enqueue(new Callback<CarRepairRecordDetailBean>() {
            @Override
            public void onResponse(Call<CarRepairRecordDetailBean> call, Response<CarRepairRecordDetailBean> response) {
                if (response.isSuccessful()) {
                    // parseJson handles a null body itself; setAuditData runs only when returnData
                    // is present, and after the fields are filled.
                    parseJson(response.body());
                    if (response.body() != null && response.body().returnData != null) {
                        setAuditData(response.body().returnData.auditBeanList);
                    }
                } else {
                    T.show(CheLiangYongCheWeiXiuDetailsActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<CarRepairRecordDetailBean> call, Throwable t) {
                T.show(CheLiangYongCheWeiXiuDetailsActivity.this, getString(R.string.server_error));
                dismissProgressBar();
                t.printStackTrace();
            }
        });

    }

    /**
     * 解析
     *
     * @param carRepairRecordDetailBean
     */
    private void parseJson(CarRepairRecordDetailBean carRepairRecordDetailBean) {
        // Both the body and returnData must be present; otherwise only the progress bar is
        // dismissed.
        if (carRepairRecordDetailBean != null && carRepairRecordDetailBean.returnData != null) {
            CarRepairRecordDetailBean.ReturnDataBean item = carRepairRecordDetailBean.returnData;
            tv_repair_name.setText(item.celiaName);
            tv_repair_number.setText(item.licenseNumber);
            tv_repair_dept.setText(item.deptName);
            tv_repair_repairor.setText(item.repairor);
            tv_repair_repair_time.setText(item.repairTime);
            // String.valueOf passes the value's text form; a numeric value given straight to
            // setText(int) would be read as a resource id.
            tv_repair_repairamount.setText(String.valueOf(item.repairAmount));
            et_repair_payamount.setText(String.valueOf(item.paidAmount));
            et_repair_unpaidamount.setText(String.valueOf(item.unPaidAmount));
            tv_repair_invoiceamount.setText(String.valueOf(item.invoiceAmount));
            tv_repair_unit.setText(item.repairUnit);
            // Joins every auditor name with a trailing space, so auditors A and B give "A B ".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < item.auditBeanList.size(); i++) {
                sb.append(item.auditBeanList.get(i).auditUserName);
                sb.append(" ");
            }
            tv_repair_audit.setText(sb.toString());
            // Pictures are set up before the progress bar is dismissed.
            initPictureChoose(item);
            dismissProgressBar();
        } else {
            L.i("暂无数据");
            dismissProgressBar();
        }
    }

    private void initPictureChoose(CarRepairRecordDetailBean.ReturnDataBean item) {
        // The list and the adapter are created only on the first call; any later call appends to
        // the existing list and keeps the existing adapter.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        for (int i = 0; i < item.attaList.size(); i++) {
            picDatas.add(item.attaList.get(i).attachmentUrl);
        }
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_weixiu_detail.setAdapter(gridViewPicSelectAdapter);
        }
        // A tap opens the viewer with every URL, the tapped index and deletion hidden, under
        // request code 40.
        gvp_weixiu_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(CheLiangYongCheWeiXiuDetailsActivity.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", i);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });
    }

    /**
     * Set from the intent in getIntentData; setAuditData may overwrite it before it is passed to
     * the comment fragment.
     */
    private boolean isAudit;

    /**
     * Filled by initComments when the comment fragment is added.
     */
    FragmentManager manager;
    FragmentTransaction transaction;
    CommentsListFragment commentsListFragment;

    /**
     * 设置审批意见列表数据
     *
     * @param audits
     */
    private void setAuditData(List<CarRepairRecordDetailBean.ReturnDataBean.AuditBeanListBean> audits) {
        // Flattens the audits into comment items: each audit with non-empty text adds one item,
        // followed by all of its replies in order. For example, A with text and 2 replies, then B
        // with empty text and 1 reply, gives A, A.r1, A.r2, B.r1.
        CommentListBean bean = new CommentListBean();
        int auditUserId = 0;
        int auditId = 0;
        // Only the first audit entry's auditState decides isAudit. A value of 0 gives true, and
        // that flag is passed to the comment fragment. An empty list keeps the intent's flag.
        if (!audits.isEmpty() && audits.get(0).auditState == 0) {
            isAudit = true;
        } else if (!audits.isEmpty()) {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < audits.size(); i++) {
            if (audits.get(i).auditContext != null && !audits.get(i).auditContext.equals("")) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(audits.get(i).userHeadImg, audits.get(i).auditUserName, audits.get(i).addDateTime, audits.get(i).auditContext);
                listBean.add(item);
            }
            // Overwritten on each pass, so the bean carries the ids of the last audit entry; both
            // stay 0 for an empty list.
            auditId = audits.get(i).auditId;
            auditUserId = audits.get(i).auditUserId;
            List<CarRepairRecordDetailBean.ReturnDataBean.AuditBeanListBean.ReplyListBean> commentList = audits.get(i).replyList;
            // An audit without a reply list adds no reply items.
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    CarRepairRecordDetailBean.ReturnDataBean.AuditBeanListBean.ReplyListBean replyItem = commentList.get(j);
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
        // The fragment receives the bean as a Serializable argument under GlobalVariable.DATAS.
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        initComments(bundle);
    }

    /**
     * 初始化评论列表显示
     */
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        // A new fragment is created and added to fragment_container on each call;
        // commitAllowingStateLoss lets the commit run even if the response arrives after the
        // activity state was saved.
        commentsListFragment = new CommentsListFragment();
        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            this.transaction = manager.beginTransaction();
            this.transaction.add(R.id.fragment_container, commentsListFragment);
            this.transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has been called, so a request that was never sent is not
        // cancelled.
        if (requestRepairDetail != null && requestRepairDetail.isExecuted()) {
            requestRepairDetail.cancel();
        }
    }
}
