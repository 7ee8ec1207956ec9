// Stand-in for flutter_boost Debuger (not served): writes to the Android log.
package com.taobao.idlefish.flutterboost;

import android.util.Log;

public class Debuger {
    public static void log(String msg) {
        Log.d("FlutterBoost", msg);
    }
}
