/*
 * Builds a vertical pair of views: an EditText that fills the space, and below it a right-aligned
 * counter showing the typed length over the maximum. init() reads the maximum length and the hint
 * from the LimitEditText styled attributes. It caps input with a LengthFilter and updates the
 * counter from a text watcher on every change.
 */
package com.rallanix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.listener.SimpleTextWatcher;

import java.util.Locale;

/**
 * 带显示限制长度的EditText
 */
public class LimitEditText extends LinearLayout {

    private static final int MAX_LENGTH = 100;
    private static final String TV_LIMIT = "%d/%d";
    private EditText editText;

    public LimitEditText(@NonNull Context context) {
        super(context);
        init(null);
    }

    public LimitEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LimitEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(@Nullable AttributeSet attrs) {
        // Clears any children first so the layout holds only the two views built here.
        removeAllViews();
        setOrientation(VERTICAL);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LimitEditText);
        // Attribute index 0 is the length limit, defaulting to 100, and index 1 is the hint; the
        // array is recycled right after both are read.
        final int maxLength = typedArray.getInt(0, MAX_LENGTH);
        String hint = typedArray.getString(1);
        typedArray.recycle();
        editText = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.et_layout, this, false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the field take the height left over after the counter.
        lp.weight = 1;
        editText.setLayoutParams(lp);

        editText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorGray));
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
        editText.setBackground(null);
        editText.setHint(hint);
        // Setting this array replaces any filters from the inflated layout, and typed or pasted
        // text is cut to maxLength characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setGravity(Gravity.TOP);
        addView(editText);

        final TextView tvLimit = new TextView(getContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.END;
        tvLimit.setLayoutParams(lp2);
        // Starts at 0/max, for example 0/100, formatted with a fixed locale so the digits don't
        // follow the device's language.
        tvLimit.setText(String.format(Locale.CANADA, TV_LIMIT, 0, maxLength));
        tvLimit.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorGray));
        addView(tvLimit);


        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the full current text, so typing 12 characters with a 100 limit shows
                // 12/100.
                tvLimit.setText(String.format(Locale.CANADA, TV_LIMIT, s.length(), maxLength));
            }
        });

    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }
}
