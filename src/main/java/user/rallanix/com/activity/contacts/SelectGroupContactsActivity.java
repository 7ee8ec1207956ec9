/*
 * Lets the user pick contacts, either to start a new group chat or to add people to an existing
 * group (chosen by the "isAddMember" extra). initView resets and seeds the shared selection state
 * in GlobalVariable: the selected-bean list and the counter shown as "完成(n/200)". initData fetches
 * the contact list, and parseJsonFriend flattens it into one list sorted by the first letter of
 * each name's pinyin, shown in an indexed ListView. Row taps, the organisation picker's result in
 * onActivityResult, and onDestroy all change that shared state. The title's right button then
 * either opens CreatGroupActivity or, after a confirm dialog, posts the new members' hxName values
 * to the group API.
 */
package user.rallanix.com.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.adapter.SelectGroupFriendsAdapter;
import user.rallanix.com.activity.contacts.api.GroupApi;
import user.rallanix.com.activity.contacts.bean.AddGroupMemberPostBean;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.rallanix.com.activity.contacts.bean.SelectStaffGroupBean;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.ContactBean;
import user.rallanix.com.retrofit.ContactListRetrofit;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import com.rallanix.widget.LetterIndexView;
import user.rallanix.com.widget.TitleBarView;
import user.zhuku.com.activity.contacts.CreatGroupActivity;
import user.zhuku.com.activity.contacts.MyGroupDetailsActivity;

/**
 * 类描述：选择群联系人
 */
public class SelectGroupContactsActivity extends ZKBaseActivity {
    /**
     * Its right title carries the live selection counter, and its right text is the "done" button
     * handled in onAnotherClick.
     */
    @BindView(R.id.tbv)
    TitleBarView mTitleBarView;
    /**
     * Handed to the letter index view in initView, which uses it to show the letter currently
     * being touched.
     */
    @BindView(R.id.show_letter_in_center)
    TextView mShowLetterInCenter;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.rl_my_friend)
    AutoRelativeLayout mRlMyFriend;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.letter_index_view)
    LetterIndexView mLetterIndexView;
    @BindView(R.id.lv)
    ListView mListView;
    /**
     * Holds the latest Rx subscription. The contact load and the add-member call both store into
     * it, so onDestroy can only unsubscribe whichever was assigned last.
     */
    private Subscription subscription;
    /**
     * The full sorted contact list built by parseJsonFriend. Clearing the search box rebuilds the
     * adapter from this list, and searchData filters from it.
     */
    private List<SelectGroupFriendsBean> mSelectGroupFriendsBeen;
    /**
     * Replaced each time the view switches between the full list and search results. The index,
     * scroll and row-click listeners all read it, so a row position always refers to whichever
     * list is currently shown.
     */
    private SelectGroupFriendsAdapter mAdapter;
    private TextView mTextView;
    @BindView(R.id.rl_or)
    AutoRelativeLayout mRlOr;
    @BindView(R.id.lv_sea)
    ListView mSeaListView;
    private Call<ContactBean> requestContactList;
    private List<OSStaffBean.ReturnDataBean> list;
    @BindView(R.id.activity_select_group_contacts)
    AutoLinearLayout mActivitySelectGroupContacts;
    @BindView(R.id.tv_member)
    TextView tv_member;

    /**
     * 传递过来的已选人员
     */
    private ArrayList<SelectGroupFriendsBean> mTransmitList;
    /**
     * Search hits, refilled on each search. It holds the same bean objects as the full list, so
     * selecting a row in the results also marks that bean in the full list.
     */
    private List<SelectGroupFriendsBean> mSelectGroupFriendsSeaBeen;
    private SelectGroupFriendsAdapter mSeaAdapter;
    private List<OSStaffBean.ReturnDataBean> mSeaList;
    /**
     * 是否是添加群成员
     */
    private boolean mIsAddMember;
    /**
     * 群id
     */
    private String mGroupId;


    /**
     * 临时保存单例对象
     */
    public static SelectGroupContactsActivity mSelectGroupContactsActivity = null;

    @Override
    public void initView() {
        //字母导航的回调函数，必须调用 保证滑动索引页更新
        mLetterIndexView.setTextViewDialog(mShowLetterInCenter);
        // Static handle to the live instance for other screens. onDestroy clears it only if it
        // still points to this instance, so a newer instance is not wiped.
        mSelectGroupContactsActivity = this;
        list = new ArrayList<>();
        mSeaList = new ArrayList<>();
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method reports itself active, so the screen does
        // not open with the search box focused and the keyboard up.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEtSearch.getApplicationWindowToken(), 0);
        }
        mSelectGroupFriendsBeen = new ArrayList<>();
        mSelectGroupFriendsSeaBeen = new ArrayList<>();

        //清空集合
        GlobalVariable.selectedGroupMemberBeanList.clear();

        //默认若只是自己一个人
        GlobalVariable.selectGroupFriendNum = 1;

        //接收传递过来的数据
        Intent intent = getIntent();
        // The intent may carry already chosen people ("list"), a starting count ("num"), the
        // add-member flag and the group id. The global list was just cleared, so these rebuild it
        // from scratch.
        if (intent != null) {
            //被选中的人员可能是0，要用人数判断
            mTransmitList = intent.getParcelableArrayListExtra("list");
            // A value of 0 is treated as absent, and the default of 1 (the user alone) stays. For
            // example, num = 3 makes the title read 完成(3/200).
            int num = intent.getIntExtra("num", 0);
            mIsAddMember = intent.getBooleanExtra("isAddMember", false);
            mGroupId = intent.getStringExtra("groupId");
            // In add mode these are the group's existing members. Copying them in makes them show
            // as selected when the contact list arrives.
            if (mTransmitList != null && mTransmitList.size() > 0) {
                GlobalVariable.selectedGroupMemberBeanList.addAll(mTransmitList);
            }
            if (num != 0) {
                GlobalVariable.selectGroupFriendNum = num;
            }
        }

        //默认选中自己
        if (!mIsAddMember) {
            // In create mode the current user is added as a preselected bean. The default count of
            // 1 already accounts for this entry.
            SelectGroupFriendsBean selectGroupFriendsBean = new SelectGroupFriendsBean();
            selectGroupFriendsBean.isSelected = true;
            selectGroupFriendsBean.userId = GlobalVariable.getUserId();
            selectGroupFriendsBean.userName = GlobalVariable.getUserName();
            selectGroupFriendsBean.avator = GlobalVariable.getUserPortrait();
            selectGroupFriendsBean.hxName = GlobalVariable.getHxUsername();

            //设置拼音首字母
            String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(selectGroupFriendsBean.userName).toUpperCase();
            selectGroupFriendsBean.pinyin = pinyin;
            // An empty pinyin, or one whose first character is not A–Z (a digit, for instance),
            // falls back to "#". A pinyin such as "ZHANGSAN" gives "Z". The same rule is repeated
            // for fetched contacts and for organisation picks.
            String firstLetter = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
            if (firstLetter.matches("[A-Z]")) {
                selectGroupFriendsBean.firstLetter = firstLetter;
            } else {
                selectGroupFriendsBean.firstLetter = "#";
            }

            GlobalVariable.selectedGroupMemberBeanList.add(selectGroupFriendsBean);
        }

        //公司类型为1时显示项目成员
        if(1 ==(GlobalVariable.getCOMPANYTYPE())){
            // For company type 1 the header row is relabelled to read as project members.
            tv_member.setText("项目成员");
        }
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener for the organisation row and the title's right
        // text. Its handling lives in onAnotherClick.
        mRlMyFriend.setOnClickListener(this);
        mRlOr.setOnClickListener(this);
        mTitleBarView.setRightTextOnClickListener(this);
        //字母导航索引的监听事件回调方法
        mLetterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String currentChar) {
                if (mAdapter != null) {
                    // The adapter maps the letter's char value to the first row in that section.
                    // Before the contacts load, mAdapter is null and touches on the index are
                    // ignored.
                    int position = mAdapter.getPositionForSection(currentChar.charAt(0));
                    mListView.setSelection(position);
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mAdapter != null) {
                    // Keeps the index's highlighted letter matched to the section of the topmost
                    // visible row while the list scrolls.
                    int section = mAdapter.getSectionForPosition(firstVisibleItem);
                    mLetterIndexView.updateLetterIndexView(section);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in the adapter's current data, which may be search
                // results rather than the full list.
                SelectGroupFriendsBean friendsBean = mAdapter.getData().get(position);
                //选中状态，点击取消选中
                if (friendsBean.isSelected && GlobalVariable.selectedGroupMemberBeanList.contains(friendsBean)) {
                    //添加群成员，已经存在的不能取消
                    if (mIsAddMember && mTransmitList != null && mTransmitList.contains(friendsBean)) {
                        // In add mode, people passed in as existing members stay selected.
                        // contains here relies on the bean's equals, so only beans equal to a
                        // transmitted one are protected.
                        ToastUtils.showToast(mContext, "不能取消已存在的群成员");
                        return;
                    }
                    // Deselecting clears the row flag and the shared list entry together. The
                    // counter only goes down while it is above 0, so it cannot go negative.
                    friendsBean.isSelected = false;
                    GlobalVariable.selectedGroupMemberBeanList.remove(friendsBean);
                    if (GlobalVariable.selectGroupFriendNum > 0) {
                        GlobalVariable.selectGroupFriendNum--;
                        mTitleBarView.setRightTitle("完成(" + GlobalVariable.selectGroupFriendNum + "/200)");
                    }
                }
                //非选中状态，点击选中
                else
                {
                    // Selection is capped at 200, and the count includes the user. At 199 a tap
                    // brings it to 200, and any later tap is ignored without a message. A bean
                    // already in the shared list is not added twice.
                    if (GlobalVariable.selectGroupFriendNum < 200 && !friendsBean.isSelected && !GlobalVariable.selectedGroupMemberBeanList.contains(friendsBean)) {
                        friendsBean.isSelected = true;
                        GlobalVariable.selectedGroupMemberBeanList.add(friendsBean);
                        GlobalVariable.selectGroupFriendNum++;
                        mTitleBarView.setRightTitle("完成(" + GlobalVariable.selectGroupFriendNum + "/200)");
                    }
                }
                //刷新
                mAdapter.notifyDataSetChanged();
                // Redraws the check marks and logs the whole shared selection after every tap.
                LogPrint.w("被选中的人员：" + GlobalVariable.selectedGroupMemberBeanList.toString());
            }
        });

        // 搜索列表
        mSeaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only on an ENTER key-down event and consumes it. When the event is null, as
                // with some IME actions, false is returned and nothing is searched.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //获取editext的值
                    String mStr = mEtSearch.getText().toString().trim();
                    LogPrint.w("------s:" + mStr);
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        // Search runs only on Enter. Typing alone does not filter; it only
                        // restores the full list once the box is emptied.
                        searchData(mStr);
                    }
                    return true;
                }
                return false;
            }
        });

        // 清空搜索，恢复完整列表
        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged below, which builds the same
                // full-list adapter again.
                mEtSearch.setText("");

                // Restores the full list. Selection flags live on the shared beans, so any choices
                // made during a search are still shown.
                mAdapter = new SelectGroupFriendsAdapter(mContext, mSelectGroupFriendsBeen);
                mListView.setAdapter(mAdapter);
            }
        });

        // 实时监听搜索输入框是否有输入
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an empty box triggers anything here, swapping the full list back in.
                // Non-empty edits leave the displayed list alone.
                if (s.toString().length() == 0) {
                    mAdapter = new SelectGroupFriendsAdapter(mContext, mSelectGroupFriendsBeen);
                    mListView.setAdapter(mAdapter);
                }
            }
        });
    }

    @Override
    public void initData() {
        // With no network nothing is requested, and this method shows no message.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();

            //获取通讯录
            subscription = NetUtils.getRetrofit().create(ContactListRetrofit.class)
                    .requestContactList2(GlobalVariable.getAccessToken(), GlobalVariable.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ContactBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(ContactBean contactBean) {
                            // parseJsonFriend dismisses the progress bar itself, so each response
                            // is rendered before onCompleted runs.
                            parseJsonFriend(contactBean);
                        }
                    });
        }
    }

    /**
     * 搜索数据
     */
    public void searchData(String s) {
        // Filters the full list by a case-sensitive substring match on userName. Pinyin is not
        // consulted. For example, "三" matches "张三", but "zhang" does not.
        mSelectGroupFriendsSeaBeen.clear();
        for (SelectGroupFriendsBean friendsBean : mSelectGroupFriendsBeen) {
            if (friendsBean.userName.contains(s)) {
                mSelectGroupFriendsSeaBeen.add(friendsBean);
            }
        }
        // When nothing matches, a toast is shown and the list on screen is left as it was. A
        // successful search replaces the adapter with the hits.
        if (mSelectGroupFriendsSeaBeen.size() == 0) {
            ToastUtils.showToast(mContext, "无匹配数据");

        } else {
            mAdapter = new SelectGroupFriendsAdapter(mContext, mSelectGroupFriendsSeaBeen);
            mListView.setAdapter(mAdapter);
        }
    }


    /**
     * 隐藏搜索listView，显示原始listView
     */
    public void hideListView() {
        // The search ListView is never filled in this class. Filtering swaps adapters on the main
        // list instead, so this just keeps the main list visible.
        LogPrint.w("hideListView");
        if (mSeaListView != null) {
            mSeaListView.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示搜索listview
     */
    public void showListView() {
        // Inverse of hideListView.
        if (mSeaListView != null) {
            mSeaListView.setVisibility(View.VISIBLE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Runs after onActivityResult when returning from the organisation picker. The counter
        // title and check marks are redrawn here from the shared state.
        super.onResume();
        hideListView();
        LogPrint.w("onResume");
        mTitleBarView.setRightTitle("完成(" + GlobalVariable.selectGroupFriendNum + "/200)");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of the last request so its callbacks do not touch this destroyed
        // activity's views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (requestContactList != null && requestContactList.isExecuted()) {
            requestContactList.cancel();
        }
        // Drops the static reference only if no newer instance has replaced it.
        if (mSelectGroupContactsActivity == this) {
            mSelectGroupContactsActivity = null;
        }
        //清空被选中的人员
        GlobalVariable.selectedGroupMemberBeanList.clear();
        // The shared selection is emptied and the count zeroed when this screen goes away. The
        // next open resets the count to 1 in initView.
        GlobalVariable.selectGroupFriendNum = 0;
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_select_group_contacts;
    }

    @Override
    public void onAnotherClick(View view) {
        super.onAnotherClick(view);
        switch (view.getId()) {
            // The organisation picker gets the mode flag and the existing members. Its answer
            // arrives in onActivityResult under request code 200.
            case R.id.rl_or:
                //跳转组织架构选
                Intent intentOS = new Intent(this, SelectGroupOsActivity.class);
                //是否是添加群成员
                intentOS.putExtra("mIsAddMember", mIsAddMember);
                //已经存在的人员
                intentOS.putParcelableArrayListExtra("mTransmitList", mTransmitList);

                startActivityForResult(intentOS, 200);
                break;

            case R.id.tv_right:
                //新建群聊
                if (!mIsAddMember) {
                    // Create mode opens the group-creation screen with no extras.
                    Intent intent = new Intent(this, CreatGroupActivity.class);
                    startActivity(intent);
                }
                //添加群成员
                else {
                    // Add mode asks for confirmation first. Only the positive button sends the
                    // request.
                    new MaterialDialog.Builder(this)
                            .title("邀请群成员")
                            .content("确定邀请吗?")
                            .negativeText("取消")
                            .onNegative(null)
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    LogPrint.w("--List:" + GlobalVariable.selectedGroupMemberBeanList.toString());
                                    addGroupMember();
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加群成员
     */
    private void addGroupMember() {
        // With no network the confirmed request is dropped without a message.
        if (NetUtils.isNet(mContext)) {
            // Without a group id there is nothing to add to, so the user is told to leave and
            // retry.
            if (TextUtils.isEmpty(mGroupId)) {
                ToastUtils.showToast(mContext, "请退出重试");
            } else {
                showProgressBar();
                AddGroupMemberPostBean addGroupMemberPostBean = new AddGroupMemberPostBean();
                addGroupMemberPostBean.groupId = mGroupId;
                //去除已经存在的
                boolean removeAll = GlobalVariable.selectedGroupMemberBeanList.removeAll(mTransmitList);
                // removeAll has just stripped the existing members out of the shared list, leaving
                // only newly chosen people to send.
                LogPrint.w("removeAll:" + removeAll);
                StringBuilder sb = new StringBuilder();
                for (SelectGroupFriendsBean bean : GlobalVariable.selectedGroupMemberBeanList) {
                    // Each hxName is followed by a comma. For two new people "a" and "b" the
                    // builder holds "a,b,".
                    sb.append(bean.hxName + ",");
                }
                // An empty builder means no new person was picked. The existing members are put
                // back into the shared list before the early return.
                if (sb.length() == 0) {
                    GlobalVariable.selectedGroupMemberBeanList.addAll(mTransmitList);
                    dismissProgressBar();
                    ToastUtils.showToast(mContext, "请选择要邀请的成员");
                    return;
                }
                String account = sb.toString().trim().substring(0, sb.toString().trim().length() - 1);
                // Trims and drops the last character, the trailing comma, so "a,b," becomes "a,b".
                addGroupMemberPostBean.userAccount = sb.toString().trim().substring(0, sb.toString().trim().length() - 1);
                LogPrint.w("addGroupMemberPostBean:" + addGroupMemberPostBean.toString());
                // The new members' handle reuses the same subscription field as the contact load.
                subscription = NetUtils.getRetrofit().create(GroupApi.class)
                        .addMember(GlobalVariable.getAccessToken(), addGroupMemberPostBean)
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
                                ToastUtils.showToast(mContext, getString(R.string.server_error));
                            }

                            @Override
                            public void onNext(BaseBean baseBean) {
                                // All result handling, including finishing the screen, is in
                                // parseJsonGroupMember.
                                parseJsonGroupMember(baseBean);
                            }
                        });
            }
        }
    }

    private void parseJsonGroupMember(BaseBean baseBean) {
        // Status "1012" shows the server's own description, and "0000" is success. Any other code
        // gets the generic server-error text, and a null body goes to showError.
        if (baseBean != null) {
            if ("1012".equals(baseBean.statusCode)) {
                ToastUtils.showToast(mContext, baseBean.statusDesc);
            } else if ("0000".equals(baseBean.statusCode)) {
                ToastUtils.showToast(mContext, "操作成功");
                // On success the group-details screen, if open, reloads through its static handle
                // before this screen closes.
                if (MyGroupDetailsActivity.myGroupDetailsActivity != null) {
                    MyGroupDetailsActivity.myGroupDetailsActivity.initData();
                }
                finish();
            } else {
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        } else {
            ToastUtils.showError(mContext, baseBean);
        }
    }

    private void parseJsonFriend(ContactBean contactBean) {
        // A null body, null data or an empty list leads to showError, and the displayed list is
        // left unchanged.
        if (contactBean != null && contactBean.returnData != null && contactBean.returnData.size() > 0) {
            List<ContactBean.ReturnDataBean> list = contactBean.returnData;
            // Cleared before refilling so a reload does not duplicate rows.
            mSelectGroupFriendsBeen.clear();

            for (int i = 0; i < list.size(); i++) {
                ContactBean.ReturnDataBean returnDataBean = list.get(i);
                List<ContactBean.ReturnDataBean.FriendListBean> listBeen = returnDataBean.friendList;
                // Each returned entry holds a friend list. All of them are flattened into one
                // list.
                for (int j = 0; j < listBeen.size(); j++) {
                    //环信名称为空的不加载
                    if (TextUtils.isEmpty(listBeen.get(j).hxUName)) {
                        // Contacts without an hxUName are skipped entirely and never appear as
                        // selectable.
                        LogPrint.w("hxUName为空");
                    } else {
                        SelectGroupFriendsBean selectGroupFriendsBean = new SelectGroupFriendsBean();
                        selectGroupFriendsBean.userName = listBeen.get(j).userName;
                        selectGroupFriendsBean.avator = listBeen.get(j).userHeadImage;
                        selectGroupFriendsBean.hxName = listBeen.get(j).hxUName;
                        selectGroupFriendsBean.userId = listBeen.get(j).userId;

                        //设置拼音首字母
                        String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(selectGroupFriendsBean.userName).toUpperCase();
                        selectGroupFriendsBean.pinyin = pinyin;
                        String firstLetter = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                        if (firstLetter.matches("[A-Z]")) {
                            selectGroupFriendsBean.firstLetter = firstLetter;
                        } else {
                            selectGroupFriendsBean.firstLetter = "#";
                        }

                        //判断此人是否为被选中状态
                        for (SelectGroupFriendsBean bean : GlobalVariable.selectedGroupMemberBeanList) {
                            // Matched by hxName against the shared selection (passed-in members,
                            // self, organisation picks), so earlier choices show as checked. For
                            // example, a transmitted bean with hxName "x" and isSelected true
                            // marks the fetched "x" row as selected.
                            if (bean.hxName.equals(selectGroupFriendsBean.hxName)) {
                                if (bean.isSelected) {
                                    selectGroupFriendsBean.isSelected = true;
                                } else {
                                    selectGroupFriendsBean.isSelected = false;
                                }
                                // Stops at the first hxName match. A later duplicate in the shared
                                // list is not considered.
                                break;
                            }
                        }

                        //添加到集合
                        mSelectGroupFriendsBeen.add(selectGroupFriendsBean);
                    }
                }
            }

            //根据fristLetter进行排序
            Collections.sort(mSelectGroupFriendsBeen, new Comparator<SelectGroupFriendsBean>() {
                @Override
                public int compare(SelectGroupFriendsBean lhs, SelectGroupFriendsBean rhs) {
                    // "#" sorts after every letter, and two "#" entries compare equal. Only the
                    // first letter is compared, and Collections.sort is stable, so rows with the
                    // same letter keep the server's order.
                    if (lhs.firstLetter.contains("#")) {
                        return rhs.firstLetter.contains("#") ? 0 : 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    }
                    return lhs.firstLetter.compareTo(rhs.firstLetter);
                }
            });

            //加载适配器，通讯录
            mAdapter = new SelectGroupFriendsAdapter(mContext, mSelectGroupFriendsBeen);
            // A fresh adapter over the full list. This also undoes any search result that was on
            // screen.
            mListView.setAdapter(mAdapter);

        } else {
            ToastUtils.showError(mContext, contactBean);
        }
        // Runs on both the success and error paths, so the bar set in initData never stays up.
        dismissProgressBar();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, leaves the selection untouched.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            //从组织架构选值
            case 200:
                //在组织架构多选页面返回的结果
                ArrayList<SelectStaffGroupBean> mResultSelectStaff = data.getParcelableArrayListExtra("mul_select_list");
                // Each pick becomes a selected bean with the same pinyin and first-letter rule
                // used for contacts.
                if (mResultSelectStaff != null) {
                    for (SelectStaffGroupBean selectStaffBean : mResultSelectStaff) {
                        // contains and remove below use SelectGroupFriendsBean's equals, so
                        // whether a freshly built bean matches an existing entry depends on how
                        // that class defines equality.
                        SelectGroupFriendsBean selectGroupFriendsBean = new SelectGroupFriendsBean();
                        selectGroupFriendsBean.hxName = selectStaffBean.hxUName;
                        selectGroupFriendsBean.isSelected = true;
                        selectGroupFriendsBean.avator = selectStaffBean.staffIcon;
                        selectGroupFriendsBean.userId = selectStaffBean.staffId;
                        selectGroupFriendsBean.userName = selectStaffBean.staffName;
                        //设置拼音首字母
                        String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(selectGroupFriendsBean.userName).toUpperCase();
                        selectGroupFriendsBean.pinyin = pinyin;
                        String firstLetter = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                        if (firstLetter.matches("[A-Z]")) {
                            selectGroupFriendsBean.firstLetter = firstLetter;
                        } else {
                            selectGroupFriendsBean.firstLetter = "#";
                        }

                        if (!GlobalVariable.selectedGroupMemberBeanList.contains(selectGroupFriendsBean)) {
                            GlobalVariable.selectedGroupMemberBeanList.add(selectGroupFriendsBean);

                            //通讯录记录也选中
                            List<SelectGroupFriendsBean> list = mAdapter != null ? mAdapter.getData() : new ArrayList<SelectGroupFriendsBean>();
                            for (SelectGroupFriendsBean bean : list) {
                                if (bean.userId == selectGroupFriendsBean.userId) {
                                    bean.isSelected = true;
                                    break;
                                }
                            }

                        }
                        LogPrint.w("增加：" + selectGroupFriendsBean);
                    }
                }
                // People unticked in the picker come back in a separate list and are removed from
                // the shared selection.
                ArrayList<SelectStaffGroupBean> removelist = data.getParcelableArrayListExtra("removelist");
                if (removelist != null) {
                    for (SelectStaffGroupBean selectStaffBean : removelist) {
                        // No pinyin or firstLetter is set here, because these beans are used only
                        // to match and remove existing entries.
                        SelectGroupFriendsBean selectGroupFriendsBean = new SelectGroupFriendsBean();
                        selectGroupFriendsBean.hxName = selectStaffBean.hxUName;
                        selectGroupFriendsBean.isSelected = false;
                        selectGroupFriendsBean.avator = selectStaffBean.staffIcon;
                        selectGroupFriendsBean.userId = selectStaffBean.staffId;
                        selectGroupFriendsBean.userName = selectStaffBean.staffName;

                        // Only an entry found in the shared list has its row in the shown list
                        // unticked as well.
                        if (GlobalVariable.selectedGroupMemberBeanList.contains(selectGroupFriendsBean)) {
                            GlobalVariable.selectedGroupMemberBeanList.remove(selectGroupFriendsBean);
                            LogPrint.w("减少：" + selectGroupFriendsBean);

                            //通讯录记录也取消选中
                            List<SelectGroupFriendsBean> list = mAdapter != null ? mAdapter.getData() : new ArrayList<SelectGroupFriendsBean>();
                            for (SelectGroupFriendsBean bean : list) {
                                if (bean.userId == selectGroupFriendsBean.userId) {
                                    bean.isSelected = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                //刷新选中状态
                if (mAdapter != null) {
                    // One redraw after all additions and removals have been applied.
                    mAdapter.notifyDataSetChanged();
                }

                LogPrint.w("mResultSelectStaff:" + mResultSelectStaff.toString() + "---SelectStaffGroupBean:" + removelist);
                break;
            default:
                break;
        }
    }
}
