/*
 * Shows the licence list and opens the detail screen for a tapped row. onCreateView starts one
 * load, with no progress dialog. onResume loads again while the host ZiYuanManagerMainActivity has
 * isRefreshList set. Tapping a row clears that flag and starts ZiYuanZhengZhaoActivity with the
 * row's licId. The response list is kept in datas so that click positions map to ids.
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
import user.rallanix.com.activity.app.ziyuan.activity.certificatemanagement.ZiYuanZhengZhaoActivity;
import user.rallanix.com.activity.app.ziyuan.adapter.ZhengZhaoListAdapter;
import user.rallanix.com.activity.app.ziyuan.bean.ZhengZhaoListBean;
import user.rallanix.com.activity.app.ziyuan.retrofit.CertificateManageApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * <pre>
 * *     desc   : 执照列表
 * * </pre>
 */

public class FragmentZiYuanZhengZhao extends BaseFragment {
    protected int PAGE;

    private String TAG = "FragmentZiYuanZhengZhao";


    /**
     * This field hides BaseFragment's mContext. onAttach fills both, the base one through the
     * super call.
     */
    protected Context mContext;
    protected View mMainView;

    private RecyclerView recycler_check_zhengzhao;
    private Call<ZhengZhaoListBean> requestZhengZhaoList;
    private ZhengZhaoListAdapter zhengZhaoListAdapter;
    private List<ZhengZhaoListBean.ReturnDataBean> datas = new ArrayList<>();

    private ZiYuanManagerMainActivity activity;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mContext = activity.getApplicationContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_zhengzhao, container, false);
        recycler_check_zhengzhao = (RecyclerView) mMainView.findViewById(R.id.recycler_check_zhengzhao);
        initRecyclerView(recycler_check_zhengzhao, getActivity());
        initData();

        // The host must be a ZiYuanManagerMainActivity, or this cast throws. onResume and the row
        // click use its isRefreshList flag.
        activity = (ZiYuanManagerMainActivity) getActivity();

        return mMainView;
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

    private void initData() {
        Retrofit retrofit = NetUtils.getRetrofit();
        CertificateManageApi certificateManageApi = retrofit.create(CertificateManageApi.class);
        requestZhengZhaoList = certificateManageApi.requestZhengZhaoList(GlobalVariable.getAccessToken());

        requestZhengZhaoList.enqueue(new Callback<ZhengZhaoListBean>() {
            @Override
            public void onResponse(Call<ZhengZhaoListBean> call, Response<ZhengZhaoListBean> response) {
                if (response.isSuccessful()) {
                    // A null returnData skips parseJson, so the previous list stays on screen. An
                    // empty list reaches parseJson's else branch and clears it.
                    if (response.body().returnData != null) {
                        datas = response.body().returnData;
                        parseJson(response.body());
                    }

                } else {
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ZhengZhaoListBean> call, Throwable t) {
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

    private void parseJson(ZhengZhaoListBean body) {
        if (body != null && body.returnData != null && body.returnData.size() != 0) {
            // A new adapter is built on each non-empty load, and the click listener is attached to
            // it again.
            zhengZhaoListAdapter = new ZhengZhaoListAdapter(mContext, body.returnData);
            recycler_check_zhengzhao.setAdapter(zhengZhaoListAdapter);
            zhengZhaoListAdapter.notifyDataSetChanged();

            zhengZhaoListAdapter.setZhengZhaoItemClick(new ZhengZhaoListAdapter.ZhengZhaoItemClick() {
                @Override
                public void onItemClickListener(View view, int position) {
                    if (datas != null && datas.size() > 0) {
                        // The tapped position indexes datas, so the second row sends
                        // datas.get(1).licId under the key "licId".
                        int licID = datas.get(position).licId;
                        activity.isRefreshList = false;
                        Intent intent = new Intent(getActivity(), ZiYuanZhengZhaoActivity.class);
                        intent.putExtra("licId", licID);
                        startActivity(intent);
                    }

                }
            });

        } else {
            LogPrint.logILsj(TAG, "无数据");
            // When the result is empty, the adapter rows are cleared so that the previous licences
            // disappear.
            if (zhengZhaoListAdapter != null && zhengZhaoListAdapter.datas != null) {
                zhengZhaoListAdapter.datas.clear();
                zhengZhaoListAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list request if it was started, so its callbacks do not run for a destroyed
        // fragment.
        if (requestZhengZhaoList != null && requestZhengZhaoList.isExecuted()) {
            requestZhengZhaoList.cancel();
        }


    }
}
