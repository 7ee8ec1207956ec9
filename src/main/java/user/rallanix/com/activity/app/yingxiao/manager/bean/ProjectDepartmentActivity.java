/*
 * Shows a list of departments fetched from the server and hands the chosen one back to the screen
 * that opened it. initData sends an asynchronous request with the access token while a progress
 * bar shows. On success, parseJson wraps returnData in MyAdapter and attaches it to mLv. Tapping a
 * row puts deptid and deptname into an Intent, sets result code 105 and finishes. Failures only
 * log or show a toast, leaving the list empty.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.XiangMuDetailsActivity;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.ProjectInfoApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

//项目录入的部门
public class ProjectDepartmentActivity extends ZKBaseActivity {


    /**
     * These views are bound by ProjectDepartmentActivity_ViewBinding; of them, only mTitle and mLv
     * are touched in this class.
     */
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
    /**
     * Both are set in initData, and the API instance is built from this Retrofit object.
     */
    private Retrofit mRetrofit;
    private ProjectInfoApi mApi;
    private String TAG="ProjectDepartmentActivity";
    /**
     * Stays null until the first successful response, and is assigned together with the list's
     * adapter.
     */
    private MyAdapter mAdapter;


    @Override
    public void initView() {
        mTitle.setText("请选择部门");
    }

    @Override
    public void initListener() {
        // Rows exist only after parseJson has set the adapter, so mAdapter is non-null whenever
        // this listener fires.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //部门回调
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ProjectDepartmentBean.ReturnDataBean bean = mAdapter.datas.get(position);
                // This Intent only carries data back through setResult; nothing is started with
                // it.
                Intent intent = new Intent(ProjectDepartmentActivity.this, XiangMuDetailsActivity.class);
                // The caller must check for result code 105 and read deptid as an int and deptname
                // as a String.
                intent.putExtra("deptid",bean.deptId);
                intent.putExtra("deptname",bean.deptName);
                setResult(105,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mRetrofit = NetUtils.getRetrofit();
        mApi = mRetrofit.create(ProjectInfoApi.class);
        // The token from GlobalVariable goes with the request; the call is only built here and
        // runs once it is enqueued.
        Call<ProjectDepartmentBean> call = mApi.queryDeptList(GlobalVariable.getAccessToken());
        // The progress bar is shown before enqueue and hidden again in each callback path.
        showProgressBar();
        // enqueue runs the request in the background, and on Android Retrofit delivers these
        // callbacks on the main thread, so they can touch views directly.
        call.enqueue(new Callback<ProjectDepartmentBean>() {
            @Override
            public void onResponse(Call<ProjectDepartmentBean> call, Response<ProjectDepartmentBean> response) {

                // isSuccessful means an HTTP code from 200 to 299. Any other code leaves the list
                // empty and only logs the error body.
                if (response.isSuccessful()) {

                    parseJson(response.body());
                } else {
                    // Reading errorBody as a string can throw IOException, so the exception is
                    // caught and printed here.
                    try {
                        LogPrint.logILsj(TAG,"Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The progress bar is dismissed after both the success and the error-code branch.
                dismissProgressBar();
            }

            @Override
            public void onFailure(Call<ProjectDepartmentBean> call, Throwable t) {
                // Network failures and conversion failures arrive here, and the user sees the
                // server_error string.
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(ProjectDepartmentActivity.this, getString(R.string.server_error));
            }
        });

    }

    private void parseJson(ProjectDepartmentBean body) {
        // A new adapter replaces any earlier one, so a repeated load shows only the latest list.
        mAdapter = new MyAdapter(body.returnData);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_department;
    }

    /**
     * Binds each department to a row from item_project_area, showing deptName in tv_address.
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectDepartmentBean.ReturnDataBean> {
        public MyAdapter(List<ProjectDepartmentBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh =null;
            // A row is inflated only when there is no view to recycle; recycled rows reuse the
            // ViewHolder stored in their tag and skip findViewById.
            if (convertView==null){
                vh=new ViewHolder();
                convertView=View.inflate(mContext,R.layout.item_project_area,null);
                vh.name=(TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(vh);
            }else {
                vh= (ViewHolder) convertView.getTag();
            }
            ProjectDepartmentBean.ReturnDataBean bean = datas.get(position);
            // Concatenating with an empty string turns a null deptName into the text null instead
            // of throwing.
            vh.name.setText(""+bean.deptName);

            return convertView;
        }
    }

    /**
     * Keeps the single TextView of a row so that a recycled row needs no new lookup.
     */
    public class ViewHolder{
        public TextView name;
    }
}
