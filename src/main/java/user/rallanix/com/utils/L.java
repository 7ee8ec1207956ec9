/*
 * Thin wrappers over android.util.Log that write info messages under the tag "rallanix" or a given
 * tag, and error messages under a given tag.
 */
package user.rallanix.com.utils;

import android.util.Log;

public class L {
    private static final String TAG = "rallanix";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
