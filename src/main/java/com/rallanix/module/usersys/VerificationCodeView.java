/*
 * Wires the phone field and the get-code button inside a given FrameLayout. A tap checks the
 * number, sends it to checkcode/sendMsg.json with request code 10000 through the caller's
 * presenter, and starts a one-second countdown with the button disabled. reset ends the countdown
 * early, and onDestroy disposes it together with the host screen.
 */
package com.rallanix.module.usersys;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.mirstone.baselib.widget.round.RoundTextView;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseActivity;
import com.rallanix.base.CommonPresenter;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 发送验证码段落View
 *
 */

public class VerificationCodeView {
    private final BaseActivity activity;
    private final CommonPresenter presenter;
    /**
     * Countdown length in seconds. It is public and static, so changing it affects every instance.
     */
    public static int timeResendMessage = 60;
    private FrameLayout flPhoneCode;
    private RoundTextView tvObtainCode;
    private Disposable subscribe;
    /**
     * Last number a code was requested for, returned by getPhone; null until the first accepted
     * tap.
     */
    String phoneNum;
    private String hintPhone;
    /**
     * When set, only this exact number may request a code.
     */
    private String matchPhone;

    public VerificationCodeView(BaseActivity activity, FrameLayout flPhoneCode, CommonPresenter presenter) {
        this.activity = activity;
        this.flPhoneCode = flPhoneCode;
        this.presenter = presenter;
        init();
    }

    public VerificationCodeView(BaseActivity activity, FrameLayout flPhoneCode, CommonPresenter presenter, String hintPhone, String matchPhone) {
        this.activity = activity;
        this.flPhoneCode = flPhoneCode;
        this.presenter = presenter;
        this.hintPhone = hintPhone;
        this.matchPhone = matchPhone;
        init();
    }

    private void init() {
        // The layout must contain et_phonenum and btn_obtain_verfication_code inside flPhoneCode.
        EditText etPhone = (EditText)flPhoneCode.findViewById(R.id.et_phonenum);

        if (!TextUtil.isNullOrEmply(hintPhone)) {
            etPhone.setHint(hintPhone);
        }
        tvObtainCode = (RoundTextView) flPhoneCode.findViewById(R.id.btn_obtain_verfication_code);
        tvObtainCode.setOnClickListener(v -> {

            phoneNum = etPhone.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show(activity, TextUtil.isNullOrEmply(hintPhone) ? "请输入手机号" : hintPhone);
                return;
            }
            // Only the length is checked: fewer than 11 characters is rejected, and longer input
            // is accepted.
            if (phoneNum.length() < 11) {
                ToastUtil.show(activity, "错误的手机号格式");
                return;
            }
            if (!TextUtils.isEmpty(matchPhone) && !phoneNum.equals(matchPhone)) {
                ToastUtil.show(activity, "您输入的旧手机号有误");
                return;
            }

            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("phoneNum", phoneNum);

            presenter.fetchData(10000, "checkcode/sendMsg.json", params, true, new TypeToken<JsonElement>() {
            }.getType());

            // The button stays disabled until reset, so a second countdown cannot start. Counting
            // begins as soon as the request is issued, not when the reply arrives.
            tvObtainCode.setClickable(false);
            subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // interval emits 0 at once, then 1, 2 and so on. With 60, the text counts
                        // from 60 down to 0, and at 0 reset restores the button.
                        long second = timeResendMessage - aLong;
                        tvObtainCode.setText(String.format(Locale.getDefault(), "重新发送(%d)", second));
                        if (second <= 0) {
                            reset();
                        }
                    });
        });
    }

    public String getPhone() {
        return phoneNum;
    }

    /**
     * Acts only while a countdown is running; otherwise the button text and state are left
     * unchanged.
     */
    public void reset() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            tvObtainCode.setText("获取验证码");
            tvObtainCode.setClickable(true);
        }
    }

    public void onDestroy(){
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
