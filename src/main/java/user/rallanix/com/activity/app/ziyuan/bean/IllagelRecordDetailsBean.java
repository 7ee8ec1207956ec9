/*
 * Holds one record in returnData with a status code and description: vehicle and department,
 * illegalProject, responsible, amounts, attachments, and audit entries with replies. Its shape is
 * close to CarRepairRecordDetailBean's, but the nested types are separate classes and some fields
 * differ in type, so the two cannot share reading code without conversion.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class IllagelRecordDetailsBean extends BaseBeans {

    public String tokenCode;
    public Object pageParams;
    public String statusCode;
    public String statusDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int deptId;
        public int illId;
        /**
         * illegalAmount, paidAmount, unPaidAmount and invoiceAmount are separate doubles, and
         * nothing here derives one from another; all read 0.0 when unset.
         */
        public double illegalAmount;
        public String deptName;
        public Object recordTableName;
        public Object logicDeleted;
        public String loginUserName;
        public int loginUserId;
        public String addDateTime;
        public String auditUserIds;
        public Object searchString;
        /**
         * size, count and start are Object in the record, in its attachments and in its audits,
         * unlike the String paging fields in CertificateListBean.
         */
        public Object size;
        public Object recordId;
        public String vehImageUrl;
        public String illegalProject;
        public double invoiceAmount;
        public double paidAmount;
        public double unPaidAmount;
        public Object tokenCode;
        public String repairUnit;
        public String responsible;
        public Object count;
        public Object remark;
        public Object attaUrls;
        public Object start;
        public int vehId;
        public String celiaName;
        public String licenseNumber;
        public List<AttaListBean> attaList;
        /**
         * attaList and auditBeanList are null until assigned, so a missing list and an empty list
         * need separate checks.
         */
        public List<AuditBeanListBean> auditBeanList;

        public static class AttaListBean {

            public Object recordDetailUrl;
            public String attachmentUrl;
            public Object remark;
            public Object loginUserName;
            public Object loginUserId;
            public Object start;
            public String addDateTime;
            public int attaId;
            public Object searchString;
            public Object size;
            public Object recordId;
            public String attachmentTitle;
            public int uploadUserId;
            public String uploadUserName;
            public Object recordTableName;
            public Object count;
            public int logicDeleted;
        }

        public static class AuditBeanListBean {

            public int logicDeleted;
            public String auditContext;
            public String recordDetailUrl;
            public Object remark;
            public String loginUserName;
            public String addDateTime;
            public Object tokenCode;
            public int loginUserId;
            public String auditUserName;
            public String userHeadImg;
            public int auditId;
            /**
             * recordId is Object and recordDetailUrl is a String here. In
             * CarRepairRecordDetailBean's audit entry recordId is an int and recordDetailUrl is
             * Object.
             */
            public Object recordId;
            public Object searchString;
            public int auditUserId;
            public Object size;
            public int auditState;
            public int sortSign;
            public Object start;
            public Object count;
            public Object recordTableName;
            public List<ReplyListBean> replyList;

            /**
             * In replies recordId is an int, so an absent value reads 0, and the text field is
             * spelled replayContext.
             */
            public static class ReplyListBean {

                public int logicDeleted;
                public String replayContext;
                public Object recordDetailUrl;
                public Object remark;
                public Object loginUserName;
                public Object loginUserId;
                public String addDateTime;
                public int replyId;
                public int replyUserId;
                public Object searchString;
                public int recordId;
                public String replyUserName;
                public String recordTableName;
                public String userHeadImg;
                public Object tokenCode;
            }
        }
    }
}
