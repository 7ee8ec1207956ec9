/*
 * Lists the subcontracts of one project page by page, in one of two modes chosen by the "type"
 * extra. In picker mode a tapped row is returned to the caller. Otherwise there is an add button
 * that opens the add screen, and a tapped row opens its detail screen. initView reads the project
 * id, manager and title from the launching Intent, and initData uses them when it calls getData.
 * getData enqueues a Retrofit call for mCurrentPageNo and passes each non-empty page to the
 * inherited processingData. A result from the add screen clears mList, resets to page 1 and loads
 * again.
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
import user.rallanix.com.activity.app.project.adapter.GetSubcontractsAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class SubContractActivity extends RefreshBaseActivity {
    /**
     * Defaults to -1 when the launching Intent has no projectId; it is sent unchanged in every
     * request and forwarded to the add screen.
     */
    private int projectId;
    /**
     * Holds only the rows of the latest successful reply; it is replaced, not appended to, on each
     * response.
     */
    List<SubcontractsBean.ReturnDataBean> returnData;
    private String projectManager;
    private String projectTitle;
    /**
     * Launch mode, read in initView and compared against the picker string. It decides whether the
     * add button shows, which empty-state image is used and what a row tap does.
     */
    String type;
    @Override
    public void onAnotherClick(View view) {
        super.onAnotherClick(view);
        Intent intent=new Intent(getApplicationContext(),ActivityAddSubcontract.class);
        intent.putExtra("projectId",projectId);
        intent.putExtra("projectManager",projectManager);
        intent.putExtra("projectTitle",projectTitle);
        startActivityForResult(intent,499);
    }

    @Override
    protected String setTitle() {
        return "分包合同";
    }

    @Override
    protected void initListener() {
        // Only hides the search bar; the add button is set up in initView instead, because whether
        // it appears depends on type.
        ll_search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // When isNet() returns false nothing is requested here, so the list keeps whatever it
        // showed before.
        if(isNet()){
            getData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        // Picker mode hides the add button, so onAnotherClick cannot be reached from it.
        if("选择合同".equals(type)){
            mIvThree.setVisibility(View.GONE);
        }else{
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
            mIvThree.setVisibility(View.VISIBLE);
        }
        projectId =getIntent().getIntExtra("projectId",-1);
        projectManager =getIntent().getStringExtra("projectManager");
        projectTitle =getIntent().getStringExtra("projectTitle");
    }
    private void getData() {
        String accessToken = GlobalVariable.getAccessToken();
        // Stored in the inherited call field. mCurrentPageNo chooses the page, so a full reload
        // must reset it to 1 before initData runs, as onActivityResult does.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontracts(accessToken,projectId,mCurrentPageNo);
        call.enqueue(new Callback<SubcontractsBean>() {

            @Override
            public void onResponse(Call<SubcontractsBean> call, Response<SubcontractsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty page shows the mode-specific empty-state image and returns
                            // before the adapter or mList is touched.
                            if(returnData.size() == 0){
                                if ("选择合同".equals(type)){
                                    noData(R.mipmap.not_data);
                                }else {
                                    noData(R.mipmap.pic_nodata);
                                }
                                return;
                            } else {


                                // The adapter and a fresh mList are created once, on the first
                                // non-empty page, and later pages reuse them. The adapter is
                                // attached only if mRecyclerView exists at that moment.
                                if(adapter == null){
                                    adapter = new GetSubcontractsAdapter();
                                    mList = new ArrayList();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                // Hands the server's pager, this page's rows and the adapter to
                                // the inherited processingData.
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // A body with no returnData is treated as a refusal from the server.
                            // Its statusDesc is shown and logged, then the same mode-specific
                            // empty state is used as for an empty page.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                            if ("选择合同".equals(type)){
                                noData(R.mipmap.not_data);
                            }else {
                                noData(R.mipmap.pic_nodata);
                            }

                        }
                    } else {
                        // A null body and a non-2xx status both end the same way: a generic
                        // server-error toast, a log line and noError().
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
            public void onFailure(Call<SubcontractsBean> call, Throwable t) {
                // A network failure also dismisses the progress bar and goes to noError(), but
                // shows no toast.
                dismissProgressBar();
                noError();
                t.printStackTrace();
            }
        });

    }
    /**
     * One listener serves every row. It reads the row from adapter.getData() at the tapped
     * position, so positions must match the adapter's current data.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // In picker mode the whole row goes back under "data" with result code 100 and the
            // screen closes; otherwise only the row's fbhtid is passed to the detail screen.
            if ("选择合同".equals(type)){
                Intent intent =new Intent();
                intent.putExtra("data", (SubcontractsBean.ReturnDataBean) adapter.getData().get(position));
                SubContractActivity.this.setResult(100,intent);
                finish();
            }else {
                Intent intent = new Intent(getApplicationContext(), ActivityFenBaohetongDetails.class);
                intent.putExtra("fbhtid", ((SubcontractsBean.ReturnDataBean) adapter.getData().get(position)).fbhtid);
                startActivity(intent);
            }


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 499 reloads. mList is emptied first so the reloaded rows don't pile
        // onto the old ones, and the reload starts again from page 1.
        if(resultCode==499){
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            initData();
        }
        // The superclass is called for every result, after any reload has started.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
