/*
 * Holds one repair record inside returnData, next to tokenCode, statusCode and statusDesc. The
 * record has vehicle and department fields, amounts, a list of attachments and a list of audit
 * entries, and each audit entry has its own reply list. No class declares a method, so any reading
 * or checking happens in callers. Reference fields start as null and numeric fields as zero until
 * assigned, so an unset id reads as 0.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class CarRepairRecordDetailBean extends BaseBeans {

    public String tokenCode;
    public Object pager;
    public String statusCode;
    public String statusDesc;
    /**
     * This is a single object, not a list, and it stays null until assigned, so check it before
     * reading any record field.
     */
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int vehId;
        public String deptName;
        public Object recordDetailUrl;
        /**
         * repairAmount, paidAmount, unPaidAmount and invoiceAmount are separate doubles, and
         * nothing here derives one from another, so each is read as given and reads 0.0 when
         * unset.
         */
        public double repairAmount;
        public double paidAmount;
        public Object recordTableName;
        public double unPaidAmount;
        public String loginUserName;
        public String auditUserIds;
        public String addDateTime;
        public int loginUserId;
        public Object logicDeleted;
        public int deptId;
        public Object searchString;
        public Object recordId;
        public String vehImageUrl;
        public double invoiceAmount;
        public int repId;
        public String repairTime;
        public String licenseNumber;
        public Object tokenCode;
        public String repairUnit;
        public String celiaName;
        public String repairor;
        public Object remark;
        public Object attaUrls;
        /**
         * Both lists are null until assigned, so callers must check for null before they iterate,
         * and check for empty before they index.
         */
        public List<AttaListBean> attaList;
        public List<AuditBeanListBean> auditBeanList;

        public static class AttaListBean {

            public int logicDeleted;
            public Object recordDetailUrl;
            public String attachmentUrl;
            public Object remark;
            public Object loginUserName;
            public String addDateTime;
            public Object loginUserId;
            public int attaId;
            public int uploadUserId;
            public Object searchString;
            public int recordId;
            public String attachmentTitle;
            public String uploadUserName;
            public String recordTableName;
        }

        /**
         * In this audit entry recordId is an int, so a missing value reads as 0, while
         * recordDetailUrl is Object and needs a cast.
         */
        public static class AuditBeanListBean {

            public int logicDeleted;
            public String auditContext;
            public Object recordDetailUrl;
            public Object remark;
            public String loginUserName;
            public String addDateTime;
            public String userHeadImg;
            public Object tokenCode;
            public int loginUserId;
            public String auditUserName;
            public int auditId;
            public int recordId;
            public Object searchString;
            public int auditUserId;
            /**
             * auditState and sortSign are stored as given; nothing here sorts auditBeanList or
             * checks the state values.
             */
            public int auditState;
            public int sortSign;
            public String auditTitle;
            public String recordTableName;
            public List<ReplyListBean> replyList;

            public static class ReplyListBean {

                /**
                 * The reply text field is named replayContext, so code reading a reply must use
                 * that exact name.
                 */
                public int logicDeleted;
                public String replayContext;
                public Object recordDetailUrl;
                public Object remark;
                public Object loginUserName;
                public String addDateTime;
                public String userHeadImg;
                public Object tokenCode;
                public Object loginUserId;
                public int replyUserId;
                public int replyId;
                public String replyUserName;
                public int recordId;
                public Object searchString;
                public String recordTableName;
            }
        }
    }
}
