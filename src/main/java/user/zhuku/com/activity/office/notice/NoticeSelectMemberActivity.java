/*
 * Lets the user pick recipients for a notice, either by browsing an organisation tree one level at
 * a time or by searching staff by name, and keeps the picks in the shared
 * GlobalVariable.SelectedNoticeMemberBeanList. getData fetches the level for mRogId, and parseJson
 * rebuilds the list rows, marks staff already picked by staffId, registers each staff member as a
 * chat contact, and then extends or trims the breadcrumb row. Tapping a staff row, a search result
 * or the title bar's select-all toggles membership in the shared list and refreshes the count
 * label. searchData and parseJsonSea swap the tree for a sorted result list, and hideListView
 * swaps back and reloads the current level, which onResume also does. Back and OK both return
 * result code 101 with "ok" set to true.
 */
package user.zhuku.com.activity.office.notice;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.domain.EaseUser;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.DemoHelper;
import user.zhuku.com.R;
import user.zhuku.com.activity.office.notice.adapter.SeleteNoticeSeaAdapter;
import user.zhuku.com.activity.office.notice.adapter.SeleteNoticeTopAdapter;
import user.zhuku.com.activity.office.notice.bean.SelectNoticeSeaBean;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeBean;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeShowBean;
import user.rallanix.com.activity.other.bean.OSDepartAdapterBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.zhuku.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;
import user.rallanix.com.widget.OnItemClickListener;
import user.rallanix.com.widget.TitleBarView;

/**
 * Fills in the ZKBaseActivity hooks (initView, dealCommon, initListener, initData,
 * setLayoutResID); all views are bound through the BindView fields below.
 */
public class NoticeSelectMemberActivity extends ZKBaseActivity {

    @BindView(R.id.tbv)
    TitleBarView mTbv;
    @BindView(R.id.ll_search)
    AutoRelativeLayout mLlSearch;
    @BindView(R.id.activity_notice_select_member)
    AutoLinearLayout mActivityNoticeSelectMember;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_deleted_num)
    TextView mTvDeletedNum;
    @BindView(R.id.lv_sea)
    ListView mSeaListView;//搜索到的listview
    @BindView(R.id.tv_ok)
    TextView mTvOk;
    /**
     * Replaced with a new instance on every parseJson, so it stays null until the first level has
     * loaded; the select-all handler checks for that.
     */
    private MyAdapter mAdapter;
    /**
     * Reused across searches and cleared only when a search returns rows; an empty result leaves
     * it as it was but hides it.
     */
    private List<SeleteNoticeShowBean> mSeaList;
    /**
     * Holds whichever request ran last, a level fetch or a search, so that onDestroy can cancel
     * it.
     */
    private Subscription subscription;
    /**
     * Org id that getData requests, read at request time, so callers set it before calling; 0
     * matches the root breadcrumb added in initView.
     */
    private int mRogId = 0;
    /**
     * Rows of the current level, departments first and then staff, in that order; getView's header
     * logic depends on this order.
     */
    private ArrayList<SeleteNoticeShowBean> mArrayLists;
    /**
     * Breadcrumb path shown in mRv; index 0 is the root entry from initView, and trimming always
     * keeps it because it keeps indices 0 up to the tapped position.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopLists;
    private SeleteNoticeTopAdapter mTopAdapter;
    private SeleteNoticeSeaAdapter mSeaAdapter;
    /**
     * Scratch list used only while trimming the breadcrumb in parseJson.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopSaveLists;
    /**
     * The title bar's right text switches between this and mCancel; the click handler compares the
     * current text with mCancel to decide whether to select or deselect.
     */
    private String mCheckAll = "全选";
    private String mCancel = "取消";

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Breadcrumbs run side by side, so the RecyclerView scrolls horizontally.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());
        mArrayLists = new ArrayList<>();
        mArrayTopLists = new ArrayList<>();
        mArrayTopSaveLists = new ArrayList<>();
        mSeaList = new ArrayList<>();

        //Top的适配器
        OSDepartAdapterBean bean = new OSDepartAdapterBean();
        // The root crumb uses orgId 0, the same as the starting mRogId, so tapping it reloads the
        // top level.
        bean.name = "组织架构";
        bean.orgId = 0;
        mArrayTopLists.add(bean);
        mTopAdapter = new SeleteNoticeTopAdapter(mContext, mArrayTopLists);
        mTopAdapter.setOnItemClickListener(onItemClickListener);
        mRv.setAdapter(mTopAdapter);

        // The shared list can already hold people when the screen opens, so the count starts from
        // its size rather than zero.
        if (GlobalVariable.SelectedNoticeMemberBeanList != null) {
            mTvDeletedNum.setText("已选择:" + GlobalVariable.SelectedNoticeMemberBeanList.size() + "人");
        }

        mTbv.setRightTitle(mCheckAll);
        // Select-all stays hidden until parseJson receives a level with data.
        mTbv.setShowHideTvRight(false);
    }

    @Override
    public void dealCommon() {
        // The title bar's back button returns the same result as OK, but without requiring anyone
        // to be selected.
        mTbv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("ok", true);
                setResult(101, intent);
                // Guards against calling finish on an activity that is already closing.
                if (!isFinishing()) {
                    finish();
                }
            }
        });
    }

    /**
     * Handles taps on the breadcrumb row: it reloads the tapped level and trims the path after it.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // The last crumb is the level already shown, so tapping it does nothing; with crumbs
            // [root, A, B], tapping index 1 loads A and leaves [root, A], while tapping index 2 is
            // ignored.
            if (position + 1 != mArrayTopLists.size()) {
                OSDepartAdapterBean bean = mArrayTopLists.get(position);
                mRogId = bean.orgId;
                //点击部门的顶部，不需要往顶部添加数据了
                getData(null, true, position);
            }
        }
    };


    @Override
    public void initListener() {
        //listview的点击
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's datas is an untyped list, so each row is cast back to the bean
                // that parseJson stored.
                SeleteNoticeShowBean bean = (SeleteNoticeShowBean) mAdapter.datas.get(position);
                // Staff rows toggle selection in place; department rows load the next level
                // instead.
                if (bean.isStaff) {
                    //说明是人，此时需要选择跟取消和显示人数
                    //显示在底部,如果没有集合则添加进去，如果有这个集合，则取消
                    if (!GlobalVariable.SelectedNoticeMemberBeanList.contains(bean)) {
                        //该集合里面没有这个数据
                        GlobalVariable.SelectedNoticeMemberBeanList.add(bean);
                        bean.isSeleted = true;
                    } else {
                        bean.isSeleted = false;
                        GlobalVariable.SelectedNoticeMemberBeanList.remove(bean);
                    }
                    // Redraws the rows so the selected marker in getView follows isSeleted.
                    mAdapter.notifyDataSetChanged();
                    LogPrint.w(" GlobalVariable.SelectedNoticeMemberBeanList:" + GlobalVariable.SelectedNoticeMemberBeanList.toString());
                    mTvDeletedNum.setText("已选择:" + GlobalVariable.SelectedNoticeMemberBeanList.size() + "人");
                } else {

                    //说明是部门，
                    //1看部门是否有孩子
                    if (bean.hasChild == 1) {
                        // A department with children is opened; its crumb is built now but added
                        // to the path only once the response arrives in parseJson.
                        mRogId = bean.orgId;
                        OSDepartAdapterBean saveOsDepart = new OSDepartAdapterBean();
                        saveOsDepart.name = bean.deptName;
                        saveOsDepart.orgId = bean.orgId;
                        // The position 0 is unused here because isTopClick is false.
                        getData(saveOsDepart, false, 0);
                    } else {
                        //没孩子，判断自己的人数
                        if (bean.staffCount > 0) {
                            //有人只做跳转
                            mRogId = bean.orgId;
                            OSDepartAdapterBean saveOsDepart = new OSDepartAdapterBean();
                            saveOsDepart.name = bean.deptName;
                            saveOsDepart.orgId = bean.orgId;
                            getData(saveOsDepart, false, 0);
                        } else {
                            // A leaf department with no staff sends no request and leaves the list
                            // and breadcrumb as they are.
                            ToastUtils.showToast(mContext, "下级无数据");
                        }
                    }
                }
            }
        });

        //搜索到的listview的点击事件
        mSeaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search results are always staff (parseJsonSea sets isStaff), so this toggles
                // selection with no department branch.
                SeleteNoticeShowBean showBean = mSeaAdapter.getData().get(position);
                if (!GlobalVariable.SelectedNoticeMemberBeanList.contains(showBean)) {
                    GlobalVariable.SelectedNoticeMemberBeanList.add(showBean);
                    showBean.isSeleted = true;
                } else {
                    showBean.isSeleted = false;
                    GlobalVariable.SelectedNoticeMemberBeanList.remove(showBean);
                }
                mSeaAdapter.notifyDataSetChanged();
                LogPrint.w(" GlobalVariable.SelectedNoticeMemberBeanList:" + GlobalVariable.SelectedNoticeMemberBeanList.toString());
                mTvDeletedNum.setText("已选择:" + GlobalVariable.SelectedNoticeMemberBeanList.size() + "人");

            }
        });

        //输入框监听搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box leaves search mode and reloads the current tree level.
                if (TextUtils.isEmpty(s.toString())) {
                    hideListView();
                }
            }
        });

        /**
         * 监听回车键搜索
         */
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                //修改回车键功能
                if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //获取edittext中的内容
                    String mStr = mEtSearch.getText().toString();
                    LogPrint.w("------s:" + mStr);
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(NoticeSelectMemberActivity.this, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    // The key is reported as handled even when the text is empty, so an empty
                    // ENTER only shows the toast.
                    handled = true;
                }
                return handled;
            }
        });

        //关闭监听
        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text already fires afterTextChanged, which calls hideListView; the
                // explicit call below makes a second reload, and getData cancels the first request
                // in favour of it.
                mEtSearch.setText("");
                hideListView();
            }
        });

        //点击全选监听
        mTbv.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先添加数据,全选的集合数据
                if (mAdapter != null) {
                    List<SeleteNoticeShowBean> datas = mAdapter.datas;
                    // Department rows are skipped in both directions; only staff rows on the
                    // current level are added to or removed from the shared list.
                    if (mCancel.equals(mTbv.getRightText())) {
                        //显示的是取消，则取消掉所有的数据，
                        for (SeleteNoticeShowBean osDepartBean : datas) {
                            if (osDepartBean.isStaff) {  //如果是人才需要移除,否则不需要
                                if (GlobalVariable.SelectedNoticeMemberBeanList.contains(osDepartBean)) {
                                    osDepartBean.isSeleted = false;
                                    GlobalVariable.SelectedNoticeMemberBeanList.remove(osDepartBean);
                                }
                            }
                        }
                        // Flips the label so the next tap does the opposite action.
                        mTbv.setRightTitle(mCheckAll);
                        LogPrint.w(mCancel);
                    } else {
                        for (SeleteNoticeShowBean osDepartBean : datas) {
                            if (osDepartBean.isStaff) {  //如果是人才需要加入,否则不需要
                                if (!GlobalVariable.SelectedNoticeMemberBeanList.contains(osDepartBean)) {
                                    osDepartBean.isSeleted = true;
                                    GlobalVariable.SelectedNoticeMemberBeanList.add(osDepartBean);
                                }
                            }
                        }
                        mTbv.setRightTitle(mCancel);
                        LogPrint.w(mCheckAll);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Runs whether or not the adapter existed, keeping the label in line with the
                // shared list.
                mTvDeletedNum.setText("已选择:" + GlobalVariable.SelectedNoticeMemberBeanList.size() + "人");
                LogPrint.w("GlobalVariable.SelectedNoticeMemberBeanList:" + GlobalVariable.SelectedNoticeMemberBeanList);
            }
        });

        //点击确定监听
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the screen only when at least one person is chosen; otherwise it shows
                // a toast and stays.
                if (GlobalVariable.SelectedNoticeMemberBeanList != null && GlobalVariable.SelectedNoticeMemberBeanList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("ok", true);
                    setResult(101, intent);
                    if (!isFinishing()) {
                        finish();
                    }
                } else {
                    ToastUtils.showToast(mContext, "请至少选择一人");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads whatever level mRogId points to, which is not always the root, because
        // hideListView also calls this; the breadcrumb is not touched since saveOsDepart is null
        // and isTopClick is false.
        getData(null, false, 0);
    }

    //获取数据
    public void getData(final OSDepartAdapterBean saveOsDepart, final boolean isTopClick, final int position) {
        // With no network, nothing is requested and no message is shown. An earlier request
        // still running is cancelled, and the latest is kept for onDestroy.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();

            // Cancelling the earlier request keeps a slow response for an older level from
            // overwriting the list after a newer one.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = NetUtils.getRetrofit()
                    .create(UserApi.class)
                    .getDepStaffForNotice(mRogId, GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SeleteNoticeBean>() {
                        @Override
                        public void onCompleted() {
                            // The progress bar is dismissed on both completion and error; on error
                            // parseJson is not called, so the list and breadcrumb stay unchanged.
                            dismissProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                        }

                        @Override
                        public void onNext(SeleteNoticeBean bean) {
                            // Passes on the breadcrumb arguments captured when the request
                            // started, so the path changes only after data arrives.
                            parseJson(bean, saveOsDepart, isTopClick, position);
                        }
                    });
        }
    }

    /**
     * Rebuilds the current level from a response: it fills mArrayLists, sets the select-all label,
     * installs a new list adapter, then appends saveOsDepart to the breadcrumb or trims the
     * breadcrumb to position when isTopClick is set.
     */
    private void parseJson(SeleteNoticeBean bean, OSDepartAdapterBean saveOsDepart, boolean isTopClick, int position) {
        // Cleared first, so a response with no data still leaves an empty list rather than the
        // previous level.
        mArrayLists.clear();
        if (bean != null && bean.returnData != null) {
            // Select-all appears only when the response carries returnData.
            mTbv.setShowHideTvRight(true);
            SeleteNoticeBean.ReturnDataBean data = bean.returnData;
            if (data.orgList != null) {
                for (SeleteNoticeBean.ReturnDataBean.OrgListBean orgBean : data.orgList) {
                    SeleteNoticeShowBean osDepartBean = new SeleteNoticeShowBean();
                    osDepartBean.isStaff = false;
                    osDepartBean.hasChild = orgBean.hasChild;
                    osDepartBean.orgId = orgBean.orgId;
                    osDepartBean.staffCount = orgBean.staffCount;
                    osDepartBean.deptName = orgBean.deptName;
                    // Department rows show the name with the headcount, e.g. deptName "Sales" with
                    // staffCount 5 gives "Sales(5)".
                    osDepartBean.name = orgBean.deptName + "(" + orgBean.staffCount + ")";
                    mArrayLists.add(osDepartBean);
                }
            }
            if (data.staffList != null) {
                // "取消" shows only when every staff member at this level is selected.
                boolean allSelected = data.staffList.size() > 0;
                for (SeleteNoticeBean.ReturnDataBean.StaffListBean orgBean : data.staffList) {
                    SeleteNoticeShowBean osDepartBean = new SeleteNoticeShowBean();
                    osDepartBean.name = orgBean.staffName;
                    osDepartBean.isStaff = true;
                    osDepartBean.pic = orgBean.staffIcon;
                    osDepartBean.staffId = orgBean.staffId;
                    osDepartBean.hxUName = orgBean.hxUName;

                    // Beans are rebuilt on each load, so the selection is restored by matching
                    // staffId against the shared list rather than by object.
                    for (SeleteNoticeShowBean staffListBean : GlobalVariable.SelectedNoticeMemberBeanList) {
                        if (staffListBean.staffId == osDepartBean.staffId) {
                            osDepartBean.isSeleted = true;
                        }
                    }
                    // With staff [p1 selected, p2 not], allSelected ends false and the label reads
                    // select-all; with an empty staffList it starts false, so select-all is shown
                    // as well.
                    if (!osDepartBean.isSeleted) {
                        allSelected = false;
                    }
                    mArrayLists.add(osDepartBean);

                    //添加联系人
                    if (!TextUtils.isEmpty(orgBean.hxUName)) {
                        EaseUser user1 = DemoHelper.getInstance().getContactList().get(orgBean.hxUName);
                        if (user1 == null) {
                            user1 = new EaseUser(orgBean.hxUName);
                        }
                        if (TextUtils.isEmpty(orgBean.staffName)) {
                            user1.setNick(orgBean.userAccount);
                        } else {
                            user1.setNick(orgBean.staffName);
                        }
                        if (!TextUtils.isEmpty(orgBean.staffIcon)) {
                            user1.setAvatar(orgBean.staffIcon);
                        } else {
                            user1.setAvatar("http://images.example/upload/images/default_head_portrait.png");
                        }
                        if (!TextUtils.isEmpty(orgBean.staffEmail)) {
                            user1.email = orgBean.staffEmail;
                        }
                        if (!TextUtils.isEmpty(orgBean.staffPhone)) {
                            user1.phone = orgBean.staffPhone;
                        }
                        DemoHelper.getInstance().saveContact(user1);
                    }
                }
                // When staffList is null this block is skipped, and the label keeps whatever text
                // it had before.
                if (allSelected) {
                    mTbv.setRightTitle(mCancel);
                } else {
                    mTbv.setRightTitle(mCheckAll);
                }
            }
        } else {
            // A null response or missing returnData gives a toast and an empty list, while the
            // breadcrumb logic below still runs.
            ToastUtils.showToast(mContext, "无数据");
        }

        // A new adapter is installed on each load, and the select-all handler reads its datas.
        mAdapter = new MyAdapter(mArrayLists, mContext);
        mLv.setAdapter(mAdapter);

        if (saveOsDepart != null) {
            //添加数据
            mArrayTopLists.add(saveOsDepart);
            mTopAdapter.notifyDataSetChanged();
        }

        // Keeps crumbs 0 to position; e.g. [root, A, B, C] with position 1 saves [root, A] and the
        // loop breaks at i == 1.
        if (isTopClick) {
            mArrayTopSaveLists.clear();
            //保存end之前的数据
            for (int i = 0; i < mArrayTopLists.size(); i++) {
                if (i <= position) {
                    OSDepartAdapterBean osDepartAdapterBean = mArrayTopLists.get(i);
                    mArrayTopSaveLists.add(osDepartAdapterBean);
                    LogPrint.w("positon:" + position + "----i:" + i + "  --mArrayTopSaveLists:" + mArrayTopSaveLists.toString());
                }
                if (i == position) {
                    break;
                }
            }

            // mArrayTopLists is refilled in place rather than reassigned, keeping the same object
            // that was handed to mTopAdapter in initView.
            mArrayTopLists.clear();
            mArrayTopLists.addAll(mArrayTopSaveLists);
            LogPrint.w("mArrayTopLists:" + mArrayTopLists.toString() + "  --mArrayTopSaveLists:" + mArrayTopSaveLists.toString());
            mTopAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 获取第一个联系人的下标位置
     */
    private int getFirstStaff(boolean position) {
        for (int i = 0; i < mArrayLists.size(); i++) {
            if (mArrayLists.get(i).isStaff == position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取第一个部门的下标位置
     */
    private int getFirstDepart(boolean position) {
        for (int i = 0; i < mArrayLists.size(); i++) {
            if (mArrayLists.get(i).isStaff == position) {
                return i;
            }
        }
        return -1;
    }
    /********************************
     * 搜索
     *********************************/
    public void searchData(String s) {
        if (NetUtils.isNet(mContext)) {
            showProgressBar();

            // Replacing the reference means onDestroy cancels this search rather than an earlier
            // level fetch.
            subscription = NetUtils.getRetrofit()
                    .create(UserApi.class)
                    .staffListSeafForNotice(GlobalVariable.getAccessToken(), s)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SelectNoticeSeaBean>() {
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
                        public void onNext(SelectNoticeSeaBean bean) {
                            parseJsonSea(bean);
                        }
                    });
        }
    }

    public void parseJsonSea(SelectNoticeSeaBean bean) {
        // A null or empty result shows a toast and goes back to the tree, which hideListView
        // reloads.
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            if (mSeaList != null) {
                mSeaList.clear();
            }
            showListView();
            LogPrint.w(bean.toString());
            for (SelectNoticeSeaBean.ReturnDataBean dataBean : bean.returnData) {
                SeleteNoticeShowBean returnDataBean = new SeleteNoticeShowBean();
                returnDataBean.deptName = dataBean.deptName;
                returnDataBean.hxUName = dataBean.hxUName;
                // The server's flag is taken first, then set to true if the staffId is in the
                // shared list; it is never set back to false here.
                returnDataBean.isSeleted = dataBean.isSeleted;
                returnDataBean.isStaff = true;
                returnDataBean.name = dataBean.staffName;
                returnDataBean.staffId = dataBean.staffId;
                returnDataBean.pic = dataBean.staffIcon;
                returnDataBean.orgId = dataBean.orgId;
                // The first letter of the upper-cased pinyin becomes the group key, e.g. pinyin
                // "ZHANG" gives "Z"; empty pinyin or a first character outside A to Z gives "#".
                String convert = ChineseToPinyinHelper.getInstance().getPinyin(returnDataBean.name).toUpperCase();
                returnDataBean.pinyin = convert;
                String substring = convert.isEmpty() ? "" : convert.substring(0, 1);
                if (substring.matches("[A-Z]")) {
                    returnDataBean.firstLetter = substring;
                } else {
                    returnDataBean.firstLetter = "#";
                }
                for (SeleteNoticeShowBean staffListBean : GlobalVariable.SelectedNoticeMemberBeanList) {
                    if (staffListBean.staffId == returnDataBean.staffId) {
                        returnDataBean.isSeleted = true;
                    }
                }
                mSeaList.add(returnDataBean);
            }
            // Sorts by first letter with "#" entries last, e.g. Z, #, A becomes A, Z, #;
            // Collections.sort is stable, so rows with the same letter keep the server's order.
            Collections.sort(mSeaList, new Comparator<SeleteNoticeShowBean>() {
                @Override
                public int compare(SeleteNoticeShowBean lhs, SeleteNoticeShowBean rhs) {
                    if (lhs.firstLetter.contains("#")) {
                        return rhs.firstLetter.contains("#") ? 0 : 1;
                    } else {
                        if (rhs.firstLetter.contains("#")) {
                            return -1;
                        } else {
                            return lhs.firstLetter.compareTo(rhs.firstLetter);
                        }
                    }
                }
            });

            // A new adapter is built over mSeaList for each search, and the search click handler
            // reads its data.
            mSeaAdapter = new SeleteNoticeSeaAdapter(this, mSeaList);
            mSeaListView.setAdapter(mSeaAdapter);
        } else {
            ToastUtils.showToast(mContext, "无数据");
            hideListView();
        }
    }

    /**
     * Renders tree rows: staff rows show an avatar and a selected marker, and department rows show
     * a right arrow; one header label appears above the first row of each group.
     */
    public class MyAdapter extends DefaultBaseAdapter {
        public Context context;

        /**
         * This constructor leaves context null; getView inflates and loads images with the
         * activity's mContext, not this field.
         */
        public MyAdapter(List datas) {
            super(datas);
        }

        public MyAdapter(List datas, Context context) {
            super(datas);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SeleteNoticeShowBean bean = (SeleteNoticeShowBean) datas.get(position);
            ViewHolde vh = null;
            // Rows are recycled through the holder tag, so both branches below set every view's
            // visibility explicitly and no state from a reused row carries over.
            if (convertView == null) {
                vh = new ViewHolde();
                convertView = View.inflate(mContext, R.layout.item_selete_notice, null);
                vh.tvName = (TextView) convertView.findViewById(R.id.name);
                vh.show_letter = (TextView) convertView.findViewById(R.id.show_letter);
                vh.pic = (CircleImageView) convertView.findViewById(R.id.iv);
                vh.iv = (ImageView) convertView.findViewById(R.id.iv_right);
                vh.iv_message = (ImageView) convertView.findViewById(R.id.iv_message);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolde) convertView.getTag();
            }
            if (bean.isStaff) {
                vh.pic.setVisibility(View.VISIBLE);
                if (bean.isSeleted) {
                    vh.iv_message.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_message.setVisibility(View.GONE);
                }
                vh.iv.setVisibility(View.GONE);
                // Loads the staff avatar into the round image, cropped to fill it and faded in,
                // with Glide's disk cache for all variants.
                Glide.with(mContext)
                        .load(bean.pic)
                        .centerCrop()
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(vh.pic);
                // Because departments come before staff, each group gets exactly one header; e.g.
                // with 2 departments and 3 staff, rows 0 and 2 show it.
                int staff = getFirstStaff(bean.isStaff);
                if (staff == position) {
                    vh.show_letter.setVisibility(View.VISIBLE);
                } else {
                    vh.show_letter.setVisibility(View.GONE);
                }
            } else {
                vh.pic.setVisibility(View.GONE);
                vh.iv_message.setVisibility(View.GONE);
                vh.iv.setVisibility(View.VISIBLE);
                int staff = getFirstDepart(bean.isStaff);
                if (staff == position) {
                    vh.show_letter.setVisibility(View.VISIBLE);
                } else {
                    vh.show_letter.setVisibility(View.GONE);
                }
            }

            vh.tvName.setText(bean.name);

            return convertView;
        }
    }


    /**
     * Caches a row's child views in its tag so getView does not repeat findViewById on recycled
     * rows.
     */
    public class ViewHolde {
        public CircleImageView pic;
        public ImageView iv;
        public ImageView iv_message;
        public TextView tvName;
        public TextView show_letter;
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_notice_select_member;
    }


    //点击back键做的操作
    @Override
    public void onBackPressed() {
        // The system back key returns the same result as the title bar's back button, again
        // without requiring a selection.
        Intent intent = new Intent();
        intent.putExtra("ok", true);
        setResult(101, intent);
        super.onBackPressed();
    }

    /**
     * 隐藏搜索结果，显示组织架构列表并重新加载数据
     */
    public void hideListView() {
        LogPrint.w("hideListView");
        if (mSeaListView != null) {
            mSeaListView.setVisibility(View.GONE);
        }
        if (mLv != null) {
            mLv.setVisibility(View.VISIBLE);
        }
        if (mRv != null) {
            mRv.setVisibility(View.VISIBLE);
        }
        if (mAdapter != null) {
            mAdapter.datas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Select-all is shown again straight away, before the reload's response arrives.
        mTbv.setShowHideTvRight(true);
        initData();
    }

    /**
     * Enters search mode by hiding the tree and breadcrumb behind the result list.
     */
    public void showListView() {
        if (mSeaListView != null) {
            mSeaListView.setVisibility(View.VISIBLE);
        }
        if (mLv != null) {
            mLv.setVisibility(View.GONE);
        }
        if (mRv != null) {
            mRv.setVisibility(View.GONE);
        }

        //全选隐藏
        mTbv.setShowHideTvRight(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops any search results on screen and reloads the current level, so rows
        // reflect the shared selection as it is now.
        hideListView();
        LogPrint.w("onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the last request so that its callbacks do not touch views after the activity is
        // gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
