/*
 * Loads the current user's task list for status code "1" from the server and shows it in a
 * ListView. Tapping a row opens a task detail screen. onCreateView inflates and binds the view,
 * starts the request through initData, then attaches the click listener. The Retrofit callback
 * stores the returned rows in datas and passes the whole body to parseJson, which builds the
 * adapter. The pending call is kept in a field so onDestroy can cancel it.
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

public class DistributeTaskEndFragment extends BaseLogFragment {
    /**
     * Assigned once per view creation in initData, and read again in onDestroy to cancel the
     * request.
     */
    private Call<MyManageTaskListBean> requestDistributeTaskList;

    @BindView(R.id.lv_task)
    ListView lv_task;
    /**
     * Holds the rows from the latest successful response and is null until one arrives. The click
     * handler indexes it by list position.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    private MyManageTaskListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bind straight after inflating, because the click listener below dereferences lv_task and
        // lv_task stays null until bind fills it.
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        ButterKnife.bind(this, mMainView);
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), TaskDetial.class);
                // The row position i indexes datas directly, so the list shows rows in the same
                // order as returnData. The task id reaches TaskDetial under the key "id".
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
        // The token and user id are read from GlobalVariable when the request is built, and the
        // numeric user id is sent as a string. The same code "1" is later handed to the adapter in
        // parseJson.
        requestDistributeTaskList = api.requestDistributeTaskList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "1");

        requestDistributeTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()) {
                    // A null body leaves datas null, and parseJson then takes its no-data branch.
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                } else {
                    try {
                        // errorBody().string() reads the response stream and can throw, so it is
                        // wrapped in a catch. HTTP errors are only logged and never shown to the
                        // user.
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // A call cancelled in onDestroy also ends up in onFailure. Returning here skips
                // the toast and the getString lookup while the fragment is being torn down.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }


    private void parseJson(MyManageTaskListBean mDatas) {
        if (mDatas != null && mDatas.returnData != null) {
            // Each successful load builds a fresh adapter over returnData instead of updating the
            // existing one.
            mAdapter = new MyManageTaskListAdapter(mContext, mDatas.returnData, "1");
            // lv_task is null if the view was unbound before the response arrived, and then only
            // the adapter field is updated.
            if (lv_task != null)
                lv_task.setAdapter(mAdapter);
        } else {
            L.i("无数据");
            // With no data, an adapter from an earlier load is emptied in place and notified, so
            // stale rows disappear. If no adapter exists yet, nothing changes on screen.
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
        // isExecuted turns true once enqueue has run, so only a call that was actually started
        // gets cancelled.
        if (requestDistributeTaskList != null && requestDistributeTaskList.isExecuted())
            requestDistributeTaskList.cancel();
    }
}
