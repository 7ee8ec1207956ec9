/*
 * Holds a reply made of status code, description, token and a single returnData record of
 * performance figures.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import user.rallanix.com.bean.BaseBeans;

public class MakPerfPKBean extends BaseBeans {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    /**
     * Each of five metrics (bid, tender, bid amount, cut, def) appears three ways: a plain value,
     * a dept-prefixed value, and a DeptName string naming the department. Both bid amounts are
     * doubles; all other values are longs.
     */
    public static class ReturnDataBean {

        public String bidCountDeptName;
        public String tenderCountDeptName;
        public String bidAmountDeptName;
        public String cutCountDeptName;
        public String defCountDeptName;
        public long bidCount;
        public long tenderCount;
        public double bidAmount;
        public long cutCount;
        public long defCount;
        public long deptBidCount;
        public long deptTenderCount;
        public double deptBidAmount;
        public long deptCutCount;
        public long deptDefCount;
    }
}
