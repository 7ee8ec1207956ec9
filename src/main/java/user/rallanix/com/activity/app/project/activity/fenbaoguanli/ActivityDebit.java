/*
 * Lists the debit records of one project a page at a time and lets the user open a record or add a
 * new one. The project id, manager and title arrive as intent extras in initView and are passed on
 * unchanged to the add screen. initData checks the network first, and getData then requests the
 * current page. The adapter is built on the first non-empty page, and every non-empty page goes to
 * processingData along with its pager. A result code of 499 from a started screen resets paging to
 * page 1 and reloads.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetSubcontractChargebackAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractingChargebackBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class ActivityDebit extends RefreshBaseActivity {


    /**
     * Read in initView from the "projectId" extra and -1 when that extra is absent; whatever value
     * results is sent both to the server and to AddDebit.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;
    /**
     * Holds only the rows of the most recent page returned by getData, not the list built up
     * across pages.
     */
    List<SubcontractingChargebackBean.ReturnDataBean> returnData;

    /**
     * Looks up the clicked row in the adapter's data by position and opens the detail screen with
     * that row's fbkkid; the cast assumes every row in the adapter is a ReturnDataBean.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), ActivityKouKuanDetails.class);
            intent.putExtra("fbkkid", ((SubcontractingChargebackBean.ReturnDataBean) adapter.getData().get(position)).fbkkid);
            startActivity(intent);
        }

    };

    /**
     * Opens AddDebit with the three project extras read in initView, started for result with
     * request code 499.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        Intent intent = new Intent(getApplicationContext(), AddDebit.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectManager", projectManager);
        intent.putExtra("projectTitle", projectTitle);
        startActivityForResult(intent, 499);
    }

    @Override
    protected void initView() {
        super.initView();
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
    }

    /**
     * Makes the third toolbar icon an add button with this activity as its click handler, and
     * hides the search bar.
     */
    @Override
    protected void initListener() {
        this.mIvThree.setOnClickListener(this);
        this.mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        this.mIvThree.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
    }

    /**
     * Runs before each fetch. Offline, it stops the header refresh or footer load when its type is
     * 3, closes the progress bar and shows a clickable no-network view; online, it hides that view
     * and calls getData.
     */
    @Override
    protected void initData() {
        if (!NetUtils.isNetwork(mContext)) {
            if (mHeader.getType() == 3) {
                mHeader.stopRefresh();
            }
            if (mFooter.getType() == 3) {
                mFooter.stopLoad();
            }
            dismissProgressBar();
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
        } else {
            mLlStateView.setVisibility(View.GONE);
            getData();
        }
    }

    @Override
    protected String setTitle() {
        return "分包扣款";
    }

    /**
     * Requests page mCurrentPageNo of the project's records with the stored access token; the call
     * is kept in the inherited call field.
     */
    private void getData() {
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontractingChargebacks(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo);
        call.enqueue(new Callback<SubcontractingChargebackBean>() {
            @Override
            public void onResponse(Call<SubcontractingChargebackBean> call, Response<SubcontractingChargebackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty page goes to noData and leaves the adapter untouched.
                            if (returnData.size() == 0) {
                                noData(R.mipmap.pic_nodata);
                            } else {

                                // The adapter and mList are created together once, on the first
                                // non-empty page, and reused for later pages; attaching is skipped
                                // while mRecyclerView is null.
                                if (adapter == null) {
                                    adapter = new GetSubcontractChargebackAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null)
                                        mRecyclerView.setAdapter(adapter);
                                }
                                // Hands this page's rows and its pager to the base class together
                                // with the adapter.
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // A body without returnData is treated as no data, and its statusDesc
                            // is only logged.
                            noData(R.mipmap.pic_nodata);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {

                        LogPrint.FT("服务器出错:" + response.message());
                        noError();
                    }
                } else {
                    // A non-2xx status, like a missing body, is logged and then shown through
                    // noError.
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<SubcontractingChargebackBean> call, Throwable t) {
                // Network or parsing failures close the progress bar and show the error state.
                dismissProgressBar();
                t.printStackTrace();
                noError();
            }
        });
    }

    /**
     * Only the result code is checked, not the request code: 499 clears mList, sets paging back to
     * page 1 and reruns initData, so the list is rebuilt from the first page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 499) {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
