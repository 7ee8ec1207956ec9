/*
 * Lists construction visas for a project with the same flow used for start reports, built on
 * ManageBean and GetConVisasAdapter. The role extra picks the getConVisas overload, the toolbar
 * layout and the empty-state image. getShiGongData is the single loader, started from initData and
 * again after a child returns result code 895. Its callback builds the adapter once, attaching the
 * row listener at that moment, and passes pages to processingData. A row tap opens ShiGongActivity
 * with the row's cvId as text.
 */
package user.rallanix.com.activity.app.project.activity.ziliaoguanli;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetConVisasAdapter;
import user.rallanix.com.activity.app.project.bean.ManageBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 施工签证
 */

public class ConVisasListActivity extends RefreshBaseActivity {

    /**
     * projectuser unless the intent says otherwise; read by the loader, callback and row listener.
     */
    private String role = "projectuser";
    /**
     * Most recent request, cancelled in onDestroy; replaced on every load.
     */
    private Call call;
    /**
     * Holds -1 if the intent has no projectId.
     */
    private int projectId;
    /**
     * Last non-null row list from the server, kept only long enough to size-check and hand to
     * processingData.
     */
    List returnData;
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three://添加施工签证
                // The new visa is tied to projectId, and a child finishing with result code 895
                // makes this list reload.
                startActivityForResult(new Intent(this, SaveConVisaActivity.class).putExtra("projectId", projectId),205);
                break;
        }
    }

    @Override
    public void initData() {
        // Loading is skipped entirely without a network connection.
        if (isNet()) {
            getShiGongData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Needed by the add intent and by the user and search requests.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public String setTitle() {
        return "施工签证";
    }

    @Override
    public void initListener() {
        super.initListener();
        if (getIntent() != null) {
            // A null role falls back to projectuser, so the later equals calls are safe to make on
            // role.
            role = getIntent().getStringExtra("role") == null ? "projectuser" : getIntent().getStringExtra("role");
        }
        // Owners see neither the add icon nor the search bar; an unknown role changes neither.
        if (role.equals("projectuser")){
            mIvThree.setVisibility(View.VISIBLE);
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        }else if (role.equals("projectowner")){
            mIvThree.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getShiGongData() {
        if (role.equals("projectuser")) {
            // Owner requests ignore projectId and use the owner company and project ids from
            // GlobalVariable.
            call = NetUtils.getRetrofit().create(ProjectApi.class).getConVisas(GlobalVariable.getAccessToken(),projectId,mCurrentPageNo);
        } else if (role.equals("projectowner")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getConVisas(GlobalVariable.getAccessToken(),
                    GlobalVariable.getOwnerCompanyid(),GlobalVariable.getOwnerProjectid(),mCurrentPageNo);
        }
        // A search of 1 overrides the role-specific call with a keyword query by projectId and the
        // trimmed text, with no page number.
        if (search == 1){
            call = NetUtils.getRetrofit().create(ProjectApi.class).getConVisas(GlobalVariable.getAccessToken(), projectId,
                    et_search.getText().toString().trim());
        }
        // Runs asynchronously; every branch below executes on the callback, not in this method.
        if (call!=null)
            call.enqueue(new Callback<ManageBean>() {
                @Override
                public void onResponse(Call<ManageBean> call, Response<ManageBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            // Null returnData means the server sent statusDesc instead of rows.
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // Empty pages show pic_nodata for users and not_data for owners.
                                // Any other role gets no noData call in this branch.
                                if (returnData.size() == 0) {
                                    if (role.equals("projectuser")) {
                                        noData(R.mipmap.pic_nodata);
                                    }else if (role.equals("projectowner")){
                                        noData(R.mipmap.not_data);
                                    }
                                } else {
                                    // The adapter, mList and row listener are set up once, on the
                                    // first non-empty page.
                                    if (adapter == null) {
                                        adapter = new GetConVisasAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView!=null)
                                            mRecyclerView.setAdapter(adapter);

                                    }
                                    // Later pages go through processingData with the same adapter,
                                    // together with the pager.
                                    processingData(response.body().pager, returnData, adapter);
                                }

                            } else {
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                // Unlike the empty-page branch above, any role that is not
                                // projectuser falls to not_data here.
                                if (role.equals("projectuser")) {
                                    noData(R.mipmap.pic_nodata);
                                }else{
                                    noData(R.mipmap.not_data);
                                }
                            }

                        } else {
                            //response.body()==null
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            // A missing body is handled like an HTTP error: a generic toast, a log
                            // line and noError.
                            noError();
                        }
                    } else {

                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        noError();
                    }

                }

                @Override
                public void onFailure(Call<ManageBean> call, Throwable t) {
                    // Failures, including a cancel from onDestroy, dismiss progress and show the
                    // error state.
                    dismissProgressBar();
                    noError();
                    t.printStackTrace();

                }
            });

    }

    /**
     * The selected row's numeric cvId is turned into a String and sent under the crId key, with
     * the current role. Roles other than the two known ones open nothing.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int i) {
            //projectuser 查看当前项目施工签证明细
            if (role.equals("projectuser")) {
                Intent intent = new Intent(getBaseContext(), ShiGongActivity.class);
                intent.putExtra("crId", String.valueOf(((ManageBean.ReturnDataBean) adapter.getData().get(i)).cvId));
                intent.putExtra("role", "projectuser");
                startActivity(intent);
                // projectowner 查看施工签证明细
            } else if (role.equals("projectowner")) {
                Intent intent = new Intent(getBaseContext(), ShiGongActivity.class);
                intent.putExtra("crId", String.valueOf(((ManageBean.ReturnDataBean) adapter.getData().get(i)).cvId));
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to result code 895 whatever the request code. It empties mList when it exists and
        // reloads with the current page number.
        if (resultCode == 895) {
            if (mList != null)
                mList.clear();
            getShiGongData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
