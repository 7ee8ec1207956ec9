/*
 * Shows one project's details fetched from the server and lets the user whose id matches the
 * record's loginUserId change only the project state. initData reads the intent extras and
 * requests the detail. parseJson then fills the views, decides whether the edit button appears,
 * stores the state id, and loads the attachments and the audit comment fragment. The right title
 * button toggles isEdit; while editing, tapping the state opens a popup whose choice sets
 * mProjectStateId, and pressing the button again posts that id. A successful save sets result 301
 * carrying the list position and the new state for the caller.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoDetailBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoShenhePostBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoShenheresBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.GridViewPicSelectNoAutoAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.CommentListBean;
import user.rallanix.com.fragment.CommentsListFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

/**
 * 编辑项目信息
 */

public class YingXiaoBianJi extends ZKBaseActivity {

    @BindView(R.id.project_bianma)
    TextView mProjectBianma;
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.back)
    ImageButton back;//返回
    @BindView(R.id.person)
    ImageButton mPerson;//
    @BindView(R.id.title_right_btn)
    ImageView mTitleRightBtn;//
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;//
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;//项目名称
    @BindView(R.id.tv_area)
    TextView mTvArea;//行政区域
    @BindView(R.id.tv_project_address)
    TextView mTvProjectAddress;//项目地址
    @BindView(R.id.tv_bumen)
    TextView mTvBumen;//建设部门
    @BindView(R.id.tv_project_state)
    TextView mTvProjectState;//项目状态
    @BindView(R.id.tv_client_location)
    TextView mTvClientLocation;//客户属性
    @BindView(R.id.tv_project_type)
    TextView mTvProjectType;//项目类型
    @BindView(R.id.tv_genjinren)
    TextView mTvGenjinren;//跟进人
    @BindView(R.id.tv_wanwei2)
    TextView mTvWanwei2;
    @BindView(R.id.tv_toubiao_way)
    TextView mTvToubiaoWay;//投标方式
    @BindView(R.id.tv_toubiao_momey)
    TextView mTvToubiaoMomey;//投标保证金
    @BindView(R.id.tv_toubiao_money)
    TextView mTvToubiaoMoney;//投标费用
    @BindView(R.id.tv_hetong_money1)
    TextView mTvHetongMoney1;//元
    @BindView(R.id.tv_hetong_money)
    TextView mTvHetongMoney;//估计合同金额
    @BindView(R.id.tv_zhongbiao_money1)
    TextView mTvZhongbiaoMoney1;//元
    @BindView(R.id.tv_zhongbiao_money)
    TextView mTvZhongbiaoMoney;//中标金额
    @BindView(R.id.et_jianshe_danwei)
    TextView mEtJiansheDanwei;//建设单位
    @BindView(R.id.tv_sheji_danwei)
    TextView mTvShejiDanwei;//设计单位
    @BindView(R.id.et_contacts_people)
    TextView mEtContactsPeople;//联系人
    @BindView(R.id.et_contacts_phone)
    TextView mEtContactsPhone;//联系电话
    @BindView(R.id.tv_caozuoren)
    TextView mTvCaozuoren;//操作人
    @BindView(R.id.tv_toubiao_money2)
    TextView mTvToubiaoMoney2;//元
    @BindView(R.id.tv_shenhe_people)
    TextView mTvShenhePeople;//审核人
    @BindView(R.id.gvp_lic_detail)
    GridViewPicSelect gvp_lic_detail;//附件
    /**
     * Attachment URLs shown in the grid; the same list object is given to the adapter and to
     * CheckPictureActivity.
     */
    private ArrayList<String> picDatas;
    /**
     * Built once in initPictureChoose and kept, so later calls reuse it.
     */
    GridViewPicSelectNoAutoAdapter gridViewPicSelectAdapter;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;//滚动视图

    /**
     * Project id used both for the detail request and for the state save; taken from the "id"
     * extra, or from "recordId" when the activity was opened for audit.
     */
    private int mProjectId;
    /**
     * First read from the intent, then overwritten by setAuditData, where it becomes true only
     * when the audit's auditState is 0.
     */
    private boolean isAudit;
    private String TAG = "YingXiaoBianJi";
    /**
     * List position from the caller; it is not used here except to be sent back in the save
     * result.
     */
    private int mPosition;

    @Override
    public void initView() {
        title.setText("项目详情");
        // The button starts hidden but with its text already set; parseJson makes it visible only
        // for the editor, and INVISIBLE keeps its space in the title bar meanwhile.
        tvRightTitle.setVisibility(View.INVISIBLE);
        tvRightTitle.setText("编辑");
        tvRightTitle.setTextColor(Color.parseColor("#ff0076ff"));
    }

    @Override
    public void initListener() {
        // Both views report to this activity, and their ids are the two cases handled in
        // onAnotherClick.
        tvRightTitle.setOnClickListener(this);
        mTvProjectState.setOnClickListener(this);

    }

    @Override
    public void initData() {
        //请求网络数据
        mProjectId = getIntent().getIntExtra("id", 0);
        isAudit = getIntent().getBooleanExtra("isAudit", false);
        mPosition = getIntent().getIntExtra("position", 0);
        if (isAudit) {
            // In audit mode the record id replaces the project id for every later request,
            // including the save.
            mProjectId = getIntent().getIntExtra("recordId", 0);
        }
        LogPrint.w("--mProjectId:" + mProjectId + "   posi:" + mPosition);
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectInfoApi api = retrofit.create(ProjectInfoApi.class);
        Call<ProjectInfoDetailBean> list = api.getProjectInfoDetail(mProjectId, GlobalVariable.getAccessToken());
        // The progress bar is shown before the call is queued and dismissed in both callbacks, so
        // it closes on success, HTTP error and failure alike.
        showProgressBar();
        list.enqueue(new Callback<ProjectInfoDetailBean>() {
            @Override
            public void onResponse(Call<ProjectInfoDetailBean> call, Response<ProjectInfoDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    LogPrint.logILsj(TAG, "response:" + response.body().toString());
                    // parseJson also handles a missing returnData by showing a toast instead of
                    // filling the views.
                    parseJson(response.body());
                } else {
                    // toString only describes the body object; the next line reads the actual
                    // content, which needs the IOException handling.
                    LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectInfoDetailBean> call, Throwable t) {
                LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                // On transport failure the views keep their layout text and the edit button stays
                // hidden.
                ToastUtils.showToast(YingXiaoBianJi.this, getString(R.string.server_error));
            }
        });
    }

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaoguanli_xmxx_tijiao;
    }

    /**
     * 解析数据
     */
    private void parseJson(ProjectInfoDetailBean json) {
        if (json != null && json.returnData != null) {
            ProjectInfoDetailBean.ReturnDataBean data = json.returnData;
            LogPrint.logILsj(TAG, "parseJson:" + data.toString());
            // Only the editor gets an enabled edit button and state field; every other user sees
            // both disabled and the button hidden.
            if (GlobalVariable.getUserId() == data.loginUserId) {//当前用户为编辑者
                tvRightTitle.setVisibility(View.VISIBLE);
                tvRightTitle.setEnabled(true);
                // Enabling the state field here does not open the picker on its own, because
                // onAnotherClick ignores taps until isEdit is true.
                mTvProjectState.setEnabled(true);
            } else {
                tvRightTitle.setVisibility(View.INVISIBLE);
                tvRightTitle.setEnabled(false);
                mTvProjectState.setEnabled(false);
            }
            // Both ids start equal: mProjectStateId follows popup choices, while
            // mFixedProjectStateId changes only on save and decides which states the popup offers.
            mProjectStateId = data.stateId;
            mFixedProjectStateId = data.stateId;
            mProjectBianma.setText(getContent(data.projectNo));
            mTvProjectName.setText(getContent(data.projectTitle));
            mTvArea.setText(getContent(data.areaName));
            mTvProjectAddress.setText(getContent(data.projectLocation));
            mTvBumen.setText(getContent(data.deptName));
            mTvProjectState.setText(getContent(data.stateName));
            mTvClientLocation.setText(getContent(data.customerTypeName));
            mTvProjectType.setText(getContent(data.typeName));
            mTvGenjinren.setText(getContent(data.userName));
            mTvToubiaoWay.setText(getContent(data.bidTypeName));
            // Money fields go through FormatUtils.parseMoney; the unit labels are separate
            // TextViews.
            mTvToubiaoMomey.setText(FormatUtils.parseMoney(data.bidBonds));
            mTvToubiaoMoney.setText(FormatUtils.parseMoney(data.bidFee));
            mTvHetongMoney.setText(FormatUtils.parseMoney(data.estimatedContractAmount));
            mTvZhongbiaoMoney.setText(FormatUtils.parseMoney(data.bidAmount));
            mEtJiansheDanwei.setText(getContent(data.constructDept));
            mEtContactsPeople.setText(getContent(data.contact));
            mEtContactsPhone.setText(getContent(data.contactPhone));
            mTvShejiDanwei.setText(getContent(data.designUnit));
            mTvCaozuoren.setText(getContent(data.loginUserName));
            ProjectInfoDetailBean.ReturnDataBean.AuditBeanBean bean = data.auditBean;
            // Without an audit record the auditor field keeps whatever the layout shows.
            if (bean != null) {
                mTvShenhePeople.setText(getContent(bean.auditUserName));
            }
            initPictureChoose(data);

            setAuditData(data.auditBean);
        } else {
            ToastUtils.showToast(mContext, "数据为空");
        }
    }


    /**
     * 填充附件
     */
    private void initPictureChoose(ProjectInfoDetailBean.ReturnDataBean returnData) {
        // Created on first use; each call appends the URLs it receives to the list that already
        // exists.
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        // Every attachment URL is trimmed before it is stored.
        for (int i = 0; i < returnData.attaList.size(); i++) {//添加照片
            picDatas.add(returnData.attaList.get(i).attachmentUrl.toString().trim());
            LogPrint.logILsj(TAG, "---------");
        }
        // Because the adapter wraps the same picDatas instance, entries added on later calls are
        // in the list it already holds.
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectNoAutoAdapter(this, picDatas, false);
            gvp_lic_detail.setAdapter(gridViewPicSelectAdapter);
        }
        // Tapping a picture opens the viewer at the tapped index with the full URL list and
        // deletion hidden, using request code 40.
        gvp_lic_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(YingXiaoBianJi.this, CheckPictureActivity.class);
                intent.putStringArrayListExtra("list", picDatas);
                intent.putExtra("position", i);
                intent.putExtra("isShowDelete", false);
                startActivityForResult(intent, 40);
            }
        });
        // Posting the scroll queues it behind the pending layout, so the view returns to the top
        // after the grid has been filled.
        mScrollView.post(new Runnable() {

            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * True while the state is being edited; it is flipped after each press of the right title
     * button.
     */
    private boolean isEdit;
    /**
     * State id currently chosen in the popup; it is the value sent by postState.
     */
    private int mProjectStateId;
    /**
     * State id last loaded or saved; getStatusList uses it as the starting point of the popup
     * choices.
     */
    private int mFixedProjectStateId;

    @Override
    public void onAnotherClick(View view) {
        super.onAnotherClick(view);
        switch (view.getId()) {
            case R.id.tv_right_title://编辑
                // A press while editing acts as Save: it leaves edit mode, locks the state field
                // and sends the chosen state.
                if (isEdit) {
                    tvRightTitle.setText("编辑");
                    mTvProjectState.setEnabled(false);
                    postState();//请求网络
                } else {
                    tvRightTitle.setText("保存");
                    mTvProjectState.setEnabled(true);
                }
                isEdit = !isEdit;
                break;
            case R.id.tv_project_state:
                // Outside edit mode taps on the state field do nothing.
                if (isEdit) {
                    // The popup is built from mFixedProjectStateId when it is missing. A save drops
                    // it, so the next open offers a list built from the saved state.
                    if (popWindow_status == null) {
                        popWindow_status = new CommonPopWindow(YingXiaoBianJi.this, new PopWindowItemClickListener() {
                            @Override
                            public void OnPopClick(View view, int position, String itemString) {
                                popWindow_status.dismiss();
                                // Each label maps to the server state id, with 24 for 投标; these
                                // ids must match the cases in getStatusList. For example, picking
                                // 未中标 sets the text to that label and mProjectStateId to 4.
                                switch (itemString) {
                                    case "立项":
                                        mTvProjectState.setText("立项");
                                        mProjectStateId = 1;
                                        break;
                                    case "入围":
                                        mTvProjectState.setText("入围");
                                        mProjectStateId = 2;
                                        break;
                                    case "中标":
                                        mTvProjectState.setText("中标");
                                        mProjectStateId = 3;
                                        break;
                                    case "未中标":
                                        mTvProjectState.setText("未中标");
                                        mProjectStateId = 4;
                                        break;
                                    case "开工":
                                        mTvProjectState.setText("开工");
                                        mProjectStateId = 5;
                                        break;
                                    case "完工":
                                        mTvProjectState.setText("完工");
                                        mProjectStateId = 6;
                                        break;
                                    case "竣工":
                                        mTvProjectState.setText("竣工");
                                        mProjectStateId = 7;
                                        break;
                                    case "投标":
                                        mTvProjectState.setText("投标");
                                        mProjectStateId = 24;
                                        break;

                                }
                            }
                        }, getStatusList(mFixedProjectStateId));
                        popWindow_status.setTitle("请选择项目状态");
                    }
                    // The popup is shown at the bottom centre of the window that holds the state
                    // field.
                    popWindow_status.showAtLocation((View) findViewById(R.id.tv_project_state), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    /**
     * Created lazily on the first state tap in edit mode and cleared by postState so it is
     * rebuilt.
     */
    CommonPopWindow popWindow_status;//项目状态选择

    /**
     * 请求网络
     */
    public void postState() {
        // Without a network nothing is sent and no message is shown, although onAnotherClick has
        // already left edit mode.
        if (NetUtils.isNet(mContext)) {
            ProjectInfoShenhePostBean projectAuditBean = new ProjectInfoShenhePostBean();
            projectAuditBean.projectId = mProjectId;
            projectAuditBean.tokenCode = GlobalVariable.getAccessToken();
            projectAuditBean.stateId = mProjectStateId;
            // The baseline and popup are reset before the reply arrives, so the next popup starts
            // from the chosen state whatever the server answers.
            mFixedProjectStateId = mProjectStateId;
            popWindow_status = null;
            // Both user fields carry the current user's id.
            projectAuditBean.userId = GlobalVariable.getUserId();
            projectAuditBean.loginUserId = GlobalVariable.getUserId();
            Retrofit retrofit = NetUtils.getRetrofit();
            ProjectInfoApi api = retrofit.create(ProjectInfoApi.class);
            Call<ProjectInfoShenheresBean> list = api.postShenhe(projectAuditBean);
            showProgressBar();
            list.enqueue(new Callback<ProjectInfoShenheresBean>() {
                @Override
                public void onResponse(Call<ProjectInfoShenheresBean> call, Response<ProjectInfoShenheresBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        LogPrint.logILsj(TAG, "response:" + response.body().toString());
                        // A 2xx reply counts as saved only when the body's statusCode is "0000";
                        // any other code shows the server error toast.
                        if (null != response.body() && "0000".equals(response.body().statusCode)) {
                            ToastUtils.showToast(YingXiaoBianJi.this, "修改成功");
                            Intent intent = new Intent();
                            // The "id" extra carries the new state id, not the project id; with
                            // the position and the state label the caller can update that row.
                            intent.putExtra("id", mProjectStateId);
                            intent.putExtra("position", mPosition);
                            intent.putExtra("state", mTvProjectState.getText().toString().trim());
                            // The activity is not finished here, so the caller gets result 301
                            // when the user leaves the screen.
                            setResult(301, intent);
                            LogPrint.w("posi:" + mPosition + "   state");
                        } else {
                            ToastUtils.showToast(YingXiaoBianJi.this, getString(R.string.server_error));
                        }
                    } else {
                        ToastUtils.showToast(YingXiaoBianJi.this, getString(R.string.server_error));
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                        try {
                            LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectInfoShenheresBean> call, Throwable t) {
                    LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                    dismissProgressBar();
                    ToastUtils.showToast(YingXiaoBianJi.this, getString(R.string.server_error));
                }
            });
        }
    }

    /**
     * 获取状态列表
     */
    public List<String> getStatusList(int state) {
        // Stays empty for a state id that no case matches, which gives an empty popup.
        List<String> statusList = new ArrayList<>();
        // The cases have no break, so execution starts at the matching state and falls through to
        // every later case, in the order 1, 2, 24, 4, 3, 5, 6, 7. For state 24 the list is 投标,
        // 未中标, 中标, 开工, 完工, 竣工, which is six entries; state 7 gives only 竣工.
        switch (state) {
            case 1:
                statusList.add("立项");
            case 2:
                statusList.add("入围");
            case 24:
                statusList.add("投标");
            case 4:
                statusList.add("未中标");
            case 3:
                statusList.add("中标");
            case 5:
                statusList.add("开工");
            case 6:
                statusList.add("完工");
            case 7:
                statusList.add("竣工");
        }
        return statusList;
    }

    /**
     * 审核记录显示
     */
    private void setAuditData(ProjectInfoDetailBean.ReturnDataBean.AuditBeanBean auditBeanBean) {
        // Without an audit record no comment fragment is added.
        if (auditBeanBean != null) {
            List<ProjectInfoDetailBean.ReturnDataBean.AuditBeanBean.ReplyListBean> commentList = auditBeanBean.replyList;
            CommentListBean bean = new CommentListBean();
            if (auditBeanBean.auditState == 0) {
                isAudit = true;
            } else {
                isAudit = false;
            }
            List<CommentListBean.CommentItem> listBean = new ArrayList<>();
            // The audit's own text becomes the first comment, but only when it is not empty.
            if (!TextUtils.isEmpty(auditBeanBean.auditContext)) {
                CommentListBean.CommentItem item = new CommentListBean.CommentItem(auditBeanBean.userHeadImg, auditBeanBean.auditUserName, auditBeanBean.addDateTime, auditBeanBean.auditContext);
                listBean.add(item);
            }
            int auditId = auditBeanBean.auditId;
            int auditUserId = auditBeanBean.auditUserId;
            if (commentList != null) {
                // Replies follow in server order. For example, an audit text plus two replies
                // gives three comments, with the audit text first.
                for (int j = 0; j < commentList.size(); j++) {
                    ProjectInfoDetailBean.ReturnDataBean.AuditBeanBean.ReplyListBean replyItem = commentList.get(j);
                    CommentListBean.CommentItem commentReplyItem = new CommentListBean.CommentItem(replyItem.userHeadImg, replyItem.replyUserName, replyItem.addDateTime, replyItem.replayContext);
                    listBean.add(commentReplyItem);
                }
            }
            Bundle bundle = new Bundle();
            bean.setCommentList(listBean);
            bean.setAudit(isAudit);
            bean.setAuditUserId(auditUserId);
            bean.setAuditId(auditId);
            // The fragment receives the comment list, the audit flag and the audit and auditor ids
            // through this serialised bean under GlobalVariable.DATAS.
            bundle.putSerializable(GlobalVariable.DATAS, bean);
            initComments(bundle);
        }
    }

    FragmentManager manager;
    FragmentTransaction transaction;
    CommentsListFragment commentsListFragment;

    /**
     * 加载审核评论列表
     */
    private void initComments(Bundle bundle) {
        manager = getFragmentManager();
        // Each call builds a new fragment and adds it rather than replacing, so every call places
        // another one in fragment_container.
        commentsListFragment = new CommentsListFragment();
        if (bundle != null) commentsListFragment.setArguments(bundle);
        if (commentsListFragment != null) {
            transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, commentsListFragment);
            // commit schedules the transaction, so the fragment appears after this method returns,
            // not during it.
            transaction.commit();
        }
    }

}
