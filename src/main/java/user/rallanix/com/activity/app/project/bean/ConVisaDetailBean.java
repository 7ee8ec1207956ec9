/*
 * Holds the detail of one visa record in a ReturnDataBean that is reached only through
 * getReturnData. The outer bean has no setter for it.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class ConVisaDetailBean extends BaseBean {

    /**
     * Has a getter but no setter in this class.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * The private fields have getters. Only addDateTime also has a setter. attaList is public and
     * has no accessor.
     */
    public static class ReturnDataBean {

        /**
         * An int that defaults to 0 when not set.
         */
        private int csId;
        private String projectTitle;
        private String userName;
        private String constructDept;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        private String planComplete;
        private String visaTitle;
        private String visaDate;
        /**
         * A double, so an unset amount reads as 0.0.
         */
        private double visaAmount;
        private String visaContext;
        private String projectManager;
        private String addDateTime;
        /**
         * Read directly as a public field. It stays null unless set.
         */
        public List<AttaListBean> attaList;

        public int getCsId() {
            return csId;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public String getUserName() {
            return userName;
        }

        public String getConstructDept() {
            return constructDept;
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

        public String getPlanComplete() {
            return planComplete;
        }

        public String getVisaTitle() {
            return visaTitle;
        }

        public String getVisaDate() {
            return visaDate;
        }

        public double getVisaAmount() {
            return visaAmount;
        }

        public String getVisaContext() {
            return visaContext;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        /**
         * The only setter in this class, so addDateTime is the only private field that can be
         * changed after the object is filled.
         */
        public void setAddDateTime(String addDateTime) {
            this.addDateTime = addDateTime;
        }

    }
}
