/*
 * Lets the user pick a project area in one or two steps and hands the choice back to its caller
 * with result code 101. initData fetches the first list with area id 0 and shows it; tapping an
 * entry fetches areas for that entry's id. A reply with status code 2401 ends the choice at the
 * tapped entry, while any other reply is stored in the static Constant.ProjectAreaBean and
 * ProjectAreaCityActivity is started to choose among them. That screen answers with code 103,
 * which onActivityResult turns into the same 101 result, so the caller gets one shape either way.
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
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectAreaBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ProjectAreaProActivity extends ZKBaseActivity {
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
    @BindView(R.id.lv)
    ListView mLv;
    private Retrofit mRetrofit;
    /**
     * Created in initData and reused by every tap's request, so initData must run before any tap.
     */
    private ProjectInfoApi mApi;
    /**
     * Set only in parseJson, once the first list reply arrives; before that the list shows nothing
     * to tap.
     */
    private MyAdapter mAdapter;
    private String TAG="ProjectAreaProActivity";
    @BindView(R.id.activity_project_area_pro)
    AutoLinearLayout mActivityProjectAreaPro;

    public ProjectAreaProActivity() {
    }

    @Override
    public void initView() {
        mTitle.setText("请选择");
    }

    @Override
    public void initListener() {

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the callback below can hand the tapped item to parseJson2 when the
                // reply comes back.
                final ProjectAreaBean.ReturnDataBean bean = mAdapter.datas.get(position);

                // Asks for areas under the tapped entry's id, sending the current access token.
                Call<ProjectAreaBean> projectArea = mApi.getProjectArea(bean.areaId, GlobalVariable.getAccessToken());

                // The progress bar shown here is dismissed in every branch of both callbacks.
                showProgressBar();
                projectArea.enqueue(new Callback<ProjectAreaBean>() {
                    @Override
                    public void onResponse(Call<ProjectAreaBean> call, Response<ProjectAreaBean> response) {
                        // Only a successful HTTP status reaches parseJson2; any other status just
                        // logs the error body and leaves the screen as it is.
                        if (response.isSuccessful()) {
                            String json = response.body().toString();
                            LogPrint.logILsj(TAG, "response:" + json);
                            dismissProgressBar();
                            parseJson2(response.body(),bean);
                        } else {
                            LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                            dismissProgressBar();
                            try {
                                // Reading the error body as text can throw IOException, which is
                                // only printed.
                                LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProjectAreaBean> call, Throwable t) {
                        LogPrint.logILsj(TAG, "失败" +t.toString()+"  "+ t.getMessage());
                        dismissProgressBar();
                        ToastUtils.showToast(ProjectAreaProActivity.this, getString(R.string.server_error));
                    }
                });
            }
        });

    }

    /**
     * Chooses the next step from the reply's statusCode. Example: statusCode "2401" returns the
     * tapped item's areaid and areaname with code 101 and closes this screen; any other value,
     * including null, stores the reply and opens the city picker with request code 102.
     */
    private void parseJson2(ProjectAreaBean body,ProjectAreaBean.ReturnDataBean bean) {
        if ("2401".equals(body.statusCode)) {
            Intent intent = new Intent(this,XiangMuDetailsActivity.class);
            intent.putExtra("areaid",bean.areaId);
            intent.putExtra("areaname",bean.areaName);
            setResult(101, intent);
            finish();

        } else {
            // The static field is the only way the city picker gets its list, since no extras go
            // on this intent.
            Constant.ProjectAreaBean = body;
            Intent intent = new Intent(this,ProjectAreaCityActivity.class);
            startActivityForResult(intent,102);
        }

    }

    @Override
    public void initData() {
        mRetrofit = NetUtils.getRetrofit();
        mApi = mRetrofit.create(ProjectInfoApi.class);
        // The first request uses area id 0; later requests use the tapped item's id.
        Call<ProjectAreaBean> projectArea = mApi.getProjectArea(0, GlobalVariable.getAccessToken());

        showProgressBar();
        projectArea.enqueue(new Callback<ProjectAreaBean>() {
            @Override
            public void onResponse(Call<ProjectAreaBean> call, Response<ProjectAreaBean> response) {
                if (response.isSuccessful()) {
                    String json = response.body().toString();
                    LogPrint.logILsj(TAG, "response:" + json);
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
            public void onFailure(Call<ProjectAreaBean> call, Throwable t) {
                LogPrint.logILsj(TAG, "失败" +t.toString()+"  "+ t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(ProjectAreaProActivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * Replaces the adapter with the reply's list; this is the only place mAdapter is assigned, so
     * taps read from this list.
     */
    private void parseJson(ProjectAreaBean bean) {
        mAdapter = new MyAdapter(bean.returnData);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_area_pro;
    }

    /**
     * Renders each area as one row showing its name.
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectAreaBean.ReturnDataBean> {

        public MyAdapter(List<ProjectAreaBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates a row only when none is recycled; the tagged holder avoids repeated
            // findViewById calls.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_project_area, null);

                vh.name = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            //绑定数据
            ProjectAreaBean.ReturnDataBean bean = datas.get(position);
            // Concatenation keeps the text a String, showing null as the text null.
            vh.name.setText("" + bean.areaName);
            return convertView;
        }
    }

    public class ViewHolder {
        public TextView name;
    }

    /**
     * Passes a city picked one level down back to this screen's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 103 with data is handled, whatever the request code; any other result
        // leaves this screen open for another choice.
        if (data!=null&&resultCode==103){

            String areaname = data.getStringExtra("areaname");
            // The area id falls back to 0 if the extra is missing.
            int areaid = data.getIntExtra("areaid", 0);
            Intent intent = new Intent(this,XiangMuDetailsActivity.class);
            intent.putExtra("areaid",areaid);
            intent.putExtra("areaname",areaname);
            // Code 101 matches the result parseJson2 sends when no second level is needed.
            setResult(101,intent);
            finish();
        }
    }
}
