/*
 * Holds the reply to adding an accident: the shared status fields plus returnData, whose only
 * value is the new acdId.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 描述： 新增车辆事故的返回结果
 */


public class AddAccidentCallbackBean extends BaseBeans {

    public String statusDesc;
    public ReturnDataBean returnData;
    public Object pageParams;
    public String tokenCode;
    public String statusCode;

    public static class ReturnDataBean {

        public int acdId;
    }
}
