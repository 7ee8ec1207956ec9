/*
 * Lets the user pick a project type from a two-level list fetched over the network, and returns it
 * to the caller with result code 201. initData builds the Retrofit API and loads the list whose
 * parent argument is 0. A tap queries the children of the tapped type. When the response's
 * statusCode is "2401", the tapped type itself is returned. Otherwise the child list is put in the
 * static Constant.ProjectTypeListBean and ProjectTypeChildActivity is started for a result. That
 * child's 103 result is forwarded in onActivityResult as the same 201 result.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.model.Constant;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTypeListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ProjectTypeParActivity extends ZKBaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.activity_project_area_pro)
    AutoLinearLayout mActivityProjectAreaPro;
    @BindView(R.id.lv)
    ListView mLv;
    private MyAdapter mAdapter;
    /**
     * Created in initData. The item click listener calls mApi, so a tap depends on initData having
     * run first.
     */
    private Retrofit mRetrofit;
    private ProjectInfoApi mApi;

    private String TAG = "ProjectTypeParActivity";

    @Override
    public void initView() {
        mTitle.setText("请选择");

    }

    @Override
    public void initListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                final ProjectTypeListBean.ReturnDataBean bean = mAdapter.datas.get(i);
                // Requests the types under the tapped one, passing its id where initData passes 0.
                Call<ProjectTypeListBean> call = mApi.queryProjectTypeList(bean.projectTypeId, GlobalVariable.getAccessToken());
                call.enqueue(new Callback<ProjectTypeListBean>() {
                    @Override
                    public void onResponse(Call<ProjectTypeListBean> call, Response<ProjectTypeListBean> response) {
                        if (response.isSuccessful()) {
                            final String result = response.body().toString();
                            LogPrint.logILsj(TAG, "response:" + result);
                            dismissProgressBar();
                            parseJson2(response.body(),bean);
                        } else {
                            // A non-2xx response is only logged, with no toast, and the user stays
                            // on this list. The body is then read with string(), which consumes
                            // it.
                            LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                            dismissProgressBar();
                            try {
                                LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProjectTypeListBean> call, Throwable t) {
                        LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                        dismissProgressBar();
                        // A transport failure, unlike an HTTP error status, shows the server-error
                        // toast.
                        ToastUtils.showToast(ProjectTypeParActivity.this,getString(R.string.server_error));
                    }
                });
            }
        });
    }

    /**
     * Decides between returning the tapped type and going one level down. Example: if the query
     * for a tapped type returns statusCode "2401", this screen ends with result 201 and that
     * type's id and name. Any other status code opens the child screen on whatever returnData came
     * back.
     */
    private void parseJson2(ProjectTypeListBean response,ProjectTypeListBean.ReturnDataBean bean) {
        if ("2401".equals(response.statusCode)) {
            Intent intent = new Intent(this, XiangMuDetailsActivity.class);
            intent.putExtra("projectTypeId", bean.projectTypeId);
            intent.putExtra("projectTypeName", bean.projectTypeName);
            setResult(201, intent);
            finish();
        }else {
            // The child screen reads this static field in its initData, so it must be set before
            // the activity starts. It is not cleared afterwards.
            Constant.ProjectTypeListBean = response;
            Intent intent = new Intent(ProjectTypeParActivity.this, ProjectTypeChildActivity.class);
            // onActivityResult does not check request code 102; it recognises the child only by
            // its result code 103.
            startActivityForResult(intent, 102);
        }
    }

    @Override
    public void initData() {
        mRetrofit = NetUtils.getRetrofit();
        mApi = mRetrofit.create(ProjectInfoApi.class);
        Call<ProjectTypeListBean> call = mApi.queryProjectTypeList(0, GlobalVariable.getAccessToken());
        // The progress bar shown here is dismissed on every path of the callback.
        showProgressBar();
        call.enqueue(new Callback<ProjectTypeListBean>() {
            @Override
            public void onResponse(Call<ProjectTypeListBean> call, Response<ProjectTypeListBean> response) {
                if (response.isSuccessful()) {
                    final String result = response.body().toString();
                    LogPrint.logILsj(TAG, "response:" + result);
                    dismissProgressBar();
                    parseJson(response.body());

                } else {
                    LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                    dismissProgressBar();
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ProjectTypeListBean> call, Throwable t) {
                LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(ProjectTypeParActivity.this,getString(R.string.server_error));
            }
        });
    }

    /**
     * Replaces the adapter, so the list shows exactly json.returnData.
     */
    private void parseJson(ProjectTypeListBean json) {
        mAdapter = new MyAdapter(json.returnData);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_area_pro;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the child screen with back delivers no data, so nothing happens and this list
        // stays open.
        if (data == null) return;
        if (resultCode == 103) {
            String areaname = data.getStringExtra("projectTypeName");
            // A missing id reads as 0.
            int areaid = data.getIntExtra("projectTypeId", 0);
            Intent intent = new Intent(this, XiangMuDetailsActivity.class);
            intent.putExtra("projectTypeId", areaid);
            intent.putExtra("projectTypeName", areaname);
            // Code 201 matches the direct path in parseJson2, so the caller gets the same result
            // shape from either level.
            setResult(201, intent);
            finish();
        }

    }

    /**
     * Binds rows the same way as in ProjectTypeChildActivity. The holder is kept in the view tag,
     * and null names show as "null".
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectTypeListBean.ReturnDataBean> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_project_area, null);
                vh.name = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            ProjectTypeListBean.ReturnDataBean bean = datas.get(position);
            vh.name.setText("" + bean.projectTypeName);

            return convertView;
        }

        public MyAdapter(List<ProjectTypeListBean.ReturnDataBean> datas) {
            super(datas);
        }
    }

    public class ViewHolder {
        public TextView name;

    }
}
