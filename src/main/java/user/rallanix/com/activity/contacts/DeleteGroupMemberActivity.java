/*
 * Lets the user mark group members for removal in a sorted, letter-indexed list, then either
 * deletes them on the server or hands the picks back to the calling screen. initView reads the
 * title, member list, mode flag and group id from the intent, initData sorts that list and
 * installs the adapter, and initListener wires the index bar, list taps, search and the title
 * bar's right button. Each tap flips a bean's isSelected flag and keeps mRemoveArrayList and
 * mRemoveNum in step. The right button consumes that list: in delete mode exitGroup posts the
 * joined account names and parseJsonExitGroup refreshes the group details screen on success.
 */
package user.rallanix.com.activity.contacts;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.adapter.DeleteGroupFriendsAdapter;
import user.rallanix.com.activity.contacts.api.GroupApi;
import user.rallanix.com.activity.contacts.bean.ExitGroupPostBean;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import com.rallanix.widget.LetterIndexView;
import user.rallanix.com.widget.TitleBarView;
import user.zhuku.com.activity.contacts.MyGroupDetailsActivity;

/**
 * 群成员视图
 */
public class DeleteGroupMemberActivity extends ZKBaseActivity {

    @BindView(R.id.tbv)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.activity_delete_group_member)
    AutoLinearLayout mActivityDeleteGroupMember;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.letter_index_view)
    LetterIndexView mLetterIndexView;
    @BindView(R.id.show_letter_in_center)
    TextView mShowLetterInCenter;

    /**
     * Replaced whenever the visible list changes (full list or search result), so index, scroll
     * and tap lookups always use the list currently shown.
     */
    private DeleteGroupFriendsAdapter mAdapter;

    /**
     * Members marked for removal; a tap adds a bean only after checking contains, so no entry
     * appears twice. It is returned in the result intent or joined into the delete request.
     */
    public ArrayList<SelectGroupFriendsBean> mRemoveArrayList = new ArrayList<>();
    /**
     * Shown in the right title as "删除(n)"; every add to or remove from mRemoveArrayList moves it
     * by one, so it matches that list's size.
     */
    private int mRemoveNum = 0;
    /**
     * Reused buffer for search hits, cleared at the start of each search; searchData needs it
     * non-null.
     */
    private ArrayList<SelectGroupFriendsBean> mMemberSea;

    @Override
    public void initView() {
        mMemberSea = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mTitleBarView.setTitle(title);
            }
            // Full member list; initData sorts it in place, and every reset path rebuilds the
            // adapter from it.
            mMember = intent.getParcelableArrayListExtra("member");
            LogPrint.w("mMember:" + mMember);
            // True sends the right button down the server delete path; false, which is also the
            // default when the extra is absent, returns the picks through setResult.
            mIsDeleteGroup = intent.getBooleanExtra("isDeleteGroup", false);
            mGroupId = intent.getStringExtra("groupId");
            LogPrint.w("mIsDeleteGroup:" + mIsDeleteGroup + "  mGroupId:" + mGroupId);
        }
    }

    @Override
    public void initListener() {

        // Touching a letter jumps the list to the first row of that letter's section; nothing
        // happens until an adapter exists.
        mLetterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String currentChar) {
                if (mAdapter == null) return;
                int position = mAdapter.getPositionForSection(currentChar.charAt(0));
                mLv.setSelection(position);
            }
        });
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            // Keeps the highlighted letter in step with the topmost visible row while scrolling.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mAdapter == null) return;
                int mSection = mAdapter.getSectionForPosition(firstVisibleItem);
                mLetterIndexView.updateLetterIndexView(mSection);
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Reads from the adapter's current data, so during a search the position refers to
                // the filtered list.
                SelectGroupFriendsBean staffBean = mAdapter.getData().get(position);
                // An unselected bean that is already queued is being restored: it leaves the
                // removal list and the count drops by one.
                if (!staffBean.isSelected && mRemoveArrayList.contains(staffBean)) {
                    mRemoveArrayList.remove(staffBean);
                    mRemoveNum--;
                    mTitleBarView.setRightTitle("删除(" + mRemoveNum + ")");
                } else if (staffBean.isSelected && !mRemoveArrayList.contains(staffBean)) {
                    if (staffBean.hxName.equals(GlobalVariable.getHxUsername())) {
                        ToastUtils.showToast(mContext, "不能取消自己");
                        return;
                    } else {
                        mRemoveArrayList.add(staffBean);
                        mRemoveNum++;
                        mTitleBarView.setRightTitle("删除(" + mRemoveNum + ")");
                    }
                }
                // Runs in every case that gets this far; for a selected bean already queued, or an
                // unselected one not queued, only the flag changes. Example: one selected member
                // tapped once joins the list (count 1) and becomes unselected; a second tap
                // removes it (count 0) and selects it again.
                staffBean.isSelected = !staffBean.isSelected;
                mAdapter.notifyDataSetChanged();
                LogPrint.w("删除联系人：" + mRemoveArrayList.toString());
                LogPrint.w("被选中的人员：" + GlobalVariable.selectedGroupMemberBeanList.toString());
            }
        });

        mTitleBarView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard also keeps exitGroup from joining an empty list, where its substring
                // call would go out of range.
                if (mRemoveArrayList.size() <= 0) {
                    ToastUtils.showToast(mContext, "请最少删除一位");
                    return;
                }
                // Delete mode asks for confirmation and returns here; the request goes out only
                // from the positive button.
                if (mIsDeleteGroup) {
                    //删除群成员
                    new MaterialDialog.Builder(DeleteGroupMemberActivity.this)
                            .title("删除群成员")
                            .content("确定删除吗?")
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
                    return;
                }
                // Picker mode: result code 100 carries the removal list and its count back to the
                // caller.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("removelist", mRemoveArrayList);
                intent.putExtra("num", mRemoveNum);
                setResult(100, intent);
                LogPrint.w("mRemoveArrayList:" + mRemoveArrayList.toString());
                // Refreshes the contact picker through its static instance, if one is set, before
                // this screen closes.
                if (SelectGroupContactsActivity.mSelectGroupContactsActivity != null) {
                    SelectGroupContactsActivity.mSelectGroupContactsActivity.initData();
                }
                finish();
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only on the Enter key's down event; a null KeyEvent, as sent by some IME
                // action buttons, falls through to return false so default handling runs.
                if (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = mEtSearch.getText().toString().trim();
                    LogPrint.w("------s:" + mStr);
                    // Input made only of spaces trims to empty and is rejected without changing
                    // the shown list.
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                        return true;
                    }
                    searchData(mStr);
                    return true;
                }
                return false;
            }
        });

        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //原始数据
                mEtSearch.setText("");
                // Shows mMember again, in the order initData sorted it into.
                mAdapter = new DeleteGroupFriendsAdapter(mContext, mMember);
                mLv.setAdapter(mAdapter);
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
                // Emptying the box by hand also restores the full list, without tapping the search
                // icon.
                if (s.toString().length() == 0) {
                    mAdapter = new DeleteGroupFriendsAdapter(mContext, mMember);
                    mLv.setAdapter(mAdapter);
                }
            }
        });
    }

    /**
     * Keeps members whose userName contains the text, case-sensitively as String.contains works;
     * when nothing matches it only shows a toast and leaves the previous list on screen.
     */
    public void searchData(String s) {     //搜索
        mMemberSea.clear();
        for (SelectGroupFriendsBean bean : mMember) {
            if (bean.userName.contains(s)) {
                mMemberSea.add(bean);
            }
        }

        if (mMemberSea.size() == 0) {
            ToastUtils.showToast(mContext, "无匹配数据");
        } else {
            // Same order as initData: an entry whose firstLetter contains "#" goes last, others
            // compare by firstLetter. Example: "B" against "#" gives -1, so B comes first, and two
            // "#" entries compare as equal.
            Collections.sort(mMemberSea, new Comparator<SelectGroupFriendsBean>() {
                @Override
                public int compare(SelectGroupFriendsBean lhs, SelectGroupFriendsBean rhs) {
                    //首字母为#的排在最后
                    if (lhs.firstLetter.contains("#")) {
                        return rhs.firstLetter.contains("#") ? 0 : 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    } else {
                        return lhs.firstLetter.compareTo(rhs.firstLetter);
                    }
                }
            });

            mAdapter = new DeleteGroupFriendsAdapter(mContext, mMemberSea);
            mLv.setAdapter(mAdapter);
        }
    }

    /**
     * Kept so onDestroy can cancel a delete request still in flight.
     */
    private Subscription mSubscriptionExitGroup;
    /**
     * Group id from the intent, sent as groupId in the delete request.
     */
    private String mGroupId;
    private ArrayList<SelectGroupFriendsBean> mMember;
    private boolean mIsDeleteGroup;

    /**
     * Does nothing without a network; otherwise it shows the progress bar, which onCompleted or
     * onError dismisses.
     */
    private void exitGroup() {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            ExitGroupPostBean exitGroupPostBean = new ExitGroupPostBean();
            exitGroupPostBean.groupId = mGroupId;
            // Joins each queued hxName with a trailing comma and then cuts the last character; "a"
            // and "b" give "a,b," and then "a,b". The right-button guard ensures the list is not
            // empty.
            StringBuilder sb = new StringBuilder();
            for (SelectGroupFriendsBean bean : mRemoveArrayList) {
                sb.append(bean.hxName + ",");
            }
            exitGroupPostBean.userAccount = sb.toString().substring(0, sb.toString().length() - 1);
            LogPrint.w("exitGroupPostBean:" + exitGroupPostBean);
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callbacks may touch views.
            mSubscriptionExitGroup = NetUtils.getRetrofit()
                    .create(GroupApi.class)
                    .delMember(GlobalVariable.getAccessToken(), exitGroupPostBean)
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

    private void parseJsonExitGroup(BaseBean bean) {
        if (bean != null) {
            // "0000" is the success status; any other status, or a null body, is passed to
            // ToastUtils.showError.
            if ("0000".equals(bean.statusCode)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refreshes the group details screen through its static instance, if one
                        // is set, then closes this one.
                        if (MyGroupDetailsActivity.myGroupDetailsActivity != null) {
                            MyGroupDetailsActivity.myGroupDetailsActivity.initData();
                        }
                        finish();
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

    @Override
    public void initData() {
        // Sorts mMember in place, so later resets from mMember keep this order; mMember must
        // already have been read from the intent.
        Collections.sort(mMember, new Comparator<SelectGroupFriendsBean>() {
            @Override
            public int compare(SelectGroupFriendsBean lhs, SelectGroupFriendsBean rhs) {
                //首字母为#的排在最后
                if (lhs.firstLetter.contains("#")) {
                    return rhs.firstLetter.contains("#") ? 0 : 1;
                } else if (rhs.firstLetter.contains("#")) {
                    return -1;
                } else {
                    return lhs.firstLetter.compareTo(rhs.firstLetter);
                }
            }
        });

        mAdapter = new DeleteGroupFriendsAdapter(mContext, mMember);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_delete_group_member;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the callbacks from touching views or finishing after the screen is
        // gone.
        if (mSubscriptionExitGroup != null && !mSubscriptionExitGroup.isUnsubscribed()) {
            mSubscriptionExitGroup.unsubscribe();
        }
    }
}
