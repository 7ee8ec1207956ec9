/*
 * Shows the staff directory as a list grouped by first letter and, in the same screen, a second
 * list for search results, fetching both with Retrofit and RxJava and showing one list at a time.
 * initData loads the full list on an IO thread. On the main thread, parseJson gives each entry an
 * uppercase pinyin and a first letter, stores entries that have a chat username into the
 * DemoHelper contact store, sorts them and binds an adapter. searchData and parseJsonSea do the
 * same for search results in mSeaList. The letter index bar and the main list keep each other in
 * step through the adapter's section methods, and onDestroy cancels both requests.
 */
package user.rallanix.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.DemoHelper;
import user.rallanix.com.R;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.activity.other.adater.OSStaffAdapter;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import com.rallanix.widget.LetterIndexView;

/**
 * 组织结构-员工
 */
public class OSStaffFragment extends ZKBaseFragment {
    private LetterIndexView mLetterIndexView;
    private TextView mTextView;
    /**
     * Backing data for mAdapter, in sorted order. Item clicks index into it by row position, so it
     * must stay the same list, in the same order, that the adapter was built with.
     */
    private List<OSStaffBean.ReturnDataBean> list;
    private OSStaffAdapter mAdapter;
    private ListView mListView;
    /**
     * Request for the full staff list, kept so onDestroy can cancel it.
     */
    private Subscription subscription;
    private Subscription seaSubscription;

    private ListView mSeaListView;
    /**
     * Search results behind mSeaAdapter. parseJsonSea clears and refills this one list object on
     * every non-empty result.
     */
    private List<OSStaffBean.ReturnDataBean> mSeaList;
    private OSStaffAdapter mSeaAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_osstaff;
    }

    @Override
    public void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.lv);
        mSeaListView = (ListView) view.findViewById(R.id.lv_sea);
        mTextView = (TextView) view.findViewById(R.id.show_letter_in_center);
        mLetterIndexView = (LetterIndexView) view.findViewById(R.id.letter_index_view);
        mLetterIndexView.setTextViewDialog(mTextView);
        // Both lists are created empty here, before any load, so the parse methods can add to them
        // straight away.
        list = new ArrayList<>();
        mSeaList = new ArrayList<>();
        // If the input method is active when the view is built, the soft keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }


    @Override
    public void initListener() {
        mLetterIndexView.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String currentChar) {
                if (mAdapter != null) {
                    // Maps the touched letter to a row position through the adapter. mAdapter
                    // stays null until the first non-empty load, so touches before that do
                    // nothing.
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
                    // Keeps the highlighted letter in the index bar matched to the section of the
                    // top visible row.
                    int section = mAdapter.getSectionForPosition(firstVisibleItem);
                    mLetterIndexView.updateLetterIndexView(section);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Using the row position directly as an index into list is valid because mAdapter
                // was built over this same list after sorting.
                OSStaffBean.ReturnDataBean item = list.get(position);
                Intent intent = new Intent(mContext, StaffDetailActivity.class);
                intent.putExtra("username", item.hxUName);
                intent.putExtra("isOrganizationStrncture", true);
                startActivity(intent);
            }
        });
        mSeaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rule for the search list: mSeaAdapter was built over mSeaList in its sorted
                // order.
                OSStaffBean.ReturnDataBean item = mSeaList.get(position);
                Intent intent = new Intent(mContext, StaffDetailActivity.class);
                intent.putExtra("username", item.hxUName);
                intent.putExtra("isOrganizationStrncture", true);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // With no network, nothing is requested and no message is shown.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // parseJson can update views directly.
            subscription = NetUtils.getRetrofit().create(UserApi.class).staffList(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OSStaffBean>() {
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
                        public void onNext(OSStaffBean OSStaffBean) {
                            parseJson(OSStaffBean);
                        }
                    });
        }

    }

    /**
     * Three outcomes. A non-empty returnData is converted, synced to contacts, sorted and shown.
     * An empty returnData gives an "empty" toast. A null bean or null returnData gives a
     * server-error toast.
     */
    private void parseJson(OSStaffBean bean) {
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            LogPrint.w(bean.toString());
            for (OSStaffBean.ReturnDataBean user : bean.returnData) {
                // 汉字转换成拼音
                String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(user.staffName).toUpperCase();
                user.pinyin = pinyin;
                // An empty pinyin gets "#". For example, a name converted to "ZHANG" gives "Z",
                // while a pinyin that starts with a digit or a symbol gets "#".
                String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    user.firstLetter = sortString;
                } else {
                    user.firstLetter = "#";
                }
                list.add(user);
                if (!TextUtils.isEmpty(user.hxUName)) {
                    // An existing contact is reused, so fields this loop does not set are kept.
                    // Only the nick, the avatar and any non-empty email or phone are overwritten.
                    EaseUser easeUser = DemoHelper.getInstance().getContactList().get(user.hxUName);
                    if (easeUser == null) {
                        easeUser = new EaseUser(user.hxUName);
                    }
                    if (TextUtils.isEmpty(user.staffName)) {
                        // The nick falls back to the account name when staffName is empty.
                        easeUser.setNick(user.userAccount);
                    } else {
                        easeUser.setNick(user.staffName);
                    }
                    if (TextUtils.isEmpty(user.staffIcon)) {
                        // A fixed default image is used when the staff member has no icon.
                        easeUser.setAvatar("http://images.example/upload/images/default_head_portrait.png");
                    } else {
                        easeUser.setAvatar(user.staffIcon);
                    }
                    // An empty email or phone leaves the stored contact's value unchanged.
                    if (!TextUtils.isEmpty(user.staffEmail))
                        easeUser.email = user.staffEmail;
                    if (!TextUtils.isEmpty(user.staffPhone))
                        easeUser.phone = user.staffPhone;
                    DemoHelper.getInstance().saveContact(easeUser);
                }
            }

            // Entries with "#" sort after every letter, and letters sort alphabetically.
            // Collections.sort is stable, so entries with the same letter keep the server's order.
            // For example, first letters W, #, A become A, W, #.
            Collections.sort(list, new Comparator<OSStaffBean.ReturnDataBean>() {
                @Override
                public int compare(OSStaffBean.ReturnDataBean lhs, OSStaffBean.ReturnDataBean rhs) {
                    if (lhs.firstLetter.contains("#") && rhs.firstLetter.contains("#")) {
                        return 0;
                    } else if (lhs.firstLetter.contains("#")) {
                        return 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    }
                    return lhs.firstLetter.compareTo(rhs.firstLetter);
                }
            });
            // A new adapter is built over the sorted list on each successful load.
            mAdapter = new OSStaffAdapter(getActivity(), list);
            mListView.setAdapter(mAdapter);
        } else if (bean != null && bean.returnData != null && bean.returnData.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.the_query_data_is_empty));
        } else {
            LogPrint.w("--------222");
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }
    }

    /**
     * 员工
     */
    public void searchData(String sea) {
        // With no network, no search runs and the visible list is left as it is.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // Only the most recent search is kept; an earlier one still running is cancelled, and
            // the latest is cancelled in onDestroy.
            if (seaSubscription != null && !seaSubscription.isUnsubscribed()) {
                seaSubscription.unsubscribe();
            }
            seaSubscription = NetUtils.getRetrofit().create(UserApi.class).staffListSea(GlobalVariable.getAccessToken(), sea)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OSStaffBean>() {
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
                        public void onNext(OSStaffBean OSStaffBean) {
                            parseJsonSea(OSStaffBean);
                        }
                    });
        }
    }


    /**
     * Any null or empty result shows a "no data" toast and goes back to the full list. A non-empty
     * result clears the old hits and shows the search list before it is refilled.
     */
    public void parseJsonSea(OSStaffBean bean) {
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            if (mSeaList != null)
                mSeaList.clear();
            showListView();
            LogPrint.w(bean.toString());
            for (OSStaffBean.ReturnDataBean user : bean.returnData) {
                // 汉字转换成拼音
                String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(user.staffName).toUpperCase();
                user.pinyin = pinyin;
                String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    user.firstLetter = sortString;
                } else {
                    user.firstLetter = "#";
                }
                mSeaList.add(user);
                // Entries without a chat username are still listed, but they skip the contact
                // sync.
                if (TextUtils.isEmpty(user.hxUName))
                    continue;
                EaseUser easeUser = DemoHelper.getInstance().getContactList().get(user.hxUName);
                if (easeUser == null) {
                    easeUser = new EaseUser(user.hxUName);
                }
                if (TextUtils.isEmpty(user.staffName)) {
                    easeUser.setNick(user.userAccount);
                } else {
                    easeUser.setNick(user.staffName);
                }
                if (TextUtils.isEmpty(user.staffIcon)) {
                    easeUser.setAvatar("http://images.example/upload/images/default_head_portrait.png");
                } else {
                    easeUser.setAvatar(user.staffIcon);
                }
                if (!TextUtils.isEmpty(user.staffEmail))
                    easeUser.email = user.staffEmail;
                if (!TextUtils.isEmpty(user.staffPhone))
                    easeUser.phone = user.staffPhone;
                DemoHelper.getInstance().saveContact(easeUser);
            }

            // Same ordering as the full list, with "#" entries last and a stable order within each
            // letter.
            Collections.sort(mSeaList, new Comparator<OSStaffBean.ReturnDataBean>() {
                @Override
                public int compare(OSStaffBean.ReturnDataBean lhs, OSStaffBean.ReturnDataBean rhs) {
                    if (lhs.firstLetter.contains("#") && rhs.firstLetter.contains("#")) {
                        return 0;
                    } else if (lhs.firstLetter.contains("#")) {
                        return 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    }
                    return lhs.firstLetter.compareTo(rhs.firstLetter);
                }
            });
            mSeaAdapter = new OSStaffAdapter(getActivity(), mSeaList);
            mSeaListView.setAdapter(mSeaAdapter);
        } else {
            ToastUtils.showToast(mContext, "无数据");
            hideListView();
        }
    }

    /**
     * Shows the full list and hides the search results. The null checks mean it does nothing to
     * views that initView has not yet set.
     */
    public void hideListView() {
        LogPrint.w("hideListView");
        if (mSeaListView != null)
            mSeaListView.setVisibility(View.GONE);
        if (mListView != null)
            mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Opposite of hideListView: the search results become visible and the full list is hidden.
     */
    public void showListView() {
        if (mSeaListView != null)
            mSeaListView.setVisibility(View.VISIBLE);
        if (mListView != null)
            mListView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns to the full list, so earlier search results are hidden.
        hideListView();
        LogPrint.w("onResume");
        // Page tracking starts here and ends in onPause, keyed by the class's simple name so the
        // two calls match.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops any pending callbacks, so the parse methods do not run against views
        // after the fragment is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (seaSubscription != null && !seaSubscription.isUnsubscribed()) {
            seaSubscription.unsubscribe();
        }
    }
}
