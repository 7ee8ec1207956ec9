/*
 * Models the reply for one subcontractor evaluation, wrapping a single record in returnData. The
 * record keeps its fields private and exposes getters only, so they can be assigned only from
 * inside the class or by reflection-based parsing, and callers read them through the getters.
 * Unlike the evaluation list row, the category scores and the overall evaluationResult are floats
 * here.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.base.BaseBean;

public class SubcontractorEvaluationDetailsBean extends BaseBean{

    /**
     * Stays null until assigned, and getReturnData then returns null.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Replaces the whole record; the outer class is the only one here that has a setter.
     */
    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Evaluation record with identity and ownership fields, the subcontract and project
     * descriptions, nine float values and the team contact details.
     */
    public static class ReturnDataBean {

        private String id;
        private String loginUserId;
        private String addDateTime;
        private String logicDeleted;
        private String remark;
        private String tokenCode;
        private String auditUserIds;
        private String fbpjid;
        private String initialProjectId;
        private String contractId;
        private String subcontractNo;
        private String subcontractTitle;
        private String projectTitle;
        private String subcontractWorkerType;
        /**
         * Per-category scores held as primitive floats: a score that is never assigned reads as
         * 0.0f rather than null, so a real zero cannot be told apart from a missing value.
         */
        private float safetyManage;
        private float scheduleManage;
        private float technologyQuality;
        private float materialLoss;
        private float materialQuality;
        private float dataReport;
        private float sceneManage;
        private float manageCoordination;
        /**
         * Overall result, held separately from the eight category scores; nothing in this class
         * derives it from them.
         */
        private float evaluationResult;
        private String evaluationCnotext;
        private String userName;
        private String groupLeader;
        private String groupName;
        private String subcontractManager;
        private String contactPhone;

        /**
         * Each getter returns its field unchanged, with no defaulting, so the String getters may
         * return null.
         */
        public String getId() {
            return id;
        }

        public String getLoginUserId() {
            return loginUserId;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getLogicDeleted() {
            return logicDeleted;
        }

        public String getRemark() {
            return remark;
        }

        public String getTokenCode() {
            return tokenCode;
        }

        public String getAuditUserIds() {
            return auditUserIds;
        }

        public String getFbpjid() {
            return fbpjid;
        }

        public String getInitialProjectId() {
            return initialProjectId;
        }

        public String getContractId() {
            return contractId;
        }

        public String getSubcontractNo() {
            return subcontractNo;
        }

        public String getSubcontractTitle() {
            return subcontractTitle;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getSubcontractWorkerType() {
            return subcontractWorkerType;
        }

        /**
         * Float getters never return null; an unset score comes back as 0.0f.
         */
        public float getSafetyManage() {
            return safetyManage;
        }

        public float getScheduleManage() {
            return scheduleManage;
        }

        public float getTechnologyQuality() {
            return technologyQuality;
        }

        public float getMaterialLoss() {
            return materialLoss;
        }

        public float getMaterialQuality() {
            return materialQuality;
        }

        public float getDataReport() {
            return dataReport;
        }

        public float getSceneManage() {
            return sceneManage;
        }

        public float getManageCoordination() {
            return manageCoordination;
        }

        public float getEvaluationResult() {
            return evaluationResult;
        }

        public String getEvaluationCnotext() {
            return evaluationCnotext;
        }

        public String getUserName() {
            return userName;
        }

        public String getGroupLeader() {
            return groupLeader;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getSubcontractManager() {
            return subcontractManager;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
