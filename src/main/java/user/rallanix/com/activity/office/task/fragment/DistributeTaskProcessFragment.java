/*
 * Fetches the current user's task list for status code "0" and shows it in a ListView. Tapping a
 * row opens the task detail screen for that row's id. onCreateView binds the view, calls initData
 * and sets the click listener. initData shows a progress bar, enqueues the request, and in the
 * callback stores the rows in datas before handing the body to parseJson. parseJson builds the
 * adapter, or empties an existing one when nothing came back. onDestroy cancels the request if it
 * was started.
 */
package user.rallanix.com.activity.office.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.log.fragment.BaseLogFragment;
import user.rallanix.com.activity.office.task.activity.TaskDetial;
import user.rallanix.com.activity.office.task.adapter.MyManageTaskListAdapter;
import user.rallanix.com.activity.office.task.bean.MyManageTaskListBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class DistributeTaskProcessFragment extends BaseLogFragment {
    /**
     * Holds the pending list request so onDestroy can cancel it. It is reassigned every time the
     * view is recreated.
     */
    private Call<MyManageTaskListBean> requestDistributeTaskList;

    @BindView(R.id.lv_task)
    ListView lv_task;
    /**
     * Rows from the latest successful response, indexed by row position in the click handler. It
     * stays null until a response with a body arrives.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    private MyManageTaskListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        // lv_task is only non-null after this bind, and the listener below uses it immediately.
        ButterKnife.bind(this, mMainView);
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), TaskDetial.class);
                // The row position maps straight into datas, which is the same returnData list the
                // adapter was built from, so a row and its id stay aligned.
                intent.putExtra("id", datas.get(i).id);
                startActivity(intent);
            }
        });
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        TaskManageApi api = retrofit.create(TaskManageApi.class);
        // Uses the stored token and the user id as a string, with status code "0". The same code
        // is passed to the adapter in parseJson.
        requestDistributeTaskList = api.requestDistributeTaskList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "0");
        // The progress bar is shown before enqueue, so it covers the whole request until one of
        // the callbacks hides it.
        showProgressBar();
        requestDistributeTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()) {
                    // A null body sets datas to null, and parseJson then clears any earlier list
                    // instead of building a new adapter.
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                } else {
                    try {
                        // Reading errorBody() as a string consumes the stream and may throw
                        // IOException, which is only printed.
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs after both branches, so the progress bar is also hidden when the
                // server returns an HTTP error.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // Cancelled calls, including the one cancelled in onDestroy, return here without a
                // toast or any other UI work.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }


    private void parseJson(MyManageTaskListBean mDatas) {
        if (mDatas != null && mDatas.returnData != null) {
            // A new adapter is created on each successful load, and the code "0" is passed through
            // to it.
            mAdapter = new MyManageTaskListAdapter(mContext, mDatas.returnData, "0");
            // This guard covers a response that arrives after the view has been unbound and
            // lv_task set to null.
            if (lv_task != null)
                lv_task.setAdapter(mAdapter);
            dismissProgressBar();
        } else {
            L.i("无数据");
            // When no data came back, rows already on screen are cleared in place and the adapter
            // is notified, leaving an empty list.
            if (mAdapter != null && mAdapter.datas != null) {
                mAdapter.datas.clear();
                if (datas != null)
                    datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            dismissProgressBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a call that has been enqueued is cancelled, and its callback then sees isCanceled
        // in onFailure.
        if (requestDistributeTaskList != null && requestDistributeTaskList.isExecuted())
            requestDistributeTaskList.cancel();
    }
}
