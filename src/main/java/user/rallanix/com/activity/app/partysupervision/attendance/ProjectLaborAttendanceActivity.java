/*
 * Shows the attendance groups of the current project and opens a group's member list when one is
 * tapped. initData, also run from onResume, requests the group list only when the network is
 * available. The request carries the access token, the owner company id, the owner project id and
 * the type argument "L". A successful response is stored in returnData, which both the inner
 * adapter and the click listener index by position. A tap starts LaborAttendanceGroupActivity with
 * the group's name as "title" and its kqId as "groupId", the two extras that activity reads in
 * initView.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class ProjectLaborAttendanceActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;                   //列表
    @BindView(R.id.title)
    TextView title;
    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        if (NetUtils.isNet(mContext)){
            getGroupData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;//通用activity组件
    }

    @Override
     protected void initView(Bundle savedInstanceState)  {
        // The title is fixed text rather than an intent extra.
        title.setText("项目劳务考勤");
    }

    /**
     * Replaced on each successful fetch. MyGroupAdapter.getView reads this field rather than the
     * list passed to its constructor, so rows drawn after a refetch come from the newest list.
     */
    List<GroupListBean.ReturnDataBean> returnData;
    private void getGroupData() {
        OwnerApi requestSerives = NetUtils.getRetrofit().create(OwnerApi.class);
        Call<GroupListBean> call = requestSerives
                .getGroupList(GlobalVariable.getAccessToken(), GlobalVariable.getOwnerCompanyid(),
                        GlobalVariable.getOwnerProjid(), "L");
        showProgressBar();
        call.enqueue(new retrofit2.Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, Response<GroupListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            MyGroupAdapter reportAdapter = new MyGroupAdapter(returnData);
                            if (listView == null) {
                                listView = (ListView) findViewById(R.id.listView);
                            }
                            listView.setAdapter(reportAdapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                    Intent inten = new Intent(ProjectLaborAttendanceActivity.this, LaborAttendanceGroupActivity.class);
                                    inten.putExtra("title", returnData.get(position).groupName);
                                    // kqId becomes the "groupId" extra, which the next screen
                                    // passes to its member-list request.
                                    inten.putExtra("groupId", returnData.get(position).kqId);
                                    startActivity(inten);
                                }
                            });
                        } else {
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // Here a null body shows the failure toast, whereas a null returnData
                        // shows the no-data toast and logs the server's statusDesc.
                        toastOnFailure();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on every resume replaces returnData and installs a new adapter and listener.
        initData();
    }

    /**
     * Draws one row per group using the list_kaoqin layout. Row content comes from the outer
     * returnData, which is set from the same list just before the adapter is built.
     */
    public class MyGroupAdapter extends DefaultBaseAdapter{
        public MyGroupAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView,viewGroup, R.layout.list_kaoqin,
                    position);
            TextView tv_left = (TextView) viewHolder.getView(R.id.tv_left);
            TextView tv_right = (TextView) viewHolder.getView(R.id.tv_right);
            // TextUtils.isEmpty is true for both null and "", so a group with no name shows 无 on
            // the left.
            if (TextUtils.isEmpty(returnData.get(position).groupName)) {
                tv_left.setText("无");
            } else {
                tv_left.setText(""+ returnData.get(position).groupName);
            }
            // A missing or empty leader blanks the right text instead of showing the 无 placeholder
            // used for group names.
            if (!TextUtils.isEmpty(returnData.get(position).groupLeader)) {
                tv_right.setText("" + returnData.get(position).groupLeader );
            } else {
                tv_right.setText("");
            }
            return viewHolder.getConvertView();
        }
    }
}
