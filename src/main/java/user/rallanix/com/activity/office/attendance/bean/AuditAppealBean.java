package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * Decision on an appeal: auditStatus 1 agrees, 2 rejects; id is the audit record, when known.
 */
public class AuditAppealBean extends BaseBeans {
    private int appealId;
    private String auditContent;
    private int auditStatus;
    private int id;

    public void setAppealId(int appealId) {
        this.appealId = appealId;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(int id) {
        this.id = id;
    }
}
