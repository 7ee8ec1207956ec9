/*
 * Holds the response for one person's full profile: status fields at the top, and returnData
 * holding account, contact, department, role, friendship and date-range details.
 */
package user.rallanix.com.activity.other.bean;

public class StaffDetailBean {

    /**
     * statusCode : 200
     * statusDesc : 成功
     * pager : null
     */

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;
    public Object pager;

    public static class ReturnDataBean {

        public int userId;
        public String userAccount;
        public String userPassword;
        public String userName;
        /**
         * userGender, userHomeAddress and logicDeleted are typed as Object, so they accept any
         * value the response carries, including null, and need a check before use.
         */
        public Object userGender;
        public String userPhoneNum;
        public String userEmail;
        public Object userHomeAddress;
        public String userHeadImage;
        public int deptId;
        public String deptName;
        public int roleId;
        public String roleName;
        public String addDateTime;
        public String remark;

        public String recordTableName;
        public String recordDetailUrl;
        public Object logicDeleted;

        public int loginUserId;
        public String loginUserName;
        public String searchString;
        public String hxUName;
        public String hxUpwd;
        public int isFriend;

        public String beginDate;
        public String endDate;
        public int recordId;
    }
}
