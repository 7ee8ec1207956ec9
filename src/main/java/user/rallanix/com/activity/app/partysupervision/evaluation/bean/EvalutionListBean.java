/*
 * Carries a list of evaluation records in returnData, each a ReturnDataBean with the same fields
 * as the detail bean's record but private behind getters and setters. The outer bean only stores
 * and hands back the list, and every per-record value is read through the nested accessors.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;

public class EvalutionListBean extends BaseBean {

    /**
     * Starts as null, and getReturnData returns whatever was last stored, null included, so
     * callers must check it before iterating.
     */
    private List<ReturnDataBean> returnData;

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getReturnData.
     */
    public void setReturnData(List<ReturnDataBean> returnData) {
        this.returnData = returnData;
    }

    /**
     * Static nested class, so records can be created without an enclosing EvalutionListBean
     * instance.
     */
    public static class ReturnDataBean {

        /**
         * Object-typed fields accept any value type, and their getters return them uncast, so
         * callers must check the type before use.
         */
        private Object loginUserId;
        private Object loginUserName;
        private String addDateTime;
        private Object logicDeleted;
        private Object remark;
        private Object recordId;
        private Object recordTableName;
        private Object searchString;
        private Object tokenCode;
        /**
         * Primitive ints and floats default to 0 and 0.0f when never set, which cannot be told
         * apart from a real zero.
         */
        private int evalId;
        private int opId;
        private String projectName;
        private String projectManagerName;
        /**
         * Eight category scores follow, each a float with a plain getter and setter, and none of
         * them is range-checked here.
         */
        private float safetyManage;
        private float processManage;
        private float craftQuality;
        private float materialLoss;
        private float materialQuality;
        private float materialInspection;
        private float siteManagement;
        private float managementCoordination;
        /**
         * Stored on its own, apart from the eight scores; no accessor recomputes it or checks it
         * against them.
         */
        private float evalutionResult;
        private String evalutionContext;
        private int evalutionUserId;
        private String evalutionUserName;
        /**
         * Dates stay as strings, so any parsing or formatting is left to callers.
         */
        private String evalutionDate;
        private Object ownerProject;

        public Object getLoginUserId() {
            return loginUserId;
        }

        public void setLoginUserId(Object loginUserId) {
            this.loginUserId = loginUserId;
        }

        public Object getLoginUserName() {
            return loginUserName;
        }

        public void setLoginUserName(Object loginUserName) {
            this.loginUserName = loginUserName;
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

        public Object getSearchString() {
            return searchString;
        }

        public void setSearchString(Object searchString) {
            this.searchString = searchString;
        }

        public Object getTokenCode() {
            return tokenCode;
        }

        public void setTokenCode(Object tokenCode) {
            this.tokenCode = tokenCode;
        }

        public int getEvalId() {
            return evalId;
        }

        public void setEvalId(int evalId) {
            this.evalId = evalId;
        }

        public int getOpId() {
            return opId;
        }

        public void setOpId(int opId) {
            this.opId = opId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectManagerName() {
            return projectManagerName;
        }

        public void setProjectManagerName(String projectManagerName) {
            this.projectManagerName = projectManagerName;
        }

        public float getSafetyManage() {
            return safetyManage;
        }

        public void setSafetyManage(float safetyManage) {
            this.safetyManage = safetyManage;
        }

        public float getProcessManage() {
            return processManage;
        }

        public void setProcessManage(float processManage) {
            this.processManage = processManage;
        }

        public float getCraftQuality() {
            return craftQuality;
        }

        public void setCraftQuality(float craftQuality) {
            this.craftQuality = craftQuality;
        }

        public float getMaterialLoss() {
            return materialLoss;
        }

        public void setMaterialLoss(float materialLoss) {
            this.materialLoss = materialLoss;
        }

        public float getMaterialQuality() {
            return materialQuality;
        }

        public void setMaterialQuality(float materialQuality) {
            this.materialQuality = materialQuality;
        }

        public float getMaterialInspection() {
            return materialInspection;
        }

        public void setMaterialInspection(float materialInspection) {
            this.materialInspection = materialInspection;
        }

        public float getSiteManagement() {
            return siteManagement;
        }

        public void setSiteManagement(float siteManagement) {
            this.siteManagement = siteManagement;
        }

        public float getManagementCoordination() {
            return managementCoordination;
        }

        public void setManagementCoordination(float managementCoordination) {
            this.managementCoordination = managementCoordination;
        }

        /**
         * Returns the stored value unchanged; nothing is summed or averaged from the category
         * scores.
         */
        public float getEvalutionResult() {
            return evalutionResult;
        }

        public void setEvalutionResult(float evalutionResult) {
            this.evalutionResult = evalutionResult;
        }

        public String getEvalutionContext() {
            return evalutionContext;
        }

        public void setEvalutionContext(String evalutionContext) {
            this.evalutionContext = evalutionContext;
        }

        public int getEvalutionUserId() {
            return evalutionUserId;
        }

        public void setEvalutionUserId(int evalutionUserId) {
            this.evalutionUserId = evalutionUserId;
        }

        public String getEvalutionUserName() {
            return evalutionUserName;
        }

        public void setEvalutionUserName(String evalutionUserName) {
            this.evalutionUserName = evalutionUserName;
        }

        /**
         * Returns the raw date text without parsing it.
         */
        public String getEvalutionDate() {
            return evalutionDate;
        }

        public void setEvalutionDate(String evalutionDate) {
            this.evalutionDate = evalutionDate;
        }

        public Object getOwnerProject() {
            return ownerProject;
        }

        /**
         * Accepts any object, and the getter hands back the same reference.
         */
        public void setOwnerProject(Object ownerProject) {
            this.ownerProject = ownerProject;
        }
    }
}
