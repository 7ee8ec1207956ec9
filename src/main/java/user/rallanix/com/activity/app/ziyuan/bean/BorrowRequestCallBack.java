/*
 * Holds a reply whose returnData is an untyped Object, unlike the callback beans that return an
 * id.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class BorrowRequestCallBack extends BaseBeans {

    public String statusDesc;
    public Object returnData;
    public String tokenCode;
    public String statusCode;

}
