/*
 * Shows the detail rows of one transfer in a ListView, identified by the "dbId" string extra. Each
 * onResume calls getData while online. getData cancels the previous request, sends a new Retrofit
 * request and, on success, sets a new GetIssueIdsAdapter built from the returned rows. Error paths
 * show a toast and log the reason.
 */
package user.rallanix.com.activity.app.project.activity.wuziguanli;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.purchase.bean.IssueDetailBean;
import user.rallanix.com.adapter.GetIssueIdsAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class IssueDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_view)
    TextView tvView;
    String dbId;

    @Override
    protected void onClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_transfer_received;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("调拨接收详情");
        commit.setVisibility(View.GONE);

        // Read in initView, so the id is set before onResume sends the first request.
        dbId = getIntent().getStringExtra("dbId");

    }

    private void getData() {
        //转圈圈
        showProgressBar();
        // Cancelling the previous call keeps only one request pending when onResume runs again
        // before a response has arrived.
        if (issueIds != null) {
            issueIds.cancel();
        }
        issueIds = NetUtils.getRetrofit().create(ProjectApi.class).getIssueIds(GlobalVariable.getAccessToken(), dbId);
        issueIds.enqueue(new Callback<IssueDetailBean>() {
            @Override
            public void onResponse(Call<IssueDetailBean> call, Response<IssueDetailBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {
                            List<IssueDetailBean.ReturnDataBean> returnData = response.body().getReturnData();
                            GetIssueIdsAdapter adapter = new GetIssueIdsAdapter(returnData);
                            // Looks the view up again in case the bound field is null when the
                            // response arrives.
                            if (listView == null) {
                                listView = (ListView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(adapter);
                        }else {
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }else {
                        toastOnFailure();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                }else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<IssueDetailBean> call, Throwable t) {
                // A cancelled call has been replaced by a newer one, so returning here leaves the
                // progress bar and error toast to that newer call.
                if (call.isCanceled()) {
                    return;
                }
                dismissProgressBar();
                toastOnFailure();
                LogPrint.FT(t.getMessage());
            }
        });
    }

    private Call<IssueDetailBean> issueIds;

    @Override
    public void onResume() {
        // The detail is fetched again each time the screen returns to the foreground, and only
        // while the device is online.
        if (NetUtils.isNet(mContext)) {
            getData();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Earlier calls are cancelled in getData, so only the most recent one can still be pending.
        super.onDestroy();
        NetUtils.cancelNet(issueIds);
    }
}
