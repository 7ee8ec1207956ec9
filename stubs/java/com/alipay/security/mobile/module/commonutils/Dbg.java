// Stand-in for the alipay security Dbg logger (not in the served alipay SDK): writes to the Android log.
package com.alipay.security.mobile.module.commonutils;

import android.util.Log;

public class Dbg {
    public static void log(String msg) {
        Log.d("Dbg", msg);
    }
}
