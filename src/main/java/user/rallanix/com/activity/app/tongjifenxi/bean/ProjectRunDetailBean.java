/*
 * Holds project operation details under the shared token and status fields, but returnData is a
 * List, so one response can carry several records.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 项目运转的详情
 */

public class ProjectRunDetailBean {

    public String tokenCode;
    public String statusCode;
    public String statusDesc;
    /**
     * returnData is null until assigned, which differs from an empty list.
     */
    public List<ReturnDataBean> returnData;


    public static class ReturnDataBean {

        public Object id;
        public Object loginUserId;
        public Object addDateTime;
        public Object logicDeleted;
        public Object remark;
        public Object auditUserIds;
        public Object auditList;
        public Object attachmentList;
        /**
         * Apart from projId, userName and projectTitle, every field is Object, so each counter or
         * date needs a type check before use.
         */
        public Object userId;
        public String userName;
        public Object userHeadImg;
        public Object deptName;
        /**
         * projId is the only int field and reads 0 when unset.
         */
        public int projId;
        /**
         * pending and the other status counters below are Object and start as null.
         */
        public Object pending;
        public Object notDailyAudit;
        public Object underway;
        public String projectTitle;
        public Object startTime;
        public Object endTime;
        public Object gross;
        public Object underwayUnderway;
        public Object notFinish;
        public Object cwaDays;
        public Object startAudit;
        public Object finish;
        public Object notWeeklyAudit;
        public Object auditCount;
        public Object notDaily;
        public Object exceed;
        public Object weekly;
        public Object notMonthlyAudit;
        public Object daily;
        public Object notMonthly;
        public Object notWeekly;
        public Object monthly;
        public Object attachmentUrl;
        /**
         * This tokenCode is separate from the outer String tokenCode.
         */
        public Object tokenCode;


    }
}
