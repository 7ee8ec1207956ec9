/*
 * Shows short toasts through one shared Toast instance, and turns a server response object into
 * the message to display. showError sends every message through showToast. Depending on the status
 * code, it shows either the server's own description or a local string resource. The Toast lives
 * in a static field, so every caller in the process shares it, and a new message replaces the text
 * of the current one.
 */
package user.rallanix.com.utils;

import android.content.Context;
import android.widget.Toast;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseBean;

/**
 * 消息提示
 */
public class ToastUtils {

    /**
     * Created on the first call that has a non-null context, then kept for the life of the
     * process. Later calls only change its text, so the context from that first call stays
     * referenced.
     */
    private static Toast toast;

    /**
     * 展示Toast，复用同一个Toast实例
     */
    public static void showToast(Context context, String str) {
        // A null context is ignored: nothing is shown and the shared Toast is not created.
        if (context != null) {
            if (toast == null) {
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            }
            // Setting the text and showing the reused instance means rapid successive messages
            // replace each other rather than queueing one toast per call.
            toast.setText(str);
            toast.show();
        }
    }

    /**
     * 公共方法的异常判断
     */
    public static void showError(Context context, BaseBean baseBean) {
        LogPrint.w("----showError");
        // A missing response is treated as a server failure and shown with the generic error
        // resource.
        if (baseBean == null) {
            showToast(context, context.getString(R.string.server_error));
        } else if ("1012".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2401".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1013".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2802".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2803".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1022".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1023".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2002".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2201".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2101".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2113".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2804".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1011".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2112".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1014".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1002".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1001".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2401".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2111".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1003".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1004".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1005".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1021".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("1024".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2001".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2114".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2115".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2301".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2801".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2805".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2806".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2807".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2808".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2809".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2810".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2811".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2812".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2813".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2814".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2815".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2816".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2817".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("2818".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("01010".equals(baseBean.statusCode)) {
            showToast(context, baseBean.statusDesc);
        } else if ("0000".equals(baseBean.statusCode)) {
            showToast(context, context.getString(R.string.server_no_data));
        } else {
            showToast(context, context.getString(R.string.server_error));
        }
    }

}
