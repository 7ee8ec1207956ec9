/*
 * Carries the status fields and one department's monthly, seasonal and yearly goal figures. Five
 * small nested records each pair a department id and name with one count or amount. They are
 * reached through the matching fields of ReturnDataBean and are null when not set.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class SatisticsAnalyzeDetailBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String currentMonth;
        public int deptId;
        public String deptName;
        public double currentMonthGoals;
        public double lastMonthFinishedGoals;
        public double current;
        /**
         * yearGoals is a String while the other goal figures are doubles, so it must be parsed
         * before any arithmetic.
         */
        public String yearGoals;
        public double yearFinishedGoals;
        public double yearGf;
        public double seasonFinishedGoals;
        public double seasonGoals;
        public double seasonFg;
        public TPerfPKDefCountDeptBean tPerfPKDefCountDept;
        public TPerfPKTenderCountDeptBean tPerfPKTenderCountDept;
        public TPerfPKBidCountDeptBean tPerfPKBidCountDept;
        public TPerfPKBidAmountDeptBean tPerfPKBidAmountDept;
        public TPerfPKCutCountDeptBean tPerfPKCutCountDept;

        public static class TPerfPKDefCountDeptBean {

            public int deptId;
            public String deptName;
            public int defCount;
        }

        public static class TPerfPKTenderCountDeptBean {

            public int deptId;
            public String deptName;
            public int tenderCount;
        }

        public static class TPerfPKBidCountDeptBean {

            public int deptId;
            public String deptName;
            public int bidCount;
        }

        public static class TPerfPKBidAmountDeptBean {

            public int deptId;
            public String deptName;
            /**
             * bidAmount is the only double among the five nested records; the other four hold int
             * counts.
             */
            public double bidAmount;
        }

        public static class TPerfPKCutCountDeptBean {

            public int deptId;
            public String deptName;
            public int cutCount;
        }
    }
}
