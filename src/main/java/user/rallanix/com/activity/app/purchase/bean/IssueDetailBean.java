/*
 * Holds issue detail as a list of ReturnDataBean rows, each with project, product, issued and
 * received quantities, receive state and a nested list of AttachmentListBean entries. Every field
 * is private and is reached through a getter and setter pair that reads or writes it directly,
 * without checks. Unlike the rows in AllocateIssueListBean, the ids, quantities and receiveState
 * here are ints, so an unset value reads as 0 rather than null, while the generic record fields
 * are Object. Lists are handed out by reference, so changes made through a getter alter this bean.
 */
package user.rallanix.com.activity.app.purchase.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class IssueDetailBean extends BaseBean {


    /**
     * Stays null until set, so callers need a null check before iterating; an empty list means no
     * rows.
     */
    private List<ReturnDataBean> returnData;

    /**
     * Returns the list object held here, not a copy, so adding or removing items through it
     * changes this bean.
     */
    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * One issue row; its int fields default to 0, so this class alone cannot tell a dbid of 0 from
     * an unset one.
     */
    public static class ReturnDataBean {

        private Object id;
        private Object loginUserId;
        private String addDateTime;
        private Object logicDeleted;
        private Object remark;
        private Object tokenCode;
        private Object auditUserIds;
        private Object auditList;
        /**
         * dbid is an int here but a String in AllocateIssueListBean and PurchaseBodyListLateBean,
         * so moving a value between them needs Integer.parseInt or String.valueOf.
         */
        private int dbid;
        private String projectTitle;
        private int materialTypeId;
        private String productName;
        private String measurements;
        private String unitType;
        /**
         * issueQuantity and receiveQuantity are plain ints with no check linking them; for
         * example, 10 issued and 4 received gives 6 outstanding only if the caller subtracts them.
         */
        private int issueQuantity;
        private int receiveQuantity;
        private String receiveTime;
        /**
         * receiveState is an int code whose values are not defined in this class.
         */
        private int receiveState;
        private String userName;
        /**
         * sys is Object, so it holds whatever type was assigned.
         */
        private Object sys;
        /**
         * The only typed list in a row; it is null until set, and its getter returns it by
         * reference.
         */
        private List<AttachmentListBean> attachmentList;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(Object loginUserId) {
            this.loginUserId = loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public void setAddDateTime(String addDateTime) {
            this.addDateTime = addDateTime;
        }

        public Object getLogicDeleted() {
            return logicDeleted;
        }

        public void setLogicDeleted(Object logicDeleted) {
            this.logicDeleted = logicDeleted;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(Object tokenCode) {
            this.tokenCode = tokenCode;
        }

        public Object getAuditUserIds() {
            return auditUserIds;
        }

        public void setAuditUserIds(Object auditUserIds) {
            this.auditUserIds = auditUserIds;
        }

        public Object getAuditList() {
            return auditList;
        }

        public void setAuditList(Object auditList) {
            this.auditList = auditList;
        }

        public int getDbid() {
            return dbid;
        }

        public void setDbid(int dbid) {
            this.dbid = dbid;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public int getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(int materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMeasurements() {
            return measurements;
        }

        public void setMeasurements(String measurements) {
            this.measurements = measurements;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public int getIssueQuantity() {
            return issueQuantity;
        }

        /**
         * No range check is made, so a negative value is stored unchanged.
         */
        public void setIssueQuantity(int issueQuantity) {
            this.issueQuantity = issueQuantity;
        }

        public int getReceiveQuantity() {
            return receiveQuantity;
        }

        public void setReceiveQuantity(int receiveQuantity) {
            this.receiveQuantity = receiveQuantity;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getReceiveState() {
            return receiveState;
        }

        public void setReceiveState(int receiveState) {
            this.receiveState = receiveState;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getSys() {
            return sys;
        }

        public void setSys(Object sys) {
            this.sys = sys;
        }

        public List<AttachmentListBean> getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(List<AttachmentListBean> attachmentList) {
            this.attachmentList = attachmentList;
        }

        /**
         * One attachment of a row: attachmentUrl, addDateTime and userAccount are Strings; id,
         * title, remark and the record fields are Object; logicDeleted, uploadUserId and fjId are
         * ints defaulting to 0.
         */
        public static class AttachmentListBean {

            private Object id;
            private Object attachmentTitle;
            private String attachmentUrl;
            private Object recordId;
            private Object recordTableName;
            private Object recordDetailUrl;
            private String addDateTime;
            /**
             * logicDeleted is an int here but Object in the outer row, so the two are read
             * differently; this one defaults to 0.
             */
            private int logicDeleted;
            private Object remark;
            private int uploadUserId;
            private String userAccount;
            private int fjId;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getAttachmentTitle() {
                return attachmentTitle;
            }

            public void setAttachmentTitle(Object attachmentTitle) {
                this.attachmentTitle = attachmentTitle;
            }

            public String getAttachmentUrl() {
                // Returns the stored text unchanged, with no check that it forms a valid URL; it
                // can be null.
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            public Object getRecordId() {
                return recordId;
            }

            public void setRecordId(Object recordId) {
                this.recordId = recordId;
            }

            public Object getRecordTableName() {
                return recordTableName;
            }

            public void setRecordTableName(Object recordTableName) {
                this.recordTableName = recordTableName;
            }

            public Object getRecordDetailUrl() {
                return recordDetailUrl;
            }

            public void setRecordDetailUrl(Object recordDetailUrl) {
                this.recordDetailUrl = recordDetailUrl;
            }

            public String getAddDateTime() {
                return addDateTime;
            }

            public void setAddDateTime(String addDateTime) {
                this.addDateTime = addDateTime;
            }

            public int getLogicDeleted() {
                return logicDeleted;
            }

            public void setLogicDeleted(int logicDeleted) {
                this.logicDeleted = logicDeleted;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public int getUploadUserId() {
                return uploadUserId;
            }

            public void setUploadUserId(int uploadUserId) {
                this.uploadUserId = uploadUserId;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public void setUserAccount(String userAccount) {
                this.userAccount = userAccount;
            }

            public int getFjId() {
                return fjId;
            }

            public void setFjId(int fjId) {
                this.fjId = fjId;
            }
        }
    }
}
