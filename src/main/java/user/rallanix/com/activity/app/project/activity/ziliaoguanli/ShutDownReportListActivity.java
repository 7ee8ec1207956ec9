/*
 * Lists shutdown reports for a project page by page and lets project users add new ones. The role
 * extra, read in initListener, decides whether the add icon is shown, which ProjectApi overload
 * getTingGongData calls, which empty-state image appears and which role is passed on when a row is
 * tapped. getTingGongData creates the adapter on the first non-empty page and hands each page,
 * with its pager, to processingData. A result code of 898 from a launched screen clears the list
 * and reloads.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetShutdownAdapter;
import user.rallanix.com.activity.app.project.bean.ShutdownReportsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 停工报告
 */
public class ShutDownReportListActivity extends RefreshBaseActivity {
    /**
     * Latest list request; it is replaced on every load and passed to NetUtils.cancelNet in
     * onDestroy.
     */
    private Call call;
    private String role = "projectuser";
    /**
     * Project id from the intent, or -1 when the extra is missing; it is sent in the user and
     * search requests and to the add screen.
     */
    private int projectId;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            // The add icon opens the save screen with request code 202; onActivityResult reacts
            // only to the result code, not to this request code.
            case R.id.iv_three:
                startActivityForResult(new Intent(this, SaveShutdownReportActivity.class)
                        .putExtra("projectId", projectId),202);

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        if (isNet()) {
            getTingGongData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public String setTitle() {
        return "停工报告";
    }

    @Override
    public void initListener() {
        super.initListener();
        //添加停工报告
        if (getIntent() != null) {
            // A missing extra falls back to "projectuser"; any other unknown value leaves both the
            // add icon and the search bar as the base class set them.
            role = getIntent().getStringExtra("role") == null ? "projectuser" :
                    getIntent().getStringExtra("role");
        }
        if (role.equals("projectuser")) {
            mIvThree.setVisibility(View.VISIBLE);
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        } else if (role.equals("projectowner")) {
            // For owners, both the add icon and the search bar are hidden.
            mIvThree.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 获取停工数据
     */
    List returnData;
    private void getTingGongData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        // Users query by projectId and page, while owners query by the owner company and project
        // ids from GlobalVariable and page, so projectId is ignored for owners.
        if (role.equals("projectuser")) {
            call = requestSerives.getShutdownReports(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo);
        } else if (role.equals("projectowner")) {
            call = requestSerives.getShutdownReports(GlobalVariable.getAccessToken(), GlobalVariable
                            .getOwnerCompanyid(),
                    GlobalVariable.getOwnerProjectid(), mCurrentPageNo);
        }
        // When search is 1, the request is replaced by a keyword query on projectId with the
        // trimmed search text, whatever the role, and no page number is sent.
        if (search == 1) {
            call = requestSerives.getShutdownReports(GlobalVariable.getAccessToken(), projectId,
                    et_search.getText().toString().trim());
        }

        if (call != null) {
            call.enqueue(new retrofit2.Callback<ShutdownReportsBean>() {
                @Override
                public void onResponse(Call<ShutdownReportsBean> call, Response<ShutdownReportsBean> response) {
                    //网络请求结束后隐藏进度条
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty page shows the no-data image (not_data for owners,
                                // pic_nodata otherwise) and leaves the adapter untouched.
                                if (returnData.size() == 0) {
                                    if (role.equals("projectowner")) {
                                        noData(R.mipmap.not_data);
                                    } else {
                                        noData(R.mipmap.pic_nodata);
                                    }
                                } else {
                                    // The adapter is created lazily on the first non-empty
                                    // response, and mList is reset to a new list at that moment;
                                    // later pages reuse both.
                                    if (adapter == null) {
                                        //绑定添加的适配器
                                        adapter = new GetShutdownAdapter();
                                        mList = new ArrayList<>();
                                        //设置条目的点击监听
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setAdapter(adapter);
                                        }
                                    }
                                    //数据的加载完成以后的操作，数据的添加以及页码处理
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A null returnData shows statusDesc and the empty state, using
                                // the same role-based image choice as an empty list.
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                if (role.equals("projectuser")) {
                                    noData(R.mipmap.pic_nodata);
                                } else {
                                    noData(R.mipmap.not_data);
                                }
                            }
                        } else {
                            // A missing body, an error status and a transport failure all end in
                            // noError instead of the no-data image.
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            noError();
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<ShutdownReportsBean> call, Throwable t) {
                    //网络请求结束后隐藏进度条
                    dismissProgressBar();
                    noError();
                    t.printStackTrace();

                }
            });

        }
    }

    /**
     * item点击
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v, int i) {
            // The tapped row is read from the adapter at position i and cast to
            // ShutdownReportsBean.ReturnDataBean; its srId and the current role open the detail
            // screen. A role other than the two known values ignores the tap.
            if (role.equals("projectuser")) {
                Intent intent = new Intent(getBaseContext(), TingGongDrtailActivity.class);
                intent.putExtra("srId", ((ShutdownReportsBean.ReturnDataBean) adapter.getData().get(i)).srId);
                intent.putExtra("role", "projectuser");
                startActivity(intent);
            } else if (role.equals("projectowner")) {
                Intent intent = new Intent(getBaseContext(), TingGongDrtailActivity.class);
                intent.putExtra("srId", ((ShutdownReportsBean.ReturnDataBean) adapter.getData().get(i)).srId);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with code 898 clears the current rows, when a list exists, and reloads with
        // the current page number and role.
        if (resultCode == 898) {
            if (mList!=null) mList.clear();
            getTingGongData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
