/*
 * Request body for adding a subcontract penalty, identified by project and contract ids. Reason,
 * category, amounts, date, approvers and attachments are all sent as Strings.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 新增分包罚款单bean
 */

public class SaveSubcontractPenalityBean extends BaseBeans {
    public String tokenCode;
    public int initialProjectId;//工程项目id
    public int contractId;//合同id
    public String penaltyReason;//罚款原因
    public String penaltyType;//罚款类别
    public String ReversalPayment;//反底支付金额
    public String penaltyAmount;//罚款金额
    public String penaltyDate;//罚款日期
    public String auditUserIds;//审批人
    public int loginUserId;
    public String atta;//附件地址集合
}
