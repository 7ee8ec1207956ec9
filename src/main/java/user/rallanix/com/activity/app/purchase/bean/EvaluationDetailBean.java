/*
 * Wraps one supplier evaluation record in a private ReturnDataBean, reached through getReturnData
 * and setReturnData. The inner bean keeps the rating categories and the total score as Strings,
 * and the common record fields as Object. Each field has a getter and setter pair that reads or
 * writes it directly, with no checks or conversion. Turning a rating into a number is left to the
 * caller, and unset fields return null.
 */
package user.rallanix.com.activity.app.purchase.bean;

import user.rallanix.com.base.BaseBean;

public class EvaluationDetailBean extends BaseBean {

    private ReturnDataBean returnData;

    /**
     * Returns null until setReturnData has been called.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Stores the given reference as it is; passing null clears the detail.
     */
    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Every field is private and typed either String or Object; the Object fields have no fixed
     * type, so a caller must test with instanceof before casting.
     */
    public static class ReturnDataBean {

        /**
         * These common record fields are declared Object, so whatever value is assigned, whether
         * number, text or nested structure, is kept without conversion.
         */
        private Object id;
        private Object loginUserId;
        private String addDateTime;
        private Object logicDeleted;
        private Object remark;
        private Object tokenCode;
        private Object auditUserIds;
        private Object auditList;
        private Object attachmentList;
        /**
         * pjId is the only identifier here typed String, and getPjId returns it unchanged.
         */
        private String pjId;
        private String supplierName;
        private String productName;
        /**
         * The rating fields below hold text, so a score such as 95 must be parsed, for example
         * with Double.parseDouble, before it is compared or summed.
         */
        private String productQuality;//质量合格率
        private String deliveryEfficiency;//交货及时率
        private String logisticalSpeed;//物流及时率
        private String busAccountPeriod;//商业账期
        private String warrantyService;//保修服务及时率
        private String serviceCooperation;//服务协作
        private String creditRating;//信用等级
        private String evaluatContext;
        /**
         * totalScore is stored on its own; nothing here recomputes it from the rating fields, so
         * it can disagree with them.
         */
        private String totalScore;//总分
        private String deptName;
        private String userName;//创建人名字

        /**
         * Returns the raw Object; casting it to Integer throws ClassCastException if it holds
         * another type.
         */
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

        /**
         * Accepts any Object, so a caller reading it back gets no list type and must cast.
         */
        public void setAuditList(Object auditList) {
            this.auditList = auditList;
        }

        public Object getAttachmentList() {
            return attachmentList;
        }

        public void setAttachmentList(Object attachmentList) {
            this.attachmentList = attachmentList;
        }

        public String getPjId() {
            return pjId;
        }

        public void setPjId(String pjId) {
            this.pjId = pjId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductQuality() {
            return productQuality;
        }

        /**
         * Stores the text as given; an empty or non-numeric string is kept without complaint.
         */
        public void setProductQuality(String productQuality) {
            this.productQuality = productQuality;
        }

        public String getDeliveryEfficiency() {
            return deliveryEfficiency;
        }

        public void setDeliveryEfficiency(String deliveryEfficiency) {
            this.deliveryEfficiency = deliveryEfficiency;
        }

        public String getLogisticalSpeed() {
            return logisticalSpeed;
        }

        public void setLogisticalSpeed(String logisticalSpeed) {
            this.logisticalSpeed = logisticalSpeed;
        }

        public String getBusAccountPeriod() {
            return busAccountPeriod;
        }

        public void setBusAccountPeriod(String busAccountPeriod) {
            this.busAccountPeriod = busAccountPeriod;
        }

        public String getWarrantyService() {
            return warrantyService;
        }

        public void setWarrantyService(String warrantyService) {
            this.warrantyService = warrantyService;
        }

        public String getServiceCooperation() {
            return serviceCooperation;
        }

        public void setServiceCooperation(String serviceCooperation) {
            this.serviceCooperation = serviceCooperation;
        }

        public String getCreditRating() {
            return creditRating;
        }

        public void setCreditRating(String creditRating) {
            this.creditRating = creditRating;
        }

        public String getEvaluatContext() {
            return evaluatContext;
        }

        public void setEvaluatContext(String evaluatContext) {
            this.evaluatContext = evaluatContext;
        }

        public String getTotalScore() {
            return totalScore;
        }

        /**
         * Setting totalScore changes no rating field, and setting a rating does not update
         * totalScore.
         */
        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
