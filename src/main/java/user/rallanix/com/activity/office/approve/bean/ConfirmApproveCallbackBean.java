/*
 * Holds status fields plus a boolean returnData result for an audit decision.
 */
package user.rallanix.com.activity.office.approve.bean;

import user.rallanix.com.bean.BaseBeans;

/**
 * 我的审批主页---详情 同意审批
 */
public class ConfirmApproveCallbackBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public boolean returnData;
}
