// Stand-in for lib_zxing ZXingLibrary (not served): the scan screen has no display options to set up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
