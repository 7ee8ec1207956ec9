/*
 * Holds the automatic-login response: status fields and tokenCode at the top, and returnData
 * nesting loginUser, with account and company details, and token, with token status and expiry.
 * Both nested objects carry userId, companyId, appKey, expireSecond and the hxUName/hxUpwd pair.
 */
package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * class AutoLoginBean extends BaseBeans {
 * <p>
 * statusCode ) 状态码 statusDesc ) 描述 tokenCode ) token
 */

public class AutoLoginBean extends BaseBeans {


    /**
     * statusCode : 200
     * pager : null
     * statusDesc : 成功
     */

    public Object pager;
    public String tokenCode;
    public String statusCode;

    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public LoginUserBean loginUser;
        public TokenBean token;

        public static class LoginUserBean {
            public String userName;
            public String userPassword;
            public String userAccount;
            public int userType;
            public String companyName;
            public int userId;
            public int companyId;
            public String hxUName;
            public String hxUpwd;
            public String userHeadImg;
            public String appKey;
            public int expireSecond;
        }

        public static class TokenBean {
            public int userId;
            public int companyId;
            public int tokenStatus;
            /**
             * The token keeps its expiry twice: expireTime as text and expireSecond as a whole
             * number of seconds.
             */
            public String expireTime;
            public int companyType;
            public int expireSecond;
            public String appKey;
            public String hxUName;
            public String hxUpwd;
        }


    }
}
