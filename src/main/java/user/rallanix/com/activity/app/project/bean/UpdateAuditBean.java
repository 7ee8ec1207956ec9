package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

public class UpdateAuditBean extends BaseBeans{
    /**
     * tokenCode : [tokenCode]
     * auditState : [审批状态]
     * auditContext : [审批内容]
     * auditId : [auditList:id]
     * approvalTypeId : [审批流程类型id]
     */

    public String tokenCode;
    /**
     * auditState is an int and approvalTypeId a string; the ints stay 0 unless assigned.
     */
    public int auditState;
    public String auditContext;
    public int auditId;
    public String approvalTypeId;
}
