/*
 * Phone-number change screen. Two VerificationCodeView helpers, one in each frame, handle the old
 * and the new number with the presenter; the old one is prefilled with the stored username. On OK
 * the two code fields are checked for non-empty. The user id, both phone numbers and both codes
 * are then sent as request 111. A response marked ok logs the user out.
 */
package com.rallanix.module.saas.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.module.usersys.VerificationCodeView;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import java.util.Map;

/**
 * <p>描述：更换手机号</p>
 */
public class ChangePhoneActivity extends BaseMvpActivity {
    @BindView(R.id.et_code_old)
    EditText etCodeOld;
    @BindView(R.id.et_code_new)
    EditText etCodeNew;

    /**
     * Provides the old number through getPhone() when the request is built.
     */
    private VerificationCodeView old;
    /**
     * Starts with an empty number; getPhone() supplies the new number for the request.
     */
    private VerificationCodeView news;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected String getToolbarTitle() {
        return "更换手机号";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        FrameLayout flOld = (FrameLayout) findView(R.id.fl_old);
        FrameLayout flNew = (FrameLayout) findView(R.id.fl_new);
        // Created after super.init, since that call must have set up the layout and presenter
        // these views use.
        old = new VerificationCodeView(activity, flOld, presenter, "请输入旧手机号", SPUtil.get("KEY_USERNAME", ""));
        news = new VerificationCodeView(activity, flNew, presenter, "请输入新手机号", "");
    }


    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                change();
                break;
        }
    }

    private void change() {
        // Codes are trimmed, so input of only spaces counts as empty and stops here before any
        // request.
        if (TextUtil.isNullOrEmply(etCodeOld.getText().toString().trim())) {
            ToastUtil.show(activity, "请输入旧验证码");
            return;
        }
        if (TextUtil.isNullOrEmply(etCodeNew.getText().toString().trim())) {
            ToastUtil.show(activity, "请输入新验证码");
            return;
        }

        // Phone numbers come from the helper views and are not checked here, only the two codes.
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("user_id", SPUtil.get("KEY_USER_ID", ""));
        params.put("old_check_code", etCodeOld.getText().toString().trim());
        params.put("new_cellphone", news.getPhone());
        params.put("old_cellphone", old.getPhone());
        params.put("new_check_code", etCodeNew.getText().toString().trim());
        // The id 111 is how dataSuccess recognises this response.
        presenter.fetchData(111, "user/updateCellphoneForPhone.json", params);

    }

    @Override
    public <D> void dataSuccess(int responseId, String key, HttpResponse<D> bean) {
        // The superclass sees every response first; this override only adds handling for 111.
        super.dataSuccess(responseId, key, bean);
        switch (responseId) {
            case 111://更换手机号
                // The server message is shown whether or not the change succeeded.
                ToastUtil.show(activity, bean.message());
                // After a successful change the session is ended and the user goes to login, where
                // the new number applies.
                if (bean.getOk()) CommonUtils.logoutToLogin(ChangePhoneActivity.this);
                break;
        }
    }
}
