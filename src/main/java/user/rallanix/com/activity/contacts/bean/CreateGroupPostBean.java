/*
 * Request body for GroupApi.saveChatGroup, carrying the group name, the creating user's id as a
 * string and a user account; toString prints all three.
 */
package user.rallanix.com.activity.contacts.bean;

public class CreateGroupPostBean {

    public String groupName;
    public String loginUserId;
    public String userAccount;

    @Override
    public String toString() {
        return "CreateGroupPostBean{" +
                "groupName='" + groupName + '\'' +
                ", loginUserId='" + loginUserId + '\'' +
                ", userAccount='" + userAccount + '\'' +
                '}';
    }
}
