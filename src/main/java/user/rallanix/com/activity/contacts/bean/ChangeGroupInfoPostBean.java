/*
 * Request body for GroupApi.updateChatGroup: which group to change and its new name.
 */
package user.rallanix.com.activity.contacts.bean;

public class ChangeGroupInfoPostBean {

    public String groupId;
    public String groupName;
}
