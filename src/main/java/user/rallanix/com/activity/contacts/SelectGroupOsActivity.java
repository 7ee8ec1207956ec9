/*
 * Lets the user pick up to 200 people for a group, in a multi-select screen built from either a
 * project member list or an organisation staff list. initData picks the request by company type,
 * and parseJson or parseJsonData flattens the response into mSelectStaffBeens, which MyAdapter
 * shows with a department header on the first row of each group. Row clicks add or remove beans in
 * mArrayList and mRemoveArrayList and move the shared static count
 * GlobalVariable.selectGroupFriendNum, while mSelectedNum records how far this screen has moved
 * that count. Confirming returns both lists with result code 111, and leaving through back
 * subtracts mSelectedNum from the shared count. Search filters the loaded list by name in memory,
 * and clearing the search box restores the full list.
 */
package user.rallanix.com.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.bean.ProjectMemberListBean;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.rallanix.com.activity.contacts.bean.SelectStaffGroupBean;
import user.rallanix.com.activity.other.bean.SelectStaffMulBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.TitleBarView;

/**
 * 创建和添加成员 多选界面：组织框架
 */
public class SelectGroupOsActivity extends ZKBaseActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.lv)
    ListView mLv;
    /**
     * Second list for search results; showSeaListView and hideSeaListView swap it with mLv so only
     * one of the two is visible.
     */
    @BindView(R.id.sea_lv)
    ListView mSeaLv;
    @BindView(R.id.tbv)
    TitleBarView mTitleBarView;
    @BindView(R.id.iv_sea)
    ImageView mIvSea;
    /**
     * Kept so onDestroy can unsubscribe the pending member request and stop its callbacks from
     * reaching this activity's views after it is gone.
     */
    private Subscription subscription;

    /**
     * Full flattened list of the last response; searchData filters it and the clear-search
     * handlers show it again.
     */
    private List<SelectStaffGroupBean> mSelectStaffBeens;
    private List<SelectStaffGroupBean> mSelectStaffSeaBeens;
    private MyAdapter mMAdapter;
    private MyAdapter mSeaAdapter;
    /**
     * Beans picked on this screen, returned as "mul_select_list"; MyAdapter uses membership here
     * to decide whether a row shows its check mark.
     */
    public ArrayList<SelectStaffGroupBean> mArrayList = new ArrayList<>();
    /**
     * Beans deselected on this screen, returned as "removelist"; selecting a bean again takes it
     * back out, so a bean is never in both lists through these handlers.
     */
    public ArrayList<SelectStaffGroupBean> mRemoveArrayList = new ArrayList<>();

    /**
     * When true, rows matching the members passed in through mTransmitList cannot be deselected.
     */
    private boolean mIsAddMember;
    private ArrayList<SelectGroupFriendsBean> mTransmitList;

    //mTransmitChangeList 由传入的 mTransmitList 转换而来
    private ArrayList<SelectStaffGroupBean> mTransmitChangeList;
    /**
     * Net change this screen made to GlobalVariable.selectGroupFriendNum: plus one per added row,
     * minus one per removed row, so leaving can undo it.
     */
    private int mSelectedNum = 0;

    @Override
    public int setLayoutResID() {
        return R.layout.activity_select_group_os;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes, so the search box does not open it
        // on entry.
        hideKeyboard();
    }

    public void hideKeyboard() {
        // The 300 ms delay lets the window settle before the keyboard is hidden; the task runs on
        // the Timer's own thread, not the main thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // Cancelling inside the single run ends the Timer's thread once this one task has
                // run.
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
                }
            }

        }, 300);
    }

    @Override
    public void initView() {
        mSelectStaffBeens = new ArrayList<>();
        mSelectStaffSeaBeens = new ArrayList<>();
        // Title shows the shared count against the 200 limit, e.g. "确定(5/200)" when 5 people are
        // already counted.
        mTitleBarView.setRightTitle("确定" + "(" + GlobalVariable.selectGroupFriendNum + "/200" + ")");
        Intent intent = getIntent();
        if (intent != null) {
            mIsAddMember = intent.getBooleanExtra("mIsAddMember", false);
            mTransmitList = intent.getParcelableArrayListExtra("mTransmitList");
            // Only a non-empty list is converted; otherwise mTransmitChangeList stays null, which
            // the deselect check at the existing-member guard allows for.
            if(mTransmitList!=null&&mTransmitList.size()>0) {
                mTransmitChangeList = new ArrayList<>();
                for (SelectGroupFriendsBean bean :
                        mTransmitList) {
                    SelectStaffGroupBean selectStaffGroupBean = new SelectStaffGroupBean();
                    selectStaffGroupBean.hxUName = bean.hxName;
                    selectStaffGroupBean.staffName = bean.userName;
                    selectStaffGroupBean.staffIcon = bean.avator;
                    selectStaffGroupBean.isSelect = bean.isSelected;
                    selectStaffGroupBean.staffId = bean.userId;
                    mTransmitChangeList.add(selectStaffGroupBean);
                }
            }
        }

    }

    @Override
    public void initListener() {

        mSeaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows come from mSeaAdapter's own list, so the position maps to the shown search
                // result.
                SelectStaffGroupBean staffBean = (SelectStaffGroupBean) mSeaAdapter.datas.get(position);

                //防止重复添加
                if (!staffBean.isSelect) {
                    if (!mArrayList.contains(staffBean)) {
                        mArrayList.add(staffBean);
                    }
                } else {
                    if (mArrayList.contains(staffBean)) {
                        mArrayList.remove(staffBean);
                    }
                }


                // The flag flips after the list update, so a bean that was unselected is now both
                // selected and in mArrayList; this path leaves the shared count and mSelectedNum
                // unchanged.
                staffBean.isSelect = !staffBean.isSelect;
                mSeaAdapter.notifyDataSetChanged();
                LogPrint.w("搜所组织架构列表被选中好友：" + mArrayList.toString());
                LogPrint.w("被选中的人员：" + GlobalVariable.selectedGroupMemberBeanList.toString());
            }

        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectStaffGroupBean staffBean = (SelectStaffGroupBean) mMAdapter.datas.get(position);

                //is false，防止重复添加
                if (GlobalVariable.selectGroupFriendNum < 200 && !staffBean.isSelect && !mArrayList.contains(staffBean)) {
                    mArrayList.add(staffBean);

                    // Both counters move together so the back handlers can subtract exactly what
                    // this screen added.
                    GlobalVariable.selectGroupFriendNum++;
                    mSelectedNum++;
                    mTitleBarView.setRightTitle("确定" + "(" + GlobalVariable.selectGroupFriendNum + "/200" + ")");
                    // A bean removed earlier and now picked again must not also be reported as
                    // removed.
                    if(mRemoveArrayList.contains(staffBean)){
                        mRemoveArrayList.remove(staffBean);
                    }
                    //is true  点击再取消
                } else if(staffBean.isSelect){
                    //防止重复移除
                    if(mArrayList.contains(staffBean)) {
                        if(GlobalVariable.selectGroupFriendNum>0) {
                            // The current user's own row cannot be removed; returning here skips
                            // the flag flip below, so the row stays checked.
                            if(staffBean.hxUName.equals(GlobalVariable.getHxUsername())) {
                                ToastUtils.showToast(mContext, "不能取消自己");
                                return;
                            }else if(mIsAddMember){
                                // In add-member mode, rows matching the existing members passed in
                                // are protected the same way, again returning before the flag
                                // flips.
                                if(mTransmitChangeList!=null&&mTransmitChangeList.contains(staffBean)){
                                    ToastUtils.showToast(mContext, "不能取消已存在的群成员");
                                    return;
                                }
                            }
                            // Undoes the add: the bean leaves mArrayList and both counters drop by
                            // one, e.g. 6/200 becomes 5/200.
                            mArrayList.remove(staffBean);
                            GlobalVariable.selectGroupFriendNum--;
                            mSelectedNum--;
                            mTitleBarView.setRightTitle("确定" + "(" + GlobalVariable.selectGroupFriendNum + "/200" + ")");

                            // Guarded so a bean appears only once in the removed list even after
                            // repeated toggles.
                            if(!mRemoveArrayList.contains(staffBean)) {
                                mRemoveArrayList.add(staffBean);
                            }
                        }
                    }
                }

                // Reached by every click that did not return early, including clicks where neither
                // branch changed the lists.
                staffBean.isSelect = !staffBean.isSelect;
                mMAdapter.notifyDataSetChanged();
                LogPrint.w("组织架构列表被选中好友：" + mArrayList.toString());
                LogPrint.w("被选中的人员：" + GlobalVariable.selectedGroupMemberBeanList.toString());
            }

        });

        mTitleBarView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming needs at least one picked bean; otherwise a toast asks for one and
                // the screen stays open.
                if (mArrayList.size() > 0) {
//                进行下一步操作
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("mul_select_list", mArrayList);
                    intent.putParcelableArrayListExtra("removelist", mRemoveArrayList);
                    // Result code 111 carries both lists back to the caller; the shared count is
                    // left as changed here.
                    setResult(111, intent);
                    LogPrint.w("mArrayList:" + mArrayList.toString());
                    finish();
                } else {
                    ToastUtils.showToast(mContext, "请最少选择一位");
                }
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
                if (TextUtils.isEmpty(s.toString())) {
                    hideSeaListView();
                }
            }

        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String mStr = mEtSearch.getText().toString();
                    LogPrint.w("------s:" + mStr);
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(SelectGroupOsActivity.this, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    flag = true;
                }
                return flag;
            }

        });

        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
                hideSeaListView();
            }
        });

        mTitleBarView.setOnBackListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LogPrint.w("点击退出");
                // Takes back this screen's net change: with mSelectedNum 3 and a shared count of
                // 10 the count becomes 7, and with mSelectedNum -2 it rises by 2; both branches
                // subtract mSelectedNum.
                if(mSelectedNum>0){
                    GlobalVariable.selectGroupFriendNum -= mSelectedNum;
                }else{
                    GlobalVariable.selectGroupFriendNum += -mSelectedNum;
                }
                finish();
            }
        });

        // Only an Enter key-down event triggers a search; when the editor action arrives with a
        // null event it is not handled and false is returned.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Trimmed, so a query of only spaces counts as empty and shows the toast
                    // instead of searching.
                    String mStr = mEtSearch.getText().toString().trim();
                    LogPrint.w("------s:" + mStr);
                    if (TextUtils.isEmpty(mStr)) {
                        ToastUtils.showToast(mContext, "搜索内容不能为空");
                    } else {
                        searchData(mStr);
                    }
                    flag = true;
                }
                return flag;
            }
        });

        // Clearing the search puts a fresh adapter over the full list, which keeps the selection
        // flags toggled while filtered because the beans are the same objects.
        mIvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
                mMAdapter = new MyAdapter(mSelectStaffBeens);
                mLv.setAdapter(mMAdapter);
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
                // Erasing the text by hand restores the full list the same way as the clear icon.
                if (s.toString().length() == 0) {
                    mMAdapter = new MyAdapter(mSelectStaffBeens);
                    mLv.setAdapter(mMAdapter);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Without a network nothing is requested and the list stays empty.
        if (NetUtils.isNet(mContext)) {
            showProgressBar();
            // Company type 1 loads project members through OwnerApi; any other type loads the
            // staff list through UserApi.
            if (GlobalVariable.getCOMPANYTYPE() == 1) {
//            业主视图-项目成员
                subscription = NetUtils.getRetrofit().create(OwnerApi.class).getPmMenberList(
                        GlobalVariable.getAccessToken(),
                        GlobalVariable.getOwnerCompanyid(),
                        GlobalVariable.getOwnerProjid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProjectMemberListBean>() {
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
                            public void onNext(ProjectMemberListBean bean) {
                                // Response handling and list building are done on the main thread
                                // because of observeOn above.
                                parseJsonData(bean);
                            }
                        });
            } else {

                subscription = NetUtils.getRetrofit().create(UserApi.class).selectChoose(
                        GlobalVariable.getAccessToken()
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SelectStaffMulBean>() {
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
                            public void onNext(SelectStaffMulBean bean) {
                                parseJson(bean);
                            }
                        });
            }
        }
    }

    //    通讯录
    private void parseJson(SelectStaffMulBean bean) {
        // A null or empty response shows the server error toast and leaves any previous list as it
        // was.
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            LogPrint.w(bean.toString());
            // Cleared before refilling, so a repeated response does not duplicate rows; mArrayList
            // is not cleared.
            mSelectStaffBeens.clear();

            for (SelectStaffMulBean.ReturnDataBean returnDataBean : bean.returnData) {
                if (returnDataBean == null) {
                    continue;
                }

                // Each top-level entry is a group whose staffList holds the people; groups with a
                // null or empty staffList add no rows.
                List<SelectStaffMulBean.ReturnDataBean.StaffListBean> list = returnDataBean.staffList;

                if (list != null && list.size() > 0) {
                    for (SelectStaffMulBean.ReturnDataBean.StaffListBean staffListBean : list) {
                        if (staffListBean == null) {
                            continue;
                        }

                        // Each staff row copies its own fields plus its group's name and ids into
                        // the top* fields, which the adapter uses for section headers.
                        SelectStaffGroupBean staffBean = new SelectStaffGroupBean();
                        staffBean.staffName = staffListBean.staffName;
                        staffBean.staffId = staffListBean.staffId;
                        staffBean.depName = staffListBean.deptName;
                        staffBean.staffIcon = staffListBean.staffIcon;
                        staffBean.orgName = staffListBean.orgName;
                        staffBean.orgId = staffListBean.orgId;
                        staffBean.topDepName = returnDataBean.deptName;
                        staffBean.topOrgId = returnDataBean.orgId;
                        staffBean.topOrgName = returnDataBean.orgName;
                        staffBean.hxUName = staffListBean.hxUName;
                        // Pre-selection: the first entry in the shared selected list whose hxName
                        // equals this row's hxUName decides the flag, and selected rows also go
                        // into mArrayList; rows with no match keep the bean's default flag.
                        for (SelectGroupFriendsBean selectGroupFriendsBean :
                                GlobalVariable.selectedGroupMemberBeanList) {

                            if(selectGroupFriendsBean.hxName.equals(staffBean.hxUName)) {
                                if (selectGroupFriendsBean.isSelected) {
                                    staffBean.isSelect = true;
                                    mArrayList.add(staffBean);
                                } else {
                                    staffBean.isSelect = false;
                                }
                                break;
                            }
                        }

                        mSelectStaffBeens.add(staffBean);
                    }
                }
                // The adapter is rebuilt after each group, so once the loop ends the list shows
                // every group's rows.
                mMAdapter = new MyAdapter(mSelectStaffBeens);
                mLv.setAdapter(mMAdapter);
                hideKeyboard();
            }

        } else {
            LogPrint.w("--------222");
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }
    }

    //业主视图
    private void parseJsonData(ProjectMemberListBean bean) {
        // Owner view response: a flat member list with no nested groups, so each entry becomes one
        // row.
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            List<ProjectMemberListBean.ReturnDataBean> returnData = bean.returnData;
            LogPrint.w(bean.toString());

            mSelectStaffBeens.clear();
            for (ProjectMemberListBean.ReturnDataBean returnDataBean : bean.returnData) {
                if (returnDataBean == null) {
                    continue;
                }

                SelectStaffGroupBean staffBean = new SelectStaffGroupBean();
                staffBean.staffName = returnDataBean.userName;
                staffBean.staffId = returnDataBean.memberId;
                staffBean.depName = returnDataBean.deptName;
                staffBean.staffIcon = returnDataBean.userHeadImage;
                // Department name fills orgName and topDepName, so headers group members by
                // department.
                staffBean.orgName = returnDataBean.deptName;
                staffBean.topDepName = returnDataBean.deptName;
                staffBean.hxUName = returnDataBean.hxUName;
                // Same pre-selection rule as parseJson: first matching hxName decides the flag and
                // selected rows join mArrayList.
                for (SelectGroupFriendsBean selectGroupFriendsBean :
                        GlobalVariable.selectedGroupMemberBeanList) {

                    if(selectGroupFriendsBean.hxName.equals(staffBean.hxUName)) {
                        if (selectGroupFriendsBean.isSelected) {
                            staffBean.isSelect = true;
                            mArrayList.add(staffBean);
                        } else {
                            staffBean.isSelect = false;
                        }
                        break;
                    }
                }

                mSelectStaffBeens.add(staffBean);
                // Rebuilt after every member; the final pass shows the complete list.
                mMAdapter = new MyAdapter(mSelectStaffBeens);
                mLv.setAdapter(mMAdapter);
                hideKeyboard();
            }

        } else {
            // Empty or null responses go to ToastUtils.showError with the bean itself.
            ToastUtils.showError(mContext, bean);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the response callbacks from running after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void dealCommon() {

    }

    @Override
    public void onBackPressed() {
        // Hardware back applies the same undo as the title bar back button: the shared count drops
        // by mSelectedNum.
        super.onBackPressed();
        LogPrint.w("点击键盘返回键退出");
        if(mSelectedNum>0){
            GlobalVariable.selectGroupFriendNum -= mSelectedNum;
        }else{
            GlobalVariable.selectGroupFriendNum += -mSelectedNum;
        }
    }

    /**
     * Filters the already loaded list in memory; no request is made.
     */
    public void searchData(String keyWord) {
        mSelectStaffSeaBeens.clear();
        for (SelectStaffGroupBean bean : mSelectStaffBeens) {
            // Case-sensitive substring match on the name, e.g. keyword "王" matches "王明" and "小王".
            if (bean.staffName.contains(keyWord)) {
                mSelectStaffSeaBeens.add(bean);
            }
        }

        // With no match a toast is shown and the current list is left on screen.
        if (mSelectStaffSeaBeens.size() == 0) {
            ToastUtils.showToast(mContext, "无匹配数据");
        } else {
            // Results replace the adapter of the main list mLv, so its click handler reads
            // positions from the filtered list.
            mMAdapter = new MyAdapter(mSelectStaffSeaBeens);
            mLv.setAdapter(mMAdapter);
        }
    }

    public void parseJsonSea(SelectStaffMulBean bean) {
        if (bean != null && bean.returnData != null && bean.returnData.size() > 0) {
            LogPrint.w(bean.toString());

            mSelectStaffSeaBeens.clear();
            for (SelectStaffMulBean.ReturnDataBean returnDataBean : bean.returnData) {
                if (returnDataBean == null) {
                    continue;
                }

                List<SelectStaffMulBean.ReturnDataBean.StaffListBean> list = returnDataBean.staffList;
                if (list != null && list.size() > 0) {
                    for (SelectStaffMulBean.ReturnDataBean.StaffListBean staffListBean : list) {
                        if (staffListBean == null) {
                            continue;
                        }

                        SelectStaffGroupBean staffBean = new SelectStaffGroupBean();
                        staffBean.staffName = staffListBean.staffName;
                        staffBean.staffId = staffListBean.staffId;
                        staffBean.depName = staffListBean.deptName;
                        staffBean.staffIcon = staffListBean.staffIcon;
                        staffBean.orgName = staffListBean.orgName;
                        staffBean.orgId = staffListBean.orgId;
                        staffBean.topDepName = returnDataBean.deptName;
                        staffBean.topOrgId = returnDataBean.orgId;
                        staffBean.topOrgName = returnDataBean.orgName;
                        staffBean.hxUName = staffListBean.hxUName;
                        for (SelectGroupFriendsBean selectGroupFriendsBean :
                                GlobalVariable.selectedGroupMemberBeanList) {

                            if(selectGroupFriendsBean.hxName.equals(staffBean.hxUName)) {
                                if (selectGroupFriendsBean.isSelected) {
                                    staffBean.isSelect = true;
                                    mArrayList.add(staffBean);
                                } else {
                                    staffBean.isSelect = false;
                                }
                                break;
                            }
                        }

                        mSelectStaffSeaBeens.add(staffBean);
                    }
                }

                mSeaAdapter = new MyAdapter(mSelectStaffSeaBeens);
                mSeaLv.setAdapter(mSeaAdapter);
                showSeaListView();
                hideKeyboard();
            }
        } else {
            LogPrint.w("--------333");
            ToastUtils.showToast(mContext, getString(R.string.server_error));
        }
    }


    public void hideSeaListView() {
        LogPrint.w("hideListView");
        // Null checks let this run even if the views are not bound.
        if (mSeaLv != null) {
            mSeaLv.setVisibility(View.GONE);
        }
        if (mLv != null) {
            mLv.setVisibility(View.VISIBLE);
        }
        // This refreshes the main list so selections made in the search list show up when it
        // becomes visible again. Before the list has loaded there is no adapter to refresh.
        if (mMAdapter != null) {
            mMAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counterpart of hideSeaListView: shows the search results and hides the main list, without
     * refreshing either adapter.
     */
    public void showSeaListView() {
        if (mSeaLv != null) {
            mSeaLv.setVisibility(View.VISIBLE);
        }
        if (mLv != null) {
            mLv.setVisibility(View.GONE);
        }
    }


    /**
     * Row adapter shared by both lists; each instance holds the list it was built with in datas,
     * and rows are read from that list.
     */
    public class MyAdapter extends DefaultBaseAdapter {

        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                // Rows are inflated once and reused through the ViewHolder stored as the view's
                // tag.
                convertView = View.inflate(mContext, R.layout.item_select_staff_mul, null);
                vh.staffName = (TextView) convertView.findViewById(R.id.name);
                vh.orgName = (TextView) convertView.findViewById(R.id.deptName);
                vh.avator = (ImageView) convertView.findViewById(R.id.iv);
                vh.isSelect = (ImageView) convertView.findViewById(R.id.iv_right);
                vh.topDepName = (TextView) convertView.findViewById(R.id.show_letter);

                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Each row's bean is taken by position from this adapter's own datas.
            SelectStaffGroupBean staffBean = (SelectStaffGroupBean) datas.get(position);
            vh.staffName.setText(staffBean.staffName);
            vh.orgName.setText(staffBean.orgName);
            vh.topDepName.setText(staffBean.topDepName);
            // Avatar is loaded by Glide from staffIcon, centre-cropped, cached on disk and faded
            // in.
            Glide.with(mContext).load(staffBean.staffIcon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(vh.avator);

            // Sets the check mark from the bean's flag; the mArrayList check below runs later and
            // decides what is finally shown.
            if (staffBean.isSelect) {
                vh.isSelect.setVisibility(View.VISIBLE);
            } else {
                vh.isSelect.setVisibility(View.INVISIBLE);
            }

            //是不是第一次出现位置的
            int staff = getFirstStaff(staffBean.topDepName);
            // The header text shows only on the first row of its department, e.g. topDepName
            // values [A, A, B] give headers at positions 0 and 2.
            if (staff == position) {
                vh.topDepName.setVisibility(View.VISIBLE);
            } else {
                vh.topDepName.setVisibility(View.GONE);
            }

            // Final say on the check mark: rows in mArrayList are checked even if their flag is
            // false, and rows not in it are unchecked.
            if (mArrayList.contains(staffBean)) {
                vh.isSelect.setVisibility(View.VISIBLE);
            } else {
                vh.isSelect.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        /**
         * Linear scan for the first index whose topDepName equals depName (TextUtils.equals treats
         * two nulls as equal); returns -1 when none match, which hides the header.
         */
        private int getFirstStaff(String depName) {
            int i;
            for (i = 0; i < datas.size(); i++) {
                SelectStaffGroupBean staffBean = (SelectStaffGroupBean) datas.get(i);
                if (TextUtils.equals(staffBean.topDepName, depName)) {
                    return i;
                }
            }
            return -1;
        }

    }

    /**
     * Holds the row's views so a reused row does not look them up again.
     */
    public class ViewHolder {
        public TextView staffName, orgName, topDepName;
        public ImageView avator;
        public ImageView isSelect;
    }
}
