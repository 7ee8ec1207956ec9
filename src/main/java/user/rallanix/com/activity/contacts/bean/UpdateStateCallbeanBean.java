/*
 * Reply with a status code, description and token; returnData is untyped, so callers must inspect
 * or cast it.
 */
package user.rallanix.com.activity.contacts.bean;

import user.rallanix.com.bean.BaseBeans;

public class UpdateStateCallbeanBean extends BaseBeans {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public Object returnData;

}
