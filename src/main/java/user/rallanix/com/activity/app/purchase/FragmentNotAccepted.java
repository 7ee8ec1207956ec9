/*
 * Fetches a list of issue records from PurchaseApi.getIssueList, shows them through
 * GetIssueListAdapter, and lets the user send the checked rows on to AddTransferReceivedActivity.
 * Loading starts in onCreateView through initData, and only when NetUtils.isNet reports a
 * connection. The same fetch runs again when a started activity returns result code 500. The
 * adapter is shared between the response callback and the commit handler, so commit only logs
 * until a response has arrived. The pending call is kept in a field so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetIssueListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.PurchaseBodyListLateBean;
import user.rallanix.com.activity.office.log.fragment.BaseLogFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class FragmentNotAccepted extends BaseLogFragment {
    /**
     * Null until a successful response with non-null returnData arrives. Each reload replaces it
     * with a new adapter over the new list.
     */
    GetIssueListAdapter adapter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.commit)
    TextView commit;
    private Call call;
    /**
     * Holds the checked rows for the current commit. It is cleared rather than rebuilt, so each
     * commit sends only the present selection.
     */
    ArrayList<PurchaseBodyListLateBean.ReturnDataBean> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mMainView comes from BaseLogFragment and is kept so getData can look up the list view
        // again later.
        mMainView = inflater.inflate(R.layout.activity_allocation_list, container, false);
        ButterKnife.bind(this, mMainView);
        initData();
        return mMainView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    private void initData() {
        if (NetUtils.isNet(mContext))
            getData();
    }


    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (adapter != null) {
                    if (data == null){
                        data = new ArrayList<>();
                    }else {
                        data.clear();
                    }
                        // Example: with three rows where only the second is checked, data ends up
                        // holding that one bean, and the intent carries a list of size 1.
                        for (int i = 0; i < adapter.datas.size(); i++) {
                            if (adapter.datas.get(i).isChecked) {
                                data.add(adapter.datas.get(i));
                            }
                        }
                        if (data.size() > 0){
                            Intent intent = new Intent(getActivity().getApplicationContext(), AddTransferReceivedActivity.class);
                            // Declaring data as an ArrayList lets it go straight into
                            // putParcelableArrayListExtra.
                            intent.putParcelableArrayListExtra("bean", data);
                            // Only resultCode is checked in onActivityResult, so the request code
                            // 505 does not decide whether the list reloads.
                            startActivityForResult(intent,505);
                        }else {
                            ToastUtils.showToast(mContext,"请选择要接收的调拨");
                        }
                } else {
                    LogPrint.FT("adapter==null");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a response from arriving after the fragment is gone.
        NetUtils.cancelNet(call);
    }

    private void getData() {
        call = NetUtils.getRetrofit().create(PurchaseApi.class).getIssueList(GlobalVariable.getAccessToken(),"0",0);
        call.enqueue(new Callback<PurchaseBodyListLateBean>() {
            @Override
            public void onResponse(Call<PurchaseBodyListLateBean> call, Response<PurchaseBodyListLateBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            List<PurchaseBodyListLateBean.ReturnDataBean> returnData = response.body().returnData;
                            adapter = new GetIssueListAdapter(mContext, returnData);
                            // If the bound field is null, the list is found again in the retained
                            // root view before the adapter is set.
                            if(listView == null){
                                listView = (ListView) mMainView.findViewById(R.id.listView);
                            }
                            listView.setAdapter(adapter);
                        } else {
                            // A body without returnData is treated as a server-side refusal, and
                            // its statusDesc is shown and logged.
                            ToastUtils.showToast(mContext, response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        ToastUtils.showToast(mContext, "服务器出错:" + response.message());
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PurchaseBodyListLateBean> call, Throwable t) {
                // A network failure only hides the progress bar; no message is shown.
                dismissProgressBar();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity that reports 500 triggers a reload, and only when the network
        // check passes.
        if (resultCode == 500){
            //刷新
            if (NetUtils.isNet(mContext)){
                getData();
            }
        }
    }
}
