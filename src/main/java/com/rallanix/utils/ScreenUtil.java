/*
 * Reads the screen's pixel width and height from the given context's display metrics.
 */
package com.rallanix.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /** 屏幕宽度(px) */
    public static int getDeviceWidth(Context context) {
        // The values follow the context's current configuration, so width and height swap when the
        // screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度(px) */
    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
