/*
 * Response for a page of shutdown reports. pager carries the paging counters, and returnData holds
 * one ReturnDataBean per report, with the report, project and unit fields, every one of them a
 * String.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 停工报告列表bean
 */

public class ShutdownReportsBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String addDateTime;
        public String crId;
        public String rid;
        public String planComplete;
        public String userName;
        public String reportTitle;
        public String projectTitle;
        public String constructDept;
        public String controlUnit;
        public String explorationUnit;
        public String designUnit;
        public String planStartDate;
        /**
         * Ids such as srId, crId, rid and hid are Strings, so numeric use needs parsing first.
         */
        public String srId;
        public String hid;

    }
}
