/*
 * Lists the logged-in user's field attendance records for one day. initData requests today's
 * records through getDatas. The calendar icon opens a DatePickerFragment whose result arrives in
 * onSelectedComplete, is stored as millis in times and triggers another request. getDatas hands a
 * non-empty list with status 0000 to parseJson, which builds the adapter on first use and
 * afterwards only swaps its data, while empty lists and error statuses clear rows already shown.
 */
package user.rallanix.com.activity.office.attendance;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.office.FieldRecordAdapter;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.activity.office.attendance.bean.PersonalAttendanceRecordsListBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.Utils;

/**外勤记录
 */

public class FieldRecordingActivity extends BaseActivity implements DatePickerCallback {

    /**
     * Stays null until the first non-empty result, so an empty day or error before that only shows
     * a toast and leaves no list to clear.
     */
    private FieldRecordAdapter adapter;
    @BindView(R.id.recycler_field)
    RecyclerView recycler_field;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_rili)
    ImageView iv_rili;
    /**
     * Overwritten by each getDatas call, so onDestroy can cancel only the most recent request.
     */
    private Call<PersonalAttendanceRecordsListBean> call;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // FormatUtils.formatMillField turns the current millis into the date string the API
        // expects.
        getDatas(FormatUtils.formatMillField(System.currentTimeMillis()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_recording;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView(recycler_field);
        title.setText("外勤记录");
        iv_rili.setVisibility(View.VISIBLE);
        Utils.setBackDrawable(iv_rili,null);
        iv_rili.setImageResource(R.mipmap.xiaorili);
    }

    /**
     * Millis of the last picked day; 0 means nothing has been picked yet, and the picker opens on
     * the current time.
     */
    private long times;
    @OnClick(R.id.iv_rili)
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_rili:
                // The tag yearsurveytime must match the case in onSelectedComplete, which ignores
                // any other tag.
                DatePickerFragment time = new DatePickerFragment(times == 0 ? System.currentTimeMillis() : times, false);
                time.show(getSupportFragmentManager(), "yearsurveytime");
                time.setDatePickerCallback(this);
                break;
        }
    }

    private void getDatas(String date) {
        showProgressBar();
        ApproveManageApi api = NetUtils.getRetrofit().create(ApproveManageApi.class);
        // Uses the global user id rather than an intent extra, so this screen always shows the
        // logged-in user's records.
        call = api.getPersonalAttendanceRecords(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(),date);
        call.enqueue(new Callback<PersonalAttendanceRecordsListBean>() {
            @Override
            public void onResponse(Call<PersonalAttendanceRecordsListBean> call, Response<PersonalAttendanceRecordsListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful() && response.body() != null && response.body().getReturnData() != null) {
                    // An empty list clears rows from an earlier day and shows a toast.
                    if (response.body().getReturnData().size() == 0) {
                            if (adapter != null) {
                                adapter.setDatas(response.body().getReturnData());
                            }
                            toast("这一天没有考勤数据");
                    } else {
                        // Data is shown only with status "0000". Any other status clears the list
                        // and shows an error message.
                        if ("0000".equals(response.body().getStatusCode())) {
                            parseJson(response.body().getReturnData());
                        } else {
                            if (adapter != null) {
                                adapter.setDatas(new ArrayList<PersonalAttendanceRecordsListBean.ReturnDataBean>());
                            }
                            toast(getString(R.string.server_error));
                        }
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<PersonalAttendanceRecordsListBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    private void parseJson(List<PersonalAttendanceRecordsListBean.ReturnDataBean> list) {
        if (list != null && list.size() > 0) {

            // The first non-empty result creates and attaches the adapter; later ones reuse it
            // through setDatas, so the RecyclerView keeps one adapter.
            if (adapter == null) {
                adapter = new FieldRecordAdapter(FieldRecordingActivity.this, list, this);
                recycler_field.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else{
                adapter.setDatas(list);
            }

        } else {
            T.show(this, "暂无当天外勤记录");
        }
    }


    @Override
    public void onSelectedComplete(String tag, String date) {
        switch (tag) {
            case "yearsurveytime":
                // The picked date string becomes millis, kept so the picker reopens on that day,
                // then is formatted back into the request format.
                times = FormatUtils.formatDateField(date);
                getDatas(FormatUtils.formatMillField(times));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted is true once the call is enqueued, so only a started request is cancelled.
        if (call != null && call.isExecuted())
            call.cancel();
    }
}
