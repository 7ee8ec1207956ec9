/*
 * Models a paged response that lists appeals: a status code and description, a token code, a
 * PagerBean with paging counters, and a list of ReturnDataBean rows. Each row carries the same
 * appeal and audit fields as the detail record in AppealDetailBean, but without user names or head
 * images, and with appealTime and auditTime as longs. No member computes anything; each accessor
 * simply returns or stores its field.
 */
package user.rallanix.com.activity.office.attendance.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class AppealListBean extends BaseBeans{

    /**
     * Unlike the pager in AppealDetailBean and AppealTimeCallback, this one is typed, so its
     * paging counters can be read without casting.
     */
    private PagerBean pager;
    private String statusCode;
    private String statusDesc;
    private String tokenCode;
    /**
     * Null until set. A null list and an empty list are different states, and nothing here turns
     * one into the other.
     */
    private List<ReturnDataBean> returnData;


    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Public int fields with no accessors. They all default to 0, so a pager that was never filled
     * reads as pageNo 0, pageCount 0 and totalCount 0.
     */
    public static class PagerBean {

        public int pageNo;
        public int pageSize;
        public int totalCount;
        public int pageCount;
    }

    public static class ReturnDataBean {

        private int appealId;
        private int appealUserId;
        private String appealContent;
        /**
         * Held as a long, as is auditTime, whereas the detail record uses strings. This class does
         * not fix the unit, so any code that formats these values must know it.
         */
        private long appealTime;
        private int auditorId;
        private int auditStatus;
        private long auditTime;
        private String auditContent;
        /**
         * Check time and date stay strings here, even though appealTime and auditTime are numeric.
         */
        private String checkTime;
        private String checkDate;
        private String checkLocation;

        public String getCheckLocation() {
            return checkLocation;
        }

        public void setCheckLocation(String checkLocation) {
            this.checkLocation = checkLocation;
        }

        public long getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(long appealTime) {
            this.appealTime = appealTime;
        }

        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }

        public int getAuditorId() {
            return auditorId;
        }

        public void setAuditorId(int auditorId) {
            this.auditorId = auditorId;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(long auditTime) {
            this.auditTime = auditTime;
        }

        public int getAppealUserId() {
            return appealUserId;
        }

        public void setAppealUserId(int appealUserId) {
            this.appealUserId = appealUserId;
        }

        public String getAppealContent() {
            return appealContent;
        }

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public int getAppealId() {
            return appealId;
        }

        public void setAppealId(int appealId) {
            this.appealId = appealId;
        }
    }
}
