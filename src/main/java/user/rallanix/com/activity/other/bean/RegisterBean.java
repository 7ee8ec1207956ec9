package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * class RegisterBean extends BaseBeans {
 * <p/>
 * userName userPassword userAccount userType
 */

public class RegisterBean extends BaseBeans {

    /**
     * Request body for user registration. userType is the only int field.
     */
    public String userName;
    public String userPassword;
    public String userAccount;
    public int userType;
}
