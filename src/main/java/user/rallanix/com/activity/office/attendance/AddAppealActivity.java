/*
 * Lets the signed-in user appeal one of their own attendance records. They pick an auditor in a
 * staff-picker screen, a date in a date picker, and then one of that day's sign-in or sign-out
 * records fetched from the server, and they type the appeal text. The date drives the record
 * lookup, and the chosen record fills both the time and location fields, so changing the date
 * clears both. Submitting checks the required fields, asks for confirmation, sends an
 * AddAppealBean, and closes the screen only when the server reports success.
 */
package user.rallanix.com.activity.office.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.office.attendance.bean.AddAppealBean;
import user.rallanix.com.activity.office.attendance.bean.AddAppealCallbackBean;
import user.rallanix.com.activity.office.attendance.bean.AppealTimeCallback;
import user.rallanix.com.activity.office.attendance.retrofit.AttendanceRetrofit;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

/**
 * 添加申诉
 */

public class AddAppealActivity extends BaseActivity {


    /**
     * The view fields below are filled by AddAppealActivity_ViewBinding, so each name and type
     * must match what that class assigns.
     */
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_right_edit)
    TextView tvRightEdit;
    @BindView(R.id.tv_appeal_choose_auditor)
    TextView tvAppealChooseAuditor;
    @BindView(R.id.tv_appeal_date)
    TextView tvAppealDate;
    @BindView(R.id.tv_appeal_time)
    TextView tvAppealTime;
    @BindView(R.id.tv_appeal_location)
    TextView tvAppealLocation;
    @BindView(R.id.et_appeal_content)
    EditText etAppealContent;
    @BindView(R.id.tv_index_num)
    TextView tv_index_num;
    /**
     * Value parsed from the chosen date string; 0 means no date has been picked yet, and the date
     * picker then opens at the current time instead.
     */
    private long appealTime;
    /**
     * Kept in fields so onDestroy can cancel a request that is still running when the screen
     * closes.
     */
    private Call<AppealTimeCallback> appealTimeCallback;
    private Call<AddAppealCallbackBean> addAppealCallbackBeanCall;
    /**
     * Auditor id returned by the staff picker; stays 0 until a pick arrives, and only the
     * auditor's displayed name is checked before submit.
     */
    private int auditId;

    @Override
    protected int getLayoutId() {
        return R.layout.add_appeal_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("申请申述");
        tvRightEdit.setText("提交");
        tvRightEdit.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        tvRightEdit.setVisibility(View.VISIBLE);
        etAppealContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                // Shows the current length against 140, e.g. 23 characters gives "23/140"; this
                // watcher only displays the count and does not cut the text.
                tv_index_num.setText(num + "/" + 140);
            }
        });
    }


    @Override
    protected void initData() {
    }


    /**
     * Empty override required by BaseActivity; clicks are handled by onClick(View), which the
     * binding class wires to each clickable view.
     */
    @Override
    protected void onClick() {

    }

    /**
     * One handler serves all five clickable views and branches on the view id.
     */
    @OnClick({R.id.iv_appexa_back, R.id.tv_right_edit, R.id.tv_appeal_choose_auditor
            , R.id.tv_appeal_date, R.id.tv_appeal_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_appeal_choose_auditor:
                Intent intentAudit = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101 is matched in onActivityResult, which reads the chosen staff id
                // and name.
                startActivityForResult(intentAudit, 101);

                break;
            case R.id.tv_appeal_date:
                // Reopens the picker at the previously chosen date when there is one, otherwise at
                // now.
                DatePickerFragment dateOfissueFragment = new DatePickerFragment(appealTime == 0 ?
                        System.currentTimeMillis() : appealTime, false);
                dateOfissueFragment.show(getSupportFragmentManager(), "appealdate");
                dateOfissueFragment.setDatePickerCallback(new DatePickerCallback() {
                    @Override
                    public void onSelectedComplete(String tag, String date) {
                        // The tag passed to show() comes back here, and only that tag updates the
                        // date.
                        if (tag.equals("appealdate")) {
                            tvAppealDate.setText(date);
                            appealTime = FormatUtils.formatDateField(date);
                            L.i("赋值");
                            // Time and location came from the previous date's records, so they are
                            // cleared to force a fresh pick for the new day.
                            tvAppealTime.setText("");
                            tvAppealLocation.setText("");
                        }
                    }
                });
                break;
            case R.id.tv_appeal_time:
                String appealDateStr = tvAppealDate.getText().toString();
                // The record lookup is keyed by the date text, so nothing is requested until a
                // date is chosen.
                if (appealDateStr.equals("")) {
                    T.show(this, "请选择日期");
                    return;
                }
                requestAppealTime(appealDateStr);
                break;
            case R.id.tv_right_edit:
                // Values are captured as finals now, so the confirmation callback submits what was
                // on screen when submit was tapped, even if the fields change before the user
                // confirms.
                final String audit = tvAppealChooseAuditor.getText().toString();
                final String date = tvAppealDate.getText().toString();
                final String time = tvAppealTime.getText().toString();
                final String location = tvAppealLocation.getText().toString();
                final String content = etAppealContent.getText().toString();

                // Auditor, date, time and content are required, checked in that order, and only
                // the first missing one is reported; location is not checked because it is filled
                // together with time.
                if (audit.equals("")) {
                    T.show(this, "请选择审核人");
                    return;
                }
                if (date.equals("")) {
                    T.show(this, "请选择申述日期");
                    return;
                }
                if (time.equals("")) {
                    T.show(this, "请选择申述时间");
                    return;
                }
                if (content.equals("")) {
                    T.show(this, "请填写申述内容");
                    return;
                }

                new MaterialDialog.Builder(this).content("是否确定提交该申述")
                        .positiveText("确定").negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The appealing user is always the signed-in user taken from
                                // GlobalVariable, and auditId is the value last returned by the
                                // staff picker.
                                AddAppealBean bean = new AddAppealBean();
                                bean.setAuditorId(auditId);
                                bean.setCheckDate(date);
                                bean.setCheckTime(time);
                                bean.setCheckLocation(location);
                                bean.setAppealContent(content);
                                bean.setAppealUserId(GlobalVariable.getUserId());
                                requestAddAppeal(bean);
                            }
                        }).show();

                break;
        }
    }


    /**
     * Fetches the user's attendance record for the given date and shows a single-choice list of
     * its recorded times. The selection writes both the time and location fields.
     */
    private void requestAppealTime(String date) {
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        AttendanceRetrofit api = retrofit.create(AttendanceRetrofit.class);
        appealTimeCallback = api.requestAppealTime(GlobalVariable.getAccessToken()
                , GlobalVariable.getUserId(), date);
        appealTimeCallback.enqueue(new Callback<AppealTimeCallback>() {
            @Override
            public void onResponse(Call<AppealTimeCallback> call, Response<AppealTimeCallback> response) {
                dismissProgressBar();
                // A non-successful HTTP response only hides the progress bar; no message is shown.
                if (response.isSuccessful()) {
                    if (response.body().getReturnData() != null) {
                        AppealTimeCallback.ReturnDataBean bean = response.body().getReturnData();
                        // attrs and lication are parallel lists: each record adds one label and
                        // its site at the same index, so a list position selects matching time and
                        // location.
                        final List<String> attrs = new ArrayList<>();
                        final List<String> lication = new ArrayList<>();
                        // Slots are checked in the fixed order morning in, morning out, afternoon
                        // in, afternoon out, and null or empty times are skipped. For example, if
                        // only morning-in and afternoon-out are set, attrs has two entries and
                        // index 1 maps to getPmEndSite().
                        if (bean.getAmStartTime() != null && !bean.getAmStartTime().equals("")) {
                            attrs.add("上午签到 " + bean.getAmStartTime());
                            lication.add(bean.getAmStartSite());
                        }
                        if (bean.getAmEndTime() != null && !bean.getAmEndTime().equals("")) {
                            attrs.add("上午签退 " + bean.getAmEndTime());
                            lication.add(bean.getAmEndSite());
                        }
                        if (bean.getPmStartTime() != null && !bean.getPmStartTime().equals("")) {
                            attrs.add("下午签到 " + bean.getPmStartTime());
                            lication.add(bean.getPmStartSite());
                        }
                        if (bean.getPmEndTime() != null && !bean.getPmEndTime().equals("")) {
                            attrs.add("下午签退 " + bean.getPmEndTime());
                            lication.add(bean.getPmEndSite());
                        }
                        // A record with no filled time slot is reported the same way as a missing
                        // record.
                        if (attrs.isEmpty()) {
                            T.show(AddAppealActivity.this, "没有考勤记录");
                            return;
                        }
                        new MaterialDialog.Builder(AddAppealActivity.this).title("选择申述时间").items(attrs)
                                .positiveText("确定")
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                        // which indexes both lists, which is why they are filled
                                        // in step.
                                        tvAppealTime.setText(text);
                                        tvAppealLocation.setText(lication.get(which));

                                        return true;
                                    }
                                })
                                .positiveText("确定")
                                .show();
                    } else {
                        T.show(AddAppealActivity.this, "没有考勤记录");
                    }
                }
            }

            @Override
            public void onFailure(Call<AppealTimeCallback> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(AddAppealActivity.this, getString(R.string.server_error));

            }
        });

    }

    /**
     * Submits the appeal. The screen closes only when the body's status code is "0000"; any other
     * code shows the server's status description, and HTTP or network failures show the generic
     * server-error text.
     */
    private void requestAddAppeal(AddAppealBean bean) {
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        AttendanceRetrofit api = retrofit.create(AttendanceRetrofit.class);
        // Overload of requestAppealTime on AttendanceRetrofit that takes the bean, not the date
        // lookup used above.
        addAppealCallbackBeanCall = api.requestAppealTime(GlobalVariable.getAccessToken(), bean);
        addAppealCallbackBeanCall.enqueue(new Callback<AddAppealCallbackBean>() {
            @Override
            public void onResponse(Call<AddAppealCallbackBean> call, Response<AddAppealCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    // Success is judged by the status code in the body, not only by the HTTP
                    // status.
                    if (response.body().getStatusCode().equals("0000")) {
                        finish();
                    } else {
                        T.show(AddAppealActivity.this, response.body().getStatusDesc());
                    }
                } else {
                    ToastUtils.showToast(AddAppealActivity.this, getString(R.string.server_error));
                }
            }

            @Override
            public void onFailure(Call<AddAppealCallbackBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(AddAppealActivity.this, getString(R.string.server_error));
            }
        });
    }


    /**
     * Only result code 112 together with request code 101 is treated as a staff pick; any other
     * result leaves the auditor unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 112) {
            if (requestCode == 101) {
                // Falls back to 0 if the picker returned no staffId extra.
                auditId = data.getIntExtra("staffId", 0);
                tvAppealChooseAuditor.setText(data.getStringExtra("staffName"));
            }
        }
    }

    /**
     * Cancels any request from this screen that was started, so it is not left running after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted becomes true once enqueue has been called, so calls never started are
        // skipped.
        if (appealTimeCallback != null && appealTimeCallback.isExecuted()) {
            appealTimeCallback.cancel();
        }
        if (addAppealCallbackBeanCall != null && addAppealCallbackBeanCall.isExecuted()) {
            addAppealCallbackBeanCall.cancel();
        }
    }
}
