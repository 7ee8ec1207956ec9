/*
 * Holds the detail of one safety technical disclosure record in a single ReturnDataBean. The data
 * covers the confirmation data, the audit fields, and two typed lists for replies and attachments.
 * auditUserId, auditState and auditId are int here, but String in the list bean.
 */
package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

/**
 * 安全技术交底记录详情
 */

public class AnQuanSafetyJdisDetailsBean extends BaseBean {


    /**
     * Null until it is set, so readers must check it before they reach nested fields.
     */
    public ReturnDataBean returnData;

    public static class ReturnDataBean {
        public String projectTitle;
        public String userHeadImg;
        public String confirmName;
        public String confirmDate;
        public String employeeids;
        public String projectManager;
        /**
         * auditUserId, auditState and auditId are int values that default to 0 when not set.
         */
        public int auditUserId;
        public String auditUserName;
        public String sscId;
        public String addDateTime;
        public String groupName;
        public String confirmContext;
        /**
         * attachmentList is a String, separate from the typed attaList below.
         */
        public String attachmentList;
        public int auditState;
        public String confirmUserNames;
        public int auditId;
        public String auditContext;
        public String auditList;
        public String auditUserIds;
        public String groupId;
        public String id;
        public String initialProjectId;
        public String logicDeleted;
        public String loginUserId;
        public String remark;
        public String tokenCode;
        /**
         * Both lists stay null unless they are set.
         */
        public List<PubRepliesBean> pubReplies;
        public List<AttaListBean> attaList;

        /**
         * One reply, with its own ids, text, replier name and head image, and bookkeeping fields.
         * It is richer than the reply type in AccidentsDetailsBean.
         */
        public static class PubRepliesBean {

            /**
             * recordId and the other ids are Strings here.
             */
            public String recordId;
            public String id;
            public String recordTableName;
            public String replyUserId;
            public String replayContext;
            public String replyName;
            public String userHeadImg;
            public String addDateTime;
            public String remark;
            public String tokenCode;
            public String replyId;
            public String loginUserId;
            public String logicDeleted;
        }
    }
}
