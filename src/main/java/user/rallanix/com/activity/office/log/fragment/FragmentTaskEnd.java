/*
 * Shows one task list for the current user in a ListView. onCreateView inflates the layout, binds
 * lv_task, starts an asynchronous Retrofit request and sets a click handler that opens TaskDetial
 * with the tapped row's id. The callback keeps the returned list in datas and hands the body to
 * parseJson, which either builds a new MyManageTaskListAdapter or empties the current one. The
 * value "1" is sent both as the request's third argument and as the adapter's third argument. The
 * pending call is kept in a field so onDestroy can cancel it.
 */
package user.rallanix.com.activity.office.log.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.activity.TaskDetial;
import user.rallanix.com.activity.office.task.adapter.MyManageTaskListAdapter;
import user.rallanix.com.activity.office.task.bean.MyManageTaskListBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentTaskEnd extends BaseLogFragment {
    /**
     * Filled by the binder that ButterKnife.bind returns, and set back to null by that binder's
     * unbind.
     */
    @BindView(R.id.lv_task)
    ListView lv_task;
    private MyManageTaskListAdapter mAdapter;
    private Unbinder unbinder;
    private Call<MyManageTaskListBean> requestMyManageTaskList;
    /**
     * Set from the last successful response, and indexed by click position. Rows match because
     * parseJson builds the adapter from the same returnData list object.
     */
    private List<MyManageTaskListBean.ReturnDataBean> datas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        // Binding must follow inflation because it looks up R.id.lv_task inside mMainView. The
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mMainView);
        // Only enqueues the request, so the list stays empty until the callback runs, and the
        // click listener below is set before any result arrives.
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TaskDetial.class);
                // The ListView position is used directly as the index into datas.
                intent.putExtra("id", datas.get(position).id);
                startActivity(intent);
            }
        });
        return mMainView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lv_task through the binder. The null check skips this when onCreateView never
        // bound the view.
        if (unbinder != null)
            unbinder.unbind();
    }

    private void initData() {
        L.i(" GlobalVariable.getEXECUTORID() :" + GlobalVariable.getEXECUTORID());
        Retrofit retrofit = NetUtils.getRetrofit();
        TaskManageApi request = retrofit.create(TaskManageApi.class);
        // The user id becomes a String by appending "". Each call to initData replaces this field,
        // so onDestroy can only cancel the latest call.
        requestMyManageTaskList = request.requestMyManageTaskList(GlobalVariable.getAccessToken(), GlobalVariable.getUserId() + "", "1");
        requestMyManageTaskList.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                // A non-2xx response only logs its error body, and the list keeps whatever it
                // showed before.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A successful response with a null body leaves both datas and the list
                        // unchanged.
                        datas = response.body().returnData;
                        parseJson(response.body());
                    }
                } else {
                    try {
                        LogPrint.logILsj("ContentValues", "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // A cancel made in onDestroy also lands here. Returning early shows no error toast
                // for it.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    /**
     * When returnData is present, a new adapter replaces any old one. When it is null, the
     * existing adapter's list and datas are emptied and the adapter is notified, so no rows
     * remain. If no adapter was ever set, nothing happens.
     */
    private void parseJson(MyManageTaskListBean bean) {
        if (bean != null && bean.returnData != null) {
            mAdapter = new MyManageTaskListAdapter(mContext, bean.returnData, "1");
            L.i("bean : " + bean.returnData.size());
            // lv_task is null once onDestroyView has unbound it, and the response can still arrive
            // after that.
            if (lv_task != null) {
                lv_task.setAdapter(mAdapter);
            }
        } else {
            L.i("无数据");
            if (mAdapter != null) {
                if (mAdapter.datas != null) {
                    mAdapter.datas.clear();
                    if (datas != null) {
                        datas.clear();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has been called. Cancelling then stops a request that is
        // still in flight.
        if (requestMyManageTaskList != null && requestMyManageTaskList.isExecuted()) {
            requestMyManageTaskList.cancel();
        }
    }
}
