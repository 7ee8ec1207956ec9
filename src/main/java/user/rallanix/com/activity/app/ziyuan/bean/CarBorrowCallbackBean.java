/*
 * Holds the reply to a vehicle use application: the shared status fields plus returnData, which
 * carries only the new applyId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆借用申请
 */
public class CarBorrowCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int applyId;
    }
}
