/*
 * Lists winning-bid counts (中标数量) either per department or per person, filtered by year, quarter
 * and month. initView sets the title and shows the search text and the spinner row. initData fills
 * the four spinners, builds the Retrofit service and loads the department list. Tapping the search
 * text sends a department or person query depending on mSp4. Listeners on mSp2 and mSp3 keep the
 * chosen quarter and month consistent. Each query cancels the older call of its own kind, and each
 * reply installs a new adapter on the single ListView lvYx. onDestroy cancels whichever calls are
 * still pending.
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
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectZhongDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectZhongPeoBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkPerfPk;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

/**
 * 中标数量
 */
public class YingXiaoZhongBiaoActivity extends ZKBaseActivity {
    private String TAG = "YeJiPkLiXiangAcivity";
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
     * Created in initData. Every request goes through mPk, so initData must run before any query.
     */
    private Retrofit mRetrofit;
    private MarkPerfPk mPk;
    /**
     * Only the latest call of each kind is kept. A new request of a kind cancels its predecessor,
     * and onDestroy cancels both.
     */
    private Call<ProjectZhongDepartBean> mDepartBeanCall;
    private Call<ProjectZhongPeoBean> mPersonCall;
    /**
     * Both adapters target lvYx, and whichever was set last is the one shown. An empty reply of
     * either kind clears the lists of both.
     */
    MyAdapter adapter;
    MyAdapter2 adapterPeople;

    @Override
    public void initView() {
        title.setText("中标数量");
        mTvSea.setVisibility(View.VISIBLE);
        mTvSea.setText("查询");
        mLSp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Utils.setDefaultSearchSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        Utils.setDefaultSearchSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSearchSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));
        Utils.setDefaultSearchSpinner(mContext, mSp4, getResources().getStringArray(R.array.dept_or_personal));
        mRetrofit = NetUtils.getRetrofit();
        mPk = mRetrofit.create(MarkPerfPk.class);
        // The first load always asks for the department list, whatever mSp4 shows.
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
                // Uses the current spinner values at the moment of the tap. Changing a spinner
                // alone sends no request.
                requestDepartmentOrPeopleData();

            }
        });
        // Keep the month spinner inside the chosen quarter
        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Quarter positions 1 to 4 cover month positions 1–3, 4–6, 7–9 and 10–12. For
                // example, picking quarter 2 while the month is at 8 moves the month to 4, but a
                // month at 5 is kept. That month change then fires mSp3's listener, which picks
                // the same quarter again, so the two listeners settle. Any other quarter position
                // leaves the month alone.
                if (position == 1) {
                    if (mSp3.getSelectedItemPosition() != 1 && mSp3.getSelectedItemPosition() != 2 && mSp3.getSelectedItemPosition() != 3) {
                        mSp3.setSelection(1, true);
                    }
                } else if (position == 2) {
                    if (mSp3.getSelectedItemPosition() != 4 && mSp3.getSelectedItemPosition() != 5 && mSp3.getSelectedItemPosition() != 6) {
                        mSp3.setSelection(4, true);
                    }
                } else if (position == 3) {
                    if (mSp3.getSelectedItemPosition() != 7 && mSp3.getSelectedItemPosition() != 8 && mSp3.getSelectedItemPosition() != 9) {
                        mSp3.setSelection(7, true);
                    }
                } else if (position == 4) {
                    if (mSp3.getSelectedItemPosition() != 10 && mSp3.getSelectedItemPosition() != 11 && mSp3.getSelectedItemPosition() != 12) {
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

                // Maps each month position to its quarter. Position 8, for example, falls in 7–9
                // and selects quarter 3. Position 0 matches no case and leaves the quarter
                // unchanged.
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
        // Position 0 of mSp4 means the department query, and any other position means the person
        // query. The pending call of the other kind is cancelled so that its late reply cannot
        // replace the list just requested.
        if (mSp4.getSelectedItemPosition() == 0) {
            if (mPersonCall != null) {
                mPersonCall.cancel();
            }
            requestData();
        } else {
            if (mDepartBeanCall != null) {
                mDepartBeanCall.cancel();
            }
            requestPeopleData();
        }
    }

    private void requestPeopleData() {
        // Skipped when the call was already cancelled, because cancelling twice has no further
        // effect.
        if (mPersonCall != null && !mPersonCall.isCanceled()) {
            mPersonCall.cancel();
        }
        // The year goes out as the selected item's text, but quarter and month go out as spinner
        // positions. For example, month position 5 is sent as "5", and position 0 as "0".
        mPersonCall = mPk.queryProjectZhongPelple(mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "", mSp3.getSelectedItemPosition() + "", GlobalVariable.getAccessToken());
        // Shown before enqueue; onResponse and any failure other than cancellation dismiss it.
        showProgressBar();
        mPersonCall.enqueue(new Callback<ProjectZhongPeoBean>() {
            @Override
            public void onResponse(Call<ProjectZhongPeoBean> call, Response<ProjectZhongPeoBean> response) {
                // A non-success HTTP status is only logged, and the list keeps whatever it showed
                // before.
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String s = response.body().toString();
                    LogPrint.w("response:" + s);

                    parseJson2(response.body());
                } else {
                    LogPrint.w("Response errorBody:" + response.errorBody().toString());
                    LogPrint.w("Response errorBody:" + response.code() + "  " + response.message());
                    try {
                        // Reading the error body consumes it, so this line is where its text is
                        // taken.
                        LogPrint.w("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectZhongPeoBean> call, Throwable t) {
                // A call cancelled by a newer request or by onDestroy also ends here. Returning
                // early avoids a false error toast and leaves the progress bar to the newer
                // request.
                if (call.isCanceled()) {
                    return;
                }
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoZhongBiaoActivity.this, getString(R.string.server_error));
            }
        });
    }

    private void requestData() {
        if (mDepartBeanCall != null && !mDepartBeanCall.isCanceled()) {
            mDepartBeanCall.cancel();
        }
        mDepartBeanCall = mPk.queryProjectZhong(mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "", mSp3.getSelectedItemPosition() + "", GlobalVariable.getAccessToken());
        // Same order as in requestPeopleData: the old call is cancelled, the new call is built,
        // the bar is shown, then the call is enqueued.
        showProgressBar();
        mDepartBeanCall.enqueue(new Callback<ProjectZhongDepartBean>() {
            @Override
            public void onResponse(Call<ProjectZhongDepartBean> call, Response<ProjectZhongDepartBean> response) {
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
            public void onFailure(Call<ProjectZhongDepartBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                LogPrint.w("失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoZhongBiaoActivity.this, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(ProjectZhongDepartBean body) {
        // On an empty or missing result, the lists behind both adapters are cleared in place and
        // both adapters are notified, so whichever one lvYx shows goes blank. An adapter built
        // here with null data is not attached to lvYx, and its null list is why datas is checked
        // before clear.
        if (body == null || body.returnData == null || body.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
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
        // Each non-empty reply gets a fresh adapter, which replaces whatever adapter lvYx
        // currently shows.
        adapter = new MyAdapter(body.returnData);
        lvYx.setAdapter(adapter);

    }

    private void parseJson2(ProjectZhongPeoBean body) {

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
        adapterPeople = new MyAdapter2(body.returnData);
        lvYx.setAdapter(adapterPeople);

    }

    private class MyAdapter extends DefaultBaseAdapter<ProjectZhongDepartBean.ReturnDataBean> {

        public MyAdapter(List<ProjectZhongDepartBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view arrives. Its holder is cached in the
            // tag and reused on later calls, and AutoUtils.autoSize runs only on the freshly
            // inflated row.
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
            ProjectZhongDepartBean.ReturnDataBean bean = datas.get(position);
            // Row numbers start at 1: position 0 shows "1". A count of 3 shows as "3项", and a null
            // name shows as the text "null".
            vh.left.setText(position + 1 + "");
            vh.depa.setText(bean.deptName + "");
            vh.num.setText(bean.bidCount + "项");
            return convertView;
        }
    }

    private class MyAdapter2 extends DefaultBaseAdapter<ProjectZhongPeoBean.ReturnDataBean> {

        public MyAdapter2(List<ProjectZhongPeoBean.ReturnDataBean> datas) {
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
            ProjectZhongPeoBean.ReturnDataBean bean = datas.get(position);
            vh.left.setText(position + 1 + "");
            // Reuses the department row layout, putting the person's userName in the tv_department
            // field.
            vh.depa.setText(bean.userName + "");
            vh.num.setText(bean.bidCount + "项");
            return convertView;
        }
    }

    /**
     * Shared by both adapters because they inflate the same row layout with the same three fields.
     */
    private class ViewHolder {
        private TextView left;
        private TextView depa;
        private TextView num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled calls finish through onFailure, which returns early, so no toast or list
        // update runs after the activity is destroyed.
        if (mDepartBeanCall != null && !mDepartBeanCall.isCanceled()) {
            mDepartBeanCall.cancel();
        }
        if (mPersonCall != null && !mPersonCall.isCanceled()) {
            mPersonCall.cancel();
        }
    }
}
