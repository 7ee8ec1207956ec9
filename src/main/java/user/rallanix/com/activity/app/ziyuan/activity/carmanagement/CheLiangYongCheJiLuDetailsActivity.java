/*
 * Shows one vehicle-use record. An id from the intent selects the record, and a Retrofit Call
 * fetches it. The response fills the text fields and the attachment picture grid, and its audit
 * entries become a comment list shown in a CommentsListFragment. getIntentData starts the request
 * from initView, and onResponse runs parseJson and then setAuditData, which packs a
 * CommentListBean into a bundle and adds the fragment. isAudit first comes from the intent and is
 * then overwritten by the first audit entry's state before it reaches the fragment.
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
import user.rallanix.com.activity.app.ziyuan.bean.UseCarRecordDetailsBean;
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
 * @Description:车辆用车记录详情
 */

public class CheLiangYongCheJiLuDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.gvp_car_yongche_detail)
    GridViewPicSelect gvp_car_yongche_detail;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.tv_caruse_record_name)
    TextView tv_caruse_record_name;
    @BindView(R.id.tv_caruse_record_platenumber)
    TextView tv_caruse_record_platenumber;
    @BindView(R.id.tv_caruse_record_use_dept)
    TextView tv_caruse_record_use_dept;
    @BindView(R.id.tv_caruse_record_use_user)
    TextView tv_caruse_record_use_user;
    @BindView(R.id.tv_caruse_record_start_time)
    TextView tv_caruse_record_start_time;
    @BindView(R.id.tv_caruse_record_stop_time)
    TextView tv_caruse_record_stop_time;
    @BindView(R.id.tv_caruse_record_use_mileage)
    TextView tv_caruse_record_use_mileage;
    @BindView(R.id.tv_caruse_record_driver)
    TextView tv_caruse_record_driver;
    @BindView(R.id.tv_caruse_record_oilfee)
    TextView tv_caruse_record_oilfee;
    @BindView(R.id.tv_caruse_record_roadtoll)
    TextView tv_caruse_record_roadtoll;
    @BindView(R.id.tv_caruse_record_repaircost)
    TextView tv_caruse_record_repaircost;
    @BindView(R.id.tv_caruse_record_maintenancecost)
    TextView tv_caruse_record_maintenancecost;

    /**
     * URLs of the record's attachments. The list is passed to the grid adapter and sent whole to
     * the picture viewer.
     */
    private ArrayList<String> picDatas;
    CommentsListFragment commentsListFragment;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    FragmentManager manager;
    FragmentTransaction transaction;
    /**
     * Id sent to the detail request; it is replaced by recordId when the intent sets isAudit.
     */
    private int carId;
    /**
     * Starts from the intent extra, then setAuditData sets it from the first audit entry. The
     * fragment receives the second value.
     */
    private boolean isAudit;
    private int recordId;
    /**
     * Kept so that onDestroy can cancel the request if the activity closes before the response
     * arrives.
     */
    private Call<UseCarRecordDetailsBean> requestUseRecordDetail;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ziyuanactivity_cheliangyongchejilu_xiangqing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_project_title.setText("使用记录详情");
        getIntentData();
    }

    @OnClick({R.id.iv_appexa_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void getIntentData() {
        // Example: isAudit true with recordId 57 requests record 57 whatever carId held. If the
        // resulting id is 0, no request is sent and no spinner is shown.
        carId = getIntent().getIntExtra("carId", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        if (isAudit) {
            recordId = getIntent().getIntExtra("recordId", 0);
            carId = recordId;
        }

        if (carId != 0) {
            requestCarRecordDetail(String.valueOf(carId));
        }

        L.i("carId : " + carId);
    }


    private void requestCarRecordDetail(String carId) {
        Retrofit retrofit = NetUtils.getRetrofit();
        CarManageApi carManageApi = retrofit.create(CarManageApi.class);
        requestUseRecordDetail = carManageApi.requestUseRecordDetail(carId, GlobalVariable.getAccessToken());
        // The spinner is shown before enqueue. parseJson or one of the error branches hides it.
        showProgressBar();
        requestUseRecordDetail.enqueue(new Callback<UseCarRecordDetailsBean>() {
            @Override
            public void onResponse(Call<UseCarRecordDetailsBean> call, Response<UseCarRecordDetailsBean> response) {
                if (response.isSuccessful()) {
                    parseJson(response.body());
                    // Audit data is built only when the body and its returnData exist, and only
                    // after the fields have been filled.
                    if (response.body() != null && response.body().returnData != null) {
                        setAuditData(response.body().returnData.auditBeanList);
                    }
                } else {
                    // On a non-successful response, logs the error body, shows the server error
                    // message and hides the spinner.
                    L.i(response.errorBody().toString());
                    T.show(CheLiangYongCheJiLuDetailsActivity.this, getString(R.string.server_error));
                    dismissProgressBar();
                }
            }

            @Override
            public void onFailure(Call<UseCarRecordDetailsBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                T.show(CheLiangYongCheJiLuDetailsActivity.this, getString(R.string.server_error));
            }
        });
    }

    /*
        解析JSON
     */
    private void parseJson(UseCarRecordDetailsBean useCarRecordDetailsBean) {
        // For a null body or null returnData, this only logs and hides the spinner; the views keep
        // their layout text.
        if (useCarRecordDetailsBean == null) {
            L.i("暂无数据");
            dismissProgressBar();
            return;
        }

        if (useCarRecordDetailsBean.returnData == null) {
            L.i("暂无数据");
            dismissProgressBar();
            return;
        }

        UseCarRecordDetailsBean.ReturnDataBean item = useCarRecordDetailsBean.returnData;

        tv_caruse_record_name.setText(item.celiaName);
        tv_caruse_record_platenumber.setText(item.licenseNumber);
        tv_caruse_record_use_dept.setText(item.deptName);
        tv_caruse_record_use_user.setText(item.applyUserName);
        tv_caruse_record_start_time.setText(item.lendDateTime);
        tv_caruse_record_stop_time.setText(item.returnDateTime);
        // String.valueOf turns these values into text. An int passed straight to TextView.setText
        // would be looked up as a string resource id.
        tv_caruse_record_use_mileage.setText(String.valueOf(item.useMileage));
        tv_caruse_record_driver.setText(item.driver);
        tv_caruse_record_oilfee.setText(String.valueOf(item.oilCost));
        tv_caruse_record_roadtoll.setText(String.valueOf(item.roadToll));
        tv_caruse_record_repaircost.setText(String.valueOf(item.repairCost));
        tv_caruse_record_maintenancecost.setText(String.valueOf(item.maintenanceFee));

        initPictureChoose(item);

        dismissProgressBar();
    }

    private void initPictureChoose(UseCarRecordDetailsBean.ReturnDataBean item) {
        // Appends one URL per attachment, in attaList order.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }

        for (int i = 0; i < item.attaList.size(); i++) {
            picDatas.add(item.attaList.get(i).attachmentUrl);
        }

        // The adapter is created once, with picDatas itself as its data.
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas, false);
            gvp_car_yongche_detail.setAdapter(gridViewPicSelectAdapter);
        }

        gvp_car_yongche_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CheLiangYongCheJiLuDetailsActivity.this, CheckPictureActivity.class);
                // The viewer gets every URL and the tapped position, with deletion hidden; 40 is
                // the request code.
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", position);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });
    }


    /**
     * Adds a new CommentsListFragment to fragment_container. The bundle, when present, becomes its
     * arguments.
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
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state. This runs from a network callback that can arrive after that point.
            transaction.commitAllowingStateLoss();
        }
    }

    private void setAuditData(List<UseCarRecordDetailsBean.ReturnDataBean.AuditBeanListBean> auditBeanList) {
        CommentListBean commentListBean = new CommentListBean();
        int auditUserId = 0;
        int auditId = 0;

        try {
            // The first entry's auditState decides isAudit, with 0 giving true. An empty list
            // makes get(0) throw; the exception is caught and isAudit keeps its earlier value.
            if (auditBeanList.get(0).auditState == 0) {
                isAudit = true;
            } else {
                isAudit = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        for (int i = 0; i < auditBeanList.size(); i++) {
            // An audit entry becomes a comment only if its auditContext is non-empty, and its
            // replies follow it in order either way. Example: entry A with text and two replies,
            // then entry B with empty text and one reply, gives A, A's two replies, then B's
            // reply.
            if (auditBeanList.get(i).auditContext != null && !auditBeanList.get(i).auditContext.equals("")) {
                CommentListBean.CommentItem commentItem = new CommentListBean.CommentItem(auditBeanList.get(i).userHeadImg,
                        auditBeanList.get(i).auditUserName, auditBeanList.get(i).addDateTime, auditBeanList.get(i).auditContext);
                listBean.add(commentItem);
            }
            // Overwritten on each pass, so the fragment gets the ids of the last audit entry.
            auditId = auditBeanList.get(i).auditId;
            auditUserId = auditBeanList.get(i).auditUserId;

            List<UseCarRecordDetailsBean.ReturnDataBean.AuditBeanListBean.ReplyListBean> commentList = auditBeanList.get(i).replyList;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    UseCarRecordDetailsBean.ReturnDataBean.AuditBeanListBean.ReplyListBean replyListBean = commentList.get(j);
                    CommentListBean.CommentItem replyItem = new CommentListBean.CommentItem(replyListBean.userHeadImg,
                            replyListBean.replyUserName, replyListBean.addDateTime, replyListBean.replayContext);
                    listBean.add(replyItem);
                }
            }
        }

        Bundle bundle = new Bundle();
        commentListBean.setCommentList(listBean);
        commentListBean.setAudit(isAudit);
        commentListBean.setAuditUserId(auditUserId);
        commentListBean.setAuditId(auditId);
        // The bean is stored under GlobalVariable.DATAS in the bundle that becomes the fragment's
        // arguments.
        bundle.putSerializable(GlobalVariable.DATAS, commentListBean);
        initComments(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request only once the Call has been enqueued, which requestCarRecordDetail
        // does right after creating it.
        if (requestUseRecordDetail != null && requestUseRecordDetail.isExecuted()) {
            requestUseRecordDetail.cancel();
        }
    }
}
