/*
 * Shows the allocation-issue documents as a list and opens the detail screen for the tapped one.
 * Each onResume with a network connection calls getData. getData cancels any pending request held
 * in call, enqueues a new one, and on a reply body installs a new adapter and item click handler.
 * The detail screen is started for a result, and a result code of 499 closes this screen too.
 * onDestroy hands the last request to NetUtils.cancelNet.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.purchase.adapter.GetAllocateIssueListAdapter;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;

/**
 * 采购：选择调拨发出
 */
public class SeleteAssignedIssueActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_view)
    TextView tvView;
    /**
     * Latest list request, passed to NetUtils.cancelNet before each new request and when the
     * screen is destroyed.
     */
    private Call call;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("选择调拨发出");
    }

    @OnClick({R.id.tv_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view:
                break;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    /**
     * 调拨发出单据列表
     */
    private void getData() {
        showProgressBar();
        PurchaseApi requestServices = NetUtils.getRetrofit().create(PurchaseApi.class);
        // Cancelling first keeps at most one list request pending when onResume fires again before
        // a reply arrives.
        NetUtils.cancelNet(call);
        call = requestServices.getAllocateIssueList(GlobalVariable.getAccessToken());
        call.enqueue(new retrofit2.Callback<AllocateIssueListBean>() {
            @Override
            public void onResponse(Call<AllocateIssueListBean> call, Response<AllocateIssueListBean> response) {
                dismissProgressBar();
                if (response.body() != null) {
                    // Captured as final so the click handler indexes the same list the adapter was
                    // built from; a later reload installs a new adapter and listener together.
                    final List<AllocateIssueListBean.ReturnDataBean> returnData = response.body().returnData;
                    GetAllocateIssueListAdapter getNotAcceptedBillListAdapter = new GetAllocateIssueListAdapter(returnData);
                    listView.setAdapter(getNotAcceptedBillListAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(SeleteAssignedIssueActivity.this, NotAcceptedDetails.class);
                            intent.putExtra("bean", returnData.get(position));
                            startActivityForResult(intent, 401);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<AllocateIssueListBean> call, Throwable t) {
                // A request cancelled by a newer getData or by onDestroy also ends here; returning
                // early stops it from dismissing the newer request's progress bar or showing a
                // server error.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from the detail screen;
        // with no network nothing is requested and the old list stays.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked; only result code 499 from the started screen closes
        // this one as well.
        if (resultCode == 499) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
