/*
 * Throttles clicks with a two-second window kept in the shared GlobalVariable.lastClickTime.
 */
package com.rallanix.utils;

public class ClickUtil {
    //距上次点击不少于2秒时返回 true
    public static boolean isNotFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - GlobalVariable.lastClickTime;
        // The time is recorded even when the click is rejected, so steady rapid clicking keeps
        // every later click blocked.
        GlobalVariable.lastClickTime = time;
        if (timeD >= 2000) {
            return true;
        }
        return false;
    }
}
