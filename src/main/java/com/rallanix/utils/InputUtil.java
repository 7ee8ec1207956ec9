/*
 * Hides the soft keyboard for an activity, using the focused view, a given view, or the window's
 * decor view. Each method swallows any exception, so a call with nothing to hide does nothing.
 */
package com.rallanix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputUtil {

    /**
     * 关闭软键盘
     */
    public static void closeInput(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // getCurrentFocus returns null when no view has focus; the NullPointerException
                // that follows is absorbed by the empty catch.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {

        }
    }


    /**
     * 关闭软键盘
     */
    public static void closeInput(Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Works from any view attached to the window, even one that does not have focus.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏软键盘
     */
    public static void closeSoftInput(Activity activity){
        try {
            // peekDecorView returns null until the window has a decor view, and nothing is done in
            // that case.
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 puts no condition on hiding, unlike the HIDE_NOT_ALWAYS used by the other
                // two methods.
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }
}
