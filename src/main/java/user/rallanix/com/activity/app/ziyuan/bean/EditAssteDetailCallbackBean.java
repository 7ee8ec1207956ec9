/*
 * Holds a status code, a description and an untyped returnData; every field is a reference, so all
 * read null when unset.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class EditAssteDetailCallbackBean extends BaseBeans {

    public String tokenCode;
    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public Object returnData;

}
