/*
 * Shows a paged list of design-change records for one project, and lets the user open a record or
 * add a new one. The role extra read in initListener decides which ids go into the request in
 * getJiHuaData. It also decides which image shows when the list is empty and which role is passed
 * on to the detail screen. getJiHuaData fills the inherited adapter and mList through
 * processingData. A result code of 896 from a launched screen clears mList and reloads the list.
 * The pending request is kept in a field so onDestroy can cancel it.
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
import user.rallanix.com.activity.app.project.adapter.GetDesignChangesAdapter;
import user.rallanix.com.activity.app.project.bean.DesignChangesBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * @描述 设计变更列表页
 */

public class DesignChangeListActivity extends RefreshBaseActivity {
    /**
     * Holds the latest request built by getJiHuaData, which overwrites it on each load; onDestroy
     * cancels whatever it holds.
     */
    private Call call;
    private int projectId;
    /**
     * Defaults to projectuser and is replaced in initListener when a role extra is present; only
     * projectuser and projectowner are acted on anywhere in this class.
     */
    private String role = "projectuser";

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            // iv_three is the add button, set up only for projectuser; it passes the project id to
            // SaveDesignChangeActivity with request code 204, but onActivityResult reacts to
            // result code 896, not to this request code.
            case R.id.iv_three:
                //        添加
                startActivityForResult(new Intent(this, SaveDesignChangeActivity.class).putExtra("projectId", projectId),
                        204);
                break;
            default:

                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to -1 when the extra is missing, and that value is still sent in the
        // projectuser and search requests.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public void initData() {
        // Loads only when the network check passes; otherwise the list stays as laid out.
        if (isNet())
            getJiHuaData();
    }

    @Override
    public String setTitle() {
        return "设计变更";
    }

    @Override
    public void initListener() {
        super.initListener();
        if (getIntent() != null) {
            // A missing role extra keeps projectuser, so the add button shows by default.
            role = getIntent().getStringExtra("role") == null ? "projectuser" : getIntent().getStringExtra("role");
        }
        if (role.equals("projectuser")) {
            mIvThree.setVisibility(View.VISIBLE);
            mIvThree.setOnClickListener(this);
            mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        } else if (role.equals("projectowner")) {
            // Owners get no add button and no search bar.
            mIvThree.setVisibility(View.GONE);
            ll_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    private void getJiHuaData() {
        // Users query by the intent's projectId and the current page; owners instead send the
        // owner company and project ids held in GlobalVariable.
        if (role.equals("projectuser")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getDesignChanges(GlobalVariable.getAccessToken(),
                    projectId, mCurrentPageNo);
        } else if (role.equals("projectowner")) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getDesignChanges(GlobalVariable.getAccessToken(),
                    GlobalVariable.getOwnerCompanyid(), GlobalVariable.getOwnerProjectid(), mCurrentPageNo);
        }
        // When search is 1, the role-based request is replaced by a keyword query built from
        // projectId and the trimmed search text, with no page number, whatever the role.
        if (search == 1) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getDesignChanges(GlobalVariable.getAccessToken()
                    , projectId, et_search.getText().toString().trim());
        }
        // With a role other than the two above, no search, and no earlier request, call is still
        // null and nothing is sent.
        if (call != null)
            call.enqueue(new Callback<DesignChangesBean>() {
                @Override
                public void onResponse(Call<DesignChangesBean> call, Response<DesignChangesBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty page shows a role-specific empty image and leaves the
                                // adapter and mList untouched.
                                if (returnData.size() == 0) {
                                    if (role.equals("projectuser")) {
                                        noData(R.mipmap.pic_nodata);
                                    } else if (role.equals("projectowner")) {
                                        noData(R.mipmap.not_data);
                                    }
                                } else {
                                    // The adapter and mList are created on the first non-empty
                                    // response only, so the click listener and RecyclerView
                                    // binding happen once.
                                    if (adapter == null) {
                                        adapter = new GetDesignChangesAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null)
                                            mRecyclerView.setAdapter(adapter);
                                    }
                                    // The pager and the new items are handed to the inherited
                                    // processingData, which decides how they merge into the list.
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A body without returnData shows the server's statusDesc and then
                                // the empty image.
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                if (role.equals("projectuser")) {
                                    noData(R.mipmap.pic_nodata);
                                } else {
                                    noData(R.mipmap.not_data);
                                }
                            }

                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.FT("服务器出错:" + response.message());
                            noError();
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("!isSuccessful():" + response.message());
                        // Both a null body and an HTTP error end in the error state after a toast.
                        noError();
                    }
                }

                @Override
                public void onFailure(Call<DesignChangesBean> call, Throwable t) {
                    // A network failure shows the error state but no toast.
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
    }

    /**
     * Raw list from the latest non-null response.
     */
    List returnData;
    /**
     * Reads dcId from adapter.getData() at the clicked position and opens
     * SheJiBianGengDetailActivity with the current role; for any other role a click does nothing.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int i) {
//            跳转到变更详情
            if (role.equals("projectuser")) {
                Intent intent = new Intent(getBaseContext(), SheJiBianGengDetailActivity.class);
                intent.putExtra("dcId", ((DesignChangesBean.ReturnDataBean) adapter.getData().get(i)).dcId);
                intent.putExtra("role", "projectuser");
                startActivity(intent);
            } else if (role.equals("projectowner")) {
                Intent intent = new Intent(getBaseContext(), SheJiBianGengDetailActivity.class);
                intent.putExtra("dcId", ((DesignChangesBean.ReturnDataBean) adapter.getData().get(i)).dcId);
                intent.putExtra("role", "projectowner");
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts to result code 896 from any launched screen, whatever the request code;
        // mCurrentPageNo is not reset here, so the reload fetches the page that is current at that
        // time.
        if (resultCode == 896) {
            if (mList != null)
                mList.clear();
            getJiHuaData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
