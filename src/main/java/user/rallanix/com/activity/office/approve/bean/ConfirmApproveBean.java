/*
 * Carries one audit decision: the record id, the chosen audit state and the audit comment.
 */
package user.rallanix.com.activity.office.approve.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 我的审批主页---详情 同意审批
 */
public class ConfirmApproveBean extends BaseBeans {

    public int id;
    public int auditState;
    public String auditContext;
}
