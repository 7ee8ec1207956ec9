/*
 * Lists recovery reports page by page on the refresh list from RefreshBaseActivity. initListener
 * reads role and shows or hides the add button and the search bar. getFuGongData chooses the
 * request by role and search state and hands each non-empty page to processingData, creating the
 * GetRecoverReportsAdapter on the first one. Tapping a row opens FuGongDetailActivity for that
 * report, and the add button opens SaveRecoveryReportActivity. A result code of 897 clears the
 * list and reloads it.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetRecoverReportsAdapter;
import user.rallanix.com.activity.app.project.bean.RecoveryReportsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 复工报告 列表
 */
public class RecoveryReportListActivity extends RefreshBaseActivity {
    /**
     * Last list request sent, cancelled in onDestroy; it stays null for an unknown role unless
     * search is 1.
     */
    private Call call;
    /**
     * Project id from the Intent, or -1 when the extra is absent; it is sent by the "projectuser"
     * and search requests and passed to SaveRecoveryReportActivity.
     */
    private int projectId;
    /**
     * Raw list from the latest reply, used only to test for an empty page.
     */
    List returnData; //返回的集合
    private String role = "projectuser"; //默认为projectuser

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                // Opens the add screen for this project with request code 203; only the result
                // code is checked on return.
                startActivityForResult(new Intent(this, SaveRecoveryReportActivity.class).putExtra("projectId", projectId), 203);
                break;
        }
    }

    @Override
    public void initData() {
        if (isNet())
            getFuGongData();
    }

    @Override
    protected void initView() {
        super.initView();
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public String setTitle() {
        return "复工报告";
    }

    @Override
    public void initListener() {
        super.initListener();
        if (getIntent() != null) {
            // A missing role extra falls back to "projectuser", so the equals checks here and in
            // getFuGongData never see null.
            role = getIntent().getStringExtra("role") == null ? "projectuser" : getIntent().getStringExtra("role");
        }
        // Only "projectuser" gets the add button; "projectowner" hides both the button and the
        // search bar, and any other role leaves both as they are.
        if (role.equals("projectuser")) {   //有增加按钮
            mIvThree.setVisibility(View.VISIBLE);
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        } else if (role.equals("projectowner")) {   //无增加按钮
            mIvThree.setVisibility(View.GONE);  //隐藏
            ll_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getFuGongData() {
        ProjectApi requestSerives = NetUtils.getRetrofit().create(ProjectApi.class);
        if (role.equals("projectuser")) {
            // mCurrentPageNo selects the page, so each refresh or load-more fetches one page.
            call = requestSerives.getRecoveryReports(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo);
        } else if (role.equals("projectowner")) {
            // The owner request uses the owner company and project ids from GlobalVariable instead
            // of projectId.
            call = requestSerives.getRecoveryReports(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(),GlobalVariable.getOwnerProjectid(), mCurrentPageNo);
        }

        // When search is 1, the role-based call is replaced by a keyword search on the trimmed
        // search text, with no page number.
        if (search == 1) {
            call = requestSerives.getRecoveryReports(GlobalVariable.getAccessToken(), projectId, et_search.getText().toString().trim());
        }
        if (call != null) {
            call.enqueue(new Callback<RecoveryReportsBean>() {
                @Override
                public void onResponse(Call<RecoveryReportsBean> call, Response<RecoveryReportsBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty page shows the no-data image for the role instead of
                                // touching the adapter.
                                if (returnData.size() == 0) {
                                    if (role.equals("projectuser")) {
                                        noData(R.mipmap.pic_nodata);
                                    } else if (role.equals("projectowner")) {
                                        noData(R.mipmap.not_data);
                                    }
                                } else {

                                    // The adapter, the list and the click listener are set up
                                    // once, on the first non-empty page, and reused for later
                                    // pages.
                                    if (adapter == null) {
                                        adapter = new GetRecoverReportsAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setAdapter(adapter);
                                        }
                                    }
                                    // processingData receives the server's pager with the page,
                                    // which is how paging state is updated.
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A null returnData shows the server's statusDesc and then the
                                // no-data image; any role other than "projectuser" gets the owner
                                // image.
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                if (role.equals("projectuser")) {
                                    noData(R.mipmap.pic_nodata);
                                } else {
                                    noData(R.mipmap.not_data);
                                }
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            // A missing body or non-2xx status shows the error state rather than
                            // the no-data state.
                            noError();
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<RecoveryReportsBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
        }

    }

    /**
     * Both branches open FuGongDetailActivity with the rid of the report at the tapped position in
     * the adapter's data.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int i) {
            if (role.equals("projectuser")) {
                Intent intent = new Intent(getBaseContext(), FuGongDetailActivity.class);
                intent.putExtra("rId", ((RecoveryReportsBean.ReturnDataBean) adapter.getData().get(i)).rid);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            } else if (role.equals("projectowner")) {
                Intent intent = new Intent(getBaseContext(), FuGongDetailActivity.class);
                intent.putExtra("rId", ((RecoveryReportsBean.ReturnDataBean) adapter.getData().get(i)).rid);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On result code 897 the list is emptied before the reload, so the fresh data is not added
        // after the old rows.
        if (resultCode == 897) {
            if (mList != null)
                mList.clear();
            getFuGongData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
