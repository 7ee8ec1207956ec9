/*
 * Shows the current user's approval list requested with state argument "0", and shows the waiting
 * dialog while the request runs. onCreateView inflates the layout, binds lv_approve, starts the
 * request in initData and sets a click handler that opens ApproveDetial for the tapped row. The
 * callback stores the list in datas, logs the response message and passes the body to parseJson,
 * which builds a new adapter or clears old entries. Every path that ends the request hides the
 * dialog except a cancel, and onDestroy cancels a call still held.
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
import user.rallanix.com.activity.office.approve.activity.ApproveDetial;
import user.rallanix.com.activity.office.approve.adapter.ApproveMyAdapter;
import user.rallanix.com.activity.office.approve.bean.ApproveMeListBean;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentApproveProcessing extends BaseLogFragment {

    private ApproveMyAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * Set from the latest successful response and read by row position in the click handler, so it
     * must hold the entries the adapter shows.
     */
    private List<ApproveMeListBean.ReturnDataBean> datas;
    /**
     * Kept so onDestroy can cancel a request still running when the fragment is destroyed.
     */
    private Call<ApproveMeListBean> requestMyApproveList;
    @BindView(R.id.lv_approve)
    ListView lv_approve;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        mMainView = inflater.inflate(R.layout.layout_approve_list, container, false);
        // Binding must come before initData and setOnItemClickListener, which both use lv_approve.
        unbinder = ButterKnife.bind(this,mMainView);
        initData();
        // Passes the row's id, processState and aId with the type "myapprove"; row i maps to datas
        // index i.
        lv_approve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), ApproveDetial.class);
                intent.putExtra("id",datas.get(i).id);
                intent.putExtra("approveType","myapprove");
                intent.putExtra("status",datas.get(i).processState);
                intent.putExtra("aId",datas.get(i).aId);
                startActivity(intent);
            }
        });
        return mMainView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which sets lv_approve to null; parseJson checks for null before
        // attaching an adapter.
        if (unbinder != null)
            unbinder.unbind();
    }

    private void initData() {

         Retrofit retrofit = NetUtils.getRetrofit();
         ApproveManageApi api = retrofit.create(ApproveManageApi.class);
         // Same request as the handled list but with "0" as the state argument.
         requestMyApproveList = api.requestMyApproveList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "0");
         // Shown after the call is built and before enqueue, so the dialog is up for the whole
         // request.
         showProgressBar();
         requestMyApproveList.enqueue(new Callback<ApproveMeListBean>() {
            @Override
            public void onResponse(Call<ApproveMeListBean> call, Response<ApproveMeListBean> response) {
                // On a non-2xx reply the list keeps its previous contents and only the error body
                // is logged.
                if (response.isSuccessful()){
                    LogPrint.logILsj("ContentValues" ,"response:"+response.message());
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                }else {
                    try {
                        LogPrint.logILsj("ContentValues" ,"Response errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both branches; parseJson may already have hidden the dialog, and a
                // second dismiss does nothing.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<ApproveMeListBean> call, Throwable t) {
                // A cancel from onDestroy ends here and returns before dismissProgressBar, the
                // toast and getString.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                dismissProgressBar();
                // Uses the application context kept in onAttach to show the server error text.
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });

    }

    /**
     * With data, logs the count, builds a fresh adapter over returnData and attaches it if the
     * view still exists; otherwise clears any existing adapter and datas and refreshes the list.
     * Both branches hide the dialog.
     */
    private void parseJson(ApproveMeListBean approveMeListBean) {

            if(approveMeListBean!=null  && approveMeListBean.returnData != null ){
                L.i("Size : "+approveMeListBean.returnData.size());
                mAdapter = new ApproveMyAdapter(mContext, approveMeListBean.returnData);
                if (lv_approve != null)
                    lv_approve.setAdapter(mAdapter);
                dismissProgressBar();
            }else{
                L.i("无数据");
                // With no adapter yet, nothing was shown, so there is nothing to clear.
                if(mAdapter!=null){
                    if (mAdapter.datas!=null){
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
        // isExecuted is true once enqueued; cancel then sends the callback to onFailure, where
        // isCanceled returns early.
        if (requestMyApproveList!=null){
            if (requestMyApproveList.isExecuted()){
                requestMyApproveList.cancel();
            }
        }
    }
}
