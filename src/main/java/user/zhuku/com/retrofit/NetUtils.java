/*
 * Gives this package the NetUtils of user.rallanix.com.retrofit, adding nothing.
 */
package user.zhuku.com.retrofit;

public class NetUtils extends user.rallanix.com.retrofit.NetUtils {
}
