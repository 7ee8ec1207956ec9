/*
 * Loads the current user's participated tasks for status code "1" and shows them in a ListView,
 * opening TaskDetial for a tapped row. onCreateView binds lv_task, starts the request via initData
 * and sets the click listener. A successful response logs its row count, stores the rows in datas
 * and passes the body to parseJson. parseJson builds the adapter only while lv_task is still
 * bound, or clears an existing list when no data came back. onDestroy cancels the request once it
 * has been enqueued.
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

public class ParticipateTaskEndFragment extends BaseLogFragment {
    /**
     * The pending request, kept so onDestroy can cancel it.
     */
    private Call<MyManageTaskListBean> requestParticipateTaskList;

    @BindView(R.id.lv_task)
            ListView lv_task;
    /**
     * Rows from the last successful response, read by click position. It is null until data
     * arrives.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    private MyManageTaskListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        // lv_task is only filled by this bind, and the listener below needs it right away.
        ButterKnife.bind(this, mMainView);
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), TaskDetial.class);
                // The clicked position indexes datas directly. That works because datas and the
                // adapter's list come from the same returnData.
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
        // Calls the participated-task endpoint rather than the distributed-task one, with the
        // stored token, the user id as text and status code "1".
        requestParticipateTaskList = api.requestParticipateTaskList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "1");

        requestParticipateTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()) {
                    // The logged count is 0 when either the body or its returnData is null, and
                    // the list size otherwise.
                    LogPrint.logILsj("ContentValues", "response:" + (response.body() == null || response.body().returnData == null ? 0 : response.body().returnData.size()));
                    datas= response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                } else {
                    // This logs the error body's toString, and the next line reads its text
                    // content.
                    LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().toString());
                    try {
                        // string() consumes the error body and may throw IOException, which is
                        // only printed.
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // A call cancelled by onDestroy returns here without logging or a toast.
                if (call.isCanceled()) {
                    return;
                }
                // A failure that is not a cancel logs the throwable's text and message, then shows
                // the server_error toast.
                LogPrint.logILsj("ContentValues", "失败" + t.toString() + "  " + t.getMessage());
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }


    private void parseJson(MyManageTaskListBean mDatas) {
        if (mDatas != null && mDatas.returnData != null) {
            try {
                // The adapter is only created while the view is bound, so a late response after
                // unbind leaves mAdapter unchanged.
                if(lv_task!=null) {
                    // The code "1" given to the adapter matches the status sent in the request.
                    mAdapter = new MyManageTaskListAdapter(mContext, mDatas.returnData, "1");
                    lv_task.setAdapter(mAdapter);


                }
            } catch (Exception e) {
                // Any exception while building or setting the adapter is printed and does not
                // propagate out of the callback.
                e.printStackTrace();
            }
        } else {
            L.i("无数据");
            // When no data came back, rows from an earlier load are cleared and the adapter is
            // notified, leaving an empty list on screen.
            if (mAdapter != null && mAdapter.datas != null) {
                mAdapter.datas.clear();
                if (datas != null)
                    datas.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an enqueued call is cancelled, and its onFailure then sees isCanceled and returns
        // early.
        if (requestParticipateTaskList != null && requestParticipateTaskList.isExecuted())
            requestParticipateTaskList.cancel();
    }
}
