/*
 * Lets the user change their nickname. The field is prefilled from GlobalVariable, and tapping the
 * left title view checks the new name and submits it. Empty names and names equal to the stored
 * one are rejected with a toast before any request. On a "0000" response the name is stored in
 * GlobalVariable and the user profile manager, result code 599 is set, and the screen finishes.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.DemoHelper;
import user.rallanix.com.R;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.ChangeNickNameBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

/**
 * 修改昵称
 */
public class SettingUsernameActivity extends ZKBaseActivity{

    @BindView(R.id.tv_project_title_left)
    TextView mTvProjectTitleLeft;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    /**
     * Kept so onDestroy can stop a pending request; each submit replaces it.
     */
    private Subscription subscription;

    @Override
    public void initView() {
        // Binds the annotated fields that initListener and initData read, so it has to run before
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        // The left title view serves as the submit control.
        mTvProjectTitleLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mEtUsername.setText(GlobalVariable.getUserName());
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_setting_username;
    }

    @Override
    public void onAnotherClick(View v) {
        super.onAnotherClick(v);
        switch (v.getId()){
            case R.id.tv_project_title_left:
                String name = mEtUsername.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showToast(this, "昵称不能为空");
                    return;
                }
                // Compares against the trimmed input, so a name that differs only by surrounding
                // spaces counts as unchanged.
                if(GlobalVariable.getUserName().equals(name)) {
                    ToastUtils.showToast(this, "昵称未改变");
                    return;
                }
                if (NetUtils.isNet(mContext)){
                    changeNickName(name);
                }
                break;

        }
    }

    private void changeNickName(final String name){
        showProgressBar();

        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can update views and show toasts directly. The first argument is passed as the literal
        // "m".
        subscription = NetUtils.getRetrofit().create(MyApi.class).changeNickName("m",GlobalVariable.getUserId(),name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangeNickNameBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissProgressBar();
                        ToastUtils.showToast(mContext, "修改昵称失败");
                    }

                    @Override
                    public void onNext(ChangeNickNameBean bean) {
                        // onCompleted does nothing, so the progress bar is dismissed in both
                        // branches here and in onError. Any status other than "0000" keeps the
                        // screen open with a server-error toast.
                        if(bean!=null && "0000".equals(bean.statusCode)) {
                            dismissProgressBar();
                            GlobalVariable.setUserName(name);
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(name);
                            Intent intent = new Intent();
                            // Returns result code 599 with an empty Intent to the caller before
                            // finishing.
                            setResult(599,intent);
                            ToastUtils.showToast(mContext, "修改昵称成功");
                            finish();
                        }else {
                            dismissProgressBar();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));
                            LogPrint.w("服务器错误:" + bean);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unsubscribing drops a pending response, so its callbacks cannot run after the activity
        // is destroyed.
        if(subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
