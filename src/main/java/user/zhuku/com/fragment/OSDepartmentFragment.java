/*
 * Lets the user browse an organization tree one level at a time and search staff by name. Each
 * level is fetched for the org id held in mRogId. parseJson turns the reply into one list with
 * departments ahead of staff, rebuilds the list adapter, and appends to or trims the horizontal
 * breadcrumb trail in mArrayTopLists. Tapping a department with child departments or staff pushes
 * a crumb and loads that department, tapping an earlier crumb reloads its level and cuts the trail
 * back to it, and tapping a staff row opens the detail screen. A name search fills a separate
 * list, sorted by pinyin initial, that replaces the browse views until the fragment resumes; staff
 * with a chat user name from either request are written into the local chat contact list.
 */
package user.zhuku.com.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.umeng.analytics.MobclickAgent;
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
import user.zhuku.com.activity.message.ChatActivity;
import user.zhuku.com.activity.other.StaffDetailActivity;
import user.rallanix.com.activity.other.adater.OSDepartmentAdapter;
import user.rallanix.com.activity.other.adater.OSStaffAdapter;
import user.rallanix.com.activity.other.bean.OSDepartAdapterBean;
import user.rallanix.com.activity.other.bean.OSDepartBean;
import user.rallanix.com.activity.other.bean.OSDepartmentBean;
import user.rallanix.com.activity.other.bean.OSStaffBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.zhuku.com.retrofit.NetUtils;
import user.rallanix.com.utils.ChineseToPinyinHelper;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;
import user.rallanix.com.widget.OnItemClickListener;
import user.rallanix.com.fragment.ZKBaseFragment;

/**
 * initView must run before initListener and initData, because both use the views and lists it
 * creates.
 */
public class OSDepartmentFragment extends ZKBaseFragment {
    private ListView mLv;
    /**
     * Rows of the current level, with departments first and then staff. The list adapter is built
     * over this same list, which the section-header lookups also scan.
     */
    private ArrayList<OSDepartBean> mArrayLists;
    private MyAdapter mAdapter;
    /**
     * Breadcrumb trail shown in the horizontal list. Index 0 is the root crumb with orgId 0, and
     * each later entry is a department opened from the list.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopLists;
    /**
     * Scratch list used only while trimming the trail after a crumb tap.
     */
    private ArrayList<OSDepartAdapterBean> mArrayTopSaveLists;
    /**
     * Org id that the next getData call fetches. The click handlers set it before they call
     * getData, and its start value 0 matches the root crumb.
     */
    private int mRogId=0;
    private RecyclerView mRv;
    private OSDepartmentAdapter mTopAdapter;
    private ListView mSeaListView;
    /**
     * Search results backing the search list; it is cleared and refilled on each non-empty search.
     */
    private List<OSStaffBean.ReturnDataBean> mSeaList;
    private OSStaffAdapter mSeaAdapter;
    /**
     * Latest level request and latest search request. Each new call replaces the stored handle,
     * and onDestroy unsubscribes whichever handles are still live.
     */
    private Subscription subscription;
    private Subscription seaSubscription;
    /**
     * Tapping the last crumb does nothing because that level is already shown. Tapping an earlier
     * crumb reloads its level and passes its position, so parseJson cuts the trail back to it.
     * Example: with the trail root, A, B, a tap at position 1 loads A and leaves root, A.
     */
    private OnItemClickListener onItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if(position+1!=mArrayTopLists.size()){
                OSDepartAdapterBean bean = mArrayTopLists.get(position);
                mRogId=bean.orgId;
                getData(null,true,position,true);
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_osdepartment;
    }

    @Override
    public void initView(View view) {
        mLv = (ListView) view.findViewById(R.id.lv);
        mSeaListView= (ListView) view.findViewById(R.id.lv_sea);
        mRv = (RecyclerView) view.findViewById(R.id.rv);

        //横向 recycleview
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setItemAnimator(new DefaultItemAnimator());

        mArrayLists = new ArrayList<>();
        mArrayTopLists = new ArrayList<>();
        mArrayTopSaveLists = new ArrayList<>();
        mSeaList = new ArrayList<>();

        // The root crumb seeds the trail, so a tap at position 0 returns to the top level that
        // initData loads with mRogId 0.
        OSDepartAdapterBean bean=new OSDepartAdapterBean();
        bean.name="组织架构";
        bean.orgId=0;
        mArrayTopLists.add(bean);
        mTopAdapter = new OSDepartmentAdapter(mContext, mArrayTopLists);
        mTopAdapter.setOnItemClickListener(onItemClickListener);
        mRv.setAdapter(mTopAdapter);

    }

    @Override
    public void initListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from the adapter's data, which parseJson sets to mArrayLists.
                final OSDepartBean bean = (OSDepartBean) mAdapter.datas.get(position);
                if(bean.isStaff){//员工
                    Intent intent=new Intent(mContext, StaffDetailActivity.class);
                    intent.putExtra("username",bean.hxUName);
                    intent.putExtra("isOrganizationStrncture",true);
                    startActivity(intent);
                }else if(bean.hasChild==1){//部门有下级
                    //保存这个部门
                    mRogId=bean.orgId;
                    // parseJson appends the crumb, not this handler. A reply whose orgList and
                    // staffList are both empty skips that step, so the trail stays as it was.
                    OSDepartAdapterBean saveOsDepart=new OSDepartAdapterBean();
                    saveOsDepart.name=bean.deptName;
                    saveOsDepart.orgId=bean.orgId;
                    getData(saveOsDepart,false,0,true);
                }else if(bean.staffCount>0){//下面有员工
                    //保存这个部门
                    mRogId=bean.orgId;
                    OSDepartAdapterBean saveOsDepart=new OSDepartAdapterBean();
                    saveOsDepart.name=bean.deptName;
                    saveOsDepart.orgId=bean.orgId;
                    // Same load as the branch above: a department without child departments is
                    // still opened when it has staff.
                    getData(saveOsDepart,false,0,true);
                }else{
                    // Reached for a department with neither child departments nor staff, so no
                    // request is sent.
                    ToastUtils.showToast(mContext,"下级无数据");
                }
            }
        });
        mSeaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search rows map one-to-one onto mSeaList, the list the search adapter is built
                // over.
                OSStaffBean.ReturnDataBean returnDataBean = mSeaList.get(position);
                Intent intent=new Intent(mContext, StaffDetailActivity.class);
                intent.putExtra("username",returnDataBean.hxUName);
                intent.putExtra("isOrganizationStrncture",true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // First load of the root level, with mRogId still 0 and no progress bar. No crumb is
        // passed and the trail is not trimmed.
        getData(null,false,0,false);
    }

    /**
     * Hands the reply to parseJson together with the crumb to append (null for none) and, for
     * crumb taps, the position to trim back to. When there is no network, nothing is sent and
     * nothing is shown.
     */
    public void getData(final OSDepartAdapterBean saveOsDepart, final boolean isTopClick, final int position, final boolean isShowProgressBar) {
        if(NetUtils.isNet(mContext)){
            if(isShowProgressBar){
                showProgressBar();
            }
            // The request runs on the IO scheduler and delivers on the main thread, so parseJson
            // can touch views and adapters directly. onCompleted or onError, whichever ends the
            // stream, dismisses the progress bar, but only when it was shown.
            subscription = NetUtils.getRetrofit().create(UserApi.class).getDepStaff(mRogId, GlobalVariable.getAccessToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OSDepartmentBean>() {
                @Override
                public void onCompleted() {
                    if(isShowProgressBar){
                        dismissProgressBar();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(isShowProgressBar) {
                        dismissProgressBar();
                    }
                    ToastUtils.showToast(mContext,getString(R.string.server_error));
                }

                @Override
                public void onNext(OSDepartmentBean bean) {
                    parseJson(bean,saveOsDepart,isTopClick,position);
                }
            });
        }
    }

    private void parseJson(OSDepartmentBean bean, OSDepartAdapterBean saveOsDepart, boolean isTopClick, int position) {
        // The empty-result path below returns before the list, the adapter and the trail are
        // touched, so the level on screen stays as it is; the list is cleared after it.
        if(bean!=null&&bean.returnData!=null){
            OSDepartmentBean.ReturnDataBean data = bean.returnData;
            // The empty check needs both lists present and empty. If either list is null, the code
            // carries on and shows whatever the other one holds.
            if(data.orgList!=null&&data.staffList!=null&&data.orgList.size()==0&&data.staffList.size()==0){
                ToastUtils.showToast(mContext,getString(R.string.the_query_data_is_empty));
                return;
            }
            mArrayLists.clear();
            if(data.orgList!=null){
                // Departments go in first, which lets getView put a section header on row 0 and on
                // the first staff row. The label appends the staff count, so a department with 12
                // staff reads name(12).
                for (OSDepartmentBean.ReturnDataBean.OrgListBean orgBean:data.orgList){
                    OSDepartBean osDepartBean = new OSDepartBean();
                    osDepartBean.isStaff=false;
                    osDepartBean.hasChild=orgBean.hasChild;
                    osDepartBean.orgId=orgBean.orgId;
                    osDepartBean.staffCount=orgBean.staffCount;
                    osDepartBean.deptName=orgBean.deptName;
                    osDepartBean.name=orgBean.deptName+"("+orgBean.staffCount+")";
                    mArrayLists.add(osDepartBean);
                }
            }
            if(data.staffList!=null){
                // Staff rows carry only name, picture and chat user name. orgId, hasChild and
                // staffCount keep their defaults, and isStaff sends clicks to the detail screen.
                for (OSDepartmentBean.ReturnDataBean.StaffListBean orgBean:data.staffList){//员工
                    OSDepartBean osDepartBean = new OSDepartBean();
                    osDepartBean.name=orgBean.staffName;
                    osDepartBean.isStaff=true;
                    osDepartBean.pic=orgBean.staffIcon;
                    osDepartBean.hxUName=orgBean.hxUName;
                    mArrayLists.add(osDepartBean);
                    //保存联系人
                    if(!TextUtils.isEmpty(orgBean.hxUName)){
                        // An existing contact is reused, so fields not set below keep their stored
                        // values. The nick falls back to the account name when the staff name is
                        // empty, and a default avatar URL replaces an empty icon.
                        EaseUser user = DemoHelper.getInstance().getContactList().get(orgBean.hxUName);
                        if (user == null) {
                            user = new EaseUser(orgBean.hxUName);
                        }
                        if (TextUtils.isEmpty(orgBean.staffName)) {
                            user.setNick(orgBean.userAccount);
                        } else {
                            user.setNick(orgBean.staffName);
                        }
                        if (!TextUtils.isEmpty(orgBean.staffIcon)) {
                            user.setAvatar(orgBean.staffIcon);
                        } else {
                            user.setAvatar("http://images.example/upload/images/default_head_portrait.png");
                        }
                        if (!TextUtils.isEmpty(orgBean.staffEmail)) {
                            user.email = orgBean.staffEmail;
                        }
                        if (!TextUtils.isEmpty(orgBean.staffPhone)) {
                            user.phone = orgBean.staffPhone;
                        }
                        // Saved again on every load, so the contact store follows the latest nick,
                        // avatar, email and phone from the server.
                        DemoHelper.getInstance().saveContact(user);
                    }
                }
            }
        }else{
            // A null body or null returnData clears the list, but the code below still runs, crumb
            // included, so the screen shows an empty level.
            mArrayLists.clear();
            ToastUtils.showToast(mContext,"无数据");
        }
        // A fresh adapter is built on each load over the same mArrayLists instance.
        mAdapter = new MyAdapter(mArrayLists,mContext);
        mLv.setAdapter(mAdapter);

        /**
         * 点击底部具体部门时，会获取current的进行top的显示，
         * 还有点击topview时也要动态改变
         */
        //member的话就不保存了
        if(saveOsDepart!=null){
            mArrayTopLists.add(saveOsDepart);
            mTopAdapter.notifyDataSetChanged();
        }
        // Trimming keeps entries 0 through position and drops the rest. Example: with the trail
        // root, A, B, C and position 1, root and A are copied to the scratch list, the loop breaks
        // at i 1, and the trail becomes root, A.
        if(isTopClick){
            mArrayTopSaveLists.clear();
            for (int i = 0; i < mArrayTopLists.size(); i++) {
                if(i<=position){
                    OSDepartAdapterBean osDepartAdapterBean = mArrayTopLists.get(i);
                    mArrayTopSaveLists.add(osDepartAdapterBean);
                    LogPrint.w("positon:"+position+"----i:"+i+"  --mArrayTopSaveLists:"+mArrayTopSaveLists.toString());
                }
                if(i==position){
                    break;
                }
            }
            // The trail is refilled in place because the top adapter was built over this same list
            // instance.
            mArrayTopLists.clear();
            mArrayTopLists.addAll(mArrayTopSaveLists);
            LogPrint.w("mArrayTopLists:"+mArrayTopLists.toString()+"  --mArrayTopSaveLists:"+mArrayTopSaveLists.toString());
            mTopAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Returns the index of the first row whose isStaff equals the argument, or -1 if there is
     * none. Departments are listed first, so passing true gives the first staff row; with 2
     * departments and 3 staff it returns 2.
     */
    private int getFirstStaff(boolean position) {
        for (int i = 0; i < mArrayLists.size(); i++) {
            if(mArrayLists.get(i).isStaff==position){
                return i;
            }
        }
        return -1;
    }
    /**
     * Same scan as getFirstStaff. Called with false, it finds the first department, which is row 0
     * whenever the level has any departments.
     */
    private int getFirstDepart(boolean position) {
        for (int i = 0; i < mArrayLists.size(); i++) {
            if(mArrayLists.get(i).isStaff==position){
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches staff by name and does not use mRogId. Unlike getData, it always shows the progress
     * bar when a request is sent.
     */
    public void searchData(String name) {
        if(NetUtils.isNet(mContext)){
            showProgressBar();
            seaSubscription = NetUtils.getRetrofit().create(UserApi.class).staffListSea(GlobalVariable.getAccessToken(), name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OSStaffBean>() {
                @Override
                public void onCompleted() {
                    dismissProgressBar();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressBar();
                    ToastUtils.showToast(mContext,getString(R.string.server_error));
                }

                @Override
                public void onNext(OSStaffBean bean) {
                    parseJsonSea(bean);
                }
            });
        }
    }

    public void parseJsonSea(OSStaffBean bean) {
        // Only a non-empty result replaces the search list. An empty or missing result shows a
        // toast and switches back to the browse views, leaving the old results in mSeaList.
        if(bean!=null&&bean.returnData!=null&&bean.returnData.size()>0){
            if(mSeaList!=null){
                mSeaList.clear();
            }
            showListView();
            LogPrint.w(bean.toString());
            for (OSStaffBean.ReturnDataBean returnDataBean : bean.returnData) {
                //转成拼音
                String pinyin = ChineseToPinyinHelper.getInstance().getPinyin(returnDataBean.staffName);
                String upperCase = pinyin.toUpperCase();
                returnDataBean.pinyin=upperCase;
                //判断是否和A-Z是匹配的
                String firstLetterBean = upperCase.isEmpty() ? "" : upperCase.substring(0, 1);
                if (firstLetterBean.matches("[A-Z]")) {
                    returnDataBean.firstLetter=firstLetterBean;
                }else{
                    returnDataBean.firstLetter="#";
                }
                mSeaList.add(returnDataBean);
                //保存联系人
                if(!TextUtils.isEmpty(returnDataBean.hxUName)){
                    EaseUser user = DemoHelper.getInstance().getContactList().get(returnDataBean.hxUName);
                    if (user == null) {
                        user = new EaseUser(returnDataBean.hxUName);
                    }
                    if (TextUtils.isEmpty(returnDataBean.staffName)) {
                        user.setNick(returnDataBean.userAccount);
                    } else {
                        user.setNick(returnDataBean.staffName);
                    }
                    if (!TextUtils.isEmpty(returnDataBean.staffIcon)) {
                        user.setAvatar(returnDataBean.staffIcon);
                    } else {
                        user.setAvatar("http://images.example/upload/images/default_head_portrait.png");
                    }
                    if (!TextUtils.isEmpty(returnDataBean.staffEmail)) {
                        user.email = returnDataBean.staffEmail;
                    }
                    if (!TextUtils.isEmpty(returnDataBean.staffPhone)) {
                        user.phone = returnDataBean.staffPhone;
                    }
                    DemoHelper.getInstance().saveContact(user);
                }
            }
            //对获取到的数据进行排序
            Collections.sort(mSeaList, new Comparator<OSStaffBean.ReturnDataBean>() {
                @Override
                public int compare(OSStaffBean.ReturnDataBean lhs, OSStaffBean.ReturnDataBean rhs) {
                    // 判断是否为“#”开头,将#的放在后面
                    if (lhs.firstLetter.contains("#")) {
                        return rhs.firstLetter.contains("#") ? 0 : 1;
                    } else if (rhs.firstLetter.contains("#")) {
                        return -1;
                    }else{
                        return lhs.firstLetter.compareTo(rhs.firstLetter);
                    }
                }
            });
            // The search adapter is created after sorting, so the list shows the sorted order.
            mSeaAdapter = new OSStaffAdapter(getActivity(), mSeaList);
            mSeaListView.setAdapter(mSeaAdapter);
        }else{
            ToastUtils.showToast(mContext,"无数据");
            hideListView();
        }
    }

    /**
     * Switches to browse mode: the search list is hidden and the level list and trail are shown.
     * The null checks cover calls made before initView has set the views.
     */
    public void hideListView() {
        LogPrint.w("hideListView");
        if(mSeaListView!=null){
            mSeaListView.setVisibility(View.GONE);
        }
        if(mLv!=null) {
            mLv.setVisibility(View.VISIBLE);
        }
        if(mRv!=null){
            mRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to search mode, the reverse of hideListView.
     */
    public void showListView() {
        if(mSeaListView!=null){
            mSeaListView.setVisibility(View.VISIBLE);
        }
        if(mLv!=null) {
            mLv.setVisibility(View.GONE);
        }
        if(mRv!=null){
            mRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns to browse mode, so earlier search results are not shown again when
        // the user comes back.
        hideListView();
        LogPrint.w("onResume");
        // Page-start analytics event, paired with the page-end event in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps pending replies from reaching parseJson or parseJsonSea after the
        // fragment is destroyed.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if(seaSubscription!=null&&!seaSubscription.isUnsubscribed()){
            seaSubscription.unsubscribe();
        }
    }

    /**
     * Adapter for the level list. Its data is mArrayLists, the same list the header lookups scan.
     */
    public class MyAdapter extends DefaultBaseAdapter {

        public Context context;
        /**
         * This constructor leaves context null. getView uses the fragment's mContext, so binding
         * works with either constructor.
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
            final OSDepartBean bean = (OSDepartBean) datas.get(position);
            ViewHolde vh;
            // Each row is inflated once and then reused through the holder stored in its tag;
            // AutoUtils scales each newly inflated row.
            if(convertView==null){
                vh= new ViewHolde();
                convertView=View.inflate(mContext, R.layout.item_os_department,null);
                vh.tvName= (TextView) convertView.findViewById(R.id.name);
                vh.show_letter= (TextView) convertView.findViewById(R.id.show_letter);
                vh.pic= (CircleImageView) convertView.findViewById(R.id.iv);
                vh.iv= (ImageView) convertView.findViewById(R.id.iv_right);
                vh.iv_message= (ImageView) convertView.findViewById(R.id.iv_message);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            }else{
                vh= (ViewHolde) convertView.getTag();
            }
            // Staff rows show the picture and message icon and hide the arrow; department rows do
            // the reverse. Every visibility is set on both paths because a recycled row may come
            // from the other kind.
            if(bean.isStaff){//员工
                vh.pic.setVisibility(View.VISIBLE);
                vh.iv_message.setVisibility(View.VISIBLE);
                vh.iv.setVisibility(View.GONE);
                //加载图片
                Glide.with(mContext).load(bean.pic).centerCrop().error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(vh.pic);
                // show_letter is visible only on the first row of its group, giving one header
                // above the departments and one above the staff.
                int staff = getFirstStaff(bean.isStaff);
                if(staff==position){
                    vh.show_letter.setVisibility(View.VISIBLE);
                }else{
                    vh.show_letter.setVisibility(View.GONE);
                }
            }else{//部门
                vh.pic.setVisibility(View.GONE);
                vh.iv_message.setVisibility(View.GONE);
                vh.iv.setVisibility(View.VISIBLE);
                int staff = getFirstDepart(bean.isStaff);
                if(staff==position){
                    vh.show_letter.setVisibility(View.VISIBLE);
                }else{
                    vh.show_letter.setVisibility(View.GONE);
                }
            }
            vh.tvName.setText(bean.name);
            //消息
            vh.iv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(bean.hxUName)){
                        ToastUtils.showToast(mContext,"不支持和此用户聊天");
                    }else if(bean.hxUName.equals(EMClient.getInstance().getCurrentUser())){
                        ToastUtils.showToast(mContext,"不能和自己聊天");
                    }else{
                        Intent intent=new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userId",bean.hxUName);
                        getActivity().startActivity(intent);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one row's views so reused rows skip findViewById.
     */
    public class ViewHolde{
        public TextView tvName;
        public ImageView iv;
        public ImageView iv_message;
        public TextView show_letter;
        public CircleImageView pic;
    }
}
