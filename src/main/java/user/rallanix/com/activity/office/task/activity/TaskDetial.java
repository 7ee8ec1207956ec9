/*
 * Shows one task fetched by id and lets the user add a note to it. initData sends the detail
 * request with the access token and the id from the "id" extra. A reply that carries returnData
 * goes to parseJson, which fills the text views, the time progress bar, the participant avatars
 * and the picture grid. onClick(View) sends the back icon to finish and the submit button to
 * submit. submit posts the trimmed note and, on status "0000", clears the input and calls initData
 * again so the page reloads. Both pending calls are held in fields so onDestroy can pass them to
 * cancelNet.
 */
package user.rallanix.com.activity.office.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import user.rallanix.com.R;
import user.rallanix.com.activity.office.task.bean.CompleteTaskBean;
import user.rallanix.com.activity.office.task.bean.CompleteTaskCallbackBean;
import user.rallanix.com.activity.office.task.bean.TaskDetailBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.RoundedRectProgressBar;
import user.zhuku.com.adapter.AuditorChooseAdapter;

/**
 * One task (the "id" extra): its dates and how far its time has run, its content, executor,
 * participants and pictures. The user can add a progress note to it.
 */
public class TaskDetial extends BaseActivity {
    /**
     * View references used by initView, parseJson and onClick; initView writes tvProjectTitle and
     * parseJson writes most of the others, so these must point at live views before either runs.
     */
    ImageView ivAppexaBack;
    TextView tvProjectTitle;
    AutoRelativeLayout rl_time_progress;
    RoundedRectProgressBar roundrectprogressbar;
    TextView tvTaskStarttime;
    TextView tvTaskNow;
    TextView tvTaskEndtime;
    TextView tvTaskTaskname;
    TextView tvTaskStartuser;
    TextView tvTaskContent;
    TextView tvTaskStarttimeDown;
    TextView tvTaskEndtimeDown;
    TextView tvTaskRestofday;
    EditText etTaskCommentsContent;
    Button btnTaskSubmit;
    GridViewPicSelect gvp_task_detail;
    AuditorChooseView acv_task_canyuren;
    TextView tv_taskdetail_exetor;
    TextView tv_project_title_left;
    ScrollView scrollview_task_detail;

    /**
     * Task id from the "id" intent extra, 0 when the extra is absent; it is sent as a string in
     * the detail request and as taskRecordHeadId with a note.
     */
    private int taskId;
    /**
     * Latest detail request; each run of initData replaces it, so it always holds the most recent
     * call.
     */
    private Call<TaskDetailBean> requestTaskDetail;
    /**
     * Note request; null until submit has built one.
     */
    private Call<CompleteTaskCallbackBean> requestCompleteTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detial;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("任务详情");
        taskId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initData() {
        requestTaskDetail = NetUtils.getRetrofit().create(TaskManageApi.class)
                .requestTaskDetail(GlobalVariable.getAccessToken(), String.valueOf(taskId));
        showProgressBar();
        requestTaskDetail.enqueue(new Callback<TaskDetailBean>() {
            @Override
            public void onResponse(Call<TaskDetailBean> call, Response<TaskDetailBean> response) {
                dismissProgressBar();
                // An HTTP error, an empty body or a body without returnData all end in the same
                // failure toast, so parseJson is never handed null.
                if (response.isSuccessful() && response.body() != null && response.body().returnData != null) {
                    parseJson(response.body().returnData);
                } else {
                    T.show(TaskDetial.this, "数据获取失败");
                }
            }

            @Override
            public void onFailure(Call<TaskDetailBean> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onClick() {
    }

    /**
     * Copies the task into the views. Plain text is set before the date parsing so it still shows
     * when that parsing fails.
     */
    private void parseJson(TaskDetailBean.ReturnDataBean item) {
        tvTaskTaskname.setText(item.taskTitle);
        tvTaskStartuser.setText(item.operatorName);
        tvTaskContent.setText(item.taskContext);
        tv_taskdetail_exetor.setText(item.executorName);
        tvTaskStarttime.setText(item.startTime);
        tvTaskStarttimeDown.setText(item.startTime);
        tvTaskEndtime.setText(item.endTime);
        tvTaskEndtimeDown.setText(item.endTime);
        // remainingDays is shown as the server sent it, with the day suffix; it is not worked out
        // from the dates.
        tvTaskRestofday.setText(item.remainingDays + "天");
        // Today's date in the device time zone, in the same yyyy-MM-dd form as the start and end
        // labels.
        tvTaskNow.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            long start = format.parse(item.startTime).getTime();
            long end = format.parse(item.endTime).getTime();
            // Percent of the task's time that has passed: elapsed milliseconds times 100 over the
            // span, clamped to 0..100. Example: end 10 days after start and now 4 days after start
            // gives 4*100/10 = 40. Before the start the value is negative and becomes 0, after the
            // end it is over 100 and becomes 100, and an end on or before the start shows 100.
            // Both dates parse to local midnight, so the bar already moves during the start day.
            roundrectprogressbar.setProgress(end > start ? (int) Math.min(100, Math.max(0, (System.currentTimeMillis() - start) * 100 / (end - start))) : 100);
        } catch (Exception e) {
            // A missing or malformed date throws above, is logged here, and leaves the progress
            // bar at whatever it showed before.
            e.printStackTrace();
        }
        // Each participant record becomes an AuditorChooseBean with avatar, name and id, and the
        // flag false; a null collection gives an empty list, not an error.
        List<AuditorChooseBean> members = new ArrayList<>();
        if (item.oaTaskTaskRecordBodyCollection != null) {
            for (TaskDetailBean.ReturnDataBean.OaTaskTaskRecordBodyCollectionBean member : item.oaTaskTaskRecordBodyCollection) {
                members.add(new AuditorChooseBean(member.userHeadImg, member.userName, member.userId, false));
            }
        }
        // A new adapter replaces the old one on every load, so a reload after a note does not add
        // duplicate avatars.
        acv_task_canyuren.setAdapter(new AuditorChooseAdapter(this, members, false));
        // Only the attachment URLs are kept, in server order; a null collection leaves the grid
        // empty.
        ArrayList<String> pictures = new ArrayList<>();
        if (item.pubAttachementCollection != null) {
            for (TaskDetailBean.ReturnDataBean.PubAttachementCollectionBean atta : item.pubAttachementCollection) {
                pictures.add(atta.attachmentUrl);
            }
        }
        gvp_task_detail.setAdapter(new GridViewPicSelectAdapter(this, pictures, false));
    }

    /**
     * Click handler for the back icon and the submit button, chosen by view id; any other id does
     * nothing. The no-argument onClick override above is empty.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.btn_task_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the typed note to the task, then shows the task again.
     */
    private void submit() {
        // Trimmed so a note of only spaces counts as empty and is rejected with a prompt before
        // any request is made.
        String remark = etTaskCommentsContent.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            T.show(this, "请填写内容");
            return;
        }
        // The request carries the access token, the task id, the logged-in user id and the note
        // text.
        CompleteTaskBean bean = new CompleteTaskBean();
        bean.tokenCode = GlobalVariable.getAccessToken();
        bean.taskRecordHeadId = taskId;
        bean.loginUserId = GlobalVariable.getUserId();
        bean.remark = remark;
        showProgressBar();
        requestCompleteTask = NetUtils.getRetrofit().create(TaskManageApi.class).requestCompleteTask(bean);
        requestCompleteTask.enqueue(new Callback<CompleteTaskCallbackBean>() {
            @Override
            public void onResponse(Call<CompleteTaskCallbackBean> call, Response<CompleteTaskCallbackBean> response) {
                dismissProgressBar();
                // Only statusCode "0000" in a successful reply counts as success; any other code,
                // an HTTP error or an empty body goes to showError.
                if (response.isSuccessful() && response.body() != null && "0000".equals(response.body().statusCode)) {
                    etTaskCommentsContent.setText("");
                    // Reloads the task detail, which replaces requestTaskDetail with a new call.
                    initData();
                } else {
                    ToastUtils.showError(mContext, response.body());
                }
            }

            @Override
            public void onFailure(Call<CompleteTaskCallbackBean> call, Throwable t) {
                dismissProgressBar();
                ToastUtils.showToast(mContext, getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(requestTaskDetail);
        NetUtils.cancelNet(requestCompleteTask);
    }
}
