/*
 * Lets the user change the login password by entering the old and new values and pressing a done
 * text in the header. The done control starts grey and disabled, and a text watcher on the
 * new-password field enables it only while that field holds at least eight characters. Pressing it
 * reads both fields and sends them with the access token through UserApi on an io thread, handling
 * the result on the main thread. A status code of 0000 shows a success message and returns to
 * MainActivity, while any other code shows the server's description.
 */
package user.rallanix.com.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import user.rallanix.com.R;
import com.rallanix.MainActivity;
import user.rallanix.com.activity.other.bean.CheckPwdCallbackBean;
import user.zhuku.com.activity.other.retrofit.UserApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.L;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.ToastUtils;

/**
 * @description:更改密码
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView iv_appexa_back;
    private TextView tv_project_title_left;
    /**
     * Copies of the field text taken at the moment done is pressed; later edits do not change
     * them.
     */
    private String oldPwd;
    private String newPwd;
    /**
     * Holds the pending request so onDestroy can cancel it.
     */
    private Subscription subscription;
    private EditText et_old_pwd;
    private EditText et_new_pwd;


    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_pwd_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.tv_project_title);
        iv_appexa_back = (ImageView) findViewById(R.id.iv_appexa_back);
        tv_project_title_left = (TextView) findViewById(R.id.tv_project_title_left);
        //旧密码
        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        //新密码
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        // This initial state matches the watcher's short-input branch: grey and disabled until a
        // long enough new password is typed.
        tv_project_title_left.setTextColor(ContextCompat.getColor(this,R.color.gery));
        tv_project_title_left.setEnabled(false);
        tv_project_title_left.setText("完成");
        tv_project_title_left.setVisibility(View.VISIBLE);
        title.setText("修改密码");
        //点击返回
        iv_appexa_back.setOnClickListener(this);
        //点击完成
        tv_project_title_left.setOnClickListener(this);
        //对输入的新密码进行判断字符串长度
        et_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the new password's length is checked; the old password field may be empty.
                // For example, typing seven characters keeps done disabled and grey, the eighth
                // enables it in main_color, and deleting back to seven disables it again.
                if (s.toString().length()>=8){
                    tv_project_title_left.setEnabled(true);
                    tv_project_title_left.setTextColor(ContextCompat.getColor(ChangePwdActivity.this, R.color.main_color));
                }else {
                    tv_project_title_left.setEnabled(false);
                    tv_project_title_left.setTextColor(ContextCompat.getColor(ChangePwdActivity.this, R.color.gery));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appexa_back:
                finish();
                break;
            case R.id.tv_project_title_left:
                oldPwd = et_old_pwd.getText().toString();
                newPwd = et_new_pwd.getText().toString();
                //调用更改密码的网络请求
                updatePassword(oldPwd,newPwd);
                break;
        }
    }

    /**
     * 更改密码的网络请求
     */
    private void updatePassword(String oldPwd, String newPwd) {
        // With no network the method returns without any request or message to the user.
        if (NetUtils.isNet(this)) {
            subscription = NetUtils.getRetrofit().create(UserApi.class)
                    .requestUpdatePwd(oldPwd,newPwd,GlobalVariable.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CheckPwdCallbackBean>() {
                        @Override
                        public void onCompleted() {
                            L.i("----onCompleted");

                        }

                        // Failures are logged and shown to the user.
                        @Override
                        public void onError(Throwable e) {
                            L.i("----onError");
                            e.printStackTrace();
                            ToastUtils.showToast(mContext, getString(R.string.server_error));

                        }


                        @Override
                        public void onNext(CheckPwdCallbackBean bean) {
                            // A null result is reported with the same server-error text as
                            // onError.
                            if (bean != null) {
                                L.i(bean.toString());
                                if (bean.getStatusCode().equals("0000")) {
                                    T.show(ChangePwdActivity.this,"修改登录密码成功");
                                    // When MainActivity is already in the task, CLEAR_TOP brings
                                    // it to the front and finishes the screens above it, this one
                                    // included.
                                    Intent intent = new Intent(ChangePwdActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    //失败信息提示
                                    T.show(ChangePwdActivity.this, bean.getStatusDesc());
                                }
                            } else {
                                ToastUtils.showToast(mContext, getString(R.string.server_error));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a still-running request stops onNext from showing toasts or starting
        // MainActivity after this screen is destroyed.
        if(subscription!=null&&!subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }
    }
}
