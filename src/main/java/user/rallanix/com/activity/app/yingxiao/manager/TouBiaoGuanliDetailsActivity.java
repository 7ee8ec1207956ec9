/*
 * Shows one bid-management record and lets the user who created it edit the returned amount. The
 * record id comes from the launching intent. initData enqueues a detail query, and its callback
 * passes the body to parseJson, which fills the views, shows or hides the edit button, loads
 * attachment pictures and, when audit data exists, adds a comment-list fragment. Tapping the
 * right-hand title runs toggleIsEdit: the first tap unlocks the amount field, and the next tap
 * posts it through requestMoney, whose reply parseJson3 handles. The mApi instance built in
 * initData is reused for that post, so initData must run before a save.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.BidDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.TouBiaoYiTuiBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.TouBiaoYiTuiResultBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.BidManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * Description: 投标管理详情
 */
public class TouBiaoGuanliDetailsActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.person)
    ImageButton mPerson;
    @BindView(R.id.title_right_btn)
    ImageView mTitleRightBtn;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.tv_genjinren)
    TextView mTvGenjinren;
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;
    @BindView(R.id.tv_build_unit)
    TextView mTvBuildUnit;
    @BindView(R.id.tv_design_units)
    TextView mTvDesignUnits;
    @BindView(R.id.tv_toubiao_time)
    TextView mTvToubiaoTime;
    @BindView(R.id.tv_toubiao_money)
    TextView mTvToubiaoMoney;
    @BindView(R.id.tv_toubiao_result)
    TextView mTvToubiaoResult;
    @BindView(R.id.tv_zhongbiao_money)
    TextView mTvZhongbiaoMoney;
    @BindView(R.id.tv_yijiao_money)
    TextView mTvYijiaoMoney;
    @BindView(R.id.tv_yitui_jine)
    MoneyEditText mTvYituiJine;
    @BindView(R.id.tv_toubiao_zafei)
    TextView mTvToubiaoZafei;
    @BindView(R.id.tv_write_date)
    TextView mTvWriteDate;
    @BindView(R.id.tv_caozuoren)
    TextView mTvCaozuoren;
    @BindView(R.id.tv_shenhe_people)
    TextView mTvShenhePeople;
    @BindView(R.id.tv_shenhe_state)
    TextView mTvShenheState;
    @BindView(R.id.gvp_lic_detail)
    GridViewPicSelect gvp_lic_detail;


    /**
     * Built once in initData and shared by both the detail query and the returned-amount update.
     */
    private BidManageApi mApi;
    private Retrofit mRetrofit;
    /**
     * Record id sent in both requests; it is 0 when the expected extra is absent.
     */
    private int mBidId;
    /**
     * Attachment URLs, created lazily; the same list backs the grid adapter and is handed to the
     * picture viewer.
     */
    private ArrayList<String> picDatas;
    /**
     * False means the button reads 编辑 and the amount field is locked; true means the field is
     * editable and the next tap saves.
     */
    private boolean isEdit;//是否能编辑
    /**
     * First read from the intent to pick which extra holds the id, then overwritten by
     * setAuditData from the audit state.
     */
    private boolean isAudit;
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    FragmentTransaction transaction;
    FragmentManager manager;
    CommentsListFragment commentsListFragment;

    @Override
    public void initView() {
        // The id normally arrives under "id" with a default of 0.
        mBidId = getIntent().getIntExtra("id", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        // Audit entry points pass the record id under "recordId" instead, which replaces the value
        // read above.
        if (isAudit) {
            mBidId = getIntent().getIntExtra("recordId", 0);
        }
        title.setText("投标管理详情");
        // The returned-amount field stays locked until the edit button is tapped.
        mTvYituiJine.setEnabled(false);
        mTvYituiJine.setFilters(number);
    }

    @Override
    public void initData() {
        mRetrofit = NetUtils.getRetrofit();
        mApi = mRetrofit.create(BidManageApi.class);
        // Without a network no request is made and no message is shown, so the views keep their
        // layout text.
        if (NetUtils.isNet(mContext)) {
            Call<BidDetailBean> call = mApi.queryBidDetail(mBidId, GlobalVariable.getAccessToken());
            // The progress bar appears once the call is built, and both callbacks dismiss it.
            showProgressBar();
            call.enqueue(new Callback<BidDetailBean>() {
                @Override
                public void onResponse(Call<BidDetailBean> call, Response<BidDetailBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            ToastUtils.showToast(mContext, "查询无数据");
                        } else {
                            String json = response.body().toString();
                            LogPrint.w("response.isSuccessful:" + json);
                            parseJson(response.body());
                        }
                    } else {
                        // A non-2xx reply shows a generic server error and logs the status code,
                        // message and error body.
                        ToastUtils.showToast(TouBiaoGuanliDetailsActivity.this, getString(R.string.server_error));
                        LogPrint.w("-Response errorBody:" + response.errorBody().toString());
                        LogPrint.w("--Response errorBody:" + response.code() + "  " + response.message());
                        try {
                            // Reading the error body consumes its stream and can throw
                            // IOException, hence the catch.
                            LogPrint.w("---Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BidDetailBean> call, Throwable t) {
                    dismissProgressBar();
                    LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                    ToastUtils.showToast(TouBiaoGuanliDetailsActivity.this, getString(R.string.server_error));
                }
            });
        }

    }

    private void parseJson(BidDetailBean body) {
        BidDetailBean.ReturnDataBean data = body.returnData;
        // A body with no returnData gets the same no-data toast as a null body, and nothing is
        // filled.
        if (data == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            return;
        }

        // The project-head fields are written only when that block is present; otherwise those
        // views keep whatever text they already had.
        if (data.makProjectHead != null) {
            mTvProjectName.setText("" + data.makProjectHead.projectTitle);
            if (TextUtils.isEmpty(data.makProjectHead.deptName)) {
                mTvDepartment.setText("无");
            } else {
                mTvDepartment.setText("" + data.makProjectHead.deptName);
            }
            mTvGenjinren.setText("" + data.makProjectHead.userName);
            if (TextUtils.isEmpty(data.makProjectHead.typeName)) {
                mTvProjectType.setText("无");
            } else {
                mTvProjectType.setText("" + data.makProjectHead.typeName);
            }
            mTvBuildUnit.setText("" + data.makProjectHead.constructDept);
            if (TextUtils.isEmpty(data.makProjectHead.designUnit)) {
                mTvDesignUnits.setText("无");
            } else {
                mTvDesignUnits.setText("" + data.makProjectHead.designUnit);
            }
            // A missing awarded amount shows "0" rather than being passed to the money formatter.
            if (data.makProjectHead.bidAmount != null) {
                mTvZhongbiaoMoney.setText(FormatUtils.parseMoney(data.makProjectHead.bidAmount));
            }else {
                mTvZhongbiaoMoney.setText("0");
            }
            // The creation time is cut to its first 10 characters, so a 19-character date-time
            // string keeps only its date part.
            if (TextUtils.isEmpty(data.makProjectHead.addDateTime)) {
                mTvWriteDate.setText("无");
            } else if (data.makProjectHead.addDateTime.length() > 10) {
                mTvWriteDate.setText("" + data.makProjectHead.addDateTime.substring(0, 10));
            } else {
                mTvWriteDate.setText("" + data.makProjectHead.addDateTime);
            }
            mTvCaozuoren.setText("" + data.makProjectHead.loginUserName);
        }
        mTvToubiaoTime.setText("" + data.bidDate);
        mTvToubiaoMoney.setText(FormatUtils.parseMoney(data.bidPrice));
        // Only 0 means the bid was not won; every other value shows it as won.
        if (data.bidResult == 0) {
            mTvToubiaoResult.setText("未中标");
        } else {
            mTvToubiaoResult.setText("已中标");
        }
        mTvYijiaoMoney.setText(FormatUtils.parseMoney(data.hasPayAmount));
        mTvYituiJine.setText(FormatUtils.parseMoney(data.hasReturnAmount));
        mTvToubiaoZafei.setText(FormatUtils.parseMoney(data.bidJunk));
        if (data.auditBean != null) {
            mTvShenhePeople.setText("" + data.auditBean.auditUserName);
            // Audit state 0, 1 and 2 map to pending, approved and rejected; any other value shows
            // empty text.
            if (data.auditBean.auditState == 0) {
                mTvShenheState.setText("未审核");
            } else if (data.auditBean.auditState == 1) {
                mTvShenheState.setText("同意");
            } else if (data.auditBean.auditState == 2) {
                mTvShenheState.setText("驳回");
            } else {
                mTvShenheState.setText("");
            }
        } else {
            // With no audit block the reviewer shows 无 and the state shows pending.
            mTvShenhePeople.setText("无");
            mTvShenheState.setText("未审核");
        }
        //只有登陆人是制单人才可以编辑
        if (GlobalVariable.getUserId() == data.loginUserId) {
            tvRightTitle.setVisibility(View.VISIBLE);
            tvRightTitle.setText("编辑");
            tvRightTitle.setTextColor(Color.parseColor("#ff0076ff"));
            isEdit = false;
        } else {
            // INVISIBLE keeps the button's space in the title bar while hiding it from users who
            // did not create the record.
            tvRightTitle.setVisibility(View.INVISIBLE);
        }

        initPictureChoose(data);
        if (data.auditBean != null) {
            // Only records that have audit data get the comment fragment.
            setAuditData(data.auditBean);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_bidapproval_details;
    }

    @Override
    public void initListener() {
        tvRightTitle.setOnClickListener(this);
    }


    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_right_title:
                toggleIsEdit();
                break;
            default:
                break;
        }
    }

    /**
     * Two-phase toggle. In view mode a tap unlocks the field and switches the button to 保存. In
     * edit mode a tap locks the field and sends the amount.
     */
    private void toggleIsEdit() {
        if (isEdit) {
            // The field is locked before validation. An empty value re-enables it and leaves
            // isEdit true, so the user stays in edit mode.
            mTvYituiJine.setEnabled(false);
            // Thousands separators from the formatted display are stripped before parsing, so
            // "1,234.50" becomes "1234.50".
            String trim = mTvYituiJine.getText().toString().trim().replace(",", "");
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showToast(mContext, "已退金额不能为空");
                mTvYituiJine.setEnabled(true);
            } else {
                // The field stays locked while the request runs. Only a "0000" status in
                // parseJson3 returns the button to 编辑; on any failure isEdit stays true, and the
                // next tap resends.
                requestMoney(trim);
            }
        } else {
            mTvYituiJine.setEnabled(true);
            isEdit = true;
            tvRightTitle.setText("保存");
        }
    }

    /**
     * 请求更新已退金额
     *
     * @param trim 已退金额
     */
    private void requestMoney(String trim) {
        TouBiaoYiTuiBean bean = new TouBiaoYiTuiBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.bidId = mBidId;
        bean.loginUserId = GlobalVariable.getUserId();
        // The text goes through a double before BigDecimal.valueOf, which uses the double's
        // canonical string, so "1234.50" is sent as 1234.5.
        double parseDouble = Double.parseDouble(trim);
        bean.hasReturnAmount = BigDecimal.valueOf(parseDouble);
        // Relies on mApi having been created in initData.
        Call<TouBiaoYiTuiResultBean> call = mApi.postUpdataMoney(bean);
        showProgressBar();
        call.enqueue(new Callback<TouBiaoYiTuiResultBean>() {
            @Override
            public void onResponse(Call<TouBiaoYiTuiResultBean> call, Response<TouBiaoYiTuiResultBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    parseJson3(response.body());
                } else {
                    try {
                        ToastUtils.showToast(TouBiaoGuanliDetailsActivity.this, getString(R.string.server_error));
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<TouBiaoYiTuiResultBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(TouBiaoGuanliDetailsActivity.this, getString(R.string.server_error));
            }
        });
    }

    private void parseJson3(TouBiaoYiTuiResultBean body) {
        // Only status code "0000" counts as success; any other code leaves the activity in edit
        // mode with the button still reading 保存.
        if ("0000".equals(body.statusCode)) {
            isEdit = false;
            tvRightTitle.setText("编辑");
            ToastUtils.showToast(mContext, "操作成功");
        } else {
            ToastUtils.showToast(mContext, "操作出错，请重试");
        }


    }

    private void initPictureChoose(BidDetailBean.ReturnDataBean returnData) {
        // The list is created once and then appended to, because the adapter holds this same list.
        if (picDatas == null) {
            picDatas = new ArrayList<String>();
        }
            // Adds each attachment URL in server order, trimmed of surrounding whitespace.
            for (int i = 0; i < returnData.attaList.size(); i++) {
                picDatas.add(returnData.attaList.get(i).attachmentUrl.toString().trim());
                LogPrint.w("initPictureChoose---------:" + returnData.attaList.get(i).attachmentUrl.toString().trim());
            }
        // The adapter is built only on the first call and is bound to picDatas; later calls reuse
        // it.
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas,false);
            gvp_lic_detail.setAdapter(gridViewPicSelectAdapter);
            LogPrint.w("initP--");
        }
        if (gvp_lic_detail != null){
            // A tap opens the picture viewer with the full URL list and the tapped index, with
            // deletion hidden, under request code 40.
            gvp_lic_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(TouBiaoGuanliDetailsActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    intent.putExtra("isShowDelete", false);
                    startActivityForResult(intent, 40);
                }
            });
        }
    }


    private void setAuditData( BidDetailBean.ReturnDataBean.AuditBeanBean auditBeanBean) {
        List<BidDetailBean.ReturnDataBean.AuditBeanBean.ReplyListBean> commentList = auditBeanBean.replyList;
        CommentListBean bean = new CommentListBean();
        // Only the pending state (0) marks the record as still under audit for the comment
        // fragment.
        if (auditBeanBean.auditState == 0) {
            isAudit = true;
        } else {
            isAudit = false;
        }
        List<CommentListBean.CommentItem> listBean = new ArrayList<>();
        //审核人的审核意见
        if (!TextUtils.isEmpty(auditBeanBean.auditContext)) {
            CommentListBean.CommentItem item =new    CommentListBean.CommentItem(auditBeanBean.userHeadImg,auditBeanBean.auditUserName,
                    auditBeanBean.addDateTime,auditBeanBean.auditContext);
            listBean.add(item);
        }
        int auditId = auditBeanBean.auditId;
        int auditUserId = auditBeanBean.auditUserId;
        if (commentList != null) {
            for (int j = 0; j < commentList.size(); j++) {
                BidDetailBean.ReturnDataBean.AuditBeanBean.ReplyListBean replyItem = commentList.get(j);
                //回复
                CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg,
                        replyItem.replyUserName,replyItem.addDateTime,replyItem.replayContext);
                listBean.add(commentReplyItem);
            }
        }
        // The list, audit flag, reviewer id and audit id travel to the fragment as one
        // serializable bean under GlobalVariable.DATAS.
        Bundle bundle = new Bundle();
        bean.setCommentList(listBean);
        bean.setAudit(isAudit);
        bean.setAuditUserId(auditUserId);
        bean.setAuditId(auditId);
        //把数据放进bundle里面
        bundle.putSerializable(GlobalVariable.DATAS, bean);
        //初始化评论页面
        initComments(bundle);
    }

    private void initComments(Bundle bundle) {
        // Uses the framework FragmentManager, not the support one, and adds a new fragment into
        // fragment_container on each call.
        manager = getFragmentManager();
        commentsListFragment = new CommentsListFragment();
        if (bundle != null) {
            commentsListFragment.setArguments(bundle);
        }
        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, commentsListFragment);
            // commit schedules the add rather than running it immediately.
            transaction.commit();
        }
    }
}
