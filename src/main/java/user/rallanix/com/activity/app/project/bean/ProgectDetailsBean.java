/*
 * Holds the returnData part of a project-details reply: one ReturnDataBean with the project's
 * number, title, type, units, planned dates, cost figures and state. No setters exist, so fields
 * are filled only from outside by direct field access. A key that is absent leaves a String at
 * null and a double at 0.0.
 */
package user.rallanix.com.activity.app.project.bean;

import user.rallanix.com.base.BaseBean;

/**
 * One project as approved: its units, dates, cost and budget.
 */
public class ProgectDetailsBean extends BaseBean {
    /**
     * Returned as stored; it stays null if the reply carried no returnData, so callers must check
     * before reading.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String projectNo;
        private String projectTitle;
        /**
         * projectLocation is public and has no getter, so callers read the field directly. The
         * only other field like this is budgetProfit.
         */
        public String projectLocation;
        private String typeDescription;
        private String userName;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        /**
         * Planned dates are kept as the text received; nothing here parses or checks their format.
         */
        private String planStartDate;
        private String planComplete;
        /**
         * Costs are doubles, so sums can carry binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004. Format them before display.
         */
        private double projectCost;
        private double budgetDirectCost;
        private double budgetInDirectCost;
        public double budgetProfit;
        private String projectState;
        private String addDateTime;

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getTypeDescription() {
            return typeDescription;
        }

        public String getUserName() {
            return userName;
        }

        public String getDesignUnit() {
            return designUnit;
        }

        public String getControlUnit() {
            return controlUnit;
        }

        public String getExplorationUnit() {
            return explorationUnit;
        }

        public String getPlanStartDate() {
            return planStartDate;
        }

        public String getPlanComplete() {
            return planComplete;
        }

        public double getProjectCost() {
            return projectCost;
        }

        public double getBudgetDirectCost() {
            return budgetDirectCost;
        }

        public double getBudgetInDirectCost() {
            return budgetInDirectCost;
        }

        public String getProjectState() {
            return projectState;
        }

        public String getAddDateTime() {
            return addDateTime;
        }
    }
}
