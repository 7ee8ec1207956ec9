/*
 * Models approval detail data: status fields around a single ReturnDataBean. That bean carries the
 * approval itself, its auditors in pubAuditDtoCollection with their replies, and its attachments.
 * The classes hold plain public fields with no behavior. TimeLineAdapter reads the auditor entries
 * directly and changes their auditState in place.
 */
package user.rallanix.com.activity.office.approve.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 审批详情
 */
public class ApproveDetailBean extends BaseBeans {

    /**
     * Fields typed Object keep whatever value is stored without a fixed type, so readers must
     * check or cast before use.
     */
    public Object pager;
    public ReturnDataBean returnData;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;

    public static class ReturnDataBean {

        public int id;
        public int loginUserId;
        public String userName;
        public String approvalTitle;
        public String approvalTypeId;
        public String approvalContext;
        public String addDateTime;
        public String remark;
        public Object atta;
        public Object auditUserIds;
        public Object processState;
        public Object auditState;
        public Object createUserAccount;
        /**
         * Entries become TimeLineAdapter rows in list order.
         */
        public List<PubAuditDtoCollectionBean> pubAuditDtoCollection;
        public List<PubAttachementCollectionBean> pubAttachementCollection;

        public static class PubAuditDtoCollectionBean {

            public Object id;
            /**
             * TimeLineAdapter.update compares this with GlobalVariable.getUserId() to find the
             * current user's entry.
             */
            public int auditUserId;
            /**
             * A null or empty value makes the timeline show its placeholder text instead.
             */
            public String auditContext;
            public Object auditTitle;
            public String addDateTime;
            /**
             * TimeLineAdapter draws 0 as pending, and update writes 1 for the current user.
             */
            public int auditState;
            public int logicDeleted;
            public String auditUserName;
            public Object loginUserId;
            public Object remark;
            public Object recordId;
            public Object recordDetailUrl;
            public Object recordTableName;
            public Object primaryKey;
            public int shid;
            public String userName;
            public String userAccount;
            /**
             * Passed to ImageLoader as the source of the auditor's head image.
             */
            public String headImage;
            public int sortSign;
            public Object replyCollection;
            /**
             * Replies to this audit entry, each with its own author, head image and time.
             */
            public List<ReplyListBean> replyList;
            public String loginUserName;

            public static class ReplyListBean {

                public String replayContext;
                public int replyId;
                public String replyName;
                public int recordId;
                public int replyUserId;
                public int logicDeleted;
                public String recordTableName;
                public String addDateTime;
                public String userHeadImg;
                public Object loginUserName;
                public String replyUserName;
                public Object remark;
                public Object loginUserId;
                public Object recordDetailUrl;
                public Object searchString;
                public Object tokenCode;
            }
        }

        public static class PubAttachementCollectionBean {

            public Object id;
            public Object recordTableName;
            public Object recordId;
            public Object attachmentTitle;
            public String attachmentUrl;
            public Object uploadUserId;
            public Object addDateTime;
            public Object remark;
            public Object recordDetailUrl;
            public Object logicDeleted;
        }

    }
}
