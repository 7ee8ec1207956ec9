/*
 * Carries a feedback submission. attaUrls is a single string, not a list.
 */
package user.rallanix.com.bean;

public class SaveMasFeedOpinBean {

    public String tokenCode;
    public int userId;
    public String feedbackContent;
    public String phoneNumber;
    public String attaUrls;
}
