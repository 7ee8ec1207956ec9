/*
 * Shows a project's safety rectification records in the pull-to-refresh list supplied by
 * RefreshBaseActivity. initData starts getData when isNet allows it, and getData builds either a
 * paged request or a keyword search request. On a non-empty response it creates the adapter once
 * and then passes the page to processingData. The add icon opens the add screen with the project
 * details. A 499 result clears the list, resets the page to 1 and reloads. Tapping a row opens the
 * detail screen for that row's srId.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetSafetyChangesAdapter;
import user.rallanix.com.activity.app.project.bean.RectificationBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class AnQuanRectificationActivity extends RefreshBaseActivity {


    /**
     * Rows from the latest response only; earlier pages are held by the adapter and mList.
     */
    List<RectificationBean.ReturnDataBean> returnData;

    /**
     * Project id from the launching intent, -1 when absent; it is used in every request and passed
     * on to the add screen.
     */
    private int projectId;

    private String projectManager;
    private String projectTitle;


    /**
     * Forwards the project id, manager and title so the add screen can show them; request code 500
     * is not checked on return.
     */
    @Override
    public void onAnotherClick(View view) {
        super.onAnotherClick(view);
        Intent intent = new Intent(getApplicationContext(), AddAnQuanRectificationActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectManager", projectManager);
        intent.putExtra("projectTitle", projectTitle);
        startActivityForResult(intent, 500);
    }

    @Override
    protected String setTitle() {
        return "安全整改";
    }

    @Override
    protected void initView() {
        super.initView();
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The base class's third header icon becomes the add button, with this activity as its
        // listener.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
    }

    @Override
    public void initData() {
        if (isNet()) {
            getData();
        }
    }


    private void getData() {
        // The paged request is built first. When search is 1 it is replaced by the keyword
        // request, which takes the search text instead of mCurrentPageNo.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSafetyChanges(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo);
        if (search == 1) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getSafetyChanges(GlobalVariable.getAccessToken(), projectId, et_search.getText().toString().trim());
        }
        if (call != null)
            call.enqueue(new retrofit2.Callback<RectificationBean>() {
                @Override
                public void onResponse(Call<RectificationBean> call, Response<RectificationBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty list shows the no-data image and returns before any
                                // adapter work.
                                if (returnData.size() == 0) {
                                    noData(R.mipmap.pic_nodata);
                                    return;
                                }
                                // The adapter and mList are created only on the first non-empty
                                // response, so later pages and refreshes reuse them.
                                if (adapter == null) {
                                    adapter = new GetSafetyChangesAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null)
                                        mRecyclerView.setAdapter(adapter);
                                }
                                // The server's pager info, the rows and the adapter go to the base
                                // class's processingData.
                                processingData(response.body().pager, returnData, adapter);
                            } else {
                                // A null returnData is treated as a server-side refusal: its
                                // description is shown and the empty state is displayed.
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                noData(R.mipmap.pic_nodata);
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            // A missing body or a non-2xx reply shows the error state rather than
                            // the empty one.
                            noError();
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<RectificationBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 499 comes from an add screen after a successful save. The list is cleared and paging
        // restarts at page 1 before reloading; other results go straight to super.
        if (resultCode == 499) {
            if (mList != null) {
                mList.clear();
            }
            mCurrentPageNo = 1;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            Intent intent = new Intent(getApplicationContext(), RectificationDetailsActivity.class);
            // The row object is read back from the adapter at the tapped position, and only its
            // srId is passed on.
            intent.putExtra("srId", ((RectificationBean.ReturnDataBean) adapter.getData().get(position)).srId);
            startActivity(intent);

        }
    };


}
