/*
 * Holds the response for the signed-in user's profile: status fields at the top, and returnData
 * with account, contact, department, role and hxUName/hxUpwd details.
 */
package user.rallanix.com.activity.other.bean;

/**
 * 获取当前登录人员信息bean
 */
public class CurrentUserInfoBean {

    /**
     * statusCode : 200
     * statusDesc : 成功
     * pager : null
     */

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object pager;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int userId;
        public String userAccount;
        public String userPassword;
        public String userName;
        public String userGender;
        public String userPhoneNum;
        public String userEmail;
        public Object userHomeAddress;
        public String userHeadImage;
        public int deptId;
        public String deptName;
        public int roleId;
        public String roleName;
        public String addDateTime;
        /**
         * Because these fields are typed as Object, they accept any value the response carries,
         * including null, so readers must check or cast before use.
         */
        public Object remark;
        public Object recordId;
        public Object recordTableName;
        public Object recordDetailUrl;
        public Object logicDeleted;
        public Object loginUserId;
        public Object loginUserName;
        public Object searchString;
        public String hxUName;

        public String hxUpwd;
    }
}
