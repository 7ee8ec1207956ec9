/*
 * Carries the fields for adding a sign record: account, user id, type, customer, remark, time, the
 * atta string, site name and site, and a parentId.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.bean.BaseBeans;

public class InsertWithAttachBean  extends BaseBeans{

    public String userAccount;
    public int loginUserId;
    public String signType;
    public String customerName;
    public String remark;
    public String addDateTime;
    public String atta;
    public String signInSiteName;
    public int parentId;
    public String signInSite;


}
