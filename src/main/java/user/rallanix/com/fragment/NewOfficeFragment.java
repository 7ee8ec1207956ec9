/*
 * Shows a workbench screen. It first checks whether the user belongs to a company, and if so it
 * requests the user's menu permissions and a set of reminder counts through Retrofit and RxJava;
 * work runs on the IO scheduler and results arrive on the main thread. A permission response is
 * stored in GlobalVariable.permissionsIdList, then the RecyclerView is rebuilt with OfficeAdapter.
 * Reminder counts go into static fields of OfficeRouterUtils. Three show*Status methods switch
 * between the not-enterprise panel, the swipe list and a status image, and both subscriptions are
 * cancelled in onDestroy.
 */
package user.rallanix.com.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.fragment.BaseFragment;
import user.rallanix.com.activity.my.SearchCompanyActivity;
import user.zhuku.com.adapter.OfficeAdapter;
import user.rallanix.com.bean.OARemindPointCountCallbackBean;
import user.rallanix.com.bean.SelectSubmenuBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.RallaNixApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.OfficeRouterUtils;
import user.rallanix.com.utils.ToastUtils;

/**
 * Each show*Status method sets exactly one of mNotEnterprise, mSwipeLayout and mIncludeStatues
 * visible, so the last call made decides what the user sees.
 */
public class NewOfficeFragment extends BaseFragment {

    @BindView(R.id.include_statues)
    LinearLayout mIncludeStatues;

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.not_enterprise)
    LinearLayout mNotEnterprise;
    @BindView(R.id.recv_only)
    RecyclerView recvOffice;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Holds only the latest permission request, because each getPermission call overwrites it;
     * onDestroy cancels whatever it holds at that point.
     */
    private Subscription mSubscribe;
    private Subscription mRemindSubscribe;
    /**
     * creatRouter clears and refills this same instance, so every adapter built in initView
     * receives the same list object.
     */
    private List<Integer> typeList;  //制作权限列表,传入Adapter

    OfficeAdapter mAdapter;

    /**
     * Reloads both reminder counts and permissions. The spinner that the gesture started is
     * stopped by the permission callbacks or the no-network branch, not here.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            requestOARemindCount();
            getData();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_new_office, container, false);
        ButterKnife.bind(this, mView);

        // Applies the same company check getData makes before initData runs, so a status view set
        // during initData is kept as the final view state.
        if (GlobalVariable.getOwnerCompanyid() == GlobalVariable.DEFAULT_OWNER_COMPANYID) {
            showNotEnterpriseStatus();
        } else {
            showNormalStatus();
        }
        initData();
        return mView;
    }

    private void initData() {

        requestOARemindCount();
        getData();
        back.setVisibility(View.INVISIBLE);
        title.setText("工作台");
        mSwipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        mSwipeLayout.setOnRefreshListener(mOnRefreshListener);
        // The status image appears after a no-network, server-error or no-permission result;
        // tapping it retries only the permission request, not the reminder counts.
        mIvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }


    /**
     * 制作权限列表
     */
    private List<Integer> creatRouter() {
        // The list is created lazily and otherwise cleared, so repeated calls do not append: each
        // call leaves exactly [1, 2, 3, 4, 5, 6, 7, 8].
        if (typeList == null) {
            typeList = new ArrayList<>();
        } else {
            typeList.clear();
        }

        typeList.add(1);
        typeList.add(2);
        typeList.add(3);
        typeList.add(4);
        typeList.add(5);
        typeList.add(6);
        typeList.add(7);
        typeList.add(8);


        return typeList;
    }


    /**
     * 1.1获取权限
     */

    public void getPermission() {
        //调用接口请求权限
        if (!NetUtils.isNetwork(mContext)) {
            // With no network, no request is sent. The spinner started by getData is stopped, and
            // the status image shows the no-network picture.
            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
            showCommonStatus();
            mIvStatus.setBackgroundResource(R.mipmap.not_net);
            return;
        }
        // The request carries the access token; the subscriber below receives its result on the
        // main thread.
        mSubscribe = NetUtils
                .getRetrofit()
                .create(RallaNixApi.class)
                .requestOAPermisson(GlobalVariable.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSubmenuBean>() {
                    // A successful stream ends here, after onNext has already rebuilt the list, so
                    // the spinner stops only once the content is in place.
                    @Override
                    public void onCompleted() {
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also stop the spinner and switch to the status image with the
                        // server-error picture, hiding the list.
                        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }

                        showCommonStatus();
                        mIvStatus.setBackgroundResource(R.mipmap.pic_seviceerror);
                    }

                    @Override
                    public void onNext(SelectSubmenuBean bean) {
                        // Java picks the SelectSubmenuBean overload of parseJson by argument type;
                        // the reminder overload is a separate method.
                        parseJson(bean);
                    }
                });
    }

    /**
     * 1.2解析Json
     */


    public void parseJson(SelectSubmenuBean bean) {

        ArrayList<Integer> tempList = new ArrayList<>();
        //解析Json
        if (bean == null || bean.returnData == null) {
            // A null bean or null returnData counts as "no permissions": a toast appears and the
            // status image shows the empty-workbench picture instead of the list.
            ToastUtils.showToast(mContext, "该用户未具备权限，请联系管理员");
            showCommonStatus();
            mIvStatus.setBackgroundResource(R.mipmap.pic_gongzuotai_nothing);
            return;
        }
        // Copies each entry's menuId in response order, keeping duplicates; for example, entries
        // with menuId 3, 5, 3 give [3, 5, 3].
        for (int i = 0; i < bean.returnData.size(); i++) {
            tempList.add(bean.returnData.get(i).menuId);
        }
        // Replaces the global list rather than merging it, so ids from an earlier response are
        // dropped.
        GlobalVariable.permissionsIdList = tempList;


        initView();

    }

    /**
     * 初始化视图
     */
    public void initView() {
        // Each call builds a new adapter and layout manager, so a refresh replaces the list
        // contents instead of updating them.
        typeList = creatRouter();
        mAdapter = new OfficeAdapter(typeList, getActivity());
        recvOffice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recvOffice.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife binds this handler to the search button on the not-enterprise panel; it opens
     * company search.
     */
    @OnClick({R.id.tv_not_enterprise_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_enterprise_search:
                startActivity(new Intent(mContext, SearchCompanyActivity.class));
                break;
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both requests so their callbacks do not touch views after the fragment is gone.
        NetUtils.cancleRxNet(mSubscribe);
        NetUtils.cancleRxNet(mRemindSubscribe);
    }

    public void showNotEnterpriseStatus() {
        mNotEnterprise.setVisibility(View.VISIBLE);
        mSwipeLayout.setVisibility(View.GONE);
        mIncludeStatues.setVisibility(View.GONE);
    }

    public void showCommonStatus() {
        mNotEnterprise.setVisibility(View.GONE);
        mSwipeLayout.setVisibility(View.GONE);
        mIncludeStatues.setVisibility(View.VISIBLE);
    }

    public void showNormalStatus() {
        mNotEnterprise.setVisibility(View.GONE);
        mSwipeLayout.setVisibility(View.VISIBLE);
        mIncludeStatues.setVisibility(View.GONE);
    }

    public void getData() {
        // A company id equal to the default value means the user has no company, so no permission
        // request is made.
        if (GlobalVariable.getOwnerCompanyid() == GlobalVariable.DEFAULT_OWNER_COMPANYID) {
            showNotEnterpriseStatus();
        } else {
            showNormalStatus();
            // Shows the spinner when the load was not started by a pull gesture, such as on first
            // load or an image tap.
            if (mSwipeLayout != null && !mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }
            getPermission();
        }

    }

    /**
     * Requests the reminder counts for the current user. Completion and errors leave the screen
     * unchanged, so a failure keeps the previous counts.
     */
    private void requestOARemindCount() {
        mRemindSubscribe = NetUtils.getRetrofit()
                .create(RallaNixApi.class)
                .requestOARemindPoindCount(GlobalVariable.getAccessToken(), GlobalVariable.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OARemindPointCountCallbackBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OARemindPointCountCallbackBean bean) {
                        parseJson(bean);
                    }
                });
    }

    private void parseJson(OARemindPointCountCallbackBean bean) {
        // A missing body leaves the static counts at their earlier values.
        if (bean == null || bean.getReturnData() == null) {
            return;
        }
        // Copies the three counts into static fields of OfficeRouterUtils, overwriting the earlier
        // values; this method sets them but does not refresh any view.
        OARemindPointCountCallbackBean.ReturnDataBean item = bean.getReturnData();

        //提醒数量
        OfficeRouterUtils.mTaskMsg_num = item.getRwCount();
        OfficeRouterUtils.mApproveMsg_num = item.getShCount();
        OfficeRouterUtils.mLogMsg_num = item.getRzCount();
    }
}
