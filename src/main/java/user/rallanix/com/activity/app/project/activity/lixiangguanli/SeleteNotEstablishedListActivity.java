/*
 * Lists the projects returned by the server and hands the tapped one back to the calling activity
 * with result code 699. initView only sets the title, while initData calls getData when NetUtils
 * reports a network. getData enqueues selectProjectAll with the access token and fills the list
 * through ProjectListAllAdapter. On a tap, it puts the chosen ReturnDataBean in the result intent
 * under "Result". This screen shows no progress bar while it loads.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.ProjectListAllAdapter;
import user.rallanix.com.activity.app.project.bean.NotEstablishedListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class SeleteNotEstablishedListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        if (NetUtils.isNet(mContext)) {
            getData();
        }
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
        title.setText("立项项目列表");

    }

    private void getData() {

        // Only logged; the request itself sends nothing but the access token.
        LogPrint.FT("GlobalVariable.getUserId()" + GlobalVariable.getUserId());
        ProjectApi projectListAllApi = NetUtils.getRetrofit().create(ProjectApi.class);
        Call<NotEstablishedListBean> call = projectListAllApi.selectProjectAll(GlobalVariable.getAccessToken());
        call.enqueue(new Callback<NotEstablishedListBean>() {
            @Override
            public void onResponse(Call<NotEstablishedListBean> call, Response<NotEstablishedListBean> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            // Made final so the click listener below reads the same list the
                            // adapter was built from, and positions line up with its items.
                            final List<NotEstablishedListBean.ReturnDataBean> returnData = response.body().returnData;
                            ProjectListAllAdapter adapter = new ProjectListAllAdapter(returnData);
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // The cast selects the Serializable overload of putExtra, and
                                    // the caller reads the item back under the key Result.
                                    intent.putExtra("Result", (Serializable) returnData.get(position));
                                    // The caller must match result code 699 to accept the
                                    // selection.
                                    setResult(699, intent);
                                    finish();
                                }
                            });
                        } else {
                            // A missing returnData is shown to the user as no data found, while
                            // the server's statusDesc goes only to the log.
                            toast("查询无数据");
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // An HTTP success with an empty body is treated the same as a failed
                        // status.
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<NotEstablishedListBean> call, Throwable t) {
                // Network and conversion failures both end here with the generic server error, and
                // the message is also logged.
                ToastUtils.showToast(mContext, getString(R.string.server_error));
                LogPrint.FT("服务器出错:" + t.getMessage());
            }
        });
    }


}
