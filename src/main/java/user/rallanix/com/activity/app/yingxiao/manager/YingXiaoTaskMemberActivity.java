/*
 * Lists the members of one department with each member's last-month completion and current-month
 * goal, fetched by department id and a date string. initView reads the id, name and optional date
 * from the launching intent and defaults the date to today as yyyy-MM-dd. onResume then calls
 * initData, which queries the server asynchronously and passes the body to parseJson to install a
 * MyAdapter. The calendar icon lets the user pick a year and month, which overwrites mFormat and
 * reloads, and the add icon opens YingXiaoTaskNew for this department. Tapping a row sends the
 * member, the department and the current mFormat on to YingXiaoTaskMemberDetailsActivity.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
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
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.MarkTaskDepList;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkTaskApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class YingXiaoTaskMemberActivity extends ZKBaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_tow)
    ImageView ivTow;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    private String TAG = "YingXiaoTaskMemberActivity";

    @BindView(R.id.lv_yx)
    ListView lvYx;
    private Retrofit mRetrofit;
    private MarkTaskApi mApi;
    /**
     * Department id from the intent extra "id", or 0 when it is absent; it goes into every list
     * query and is forwarded to both the details and new-task screens.
     */
    private int mDepId;
    private String mDepName;
    /**
     * Date filter sent to the server: the intent's "mFormat", today as yyyy-MM-dd, or year-month
     * after a picker choice; the row click hands it on so the details screen queries the same
     * period.
     */
    private String mFormat;
    /**
     * Captured once in initView, so the picker's range end and preselected month reflect the time
     * the screen was created, not the last picked date.
     */
    private Calendar calendar;
    /**
     * Replaced on each non-empty response; the row click reads its datas, and rows only exist once
     * it has been set on the list.
     */
    MyAdapter adapter;

    @Override
    public void initView() {
        ivTow.setVisibility(View.INVISIBLE);
        ivThree.setVisibility(View.VISIBLE);
        ivThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        // Fixed size, vertical centring and a right margin for the calendar icon in the title bar
        // before it is made visible again.
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(80, 80);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(0, 0, 30, 0);
        ivTow.setLayoutParams(layoutParams);
        ivTow.setVisibility(View.VISIBLE);
        // setBackground exists only from API 16 (JELLY_BEAN), so older devices get a transparent
        // colour instead and the icon shows no button background either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            ivTow.setBackgroundColor(Color.parseColor("#00000000"));// 透明背景
        } else {
            ivTow.setBackground(null);
        }
        ivTow.setImageResource(R.mipmap.xiaorili);
        Intent intent = getIntent();
        // Missing extras leave the id at 0 and the name and date at null.
        mDepId = intent.getIntExtra("id", 0);
        mDepName = intent.getStringExtra("name");
        mFormat = intent.getStringExtra("mFormat");
        title.setText(mDepName);
        calendar = Calendar.getInstance();
        // With no date passed in, the first load covers the current day in yyyy-MM-dd form.
        if (TextUtils.isEmpty(mFormat)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            mFormat = df.format(new Date());
        }
        LogPrint.logILsj(TAG, "format" + mFormat);
    }

    @Override
    protected void onResume() {
        // Re-queries on every return to the screen, for example after the new-task or details
        // screen closes, reusing whatever mFormat was last chosen.
        super.onResume();
        initData();
    }

    @Override
    public void initListener() {
        lvYx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the same adapter.datas list the tapped row was built from.
                MarkTaskDepList.ReturnDataBean bean = (MarkTaskDepList.ReturnDataBean) adapter.datas.get(position);
                Intent intent = new Intent(getApplicationContext(), YingXiaoTaskMemberDetailsActivity.class);
                intent.putExtra("id", bean.userId);
                intent.putExtra("mDepId", mDepId);
                intent.putExtra("name", bean.userName);
                intent.putExtra("mFormat", mFormat);
                startActivity(intent);
            }
        });
        // onAnotherClick below handles both of these ids.
        ivThree.setOnClickListener(this);
        ivTow.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // When offline nothing is requested and no message appears, so the list keeps its current
        // contents.
        if (NetUtils.isNet(mContext)) {
            mRetrofit = NetUtils.getRetrofit();
            mApi = mRetrofit.create(MarkTaskApi.class);
            Call<MarkTaskDepList> call = mApi.queryMarkDepTaskList(mDepId, mFormat, GlobalVariable.getAccessToken());
            // Both callbacks dismiss the progress bar, whether the call succeeds or fails.
            showProgressBar();
            call.enqueue(new Callback<MarkTaskDepList>() {
                @Override
                public void onResponse(Call<MarkTaskDepList> call, Response<MarkTaskDepList> response) {
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        String json = String.valueOf(response.body());
                        LogPrint.logILsj(TAG, "response.isSuccessful():" + json);
                        parseJson(response.body());
                    } else {

                        // errorBody's toString only describes the object; string() below reads the
                        // actual content and can throw IOException.
                        LogPrint.logILsj(TAG, "-Response errorBody:" + response.errorBody().toString());
                        try {
                            LogPrint.logILsj(TAG, "Response errorBody:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<MarkTaskDepList> call, Throwable t) {
                    LogPrint.logILsj(TAG, "失败" + t.toString() + "  " + t.getMessage());
                    dismissProgressBar();
                    ToastUtils.showToast(YingXiaoTaskMemberActivity.this, getString(R.string.server_error));
                }
            });
        }
    }

    private void parseJson(MarkTaskDepList body) {
        // A null body, a null list or zero rows all end in the empty-result toast, and the
        // ListView keeps any adapter from an earlier query.
        if (body == null || body.returnData == null || body.returnData.size() == 0) {
            ToastUtils.showToast(mContext, "查询数据为空");
        } else {
            adapter = new MyAdapter(body.returnData);
            // The adapter is only attached while the list view is bound.
            if (lvYx != null) {
                lvYx.setAdapter(adapter);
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
            case R.id.iv_tow:
                // year-month picking mode
                DatePicker picker = new DatePicker(this, 1);
                picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // The picker starts in 2014 and ends in the current year taken from calendar.
                picker.setRangeStart(2014, 1, 20);
                picker.setRangeEnd(calendar.get(Calendar.YEAR), 12, 11);
                // Calendar.MONTH is zero-based, so March (2) is preselected as 3.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {
                        LogPrint.w("year: " + year + " month:" + month);
                        // The day is dropped: year "2019" and month "03" give "2019-03" rather
                        // than the yyyy-MM-dd default, and this is what the next query and the
                        // details screen receive.
                        mFormat = year + "-" + month;
                        initData();
                    }
                });
                picker.show();
                break;
            case R.id.iv_three:
                // Opens the new-task screen for this department, passing its name and id.
                Intent intent = new Intent(getApplicationContext(), YingXiaoTaskNew.class);
                intent.putExtra("mDepName", mDepName);
                intent.putExtra("mDepId", mDepId);
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds one row per member. Inflation and view lookups happen only when no recycled row is
     * offered; otherwise the ViewHolder stored in the row's tag is reused.
     */
    private class MyAdapter extends DefaultBaseAdapter {
        public MyAdapter(List<MarkTaskDepList.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.yingxiaoguanli_yxrw_ren, null);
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
            MarkTaskDepList.ReturnDataBean bean = (MarkTaskDepList.ReturnDataBean) datas.get(position);
            // A null name or role shows 无 instead of the text "null".
            if (bean.userName == null) {
                vh.bumen.setText("无");
            } else {
                vh.bumen.setText(bean.userName + "");

            }
            if (bean.roleName == null) {
                vh.lingdao.setText("无");
            } else {
                vh.lingdao.setText(bean.roleName + "");
            }

            // Both amounts go through FormatUtils.parseMoney and get the 元 suffix.
            vh.shagnyue.setText("上月完成:" + FormatUtils.parseMoney(bean.lastMonthFinishedGoals) + "元");

            vh.benyue.setText("本月目标:" + FormatUtils.parseMoney(bean.currentMonthGoals) + "元");

            // The default portrait shows while the image loads and when loading fails, and a
            // loaded image cross-fades in.
            Glide.with(mContext).load(bean.userImageUrl).centerCrop().placeholder(R.drawable.default_head_portrait).error(R.drawable.default_head_portrait).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(vh.pic);
            return convertView;
        }
    }

    /**
     * Caches the five child views of a row so recycled rows skip findViewById.
     */
    private class ViewHolder {

        TextView bumen;
        TextView lingdao;
        TextView shagnyue;
        TextView benyue;
        ImageView pic;
    }
}
