/*
 * Request body for GroupApi.addMember, naming the group and the account to add; toString prints
 * both fields.
 */
package user.rallanix.com.activity.contacts.bean;

public class AddGroupMemberPostBean {

    public String groupId;
    public String userAccount;


    @Override
    public String toString() {
        return "AddGroupMemberPostBean{" +
                "groupId='" + groupId + '\'' +
                ", userAccount='" + userAccount + '\'' +
                '}';
    }
}
