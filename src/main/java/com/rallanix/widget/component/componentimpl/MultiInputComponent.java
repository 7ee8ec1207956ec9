/*
 * A multi-line version of InputComponent with a character counter and a voice button. The button
 * asks for storage, audio, network and phone-state permissions, then waits 300 ms before sending a
 * Handler message that opens AAIDialog with this component and its requestCode. When a result for
 * that requestCode comes back OK, the string extra named data is appended to the current text.
 * Validation keeps the parent's required and minimum-length checks but drops its mileage
 * comparison.
 */
package com.rallanix.widget.component.componentimpl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rallanix.R;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.dialog.AAIDialog;

import java.util.Locale;

public class MultiInputComponent extends InputComponent {

    TextView size;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the component.
     * It acts only on message 111, which is the one the voice button schedules.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                new AAIDialog().setBean(MultiInputComponent.this, requestCode).show(activity.getSupportFragmentManager());
            }
        }
    };

    public MultiInputComponent(@NonNull AppCompatActivity activity, @NonNull ComponentConfig config,
                               int type) {
        super(activity, config, type);
    }

    @Override
    public boolean isAccordRule() {
        if (config.isMust) {
            String input = getValue();

            if (TextUtils.isEmpty(input)) {
                ToastUtil.show(activity, TextUtil.isNullOrEmply(config.hint) ? "请输入" + config.title : config.hint);
                this.input.setHintTextColor(activity.getResources().getColor(R.color.colorRed));
                return false;
            }

            if (input.length() < config.minLength) {
                ToastUtil.show(activity, String.format(Locale.getDefault(), "输入少于%d", config.minLength));
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.component_multi_line;
    }

    @Override
    protected void init() {
        super.init();
        size = rootView.findViewById(R.id.size);
        ImageView voice = rootView.findViewById(R.id.voice);
        // For type 1002 the voice button and counter are hidden. The counter is still updated
        // below, just not shown.
        if (type == 1002) {
            voice.setVisibility(View.GONE);
            size.setVisibility(View.GONE);
            input.setTextIsSelectable(true);
        } else {
            input.setMinHeight(160);
            input.setTextIsSelectable(false);
            voice.setOnClickListener(v -> {
                new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE)
                        .subscribe(granted -> {
                            if (granted) {
                                mHandler.sendEmptyMessageDelayed(111, 300);
                            } else {
                                ToastUtil.show(activity, "权限被拒绝");
                            }
                        });
            });
        }
        updateSize();
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSize();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parent's handler runs first on every result. A null Intent stops here, before the
        // extra is read.
        if (data == null) return;
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String value = getValue();
            String appendString = data.getStringExtra("data");
            // Example: current text "abc" and extra "def" give "abcdef". TextUtil.getString is
            // applied to both parts before they are joined.
            setInputText(TextUtil.getString(value) + TextUtil.getString(appendString));
        }
    }

    private void updateSize() {
        // Shows the current length against config.maxLength, so 12 characters with a maximum of
        // 200 shows "12/200". It is called once in init and again after each text change.
        size.setText(String.format(Locale.getDefault(), "%d/%d", input.length(), config.maxLength));
    }

}
