/*
 * Holds five flat values: auditState, auditUserId, recordId, auditContext and tokenCode, with no
 * nesting.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class BidUpdataBean extends BaseBeans{

    public int auditState;
    public int auditUserId;
    public int recordId;
    public String auditContext;
    public String tokenCode;
}
