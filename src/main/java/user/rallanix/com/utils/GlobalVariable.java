package user.rallanix.com.utils;

/**
 * The old classes' global variables, kept in user.zhuku.com.utils.GlobalVariable.
 */
public class GlobalVariable extends user.zhuku.com.utils.GlobalVariable {
}
