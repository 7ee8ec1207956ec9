/*
 * Lets the user write a company notice with a title and body, pick recipients in
 * NoticeSelectMemberActivity, and post it through CompanyNoticeApi after a confirmation dialog.
 * Drafts of the title and content live in the MyLogSpUtil store under two keys: initView restores
 * them, the back paths save them, and a successful post blanks them. Recipients are shared through
 * GlobalVariable.SelectedNoticeMemberBeanList, which onActivityResult reads to build the
 * comma-joined userIds sent with the post. That list is cleared on entry, on system back and after
 * success. On success, any open CompanyNoticeActivity instance is told to refresh, and this screen
 * finishes.
 */
package user.zhuku.com.activity.office.notice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.MyApplication;
import user.zhuku.com.R;
import user.zhuku.com.activity.office.notice.api.CompanyNoticeApi;
import user.zhuku.com.activity.office.notice.bean.NewNoticePostBean;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeShowBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.rallanix.com.utils.MyLogSpUtil;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.TitleBarView;

public class NewCompanyNoticeActivity extends ZKBaseActivity{

    @BindView(R.id.tbv)
    TitleBarView mTbv;
    @BindView(R.id.tv_title)
    EditText mTvTitle;
    @BindView(R.id.tv_content)
    EditText mTvContent;
    @BindView(R.id.activity_new_company_notice)
    AutoLinearLayout mActivityNewCompanyNotice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.rl_num)
    AutoRelativeLayout mRlNum;
    /**
     * Holds the in-flight save request so onDestroy can cancel it; it is reassigned on each send.
     */
    private Subscription mSubscription;
    /**
     * Comma-separated staff ids of the chosen recipients, built in onActivityResult; it stays
     * empty until a selection comes back with ok set, and sendNotice will not post while it is
     * empty.
     */
    private String userIds = "";
    /**
     * A new dialog is built on every click of the title bar's right text; the negative button
     * dismisses it through this field.
     */
    private AlertDialog mAlertDialog;
    private MyLogSpUtil mMyLogSpUtil;
    /**
     * Draft values read at startup and used only to prefill the two editors.
     */
    private String mSpTitle;
    private String mSpContent;

    @Override
    public void initView() {
        // The draft store must be fetched before the reads below and before saveChache or
        // cleanChache run.
        mMyLogSpUtil = MyApplication.getInstance().getMyLogSpUtil();

        //从内存中拿到缓存
        mSpTitle = (String) mMyLogSpUtil.get("SPLOG_NOTICE_TITLE", "");
        // An absent key yields the empty default, which leaves the editor untouched by the checks
        // below.
        mSpContent = (String) mMyLogSpUtil.get("SPLOG_NOTICE_CONTENT", "");
        if (!TextUtils.isEmpty(mSpTitle)) {
            mTvTitle.setText(mSpTitle);
        }
        if (!TextUtils.isEmpty(mSpContent)) {
            mTvContent.setText(mSpContent);
        }

        // Starting with an empty recipient list keeps a selection left from an earlier visit from
        // being sent, and it matches userIds, which starts empty.
        if (GlobalVariable.SelectedNoticeMemberBeanList != null){
            GlobalVariable.SelectedNoticeMemberBeanList.clear();
            LogPrint.w("清空缓存三次");
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void dealCommon() {

    }

    @Override
    public void initListener() {
        // Sending goes through a confirm dialog; only its positive button calls sendNotice, which
        // then runs the input checks.
        mTbv.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二次弹窗
                mAlertDialog = new AlertDialog.Builder(NewCompanyNoticeActivity.this)
                        .create();
                mAlertDialog.setTitle("友好提示");
                mAlertDialog.setMessage("是否确定发送该公告?");
                mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "返回",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAlertDialog.dismiss();
                            }
                        });
                mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendNotice();
                            }
                        });
                mAlertDialog.show();
            }
        });

        // Request code 100 is what onActivityResult matches to pick up the returned selection.
        mRlNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewCompanyNoticeActivity.this,NoticeSelectMemberActivity.class);
                startActivityForResult(intent,100);
            }
        });

        // Title bar back saves the draft and finishes, but unlike onBackPressed it does not clear
        // the shared recipient list.
        mTbv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChache();
                finish();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty title or content after
     * trimming, title over 40 characters, content over 2000, no recipients, empty userIds. For
     * example, a 41-character title stops at the second check even if no one is selected. Without
     * a network, nothing is sent and this method shows no message.
     */
    private void sendNotice() {
        String titleStr = mTvTitle.getText().toString().trim();
        String contentStr = mTvContent.getText().toString().trim();
        if (TextUtils.isEmpty(titleStr) || TextUtils.isEmpty(contentStr)) {
            ToastUtils.showToast(mContext,"标题或内容不能为空");
        }else if (titleStr.length() > 40) {
            ToastUtils.showToast(mContext,"标题不能大于40个字符");
        } else if (contentStr.length() > 2000){
            ToastUtils.showToast(mContext,"内容不能大于2000个字符");
        } else{//发送通知到服务器
            // Reads the shared list directly, so it must be non-null at this point.
            if (GlobalVariable.SelectedNoticeMemberBeanList.size() <= 0){
                ToastUtils.showToast(mContext,"发送范围至少选择一个人");
            }else {
                if (TextUtils.isEmpty(userIds)){
                    ToastUtils.showToast(mContext,"程序发生异常,请退出重试");
                }else {
                    LogPrint.w(" userIds:" + userIds);
                    if (NetUtils.isNet(mContext)) {
                        // The progress bar is skipped when the activity is already finishing.
                        if (!isFinishing()) {
                            showProgressBar();
                        }
                        NewNoticePostBean bean = new NewNoticePostBean();
                        bean.tokenCode = GlobalVariable.getAccessToken();
                        bean.content = contentStr;
                        bean.title = titleStr;
                        bean.loginUserId = GlobalVariable.getUserId();
                        bean.userIds = userIds;
                        // The request runs on the IO scheduler, and its callbacks arrive on the
                        // main thread, so they may touch views and show toasts.
                        mSubscription = NetUtils.getRetrofit().create(CompanyNoticeApi.class)
                                .saveNotice(bean)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<BaseBean>() {
                                    @Override
                                    public void onCompleted() {
                                        // The progress bar is hidden in onCompleted or onError;
                                        // onNext only handles the response body.
                                        dismissProgressBar();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissProgressBar();
                                        e.printStackTrace();
                                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                                        LogPrint.w("--------111");
                                    }

                                    @Override
                                    public void onNext(BaseBean bean) {
                                        parseJson(bean);
                                    }
                                });
                    }
                }
            }
        }
    }



    /**
     * Success means a non-null body with statusCode "0000". Any other result, including a null
     * bean, is passed to ToastUtils.showError and the screen stays open.
     */
    private void parseJson(BaseBean bean) {
        if (bean != null && "0000".equals(bean.statusCode)) {
            //成功请求了接口
            //刷新列表界面
            if (CompanyNoticeActivity.mInstance != null) {
                CompanyNoticeActivity.mInstance.refresh();
            }
            //内存有个缓存标志在这里清空掉
            if (GlobalVariable.SelectedNoticeMemberBeanList != null){
                GlobalVariable.SelectedNoticeMemberBeanList.clear();
                LogPrint.w("清空缓存一次");
            }

            //清空缓存数据
            cleanChache();

            if (!isFinishing()) {
                finish();
            }
        } else {
            //后台其他情况
            ToastUtils.showError(mContext,bean);
        }
    }

    @Override
    public int setLayoutResID(){
        return R.layout.activity_new_company_notice;
    }

    /**
     * Only request 100 with an ok extra of true rebuilds userIds and the count label; otherwise
     * both keep their previous values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选中了员工
        if (data != null && requestCode == 100){
            boolean ok = data.getBooleanExtra("ok", false);
            if (ok){
                //拼接人员id
                userIds = "";
                StringBuilder sb = new StringBuilder();
                for (SeleteNoticeShowBean bean : GlobalVariable.SelectedNoticeMemberBeanList){
                    sb.append(bean.staffId + ",");
                }
                if (!TextUtils.isEmpty(sb.toString().trim())){
                    userIds = sb.toString().trim().substring(0,sb.toString().trim().length() - 1);
                }
                // The label shows the head count, for example "2人" for two people.
                mTvNum.setText(GlobalVariable.SelectedNoticeMemberBeanList.size() + "人");
            }
        }
    }

    /**
     * Writes empty strings to both draft keys, which initView then reads as no draft.
     */
    private void cleanChache() {
        mMyLogSpUtil.put("SPLOG_NOTICE_CONTENT","");
        mMyLogSpUtil.put("SPLOG_NOTICE_TITLE","");
    }

    /**
     * Saves the trimmed text, so leading and trailing whitespace is not kept in the draft.
     */
    private void saveChache() {
        LogPrint.w("--保存草稿");
        String titleStr = mTvTitle.getText().toString().trim();
        String contentStr = mTvContent.getText().toString().trim();
        mMyLogSpUtil.put("SPLOG_NOTICE_CONTENT",contentStr);
        mMyLogSpUtil.put("SPLOG_NOTICE_TITLE",titleStr);
    }

    /**
     * System back saves the draft and also clears the shared recipient list before the activity
     * closes.
     */
    @Override
    public void onBackPressed() {
        saveChache();
        if (GlobalVariable.SelectedNoticeMemberBeanList != null){
            GlobalVariable.SelectedNoticeMemberBeanList.clear();
            LogPrint.w("清空缓存二次");
        }
        super.onBackPressed();
    }

    /**
     * Cancelling the subscription keeps late callbacks from touching this activity's views or
     * calling finish after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
}
