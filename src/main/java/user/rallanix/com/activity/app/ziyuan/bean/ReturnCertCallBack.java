/*
 * Holds tokenCode, a status code, a description and an untyped returnData, with no pageParams,
 * unlike CarReturningCallbackBean.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class ReturnCertCallBack extends BaseBeans {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public Object returnData;

}
