/*
 * Shows the task list for the value "2" in a ListView. onCreateView binds the view, enqueues the
 * request and sets a click handler that opens TaskDetial with the row id from datas. A successful
 * response stores returnData in datas and passes the body to parseJson, which installs a new
 * MyManageTaskListAdapter or empties the existing one. Failed HTTP responses are only logged, and
 * network failures show a toast. The binder is released in onDestroyView and the Call is cancelled
 * in onDestroy.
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

public class FragmentTaskTimeOut extends BaseLogFragment {
    @BindView(R.id.lv_task)
    ListView lv_task;
    private MyManageTaskListAdapter mAdapter;
    private Unbinder unbinder;
    private Call<MyManageTaskListBean> call;
    private List<MyManageTaskListBean.ReturnDataBean> datas;
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must be inflated before binding, which searches mMainView for R.id.lv_task.
        // The returned binder is kept for onDestroyView.
        mMainView = inflater.inflate(R.layout.layout_task_list, container, false);
        unbinder = ButterKnife.bind(this, mMainView);
        initData();
        lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),TaskDetial.class);
                // The click position indexes datas directly. datas is the same list object the
                // adapter was built from.
                intent.putExtra("id",datas.get(position).id);
                startActivity(intent);

            }
        });
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lv_task, so a response arriving later finds it null in parseJson.
        if (unbinder != null)
            unbinder.unbind();
    }

    private void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        TaskManageApi request = retrofit.create(TaskManageApi.class);
        // "2" is repeated as the adapter's third argument. The field holds only the newest call.
        call = request.requestMyManageTaskList(GlobalVariable.getAccessToken(),GlobalVariable.getUserId()+ "","2");
        call.enqueue(new Callback<MyManageTaskListBean>() {
            @Override
            public void onResponse(Call<MyManageTaskListBean> call, Response<MyManageTaskListBean> response) {
                if (response.isSuccessful()){

                    // Logs the item count. If the body or returnData is null, the
                    // NullPointerException is caught and logged as a warning, so the lines below
                    // still run.
                    try {
                        LogPrint.logILsj("ContentValues","response:" +response.body().returnData.size());
                    }catch (Exception e){
                        LogPrint.w(" response.body().returnData==null");
                    }

                    // A null body gives datas null and sends parseJson into its empty branch.
                    datas  = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                }else{
                    // The first log prints the error body object's toString. The second reads its
                    // text with string(), which can throw IOException.
                    LogPrint.logILsj("ContentValues","Response errorBody:"+(response.errorBody().toString()));
                    try {
                        LogPrint.logILsj("ContentValues","Response errorBody:"+(response.errorBody().string()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<MyManageTaskListBean> call, Throwable t) {
                // A cancel from onDestroy ends here without a toast.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    /**
     * With returnData present, a new adapter replaces the old one. Otherwise the current adapter's
     * list and datas are cleared and the adapter is notified, or nothing happens if there is no
     * adapter yet.
     */
    private void parseJson(MyManageTaskListBean bean) {
        if (bean != null&&bean.returnData!=null) {
            mAdapter = new MyManageTaskListAdapter(mContext, bean.returnData,"2");
            // lv_task is null once the view has been unbound.
            if (lv_task!=null)
                lv_task.setAdapter(mAdapter);

        }else {
            L.i("无数据");
            if (mAdapter != null) {
                if (mAdapter.datas!=null) {
                    mAdapter.datas.clear();
                    if (datas != null)
                        datas.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted is true after enqueue, so only a started request is cancelled.
        if (call != null && call.isExecuted())
            call.cancel();
    }
}
