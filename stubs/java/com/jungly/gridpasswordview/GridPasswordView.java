// Stand-in for gridPasswordView GridPasswordView (not served): a six-digit password field that reports each change
// and the full entry to its listener.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

public class GridPasswordView extends EditText {
    private static final int LENGTH = 6;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The length is fixed at six and the attributes passed in are not read, unlike the
        // library, which takes the password length from an XML attribute.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void togglePasswordVisibility() {
        setTransformationMethod(getTransformationMethod() instanceof PasswordTransformationMethod
                ? null : PasswordTransformationMethod.getInstance());
    }

    /**
     * Each call adds one more watcher, so a listener set earlier keeps being called, unlike the
     * library, where a new listener replaces the old one.
     */
    public void setOnPasswordChangedListener(final OnPasswordChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s.toString());
                if (s.length() == LENGTH) {
                    listener.onInputFinish(s.toString());
                }
            }
        });
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
