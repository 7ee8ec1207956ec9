/*
 * Gives this package the LogPrint of user.rallanix.com.utils, adding nothing.
 */
package user.zhuku.com.utils;

public class LogPrint extends user.rallanix.com.utils.LogPrint {
}
