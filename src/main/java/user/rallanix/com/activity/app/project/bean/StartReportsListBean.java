/*
 * Response for a page of project start reports, with pager counters and one ReturnDataBean per
 * report.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class StartReportsListBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    /**
     * Every field is a String, including ids, the deletion flag, and pubReplies and attaList,
     * which are raw text here rather than parsed lists.
     */
    public static class ReturnDataBean {

        public String tokenCode;
        public String reportTitle;
        public String projectInitialId;
        public String recordId;
        public String loginUserId;
        public String id;
        public String remark;
        public String replyUserId;
        public String userId;
        public String replayContext;
        public String crId;
        public String addDateTime;
        public String logicDeleted;
        public String commReportId;
        public String attachmentList;
        public String actualCommencementDate;
        public String auditList;
        public String auditUserIds;
        public String projectManager;
        /**
         * Held as unparsed text, so callers that need individual replies must parse this String
         * themselves.
         */
        public String pubReplies;
        public String attaUrls;
        public String attaList;
        public String reportContext;
    }
}
