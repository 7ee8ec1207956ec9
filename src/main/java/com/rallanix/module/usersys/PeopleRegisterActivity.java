/*
 * Individual registration screen. The user enters phone, SMS code, name, sex and password, picks
 * the company to join from InCompanyActivity, and register validates and posts the data. The
 * verification code widget shares the presenter, and its responses arrive under tag 10000, which
 * both dataSuccess and showError handle. Sex is chosen in a full-screen popup whose clicks set
 * both the visible text and the numeric mSex value that is actually sent. A successful
 * registration shows a dialog saying a company administrator must approve the account, and either
 * of its buttons closes the screen.
 */
package com.rallanix.module.usersys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.PeopleRegisterBean;
import com.rallanix.module.main.InCompanyActivity;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.pop.CommonPopupWindow;

import java.util.Map;

/**
 * 个人注册页
 */

public class PeopleRegisterActivity extends BaseMvpActivity {


    private static final String TAG = "RegisterActivity";
    private TextView etCompany;
    private EditText etName;
    /**
     * Sex code sent to the server: 1 for 男 and 0 for 女, set only by the popup's onClick listener.
     */
    private int mSex;
    private TextView etSex;

    public static final int REGISTER_SUPPLY = 1;
    public static final int REGISTER_DEMAND = 2;
    public static final int TAG_REGISTER = 1;

    /**
     * Company id returned by InCompanyActivity. It is sent as org_id.
     */
    private String orgId;
    private int registerType;

    private EditText etPhoneNum;
    private EditText etCode;
    private EditText etPassword;
    private VerificationCodeView verificationCodeView;
    private String org_name;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Holds the registration type from the "type" extra. It is -1 when the extra is missing.
        registerType = getIntent().getIntExtra("type", -1);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        FrameLayout flPhoneCode = (FrameLayout) findView(R.id.fl_phone_code);
        etName = (EditText) findView(R.id.et_name);
        etPhoneNum = (EditText) findView(R.id.et_phonenum);
        etCode = (EditText) findView(R.id.et_code);
        etPassword = (EditText) findView(R.id.et_password);
        etCompany = (TextView) findView(R.id.tv_company);
        etSex = (TextView) findView(R.id.tv_sex);

        // The widget gets the shared presenter. Its code request results come back through this
        // activity's dataSuccess and showError under tag 10000.
        verificationCodeView = new VerificationCodeView(activity, flPhoneCode, presenter);

        findView(R.id.brb_register).setOnClickListener(this::register);
        etCompany.setOnClickListener(view -> selectCompany(view));
        etSex.setOnClickListener(view -> selectSex(view));

    }

    /**
     * 选择性别
     */
    private void selectSex(View view) {
        showHourPop();
    }


    /*选择要加入的公司*/
    private void selectCompany(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPeopleRegister", true);
        // Request code 666 pairs this call with onActivityResult. The isPeopleRegister flag is
        // passed to the company picker.
        readyGoForResult(InCompanyActivity.class, 666, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666) {//选择父级公司
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The picker returns the id under "data" and the display name under
                    // "org_name". Only the name is shown, while orgId is what gets submitted.
                    orgId = data.getStringExtra("data");
                    org_name = data.getStringExtra("org_name");
                    etCompany.setText(org_name);
                }
            }
        }
    }

    /**
     * Checks the trimmed fields in a fixed order: phone, code, company, name, sex, password. It
     * stops at the first empty one with a toast. For example, a filled phone and an empty code
     * produces only the code message and sends nothing.
     */
    public void register(View view) {
        String phonenum = etPhoneNum.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String sex = etSex.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phonenum)) {
            ToastUtil.show(activity, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(activity, "验证码不能为空");
            return;
        }
        // The company check tests the displayed name, which onActivityResult sets at the same time
        // as orgId.
        if (TextUtils.isEmpty(company)) {
            ToastUtil.show(activity, "请选择要加入的公司");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(activity, "请输入真是姓名");
            return;
        }

        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(activity, "请选择您的性别");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(activity, "请输入您的密码");
            return;
        }

        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("password", password);
        params.put("real_name", name);
        params.put("cellphone", phonenum);
        // The numeric mSex is sent, not the displayed text. The text check above ensures the popup
        // has set it.
        params.put("sex", mSex);
        params.put("org_id", orgId);
        params.put("check_code", code);
        // The response is parsed as PeopleRegisterBean and arrives in dataSuccess under
        // TAG_REGISTER.
        presenter.fetchData(TAG_REGISTER, "userregister/insert.json", params, true, new TypeToken<PeopleRegisterBean>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int tag, String message, HttpResponse<D> response) {
        super.dataSuccess(tag, message, response);
        if (tag == TAG_REGISTER) {
            // The dialog cannot be cancelled, so the user leaves the screen through one of its two
            // buttons, and both call finish.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("您已注册成功,请等待公司管理员审核通过,通过后方可登录系统")
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    })
                    .setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    }).show();
        } else if (tag == 10000) {//验证码获取结果
            ToastUtil.show(activity, "验证码发送成功");
        }
    }

    @Override
    public void showError(int tag, String code, boolean isShowToast, String message) {
        // Only the code request and registration show a message here. A failed code request also
        // resets the widget so a new code can be requested. Any other tag is ignored, because the
        // base implementation is not called.
        if (tag == 10000) {
            verificationCodeView.reset();
            ToastUtil.show(activity, message);
        } else if (tag == TAG_REGISTER) {
            ToastUtil.show(activity, message);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_people;
    }

    @Override
    protected String getToolbarTitle() {
        return "个人注册";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the verification code widget after the base teardown.
        verificationCodeView.onDestroy();
    }

    /**
     * Any click in the sex popup closes it. The "day" and "week" ids set male or female, and
     * "close" just dismisses.
     */
    View.OnClickListener onClick = (view) -> {
        switch (view.getId()) {
            case R.id.day:
                etSex.setText("男");
                mSex = 1;
                break;
            case R.id.week:
                etSex.setText("女");
                mSex = 0;
                break;
        }
        openPop();
    };

    CommonPopupWindow popupWindow;

    private void showHourPop() {
        // A new full-screen popup is built on every call, with the background dimmed to 0.5.
        // Touches outside it are not allowed to dismiss it.
        popupWindow = new CommonPopupWindow.Builder(activity)
                .setView(R.layout.pop_select_sex)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackGroundLevel(0.5f)  //取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener((view, layoutResId) -> {
                            view.findViewById(R.id.day).setOnClickListener(onClick);
                            view.findViewById(R.id.week).setOnClickListener(onClick);
                            view.findViewById(R.id.close).setOnClickListener(onClick);
                         }
                )
                .setOutsideTouchable(false)
                .create();

        // The popup is anchored to the sex field at offset 0, 0 from the top start.
        popupWindow.showAtLocation(etSex, Gravity.START | Gravity.TOP, 0, 0);
    }


    private void openPop() {
        // Dismisses the popup only if it is currently showing. The reference is then cleared so
        // the next selectSex builds a fresh popup.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }


    @OnClick(R.id.user_agreement)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agreement://跳转用户协议
                readyGo(UserAgreementActivity.class);
                break;

        }
    }
}
