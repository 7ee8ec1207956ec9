/*
 * Shows a ranked list of tender counts, either per department or per person, for a year, quarter
 * and month picked from four spinners. initData fills the spinners, builds the MarkPerfPk service
 * and runs a department query at once. After that, the query text view reruns the query, and the
 * fourth spinner decides whether it is the department call or the people call. Each call sends the
 * year text, the quarter and month positions and the access token. On success it hands the body to
 * parseJson or parseJson2, which swap the list's adapter, while the quarter and month spinners
 * keep each other consistent through their selection listeners.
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
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTouDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTouPeoBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkPerfPk;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class YeJiPkTouBiaoActivity extends ZKBaseActivity {


    /**
     * Department rows. Set by parseJson, and also emptied by parseJson2 when a people query comes
     * back with no rows.
     */
    MyAdapter adapter;
    /**
     * Per-person rows. Set by parseJson2, and also emptied by parseJson when a department query
     * comes back with no rows.
     */
    MyAdapter2 adapterPeople;
    private String TAG = "YeJiPkLiXiangAcivity";
    private Retrofit mRetrofit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_yx)
    ListView lvYx;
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
    /**
     * Service built in initData; both request methods call it, so neither may run before initData.
     */
    private MarkPerfPk mPk;

    @Override
    public void initView() {
        title.setText("投标数量");
        // Reveals the query button and the spinner row; initListener makes the button run the
        // query.
        mTvSea.setVisibility(View.VISIBLE);
        mTvSea.setText("查询");
        mLSp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Spinner roles the requests rely on: mSp gives the year as item text, mSp2 and mSp3 give
        // quarter and month as positions, and mSp4 picks department (position 0) or people.
        Utils.setDefaultSearchSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        Utils.setDefaultSearchSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSearchSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));
        Utils.setDefaultSearchSpinner(mContext, mSp4, getResources().getStringArray(R.array.dept_or_personal));

        mRetrofit = NetUtils.getRetrofit();
        mPk = mRetrofit.create(MarkPerfPk.class);
        // The first load is always the department query with the spinners' default selections,
        // whatever mSp4 shows.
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
        // Keep the selected month inside the selected quarter
        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Quarter position q (1 to 4) owns month positions 3q-2 to 3q; a month outside
                // that range jumps to the quarter's first month. Example: quarter 3 with month 5
                // sets month 7, whose listener selects quarter 3 again, already current, so the
                // two listeners settle. Quarter position 0 leaves the month alone.
                if (position == 1) {
                    if (mSp3.getSelectedItemPosition() == 1 ||
                            mSp3.getSelectedItemPosition() == 2 ||
                            mSp3.getSelectedItemPosition() == 3) {
                    } else {
                        mSp3.setSelection(1, true);
                    }
                } else if (position == 2) {
                    if (mSp3.getSelectedItemPosition() == 4 ||
                            mSp3.getSelectedItemPosition() == 5 ||
                            mSp3.getSelectedItemPosition() == 6) {
                    } else {
                        mSp3.setSelection(4, true);
                    }
                } else if (position == 3) {
                    if (mSp3.getSelectedItemPosition() == 7 ||
                            mSp3.getSelectedItemPosition() == 8 ||
                            mSp3.getSelectedItemPosition() == 9) {
                    } else {
                        mSp3.setSelection(7, true);
                    }
                } else if (position == 4) {
                    if (mSp3.getSelectedItemPosition() == 10 ||
                            mSp3.getSelectedItemPosition() == 11 ||
                            mSp3.getSelectedItemPosition() == 12) {
                    } else {
                        mSp3.setSelection(10, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Select the quarter that contains the chosen month
        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps month position m (1 to 12) to quarter (m+2)/3, e.g. month 11 selects
                // quarter 4; the quarter listener then finds the month in range and changes
                // nothing. Month position 0 leaves the quarter as it is.
                switch (position) {
                    case 1:
                    case 2:
                    case 3:
                        mSp2.setSelection(1, true);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        mSp2.setSelection(2, true);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        mSp2.setSelection(3, true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        mSp2.setSelection(4, true);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void requestDepartmentOrPeopleData() {
        // Position 0 of the fourth spinner runs the department query; any other position runs the
        // per-person one.
        if (mSp4.getSelectedItemPosition() == 0) {
            requestData();
        } else {
            requestPeopleData();
        }
    }

    private void requestPeopleData() {
        // The year is sent as the selected item's text, quarter and month as their positions, e.g.
        // quarter position 2 becomes "2".
        Call<ProjectTouPeoBean> call = mPk.queryProjectTouPelple(mSp.getSelectedItem() + "",
                mSp2.getSelectedItemPosition() + "",
                mSp3.getSelectedItemPosition() + "",
                GlobalVariable.getAccessToken());
        // Both onResponse and onFailure dismiss the progress bar, so every finished call hides it.
        showProgressBar();
        call.enqueue(new Callback<ProjectTouPeoBean>() {
            @Override
            public void onResponse(Call<ProjectTouPeoBean> call, Response<ProjectTouPeoBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {

                    String json = response.body().toString();
                    LogPrint.w("response:" + json);
                    parseJson2(response.body());

                } else {

                    // A non-2xx reply is only logged: the error body object, then code and
                    // message, then the body text, whose reading can throw IOException. No toast
                    // is shown and the list keeps its rows.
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
            public void onFailure(Call<ProjectTouPeoBean> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                // Only failed calls without any HTTP reply reach here and show the server error
                // toast.
                ToastUtils.showToast(YeJiPkTouBiaoActivity.this, getString(R.string.server_error));
            }
        });
    }

    private void requestData() {
        // Same parameters as requestPeopleData, but sent through queryProjectTou, and the result
        // goes to parseJson.
        Call<ProjectTouDepartBean> call = mPk.queryProjectTou(mSp.getSelectedItem() + "",
                mSp2.getSelectedItemPosition() + "",
                mSp3.getSelectedItemPosition() + "",
                GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<ProjectTouDepartBean>() {
            @Override
            public void onResponse(Call<ProjectTouDepartBean> call, Response<ProjectTouDepartBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {

                    String json = response.body().toString();
                    LogPrint.w("response:" + json);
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
            public void onFailure(Call<ProjectTouDepartBean> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YeJiPkTouBiaoActivity.this, getString(R.string.server_error));
            }
        });
    }


    /**
     * A non-empty list puts a fresh MyAdapter on lvYx. A null body, null list or empty list toasts
     * and leaves lvYx's adapter in place, but empties both adapters, since lvYx may still hold the
     * people adapter from an earlier query. MyAdapter(null) only gives the later steps an object
     * to work on.
     */
    private void parseJson(ProjectTouDepartBean body) {
        if (body != null &&
                body.returnData != null &&
                body.returnData.size() != 0) {
            LogPrint.w("有数据");
            adapter = new MyAdapter(body.returnData);
            lvYx.setAdapter(adapter);
        } else {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            if (adapter == null) {
                adapter = new MyAdapter(null);
            }
            // datas is null when the adapter was built with null, so it is checked before
            // clearing.
            if(adapter.datas != null){
                adapter.datas.clear();
            }
            adapter.notifyDataSetChanged();
            if(adapterPeople != null){
                if(adapterPeople.datas != null){
                    adapterPeople.datas.clear();
                }
                adapterPeople.notifyDataSetChanged();
            }
        }
    }

    /**
     * Mirror of parseJson for per-person results: a non-empty list installs a new MyAdapter2,
     * otherwise both adapters are emptied so whichever one lvYx holds shows no rows.
     */
    private void parseJson2(ProjectTouPeoBean body) {
        if (body != null &&
                body.returnData != null &&
                body.returnData.size() != 0) {
            LogPrint.w("有数据");
            adapterPeople = new MyAdapter2(body.returnData);
            lvYx.setAdapter(adapterPeople);
        } else {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            if (adapterPeople == null) {
                adapterPeople = new MyAdapter2(null);
            }
            if(adapterPeople.datas != null){
                adapterPeople.datas.clear();
            }
            adapterPeople.notifyDataSetChanged();
            if(adapter != null){
                if(adapter.datas != null){
                    adapter.datas.clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Row view cache shared by both adapters, which inflate the same row layout: rank, name and
     * tender count.
     */
    private class ViewHolder {
        private TextView left;
        private TextView depa;
        private TextView num;
    }

    private class MyAdapter2 extends DefaultBaseAdapter<ProjectTouPeoBean.ReturnDataBean> {
        public MyAdapter2(List<ProjectTouPeoBean.ReturnDataBean> datas) {
            super(datas);
        }

        /**
         * A row is inflated only when no recycled view is given; a recycled view reuses the holder
         * kept in its tag. Rank is position plus one, so the first row shows "1", and the count
         * gets the 项 suffix, e.g. 3 shows "3项". A null userName shows as the text "null" through
         * string concatenation.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yingxiaolayout_bidpk_lixiang, null);
                vh.depa = (TextView) convertView.findViewById(R.id.tv_department);
                vh.left = (TextView) convertView.findViewById(R.id.tv_left);
                vh.num = (TextView) convertView.findViewById(R.id.tv_number);

                convertView.setTag(vh);
                // autoSize runs once per inflated row, so recycled rows are not scaled a second
                // time.
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            ProjectTouPeoBean.ReturnDataBean bean = datas.get(position);
            vh.left.setText(position + 1 + "");
            vh.depa.setText(""+bean.userName);
            vh.num.setText(bean.tenderCount + "项");

            return convertView;
        }
    }

    private class MyAdapter extends DefaultBaseAdapter<ProjectTouDepartBean.ReturnDataBean> {

        public MyAdapter(List<ProjectTouDepartBean.ReturnDataBean> datas) {
            super(datas);
        }

        /**
         * Same row binding as MyAdapter2, except the name column shows deptName.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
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

            ProjectTouDepartBean.ReturnDataBean bean = datas.get(position);
            vh.left.setText(position + 1 + "");
            vh.depa.setText(""+bean.deptName);
            vh.num.setText(bean.tenderCount + "项");

            return convertView;
        }
    }
}
