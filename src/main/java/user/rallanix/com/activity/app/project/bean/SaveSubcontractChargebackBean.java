/*
 * Request body for adding a chargeback against a subcontract, identified by project and contract
 * ids. Reason, type code, amounts, date, approvers and attachments are all sent as Strings.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 新增反底扣款bean
 */

public class SaveSubcontractChargebackBean extends BaseBeans {
    public String tokenCode;
    public int initialProjectId;//工程项目id
    public int contractId;//合同id
    public String chargebacksReason;//反底扣款原因
    public String chargebacksType;
    public String ReversalPayment;//反底金额
    public String chargebacksAmount;//扣款金额
    public String chargebacksDate;//扣款日期
    public String auditUserIds;//审批人
    public int loginUserId;
    public String atta;//附件地址集合
}
