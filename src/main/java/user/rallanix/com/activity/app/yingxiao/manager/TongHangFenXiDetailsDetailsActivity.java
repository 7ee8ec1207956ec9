/*
 * Shows one analysis record fetched by id, lets the record's author edit three text fields, and
 * posts those edits back. initData reads the ids from the launching Intent and calls getData.
 * getData's callback fills the views and shows the edit button only for the author. When audit
 * data is present, the callback hands it to setAuditData, which builds the comment list and mounts
 * CommentsListFragment through initComments. The title-bar button toggles isEdit, and leaving edit
 * mode runs allFieldsFilled and then setData; analyId and isAudit are shared between the Intent
 * reading, the load callback and the audit builder.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.CompanyListDetailDetailsBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.DetailAdd;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AuditListBean;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;

public class TongHangFenXiDetailsDetailsActivity extends BaseActivity {

    /**
     * Log tag passed to LogPrint.logILsj when the load returns no data or the save returns a
     * status code other than "0000".
     */
    private String TAG = "TongHangFenXiDetailsDetailsActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    /**
     * Read from the Intent, then overwritten by the projectId in the loaded record; apart from the
     * log line in initData, it is only written.
     */
    private int projectId;
    /**
     * Record id used by both the load and the save request; it is 0 when the Intent carries none
     * of the keys read for it.
     */
    private int analyId;
    /**
     * Starts as the Intent's isAudit flag and decides which extra supplies analyId; setAuditData
     * later overwrites it from the loaded auditState before passing it to the comment fragment.
     */
    private boolean isAudit;
    @BindView(R.id.peerCompany)
    TextView peerCompany;
    @BindView(R.id.qualificationGrade)
    EditText qualificationGrade;
    @BindView(R.id.pubTypeName)
    TextView pubTypeName;
    @BindView(R.id.scaleOutputValue)
    TextView scaleOutputValue;
    @BindView(R.id.projectTitle)
    TextView projectTitle;
    @BindView(R.id.projectLocation)
    TextView projectLocation;
    @BindView(R.id.stateName)
    TextView stateName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.bidTypeName)
    TextView bidTypeName;
    @BindView(R.id.ourQuotation)
    TextView ourQuotation;
    @BindView(R.id.peerQuotation)
    TextView peerQuotation;
    @BindView(R.id.bidOpenResult)
    TextView bidOpenResult;
    @BindView(R.id.peerSalesman)
    EditText peerSalesman;
    @BindView(R.id.contactPhone)
    EditText contactPhone;
    @BindView(R.id.addDateTime)
    TextView addDateTime;
    @BindView(R.id.loginUserName)
    TextView loginUserName;
    @BindView(R.id.auditUserName)
    TextView auditUserName;
    @BindView(R.id.auditState)
    TextView auditState;
    @BindView(R.id.gvp_lic_detail)
    GridViewPicSelect gvp_lic_detail;

    /**
     * False while the three editable fields are read-only; flipped by each tap on the right title
     * button.
     */
    private boolean isEdit;
    /**
     * Project location copied from the loaded record's project head; stays null if the record has
     * none.
     */
    private String mProjectLocation;


    @Override
    protected int getLayoutId() {
        return R.layout.yingxiaolayout_peeranalysis_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("同行分析");
        // The right-hand button stays hidden until getData confirms the current user authored the
        // record, so a failed or skipped load keeps the screen read-only.
        tvRightTitle.setVisibility(View.INVISIBLE);
        tvRightTitle.setText("编辑");
        tvRightTitle.setTextColor(Color.parseColor("#ff0076ff"));

        // Both quotation views get the same input filters.
        ourQuotation.setFilters(number);
        peerQuotation.setFilters(number);

    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no extra, both ids default to 0, and that 0 is the id getData then requests.
        analyId = intent.getIntExtra("analyId", 0);
        projectId = intent.getIntExtra("projectId", 0);
        isAudit = getIntent().getBooleanExtra("isAudit",false);
        // For audit launches the record id arrives under recordId, replacing any analyId extra.
        if (isAudit){
            analyId = getIntent().getIntExtra("recordId", 0);

        }
        LogPrint.w(" analyId:"+analyId+"  projectId:"+projectId);

        // Without a network the load is skipped and no retry is scheduled, so the views keep their
        // layout defaults.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected void onClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    // The fields are locked and the title reset before validation. If allFieldsFilled
                    // fails, the screen still leaves edit mode and nothing is sent.
                    peerSalesman.setEnabled(false);
                    contactPhone.setEnabled(false);
                    qualificationGrade.setEnabled(false);
                    tvRightTitle.setText("编辑");
                    if (NetUtils.isNet(mContext)) {
                        if (allFieldsFilled()) {
                            setData();
                        }
                    }
                } else {
                    // Entering edit mode unlocks only these three fields; the quotations and open
                    // result stay as loaded.
                    tvRightTitle.setText("保存");
                    peerSalesman.setEnabled(true);
                    contactPhone.setEnabled(true);
                    qualificationGrade.setEnabled(true);
                }

                // Toggled after either branch, so a save attempt that fails validation or has no
                // network still returns to view mode, and the next tap re-enters editing.
                isEdit = !isEdit;
            }
        });
    }


    private void getData() {
        // Loads the record for analyId and fills the views from it in the Retrofit callback, which
        // runs on the main thread.
        ProjectInfoApi requestSerives = NetUtils.getRetrofit().create(ProjectInfoApi.class);
        Call<CompanyListDetailDetailsBean> call = requestSerives.
                getStringanalyId(analyId, GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<CompanyListDetailDetailsBean>() {
            @Override
            public void onResponse(Call<CompanyListDetailDetailsBean> call, Response<CompanyListDetailDetailsBean> response) {
                // The progress bar is dismissed before parsing, so it clears even if filling the
                // views throws; any such exception is printed and otherwise ignored, which can
                // leave the views partly filled.
                dismissProgressBar();
                try {
                    if (response.body() != null && response.body().returnData != null) {
                        CompanyListDetailDetailsBean.ReturnDataBean returnData = response.body().returnData;
                        projectId = returnData.projectId;
                        // Only the record's author sees the edit button; for anyone else it is set
                        // invisible again.
                        if (returnData.loginUserId == GlobalVariable.getUserId()) {
                            tvRightTitle.setVisibility(View.VISIBLE);
                        } else {
                            tvRightTitle.setVisibility(View.INVISIBLE);
                        }
                        peerCompany.setText(returnData.peerCompany);
                        qualificationGrade.setText(returnData.qualificationGrade);
                        pubTypeName.setText(returnData.pubTypeName);
                        scaleOutputValue.setText(FormatUtils.parseMoney(returnData.scaleOutputValue));
                        // The money amounts are formatted by FormatUtils.parseMoney, and this
                        // formatted text is what allFieldsFilled later checks for the quotations.
                        ourQuotation.setText(FormatUtils.parseMoney(returnData.ourQuotation));
                        peerQuotation.setText(FormatUtils.parseMoney(returnData.peerQuotation));
                        bidOpenResult.setText(returnData.bidOpenResult);
                        peerSalesman.setText(returnData.peerSalesman);
                        contactPhone.setText(returnData.contactPhone);
                        // Concatenating an empty string turns a null name into the text "null"
                        // rather than passing null to setText.
                        loginUserName.setText(returnData.loginUserName + "");
                        addDateTime.setText(getContent(returnData.addDateTime));

                        // Project head fields are filled only when present; otherwise these views
                        // keep their layout text and mProjectLocation stays null.
                        if (returnData.makProjectHead != null) {
                            projectTitle.setText(returnData.makProjectHead.projectTitle);
                            mProjectLocation = returnData.makProjectHead.projectLocation;
                            projectLocation.setText(mProjectLocation);
                            stateName.setText(returnData.makProjectHead.stateName);
                            userName.setText(returnData.makProjectHead.userName);
                            bidTypeName.setText(returnData.makProjectHead.bidTypeName);
                        }
                        if (returnData.auditBean != null) {
                            auditUserName.setText(returnData.auditBean.auditUserName);
                            // auditState 2 and 1 each get their own label; every other value,
                            // including 0, shows the third label.
                            if (2 == returnData.auditBean.auditState) {
                                auditState.setText("驳回");
                            } else if (1 == returnData.auditBean.auditState) {
                                auditState.setText("同意");
                            } else {
                                auditState.setText("未审核");
                            }

                            // Comments are mounted only when auditBean is present, so a record
                            // without audit data shows no comment fragment.
                            setAuditData(returnData.auditBean);
                        }
                        // The attachment list from returnData is handed to the picture grid as it
                        // arrives.
                        Utils.initPictureChoose(TongHangFenXiDetailsDetailsActivity.this, gvp_lic_detail, response.body().returnData.attaList);

                    } else {
                        // A response with no body or no returnData, as with an HTTP error, shows
                        // the server error toast.
                        toast(getString(R.string.server_error));
                        LogPrint.logILsj(TAG, "---" + "服务器出错");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CompanyListDetailDetailsBean> call, Throwable t) {
                // Network failures clear the progress bar and show the same toast as an empty
                // response.
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();

            }

        });


    }

    /**
     * Sends only analyId, the token and the three editable fields. The quotations and open result
     * checked by allFieldsFilled are not part of the request.
     */
    private void setData() {
        DetailAdd deta = new DetailAdd();
        deta.tokenCode = GlobalVariable.getAccessToken();
        deta.analyId = analyId;
        deta.qualificationGrade = qualificationGrade.getText().toString().trim();
        deta.peerSalesman = peerSalesman.getText().toString().trim();
        deta.contactPhone = contactPhone.getText().toString().trim();
        LogPrint.w("progectStatus:" + deta.toString());
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectInfoApi requestSerives = retrofit.create(ProjectInfoApi.class);
        Call<BaseBean> call = requestSerives.addedit(deta);
        showProgressBar();
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // Within a 2xx response only statusCode "0000" counts as success; any other code
                // is logged with TAG and shown as a server error.
                if (response.isSuccessful()) {
                    if ("0000".equals(response.body().getStatusCode())) {
                        toast("操作成功");
                    } else {
                        LogPrint.logILsj(TAG, "return:" + response.body().toString());
                        toast(getString(R.string.server_error));
                    }
                } else {
                    toast(getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));

            }

        });
    }


    /**
     * Checks the three read-only views in order, toasts for the first blank one and returns false;
     * returns true only when all three hold non-blank text, and the three edited fields themselves
     * are not checked.
     */
    private boolean allFieldsFilled() {
        boolean flag = false;
        if (TextUtils.isEmpty(ourQuotation.getText().toString().trim())) {
            toast("请输入我方报价");
        } else if (TextUtils.isEmpty(peerQuotation.getText().toString().trim())) {
            toast("请输入同行报价");

        } else if (TextUtils.isEmpty(bidOpenResult.getText().toString().trim())) {
            toast("请输入开标结果");

        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 设置审核数据
     *
     * @param auditBeanBean
     */
    private void setAuditData(AuditListBean auditBeanBean) {
        // Builds the comment list for CommentsListFragment: the auditor's note first, if
        // non-empty, then each reply in the order the server sent them.
        if (auditBeanBean != null) {
            List<ReplyListBean> commentList = auditBeanBean.replyList;
            CommentListBean bean = new CommentListBean();
            // auditState 0 sets isAudit true and any other value sets it false, replacing the
            // value read from the Intent; this flag is what the fragment receives.
            if (auditBeanBean.auditState==0) {
                isAudit = true;
            } else {
                isAudit = false;
            }


            List<CommentListBean.CommentItem> listBean = new ArrayList<>();

            // An empty audit note adds no item, so the list may hold only replies or be empty.
            if (!TextUtils.isEmpty(auditBeanBean.auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditBeanBean.userHeadImg, auditBeanBean.auditUserName, auditBeanBean.addDateTime, auditBeanBean.auditContext);
                listBean.add(item);
            }
            int auditId = auditBeanBean.auditId;
            int auditUserId = auditBeanBean.auditUserId;
            if (commentList != null) {
                for (int j = 0; j < commentList.size(); j++) {
                    ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyUserName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
            // The bean reaches the fragment as a Serializable argument under GlobalVariable.DATAS.
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setAuditId(auditId);

            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComments(bundle);
        }

    }

    CommentsListFragment commentsListFragment;
    FragmentManager manager;
    FragmentTransaction transaction;

    /**
     * Each call adds a new fragment to fragment_container rather than replacing one, so calling it
     * twice would stack two comment lists.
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

    // 中标
    CommonPopWindow commonPopWindow_Result;
    /**
     * Fixed-size list of the two bid result labels; Arrays.asList rejects add and remove on it.
     */
    List<String> commonPopWindow_item = Arrays.asList("中标", "未中标");

}
