/*
 * Holds one detail record under returnData, exposed through getReturnData. The nested row has
 * private fields and getters only, so code using the class can read the record but cannot change
 * it through methods. Dates are kept as Strings and attachments as a list of AttaListBean.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

/**
 * 开工报告详情
 */
@SuppressWarnings("ALL")
public class KAiGongDetailBean extends BaseBean {

    /**
     * Null until filled; callers must check it before calling the row getters.
     */
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        /**
         * hid is the only int field, so an unset value reads as 0 rather than null.
         */
        private int hid;
        private String projectTitle;
        private String userName;
        private String constructDept;
        private String designUnit;
        private String controlUnit;
        private String explorationUnit;
        /**
         * Plan and actual dates are Strings in whatever form they arrived; compare them only after
         * parsing.
         */
        private String planStartDate;
        private String planComplete;
        private String reportTitle;
        private String addDateTime;
        private String actualCommencementDate;
        private String reportContext;
        private String projectManager;
        /**
         * May be null or empty; getAttaList returns the stored list itself, so changes made by a
         * caller show up in this row.
         */
        private List<AttaListBean> attaList;

        public int getHid() {
            return hid;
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

        public String getPlanStartDate() {
            return planStartDate;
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

        public String getActualCommencementDate() {
            return actualCommencementDate;
        }

        public String getReportContext() {
            return reportContext;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public List<AttaListBean> getAttaList() {
            return attaList;
        }
    }
}
