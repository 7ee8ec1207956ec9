/*
 * Serializable holder of a token, reply text, record id and replying user id.
 */
package user.rallanix.com.bean;

public class AuditSaveREportBean extends BaseBeans {

    public String tokenCode;
    public String replayContext;
    public int recordId;
    public int replyUserId;
}
