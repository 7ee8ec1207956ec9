/*
 * Lists the safety checks of one project, using the paging, progress and empty-state helpers of
 * RefreshBaseActivity. initView reads the project extras, and initData starts getData when the
 * network is available. getData either fetches the current page or searches by the text in
 * et_search. The add icon opens AddSecurityCheckActivity, and a result code of 499 clears the list
 * and reloads it from the first page.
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
import user.rallanix.com.activity.app.project.adapter.GetSecurCheckAdapter;
import user.rallanix.com.activity.app.project.bean.SecurityCheckBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 安全检查
 */
public class SecurityCheckActivity extends RefreshBaseActivity {

    /**
     * It is -1 if the "projectId" extra is absent.
     */
    private int projectId;
    private String projectManager;
    private String projectTitle;
    /**
     * Holds the value mCurrentPageNo had in initView, before any page was loaded, so
     * onActivityResult can reset paging to it.
     */
    private int firstPageNo;
    /**
     * Holds only the items of the most recent response, not the whole list.
     */
    List<SecurityCheckBean.ReturnDataBean> returnData;

    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent = new Intent(getApplicationContext(), SecurityCheckDetailsActivity.class);
            // The scId is sent under "scid", the key SecurityCheckDetailsActivity reads.
            intent.putExtra("scid", ((SecurityCheckBean.ReturnDataBean) adapter.getData().get(position)).scId);
            startActivity(intent);
        }

    };

    /**
     * The project extras are passed on so the add screen can show them. The request code is 500,
     * but onActivityResult checks only the result code.
     */
    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);

        Intent intent = new Intent(getApplicationContext(), AddSecurityCheckActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectManager", projectManager);
        intent.putExtra("projectTitle", projectTitle);
        startActivityForResult(intent, 500);
    }

    @Override
    public String setTitle() {
        return "安全检查";
    }

    @Override
    public void initListener() {
        super.initListener();
        // mIvThree becomes the add button, and its clicks reach onAnotherClick through this
        // activity's listener.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);

    }

    @Override
    public void initData() {
        // When offline no request is sent, so the list stays as it is.
        if (isNet())
            getData();
    }

    @Override
    protected void initView() {
        super.initView();
        projectId = getIntent().getIntExtra("projectId", -1);
        projectManager = getIntent().getStringExtra("projectManager");
        projectTitle = getIntent().getStringExtra("projectTitle");
        // Taken as a snapshot before any page is loaded, so it records the starting page number.
        firstPageNo = mCurrentPageNo;
    }

    private void getData() {
        call = NetUtils.getRetrofit().create(ProjectApi.class)
                .getSafetyChecks(GlobalVariable.getAccessToken(), projectId, mCurrentPageNo);

        // When search is 1, the paged call is replaced by a query on the trimmed search text, and
        // that query carries no page number.
        if (search == 1) {
            call = NetUtils.getRetrofit().create(ProjectApi.class)
                    .getSafetyChecks(GlobalVariable.getAccessToken(), projectId, et_search.getText().toString().trim());
        }

        if (call != null) {
            call.enqueue(new Callback<SecurityCheckBean>() {
                @Override
                public void onResponse(Call<SecurityCheckBean> call, Response<SecurityCheckBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().returnData != null) {
                                returnData = response.body().returnData;
                                // An empty page shows the no-data image without creating the
                                // adapter or touching mList.
                                if (returnData.size() == 0) {
                                    noData(R.mipmap.pic_nodata);
                                } else {
                                    // The first non-empty response creates the adapter together
                                    // with a new mList. The recycler view is checked for null
                                    // before the adapter is attached.
                                    if (adapter == null) {
                                        adapter = new GetSecurCheckAdapter();
                                        mList = new ArrayList<>();
                                        adapter.setItemClickListener(mItemClickListener);
                                        if (mRecyclerView != null)
                                            mRecyclerView.setAdapter(adapter);
                                    }
                                    processingData(response.body().pager, returnData, adapter);
                                }
                            } else {
                                // A body without returnData is treated as a server message: it is
                                // shown as a toast, logged and followed by the no-data image.
                                toast(response.body().statusDesc);
                                LogPrint.FT(response.body().statusDesc);
                                noData(R.mipmap.pic_nodata);
                            }
                        } else {
                            // Both a missing body and an unsuccessful HTTP status show the generic
                            // server error and the error state.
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
                public void onFailure(Call<SecurityCheckBean> call, Throwable t) {
                    dismissProgressBar();
                    // A network failure shows the error state without a toast.
                    noError();
                    t.printStackTrace();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 499 is the result that triggers a full reload: the list is cleared and the page is reset
        // before initData fetches again.
        if (resultCode == 499) {
            if (mList != null)
                mList.clear();
            mCurrentPageNo = firstPageNo;
            initData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
