/*
 * Loads the current project's member list from the owner API and shows it alphabetically in a list
 * with a letter index beside it. When the Rx request delivers, parseJsonData gives each member a
 * pinyin and a first letter. It also saves every member that has an hxUName into the DemoHelper
 * contact store. It then sorts the list with "#" last and sets a fresh ProjectMemberAdapter on
 * mListView. The letter index and the list's scroll position follow each other through the
 * adapter's section methods. Searching on Enter swaps in a filtered list, and clearing the text or
 * tapping the search icon restores the full one. mShownLists always points at whichever list backs
 * the current adapter, so item clicks open StaffDetailActivity for the right member.
 */
package user.rallanix.com.activity.app.partysupervision;

import android.content.Intent;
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

import com.hyphenate.easeui.domain.EaseUser;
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

import user.rallanix.com.DemoHelper;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.adapter.ProjectMemberAdapter;
import user.rallanix.com.activity.app.partysupervision.bean.ProjectMemberListBean;
import user.rallanix.com.activity.contacts.adapter.SelectGroupFriendsAdapter;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.ContactBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import com.rallanix.widget.LetterIndexView;
import user.rallanix.com.widget.TitleBarView;

/**
 * 项目通讯录
 */
public class ProjectMemberActivity extends ZKBaseActivity {

    @BindView(R.id.tbv)
    TitleBarView mTbv;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.letter_index_view)
    LetterIndexView mLetterIndexView;
    //悬浮显示的TextView
    @BindView(R.id.show_letter_in_center)
    TextView mShowLetterInCenter;
    @BindView(R.id.lv_sea)
    ListView mSeaListView;
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.activity_project_member)
    AutoLinearLayout mActivityProjectMember;
    /**
     * Replaced, never updated in place, each time the shown list changes; the index and scroll
     * listeners skip work while it is null.
     */
    private ProjectMemberAdapter mAdapter;
    /**
     * Every member from the last successful load, sorted by first letter; cleared and refilled in
     * place on each load.
     */
    private List<ProjectMemberListBean.ReturnDataBean> mAllLists;
    private Subscription subscription;
    /**
     * Results of the latest search; cleared at the start of each search.
     */
    private List<ProjectMemberListBean.ReturnDataBean> mAllSeaLists;
    /**
     * The list currently given to mAdapter, used to map a clicked position back to a member; it is
     * the same object as mAllLists or mAllSeaLists.
     */
    private List<ProjectMemberListBean.ReturnDataBean> mShownLists;
    private SelectGroupFriendsAdapter mSeaAdapter;
    private TextView mTextView;
    private Call<ContactBean> requestContactList;

    /**
     * Hides the soft keyboard if it is up and creates the empty lists before any data arrives.
     */
    @Override
    public void initView() {
        mLetterIndexView.setTextViewDialog(mShowLetterInCenter);
        InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mEtSearch.getApplicationWindowToken(), 0);
        }

        mAllLists = new ArrayList<ProjectMemberListBean.ReturnDataBean>();
        mAllSeaLists = new ArrayList<ProjectMemberListBean.ReturnDataBean>();
        // Aliases rather than copies, so the in-place refill of mAllLists in parseJsonData is seen
        // through mShownLists too.
        mShownLists = mAllLists;
    }

    @Override
    public void initListener() {
        mLetterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String currentChar) {
                // 该字母首次出现的位置
                if (mAdapter != null) {
                    // Jumps the list to the first row whose section matches the touched letter,
                    // using only the first character of the index string.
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
                    // Turns the first visible row into its section so the index highlights the
                    // letter of the group at the top of the list.
                    int position = mAdapter.getSectionForPosition(firstVisibleItem);
                    //  滚动listView，刷新indexView
                    mLetterIndexView.updateLetterIndexView(position);
                }
            }
        });

        /**
         * 联系人列表条目监听
         */
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes mShownLists, not mAllLists, because after a search the adapter holds the
                // filtered list and positions refer to it.
                final ProjectMemberListBean.ReturnDataBean start = mShownLists.get(position);
                Intent intent = new Intent(mContext, StaffDetailActivity.class);
                intent.putExtra("username", start.hxUName);
                // Always true from this screen, whichever member is opened.
                intent.putExtra("isOwner", true);
                intent.putExtra("depart", start.deptName);
                intent.putExtra("post", start.typeDescription);
                intent.putExtra("phone", start.memberPhone);
                intent.putExtra("qq", start.qq);
                intent.putExtra("wechat", start.weChatNo);
                intent.putExtra("email", start.email);
                intent.putExtra("address", start.address);
                intent.putExtra("name", start.userName);
                intent.putExtra("userHeadImage", start.userHeadImage);
                startActivity(intent);
            }
        });

        mSeaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions here refer to mAllSeaLists, the list this search view's rows are read
                // from.
                final ProjectMemberListBean.ReturnDataBean start = mAllSeaLists.get(position);
                Intent intent = new Intent(mContext, StaffDetailActivity.class);
                intent.putExtra("username", start.hxUName);
                intent.putExtra("isOwner", true);
                intent.putExtra("depart", start.deptName);
                intent.putExtra("post", start.typeDescription);
                intent.putExtra("phone", start.memberPhone);
                intent.putExtra("qq", start.qq);
                intent.putExtra("wechat", start.weChatNo);
                intent.putExtra("email", start.email);
                intent.putExtra("address", start.address);
                intent.putExtra("name", start.userName);
                intent.putExtra("userHeadImage", start.userHeadImage);
                startActivity(intent);
            }
        });

        /**
         * 搜索监听
         */
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a physical or IME Enter key-down is handled; calls that carry no KeyEvent
                // fall through and return false, so the editor's default action runs.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String mStr = mEtSearch.getText().toString().trim();
                        LogPrint.w("------s:" + mStr);
                        if (TextUtils.isEmpty(mStr)) {
                            ToastUtils.showToast(mContext, "搜索内容不能为空");
                        } else {
                            searchData(mStr);
                        }
                        // Consumes the Enter press whether or not a search ran, so an empty query
                        // only shows the toast.
                        return true;
                    }
                }
                return false;
            }
        });

        /**
         * 搜索图标点击监听
         */
        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged below, which restores the full
                // list; the lines after it repeat that restore directly.
                mEtSearch.setText("");
                mShownLists = mAllLists;
                mAdapter = new ProjectMemberAdapter(mContext, mAllLists);
                mListView.setAdapter(mAdapter);
            }
        });

        /**
         * EditText监听
         */
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field resets the list; typing does not filter, and searching
                // waits for Enter.
                if (s.toString().length() == 0) {
                    mShownLists = mAllLists;
                    mAdapter = new ProjectMemberAdapter(mContext, mAllLists);
                    mListView.setAdapter(mAdapter);
                }
            }
        });
    }

    /**
     * 搜素
     *
     * @param s
     */
    public void searchData(String s) {
        mAllSeaLists.clear();
        for (ProjectMemberListBean.ReturnDataBean bean : mAllLists) {
            if (bean != null && !TextUtils.isEmpty(bean.userName)) {
                if ((bean.userName).contains(s)) {
                    mAllSeaLists.add(bean);
                }
            }
        }
        if (mAllSeaLists.size() == 0) {
            ToastUtils.showToast(mContext, "无匹配数据");
        } else {
            // Set together with the adapter so click positions keep pointing into the list being
            // shown.
            mShownLists = mAllSeaLists;
            mAdapter = new ProjectMemberAdapter(mContext, mAllSeaLists);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * 隐藏搜索ListView
     */
    public void hideListView() {
        LogPrint.w("hideListView");
        if (mSeaListView != null) {
            mSeaListView.setVisibility(View.GONE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示搜索ListView
     */
    public void showListView() {
        if (mSeaListView != null) {
            mSeaListView.setVisibility(View.VISIBLE);
        }
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes sure the main list is the visible one whenever the screen returns.
        hideListView();
        LogPrint.w("onResume");
        if (mAdapter != null) {
            // Redraws rows with the current data, for instance after returning from a detail
            // screen.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the member request, so its callbacks do not touch this activity after it is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (requestContactList != null && requestContactList.isExecuted()) {
            requestContactList.cancel();
        }

        // Resets the shared group-selection state kept in GlobalVariable when this screen closes.
        GlobalVariable.selectedGroupMemberBeanList.clear();
        GlobalVariable.selectGroupFriendNum = 0;
    }

    @Override
    public void initData() {
        // When offline nothing is requested and the list stays empty.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // Requests members for the stored access token, owner company id and project id. The
            // network work runs on the io scheduler and the callbacks run on the main thread,
            // where the views can be updated.
            subscription = NetUtils.getRetrofit().create(OwnerApi.class).getPmMenberList(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ProjectMemberListBean>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the list keeps whatever it showed before.
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(ProjectMemberListBean returnData) {
                            //数据解析
                            parseJsonData(returnData);
                        }
                    });
        }
    }

    /**
     * Rebuilds mAllLists from the response when it holds at least one member; a null response,
     * null data or an empty list goes to showError and leaves the old list in place.
     */
    private void parseJsonData(ProjectMemberListBean returnData) {
        if (returnData != null && returnData.returnData != null && returnData.returnData.size() > 0) {
            //设置好友列表数据
            List<ProjectMemberListBean.ReturnDataBean> memberList = returnData.returnData;
            mAllLists.clear();
            for (ProjectMemberListBean.ReturnDataBean memberListBean : memberList) {
                //设置拼音
                String pinyin = TextUtils.isEmpty(memberListBean.userName) ? "" : ChineseToPinyinHelper.getInstance().getPinyin(memberListBean.userName).toUpperCase();
                memberListBean.pinyin = pinyin;
                //设置首字母
                String firstPinyin = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                // Any first character outside A to Z, or an empty pinyin, maps to "#". For
                // example, a pinyin starting with "Z" gives "Z", and one starting with "1" gives
                // "#".
                if (firstPinyin.matches("[A-Z]")) {
                    memberListBean.firstLetter = firstPinyin;
                } else {
                    memberListBean.firstLetter = "#";
                }
                mAllLists.add(memberListBean);
                // Members without an hxUName are listed but not saved as contacts.
                if (!TextUtils.isEmpty(memberListBean.hxUName)) {
                    // Updates the existing stored contact when there is one, otherwise creates it,
                    // and then saves it either way.
                    EaseUser user = DemoHelper.getInstance().getContactList().get(memberListBean.hxUName);
                    if (user == null) {
                        user = new EaseUser(memberListBean.hxUName);
                    }

                    if (!TextUtils.isEmpty(memberListBean.userName)) {//优先保存TrueName
                        user.setNick(memberListBean.userName);
                    } else {
                        user.setNick(memberListBean.hxUName);
                    }

                    if (!TextUtils.isEmpty(memberListBean.userHeadImage)) {
                        user.setAvatar(memberListBean.userHeadImage);
                    } else {
                        user.setAvatar("http://media.example/upload/images/default_head_portrait.png");
                    }

                    if (!TextUtils.isEmpty(memberListBean.email)) {
                        user.email = memberListBean.email;
                    }

                    // Uses the first phone when present, otherwise the second phone, even if that
                    // one is empty as well.
                    if (!TextUtils.isEmpty(memberListBean.memberPhone)) {
                        user.phone = memberListBean.memberPhone;
                    } else {
                        user.phone = memberListBean.memberPhone2;
                    }
                    DemoHelper.getInstance().saveContact(user);
                }
            }

            // Orders only by firstLetter, with "#" after every letter. For example, first letters
            // B, #, A become A, B, #. Collections.sort is stable, so members sharing a letter keep
            // the server's order. firstLetter is never null here because the loop above sets it
            // for every member.
            Collections.sort(mAllLists, new Comparator<ProjectMemberListBean.ReturnDataBean>() {
                @Override
                public int compare(ProjectMemberListBean.ReturnDataBean lhs, ProjectMemberListBean.ReturnDataBean rhs) {
                    if (lhs.firstLetter.contains("#")) {
                        return rhs.firstLetter.contains("#") ? 0 : 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    } else {
                        return lhs.firstLetter.compareTo(rhs.firstLetter);
                    }
                }
            }); //排序
            // The full list is shown again after each load, even if a search was active.
            mShownLists = mAllLists;

            mAdapter = new ProjectMemberAdapter(mContext, mAllLists);
            mListView.setAdapter(mAdapter);
        } else {
            ToastUtils.showError(mContext, returnData);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_member;
    }
}
