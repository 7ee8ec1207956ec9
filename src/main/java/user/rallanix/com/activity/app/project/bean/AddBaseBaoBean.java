/*
 * Wraps one ReturnDataBean of project base data behind private fields with getters and setters.
 * The data covers the title, user, the four units, and planned start and completion dates. None of
 * the methods does more than read or write its field.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.base.BaseBean;

public class AddBaseBaoBean extends BaseBean {

    /**
     * Reached only through getReturnData and setReturnData, and null until it is set.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * All nine fields are private Strings, each with a plain getter and setter. A getter returns
     * the field as stored, so an unset field comes back as null.
     */
    public static class ReturnDataBean {

        /**
         * Exposed as-is through getHid and setHid.
         */
        private String hid;
        private String projectTitle;
        private String userName;
        private String constructDept;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        /**
         * Both plan dates are plain Strings, and no date parsing or check takes place here.
         */
        private String planStartDate;
        private String planComplete;

        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getConstructDept() {
            return constructDept;
        }

        public void setConstructDept(String constructDept) {
            this.constructDept = constructDept;
        }

        public String getDesignUnit() {
            return designUnit;
        }

        public void setDesignUnit(String designUnit) {
            this.designUnit = designUnit;
        }

        public String getControlUnit() {
            return controlUnit;
        }

        public void setControlUnit(String controlUnit) {
            this.controlUnit = controlUnit;
        }

        public String getExplorationUnit() {
            return explorationUnit;
        }

        public void setExplorationUnit(String explorationUnit) {
            this.explorationUnit = explorationUnit;
        }

        public String getPlanStartDate() {
            return planStartDate;
        }

        public void setPlanStartDate(String planStartDate) {
            this.planStartDate = planStartDate;
        }

        public String getPlanComplete() {
            return planComplete;
        }

        public void setPlanComplete(String planComplete) {
            this.planComplete = planComplete;
        }
    }
}
