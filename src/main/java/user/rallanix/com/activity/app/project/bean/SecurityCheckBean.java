/*
 * Response for one page of safety production inspections. pager carries the paging counters, and
 * returnData holds one ReturnDataBean per inspection with its project, group, checker, result,
 * approval state and reply data.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 安全生产检查列表bean
 */

public class SecurityCheckBean extends BaseBean {

    /**
     * pager : {"currentPage":0,"totalCount":0}
     * returnData : [{"scId":0,"initialProjectId":0,"projectTitle":"string","checkObject":"string","checker":"string","checkDate":"2018-08-01 09:20:07","checkResult":"string","projectManager":"string","groupId":0,"groupName":"string","auditUserId":0,"auditContext":"string","auditList":"string","auditUserIds":"string","auditState":0,"addDateTime":"2018-08-01 09:20:07","attachmentList":"string","logicDeleted":0,"id":0,"tokenCode":"string","loginUserId":0,"auditId":0,"remark":"string","auditUserName":"string"}]
     */

    public PagerBean pager;
    /**
     * Entries for the current page, kept in the order they appear in the response.
     */
    public List<ReturnDataBean> returnData;

    /**
     * Every field is a String, including ids, audit state and the deletion flag that the JSON
     * above shows as numbers. Numeric comparisons therefore need parsing first; for example,
     * auditState 0 has to be read as the text "0".
     */
    public static class ReturnDataBean {
        /**
         * scId : 0
         * initialProjectId : 0
         * projectTitle : string
         * checkObject : string
         * checker : string
         * checkDate : 2018-08-01 09:20:07
         * checkResult : string
         * projectManager : string
         * groupId : 0
         * groupName : string
         * auditUserId : 0
         * auditContext : string
         * auditList : string
         * auditUserIds : string
         * auditState : 0
         * addDateTime : 2018-08-01 09:20:07
         * attachmentList : string
         * logicDeleted : 0
         * id : 0
         * tokenCode : string
         * loginUserId : 0
         * auditId : 0
         * remark : string
         * auditUserName : string
         */

        public String scId;
        public String initialProjectId;
        public String projectTitle;
        public String checkObject;
        public String checker;
        public String checkDate;
        public String checkResult;
        public String projectManager;
        public String groupId;
        public String groupName;
        public String auditUserId;
        public String auditContext;
        public String auditList;
        public String auditUserIds;
        public String auditState;
        public String addDateTime;
        public String attachmentList;
        public String logicDeleted;
        public String id;
        public String tokenCode;
        public String loginUserId;
        public String auditId;
        public String remark;
        public String auditUserName;

        /**
         * These four reply fields are not in the JSON above. pubReplies is a plain String here,
         * whereas the detail response parses it into a typed list.
         */
        public String pubReplies;
        public String replayContext;
        public String replyUserId;
        public String recordId;
    }
}
