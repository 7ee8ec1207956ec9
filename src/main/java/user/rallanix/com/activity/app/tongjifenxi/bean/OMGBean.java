/*
 * Holds one project's staffing summary in returnData: for each of three staff groups it pairs an
 * int head count with a double salary total.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 运维管理 -- ManagerOrGManager项目，运维主管经理审核表。
 */

public class OMGBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;


    public static class ReturnDataBean {

        public int defineId;
        public String projectName;
        public String managerName;
        /**
         * Each Num and SalarySum pair describes one group, and both default to zero when unset.
         */
        public int dayworkUserNum;
        public double dayworkSalarySum;
        public int labourUserNum;
        public double labourSalarySum;
        public int manageUserNum;
        public double manageSalarySum;

    }
}
