/*
 * Loads and shows the list of approval items for the current user, requested with "0" as the last
 * argument, showing a progress bar while the request runs. Each onResume calls initData. initData
 * shows the progress bar, builds a Retrofit call with the stored access token and user id, and
 * queues it. On success the callback stores the returned list in datas, and parseJson sets a new
 * ApproveMyAdapter and hides the progress bar. Item clicks open ApproveDetial with the tapped
 * entry's fields, and onDestroy cancels a call that has been started.
 */
package user.rallanix.com.activity.office.approve.fragment;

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
import user.rallanix.com.activity.office.approve.activity.ApproveDetial;
import user.rallanix.com.activity.office.approve.adapter.ApproveMyAdapter;
import user.rallanix.com.activity.office.approve.bean.ApproveMeListBean;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.activity.office.log.fragment.BaseLogFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentApproveWaitMeProcess extends BaseLogFragment {
    @BindView(R.id.lv_approve)
    ListView lv_approve;

    private ApproveMyAdapter mAdapter;
    /**
     * The same list object handed to the adapter, so a click position indexes the visible row. It
     * is null until the first successful response.
     */
    private List<ApproveMeListBean.ReturnDataBean> datas;
    /**
     * Kept so onDestroy can cancel it.
     */
    private Call<ApproveMeListBean> requestWaitMyAuditList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.layout_approve_list, container, false);
        ButterKnife.bind(this, mMainView);
        lv_approve.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ApproveDetial.class);
                // Passes the row's id, processState as "status" and aId, plus the fixed
                // "approveType" "witemyapprove", the same extras as FragmentApproveWaitMeEnd.
                intent.putExtra("id",datas.get(position).id);
                intent.putExtra("approveType","witemyapprove");
                intent.putExtra("status",datas.get(position).processState);
                intent.putExtra("aId",datas.get(position).aId);
                startActivity(intent);
            }
        });
        return mMainView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment starts a new request and shows the
        // progress bar again.
        initData();
    }

    private void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        ApproveManageApi api = retrofit.create(ApproveManageApi.class);
        // The same request as FragmentApproveWaitMeEnd except the last argument, "0" instead of
        // "1".
        requestWaitMyAuditList = api.requestWaitMyAuditList(GlobalVariable.getAccessToken(),String.valueOf(GlobalVariable.getUserId()),"0");
        // Shown before enqueue. It is hidden in onResponse, in parseJson, and in onFailure for
        // calls that were not canceled.
        showProgressBar();
        requestWaitMyAuditList.enqueue(new Callback<ApproveMeListBean>() {

            @Override
            public void onResponse(Call<ApproveMeListBean> call, Response<ApproveMeListBean> response) {
                // Hidden first so that every response, successful or not, ends the progress
                // display.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // A null list keeps the previous adapter and datas on screen.
                    if (response.body().returnData!=null){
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
            public void onFailure(Call<ApproveMeListBean> call, Throwable t) {
                // Returns before dismissProgressBar, because cancellation only comes from
                // onDestroy while the fragment is being torn down.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
            }
        });
    }

    private void parseJson(ApproveMeListBean bean) {
        if (bean == null || bean.returnData == null) {
            L.i("无数据");
            // This only runs once an adapter with a list exists. It empties the adapter's list and
            // datas and redraws the view.
            if (mAdapter != null && mAdapter.datas != null) {
                mAdapter.datas.clear();
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }
            dismissProgressBar();
        } else {
            // A new adapter replaces the old one for each response. Unlike
            // FragmentApproveWaitMeEnd, there is no null check on lv_approve here.
            mAdapter = new ApproveMyAdapter(mContext, bean.returnData);
            lv_approve.setAdapter(mAdapter);
            dismissProgressBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted is true once enqueue has run, so any started call is canceled, which sends it
        // to onFailure with isCanceled true.
        if (requestWaitMyAuditList != null && requestWaitMyAuditList.isExecuted()) {
            requestWaitMyAuditList.cancel();
        }
    }

}
