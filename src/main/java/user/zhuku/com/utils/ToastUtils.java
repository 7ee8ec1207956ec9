/*
 * Gives this package the ToastUtils of user.rallanix.com.utils, adding nothing.
 */
package user.zhuku.com.utils;

public class ToastUtils extends user.rallanix.com.utils.ToastUtils {
}
