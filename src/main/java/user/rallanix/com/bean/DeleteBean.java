/*
 * Serializable request fields naming the login user, the other user, and both user names.
 */
package user.rallanix.com.bean;

public class DeleteBean extends BaseBeans {

    public String tokenCode;
    public int loginUserId;
    public int userId;
    public String friendUserName;
    public String ownerUserName;
}
