/*
 * Shows a list of projects fetched from the server and hands the chosen project's id back to the
 * activity that opened this screen. initView sets the title and creates the Gson parser. initData
 * sends the list request when a network is available, and the response body is parsed into a
 * ProjectInfoListBean whose returnData feeds MyAdapter. Tapping a row puts that row's projectId
 * into an Intent under the key id, sets result code 102 and finishes.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectInfoListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class NewTouBiaoListActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.activity_new_tou_biao_list)
    AutoLinearLayout mActivityNewTouBiaoList;
    @BindView(R.id.lv)
    ListView mLv;
    /**
     * The log tag passed to LogPrint for each message from this screen.
     */
    private String TAG = "lsj-XiangMuXinXiActivity";
    private Gson mGson;
    /**
     * Assigned only after a non-empty project list has been parsed.
     */
    private MyAdapter mAdapter;
    private Calendar nowClaendar;




    /**
     * Creates the Gson instance that parseJson relies on, so this must run before any response is
     * handled.
     */
    @Override
    public void initView() {
        mTitle.setText("选择项目");
        mGson = new Gson();
        nowClaendar = Calendar.getInstance();
    }

    @Override
    public void initListener() {
        // position indexes straight into the adapter's data list, because each row is built from
        // datas.get(position). The chosen id goes back with result code 102.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectInfoListBean.ReturnDataBean bean = mAdapter.datas.get(position);
                Intent intent = new Intent(getApplicationContext(),TouBiaoGuanLiNewActivity.class);
                intent.putExtra("id",bean.projectId);
                setResult(102,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // With no network, no request is sent and the list is left without an adapter.
        if (NetUtils.isNet(mContext)) {
            Retrofit retrofit = NetUtils.getRetrofit();
            ProjectInfoApi api = retrofit.create(ProjectInfoApi.class);
            // The request carries the current user id and access token. Its result is a raw
            // String, which parseJson turns into beans with Gson.
            Call<String> list = api.getProjectInfoList2(GlobalVariable.getUserId(), GlobalVariable.getAccessToken());

            // The progress bar is shown before enqueue and dismissed first in both callbacks, so
            // it closes on success, on an error status and on failure.
            showProgressBar();
            list.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    dismissProgressBar();
                    // A successful response with a null body shows the no-data toast. An
                    // unsuccessful status is only logged and shows no toast.
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            ToastUtils.showToast(mContext, "查询无数据");
                        } else {
                            String json = response.body().toString();
                            LogPrint.logILsj(TAG, "response:" + json);
                            parseJson(json);
                        }
                    } else {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().toString());
                        try {
                            LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissProgressBar();
                    LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                    ToastUtils.showToast(NewTouBiaoListActivity.this, "服务器出错");
                }
            });

        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_new_tou_biao_list;
    }

    /**
     * A null bean, a null returnData or an empty list all show the same no-data toast and leave
     * any earlier adapter in place. Otherwise a new adapter replaces the old one. Malformed JSON
     * makes Gson throw JsonSyntaxException out of this method.
     */
    private void parseJson(String json) {
        ProjectInfoListBean bean = mGson.fromJson(json, ProjectInfoListBean.class);
        if (bean == null || bean.returnData == null
                || bean.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "查询无数据");
        } else {

            mAdapter = new MyAdapter(bean.returnData);
            mLv.setAdapter(mAdapter);
        }
    }

    /**
     * Holds a row's views so they are found once per inflated row and reused through the row's
     * tag.
     */
    private class ViewHolder {
        TextView name; //项目名称
        TextView address; //项目地址
        TextView people;
        TextView state; //项目状态
        TextView left;
    }

    private class MyAdapter extends DefaultBaseAdapter<ProjectInfoListBean.ReturnDataBean> {
        public MyAdapter(List<ProjectInfoListBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // A row is inflated and its name view looked up only when the ListView offers no
            // recycled view. Recycled rows bring their holder in the tag, which saves a
            // findViewById per bind.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_toubiao_list, null);
                vh.name = (TextView) convertView.findViewById(R.id.tv_project_name);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            ProjectInfoListBean.ReturnDataBean bean = datas.get(position);

            // The concatenation turns projectTitle into a String, so a null title is shown as the
            // text null.
            vh.name.setText(""+bean.projectTitle);


            return convertView;
        }
    }

}
