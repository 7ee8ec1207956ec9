package user.rallanix.com.bean;

/**
 * Answer to a check-in: the time and place it was taken.
 */
public class SaveSignlnCallbackBean extends CheckCwaStatusBean {
}
