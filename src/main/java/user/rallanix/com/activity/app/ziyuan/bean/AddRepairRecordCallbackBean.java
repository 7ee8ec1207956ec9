/*
 * Holds the reply to adding a repair record: the shared status fields plus returnData, whose only
 * value is the new repId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆维修
 */


public class AddRepairRecordCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int repId;
    }
}
