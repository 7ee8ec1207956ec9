/*
 * Holds alarm counts for six areas of one project, plus its defineId, name and manager, under the
 * shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

/**
 * 得到提醒信息的
 */

public class OMMBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;
    public static class ReturnDataBean {

        public int marketingAlarmNum;//售务报警数量
        public int financeAlarmNum;//财务报警数量
        public int purchaseAlarmNum;//采购报警数量
        public int officeAlarmNum;//行政报警数量
        public int customerAlarmNum;//客户报警数量
        public int projectAlarmNum;//工程报警数量
        /**
         * defineId, projectName and managerName repeat the project identity also carried by
         * OMGBean and OMOwnerBean.
         */
        public int defineId;
        public String projectName;
        public String managerName;

    }
}
