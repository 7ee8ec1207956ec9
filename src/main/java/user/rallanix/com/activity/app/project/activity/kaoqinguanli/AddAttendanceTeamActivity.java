/*
 * Collects one or more team entries in a RecyclerView and submits them all in a single save
 * request. initView reads the project id and type from the intent and seeds one entry. It passes
 * mList to AddAttendanceAdapter and registers this activity for the adapter's add and remove
 * callbacks, which change mList and then refresh the adapter. On submit, checkList requires a name
 * and a leader in every entry before postData sends the list with the access token. A success
 * response closes the screen, and onDestroy cancels any request still pending.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.AddAttendanceAdapter;
import user.rallanix.com.activity.app.project.bean.GroupBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.ToastUtils;

public class AddAttendanceTeamActivity extends ZKBaseActivity implements AddAttendanceAdapter.TeamChangeListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy_addattendance)
    RecyclerView recy_addAttendance;
    AddAttendanceAdapter mAdapter;
    /**
     * Holds the most recent save request so onDestroy can cancel it; it is still null when
     * onDestroy runs if nothing was submitted.
     */
    private Call call;
    List<GroupBean> mList;
    private int projectId;
    private String type;
    @BindView(R.id.tv_addattendance_submit)
    TextView mTv_addAttendance;
    @Override
    public void initView() {
        recy_addAttendance.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // Defaults to -1 when the extra is absent, and it must be read before addMember because
        // each new entry copies projectId and type at creation.
        projectId = getIntent().getIntExtra("projectId", -1);
        type = getIntent().getStringExtra("type");
        // Seeds one blank entry so the screen opens with a row to fill in.
        addMember();
        mAdapter=new AddAttendanceAdapter(mList,this);
        mAdapter.setTeamListener(this);
        recy_addAttendance.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        title.setText("新增班组");
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_addattendanceteam;
    }
    @OnClick({
            R.id.tv_addattendance_submit
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_addattendance_submit:
                checkList();
                break;
        }
    }
    /**
     * Counts the entries that pass both checks until the first failure, which shows a toast with
     * the entry's 1-based number and stops the loop. Only when every entry passes does checkTag
     * equal the list size. For example, with three entries where the second has no leader,
     * checkTag ends at 1 and nothing is sent. An empty list gives 0 == 0 and is posted.
     */
    void checkList(){
        int checkTag=0;
        for(int i=0;i<mList.size();i++){
            if(TextUtils.isEmpty(mList.get(i).groupName)){
                ToastUtils.showToast(AddAttendanceTeamActivity.this,"请填写第"+(i+1)+"组名称");
                break;
            }
            if(TextUtils.isEmpty(mList.get(i).groupLeader)){
                ToastUtils.showToast(AddAttendanceTeamActivity.this,"请填写第"+(i+1)+"组组长名");
                break;
            }
            checkTag++;
        }
        if(checkTag==mList.size()){
            postData();
        }
    }
    /**
     * 添加班组
     */
    void postData() {
        SaveGroupListBean progectStatus = new SaveGroupListBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        // Sends the live mList rather than a snapshot, so it carries whatever the entries hold at
        // this moment.
        progectStatus.groupList = mList;
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        call = projectApi.saveGroupList(progectStatus);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status code "0000" counts as success. Any other code, an empty
                        // body, an HTTP error or a network failure shows a toast and keeps the
                        // screen open for another try.
                        if ("0000".equals(response.body().getStatusCode())) {
                            ToastUtils.showToast(mContext,"新增成功");
                            finish();
                        } else {
                            ToastUtils.showToast(mContext,"新增失败");

                        }
                    } else {
                        ToastUtils.showToast(mContext,getString(R.string.server_error));

                    }
                } else {
                    ToastUtils.showToast(mContext,getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    @Override
    public void teamRemove(int postion) {
        // The entry is removed by its position, and the whole list is redrawn so the rows after it
        // move up.
        mList.remove(postion);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void teamAdd(int postion) {
        // The position argument is ignored, and the new entry is always appended at the end.
        addMember();
        mAdapter.notifyDataSetChanged();
    }
    void addMember(){
        // Each new entry carries the project id, type and current user id, while its name and
        // leader are left empty for the user to fill in.
        GroupBean groupBean = new GroupBean();
        groupBean.initialProjectId = projectId;
        groupBean.groupTypeSign = type;
        groupBean.loginUserId= GlobalVariable.getUserId();
        mList.add(groupBean);
    }
}
