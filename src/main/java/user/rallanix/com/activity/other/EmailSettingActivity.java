/*
 * Lets the user set an account email: the field starts with the current email from GlobalVariable,
 * and a save text in the header sends the change. postData checks the input in order (not empty,
 * different from the stored value, matching isEmail). With a network, it then shows a progress bar
 * and posts an EmailBean with the access token through MyApi. On status 0000 it saves the new
 * email into GlobalVariable, sets result code 598 for the caller and finishes; every other outcome
 * hides the progress bar and shows a message. onDestroy cancels a request still running.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.bean.EmailBean;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.bean.ChangeNickNameBean;
import user.rallanix.com.retrofit.MyApi;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class EmailSettingActivity extends ZKBaseActivity {


    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.activity_email_setting)
    AutoLinearLayout mActivityEmailSetting;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_view)
    TextView mTvView;
    private Subscription subscription;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initView() {
        mTitle.setText("设置邮箱");
        mEtEmail.setText(GlobalVariable.getUserEmail());
        mTvView.setVisibility(View.VISIBLE);
        mTvView.setText("保存");
    }

    @Override
    public void initListener() {
        mTvView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAnotherClick(View v) {
        // The base handler runs first; only the save text is handled here, and other ids fall
        // through.
        super.onAnotherClick(v);
        switch (v.getId()) {
            case R.id.tv_view:
                postData();
                break;
        }
    }

    /**
     * 检查邮箱地址是否合法
     *
     */
    public boolean isEmail(String email) {
        // Pattern: a local part of letters, digits, underscore, hyphen or dot, then @, then either
        // a bracketed start of three dot-separated 1–3 digit groups or one or more dot-ended
        // labels. It ends with 2–4 letters or 1–3 digits and an optional closing bracket. So a
        // domain ending in a five-letter suffix fails. The pattern is compiled anew on each call.
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    private void postData() {
        // The trimmed text is what gets validated, compared, sent and stored, so surrounding
        // spaces never reach the server.
        final String name = mEtEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "邮箱不能为空");
        } else if (GlobalVariable.getUserEmail().equals(name)) {
            ToastUtils.showToast(this, "邮箱未改变");
        } else {
            if (!isEmail(name)) {
                ToastUtils.showToast(this, "邮箱格式不正确");
            } else {

                // With no network nothing happens: no progress bar and no message.
                if (NetUtils.isNet(mContext)) {
                    showProgressBar();
                    EmailBean emailBean = new EmailBean();
                    emailBean.userEmail = name;
                    subscription = NetUtils.getRetrofit().create(MyApi.class).updateEmail(GlobalVariable.getAccessToken(), emailBean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ChangeNickNameBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    dismissProgressBar();
                                    e.printStackTrace();
                                    ToastUtils.showToast(mContext, "修改邮箱失败");
                                }

                                @Override
                                public void onNext(ChangeNickNameBean bean) {
                                    if (bean != null) {
                                        if ("0000".equals(bean.statusCode)) {
                                            dismissProgressBar();
                                            GlobalVariable.setUserEmail(name);
                                            Intent intent = new Intent();
                                            // 598 is the result code the caller sees on success; a
                                            // screen that finishes any other way leaves the
                                            // default result.
                                            setResult(598, intent);
                                            ToastUtils.showToast(mContext, "修改邮箱成功");
                                            finish();
                                        } else {
                                            dismissProgressBar();
                                            ToastUtils.showToast(mContext, bean.statusDesc);
                                        }
                                    } else {
                                        dismissProgressBar();
                                        ToastUtils.showToast(mContext, getString(R.string.server_error));
                                        LogPrint.w("服务器错误:" + bean);
                                    }
                                }
                            });
                }
            }
        }
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_email_setting;
    }
}
