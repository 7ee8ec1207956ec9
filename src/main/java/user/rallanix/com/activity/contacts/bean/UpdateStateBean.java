/*
 * Holds a token, an id, the logged-in and target user ids, the owner and friend user names, and an
 * int state value.
 */
package user.rallanix.com.activity.contacts.bean;

import user.rallanix.com.bean.BaseBeans;

public class UpdateStateBean extends BaseBeans {

    public String tokenCode;
    public int id;
    public int loginUserId;
    public int userId;
    public String ownerUserName;
    public String friendUserName;
    public int state;

}
