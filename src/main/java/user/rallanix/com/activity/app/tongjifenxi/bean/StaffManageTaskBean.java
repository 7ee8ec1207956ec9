/*
 * Carries the status fields and one user's task summary: audit, underway, finished and pending
 * task counts, daily, weekly and monthly report counts, and their matching "not" and "not audited"
 * counts. Unlike the list bean, most counters here are ints that read 0 when unset, while the
 * record and audit metadata stay untyped Objects. Both classes override toString to print every
 * field on one line.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

public class StaffManageTaskBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public ReturnDataBean returnData;

    /**
     * Concatenation calls ReturnDataBean.toString for returnData, or prints null when it is unset.
     * The three status strings are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "StaffManageTaskBean{" +
                "statusCode='" + statusCode + '\'' +
                ", statusDesc='" + statusDesc + '\'' +
                ", tokenCode='" + tokenCode + '\'' +
                ", returnData=" + returnData +
                '}';
    }

    /**
     * Uses the same field names as StaffManageListBean.ReturnDataBean but different types for many
     * counters, so values cannot be copied across without conversion.
     */
    public static class ReturnDataBean {

        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object tokenCode;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        public int userId;
        public String userName;
        public String deptName;
        public Object userHeadImg;
        public int auditCount;
        public int underway;
        public int finish;
        public int pending;
        public int startAudit;
        public Object underwayUnderway;
        public int exceed;
        /**
         * cwaDays is an Object here but an int in the list bean, so it may be null and must be
         * cast or converted before arithmetic.
         */
        public Object cwaDays;
        public int gross;
        public Object startTime;
        public Object endTime;
        public int notFinish;
        public int daily;
        public int weekly;
        public int monthly;
        public int notDaily;
        public int notWeekly;
        public int notMonthly;
        public int notDailyAudit;
        public int notWeeklyAudit;
        public int notMonthlyAudit;
        /**
         * projId is an int here, so an absent value reads 0 rather than null.
         */
        public int projId;
        public Object projectTitle;
        public Object attachmentUrl;

        /**
         * Lists every field in declaration order. Only userName and deptName are quoted. Object
         * fields print their own toString, or null when unset, e.g. userHeadImg=null.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "id=" + id +
                    ", loginUserId=" + loginUserId +
                    ", addDateTime=" + addDateTime +
                    ", logicDeleted=" + logicDeleted +
                    ", remark=" + remark +
                    ", tokenCode=" + tokenCode +
                    ", auditUserIds=" + auditUserIds +
                    ", auditList=" + auditList +
                    ", attachmentList=" + attachmentList +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", deptName='" + deptName + '\'' +
                    ", userHeadImg=" + userHeadImg +
                    ", auditCount=" + auditCount +
                    ", underway=" + underway +
                    ", finish=" + finish +
                    ", pending=" + pending +
                    ", startAudit=" + startAudit +
                    ", underwayUnderway=" + underwayUnderway +
                    ", exceed=" + exceed +
                    ", cwaDays=" + cwaDays +
                    ", gross=" + gross +
                    ", startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", notFinish=" + notFinish +
                    ", daily=" + daily +
                    ", weekly=" + weekly +
                    ", monthly=" + monthly +
                    ", notDaily=" + notDaily +
                    ", notWeekly=" + notWeekly +
                    ", notMonthly=" + notMonthly +
                    ", notDailyAudit=" + notDailyAudit +
                    ", notWeeklyAudit=" + notWeeklyAudit +
                    ", notMonthlyAudit=" + notMonthlyAudit +
                    ", projId=" + projId +
                    ", projectTitle=" + projectTitle +
                    ", attachmentUrl=" + attachmentUrl +
                    '}';
        }
    }
}
