/*
 * Collects a new task's title, content, start and end dates, one executor, participants and up to
 * three pictures, then submits it. Pressing the create button checks the network, then runs
 * allFieldsFilled, then uploads picDatas through OssManager; the returned file names go to
 * commitTaskInfo, which fills NewTaskBean, and then addTask posts it with Retrofit. Pickers and
 * staff screens report back through onSelectedComplete and onActivityResult, which set startTime,
 * endTime, auditId, picDatas and the participant list that validation and submission later read.
 * The title and content are kept as a draft in MyLogSpUtil under two keys: they are saved on back,
 * restored by initData, and cleared after a successful submit. initData dereferences mMyLogSpUtil,
 * which only initView assigns, so it needs initView to have run first.
 */
package user.rallanix.com.activity.office.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.app.ziyuan.interfaces.DatePickerCallback;
import user.rallanix.com.activity.app.ziyuan.utils.DatePickerFragment;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.office.task.bean.NewTaskBean;
import user.rallanix.com.activity.office.task.bean.NewTaskCallbackBean;
import user.rallanix.com.activity.office.task.retrofit.TaskManageApi;
import user.rallanix.com.activity.other.SelectStaffMulActivity;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.MyLogSpUtil;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

//新建任务
public class TaskNew extends BaseActivity implements DatePickerCallback {
    /**
     * ButterKnife fields, assigned by TaskNew_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.et_addtask_name)
    EditText etAddtaskName;
    @BindView(R.id.et_addtask_content)
    EditText etAddtaskContent;

    @BindView(R.id.rl_addtask_starttime)
    AutoRelativeLayout rlAddtaskStarttime;
    @BindView(R.id.rl_addtask_endtime)
    AutoRelativeLayout rlAddtaskEndtime;
    @BindView(R.id.tv_addtask)
    TextView tvAddtask;        //创建按钮
    @BindView(R.id.tv_addtask_zhixing)
    TextView tv_addtask_zhixing;        //负责人/执行人
    @BindView(R.id.avc_addtask_participants)
    AuditorChooseView avcAddtaskParticipants;//选择协同人

    @BindView(R.id.tv_addtask_stoptime)
    TextView tvAddtaskStoptime;       //结束时间

    @BindView(R.id.tv_addtask_starttime)
    TextView tvAddtaskStarttime;      //开始时间

    /**
     * The application-wide instance, assigned in initView; initData, saveChache and cleanChache
     * all use it.
     */
    private MyLogSpUtil mMyLogSpUtil;//sp工具类

    @BindView(R.id.gvp_add_task)
    GridViewPicSelect gvpAddTask;

    /**
     * Local paths of chosen pictures. The grid adapter receives this same list, and a result from
     * the picture viewer replaces it with a new list, so the adapter's datas must be reassigned
     * whenever that happens.
     */
    private ArrayList<String> picDatas;                              //要上传的图片
    /**
     * The same list object backs auditorChooseAdapterParticipants, so additions made in
     * onActivityResult show up once the adapter is notified.
     */
    private List<AuditorChooseBean> auditorChooseBeanParticipantsList;          //协同人列表
    private AuditorChooseAdapter auditorChooseAdapterParticipants;//协同人列表适配器
    /**
     * Created on the first submit and reused afterwards; commitTaskInfo overwrites every field it
     * sends.
     */
    private NewTaskBean newTaskBean;


    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Kept so onDestroy can cancel a submit that is still in flight.
     */
    private Call<NewTaskCallbackBean> requestNewTask;

    private String mSpTitle, mSpContent;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    /**
     * 0 means "not chosen yet". allFieldsFilled rejects auditId 0, and the pickers open at the current time
     * while startTime or endTime is 0.
     */
    private int auditId = 0;//负责人/执行人
    /**
     * Milliseconds parsed from the picked date text; they are compared only to reject an end that
     * is not after the start.
     */
    private long startTime = 0;
    private long endTime = 0;


    /**
     * Empty override; the real click handling is in onClick(View), which the view binding wires
     * up.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // These key strings must match the ones in saveChache and cleanChache exactly, including
        // the spelling of the content key.
        mSpTitle = (String) mMyLogSpUtil.get("SPLOG_TASK_TITLE", "");
        mSpContent = (String) mMyLogSpUtil.get("SPLOG_TASK_TONTENT", "");

        // An empty or missing draft leaves the field untouched, so its layout hint stays visible.
        if (!TextUtils.isEmpty(mSpTitle)) {
            etAddtaskName.setText(mSpTitle);
        }
        if (!TextUtils.isEmpty(mSpContent)) {
            etAddtaskContent.setText(mSpContent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvProjectTitle.setText("新建任务");
        // Must be assigned before initData and before any draft save, because both read it.
        mMyLogSpUtil = MyApplication.getInstance().getMyLogSpUtil();


        initAuditorParticipants();
        initPictureChoose();
    }

    /**
     * Dispatch target for the five views that TaskNew_ViewBinding gives click listeners.
     */
    @OnClick({R.id.rl_addtask_starttime//开始时间
            , R.id.rl_addtask_endtime//结束时间
            , R.id.tv_addtask_zhixing//执行人
            , R.id.tv_addtask//创建
            , R.id.iv_appexa_back})
    public void onClick(View view) {
        DatePickerFragment fragment;
        switch (view.getId()) {
            case R.id.rl_addtask_starttime:
                // Opens at the previously picked start, or at now if none has been picked yet; the
                // "startusetime" tag is how onSelectedComplete knows which field to fill.
                fragment = new DatePickerFragment(startTime == 0 ? System.currentTimeMillis() : startTime);
                fragment.show(getSupportFragmentManager(), "startusetime");
                // The picker reports back through onSelectedComplete on this activity.
                fragment.setDatePickerCallback(this);
                break;
            case R.id.rl_addtask_endtime:
                fragment = new DatePickerFragment(endTime == 0 ? System.currentTimeMillis() : endTime);
                fragment.show(getSupportFragmentManager(), "stopusetime");
                fragment.setDatePickerCallback(this);
                break;
            case R.id.tv_addtask_zhixing://执行人（负责人）
                Intent intentAudit = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101 is paired with result code 112 in onActivityResult, which sets
                // auditId and the executor name.
                startActivityForResult(intentAudit, 101);
                break;
            case R.id.tv_addtask:
                // When there is no network this branch shows nothing itself and the click is
                // ignored.
                if (NetUtils.isNet(mContext)) {
                    if (allFieldsFilled()) {
                        //添加任务
                        showProgressBar();

                        OssManager ossManager = new OssManager(this);
                        // Pictures are uploaded first, and the task is committed only in onSuccess
                        // with the returned file names; on failure a server-error toast is shown
                        // and nothing is submitted.
                        ossManager.ossUpload(new ArrayList<>(), picDatas, new UploadCallBack() {
                            @Override
                            public void onSuccess(List<String> fileNameList) {
                                commitTaskInfo(fileNameList);
                            }

                            @Override
                            public void onFailure() {
                                dismissProgressBar();
                                LogPrint.w("上传图片失败");
                                ToastUtils.showToast(mContext, getString(R.string.server_error));
                            }
                        });
                    }
                }
                break;
            case R.id.iv_appexa_back:
                saveChache();
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 参数非空校验
     */
    private boolean allFieldsFilled() {
        // Checks run in order and stop at the first problem, which gets a toast and a false
        // result. The date checks look at the displayed text, and the millisecond values are
        // compared only after both texts are present.
        if (TextUtils.isEmpty(etAddtaskName.getText().toString().trim())) {
            T.show(this, "请输入任务名称");
        } else if (TextUtils.isEmpty(etAddtaskContent.getText().toString().trim())) {
            T.show(this, "请输入任务内容");
        } else if (TextUtils.isEmpty(tvAddtaskStarttime.getText().toString().trim())) {
            T.show(this, "请选择开始时间");
        } else if (TextUtils.isEmpty(tvAddtaskStoptime.getText().toString().trim())) {
            T.show(this, "请选择结束时间");
        } else {
            L.i("endTime : " + endTime + " startTime :" + startTime);
            // An end equal to the start is rejected as well; for example, picking the same date
            // twice makes endTime == startTime. The end text is then cleared, so the user has to
            // pick it again.
            if (endTime <= startTime) {
                T.show(this, "任务时间选择错误,结束时间应在开始时间之后");
                tvAddtaskStoptime.setText("");
                tvAddtaskStoptime.setHint("请重新选择");
            } else if (auditId == 0) {
                T.show(this, "请选择负责人");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交任务信息
     */
    private void commitTaskInfo(List<String> picNameList) {
        // If an earlier submit failed, the same bean is reused; the fields below are reassigned
        // each time.
        if (newTaskBean == null) {
            newTaskBean = new NewTaskBean();
        }

        // The list is cleared before it is rebuilt, so a repeated submit does not send the same
        // participants twice.
        if (participantsList == null) {
            participantsList = new ArrayList<>();
        }
        participantsList.clear();

        if (auditorChooseBeanParticipantsList != null || auditorChooseBeanParticipantsList.size() != 0) {
            for (int i = 0; i < auditorChooseBeanParticipantsList.size(); i++) {
                AuditorChooseBean bean = auditorChooseBeanParticipantsList.get(i);
                NewTaskBean.OaTaskTaskRecordBodyCollectionBean parBean = new NewTaskBean.OaTaskTaskRecordBodyCollectionBean();
                parBean.loginUserId = GlobalVariable.getUserId();
                parBean.userId = bean.auditorId;
                // sortSign is the 0-based position in the chosen list, so participants keep the
                // order in which they were added.
                parBean.sortSign = i;
                participantsList.add(parBean);
            }
        }
        //组装任务数据

        try {
            // Title and content are sent untrimmed, even though validation trimmed them; the dates
            // are sent as the displayed text.
            newTaskBean.taskTitle = etAddtaskName.getText().toString();
            newTaskBean.taskContext = etAddtaskContent.getText().toString();
            newTaskBean.loginUserId = GlobalVariable.getUserId();
            newTaskBean.startTime = tvAddtaskStarttime.getText().toString();
            newTaskBean.endTime = tvAddtaskStoptime.getText().toString();
            newTaskBean.executor = auditId;
            newTaskBean.addDateTime = SelectDateUtils.getTime();
            newTaskBean.oaTaskTaskRecordBodyCollection = participantsList;
            newTaskBean.taskState = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // File names are joined with commas and the trailing comma is dropped; for example,
        // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg,", which becomes "a.jpg,b.jpg". An empty list
        // gives "".
        StringBuffer picSb = new StringBuffer();
        for (int i = 0; i < picNameList.size(); i++) {
            //传递图片地址;
            picSb.append(picNameList.get(i));
            picSb.append(",");
        }
        if (picSb.length() > 0) {
            String urls = picSb.toString().substring(0, picSb.toString().length() - 1);
            L.i("urls : " + urls);
            newTaskBean.atta = urls;
        } else {
            newTaskBean.atta = "";
        }
        addTask(newTaskBean);
    }

    @Override
    public void onSelectedComplete(String tag, String date) {
        // The tags must match the ones passed to show() in onClick; any other tag is ignored.
        switch (tag) {
            case "startusetime":
                // The millis value is only used for the start/end comparison in allFieldsFilled. The
                // displayed text is what gets sent.
                startTime = FormatUtils.formatDate(date);
                tvAddtaskStarttime.setText(date);
                break;
            case "stopusetime":
                endTime = FormatUtils.formatDate(date);
                tvAddtaskStoptime.setText(date);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化协同人列表
     */
    private void initAuditorParticipants() {

        // The null guards mean an existing list or adapter is reused rather than replaced.
        if (auditorChooseBeanParticipantsList == null) {
            auditorChooseBeanParticipantsList = new ArrayList<>();
        }

        if (auditorChooseAdapterParticipants == null) {
            auditorChooseAdapterParticipants = new AuditorChooseAdapter(this, auditorChooseBeanParticipantsList,
                    Integer.MAX_VALUE);
            avcAddtaskParticipants.setAdapter(auditorChooseAdapterParticipants);
        }

        auditorChooseAdapterParticipants.setAuditorChooseItemListener(new AuditorChooseItemListener() {
            @Override
            public void onItemClickListener(int postion) {
                // Only a position at or past the end of the participant list opens the
                // multi-select screen with request code 100; clicking an existing participant does
                // nothing here.
                if (postion >= auditorChooseBeanParticipantsList.size()) {
                    Intent intent = new Intent(TaskNew.this, SelectStaffMulActivity.class);
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing staffId extra yields 0, which allFieldsFilled treats as no executor chosen.
        if (resultCode == 112 && requestCode == 101) {//选择负责人返回
            // Result 112 with request 101 carries the single selected staff member.
            auditId = data.getIntExtra("staffId", 0);
            tv_addtask_zhixing.setText(data.getStringExtra("staffName"));
        }

        //多张图片上传
        if (requestCode == 30 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            picDatas.clear();
            for (int i = 0; i < path.size(); i++) {
                picDatas.add(path.get(i));
            }
            if (gridViewPicSelectAdapter != null && picDatas != null) {
                gridViewPicSelectAdapter.datas = picDatas;
                gridViewPicSelectAdapter.notifyDataSetChanged();
            }
        }
        //看大图
        if (resultCode == 40) {
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("list");
                if (paths != null) {
                    picDatas = data.getStringArrayListExtra("list");
                    if (gridViewPicSelectAdapter != null && picDatas != null) {
                        gridViewPicSelectAdapter.datas = picDatas;
                        gridViewPicSelectAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        //选择协同人回调
        if (resultCode == 111) {
            ArrayList<SelectStaffBean> selectStaffArrayList = data.getParcelableArrayListExtra("mul_select_list");
            for (int i = 0; i < selectStaffArrayList.size(); i++) {
                AuditorChooseBean itemBean = new AuditorChooseBean();
                itemBean.auditorId = selectStaffArrayList.get(i).staffId;
                itemBean.auditorName = selectStaffArrayList.get(i).staffName;
                itemBean.auditorImgUrl = selectStaffArrayList.get(i).staffIcon;
                if (!auditorChooseBeanParticipantsList.contains(itemBean)) {
                    auditorChooseBeanParticipantsList.add(itemBean);
                }
            }
            if (auditorChooseAdapterParticipants != null && auditorChooseBeanParticipantsList != null) {
                auditorChooseAdapterParticipants.datas = auditorChooseBeanParticipantsList;
                auditorChooseAdapterParticipants.notifyDataSetChanged();
            }
        }
    }


    /**
     * 添加任务
     */
    private void addTask(NewTaskBean bean) {
        // The bean is sent together with the current access token; the response is handled on the
        // callback.
        LogPrint.FT("bean:" + bean.toString());
        showProgressBar();
        TaskManageApi taskManageApi = NetUtils.getRetrofit().create(TaskManageApi.class);
        requestNewTask = taskManageApi.requestNewTask(GlobalVariable.getAccessToken(), bean);
        requestNewTask.enqueue(new Callback<NewTaskCallbackBean>() {
            @Override
            public void onResponse(Call<NewTaskCallbackBean> call, Response<NewTaskCallbackBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    String str = response.body().toString();
                    L.i("response:" + str);
                    // An HTTP success counts only when the body's statusCode is "0000"; only then
                    // is the draft cleared and the screen closed. Any other code keeps the draft
                    // and the form as they are.
                    if ("0000".equals(response.body().statusCode)) {//统一为0000
                        ToastUtils.showToast(mContext, "提交成功");
                        cleanChache();
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "新增任务失败");
                        LogPrint.FT("新增任务失败:" + response.body().statusDesc);
                    }
                } else {
                    // Non-2xx responses show a server error and log the error body.
                    ToastUtils.showToast(TaskNew.this, getString(R.string.server_error));
                    L.i("Response errorBody:" + response.errorBody().toString());
                    try {
                        L.i("Response errorBody:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<NewTaskCallbackBean> call, Throwable t) {
                t.printStackTrace();
                dismissProgressBar();
                ToastUtils.showToast(TaskNew.this, getString(R.string.server_error));
            }
        });

    }

    /**
     * Rebuilt from auditorChooseBeanParticipantsList on every commitTaskInfo call.
     */
    List<NewTaskBean.OaTaskTaskRecordBodyCollectionBean> participantsList;//协同人列表

    private void initPictureChoose() {
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }

        //多图
        if (gridViewPicSelectAdapter == null) {
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvpAddTask.setAdapter(gridViewPicSelectAdapter);
        }

        gvpAddTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A position at or past the end of the picture list is the add slot. The selector
                // is capped at 3 and gets the current paths as its starting selection; the camera
                // is offered only while fewer than 3 pictures are chosen. For example, with 3
                // pictures, tapping position 3 opens the selector without the camera.
                if (position >= picDatas.size()) {
                    L.i("Position : " + position);
                    if (picDatas.size() >= 3) {
                        MultiImageSelector.create()
                                .showCamera(false)
                                .count(3)
                                .multi()
                                .origin(picDatas)
                                .start(TaskNew.this, 30);
                    } else {
                        MultiImageSelector.create()
                                .showCamera(true)
                                .count(3)
                                .multi()
                                .origin(picDatas)
                                .start(TaskNew.this, 30);
                    }

                } else {
                    // Tapping an existing picture opens the viewer at that index with request code
                    // 40; its result replaces picDatas.
                    Intent intent = new Intent(TaskNew.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }
            }
        });
    }

    /**
     * 清除缓存
     */
    private void cleanChache() {
        // Resetting both keys to "" makes the next initData leave the fields empty.
        mMyLogSpUtil.put("SPLOG_TASK_TITLE", "");
        mMyLogSpUtil.put("SPLOG_TASK_TONTENT", "");
    }

    /**
     * 保存草稿
     */
    private void saveChache() {
        LogPrint.w("--保存草稿");
        // Trimmed text is saved, so empty fields overwrite any earlier draft with "".
        String strFinish = etAddtaskName.getText().toString().trim();
        String strfuturePlan = etAddtaskContent.getText().toString().trim();
        mMyLogSpUtil.put("SPLOG_TASK_TITLE", strFinish);
        mMyLogSpUtil.put("SPLOG_TASK_TONTENT", strfuturePlan);
    }

    @Override
    public void onBackPressed() {
        // The system back key saves the draft the same way the on-screen back button does.
        saveChache();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the submit on destroy stops its callback from acting on a finished activity.
        if (requestNewTask != null && requestNewTask.isExecuted()) {
            requestNewTask.cancel();
        }
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
    }
}
