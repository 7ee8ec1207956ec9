/*
 * A button that drops clicks arriving within 2000 ms of the last accepted one, and logs each
 * decision. The timestamp is the static GlobalVariable.lastClickTime, which NoMultiClickTextView
 * also reads and writes, so an accepted click on either view blocks clicks on the other.
 */
package com.rallanix.click;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.rallanix.utils.GlobalVariable;
import com.rallanix.utils.LogUtil;

/**
 * 快速点击响应
 */
public class NoMultiClickButton extends AppCompatButton {

    /**
     * @param context 上下文
     */
    public NoMultiClickButton(Context context,
                                  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param context 上下文
     */
    public NoMultiClickButton(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context 上下文
     */
    public NoMultiClickButton(Context context) {
        super(context);
    }

    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        // The comparison is strictly greater, so a click exactly 2000 ms later is still dropped:
        // last 1000 and now 3000 give 2000, which is rejected.
        if (currentTime - GlobalVariable.lastClickTime > 2000) {
            GlobalVariable.lastClickTime = currentTime;
            LogUtil.w("__下发点击事件NoMultiClickButton");
            return super.performClick();
        }else {
            LogUtil.w("不下发点击事件NoMultiClickButton");
            // A dropped click returns false and leaves the stored time unchanged, so repeated taps
            // do not extend the wait.
            return false;
        }
    }
}
