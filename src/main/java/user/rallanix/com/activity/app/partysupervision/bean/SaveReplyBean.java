/*
 * Public-field request holder for a reply; unlike the other save beans, it does not extend
 * BaseBeans.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

public class SaveReplyBean {

    public String tokenCode;
    public int recordId;
    public String replyUserName;
    public String replayContext;
    public int initProjectId;
    public int companyId;
    public int businessId;
}
