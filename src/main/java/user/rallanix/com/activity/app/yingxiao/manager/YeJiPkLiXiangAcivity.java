/*
 * Shows a ranked list of project-approval counts for a chosen year, quarter and month, either per
 * department or per person. initData fills four spinners, builds the MarkPerfPk client and runs a
 * department query at once. After that, the search text reruns whichever query the fourth spinner
 * selects. Each query enqueues a Retrofit call, shows the progress bar until the callback, and
 * passes the body to parseJson or parseJson2, which put a fresh adapter on the single shared
 * ListView. The quarter and month spinners keep each other consistent through paired selection
 * listeners.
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
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectApprovalDepart;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectApprovalPeoBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkPerfPk;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class YeJiPkLiXiangAcivity extends ZKBaseActivity {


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
     * Created in initData; both request methods dereference mPk, so no query can run before
     * initData has built it.
     */
    private Retrofit mRetrofit;
    private MarkPerfPk mPk;
    /**
     * Adapters for the two result kinds. Only one of them is on lvYx at a time, but both are kept
     * so that an empty result can clear whichever one is showing.
     */
    MyAdapter adapter;
    MyAdapter2 adapterPeople;


    @Override
    public void initView() {
        title.setText("立项数量");
        mTvSea.setVisibility(View.VISIBLE);
        mTvSea.setText("查询");
        mLSp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The year spinner is sent as its item text, while the quarter and month spinners are sent
        // as positions. Position 0 of those two matches no branch in the linking listeners below,
        // so it leaves the other spinner unchanged.
        Utils.setDefaultSearchSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        Utils.setDefaultSearchSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSearchSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));
        Utils.setDefaultSearchSpinner(mContext, mSp4, getResources().getStringArray(R.array.dept_or_personal));
        mRetrofit = NetUtils.getRetrofit();
        mPk = mRetrofit.create(MarkPerfPk.class);
        // Runs the department query once with the spinners' initial selections, which is why mPk
        // must be built on the lines above first.
        requestData();
    }

    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_listview;
    }

    @Override
    public void initListener() {
        // The spinners are read only when this is clicked, so changing a spinner on its own sends
        // no request.
        mTvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDepartmentOrPeopleData();
            }
        });
        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // 季度联动月份: 1季度 1 2 3 ---- 2季度 4 5 6 ---- 3季度 7 8 9 ---- 4季度 10 11 12
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Quarter position q owns month positions 3q-2 to 3q. A month outside that range
                // jumps to the quarter's first month; for example, choosing quarter 3 while month
                // 2 is selected moves the month to 7. A month already inside the range is kept, so
                // month 8 stays when quarter 3 is picked.
                if (position == 1) {
                    if (mSp3.getSelectedItemPosition() == 1 || mSp3.getSelectedItemPosition() == 2 || mSp3.getSelectedItemPosition() == 3) {
                    } else {
                        mSp3.setSelection(1, true);
                    }
                } else if (position == 2) {
                    if (mSp3.getSelectedItemPosition() == 4 || mSp3.getSelectedItemPosition() == 5 || mSp3.getSelectedItemPosition() == 6) {
                    } else {
                        mSp3.setSelection(4, true);
                    }
                } else if (position == 3) {
                    if (mSp3.getSelectedItemPosition() == 7 || mSp3.getSelectedItemPosition() == 8 || mSp3.getSelectedItemPosition() == 9) {
                    } else {
                        mSp3.setSelection(7, true);
                    }
                } else if (position == 4) {
                    if (mSp3.getSelectedItemPosition() == 10 || mSp3.getSelectedItemPosition() == 11 || mSp3.getSelectedItemPosition() == 12) {
                    } else {
                        mSp3.setSelection(10, true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps month position m back to quarter (m+2)/3; for example, month 11 selects
                // quarter 4. The quarter listener leaves an in-range month alone, so the two
                // listeners settle after one round instead of bouncing. Position 0 matches no case
                // and changes nothing.
                switch (position) {
                    case 1://1 2 3 ---- 1季度
                    case 2:
                    case 3:
                        mSp2.setSelection(1, true);
                        break;
                    case 4://4 5 6 ---- 2季度
                    case 5:
                    case 6:
                        mSp2.setSelection(2, true);
                        break;
                    case 7://7 8 9 ---- 3季度
                    case 8:
                    case 9:
                        mSp2.setSelection(3, true);
                        break;
                    case 10://10 11 12 ---- 4季度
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

    /**
     * 是查询 部门还是查询 人数据
     */
    private void requestDepartmentOrPeopleData() {
        // Position 0 of the fourth spinner runs the department query; any other position runs the
        // per-person query.
        if (mSp4.getSelectedItemPosition() == 0) {
            requestData();
        } else {
            requestPeopleData();
        }
    }

    /**
     * 请求人的数据
     */
    private void requestPeopleData() {
        // Sends the year's item text, the quarter and month positions as strings, and the stored
        // access token; for example, quarter 2 and month 5 go as "2" and "5".
        Call<ProjectApprovalPeoBean> call = mPk.queryProjectPelple(mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "", mSp3.getSelectedItemPosition() + "", GlobalVariable.getAccessToken());
        // The progress bar is shown before enqueueing and dismissed first thing in both callbacks,
        // so it never stays up after a reply or a failure.
        showProgressBar();
        call.enqueue(new Callback<ProjectApprovalPeoBean>() {
            @Override
            public void onResponse(Call<ProjectApprovalPeoBean> call, Response<ProjectApprovalPeoBean> response) {
                dismissProgressBar();
                // On an HTTP error status only log lines are written and the list keeps its
                // previous rows; unlike onFailure, no toast is shown.
                if (response.isSuccessful()) {
                    String json = String.valueOf(response.body());
                    LogPrint.w("response:" + json);
                    // A successful response can still carry a null body; parseJson2 treats that
                    // the same as an empty list.
                    parseJson2(response.body());
                } else {
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    LogPrint.w("Response errorBody:" + response.code() + "  " + response.message());
                    try {
                        // string() reads the error body stream and can throw IOException, which is
                        // only printed.
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectApprovalPeoBean> call, Throwable t) {
                // Reached when no usable response was obtained; the user gets the server-error
                // toast and the list is left as it was.
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YeJiPkLiXiangAcivity.this, getString(R.string.server_error));
            }
        });
    }

    private void requestData() {
        // Log only: it joins the year text, quarter position and month position.
        LogPrint.FT(mSp.getSelectedItem() + "年" + mSp2.getSelectedItemPosition() + "季度" + mSp3.getSelectedItemPosition());
        // Same parameters as the per-person query, but sent to the department endpoint.
        Call<ProjectApprovalDepart> call = mPk.queryProjectApproval(mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "", mSp3.getSelectedItemPosition() + "", GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<ProjectApprovalDepart>() {
            @Override
            public void onResponse(Call<ProjectApprovalDepart> call, Response<ProjectApprovalDepart> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String json = String.valueOf(response.body());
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
            public void onFailure(Call<ProjectApprovalDepart> call, Throwable t) {
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YeJiPkLiXiangAcivity.this, getString(R.string.server_error));
            }
        });
    }

    /**
     * 解析 数据
     */
    private void parseJson(ProjectApprovalDepart body) {
        // A null body, a null list and an empty list all count as no data. The toast is shown and
        // the rows of both adapters are cleared, because lvYx may still be showing person rows
        // from an earlier query.
        if (body == null || body.returnData == null || body.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            // When no department adapter exists yet, one is built with a null list only so the
            // clear-and-notify steps below have an object; it is not attached to lvYx here.
            if (adapter == null) {
                adapter = new MyAdapter(null);
            }
            if (adapter.datas != null) {
                adapter.datas.clear();
            }
            adapter.notifyDataSetChanged();
            if (adapterPeople != null) {
                if (adapterPeople.datas != null) {
                    adapterPeople.datas.clear();
                }
                adapterPeople.notifyDataSetChanged();
            }
            return;
        }
        LogPrint.w("有数据");
        // Every non-empty result builds a new adapter and replaces the ListView's adapter, so the
        // list switches from person rows to department rows when needed.
        adapter = new MyAdapter(body.returnData);
        lvYx.setAdapter(adapter);
    }

    /**
     * 解析 数据
     */
    private void parseJson2(ProjectApprovalPeoBean body) {
        // Same handling as parseJson for the per-person result, with the roles of the two adapters
        // swapped.
        if (body == null || body.returnData == null || body.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            if (adapterPeople == null) {
                adapterPeople = new MyAdapter2(null);
            }
            if (adapterPeople.datas != null) {
                adapterPeople.datas.clear();
            }
            adapterPeople.notifyDataSetChanged();
            if (adapter != null) {
                if (adapter.datas != null) {
                    adapter.datas.clear();
                }
                adapter.notifyDataSetChanged();
            }
            return;
        }
        LogPrint.w("有数据");
        // Replaces whatever adapter lvYx had, including a department adapter from an earlier
        // query.
        adapterPeople = new MyAdapter2(body.returnData);
        lvYx.setAdapter(adapterPeople);
    }

    /**
     * Department rows: a 1-based rank, the department name and the count followed by 项.
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectApprovalDepart.ReturnDataBean> {

        public MyAdapter(List<ProjectApprovalDepart.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row inflates the layout, caches its three TextViews in a
            // ViewHolder tag and is scaled by AutoUtils once; a reused row only reads that tag
            // back.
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
            ProjectApprovalDepart.ReturnDataBean bean = datas.get(position);
            // The rank is position plus one, so the first row shows "1".
            vh.left.setText("" + (position + 1));
            // Concatenating with "" turns a null deptName into the text "null".
            vh.depa.setText("" + bean.deptName);
            vh.num.setText(bean.defCount + "项");
            return convertView;
        }
    }

    /**
     * Same row layout and recycling as MyAdapter, but the middle column shows the person's
     * userName.
     */
    private class MyAdapter2 extends DefaultBaseAdapter<ProjectApprovalPeoBean.ReturnDataBean> {
        public MyAdapter2(List<ProjectApprovalPeoBean.ReturnDataBean> datas) {
            super(datas);
        }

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
            ProjectApprovalPeoBean.ReturnDataBean bean = datas.get(position);
            // The rank restarts at 1 for each result set, since it comes from the row position.
            vh.left.setText("" + (position + 1));
            vh.depa.setText("" + bean.userName);
            vh.num.setText(bean.defCount + "项");
            return convertView;
        }
    }

    /**
     * Shared by both adapters because they inflate the same row layout with the same view ids.
     */
    private class ViewHolder {
        private TextView depa;
        private TextView left;
        private TextView num;
    }
}
