/*
 * Shows the work groups of one project, loaded from the server, and returns the group the user
 * taps to the calling screen. The project id comes from the launching intent and is stored in
 * projectId, which getCwaGroup then sends with the access token, so the request only makes sense
 * once initView has read that extra. A good reply fills the list, and tapping a row sends that
 * entry back under "Result" with result code 102 and closes the screen. The pending call is kept
 * in a field so onDestroy can cancel it.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetCwaGroupAdapter;
import user.rallanix.com.activity.app.project.bean.CwaGroupListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class GetCwaGroupActivity extends BaseActivity {
    /**
     * Set to -1 when the intent has no "projectId" extra, and that value is sent unchanged in the
     * request.
     */
    private int projectId;

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Raw Call kept as a field only so onDestroy can cancel a request that is still running.
     */
    Call call;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // Without a network nothing is requested, so the list stays empty and no message is shown
        // here.
        if (NetUtils.isNet(mContext)) {
            getCwaGroup();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("选择班组 ");
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    /**
     * 查询工程项目班组
     */
    private void getCwaGroup() {
        showProgressBar();
        // The new call replaces the field, so onDestroy always cancels the most recent request.
        call=NetUtils.getRetrofit().create(ProjectApi.class).getCwaGroup(GlobalVariable.getAccessToken(), projectId);
        call.enqueue(new Callback<CwaGroupListBean>() {
            @Override
            public void onResponse(Call<CwaGroupListBean> call, final Response<CwaGroupListBean> response) {
                // The progress bar is dismissed first, so every branch below leaves it hidden.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            // An empty list shows a toast and returns before an adapter is set, so
                            // no rows are shown.
                            if(response.body().returnData.size()==0){
                                toast("没有数据");
                                return;
                            }
                            GetCwaGroupAdapter adapter = new GetCwaGroupAdapter(response.body().returnData);
                            // Looks the list up by id again if the bound field is still null.
                            if (listView == null) {
                                listView = (ListView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent=new Intent();
                                    // The listener closes over response, so the chosen element is
                                    // read from the same returnData list that built the adapter.
                                    intent.putExtra("Result",response.body().returnData.get(position));
                                    // Result code 102 lets the caller's onActivityResult tell a
                                    // chosen group apart from a plain back press.
                                    setResult(102,intent);
                                    finish();
                                }
                            });
                        } else {
                            // A body with a null returnData counts as a server-side refusal, so
                            // the server's statusDesc is shown and logged.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    // Non-2xx HTTP status; only the generic server error is shown.
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CwaGroupListBean> call, Throwable t) {
                // Network or parsing failure: the progress bar is cleared and a generic error is
                // shown, and the Throwable is not logged.
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }
}
