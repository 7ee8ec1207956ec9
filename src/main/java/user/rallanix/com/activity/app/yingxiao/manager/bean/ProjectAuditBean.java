/*
 * Carries one audit decision, its state and text, on recordId by auditUserId, sent with tokenCode.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class ProjectAuditBean extends BaseBeans {
    public int auditState;
    public int recordId;
    public String tokenCode;
    public String auditContext;
    public int auditUserId;
}
