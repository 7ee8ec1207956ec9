/*
 * Shows one month's marketing targets per department in a list and lets the user change the month
 * or open related screens. The month lives in mFormat as year-dash-month text. initView and every
 * onResume set it to the current month, and the date picker sets it to the chosen one. Each change
 * is followed by initData, which sends the month with the access token through
 * MarkTaskApi.queryMakTaskList. parseJson turns the reply into a new MyAdapter or empties the
 * current one, and tapping a row passes the department id, name and mFormat to the member screen.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.DatePicker;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MarkTaskListBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkTaskApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 营销任务
 */

public class YingXiaoTaskActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    /**
     * Bound as ivTow; initView resizes it and makes it the calendar button that opens the month
     * picker.
     */
    @BindView(R.id.person)
    ImageView ivTow;
    @BindView(R.id.lv_yx)
    ListView lvYx;
    MyAdapter adapter;
    /**
     * Captured once in initView; the picker's end year and preselected month come from it, not
     * from mFormat.
     */
    private Calendar calendar;
    private String TAG = "YingXiaoTaskActivity";
    private SimpleDateFormat mDateFormat;
    private String mFormat;

    @Override
    public void initView() {

        title.setText("营销任务");
        ivThree.setVisibility(View.VISIBLE);
        ivThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        // Sized 80 by 80 with a 30 right margin and vertically centred. setBackground exists only
        // from API 16 (JELLY_BEAN), hence the version check before clearing the background.
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(80, 80);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, 30, 0);
        ivTow.setLayoutParams(params);
        ivTow.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ivTow.setBackground(null);
        }
        ivTow.setImageResource(R.mipmap.xiaorili);
        calendar = Calendar.getInstance();
        // The pattern gives a four-digit year, a dash and a two-digit month; this is the string
        // the API receives until the picker replaces it.
        mDateFormat = new SimpleDateFormat("yyyy-MM");
        mFormat = mDateFormat.format(new Date());
        LogPrint.logILsj(TAG, "format" + mFormat);


    }


    @Override
    public void initListener() {

        lvYx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //parent  listview
                //view  listview item布局
                //position  listview item的位置

                MarkTaskListBean.ReturnDataBean returnDataBean = adapter.datas.get(position);
                // Rows exist only once parseJson has set an adapter, so adapter is non-null here.
                // The month passed on is the one last requested, which can differ from the one on
                // screen while a reply is pending.
                Intent intent = new Intent(getApplicationContext(), YingXiaoTaskMemberActivity.class);
                intent.putExtra("id", returnDataBean.deptId);
                intent.putExtra("name", returnDataBean.deptName);
                intent.putExtra("mFormat", mFormat);
                startActivity(intent);

            }
        });
        ivThree.setOnClickListener(this);
        ivTow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means returning from any screen this one opened shows the current month
        // again, dropping a month picked earlier; the list is then reloaded.
        mFormat = mDateFormat.format(new Date());
        initData();
    }

    @Override
    public void initData() {

        Call<MarkTaskListBean> call = NetUtils.getRetrofit().create(MarkTaskApi.class).queryMakTaskList
                (mFormat, GlobalVariable.getAccessToken());

        // Dismissed in both callbacks, so every outcome closes it.
        showProgressBar();

        call.enqueue(new Callback<MarkTaskListBean>() {
            @Override
            public void onResponse(Call<MarkTaskListBean> call, Response<MarkTaskListBean> response) {
                dismissProgressBar();
                // A non-2xx reply is only logged: the list keeps its rows and no toast appears.
                // Reading errorBody can throw IOException, which is caught.
                if (response.isSuccessful()) {
                    MarkTaskListBean body = response.body();
                    parseJson(body);

                } else {
                    try {
                        LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkTaskListBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(YingXiaoTaskActivity.this, getString(R.string.server_error));
            }
        });

    }

    /**
     * A null body and a null or empty returnData are handled alike: a "no data" toast, and any
     * rows the current adapter holds are cleared in place and redrawn. Otherwise a fresh MyAdapter
     * over returnData replaces the old one.
     */
    private void parseJson(MarkTaskListBean body) {

        if (body == null) {
            ToastUtils.showToast(mContext, "查询无数据");
            if (adapter != null && adapter.datas != null && adapter.datas.size() > 0) {
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            List<MarkTaskListBean.ReturnDataBean> datas = body.returnData;
            if (datas == null || datas.size() == 0) {
                ToastUtils.showToast(mContext, "查询无数据");
                if (adapter != null && adapter.datas != null && adapter.datas.size() > 0) {
                    adapter.datas.clear();
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter = new MyAdapter(datas);
                if (lvYx != null) {
                    lvYx.setAdapter(adapter);
                }
            }
        }
    }


    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_listview;
    }


    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.iv_three:
                Intent intent = new Intent(getApplicationContext(), YingXiaoTaskNewOneActivity.class);
                startActivity(intent);
                break;
            case R.id.person:
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
                picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                picker.setRangeStart(2014, 1, 20);//开始范围
                // The upper bound is the end of the calendar's year. Calendar.MONTH is zero-based,
                // so the +1 turns, for example, 2 into 3 for a March preselection.
                picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 31);//结束范围
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                //显示当前时间
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        LogPrint.w("year: " + year + " month:" + month);

                        // The picked strings are joined as year-dash-month and kept only until the
                        // next onResume.
                        mFormat = year + "-" + month;

                        initData();

                    }
                });

                picker.show();
                break;
        }
    }


    private class MyAdapter extends DefaultBaseAdapter<MarkTaskListBean.ReturnDataBean> {

        public MyAdapter(List<MarkTaskListBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A new row is inflated, its views are looked up once and stored as the tag;
            // AutoUtils.autoSize runs only then, so recycled rows are not rescaled.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yingxiaolayout_marketing_task, null);

                vh.bumen = (TextView) convertView.findViewById(R.id.tv_bumen);
                vh.lingdao = (TextView) convertView.findViewById(R.id.tv_lingdao);
                vh.shagnyue = (TextView) convertView.findViewById(R.id.textView25);
                vh.benyue = (TextView) convertView.findViewById(R.id.textView21);
                vh.pic = (ImageView) convertView.findViewById(R.id.iv_pic);

                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            MarkTaskListBean.ReturnDataBean B = datas.get(position);

            // Missing department or leader names show "暂无" instead of empty text.
            if (TextUtils.isEmpty(B.deptName)) {
                vh.bumen.setText("暂无");
            } else {
                vh.bumen.setText("" + B.deptName);
            }

            if (TextUtils.isEmpty(B.userName)) {
                vh.lingdao.setText("部门领导:" + "暂无");
            } else {
                vh.lingdao.setText("部门领导:" + B.userName);
            }

            // Both amounts go through FormatUtils.parseMoney and get a 元 suffix; textView25 holds
            // last month's finished amount and textView21 this month's goal.
            vh.shagnyue.setText("上月完成:" + FormatUtils.parseMoney(B.lastMonthFinishedGoals)+"元");
            vh.benyue.setText("本月目标:" + FormatUtils.parseMoney(B.currentMonthGoals)+"元");

            return convertView;
        }
    }

    private class ViewHolder {
        TextView bumen;
        TextView lingdao;
        TextView benyue;
        TextView shagnyue;
        ImageView pic;
    }
}
