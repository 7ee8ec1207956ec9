/*
 * Flat holder of a single bid's values: ids and result as int, amounts as double, date and
 * attachment URLs as strings, with no nesting.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class BidNewBean extends BaseBeans{

    public double bidJunk;
    public double hasPayAmount;
    public String tokenCode;
    public int auditUserId;
    public int loginUserId;
    public int projectId;
    public String attaUrls;
    public String bidDate;
    public double bidPrice;
    public double hasReturnAmount;
    public int bidResult;


}
