/*
 * Shows the groups the signed-in user belongs to in a searchable list and opens a group chat when
 * one is tapped. initView sets up the RecyclerView and starts a background fetch of joined groups
 * through the Hyphenate chat client. initData then asks GroupApi for the group list on an IO
 * thread and hands the result to parseJson on the main thread. parseJson replaces mMyGroups,
 * rebinds the adapter, and rewrites both the MyGroupDao table and the in-memory group map in
 * MyEaseApplication. A search filters mMyGroups into mMySeaGroups, and clearing the search box or
 * tapping the search icon puts the full list back.
 */
package user.zhuku.com.activity.contacts;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.MyEaseApplication;
import com.hyphenate.easeui.db.MyGroupDao;
import com.hyphenate.easeui.domain.MyEaseGroupInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.zhuku.com.R;
import user.rallanix.com.activity.contacts.adapter.MyGroupListAdapter;
import user.rallanix.com.activity.contacts.api.GroupApi;
import user.rallanix.com.activity.contacts.bean.MyGroupListBean;
import user.zhuku.com.activity.message.ChatActivity;
import user.rallanix.com.base.ZKBaseActivity;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.ListViewDecoration;
import user.rallanix.com.widget.TitleBarView;
import user.rallanix.com.activity.contacts.SelectGroupContactsActivity;

public class MyGroupListActivity extends ZKBaseActivity {
    @BindView(R.id.tbv)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.activity_my_group_list)
    AutoLinearLayout mActivityMyGroupList;
    /**
     * Created lazily by whichever list-showing path runs first; every path then reuses it and
     * swaps its data, so item clicks read positions from whichever list was set last.
     */
    private MyGroupListAdapter mAdapter;
    /**
     * Held only so onDestroy can unsubscribe from a pending group-list request.
     */
    private Subscription mSubscription;
    /**
     * Full group list from the last successful load; it is the source for searching and for
     * restoring the unfiltered list.
     */
    private List<MyGroupListBean.ReturnDataBean> mMyGroups;
    /**
     * Filtered subset rebuilt on each search; it is cleared first so results from earlier queries
     * never pile up.
     */
    private List<MyGroupListBean.ReturnDataBean> mMySeaGroups;
    /**
     * Set to this instance in initView so other code can reach the running screen. onDestroy
     * resets it.
     */
    public static MyGroupListActivity mMyGroupListActivity;

    @Override
    public void initView() {
        // A fixed size lets RecyclerView skip re-measuring itself when item changes do not alter
        // its bounds.
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mRv.addItemDecoration(new ListViewDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mMyGroupListActivity = this;
        mMyGroups = new ArrayList<>();
        mMySeaGroups = new ArrayList<>();
        // The server fetch blocks and may throw, so it runs on a plain thread off the main thread;
        // a failure is only printed and logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    LogPrint.w("加载群组异常");
                }

            }
        }).start();
        EMClient.getInstance().groupManager().getAllGroups();
    }

    @Override
    public void initListener() {
        mTitleBarView.setRightTextOnClickListener(this);

        // Search runs only on the Enter key's down event; every other editor action returns false
        // so default handling goes ahead.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft keyboards can deliver editor actions with a null event, and those are
                // passed over here.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = mEtSearch.getText().toString().trim();
                    LogPrint.w("------s:" + mStr);
                    // An empty or whitespace-only query shows a toast instead of searching,
                    // because the text is trimmed first.
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    return true;
                }
                return false;
            }
        });
        mIvSea.setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Emptying the text also fires afterTextChanged, which rebinds the full list, so
                // the rebinding below repeats that work.
                mEtSearch.setText("");
                if (mAdapter == null) {
                    mAdapter = new MyGroupListAdapter(MyGroupListActivity.this);
                }
                mAdapter.setData(mMyGroups);
                mAdapter.setItemClickListener(mItemClickListener);
                mRv.setAdapter(mAdapter);
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box restores the full list; typing does not filter live, and
                // filtering waits for Enter.
                if (s.toString().length() == 0) {
                    if (mAdapter == null) {
                        mAdapter = new MyGroupListAdapter(MyGroupListActivity.this);
                    }
                    mAdapter.setData(mMyGroups);
                    mAdapter.setItemClickListener(mItemClickListener);
                    mRv.setAdapter(mAdapter);
                }

            }
        });

    }

    /**
     * Matches are case-sensitive substrings of chatGroupName: the query "Site" matches "Site A
     * team" but not "site b". With no match, the list on screen stays as it is and only a toast
     * appears.
     */
    private void searchData(String str) {
        mMySeaGroups.clear();
        for (MyGroupListBean.ReturnDataBean bean : mMyGroups) {
            if (bean.chatGroupName.contains(str)) {
                mMySeaGroups.add(bean);
            }
        }
        if (mMySeaGroups.size() == 0) {
            ToastUtils.showToast(mContext, "无匹配数据");
        } else {
            if (mAdapter == null) {
                mAdapter = new MyGroupListAdapter(MyGroupListActivity.this);
            }
            mAdapter.setData(mMySeaGroups);
            mAdapter.setItemClickListener(mItemClickListener);
            mRv.setAdapter(mAdapter);
        }
    }

    StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position indexes the adapter's current data, which may be the filtered list, so
            // the bean is read from the adapter and not from mMyGroups.
            MyGroupListBean.ReturnDataBean myGroupListBean = (MyGroupListBean.ReturnDataBean) mAdapter.getData().get(position);
            Intent intent = new Intent(MyGroupListActivity.this, ChatActivity.class);
            // Passes chatType 2, the group id under the key userId, and the group name as the
            // title extra.
            intent.putExtra("chatType", 2);
            intent.putExtra("userId", myGroupListBean.groupId);
            intent.putExtra("EXTRA_TITLE", myGroupListBean.chatGroupName);
            startActivityForResult(intent, 0);
        }
    };

    @Override
    public void initData() {
        initData(true);
    }


    /**
     * Does nothing when NetUtils reports no network, so the list keeps its earlier content. The
     * flag decides whether the progress bar is shown; both terminal callbacks dismiss it, so it
     * does not stay up after completion or after an error.
     */
    public void initData(final boolean isShowProgressBar) {
        if (NetUtils.isNet(mContext)) {
            if (isShowProgressBar) {
                showProgressBar();
            }
            mSubscription = NetUtils.getRetrofit().create(GroupApi.class)
                    .getMyChatGroupList(GlobalVariable.getAccessToken(), GlobalVariable.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyGroupListBean>() {
                        @Override
                        public void onCompleted() {
                            if (isShowProgressBar) {
                                dismissProgressBar();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isShowProgressBar) {
                                dismissProgressBar();
                            }
                            e.printStackTrace();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("--------111");
                        }

                        @Override
                        public void onNext(MyGroupListBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * A null body or an empty returnData is treated as having no groups: the error is shown, the
     * list is emptied, and the stored groups are left as they were. Otherwise status 0000 replaces
     * both the displayed list and the stored groups, 1012 shows the server's description, and any
     * other status changes nothing.
     */
    private void parseJson(MyGroupListBean bean) {
        if (bean == null || bean.returnData == null || bean.returnData.size() <= 0) {
            LogPrint.w("--------222");
            ToastUtils.showError(mContext, bean);
            if (mAdapter == null) {
                mAdapter = new MyGroupListAdapter(MyGroupListActivity.this);
            }
            mMyGroups.clear();
            mAdapter.setData(mMyGroups);
            mAdapter.setItemClickListener(mItemClickListener);
            mRv.setAdapter(mAdapter);
            return;
        }
        if ("0000".equals(bean.statusCode)) {
            if (mAdapter == null) {
                mAdapter = new MyGroupListAdapter(MyGroupListActivity.this);
            }
            mMyGroups.clear();
            mMyGroups.addAll(bean.returnData);

            mAdapter.setData(mMyGroups);
            mAdapter.setItemClickListener(mItemClickListener);
            mRv.setAdapter(mAdapter);

            // The database table and the MyEaseApplication map are wiped before being refilled.
            // After the loop both hold exactly the groups in this response, keyed by groupId, so
            // groups missing from the response drop out of both.
            MyGroupDao dao = new MyGroupDao();
            dao.deleteAllGroup();
            MyEaseApplication.myEaseGroupInfos.clear();

            for (MyGroupListBean.ReturnDataBean bean1 : bean.returnData) {
                MyEaseGroupInfo info = new MyEaseGroupInfo(bean1.groupId, bean1.chatGroupName);

                // The avatar text is cleaned by stripping square brackets, replacing the word null
                // with a default image address, and then removing every space. For example, a
                // value printing as "[ null ]" becomes just the default address.
                info.groupAvater = bean1.chatGroupImg.toString().trim()
                        .replace("[", "")
                        .replace("]", "")
                        .replace("null", "http://app.example/upload/images/default_head_portrait.png").replace(" ", "")
                        .toString().trim();
                LogPrint.w("--群组头像："+bean1.chatGroupImg.toString().replace("[", "")
                        .replace("]", ""));
                LogPrint.w("---群组头像："+info.groupAvater);
                dao.saveContact(info);
                MyEaseApplication.myEaseGroupInfos.put(bean1.groupId, info);
            }
            LogPrint.w("保存到数据库的群组:" + dao.getGroupList().toString() + "   " + "---保存到内存的群组 :" + MyEaseApplication.myEaseGroupInfos.keySet().toString());
        } else if ("1012".equals(bean.statusCode)) {
            ToastUtils.showToast(mContext, bean.statusDesc);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_my_group_list;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_right://跳转到可选群组好友列表界面

                startActivity(new Intent(this, SelectGroupContactsActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a pending response from being delivered to this destroyed screen.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The identity check stops the destruction of an older instance from clearing a newer
        // instance that its own initView has already stored.
        if (mMyGroupListActivity == this) {
            mMyGroupListActivity = null;
        }
    }
}
