/*
 * Shows the task list for the value "0" using the same request and adapter as the sibling
 * fragments, with a progress bar around each load. Tapping a row opens TaskDetial with the row id
 * and type "processing", and also sets isRefresh. Once isRefresh is set, every later onResume
 * calls initData again, which re-requests the list and rebuilds the adapter. Only the latest Call
 * is kept, and onDestroy cancels it.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.activity.TaskDetial;
import user.rallanix.com.activity.office.task.adapter.MyManageTaskListAdapter;
import user.rallanix.com.activity.office.task.bean.MyManageTaskListBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.ToastUtils;

public class FragmentTaskProcessing extends BaseLogFragment {
    @BindView(R.id.lv_task)
    ListView lv_task;
    private MyManageTaskListAdapter mAdapter;
    private Call<MyManageTaskListBean> call;
    private List<MyManageTaskListBean.ReturnDataBean> datas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        // The binder returned here is not stored, so this class has no unbinder to call later.
        ButterKnife.bind(this, mMainView);
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),TaskDetial.class);
                // Set before leaving so that onResume, on returning from TaskDetial, reloads the
                // list. It is never reset, so every resume after the first tap reloads.
                isRefresh = true;
                intent.putExtra("id",datas.get(position).id);
                // Unlike the other two task fragments, this one also passes type "processing"
                // along with the id.
                intent.putExtra("type","processing");
                startActivity(intent);

            }
        });
        return mMainView;
    }

    /** 控制ListView状态：true，刷新；false，不刷新。*/
    private boolean isRefresh = false;
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh)
            initData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void initData() {
        // Every path below dismisses the bar except a cancelled call, which returns before
        // dismissing.
        showProgressBar();
        TaskManageApi request = NetUtils.getRetrofit().create(TaskManageApi.class);
        // "0" is also the third argument given to the adapter in parseJson. Replacing this field
        // means onDestroy cancels only the newest request.
        call = request.requestMyManageTaskList(GlobalVariable.getAccessToken(),GlobalVariable.getUserId()+ "","0");
        call.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()){
                    // A null body sets datas to null, and parseJson then takes its empty branch.
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                }else{
                    // A non-2xx response hides the bar but leaves the list as it was.
                    dismissProgressBar();
                }

            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(MyManageTaskListBean bean) {
        if (bean != null&&bean.returnData!=null) {
            mAdapter = new MyManageTaskListAdapter(mContext, bean.returnData,"0");
            // An exception from setAdapter is printed rather than thrown, so dismissProgressBar
            // still runs.
            try {
                if (lv_task!=null)
                    lv_task.setAdapter(mAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissProgressBar();
        }else {
            L.i("无数据");
            // With no adapter yet, an empty result changes nothing on screen, but the bar is still
            // dismissed below.
            if (mAdapter != null) {
                if (mAdapter.datas!=null) {
                    mAdapter.datas.clear();
                    if (datas != null)
                        datas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
            dismissProgressBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a request still in flight. Its onFailure then sees isCanceled and returns.
        if (call != null && call.isExecuted())
            call.cancel();
    }
}
