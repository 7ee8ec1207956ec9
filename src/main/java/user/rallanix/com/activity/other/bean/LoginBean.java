package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 登录传递给服务端的bean
 */
public class LoginBean extends BaseBeans {

    /**
     * userAccount : string
     * userPassword : string
     * appKey : string
     */

    public String userAccount;
    /**
     * Login request body. All three fields go to the server as strings.
     */
    public String userPassword;
    public String appKey;

}
