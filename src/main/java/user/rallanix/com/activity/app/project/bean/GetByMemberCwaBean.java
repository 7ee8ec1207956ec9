/*
 * Holds one record returned as the response body: the inherited BaseBean part plus a single nested
 * ReturnDataBean under returnData. Every field of the record is a String with a plain getter and
 * setter, so ids, dates and times pass through as raw text with no parsing, checks or defaults. A
 * caller reads the record through getReturnData and then the row getters, and must handle null at
 * both levels.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.base.BaseBean;

/**
 * 考勤详情
 */
public class GetByMemberCwaBean extends BaseBean{

    /**
     * Null until setReturnData is called; getReturnData hands back the same reference, so callers
     * must check it before reading any row field.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested class, so a row holds no reference to an outer GetByMemberCwaBean and can be
     * built or kept on its own.
     */
    public static class ReturnDataBean {

        /**
         * Ids are Strings here, while some beans in this package type similar ids as int, so
         * numeric use needs Integer.parseInt by the caller.
         */
        private String id;
        private String loginUserId;
        private String addDateTime;
        private String logicDeleted;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        private String kqjlId;
        private String memberName;
        private String groupName;
        /**
         * cwaDate, amDateTime, pmDateTime and overtime are stored exactly as given; nothing
         * enforces a format, so sorting or time arithmetic must parse them first.
         */
        private String cwaDate;
        private String amDateTime;
        private String pmDateTime;
        private String overtime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(String loginUserId) {
            this.loginUserId = loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public void setAddDateTime(String addDateTime) {
            this.addDateTime = addDateTime;
        }

        public String getLogicDeleted() {
            return logicDeleted;
        }

        public void setLogicDeleted(String logicDeleted) {
            this.logicDeleted = logicDeleted;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(String tokenCode) {
            this.tokenCode = tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public void setAuditUserIds(String auditUserIds) {
            this.auditUserIds = auditUserIds;
        }

        public String getKqjlId() {
            return kqjlId;
        }

        public void setKqjlId(String kqjlId) {
            this.kqjlId = kqjlId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCwaDate() {
            return cwaDate;
        }

        public void setCwaDate(String cwaDate) {
            this.cwaDate = cwaDate;
        }

        public String getAmDateTime() {
            return amDateTime;
        }

        public void setAmDateTime(String amDateTime) {
            this.amDateTime = amDateTime;
        }

        public String getPmDateTime() {
            return pmDateTime;
        }

        public void setPmDateTime(String pmDateTime) {
            this.pmDateTime = pmDateTime;
        }

        public String getOvertime() {
            return overtime;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }
    }
}
