/*
 * Builds the home tab: a banner ViewPager that a Handler advances every 5 seconds, three shortcut
 * rows with pending counts, and a grid of application tiles filtered by the menu ids the server
 * grants. Each onResume fetches the counts and the permission list, and initApp turns the returned
 * ids into tiles. Tapping a tile asks the server for that parent id's submenu and opens the
 * matching activity only when the submenu is non-empty. When the company-approval listener fires,
 * the session is refreshed through auto-login and a user-info request, and both write their
 * results into GlobalVariable. Every Retrofit Call and Rx Subscription is kept in a field so
 * onDestroy can cancel it.
 */
package user.rallanix.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.PublicAuditActivity;
import user.rallanix.com.activity.app.SelectReportsAuditActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.activity.app.purchase.PurchaseManager;
import user.rallanix.com.activity.app.tongjifenxi.ActivityStatisticalAnalysis;
import user.rallanix.com.activity.app.yingxiao.manager.YingXiaoManagerActivity;
import user.rallanix.com.activity.app.ziyuan.activity.ZiYuanActivity;
import user.rallanix.com.activity.app.ziyuan.fragment.BaseFragment;
import user.rallanix.com.activity.office.task.activity.TaskSuperviseTop;
import user.rallanix.com.activity.other.bean.AutoLoginBean;
import user.rallanix.com.activity.other.bean.CurrentUserInfoBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.zhuku.com.adapter.AppAdapter;
import user.rallanix.com.adapter.MyPagerAdapter;
import user.rallanix.com.bean.AppBean;
import user.rallanix.com.bean.SelectApplicationsBean;
import user.rallanix.com.bean.SelectAuditCountBean;
import user.rallanix.com.bean.SelectSubmenuBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.MyGridView;

/**
 * A simple {@link Fragment} subclass.
 */
public class AppFragment extends BaseFragment implements View.OnClickListener,Utils.CheckisAddCompanyListener {
    View view;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.ll_MyApproval)
    AutoLinearLayout llMyApproval;
    @BindView(R.id.ll_MyTask)
    AutoLinearLayout llMyTask;
    @BindView(R.id.ll_MyLog)
    AutoLinearLayout llMyLog;
    @BindView(R.id.stayAuditCount)
    TextView stayAuditCount;
    @BindView(R.id.recordCount)
    TextView recordCount;
    @BindView(R.id.reportsCount)
    TextView reportsCount;
    /**
     * Tile data for the grid, rebuilt by initApp; the item click listener indexes this list by
     * position, so it must be the same list the current AppAdapter was built from.
     */
    private List<AppBean> appBeanList;
    private ViewPager viewpager;
    @BindView(R.id.iv_pm_add)
    ImageView mIv_ProjectAdd;
    @BindView(R.id.tv_pm_title)
    TextView mTv_ProjectName;
    MyPagerAdapter mypageradapter;
    CirclePageIndicator mIndicator;
    View currentView;
    SPUtil spUtil;
    /**
     * Kept as fields only so onDestroy can cancel whichever request is still running.
     */
    private Call<SelectApplicationsBean> selectApplications;
    private Call<SelectAuditCountBean> selectAuditCount;
    private Call<SelectSubmenuBean> selectSubmenu;
    /**
     * subscription comes from requestUserInfo, mSubscribe from getPermission and tokenSubscription
     * from checkToken; each is replaced on every new request.
     */
    private Subscription subscription;
    private Subscription mSubscribe;
    private Subscription tokenSubscription;

    /**
     * Drives the banner: each message moves the pager one page forward and queues the next message
     * 5000 ms later, so the loop continues until the queue is cleared.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int mCurrentItem = viewpager.getCurrentItem();
            // Wraps after the last page, e.g. with 3 pages the current item goes 0, 1, 2, 0.
            if(mCurrentItem < (mypageradapter.getCount() - 1)){
                mCurrentItem++;
            }else{
                mCurrentItem = 0;
            }
            //设置下一页面
            viewpager.setCurrentItem(mCurrentItem);
            //延时发送消息
            handler.sendEmptyMessageDelayed(0,5000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_homepage, container, false);
        // Binding must follow inflation, because the @BindView fields stay null until this call.
        ButterKnife.bind(this,view);
        // The global ImageLoader is initialised with the default configuration each time the view
        // is created, before any page can request an image.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(mContext);
        ImageLoader.getInstance().init(configuration);
        viewpager=(ViewPager) view.findViewById(R.id.viewpager);
        //为ViewPager填充页面  定义一个适配器
        mypageradapter= new MyPagerAdapter();
        viewpager.setAdapter(mypageradapter);
        //放在viewpager设置完数据之后，进行轮廓线的setViewPager
        mIndicator= (CirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(viewpager);
        //注册企业审核结果监听

        Utils utils = new Utils();
        utils.setCheckisAddCompanyListener(this);
        spUtil = MyApplication.getInstance().getSPUtils();
        return view;
    }

    /**
     * Bound to the three shortcut rows. The company flag in preferences defaults to false, and in
     * that case a company check is started first. The switch still runs afterwards, and each row
     * opens its activity only when companyIsNull() returns false.
     */
    @OnClick({R.id.ll_MyApproval, R.id.ll_MyTask, R.id.ll_MyLog})
    @Override
    public void onClick(View view) {
        Boolean isAddCompany = (Boolean) SPUtil.get("SP_ISADDCOMPANY",false);
        if(!isAddCompany){
            Utils.checkIsAddCompany(mContext);
            currentView = view;
        }
        switch (view.getId()) {
            case R.id.ll_MyApproval:
                if (!companyIsNull()){
                    startActivity(new Intent(mContext, PublicAuditActivity.class));
                }
                break;

            case R.id.ll_MyTask:
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, TaskSuperviseTop.class));
                }

                // The user and job ids go to LogPrint on every tap of this row, whether or not the
                // activity was started.
                LogPrint.FT("USER_ID:"+GlobalVariable.getUserId()+";USER_JOB_ID:"+
                        GlobalVariable.getUserJobId());
                break;

            case R.id.ll_MyLog:
                if (!companyIsNull()) {
                    startActivity(new Intent(mContext, SelectReportsAuditActivity.class));
                }
                break;
        }
    }

    //审批项数量
    private void selectAuditCount() {
        // A new API proxy is created for each request. The Call is stored in a field so it can be
        // cancelled, and results arrive on the main thread through enqueue.
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectAuditCount = api.selectAuditCount(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        selectAuditCount.enqueue(new Callback<SelectAuditCountBean>() {
            @Override
            public void onResponse(Call<SelectAuditCountBean> call, Response<SelectAuditCountBean> response) {
                if (response.isSuccessful()){
                    // Only statusCode "0000" with a non-null body updates the counters; any other
                    // status leaves the previous numbers on screen.
                    if (response.body() !=null && "0000".equals(response.body().statusCode)){
                        try {
                            SelectAuditCountBean.ReturnDataBean responses = response.body().returnData;
                            if (responses !=null){
                                // Appending "" turns the count into a String, so setText takes it
                                // as text rather than a resource id when the count is numeric.
                                stayAuditCount.setText(responses.stayAuditCount+"");
                                recordCount.setText(responses.recordCount+"");
                                reportsCount.setText(responses.reportsCount+"");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                }else {
                    LogPrint.FT("!isSuccessful:" + response.message());

                }
            }

            @Override
            public void onFailure(Call<SelectAuditCountBean> call, Throwable t) {
                t.printStackTrace();
                // The context is checked before showing the error, because the callback can arrive
                // after the fragment has detached.
                if (mContext !=null)
                    T.show(mContext,mContext.getString(R.string.server_error));
            }
        });
    }

    /**
     * The spinner appears only while no tiles exist yet (list null or empty), so a reload keeps
     * the current grid without blocking it.
     */
    private void getPermissionsByRoleId() {
        if (appBeanList == null) {
            showProgressBar();
        } else if (appBeanList.size() == 0) {
            showProgressBar();
        }
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectApplications = api.selectApplications(GlobalVariable.getAccessToken(),GlobalVariable.getUserId());
        selectApplications.enqueue(new Callback<SelectApplicationsBean>() {
            @Override
            public void onResponse(Call<SelectApplicationsBean> call, Response<SelectApplicationsBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            List<SelectApplicationsBean.ReturnDataBean> returnData = response.body().returnData;
                            // Null entries are skipped. An empty or missing list leaves the grid
                            // unchanged because initApp is never called.
                            if (returnData != null && returnData.size() > 0) {
                                List<Integer> parentPermissionsIdList = new ArrayList<>();
                                for (int position = 0; position < returnData.size(); position++) {
                                    if (returnData.get(position) != null) {
                                        parentPermissionsIdList.add(returnData.get(position).menuId);
                                    }

                                }
                                initApp(parentPermissionsIdList);
                            }

                        }
                    } else {
                        LogPrint.FT("查询权限失败服务器出错:" + response.message());
                    }
                } else {
                    LogPrint.FT("查询权限失败!isSuccessful:" + response.message());
                }
                // Dismissed on every onResponse path, including non-"0000" statuses; onFailure
                // dismisses it separately.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SelectApplicationsBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }

    /**
     * Requests the submenu under parentId and treats a non-empty result as permission to open that
     * module. For example, parentId 4 with at least one child opens ProjectManagerMainActivity. An
     * id outside 3, 4, 5, 6 and 8 opens nothing even on success.
     */
    private void selectSubmenu(final int parentId) {
        showProgressBar();
        RallaNixApi api = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectSubmenu = api.selectSubmenu(GlobalVariable.getAccessToken(), parentId,GlobalVariable.getUserId());
        selectSubmenu.enqueue(new Callback<SelectSubmenuBean>() {
            @Override
            public void onResponse(Call<SelectSubmenuBean> call, Response<SelectSubmenuBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            List<SelectSubmenuBean.ReturnDataBean> returnData = response.body().returnData;
                            if (returnData != null && returnData.size() > 0) {
                                List<Integer> permissionsIdList = new ArrayList<>();
                                for (int position = 0; position < returnData.size(); position++) {
                                    if (returnData.get(position) != null) {
                                        permissionsIdList.add(returnData.get(position).menuId);
                                    }
                                }

                                if (parentId == 3) {
                                    startActivity(new Intent(mContext, YingXiaoManagerActivity.class));
                                } else if (parentId == 4) {
                                    //项目管理
                                    startActivity(new Intent(mContext, ProjectManagerMainActivity.class));

                                } else if (parentId == 5) {
                                    startActivity(new Intent(mContext, PurchaseManager.class));
                                } else if (parentId == 6) {
                                    startActivity(new Intent(mContext, ZiYuanActivity.class));
                                } else if (parentId == 8) {
                                    startActivity(new Intent(mContext, ActivityStatisticalAnalysis.class));
                                }
                            } else {
                                // A successful response with no children means the user has no
                                // rights in this module, so a toast is shown instead of
                                // navigating.
                                ToastUtils.showToast(mContext,"您还没有分配权限，请到筑库PC端分配权限");
                            }
                        }else {
                            //失败
                            ToastUtils.showToast(mContext,"获取权限失败,失败原因:" + response.body().statusDesc);

                        }

                    } else {
                        ToastUtils.showToast(mContext,"查询权限失败:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());

                    }
                } else {
                    ToastUtils.showToast(mContext,"查询权限失败:" + response.message());
                    LogPrint.FT("!isSuccessful:" + response.message());
                }
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SelectSubmenuBean> call, Throwable t) {
                dismissProgressBar();
                // This call uses mContext without the null check that selectAuditCount uses.
                ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    /**
     * Builds tiles in a fixed order (ids 3, 4, 5, 6, 8) whatever order the ids arrive in. Unknown
     * ids are ignored, and duplicates add one tile because contains is used. For example, [8, 3,
     * 3, 99] gives two tiles, 营销管理 then 统计分析. A null list leaves the grid as it was.
     */
    private void initApp(List<Integer> permissionsIdList) {
        if (permissionsIdList != null) {
            appBeanList = new ArrayList<>();
            if (permissionsIdList.contains(3)) {
                AppBean YXAppBean = new AppBean();
                YXAppBean.src = R.mipmap.icon_yingyong_yinxiao;
                YXAppBean.title = "营销管理";
                appBeanList.add(YXAppBean);
            }
            if (permissionsIdList.contains(4)) {
                AppBean XMAppBean = new AppBean();
                XMAppBean.src = R.mipmap.icon_yingyong_xiangmu;
                XMAppBean.title = "项目管理";
                appBeanList.add(XMAppBean);
            }
            if (permissionsIdList.contains(5)) {
                AppBean CGAppBean = new AppBean();
                CGAppBean.src = R.mipmap.icon_yingyong_caigou;
                CGAppBean.title = "采购管理";
                appBeanList.add(CGAppBean);
            }
            if (permissionsIdList.contains(6)) {
                AppBean TJAppBean = new AppBean();
                TJAppBean.src = R.mipmap.icon_yingyong_ziyuan;
                TJAppBean.title = "资源管理";
                appBeanList.add(TJAppBean);
            }
            if (permissionsIdList.contains(8)) {
                AppBean TJAppBean = new AppBean();
                TJAppBean.src = R.mipmap.icon_yingyong_tongji;
                TJAppBean.title = "统计分析";
                appBeanList.add(TJAppBean);
            }

            // The adapter wraps appBeanList itself, which keeps the click position and the list
            // index in step.
            AppAdapter appAdapter = new AppAdapter(appBeanList);

            // gridView is null when no view is bound, and then the list is rebuilt but not shown.
            if (gridView != null) {
                gridView.setAdapter(appAdapter);
                gridView.setOnItemClickListener(onItemClickListener);
            }
        }
    }


    /**
     * Maps a tile's title back to its parent id, so these strings must equal the titles set in
     * initApp exactly. Taps are silently ignored without a network.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (NetUtils.isNet(mContext)) {
                String title = appBeanList.get(position).title;
                if ("营销管理".equals(title)) {
                    if (!companyIsNull()) {
                        selectSubmenu(3);
                    }
                } else if ("项目管理".equals(title)) {
                    if (!companyIsNull()) {
                        selectSubmenu(4);
                    }
                } else if ("采购管理".equals(title)) {
                    if (!companyIsNull()) {
                        selectSubmenu(5);
                    }
                } else if ("资源管理".equals(title)) {
                    if (!companyIsNull()) {
                        selectSubmenu(6);
                    }
                } else if ("统计分析".equals(title)) {
                    if (!companyIsNull()) {
                        selectSubmenu(8);
                    }
                }
            }
        }
    };

    /**
     * Each time the page is shown, the counters and tiles are refreshed and the banner loop is
     * restarted.
     */
    @Override
    public void onResume() {
        super.onResume();
        selectAuditCount();
        getPermission();
        // Drops the message that onStart queued, so only one banner message is pending and the
        // page does not advance twice per interval.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0,5000);
        // Paired with onPageEnd in onPause, so each visible period is reported as one page
        // session.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Persisting the flag first makes later onClick calls skip the company check.
     */
    @Override
    public void checkCompanyListener() {
        T.show(mContext,"企业审批完成");
        SPUtil.put("SP_ISADDCOMPANY", true);
        // checkToken assigns tokenSubscription and requestUserInfo assigns subscription, so each
        // call keeps its own handle.
        checkToken();
        requestUserInfo();
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. Without a
     * network nothing is sent and the globals keep their old values.
     */
    private void requestUserInfo() {
        if (NetUtils.isNet(mContext)){
            subscription = NetUtils.getRetrofit().create(UserApi.class)
                    .getUserInfo(GlobalVariable.getUserId(),GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CurrentUserInfoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CurrentUserInfoBean bean) {
                            parseJsonUserInfo(bean);
                        }
                    });
        }

    }

    /**
     * Copies six profile fields into GlobalVariable when both the bean and its returnData are
     * non-null. A null field inside returnData is still written.
     */
    private void parseJsonUserInfo(CurrentUserInfoBean bean) {
        if (bean !=null){
            CurrentUserInfoBean.ReturnDataBean data = bean.returnData;
            if (data !=null){
                GlobalVariable.setUserEmail(data.userEmail);
                GlobalVariable.setUserJob(data.roleName);
                GlobalVariable.setUserJobId(data.roleId);
                GlobalVariable.setUserDepartment(data.deptName);
                GlobalVariable.setUserDepartmentId(data.deptId);
                GlobalVariable.setUserPhone(data.userPhoneNum);
            }
        }
    }

    /**
     * Shows the message passed in by the company check.
     */
    @Override
    public void checkCompanyError(String messager) {
        T.show(mContext,messager);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Starts the banner loop. onPause clears the queue, and onResume starts the loop again.
        handler.sendEmptyMessageDelayed(0,5000);
    }
    @Override
    public void onPause() {
        super.onPause();

        // Clears every pending message, which stops the banner loop while the fragment is not in
        // the foreground.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Auto-login is attempted only when a non-empty token code is stored in preferences; otherwise
     * no request is made.
     */
    private void checkToken() {
        String token = (String) SPUtil.get("SP_TOKENCODE", "");
        if (token != null && !token.equals("")) {

            tokenSubscription = NetUtils.getRetrofit().create(UserApi.class)
                    .autoLogin(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AutoLoginBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(AutoLoginBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Acts only when both loginUser and token are present. It loads the chat groups and
     * conversations, then overwrites the session globals.
     */
    private void parseJson(AutoLoginBean bean) {
        if (bean != null) {
            AutoLoginBean.ReturnDataBean data = bean.returnData;
            if (data != null) {
                AutoLoginBean.ReturnDataBean.LoginUserBean user = data.loginUser;
                AutoLoginBean.ReturnDataBean.TokenBean token = data.token;
                if (user != null && token != null) {

                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    //保存所需参数
                    GlobalVariable.setOwnerCompanyid(user.companyId);
                    GlobalVariable.setCOMPANYNAME(user.companyName);
                    GlobalVariable.setCOMPANYTYPE(user.userType);
                    GlobalVariable.setUserName(user.userName);
                    GlobalVariable.setUserPortrait(user.userHeadImg);
                    GlobalVariable.setUserId(user.userId);
                    GlobalVariable.setUserAccounts(user.userAccount);
                    GlobalVariable.setHxPassword(user.hxUpwd);
                    GlobalVariable.setHxUsername(user.hxUName);
                    // The new access token comes from the top-level tokenCode field, not from the
                    // nested token object.
                    GlobalVariable.setAccessToken(bean.tokenCode);
                    // Sets the company flag only when companyId is above 0. A zero or negative id
                    // leaves the stored value unchanged and never clears it.
                    if (user.companyId>0){
                        SPUtil.put("SP_ISADDCOMPANY",true);
                    }

                    SPUtil.put("SP_NICK_NAME",GlobalVariable.getUserName());
                    L.i("HX_USERNAME : " + GlobalVariable.getHxUsername() + " USER_ACCOUNTS : " + GlobalVariable.getUserAccounts() + " USER_ID : " + GlobalVariable.getUserId() + " USER_NAME : " + GlobalVariable.getUserName() + " COMPANYTYPE : " + GlobalVariable.getCOMPANYTYPE());
                    //Bugly统计用户参数
                    CrashReport.putUserData(mContext, "userId", String.valueOf(GlobalVariable.getUserId()));
                }
            }
        }
    }

    /**
     * Retrofit calls are cancelled only if they were executed. Subscriptions are released only if
     * they are still active, so a field that was never assigned is skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectApplications != null && selectApplications.isExecuted()) {
            selectApplications.cancel();
        }
        if (selectAuditCount != null && selectAuditCount.isExecuted()) {
            selectAuditCount.cancel();
        }
        if (selectSubmenu != null && selectSubmenu.isExecuted()) {
            selectSubmenu.cancel();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (tokenSubscription != null && !tokenSubscription.isUnsubscribed()) {
            tokenSubscription.unsubscribe();
        }
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    /**
     * The result goes to parseJson(SelectSubmenuBean), which also stores the ids in
     * GlobalVariable.permissionsIdList. Because onResume calls this each time, mSubscribe is
     * replaced each time and onDestroy releases only the latest one.
     */
    public void getPermission() {
        if (NetUtils.isNetwork(mContext)) {
            mSubscribe = NetUtils.getRetrofit().create(RallaNixApi.class)
                    .requestOAPermisson(GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SelectSubmenuBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are swallowed, so a failed request leaves the grid and the stored
                        // permission ids as they were.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SelectSubmenuBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Overload of parseJson for the permission response. It collects every menuId, publishes the
     * list globally and rebuilds the tiles. An empty returnData gives an empty grid, while a null
     * bean or null returnData shows a toast and leaves both the grid and the global list
     * unchanged.
     */
    public void parseJson(SelectSubmenuBean bean) {
        ArrayList<Integer> tempList = new ArrayList<>();
        if (bean != null && bean.returnData != null) {
            for (int i = 0; i < bean.returnData.size(); i++) {
                tempList.add(bean.returnData.get(i).menuId);
            }
            GlobalVariable.permissionsIdList = tempList;
            initApp(tempList);
        } else {
            ToastUtils.showToast(mContext, "该用户未具备权限，请联系管理员");
        }
    }
}
