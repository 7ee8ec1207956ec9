/*
 * Shows a form for writing a day, week or month work log, with the kind taken from the "type"
 * intent extra, and submits it to the server. The four text fields are filled in from drafts kept
 * under keys for that period through MyLogSpUtil. Leaving with back saves them again, and a
 * successful submit blanks them. A reviewer is chosen on a single-select staff screen, copy
 * recipients on a multi-select screen and up to three images in an image selector, and all of
 * these come back through onActivityResult. On commit the form is validated and the network
 * checked; any images are uploaded through OssManager first, then postData builds an InsertBean
 * with the uploaded file names and sends it through ApproveManageApi, dismissing the progress bar
 * on every outcome.
 */
package user.rallanix.com.activity.office.log;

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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.ImageSelect.MultiImageSelector;
import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.interfaces.AuditorChooseItemListener;
import user.rallanix.com.activity.office.approve.retrofit.ApproveManageApi;
import user.rallanix.com.activity.office.log.bean.InsertBean;
import user.rallanix.com.activity.other.SelectStaffMulActivity;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.activity.other.bean.SelectStaffBean;
import user.zhuku.com.adapter.AuditorChooseAdapter;
import user.rallanix.com.adapter.GridViewPicSelectAdapter;
import user.rallanix.com.base.AuditorChooseBean;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.UploadImagesCallbackBean;
import user.rallanix.com.receiver.UploadCallBack;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.MyLogSpUtil;
import user.rallanix.com.utils.OssManager;
import user.rallanix.com.utils.SelectDateUtils;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.AuditorChooseView;
import user.rallanix.com.widget.CheckPictureActivity;
import user.rallanix.com.widget.GridViewPicSelect;

public class SaveLogActivity extends BaseActivity implements AuditorChooseItemListener {

    @BindView(R.id.finished)
    EditText finished;
    @BindView(R.id.finished_tv)
    TextView finishedTv;
    @BindView(R.id.futurePlan)
    EditText futurePlan;
    @BindView(R.id.futurePlan_tv)
    TextView futurePlanTv;
    @BindView(R.id.coordination)
    EditText coordination;
    @BindView(R.id.coordination_tv)
    TextView coordinationTv;
    @BindView(R.id.problems)
    EditText problems;
    @BindView(R.id.problems_tv)
    TextView problemsTv;
    @BindView(R.id.ccReportCollection)
    AuditorChooseView ccReportCollection;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.addDateTime)
    TextView addDateTime;
    @BindView(R.id.audit)
    TextView audit;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    /**
     * auditID is set only from a result with code 112. ccReportCollectionID gains comma-joined
     * staff ids from results with code 111, but postData builds the copy list from
     * auditorChooseBeanList rather than from this string.
     */
    String auditID, ccReportCollectionID;//所选人的ID
    /**
     * Drives the field labels, the draft keys and the validation messages; any value other than d,
     * w or m leaves the labels as laid out and skips draft restore, save and clear.
     */
    String type;//判断 日志类型  日志类型  d-day, w-week, m-month
    /**
     * File names returned by a successful upload; it stays null when no image was chosen, and then
     * postData sets no attachment string.
     */
    private List<String> postPicList;
    private Call<UploadImagesCallbackBean> requestUploadImage;
    /**
     * Copy recipients shown in ccReportCollection; the adapter holds this same list, so appending
     * to it and notifying the adapter refreshes the grid.
     */
    private List<AuditorChooseBean> auditorChooseBeanList;
    private AuditorChooseAdapter auditorChooseAdapter;
    private Call<BaseBean> call;
    /**
     * Staff from the latest multi-select result.
     */
    ArrayList<SelectStaffBean> list;
    /**
     * Draft values read in initData; each is put into its field only when it is not empty.
     */
    private String mSpLogFinish;
    private String mSpLogPlan;
    private String mSpLogHelp;
    private String mSpLogIssue;
    GridViewPicSelectAdapter gridViewPicSelectAdapter;
    /**
     * Local paths of the chosen images, shared by reference with gridViewPicSelectAdapter;
     * whenever this field is pointed at a new list, the adapter's datas must be reassigned to
     * match.
     */
    private ArrayList<String> picDatas;
    private MyLogSpUtil mMyLogSpUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_log;
    }

    /**
     * Wires the back arrow to save the draft and then close, the same as the hardware back key;
     * the null check covers a layout without that view, since findViewById then returns null.
     */
    @Override
    protected void onClick() {
        ImageView back = (ImageView) findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveChache();
                    finish();
                }
            });
        }
    }
    /**
     * For the current type, sets the labels and restores the four drafts; for example, type "w"
     * reads SPLOG_WEEK_FINISH, _PLAN, _HELP and _ISSUE. It depends on type having been read from
     * the intent in initView beforehand.
     */
    @Override
    protected void initData() {

        mMyLogSpUtil = MyApplication.getInstance().getMyLogSpUtil();

        if ("d".equals(type)) {
            finishedTv.setText("今天完成工作(必填)");
            futurePlanTv.setText("明天工作计划(必填)");

            mSpLogFinish = (String) MyLogSpUtil.get("SPLOG_DAY_FINISH","");
            mSpLogPlan = (String) MyLogSpUtil.get("SPLOG_DAY_PLAN", "");
            mSpLogHelp = (String) MyLogSpUtil.get("SPLOG_DAY_HELP", "");
            mSpLogIssue = (String) MyLogSpUtil.get("SPLOG_DAY_ISSUE", "");

            if (!TextUtils.isEmpty(mSpLogFinish)) {
                finished.setText(mSpLogFinish);
            }
            if (!TextUtils.isEmpty(mSpLogPlan)) {
                futurePlan.setText(mSpLogPlan);
            }
            if (!TextUtils.isEmpty(mSpLogHelp)) {
                coordination.setText(mSpLogHelp);
            }
            if (!TextUtils.isEmpty(mSpLogIssue)) {
                problems.setText(mSpLogIssue);
            }

        } else if ("w".equals(type)) {
            finishedTv.setText("本周完成工作(必填)");
            futurePlanTv.setText("下周工作计划(必填)");
            mSpLogFinish = (String) MyLogSpUtil.get("SPLOG_WEEK_FINISH", "");
            mSpLogPlan = (String) MyLogSpUtil.get("SPLOG_WEEK_PLAN", "");
            mSpLogHelp = (String) MyLogSpUtil.get("SPLOG_WEEK_HELP", "");
            mSpLogIssue = (String) MyLogSpUtil.get("SPLOG_WEEK_ISSUE", "");

            if (!TextUtils.isEmpty(mSpLogFinish)) {
                finished.setText(mSpLogFinish);
            }
            if (!TextUtils.isEmpty(mSpLogPlan)) {
                futurePlan.setText(mSpLogPlan);
            }
            if (!TextUtils.isEmpty(mSpLogHelp)) {
                coordination.setText(mSpLogHelp);
            }
            if (!TextUtils.isEmpty(mSpLogIssue)) {
                problems.setText(mSpLogIssue);
            }
        } else if ("m".equals(type)) {
            finishedTv.setText("本月完成工作(必填)");
            futurePlanTv.setText("下月工作计划(必填)");
            mSpLogFinish = (String) MyLogSpUtil.get("SPLOG_MONTH_FINISH","");
            mSpLogPlan = (String) MyLogSpUtil.get("SPLOG_MONTH_PLAN", "");
            mSpLogHelp = (String) MyLogSpUtil.get("SPLOG_MONTH_HELP", "");
            mSpLogIssue = (String) MyLogSpUtil.get("SPLOG_MONTH_ISSUE", "");
            if (!TextUtils.isEmpty(mSpLogFinish)) {
                finished.setText(mSpLogFinish);
            }
            if (!TextUtils.isEmpty(mSpLogPlan)) {
                futurePlan.setText(mSpLogPlan);
            }
            if (!TextUtils.isEmpty(mSpLogHelp)) {
                coordination.setText(mSpLogHelp);
            }
            if (!TextUtils.isEmpty(mSpLogIssue)) {
                problems.setText(mSpLogIssue);
            }
        }
    }

    /**
     * Reads the screen title and log type from the intent, prepares the copy-recipient grid and
     * the picture grid, and shows the logged-in user as the author.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra("title"));

        //日志类型  日志类型  d-day, w-week, m-month
        type = getIntent().getStringExtra("type");
        initAuditorView();
        initPictureChoose();
        //设置创建人为登陆人
        userName.setText(GlobalVariable.getUserName());
    }

    @OnClick({R.id.audit, R.id.commit,R.id.addDateTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audit:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.commit:
                // Validation runs first, so a missing field is reported even offline; because of
                // the short circuit, the network check runs only once all required fields are
                // filled.
                if (allFieldsFilled() && NetUtils.isNet(SaveLogActivity.this)) {
                    // Without images the report is posted at once; otherwise postData is called
                    // only from the upload's onSuccess, so the request carries the returned names
                    // in postPicList.
                    if (picDatas == null || picDatas.size() == 0) {
                        showProgressBar();
                        postData(type);
                    }else {
                        showProgressBar();
                        OssManager ossManager = new OssManager(SaveLogActivity.this);

                        ossManager.ossUpload(new ArrayList<String>(),
                                picDatas, new UploadCallBack() {
                                    @Override
                                    public void onSuccess(List<String> fileNameList) {
                                        postPicList = fileNameList;
                                        postData(type);
                                    }

                                    @Override
                                    public void onFailure() {
                                        // Nothing is posted after a failed upload; the progress
                                        // bar is dismissed and the inputs stay as they were, so
                                        // the user can tap commit again.
                                        dismissProgressBar();
                                        LogPrint.w("上传图片失败");
                                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                                    }
                                });
                    }
                }
                break;
            case R.id.addDateTime:
                // The picker writes the chosen date into the addDateTime view; postData does not
                // read that view.
                SelectDateUtils selectDateUtils = new SelectDateUtils(SaveLogActivity.this, this.addDateTime);
                selectDateUtils.dataPickLast();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the image selector started with request code 30. The list is cleared and
        // refilled in place, so the adapter, which holds the same object, sees the new paths.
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
        // Result of the preview screen, matched by result code 40. picDatas is replaced by a new
        // list here, which is why the adapter's datas is reassigned afterwards.
        if (resultCode == 40 && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("list");

            if (list != null) {
                picDatas = data.getStringArrayListExtra("list");

                if (gridViewPicSelectAdapter != null && picDatas != null) {
                    gridViewPicSelectAdapter.datas = picDatas;
                    gridViewPicSelectAdapter.notifyDataSetChanged();
                }

            }
        }
        // Multi-select staff result, matched by result code 111. Each staff member not already in
        // auditorChooseBeanList is turned into an AuditorChooseBean and appended, and their id is
        // added to ccReportCollectionID, with a comma before it unless it sits at index 0 of this
        // result.
        if (resultCode == 111) {

            //接收多选员工
            list = data.getParcelableArrayListExtra("mul_select_list");
            for (int i = 0; i < list.size(); i++) {
                AuditorChooseBean itemBean = new AuditorChooseBean();

                itemBean.auditorId = list.get(i).staffId;
                itemBean.auditorName = list.get(i).staffName;
                itemBean.auditorImgUrl = list.get(i).staffIcon;

                if (!auditorChooseBeanList.contains(itemBean)) {
                    auditorChooseBeanList.add(itemBean);
                    if (i == 0) {
                        ccReportCollectionID = ccReportCollectionID + list.get(i).staffId;
                    } else {
                        ccReportCollectionID = ccReportCollectionID + "," + list.get(i).staffId;
                    }
                }
            }
            // The adapter's datas is set to the shared list before notifying, so the grid redraws
            // with the appended recipients.
            if (auditorChooseAdapter != null && auditorChooseBeanList != null) {
                auditorChooseAdapter.datas = auditorChooseBeanList;
                auditorChooseAdapter.notifyDataSetChanged();
            }
        }
        // The single-select result arrives as result code 112. The staff id is read as an int and
        // turned into a string; a missing extra gives "0", which is not empty and so passes the
        // reviewer check in allFieldsFilled.
        if (resultCode == 112) {
            //接收单选员工
            auditID = data.getIntExtra("staffId", 0) + "";
            audit.setText(data.getStringExtra("staffName"));
        }
        // The base class sees every result after this screen has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //选择抄送人
    @Override
    public void onItemClickListener(int position) {
        // Taps at or beyond the last recipient open the multi-select screen with request code 105;
        // taps on a recipient already listed do nothing here.
        if (position >= auditorChooseBeanList.size()) {
            Intent intent = new Intent(this, SelectStaffMulActivity.class);
            startActivityForResult(intent, 105);
        }
    }

    /**
     * Creates the recipient list and its adapter only once, passing Integer.MAX_VALUE as the
     * adapter's third argument; the item listener is set again on every call.
     */
    private void initAuditorView() {
        if (auditorChooseBeanList == null) auditorChooseBeanList = new ArrayList<>();
        if (auditorChooseAdapter == null) {
            auditorChooseAdapter = new AuditorChooseAdapter(this, auditorChooseBeanList, Integer.MAX_VALUE);
            ccReportCollection.setAdapter(auditorChooseAdapter);
        }
        auditorChooseAdapter.setAuditorChooseItemListener(this);
    }

    /**
     * Returns true when the required fields are filled. Fields are checked in
     * order: finished work, then plan, then reviewer. Only the first missing one is reported.
     * Coordination and problems are optional. For a type other than d, w or m, an empty field
     * still blocks submission but shows no toast.
     */
    private boolean allFieldsFilled() {
        // Stays false unless all three checks pass, so any missing field blocks submission.
        boolean filled = false;
        if (TextUtils.isEmpty(finished.getText().toString().trim())) {
            if ("d".equals(type)) {
                toast("请输入今天完成工作");
            } else if ("w".equals(type)) {
                toast("请输入本周完成工作");
            } else if ("m".equals(type)) {
                toast("请输入本月完成工作");
            }
        } else if (TextUtils.isEmpty(futurePlan.getText().toString().trim())) {
            if ("d".equals(type)) {
                toast("请输入明天工作计划");
            } else if ("w".equals(type)) {
                toast("请输入下周工作计划");
            } else if ("m".equals(type)) {
                toast("请输入下月工作计划");
            }
        } else if (TextUtils.isEmpty(auditID)) {
            toast("请选择审阅人");
        } else {
            filled = true;
        }
        return filled;
    }

    /**
     * 提交数据
     */
    private void postData(final String type) {
        InsertBean InsertBean = new InsertBean();
        InsertBean.auditUserIds = auditID;
        InsertBean.report = new InsertBean.Report();
        InsertBean.report.loginUserId = GlobalVariable.getUserId();
        // If any of the four field views is null, nothing is sent: a server-error toast is shown
        // and the progress bar dismissed.
        if (finished != null && futurePlan != null && coordination != null && problems != null) {
            InsertBean.report.finished = finished.getText().toString().trim();
            InsertBean.report.futurePlan = futurePlan.getText().toString().trim();
            InsertBean.report.coordination = coordination.getText().toString().trim();
            InsertBean.report.problems = problems.getText().toString().trim();


        /*日志类型  日志类型  d-day, w-week, m-month*/
            InsertBean.report.logType = type;

            // One CCList entry goes in per chosen recipient, carrying its auditorId; with no
            // recipients, a single entry with no userId set is sent instead.
            InsertBean.ccList = new ArrayList<InsertBean.CCList>();
            if (auditorChooseBeanList != null) {
                if (auditorChooseBeanList != null && auditorChooseBeanList.size() > 0) {
                    for (int i = 0; i < auditorChooseBeanList.size(); i++) {
                        InsertBean.CCList ccList = new InsertBean.CCList();
                        ccList.userId = auditorChooseBeanList.get(i).auditorId;
                        InsertBean.ccList.add(ccList);
                    }
                } else {
                    InsertBean.CCList ccList = new InsertBean.CCList();
                    InsertBean.ccList.add(ccList);
                }
            }
            LogPrint.w(" InsertBean:" + InsertBean);

            // Each name is appended with a trailing comma, then the last comma is cut off; for
            // example "a.jpg" and "b.jpg" give "a.jpg,b.jpg,", which becomes "a.jpg,b.jpg". With
            // no names, atta is left unset.
            StringBuffer sb = new StringBuffer();
            if (postPicList != null) {
                for (int i = 0; i < postPicList.size(); i++) {
                    sb.append(postPicList.get(i));
                    sb.append(",");
                }
            }
            if (sb.length() > 0) {
                String urls = sb.toString().substring(0, sb.toString().length() - 1);
                InsertBean.atta = urls;
            }
            // The call is kept in a field so onDestroy can cancel it.
            ApproveManageApi insertapi = NetUtils.getRetrofit().create(ApproveManageApi.class);
            call = insertapi.insert(
                    GlobalVariable.getAccessToken(),
                    InsertBean
            );

            call.enqueue(new Callback<BaseBean>() {

                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    // The progress bar is dismissed first on every response path. Only statusCode
                    // "0000" counts as success: it blanks the draft for this type and closes the
                    // screen. Every other outcome shows a toast and leaves the inputs in place.
                    dismissProgressBar();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatusCode() != null) {
                                if ("0000".equals(response.body().getStatusCode())) {
                                    toast("新建成功");
                                    cleanChache();
                                    finish();
                                } else {
                                    toast("新建失败:" + response.body().statusDesc);
                                    LogPrint.w( "--- ---服务器出错" + response.body().statusDesc);
                                }
                            } else {
                                toast(getString(R.string.server_error));
                                LogPrint.w("--- --服务器出错" + response.body().statusDesc);
                            }
                        } else {
                            toast(getString(R.string.server_error));
                            LogPrint.w("----服务器出错" + response.message());
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.w("---服务器出错" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                    // Covers network errors and a cancelled call: the progress bar is dismissed
                    // and the stack trace printed.
                    dismissProgressBar();
                    toast(getString(R.string.server_error));
                    t.printStackTrace();
                }
            });
        } else {
            ToastUtils.showToast(mContext, getString(R.string.server_error));
            dismissProgressBar();
        }

    }

    /**
     * Writes empty strings to the four draft keys of the current type, which initData then treats
     * as having no draft.
     */
    private void cleanChache() {
        if ("d".equals(type)) {
            MyLogSpUtil.put("SPLOG_DAY_FINISH", "");
            MyLogSpUtil.put("SPLOG_DAY_PLAN", "");
            MyLogSpUtil.put("SPLOG_DAY_HELP", "");
            MyLogSpUtil.put("SPLOG_DAY_ISSUE", "");

        } else if ("w".equals(type)) {
            MyLogSpUtil.put("SPLOG_WEEK_FINISH", "");
            MyLogSpUtil.put("SPLOG_WEEK_PLAN", "");
            MyLogSpUtil.put("SPLOG_WEEK_HELP", "");
            MyLogSpUtil.put("SPLOG_WEEK_ISSUE", "");

        } else if ("m".equals(type)) {
            MyLogSpUtil.put("SPLOG_MONTH_FINISH", "");
            MyLogSpUtil.put("SPLOG_MONTH_PLAN", "");
            MyLogSpUtil.put("SPLOG_MONTH_HELP", "");
            MyLogSpUtil.put("SPLOG_MONTH_ISSUE", "");

        }
    }

    /**
     * Saves the trimmed text of all four fields, empty ones included, so a field cleared before
     * leaving also clears that part of the draft. Images, the reviewer and copy recipients are not
     * saved.
     */
    private void saveChache() {
        LogPrint.w("--保存草稿");
        String strFinish = finished.getText().toString().trim();
        String strfuturePlan = futurePlan.getText().toString().trim();
        String strcoordination = coordination.getText().toString().trim();
        String strproblems = problems.getText().toString().trim();
        if ("d".equals(type)) {

            MyLogSpUtil.put("SPLOG_DAY_FINISH", strFinish);
            MyLogSpUtil.put("SPLOG_DAY_PLAN", strfuturePlan);
            MyLogSpUtil.put("SPLOG_DAY_HELP", strcoordination);
            MyLogSpUtil.put("SPLOG_DAY_ISSUE", strproblems);

        } else if ("w".equals(type)) {

            MyLogSpUtil.put("SPLOG_WEEK_FINISH", strFinish);
            MyLogSpUtil.put("SPLOG_WEEK_PLAN", strfuturePlan);
            MyLogSpUtil.put("SPLOG_WEEK_HELP", strcoordination);
            MyLogSpUtil.put("SPLOG_WEEK_ISSUE", strproblems);

        } else if ("m".equals(type)) {

            MyLogSpUtil.put("SPLOG_MONTH_FINISH", strFinish);
            MyLogSpUtil.put("SPLOG_MONTH_PLAN", strfuturePlan);
            MyLogSpUtil.put("SPLOG_MONTH_HELP", strcoordination);
            MyLogSpUtil.put("SPLOG_MONTH_ISSUE", strproblems);
        }
    }

    @Override
    public void onBackPressed() {
        // The draft is written before the base class closes the screen.
        saveChache();
        super.onBackPressed();
    }

    /**
     * 初始化图片资源-附件
     */
    private void initPictureChoose() {
        //添加图片数据初始化
        if (picDatas == null) {
            picDatas = new ArrayList<>();
        }
        //图片选择器
        if (gridViewPicSelectAdapter == null) {
            //图片展示器
            gridViewPicSelectAdapter = new GridViewPicSelectAdapter(this, picDatas);
            gvp_add.setAdapter(gridViewPicSelectAdapter);
        }

        //图片选择的点击事件
        gvp_add.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap at or beyond the last image opens the selector: camera shown,
                // multi-select, at most 3 images, current picks preselected, request code 30. A
                // tap on an image opens the preview with the full list and its position, request
                // code 40, whose result is matched by result code 40.
                if (position >= picDatas.size()) {
                    MultiImageSelector selector = MultiImageSelector.create()
                            .showCamera(true)
                            .count(3)
                            .multi()
                            .origin(picDatas);
                    selector.start(SaveLogActivity.this, 30);
                } else {
                    Intent intent = new Intent(SaveLogActivity.this, CheckPictureActivity.class);
                    intent.putStringArrayListExtra("list", picDatas);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 40);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isExecuted turns true once enqueue has been called, so only a submit that was actually
        // started is cancelled.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
        if (requestUploadImage != null && requestUploadImage.isExecuted()) {
            requestUploadImage.cancel();
        }
    }
}
