/*
 * Multi-select version of the organization list: it sends the same department request and builds
 * the same label, count and member collections, but fills them into OSExpandableListMulAdapter,
 * whose mArrayList holds the members the user has ticked. In choose mode the right-hand title text
 * becomes a "完成" button that returns the ticked members. Otherwise that text is hidden and a
 * search icon is shown. Unlike the single-choice screen, the request is sent without a network
 * check, members are not saved as contacts, and a failed HTTP response is only logged.
 */
package user.rallanix.com.activity.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.bean.UserDepAllBean;
import user.zhuku.com.adapter.OSExpandableListMulAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.domain.OSUserBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.UserManageApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 组织架构列表 多选
 */
public class OrganizationStructureMulActivity extends ZKBaseActivity {
    private  String TAG="OrganizationStructureMulActivity";
    private ImageView iv_appexa_back;
    private TextView tv_project_title;
    private ExpandableListView simple_expandableELV;
    /**
     * Bound to the view with id tv_project_title_left, which is the id matched in onAnotherClick.
     */
    private TextView tv_right;//完成按钮
    private ImageView search;//搜索按钮
    private boolean mChoose;//选择模式：勾选成员后点击完成返回结果
    private Call<UserDepAllBean> dep;
    /**
     * Stays null until parseJson gets non-null data; the done handler checks for that.
     */
    OSExpandableListMulAdapter adapter;
    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mChoose = intent.getBooleanExtra("isChoose", false);
        }

        iv_appexa_back=(ImageView)findViewById(R.id.iv_appexa_back);
        tv_project_title=(TextView)findViewById(R.id.tv_project_title);
        tv_right=(TextView) findViewById(R.id.tv_project_title_left);
        search=(ImageView)findViewById(R.id.search);
        simple_expandableELV=(ExpandableListView)findViewById(R.id.simple_expandableELV);

        tv_project_title.setText("组织架构");
        simple_expandableELV.setGroupIndicator(null);

        //选择模式下显示完成按钮，隐藏搜索按钮
        if (mChoose){
            search.setVisibility(View.INVISIBLE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("完成");
        }else {
            tv_right.setVisibility(View.INVISIBLE);
            search.setVisibility(View.VISIBLE);
            search.setImageResource(R.mipmap.icon_oa_new);
        }
    }

    @Override
    public void initListener() {
        iv_appexa_back.setOnClickListener(this);
        search.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The request is sent without first checking the network.
        Retrofit retrofit = NetUtils.getRetrofit();
        UserManageApi manageApi = retrofit.create(UserManageApi.class);
        dep = manageApi.getAllUserDep(GlobalVariable.getAccessToken());
        showProgressBar();
        dep.enqueue(new Callback<UserDepAllBean>() {
            @Override
            public void onResponse(Call<UserDepAllBean> call, Response<UserDepAllBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String  json = String.valueOf(response.body());
                    LogPrint.logILsj(TAG, "response:" + json);
                    UserDepAllBean body = response.body();
                    // A null body is passed on; parseJson treats it as no data.
                    parseJson(body);
                } else {
                    // A non-2xx response shows no toast; it only logs the error body after the
                    // progress bar is closed.
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDepAllBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(OrganizationStructureMulActivity.this, getString(R.string.server_error));
            }
        });
    }

    /** 解析json并加载到列表数据中*/
    private void parseJson (UserDepAllBean body){
        // A null body is treated the same as missing returnData.
        List<UserDepAllBean.ReturnDataBean> data = body == null ? null : body.returnData;
        ArrayList<String> header = new ArrayList<>();
        ArrayList<String> number = new ArrayList<>();
        HashMap<String,List<OSUserBean>> hashMap = new HashMap<String, List<OSUserBean>>();
        // With null data no adapter is set and the list keeps its earlier content. An empty list
        // still gets an adapter with no groups.
        if (data != null) {
            for (int i = 0;i <data.size();i++){
                //部门名称
                header.add(data.get(i).deptName + ":" + data.get(i).id);
                number.add(""+data.get(i).sysUserCollection.size());
                ArrayList<OSUserBean> child = new ArrayList<>();
                for (int y = 0;y<data.get(i).sysUserCollection.size();y ++){
                    OSUserBean osUserBean = new OSUserBean();
                    osUserBean.userName = data.get(i).sysUserCollection.get(y).userName;
                    osUserBean.userPhone = data.get(i).sysUserCollection.get(y).userPhoneNum;
                    osUserBean.userPost = data.get(i).sysUserCollection.get(y).userLevel;
                    osUserBean.picUrl = data.get(i).sysUserCollection.get(y).userHeadImg;
                    osUserBean.UserId = data.get(i).sysUserCollection.get(y).userId;
                    osUserBean.hxUName=data.get(i).sysUserCollection.get(y).hxUName;
                    osUserBean.deptId=data.get(i).sysUserCollection.get(y).deptId;
                    osUserBean.deptName=data.get(i).sysUserCollection.get(y).deptName;
                    child.add(osUserBean);
                }

                hashMap.put(header.get(i),child);
            }
            // Group i is drawn from header i, number i and hashMap.get(header i).
            adapter = new OSExpandableListMulAdapter(this,header,number,hashMap);
            simple_expandableELV.setAdapter(adapter);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_organization_structure;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_project_title_left:
                // The tap is ignored outside choose mode or before the list has loaded.
                if (mChoose && adapter != null){
                    LogPrint.logILsj(TAG,"adapter.mHashSet:"+adapter.mArrayList);
                    if (adapter.mArrayList != null){
                        // An empty selection shows a toast and keeps the screen open.
                        if (adapter.mArrayList.size() == 0) {
                            ToastUtils.showToast(mContext, "请最少选择一位");
                            return;
                        }
                        Intent intent = new Intent();
                        // The caller reads the ticked members under "list", with result code 500
                        // as on the single-choice screen.
                        intent.putParcelableArrayListExtra("list",adapter.mArrayList);
                        setResult(500,intent);
                        finish();
                    }

                }
                break;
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
