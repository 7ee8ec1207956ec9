/*
 * Holds one contact to invite: a name and a phone number.
 */
package user.rallanix.com.domain;

public class InviteFriendBean{

    public String name;
    public String phone;

}
