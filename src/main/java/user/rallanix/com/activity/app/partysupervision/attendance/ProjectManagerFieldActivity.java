/*
 * Lists the project manager's field attendance records for one day of the owner project. initView
 * sets up the list and loads today. The calendar icon opens a DatePickerDialog set to today, and
 * the chosen day is zero-padded and loaded the same way. A reply with status "0000" and data goes
 * to parseJson, which builds the adapter on first use and swaps its data after that. An empty
 * list, or a reply with data under another status, clears the rows shown.
 */
package user.rallanix.com.activity.app.partysupervision.attendance;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.office.FieldRecordAdapter;
import user.rallanix.com.activity.office.attendance.bean.PersonalAttendanceRecordsListBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.T;

public class ProjectManagerFieldActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView title;
    @BindView(R.id.recyc_jingli)
    RecyclerView recyc_jingli;
    @BindView(R.id.xiaorili)
    ImageView xiaorili;
    /**
     * Created on the first non-empty result and null until then, which is why each clear checks it
     * first.
     */
    FieldRecordAdapter adapter;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectmanager_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView(recyc_jingli);
        title.setText("项目经理外勤");
        xiaorili.setVisibility(View.VISIBLE);
        // Loads today's records, using a day string built from the current time by
        // FormatUtils.formatMillDay.
        getData(FormatUtils.formatMillDay(System.currentTimeMillis()));
    }

    /**
     * Fetches one day's records for the owner project. The reply is handled on the main thread,
     * where it updates the list.
     */
    private void getData(String date) {
        showProgressBar();
        NetUtils.getRetrofit()
                .create(OwnerApi.class)
                .getPMCwaRecordsByUserIdAndMonth(
                GlobalVariable.getOwnerCompanyid(), GlobalVariable.getAccessToken(),
                GlobalVariable.getOwnerProjid(),
                date
        ).enqueue(new Callback<PersonalAttendanceRecordsListBean>() {
            @Override
            public void onResponse(Call<PersonalAttendanceRecordsListBean> call, Response<PersonalAttendanceRecordsListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Non-null returnData with status "0000" is shown, and non-null data under
                        // any other status clears the list. A null returnData leaves the list as
                        // it is and toasts the status code instead.
                        if (response.body().getReturnData() != null) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                parseJson(response.body().getReturnData());
                            } else {
                                if (adapter != null) adapter.clear();
                            }
                        } else {
                            toast(response.body().getStatusCode());
                            if (response != null && response.body() != null) {

                                LogPrint.FT(response.body().getStatusDesc());
                            }
                        }

                    } else {
                        if (response != null) {
                            LogPrint.FT("服务器出错:" + response.message());
                        }
                        toastOnFailure();
                    }
                } else {

                    toastOnFailure();
                    if (response != null) {
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }

                }
            }

            // A network failure only hides the progress bar and shows a toast; the rows already
            // shown stay.
            @Override
            public void onFailure(Call<PersonalAttendanceRecordsListBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    private void parseJson(List<PersonalAttendanceRecordsListBean.ReturnDataBean> returnData) {
        // An empty or null list clears the records already shown, then shows a toast and
        // returns.
        if (returnData == null || returnData.size() <= 0) {
            if (adapter != null) adapter.clear();
            T.show(ProjectManagerFieldActivity.this, "暂无当天外勤记录");
            return;
        }

        // The adapter is set on the RecyclerView once, and later results go through setDatas on
        // the same instance.
        if (adapter == null) {
            adapter = new FieldRecordAdapter(ProjectManagerFieldActivity.this, returnData, ProjectManagerFieldActivity.this);
            recyc_jingli.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        } else {
            adapter.setDatas(returnData);
        }

    }

    @OnClick({R.id.iv_appexa_back, R.id.xiaorili})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            // The dialog opens on today's year, month and day. onDateSet gives a zero-based month,
            // so one is added before padding. Picking the 5th of the third month gives monthOfYear
            // 2, which becomes "03" and "05", so the request ends in "-03-05".
            case R.id.xiaorili:
                DatePickerDialog datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String month;
                        if (monthOfYear + 1 <= 9) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = "" + (monthOfYear + 1);
                        }

                        String day;
                        if (dayOfMonth <= 9) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = "" + dayOfMonth;
                        }

                        getData(year + "-" + month + "-" + day);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

                datePicker.show();
                break;
        }
    }
}
