/*
 * Pairs a status code and description with a ReturnDataBean whose only field, applyId, reads 0
 * when unset.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

public class CarReturningCallbackBean extends BaseBeans {

    public String tokenCode;
    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int applyId;
    }
}
