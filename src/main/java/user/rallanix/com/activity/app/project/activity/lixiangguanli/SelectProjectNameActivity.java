/*
 * Shows the project heads returned by the server and hands the tapped one back to the calling
 * activity. initView sets the title and, when NetUtils reports a network, calls getProjectHead.
 * getProjectHead shows a progress bar and enqueues a Retrofit call with the current access token.
 * Its callback fills the list through GetProjectHeadAdapter and sets a click listener that puts
 * the chosen item in the result intent under "Result" and finishes with result code 100. The call
 * is kept in a field so that onDestroy can pass it to NetUtils.cancelNet.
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
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetProjectHeadAdapter;
import user.rallanix.com.activity.app.project.bean.ProjectHeadBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class SelectProjectNameActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    /**
     * Set only inside getProjectHead, so it stays null when no request was sent because there was
     * no network.
     */
    Call<ProjectHeadBean> projectHead;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
    }

    /**
     * 返回布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("选择项目");
        // With no network no request is made, and the list stays empty.
        if (NetUtils.isNet(mContext)) {
            getProjectHead();
        }
    }


    private void getProjectHead() {
        ProjectApi projectApi;
        showProgressBar();
        projectApi = NetUtils.getRetrofit().create(ProjectApi.class);

        projectHead = projectApi.getProjectHead(GlobalVariable.getAccessToken());
        projectHead.enqueue(new Callback<ProjectHeadBean>() {
            @Override
            public void onResponse(Call<ProjectHeadBean> call, final Response<ProjectHeadBean> response) {
                // Dismissed before any branching, so the progress bar is closed on every response,
                // including the error branches below.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A body without returnData counts as a refusal from the server, and its
                        // statusDesc is shown in place of a list.
                        if (response.body().returnData != null) {
                            GetProjectHeadAdapter adapter = new GetProjectHeadAdapter(response.body().returnData);
                            // Looks the view up again from the layout if the bound field is null
                            // by the time the callback runs.
                            if (listView == null) {
                                listView = (ListView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // The position indexes returnData directly, because the
                                    // adapter was built from this same list.
                                    intent.putExtra("Result", response.body().returnData.get(position));
                                    // The caller must check for result code 100 to pick up the
                                    // selection.
                                    setResult(100, intent);
                                    finish();
                                }
                            });
                        } else {
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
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
            public void onFailure(Call<ProjectHeadBean> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });

    }

    /**
     * 取消网络请求
     **/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown; projectHead may still be null here if getProjectHead
        // never ran.
        NetUtils.cancelNet(projectHead);
    }

}
