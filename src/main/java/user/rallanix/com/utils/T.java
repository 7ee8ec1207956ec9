/*
 * Shows a message as a toast through ToastUtils.showToast.
 */
package user.rallanix.com.utils;

import android.content.Context;

public class T {
    public static void show(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }
}
