/*
 * Carries the request values for adding a record with certificate details. The department goes in
 * placementDept, and archiveStatus is an int; both stay 0 when unset, and every date is an
 * unchecked String.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增证照
 */


public class AddZhengZhaoBean extends BaseBeans {

    public String approvalNumber;
    public String certificateLevel;
    public String certType;
    public String certificateNumber;
    public String endDate;
    public String renewalDate;
    public String dateOfIssue;
    public String licensingOrganizations;
    public String attaUrls;
    public String tokenCode;
    public int archiveStatus;
    public int loginUserId;
    public int placementDept;
    public String certificateName;


}
