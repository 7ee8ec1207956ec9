/*
 * An EditText that, when open is set, checks every text change as a price. A lone dot becomes 0.,
 * and more than scale digits after the last dot, or a value above the maximum, makes it drop the
 * last character. An over-limit value also shows maxMessage if one is set. Each correction calls
 * setText(), which runs the watcher again on the shortened text, and then moves the cursor to the
 * end.
 */
package com.rallanix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.ToastUtil;

import java.math.BigDecimal;

/**
 * 价格输入方法
 */
public class PriceEditText extends AppCompatEditText {
    private static final String TAG = "PriceEditText";

    private static final String MAX = "10000000000000000000000";

    private boolean open;
    /**
     * Defaults to MAX, the same value that unparsable text is treated as.
     */
    private BigDecimal maxNumberDecimal = new BigDecimal(MAX);
    private int scale = 2;
    private String maxMessage;

    public PriceEditText(Context context) {
        super(context);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setMaxNumber(String number) {
        // Throws NumberFormatException if number isn't a valid decimal, as the BigDecimal
        // constructor does.
        maxNumberDecimal = new BigDecimal(number);
    }

    public void setMaxNumber(long a) {
        maxNumberDecimal = new BigDecimal(a);
    }

    private void init() {

        this.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!open || TextUtils.isEmpty(s)) {
                    return;
                }

                final String str = s.toString();

                if (".".equals(str)) {
                    setText("0.");
                    setSelection(getText().length());
                    return;
                }

                int pIndex = str.lastIndexOf(".");

                // With scale 2, 12.345 has three decimals and is cut back to 12.34.
                if (pIndex != -1 && str.length() - pIndex - 1 > scale) {
                    setText(str.substring(0, str.length() - 1));
                    setSelection(getText().length());
                    return;
                }

                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(str);
                } catch (Exception e) {
                    // Unparsable text such as 1.2. is valued at MAX, so it is trimmed whenever the
                    // limit is below MAX.
                    bigDecimal = new BigDecimal(MAX);
                }

                // Only the sign of the difference matters, so the double conversion only decides
                // whether the value is above the limit.
                double a = bigDecimal.subtract(maxNumberDecimal).doubleValue();

                if (a > 0) {
                    if (!TextUtils.isEmpty(maxMessage)) {
                        ToastUtil.show(getContext(), maxMessage);
                    }
                    setText(str.substring(0, str.length() - 1));
                    setSelection(getText().length());

                }
            }
        });
    }

    public void setMaxMessage(String maxMessage) {
        this.maxMessage = maxMessage;
    }
}
