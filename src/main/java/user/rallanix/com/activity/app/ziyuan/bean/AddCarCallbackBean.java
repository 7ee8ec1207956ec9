/*
 * Holds the reply to adding a vehicle: the shared status fields plus returnData, whose only value
 * is the new vehId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆的返回结果
 */


public class AddCarCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int vehId;
    }
}
