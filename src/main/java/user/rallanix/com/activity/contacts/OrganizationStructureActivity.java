/*
 * Loads every department with its members from the server and shows them as an expandable list,
 * one group per department. initData sends the request when NetUtils reports a network, and the
 * callback passes the body to parseJson. parseJson builds index-aligned group labels and member
 * counts plus a label-to-members map for the adapter, and saves each member with an hxUName into
 * DemoHelper's contact list. In choose mode, tapping a member returns that member's details
 * through setResult and closes the screen. parseJson uses the list view found in initView, and
 * onDestroy cancels the request once it has been sent.
 */
package user.rallanix.com.activity.contacts;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.DemoHelper;
import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.bean.UserDepAllBean;
import user.zhuku.com.adapter.OSExpandableListAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.domain.OSUserBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.UserManageApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 组织架构列表
 */
public class OrganizationStructureActivity extends ZKBaseActivity {
    private  String TAG="OrganizationStructureActivity";
    private ImageView iv_appexa_back;
    private TextView tv_project_title;
    private ExpandableListView simple_expandableELV;
    OSExpandableListAdapter adapter;
    private boolean mChoose;//选择模式：点击成员后返回结果
    /**
     * Kept so onDestroy can cancel it; stays null when initData finds no network.
     */
    private Call<UserDepAllBean> dep;
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays false when the extra is absent, so taps on members then do nothing.
            mChoose = intent.getBooleanExtra("isChoose", false);
        }
        iv_appexa_back=(ImageView)findViewById(R.id.iv_appexa_back);
        tv_project_title=(TextView)findViewById(R.id.tv_project_title);
        simple_expandableELV=(ExpandableListView)findViewById(R.id.simple_expandableELV);

        tv_project_title.setText("组织架构");
        // Passing null removes the list's built-in group arrow.
        simple_expandableELV.setGroupIndicator(null);
    }

    @Override
    public void initListener() {
        iv_appexa_back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no network no request is sent, no progress bar is shown and the list stays empty
        // without any message.
        if (NetUtils.isNet(mContext)){
            Retrofit retrofit = NetUtils.getRetrofit();
            UserManageApi manageApi = retrofit.create(UserManageApi.class);
            dep = manageApi.getAllUserDep(GlobalVariable.getAccessToken());
            // Both onResponse and onFailure dismiss the progress bar first, so it closes whichever
            // way the call ends.
            showProgressBar();
            // Retrofit on Android delivers these callbacks on the main thread by default, which
            // lets parseJson update views directly.
            dep.enqueue(new Callback<UserDepAllBean>() {
                @Override
                public void onResponse(Call<UserDepAllBean> call, Response<UserDepAllBean> response) {
                    dismissProgressBar();
                    // A 2xx status can still carry a null body; parseJson handles that case
                    // itself.
                    if (response.isSuccessful()) {
                        String  json = String.valueOf(response.body());
                        LogPrint.w("response.isSuccessful:" + json);
                        UserDepAllBean body = response.body();
                        parseJson(body);
                    } else {
                        try {
                            // The toast comes before reading the error body, so the user sees it
                            // even if string() throws the IOException caught below.
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDepAllBean> call, Throwable t) {
                    dismissProgressBar();
                    t.printStackTrace();
                    ToastUtils.showToast(OrganizationStructureActivity.this, getString(R.string.server_error));
                }
            });
        }
    }

    /** 解析json并加载到列表数据中*/
    private void parseJson (UserDepAllBean body){
        // A null body and empty returnData give the same toast, and both leave any adapter set
        // earlier in place.
        if (body==null){
            ToastUtils.showToast(mContext,"查询无数据");
            return;
        }
        List<UserDepAllBean.ReturnDataBean> data = body.returnData;
        if (data==null||data.size()==0){
            ToastUtils.showToast(mContext,"查询无数据");
            return;
        }
        LogPrint.w("data:" + data.toString());
        // header and number are filled in step: entry i of each describes department i.
        ArrayList<String> header = new ArrayList<>();
        ArrayList<String> number = new ArrayList<>();
        HashMap<String, List<OSUserBean>> hashMap = new HashMap<String, List<OSUserBean>>();
        for (int i = 0; i < data.size(); i++) {
            //部门名称
            header.add(data.get(i).deptName+":"+data.get(i).id);
            // The member count is stored as text, so a department with 4 members adds "4".
            number.add(""+data.get(i).sysUserCollection.size());
            ArrayList<OSUserBean> child = new ArrayList<>();
            for (int y = 0; y < data.get(i).sysUserCollection.size(); y++) {
                OSUserBean osUserBean = new OSUserBean();
                UserDepAllBean.ReturnDataBean.SysUserCollectionBean collectionBean = data.get(i).sysUserCollection.get(y);
                osUserBean.userName = collectionBean.userName;
                osUserBean.userPhone = collectionBean.userPhoneNum;
                osUserBean.userPost = collectionBean.userLevel;
                osUserBean.picUrl = collectionBean.userHeadImg;
                osUserBean.UserId = collectionBean.userId;
                osUserBean.hxUName=collectionBean.hxUName;
                osUserBean.deptName=collectionBean.deptName;
                osUserBean.deptId=collectionBean.deptId;
                LogPrint.w("osUserBean:" + osUserBean);
                // Only members with an hxUName go into the contact list; members without one still
                // appear in the department list.
                if (!TextUtils.isEmpty(osUserBean.hxUName)) {
                    // An existing contact is updated in place; otherwise a new one is created for
                    // this hxUName.
                    EaseUser user = DemoHelper.getInstance().getContactList().get(osUserBean.hxUName);
                    if (user == null) {
                        user = new EaseUser(osUserBean.hxUName);
                    }
                    // The nickname falls back to userAccount when userName is empty.
                    if (TextUtils.isEmpty(osUserBean.userName)) {
                        user.setNick(collectionBean.userAccount);
                    } else {
                        user.setNick(osUserBean.userName);
                    }
                    // An empty picture URL is replaced by a fixed default avatar address.
                    if (!TextUtils.isEmpty(osUserBean.picUrl)) {
                        user.setAvatar(osUserBean.picUrl);
                    } else {
                        user.setAvatar("http://avatars.example/upload/images/default_head_portrait.png");
                    }
                    // With an empty userAccount the phone is not set, so a reused contact keeps
                    // its earlier value.
                    if (!TextUtils.isEmpty(collectionBean.userAccount)) {
                        user.phone = collectionBean.userAccount;
                    }
                    DemoHelper.getInstance().saveContact(user);
                }
                child.add(osUserBean);
            }
            hashMap.put(header.get(i), child);
        }
        // Group i is drawn from header i, number i and hashMap.get(header i).
        adapter = new OSExpandableListAdapter(this, header, number, hashMap);
        simple_expandableELV.setAdapter(adapter);
        // The listener is set again on every successful load and reads the header and hashMap of
        // that load.
        simple_expandableELV.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Outside choose mode nothing happens, and returning false leaves the click
                // unconsumed.
                if (mChoose){
                    // The group label leads back to the member list, so group 1, child 0 gives the
                    // first member of the second department.
                    List<OSUserBean> been = hashMap.get(header.get(groupPosition));
                    OSUserBean osUserBean = been.get(childPosition);

                    Intent intent = new Intent();
                    intent.putExtra("id",osUserBean.UserId);
                    intent.putExtra("name",osUserBean.userName);
                    intent.putExtra("url",osUserBean.picUrl);
                    intent.putExtra("deptId",osUserBean.deptId);
                    intent.putExtra("deptName",osUserBean.deptName);
                    // The caller receives result code 500 with the extras "id", "name", "url",
                    // "deptId" and "deptName".
                    setResult(500,intent);
                    LogPrint.w("--osUserBean:"+osUserBean);
                    LogPrint.w(osUserBean.userName+"--------"+osUserBean.UserId+"----"+osUserBean.deptName+"   "+osUserBean.deptId);
                    finish();
                }
                return false;
            }
        });
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_organization_structure;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // Only the back arrow is handled here; every other click goes to the base class only.
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a call that exists and has already been enqueued.
        if (dep != null && dep.isExecuted()) {
            dep.cancel();
        }
    }
}
