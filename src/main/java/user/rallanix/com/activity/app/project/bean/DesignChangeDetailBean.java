/*
 * Holds the detail of one design change in a ReturnDataBean. The data is reached only through
 * getReturnData, and there is no setter at either level. Apart from attaList, every field is
 * private and has a getter only.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class DesignChangeDetailBean extends BaseBean {

    /**
     * Has a getter but no setter in this class.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * An int here, while DesignChangesBean keeps dcId as a String, so the two need conversion
         * before they are compared.
         */
        private int dcId;
        private String projectTitle;
        private String userName;
        private String constructDept;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        private String changeTitle;
        private String changeDate;
        /**
         * The change content is held in reportContext. No separate change-content field is
         * declared.
         */
        private String reportContext;
        private String projectManager;
        private String addDateTime;
        /**
         * A public list with no getter, null unless set.
         */
        public List<AttaListBean> attaList;

        public int getDcId() {
            return dcId;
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

        public String getChangeTitle() {
            return changeTitle;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public String getReportContext() {
            return reportContext;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

    }
}
