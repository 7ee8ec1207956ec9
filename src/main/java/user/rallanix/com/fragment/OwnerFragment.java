/*
 * Shows the owner's supervision home: a banner pager that scrolls itself, a project title that
 * opens a picker popup, and tiles that open other activities. On creation it asks the server for
 * the user's projects, picks one as current and writes its ids into GlobalVariable. The popup
 * exists only after a non-empty list arrives or MySuperviseActivity returns a project through
 * onActivityResult. Until then, tapping the title opens that activity for a result, and so does
 * any tile while the owner projId is 0.
 */
package user.rallanix.com.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ListPopupWindow;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.ApplicationRegulationActivity;
import user.rallanix.com.activity.app.partysupervision.MySuperviseActivity;
import user.rallanix.com.activity.app.partysupervision.OwnerDataQueryActivity;
import user.rallanix.com.activity.app.partysupervision.OwnerMyLogActivity;
import user.rallanix.com.activity.app.partysupervision.adapter.SelectUserCompanyProjectAdapter;
import user.rallanix.com.activity.app.partysupervision.adapter.SelectUserCompanyProjectSelectedAdapter;
import user.rallanix.com.activity.app.partysupervision.attendance.AttendanceInquiryActivity;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserCompanyProjectBean;
import user.rallanix.com.activity.app.partysupervision.bean.SelectUserSuperCompanyProjectBean;
import user.rallanix.com.activity.app.partysupervision.data.activity.DataManager;
import user.rallanix.com.activity.app.partysupervision.evaluation.ManagementEvaluateActivity;
import user.rallanix.com.activity.app.partysupervision.progress.ProgressManagerActivity;
import user.rallanix.com.activity.app.ziyuan.fragment.BaseFragment;
import user.rallanix.com.adapter.MyPagerAdapter;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class OwnerFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_LogQuery)//日志查询
            LinearLayout llLogQuery;
    @BindView(R.id.ll_AttendanceInquiry)//考勤查询
            LinearLayout llAttendanceInquiry;
    @BindView(R.id.ll_InformationInquiry)// 信息查询
            LinearLayout llInformationInquiry;
    @BindView(R.id.ll_ManagementReview)// 管理点评
            LinearLayout llManagementReview;
    @BindView(R.id.ll_ProgressEvaluation)// 进度评估
            LinearLayout llProgressEvaluation;
    @BindView(R.id.ll_ManagementStatistics)
    LinearLayout llManagementStatistics;//数据统计
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title)
    AutoRelativeLayout rl_title;
    private ViewPager viewpager;

    private ListPopupWindow listPopupWindow;

    @BindView(R.id.icon)
    ImageView icon;

    /**
     * The last project-list request, kept so onDestroyView can cancel it if the view goes away
     * before the reply.
     */
    Call call;

    public static OwnerFragment fragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_owner, container, false);
        // 图片加载器配置
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                .createDefault(mContext);
        ImageLoader.getInstance().init(configuration);
        // The static field points to the instance whose view was created most recently, until
        // that instance is destroyed.
        fragment = this;
        // The pager and indicator are looked up by hand. The handler's loop reads viewpager and
        // mypageradapter, so both must be set before onStart posts the first tick.
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        mypageradapter = new MyPagerAdapter();
        viewpager.setAdapter(mypageradapter);
        mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(viewpager);

        // Binding happens before the request is sent, so title and rl_title are set by the time
        // the reply uses them.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The request is sent only from onCreateView. With no network the title keeps its layout
        // text, and a tap on it opens the picker because listPopupWindow is still null.
        if (NetUtils.isNet(mContext)) {
            selectUserCompanyProject();
        }
    }

    /**
     * A new adapter is made in each onCreateView, and handleMessage wraps the page index at its
     * getCount().
     */
    MyPagerAdapter mypageradapter;
    CirclePageIndicator mIndicator;
    /**
     * Each message moves the pager one page forward and wraps after the last one. With 3 pages the
     * order is 0, 1, 2, 0. Every tick schedules the next, so onStart and onResume post the first
     * message and onPause removes all of them. With 0 pages, getCount() - 1 is -1 and the item stays at 0.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int currentItem = viewpager.getCurrentItem();
            if (currentItem < mypageradapter.getCount() - 1) {
                currentItem++;
            } else {
                currentItem = 0;
            }
            viewpager.setCurrentItem(currentItem);// 切换到下一个页面
            // 继续延时5秒发消息,形成循环
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    };

    /**
     * Loads the user's projects with the stored token and user id, picks one as current, then
     * builds the title popup from the full list.
     */
    public void selectUserCompanyProject() {
        call = NetUtils.getRetrofit().create(OwnerApi.class).selectUserCompanyProject(GlobalVariable.getAccessToken(), GlobalVariable.getUserId());
        call.enqueue(new Callback<SelectUserCompanyProjectBean>() {
            @Override
            public void onResponse(Call<SelectUserCompanyProjectBean> call, Response<SelectUserCompanyProjectBean> response) {
                // A non-2xx status, an empty body or a missing list leaves the title, the owner
                // ids and the popup as they were.
                if (response.isSuccessful() && response.body() != null && response.body().returnData != null) {
                    if (response.body().returnData.size() > 0) {
                        // Here isNull means a type "1" project was found. It is reset on each
                        // non-empty reply, so an earlier reply cannot suppress the fallback below.
                        isNull = false;
                        // Each type "1" item overwrites all four owner ids, so the last one wins:
                        // for types [1, 0, 1], item 2 becomes current.
                        for (int i = 0; i < response.body().returnData.size(); i++) {
                            SelectUserCompanyProjectBean.ReturnDataBean returnDataBean = response.body().returnData.get(i);
                            if ("1".equals(returnDataBean.type)) {
                                if (title != null) {
                                    title.setText("" + returnDataBean.projectTitle);
                                }
                                GlobalVariable.setOwnerProjectid(returnDataBean.projectId);
                                GlobalVariable.setOwnerProjid(returnDataBean.projId);
                                GlobalVariable.setOwnerCompanyid(returnDataBean.companyId);
                                GlobalVariable.setOwnerOpid(returnDataBean.opId);
                                isNull = true;
                            }
                        }
                        // With no type "1" item, item 0 becomes current: for types [0, 2], the
                        // first project is used.
                        if (!isNull) {
                            if (title != null) {
                                title.setText("" + response.body().returnData.get(0).projectTitle);
                            }
                            GlobalVariable.setOwnerProjectid(response.body().returnData.get(0).projectId);
                            GlobalVariable.setOwnerProjid(response.body().returnData.get(0).projId);
                            GlobalVariable.setOwnerCompanyid(response.body().returnData.get(0).companyId);
                            GlobalVariable.setOwnerOpid(response.body().returnData.get(0).opId);
                        }
                        // A new popup replaces any earlier one, so the adapter and click listener
                        // set below always match this reply's list.
                        initPop();
                        SelectUserCompanyProjectAdapter adapter = new SelectUserCompanyProjectAdapter(OwnerFragment.this, response.body().returnData, listPopupWindow);
                        listPopupWindow.setAdapter(adapter);
                        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A tap dismisses the popup first, then sets the title and all
                                // four owner ids from the tapped row. position indexes the same
                                // list the adapter was given.
                                listPopupWindow.dismiss();
                                title.setText("" + response.body().returnData.get(position).projectTitle);
                                GlobalVariable.setOwnerProjectid(response.body().returnData.get(position).projectId);
                                GlobalVariable.setOwnerProjid(response.body().returnData.get(position).projId);
                                GlobalVariable.setOwnerCompanyid(response.body().returnData.get(position).companyId);
                                GlobalVariable.setOwnerOpid(response.body().returnData.get(position).opId);
                                LogPrint.FT("" + response.body().returnData.get(position).projectTitle);
                            }
                        });
                    }
                }
            }

            // A failure leaves listPopupWindow as it was, so before any list has loaded a title
            // tap falls back to the picker. Retrofit also reports the cancel from onDestroyView
            // here.
            @Override
            public void onFailure(Call<SelectUserCompanyProjectBean> call, Throwable t) {

            }
        });
    }

    /**
     * Read only inside onResponse, after its loop; each reply that reaches the loop resets it
     * first.
     */
    private boolean isNull = false;

    /**
     * Builds an empty popup. The caller must set its adapter and item listener before a title
     * click calls show().
     */
    private void initPop() {
        listPopupWindow = new ListPopupWindow(mContext);
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置PopupWindow的背景！背景颜色夜透明
        listPopupWindow.setBackgroundDrawable(dw);
        // 设置宽度
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the title bar, so show() places the list directly under it.
        listPopupWindow.setAnchorView(rl_title);
        // 设置模式
        listPopupWindow.setModal(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 966 carrying data is handled, whatever the request code. Here only
        // projId and companyId come from projectBean (the picker has kept its opId too). The owner
        // projectId keeps its previous value.
        if (data != null && resultCode == 966) {
            // Both extras come from the picker. projectBean is read with no null check, so it must
            // be present whenever the result code is 966.
            final ArrayList<SelectUserSuperCompanyProjectBean.ReturnDataBean> projectListBean = data.getParcelableArrayListExtra("projectListBean");
            SelectUserSuperCompanyProjectBean.ReturnDataBean projectBean = data.getParcelableExtra("projectBean");
            title.setText("" + projectBean.projectTitle);
            GlobalVariable.setOwnerProjid(projectBean.projId);
            GlobalVariable.setOwnerCompanyid(projectBean.companyId);
            initPop();
            // The popup is rebuilt from the picker's list with the Selected adapter, replacing the
            // one built from the server reply.
            SelectUserCompanyProjectSelectedAdapter adapter = new SelectUserCompanyProjectSelectedAdapter(this,
                    projectListBean, listPopupWindow);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    title.setText("" + projectListBean.get(position).projectTitle);
                    // A later tap in this list sets projId, companyId and opId but still leaves
                    // projectId unchanged.
                    GlobalVariable.setOwnerProjid(projectListBean.get(position).projId);
                    GlobalVariable.setOwnerCompanyid(projectListBean.get(position).companyId);
                    GlobalVariable.setOwnerOpid(projectListBean.get(position).opId);
                    LogPrint.FT("" + projectListBean.get(position).projectTitle);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ButterKnife wires all eight ids to this method, so no setOnClickListener calls are needed.
     */
    @OnClick({R.id.ll_LogQuery, R.id.ll_AttendanceInquiry, R.id.ll_InformationInquiry, R.id.ll_ManagementReview, R.id.ll_ProgressEvaluation, R.id.ll_ManagementStatistics, R.id.title, R.id.icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_LogQuery:
                // A projId of 0 is the unselected state. Each tile then opens the picker instead
                // of its screen, and the user taps the tile again after choosing.
                if (GlobalVariable.getOwnerProjid() == 0) {
                    seleteProject();
                } else {
                    startActivity(new Intent(mContext, OwnerMyLogActivity.class));
                }
                break;
            case R.id.ll_AttendanceInquiry:
                if (GlobalVariable.getOwnerProjid() == 0) {
                    seleteProject();
                } else {
                    startActivity(new Intent(mContext, AttendanceInquiryActivity.class));
                }
                break;
            case R.id.ll_InformationInquiry:
                if (GlobalVariable.getOwnerProjid() == 0) {
                    seleteProject();
                } else {
                    startActivity(new Intent(mContext, OwnerDataQueryActivity.class));
                }
                break;
            case R.id.ll_ManagementReview:
                if (GlobalVariable.getOwnerProjid() == 0) {
                    seleteProject();
                } else {
                    startActivity(new Intent(mContext, ManagementEvaluateActivity.class));
                }
                break;
            case R.id.ll_ManagementStatistics:
                if (GlobalVariable.getOwnerProjid() == 0) {
                    seleteProject();
                } else {
                    // Of the tiles, only statistics receives the displayed project title, as the
                    // "title" extra.
                    startActivity(new Intent(mContext, DataManager.class)
                            .putExtra("title", title.getText().toString()));
                }
                break;
            case R.id.ll_ProgressEvaluation:
                if (GlobalVariable.getOwnerProjid() == 0) {
                    seleteProject();
                } else {
                    startActivity(new Intent(mContext, ProgressManagerActivity.class));
                }
                break;
            case R.id.title:
               // listPopupWindow stays null until a project list loads or the picker returns.
               // Until then the title opens the picker instead.
               if (listPopupWindow != null) {
                    if (listPopupWindow.isShowing()) {
                        listPopupWindow.dismiss();
                    } else {
                        listPopupWindow.show();
                    }
                } else {
                   seleteProject();
                }
                break;
            case R.id.icon:
                startActivity(new Intent(mContext, ApplicationRegulationActivity.class));
                break;
        }

    }

    /**
     * Opens MySuperviseActivity with isSwitch set to true; its reply arrives in onActivityResult,
     * which rebuilds the popup.
     */
    private void seleteProject() {
        Intent intent = new Intent(mContext, MySuperviseActivity.class);
        intent.putExtra("isSwitch", true);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onStart() {
        // Starts the banner loop. onPause stops it, and onResume starts it again.
        super.onStart();
        // 发送延时消息
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart has already queued a tick, so clearing first keeps a single chain. Without it,
        // two chains would each reschedule and the pager would advance twice every 5 seconds.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 5000);
        // Analytics page tracking is paired with onPageEnd in onPause, using the same class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing every message ends the loop, because each tick continues only by posting the
        // next one.
        handler.removeCallbacksAndMessages(null);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetUtils.cancelNet(call);
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only if it still points here, so a newer instance set by its own onCreateView is
        // not dropped.
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }
}
