/*
 * Holds status fields and an untyped returnData for the result of creating an approval.
 */
package user.rallanix.com.activity.office.approve.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 全部审批--新建 --  新建审批回调
 */
public class NewApproveCallbackBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object returnData;
}
