/*
 * Lists a project's subcontractor evaluations page by page. An add button opens the evaluation
 * form, and tapping a row opens that evaluation's detail screen. initView reads the project id,
 * manager and title from the launching Intent. initData then either shows the no-network state and
 * stops any running refresh or load, or hides that state and calls getData. getData enqueues a
 * Retrofit call for mCurrentPageNo and passes each non-empty page to the inherited processingData.
 * A 499 result from the form clears mList, resets to page 1 and runs initData again.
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
import user.rallanix.com.activity.app.project.adapter.GetSubcontractEvaluationsAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractingEvaluationsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class SubcontractorEvaluationBaoActivity extends RefreshBaseActivity {
    /**
     * Defaults to -1 when the launching Intent has no projectId; it is used in every request and
     * forwarded to the form.
     */
    private int projectId;
    /**
     * Only the rows of the most recent successful reply; it is overwritten on each response.
     */
    List<SubcontractingEvaluationsBean.ReturnDataBean> returnData;
    private String projectManager;
    private String projectTitle;
    @Override
    public void onAnotherClick(View view) {
        // Reached from the header add button wired in initListener. The form is started for a
        // result with request code 499, and a result code of 499 brings the reload in
        // onActivityResult.
        super.onAnotherClick(view);
        Intent intent = new Intent(getApplicationContext(), AddSubcontractorEvaluationBaoActivity.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("projectManager",projectManager);
        intent.putExtra("projectTitle",projectTitle);
        startActivityForResult(intent,499);
    }

    @Override
    protected void initView() {
        super.initView();
        projectId =getIntent().getIntExtra("projectId",-1);
        projectManager =getIntent().getStringExtra("projectManager");
        projectTitle =getIntent().getStringExtra("projectTitle");
    }

    @Override
    protected String setTitle() {
        return "分包评价";
    }

    @Override
    protected void initListener() {
        // Here the add button is always visible and always routes its clicks to this activity;
        // there is no picker mode.
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Offline path: any header refresh or footer load in progress is stopped so the pull views
        // do not stay busy. Then the no-network image is shown with a click listener on the state
        // view, and nothing is requested.
        if (!NetUtils.isNetwork(mContext)){
            // type 3: header refreshing / footer loading
            if (mHeader.getType()==3) {
                mHeader.stopRefresh();
            }

            if (mFooter.getType()==3) {
                mFooter.stopLoad();
            }


            dismissProgressBar();
            mLlStateView.setVisibility(View.VISIBLE);
            mStateView.setBackgroundResource(R.mipmap.not_net);
            mLlStateView.setOnClickListener(this);
            return;
        }
        else {
            // The online path hides the state view before fetching, which clears any earlier
            // no-network or no-data display.
            mLlStateView.setVisibility(View.GONE);
        }
        getData();
    }
    private void getData() {
        String accessToken = GlobalVariable.getAccessToken();

        // Stored in the inherited call field. The page requested is mCurrentPageNo, so a reload
        // must reset it first.
        call = NetUtils.getRetrofit().create(ProjectApi.class).
                getSubcontractingEvaluations(accessToken,projectId,mCurrentPageNo);
        call.enqueue(new Callback<SubcontractingEvaluationsBean>() {

            @Override
            public void onResponse(Call<SubcontractingEvaluationsBean> call, Response<SubcontractingEvaluationsBean> response) {

                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty page and a body without returnData both show the same
                            // no-data image. No toast is shown, unlike the subcontract list.
                            if (returnData.size() == 0) {
                                noData(R.mipmap.pic_nodata);
                            } else {

                                // The adapter and a new mList are created together, once, on the
                                // first non-empty page; the adapter is attached only if
                                // mRecyclerView already exists.
                                if (adapter == null) {
                                    adapter = new GetSubcontractEvaluationsAdapter();
                                    mList = new ArrayList();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }

                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            noData(R.mipmap.pic_nodata);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // A null body and a non-2xx status are logged and end in noError(),
                        // without a toast.
                        LogPrint.FT("服务器出错:" + response.message());
                        noError();
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<SubcontractingEvaluationsBean> call, Throwable t) {
                // A network failure dismisses the progress bar and shows the error state, without
                // logging the Throwable.
                dismissProgressBar();
                noError();
            }
        });
    }
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Passes this screen's own projectManager, taken from the launching Intent, together
            // with the tapped row's fbpjid.
            Intent intent = new Intent(getBaseContext(), SubcontractorEvaluationBaoDetailsActivity.class);
            intent.putExtra("fbpjid", ((SubcontractingEvaluationsBean.ReturnDataBean) adapter.getData().get(position)).fbpjid);
            intent.putExtra("projectManager", projectManager);
            SubcontractorEvaluationBaoActivity.this.startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload clears mList before resetting to page 1, so the reloaded rows replace the old
        // ones rather than adding to them; the superclass is still called afterwards.
        if(resultCode==499){
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
