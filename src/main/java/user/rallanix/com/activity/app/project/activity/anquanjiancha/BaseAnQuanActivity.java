/*
 * Loads a project's records from getSafetyJdis into the inherited refreshable list, and opens
 * screens to add a record or to view one. initView reads the project id, manager and title from
 * the launching intent; initData then requests a page if the network is up. The callback puts each
 * non-empty page into one lazily created adapter through the inherited processingData, or shows a
 * no-data or error view. The add icon starts AddSafetytestsActivity with the project extras. When
 * a result with code 499 comes back, the list is cleared and refetched from page 1. Tapping a row
 * opens SafetytestsActivity with that row's sscId.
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
import user.rallanix.com.activity.app.project.adapter.GetSafetyJdisAdapter;
import user.rallanix.com.activity.app.project.bean.AnQuanSafetyJdisBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 安全交底
 */

public class BaseAnQuanActivity extends RefreshBaseActivity {

    private String TAG = "BaseAnQuanActivity";
    private int projectId;
    private String projectManager;
    private String projectTitle;
    /**
     * Holds only the most recent page from the server and is replaced on every response that
     * carries data.
     */
    List<AnQuanSafetyJdisBean.ReturnDataBean> returnData;
    /**
     * Created on the first non-empty response and reused for later pages. The row click listener
     * also reads rows from it, so it must exist before any row can be tapped.
     */
    private GetSafetyJdisAdapter adapter;



    @Override
    public String setTitle() {
        return "安全交底";
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        // Only the toolbar's third icon is handled here; the superclass call above gets every
        // click first.
        switch (v.getId()) {
            case R.id.iv_three:
                Intent intent=new Intent(getApplicationContext(),AddSafetytestsActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("projectManager",projectManager);
                intent.putExtra("projectTitle",projectTitle);
                // Request code 501 is sent, but onActivityResult checks only the result code
                // (499), not this request code.
                startActivityForResult(intent,501);
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The inherited third toolbar icon becomes the add button, and this activity is its click
        // listener.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
    }

    @Override
    public void initData() {
        // When offline no request is made, so the list keeps whatever it already shows.
        if (isNet()) {
            getSafetyJdis();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Falls back to -1 when the extra is absent, and that value is sent to the server
        // unchanged.
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager =getIntent().getStringExtra("projectManager");
        projectTitle =getIntent().getStringExtra("projectTitle");
    }

    /**
     * 安全交底接口
     */
    private void getSafetyJdis() {
        // The paged call is always built first. When the inherited search flag is 1 it is replaced
        // by a keyword call that sends the trimmed search text instead of a page number.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getSafetyJdis(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo);
        if (search == 1) {
            call = NetUtils.getRetrofit().create(ProjectApi.class).getSafetyJdis(GlobalVariable.getAccessToken(), projectId, et_search.getText().toString().trim());
        }
        if (call != null) {
            call.enqueue(new Callback<AnQuanSafetyJdisBean>() {
                @Override
                public void onResponse(Call<AnQuanSafetyJdisBean> call, Response<AnQuanSafetyJdisBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                if (returnData.size() == 0) {
                                    noData(R.mipmap.pic_nodata);
                                } else {
                                    // First data page: the adapter and the inherited mList are
                                    // created together and the click listener is attached. The
                                    // adapter is set on the RecyclerView only if that view exists.
                                    if (adapter == null) {
                                        adapter = new GetSafetyJdisAdapter();
                                        mList = new ArrayList();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null) {
                                            mRecyclerView.setAdapter(adapter);
                                        }
                                    }
                                    // The server's pager info, this page's rows and the shared
                                    // adapter are handed to the inherited processingData.
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A body with no returnData counts as an application-level
                                // failure: the server's statusDesc is shown and logged, then the
                                // no-data image appears.
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                noData(R.mipmap.pic_nodata);
                            }
                        } else {
                            // A null body and a non-2xx status (below) both show the generic
                            // server-error toast and the inherited error view.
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
                public void onFailure(Call<AnQuanSafetyJdisBean> call, Throwable t) {
                    // A transport failure only prints the stack trace and shows the error view,
                    // with no toast.
                    dismissProgressBar();
                    t.printStackTrace();
                    noError();
                }
            });
        }
    }

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), SafetytestsActivity.class);
            // Position indexes the adapter's own data list, so it must match the rows the adapter
            // shows.
            intent.putExtra("sscId", ((AnQuanSafetyJdisBean.ReturnDataBean) adapter.getData().get(position)).sscId);
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code of 499, whatever the request, empties the list and reloads from page 1.
        // For example, if page 3 was loaded, the next fetch asks for page 1 again.
        if (resultCode==499){
            if (mList!=null){
                mList.clear();
            }
            mCurrentPageNo = 1;
            initData();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }
}
