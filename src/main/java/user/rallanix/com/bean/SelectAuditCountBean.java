/*
 * Holds the three audit counts as a single returnData object. Status fields come from BaseBean.
 */
package user.rallanix.com.bean;

import user.rallanix.com.base.BaseBean;

/**
 * 获取三个审核的列表
 */

public class SelectAuditCountBean extends BaseBean{

    /**
     * reportsCount : 1
     * stayAuditCount : 2
     * recordCount : 1
     */

    public ReturnDataBean returnData;

    /**
     * Each count is an int and reads 0 if its key is absent.
     */
    public static class ReturnDataBean {
        public int reportsCount;//待上报数量
        public int stayAuditCount;//待审核数量
        public int recordCount;//审批记录数量
    }
}
