/*
 * Public-field request holder with token, title and ids; projectId and projId are separate ints,
 * each defaulting to 0.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveOwnerProjectBean extends BaseBeans {

    public  String tokenCode;
    public int projectId;
    public int projId;
    public String projectTitle;
    public int companyId;
    public int loginUserId;
}
