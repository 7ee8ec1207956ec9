/*
 * Shows the department list fetched from the server and lets the user pick one entry. Loading
 * starts in initView with the current access token. The response fills datas and builds the
 * adapter. Tapping a row sends back that department's deptId as "id" and deptName as "name"
 * through setResult with code 200, then closes the screen. The pending call is cancelled in
 * onDestroy.
 */
package user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.adapter.DepartmentListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.DepartmentListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.T;

public class DepartmentListActivity extends BaseActivity{

    /**
     * Built from the first non-null response; parseJson treats an existing adapter differently
     * from a missing one.
     */
    private DepartmentListAdapter mAdapter;

    @BindView(R.id.iv_appexa_back)
    ImageView iv_appexa_back;
    @BindView(R.id.tv_project_title)
    TextView tv_project_title;
    @BindView(R.id.recycler_depertment_list)
    RecyclerView recycler_depertment_list;

    private Call<DepartmentListBean> requestDepartmentList;
    /**
     * Same list that is passed to the adapter, so the click handler can read the picked department
     * by position.
     */
    private List<DepartmentListBean.ReturnDataBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_department_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView(recycler_depertment_list);
        // Loading starts as soon as the views are set up, so the list is fetched once each time
        // the screen is created.
        requestDepartmentList();
        tv_project_title.setText("部门列表");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_appexa_back})
    public void onTouchClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;

        }
    }

    @Override
    protected void onClick() {

    }

    private void requestDepartmentList() {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi api = retrofit.create(CertificateManageApi.class);
        // The department list is requested with only the access token, with no filter.
        requestDepartmentList = api.requsetDepartmentList(GlobalVariable.getAccessToken());
        requestDepartmentList.enqueue(new Callback<DepartmentListBean>() {
            @Override
            public void onResponse(Call<DepartmentListBean> call, Response<DepartmentListBean> response) {
                if(response.isSuccessful()){
                    // A successful response with no body leaves datas unchanged; parseJson then
                    // returns without touching the list.
                    if(response.body() != null){
                        datas = response.body().returnData;
                    }
                    parseJson(response.body());
                }else{
                    T.show(DepartmentListActivity.this,getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<DepartmentListBean> call, Throwable t) {
                // A call cancelled in onDestroy reaches onFailure; returning early stops a toast
                // from showing for a screen that is closing.
                if(call.isCanceled()){
                    return;
                }
                T.show(DepartmentListActivity.this,getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    private void parseJson(DepartmentListBean bean) {
        if(bean == null){
            return;
        }else{
            // When an adapter already exists, it is only emptied. A new list is installed only
            // while mAdapter is still null.
            if(mAdapter != null){
                mAdapter.datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            if(mAdapter == null){
                mAdapter = new DepartmentListAdapter(this,bean.returnData);
                // The click handler is attached only when the RecyclerView is bound, together with
                // the adapter.
                if(recycler_depertment_list != null){
                    recycler_depertment_list.setAdapter(mAdapter);
                    mAdapter.setDepartmentItemClick(new DepartmentListAdapter.DepartmentItemClick() {
                        @Override
                        public void onItemClick(View view,int position) {
                            Intent intent = new Intent();
                            //得到部门id
                            intent.putExtra("id",datas.get(position).deptId);
                            intent.putExtra("name",datas.get(position).deptName);
                            //结果返回码，使用 setResult(resultCode,data intent),返回携带的参数，如果为空 ，使用setResult(resultCode)
                            setResult(200,intent);
                            finish();
                        }
                    });
                }
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once the call was enqueued, so only a request that has started gets
        // cancelled.
        if(requestDepartmentList != null && requestDepartmentList.isExecuted()){
            requestDepartmentList.cancel();
        }
    }
}
