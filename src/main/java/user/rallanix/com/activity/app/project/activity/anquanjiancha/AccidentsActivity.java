/*
 * Lists one project's safety accidents page by page, with the request and empty-state picture
 * chosen by role. initView reads the role and project details from the Intent and shows the add
 * button only for projectuser. getData loads a page, or runs a keyword search when search is 1,
 * and feeds the result through processingData into an adapter created on first use. Tapping an
 * item opens AccidentDetailsActivity with that item's ssaId and role. The add button opens
 * AddAccidentsActivity, and a returned result code of 499 reloads the list from page one.
 */
package user.rallanix.com.activity.app.project.activity.anquanjiancha;

import android.content.Intent;
import android.view.View;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetAccidentsAdapter;
import user.rallanix.com.activity.app.project.bean.AccidentsBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class AccidentsActivity extends RefreshBaseActivity {

    /**
     * Defaults to projectuser when the Intent has none; any other value matches no branch in
     * initView, getData or the item listener.
     */
    private String role;
    /**
     * Minus one when the Intent has no projectId extra.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // Forwards the project id, manager and title read in getIntentDatas; starts the screen for
        // a result, which onActivityResult checks.
        Intent intent = new Intent(getApplicationContext(), AddAccidentsActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectManager", projectManager);
        intent.putExtra("projectTitle", projectTitle);
        startActivityForResult(intent, 499);
    }

    @Override
    protected String setTitle() {
        return "安全事故";
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initData() {
        // Loads only when isNet reports a connection; otherwise no request is made and the list
        // keeps its current state.
        if (isNet()) {
            getData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the role checks below, since role is null until it is set here.
        getIntentDatas();
        if (role.equals("projectuser")) {//项目经理允许新增事故
            mIvThree.setVisibility(View.VISIBLE);
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        } else if (role.equals("projectowner")) {//业主只有浏览权限
            mIvThree.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
        }
    }

    private void getIntentDatas() {
        Intent intent = getIntent();
        role = intent.getStringExtra("role") == null ? "projectuser" : intent.getStringExtra("role");
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
    }

    /**
     * The latest page received; it is replaced on each response and used only for the empty check
     * and processingData.
     */
    List<AccidentsBean.ReturnDataBean> returnData;

    private void getData() {
        if (role.equals("projectuser")) {//项目经理
            call = NetUtils.getRetrofit().create(ProjectApi.class).getAccidents(GlobalVariable.getAccessToken(),
                    projectId, mCurrentPageNo);
        } else if (role.equals("projectowner")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getAccidents(GlobalVariable.getAccessToken()
                    , GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjectid(), mCurrentPageNo);
        }

        // A search replaces the role-based request with a keyword query on projectId that sends no
        // page number, so it overrides the owner request as well.
        if (search == 1) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getAccidents(GlobalVariable.getAccessToken(),
                    projectId,
                    et_search.getText().toString().trim());//条件查找
        }

        // call is never set here when the role is unknown and no search is active, so a null value
        // means no request is sent.
        if (call == null)
            return;

        call.enqueue(new Callback<AccidentsBean>() {
            @Override
            public void onResponse(Call<AccidentsBean> call, Response<AccidentsBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty page shows the role's no-data picture and skips
                            // processingData, so the adapter is left untouched.
                            if (returnData.size() == 0) {
                                if (role.equals("projectuser")) {
                                    noData(R.mipmap.pic_nodata);
                                } else if (role.equals("projectowner")) {
                                    noData(R.mipmap.not_data);
                                }
                            } else {
                                // The adapter and mList are created once, on the first non-empty
                                // page; later pages reuse them.
                                if (adapter == null) {
                                    adapter = new GetAccidentsAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null)
                                        mRecyclerView.setAdapter(adapter);
                                }
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            if (role.equals("projectuser")) {
                                noData(R.mipmap.pic_nodata);
                            } else
                                noData(R.mipmap.not_data);

                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        // An empty body and a failed HTTP status are handled alike: a server-error
                        // toast, a log line and the error view.
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                        noError();
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<AccidentsBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                noError();
            }
        });
    }

    /**
     * Both roles open the same detail screen with the tapped item's ssaId; only the role extra
     * differs, and it selects the detail request there.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (role.equals("projectuser")) {
                //查看详情
                Intent intent = new Intent(getApplicationContext(), AccidentDetailsActivity.class);
                intent.putExtra("ssaId", ((AccidentsBean.ReturnDataBean) adapter.getData().get(position)).ssaId);
                intent.putExtra("role", "projectuser");
                startActivity(intent);
            } else if (role.equals("projectowner")) {
                //查看详情
                Intent intent = new Intent(getApplicationContext(), AccidentDetailsActivity.class);
                intent.putExtra("ssaId", ((AccidentsBean.ReturnDataBean) adapter.getData().get(position)).ssaId);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to a result code of 499, the same number used as the request code above. It
        // clears mList, resets to page 1 and reloads through initData, which checks the network
        // again.
        if (resultCode == 499) {
            if (mList != null)
                mList.clear();
            mCurrentPageNo = 1;
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
