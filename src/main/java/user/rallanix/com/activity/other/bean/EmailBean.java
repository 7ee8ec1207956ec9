/*
 * Holds only the user's email address.
 */
package user.rallanix.com.activity.other.bean;

/**
 * 邮箱找回密码bean
 */

public class EmailBean {

    public String userEmail;
}
