/*
 * Response holder for a single friend record, not Serializable because it implements nothing.
 * returnData is one object rather than a list, and pager and bzName are untyped Object.
 */
package user.rallanix.com.bean;

public class FriendBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;
    public Object pager;

    public static class ReturnDataBean {

        public int jyId;
        public int userId;
        public int groupId;
        public String addDateTime;
        public Object bzName;
        public String userHeadImage;
        public String userName;
        public String email;
        public String hxUName;
        public String userAccount;
    }
}
