/*
 * Holds one page of rectification records: pager carries the paging data and returnData holds the
 * entries. Every entry field is a public String, including amounts, ids and audit state, so a
 * missing value is null and numbers need parsing.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class RectificationBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {

        public String id;
        public String srId;
        public String groupId;
        public String changeObject;
        public String checker;
        public String projectTitle;
        public String projectManager;
        public String initialProjectId;
        public String auditUserId;
        public String auditId;
        public String fineAmount;
        public String changeDate;
        public String reCheckDate;
        public String remark;
        public String loginUserId;
        public String tokenCode;
        public String auditUserIds;
        public String auditState;
        public String auditList;
        public String attachmentList;
        public String auditContext;
        public String userId;
        public String logicDeleted;
        public String addDateTime;
        public String recordId;
        public String changeResult;
        public String replyUserId;
        public String replayContext;
        /**
         * pubReplies is a single String here, whereas RectificationDetailsBean holds a field of
         * the same name as a list of reply objects.
         */
        public String pubReplies;
        public String auditUserName;
        public String groupName;
    }
}
