/*
 * Lists the members of one attendance group and opens a member's detail screen when a row is
 * tapped. initView reads the group id and title from the launching intent. initData, which
 * onResume also calls, fetches the member list only when the network is available. The response
 * builds a GetGroupMemberListAdapter and a click listener that starts StaffDetailsActivity with
 * the member's name, the group id and the member's kqrId. onDestroy cancels the call held at that
 * moment.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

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
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;
import user.rallanix.com.adapter.GetGroupMemberListAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class LaborAttendanceGroupActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;                      //班组列表、考勤记录 公用
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds the "groupId" extra, or 0 when the intent carries none.
     */
    int groupId;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        // While offline, no request is made and the list keeps whatever adapter it had.
        if (NetUtils.isNet(mContext)) {
            getGroupData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;//通用activity组件
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        groupId = getIntent().getIntExtra("groupId", 0);
        title.setText(getIntent().getStringExtra("title"));
    }

    /**
     * Replaced on every fetch, so onDestroy cancels whichever call was started last.
     */
    Call<GroupMemberListBean> call;

    /*=======获取班组成员列表======*/
    private void getGroupData() {
        call = NetUtils.getRetrofit().create(OwnerApi.class)
                .getGroupMemberList(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(), groupId);
        // Both callbacks dismiss the progress bar first, whatever the outcome.
        showProgressBar();
        call.enqueue(new retrofit2.Callback<GroupMemberListBean>() {
            @Override
            public void onResponse(Call<GroupMemberListBean> call, final Response<GroupMemberListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            GetGroupMemberListAdapter reportAdapter = new GetGroupMemberListAdapter(response.body().returnData);
                            if (listView == null) {
                                // Falls back to a direct lookup if the bound field is null when
                                // the response arrives.
                                listView = (ListView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(reportAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    Intent inten = new Intent(LaborAttendanceGroupActivity.this, StaffDetailsActivity.class);
                                    // position indexes the same returnData list the adapter was
                                    // built from, taken from the final response captured by this
                                    // listener.
                                    inten.putExtra("title", response.body().returnData.get(position).memberName);
                                    inten.putExtra("groupId", groupId);
                                    // The member's kqrId goes out as the "id" extra.
                                    inten.putExtra("id", response.body().returnData.get(position).kqrId);
                                    startActivity(inten);
                                }
                            });
                        } else {
                            // A missing returnData or a missing body shows the no-data toast,
                            // while a non-2xx status or a network failure shows the failure toast.
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toastNoData();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GroupMemberListBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground fetches the list again.
        initData();
    }
}
