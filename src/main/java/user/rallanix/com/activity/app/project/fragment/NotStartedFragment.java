/*
 * Fetches the current user's project list one page at a time, using the page counter held by
 * RefreshBaseFragment, and fills a GetProjectListAdapter through the base class's processingData.
 * After each response or failure it marks the not-started list as done on
 * ProjectManagerMainActivity and calls its hind method. Tapping a row either opens ProjectActivity
 * for that project or, when the fragment was created with argument type 10010, hands the same
 * intent back as the activity result.
 */
package user.rallanix.com.activity.app.project.fragment;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.activity.app.project.adapter.GetProjectListAdapter;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

/**
 * des：未开工
 */
public class NotStartedFragment extends RefreshBaseFragment {


    /**
     * Holds the items of the last non-empty page received.
     */
    List<PMListNotStartedBean.ReturnDataBean> returnData;
    /**
     * Uses -1 as the marker for a project without a usable id.
     */
    private int projectId = -1;
    /**
     * Kept so onDestroy can cancel the last request; each getData call replaces it.
     */
    private Call call;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the last request to NetUtils.cancelNet; it is still null if no request was ever
        // made.
        NetUtils.cancelNet(call);
    }

    @Override
    protected void initData() {
        // Without a network no request is sent, so the host's end flag and hind call are not
        // reached from here.
        if (isNet()) {
            getData();
        }
    }

    private void getData() {

        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        // The page number comes from the base class, so the same call serves both the first load
        // and later pages.
        call = projectApi.projectList(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mCurrentPageNo);
        call.enqueue(new Callback<PMListNotStartedBean>() {
            @Override
            public void onResponse(Call<PMListNotStartedBean> call, Response<PMListNotStartedBean> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().returnData != null && response.body().returnData.size() != 0) {
                        returnData = response.body().returnData;
                        // The adapter and mList are created only on the first non-empty page;
                        // later pages reuse them, and processingData merges the rows using the
                        // pager info.
                        if (adapter == null) {
                            adapter = new GetProjectListAdapter();
                            mList = new ArrayList<>();
                            adapter.setItemClickListener(mItemClickListener);
                            if (mRecyclerView != null)
                                mRecyclerView.setAdapter(adapter);
                        }
                        processingData(response.body().pager, returnData, adapter);

                    } else {
                        // An empty page shows the base class's no-data view with this image
                        // instead of rows.
                        noData(R.mipmap.not_data);
                    }
                } else {
                    // Covers both an unsuccessful HTTP status and a successful response with no
                    // body.
                    noError();
                }

                ((ProjectManagerMainActivity) getActivity()).mNotStartedIsEnd = true;
                ((ProjectManagerMainActivity) getActivity()).hind();

            }

            @Override
            public void onFailure(Call<PMListNotStartedBean> call, Throwable t) {
                // In the failure path the host flag and hind call run only while the fragment is
                // still attached.
                if (getActivity() != null) {
                    ((ProjectManagerMainActivity) getActivity()).mNotStartedIsEnd = true;
                    ((ProjectManagerMainActivity) getActivity()).hind();
                }
                t.printStackTrace();
                noError();
            }
        });


    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {

            // Reads the id of the tapped row from the adapter's current data, so the position must
            // match what is on screen.
            projectId = ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).projId;
            if (projectId == -1) {
                Toast("项目信息出错，请联系管理员完善该项目");
            } else {
                Intent intent = new Intent(getActivity(), ProjectActivity.class);

                intent.putExtra("projectId", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).projId);
                intent.putExtra("projectTitle", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).projectTitle);
                intent.putExtra("projectManager", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).userName);
                intent.putExtra("initProjectId", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).defProjectId);
                intent.putExtra("type", true);
                // With argument type 10010 the project is returned to the caller with result code
                // 10010 and the host activity finishes; any other value, or no arguments, opens
                // ProjectActivity normally.
                if (getArguments() != null && getArguments().getInt("type", 0) == 10010) {
                    getActivity().setResult(10010, intent);
                    getActivity().finish();
                } else {
                    startActivity(intent);
                }
            }
        }
    };
}
