/*
 * Carries a server reply: status code, description, boolean result and untyped extras.
 */
package user.rallanix.com.activity.my.bean;

public class UpLoadAttaResBean {

    public Object pager;
    public String statusCode;
    public String statusDesc;
    public boolean returnData;
    public Object tokenCode;

}
