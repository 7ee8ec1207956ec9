/*
 * Response for one shutdown report's details, read through getters. It covers project and unit
 * names, report title and text, dates, the shutdown length in days, the report id and the
 * attachments. Every field except attaList is private and has no setter, so outside code can only
 * read it.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

/**
 * 停工报告详情bean
 */

public class ShutdownReportDetailBean extends BaseBean {

    /**
     * Private with a getter only, so callers cannot replace the parsed returnData.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }


    /**
     * Fields are private with getters and no setters, so only this class or reflection can assign
     * them.
     */
    public static class ReturnDataBean {

        private String projectTitle;
        private String userName;
        private String constructDept;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        private String planComplete;
        private String reportTitle;
        private String addDateTime;
        private String reportContext;
        private String projectManager;
        /**
         * An int here, while the shutdown request sends shutdownDays as a String, so displaying or
         * re-sending it needs a conversion.
         */
        private int shutdownDays;
        private int srId;
        private String shutdownDate;

        /**
         * Public and without a getter, unlike the other fields, so callers read attaList directly.
         */
        public List<AttaListBean> attaList;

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

        public String getReportTitle() {
            return reportTitle;
        }

        public String getAddDateTime() {
            return addDateTime;
        }

        public String getReportContext() {
            return reportContext;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public int getShutdownDays() {
            return shutdownDays;
        }

        public int getSrId() {
            return srId;
        }

        public String getShutdownDate() {
            return shutdownDate;
        }
    }
}
