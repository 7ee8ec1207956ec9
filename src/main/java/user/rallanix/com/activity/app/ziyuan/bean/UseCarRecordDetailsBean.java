/*
 * Carries the detail of one vehicle-use application. returnData is a single ReturnDataBean with
 * the trip, driver, receiver, costs and return state, plus two lists: auditBeanList holds audit
 * entries with their replies, and attaList holds attachments. Reading a reply goes through
 * returnData, then an auditBeanList entry, then its replyList, and any of these references may be
 * null.
 */
package user.rallanix.com.activity.app.ziyuan.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

/**
 * 使用记录详情
 */

public class UseCarRecordDetailsBean extends BaseBeans {


    public Object pager;
    public String statusCode;
    public String statusDesc;
    public String tokenCode;


    /**
     * This is a single object rather than a list, and it describes the one application identified
     * by applyId.
     */
    public ReturnDataBean returnData;


    public static class ReturnDataBean {

        public Object tokenCode;
        public int applyId;
        public int vehId;
        public String licenseNumber;
        public String toAddress;
        /**
         * useStartTime, useEndTime, lendDateTime, returnDateTime and addDateTime are kept as
         * strings, so ordering or arithmetic on them needs parsing first.
         */
        public String useStartTime;
        public String fromAddress;
        public String useEndTime;
        public String applyReason;
        public Object attaUrls;
        public Object recordId;
        public Object recordTableName;
        public Object remark;
        public Object searchString;
        public String driver;
        public int receiveUserId;
        public String receiveUserName;
        public String lendDateTime;
        public Object logicDeleted;
        public String addDateTime;
        public int applyUserId;
        public String applyUserName;
        public String celiaName;
        public int deptId;
        public String deptName;
        public int loginUserId;
        public String loginUserName;
        public String relativeProject;
        public String relativeCustomer;
        public String vehImageUrl;
        public int returnState;
        public String returnDateTime;
        /**
         * useMileage and the four cost fields are int here, so they hold whole numbers only, while
         * UseCarRecordsBean types the same names as double.
         */
        public int useMileage;
        public int oilCost;
        public int roadToll;
        public int repairCost;
        public int maintenanceFee;
        public String auditUserIds;
        public Object recordDetailUrl;
        /**
         * Audits come as a list here, where SignetDetailBean holds a single auditBean, so one
         * application can carry several audit entries.
         */
        public List<AuditBeanListBean> auditBeanList;
        public List<AttaListBean> attaList;

        public static class AuditBeanListBean {

            public int auditId;
            public String auditContext;
            public int auditState;
            public int auditUserId;
            public String auditUserName;
            public String userHeadImg;
            public String auditTitle;
            public int sortSign;
            public Object remark;
            public String addDateTime;
            public int recordId;
            public String recordTableName;
            public int logicDeleted;
            public int loginUserId;
            public String loginUserName;
            public Object searchString;
            public Object tokenCode;
            public Object recordDetailUrl;
            /**
             * Each audit entry carries its own replyList, so replies are grouped per audit rather
             * than per application.
             */
            public List<ReplyListBean> replyList;

            public static class ReplyListBean {

                public int replyId;
                public String replayContext;
                public int replyUserId;
                public String replyUserName;
                public String userHeadImg;
                public Object remark;
                public String addDateTime;
                public int recordId;
                public String recordTableName;
                public int logicDeleted;
                public Object loginUserId;
                public Object loginUserName;
                public Object searchString;
                public Object tokenCode;
                public Object recordDetailUrl;
            }
        }

        /**
         * These attachment rows have the same fields as the AttaListBean in SignetDetailBean, but
         * the two are separate types, so a change to one is not seen by the other.
         */
        public static class AttaListBean {

            public int attaId;
            public String attachmentTitle;
            public String attachmentUrl;
            public int recordId;
            public String recordTableName;
            public Object remark;
            public String addDateTime;
            public int logicDeleted;
            public Object loginUserId;
            public Object loginUserName;
            public Object searchString;
            public Object recordDetailUrl;
            public int uploadUserId;
            public String uploadUserName;
        }
    }


}
