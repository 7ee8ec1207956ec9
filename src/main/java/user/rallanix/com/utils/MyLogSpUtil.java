package user.rallanix.com.utils;

/**
 * Drafts of the log and approval forms, kept like the other settings.
 */
public class MyLogSpUtil extends SPUtil {
}
