/*
 * Shows the details screen for one chat group, whose id arrives as the "groupId" intent extra. It
 * draws on two sources: the chat SDK's group data (name, member count, owner, message-block state)
 * and the app's REST detail endpoint (server name, size, member list and whether the logged-in
 * user manages the group). initView reads the SDK group, registers a change listener and starts a
 * server refresh. initData fetches the REST details, and parseJson fills the member grid and
 * caches the name, size and avatar list in the local database and memory map. Taps route to the
 * add or remove member screens, rename, message blocking, history clearing and dismiss-or-leave;
 * dismissing or leaving goes through the REST API and then closes this screen and the open chat.
 * onDestroy releases the subscriptions, the listener and the static self-reference.
 */
package user.zhuku.com.activity.contacts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.easeui.MyEaseApplication;
import com.hyphenate.easeui.db.MyGroupDao;
import com.hyphenate.easeui.domain.MyEaseGroupInfo;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.rallanix.user.reydesign.widget.Switch;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.zhuku.com.R;
import user.rallanix.com.activity.contacts.adapter.GroupMemberListAdapter;
import user.rallanix.com.activity.contacts.api.GroupApi;
import user.rallanix.com.activity.contacts.bean.ExitGroupPostBean;
import user.rallanix.com.activity.contacts.bean.GroupDetailsBean;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.zhuku.com.activity.message.ChatActivity;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.zhuku.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.TitleBarView;
import user.rallanix.com.activity.contacts.ChangeGroupNameActivity;
import user.rallanix.com.activity.contacts.DeleteGroupMemberActivity;
import user.rallanix.com.activity.contacts.SelectGroupContactsActivity;

/**
 * 群详情
 */
public class MyGroupDetailsActivity extends ZKBaseActivity{




    @BindView(R.id.rv_group_member)
    RecyclerView mRvGroupMember;
    @BindView(R.id.layout_message_notice)
    AutoRelativeLayout mLayoutMessageNotice;
    @BindView(R.id.rl_delete_chat_record)
    AutoRelativeLayout mRlDeleteChatRecord;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_num)
    TextView mTvGroupNum;
    @BindView(R.id.switch_message)
    Switch mSwitchMessage;
    @BindView(R.id.tv_dismiss_group)
    TextView mTvDismissGroup;
    @BindView(R.id.tbv)
    TitleBarView mTbv;
    /**
     * Static handle to the live instance. It is set in initView and cleared in onDestroy only
     * while it still points at the instance being destroyed.
     */
    public static MyGroupDetailsActivity myGroupDetailsActivity;
    @BindView(R.id.activity_my_group_details)
    AutoLinearLayout mActivityMyGroupDetails;


    /**
     * Rebuilt on each successful detail response in parseJson and null before that. Grid taps come
     * through this adapter, so mItemClickListener only runs once it exists.
     */
    private GroupMemberListAdapter mAdapter;
    /**
     * Member list from the last successful detail response. The add and delete branches of
     * mItemClickListener copy it into mTransmitLists.
     */
    private List<GroupDetailsBean.ReturnDataBean.PartMemberListBean> mParseMemberList;
    /**
     * The server's loginUserId, compared with GlobalVariable.getUserId() to decide whether the
     * user manages the group. It stays 0 until a response is parsed, and the dismiss handler
     * treats 0 as data not yet loaded.
     */
    private int mLoginUserId;
    /**
     * Group id from the launching intent. It keys the SDK lookup, every REST call, the
     * conversation to clear and the cached group info.
     */
    private String mGroupId;
    private String mId;
    /**
     * Subscription of the detail request. It and the delete and exit subscriptions below are
     * unsubscribed in onDestroy if they are still active.
     */
    private Subscription mSubscription;
    /**
     * Reused buffer of members handed to the add or delete screens. It is cleared on every grid
     * tap before being refilled.
     */
    private ArrayList<SelectGroupFriendsBean> mTransmitLists;
    /**
     * Group name as returned by the server. On leaving, it is compared with mTranGroupName to
     * decide whether a rename is published.
     */
    private String mChatGroupName;
    /**
     * Name returned by the rename screen through onActivityResult request 101. It is null until a
     * rename comes back.
     */
    private String mTranGroupName;
    @BindView(R.id.view_line)
    View mViewLine;
    private Subscription mSubscriptionDeleteGroup;
    private Subscription mSubscriptionExitGroup;
    /**
     * Created lazily by toggleBlockGroup and reused for both directions. Touching outside the
     * dialog does not cancel it.
     */
    private ProgressDialog progressDialog;
    /**
     * Registered only when the SDK knows the group in initView. onDestroy removes it only if it
     * was set.
     */
    private GroupChangeListener groupChangeListener;

    @Override
    public void initView() {
        myGroupDetailsActivity=this;
        mRvGroupMember.setHasFixedSize(true);
        mRvGroupMember.setItemAnimator(new DefaultItemAnimator());
        // Five member cells per row. The two extra cells after the members are the add and delete
        // positions that mItemClickListener checks.
        mRvGroupMember.setLayoutManager(new GridLayoutManager(mContext, 5));
        Intent intent = getIntent();
        // Without an intent, mGroupId stays null and that null is what the SDK lookup below
        // receives.
        if (intent!=null){
            mGroupId = intent.getStringExtra("groupId");
        }
        // Local SDK lookup. When it returns null, the notice row is hidden, no change listener is
        // registered and updateGroup is not started, so the block switch is never set from the
        // server here.
        group = EMClient.getInstance().groupManager().getGroup(mGroupId);
        if (group==null){
            LogPrint.w("群组为空");
            mLayoutMessageNotice.setVisibility(View.GONE);

        }else {
            //设置值
            mTvGroupName.setText(group.getGroupName());
            mTvGroupNum.setText(group.getMemberCount()+"人");
            // A null or empty owner hides the notice row, the delete-record row and the dismiss
            // text.
            if (group.getOwner()==null||"".equals(group.getOwner())){
                mLayoutMessageNotice.setVisibility(View.GONE);
               mRlDeleteChatRecord.setVisibility(View.GONE);
                mTvDismissGroup.setVisibility(View.GONE);
            }
            // The SDK owner decides the first label. parseJson later relabels it from the server's
            // loginUserId, and the dismiss click decides only by that server value.
            if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())){
                mTvDismissGroup.setText("解散该群");
                mLayoutMessageNotice.setVisibility(View.GONE);
                mViewLine.setVisibility(View.GONE);
            }else {
                mLayoutMessageNotice.setVisibility(View.VISIBLE);
                mViewLine.setVisibility(View.VISIBLE);
                mTvDismissGroup.setText("退出该群");
            }
            // Push settings cached by the SDK. When they are null, updateGroup fetches them from
            // the server before fetching the group.
            pushConfigs = EMClient.getInstance().pushManager().getPushConfigs();
            groupChangeListener = new GroupChangeListener();
            EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);
            // Starts the background server refresh that later sets the dismiss label and the block
            // switch; see updateGroup.
            updateGroup();

        }
    }

    @Override
    public void dealCommon() {

    }

    @Override
    public void initListener() {
        // These clicks reach onAnotherClick. The group title is registered later, in parseJson,
        // and only for managers.
        mTvDismissGroup.setOnClickListener(this);
        mRlDeleteChatRecord.setOnClickListener(this);
        mSwitchMessage.setOnClickListener(this);
        mTbv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from the title bar: if the rename screen returned a non-blank name that
                // differs from the server name, it is published through
                // GlobalVariable.CHATFRAGMENT_USERPROFILEACTIVITY before closing. onBackPressed
                // applies the same rule for the system back key.
                if (!TextUtils.isEmpty(mTranGroupName)&&!mTranGroupName.equals(mChatGroupName)){
                    GlobalVariable.CHATFRAGMENT_USERPROFILEACTIVITY = mTranGroupName ;
                }
                finish();
                LogPrint.w("222执行了 back");
            }
        });
    }

    @Override
    public void initData() {
        // With no network this method requests nothing, so the grid and the server-derived labels
        // stay as initView left them.
        if(NetUtils.isNet(mContext)) {
            // The progress bar is skipped when the activity is already finishing.
            if(!isFinishing()) {
                showProgressBar();
            }
            // The request runs on the io scheduler, and its callbacks arrive on the main thread,
            // so parseJson can touch views directly. onCompleted and onError both dismiss the
            // progress bar.
            mSubscription = NetUtils.getRetrofit().create(GroupApi.class).selectChatGroupDetail(GlobalVariable.getAccessToken(), mGroupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GroupDetailsBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();

                        }

                        @Override
                        public void onError(Throwable e) {

                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("--------111");
                        }

                        @Override
                        public void onNext(GroupDetailsBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Applies a detail response. Status "0000" fills the name, size and member grid and caches the
     * group. "1012" shows the server's statusDesc, and any other status changes nothing. A null
     * bean or null returnData goes to ToastUtils.showError.
     */
    private void parseJson(GroupDetailsBean bean) {
        if(bean!=null&&bean.returnData!=null) {
            if("0000".equals(bean.statusCode)) {
                mChatGroupName = bean.returnData.chatGroupName;
                // A blank server name keeps the SDK name that initView already set.
                if(!TextUtils.isEmpty(mChatGroupName)) {
                    mTvGroupName.setText(mChatGroupName);
                }
                if(!TextUtils.isEmpty(bean.returnData.groupSize+"")) {
                    mTvGroupNum.setText(bean.returnData.groupSize + "人");
                }
                mLoginUserId = bean.returnData.loginUserId;
                //是不是管理员
                if(GlobalVariable.getUserId()==mLoginUserId) {
                    mTvDismissGroup.setText("解散该群");
                    mTvGroupName.setOnClickListener(this);
                } else {
                    mTvDismissGroup.setText("退出该群");
                }
                if(bean.returnData.partMemberList!=null&&bean.returnData.partMemberList.size()>0) {
                    mParseMemberList = bean.returnData.partMemberList;
                    //设置适配器
                    if (GlobalVariable.getUserId() == mLoginUserId) {
                        mAdapter = new GroupMemberListAdapter(this, true, mParseMemberList.size());
                    } else {
                        mAdapter = new GroupMemberListAdapter(this, false, mParseMemberList.size());
                    }
                    mAdapter.setData(mParseMemberList);
                    mAdapter.setItemClickListener(mItemClickListener);
                    mRvGroupMember.setAdapter(mAdapter);

                    //保存到数据库
                    MyGroupDao myGroupDao = new MyGroupDao();
                    MyEaseGroupInfo myEaseGroupInfo = new MyEaseGroupInfo(bean.returnData.groupId, mChatGroupName);
                    myEaseGroupInfo.groupAffiliations_count = bean.returnData.groupSize;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Builds a comma-joined avatar list in member order. A null member, a blank
                    // URL or the literal text "null" gets the default portrait URL instead, so
                    // each member adds exactly one entry.
                    for (GroupDetailsBean.ReturnDataBean.PartMemberListBean listBean : mParseMemberList) {
                        if (listBean != null && !TextUtils.isEmpty(listBean.userHeadImage) && !"null".equals(listBean.userHeadImage)) {
                            stringBuilder.append(listBean.userHeadImage.trim() + ",");
                        } else {
                            stringBuilder.append("http://images.example/upload/images/default_head_portrait.png,");
                        }
                    }
                    // Drops the trailing comma. Example: members with "a.png" and a blank image
                    // give "a.png,<default>," and then "a.png,<default>". The list is non-empty in
                    // this branch, so the string always ends in a comma and the substring length
                    // is never negative.
                    String s = stringBuilder.toString().trim().substring(0, stringBuilder.toString().trim().length() - 1);
                    myEaseGroupInfo.groupAvater = s;
                    // Writes the group row first, then mirrors the same object in
                    // MyEaseApplication.myEaseGroupInfos under the same group id, so the database
                    // and the in-memory map hold matching data.
                    myGroupDao.updateGroup(bean.returnData.groupId, myEaseGroupInfo);
                    //更新内存
                    MyEaseApplication.myEaseGroupInfos.put(bean.returnData.groupId, myEaseGroupInfo);
                    LogPrint.w("保存到数据库的群组:" + myGroupDao.getGroupList().toString() + "   ---保存到内存的群组 :" + MyEaseApplication.myEaseGroupInfos.keySet().toString());
                }else {
                    // An empty member list leaves any earlier adapter in place and asks the user
                    // to go back.
                    ToastUtils.showToast(mContext,"无数据，请返回重试");
                }
            }else if("1012".equals(bean.statusCode)){
                ToastUtils.showToast(mContext,bean.statusDesc);
            }
        } else {
            LogPrint.w("--------222");
            ToastUtils.showError(mContext, bean);
        }

    }

    /**
     * Grid positions below the member count open that member's profile. The position equal to the
     * count opens the add-member screen, and count plus one opens the delete screen. Example: with
     * 4 members, positions 0–3 are members, 4 adds and 5 deletes.
     */
    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The list is cleared rather than recreated after the first tap, so it never carries
            // members over from an earlier tap.
            if(mTransmitLists==null) {
                mTransmitLists = new ArrayList<SelectGroupFriendsBean>();
            } else {
                mTransmitLists.clear();
            }

            if (position==(mAdapter.getData().size())){
                // Each non-null member is converted and marked isSelected true before being handed
                // to the picker.
                for (GroupDetailsBean.ReturnDataBean.PartMemberListBean partMemberListBean : mParseMemberList) {
                    if(partMemberListBean!=null) {
                        SelectGroupFriendsBean contactsNameBean = new SelectGroupFriendsBean();
                        contactsNameBean.hxName = partMemberListBean.hxUName;
                        contactsNameBean.isSelected = true;
                        contactsNameBean.avator = partMemberListBean.userHeadImage;
                        contactsNameBean.userName = partMemberListBean.userName;
                        contactsNameBean.userId = partMemberListBean.userId;
                        // Sort keys for the picker: the upper-cased pinyin, and its first
                        // character as firstLetter when that character is A–Z, otherwise "#".
                        // Example: "LI" gives "L", while an empty result or one starting with a
                        // digit gives "#".
                        String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(contactsNameBean.userName).toUpperCase();
                        contactsNameBean.pinyin = pinyin;
                        String substring = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                        if (substring.matches("[A-Z]")) {
                            contactsNameBean.firstLetter = substring;
                        } else {
                            contactsNameBean.firstLetter = "#";
                        }
                        mTransmitLists.add(contactsNameBean);
                    }
                }
                //添加成员
                Intent intent = new Intent(MyGroupDetailsActivity.this,SelectGroupContactsActivity.class);
                intent.putParcelableArrayListExtra("list",mTransmitLists);
                intent.putExtra("num",mTransmitLists.size());
                intent.putExtra("isAddMember",true);
                //群聊id
                intent.putExtra("groupId",mGroupId);
                // Request code 1. onActivityResult handles only 101, so nothing is read back from
                // this screen here.
                startActivityForResult(intent,1);
            }else if(position==(mAdapter.getData().size()+1)){
                // Same member conversion as the add branch, this time fed to the delete screen.
                for (GroupDetailsBean.ReturnDataBean.PartMemberListBean partMemberListBean : mParseMemberList) {
                    if (partMemberListBean!=null){
                        SelectGroupFriendsBean contactsNameBean = new SelectGroupFriendsBean();
                        contactsNameBean.hxName = partMemberListBean.hxUName;
                        contactsNameBean.isSelected = true;
                        contactsNameBean.avator = partMemberListBean.userHeadImage;
                        contactsNameBean.userName = partMemberListBean.userName;
                        contactsNameBean.userId = partMemberListBean.userId;
                        String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(contactsNameBean.userName).toUpperCase();
                        contactsNameBean.pinyin = pinyin;
                        String substring = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                        if (substring.matches("[A-Z]")) {
                            contactsNameBean.firstLetter = substring;
                        } else {
                            contactsNameBean.firstLetter = "#";
                        }
                        mTransmitLists.add(contactsNameBean);
                    }
                }
                //删除成员
                Intent intent = new Intent(MyGroupDetailsActivity.this,DeleteGroupMemberActivity.class);
                intent.putExtra("title","删除联系人");
                intent.putParcelableArrayListExtra("member", mTransmitLists);
                intent.putExtra("isDeleteGroup",true);
                intent.putExtra("groupId",mGroupId);
                // Request code 0. Like request 1, it is not read back in onActivityResult.
                startActivityForResult(intent,0);
            }else {
                // Member cell: opens the profile by the member's chat user name. A member without
                // one is only logged.
                GroupDetailsBean.ReturnDataBean.PartMemberListBean partMemberListBean = (GroupDetailsBean.ReturnDataBean.PartMemberListBean) mAdapter.getData().get(position);
                if(partMemberListBean != null&&!TextUtils.isEmpty(partMemberListBean.hxUName)) {
                    Intent intent = new Intent(mContext, StaffDetailActivity.class);
                    intent.putExtra("username",partMemberListBean.hxUName);
                    startActivity(intent);
                } else {
                    LogPrint.w("点击的环信id为空");
                }
            }

        }
    };

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_group_details;
    }

    /**
     * Releases what this screen started: the three REST subscriptions that are still active, the
     * SDK listener and the static reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mSubscription!=null&&!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mSubscriptionDeleteGroup!=null&&!mSubscriptionDeleteGroup.isUnsubscribed()){
            mSubscriptionDeleteGroup.unsubscribe();
        }
        if (mSubscriptionExitGroup!=null&&!mSubscriptionExitGroup.isUnsubscribed()){
            mSubscriptionExitGroup.unsubscribe();
        }
        if (groupChangeListener!=null){
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        }
        // Cleared only if it is still this instance, so a newer instance that was created before
        // this one is destroyed keeps its reference.
        if (myGroupDetailsActivity==this){
            myGroupDetailsActivity=null;
        }
    }

    /**
     * Shared handler for the views registered in initListener, plus the title that parseJson
     * registers for managers.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()){
            case R.id.tv_group_name:
                Intent  intent = new Intent(this, ChangeGroupNameActivity.class);
                intent.putExtra("groupName", mChatGroupName);
                intent.putExtra("groupId",mGroupId);
                // Request 101 is the only one onActivityResult reads; it picks up the new name
                // from it.
                startActivityForResult(intent,101);
                break;
            case R.id.switch_message:
                //屏蔽
                toggleBlockGroup();

                break;
            case R.id.rl_delete_chat_record:
               //清空聊天
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("确定删除聊天记录吗?")
                        .negativeText("取消")
                        .onNegative(null)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                LogPrint.w("确定");
                                // Only the local SDK conversation is cleared. The toast appears
                                // even when no conversation exists.
                                clearGroupHistory();
                            }
                        })
                        .show();

                break;

            case R.id.tv_dismiss_group:
                //解散或退出该群
                if (mLoginUserId==0){
                    ToastUtils.showToast(mContext,"正在从服务器接收数据，请稍后再试");
                }else if (mLoginUserId == GlobalVariable.getUserId()){
                    new MaterialDialog.Builder(this)
                            .title("解散该群")
                            .content("确定解散该群吗?")
                            .negativeText("取消")
                            .onNegative(null)
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dissolve();
                                }
                            })
                            .show();

                }else {
                    new MaterialDialog.Builder(this)
                            .title("退出该群")
                            .content("确定退出该群吗?")
                            .negativeText("取消")
                            .onNegative(null)
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    exitGroup();
                                }
                            })
                            .show();
                }
                break;
        }

    }

    /**
     * 刷新成员
     */
    public void refreshMembers(){

    }
    /**
     * SDK group fetched in initView. updateGroup reads its owner and block state on the UI thread.
     */
    private EMGroup group;
    /**
     * 清空聊天记录
     */
    private void clearGroupHistory(){
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mGroupId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        ToastUtils.showToast(mContext,"聊天记录已被删除");
    }
    /**
     * 从环信服务器获取群详情
     */
    protected void updateGroup() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    if(pushConfigs == null){
                        EMClient.getInstance().pushManager().getPushConfigsFromServer();
                    }
                    EMClient.getInstance().groupManager().getGroupFromServer(mGroupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            refreshMembers();
                            if(EMClient.getInstance().getCurrentUser().equals(group.getOwner())){
                                if(mTvDismissGroup!=null) {
                                    mTvDismissGroup.setText("解散该群");
                                }
                            }else {
                                if(mTvDismissGroup!=null) {
                                    mTvDismissGroup.setText("退出该群");
                                }
                            }
                            LogPrint.w("group msg is blocked:" + group.isMsgBlocked());
                            if(group.isMsgBlocked()){
                                if(mSwitchMessage!=null) {
                                    mSwitchMessage.setChecked(true);
                                }
                            }else{
                                if(mSwitchMessage!=null) {
                                    mSwitchMessage.setChecked(false);
                                }
                            }
                        }
                    });
                }  catch (Exception e) {
                    LogPrint.w("从环信服务器获取详情 异常");

                }
            }
        }).start();
    }
    /**
     * Push settings cached from the SDK in initView. Null means updateGroup must fetch them from
     * the server first.
     */
    private EMPushConfigs pushConfigs;
    /**
     * 屏蔽、取消屏蔽群
     */
    private void toggleBlockGroup(){
        // The switch state read at click time decides the direction: unchecked means unblock and
        // checked means block. On failure a toast is shown and the switch is set back.
        if(!mSwitchMessage.isChecked()){
            LogPrint.w("change to unblock group msg--isChecked");
            if(progressDialog == null){
                progressDialog = new ProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(getString(R.string.Is_unblock));
            progressDialog.show();

            // The SDK call runs off the UI thread. Both outcomes return to the UI thread to set
            // the switch and dismiss the dialog.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        //设置群的解除屏蔽
                        EMClient.getInstance().groupManager().unblockGroupMessage(mGroupId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(mSwitchMessage!=null) {
                                    mSwitchMessage.setChecked(false);
                                }
                                progressDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        // On failure the switch is set back to checked (blocked) and a long toast
                        // is shown.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(mSwitchMessage!=null) {
                                    mSwitchMessage.setChecked(true);
                                }
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), R.string.remove_group_of, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();

        }else{
            // Both texts are read here and captured as finals for the worker's UI runnables.
            final String st8 = getResources().getString(R.string.group_is_blocked);
            final String st9 = getResources().getString(R.string.group_of_shielding);
            LogPrint.w("change to block group msg");
            if(progressDialog == null){
                progressDialog = new ProgressDialog(this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(st8);
            progressDialog.show();

            // Mirror of the unblock path: success leaves the switch checked, and failure unchecks
            // it and shows st9.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().blockGroupMessage(mGroupId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(mSwitchMessage!=null) {
                                    mSwitchMessage.setChecked(true);
                                }
                                progressDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(mSwitchMessage!=null) {
                                    mSwitchMessage.setChecked(false);
                                }
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), st9, Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                }
            }).start();
        }
    }
    /**
     * 群聊变化监听
     */
    private class GroupChangeListener implements EMGroupChangeListener{

        /**
         * Only a few callbacks act. Invitation accepted refreshes members on the UI thread,
         * removal from or destruction of this group finishes the screen, and a mute-list addition
         * reruns updateGroup. The others have empty bodies or only log.
         */
        @Override
        public void onInvitationReceived(String groupId, String groupName,
                                         String inviter, String reason) {


        }

        @Override
        public void onRequestToJoinReceived(String groupId, String groupName,
                                            String applyer, String reason) {

        }

        @Override
        public void onRequestToJoinAccepted(String groupId, String groupName,
                                            String accepter) {

        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String groupName,
                                            String decliner, String reason) {

        }

        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
            MyGroupDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMembers();

                }
            });

        }


        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {

        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // Finishes only for this group's id and only if the activity is not already finishing.
            if(TextUtils.equals(groupId, mGroupId)&&!MyGroupDetailsActivity.this.isFinishing()) {
                MyGroupDetailsActivity.this.finish();
            }

        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            if(TextUtils.equals(groupId, mGroupId)&&!MyGroupDetailsActivity.this.isFinishing()) {
                MyGroupDetailsActivity.this.finish();
            }

        }


        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
            LogPrint.w("从环信服务器得到一个加群邀请2222---groupId：" + groupId + "  inviter:" + inviter + "  inviteMessage:" + inviteMessage);
        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
            // Reruns the full server refresh. The groupId is not compared, so a mute in any group
            // triggers it.
            updateGroup();
        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {

        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {

        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {

        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {}

        @Override
        public void onWhiteListAdded(String groupId, List<String> whitelist) {}

        @Override
        public void onWhiteListRemoved(String groupId, List<String> whitelist) {}

        @Override
        public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {}

        @Override
        public void onMemberJoined(String groupId, String member) {}

        @Override
        public void onMemberExited(String groupId, String member) {}

        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {}

        @Override
        public void onSharedFileAdded(String groupId, com.hyphenate.chat.EMMucSharedFile sharedFile) {}

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {}
    }
    /**
     * Asks the REST API to delete the group, and does nothing without a network. The response
     * reaches parseJsonDeleteGroup on the main thread.
     */
    private void dissolve() {//解散
        if (NetUtils.isNet(mContext)){
            showProgressBar();
            mSubscriptionDeleteGroup = NetUtils.getRetrofit().create(GroupApi.class).delChatGroup(GlobalVariable.getAccessToken(),mGroupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            e.printStackTrace();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("--------111");
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            parseJsonDeleteGroup(bean);
                        }
                    });

        }
    }

    /**
     * Status "0000" refreshes the group list screen if it is alive, finishes this screen and also
     * finishes the open chat. Any other status, or a null bean, goes to ToastUtils.showError.
     */
    private void parseJsonDeleteGroup(BaseBean bean) {
        if(bean!=null) {
            if("0000".equals(bean.statusCode)) {
                // The callback is already on the main thread through observeOn, so runOnUiThread
                // runs this block at once.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if(MyGroupListActivity.mMyGroupListActivity!=null) {
                            MyGroupListActivity.mMyGroupListActivity.initData();
                        }
                        finish();
                        if (ChatActivity.activityInstance!=null)ChatActivity.activityInstance.finish();
                    }
                });

            } else {
                ToastUtils.showError(mContext, bean);
            }
        } else {
            LogPrint.w("--------222");
            ToastUtils.showError(mContext, bean);
        }
    }

    /**
     * Destroys the group through the chat SDK on a worker thread. The closing runnable is posted
     * after the try/catch, so the list refresh and finish happen whether or not destroyGroup
     * threw; on failure the error toast is posted first.
     */
    private void deleteGrop(){
        final String st5 = getResources().getString(R.string.Dissolve_group_chat_tofail);

        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(mGroupId);
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), st5 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
                runOnUiThread(new Runnable() {
                    public void run() {

                        if(MyGroupListActivity.mMyGroupListActivity!=null) {
                            MyGroupListActivity.mMyGroupListActivity.initData();
                        }
                        finish();
                        if (ChatActivity.activityInstance!=null)ChatActivity.activityInstance.finish();
                    }
                });
            }
        }).start();
    }
    /**
     * Removes the current user from the group through the REST API, sending the group id and the
     * user's chat user name. The response goes to parseJsonExitGroup.
     */
    private void exitGroup(){
        //退出群组
        if (NetUtils.isNet(mContext)){
            showProgressBar();
            ExitGroupPostBean exitGroupPostBean = new ExitGroupPostBean();
            exitGroupPostBean.groupId=mGroupId;
            exitGroupPostBean.userAccount=GlobalVariable.getHxUsername();
            mSubscriptionExitGroup = NetUtils.getRetrofit().create(GroupApi.class).delMember(GlobalVariable.getAccessToken(),exitGroupPostBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            e.printStackTrace();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("--------111");
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            parseJsonExitGroup(bean);
                        }
                    });
        }
    }

    /**
     * Same handling as parseJsonDeleteGroup: success refreshes the list screen and closes this
     * screen and the chat, and anything else goes to showError.
     */
    private void parseJsonExitGroup(BaseBean bean) {
        if(bean!=null) {
            if("0000".equals(bean.statusCode)) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if(MyGroupListActivity.mMyGroupListActivity!=null) {
                            MyGroupListActivity.mMyGroupListActivity.initData();
                        }
                        finish();
                        if (ChatActivity.activityInstance!=null)ChatActivity.activityInstance.finish();
                    }
                });

            } else {
                ToastUtils.showError(mContext, bean);
            }
        } else {
            LogPrint.w("--------222");
            ToastUtils.showError(mContext, bean);
        }
    }
    /**
     * SDK counterpart of exitGroup, with the same order as deleteGrop: any failure toast is posted
     * first, then the refresh and finish always follow.
     */
    private void exitGrop() {//退群
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().leaveGroup(mGroupId);
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

                runOnUiThread(new Runnable() {
                    public void run() {
                        if(MyGroupListActivity.mMyGroupListActivity!=null) {
                            MyGroupListActivity.mMyGroupListActivity.initData();
                        }
                        finish();
                        if (ChatActivity.activityInstance!=null)ChatActivity.activityInstance.finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Only request 101 is handled. A non-blank name from the rename screen replaces the title and
     * is kept in mTranGroupName for the back handlers. A null data intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data!=null) {
            switch (requestCode) {
                case 101://修改群名称的返回
                    mTranGroupName = data.getStringExtra("groupName");
                    if(!TextUtils.isEmpty(mTranGroupName)) {
                        mTvGroupName.setText(mTranGroupName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first; the rename is then published under the same rule as the title-bar back
        // button.
        super.onBackPressed();
        if (!TextUtils.isEmpty(mTranGroupName)&&!mTranGroupName.equals(mChatGroupName)){
            GlobalVariable.CHATFRAGMENT_USERPROFILEACTIVITY = mTranGroupName ;
        }
    }
}
