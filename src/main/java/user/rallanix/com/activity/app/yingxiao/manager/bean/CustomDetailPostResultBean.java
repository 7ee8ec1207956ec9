/*
 * Holds a status code, description and tokenCode, with returnData and pager untyped.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

public class CustomDetailPostResultBean {

    public String statusCode;
    public String statusDesc;
    public Object returnData;
    public Object pager;
    public String tokenCode;
}
