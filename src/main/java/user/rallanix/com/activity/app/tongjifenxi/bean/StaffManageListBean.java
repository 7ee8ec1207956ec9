/*
 * Holds a paged list of per-user work rows with status fields, such as task, report and attendance
 * counts. Most counters are untyped Objects, so callers check their type before use. userId,
 * cwaDays, gross and daily are ints and read 0 when unset.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

public class StaffManageListBean {

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    /**
     * The pager is typed as SupplierListBean.PagerBean, not the PagerBean nested below, so reading
     * it depends on that class.
     */
    public SupplierListBean.PagerBean pager;
    public List<ReturnDataBean> returnData;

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
        public Object auditCount;
        public Object underway;
        public Object finish;
        public Object pending;
        public Object startAudit;
        public Object underwayUnderway;
        public Object exceed;
        public int cwaDays;
        public int gross;
        public Object startTime;
        public Object endTime;
        public Object notFinish;
        public int daily;
        public Object weekly;
        public Object monthly;
        public Object notDaily;
        public Object notWeekly;
        public Object notMonthly;
        public Object notDailyAudit;
        public Object notWeeklyAudit;
        public Object notMonthlyAudit;
        public Object projId;
        public Object projectTitle;
        public Object attachmentUrl;

    }

    /**
     * A separate pager type with the same four counters; the pager field above does not refer to
     * it.
     */
    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;

        /**
         * Prints the four counters, e.g. PagerBean{pageNo=2, pageCount=5, totalCount=48,
         * pageSize=10}.
         */
        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

}
