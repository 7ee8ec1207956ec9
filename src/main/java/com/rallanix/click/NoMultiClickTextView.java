/*
 * A text view with the same 2000 ms guard as NoMultiClickButton. Both views share
 * GlobalVariable.lastClickTime, so a click accepted on one silences both views until the window
 * has passed.
 */
package com.rallanix.click;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.LogUtil;

/**
 * 快速点击响应
 */
public class NoMultiClickTextView extends AppCompatTextView {

    /**
     * @param context 上下文
     */
    public NoMultiClickTextView(Context context,
                              AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param context 上下文
     */
    public NoMultiClickTextView(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context 上下文
     */
    public NoMultiClickTextView(Context context) {
        super(context);
    }

    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        // Example: last accepted at 5000 and a tap at 6500 gives 1500, so the tap is dropped; a
        // tap at 7001 gives 2001, so it is delivered.
        if (currentTime - GlobalVariable.lastClickTime > 2000) {
            GlobalVariable.lastClickTime = currentTime;
            LogUtil.w("__下发点击事件");
            return super.performClick();
        }else {
            LogUtil.w("不下发点击事件");
            // Reporting the click as unhandled and keeping the old time means the window still
            // counts from the last accepted click.
            return false;
        }
    }
}
