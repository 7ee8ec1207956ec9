/*
 * Public-field request holder with a token and project, user and company ids, each int defaulting
 * to 0.
 */
package user.rallanix.com.activity.app.partysupervision.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveOwnerSignOutRecordBean extends BaseBeans {

    public String tokenCode;
    public int projId;
    public int loginUserId;
    public int companyId;
}
