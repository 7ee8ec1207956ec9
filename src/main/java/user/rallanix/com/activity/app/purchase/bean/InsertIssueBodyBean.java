/*
 * Holds the values for one issue entry: allocation id, user id, token, the issued quantity as a
 * String, and the project id as an int.
 */
package user.rallanix.com.activity.app.purchase.bean;

import user.rallanix.com.bean.BaseBeans;

public class InsertIssueBodyBean extends BaseBeans{

    public String allocateIssueId;
    public int loginUserId;
    public String tokenCode;
    public String issueQuantity;
    public int initProjectId;//项目id
}
