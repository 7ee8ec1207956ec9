/*
 * Shows a paged list of start reports for one project, fetched with Retrofit and shown through
 * GetStartReportsAdapter. The role extra, read in initListener, decides three things: whether the
 * add icon shows, which getStartReports overload is called, and which empty-state image appears.
 * initData and onActivityResult both start getKaiGongData. Its asynchronous callback creates the
 * adapter lazily and passes each non-empty page to the base class's processingData. Tapping a row
 * opens ReportDetailsActivity with that row's crId and the same role, and onDestroy cancels the
 * request held in call.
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
import user.rallanix.com.activity.app.project.adapter.GetStartReportsAdapter;
import user.rallanix.com.activity.app.project.bean.StartReportsListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;

/**
 * 开工报告
 */

public class BaseBaoGaoActivity extends RefreshBaseActivity {

    /**
     * Defaults to projectuser until initListener reads the intent; every request, empty-state and
     * row-click branch compares against it.
     */
    private String role = "projectuser";
    /**
     * Keeps the most recent request so onDestroy can cancel it; each load overwrites it.
     */
    private Call call;
    /**
     * Holds -1 when the intent has no projectId; the value is passed as-is to the user and search
     * requests.
     */
    private int projectId;
    /**
     * Rows of the last response with non-null returnData; only their count is checked here before
     * they go to processingData.
     */
    List returnData;
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three://添加开工报告
                // Passes projectId so the new report belongs to this project; the list reloads
                // when the child returns result code 899.
                startActivityForResult(new Intent(this, SaveStartReportActivity.class).putExtra("projectId", projectId),201);
                break;
        }
    }

    @Override
    public void initData() {
        // Nothing is requested when isNet() is false.
        if (isNet()) {
            getKaiGongData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Read here because the click handler and the user and search requests all send projectId.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public String setTitle() {
        return "开工报告";
    }

    @Override
    public void initListener() {
        super.initListener();
        if (getIntent() != null) {
            // A missing role extra falls back to projectuser, so role is never null and the equals
            // calls below cannot throw.
            role = getIntent().getStringExtra("role") == null ? "projectuser" : getIntent().getStringExtra("role");
        }
        // projectuser gets a visible add icon wired to onAnotherClick, and projectowner loses both
        // the icon and the search bar. Any other role leaves both as the base class set them.
        if (role.equals("projectuser")){
            mIvThree.setVisibility(View.VISIBLE);
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        }else if (role.equals("projectowner")){
            mIvThree.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getKaiGongData() {
        // Users query by the intent's projectId, and owners by the company and project ids held in
        // GlobalVariable; both send mCurrentPageNo.
        if (role.equals("projectuser")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getStartReports(GlobalVariable.getAccessToken(),projectId,mCurrentPageNo);
        } else if (role.equals("projectowner")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getStartReports(GlobalVariable.getAccessToken(),
                    GlobalVariable.getOwnerCompanyid(),GlobalVariable.getOwnerProjectid(),mCurrentPageNo);
            L.i("companyId : "+GlobalVariable.getOwnerCompanyid()+" prjId : "+GlobalVariable.getOwnerProjectid());
        }
        // When search is 1, the keyword query replaces whatever the role branch built, for either
        // role. It sends the trimmed search text and no page number.
        if (search == 1){
            call = NetUtils.getRetrofit().create(ProjectApi.class).getStartReports(GlobalVariable.getAccessToken(), projectId,
                    et_search.getText().toString().trim());
        }
        // The callback runs later, so the adapter and mList may first be created after this method
        // has returned.
        if (call!=null)
            call.enqueue(new Callback<StartReportsListBean>() {
                @Override
                public void onResponse(Call<StartReportsListBean> call, Response<StartReportsListBean> response) {
                    // Progress is dismissed before any branch, so every response path hides it.
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            // A body whose returnData is null is shown as a message: statusDesc is
                            // toasted and logged, and the empty image is shown.
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty page shows not_data for owners and pic_nodata for any
                                // other role.
                                if (returnData.size() == 0) {
                                    if (role.equals("projectowner")){
                                        noData(R.mipmap.not_data);
                                    }else{
                                        noData(R.mipmap.pic_nodata);
                                    }
                                } else {
                                    // Only the first non-empty page creates the adapter and a
                                    // fresh mList; later pages reuse both.
                                    if (adapter == null) {
                                        adapter = new GetStartReportsAdapter();
                                        mList = new ArrayList<>();
                                        if (mRecyclerView!=null)
                                            mRecyclerView.setAdapter(adapter);

                                    }
                                    // The row listener is reattached on every page, not only when
                                    // the adapter is created.
                                    adapter.setItemClickListener(mItemClickListener);
                                    processingData(response.body().pager, returnData, adapter);
                                }

                            } else {
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                if (role.equals("projectowner")){
                                    noData(R.mipmap.not_data);
                                }else{
                                    noData(R.mipmap.pic_nodata);
                                }
                            }

                        } else {
                            //response.body()==null
                            toast(getString(R.string.server_error));
                            // A missing body and a non-2xx status both end in noError, not noData.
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
                public void onFailure(Call<StartReportsListBean> call, Throwable t) {
                    // Retrofit also reports a cancelled call here, so the cancel in onDestroy
                    // lands in this branch too.
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();


                }
            });

    }

    /**
     * Position i indexes adapter.getData(), and the row is cast to ReturnDataBean to read crId.
     * The two branches differ only in the role extra, and other roles open nothing.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int i) {
            if (role.equals("projectuser")) {
                Intent intent = new Intent(getBaseContext(), ReportDetailsActivity.class);
                intent.putExtra("crId", ((StartReportsListBean.ReturnDataBean) adapter.getData().get(i)).crId);
                intent.putExtra("role", "projectuser");
                startActivity(intent);
            } else if (role.equals("projectowner")) {
                Intent intent = new Intent(getBaseContext(), ReportDetailsActivity.class);
                intent.putExtra("crId", ((StartReportsListBean.ReturnDataBean) adapter.getData().get(i)).crId);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. 899 clears mList, creating it if needed, and refetches
        // with the current role or search settings.
        if (resultCode == 899) {
            if (mList == null) mList = new ArrayList<>();
            mList.clear();
            getKaiGongData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
