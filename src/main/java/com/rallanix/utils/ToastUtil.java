/*
 * Shows custom-styled long toasts: a centred TextView with a semi-transparent background. The
 * overloads resolve string resources or fall back to the application context, and all of them end
 * in show(Context, String). A static Toast is kept so that each new message cancels the one still
 * showing, and a static gravity applies to every toast shown after it is set.
 */
package com.rallanix.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rallanix.R;
import com.rallanix.app.SampleApplicationLike;

public class ToastUtil {
    /**
     * Shared by all callers, and read each time a toast is built.
     */
    private static int gravity = Gravity.CENTER;

    public static void setGravity(int gravity) {
        ToastUtil.gravity = gravity;
    }

    /**
     * The most recent toast; kept only so the next show can cancel it.
     */
    private static Toast toast;

    public static void show(Context context, String msg) {
        // Null or empty messages show nothing.
        if (TextUtil.isNullOrEmply(msg)) return;
        LinearLayout toastView = new LinearLayout(context.getApplicationContext());
        ViewGroup.LayoutParams layParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toastView.setLayoutParams(layParams);
        toastView.setGravity(Gravity.CENTER);

        TextView tv = new TextView(context.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, not dp.
        params.setMargins(32, 0, 32, 0);
        tv.setBackgroundResource(R.drawable.toast_bg);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 20, 20, 20);
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        toastView.addView(tv);
        tv.setText(msg);
        // 166 out of 255 makes the background about 65% opaque.
        tv.getBackground().setAlpha(166);

        // Cancelling first replaces a visible toast at once instead of letting it queue.
        if (toast != null) toast.cancel();
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * The context is used only to resolve the string; the toast itself is shown through the
     * application context.
     */
    public static void show(Context context, @StringRes int res) {
        String result = context.getResources().getString(res);
        show(result);
    }

    public static void show(@StringRes int res) {
        String result = SampleApplicationLike.getContext().getResources().getString(res);
        show(result);
    }

    public static void show(String msg) {
        show(SampleApplicationLike.getContext(), msg);
    }


    public static void showError(Context context, String code, @StringRes int notify) {
        String notifyStr = context.getResources().getString(notify);
        showError(context, code, notifyStr);
    }

    public static void showError(Context context, String code, String result) {
        // Code "0-007" replaces the message with a fixed string resource; any other code shows
        // result unchanged.
        if (TextUtils.equals(code, "0-007")) {
            show(context, R.string.NullPointerException);
        } else {
            show(context, result);
        }
    }


}
