/*
 * Requests the current user's task list for status code "2" and shows the result in a ListView. A
 * tap on a row starts TaskDetial with that row's id. onCreateView binds lv_task, starts the
 * request in initData and attaches the click listener. The callback saves the rows to datas and
 * gives the body to parseJson, which sets a new adapter or empties the current one. The stored
 * call is cancelled in onDestroy if it was enqueued.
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

public class DistributeTaskTimeOutFragment extends BaseLogFragment {
    /**
     * Holds the single outstanding request so onDestroy can cancel it.
     */
    private Call<MyManageTaskListBean> requestDistributeTaskList;

    @BindView(R.id.lv_task)
    ListView lv_task;
    /**
     * Rows from the most recent successful response, read by position when a row is clicked. It is
     * null before any data arrives.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    private MyManageTaskListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        // The bind has to run before the listener is set, since lv_task is null until then.
        ButterKnife.bind(this, mMainView);
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), TaskDetial.class);
                // The tapped position i is used directly as an index into datas, matching the
                // order of the list passed to the adapter.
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
        // Sends the stored token, the user id as text and the status code "2". parseJson gives the
        // same code to the adapter.
        requestDistributeTaskList = api.requestDistributeTaskList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "2");

        requestDistributeTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()) {
                    // A missing body makes datas null, and parseJson then falls into its
                    // empty-result branch.
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                } else {
                    try {
                        // Non-2xx responses are only logged. string() consumes the error body and
                        // can throw IOException, which is caught.
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // The cancel in onDestroy arrives here too. Returning early avoids showing a toast
                // for a screen that is closing.
                if (call.isCanceled()) {
                    return;
                }
                // On a real network or parsing failure the user sees the server_error string, and
                // the stack trace is printed afterwards.
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }


    private void parseJson(MyManageTaskListBean mDatas) {
        if (mDatas != null && mDatas.returnData != null) {
            // Every successful load replaces the adapter with a new one built over returnData.
            mAdapter = new MyManageTaskListAdapter(mContext, mDatas.returnData, "2");
            lv_task.setAdapter(mAdapter);
        } else {
            L.i("无数据");
            // If nothing came back but an earlier adapter exists, its rows and datas are cleared
            // and the list refreshed, so an empty result shows an empty list.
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
        // isExecuted is true after enqueue, so only a request that actually started is cancelled.
        if (requestDistributeTaskList != null && requestDistributeTaskList.isExecuted())
            requestDistributeTaskList.cancel();
    }
}
