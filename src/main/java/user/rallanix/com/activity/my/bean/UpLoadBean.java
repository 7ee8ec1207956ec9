/*
 * Carries a server reply whose status, description, result and token are strings.
 */
package user.rallanix.com.activity.my.bean;

public class UpLoadBean {
    public String statusCode;
    public String statusDesc;
    public String returnData;
    public String tokenCode;
}
