/*
 * Lists marketing statistics per department for a year, quarter and month picked in three
 * spinners, and opens a detail screen for a tapped department. Each new selection in any spinner
 * calls initData, which builds a request from the current selections and enqueues it through
 * Retrofit. On a successful response it replaces the list adapter with the returned rows. The
 * quarter and month listeners keep those two spinners consistent, each moving the other when the
 * pair disagrees, which can start further requests. The latest request is kept so onDestroy can
 * hand it to NetUtils.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.tongjifenxi.bean.SatisticsAnalyzeListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.SatisticsAnalyzeApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class ActivityMarketingStatistics extends ZKBaseActivity {
    private String TAG = "ActivityMarketingStatistics";
    @BindView(R.id.lv_tongji_list)
    ListView lvTongjiList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sp)
    Spinner mSp;
    @BindView(R.id.sp2)
    Spinner mSp2;
    @BindView(R.id.sp3)
    Spinner mSp3;
    @BindView(R.id.ll_spinner)
    AutoLinearLayout ll_spinner;
    /**
     * Replaced on each initData call; earlier requests are no longer referenced here.
     */
    private Call<SatisticsAnalyzeListBean> mCall;
    /**
     * Null until the first successful response; each response installs a new one.
     */
    MyAdapter adapter;

    @Override
    public void initView() {
        title.setText("营销管理统计");
        ll_spinner.setVisibility(View.VISIBLE);
    }


    @Override
    public void initListener() {
        lvTongjiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the row from the adapter bound to the list; taps can only reach rows that
                // a response has already supplied.
                SatisticsAnalyzeListBean.ReturnDataBean returnDataBean = adapter.datas.get(position);
                Intent intent = new Intent(getApplicationContext(), ActivityMarketingStatisticsDetail.class);
                // Only deptId goes to the detail screen; the period chosen in the spinners is not
                // passed along.
                intent.putExtra("id", returnDataBean.deptId);
                startActivity(intent);
            }
        });

        // Positions 1 to 4 of the quarter spinner and 1 to 12 of the month spinner are treated as
        // quarters and months below; position 0 of either spinner is matched by no branch.
        Utils.setDefaultSpinner(mContext, mSp, getResources().getStringArray(R.array.year));
        Utils.setDefaultSpinner(mContext, mSp2, getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSpinner(mContext, mSp3, getResources().getStringArray(R.array.month));
        mSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Move the month spinner into the chosen quarter if it lies outside it
        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: choosing quarter position 2 while month position 9 is selected moves
                // the month to position 4, the first month of that quarter; with month 5 already
                // selected, nothing moves.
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
                // This request uses whatever month position is current at this point; a month
                // change made just above can also fire the month listener and start another
                // request.
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Select the quarter that contains the chosen month
        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: month position 8 selects quarter position 3; month position 0 leaves
                // the quarter as it is.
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
                initData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initData() {
        SatisticsAnalyzeApi projectApi = NetUtils.getRetrofit().create(SatisticsAnalyzeApi.class);
        // The year is sent as the selected item's text, while quarter and month are sent as their
        // positions, so quarter 2 and month 5 become "2" and "5", and position 0 becomes "0".
        mCall = projectApi.selectStatisticsMarketings(GlobalVariable.getAccessToken(), mSp.getSelectedItem() + "", mSp2.getSelectedItemPosition() + "", mSp3.getSelectedItemPosition() + "");
        LogPrint.FT(mSp.getSelectedItem() + "年" + mSp2.getSelectedItemPosition() + "季度" + mSp3.getSelectedItemPosition());
        // Each branch of the callback dismisses this indicator.
        showProgressBar();
        mCall.enqueue(new Callback<SatisticsAnalyzeListBean>() {
            @Override
            public void onResponse(Call<SatisticsAnalyzeListBean> call, Response<SatisticsAnalyzeListBean> response) {
                dismissProgressBar();
                // Only a successful HTTP status reaches parseJson; otherwise the error body is
                // logged and the current list stays as it is.
                if (response.isSuccessful()) {

                    String json = response.body().toString();
                    LogPrint.logILsj(TAG, "response:" + json);
                    dismissProgressBar();
                    parseJson(response.body());
                } else {
                    try {
                        // Reading the error body can throw IOException, which is only printed.
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<SatisticsAnalyzeListBean> call, Throwable t) {

                LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                dismissProgressBar();
                // On a network failure the user sees a toast and the list keeps its previous rows.
                ToastUtils.showToast(ActivityMarketingStatistics.this, getString(R.string.server_error));
            }
        });
    }

    private void parseJson(SatisticsAnalyzeListBean body) {
        // The whole list is replaced rather than updated, so earlier rows are discarded on each
        // response.
        adapter = new MyAdapter(body.returnData);
        // If the list field is null, the new adapter is kept in the field but not shown.
        if (lvTongjiList != null) {
            lvTongjiList.setAdapter(adapter);
        }
    }


    @Override
    public int setLayoutResID() {
        return R.layout.activity_tongji_statisticalanalysis_listview;
    }


    private class MyAdapter extends DefaultBaseAdapter<SatisticsAnalyzeListBean.ReturnDataBean> {
        public MyAdapter(List<SatisticsAnalyzeListBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a fresh row is inflated and its text views are cached in a
            // ViewHolder tag only when convertView is null.
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_marketingstatistics, parent, false);
                vh.tvLeftUp = (TextView) convertView.findViewById(R.id.tv_left_up);
                vh.tvLeftDown = (TextView) convertView.findViewById(R.id.tv_left_down);
                vh.tvRightDown = (TextView) convertView.findViewById(R.id.tv_right_down);
                vh.tvRightUp = (TextView) convertView.findViewById(R.id.tv_right_up);
                convertView.setTag(vh);
                // Scaling runs once per inflated row, so recycled rows are not scaled again.
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            SatisticsAnalyzeListBean.ReturnDataBean returnDataBean = datas.get(position);
            // An empty or null department name shows "无".
            if (TextUtils.isEmpty(returnDataBean.deptName)) {
                vh.tvLeftUp.setText("无");
            } else {
                vh.tvLeftUp.setText(returnDataBean.deptName + "");
            }
            // The percent sign is added only when the value is exactly "0" or "0.00"; any other
            // value, such as "12.5", is shown exactly as received.
            if ("0".equals(returnDataBean.seasonFg) || "0.00".equals(returnDataBean.seasonFg)) {
                vh.tvLeftDown.setText("本季完成 " + returnDataBean.seasonFg + "%");
            } else {
                vh.tvLeftDown.setText("本季完成 " + returnDataBean.seasonFg);
            }
            if ("0".equals(returnDataBean.current) || "0.00".equals(returnDataBean.current)) {
                vh.tvRightDown.setText("上月完成 " + returnDataBean.current + "%");
            } else {
                vh.tvRightDown.setText("上月完成 " + returnDataBean.current);
            }

            if ("0".equals(returnDataBean.yearGf) || "0.00".equals(returnDataBean.yearGf)) {
                vh.tvRightUp.setText("本年完成 " + returnDataBean.yearGf + "%");
            } else {
                vh.tvRightUp.setText("本年完成 " + returnDataBean.yearGf);
            }
            return convertView;
        }
    }

    /**
     * Holds one row's four text views so getView can fill a recycled row without looking them up
     * again.
     */
    public class ViewHolder {
        public TextView tvLeftUp;
        public TextView tvLeftDown;
        public TextView tvRightUp;
        public TextView tvRightDown;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes only the most recent request to NetUtils.cancelNet; requests started earlier are
        // not handed over.
        NetUtils.cancelNet(mCall);
    }


}
