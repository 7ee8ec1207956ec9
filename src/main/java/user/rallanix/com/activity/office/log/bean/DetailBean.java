/*
 * Extends BaseBeans to hold one log report in detail: status strings, a token and an untyped pager
 * wrap a single ReturnDataBean. That wrapper gathers the report itself with four lists for its
 * replies, its audit entries, its copied-to users and its attachments. Audit entries nest their
 * own reply lists, so comments form two levels: report, then audit entry, then replies. All nested
 * types are public static classes with public fields and, apart from one toString, no behaviour.
 */
package user.rallanix.com.activity.office.log.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class DetailBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public String tokenCode;
    public Object pager;
    public ReturnDataBean returnData;

    /**
     * Groups the single report with its related records; any of the four lists may be absent, so
     * callers check each for null before iterating.
     */
    public static class ReturnDataBean {

        public LogReportBean logReport;
        /**
         * Typed as a wildcard list, so its elements are only usable as Object without a cast.
         */
        public List<?> logReportReplyCollection;
        public List<AuditDtoBean> auditDto;
        public List<LogLogReportCCCollectionBean> logLogReportCCCollection;
        public List<AttachmentCollection> attachmentCollection;

        /**
         * Core report text split into finished, futurePlan, coordination and problems sections,
         * plus author name, head image and department.
         */
        public static class LogReportBean {

            public int id;
            public int loginUserId;
            public String finished;
            public String futurePlan;
            public String coordination;
            public String problems;
            public String addDateTime;
            public Object remark;
            public String logType;
            public Object userAccount;
            public String userName;
            public String userHeadImg;
            public String deptName;
        }

        /**
         * One audit step on the report: the auditor, an auditState number, the audit text, a
         * sortSign for ordering, and the replies attached to that step.
         */
        public static class AuditDtoBean {

            public int shid;
            public Object id;
            public String loginUserName;
            public Object userAccount;
            public String userName;
            public String headImage;
            public String addDateTime;
            public int auditUserId;
            public String auditUserName;
            public int auditState;
            public Object auditTitle;
            public String auditContext;
            public String recordDetailUrl;
            public int sortSign;
            public int logicDeleted;
            public String remark;
            public Object loginUserId;
            public Object primaryKey;
            public Object recordId;
            public Object recordTableName;
            /**
             * Replies nested under this audit step; each ReplyListBean mirrors the reply fields of
             * the top-level comment list, but names its author replyName.
             */
            public List<ReplyListBean> replyList;

            public static class ReplyListBean {

                public String addDateTime;
                public int replyId;
                public int replyUserId;
                public String replyName;
                public Object loginUserId;
                public Object loginUserName;
                public int logicDeleted;
                public Object remark;
                public Object searchString;
                public int recordId;
                public String replayContext;
                public Object tokenCode;
                public String recordTableName;
                public Object recordDetailUrl;
                public String userHeadImg;
            }
        }

        /**
         * One attachment record; every field, including ids and logicDeleted, is held as a String
         * rather than a number.
         */
        public static class AttachmentCollection{
            public int id;
            public String fjId;
            public String attachmentTitle;
            public String attachmentUrl;
            public String recordTableName;
            public String recordId;
            public String remark;
            public String addDateTime;
            public String logicDeleted;
            public String uploadUserId;
            public String recordDetailUrl;
            public String userAccount;
        }

        /**
         * One user the report was copied to, with that user's readState as an int and the sender's
         * name and head image.
         */
        public static class LogLogReportCCCollectionBean {
            @Override
            public String toString() {
                // Prints the fields in declaration order; String fields are wrapped in single
                // quotes while ints and Object fields print bare, e.g. readState=1,
                // loginUserName='abc'.
                return "LogLogReportCCCollectionBean{" +
                        "id=" + id +
                        ", reportId=" + reportId +
                        ", userId=" + userId +
                        ", readState=" + readState +
                        ", loginUserId=" + loginUserId +
                        ", addDateTime='" + addDateTime + '\'' +
                        ", remark=" + remark +
                        ", loginUserName='" + loginUserName + '\'' +
                        ", userHeadImg='" + userHeadImg + '\'' +
                        '}';
            }

            public Object id;
            public int reportId;
            public int userId;
            public int readState;
            public int loginUserId;
            public String addDateTime;
            public Object remark;
            public String loginUserName;
            public String userHeadImg;
        }
    }
}
