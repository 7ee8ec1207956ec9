/*
 * Holds the same member fields as SelectGroupFriendsBean but has no parcelling and no id-based
 * equals, so instances compare by reference.
 */
package user.rallanix.com.activity.contacts.bean;

public class SelectedGroupMemberBean {

    public String userName;
    public String hxName;
    public String avator;
    public String firstLetter;
    public String pinyin;
    public int userId;
    public boolean isSelected;

}
