/*
 * Shows a paged project list fetched with getStartWorkList inside ProjectManagerMainActivity and
 * opens the tapped project. Data is requested only when isNet() is true, for page mCurrentPageNo,
 * with the stored access token and user id. The first non-empty reply creates a
 * GetStartWorktListAdapter and attaches it, and every non-empty page is handed with its pager to
 * processingData. After a reply, or after a failure while attached, the host's
 * mAlreadyStartedIsEnd is set and hind() is called; onDestroy cancels the pending request.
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

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.ProjectActivity;
import user.rallanix.com.activity.app.project.activity.ProjectManagerMainActivity;
import user.rallanix.com.activity.app.project.adapter.GetStartWorktListAdapter;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

public class AlreadyStartedFragment extends RefreshBaseFragment {


    /**
     * Items are cast to PMListNotStartedBean.ReturnDataBean, the type this fragment's reply holds.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A projId of -1 stops navigation and only shows a toast asking for an administrator
            // to complete the project.
            if (((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).projId == -1) {
                Toast("项目信息出错，请联系管理员完善该项目");
            } else {
                Intent intent = new Intent(getActivity(), ProjectActivity.class);
                intent.putExtra("projectId", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).projId);
                intent.putExtra("projectTitle", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).projectTitle);
                intent.putExtra("projectManager", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).userName);
                intent.putExtra("initProjectId", ((PMListNotStartedBean.ReturnDataBean) adapter.getData().get(position)).defProjectId);
                intent.putExtra("type", false);
                // For example, arguments with type 10010 make the host return this Intent as
                // result 10010 and close; a null getArguments() short-circuits the check, and
                // ProjectActivity is started instead.
                if (getArguments()!=null&&getArguments().getInt("type", 0)==10010){
                    getActivity().setResult(10010,intent);
                    getActivity().finish();
                }else {
                    startActivity(intent);
                }
            }
        }
    };
    List<PMListNotStartedBean.ReturnDataBean> returnData;
    /**
     * Holds only the latest request, which onDestroy cancels.
     */
    private Call call;

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    @Override
    protected void initData() {
        if (isNet()) {
            getData();
        }
    }

    private void getData() {
        call = NetUtils.getRetrofit().create(ProjectApi.class).getStartWorkList(
                GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mCurrentPageNo);
        call.enqueue(new Callback<PMListNotStartedBean>() {
            @Override
            public void onResponse(Call<PMListNotStartedBean> call, Response<PMListNotStartedBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Null or empty returnData shows the no-data image instead of updating the
                    // list.
                    if (response.body().returnData != null && response.body().returnData.size() != 0) {
                        returnData = response.body().returnData;
                        // The adapter, its listener and a fresh mList are set up once and later
                        // pages reuse them; the adapter is attached only if mRecyclerView exists.
                        if (adapter == null) {
                            adapter = new GetStartWorktListAdapter();
                            mList = new ArrayList<>();
                            adapter.setItemClickListener(mItemClickListener);
                            if (mRecyclerView != null) {
                                mRecyclerView.setAdapter(adapter);
                            }
                        }
                        processingData(response.body().pager, returnData, adapter);
                    } else {
                        noData(R.mipmap.not_data);
                    }
                } else {
                    noError();
                }
                ((ProjectManagerMainActivity)getActivity()).mAlreadyStartedIsEnd=true;
                ((ProjectManagerMainActivity)getActivity()).hind();
            }

            @Override
            public void onFailure(Call<PMListNotStartedBean> call, Throwable t) {
                // A detached fragment skips the host update and the error display.
                if (getActivity() == null) {
                    return;
                }
                ((ProjectManagerMainActivity)getActivity()).mAlreadyStartedIsEnd=true;
                ((ProjectManagerMainActivity)getActivity()).hind();
                t.printStackTrace();
                noError();
            }
        });
    }
}
