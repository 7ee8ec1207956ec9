/*
 * Wrappers over android.util.Log: FT writes debug messages, w writes warnings under "rallanix",
 * and logILsj writes info messages under a tag given as text or taken from a class's simple name.
 */
package user.rallanix.com.utils;

import android.util.Log;

public class LogPrint {
    private static final String TAG = "rallanix";

    public static void FT(String msg) {
        Log.d(TAG, msg);
    }

    public static void FT(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void logILsj(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logILsj(Class tag, String msg) {
        Log.i(tag.getSimpleName(), msg);
    }
}
