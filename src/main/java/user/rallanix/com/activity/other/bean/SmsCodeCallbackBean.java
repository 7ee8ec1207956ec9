package user.rallanix.com.activity.other.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 短信回调 bean
 */

public class SmsCodeCallbackBean extends BaseBeans {

    /**
     * returnData : true
     * statusCode : 200
     * statusDesc : 成功
     */

    public boolean returnData;
    /**
     * A primitive boolean, so an absent returnData reads false.
     */
    public String tokenCode;
    public String statusCode;
    public String statusDesc;

}
