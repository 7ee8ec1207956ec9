/*
 * Loads a list of auditors from the server, shown under the title "选择项目经理", and returns the row
 * the user taps. initView starts the request when the network is available; initData does nothing.
 * The response list feeds a GetAuditorsAdapter. A tap puts that list's item under the "Result"
 * extra and closes the screen with result code 101.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetAuditorsAdapter;
import user.rallanix.com.activity.app.project.bean.ProgectManagerListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class GetAuditorsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("选择项目经理");
        if (NetUtils.isNet(mContext)) {
            getAuditors();
        }
    }

    private void getAuditors() {
        showProgressBar();
        // Requests the auditors with the current access token; the call is not kept in a field, so
        // nothing cancels it when the screen closes.
        NetUtils.getRetrofit().create(ProjectApi.class).getAuditors(GlobalVariable.getAccessToken()).enqueue(new retrofit2.Callback<ProgectManagerListBean>() {
            @Override
            public void onResponse(Call<ProgectManagerListBean> call, final Response<ProgectManagerListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only a null returnData shows the server's statusDesc; an empty list
                        // still sets an empty adapter.
                        if (response.body().returnData != null) {
                            GetAuditorsAdapter adapter = new GetAuditorsAdapter(response.body().returnData);
                            // The view is looked up again if the bound field is null, so
                            // setAdapter always has a ListView to work on.
                            if (listView == null) {
                                listView = (ListView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // The adapter was built from this same returnData list, so
                                    // position picks the tapped row's item from the response body.
                                    intent.putExtra("Result", response.body().returnData.get(position));
                                    // Result code 101 tells the calling screen that an auditor was
                                    // chosen; the screen closes right after.
                                    setResult(101, intent);
                                    finish();
                                }
                            });
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT( response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<ProgectManagerListBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }
}
