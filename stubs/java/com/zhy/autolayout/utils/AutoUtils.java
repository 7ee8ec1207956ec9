// Stand-in for com.zhy:autolayout AutoUtils (not served): layouts are not rescaled, so both calls leave the view as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }

    public static void auto(View view) {
    }
}
