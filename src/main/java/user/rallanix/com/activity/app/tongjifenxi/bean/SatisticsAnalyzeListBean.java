/*
 * Holds a list of per-department goal rows with status fields. Unlike the detail bean, every goal
 * figure here is a String and the five nested department records are untyped Objects.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

public class SatisticsAnalyzeListBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * pageParams is a plain String rather than the pager object that the other list beans carry.
     */
    public String pageParams;
    public List<ReturnDataBean> returnData;


    public static class ReturnDataBean {

        public int id;
        public int loginUserId;
        public String addDateTime;
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String auditUserIds;
        public int deptId;
        public String deptName;
        public String currentMonth;
        /**
         * These goal fields hold text, so callers must convert them before comparing or adding
         * values.
         */
        public String currentMonthGoals;
        public String lastMonthFinishedGoals;
        public String current;
        public String yearGoals;
        public String yearFinishedGoals;
        public String yearGf;
        public String seasonFinishedGoals;
        public String seasonGoals;
        public String seasonFg;
        public Object auditList;
        public Object attachmentList;
        public Object tPerfPKDefCountDept;
        public Object tPerfPKTenderCountDept;
        public Object tPerfPKBidCountDept;
        public Object tPerfPKBidAmountDept;
        public Object tPerfPKCutCountDept;

    }

}
