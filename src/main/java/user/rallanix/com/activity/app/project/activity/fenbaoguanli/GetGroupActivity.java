/*
 * Shows the project's work groups in a list and returns the tapped one to the screen that opened
 * it. initView reads projectId, and initData requests the list only when NetUtils reports a
 * connection. The callback fills the list, or toasts when the list is empty or missing. Tapping a
 * row puts that group under the "Result" extra, sets result code 102 and closes.
 */
package user.rallanix.com.activity.app.project.activity.fenbaoguanli;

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
import user.rallanix.com.activity.app.project.adapter.GetGroupAdapter;
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class GetGroupActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Pending list request, passed to NetUtils.cancelNet in onDestroy.
     */
    Call call;

    /**
     * -1 when the starting intent lacks the extra; it is sent unchanged in the list request.
     */
    private int projectId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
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
        title.setText("选择班组");
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    /**
     * 获取班组列表
     */
    private void getCwaGroup() {
        // The literal "L" and 0 are fixed arguments of getGroupList and are the same on every
        // call.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getGroupList(GlobalVariable.getAccessToken(), projectId, "L", 0);
        call.enqueue(new Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, final Response<GroupListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // A successful response with a null body shows no message at all.
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            // An empty list only toasts, which leaves the screen blank with no row
                            // to pick.
                            if (response.body().returnData.size() == 0) {
                                toast("没有数据");
                            } else {
                                GetGroupAdapter adapter = new GetGroupAdapter(response.body().returnData);
                                // Looks the list view up again if its field is null before the
                                // adapter is set.
                                if (listView == null) {
                                    listView = (ListView) findViewById(R.id.listView);
                                }
                                listView.setAdapter(adapter);
                                // The listener reads from the same response body the adapter was
                                // built from, so position maps directly to the group shown in that
                                // row.
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        GroupListBean.ReturnDataBean result = response.body().returnData.get(position);
                                        intent.putExtra("Result", result);
                                        setResult(102, intent);
                                        finish();
                                    }
                                });
                            }

                        } else {
                            // A null returnData shows the server's statusDesc.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    }
                } else {
                    toast("没有数据");
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                dismissProgressBar();
                // A failed request only logs its stack trace; the list stays empty and no message
                // appears.
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }
}
