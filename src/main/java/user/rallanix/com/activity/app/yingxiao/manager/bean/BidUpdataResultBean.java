/*
 * Holds a status code, description and tokenCode, with returnData left untyped as Object.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class BidUpdataResultBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public Object returnData;
    public String tokenCode;
}
