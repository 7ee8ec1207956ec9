/*
 * Plain serializable holder of token code, login user id, target user id and remark.
 */
package user.rallanix.com.bean;

public class AddFriendBean extends BaseBeans {
    public String tokenCode;
    public int loginUserId;
    public int userId;
    public String remark;

}
