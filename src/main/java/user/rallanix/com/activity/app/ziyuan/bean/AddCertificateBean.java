/*
 * Carries the values sent to add a certificate record. Every date is an unchecked String, and the
 * department goes in saveDeptId, not in the deptId field the other request beans use; left unset,
 * it stays 0.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增资质证书 URL参数说明
 */


public class AddCertificateBean extends BaseBeans {
    public String certificateName;
    public String certificateNo;
    public String certificateUser;
    public String certificateNumber;
    public String endTime;
    public String retestDate;
    public String lastWorkUnit;
    public String continualEducationDate;
    public String dateOfIssue;
    public String licensingOrganizations;
    public String contractEndDate;

    public int saveDeptId;
    public String attaUrls;
    public String tokenCode;
    public int loginUserId;
}
