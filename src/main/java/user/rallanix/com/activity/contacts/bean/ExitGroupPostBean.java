/*
 * Request body for GroupApi.delMember, naming the group and the member account to remove.
 */
package user.rallanix.com.activity.contacts.bean;

public class ExitGroupPostBean {

    public String groupId;
    public String userAccount;

    @Override
    public String toString() {
        return "ExitGroupPostBean{" +
                "groupId='" + groupId + '\'' +
                ", userAccount='" + userAccount + '\'' +
                '}';
    }
}
