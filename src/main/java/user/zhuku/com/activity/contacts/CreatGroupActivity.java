/*
 * Last screen of group creation. It shows the members held in
 * GlobalVariable.selectedGroupMemberBeanList in a six-column grid, checks the typed group name and
 * posts the name plus the members' hxName values to GroupApi.saveChatGroup. When the reply carries
 * returnData, the new group is cached in MyEaseApplication.myEaseGroupInfos and MyGroupDao,
 * ChatActivity is opened, and this screen and the contact selection screen are closed. The shared
 * GlobalVariable list and count selectGroupFriendNum are also changed here. When
 * DeleteGroupMemberActivity returns a removal list, onActivityResult applies it and rebuilds the
 * grid.
 */
package user.zhuku.com.activity.contacts;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.MyEaseApplication;
import com.hyphenate.easeui.db.MyGroupDao;
import com.hyphenate.easeui.domain.MyEaseGroupInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.zhuku.com.R;
import user.rallanix.com.activity.contacts.adapter.CreatGroupAdapter;
import user.rallanix.com.activity.contacts.api.GroupApi;
import user.rallanix.com.activity.contacts.bean.CreatGroupResultBean;
import user.rallanix.com.activity.contacts.bean.CreateGroupPostBean;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.zhuku.com.activity.message.ChatActivity;
import user.rallanix.com.base.ZKBaseActivity;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.TitleBarView;
import user.rallanix.com.activity.contacts.DeleteGroupMemberActivity;
import user.rallanix.com.activity.contacts.SelectGroupContactsActivity;

/**
 * 创建群聊的最后一步，也就是最后一个界面
 */
public class CreatGroupActivity extends ZKBaseActivity {
    @BindView(R.id.tbv)
    TitleBarView mTbv;
    @BindView(R.id.tv_group_name)
    EditText mTvGroupName;
    @BindView(R.id.rv_group_member)
    RecyclerView mRvGroupMember;
    @BindView(R.id.tv_creat_group)
    TextView mTvCreatGroup;
    /**
     * Shows GlobalVariable.selectGroupFriendNum followed by 人. It is written in initView and again
     * after removals in onActivityResult.
     */
    @BindView(R.id.tv_group_num)
    TextView mTvGroupNum;
    @BindView(R.id.activity_creat_group)
    AutoLinearLayout mActivityCreatGroup;
    /**
     * onActivityResult replaces this adapter rather than updating it. mItemClickListener reads it
     * at click time, so the positions it compares against always match the adapter on screen.
     */
    private CreatGroupAdapter mAdapter;
    /**
     * Kept so onDestroy can cancel a create request that is still running.
     */
    private Subscription mSubscription;

    @Override
    public void initView() {
        mRvGroupMember.setHasFixedSize(true);    //item高度固定，设置为true，提高性能
        mRvGroupMember.setItemAnimator(new DefaultItemAnimator());
        // Six columns, so the member cells and the trailing +/- cells wrap every six items.
        mRvGroupMember.setLayoutManager(new GridLayoutManager(this, 6));
        // The count comes from the global counter, not from the list size. Removals must therefore
        // keep both in step.
        mTvGroupNum.setText(GlobalVariable.selectGroupFriendNum + "人");
    }

    @Override
    public void initListener() {
        mTvCreatGroup.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter is sized from the global list and also shows that list directly. Later
        // changes to the list only appear once an adapter is built again.
        mAdapter = new CreatGroupAdapter(mContext, GlobalVariable.selectedGroupMemberBeanList.size(), true);
        mAdapter.setData(GlobalVariable.selectedGroupMemberBeanList);
        // Without this listener the cells after the members would do nothing.
        mAdapter.setItemClickListener(mItemClickListener);
        mRvGroupMember.setAdapter(mAdapter);
        LogPrint.w("selectedGroupMemberBeanList:" + GlobalVariable.selectedGroupMemberBeanList);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_creat_group;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            // Only the create button is routed here. initListener registers this activity as its
            // click listener.
            case R.id.tv_creat_group:
                //创建群聊
                creatGroup();
                break;
        }
    }

    /**
     * 创建群聊
     */
    private void creatGroup() {
        // With no network the method returns without showing anything.
        if (NetUtils.isNet(mContext)) {
            final String groupName = mTvGroupName.getText().toString().trim();
            // The name is trimmed first, so a name of only spaces counts as empty.
            if (TextUtils.isEmpty(groupName)) {
                ToastUtils.showToast(mContext, "群聊名称不能为空");
            } else if (groupName.length() > 15) {
                ToastUtils.showToast(mContext, "群聊名称不能大于15个字符");
            } else if (GlobalVariable.selectedGroupMemberBeanList.size() < 2) {
                ToastUtils.showToast(mContext, "不能小于两位成员");
            } else {
                showProgressBar();
                // Joins member hxName values with a trailing comma after each one. For example,
                // members a and b give "a,b,".
                StringBuilder sb = new StringBuilder();
                for (SelectGroupFriendsBean selectGroupFriendsBean : GlobalVariable.selectedGroupMemberBeanList) {
                    sb.append(selectGroupFriendsBean.hxName);
                    sb.append(",");
                }
                // Drops the final comma left by the loop, so "a,b," becomes "a,b". The size check
                // above ensures there is at least one character to remove.
                String userAccounts = sb.toString().trim().substring(0, sb.toString().trim().length() - 1);

                CreateGroupPostBean postBean = new CreateGroupPostBean();
                postBean.groupName = groupName;
                // The numeric user id is turned into a string by concatenating it with an empty
                // string.
                postBean.loginUserId = GlobalVariable.getUserId() + "";
                postBean.userAccount = userAccounts;

                LogPrint.w("postBean:--" + postBean);
                // The request runs on the io scheduler and its callbacks run on the main thread,
                // so the handlers below may touch views directly.
                mSubscription = NetUtils
                        .getRetrofit()
                        .create(GroupApi.class)
                        .saveChatGroup(GlobalVariable.getAccessToken(), postBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<CreatGroupResultBean>() {
                            @Override
                            public void onCompleted() {
                                // Hides the spinner after a reply with no error. That includes the
                                // case where parseJson only showed an error message.
                                dismissProgressBar();

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On any network or parsing failure, the spinner is hidden and a
                                // generic server error toast is shown. No retry is made.
                                dismissProgressBar();
                                e.printStackTrace();
                                ToastUtils.showToast(mContext, getString(R.string.server_error));
                                LogPrint.w("--------111");
                            }

                            @Override
                            public void onNext(CreatGroupResultBean creatGroupResultBean) {
                                // Called once with the decoded reply. The group name typed on this
                                // screen is passed along, but the name that is shown later comes
                                // from the server reply.
                                parseJson(creatGroupResultBean, groupName);
                            }
                        });

            }
        }
    }

    private void parseJson(CreatGroupResultBean bean, String groupName) {
        // A reply with null returnData is treated as a server-side failure and handed to
        // ToastUtils.showError with the whole bean.
        if (bean != null && bean.returnData != null) {
            MyEaseGroupInfo myEaseGroupInfo = new MyEaseGroupInfo(bean.returnData.groupId, bean.returnData.groupName);
            // The member count is taken from the local selection, not from the server reply.
            myEaseGroupInfo.groupAffiliations_count = GlobalVariable.selectedGroupMemberBeanList.size();
            // Caches the group in memory and in MyGroupDao under the server's groupId, so other
            // screens can resolve the id to a name before the chat screen loads.
            MyEaseApplication.myEaseGroupInfos.put(bean.returnData.groupId, myEaseGroupInfo);
            MyGroupDao myGroupDao = new MyGroupDao();
            myGroupDao.saveContact(myEaseGroupInfo);
            // Opens the chat using the id and name returned by the server.
            myStartActivity(bean.returnData.groupId, bean.returnData.groupName);//打开群聊界面
            LogPrint.w("groupId:" + bean.returnData.groupId + "---groupName:" + bean.returnData.groupName);

        } else {
            LogPrint.w("--------222");
            ToastUtils.showError(mContext, bean);
        }

    }

    /**
     * 修改新建群聊的名称
     */
    private void parseJsonChangeGroupName(final CreatGroupResultBean bean, final String groupName) {
        if (bean != null && bean.returnData != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().asyncGetJoinedGroupsFromServer(new EMValueCallBack<List<EMGroup>>() {
                            @Override
                            public void onSuccess(List<EMGroup> emGroups) {
                                EMClient.getInstance().groupManager().getAllGroups();
                                EMClient.getInstance().groupManager().asyncChangeGroupName(bean.returnData.groupId, groupName, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        LogPrint.w("新建群聊，并修改本地名称，成功");
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        LogPrint.w("新建群聊，并修改本地名称，失败");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {
                                // 异步获取失败时，改为同步从服务器获取，失败后再重试一次
                                try {
                                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                    LogPrint.w("异步 从环信服务器获取用户加入的群组 出错");
                                    try {
                                        EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                                    } catch (HyphenateException e1) {
                                        e1.printStackTrace();
                                        LogPrint.w("异步 从环信服务器获取用户加入的群组 出错222");
                                    }
                                }
                                EMClient.getInstance().groupManager().getAllGroups();
                                EMClient.getInstance().groupManager().asyncChangeGroupName(bean.returnData.groupId, groupName, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        LogPrint.w("新建群聊，并修改本地名称，成功");
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        LogPrint.w("新建群聊，并修改本地名称，失败");
                                    }

                                    @Override
                                    public void onProgress(int i, String s) {

                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressBar();
                        LogPrint.w("修改群聊名称出错");
                    }
                }
            }).start();
        } else {
            LogPrint.w("--------222");
            dismissProgressBar();
            ToastUtils.showError(mContext, bean);
        }

    }

    private void myStartActivity(final String groudId, final String groupName) {
        // Wrapped in runOnUiThread so it can be called from any thread. From the main-thread
        // subscriber it runs right away.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CreatGroupActivity.this, ChatActivity.class);
                // The trailing comment marks chatType as the single/group switch. The group id
                // travels under the "userId" key.
                intent.putExtra("chatType", 2);//聊天的类型，单聊或群聊
                intent.putExtra("userId", groudId);
                intent.putExtra("EXTRA_TITLE", groupName);
                // The spinner is hidden here on the success path, before this screen closes.
                dismissProgressBar();
                // This screen finishes right after the launch, so it will not receive the result
                // for request code 0. onActivityResult only handles results from
                // DeleteGroupMemberActivity.
                startActivityForResult(intent, 0);

                if (CreatGroupActivity.this != null && !CreatGroupActivity.this.isFinishing()) {
                    CreatGroupActivity.this.finish();//跳转到聊天界面，关闭当前的创建群聊界面
                }
                // Closes the contact selection screen through its static instance, so going back
                // from the chat does not return to group creation.
                if (SelectGroupContactsActivity.mSelectGroupContactsActivity != null
                        && !SelectGroupContactsActivity.mSelectGroupContactsActivity.isFinishing()) {
                    SelectGroupContactsActivity.mSelectGroupContactsActivity.finish();
                }
                // Reloads the group list screen if its static instance exists, so the new group
                // shows up there.
                if (MyGroupListActivity.mMyGroupListActivity != null) {
                    MyGroupListActivity.mMyGroupListActivity.initData();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext and onError from reaching this activity after it is
        // destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the delete screen is closed without a result, leaves the
        // selection unchanged.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    //外部要减少选中的人员
                    ArrayList<SelectGroupFriendsBean> mRemoveArrayList = data.getParcelableArrayListExtra("removelist");
                    int num = data.getIntExtra("num", 0);
                    if (mRemoveArrayList != null && mRemoveArrayList.size() > 0) {
                        for (SelectGroupFriendsBean selectGroupFriendsBean : mRemoveArrayList) {
                            // Matching uses SelectGroupFriendsBean.equals. Entries with no equal
                            // item in the global list are skipped.
                            if (GlobalVariable.selectedGroupMemberBeanList.contains(selectGroupFriendsBean)) {
                                GlobalVariable.selectedGroupMemberBeanList.remove(selectGroupFriendsBean);
                                LogPrint.w("减少：" + selectGroupFriendsBean);
                            }
                        }
                        // A new adapter is built because its constructor takes the member count.
                        // Re-setting data on the old adapter would keep the old size.
                        mAdapter = new CreatGroupAdapter(mContext, GlobalVariable.selectedGroupMemberBeanList.size(), true);
                        mAdapter.setData(GlobalVariable.selectedGroupMemberBeanList);
                        mAdapter.setItemClickListener(mItemClickListener);
                        mRvGroupMember.setAdapter(mAdapter);
                        // The counter drops by the "num" extra, not by the number of items
                        // removed. For example, with num 2, a count of 5 becomes 3. Nothing
                        // changes when removelist is empty, even if num is set.
                        GlobalVariable.selectGroupFriendNum -= num;
                        mTvGroupNum.setText(GlobalVariable.selectGroupFriendNum + "人");
                    }
                    break;

                default:
                    break;
            }

        }
    }

    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View item, int position) {
            // Cells after the members are the extra buttons. Position size is the first of them,
            // the + button, and it just finishes this screen and returns to whatever started it.
            if (position == mAdapter.getData().size()) {
                finish();
            } else if (position == mAdapter.getData().size() + 1) {
                //群成员之后依次是 +、- 两个按钮，这里是 - 按钮
                //跳转到移除联系人界面
                Intent intent = new Intent(CreatGroupActivity.this, DeleteGroupMemberActivity.class);
                intent.putExtra("title", "删除联系人");
                intent.putParcelableArrayListExtra("member", GlobalVariable.selectedGroupMemberBeanList);
                startActivityForResult(intent, 0);
            }
        }
    };
}
