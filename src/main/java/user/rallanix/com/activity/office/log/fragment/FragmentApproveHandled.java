/*
 * Shows the current user's approval list requested with state argument "1". onCreateView inflates
 * the layout, binds lv_approve, starts the request in initData, then sets a click handler that
 * opens ApproveDetial for the tapped entry. The Retrofit callback stores the returned list in
 * datas and passes the body to parseJson, which builds a new adapter or clears the old entries
 * when nothing came back. The pending call is kept so onDestroy can cancel it, and a cancelled
 * call returns early in onFailure.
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

public class FragmentApproveHandled extends BaseLogFragment {

    private ApproveMyAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * Set from the latest successful response; the click handler reads it by row position, so it
     * holds the same entries the adapter was built from.
     */
    private List<ApproveMeListBean.ReturnDataBean> datas;
    /**
     * Kept as a field so onDestroy can cancel the request if the fragment goes away first.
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
        // Passes the row's id, processState and aId plus the fixed type "myapprove" to the detail
        // screen; row i maps to datas index i.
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
        // Releases the ButterKnife binding, which sets lv_approve to null; later callbacks check
        // lv_approve for null before using it.
        if (unbinder != null)
            unbinder.unbind();
    }



    private void initData() {

         Retrofit retrofit = NetUtils.getRetrofit();
         ApproveManageApi api = retrofit.create(ApproveManageApi.class);
         // Sends the access token, the user id as a String and the state argument "1"; the
         // processing list sends "0" instead.
         requestMyApproveList = api.requestMyApproveList(GlobalVariable.getAccessToken(), String.valueOf(GlobalVariable.getUserId()), "1");
         requestMyApproveList.enqueue(new Callback<ApproveMeListBean>() {
            @Override
            public void onResponse(Call<ApproveMeListBean> call, Response<ApproveMeListBean> response) {
                // On a non-2xx reply the list is left as is and only the error body is logged.
                if (response.isSuccessful()){
                    // A null body sets datas to null, and parseJson then takes its empty-data
                    // branch.
                    datas = response.body() != null ? response.body().returnData : null;
                    parseJson(response.body());
                }else {
                    try {
                        LogPrint.logILsj("ContentValues" ,"Response errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApproveMeListBean> call, Throwable t) {
                // A cancel from onDestroy also lands here; returning early skips the toast and
                // getString once the fragment is leaving.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(mContext , getString(R.string.server_error));
                t.printStackTrace();
            }
        });

    }

    /**
     * With data, builds a fresh adapter over returnData and attaches it if the view still exists;
     * otherwise empties any existing adapter and datas so the list shows nothing.
     */
    private void parseJson(ApproveMeListBean approveMeListBean) {

            if(approveMeListBean!=null  && approveMeListBean.returnData != null ){
                mAdapter = new ApproveMyAdapter(mContext, approveMeListBean.returnData);
                if(lv_approve != null){
                    lv_approve.setAdapter(mAdapter);
                }
            } else {
                L.i("无数据");
                // With no adapter yet, nothing was shown before, so there is nothing to clear.
                if(mAdapter!=null){
                    if (mAdapter.datas!=null){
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
        // isExecuted is true once enqueue has run; cancel then routes the callback to onFailure,
        // where isCanceled returns early.
        if (requestMyApproveList!=null){
            if (requestMyApproveList.isExecuted()){
                requestMyApproveList.cancel();
            }
        }
    }
}
