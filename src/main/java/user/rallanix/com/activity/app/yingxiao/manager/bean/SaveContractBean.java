/*
 * Gathers the fields of one contract for a request: token, text fields, int ids and the login
 * user. contractAmount and contractDate are Strings, so their format is whatever the caller
 * supplies.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class SaveContractBean extends BaseBeans{
    public String tokenCode;
    public String contractNo;
    public String contractTitle;
    public String atta;
    public int supplierId;
    public int projId;
    public String productName;
    public String ourContractor;
    public int payType;
    public String contractDate;
    public String contractAmount;
    public String partnerContractor;
    public String contactPhone;
    public String contractState;
    public String auditUserIds;
    public int loginUserId;
}
