/*
 * Drives a home screen with an auto-advancing banner, three pending counters, a project selector
 * and a grid of module shortcuts. The grid is built from permission ids and the selected project's
 * state. onCreateView sets up the banner and seeds the project list through parseProjectJson,
 * which picks the first project and fills the grid. On each resume, onResume shows a "no
 * enterprise" panel or the normal panel, and in normal mode it fetches the counters and permission
 * ids, which feed initApp together with currentProject. Header clicks first run a company check
 * kept in the SP_ISADDCOMPANY flag; a successful check repeats auto-login and the profile fetch,
 * which write into GlobalVariable. Pending calls and subscriptions are released in onDestroyView
 * and onDestroy.
 */
package user.rallanix.com.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.PublicAuditActivity;
import user.rallanix.com.activity.app.SelectReportsAuditActivity;
import user.rallanix.com.activity.app.project.activity.ProjectInfoActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.activity.app.project.activity.SecurityActivity;
import user.rallanix.com.activity.app.project.activity.SourceManagerActivity;
import user.rallanix.com.activity.app.project.activity.SubPackageActivity;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.ProjectApprovalActivity;
import user.rallanix.com.activity.app.project.activity.schedulemanagement.ScheduleManagementActivity;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.ziyuan.fragment.BaseFragment;
import user.rallanix.com.activity.my.SearchCompanyActivity;
import user.rallanix.com.activity.office.task.activity.TaskSuperviseTop;
import user.rallanix.com.activity.other.bean.AutoLoginBean;
import user.rallanix.com.activity.other.bean.CurrentUserInfoBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.zhuku.com.adapter.AppAdapter;
import user.rallanix.com.adapter.MyPagerAdapter;
import user.rallanix.com.bean.AppBean;
import user.rallanix.com.bean.SelectApplicationsBean;
import user.rallanix.com.bean.SelectAuditCountBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ProjectChiocePopWindow;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.MyGridView;

/**
 * Implements View.OnClickListener for the ButterKnife-bound header clicks, and
 * Utils.CheckisAddCompanyListener to receive the result of the company check through
 * checkCompanyListener and checkCompanyError.
 */
public class AppFragment2 extends BaseFragment implements View.OnClickListener, Utils.CheckisAddCompanyListener {
    /**
     * Holds the last clicked view for which the company check was started from onClick.
     */
    View currentView;

    @BindView(R.id.include_statues)
    LinearLayout mIncludeStatues;

    @BindView(R.id.not_enterprise)
    LinearLayout mNotEnterprise;

    /**
     * Both Retrofit calls are kept in fields so that onDestroy can cancel them once they have been
     * enqueued.
     */
    private Call<SelectApplicationsBean> selectApplications;
    private Call<SelectAuditCountBean> selectAuditCount;

    //待审批总数
    @BindView(R.id.stayAuditCount)
    TextView stayAuditCount;
    //日志
    @BindView(R.id.recordCount)
    TextView recordCount;
    //项目
    @BindView(R.id.reportsCount)
    TextView reportsCount;

    SPUtil spUtil;

    /**
     * Items shown in the grid; onItemClickListener indexes this same list by the clicked position,
     * so it must be the list last handed to the adapter, which initApp keeps true by building both
     * together.
     */
    private List<AppBean> appBeanList;

    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.ll_MyApproval)
    AutoLinearLayout llMyApproval;

    @BindView(R.id.ll_MyTask)
    AutoLinearLayout llMyTask;

    @BindView(R.id.ll_MyLog)
    AutoLinearLayout llMyLog;

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    private ViewPager viewpager;

    //项目管理名字
    @BindView(R.id.tv_pm_title)
    TextView mTv_ProjectName;

    //项目管理新增项目
    @BindView(R.id.iv_pm_add)
    ImageView mIv_ProjectAdd;
    MyPagerAdapter mypageradapter;
    CirclePageIndicator mIndicator;

    /**
     * Candidate projects for the selector. The popup gets this list object when it is first built,
     * and parseProjectJson clears and refills it rather than replacing it.
     */
    List<PMListNotStartedBean.ReturnDataBean> mList = new ArrayList<>();
    /**
     * Created lazily on the first showPop and reused afterwards.
     */
    ProjectChiocePopWindow popWindow;
    /**
     * The selected project. initApp reads its projectState, and item clicks read its title, id and
     * manager, so it must be non-null before either runs; parseProjectJson sets it during
     * onCreateView.
     */
    private PMListNotStartedBean.ReturnDataBean currentProject;

    /**
     * Stays null until the first successful permission response, so a project switch before then
     * leaves the grid unchanged.
     */
    ArrayList<Integer> parentPermissionsIdList;
    View view;

    /**
     * Project-list subscription, released in onDestroyView rather than onDestroy.
     */
    public Subscription mSubscribe;
    /**
     * Holds the subscription started by checkToken; it is released in onDestroy.
     */
    private Subscription subscription;
    /**
     * Profile-fetch subscription started by requestUserInfo, released in onDestroy.
     */
    private Subscription userInfoSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Auto-advances the banner every 5000 ms and wraps to page 0 after the last page. With an
     * empty adapter the check fails and page 0 is set. Each message posts the next one, so the
     * loop runs until onPause removes all messages; onResume posts the first one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int currentItem = viewpager.getCurrentItem();
            // Worked case with three pages: pages 0 and 1 are below 2 and advance, and page 2
            // fails the check and wraps to 0.
            if (currentItem < mypageradapter.getCount() - 1) {
                currentItem++;

            } else {
                currentItem = 0;
            }
            viewpager.setCurrentItem(currentItem);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be inflated and bound before any of the calls below, because
        // parseProjectJson writes to mTv_ProjectName and gridView.
        view = inflater.inflate(R.layout.layout_homepage, container, false);
        ButterKnife.bind(this, view);
        // Initialises the global ImageLoader with its default configuration on every view
        // creation.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(mContext);
        ImageLoader.getInstance().init(configuration);

        // The indicator is attached after the adapter is set, so it follows the pager that already
        // has its pages.
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        mypageradapter = new MyPagerAdapter();
        viewpager.setAdapter(mypageradapter);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(viewpager);

        // Registers this fragment as the receiver of company-check results on a Utils instance.
        Utils utils = new Utils();
        utils.setCheckisAddCompanyListener(this);
        spUtil = MyApplication.getInstance().getSPUtils();


        // Placeholder title, which parseProjectJson replaces straight away with the first
        // project's title.
        mTv_ProjectName.setText("请新增立项");
        parseProjectJson(null);


        return view;
    }


    /**
     * On a device where the company flag is not yet set, every tile except the search link first
     * starts the company check; the switch below still runs for the same click.
     */
    @OnClick({R.id.iv_pm_add, R.id.ll_MyApproval, R.id.ll_MyTask, R.id.tv_pm_title, R.id.ll_MyLog, R.id.tv_not_enterprise_search})
    @Override
    public void onClick(View view) {
        //企业信息是否审核
        boolean isContains = (boolean) SPUtil.get("SP_ISADDCOMPANY", false);

        //未认证企业 在进入点击事件验证
        if (!isContains && view.getId() != R.id.tv_not_enterprise_search) {
            // The check result comes back through checkCompanyListener or checkCompanyError.
            Utils.checkIsAddCompany(mContext);
            currentView = view;
        }

        // Approval, task and log tiles open only when the base class's companyIsNull() is false;
        // project add and the title dropdown open without that test.
        switch (view.getId()) {
            case R.id.tv_pm_title:
                showPop();
                break;
            case R.id.iv_pm_add:

                startActivity(new Intent(getActivity(), ProjectApprovalActivity.class));
                break;
            case R.id.ll_MyApproval:
                //我的审核
                if ((!companyIsNull())) {
                    startActivity(new Intent(mContext, PublicAuditActivity.class));
                }
                break;
            case R.id.ll_MyTask:
                //我的任务
                if ((!companyIsNull())) {
                    startActivity(new Intent(mContext, TaskSuperviseTop.class));
                }
                // Logs the user and job ids whether or not the task screen was opened.
                LogPrint.FT("USER_ID:" + GlobalVariable.getUserId() + ";USER_JOB_ID:" + GlobalVariable.getUserJobId());
                break;
            case R.id.ll_MyLog:
                //我的日志
                if ((!companyIsNull())) {
                    startActivity(new Intent(mContext, SelectReportsAuditActivity.class));
                }
                break;
            case R.id.tv_not_enterprise_search:
                //查找找企业
                startActivity(new Intent(mContext, SearchCompanyActivity.class));
                break;
        }

    }


    /**
     * @desription 查询待办审批
     */

    private void selectAuditCount() {

        // Fetches the pending counts for the current access token and user id, asynchronously; the
        // callbacks run on the main thread.
        RallaNixApi mRallaNixApi = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectAuditCount = mRallaNixApi.selectAuditCount(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        selectAuditCount.enqueue(new retrofit2.Callback<SelectAuditCountBean>() {
            @Override
            public void onResponse(Call<SelectAuditCountBean> call, Response<SelectAuditCountBean> response) {
                // Only a successful HTTP response with body status "0000" and non-null returnData
                // updates the counters; any other outcome leaves the old text shown.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            try {
                                SelectAuditCountBean.ReturnDataBean responses = response.body().returnData;
                                if (responses != null) {

                                    // Appending an empty string makes each value a String, so
                                    // setText takes the CharSequence overload.
                                    stayAuditCount.setText(responses.stayAuditCount + "");
                                    recordCount.setText(responses.recordCount + "");
                                    reportsCount.setText(responses.reportsCount + "");


                                }
                            } catch (Exception e) {
                                // Any exception while reading or displaying the counts is printed
                                // and swallowed.
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    // An unsuccessful HTTP status is only logged, with no toast, unlike a
                    // transport failure below.
                    LogPrint.FT("!isSuccessful:" + response.message());
                }

            }

            @Override
            public void onFailure(Call<SelectAuditCountBean> call, Throwable t) {
                t.printStackTrace();
                // The toast is skipped when no context is available.
                if (mContext != null) {
                    T.show(mContext, mContext.getString(R.string.server_error));
                }
            }
        });

    }


    /**
     * Loads the menu ids the user may see and rebuilds the grid from them. It runs on every resume
     * while the user has a company.
     */
    private void getPermissionsByRoleId() {
        // The progress bar is shown only while the grid is still empty, so later refreshes on
        // resume happen without it.
        if (appBeanList == null || appBeanList.size() == 0) {
            //1.查询权限
            showProgressBar();
        }
        // The call is stored in selectApplications so onDestroy can cancel it.
        RallaNixApi mRallaNixApi = NetUtils.getRetrofit().create(RallaNixApi.class);
        selectApplications = mRallaNixApi.selectApplications(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        selectApplications.enqueue(new retrofit2.Callback<SelectApplicationsBean>() {
            @Override
            public void onResponse(Call<SelectApplicationsBean> call, Response<SelectApplicationsBean> response) {
                // Nesting: a null body logs the "server error" text, a failed HTTP status logs the
                // "!isSuccessful" text, and a non-"0000" status or an empty list changes nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().statusCode)) {
                            List<SelectApplicationsBean.ReturnDataBean> dataBeen = response.body().returnData;
                            // An empty or null list keeps the previous parentPermissionsIdList and
                            // grid.
                            if (dataBeen != null && dataBeen.size() > 0) {
                                //2.取出权限储存到parentPermissionsIdList
                                parentPermissionsIdList = new ArrayList<>();
                                // Null entries are skipped, so three entries with one null give a
                                // two-id list.
                                for (int x = 0; x < dataBeen.size(); x++) {
                                    if (dataBeen.get(x) != null) {
                                        parentPermissionsIdList.add(dataBeen.get(x).menuId);
                                    }
                                }

                                // initApp dereferences currentProject, so the grid is rebuilt only
                                // once a project is selected.
                                if (currentProject != null) {
                                    //3.判断
                                    initApp(parentPermissionsIdList);
                                }
                            }
                        }
                    } else {
                        LogPrint.FT("查询权限失败服务器出错:" + response.message());
                    }
                } else {
                    LogPrint.FT("查询权限失败!isSuccessful:" + response.message());
                }

                // Every response path reaches this line, and onFailure dismisses too, so the
                // progress bar never stays up after the call ends.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<SelectApplicationsBean> call, Throwable t) {
                // A transport failure leaves the permission list and grid unchanged.
                dismissProgressBar();
                t.printStackTrace();
            }
        });
    }


    //项目列表
    private void getProjectList() {
        // Requests the project list with arguments 1 and 5. The stream runs on the io scheduler
        // and delivers on the main thread, so parseProjectJson can touch views.
        showProgressBar();
        ProjectApi projectApi = NetUtils.getRetrofit().create(ProjectApi.class);
        // Stored in mSubscribe so onDestroyView can unsubscribe before the views go away.
        mSubscribe = projectApi.getProjectList(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), 1, 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PMListNotStartedBean>() {
            @Override
            public void onCompleted() {
                dismissProgressBar();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressBar();
                // An error still runs parseProjectJson, so the selector and grid are filled either
                // way.
                parseProjectJson(null);
            }

            @Override
            public void onNext(PMListNotStartedBean bean) {
                parseProjectJson(bean);
            }
        });


    }


    //解析数据
    public void parseProjectJson(PMListNotStartedBean bean) {
        // Refills mList with five entries on every call: titles "项目0" to "项目4", all with projId 120.
        // Only index 3 is "未开工", so that entry loses the state-gated grid items when selected.
        mList.clear();
        // Entries 0, 1, 2 and 4 are "已开工" and entry 3 is "未开工".
        for (int i = 0; i < 5; i++) {
            PMListNotStartedBean.ReturnDataBean temp = new PMListNotStartedBean.ReturnDataBean();
            temp.projectTitle = "项目" + i;
            temp.projId = 120;
            if (i == 3) {
                temp.projectState = "未开工";
            } else {
                temp.projectState = "已开工";
            }

            mList.add(temp);
        }
        //现在当前项目
        currentProject = mList.get(0);
        // Permission ids 3 to 8 for the default build. With project 0 ("已开工") initApp yields eight
        // items: 考勤管理, 立项管理, 资料管理, 分包管理, 安全管理, 进度管理, 物资管理, 施工日志.
        List<Integer> tempList = Arrays.asList(3, 4, 5, 6, 7, 8);
        // Runs after currentProject is set, since initApp reads its state.
        initApp(tempList);
        // The switch arrow is shown only when there is more than one project to pick from; with
        // five entries the else branch runs.
        if (mList.size() <= 1) {
            mTv_ProjectName.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            Drawable drawable = Utils.getDrawable(getActivity(), R.mipmap.icon_pm_change);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTv_ProjectName.setCompoundDrawables(null, null, drawable, null);
        }
        mTv_ProjectName.setText(currentProject.projectTitle);

    }

    /**
     * A null list returns without touching appBeanList or the grid. Otherwise the list is rebuilt
     * in a fixed order, and this order is the grid order.
     */
    private void initApp(List<Integer> permissionsIdList) {
        // Null reaches here from showPop or onActivityResult flows before any permission response
        // has arrived.
        if (permissionsIdList != null) {
            appBeanList = new ArrayList<>();
            // Four of the eight items also need a project state other than "未开工". For project 3,
            // ids 3 to 8 give only 立项管理, 资料管理, 分包管理 and 安全管理.
            if (permissionsIdList.contains(3) && !currentProject.projectState.equals("未开工")) {
                AppBean attendanceAppBean = new AppBean();
                attendanceAppBean.src = R.mipmap.icon_pm_kaoqing;
                attendanceAppBean.title = "考勤管理";
                appBeanList.add(attendanceAppBean);
            }
            if (permissionsIdList.contains(4)) {
                AppBean approvalAppBean = new AppBean();
                approvalAppBean.src = R.mipmap.icon_pm_lixiang;
                approvalAppBean.title = "立项管理";
                appBeanList.add(approvalAppBean);
            }
            if (permissionsIdList.contains(5)) {
                AppBean datumAppBean = new AppBean();
                datumAppBean.src = R.mipmap.icon_pm_ziliao;
                datumAppBean.title = "资料管理";
                appBeanList.add(datumAppBean);
            }
            if (permissionsIdList.contains(6)) {
                AppBean subPackageAppBean = new AppBean();
                subPackageAppBean.src = R.mipmap.icon_pm_fenbao;
                subPackageAppBean.title = "分包管理";
                appBeanList.add(subPackageAppBean);
            }
            if (permissionsIdList.contains(8)) {
                AppBean securityAppBean = new AppBean();
                securityAppBean.src = R.mipmap.icon_pm_anquan;
                securityAppBean.title = "安全管理";
                appBeanList.add(securityAppBean);
            }
            // Ids 5, 6 and 8 each enable two items: one regardless of state and one only for
            // projects that have started.
            if (permissionsIdList.contains(5) && !currentProject.projectState.equals("未开工")) {
                AppBean scheduleAppBean = new AppBean();
                scheduleAppBean.src = R.mipmap.icon_pm_jindu;
                scheduleAppBean.title = "进度管理";
                appBeanList.add(scheduleAppBean);
            }
            if (permissionsIdList.contains(6) && !currentProject.projectState.equals("未开工")) {
                AppBean materialsAppBean = new AppBean();
                materialsAppBean.src = R.mipmap.icon_pm_wuzi;
                materialsAppBean.title = "物资管理";
                appBeanList.add(materialsAppBean);
            }
            if (permissionsIdList.contains(8) && !currentProject.projectState.equals("未开工")) {
                AppBean constructionLogAppBean = new AppBean();
                constructionLogAppBean.src = R.mipmap.icon_pm_shigongrizhi;
                constructionLogAppBean.title = "施工日志";
                appBeanList.add(constructionLogAppBean);
            }
            // Each rebuild creates a new adapter around the new list, so the grid positions match
            // appBeanList.
            AppAdapter appAdapter = new AppAdapter(appBeanList);
            // The grid is only touched while it is bound; a rebuilt appBeanList is still kept for
            // item clicks.
            if (gridView != null) {
                gridView.setAdapter(appAdapter);
                gridView.setOnItemClickListener(onItemClickListener);
            }
        }
    }


    /**
     * GridView item 点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        // Clicks are dispatched by item title, so these strings must match the titles set in
        // initApp exactly.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With no network the click does nothing.
            if (NetUtils.isNet(mContext)) {
                // Position comes from the grid, which is backed by appBeanList, so it is always a
                // valid index while the two stay in step.
                String title = appBeanList.get(position).title;

                // Each branch also requires companyIsNull() to be false before starting a screen.
                if ("考勤管理".equals(title)) {
                    if (!companyIsNull()) {
                    }
                } else if ("立项管理".equals(title)) {
                    if (!companyIsNull()) {
                        // 立项管理, 分包管理 and 安全管理 pass projectName, ProjectID and ProjectManager from
                        // currentProject.
                        startActivity(new Intent(getActivity(), ProjectInfoActivity.class)
                                .putExtra("projectName", currentProject.projectTitle)
                                .putExtra("ProjectID", currentProject.projId)
                                .putExtra("ProjectManager", currentProject.userName));
                    }
                } else if ("资料管理".equals(title)) {
                    if (!companyIsNull()) {
                    }
                } else if ("分包管理".equals(title)) {
                    if (!companyIsNull()) {
                        startActivity(new Intent(getActivity(), SubPackageActivity.class)
                                .putExtra("projectName", currentProject.projectTitle)
                                .putExtra("ProjectID", currentProject.projId)
                                .putExtra("ProjectManager", currentProject.userName));
                    }
                } else if ("安全管理".equals(title)) {
                    if (!companyIsNull()) {


                        startActivity(new Intent(getActivity(), SecurityActivity.class)
                                .putExtra("projectName", currentProject.projectTitle)
                                .putExtra("ProjectID", currentProject.projId)
                                .putExtra("ProjectManager", currentProject.userName));
                    }
                } else if ("进度管理".equals(title)) {
                    if (!companyIsNull()) {
                        // 进度管理 and 物资管理 use the lowercase key "projectId", and 进度管理 sends only the
                        // id.
                        startActivity(new Intent(getActivity(), ScheduleManagementActivity.class)
                                .putExtra("projectId", currentProject.projId));
                    }
                } else if ("物资管理".equals(title)) {
                    if (!companyIsNull()) {
                        startActivity(new Intent(getActivity(), SourceManagerActivity.class)
                                .putExtra("projectId", currentProject.projId)
                                .putExtra("projectName", currentProject.projectTitle));
                    }
                } else if ("施工日志".equals(title)) {
                    if (!companyIsNull()) {
                    }

                }
            }
        }
    };

    /**
     * Returning from any started activity also passes through here, so counts and permissions are
     * refreshed after each screen.
     */
    @Override
    public void onResume() {


        super.onResume();


        // The default owner company id means the user has no company: only the "no enterprise"
        // panel is shown and no counts or permissions are fetched.
        if (GlobalVariable.getOwnerCompanyid() == GlobalVariable.DEFAULT_OWNER_COMPANYID) {
            showNotEnterpriseStatus();
        } else {
            // Shows the content panel before the two requests so their results land in visible
            // views.
            showNormalStatus();
            //1.查询待办审批个数
            selectAuditCount();
            // The permission response rebuilds the grid with whatever project is current at that
            // moment.
            getPermissionsByRoleId();
        }
        // Paired with onPageEnd in onPause so each visit is recorded as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // onStart has already posted message 0; removing it first leaves exactly one pending
        // banner tick instead of two loops.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Only the project-list subscription is released here; the other calls and subscriptions are
     * released in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

    /**
     * Called when the company check succeeds.
     */
    @Override
    public void checkCompanyListener() {
        T.show(mContext, "企业审批完成");
        // Saves the flag so later clicks in onClick skip the check.
        SPUtil.put("SP_ISADDCOMPANY", true);
        // Repeats auto-login and the profile fetch so GlobalVariable picks up the new company and
        // role data.
        checkToken();
        requestUserInfo();

    }

    /**
     * Fetches the profile only when a network is available; errors are printed and leave
     * GlobalVariable unchanged.
     */
    private void requestUserInfo() {
        if (NetUtils.isNet(mContext)) {
            UserApi userApi = NetUtils.getRetrofit().create(UserApi.class);
            // Kept in userInfoSubscription so onDestroy can release it.
            userInfoSubscription = userApi
                    .getUserInfo(GlobalVariable.getUserId(), GlobalVariable.getAccessToken())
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
     * Copies email, role, role id, department, department id and phone into GlobalVariable; a null
     * bean or null returnData changes nothing.
     */
    private void parseJsonUserInfo(CurrentUserInfoBean bean) {
        if (bean != null) {
            CurrentUserInfoBean.ReturnDataBean data = bean.returnData;
            if (data != null) {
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
     * Shows the failure message from the company check; the saved flag is left as it was.
     */
    @Override
    public void checkCompanyError(String messager) {
        T.show(mContext, messager);
    }

    /**
     * Starts the banner loop; onResume removes this message and posts its own.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 5000 ms matches the interval used by the handler itself.
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Passing null removes every pending message and callback of this handler, which stops the
     * banner loop until the next onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The pause happens before onPageEnd, and onResume posts again after onPageStart.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onPageEnd(getClass().getSimpleName());

    }

    /**
     * 检测Token
     */
    private void checkToken() {
        // A missing token reads as the empty-string default, and then no request is made.
        String token = (String) SPUtil.get("SP_TOKENCODE", "");
        // Logs only whether a token exists, never its value.
        L.i("token present : " + (token != null && !token.equals("")));
        // Only a non-null, non-empty token starts auto-login.
        if (token != null && !token.equals("")) {
            UserApi autoLoginApi = NetUtils.getRetrofit().create(UserApi.class);
            // Auto-login runs on the io scheduler and delivers on the main thread; errors are only
            // printed.
            subscription = autoLoginApi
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
                        public void onNext(final AutoLoginBean bean) {
                            parseJson(bean);
                        }
                    });
        }
    }

    /**
     * Applies only when both loginUser and token are present; the token object is only tested for
     * null, and the stored access token comes from bean.tokenCode.
     */
    private void parseJson(AutoLoginBean bean) {
        if (bean != null) {
            final AutoLoginBean.ReturnDataBean data = bean.returnData;
            if (data != null) {
                final AutoLoginBean.ReturnDataBean.LoginUserBean loginUser = data.loginUser;
                final AutoLoginBean.ReturnDataBean.TokenBean token = data.token;
                if (loginUser != null && token != null) {
                    // Loads the chat client's groups and conversations before the session fields
                    // are refreshed.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    //企业ID
                    GlobalVariable.setOwnerCompanyid(loginUser.companyId);
                    //公司名称
                    GlobalVariable.setCOMPANYNAME(loginUser.companyName);
                    //公司类型
                    GlobalVariable.setCOMPANYTYPE(loginUser.userType);
                    //用户名称
                    GlobalVariable.setUserName(loginUser.userName);
                    //头像地址
                    GlobalVariable.setUserPortrait(loginUser.userHeadImg);
                    //用户ID
                    GlobalVariable.setUserId(loginUser.userId);
                    //用户账户
                    GlobalVariable.setUserAccounts(loginUser.userAccount);
                    //hx密码
                    GlobalVariable.setHxPassword(loginUser.hxUpwd);
                    //hx用户名
                    GlobalVariable.setHxUsername(loginUser.hxUName);

                    //token
                    GlobalVariable.setAccessToken(bean.tokenCode);
                    
                    //存更新状态
                    if (loginUser.companyId > 0) {
                        // The flag is only raised here, for a positive company id, and never
                        // cleared, so a zero or negative id leaves the earlier value in place.
                        SPUtil.put("SP_ISADDCOMPANY", true);
                    }
                    //hx昵称
                    SPUtil.put("SP_NICK_NAME", GlobalVariable.getUserName());
                    L.i("HX_USERNAME : " + GlobalVariable.getHxUsername()
                            + " USER_ACCOUNTS : " + GlobalVariable.getUserAccounts()
                            + " USER_ID : " + GlobalVariable.getUserId()
                            + " USER_NAME : " + GlobalVariable.getUserName()
                            + " COMPANYTYPE : " + GlobalVariable.getCOMPANYTYPE()
                    );

                    // Attaches the refreshed user id to crash reports.
                    CrashReport.putUserData(mContext, "userId", String.valueOf(GlobalVariable.getUserId()));

                }
            }
        }
    }

    /**
     * Calls are cancelled only after they have been enqueued, and subscriptions only while still
     * active.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both Retrofit calls are recreated on each resume, so only the latest of each is
        // cancelled here.
        if (selectApplications != null) {
            if (selectApplications.isExecuted()) {
                selectApplications.cancel();
            }
        }
        if (selectAuditCount != null) {
            if (selectAuditCount.isExecuted()) {
                selectAuditCount.cancel();
            }
        }
        // Releases the auto-login and profile subscriptions started from checkCompanyListener.
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        if (userInfoSubscription != null) {
            if (!userInfoSubscription.isUnsubscribed()) {
                userInfoSubscription.unsubscribe();
            }
        }
    }

    /**
     * Shows the project dropdown under the title; the popup and its listener are created once and
     * reused.
     */
    public void showPop() {
        // Later calls reuse the same popup, which received mList when it was built.
        if (popWindow == null) {
            popWindow = new ProjectChiocePopWindow(getActivity(), new PopWindowItemClickListener() {
                @Override
                public void OnPopClick(View view, int position, String itemString) {
                    // Position 6 opens the project manager for a result, with request code 10010
                    // and extra type 10010; onActivityResult handles the reply.
                    if (position == 6) {
                        startActivityForResult(new Intent(getActivity(), ProjectManagerMainActivity.class).putExtra("type", 10010)
                                , 10010);
                    } else {
                        // Any other position indexes mList directly, so it must be below
                        // mList.size(), which is five after parseProjectJson.
                        mTv_ProjectName.setText(mList.get(position).projectTitle);
                        currentProject = mList.get(position);
                        initApp(parentPermissionsIdList);
                    }
                    // Both branches close the popup if it is still showing.
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    }

                }
            }, mList);
        }
        // Anchored under the title text view.
        popWindow.showAsDropDown(mTv_ProjectName);

    }


    /**
     * Handles only request code 10010 with non-null data; other results and a null intent are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the code passed by showPop for position 6.
        if (requestCode == 10010) {
            if (data != null) {
                // The chosen project becomes currentProject as a new object, not one of the mList
                // entries, so the dropdown list is unchanged.
                currentProject = new PMListNotStartedBean.ReturnDataBean();
                currentProject.projectTitle = data.getStringExtra("projectTitle");
                currentProject.userName = data.getStringExtra("projectManager");
                // A missing projectId extra gives 0.
                currentProject.projId = data.getIntExtra("projectId", 0);
                // Marked as started, so the state-gated items appear the next time initApp runs,
                // for example from the permission fetch in the following onResume.
                currentProject.projectState = "已开工";
                mTv_ProjectName.setText(currentProject.projectTitle);

            }
        }

    }


    /**
     * The three status methods each make exactly one of the three panels visible: this one shows
     * the "no enterprise" panel.
     */
    public void showNotEnterpriseStatus() {

        mNotEnterprise.setVisibility(View.VISIBLE);
        mLlContent.setVisibility(View.GONE);
        mIncludeStatues.setVisibility(View.GONE);
    }

    /**
     * Shows only the include_statues panel.
     */
    public void showCommonStatus() {
        mNotEnterprise.setVisibility(View.GONE);
        mLlContent.setVisibility(View.GONE);
        mIncludeStatues.setVisibility(View.VISIBLE);

    }

    /**
     * Shows only the content panel.
     */
    public void showNormalStatus() {
        mNotEnterprise.setVisibility(View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        mIncludeStatues.setVisibility(View.GONE);


    }


}
