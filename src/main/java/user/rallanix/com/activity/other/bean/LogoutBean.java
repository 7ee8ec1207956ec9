package user.rallanix.com.activity.other.bean;

/**
 * 注销bean
 *
 */
public class LogoutBean {

    /**
     * returnData : null
     * tokenCode : null
     * statusCode : 200
     * statusDesc : 成功
     */

    public Object returnData;
    /**
     * These are typed Object because the sample response has both as null.
     */
    public Object tokenCode;
    public String statusCode;
    public String statusDesc;
}
