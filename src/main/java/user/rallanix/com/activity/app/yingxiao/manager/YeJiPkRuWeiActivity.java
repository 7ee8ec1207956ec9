/*
 * Shows a ranked list of shortlist counts, either per department or per person, for a period
 * picked with four spinners. initData fills the spinners, builds the MarkPerfPk service and runs a
 * department query. After that, the search text calls requestDepartmentOrPeopleData, which picks
 * the department or the person call from mSp4. Each call runs asynchronously behind a progress bar
 * and hands its body to parseJson or parseJson2, which put a fresh adapter on the single ListView
 * lvYx, so the last answer to arrive is what shows. The two period spinners keep each other
 * consistent through their selection listeners.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectRuDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectRuPeoBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkPerfPk;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class YeJiPkRuWeiActivity extends ZKBaseActivity {


    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.sp)
    Spinner mSp;
    @BindView(R.id.sp2)
    Spinner mSp2;
    @BindView(R.id.sp3)
    Spinner mSp3;
    @BindView(R.id.sp4)
    Spinner mSp4;
    @BindView(R.id.tv_view)
    TextView mTvSea;
    @BindView(R.id.ll_spinner)
    LinearLayout mLSp;
    @BindView(R.id.lv_yx)
    ListView lvYx;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    private String TAG = "YeJiPkLiXiangAcivity";
    private Retrofit mRetrofit;
    /**
     * Retrofit service proxy; it stays null until initData builds it, so no request may start
     * before that.
     */
    private MarkPerfPk mPk;
    /**
     * Current adapters for the department and person lists. Each stays null until its first
     * response, and both empty-result paths use them to clear whatever list is showing.
     */
    MyAdapter adapter;
    MyAdapter2 adapterPeople;

    @Override
    public void initView() {
        title.setText("入围数量");
        // Makes the search text and the spinner row visible; the click on mTvSea is wired in
        // initListener.
        mTvSea.setVisibility(View.VISIBLE);
        mTvSea.setText("查询");
        mLSp.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // The requests send mSp's selected item text but only the positions of mSp2 and mSp3, so
        // the order of those two arrays matters to the server.
        Utils.setDefaultSearchSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        Utils.setDefaultSearchSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSearchSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));
        Utils.setDefaultSearchSpinner(mContext, mSp4, getResources().getStringArray(R.array.dept_or_personal));
        mRetrofit = NetUtils.getRetrofit();
        mPk = mRetrofit.create(MarkPerfPk.class);
        // Runs a department query at once with the spinners' default selections, which is why mPk
        // must be built on the line above first.
        requestData();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_listview;
    }

    @Override
    public void initListener() {
        mTvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDepartmentOrPeopleData();
            }
        });
        // Keeps mSp3 inside the block chosen in mSp2: position n of mSp2 (1 to 4) owns mSp3
        // positions 3n-2 to 3n. If mSp3 lies outside that block it jumps to the block's first
        // entry. For example, choosing position 3 while mSp3 sits at 2 moves mSp3 to 7. Position 0
        // leaves mSp3 as it is.
        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    if (mSp3.getSelectedItemPosition() != 1 && mSp3.getSelectedItemPosition() != 2 && mSp3.getSelectedItemPosition() !=
                            3) {
                        mSp3.setSelection(1, true);
                    }
                } else if (position == 2) {
                    if (mSp3.getSelectedItemPosition() != 4 && mSp3.getSelectedItemPosition() != 5 && mSp3.getSelectedItemPosition() !=
                            6) {
                        mSp3.setSelection(4, true);
                    }
                } else if (position == 3) {
                    if (mSp3.getSelectedItemPosition() != 7 && mSp3.getSelectedItemPosition() != 8 && mSp3.getSelectedItemPosition() !=
                            9) {
                        mSp3.setSelection(7, true);
                    }
                } else if (position == 4) {
                    if (mSp3.getSelectedItemPosition() != 10 && mSp3.getSelectedItemPosition() != 11 && mSp3.getSelectedItemPosition
                            () != 12) {
                        mSp3.setSelection(10, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Reverse mapping: mSp3 position p from 1 to 12 selects mSp2 position (p+2)/3, so p=5
        // gives 2. mSp2's listener then finds 5 already inside 4..6 and does not move mSp3 again,
        // so the two listeners settle after one round. Position 0 leaves mSp2 untouched.
        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {

                    case 1:
                        mSp2.setSelection(1, true);
                        break;
                    case 2:
                        mSp2.setSelection(1, true);
                        break;
                    case 3:
                        mSp2.setSelection(1, true);
                        break;
                    case 4:
                        mSp2.setSelection(2, true);
                        break;
                    case 5:
                        mSp2.setSelection(2, true);
                        break;
                    case 6:
                        mSp2.setSelection(2, true);
                        break;
                    case 7:
                        mSp2.setSelection(3, true);
                        break;
                    case 8:
                        mSp2.setSelection(3, true);
                        break;
                    case 9:
                        mSp2.setSelection(3, true);
                        break;
                    case 10:
                        mSp2.setSelection(4, true);
                        break;
                    case 11:
                        mSp2.setSelection(4, true);
                        break;
                    case 12:
                        mSp2.setSelection(4, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 判断是部门还是个人
     */
    private void requestDepartmentOrPeopleData() {

        // Position 0 of mSp4 means the department query; every other position runs the person
        // query.
        if (mSp4.getSelectedItemPosition() == 0) {
            requestData();
        } else {
            requestPeopleData();
        }
    }

    /**
     * 个人入围
     */
    private void requestPeopleData() {
        // Sends the year as the selected item's text, but quarter and month as their spinner
        // positions in string form (for example "0" for the first entry), plus the access token.
        Call<ProjectRuPeoBean> call = mPk.queryProjectRuPelple(mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "",
                mSp3.getSelectedItemPosition() + "", GlobalVariable.getAccessToken());
        // The bar is dismissed in both onResponse and onFailure, so it is hidden whichever way the
        // call ends.
        showProgressBar();
        call.enqueue(new Callback<ProjectRuPeoBean>() {
            @Override
            public void onResponse(Call<ProjectRuPeoBean> call, Response<ProjectRuPeoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String s = response.body().toString();
                    LogPrint.w("response:" + s);
                    parseJson2(response.body());
                } else {
                    // A non-2xx reply is only logged: the list keeps its previous content and no
                    // toast is shown.
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    LogPrint.w("Response errorBody:" + response.code() + "  " + response.message());
                    try {
                        // string() reads the error body from the stream, hence the IOException
                        // handling.
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ProjectRuPeoBean> call, Throwable t) {
                // Network or conversion failure; the user sees a generic server-error toast.
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YeJiPkRuWeiActivity.this, "服务器出错");
            }
        });
    }

    private void requestData() {
        // Same parameters as requestPeopleData but against the department endpoint, with results
        // routed to parseJson.
        Call<ProjectRuDepartBean> call = mPk.queryProjectRu(mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "",
                mSp3.getSelectedItemPosition() + "", GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<ProjectRuDepartBean>() {
            @Override
            public void onResponse(Call<ProjectRuDepartBean> call, Response<ProjectRuDepartBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String s = response.body().toString();
                    LogPrint.w("response:" + s);
                    parseJson(response.body());
                } else {
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    LogPrint.w("Response errorBody:" + response.code() + "  " + response.message());
                    try {
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectRuDepartBean> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YeJiPkRuWeiActivity.this, "服务器出错");
            }
        });
    }

    private void parseJson(ProjectRuDepartBean body) {
        // An empty result clears both adapters, not only the department one, so whichever of the
        // two is currently on lvYx empties alongside the no-data toast.
        if (body == null || body.returnData == null || body.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            // Ensures adapter exists after the first empty result; it is built with a null list,
            // which is why the clear below checks datas for null.
            if(adapter==null){
                adapter=new MyAdapter(null);
            }
            if(adapter.datas!=null){
                adapter.datas.clear();
            }
            adapter.notifyDataSetChanged();
            if(adapterPeople!=null){
                if(adapterPeople.datas!=null){
                    adapterPeople.datas.clear();
                }
                adapterPeople.notifyDataSetChanged();
            }
            return;
        }
        LogPrint.w("有数据");

        // A new adapter is set rather than the old one updated, replacing whatever lvYx showed,
        // including a person list.
        adapter = new MyAdapter(body.returnData);
        lvYx.setAdapter(adapter);
    }

    private void parseJson2(ProjectRuPeoBean body) {
        // Mirror of parseJson for person rows: on empty it clears both adapters, on data it swaps
        // adapterPeople onto lvYx.
        if (body == null || body.returnData == null || body.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            if(adapterPeople==null){
                adapterPeople=new MyAdapter2(null);
            }
            if(adapterPeople.datas!=null){
                adapterPeople.datas.clear();
            }
            adapterPeople.notifyDataSetChanged();
            if(adapter!=null){
                if(adapter.datas!=null){
                    adapter.datas.clear();
                }
                adapter.notifyDataSetChanged();
            }
            return;
        }
        LogPrint.w("有数据");

        adapterPeople = new MyAdapter2(body.returnData);
        lvYx.setAdapter(adapterPeople);
    }


    /**
     * Renders one department row: a 1-based rank, the department name and its cutCount followed by
     * 项.
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectRuDepartBean.ReturnDataBean> {

        public MyAdapter(List<ProjectRuDepartBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates the row and caches its three TextViews only for a new row. Recycled rows
            // fetch them back from the tag, so every row built here must carry a ViewHolder tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yingxiaolayout_bidpk_lixiang, null);
                vh.depa = (TextView) convertView.findViewById(R.id.tv_department);
                vh.left = (TextView) convertView.findViewById(R.id.tv_left);
                vh.num = (TextView) convertView.findViewById(R.id.tv_number);
                convertView.setTag(vh);
                // Scales the freshly inflated row with the autolayout library; recycled rows were
                // scaled when first built.
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            ProjectRuDepartBean.ReturnDataBean returnDataBean = datas.get(position);
            // Rank comes from the list position, so position 0 shows 1; it follows the order the
            // server returned.
            vh.left.setText("" + (position + 1));
            // The empty-string prefix turns the value into a String, so a null deptName shows as
            // the text null.
            vh.depa.setText("" + returnDataBean.deptName);
            vh.num.setText(returnDataBean.cutCount + "项");
            return convertView;

        }
    }

    /**
     * Same row layout and binding as MyAdapter, with userName in the name column.
     */
    private class MyAdapter2 extends DefaultBaseAdapter<ProjectRuPeoBean.ReturnDataBean> {

        public MyAdapter2(List<ProjectRuPeoBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yingxiaolayout_bidpk_lixiang, null);
                vh.depa = (TextView) convertView.findViewById(R.id.tv_department);
                vh.left = (TextView) convertView.findViewById(R.id.tv_left);
                vh.num = (TextView) convertView.findViewById(R.id.tv_number);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            ProjectRuPeoBean.ReturnDataBean returnDataBean = datas.get(position);
            vh.left.setText("" + (position + 1));
            vh.depa.setText("" + returnDataBean.userName);
            vh.num.setText(returnDataBean.cutCount + "项");
            return convertView;

        }
    }


    /**
     * Shared by both adapters because they inflate the same row layout with the same three ids.
     */
    private class ViewHolder {
        private TextView left;
        private TextView depa;
        private TextView num;
    }
}
