/*
 * Response for one safety inspection's details. A single returnData object holds the inspection
 * fields, its approval state and approver, the replies posted on it as PubRepliesBean entries, and
 * its attachments as AttaListBean entries. Unlike the list response, some ids and the audit state
 * are ints here, and replies arrive as a typed list rather than a String.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

/**
 * 安全生产检查-详情bean
 */

public class SecurityCheckDetailsBean extends BaseBean {

    /**
     * returnData : {"scId":0,"initialProjectId":0,"projectTitle":"string","checkObject":"string","checker":"string","checkDate":"2018-08-01 10:22:34","checkResult":"string","projectManager":"string","groupId":0,"groupName":"string","auditUserId":0,"auditList":"string","auditUserIds":"string","auditState":0,"addDateTime":"2018-08-01 10:22:34","attachmentList":"string","logicDeleted":0,"id":0,"tokenCode":"string","loginUserId":0,"auditId":0,"remark":"string","auditUserName":"string","auditContext":"string","replyUserId":"string","recordId":0,"userHeadImg":"string","replayContext":"string","pubReplies":[{"recordTableName":"td_t_safetyproductioncheck","tokenCode":"string","loginUserId":0,"recordId":0,"replyUserId":0,"replyName":"string","replayContext":"string","replyId":0,"logicDeleted":0,"id":0,"userHeadImg":"string","addDateTime":"2018-08-01 10:22:34"}]}
     */

    public ReturnDataBean returnData;

    /**
     * Mixes types: auditUserId, auditState, auditId and recordId are ints, and an int that is
     * never assigned stays 0. The other id-like fields, such as scId, groupId and id, remain
     * Strings.
     */
    public static class ReturnDataBean {
        /**
         * scId : 0
         * initialProjectId : 0
         * projectTitle : string
         * checkObject : string
         * checker : string
         * checkDate : 2018-08-01 10:22:34
         * checkResult : string
         * projectManager : string
         * groupId : 0
         * groupName : string
         * auditUserId : 0
         * auditList : string
         * auditUserIds : string
         * auditState : 0
         * addDateTime : 2018-08-01 10:22:34
         * attachmentList : string
         * logicDeleted : 0
         * id : 0
         * tokenCode : string
         * loginUserId : 0
         * auditId : 0
         * remark : string
         * auditUserName : string
         * auditContext : string
         * replyUserId : string
         * recordId : 0
         * userHeadImg : string
         * replayContext : string
         * pubReplies : [{"recordTableName":"td_t_safetyproductioncheck","tokenCode":"string","loginUserId":0,"recordId":0,"replyUserId":0,"replyName":"string","replayContext":"string","replyId":0,"logicDeleted":0,"id":0,"userHeadImg":"string","addDateTime":"2018-08-01 10:22:34"}]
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
        public int auditUserId;
        public String auditList;
        public String auditUserIds;
        /**
         * An int here but a String in the list response, so code that handles both has to convert
         * one side.
         */
        public int auditState;
        public String addDateTime;
        public String attachmentList;
        public String logicDeleted;
        public String id;
        public String tokenCode;
        public String loginUserId;
        public int auditId;
        public String remark;
        public String auditUserName;
        public String auditContext;
        public String replyUserId;
        /**
         * An int here, while each PubRepliesBean carries recordId as a String, so matching replies
         * to this record needs a conversion.
         */
        public int recordId;
        public String userHeadImg;
        public String replayContext;
        /**
         * Replies posted on this inspection, one PubRepliesBean each, carrying the replier's name,
         * text, avatar and time.
         */
        public List<PubRepliesBean> pubReplies;
        /**
         * Attachments of the inspection as shared AttaListBean entries; this field is not in the
         * JSON shown above.
         */
        public List<AttaListBean> attaList;

        /**
         * One reply on a record. Every field is a String, even the numeric ids, so comparisons
         * against the int recordId of the enclosing bean need parsing.
         */
        public static class PubRepliesBean {
            /**
             * recordTableName : td_t_safetyproductioncheck
             * tokenCode : string
             * loginUserId : 0
             * recordId : 0
             * replyUserId : 0
             * replyName : string
             * replayContext : string
             * replyId : 0
             * logicDeleted : 0
             * id : 0
             * userHeadImg : string
             * addDateTime : 2018-08-01 10:22:34
             * remark : string
             */

            public String recordTableName;
            public String tokenCode;
            public String loginUserId;
            public String recordId;
            public String replyUserId;
            public String replyName;
            public String replayContext;
            public String replyId;
            public String logicDeleted;
            public String id;
            public String userHeadImg;
            public String addDateTime;
            public String remark;
        }
    }
}
