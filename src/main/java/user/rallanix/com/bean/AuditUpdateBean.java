/*
 * Serializable audit update fields; loginUserId is a String here, while the other ids are ints.
 */
package user.rallanix.com.bean;

public class AuditUpdateBean extends BaseBeans {

    public String tokenCode;
    public String auditContext;
    public int recordId;
    public int auditUserId;
    public String loginUserId;
    public int auditState;

}
