/*
 * Carries a new approval's creator id, title, type id, content, remark, process state and
 * attachments; the auditor ids travel as one String.
 */
package user.rallanix.com.activity.office.approve.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 全部审批--新建
 */
public class NewApproveBean extends BaseBeans {

    public int loginUserId;
    public String approvalTitle;
    public String approvalTypeId;
    public String approvalContext;
    public String remark;
    public String  auditUserIds;
    public int processState;
    public String atta;
}
