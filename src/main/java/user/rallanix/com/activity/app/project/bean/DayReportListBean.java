/*
 * Holds one page of daily construction reports as a ReturnDataBean list, with a PagerBean beside
 * it. Every item field is a public String, including attachmentList, and each item carries
 * userHeadImg.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 施工日报列表
 */

public class DayReportListBean extends BaseBean {

    /**
     * Paging data that comes with this page of reports.
     */
    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        public String reportDate;
        public String weather;
        public String constructionNo;
        public String progressReport;
        public String qualityCheckReport;
        public String fieldCoordinationReport;
        public String materialEquipmentApproachRecord;
        public String rbId;
        public String auditUserIds;
        public String auditList;
        public String id;
        public String logicDeleted;
        public String remark;
        public String addDateTime;
        public String loginUserId;
        public String tokenCode;
        /**
         * A String here, while DayReportDetailBean holds attachments as a typed list.
         */
        public String attachmentList;
        public String userName;
        /**
         * Present in list items but not declared in DayReportDetailBean.ReturnDataBean.
         */
        public String userHeadImg;

    }
}
