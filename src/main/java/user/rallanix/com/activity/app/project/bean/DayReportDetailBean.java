/*
 * Holds the detail of one daily construction report in a ReturnDataBean. Every one of the
 * seventeen private String fields has a getter and a setter. Three public lists hold attachments,
 * audit users and replies. The list bean for the same reports keeps attachmentList as a String and
 * has userHeadImg, which this bean does not declare.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;
import user.rallanix.com.bean.ReplyListBean;

public class DayReportDetailBean extends BaseBean {

    /**
     * Null until setReturnData is called.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * The getters return each field as stored, so unset fields come back null.
     */
    public static class ReturnDataBean {
        private String reportDate;
        private String weather;
        private String constructionNo;
        private String progressReport;
        private String qualityCheckReport;
        private String fieldCoordinationReport;
        private String materialEquipmentApproachRecord;
        private String rbId;
        /**
         * auditList and auditUserIds are plain Strings, not lists.
         */
        private String auditList;
        private String auditUserIds;
        private String id;
        private String logicDeleted;
        private String remark;
        private String addDateTime;
        private String loginUserId;
        private String tokenCode;
        private String userName;
        /**
         * A typed list here, while in DayReportListBean attachmentList is a String.
         */
        public List<AttaListBean> attachmentList;
        /**
         * Declared as the concrete ArrayList type, so any value assigned must be an ArrayList or a
         * subclass of it.
         */
        public ArrayList<AuditUserListBean> auditUserList;
        public ArrayList<ReplyListBean> replyList;
        /**
         * One auditing user's head image and name.
         */
        public static class AuditUserListBean {

            /**
             * Spelled userHeadImage here, unlike userHeadImg in the other beans. Code that reads
             * it must use this exact name.
             */
            public String userHeadImage;
            public String userName;
        }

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

        public String getAuditList() {
            return auditList;
        }

        public void setAuditList(String auditList) {
            this.auditList = auditList;
        }

        public String getRbId() {
            return rbId;
        }

        public void setRbId(String rbId) {
            this.rbId = rbId;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getConstructionNo() {
            return constructionNo;
        }

        public void setConstructionNo(String constructionNo) {
            this.constructionNo = constructionNo;
        }

        public String getProgressReport() {
            return progressReport;
        }

        public void setProgressReport(String progressReport) {
            this.progressReport = progressReport;
        }

        public String getQualityCheckReport() {
            return qualityCheckReport;
        }

        public void setQualityCheckReport(String qualityCheckReport) {
            this.qualityCheckReport = qualityCheckReport;
        }

        public String getFieldCoordinationReport() {
            return fieldCoordinationReport;
        }

        public void setFieldCoordinationReport(String fieldCoordinationReport) {
            this.fieldCoordinationReport = fieldCoordinationReport;
        }

        public String getMaterialEquipmentApproachRecord() {
            return materialEquipmentApproachRecord;
        }

        public void setMaterialEquipmentApproachRecord(String materialEquipmentApproachRecord) {
            this.materialEquipmentApproachRecord = materialEquipmentApproachRecord;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
