/*
 * Shows a project's attendance work groups one page at a time, and opens a group's attendance
 * screen or the add-group screen. initView reads the title and project id from the launching
 * Intent and turns the title into a type code. initData then uses that code in getData. The
 * response fills a GetGroupListAdapter through processingData, and a tapped row opens
 * DepartmentAttendanceActivity. postData saves a new group built from the dialog fields and
 * reloads the list. onDestroy cancels both requests.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ybao.pullrefreshview.adapter.recyclerview.StandardAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.GetGroupListAdapter;
import user.rallanix.com.activity.app.project.bean.GroupListBean;
import user.rallanix.com.activity.app.project.bean.TeamBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.RefreshBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class BaseKaoQinActivity extends RefreshBaseActivity {
    /**
     * Holds the latest group-list request so onDestroy can cancel it; each getData call replaces
     * it.
     */
    Call call;

    @Override
    public String setTitle() {
        // The same title extra is read again in initView, where it picks the attendance type.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initListener() {
        // The third toolbar icon becomes the add-group button, and the search bar is hidden on
        // this screen.
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setOnClickListener(this);
        mIvThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        ll_search.setVisibility(View.GONE);
    }

    /**
     * Copy of the title extra, compared against the two fixed attendance titles.
     */
    private String NAME;
    /**
     * 考勤类型(D：点工考勤，L：劳务考勤)
     */
    private String type;
    /**
     * 项目id
     */
    private int projectId;

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            NAME = getIntent().getStringExtra("title");
        }
        // Any other title, or a missing one, leaves type null, so initData shows the retry toast
        // and sends no request.
        if ("点工考勤".equals(NAME)) {
            type = "D";
        } else if ("劳务考勤".equals(NAME)) {
            type = "L";
        }
        // Defaults to -1 when the extra is missing; that value is still sent to the server
        // unchanged.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @Override
    public void initData() {
        // When isNet() is false, no request is made here.
        if (isNet()) {
            if (!TextUtils.isEmpty(type)) {
                getData(type);
            } else {
                toast("获取数据失败，请重试");
            }
        }
    }

    private AlertDialog alertDialog;
    private EditText ADET_groupname;
    private EditText ADET_name;

    /**
     * Checks the group name first and then the leader name, both trimmed, so input of only spaces
     * counts as empty. It toasts the first missing field and returns false.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(ADET_groupname.getText().toString().trim())) {
            toast("请输入班组名称");
        } else if (TextUtils.isEmpty(ADET_name.getText().toString().trim())) {
            toast("请输入组长名称");
        } else {
            return true;
        }
        return false;
    }


    /**
     * The last page of groups received; each successful response replaces it.
     */
    List<GroupListBean.ReturnDataBean> returnData;

    private void getData(String type) {
        // The page number comes from the base class's mCurrentPageNo, and type is the D or L code.
        call = NetUtils.getRetrofit().create(ProjectApi.class).getGroupList(GlobalVariable.getAccessToken(), projectId, type/*L、D*/, mCurrentPageNo);
        call.enqueue(new Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, Response<GroupListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().returnData != null) {
                            returnData = response.body().returnData;
                            // An empty page shows the no-data image and does not touch the
                            // adapter.
                            if (returnData.size() == 0) {
                                noData(R.mipmap.pic_nodata);
                            } else {
                                // The adapter, mList and the click listener are set up once, on
                                // the first non-empty page. Later pages reuse them through
                                // processingData with the response's pager.
                                if (adapter == null) {
                                    adapter = new GetGroupListAdapter();
                                    mList = new ArrayList<>();
                                    adapter.setItemClickListener(mItemClickListener);
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(adapter);
                                    }

                                }
                                processingData(response.body().pager, returnData, adapter);
                            }
                        } else {
                            // A successful HTTP reply without returnData logs statusDesc and shows
                            // the no-data image.
                            LogPrint.FT(response.body().statusDesc);
                            noData(R.mipmap.pic_nodata);
                        }
                    }
                } else {
                    // HTTP errors here and network failures in onFailure both end in noError().
                    LogPrint.FT("!isSuccessful():" + response.message());
                    noError();
                }
            }

            @Override
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                dismissProgressBar();
                noError();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either call may still be null here if its request was never started.
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(baseBeanCall);
    }

    Call<BaseBean> baseBeanCall;

    /**
     * Builds the new group from the trimmed dialog fields, the type code, projectId, the token and
     * the user id, then posts it with a progress bar showing.
     */
    private void postData() {
        TeamBean teanBean = new TeamBean();
        teanBean.tokenCode = GlobalVariable.getAccessToken();
        teanBean.initialProjectId = projectId;
        teanBean.groupName = ADET_groupname.getText().toString().trim();
        teanBean.groupLeader = ADET_name.getText().toString().trim();
        teanBean.groupTypeSign = type;
        teanBean.loginUserId = GlobalVariable.getUserId();
        showProgressBar();
        baseBeanCall = NetUtils.getRetrofit().create(ProjectApi.class).saveGroup(teanBean);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only this status code string counts as a successful save; any other
                            // non-null code toasts and logs statusDesc.
                            if ("0000".equals(response.body().getStatusCode())) {
                                try {
                                    // Exceptions from the reflection step and dismiss are printed
                                    // and ignored, so the success toast and reload still run.
                                    field.setAccessible(true);
                                    field.set(alertDialog, true);
                                    alertDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                toast("新增成功");
                                // mList is emptied before initData requests the list again.
                                if (mList != null) {
                                    mList.clear();
                                }
                                initData();
                            } else {
                                toast("新增失败:" + response.body().statusDesc);
                                LogPrint.FT("新增失败:" + response.body().statusDesc);
                            }
                        } else {
                            // A reply with no status code shows statusDesc as it is.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    private Field field;

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                // Passes the type code and projectId on to AddAttendanceTeamActivity.
                Intent inten = new Intent(new Intent(BaseKaoQinActivity.this, AddAttendanceTeamActivity.class));
                inten.putExtra("type", type);
                inten.putExtra("projectId", projectId);
                startActivity(inten);
                break;
        }
    }

    /**
     * Reads the tapped row from the adapter's data at position and casts it to ReturnDataBean. It
     * sends groupName as the next screen's title and kqId as groupId.
     */
    private StandardAdapter.OnItemClickListener mItemClickListener = new StandardAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            Intent inten = new Intent(BaseKaoQinActivity.this, DepartmentAttendanceActivity.class);
            inten.putExtra("title", ((GroupListBean.ReturnDataBean)adapter.getData().get(position)).groupName);
            inten.putExtra("groupId",((GroupListBean.ReturnDataBean)adapter.getData().get(position)).kqId);
            startActivity(inten);
        }
    };
}
