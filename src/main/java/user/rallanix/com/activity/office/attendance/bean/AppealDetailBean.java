/*
 * Models a response envelope for a single appeal: a status code and description, a token code, one
 * returnData record and an untyped pager. The nested ReturnDataBean holds the appeal itself, its
 * audit outcome, and the names and head images of both the appealing user and the auditor. Every
 * member is a plain accessor with no logic. Nothing here checks the status fields, so returnData
 * stays null unless it was set.
 */
package user.rallanix.com.activity.office.attendance.bean;

import user.rallanix.com.bean.BaseBeans;

public class AppealDetailBean extends BaseBeans {

    private String statusCode;
    private String statusDesc;
    private String tokenCode;
    /**
     * A single record, not a list, unlike AppealListBean.
     */
    private ReturnDataBean returnData;
    /**
     * Typed as Object, so any value assigned is kept without interpretation, and this class never
     * reads it.
     */
    private Object pager;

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

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public Object getPager() {
        return pager;
    }

    public void setPager(Object pager) {
        this.pager = pager;
    }

    /**
     * appealTime and auditTime are strings here, while AppealListBean.ReturnDataBean holds them as
     * longs. Code moving data between the two records has to convert them.
     */
    public static class ReturnDataBean {

        private int appealId;
        private int appealUserId;
        private String appealContent;
        private String appealTime;
        private int auditorId;
        /**
         * A primitive int, so a missing status reads as 0. The meaning of each number is not
         * defined in this class.
         */
        private int auditStatus;
        private String auditTime;
        private String auditContent;
        private String checkTime;
        private String checkDate;
        private String checkLocation;
        private String appealUserName;
        private String auditorName;

        /**
         * These accessors come before their field declarations. Java allows members to use fields
         * declared further down, so this ordering has no effect on behaviour.
         */
        public String getAppealUserHeadImage() {
            return appealUserHeadImage;
        }

        public void setAppealUserHeadImage(String appealUserHeadImage) {
            this.appealUserHeadImage = appealUserHeadImage;
        }

        public String getAuditorHeadImage() {
            return auditorHeadImage;
        }

        public void setAuditorHeadImage(String auditorHeadImage) {
            this.auditorHeadImage = auditorHeadImage;
        }

        private String appealUserHeadImage;
        private String auditorHeadImage;

        public int getShid() {
            return shid;
        }

        public void setShid(int shid) {
            this.shid = shid;
        }

        /**
         * Defaults to 0 when never set, like every int field in this record.
         */
        private int shid;

        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getCheckLocation() {
            return checkLocation;
        }

        public void setCheckLocation(String checkLocation) {
            this.checkLocation = checkLocation;
        }

        public String getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(String appealTime) {
            this.appealTime = appealTime;
        }

        public String getAppealContent() {
            return appealContent;
        }

        public void setAppealContent(String appealContent) {
            this.appealContent = appealContent;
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

        public String getAppealUserName() {
            return appealUserName;
        }

        public void setAppealUserName(String appealUserName) {
            this.appealUserName = appealUserName;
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

        public int getAppealUserId() {
            return appealUserId;
        }

        public void setAppealUserId(int appealUserId) {
            this.appealUserId = appealUserId;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }
    }
}
