/*
 * Lists the penalty records of one project in a paged, pull-to-refresh list built on
 * RefreshBaseActivity. initView reads the project id, manager and title from the intent. initData
 * fetches the current page, creating the adapter lazily on the first non-empty response. The add
 * icon opens the create screen with request code 499, and a returned result code of 499 resets
 * paging and reloads. Tapping a row opens the detail screen for that record's fbfkid.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetSubcontractsPenltysAdapter;
import user.rallanix.com.activity.app.project.bean.SubcontractingPenaltysBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class ActivitySubcontractingPenalty  extends RefreshBaseActivity{

    List<SubcontractingPenaltysBean.ReturnDataBean> returnData;
    /**
     * Defaults to -1 when the intent carries no "projectId". That value is then sent to the server
     * and forwarded to the create screen.
     */
    private int		projectId;//项目Id
    private String projectManager;
    private String projectTitle;

    @Override
    public void onAnotherClick(View v) {
        // Whatever the base class does for the click runs before the create screen is launched.
        // The three project values are passed on so the new record can be tied to this project.
        super.onAnotherClick(v);
        Intent intent=new Intent(getApplicationContext(),AddSubcontractingFineActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectManager", projectManager);
        intent.putExtra("projectTitle", projectTitle);
        startActivityForResult(intent,499);
    }


    @Override
    protected void initView() {
        super.initView();
        projectId=getIntent().getIntExtra("projectId", -1);
        projectManager=getIntent().getStringExtra("projectManager");
        projectTitle=getIntent().getStringExtra("projectTitle");

    }

    @Override
    protected void initListener() {
        // The third toolbar icon is turned into the add button, and the search bar is hidden. The
        // click goes to onAnotherClick through this activity acting as the listener.
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        mIvThree.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The request is only made when isNet reports a connection. Otherwise, nothing is loaded
        // and no error view is set here.
        if (isNet()) {
            getData();
        }
    }

    @Override
    protected String setTitle() {
        return "分包罚款";
    }
    private void getData() {
        // Requests one page for projectId, using the base class's mCurrentPageNo. The call is
        // stored in the inherited call field.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSubcontractingPenaltys(GlobalVariable.getAccessToken(),
                projectId, mCurrentPageNo);
        call.enqueue(new retrofit2.Callback<SubcontractingPenaltysBean>() {
            @Override
            public void onResponse(Call<SubcontractingPenaltysBean> call, final Response<SubcontractingPenaltysBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty page shows the no-data image without creating an adapter,
                            // even if earlier pages exist.
                            if (returnData.size() == 0) {
                                noData(R.mipmap.pic_nodata);
                            } else {
                                // The adapter, the list and the click listener are created once,
                                // on the first non-empty response. Later pages reuse them. The
                                // adapter is attached only if the RecyclerView is already bound.
                                if (adapter == null) {
                                    adapter = new GetSubcontractsPenltysAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                }
                                // Paging details and the new rows go to the base class's
                                // processingData, which merges them into the adapter.
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // A null returnData shows the no-data image along with the server's
                            // statusDesc. Transport or HTTP failures use noError instead.
                            noData(R.mipmap.pic_nodata);
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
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
            public void onFailure(Call<SubcontractingPenaltysBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                noError();
            }
        });
    }

    /**
     * The row at the tapped position is cast to this screen's bean type, so the adapter must hold
     * only SubcontractingPenaltysBean.ReturnDataBean items.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), ActivityFenBaofakuanDetails.class);
            intent.putExtra("fbfkid", ((SubcontractingPenaltysBean.ReturnDataBean) adapter.getData().get(position)).fbfkid);
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code. The create screen must finish
        // with result code 499 to trigger a reload. Paging then restarts at page 1 with an emptied
        // mList, so the first page is fetched again.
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
