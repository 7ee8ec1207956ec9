/*
 * Loads the current user's participated tasks in the executing state (taskState "0") and shows
 * them in a list whose rows open the task detail screen. onCreateView inflates and binds the
 * layout, calls initData to build and enqueue the request, then sets the click listener.
 * onResponse keeps the returned list in datas and passes the body to parseJson, which either
 * attaches a new adapter or empties the current one. onDestroy cancels the call held in
 * requestParticipateTaskList.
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

/**
 * 我参与的任务
 */

public class ParticipateTaskProgressFragment extends BaseLogFragment{
    /**
     * Kept as a field so onDestroy can cancel the request that initData enqueues.
     */
    private Call<MyManageTaskListBean> requestParticipateTaskList;

    @BindView(R.id.lv_task)
    ListView lv_task;

    /**
     * Points at the same returnData list that is handed to the adapter. It is null when the
     * response body is null, and it is cleared together with the adapter's list when a later
     * response has no data.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    private MyManageTaskListAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        // Binding has to run before the listener below is set, because lv_task is only assigned by
        // this binding.
        ButterKnife.bind(this, mMainView);
        initData();

        //点击每一项，进入任务详情页
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mi = new Intent(getActivity(), TaskDetial.class);
                // Position i can index datas because the adapter was built from that same list.
                // The task id is passed to TaskDetial under the key "id".
                mi.putExtra("id", datas.get(i).id);
                startActivity(mi);
            }
        });

        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        final Retrofit retrofit = NetUtils.getRetrofit();
        TaskManageApi api = retrofit.create(TaskManageApi.class);
        /**
         * @param tokenCode 登录获取的访问码
         * @param loginUserId 登录用户id
         * @param taskState   任务状态(2：超期 0：执行中)
         */
        requestParticipateTaskList = api.requestParticipateTaskList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "0");
        showProgressBar();

        requestParticipateTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                // The indicator is dismissed first, so it is hidden whether the response succeeded
                // or not.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                } else {
                    try {
                        // A non-2xx response only logs its error body and leaves the list as it
                        // was.
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // A call cancelled in onDestroy is reported here. Returning early skips the toast
                // and the getString call on a fragment that is being destroyed.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    /**
     * 解析数据
     */
    private void parseJson(MyManageTaskListBean json) {
        if(json == null || json.returnData == null){
            L.i("无数据");
            // With no data, an adapter from an earlier load is emptied and refreshed. On a first
            // load with no data, no adapter is ever attached.
            if(mAdapter != null && mAdapter.datas != null){
                mAdapter.datas.clear();
                if (datas != null) {
                    datas.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
            dismissProgressBar();
            return;
        }
        if(lv_task != null) {
            mAdapter = new MyManageTaskListAdapter(mContext, json.returnData, "0");
            lv_task.setAdapter(mAdapter);
        }
        dismissProgressBar();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted becomes true once enqueue has run, so only a request that was actually
        // started gets cancelled.
        if (requestParticipateTaskList != null && requestParticipateTaskList.isExecuted()) {
            requestParticipateTaskList.cancel();
        }
    }

}
