/*
 * Renames a chat group. The group id and current name come from the launching intent, and the new
 * name from the text box when the title bar's right-side text is tapped. After the input is
 * checked and confirmed in a dialog, the change is posted through RxJava on the io scheduler and
 * handled on the main thread. On a "0000" status the new name goes into the shared group map and
 * the local group table, and the group list screen is asked to reload if it is still open. The
 * name is then returned with result code 100 and the screen finishes.
 */
package user.rallanix.com.activity.contacts;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.easeui.MyEaseApplication;
import com.hyphenate.easeui.db.MyGroupDao;
import com.hyphenate.easeui.domain.MyEaseGroupInfo;
import com.zhy.autolayout.AutoLinearLayout;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.contacts.api.GroupApi;
import user.rallanix.com.activity.contacts.bean.ChangeGroupInfoPostBean;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.widget.TitleBarView;
import user.zhuku.com.activity.contacts.MyGroupListActivity;

public class ChangeGroupNameActivity extends ZKBaseActivity {

    @BindView(R.id.TitleBarView)
    TitleBarView mTitleBarView;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.activity_change_group_name)
    AutoLinearLayout mActivityChangeGroupName;
    /**
     * Used only to reject a new name equal to the current one.
     */
    private String mGroupName;
    /**
     * Key for the server request, the in-memory map and the table update; stays null when the
     * extra is missing.
     */
    private String mGroupId;
    private Subscription mSubscription;


    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            mGroupName = intent.getStringExtra("groupName");
            mGroupId = intent.getStringExtra("groupId");
        }
    }

    @Override
    public void initListener() {
        mTitleBarView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the checks, which run in this order: empty,
                // unchanged, then longer than 15. length() counts UTF-16 units, so 15 Chinese
                // characters pass and 16 are rejected.
                final String string = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.showToast(mContext, "不能为空");
                    return;
                }
                if (string.equals(ChangeGroupNameActivity.this.mGroupName)) {
                    ToastUtils.showToast(mContext, "你输入的群名称和以前相比未发生变化");
                    return;
                }
                if (string.length() > 15) {
                    ToastUtils.showToast(mContext, "群聊名称不能大于15个字符");
                    return;
                }
                new MaterialDialog.Builder(ChangeGroupNameActivity.this)
                        .title("修改群名称")
                        .content("确定修改吗?")
                        .negativeText("取消").onNegative(null)
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog
                                                        dialog, @NonNull DialogAction which) {
                                changeGroupName(string);
                            }
                        }).show();
            }
        });

    }

    private void changeGroupName(final String string) {

        // When NetUtils.isNet reports false, the method returns before the progress bar is shown.
        if (!NetUtils.isNet(mContext)) return;
        showProgressBar();
        ChangeGroupInfoPostBean changeGroupInfoPostBean = new ChangeGroupInfoPostBean();
        changeGroupInfoPostBean.groupId = mGroupId;
        changeGroupInfoPostBean.groupName = string;
        // Kept so onDestroy can unsubscribe if the screen closes before the answer arrives.
        mSubscription = NetUtils.getRetrofit().create(GroupApi.class)
                .updateChatGroup(GlobalVariable.getAccessToken(), changeGroupInfoPostBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // each path dismisses the progress bar.
                        dismissProgressBar();
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                        LogPrint.w("--------111");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // The entered name is passed along because the response bean is only
                        // checked for its status.
                        parseJson(bean, string);
                    }
                });
    }

    private void parseJson(BaseBean bean, String string) {
        if (bean != null) {
            if ("0000".equals(bean.statusCode)) {
                // The cache is updated first, then the table, then the caller result, so views
                // that read either source see the new name once this screen closes.
                MyEaseGroupInfo myEaseGroupInfo = new MyEaseGroupInfo(mGroupId, string);
                MyEaseApplication.myEaseGroupInfos.put(mGroupId, myEaseGroupInfo);
                //更新群组表
                MyGroupDao myGroupDao = new MyGroupDao();
                myGroupDao.updateGroup(mGroupId, string);
                //提醒并返回聊天界面
                ToastUtils.showToast(mContext, "修改成功");
                Intent intent = new Intent();
                intent.putExtra("groupName", string);
                // Result code 100 with a "groupName" extra carries the new name back to the
                // caller.
                setResult(100, intent);
                // A failure while reloading the list is only logged, so finish still runs.
                try {
                    //刷新MyGroupListActivity的列表
                    if (MyGroupListActivity.mMyGroupListActivity != null && !MyGroupListActivity.mMyGroupListActivity.isFinishing()) {
                        MyGroupListActivity.mMyGroupListActivity.initData();
                    }
                } catch (Exception e) {
                    LogPrint.w("让MyGroupListActivity刷新列表异常");
                }
                ChangeGroupNameActivity.this.finish();
            } else {
                //错误信息
                ToastUtils.showError(mContext, bean);
            }
        } else {
            // A null bean is passed on to ToastUtils.showError in the same way as a failing
            // status.
            LogPrint.w("--------222");
            //错误信息
            ToastUtils.showError(mContext, bean);
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_change_group_name;
    }

    /**
     * Nothing is loaded here; all of this screen's state comes from the extras read in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing an active subscription stops any later onNext or onError from touching
        // this destroyed screen.
        if (mSubscription != null&&!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

}
