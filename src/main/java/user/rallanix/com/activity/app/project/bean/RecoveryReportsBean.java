/*
 * Holds one page of a report list. pager carries the paging data and returnData holds the entries
 * of that page. Each entry is a flat set of public strings covering change, report, contact-sheet
 * and visa records, with ids, dates, audit state and project details.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class RecoveryReportsBean extends BaseBean {

    /**
     * The paging state sits beside the list rather than inside it, so the same page data applies
     * to every entry.
     */
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String rid;
        public String hid;
        public String crId;
        public String srId;
        public String cvId;
        public String dcId;
        public String csId;
        public String changeTitle;
        public String reportTitle;
        public String contactSheetTitle;
        public String visaTitle;
        public String receiveDate;
        public String replyDate;
        public String changeDate;
        public String visaDate;
        public String logicDeleted;
        public String sortSign;
        public String addDateTime;
        public String aid;
        public String auditUserId;
        public String recordDetailUrl;
        public String auditState;
        public String remark;
        public String contactContext;
        public String reportContext;
        public String visaContext;
        public String auditContext;
        public String auditUserName;
        public String userName;
        public String controlUnit;
        public String constructDept;
        public String explorationUnit;
        public String designUnit;
        public String planStartDate;
        public String planComplete;
        public String actualCommencementDate;
        public String shutdownDate;
        /**
         * Both shutdownDays and visaAmount are strings here, so any arithmetic needs parsing
         * first, and a missing value is null rather than zero.
         */
        public String shutdownDays;
        public String recoveryDate;
        public String projectTitle;
        public String projectManager;
        public String visaAmount;
    }
}
