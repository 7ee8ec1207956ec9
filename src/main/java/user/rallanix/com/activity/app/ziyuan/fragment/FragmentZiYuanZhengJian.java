/*
 * Shows the certificate list and opens the detail screen for a tapped row. onCreateView starts one
 * load under the progress dialog. onResume loads again while the host ZiYuanManagerMainActivity
 * has isRefreshList set. Tapping a row clears that flag and starts ZiYuanZhengJianActivity with
 * the row's certId. The response list is kept in datas, so click positions map to ids.
 */
package user.rallanix.com.activity.app.ziyuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZiYuanManagerMainActivity;
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZiYuanZhengJianActivity;
import user.rallanix.com.activity.app.ziyuan.adapter.ZiYuanMainAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.CertificateListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * <pre>
 * *     desc   : 证件列表
 * * </pre>
 */

public class FragmentZiYuanZhengJian extends BaseFragment {
    public static final String TAG = "FragmentZiYuanZhengJian";
    protected int PAGE;
    /**
     * This field hides BaseFragment's mContext. onAttach fills both, the base one through the
     * super call.
     */
    protected Context mContext;
    protected View mMainView;

    private RecyclerView recycler_check_zhengjian;
    private Call<CertificateListBean> requestCertificateList;
    private ZiYuanMainAdapter ziYuanMainAdapter;
    private List<CertificateListBean.ReturnDataBean> datas = new ArrayList<>();

    private ZiYuanManagerMainActivity activity;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity.getApplicationContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_zhengjian, container, false);
        recycler_check_zhengjian = (RecyclerView) mMainView.findViewById(R.id.recycler_check_zhengjian);
        initRecyclerView(recycler_check_zhengjian, getActivity());
        initData();

        // The host must be a ZiYuanManagerMainActivity, or this cast throws. onResume and the row
        // click reach the refresh flag through this field.
        activity = (ZiYuanManagerMainActivity) getActivity();

        return mMainView;
    }

    private void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        requestCertificateList = certificateManageApi.requestCertificateList(GlobalVariable.getAccessToken());
        // The dialog is shown before enqueue, and both callbacks dismiss it first, so it closes
        // whatever the outcome.
        showProgressBar();
        requestCertificateList.enqueue(new Callback<CertificateListBean>() {
            @Override
            public void onResponse(Call<CertificateListBean> call, Response<CertificateListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // datas refers to the same list the adapter receives, so a click position
                    // indexes the row that was tapped.
                    datas = response.body().returnData;
                    parseJson(response.body());
                } else {
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CertificateListBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                // A call cancelled by onDestroy ends here. Returning early skips the toast and
                // getString, which needs an attached fragment.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        // The reload is skipped after a row click has cleared the flag, so returning from the
        // detail screen keeps the current list.
        if (activity.isRefreshList) {
            initData();

        }

    }

    private void parseJson(CertificateListBean body) {
        if (body != null && body.returnData != null && body.returnData.size() != 0) {
            // A new adapter is built on each load, so the click listener has to be attached again
            // every time.
            ziYuanMainAdapter = new ZiYuanMainAdapter(mContext, body.returnData);
            recycler_check_zhengjian.setAdapter(ziYuanMainAdapter);
            ziYuanMainAdapter.notifyDataSetChanged();

            ziYuanMainAdapter.setZiyuanMainItemClick(new ZiYuanMainAdapter.ZiyuanMainItemClick() {
                @Override
                public void onItemClickListener(View view, int position) {
                    if (datas != null && datas.size() > 0) {
                        // For example, tapping the third row reads datas.get(2).certId and sends
                        // it under the key "certID".
                        int certID = datas.get(position).certId;

                        activity.isRefreshList = false;
                        Intent intent = new Intent(getActivity(), ZiYuanZhengJianActivity.class);
                        intent.putExtra("certID", certID);
                        startActivity(intent);
                    }

                }
            });
            dismissProgressBar();

        } else {
            LogPrint.logILsj(TAG, "无数据");
            // When the result is empty, both the adapter rows and datas are cleared, so no stale
            // row can be opened.
            if (ziYuanMainAdapter != null && ziYuanMainAdapter.datas != null) {
                ziYuanMainAdapter.datas.clear();
                if (datas != null) {
                    datas.clear();
                }
                ziYuanMainAdapter.notifyDataSetChanged();
            }
            dismissProgressBar();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list request if it was started, so its callbacks do not run for a destroyed
        // fragment.
        if (requestCertificateList != null && requestCertificateList.isExecuted()) {
            requestCertificateList.cancel();
        }


    }
}
