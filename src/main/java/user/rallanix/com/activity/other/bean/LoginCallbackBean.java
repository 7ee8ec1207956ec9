/*
 * Holds the login response. returnData carries the user's account, company and hxUName/hxUpwd
 * details. companyId is the only boxed Integer, so it can be null, while the other ids default to
 * 0.
 */
package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 服务端登录成功后的回调数据
 */

public class LoginCallbackBean extends BaseBeans {

    public ReturnDataBean returnData;
    public String tokenCode;
    public String statusCode;
    public String statusDesc;

    public static class ReturnDataBean {
        public String userName;
        public String userPassword;
        public String userAccount;
        public int companyType;
        public int userType;
        public String companyName;
        public String userEmail;
        public int userId;
        public Integer companyId;
        public String hxUName;
        public String hxUpwd;
        public String userHeadImg;
        public String appKey;
        public int expireSecond;
    }
}
