/*
 * Loads the current user's participated tasks in the overdue state (taskState "2") into a list
 * whose rows open the task detail screen. onCreateView inflates and binds the layout, calls
 * initData to build and enqueue the request, then sets the click listener. onResponse logs the row
 * count, keeps the returned list in datas and passes the body to parseJson, which attaches a new
 * adapter or empties the current one. onDestroy cancels the held call.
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

public class ParticipateTaskTimeOutFragment extends BaseLogFragment{
    /**
     * Held as a field so onDestroy can cancel the request that is still pending.
     */
    private Call<MyManageTaskListBean> requestParticipateTaskList;

    @BindView(R.id.lv_task)
    ListView lv_task;
    /**
     * Holds the same list object that the adapter receives, so a clicked position indexes it
     * directly. It is null when the response body is null.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    private MyManageTaskListAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        ButterKnife.bind(this, mMainView);
        initData();

        //点击每一项，进入任务详情页
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mi = new Intent(getActivity(), TaskDetial.class);
                // The clicked row's task id goes to TaskDetial under the key "id".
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
        requestParticipateTaskList = api.requestParticipateTaskList(GlobalVariable.getAccessToken(), String.valueOf
                (GlobalVariable.getUserId()), "2");

        // The request above passes "2", which selects overdue tasks per the state codes. No
        // progress indicator is shown or dismissed around this request.
        requestParticipateTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()) {
                    // The size is logged only when both the body and its list are present, so an
                    // empty body does not dereference null.
                    if (response.body() != null && response.body().returnData != null) {
                        LogPrint.logILsj("ContentValues", "response:" + response.body().returnData.size());
                    }
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                } else {
                    try {
                        // A non-2xx response only logs its error body and leaves the current list
                        // unchanged.
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // Cancellation from onDestroy arrives here and returns before the toast and the
                // getString call.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    /**
     * 解析数据
     */
    private void parseJson(MyManageTaskListBean json) {
        if(json == null || json.returnData == null){
            L.i("无数据");
            // With no data, the list of a previously attached adapter and datas are both cleared
            // and the view is refreshed. If no adapter was attached yet, the list simply stays
            // empty.
            if(mAdapter != null && mAdapter.datas != null){
                mAdapter.datas.clear();
                if (datas != null) {
                    datas.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // The adapter is built with state "2" even when lv_task is null. It is only attached when
        // the view field is set.
        mAdapter = new MyManageTaskListAdapter(mContext, json.returnData, "2");
        if(lv_task != null) {
            lv_task.setAdapter(mAdapter);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted turns true once enqueue has run, so only a request that was started is
        // cancelled.
        if (requestParticipateTaskList != null && requestParticipateTaskList.isExecuted()) {
            requestParticipateTaskList.cancel();
        }
    }

}
