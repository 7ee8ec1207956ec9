/*
 * Shows one company notice fetched by id, and lets a user with permission see its read counts and
 * withdraw it. initView copies the notice id, read-record id and refresh flag from the launching
 * Intent and hides the withdraw action, read row and attachment row, so it must run before
 * initData, which sends those ids to the server. parseJson fills the views and reveals the
 * withdraw action and read row only when the response grants permission. withdrawNotice runs only
 * from the confirmation dialog; on success it asks the notice list activity to refresh and closes
 * this screen. Both requests share one subscription field, which onDestroy cancels.
 */
package user.zhuku.com.activity.office.notice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.zhuku.com.R;
import user.zhuku.com.activity.office.notice.api.CompanyNoticeApi;
import user.zhuku.com.activity.office.notice.bean.NoticeDetailBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.zhuku.com.retrofit.NetUtils;
import user.zhuku.com.utils.GlobalVariable;
import user.zhuku.com.utils.LogPrint;
import user.zhuku.com.utils.ToastUtils;
import user.rallanix.com.widget.CircleImageView;
import user.rallanix.com.widget.TitleBarView;

public class CompanyNoticeDetailActivity extends ZKBaseActivity {
    /**
     * Holds the most recent network call, either the detail load or the withdraw; onDestroy
     * unsubscribes it so no callback reaches the views after the activity is gone.
     */
    private Subscription subscription;

    @BindView(R.id.title_bar_view) TitleBarView mTitleBarView;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
    @BindView(R.id.tv_username) TextView mTvUsername;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_read_num) TextView mTvReadNum;
    @BindView(R.id.tv_togo_read_proper) TextView mTvTogoReadProper;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.activity_company_notice_detail) AutoLinearLayout mActivityCompanyNoticeDetail;
    @BindView(R.id.ll_read) AutoLinearLayout mLlRead;
    @BindView(R.id.ll_accessory) AutoLinearLayout mLlAccessory;
    /**
     * Id of the notice to show; it stays 0 when the Intent lacks the extra, is sent with both the
     * detail and withdraw requests, and is passed on to the read-status screen.
     */
    private int mAnnouncementId;

    private int mReadId;//阅读记录id,查询详情时传给服务器

    private boolean mRefresh;//是否需要刷新 刷新公告中的两个fragment
    /**
     * Shared by the withdraw confirmation and the too-late notice; each click or response replaces
     * it with a new dialog, and the button listeners dismiss whichever dialog the field holds at
     * that moment.
     */
    private AlertDialog mAlertDialog;

    @Override public void initView() {
        Intent intent = getIntent();
        // With a null Intent both ids stay 0 and the refresh flag stays false.
        if (intent != null) {
            mAnnouncementId = intent.getIntExtra("announcementId", 0);
            mReadId = intent.getIntExtra("readId", 0);
            mRefresh = intent.getBooleanExtra("refresh", false);
        }
        // These start hidden so the withdraw action, read counts and attachment row appear only
        // after parseJson confirms permission or finds an attachment.
        mTitleBarView.setShowHideTvRight(false);
        mLlRead.setVisibility(View.GONE);
        mLlAccessory.setVisibility(View.GONE);
    }

    @Override public void initListener() {
        // The title bar's right text is the withdraw action; it asks for confirmation first, and
        // only the positive button sends the request.
        mTitleBarView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //dialog撤回公告
                mAlertDialog = new AlertDialog.Builder(CompanyNoticeDetailActivity.this).create();
                mAlertDialog.setTitle("撤回");
                mAlertDialog.setMessage("是否确定撤回该公告?");
                mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        withdrawNotice();
                    }
                });
                mAlertDialog.show();
            }
        });
        // Opens the read-status list for the same notice id; the row is clickable in practice only
        // when parseJson has made it visible.
        mLlRead.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(CompanyNoticeDetailActivity.this, CompanyNoticeReadStatusActivity.class);
                intent.putExtra("announcementId", mAnnouncementId);
                startActivity(intent);
            }
        });
    }

    private void withdrawNotice() {
        // Without a network the request is skipped silently and no progress bar is shown.
        if (!NetUtils.isNet(mContext)) {
            return;
        }
        showProgressBar();

        // Sends the token, user id and notice id on an IO thread and delivers the result on the
        // main thread, so the callbacks can touch views and dialogs.
        subscription = NetUtils.getRetrofit()
                .create(CompanyNoticeApi.class)
                .withdrawNotice(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mAnnouncementId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override public void onCompleted() {
                        LogPrint.w("----onCompleted");
                        // The progress bar is dismissed here and in onError, because a stream ends
                        // with only one of these two callbacks.
                        dismissProgressBar();
                    }

                    @Override public void onError(Throwable e) {
                        LogPrint.w("----onError");
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }

                    @Override public void onNext(BaseBean bean) {
                        // "0000" is the status this code treats as success: it shows a toast,
                        // refreshes the list activity through its static instance if that is
                        // alive, then closes this screen.
                        if (bean != null && "0000".equals(bean.getStatusCode())) {
                            LogPrint.w(bean.toString());
                            ToastUtils.showToast(mContext, "操作成功");
                            if (CompanyNoticeActivity.mInstance != null) {
                                CompanyNoticeActivity.mInstance.refresh();//刷新
                            }
                            finish();
                        } else if (bean != null && "2818".equals(bean.getStatusCode())) {
                            //公告发送时间超过30分钟,不能被撤回。
                            mAlertDialog = new AlertDialog.Builder(CompanyNoticeDetailActivity.this).create();
                            mAlertDialog.setTitle("提示");
                            mAlertDialog.setMessage("公告发送时间超过30分钟,不能被撤回.");
                            mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                                    new DialogInterface.OnClickListener() {
                                    @Override public void onClick(DialogInterface dialog, int which) {
                                        mAlertDialog.dismiss();
                                    }
                                });
                            mAlertDialog.show();
                        } else {
                            // Any other status, including a null response body, is handed to
                            // showError.
                            ToastUtils.showError(mContext, bean);
                        }
                    }
                });
    }


    @Override public void initData() {
        if (!NetUtils.isNet(mContext)) {
            return;
        }
        showProgressBar();

        // Loads the detail with both the notice id and the read-record id; the result goes to
        // parseJson on the main thread.
        subscription = NetUtils.getRetrofit()
                .create(CompanyNoticeApi.class)
                .selectSysNoticeById(GlobalVariable.getAccessToken(), GlobalVariable.getUserId(), mAnnouncementId, mReadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeDetailBean>() {
                    @Override public void onCompleted() {
                        LogPrint.w("----onCompleted");
                        dismissProgressBar();
                    }

                    @Override public void onError(Throwable e) {
                        LogPrint.w("----onError");
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                    }

                    @Override public void onNext(NoticeDetailBean bean) {
                        LogPrint.w(bean.toString());
                        parseJson(bean);
                    }
                });
    }

    private void parseJson(NoticeDetailBean bean) {
        // A null response or missing returnData only shows the error, leaving the text empty and
        // the optional rows hidden.
        if (bean == null || bean.returnData == null) {
            ToastUtils.showError(mContext, bean);
            return;
        }
        mTvTitle.setText(bean.returnData.title);
        mTvContent.setText(bean.returnData.content);
        mTvUsername.setText(bean.returnData.userName);
        mTvTime.setText(bean.returnData.addDateTime);
        // Loads the author's avatar with a center crop and cross-fade, falling back to the default
        // portrait when loading fails.
        Glide.with(mContext)
                .load(bean.returnData.userHeadImage)
                .centerCrop()
                .error(R.drawable.default_head_portrait)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(mIvAvatar);
        /**
         * 1有权限
         */
        if (1 == bean.returnData.power) {
            mLlRead.setVisibility(View.VISIBLE);
            mTitleBarView.setShowHideTvRight(true);
            // For example, readNum 5 and unreadNum 2 display as "已读5人 | 未读2人".
            mTvReadNum.setText("已读" + bean.returnData.readNum + "人 | 未读" + bean.returnData.unreadNum + "人");
        } else {
            // Any power other than 1, including 0, keeps the withdraw action and read row hidden.
            mTitleBarView.setShowHideTvRight(false);
            mLlRead.setVisibility(View.GONE);
        }
        //附件为空时隐藏附件布局
        if (TextUtils.isEmpty(bean.returnData.enclosureUrl)) {
            mLlAccessory.setVisibility(View.GONE);
        } else {
            mLlAccessory.setVisibility(View.VISIBLE);
        }
        // With the refresh flag set, each successful load also refreshes the list activity, after
        // this screen's views are filled.
        if (mRefresh && CompanyNoticeActivity.mInstance != null) {
            CompanyNoticeActivity.mInstance.refresh();
        }
    }

    @Override public int setLayoutResID() {
        return R.layout.activity_company_notice_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a still-active subscription is cancelled; a call that already finished needs
        // nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
